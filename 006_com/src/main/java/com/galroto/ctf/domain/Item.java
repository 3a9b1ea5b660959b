package com.galroto.ctf.domain;

import java.io.Serializable;

/**
 * Interface for an item of an extension application.
 */
public interface Item extends Serializable {
}
