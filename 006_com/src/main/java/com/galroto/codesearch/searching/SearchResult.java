package com.galroto.codesearch.searching;

import java.io.Serializable;

/**
 * One page of code search hits.
 */
public interface SearchResult extends Serializable {
}
