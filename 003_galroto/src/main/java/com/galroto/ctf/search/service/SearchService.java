package com.galroto.ctf.search.service;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.server.apps.search.SearchResults;
import com.jalvinex.sf.server.services.core.DataList;
import com.jalvinex.sf.server.services.search.InvalidSearchOrFilterFieldValueMapException;
import com.jalvinex.sf.server.services.search.SearchException;
import com.jalvinex.sf.server.services.search.SearchOrFilterAlreadyExistsException;
import com.jalvinex.sf.server.services.search.SearchOrFilterDO;
import com.jalvinex.sf.server.services.search.SearchOrFilterDetailList;
import com.jalvinex.sf.server.services.search.SearchOrFilterList;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.search.UnsearchableObjectTypeException;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.SearchOrFilterFieldMap;
import com.jalvinex.sf.server.types.SearchOrFilterKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.List;
import java.util.Map;

/**
 * Service that exports functionality for the search module.
 */
public interface SearchService {
  
    /**
     * Portable global JNDI name for local lookups. The part after "!" names this interface, so
     * renaming or moving the interface means changing this string too.
     */
    String GLOBAL_JNDI_NAME = "java:global/teamforge/search/SearchServiceImpl!com.galroto.ctf.search.service.SearchService";

    /**
     * Remote lookups use the "ejb:" namespace and the SearchServiceRemote view, not this
     * interface. Keep its module and bean names in step with the global name above.
     */
    String REMOTE_JNDI_NAME = "ejb:teamforge/search/SearchServiceImpl!com.galroto.ctf.search.service.SearchServiceRemote";

    /**
     * Get the status of the search plugin
     * @return the module status.
     */
    String status() throws SfApplicationException;

    /**
     * Validates a search query string.
     *
     * @param queryString the query string being validated
     * @param startTagString the start tag
     * @param exact boolean indicates whether the search is to be executed as an exact search
     * @exception SearchException if there was an error performing the search
     * @exception SearchQuerySyntaxException if the query string couldn't be parsed
     */
    void validateQueryString(String queryString, String startTagString,
                             boolean exact, boolean stripTag, UserSessionKey... userSessionKeys)
            throws SearchException, SearchQuerySyntaxException;

    /**
     * Unlike the shorter findIds overload further down, this one returns SearchResults and takes
     * start and end tags plus the closed, deleted, exact and strip-tag switches.
     */
    SearchResults findIds(String queryString, String startTagString,
                          String endTagString, ObjectType objectType,
                          boolean includeClosed, boolean includeDeleted,
                          boolean exact, boolean stripTag,
                          UserSessionKey... userSessionKeys)
            throws SearchException, SearchQuerySyntaxException;

    /**
     * This overload takes an array of object types and returns a raw Map. The single-type
     * overloads return a DataList. Any listed type can raise UnsearchableObjectTypeException.
     */
    Map findSomething(String queryString,
                               ObjectType[] objectTypes,
                               ProjectPath[] projectPaths,
                               boolean includeClosed, boolean includeDeleted,
                               boolean exact, boolean stripTag,
                               UserSessionKey... userSessionKeys)
            throws SearchException,
                   SearchQuerySyntaxException,
                   UnsearchableObjectTypeException;

    /**
     * Returns DataList of searches with SearchField.getName()
     *
     * @param queryString search string
     * @param projectPaths all projects to search
     * @param includeClosed whether to include closed objects (if object
     *                      type supports it) in the search
     * @param exact whether to require/require not quotes on quoted string
     *              tokens in queryString
     * @return DataList containing maps of fieldnames (SearchField.getName())
     *         to their values for the objects matching the query string
     * @exception SearchException if query execution fails
     * @exception SearchQuerySyntaxException if <code>queryString</code> format
     *                                         does not conform to the required
     *                                         syntax
     */
    DataList findSomething(String queryString,
                           ObjectType objectType,
                           ProjectPath[] projectPaths,
                           boolean includeClosed, boolean includeDeleted,
                           boolean exact, boolean stripTag,
                           UserSessionKey... userSessionKeys)
            throws SearchException,
                   SearchQuerySyntaxException,
                   UnsearchableObjectTypeException;

   /**
    * This is the overload above with includeDescription added as the fifth boolean. The booleans
    * are positional and all the same type, so swapping two of them still compiles and silently
    * changes the search.
    */
   DataList findSomething(String queryString,
                         ObjectType objectType,
                         ProjectPath[] projectPaths,
                         boolean includeClosed, boolean includeDeleted,
                         boolean exact, boolean stripTag,
                         boolean includeDescription,
                         UserSessionKey... userSessionKeys)
           throws SearchException,
                  SearchQuerySyntaxException,
                  UnsearchableObjectTypeException;

    /**
     * Find, using one Map for object ordering
     *
     * @param objectKeys keys to fetch
     * @param userSessionKeys
     * @return the found objects
     * @throws SearchException
     */
    Map findByKeys(ObjectKey[] objectKeys, UserSessionKey... userSessionKeys)
            throws SearchException;

    /**
     *
     * @param queryString
     * @param objectType
     * @param userSessionKeys
     * @return Map : id -> [ id, type, name, folder, description ]
     *               ("id" : String, "type" : int, "name" : String,
     *                "folder" : FolderDO, "description" : String)
     * @throws SearchException
     * @throws SearchQuerySyntaxException
     */
    Map findIds(String queryString, ObjectType objectType,
                UserSessionKey... userSessionKeys) throws SearchException, SearchQuerySyntaxException;

    /**
     * The indexing calls declare no checked exceptions, so callers get no checked failure signal
     * from them.
     */
    void indexObject(ObjectKey objectKey, UserSessionKey... userSessionKeys);

    void indexProjectContents(ProjectKey projectKey,
                              UserSessionKey... userSessionKeys);

    void indexFolderContents(FolderKey folderKey,
                             UserSessionKey... userSessionKeys);
                           
    /**
     * No project or folder scope is given, so this always covers all users.
     */
    void indexAllUsers(UserSessionKey... userSessionKeys);
                           
    /**
     * This reports through its boolean result instead of an exception, so callers must check the
     * value.
     */
    boolean waitForEmptySearchQueue(UserSessionKey... userSessionKeys);
    
    /**
     * Like waitForEmptySearchQueue, the outcome comes back only as a boolean.
     */
    boolean waitForRefreshedSearcher(UserSessionKey... userSessionKeys);

    /**
     * This is a probe with no checked exceptions; its answer is the boolean alone.
     */
    boolean isSearchServerReachable(UserSessionKey... userSessionKeys);

    /**
     * The object type is a String here, not an ObjectType as in the search methods. Creating an
     * entry that already exists raises SearchOrFilterAlreadyExistsException, and a bad field map
     * raises InvalidSearchOrFilterFieldValueMapException.
     */
    SearchOrFilterDO createSearchOrFilter(FolderKey searchesFolderKey,
					  String objectType,
					  String filterOrSearchName,
					  SearchOrFilterFieldMap searchOrFilterFieldValuesMap,
					  UserSessionKey... userSessionKeys)
	throws InvalidSearchOrFilterFieldValueMapException,
	SearchOrFilterAlreadyExistsException;

    /**
     * The target is found by key alone, so the object type and folder cannot change here. An
     * unknown key raises NoSuchObjectException.
     */
    SearchOrFilterDO updateSearchOrFilter(SearchOrFilterKey searchOrFilterKey,
					  String filterOrSearchName,
					  SearchOrFilterFieldMap searchOrFilterFieldValuesMap,
					  UserSessionKey... userSessionKeys)
	throws InvalidSearchOrFilterFieldValueMapException,
	NoSuchObjectException;

    SearchOrFilterDO getSearchOrFilterData(SearchOrFilterKey searchOrFilterKey,
					   UserSessionKey... userSessionKeys)
	throws NoSuchObjectException;

    /**
     * searchOrFilterKeys is a raw List, so the compiler does not check its element type.
     */
    SearchOrFilterList getPartialSearchOrFilterList(List searchOrFilterKeys,
                                                    String objectType,
                                                    UserSessionKey... userSessionKeys);

    FolderPath getSearchOrFilterFolderPath(SearchOrFilterKey searchOrFilterKey,
					   UserSessionKey... userSessionKeys)
	throws NoSuchObjectException;
    /**
     * Lookup uses the same folder, type and name triple that createSearchOrFilter takes.
     * NoSuchObjectException means no entry matches.
     */
    SearchOrFilterKey getSearchOrFilterKey(FolderKey searchesFolderKey,
					   String objectType,
					   String name,
					   UserSessionKey... userSessionKeys)
	throws NoSuchObjectException;
    /**
     * There is no return value; a failed check shows only as an exception.
     */
    void validate(SearchOrFilterKey searchesOrFilterKey,
		  UserSessionKey... userSessionKeys)
	throws NoSuchObjectException;
    void deleteSearchOrFilter(SearchOrFilterKey searchOrFilterKey,
			      UserSessionKey... userSessionKeys)
	throws NoSuchObjectException;

    /**
     * This takes the same arguments as getSearchOrFilterDetailList but returns a raw Map instead
     * of a typed list.
     */
    Map getSearchOrFilterListMap(FolderKey folderKey,
				 String objectType,
				 boolean recursive,
				 UserSessionKey... userSessionKeys)
	throws NoSuchObjectException;
    SearchOrFilterDetailList getSearchOrFilterDetailList(FolderKey folderKey,
							 String objectType,
							 boolean recursive,
							 UserSessionKey... userSessionKeys)
	throws NoSuchObjectException;

    /**
     * Unlike the other methods, this takes no user session keys.
     */
    void copySharedSavedSearches(ProjectKey sourceProjectKey,
                                 ProjectKey targetProjectKey)
        throws NoSuchObjectException;

    /**
     * This takes an ObjectType, whereas the search-or-filter methods take the type as a String.
     */
    String getKeyFieldNameFromObjectType(ObjectType objectType);

}
