/*
 * Serializable with no fields; serialVersionUID is fixed at 1.
 */
package com.galroto.ctf.dataobject.field;

import java.io.Serializable;

/**
 * Data of one tracker field.
 */
public class FieldData implements Serializable {

    private static final long serialVersionUID = 1L;
}
