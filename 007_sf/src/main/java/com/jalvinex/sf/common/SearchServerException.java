/*
 * Unchecked search index server error; every message starts with the SEARCH_SERVER prefix, and one
 * constructor also wraps a cause.
 */
package com.jalvinex.sf.common;

public class SearchServerException extends RuntimeException {

	static final public String SEARCH_SERVER = "RMI Search Index Server : ";

	public SearchServerException(String explanation) {
		super(SEARCH_SERVER + explanation);
	}

	public SearchServerException(String explanation, Exception e) {
		super(SEARCH_SERVER + explanation, e);
	}

}
