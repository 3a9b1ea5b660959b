package com.galroto.ctf.group.model;

import java.io.Serializable;

/**
 * Interface for a user group.
 */
public interface Group extends Serializable {
}
