/*
 * Exposes source-control operations as SOAP calls: repositories, commits, replica servers,
 * external SCM systems, adapters and authorized keys. Most methods follow the same path: validate
 * the session token to get a username, turn the incoming ids into keys or paths, check a
 * permission, call ScmService or the integration service obtained from ServiceUtil, and convert
 * the result with a marshaler into its SOAP type. Where a permission depends on a repository's
 * project, the repository is loaded first so that its project path is known, and the check runs
 * before anything is changed or returned. Checked service exceptions are caught, logged only when
 * debug logging is on, and rethrown as the matching SOAP fault. The only field is the static
 * logger, so calls do not depend on each other's order.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.fault.InvalidOperationFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.types.NamedValuesMarshaler;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.FilterUtils;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.access.service.AccessControlService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.scm.service.ScmService;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.filter.DateFilter;
import com.jalvinex.sf.common.filter.FilterAndCombiner;
import com.jalvinex.sf.common.filter.FilterOrCombiner;
import com.jalvinex.sf.common.filter.StringFilter;
import com.jalvinex.sf.common.util.AdapterParamTypeUtil;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.apps.scm.CouldNotCreateReplicaCommandException;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.integration.AdapterDO;
import com.jalvinex.sf.server.services.integration.AdapterList;
import com.jalvinex.sf.server.services.integration.AdapterRow;
import com.jalvinex.sf.server.services.integration.ExternalSystemDO;
import com.jalvinex.sf.server.services.integration.ExternalSystemInvalidException;
import com.jalvinex.sf.server.services.integration.ScmSystemDO;
import com.jalvinex.sf.server.services.scm.CheckoutCommand;
import com.jalvinex.sf.server.services.scm.CommitDO;
import com.jalvinex.sf.server.services.scm.CommitList;
import com.jalvinex.sf.server.services.scm.CommitListFilter;
import com.jalvinex.sf.server.services.scm.CouldNotCreateRepositoryException;
import com.jalvinex.sf.server.services.scm.IllegalRepositoryMoveException;
import com.jalvinex.sf.server.services.scm.NoSuchRepositoryException;
import com.jalvinex.sf.server.services.scm.ReplicaRepositoryList;
import com.jalvinex.sf.server.services.scm.ReplicaServerDO;
import com.jalvinex.sf.server.services.scm.ReplicableScmExternalSystemList;
import com.jalvinex.sf.server.services.scm.RepositoryDO;
import com.jalvinex.sf.server.services.scm.RepositoryList;
import com.jalvinex.sf.server.services.scm.RepositoryReplicaServerList;
import com.jalvinex.sf.server.services.scm.RepositoryRow;
import com.jalvinex.sf.server.services.scm.RepositoryWithReplicasDO;
import com.jalvinex.sf.server.services.scm.ScmExternalSystemList;
import com.jalvinex.sf.server.services.scm.ScmLimitationException;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.CommitType;
import com.jalvinex.sf.server.types.ExternalSystemKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.IntegrationType;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.NamedValue;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ReplicaServerKey;
import com.jalvinex.sf.server.types.RepositoryKey;
import com.jalvinex.sf.server.types.RepositoryType;
import com.jalvinex.sf.server.types.ScmAppFolderType;
import com.jalvinex.sf.server.types.ScmApplication;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.UserType;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Each request builds its own UserSessionKey arrays from the validated username, so no request
 * state is kept in fields between calls.
 */
public class ScmAppSoap extends WebService implements IScmAppSoap {
    /**
     * Every use of this logger sits behind an isDebugEnabled guard, so stack traces of mapped
     * exceptions are written at error level only when debug logging is enabled for this class.
     */
    private static final Logger smLogger = Logger.getLogger(ScmAppSoap.class);

    /**
     * Returns the repositories of one project. The body makes no checkPermission call of its own,
     * so which rows come back is decided by listRepositories running under the caller's session
     * key. An RBAC denial becomes PermissionDeniedFault; any other SfSystemException becomes
     * SystemFault.
     */
    @Override
    public RepositorySoapList getRepositoryList(String sessionId,
            String projectId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);
            // The project id is resolved for this user before listing, so the listing works on a
            // ProjectPath rather than on the raw id.
            ProjectPath path = getProjectPath(projectId, username);
            RepositoryList rl = ServiceUtil.getScmService().listRepositories(path,
                    new UserSessionKey[] {createUserSessionKey(username)});
            return (RepositorySoapList) RepositorySoapListMarshaler
                    .getInstance().rmiToSoap(rl);
        } catch (RBACPermissionDeniedException e) {
            // The same catch pattern recurs in every method: the trace is logged only in debug
            // mode, and the exception is wrapped as the cause of the fault sent to the SOAP
            // caller.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Lets a site administrator list the repositories of an external system that another user,
     * userName, is allowed to view. All repositories are listed with the administrator's key, then
     * each row is kept only if its folder can be resolved and userName passes a VIEW check on it.
     * Example: for three repositories, where one has no matching folder and userName may view only
     * one of the other two, the result holds one row.
     */
    @Override
    public RepositorySoapList getRepositoryListForExternalSystem(
            String sessionId, String externalSystemId, String userName)
            throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault, IllegalArgumentFault {
        // Both strings are validated before the session token is checked, so a bad argument is
        // reported even when the session is also invalid.
        validateString("userName", userName);
        validateString("externalSystemId", externalSystemId);

        try {
            String admin = validateTokenAndExactUsername(sessionId);

            // Only a superuser may call this; site-wide SCM permissions are not enough here,
            // unlike getScmAdapterNames.
            if (!isSuperUser(admin)) {
                throw new PermissionDeniedFault(
                        "You must be a site administrator to retrieve this list.");
            }

            UserSessionKey adminKey = createUserSessionKey(admin);
            ExternalSystemKey extKey = new ExternalSystemKey(externalSystemId);
            // The returned data is not used. The lookup makes an unknown externalSystemId fail as
            // NoSuchObjectException, which the catch below turns into NoSuchObjectFault, before
            // any listing is attempted.
            ServiceUtil.getIntegrationService().getExternalSystemData(extKey, new UserSessionKey[0]);

            // Listing under the administrator's key gives the full set of repositories; narrowing
            // to what userName may see happens in the loop that follows.
            RepositoryList rl = ServiceUtil.getScmService().listRepositories(extKey,
                    new UserSessionKey[] {adminKey});

            // filter for only repositories the user has view access to
            RepositoryList filteredRL = new RepositoryList();
            ScmService scm = ServiceUtil.getScmService();
            AccessControlService ac = ServiceUtil.getAccessControlService();
            // Each row is judged on its own, and a row that fails either check is skipped with
            // continue, so one bad repository does not abort the whole list.
            for (Iterator iter = rl.iterator(); iter.hasNext();) {
                RepositoryRow row = (RepositoryRow) iter.next();
                String repoPath = row.getRepositoryPath();
                try {
                    // Maps the repository directory back to its folder path, which supplies both
                    // the project path and the folder that the RBAC check needs.
                    FolderPath fp = scm.getFolderPathFromRepositoryDirectory(
                            extKey, repoPath, new UserSessionKey[] {adminKey});
                    // The permission tested is that of userName, not of the administrator; the
                    // administrator's key only authorizes the check itself.
                    ac.checkPermission(userName, fp.getProjectPath(),
                            RepositoryType.CATEGORY_VIEW.VIEW, fp,
                            new UserSessionKey[] {adminKey});
                } catch (NoSuchRepositoryException e) {
                    // ignore
                    if (smLogger.isDebugEnabled()) {
                        smLogger.error("NoSuchRepositoryException: ", e);
                    }
                    // A repository whose directory no longer maps to a folder is left out of the
                    // result instead of failing the call.
                    continue;
                } catch (RBACPermissionDeniedException e) {
                    // this is expected to happen for repositories that the this
                    // user doesn't have permission to view
                    if (smLogger.isDebugEnabled()) {
                        smLogger.error("RBACPermissionDeniedException: ", e);
                    }
                    // A denial here only drops this row; it is caught inside the loop, so it never
                    // reaches the outer RBAC handler that would turn it into
                    // PermissionDeniedFault.
                    continue;
                }
                // Reached only when both the folder lookup and the permission check succeeded for
                // this row.
                filteredRL.add(row);
            }

            return (RepositorySoapList) RepositorySoapListMarshaler
                    .getInstance().rmiToSoap(filteredRL);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            // An InvalidUsernameException from the calls above is reported as NoSuchObjectFault
            // rather than as a system error.
            throw new NoSuchObjectFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Returns the commits of one repository after a VIEW check, optionally narrowed by filters.
     * Filters are grouped by name: values that share a name are ORed, and different names are
     * ANDed. Example: createdBy=u1, createdBy=u2, createdAfter=d gives (createdBy u1 OR createdBy
     * u2) AND (created after d).
     */
    @Override
    public CommitSoapList getCommitList(String sessionId, String repositoryId,
            SoapFilter[] filters) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault,
            InvalidFilterFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);
            FolderPath repositoryPath = getFolderPath(repositoryId,
                    (RepositoryType) RepositoryType.getType(), username);
            checkPermission(repositoryPath, RepositoryType.CATEGORY_VIEW.VIEW,
                    username);
            // Stays null when no filters are given, and listCommits then receives null instead of
            // an empty combiner.
            FilterAndCombiner finalFilter = null;
            if ((filters != null) && (filters.length > 0)) {
                // combine filters first
                HashMap combinedFilters = new HashMap();
                for (int i = 0; i < filters.length; i++) {
                    SoapFilter filter = filters[i];
                    String filterName = filter.getName();
                    // One unnamed filter rejects the whole request before any query is built.
                    if (filterName == null) {
                        throw new InvalidFilterFault(
                                "Invalid filter specification: null");
                    }
                    String filterValue = filter.getValue();
                    // A null value is kept as the empty string, so it still forms a criterion for
                    // its name instead of being dropped.
                    if (filterValue == null) {
                        filterValue = "";
                    }
                    if (!combinedFilters.containsKey(filterName)) {
                        Set filterValues = new HashSet();
                        filterValues.add(filterValue);
                        combinedFilters.put(filterName, filterValues);
                    } else {
                        Set filterValues = (Set) combinedFilters
                                .get(filterName);
                        filterValues.add(filterValue);
                        combinedFilters.put(filterName, filterValues);
                    }
                }

                finalFilter = new FilterAndCombiner();
                // The order of criteria follows HashMap iteration, not the order in which the
                // caller sent the filters.
                for (Iterator i = combinedFilters.keySet().iterator(); i
                        .hasNext();) {
                    String filter = (String) i.next();
                    // One OR group per filter name; each value of that name adds one alternative.
                    FilterOrCombiner criterionFilter = new FilterOrCombiner();
                    for (Iterator j = ((Set) combinedFilters.get(filter))
                            .iterator(); j.hasNext();) {
                        String value = (String) j.next();
                        // Only createdAfter, createdBefore and createdBy are recognised. Any other
                        // name throws InvalidFilterFault while the combiner is still being built,
                        // so no query is sent for a request with a bad name.
                        if ("createdAfter".equals(filter)) {
                            // Date values go through FilterUtils.processDateString before becoming
                            // a DATE_CREATED after-filter; createdBefore below does the same with
                            // a before-filter.
                            criterionFilter.add(DateFilter.newAfterFilter(
                                    CommitListFilter.DATE_CREATED, FilterUtils
                                            .processDateString(value)));
                        } else if ("createdBefore".equals(filter)) {
                            criterionFilter.add(DateFilter.newBeforeFilter(
                                    CommitListFilter.DATE_CREATED, FilterUtils
                                            .processDateString(value)));
                        } else if ("createdBy".equals(filter)) {
                            // createdBy is an exact equality match on the CREATED_BY field.
                            criterionFilter.add(StringFilter.newEqualsFilter(
                                    CommitListFilter.CREATED_BY, value));
                        } else {
                            throw new InvalidFilterFault("Invalid filter: "
                                    + filter);
                        }
                    }
                    // Each OR group is added to the AND combiner, so a commit must satisfy at
                    // least one value of every name given.
                    finalFilter.add(criterionFilter);
                }
            }
            ScmService scm = ServiceUtil.getScmService();
            CommitList cl = scm.listCommits(repositoryPath, finalFilter,
                    new UserSessionKey[] {createUserSessionKey(username)});
            return (CommitSoapList) CommitSoapListMarshaler.getInstance()
                    .rmiToSoap(cl);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Resolves the commit id to an ItemPath of the commit type, requires VIEW on it, then loads
     * and marshals the commit. Only SfSystemException is translated here; anything else thrown
     * inside the try passes to the caller unchanged.
     */
    @Override
    public CommitSoapDO getCommitData(String sessionId, String commitId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);
            ItemPath commitPath = getItemPath(commitId,
                    (CommitType) CommitType.getType(), username);
            // The permission check comes before the data is fetched, so a denied user gets no
            // commit data.
            checkPermission(commitPath, CommitType.CATEGORY_VIEW.VIEW, username);
            ScmService scm = ServiceUtil.getScmService();
            CommitDO commit = scm.getCommitData(commitPath,
                    new UserSessionKey[] {createUserSessionKey(username)});
            return (CommitSoapDO) CommitSoapDOMarshaler.getInstance().rmiToSoap(
                    commit);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Same steps as getCommitData; the only difference is that the result is built by
     * Commit2SoapDOMarshaler into a Commit2SoapDO.
     */
    @Override
    public Commit2SoapDO getCommitData2(String sessionId, String commitId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);
            ItemPath commitPath = getItemPath(commitId,
                    (CommitType) CommitType.getType(), username);
            checkPermission(commitPath, CommitType.CATEGORY_VIEW.VIEW, username);
            ScmService scm = ServiceUtil.getScmService();
            CommitDO commit = scm.getCommitData(commitPath,
                    new UserSessionKey[] {createUserSessionKey(username)});
            return (Commit2SoapDO) Commit2SoapDOMarshaler.getInstance()
                    .rmiToSoap(commit);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Finds a repository by external system id and directory. Its project is known only from the
     * loaded DO, so the VIEW check has to follow the fetch. A denial throws before marshaling, so
     * the data is never returned to a caller without access.
     */
    @Override
    public RepositorySoapDO getRepositoryData(String sessionId,
            String externalSystemId, String repositoryDirectory)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);
            ScmService scm = ServiceUtil.getScmService();
            ExternalSystemKey key = new ExternalSystemKey(externalSystemId);
            RepositoryDO repoDO = scm.getRepositoryData(key,
                    repositoryDirectory,
                    new UserSessionKey[] {createUserSessionKey(username)});
            // This checkPermission overload takes the repository key, the operation and the
            // project path taken from the loaded repository.
            checkPermission(repoDO.key(), RepositoryType.CATEGORY_VIEW.VIEW,
                    repoDO.getPath().getProjectPath(), username);
            return (RepositorySoapDO) RepositorySoapDOMarshaler.getInstance()
                    .rmiToSoap(repoDO);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchRepositoryException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchRepositoryException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Same lookup and permission order as getRepositoryData; only the SOAP result type differs.
     */
    @Override
    public Repository2SoapDO getRepository2Data(String sessionId,
            String externalSystemId, String repositoryDirectory)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);
            ScmService scm = ServiceUtil.getScmService();
            ExternalSystemKey key = new ExternalSystemKey(externalSystemId);
            RepositoryDO repoDO = scm.getRepositoryData(key,
                    repositoryDirectory,
                    new UserSessionKey[] {createUserSessionKey(username)});
            checkPermission(repoDO.key(), RepositoryType.CATEGORY_VIEW.VIEW,
                    repoDO.getPath().getProjectPath(), username);
            return (Repository2SoapDO) Repository2SoapDOMarshaler.getInstance()
                    .rmiToSoap(repoDO);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchRepositoryException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchRepositoryException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Like getRepositoryData, but the repository is found by its own id through a RepositoryKey;
     * an unknown id becomes NoSuchObjectFault.
     */
    @Override
    public RepositorySoapDO getRepositoryDataById(String sessionId,
            String repositoryId) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);
            ScmService scm = ServiceUtil.getScmService();
            RepositoryKey key = new RepositoryKey(repositoryId);
            RepositoryDO repoDO = scm.getRepositoryData(key,
                    new UserSessionKey[] {createUserSessionKey(username)});
            checkPermission(repoDO.key(), RepositoryType.CATEGORY_VIEW.VIEW,
                    repoDO.getPath().getProjectPath(), username);
            return (RepositorySoapDO) RepositorySoapDOMarshaler.getInstance()
                    .rmiToSoap(repoDO);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Id-based variant returning Repository2SoapDO; the steps match getRepositoryDataById.
     */
    @Override
    public Repository2SoapDO getRepository2DataById(String sessionId,
            String repositoryId) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);
            ScmService scm = ServiceUtil.getScmService();
            RepositoryKey key = new RepositoryKey(repositoryId);
            RepositoryDO repoDO = scm.getRepositoryData(key,
                    new UserSessionKey[] {createUserSessionKey(username)});
            checkPermission(repoDO.key(), RepositoryType.CATEGORY_VIEW.VIEW,
                    repoDO.getPath().getProjectPath(), username);
            return (Repository2SoapDO) Repository2SoapDOMarshaler
                    .getInstance().rmiToSoap(repoDO);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Updates a repository. The stored repository is loaded by the incoming id so that the EDIT
     * check runs against the project where it currently is, not against whatever the caller sent.
     * A stale version is reported as VersionMismatchFault.
     */
    @Override
    public void setRepositoryData(String sessionId, Repository2SoapDO repository)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, VersionMismatchFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);

            // Load the DO first to figure out what project it is in
            ScmService scm = ServiceUtil.getScmService();
            // Only the id of the incoming object is used for the lookup and the permission check.
            RepositoryKey key = new RepositoryKey(repository.getId());
            RepositoryDO repoDO = scm.getRepositoryData(key,
                    new UserSessionKey[] {createUserSessionKey(username)});

            // Make sure that the user can edit this repository
            checkPermission(repoDO.key(), RepositoryType.CATEGORY_EDIT.EDIT,
                    repoDO.getPath().getProjectPath(), username);

            // Create DO to be saved
            repoDO = (RepositoryDO) Repository2SoapDOMarshaler.getInstance()
                    .soapToRmi(repository);

            ServiceUtil.getScmService().setRepositoryData(repoDO,
                    new UserSessionKey[] {createUserSessionKey(username)});
        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (ScmLimitationException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ScmLimitationException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Loads a replica server by id under the caller's session key and marshals it. The body makes
     * no permission check of its own, and a missing replica becomes NoSuchObjectFault.
     */
    @Override
    public ReplicaDataSoapDO getReplicaData(String sessionId, String replicaId)
            throws RemoteException, SystemFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);

            ScmService scm = ServiceUtil.getScmService();
            ReplicaServerKey key = new ReplicaServerKey(replicaId);
            ReplicaServerDO replicaDO = scm.getReplicaServer(key,
                    new UserSessionKey[] {createUserSessionKey(username)});

            return (ReplicaDataSoapDO) ReplicaDataSoapDOMarshaler.getInstance()
                    .rmiToSoap(replicaDO);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Saves replica server data. Superusers always pass. Any other user passes if the user's
     * record name equals the replica's managed-by username; otherwise the user needs site-wide
     * EDIT_SCM on the root project. Example: a user named m saving a replica managed by m needs no
     * further check, but saving one managed by anyone else does.
     */
    @Override
    public void setReplicaData(String sessionId, ReplicaDataSoapDO replica)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, VersionMismatchFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);
            ScmService scm = ServiceUtil.getScmService();

            // Get this replica server to check if user has permission
            ReplicaServerDO replicaServer = scm.getReplicaServer(
                    new ReplicaServerKey(replica.getId()),
                    new UserSessionKey[] {createUserSessionKey(username)});
            if (!isSuperUser(username)) {
                UserDO userData = getUserData(username);
                // Users who do not manage this replica server need the
                // site-wide SCM edit permission
                if (!userData.getUsername().equals(
                        replicaServer.getManagedByUsername())) {
                    checkGeneralPermission(ProjectPath.ROOT_PROJECT_PATH,
                            IntegrationType.CATEGORY_EDIT.EDIT_SCM, username);
                }
            }

            // The stored data is replaced by the caller's ReplicaDataSoapDO converted to a
            // ReplicaServerDO.
            ReplicaServerDO replicaDO = (ReplicaServerDO) ReplicaDataSoapDOMarshaler
                    .getInstance().soapToRmi(replica);
            scm.setReplicaServerData(replicaDO,
                    new UserSessionKey[] {createUserSessionKey(username)});
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (CouldNotCreateReplicaCommandException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("CouldNotCreateReplicaCommandException: ", e);
            }
            // Failure to create the replica command is reported as SystemFault.
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Returns one checkout command string for a repository after a VIEW check. The command is
     * built by the repository's external system, which must be an SCM system, for the given
     * userName and the repository path.
     */
    @Override
    public String getSCMCheckoutCommand(String sessionId, String repositoryId,
            String userName) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);

            // Check the repository
            ScmService scm = ServiceUtil.getScmService();
            // The repository is loaded under the session user's key; an unknown id becomes
            // NoSuchObjectFault through the catch below.
            RepositoryDO repoDO = scm.getRepositoryData(new RepositoryKey(
                    repositoryId),
                    new UserSessionKey[] {createUserSessionKey(username)});
            checkPermission(repoDO.key(), RepositoryType.CATEGORY_VIEW.VIEW,
                    repoDO.getPath().getProjectPath(), username);

            // Load the ExternalSystemDO
            ExternalSystemDO externalSystem = ServiceUtil.getIntegrationService()
                    .getExternalSystemData(
                            repoDO.getSystemId(),
                            new UserSessionKey[] {createUserSessionKey(username)});
            // A non-SCM external system raises SfSystemException, which the catch below reports as
            // SystemFault.
            if (!(externalSystem instanceof ScmSystemDO)) {
                throw new SfSystemException(
                        "External system is not an SCM system!");
            }

            // Get checkout string
            ScmSystemDO scmSystemDO = (ScmSystemDO) externalSystem;
            // userName is the method parameter, not the session user, so the command can be
            // produced for a different name than the caller's.
            return scmSystemDO.getCheckoutString(userName, repoDO
                    .getRepositoryPath());
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Returns the full set of checkout commands for a repository. Session validation and
     * getUserData sit outside the try, so their faults reach the caller directly; only the
     * repository lookup is wrapped.
     */
    @Override
    public CheckoutCommandSoapList getSCMCheckoutCommands(String sessionId,
            String repositoryId) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        String username = validateTokenAndExactUsername(sessionId);

        // Check the repository
        UserDO user = getUserData(username);
        RepositoryDO repoDO;

        try {
            ScmService scm = ServiceUtil.getScmService();
            repoDO = scm.getRepositoryData(new RepositoryKey(repositoryId),
                    new UserSessionKey[] {createUserSessionKey(username)});
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }

        // VIEW is required on the repository's project before any command is built.
        checkPermission(repoDO.key(), RepositoryType.CATEGORY_VIEW.VIEW,
                repoDO.getPath().getProjectPath(), username);

        // The builder combines session, user record and repository into a specification, which
        // CheckoutCommandSoapListMarshaler then converts.
        CheckoutCommand.CheckoutCommandSpecification specification = new ScmCheckoutCommandsBuilder()
                .withSession(createUserSessionKey(username)).withUser(user)
                .withRepository(repoDO).build();

        return (CheckoutCommandSoapList) CheckoutCommandSoapListMarshaler
                .getInstance().rmiToSoap(specification);
    }

    /**
     * Same as getSCMCheckoutCommands, plus a replica id passed to the builder; the body does not
     * validate or look up replicaId before building.
     */
    @Override
    public CheckoutCommandSoapList getSCMCheckoutCommandsForReplica(
            String sessionId, String repositoryId, String replicaId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault {
        String username = validateTokenAndExactUsername(sessionId);

        UserDO user = getUserData(username);
        RepositoryDO repoDO;

        try {
            ScmService scm = ServiceUtil.getScmService();
            repoDO = scm.getRepositoryData(new RepositoryKey(repositoryId),
                    new UserSessionKey[] {createUserSessionKey(username)});
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }

        checkPermission(repoDO.key(), RepositoryType.CATEGORY_VIEW.VIEW,
                repoDO.getPath().getProjectPath(), username);

        CheckoutCommand.CheckoutCommandSpecification specification = new ScmCheckoutCommandsForReplicaBuilder()
                .withSession(createUserSessionKey(username)).withUser(user)
                .withRepository(repoDO).withReplica(replicaId).build();
        return (CheckoutCommandSoapList) CheckoutCommandSoapListMarshaler
                .getInstance().rmiToSoap(specification);
    }

    /**
     * Creates a repository in a project after checking CREATE_REPOSITORY on that project's SCM
     * application folder. When the service returns null and the external system's RequireApproval
     * parameter is true, an empty RepositorySoapDO is returned instead of repository data. Every
     * exception except NoSuchObjectException is reported as SystemFault, including
     * ObjectAlreadyExistsException.
     */
    @Override
    public RepositorySoapDO createRepository(String sessionId,
            String projectId, String externalSystemId,
            String repositoryDirectory, String title, String description,
            boolean idRequiredOnCommit, boolean hideMonitoringDetails,
            String comment) throws InvalidSessionFault, PermissionDeniedFault,
            SystemFault, NoSuchObjectFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);

            // Check the project
            ProjectPath projectPath = getProjectPath(projectId, username);
            // The permission is checked on the SCM application folder of the project, not on the
            // project itself.
            checkPermission(ScmApplication.getApplicationFolder(projectPath),
                    ScmAppFolderType.CATEGORY_CREATE.CREATE_REPOSITORY,
                    username);

            ExternalSystemKey integrationKey = new ExternalSystemKey(
                    externalSystemId);
            // The service takes hideMonitoringDetails after comment, in a different position than
            // in this method's own parameter list, so keep the order when editing this call.
            RepositoryDO repositoryData = ServiceUtil.getScmService().createRepository(
                    projectPath, repositoryDirectory, title, description,
                    idRequiredOnCommit, integrationKey, comment,
                    hideMonitoringDetails, false,
                    new UserSessionKey[] {createUserSessionKey(username)});
            // If the external system requires approval, no repository is
            // created yet; return an empty RepositorySoapDO
            if (repositoryData == null) {
                // Only reached on a null result; the external system is reloaded to read its
                // adapter parameters.
                ExternalSystemDO integrationSystemData = ServiceUtil.getIntegrationService()
                        .getExternalSystemData(
                                integrationKey,
                                new UserSessionKey[] { createUserSessionKey(username)});
                String requireApprovalFlag = integrationSystemData
                        .getAdapterParams().get("RequireApproval");
                // Compared after lowercasing, so "TRUE" or "True" also count; any other value, or
                // no such parameter, falls through to the marshaler with the null result.
                if (requireApprovalFlag != null
                        && "true".equals(requireApprovalFlag.toLowerCase())) {
                    return new RepositorySoapDO();
                }

            }
            return (RepositorySoapDO) RepositorySoapDOMarshaler.getInstance()
                    .rmiToSoap(repositoryData);
        } catch (InvalidNameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidNameException: ", e);
            }
            throw new SystemFault(e);
        } catch (ScmLimitationException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ScmLimitationException: ", e);
            }
            throw new SystemFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (CouldNotCreateRepositoryException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("CouldNotCreateRepositoryException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Same flow as createRepository, plus extra repository parameters. One marshaler instance
     * converts the incoming parameters and, when no approval is pending, the created repository.
     */
    @Override
    public Repository2SoapDO createRepository2(String sessionId,
            String projectId, String externalSystemId,
            String repositoryDirectory, String title, String description,
            boolean idRequiredOnCommit, boolean hideMonitoringDetails,
            String comment, RepositoryParameter2SoapDO[] params)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);

            // Check the project
            ProjectPath projectPath = getProjectPath(projectId, username);
            checkPermission(ScmApplication.getApplicationFolder(projectPath),
                    ScmAppFolderType.CATEGORY_CREATE.CREATE_REPOSITORY,
                    username);

            Repository2SoapDOMarshaler marshaler = Repository2SoapDOMarshaler
                    .getInstance();

            ExternalSystemKey integrationKey = new ExternalSystemKey(
                    externalSystemId);
            // marshaler.soapToRmiParams turns the SOAP parameter array into the service's form
            // before the call; the other arguments keep the order used in createRepository.
            RepositoryDO repositoryData = ServiceUtil.getScmService().createRepository(
                    projectPath,
                    repositoryDirectory,
                    title,
                    description,
                    idRequiredOnCommit,
                    integrationKey,
                    comment,
                    hideMonitoringDetails,
                    false,
                    marshaler.soapToRmiParams(params),
                    new UserSessionKey[] {createUserSessionKey(username)});
            // An approval-pending system yields an empty Repository2SoapDO, decided the same way
            // as in createRepository.
            if (repositoryData == null) {
                ExternalSystemDO integrationSystemData = ServiceUtil.getIntegrationService()
                        .getExternalSystemData(
                                integrationKey,
                                new UserSessionKey[] { createUserSessionKey(username)});
                String requireApprovalFlag = integrationSystemData
                        .getAdapterParams().get("RequireApproval");
                if (requireApprovalFlag != null
                        && "true".equals(requireApprovalFlag.toLowerCase())) {
                    return new Repository2SoapDO();
                }

            }
            return (Repository2SoapDO) marshaler.rmiToSoap(repositoryData);
        } catch (InvalidNameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidNameException: ", e);
            }
            throw new SystemFault(e);
        } catch (ScmLimitationException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ScmLimitationException: ", e);
            }
            throw new SystemFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (CouldNotCreateRepositoryException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("CouldNotCreateRepositoryException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Deletes a repository. It is loaded first to learn its project, DELETE is checked there, and
     * only then is the same key passed to deleteRepository.
     */
    @Override
    public void deleteRepository(String sessionId, String repositoryId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault {
        try {
            RepositoryKey key = new RepositoryKey(repositoryId);
            String username = validateTokenAndExactUsername(sessionId);
            ScmService scm = ServiceUtil.getScmService();

            RepositoryDO repoDO = scm.getRepositoryData(key,
                    new UserSessionKey[] {createUserSessionKey(username)});
            checkPermission(repoDO.key(), RepositoryType.CATEGORY_DELETE.DELETE,
                    repoDO.getPath().getProjectPath(), username);

            // Uses the same key that passed the permission check, so the object checked and the
            // object deleted are the same.
            scm.deleteRepository(key,
                    new UserSessionKey[] {createUserSessionKey(username)});
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (ScmLimitationException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ScmLimitationException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Moves a repository to another project. The caller needs DELETE on the repository where it is
     * now and CREATE_REPOSITORY on the destination project's SCM folder; both checks run before
     * the move. The repository is then read again, so the returned data shows its state after the
     * move.
     */
    @Override
    public RepositorySoapDO moveRepository(String sessionId,
            String repositoryId, String projectId) throws InvalidSessionFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault, PermissionDeniedFault,
            SystemFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);
            UserSessionKey userSession = createUserSessionKey(username);
            RepositoryKey repositoryKey = new RepositoryKey(repositoryId);
            // The move itself takes a ProjectKey built from the raw id, while the permission check
            // uses the ProjectPath resolved from the same id on the next step.
            ProjectKey projectKey = new ProjectKey(projectId);

            ProjectPath projectPath = getProjectPath(projectId, username);

            // check delete permission on repository
            // and create permission on functional area of destination project
            RepositoryDO repositoryData = ServiceUtil.getScmService().getRepositoryData(
                    repositoryKey, new UserSessionKey[] {userSession});
            // This checkPermission overload takes the repository's folder path rather than its key
            // and project path.
            checkPermission(repositoryData.getPath(),
                    RepositoryType.CATEGORY_DELETE.DELETE, username);
            checkPermission(
                    ScmApplication.getApplicationFolder(projectPath),
                    ScmAppFolderType.CATEGORY_CREATE.CREATE_REPOSITORY,
                    username);

            ScmService scm = ServiceUtil.getScmService();
            scm.moveRepository(repositoryKey, projectKey,
                    new UserSessionKey[] {userSession});

            // Reloaded because repositoryData still describes the repository before the move.
            repositoryData = scm.getRepositoryData(repositoryKey,
                    new UserSessionKey[] {userSession});
            return (RepositorySoapDO) RepositorySoapDOMarshaler.getInstance()
                    .rmiToSoap(repositoryData);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            // Unlike the create methods, a name clash here is reported as ObjectAlreadyExistsFault
            // rather than SystemFault.
            throw new ObjectAlreadyExistsFault(e);
        } catch (IllegalRepositoryMoveException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalRepositoryMoveException: ", e);
            }
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Lists the names of adapters in the "SCM" category. The caller must be a superuser or hold
     * site-wide EDIT_SCM. A null or empty list gives an empty array, so the result is never null.
     */
    @Override
    public String[] getScmAdapterNames(String sessionId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault {
        String admin = validateTokenAndExactUsername(sessionId);
        if (!isSuperUser(admin)
                && !hasSiteWidePermission(
                        IntegrationType.CATEGORY_EDIT.EDIT_SCM, admin)) {
            throw new PermissionDeniedFault(
                    "You must be a site administrator to list the SCM adapter names.");
        }
        UserSessionKey adminKey = createUserSessionKey(admin);
        String category = "SCM";

        AdapterList adaptorList = ServiceUtil.getIntegrationService().listAdapters(
                category, new UserSessionKey[] {adminKey});
        if (adaptorList != null && adaptorList.size() != 0) {
            // The array is sized from the list, and i moves with the iterator, so every slot is
            // filled in list order.
            String[] scmAdaptorNames = new String[adaptorList.size()];
            Iterator iterator = adaptorList.iterator();
            AdapterRow adapterRow;
            int i = 0;
            while (iterator.hasNext()) {
                adapterRow = (AdapterRow) iterator.next();
                scmAdaptorNames[i] = adapterRow.getAdapterName();
                i++;
            }
            return scmAdaptorNames;
        } else { // No adaptors found
            return new String[] {};
        }
    }

    /**
     * Returns an adapter's parameter declarations as two parallel arrays: names[i] is a parameter
     * name and values[i] its type string. These are the same name and type pairs that
     * isAdapterTypeValid checks values against. Example: an adapter declaring two parameters
     * yields names and values of length two.
     */
    @Override
    public SoapNamedValues getScmAdapterParameterNamesWithType(
            String sessionId, String adapterName) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        String admin = validateTokenAndExactUsername(sessionId);
        if (!isSuperUser(admin)
                && !hasSiteWidePermission(
                        IntegrationType.CATEGORY_EDIT.EDIT_SCM, admin)) {
            throw new PermissionDeniedFault(
                    "You must be a site administrator to get the adapter parameter names with types.");
        }
        UserSessionKey adminKey = createUserSessionKey(admin);

        AdapterDO adaptorData = null;
        try {
            // An unknown adapter name is reported as NoSuchObjectFault; this is the only call in
            // the method that is wrapped in a try.
            adaptorData = ServiceUtil.getIntegrationService().getAdapterData(adapterName,
                    new UserSessionKey[] {adminKey});
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }

        SoapNamedValues adaptorParamTypesSoap = new SoapNamedValues();
        NamedValue[] adaptorParamTypes = adaptorData.getAdapterParamTypes();
        int numOfAdaptorParamTypes = adaptorParamTypes.length;
        String[] adaptorParamTypesNames = new String[numOfAdaptorParamTypes];
        String[] adaptorParamTypesValues = new String[numOfAdaptorParamTypes];
        // Copies each NamedValue into the same index of both arrays, so position i in names and
        // values always describes the same parameter.
        for (int i = 0; i < numOfAdaptorParamTypes; i++) {
            NamedValue paramType = adaptorParamTypes[i];
            adaptorParamTypesNames[i] = paramType.getName();
            adaptorParamTypesValues[i] = paramType.getValue();
        }
        adaptorParamTypesSoap.setNames(adaptorParamTypesNames);
        adaptorParamTypesSoap.setValues(adaptorParamTypesValues);
        return adaptorParamTypesSoap;
    }

    /**
     * Adds an SCM external system and returns its GUID. The input checks run first, even before
     * the session is validated; then come the permission check, the site configuration flag, the
     * adapter lookup, and validation of every parameter against the adapter's declared types. A
     * parameter that fails is thrown as NoSuchObjectException and surfaces as NoSuchObjectFault.
     */
    @Override
    public String addExternalSystem(String sessionId, String adapterType,
            String title, String description,
            SoapNamedValues adapterTypeParameters) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        try {
            if (StringUtil.isEmpty(adapterType)) {
                throw new SystemFault("The adapter type must be provided.");
            }
            if (StringUtil.isEmpty(title)) {
                throw new SystemFault("The title must be provided.");
            }
            if (StringUtil.isEmpty(description)) {
                throw new SystemFault("The description must be provided.");
            }
            // At least one name and one value must be present; a null parameters object is
            // rejected here too.
            if (adapterTypeParameters == null || adapterTypeParameters.getNames().length == 0
                    || adapterTypeParameters.getValues().length == 0) {
                throw new SystemFault(
                        "There must be at least one adapter parameter with name and related value.");
            }
            // Example: three names with two values fail here with SystemFault.
            if (adapterTypeParameters.getNames().length != adapterTypeParameters.getValues().length) {
                throw new SystemFault(
                        "The parameters names and values do not match.");
            }
            String admin = validateTokenAndExactUsername(sessionId);
            if (!isSuperUser(admin)
                    && !hasSiteWidePermission(
                            IntegrationType.CATEGORY_EDIT.EDIT_SCM, admin)) {
                throw new PermissionDeniedFault(
                        "You must be a site administrator to add an external system.");
            }
            UserSessionKey adminKey = createUserSessionKey(admin);
            // Checked after the permission check, so a caller without permission gets
            // PermissionDeniedFault even on a site where this is disabled.
            if (SfConfiguration.getConfiguration().getIsIntegrationServersCreationDisabled()) {
                throw new SystemFault(
                        "This site does not allow external integrations.");
            }

            // Check if this adapter exists
            AdapterDO adaptorData = ServiceUtil.getIntegrationService().getAdapterData(
                    adapterType, new UserSessionKey[] {adminKey});
            // A null adapter record is reported as NoSuchObjectFault naming the requested type.
            if (adaptorData == null) {
                throw new NoSuchObjectFault("The adapter type '"
                        + adapterType + "' is invalid.");
            }

            NamedValue[] adaptorParamTypes = adaptorData.getAdapterParamTypes();
            // The SOAP names and values are converted into NamedValues, which is then read by key.
            NamedValues paramValues = (NamedValues) NamedValuesMarshaler
                    .getInstance().soapToRmi(adapterTypeParameters);
            Set paramValueNames = paramValues.keySet();
            // Sized to the number of keys; counter advances once per key, so each slot is filled
            // by the time the loop ends.
            NamedValue[] externalSystemAdapterParams = new NamedValue[paramValues
                    .size()];
            int counter = 0;
            for (Iterator iterator = paramValueNames.iterator(); iterator
                    .hasNext();) {
                String paramName = (String) iterator.next();
                String paramValue = paramValues.get(paramName);
                // Each parameter must pass isAdapterTypeValid. The first one that fails throws
                // NoSuchObjectException, which the catch below reports as NoSuchObjectFault, so
                // nothing is added.
                if (!isAdapterTypeValid(adaptorParamTypes, paramName, paramValue)) {
                    throw new NoSuchObjectException("The parameter type/value '"
                            + paramName + "=" + paramValue
                            + "' is invalid for the adapter type '"
                            + adapterType + "'");
                }
                // Include the parameter in the attempt to add
                // the external system
                externalSystemAdapterParams[counter] = new NamedValue(paramName,
                        paramValue);
                counter++;
            }

            // Add external system
            ExternalSystemDO systemData = ServiceUtil.getIntegrationService()
                    .addExternalSystem(
                            title,
                            description,
                            adapterType,
                            "SCM",
                            externalSystemAdapterParams,
                            new UserSessionKey[] {adminKey});
            // The id of the created system is returned as its GUID string.
            return systemData.getId().getGuid();
        } catch (ExternalSystemInvalidException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ExternalSystemInvalidException: ", e);
            }
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Returns one external system. An empty id is rejected before the session check; the caller
     * must be a superuser or hold site-wide VIEW_SCM.
     */
    @Override
    public ExternalSystemSoapDO getExternalSystem(String sessionId,
            String systemId) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        if (StringUtil.isEmpty(systemId)) {
            throw new SystemFault("The external system id must be provided.");
        }
        ExternalSystemDO systemData = null;
        String admin = validateTokenAndExactUsername(sessionId);
        if (!isSuperUser(admin)
                && !hasSiteWidePermission(
                        IntegrationType.CATEGORY_VIEW.VIEW_SCM, admin)) {
            throw new PermissionDeniedFault(
                    "You do not have permission to view the external system details.");
        }
        UserSessionKey adminKey = createUserSessionKey(admin);
        try {
            // An unknown system id is reported as NoSuchObjectFault; only this lookup is wrapped
            // in a try.
            systemData = ServiceUtil.getIntegrationService().getExternalSystemData(
                    new ExternalSystemKey(systemId),
                    new UserSessionKey[] {adminKey});
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        return (ExternalSystemSoapDO) ExternalSystemSoapDOMarshaler
                .getInstance().rmiToSoap(systemData);
    }

    /**
     * Lists the SCM external systems for a superuser or a holder of site-wide VIEW_SCM, using
     * ScmService rather than the integration service.
     */
    @Override
    public ExternalSystemSoapList getExternalSystemList(String sessionId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault {
        String admin = validateTokenAndExactUsername(sessionId);
        if (!isSuperUser(admin)
                && !hasSiteWidePermission(
                        IntegrationType.CATEGORY_VIEW.VIEW_SCM, admin)) {
            throw new PermissionDeniedFault(
                    "You do not have permission to view the external system lists.");
        }
        ScmExternalSystemList soapList = ServiceUtil.getScmService()
                .getScmExternalSystemsList(
                        new UserSessionKey[] {createUserSessionKey(admin)});
        return (ExternalSystemSoapList) ExternalSystemSoapListMarshaler
                .getInstance().rmiToSoap(soapList);
    }

    /**
     * Updates an external system. The fields are checked as in addExternalSystem, and then the
     * stored system is loaded so that its adapter name and category can be compared. Changing
     * either one is refused with InvalidOperationFault. The parameters are checked against the
     * adapter's declared types before the caller's data is saved.
     */
    @Override
    public void setExternalSystemData(String sessionId,
            ExternalSystemSoapDO systemData) throws NoSuchObjectFault,
            SystemFault, InvalidSessionFault, PermissionDeniedFault,
            InvalidOperationFault {
        try {
            // These checks run before the session is validated, so malformed data is reported
            // first.
            if (StringUtil.isEmpty(systemData.getId())) {
                throw new SystemFault("The external system id must be provided");
            }
            if (StringUtil.isEmpty(systemData.getAdapterCategory())) {
                throw new SystemFault(
                        "The external system adaptercategory must be provided");
            }
            if (StringUtil.isEmpty(systemData.getSystemTitle())) {
                throw new SystemFault("The title must be provided.");
            }
            if (StringUtil.isEmpty(systemData.getSystemDescription())) {
                throw new SystemFault("The description must be provided.");
            }
            if (systemData.getAdapterParamTypes() == null
                    || systemData.getAdapterParamTypes().getNames().length == 0
                    || systemData.getAdapterParamTypes().getValues().length == 0) {
                throw new SystemFault(
                        "There must be at least one adapter parameter with name and related value.");
            }
            // Names and values must pair one to one, the same rule as in addExternalSystem.
            if (systemData.getAdapterParamTypes().getNames().length != systemData
                    .getAdapterParamTypes().getValues().length) {
                throw new SystemFault(
                        "The parameters names and values do not match.");
            }
            String admin = validateTokenAndExactUsername(sessionId);
            // user must be SU or should have site wide EDIT_SCM permission
            if (!isSuperUser(admin)
                    && !hasSiteWidePermission(
                            IntegrationType.CATEGORY_EDIT.EDIT_SCM, admin)) {
                throw new PermissionDeniedFault(
                        "You must be a site administrator (or) you must have Manage SCM Integrations permissions to update an external system.");
            }

            UserSessionKey adminKey = createUserSessionKey(admin);

            // get this to check if the name/category is changed.
            ExternalSystemDO extSystemFromBackend = ServiceUtil.getIntegrationService()
                    .getExternalSystemData(
                            new ExternalSystemKey(systemData.getId()),
                            new UserSessionKey[] {adminKey});
            // Both fields must match the stored values exactly; the comparison uses String equals.
            if (!extSystemFromBackend.getAdapterName().equals(
                    systemData.getAdapterName())
                    || !extSystemFromBackend.getAdapterCategory().equals(
                            systemData.getAdapterCategory())) {
                throw new InvalidOperationFault(
                        "editing adapter name/category of external system is not possible");
            }
            String adapterName = systemData.getAdapterName();

            // Check if this adapter exists
            AdapterDO adaptorData = ServiceUtil.getIntegrationService().getAdapterData(
                    adapterName, new UserSessionKey[] {adminKey});
            // The adapter must still exist; a null record is reported as NoSuchObjectFault.
            if (adaptorData == null) {
                throw new NoSuchObjectFault("The adapter type '" + adapterName
                        + "' is invalid.");
            }

            // check if the params are right
            NamedValue[] adaptorParamTypes = adaptorData.getAdapterParamTypes();
            // The whole SOAP object is converted, and the parameters are checked from this
            // converted DO, the same object that is saved below.
            ExternalSystemDO receivedData = (ExternalSystemDO) ExternalSystemSoapDOMarshaler
                    .getInstance().soapToRmi(systemData);
            NamedValues paramValues = receivedData.getAdapterParams();
            Set paramValueNames = paramValues.keySet();
            NamedValue[] externalSystemAdapterParams = new NamedValue[paramValues
                    .size()];
            int counter = 0;
            for (Iterator iterator = paramValueNames.iterator(); iterator
                    .hasNext();) {
                String paramName = (String) iterator.next();
                String paramValue = paramValues.get(paramName);
                // Same per-parameter rule as when adding a system; the first invalid parameter
                // aborts the update through NoSuchObjectException, reported as NoSuchObjectFault.
                if (!isAdapterTypeValid(adaptorParamTypes, paramName, paramValue)) {
                    throw new NoSuchObjectException("The parameter type/value '"
                            + paramName + "=" + paramValue
                            + "' is invalid for the adapter type '"
                            + adapterName + "'");
                }
                externalSystemAdapterParams[counter] = new NamedValue(paramName,
                        paramValue);
                counter++;
            }
            // Runs only after every parameter passed, and saves the converted DO as received.
            ServiceUtil.getIntegrationService().setExternalSystemData(receivedData,
                    new UserSessionKey[] {adminKey});
        } catch (ExternalSystemInvalidException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ExternalSystemInvalidException: ", e);
            }
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Decides whether a parameter name and value pair is acceptable for an adapter. If the adapter
     * declares the name, the first matching declaration decides: its type string goes to
     * AdapterParamTypeUtil.validate, and only a return of 1 counts as valid. If the name is not
     * declared, isCSVN must validate as a boolean, UseInternalCodeBrowser is accepted with any
     * value, and every other name is rejected.
     */
    private boolean isAdapterTypeValid(NamedValue[] adaptorParamTypes,
            String paramName, String value) {

        for (int i = 0; i < adaptorParamTypes.length; i++) {
            // The return sits inside the loop, so a later declaration with the same name is never
            // consulted.
            if (adaptorParamTypes[i].getName().equals(paramName)) { //the name for the param is right
                String paramType = adaptorParamTypes[i].getValue();
                return AdapterParamTypeUtil.validate(paramType, value) == 1;
            }
        }

        // The optional isCSVN parameter must be a valid boolean
        if (paramName.equals("isCSVN")) {
            return AdapterParamTypeUtil.validate("boolean", value) == 1;
        }

        // If someone passes us the optional parameter, we want to permit it
        if (StringUtil.isEqual(paramName, "UseInternalCodeBrowser")) {
            return true;
        }

        return false;
    }

    /**
     * Looks up a commit id from a revision, an external system id and a repository path under the
     * caller's session key. The body makes no permission check of its own; an RBAC denial from the
     * service becomes PermissionDeniedFault.
     */
    @Override
    public String getCommitId(String sessionId, String revision,
            String externalSystemId, String repoPath) throws InvalidSessionFault,
            PermissionDeniedFault, SystemFault, NoSuchObjectFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);
            ScmService scm = ServiceUtil.getScmService();
            return scm.getCommitID(revision, externalSystemId, repoPath,
                    new UserSessionKey[] {createUserSessionKey(username)});
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Returns the SCM external systems that support replication, for every adapter, marshaled
     * through the shared list marshaler.
     */
    @Override
    public ReplicableScmExternalSystemSoapList getReplicableScmExternalSystemList(
            String sessionId) throws SystemFault, InvalidSessionFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);
            UserSessionKey userSession = createUserSessionKey(username);
            ReplicableScmExternalSystemList rrl = ServiceUtil.getScmService()
                    .getReplicableScmExternalSystemsList(
                            new UserSessionKey[] {userSession});
            SoapMarshaler marshaller = ReplicableScmExternalSystemSoapListMarshaler
                    .getInstance();
            return (ReplicableScmExternalSystemSoapList) marshaller
                    .rmiToSoap(rrl);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Same as getReplicableScmExternalSystemList, but it can be limited to one adapter name.
     */
    @Override
    public ReplicableScmExternalSystemSoapList getReplicableScmExternalSystemList2(
            String sessionId, String adapterName) throws SystemFault,
            InvalidSessionFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);
            UserSessionKey userSession = createUserSessionKey(username);

            String[] adapterNames = null;
            // A null or empty adapterName leaves adapterNames null, so the two cases behave the
            // same; any other value becomes a one-element array.
            if (!StringUtil.isEmpty(adapterName)) {
                adapterNames = new String[] { adapterName };
            }

            ReplicableScmExternalSystemList rrl = ServiceUtil.getScmService()
                    .getReplicableScmExternalSystemsList(adapterNames,
                            new UserSessionKey[] { userSession });

            SoapMarshaler marshaller = ReplicableScmExternalSystemSoapListMarshaler
                    .getInstance();
            return (ReplicableScmExternalSystemSoapList) marshaller
                    .rmiToSoap(rrl);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Lists the replicas of a master repository after a VIEW check on the master's project. The
     * service's replica map is requested for a single repository, and the entry for the master key
     * is passed to a marshaler built for this user and repository.
     */
    @Override
    public ReplicatedRepositorySoapList getReplicatedRepositoryList(
            String sessionId, String masterRepositoryId) throws InvalidSessionFault,
            PermissionDeniedFault, NoSuchObjectFault, SystemFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);
            RepositoryKey master = new RepositoryKey(masterRepositoryId);
            RepositoryDO repositoryData = ServiceUtil.getScmService().getRepositoryData(
                    master,
                    new UserSessionKey[] { createUserSessionKey(username) });
            checkPermission(master, RepositoryType.CATEGORY_VIEW.VIEW,
                    repositoryData.getPath().getProjectPath(), username);

            // make the arg for getRepositoryReplicaMap()
            Collection repos = new ArrayList();
            repos.add(repositoryData.getId());

            // get list
            RepositoryWithReplicasDO repoReplicasDO = ServiceUtil.getScmService()
                    .getRepositoryReplicaMap(
                            repos,
                            new UserSessionKey[] { createUserSessionKey(username) });
            // The map is read with the master key; a missing master is reported as
            // NoSuchObjectFault through the catch below.
            RepositoryReplicaServerList replicaServerList = (RepositoryReplicaServerList) repoReplicasDO
                    .getRepoReplicaMap().get(master);

            // marshaling
            ReplicatedRepositorySoapListMarshaler marshaler = new ReplicatedRepositorySoapListMarshaler(
                    username, repositoryData);
            ReplicatedRepositorySoapList replicaRepoList = (ReplicatedRepositorySoapList) marshaler
                    .rmiToSoap(replicaServerList);
            return replicaRepoList;
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }

    }

    /**
     * Lists the replica servers of an external system, with approvedOnly passed straight to the
     * service. The id is validated before the session, and the body makes no permission check of
     * its own.
     */
    @Override
    public ReplicaServerSoapList getReplicaListForExternalSystem(
            String sessionId, String externalSystemId, boolean approvedOnly)
            throws InvalidSessionFault, IllegalArgumentFault {
        validateString("externalSystemId", externalSystemId);
        String username = validateTokenAndExactUsername(sessionId);
        UserSessionKey userSessionKey = createUserSessionKey(username);
        ExternalSystemKey externalSystemKey = new ExternalSystemKey(
                externalSystemId);

        Collection replicasList = ServiceUtil.getScmService().listReplicas(
                externalSystemKey, approvedOnly,
                new UserSessionKey[] { userSessionKey });
        SoapMarshaler marshaller = ReplicaServerSoapListMarshaler
                .getInstance();
        return (ReplicaServerSoapList) marshaller.rmiToSoap(replicasList);

    }


    /**
     * Lists the repositories held by one replica server. Here the session is validated before
     * replicaId, the reverse of the order used in the neighbouring replica methods.
     */
    @Override
    public ReplicaRepositorySoapList getReplicaRepositoryList(String sessionId,
            String replicaId) throws NoSuchObjectFault,
            InvalidSessionFault, IllegalArgumentFault {

        String username = validateTokenAndExactUsername(sessionId);
        validateString("replicaId", replicaId);
        UserSessionKey userSessionKey = createUserSessionKey(username);
        try {
            ReplicaRepositoryList repList = ServiceUtil.getScmService()
                    .listReplicaRepositories(
                            new ReplicaServerKey(replicaId),
                            new UserSessionKey[] { userSessionKey });
            SoapMarshaler marshaller = ReplicaRepositorySoapListMarshaler
                    .getInstance();
            return (ReplicaRepositorySoapList) marshaller.rmiToSoap(repList);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }

    }


    /**
     * Adds a repository to one replica server. Both ids are validated before the session;
     * superusers skip the check, and any other user needs EDIT on the repository's project.
     */
    @Override
    public void replicateRepository(String sessionId, String repositoryId,
            String replicaId) throws IllegalArgumentFault,
            InvalidSessionFault, NoSuchObjectFault, SystemFault,
            PermissionDeniedFault {
        validateString("replicaId", replicaId);
        validateString("repositoryId", repositoryId);
        try {

            String username = validateTokenAndExactUsername(sessionId);
            RepositoryKey repoKey = new RepositoryKey(repositoryId);
            ReplicaServerKey replicaServerKey = new ReplicaServerKey(
                    replicaId);

            // The repository is loaded to find its project for the EDIT check; an unknown id stops
            // the call with NoSuchObjectFault.
            RepositoryDO repositoryData = ServiceUtil.getScmService().getRepositoryData(
                    repoKey, new UserSessionKey[] { createUserSessionKey(username) });
            // if the logged in user is super user, dont check;
            // otherwise the user needs edit permission.
            if (!isSuperUser(username)) {
                checkPermission(repoKey, RepositoryType.CATEGORY_EDIT.EDIT,
                        repositoryData.getPath().getProjectPath(), username);
            }
            ScmService scm = ServiceUtil.getScmService();
            // The service takes a list of replica keys; this call always sends exactly one.
            scm.replicateRepository(repoKey, Arrays
                    .asList(new ReplicaServerKey[] { replicaServerKey }),
                    new UserSessionKey[] { createUserSessionKey(username) });

        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (CouldNotCreateReplicaCommandException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("CouldNotCreateReplicaCommandException: ", e);
            }
            throw new SystemFault(e);
        }

    }

    /**
     * Removes a repository from one replica server, with the same validation and permission rules
     * as replicateRepository.
     */
    @Override
    public void removeRepositoryFromReplica(String sessionId,
            String repositoryId, String replicaId)
            throws IllegalArgumentFault, InvalidSessionFault,
            NoSuchObjectFault, SystemFault, PermissionDeniedFault {
        validateString("replicaId", replicaId);
        validateString("repositoryId", repositoryId);
        try {

            String username = validateTokenAndExactUsername(sessionId);
            RepositoryKey repoKey = new RepositoryKey(repositoryId);
            ReplicaServerKey replicaServerKey = new ReplicaServerKey(
                    replicaId);

            RepositoryDO repositoryData = ServiceUtil.getScmService().getRepositoryData(
                    repoKey, new UserSessionKey[] { createUserSessionKey(username) });
            // if the logged in user is super user, dont check;
            // otherwise the user needs edit permission.
            if (!isSuperUser(username)) {
                checkPermission(repoKey, RepositoryType.CATEGORY_EDIT.EDIT,
                        repositoryData.getPath().getProjectPath(), username);
            }

            ScmService scm = ServiceUtil.getScmService();
            // As in replicateRepository, a single-element list names the one replica to act on.
            scm.removeRepositoryFromReplicas(repoKey, Arrays
                    .asList(new ReplicaServerKey[] { replicaServerKey }),
                    new UserSessionKey[] { createUserSessionKey(username) });
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (CouldNotCreateReplicaCommandException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("CouldNotCreateReplicaCommandException: ", e);
            }
            throw new SystemFault(e);
        }
    }


    /**
     * Lets a superuser read the authorized keys of any user; a null result from the service is
     * returned as an empty string.
     */
    @Override
    public String getAuthorizedKeysForUser(String sessionId, String username)
            throws RemoteException {
        String admin = validateTokenAndExactUsername(sessionId);

        if (!isSuperUser(admin)) {
            throw new PermissionDeniedFault(
                    "You must be a site administrator to retrieve public keys of arbitrary user.");
        }
        
        ScmService scm = ServiceUtil.getScmService();

        String retv = scm.getAuthorizedKeys(username, new UserSessionKey[] { createUserSessionKey(admin) });

        return nullToEmptyString(retv);
    }

    /**
     * Returns the caller's own authorized keys, with null turned into an empty string.
     */
    @Override
    public String getAuthorizedKeys(String sessionId) throws RemoteException {
        String username = validateTokenAndExactUsername(sessionId);

        ScmService scm = ServiceUtil.getScmService();
        String retv = scm.getAuthorizedKeys(username,
                new UserSessionKey[] { createUserSessionKey(username) });

        return nullToEmptyString(retv);
    }

    /**
     * Sets the caller's own keys by passing a null username to the three-argument overload. Every
     * exception, including the faults that overload declares, is rethrown as the cause of a
     * RemoteException.
     */
    @Override
    public void setAuthorizedKeys(String sessionId, String authorizedKeys)
            throws RemoteException {
        try {
            setAuthorizedKeys(sessionId, null, authorizedKeys);
        } catch (Exception e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("Exception: ", e);
            }
            throw new RemoteException(
                    "InvalidUsernameException while trying to set authorizedKeys",
                    e);
        }
    }

    /**
     * Sets keys for a named user through the three-argument overload; as in the two-argument form,
     * any exception is wrapped in a RemoteException.
     */
    @Override
    public void setAuthorizedKeysForUser(String sessionId, String username,
            String authorizedKeys) throws RemoteException {
        try {
            setAuthorizedKeys(sessionId, username, authorizedKeys);
        } catch (Exception e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("Exception: ", e);
            }
            throw new RemoteException(
                    "InvalidUsernameException while trying to set authorizedKeys",
                    e);
        }
    }

    /**
     * Writes an authorized keys file for a user. A null username means the session user, with no
     * further check. Any non-null username, even one equal to the caller's own, requires site-wide
     * MANAGE_KEYS. The service call always runs under the logged-in user's session key.
     */
    @Override
    public void setAuthorizedKeys(String sessionId, String username,
            String authorizedKeys) throws InvalidSessionFault, SystemFault,
            PermissionDeniedFault, NoSuchObjectFault {
        ScmService scm;
        String loggedInUser = validateTokenAndExactUsername(sessionId);

        try {
            // Example: a null username writes the caller's own file; passing the caller's own name
            // still triggers the MANAGE_KEYS check.
            if (username == null) {
                username = loggedInUser;
            } else {
                // error out if loggedInUser does not have the site wide 
                // MANAGE_KEYS permission.
                checkSiteWidePermission(UserType.CATEGORY_EDIT.MANAGE_KEYS,
                        loggedInUser);
            }

            scm = ServiceUtil.getScmService();
            scm.createAuthorizedKeysFile(username, authorizedKeys,
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            // An InvalidUsernameException from this block is reported as NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Turns a null string into an empty string, so the key getters return "" rather than null when
     * the service returns null.
     */
    private static String nullToEmptyString(String string) {
        if (string == null) {
            string = "";
        }
        return string;
    }
}
