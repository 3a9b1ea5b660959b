package com.galroto.ctf.search.service;

import com.jalvinex.sf.server.apps.search.SearchResults;
import com.jalvinex.sf.server.services.search.SearchException;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * Search entry point published under two JNDI names. Callers look the bean up by these strings, so
 * they must match the deployed bean and its business interfaces.
 */
public interface RestrictedSearchService {

    /**
     * Remote lookup name. The interface after '!' is the remote view, not this one.
     */
    String REMOTE_JNDI_NAME = "ejb:teamforge/search/RestrictedSearchServiceImpl!" +
            "com.galroto.ctf.search.service.RestrictedSearchServiceRemote";

    /**
     * In-container lookup name. The interface after '!' is this one, so renaming or moving it
     * breaks lookups by this string.
     */
    String GLOBAL_JNDI_NAME = "java:global/teamforge/search/RestrictedSearchServiceImpl!" +
        "com.galroto.ctf.search.service.RestrictedSearchService";

    /**
     * Performs a search on the given search phrase for the given object type.
     *
     * @param queryString   The search phrase.
     * @param objectType    This parameter can be used to limit results to specific object types.
     * @param sortField   The field the results are sorted by.
     * @param type        The object type of the search.
     * @param addCurrent  Whether or not "current" items should be included in the search.
     * @param addClosed   Whether or not "closed" items should be included in the search.
     * @param addDeleted  Whether or not "deleted" items should be included in the search.
     * @param addArchived Whether or not "archived" content should be included in the search.
     * @param userSessionKey The {@link UserSessionKey}
     * @return The search results.
     * @throws SearchException Thrown if an error occurs during search.
     * @throws SearchQuerySyntaxException Thrown if the query string is not valid.
     */
    SearchResults findIds(String queryString, String objectType, String sortField, ObjectType type, boolean addCurrent, boolean addClosed, boolean addDeleted, boolean addArchived, UserSessionKey... userSessionKey) throws SearchException, SearchQuerySyntaxException;

    /**
     * Check for syntax errors in the query string.
     * @param queryString The search phrase.
     * @param field This parameter can be used to limit search to a specific field.
     * @param failOnWildcards Whether or not to fail if '*' wildcard character is found in the query.
     * @param failOnStopwords Whether or not to fail if a 'keyword' is found in the query.
     * @param userSessionKey The {@link UserSessionKey}
     */
    void validateQueryString(String queryString, String field, boolean failOnWildcards, boolean failOnStopwords, UserSessionKey... userSessionKey) throws SearchException, SearchQuerySyntaxException;

}
