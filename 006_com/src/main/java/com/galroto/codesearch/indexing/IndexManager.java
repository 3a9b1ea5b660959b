package com.galroto.codesearch.indexing;

/**
 * Manages the code search index of the repositories.
 */
public interface IndexManager {
}
