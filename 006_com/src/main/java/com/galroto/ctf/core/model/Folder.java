package com.galroto.ctf.core.model;

import java.io.Serializable;

/**
 * Interface for the core folder.
 */
public interface Folder extends Serializable {
}
