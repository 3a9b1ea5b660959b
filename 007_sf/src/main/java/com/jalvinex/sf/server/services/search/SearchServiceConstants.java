/*
 * Names the search score column and the RMI names of the search index and query servers.
 */
package com.jalvinex.sf.server.services.search;

public abstract class SearchServiceConstants {

  public static final String SCORE_COLUMN = "searchScore";

  public static final String SEARCH_INDEX_SERVER_RMI_NAME = "SearchIndexServer";

  public static final String SEARCH_QUERY_SERVER_RMI_NAME = "SearchQueryServer";
}
