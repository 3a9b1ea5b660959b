package com.galroto.ctf.core.model;

import java.io.Serializable;

/**
 * Interface for the core item.
 */
public interface Item extends Serializable {
}
