/*
 * Checked exception carrying only a message, for a search that cannot be run.
 */
package com.galroto.codesearch.searching;

/**
 * Thrown when a code search cannot be run.
 */
public class SearchException extends Exception {

    public SearchException(String message) {
        super(message);
    }
}
