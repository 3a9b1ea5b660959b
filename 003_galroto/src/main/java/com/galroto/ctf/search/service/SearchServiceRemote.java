package com.galroto.ctf.search.service;

/**
 * Remote interface of the search service ejb.
 */
public interface SearchServiceRemote extends SearchService {
}
