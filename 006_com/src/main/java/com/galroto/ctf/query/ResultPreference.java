/*
 * Serializable type with no fields; only its serialVersionUID is declared.
 */
package com.galroto.ctf.query;

import java.io.Serializable;

/**
 * How many results of a listing are wanted, from which offset.
 */
public class ResultPreference implements Serializable {

    private static final long serialVersionUID = 1L;
}
