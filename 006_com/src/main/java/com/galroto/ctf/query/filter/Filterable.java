package com.galroto.ctf.query.filter;

import java.io.Serializable;

/**
 * One filter condition of a listing.
 */
public interface Filterable extends Serializable {
}
