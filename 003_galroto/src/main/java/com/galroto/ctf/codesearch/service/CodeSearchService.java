/*
 * Declares code search over repositories. Two search overloads return CodeSearchDataList rows and
 * declare plain Exception. Two others return a SearchResult paged by startAt and rowLimit and
 * declare SearchException and SfApplicationException. getHighlights takes file paths, terms and
 * tag arrays for one repository. Index upkeep covers deleting an Elastic index by repository path,
 * reading index data for a RepositoryDO, and creating an IndexManager.
 */
package com.galroto.ctf.codesearch.service;

import com.galroto.codesearch.indexing.IndexManager;
import com.galroto.codesearch.searching.SearchException;
import com.galroto.codesearch.searching.SearchResult;
import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.server.integration.codesearch.CodeSearchDataList;
import com.jalvinex.sf.server.integration.codesearch.CodeSearchDataRow;
import com.jalvinex.sf.server.services.scm.RepositoryDO;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.List;
import java.util.Map;

public interface CodeSearchService {

    public static final String GLOBAL_JNDI_NAME = "java:global/teamforge/integration/CodeSearchServiceImpl!com.galroto.ctf.codesearch.service.CodeSearchService";

    /**
     * NO_FRAGMENTS and MAX_LIMIT share the value -1, so a comparison against either constant also
     * matches the other.
     */
    public static final int NO_FRAGMENTS = -1;
    /**
     * 0 stays distinct from the -1 used by NO_FRAGMENTS.
     */
    public static final int ALL_IN_ONE_FRAGMENT = 0;
    public static final int MAX_LIMIT = -1;

    /**
     * Declares throws Exception, so callers must catch or rethrow Exception itself.
     */
    public CodeSearchDataList<CodeSearchDataRow> search(final String criterionValue, final int numFragments, final UserSessionKey... sessionKeys)
            throws Exception;

    /**
     * containerList is a raw List, so this signature does not fix its element type.
     */
    public CodeSearchDataList<CodeSearchDataRow> search(final List containerList, final String criterionValue, final String languageText,
                                                        final int rowLimit, final UserSessionKey... sessionKeys)
            throws Exception;

    void deleteElasticIndex(final String repositoryPath, final UserSessionKey... sessionKeys)
            throws SearchException;

    SearchResult search(final String projectId, final String repositoryPath, final String pattern, List<String> termsOfPattern, final int startAt,
                        final int rowLimit, final UserSessionKey... sessionKeys)
            throws SearchException, SfApplicationException;

    /**
     * Same as the overload above plus two String arrays, languageText and repositoryPathValue,
     * placed before the paging arguments.
     */
    SearchResult search(final String projectId, final String repositoryPath, final String pattern, List<String> termsOfPattern, final String[] languageText,
                        final String[] repositoryPathValue, final int startAt,
                        final int rowLimit, final UserSessionKey... sessionKeys)
            throws SearchException, SfApplicationException;

    SearchResult getHighlights(final List<String> listOfFilePaths, final String projectId,
                               final String repositoryPath, final List<String> listOfTerms,
                               final String[] preTagsList, final String[] postTagsList, final int noOfFragments,
                               final UserSessionKey... sessionKeys)
            throws SearchException, SfApplicationException;

    Map<String,String> getIndexData(final RepositoryDO repositoryDO, final UserSessionKey... sessionKeys) throws SfApplicationException;

    /**
     * Declares no exceptions, unlike deleteElasticIndex and getIndexData.
     */
    public IndexManager createIndexManager(final UserSessionKey... sessionKeys);
}
