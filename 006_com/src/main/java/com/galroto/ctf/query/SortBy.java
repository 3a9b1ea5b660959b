/*
 * Serializable type with no fields besides its serialVersionUID.
 */
package com.galroto.ctf.query;

import java.io.Serializable;

/**
 * One sort key of a listing: a field name and a direction.
 */
public class SortBy implements Serializable {

    private static final long serialVersionUID = 1L;
}
