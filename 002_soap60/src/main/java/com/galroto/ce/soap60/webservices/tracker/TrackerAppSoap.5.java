package com.galroto.ce.soap60.webservices.tracker;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapSortKey;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.base.SfSystemException;
import com.galroto.ctf.base.logging.Logger;
import com.galroto.ctf.cache.service.CacheService;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.field.service.FieldService;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.search.SearchException;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.search.UnsearchableObjectTypeException;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailArrangedList;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailList;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailRow;
import com.jalvinex.sf.server.services.tracker.ArtifactList;
import com.jalvinex.sf.server.types.ArtifactType;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.TrackerKey;
import com.jalvinex.sf.server.types.UserSessionKey;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class TrackerAppSoap extends WebService implements ITrackerAppSoap {

    private final static Logger smLogger
            = Logger.getLogger(TrackerAppSoap.class);

    /**
     * An empty containerId lists from the projects branch key with the boolean flag set to true.
     * Otherwise the id is treated as a project id if it passes isProjectId, or as a tracker id if
     * it does not.
     */
    private ArtifactList getArtifactList(String containerId,
        SoapFilter[] filters, String sessionId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               InvalidFilterFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            Filter sfFilters = TrackerFilterUtils.marshalFilters(createUserSessionKey(loggedInUser), filters);
            ConfigurationDO config = SfConfiguration.getConfiguration();
            int artifactListLimit = config.getSoapArtifactListLimit();
            ArtifactList artifactList;
            if (isStrEmpty(containerId)) {
                ProjectKey projectKey = getCoreService().getProjectKey(ProjectPath.PROJECTS_BRANCH,
                        createUserSessionKey(loggedInUser));
                artifactList = getTracker().listArtifacts(projectKey,
                    sfFilters, true, artifactListLimit, createUserSessionKey(loggedInUser));
            } else {
                if (isProjectId(containerId)) {
                    ProjectKey projectKey = new ProjectKey(containerId);
                    artifactList = getTracker().listArtifacts(
                        projectKey, sfFilters, false, artifactListLimit, createUserSessionKey(loggedInUser));
                } else {
                    TrackerKey trackerKey = new TrackerKey(containerId);
                    artifactList = getTracker().listArtifacts(
                        trackerKey, sfFilters, artifactListLimit, createUserSessionKey(loggedInUser));
                }
            }
            // a result that is exactly at the limit may have been truncated
            if (artifactListLimit > 0 && artifactList.size() == artifactListLimit) {
                smLogger.warn("The returned number of rows exactly matched soap.artifactListLimit ("
                    + artifactListLimit + ") rows of artifacts - the result may have been truncated.");
            }
            return artifactList;
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (RuntimeException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RuntimeException: ", e);
            }
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        } catch (PermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    @Override
    public ArtifactDetailSoapList getCrossTrackerArtifactList(
            String sessionId,
            String containerId,
            SoapFilter[] filters,
            String[] selectedColumns)
            throws InvalidSessionFault,
                NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault, SystemFault {
        // The two public variants differ only in the marshaler applied to the same list. The
        // session is validated inside the shared method before the username is fetched again here
        // for marshalling.
        ArtifactDetailList artifactList = getCrossTrackerArtifactList(containerId, filters, selectedColumns, sessionId);
        return (ArtifactDetailSoapList)ArtifactDetailSoapListMarshaler.getInstance(createUserSessionKey(getUsername(sessionId))).rmiToSoap(artifactList);
    }

    @Override
    public ArtifactDetail2SoapList getCrossTrackerArtifactList2(
            String sessionId,
            String containerId,
            SoapFilter[] filters,
            String[] selectedColumns)
            throws InvalidSessionFault,
                NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault, SystemFault {
        ArtifactDetailList artifactList = getCrossTrackerArtifactList(containerId, filters, selectedColumns, sessionId);
        return (ArtifactDetail2SoapList)ArtifactDetail2SoapListMarshaler.getInstance(createUserSessionKey(getUsername(sessionId))).rmiToSoap(artifactList);
    }

    /**
     * Unlike getArtifactList, an empty containerId is rejected with NoSuchObjectFault instead of
     * widening the scope.
     */
    private ArtifactDetailList getCrossTrackerArtifactList(String containerId,
            SoapFilter[] filters, String[] selectedColumns,
            String sessionId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               InvalidFilterFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            Filter sfFilters = TrackerFilterUtils.marshalFilters(createUserSessionKey(loggedInUser), filters);
            ConfigurationDO config = SfConfiguration.getConfiguration();
            int artifactListLimit = config.getSoapArtifactListLimit();
            Set selectedColumnsCollection = null;

            // A null array leaves the column set null. Duplicate column names collapse in the set.
            if (selectedColumns != null) {
                selectedColumnsCollection = new HashSet(Arrays.asList(selectedColumns));
            }

            if (isStrEmpty(containerId)) {
                throw new NoSuchObjectFault(containerId);
            }

            ArtifactDetailList artifactList;
            if (isProjectId(containerId)) {
                ProjectKey projectKey = new ProjectKey(containerId);
                // The returned path is discarded. The call is kept for the exceptions it can raise
                // on the project before listing.
                getCoreService().getProjectPath(projectKey, createUserSessionKey(loggedInUser));
                artifactList = getTracker().listArtifactsDetailed(
                    projectKey, sfFilters, false, selectedColumnsCollection, artifactListLimit, true, createUserSessionKey(loggedInUser));
            } else {
                TrackerKey trackerKey = new TrackerKey(containerId);
                // The returned path is discarded. The call is kept for the exceptions it can raise
                // on the tracker before listing.
                getCoreService().getFolderPath(trackerKey, createUserSessionKey(loggedInUser));
                artifactList = getTracker().listArtifactsDetailed(
                    trackerKey, sfFilters, selectedColumnsCollection, artifactListLimit, true, createUserSessionKey(loggedInUser));
            }
            // a result that is exactly at the limit may have been truncated
            if (artifactListLimit > 0 && artifactList.size() == artifactListLimit) {
                smLogger.warn("The returned number of rows exactly matched soap.artifactListLimit ("
                    + artifactListLimit + ") rows of artifacts - the result may have been truncated.");
            }
            return artifactList;
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (RuntimeException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RuntimeException: ", e);
            }
            smLogger.error("Unexpected Runtime Exception", e);
            throw e;
        } catch (PermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    @Override
    public ArtifactDetailSoapList getArtifactDetailList(
        String sessionId
        , String trackerId,
        String[] selectedColumns,
        SoapFilter[] filters,
        SoapSortKey[] sortKeys,
        int startIndex,
        int maxRows,
        boolean exceptionIfExpiredCache,
        boolean forceNewQuery)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               InvalidFilterFault, SystemFault {
        // The shared method may rewrite selectedColumns and sortKeys in place before the page is
        // marshalled.
        ArtifactDetailArrangedList artifactDetailArrangedListPart = getArtifactDetailList(trackerId, selectedColumns, filters, sortKeys, startIndex, maxRows, exceptionIfExpiredCache, forceNewQuery,sessionId);
        return (ArtifactDetailSoapList)ArtifactDetailSoapListMarshaler.getInstance(createUserSessionKey(getUsername(sessionId))).rmiToSoap(artifactDetailArrangedListPart);
    }


    @Override
    public ArtifactDetail2SoapList getArtifactDetailList2(
        String sessionId
        , String trackerId,
        String[] selectedColumns,
        SoapFilter[] filters,
        SoapSortKey[] sortKeys,
        int startIndex,
        int maxRows,
        boolean exceptionIfExpiredCache,
        boolean forceNewQuery)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               InvalidFilterFault, SystemFault {
        ArtifactDetailArrangedList artifactDetailArrangedListPart = getArtifactDetailList(trackerId, selectedColumns, filters, sortKeys, startIndex, maxRows, exceptionIfExpiredCache, forceNewQuery,sessionId);
        return (ArtifactDetail2SoapList)ArtifactDetail2SoapListMarshaler.getInstance(createUserSessionKey(getUsername(sessionId))).rmiToSoap(artifactDetailArrangedListPart);
    }



    /**
     * Shared body of both detail-list variants. It lists one tracker, sorts the whole result, then
     * returns one page. Display names in selectedColumns and sortKeys are rewritten in place to
     * field member names, so the caller's array and sort key objects come back changed.
     */
    private ArtifactDetailArrangedList getArtifactDetailList(String trackerId, String[] selectedColumns,
            SoapFilter[] filters, SoapSortKey[] sortKeys,
            int startIndex, int maxRows, boolean exceptionIfExpiredCache,
            boolean forceNewQuery, String sessionId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
               InvalidFilterFault, SystemFault {

        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            Set selectedColumnsCollection = null;

             if (trackerId != null) {

                FolderKey  folderKey =  getCoreService().getFolderKey(trackerId, createUserSessionKey(loggedInUser));
                FieldService fieldService = ServiceUtil.getFieldService();
                FieldDO[] fields = fieldService.getAllFields(folderKey,  createUserSessionKey(loggedInUser));

                // map field display names to their member names in columns and sort keys
                if ((selectedColumns != null && selectedColumns.length != 0
                        || sortKeys != null && sortKeys.length != 0)) {
                    for (FieldDO field : fields) {
                        if (selectedColumns != null && field.getMemberName() != null) {
                            for (int i = 0; i < selectedColumns.length; i++) {
                                if (field.getName().equals(selectedColumns[i])) {
                                    selectedColumns[i] = field.getMemberName();
                                }
                            }
                        }
                        if (field.getMemberName() != null && sortKeys != null) {
                            for (SoapSortKey sortKey : sortKeys) {
                                if (field.getName().equals(sortKey.getName())) {
                                    sortKey.setName(field.getMemberName());
                                }
                            }
                        }
                    }

                    if (selectedColumns != null) {
                        selectedColumnsCollection = new HashSet(Arrays.asList(selectedColumns));
                    }
                }
            }

            // Runs after the name mapping, so sort keys and columns are compared by member name on
            // both sides.
            validateSelectedColumns(selectedColumnsCollection, sortKeys);

            ConfigurationDO config = SfConfiguration.getConfiguration();
            int artifactListLimit = config.getSoapArtifactListLimit();
            // A positive limit caps the page size, and a negative maxRows means "up to the limit".
            // With limit 500: -1 gives 500, 1000 gives 500, 20 stays 20. With a limit of zero or
            // less, maxRows is passed on unchanged.
            if (artifactListLimit > 0) {
                maxRows = maxRows < 0 ? artifactListLimit : Math.min(maxRows, artifactListLimit);
            }


            SortableArtifactDetailArrangedList sorteableArtifactDetailArrangedList = getArtifactDetailsQueryResults(
                    selectedColumnsCollection, sortKeys, maxRows,
                    exceptionIfExpiredCache, forceNewQuery, trackerId, sessionId, filters, loggedInUser);
            // Sorting is applied to the full cached result on every call, so a new sort order does
            // not need a new query.
            ArtifactDetailArrangedList fullArtifactDetailArrangedList = sorteableArtifactDetailArrangedList
                    .getArtifactDetailArrangedList(sortKeys);
            return getArtifactDetailArrangedList(startIndex,
                    maxRows, fullArtifactDetailArrangedList);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (PermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Every sort key must also be a selected column. A null collection or null sortKeys skips the
     * check; an empty sortKeys array always passes.
     */
    private void validateSelectedColumns(Collection selectedColumns, SoapSortKey[] sortKeys) throws SystemFault {
         if(sortKeys != null && selectedColumns !=null)
         {
            String sortKeyName = null;
            for (int i = 0; i <sortKeys.length; i++) {
                sortKeyName = sortKeys[i].getName();

                if(!selectedColumns.contains(sortKeyName))
                {
                   throw new SystemFault(" Can't order by a non selectable column. Add '" + sortKeyName +  "' to selectedColumns");
                }

            }
        }
    }

    /**
     * Returns the unsorted, unpaged result for this session. A cached entry is reused only if its
     * filters and selected columns match exactly; sort keys are not part of the match.
     */
    private SortableArtifactDetailArrangedList getArtifactDetailsQueryResults(Set selectedColumns,
            SoapSortKey[] sortKeys, int maxRows, boolean exceptionIfExpiredCache,
            boolean forceNewQuery, String trackerId, String sessionId, SoapFilter[] filters, String loggedInUser)
            throws SystemFault, RBACPermissionDeniedException, SearchQuerySyntaxException, NoSuchObjectException, InvalidSessionFault, InvalidFilterFault, PermissionDeniedException {
       
        SortableArtifactDetailArrangedList sorteableArtifactDetailArrangedList = null;
        String cacheName = "SoapOrderedQueryCache";
        CacheService cacheService = ServiceUtil.getCacheService();

        TrackerKey trackerKey = new TrackerKey(trackerId);
        // The returned path is discarded. The call is kept for the exceptions it can raise on the
        // tracker before any query runs.
        getCoreService().getFolderPath(trackerKey, createUserSessionKey(loggedInUser));
        FieldDO[] fieldDO = ServiceUtil.getFieldService().getAllFields(trackerKey, createUserSessionKey(loggedInUser));
        // Unlike the other listings, the filters here are marshalled against the tracker's field
        // definitions.
        Filter sfFilters = TrackerFilterUtils.marshalFilters(createUserSessionKey(loggedInUser), filters, fieldDO);

        // The cache holds one entry per session under a single cache name, so a new query replaces
        // the previous one for that session.
        if (!forceNewQuery) {
            sorteableArtifactDetailArrangedList = (SortableArtifactDetailArrangedList) 
                    cacheService.getCachedObject(cacheName, sessionId);
            if(sorteableArtifactDetailArrangedList != null && !sorteableArtifactDetailArrangedList.hasExactTheseFiltersAndSelectedColumns(filters, selectedColumns)){
                sorteableArtifactDetailArrangedList = null;
            }
        }
        if (sorteableArtifactDetailArrangedList == null) {
            // This also fires when forceNewQuery is true, since the cache is then never read.
            if (exceptionIfExpiredCache) {
                throw new SystemFault("The query results does not exist in the system cache.");
            }
            ArtifactDetailArrangedList auxiArtifactDetailArrangedList =  getTracker().listArtifactsDetailedArranged(trackerKey, sfFilters, selectedColumns, createUserSessionKey(loggedInUser));

            sorteableArtifactDetailArrangedList = new SortableArtifactDetailArrangedList(sortKeys, filters, selectedColumns, auxiArtifactDetailArrangedList);
            // maxRows is -1 only when the configured limit is zero or less and the caller asked
            // for all rows. That unbounded result is not cached; any other value, including other
            // negatives, is cached.
            if (maxRows != -1) {
                cacheService.putCachedObject(cacheName, sessionId, sorteableArtifactDetailArrangedList);
            }
        }

        return sorteableArtifactDetailArrangedList;
    }

    /**
     * Copies rows [startIndex, startIndex + maxRows) and stops at the list end. A negative maxRows
     * copies everything from startIndex. For startIndex 40, maxRows 20 and 50 rows, rows 40 to 49
     * are returned with a full list size of 50.
     */
    private ArtifactDetailArrangedList getArtifactDetailArrangedList(int startIndex, int maxRows, ArtifactDetailArrangedList artifactDetailArrangedList) {
        ArtifactDetailArrangedList pagedArtifactDetailArrangedList = new ArtifactDetailArrangedList();
        for (int i = startIndex; ((maxRows < 0) || (i < startIndex + maxRows)) && (i < artifactDetailArrangedList.size()); i++) {
            pagedArtifactDetailArrangedList.add((ArtifactDetailRow)artifactDetailArrangedList.get(i));
        }
        // The full size is always set, so callers can page even when the slice is short or empty.
        pagedArtifactDetailArrangedList.setFullListSize(artifactDetailArrangedList.size());
        return  pagedArtifactDetailArrangedList;
     }

    @Override
    public ArtifactSoapList findArtifacts(
            String sessionId,
            String queryString,
            String projectId, // has to be a project id
            boolean searchAttachments)
            throws InvalidSessionFault, NoSuchObjectFault,
                SearchQuerySyntaxFault, SystemFault, IllegalArgumentFault {
        ArtifactList artifactList = findArtifacts(queryString, projectId, searchAttachments, sessionId);
        return (ArtifactSoapList)ArtifactSoapListMarshaler.getInstance().rmiToSoap(artifactList);
    }

    @Override
    public Artifact2SoapList findArtifacts2(
            String sessionId,
            String queryString,
            String projectId, // has to be a project id
            boolean searchAttachments)
            throws InvalidSessionFault, NoSuchObjectFault,
                SearchQuerySyntaxFault, SystemFault, IllegalArgumentFault {
        ArtifactList artifactList = findArtifacts(queryString, projectId, searchAttachments, sessionId);
        return (Artifact2SoapList)Artifact2SoapListMarshaler.getInstance().rmiToSoap(artifactList);
    }

    private ArtifactList findArtifacts(
            String queryString,
            String projectId, // has to be a project id
            boolean searchAttachments,
            String sessionId)
            throws InvalidSessionFault, NoSuchObjectFault,
                SearchQuerySyntaxFault, SystemFault, IllegalArgumentFault {
        // The query string is checked before the session is validated, so a bad query fails even
        // with an invalid session.
        validateString("queryString", queryString);
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            ProjectPath[] projectPaths = null;
            // A null or empty projectId leaves projectPaths null and the search unscoped.
            if (projectId != null && !"".equals(projectId)) {
                // the search takes project paths, so translate the project id
                ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
                // from this point on we perform a single project query
                projectPaths = new ProjectPath[]{projectPath};
            }
            // Artifacts are the only object type searched. Attachment content is included only
            // when searchAttachments is set.
            return (ArtifactList) (Object) getSearch().findSomething(queryString, ArtifactType.getType(),
                    projectPaths, true, searchAttachments, true, true, createUserSessionKey(loggedInUser));
        } catch (SearchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchException: ", e);
            }
            throw new SystemFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SearchQuerySyntaxFault(e);
        } catch (UnsearchableObjectTypeException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("UnsearchableObjectTypeException: ", e);
            }
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }
}
