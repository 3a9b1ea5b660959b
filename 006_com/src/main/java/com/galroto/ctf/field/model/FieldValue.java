package com.galroto.ctf.field.model;

import java.io.Serializable;

/**
 * Interface for one value of a field.
 */
public interface FieldValue extends Serializable {

    /**
     * @return the text of the value
     */
    String getValue();
}
