package com.galroto.ctf.field.model;

import java.io.Serializable;

/**
 * Interface for a field of a tracker or other folder.
 */
public interface Field extends Serializable {
}
