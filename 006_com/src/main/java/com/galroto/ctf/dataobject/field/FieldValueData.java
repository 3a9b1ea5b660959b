/*
 * Field-less serializable class; serialVersionUID is fixed at 1.
 */
package com.galroto.ctf.dataobject.field;

import java.io.Serializable;

/**
 * Data of one value of a field.
 */
public class FieldValueData implements Serializable {

    private static final long serialVersionUID = 1L;
}
