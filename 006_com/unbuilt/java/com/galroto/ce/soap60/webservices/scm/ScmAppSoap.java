/*
 * Exposes source-control management over SOAP: repositories, commits, replica servers, SCM
 * external systems and adapters, and users' authorized keys. Most operations follow one path:
 * checkAndSaveSessionId validates the caller's session before any getSessionKey call, an access
 * check runs, a ScmService or IntegrationService call obtained through ServiceUtil does the work,
 * and a singleton marshaler converts the server object to its SOAP form with rmiToSoap. Writes go
 * the other way through soapToRmi. Checked server exceptions are caught and rethrown as SOAP
 * faults. No state is shared between calls except the static logger and whatever session the base
 * WebService keeps.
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
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.scm.service.ScmService;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.filter.DateFilter;
import com.jalvinex.sf.common.filter.FilterAndCombiner;
import com.jalvinex.sf.common.filter.FilterOrCombiner;
import com.jalvinex.sf.common.filter.StringFilter;
import com.jalvinex.sf.common.logger.Logger;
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
 * Each public method is a standalone request handler. It resolves string ids into typed keys or
 * paths, and the main thing that differs between handlers is which permission is checked and
 * against which path.
 */
public class ScmAppSoap extends WebService implements IScmAppSoap {

    /**
     * Shared by every handler. It is used only inside isDebugEnabled guards, so caught exceptions
     * are written at error level only when debug logging is on for this class.
     */
    private static final Logger smLogger = Logger.getLogger(ScmAppSoap.class);

    /**
     * Lists the repositories of one project. The project id is turned into a ProjectPath, and the
     * service is asked for that project's repositories under the caller's session. No
     * checkPermission call is made here; a permission refusal from the service reaches the client
     * as PermissionDeniedFault.
     */
    public RepositorySoapList getRepositoryList(
            String sessionId, String projectId)
            throws InvalidSessionFault, NoSuchObjectFault,
                    PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath projectPath = getProjectPath(projectId);
            RepositoryList repositoryList = ServiceUtil.getScmService().listRepositories(projectPath, getSessionKey());
            return (RepositorySoapList)
                RepositorySoapListMarshaler.getInstance().rmiToSoap(
                        repositoryList);
        } catch (RBACPermissionDeniedException e) {
            // With debug logging off, the exception is not logged at all and only the fault
            // carries it to the client.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            // The service exception is wrapped, so its message and cause go back in the SOAP
            // fault.
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Site-administrator call that lists an external system's repositories as seen by another
     * user. Every repository on the system is fetched. Each one is kept only if it maps to a
     * project folder and userName, not the caller, holds VIEW on that folder. For example, with
     * three repositories where one has no folder mapping and one is denied for userName, the
     * result holds one entry.
     */
    public RepositorySoapList getRepositoryListForExternalSystem(
            String sessionId, String externalSystemId, String userName)
            throws InvalidSessionFault, PermissionDeniedFault,
                NoSuchObjectFault, SystemFault, IllegalArgumentFault {
        // Validate input
        validateString("userName", userName);
        validateString("externalSystemId", externalSystemId);
        try {
            checkAndSaveSessionId(sessionId);
            // isSuperUser alone decides access here; no site-wide permission is accepted in its
            // place.
            if (!isSuperUser()) {
                throw new PermissionDeniedFault(
                "You must be a site administrator to retrieve this list.");
            }
            UserSessionKey userSessionKey = getSessionKey();
            ExternalSystemKey systemKey = new ExternalSystemKey(
                    externalSystemId);
            // The returned data is discarded. If this lookup throws, for example
            // NoSuchObjectException for an unknown id, the request ends before any repository is
            // listed.
            ServiceUtil.getIntegrationService().getExternalSystemData(systemKey);
            RepositoryList repositoryList =
                    ServiceUtil.getScmService().listRepositories(
                            systemKey, userSessionKey);
            RepositoryList repositoriesWithViewAccess =
                    new RepositoryList();
            ScmService scmService = ServiceUtil.getScmService();
            AccessControlService accessControlService =
                    ServiceUtil.getAccessControlService();
            // Raw Iterator and casts: each element of RepositoryList is a RepositoryRow.
            for (Iterator iter = repositoryList.iterator(); iter.hasNext();) {
                RepositoryRow repository = (RepositoryRow) iter.next();
                String repositoryPath = repository.getRepositoryPath();
                try {
                    // Maps the repository's directory on the external system back to a project
                    // folder. A repository with no such mapping throws NoSuchRepositoryException,
                    // which is handled below.
                    FolderPath folderPath = scmService.
                        getFolderPathFromRepositoryDirectory(
                            systemKey, repositoryPath, userSessionKey);
                    // The permission is checked for userName, while the caller's session key is
                    // passed as context. An InvalidUsernameException from here is not caught by
                    // the inner handlers, so it aborts the whole call with NoSuchObjectFault
                    // rather than skipping one repository.
                    accessControlService.checkPermission(
                            userName,
                        folderPath.getProjectPath(),
                        RepositoryType.CATEGORY_VIEW.VIEW,
                        folderPath,
                        new UserSessionKey[]{userSessionKey});
                } catch (NoSuchRepositoryException e) {
                    if (smLogger.isDebugEnabled()) {
                        smLogger.error("NoSuchRepositoryException: ", e);
                    }
                    // An unmapped repository is left out of the result rather than failing the
                    // listing.
                    continue;
                } catch (RBACPermissionDeniedException e) {
                    if (smLogger.isDebugEnabled()) {
                        smLogger.error("RBACPermissionDeniedException: ", e);
                    }
                    // A repository that userName may not view is silently dropped. Only the outer
                    // handler turns a denial into a fault, and only for denials raised outside
                    // this loop.
                    continue;
                }
                // Reached only when both the folder lookup and the permission check succeeded for
                // this repository.
                repositoriesWithViewAccess.add(repository);
            }
            return (RepositorySoapList)
                    RepositorySoapListMarshaler.getInstance().rmiToSoap(
                            repositoriesWithViewAccess);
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
            throw new NoSuchObjectFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Returns the commits of one repository, optionally narrowed by name/value filters. Values
     * that share a name are OR-ed, and the resulting groups are AND-ed. For example,
     * createdBy=alice, createdBy=bob and createdAfter=D become (createdBy alice OR createdBy bob)
     * AND (created after D). Accepted names are createdAfter, createdBefore and createdBy.
     */
    public CommitSoapList getCommitList(String sessionId,
                                        String repositoryId,
                                        SoapFilter[] filters)
            throws InvalidSessionFault, NoSuchObjectFault,
                    PermissionDeniedFault, SystemFault, InvalidFilterFault {
        try {
            checkAndSaveSessionId(sessionId);
            // The id is resolved as a repository folder. VIEW on that folder is required before
            // any commit is read.
            FolderPath folderPath = getFolderPath(repositoryId,
                    (RepositoryType) RepositoryType.getType());
            checkPermission(folderPath, RepositoryType.CATEGORY_VIEW.VIEW);

            // Stays null when filters is null or empty, and null is then passed to listCommits as
            // the filter.
            FilterAndCombiner filterCombinerAnd = null;
            if (null != filters && filters.length > 0) {
                // Maps each filter name to a Set of its values, so a repeated identical name/value
                // pair counts once.
                HashMap combinedFilters = new HashMap();

                for (int i = 0; i < filters.length; i++) {
                    SoapFilter soapFilter = filters[i];
                    String name = soapFilter.getName();
                    // Checked for every entry during grouping, which happens before any name is
                    // matched. A null name anywhere in the array therefore wins over an unknown
                    // name that appears earlier.
                    if (name == null) {
                        throw new InvalidFilterFault(
                            "Invalid filter specification: null");
                    }
                    String value = soapFilter.getValue();
                    if (value == null) {
                        // A missing value is treated as an empty string. It is still added to the
                        // set and, for the date names, passed to processDateString.
                        value = "";
                    }

                    if (!combinedFilters.containsKey(name)) {
                        Set newSet = new HashSet();
                        newSet.add(value);
                        combinedFilters.put(name, newSet);
                    }
                    else {
                        Set set = (Set) combinedFilters.get(name);
                        set.add(value);
                        combinedFilters.put(name, set);
                    }
                }

                // Created only when at least one filter was given. It holds one OR group per
                // distinct name.
                filterCombinerAnd = new FilterAndCombiner();

                // HashMap key order is not fixed, so the order in which groups are added to the
                // AND combiner can differ between calls.
                for (Iterator uniqueFilterNames = combinedFilters.keySet().iterator();
                     uniqueFilterNames.hasNext();) {
                    String name = (String) uniqueFilterNames.next();
                    FilterOrCombiner filterCombinerOr = new FilterOrCombiner();
                    for (Iterator values = ((Set) combinedFilters.get(name)).
                            iterator(); values.hasNext();) {
                        String value = (String) values.next();
                        // Date strings are parsed by FilterUtils.processDateString. Each value
                        // becomes its own after-filter inside this name's OR group.
                        if ("createdAfter".equals(name)) {
                            filterCombinerOr.add(DateFilter.newAfterFilter(
                                CommitListFilter.DATE_CREATED,
                                FilterUtils.processDateString(value)));
                        }
                        else if ("createdBefore".equals(name)) {
                            filterCombinerOr.add(DateFilter.newBeforeFilter(
                                CommitListFilter.DATE_CREATED,
                                FilterUtils.processDateString(value)));
                        }
                        else if ("createdBy".equals(name)) {
                            filterCombinerOr.add(StringFilter
                                                 .newEqualsFilter(CommitListFilter.CREATED_BY,
                                                                  value));
                        }
                        else {
                            // An unrecognized name is rejected here, after grouping, and aborts
                            // the whole request. No partial filter is applied.
                            throw new InvalidFilterFault("Invalid filter: " +
                                    name);
                        }
                    }
                    filterCombinerAnd.add(filterCombinerOr);
                }
            }
            // Permission was already checked, so the listing runs with either the combined filter
            // or null.
            CommitList commitList = ServiceUtil.getScmService().listCommits(
                    folderPath, filterCombinerAnd, getSessionKey());
            return (CommitSoapList)
                    CommitSoapListMarshaler.getInstance().
                    rmiToSoap(commitList);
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
     * Resolves the commit id as an item of CommitType, requires VIEW on that item, then reads and
     * marshals the commit. Lookup failures not thrown as SfSystemException pass out under the
     * declared faults.
     */
    public CommitSoapDO getCommitData(String sessionId,
                                      String commitId)
            throws InvalidSessionFault, NoSuchObjectFault,
                    PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ItemPath itemPath = getItemPath(commitId, (CommitType) CommitType.getType());
            checkPermission(itemPath, CommitType.CATEGORY_VIEW.VIEW);
            CommitDO commitData = ServiceUtil.getScmService().getCommitData(
                    itemPath, getSessionKey());
            return (CommitSoapDO)
                    CommitSoapDOMarshaler.getInstance().rmiToSoap(commitData);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Same lookup and VIEW check as getCommitData. Only the SOAP shape differs, because
     * Commit2SoapDOMarshaler converts the same CommitDO.
     */
    public Commit2SoapDO getCommitData2(String sessionId,
                                          String commitId)
            throws InvalidSessionFault, NoSuchObjectFault,
                    PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ItemPath itemPath = getItemPath(commitId, (CommitType) CommitType.getType());
            checkPermission(itemPath, CommitType.CATEGORY_VIEW.VIEW);
            CommitDO commitData =
                    ServiceUtil.getScmService().getCommitData(
                            itemPath, getSessionKey());
            return (Commit2SoapDO)
                Commit2SoapDOMarshaler.getInstance().rmiToSoap(commitData);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Finds a repository by external system id and repository directory. The repository is fetched
     * first because its key and project path, needed for the VIEW check, are only known from the
     * fetched data.
     */
    public RepositorySoapDO getRepositoryData(
            String sessionId, String externalSystemId,
            String repositoryDirectory)
            throws InvalidSessionFault, PermissionDeniedFault,
                    SystemFault, NoSuchObjectFault {
        try {
            checkAndSaveSessionId(sessionId);
            RepositoryDO repositoryData =
                    ServiceUtil.getScmService().getRepositoryData(
                            new ExternalSystemKey(externalSystemId),
                            repositoryDirectory, getSessionKey());
            // The check uses the stored repository's project path, not anything supplied by the
            // caller.
            checkPermission(repositoryData.key(),
                    RepositoryType.CATEGORY_VIEW.VIEW,
                    repositoryData.getPath().getProjectPath());
            return (RepositorySoapDO)
                RepositorySoapDOMarshaler.getInstance().rmiToSoap(
                        repositoryData);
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
     * Same lookup and VIEW check as getRepositoryData, but the result is built by
     * Repository2SoapDOMarshaler.
     */
    public Repository2SoapDO getRepository2Data(
            String sessionId, String externalSystemId,
            String repositoryDirectory)
            throws InvalidSessionFault, PermissionDeniedFault,
                    SystemFault, NoSuchObjectFault {
        try {
            checkAndSaveSessionId(sessionId);
            RepositoryDO repositoryData =
                    ServiceUtil.getScmService().getRepositoryData(
                            new ExternalSystemKey(externalSystemId),
                            repositoryDirectory, getSessionKey());
            checkPermission(repositoryData.key(),
                            RepositoryType.CATEGORY_VIEW.VIEW,
                            repositoryData.getPath().getProjectPath());
            return (Repository2SoapDO)
                Repository2SoapDOMarshaler.getInstance().rmiToSoap(
                        repositoryData);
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
     * Looks a repository up by its own id instead of by system and directory, then checks VIEW
     * against its stored project path.
     */
    public RepositorySoapDO getRepositoryDataById(
            String sessionId, String repositoryId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
                    NoSuchObjectFault {
        try {
            checkAndSaveSessionId(sessionId);
            RepositoryDO repositoryData =
                    ServiceUtil.getScmService().getRepositoryData(
                            new RepositoryKey(repositoryId), getSessionKey());
            checkPermission(repositoryData.key(),
                    RepositoryType.CATEGORY_VIEW.VIEW,
                    repositoryData.getPath().getProjectPath());
            return (RepositorySoapDO)
                RepositorySoapDOMarshaler.getInstance().rmiToSoap(
                        repositoryData);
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
     * Id-based lookup like getRepositoryDataById, returning the Repository2SoapDO form.
     */
    public Repository2SoapDO getRepository2DataById(
            String sessionId, String repositoryId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
                    NoSuchObjectFault {
        try {
            checkAndSaveSessionId(sessionId);
            RepositoryDO repositoryData =
                    ServiceUtil.getScmService().getRepositoryData(
                            new RepositoryKey(repositoryId), getSessionKey());
            checkPermission(repositoryData.key(),
                            RepositoryType.CATEGORY_VIEW.VIEW,
                            repositoryData.getPath().getProjectPath());
            return (Repository2SoapDO)
                Repository2SoapDOMarshaler.getInstance().rmiToSoap(
                        repositoryData);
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
     * Updates a repository from its SOAP form. The stored repository is read first using the id
     * inside the submitted object, and EDIT is checked against the stored project path, so a
     * changed path in the submission does not affect the check. Only then is the converted object
     * written.
     */
    public void setRepositoryData(
            String sessionId, Repository2SoapDO repository)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
                    NoSuchObjectFault, VersionMismatchFault {
        try {
            checkAndSaveSessionId(sessionId);
            RepositoryDO repositoryData =
                    ServiceUtil.getScmService().getRepositoryData(
                            new RepositoryKey(repository.getId()),
                            getSessionKey());
            checkPermission(repositoryData.key(),
                            RepositoryType.CATEGORY_EDIT.EDIT,
                            repositoryData.getPath().getProjectPath());
            // The whole submitted object is converted with soapToRmi and handed to the service.
            // Which fields are applied is up to setRepositoryData.
            ServiceUtil.getScmService().setRepositoryData(
                    (RepositoryDO)Repository2SoapDOMarshaler.getInstance()
                         .soapToRmi(repository), getSessionKey());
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
     * Reads one replica server by id. No permission check is made here beyond the session check.
     */
    public ReplicaDataSoapDO getReplicaData(String sessionId, String replicaId)
            throws RemoteException, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ReplicaServerDO replica = 
                ServiceUtil.getScmService().getReplicaServer(
                        new ReplicaServerKey(replicaId), getSessionKey());
            return (ReplicaDataSoapDO) ReplicaDataSoapDOMarshaler.getInstance()
                    .rmiToSoap(replica);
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
     * Updates a replica server. The stored replica is read first to learn who manages it. Callers
     * who are super users, or whose username equals the stored managedByUsername, skip the extra
     * check. Everyone else needs the site-wide EDIT_SCM permission on the root project path.
     */
    public void setReplicaData(String sessionId,
                               ReplicaDataSoapDO replica)
            throws InvalidSessionFault, PermissionDeniedFault,
                   SystemFault, NoSuchObjectFault, VersionMismatchFault {
        try {
            checkAndSaveSessionId(sessionId);

            ReplicaServerDO replicaServer = 
                ServiceUtil.getScmService().getReplicaServer(
                    new ReplicaServerKey(replica.getId()), getSessionKey());

            // The comparison calls equals on the caller's username. A stored managedByUsername
            // that is null simply fails the match and sends the caller to the general permission
            // check.
            if (!isSuperUser() &&
                !(getUserData().getUsername()
                    .equals(replicaServer.getManagedByUsername()))) {
                checkGeneralPermission(ProjectPath.ROOT_PROJECT_PATH,
                                       IntegrationType.CATEGORY_EDIT.EDIT_SCM);
            }
            // The submitted replica is converted and written only after the access decision above.
            ServiceUtil.getScmService().setReplicaServerData(
                    (ReplicaServerDO)ReplicaDataSoapDOMarshaler.getInstance()
                            .soapToRmi(replica), getSessionKey());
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
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Builds a single checkout command string for a repository and a given user name. VIEW on the
     * repository is required. The repository's external system is then loaded, and the string
     * comes from that system.
     */
    public String getSCMCheckoutCommand(
            String sessionId, String repositoryId, String userName)
            throws InvalidSessionFault, PermissionDeniedFault,
                    SystemFault, NoSuchObjectFault {
        try {
            checkAndSaveSessionId(sessionId);

            RepositoryDO repositoryData =
                    ServiceUtil.getScmService().getRepositoryData(
                            new RepositoryKey(repositoryId), getSessionKey());
            checkPermission(repositoryData.key(),
                            RepositoryType.CATEGORY_VIEW.VIEW,
                            repositoryData.getPath().getProjectPath());

            ExternalSystemDO system =
                    ServiceUtil.getIntegrationService()
                            .getExternalSystemData(repositoryData.getSystemId(),
                                                   getSessionKey());
            // Only an ScmSystemDO can produce a checkout string. Any other system type raises
            // SfSystemException inside the try, which the catch below turns into SystemFault.
            if (!(system instanceof ScmSystemDO)) {
                throw new SfSystemException(
                        "External system is not an SCM system!");
            }
            ScmSystemDO scmSystem = (ScmSystemDO) system;

            // userName is used as given, not checked against the caller, and is combined with the
            // repository's path on the external system.
            return scmSystem.getCheckoutString(
                    userName, repositoryData.getRepositoryPath());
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
     * Returns the full set of checkout commands for the calling user. The session check, user
     * lookup and permission check sit outside the try, so only a missing repository is translated
     * here. Other failures pass out under the declared faults.
     */
    public CheckoutCommandSoapList getSCMCheckoutCommands(
            String sessionId, String repositoryId)
            throws InvalidSessionFault, PermissionDeniedFault,
                    SystemFault, NoSuchObjectFault {
        checkAndSaveSessionId(sessionId);

        // The caller's user data is read before the repository lookup and later handed to the
        // builder.
        UserDO user = getUserData();
        RepositoryDO repositoryData;
        try {
            repositoryData = ServiceUtil.getScmService().getRepositoryData(
                new RepositoryKey(repositoryId), getSessionKey());
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }

        checkPermission(repositoryData.key(),
                        RepositoryType.CATEGORY_VIEW.VIEW,
                        repositoryData.getPath().getProjectPath());

        // The builder needs the session, user and repository. VIEW has already been verified for
        // this repository.
        CheckoutCommand.CheckoutCommandSpecification specification = 
                new ScmCheckoutCommandsBuilder()
                    .withSession(getSessionKey())
                    .withUser(user)
                    .withRepository(repositoryData)
                    .build();

        return (CheckoutCommandSoapList)
                 CheckoutCommandSoapListMarshaler.getInstance()
                                    .rmiToSoap(specification);
    }

    /**
     * Variant of getSCMCheckoutCommands that also passes the replica id, as a raw string, to a
     * replica-aware builder. Access rules match: VIEW on the repository.
     */
    public CheckoutCommandSoapList getSCMCheckoutCommandsForReplica(
            String sessionId, String repositoryId, String replicaId)
            throws InvalidSessionFault, PermissionDeniedFault,
                   SystemFault, NoSuchObjectFault {
        checkAndSaveSessionId(sessionId);

        UserDO user = getUserData();
        RepositoryDO repositoryData;
        try {
            repositoryData = ServiceUtil.getScmService().getRepositoryData(
                new RepositoryKey(repositoryId),
                getSessionKey());
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }

        checkPermission(repositoryData.key(),
                        RepositoryType.CATEGORY_VIEW.VIEW,
                        repositoryData.getPath().getProjectPath());

        CheckoutCommand.CheckoutCommandSpecification specification =
                new ScmCheckoutCommandsForReplicaBuilder()
                    .withSession(getSessionKey())
                    .withUser(user)
                    .withRepository(repositoryData)
                    .withReplica(replicaId)
                    .build();

        return (CheckoutCommandSoapList)
                 CheckoutCommandSoapListMarshaler.getInstance()
                                    .rmiToSoap(specification);
    }

    /**
     * Creates a repository in a project, bound to an external system and a directory on it. The
     * caller needs CREATE_REPOSITORY on the project's SCM application folder. A null result from
     * the service is handled specially, depending on the system's RequireApproval adapter
     * parameter.
     */
    public RepositorySoapDO createRepository(String sessionId,
                                             String projectId,
                                             String externalSystemId,
                                             String repositoryDirectory,
                                             String title,
                                             String description,
                                             boolean idRequiredOnCommit,
                                             boolean hideMonitoringDetails,
                                             String comment)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault {
        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath projectPath = getProjectPath(projectId);
            // The permission is checked on the SCM application folder derived from the project
            // path, not on the project itself.
            checkPermission(ScmApplication.getApplicationFolder(projectPath),
                    ScmAppFolderType.CATEGORY_CREATE.CREATE_REPOSITORY);
            ExternalSystemKey integrationKey =
                new ExternalSystemKey(externalSystemId);
            RepositoryDO repositoryData = ServiceUtil
                .getScmService()
                    .createRepository(
                        projectPath,
                        repositoryDirectory,
                        title,
                        description,
                        idRequiredOnCommit,
                        integrationKey,
                        comment,
                        hideMonitoringDetails,
                        false,
                        new UserSessionKey[] { getSessionKey() });
            // A null RepositoryDO means the service returned no repository. The external system is
            // then consulted to see whether approval is required.
            if (repositoryData == null) {
                ExternalSystemDO integrationSystemData = ServiceUtil
                        .getIntegrationService()
                        .getExternalSystemData(integrationKey, getSessionKey());
                String requiresApproval = integrationSystemData
                        .getAdapterParams().get("RequireApproval");
                // The match ignores case. For example, "TRUE" lowercases to "true" and yields an
                // empty RepositorySoapDO, while "yes" falls through to the marshaler with null.
                if (requiresApproval != null
                        && "true".equals(requiresApproval.toLowerCase())) {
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
            if (smLogger.isDebugEnabled()) {smLogger.error("SfSystemException: ", e); }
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
     * Like createRepository but also takes repository parameters. One Repository2SoapDOMarshaler
     * instance converts the incoming parameters with soapToRmiParams and the resulting repository
     * with rmiToSoap. The same RequireApproval rule applies to a null result.
     */
    public Repository2SoapDO createRepository2(
            String sessionId,
            String projectId, String externalSystemId,
            String repositoryDirectory,
            String title, String description,
            boolean idRequiredOnCommit, boolean hideMonitoringDetails,
            String comment, RepositoryParameter2SoapDO[] params)
            throws InvalidSessionFault, PermissionDeniedFault,
                    SystemFault, NoSuchObjectFault {
        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath projectPath = getProjectPath(projectId);
            checkPermission(ScmApplication.getApplicationFolder(projectPath),
                            ScmAppFolderType.CATEGORY_CREATE.CREATE_REPOSITORY);

            Repository2SoapDOMarshaler marshaler = Repository2SoapDOMarshaler
                    .getInstance();

            ExternalSystemKey integrationKey = new ExternalSystemKey(
                    externalSystemId);

            // This overload takes a single session key, where createRepository passes a
            // one-element array.
            RepositoryDO repositoryData = ServiceUtil.getScmService()
                    .createRepository(
                            projectPath,
                            repositoryDirectory, title, description,
                            idRequiredOnCommit, integrationKey, comment,
                            hideMonitoringDetails, false,
                            marshaler.soapToRmiParams(params),
                            getSessionKey());

            if (repositoryData == null) {
                ExternalSystemDO integrationSystemData = ServiceUtil
                        .getIntegrationService()
                        .getExternalSystemData(integrationKey, getSessionKey());
                String requiresApproval = integrationSystemData
                        .getAdapterParams().get("RequireApproval");
                // "true" in any letter case returns an empty Repository2SoapDO instead of
                // marshaling null.
                if (requiresApproval != null
                        && "true".equals(requiresApproval.toLowerCase())) {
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
     * Deletes a repository after checking DELETE against its stored project path. The key object
     * is built before the session check, but nothing uses it until the session is valid.
     */
    public void deleteRepository(String sessionId, String repositoryId)
            throws InvalidSessionFault, PermissionDeniedFault,
                    SystemFault, NoSuchObjectFault {
        try {
            RepositoryKey repositoryKey = new RepositoryKey(repositoryId);
            checkAndSaveSessionId(sessionId);
            RepositoryDO repositoryData =
                ServiceUtil.getScmService().getRepositoryData(
                    repositoryKey,
                    getSessionKey());
            checkPermission(repositoryData.key(),
                            RepositoryType.CATEGORY_DELETE.DELETE,
                            repositoryData.getPath().getProjectPath());
            // The same key used for the lookup and the permission check identifies what is
            // deleted.
            ServiceUtil.getScmService().deleteRepository(
                    repositoryKey,
                    getSessionKey());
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
     * Moves a repository to another project and returns its state after the move. Two checks run
     * before the move: DELETE on the repository in its current project, and CREATE_REPOSITORY in
     * the destination project's SCM application folder. A denial therefore happens before anything
     * changes.
     */
    public RepositorySoapDO moveRepository(final String sessionId,
                                           final String repositoryId,
                                           final String projectId)
            throws InvalidSessionFault, NoSuchObjectFault,
                    ObjectAlreadyExistsFault, PermissionDeniedFault,
                    SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            final UserSessionKey sessionKey = getSessionKey();
            final RepositoryKey repositoryKey = new RepositoryKey(repositoryId);
        
            // The destination is passed to the service as a ProjectKey built directly from
            // projectId. getProjectPath on the next line resolves the same id into a path for the
            // permission check.
            final ProjectKey destinationProjectKey = new ProjectKey(projectId);
            final ProjectPath destinationProjectPath = getProjectPath(projectId);

            RepositoryDO repositoryData =
                    ServiceUtil.getScmService().getRepositoryData(repositoryKey, sessionKey);

            // check that we can delete the repository from this project
            checkPermission(repositoryData.getPath(),
                            RepositoryType.CATEGORY_DELETE.DELETE);

            // check that we can create repositories in this project
            checkPermission(ScmApplication.getApplicationFolder(destinationProjectPath),
                            ScmAppFolderType.CATEGORY_CREATE.CREATE_REPOSITORY);
            
            final ScmService scm = ServiceUtil.getScmService();
            scm.moveRepository(repositoryKey,
                               destinationProjectKey,
                               sessionKey);
            // The repository is read again so the response reflects its new project path rather
            // than the data fetched before the move.
            repositoryData =
                scm.getRepositoryData(repositoryKey, sessionKey);

            return (RepositorySoapDO) RepositorySoapDOMarshaler.getInstance()
                    .rmiToSoap(repositoryData);

        } catch(final NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch(final ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        } catch (final IllegalRepositoryMoveException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalRepositoryMoveException: ", e);
            }
            throw new SystemFault(e);
        } catch (final SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Lists the names of installed SCM adapters. Callers must be super users or hold the site-wide
     * EDIT_SCM permission.
     */
    public String[] getScmAdapterNames(String sessionId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault {

        checkAndSaveSessionId(sessionId);

        if (!isSuperUser() && !hasSiteWidePermission(
                IntegrationType.CATEGORY_EDIT.EDIT_SCM)) {
            throw new PermissionDeniedFault(
                "You must be a site administrator to list the SCM adapter names.");
        }

        UserSessionKey sessionKey = getSessionKey();

        String adapterCategory = "SCM";

        AdapterList adapterList = ServiceUtil.getIntegrationService()
                .listAdapters(adapterCategory, sessionKey);
        // Both a null list and an empty list give an empty array, so the client never receives
        // null.
        if (adapterList == null || adapterList.size() == 0) {
            return new String[]{};
        }
        // The array is sized to the list, and the iterator fills it in list order, one name per
        // row.
        String[] adapterNames = new String[adapterList.size()];
        Iterator iterator = adapterList.iterator();
        int i = 0;
        while (iterator.hasNext()) {

            AdapterRow adapter = (AdapterRow) iterator.next();
            adapterNames[i] = adapter.getAdapterName();
            i++;
        }
        return adapterNames;
    }

    /**
     * Returns an adapter's declared parameters as two parallel arrays. Each name is at index i of
     * names, and its type is at the same index of values. Access rules match getScmAdapterNames,
     * and an unknown adapter name gives NoSuchObjectFault.
     */
    public SoapNamedValues getScmAdapterParameterNamesWithType(
            String sessionId, String adapterName)
            throws InvalidSessionFault, NoSuchObjectFault,
                    PermissionDeniedFault, SystemFault {
        SoapNamedValues adapterParamTypesSoap;
        checkAndSaveSessionId(sessionId);

        if (!isSuperUser() && !hasSiteWidePermission(
                IntegrationType.CATEGORY_EDIT.EDIT_SCM)) {
            throw new PermissionDeniedFault(
                "You must be a site administrator to get the adapter parameter names with types.");
        }

        UserSessionKey sessionKey = getSessionKey();

        AdapterDO adapterData = null;

        try {
            adapterData = ServiceUtil.getIntegrationService()
                    .getAdapterData(adapterName, sessionKey);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }

        adapterParamTypesSoap = new SoapNamedValues();

        // Each NamedValue pairs a parameter name with its type name; these are the types later
        // checked by isAdapterTypeValid.
        NamedValue[] adapterParamTypes = adapterData.getAdapterParamTypes();

        int numOfAdapterParamTypes = adapterParamTypes.length;

        String[] adapterParamTypesNames = new String[numOfAdapterParamTypes];
        String[] adapterParamTypesValues = new String[numOfAdapterParamTypes];

        for (int i = 0; i < numOfAdapterParamTypes; i++) {

            NamedValue adapterParamType = adapterParamTypes[i];
            adapterParamTypesNames[i] = adapterParamType.getName();
            adapterParamTypesValues[i] = adapterParamType.getValue();
        }

        adapterParamTypesSoap.setNames(adapterParamTypesNames);
        adapterParamTypesSoap.setValues(adapterParamTypesValues);

        return adapterParamTypesSoap;
    }

    /**
     * Registers a new SCM external system from an adapter type and its parameters, and returns the
     * new system's GUID. Argument checks run before the session check. The caller must be a super
     * user or hold site-wide EDIT_SCM, and the site configuration must allow integration servers
     * to be created. Every parameter must pass the adapter's declared type before anything is
     * added.
     */
    public String addExternalSystem(String sessionId,
                                    String adapterType, String title,
                                    String description, SoapNamedValues adapterTypeParameters)
            throws InvalidSessionFault, PermissionDeniedFault,
                    SystemFault, NoSuchObjectFault {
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
            // Needs at least one name and one value. For example, 2 names with 0 values fail here,
            // and 2 names with 1 value fail the length check below.
            if (adapterTypeParameters == null
                || adapterTypeParameters.getNames().length == 0
                || adapterTypeParameters.getValues().length == 0) {
                throw new SystemFault("There must be at least one adapter parameter with name and related value.");
            }
            if (adapterTypeParameters.getNames().length !=
                adapterTypeParameters.getValues().length) {
                throw new SystemFault("The parameters names and values do not match.");
            }

            checkAndSaveSessionId(sessionId);

            if (!isSuperUser() && !hasSiteWidePermission(
                            IntegrationType.CATEGORY_EDIT.EDIT_SCM)) {
                throw new PermissionDeniedFault("You must be a site administrator to add an external system.");
            }

            UserSessionKey userSessionKey = getSessionKey();

            // Verify if external integration is allowed in this site
            if (ServiceUtil.getConfigurationService()
                    .getConfiguration(userSessionKey)
                    .getIsIntegrationServersCreationDisabled()) {
               throw new SystemFault(
               "This site does not allow external integrations.");
            }

            AdapterDO selectedAdapterData = ServiceUtil
                    .getIntegrationService()
                        .getAdapterData(adapterType, userSessionKey);
            if (selectedAdapterData == null) {
                throw new NoSuchObjectFault(
                    "The adapter type '" + adapterType + "' is invalid.");
            }

            NamedValue[] adapterParamTypes = selectedAdapterData
                    .getAdapterParamTypes();

            // Names and values are turned into a NamedValues map by NamedValuesMarshaler.
            // Iteration below walks its key set, and the array is sized from the map.
            NamedValues externalParams = (NamedValues)NamedValuesMarshaler.getInstance().soapToRmi(adapterTypeParameters);
            Set externalParamNames = externalParams.keySet();
            NamedValue[] newParams = new NamedValue[externalParams.size()];
            int i = 0;
            for (Iterator it = externalParamNames.iterator();
                it.hasNext();) {
                String externalParamNameKey = (String)it.next();
                String externalParamValue = externalParams.get(externalParamNameKey);
                // Any undeclared or ill-typed parameter raises NoSuchObjectException inside the
                // try. The catch below turns it into NoSuchObjectFault, and no system is added.
                if (!isAdapterTypeValid(adapterParamTypes,
                                        externalParamNameKey,
                                        externalParamValue)) {
                    throw new NoSuchObjectException(
                    "The parameter type/value '" + externalParamNameKey +
                    "=" + externalParamValue + "' is invalid for the adapter type '" +
                    adapterType + "'");
                }
                newParams[i] = new NamedValue(externalParamNameKey, externalParamValue);
                i++;
            }

            // The adapter category is fixed to "SCM" here, whatever the adapter type.
            ExternalSystemDO systemData = ServiceUtil
                .getIntegrationService()
                    .addExternalSystem(title, description, adapterType,
                                       "SCM", newParams, userSessionKey);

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
     * Reads one external system by id. An empty id is rejected before the session check. VIEW_SCM
     * is enough here; editing handlers require EDIT_SCM.
     */
    public ExternalSystemSoapDO getExternalSystem(String sessionId, String systemId)
            throws InvalidSessionFault, PermissionDeniedFault,
                    SystemFault, NoSuchObjectFault {

        if (StringUtil.isEmpty(systemId)) {
            throw new SystemFault("The external system id must be provided.");
        }

        ExternalSystemDO systemData = null;

        checkAndSaveSessionId(sessionId);

        if (!isSuperUser() && !hasSiteWidePermission(
                        IntegrationType.CATEGORY_VIEW.VIEW_SCM)) {
            throw new PermissionDeniedFault(
                    "You do not have permission to view the external system details.");
        }

        UserSessionKey userSessionKey = getSessionKey();

        try {
            systemData = ServiceUtil
                    .getIntegrationService()
                        .getExternalSystemData(new ExternalSystemKey(systemId), userSessionKey);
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
     * Returns the SCM external systems visible to the session, as listed by ScmService. It needs
     * super-user status or site-wide VIEW_SCM.
     */
    public ExternalSystemSoapList getExternalSystemList(String sessionId)
            throws InvalidSessionFault, PermissionDeniedFault,
                    SystemFault {
        checkAndSaveSessionId(sessionId);

        if (!isSuperUser() && !hasSiteWidePermission(
                        IntegrationType.CATEGORY_VIEW.VIEW_SCM)) {
            throw new PermissionDeniedFault(
                    "You do not have permission to view the external system lists.");
        }

        ScmExternalSystemList systemList = ServiceUtil.getScmService()
                .getScmExternalSystemsList(getSessionKey());
        return (ExternalSystemSoapList) ExternalSystemSoapListMarshaler
                .getInstance().rmiToSoap(systemList);
    }

    /**
     * Updates an existing external system. The SOAP object is validated like addExternalSystem's
     * input, and access needs super-user status or site-wide EDIT_SCM. The stored system must keep
     * its adapter name and category. Every parameter is checked against the adapter's declared
     * types before the converted object is written.
     */
    public void setExternalSystemData(String sessionId, ExternalSystemSoapDO systemData)
            throws NoSuchObjectFault, SystemFault, InvalidSessionFault,
                   PermissionDeniedFault, InvalidOperationFault {
        try {
            if (StringUtil.isEmpty(systemData.getId())) {
                throw new SystemFault("The external system id must be provided");
            }
            if (StringUtil.isEmpty(systemData.getAdapterCategory())) {
                throw new SystemFault("The external system adaptercategory must be provided");
            }
            if (StringUtil.isEmpty(systemData.getSystemTitle())) {
                throw new SystemFault("The title must be provided.");
            }
            if (StringUtil.isEmpty(systemData.getSystemDescription())) {
                throw new SystemFault("The description must be provided.");
            }
            // The parameters live in the nested adapterParamTypes of the SOAP object. Empty or
            // unequal name and value arrays are rejected, as in addExternalSystem.
            if (systemData.getAdapterParamTypes() == null ||
                systemData.getAdapterParamTypes().getNames().length == 0 ||
                systemData.getAdapterParamTypes().getValues().length == 0) {
                throw new SystemFault("There must be at least one adapter parameter with name and related value.");
            }
            if (systemData.getAdapterParamTypes().getNames().length !=
                    systemData.getAdapterParamTypes().getValues().length) {
                throw new SystemFault("The parameters names and values do not match.");
            }

            checkAndSaveSessionId(sessionId);

            if (!isSuperUser() && !hasSiteWidePermission(
                            IntegrationType.CATEGORY_EDIT.EDIT_SCM)) {
                throw new PermissionDeniedFault(
                        "You must be a site administrator (or) you must have Manage SCM Integrations permissions to update an external system.");
            }
            UserSessionKey userSessionKey = getSessionKey();

            ExternalSystemDO currentSystemData;
            currentSystemData = ServiceUtil.getIntegrationService()
                    .getExternalSystemData(
                    new ExternalSystemKey(systemData.getId()), userSessionKey);

            // The stored values are compared with the submitted ones, so any change of adapter
            // name or category is refused with InvalidOperationFault.
            if (!currentSystemData.getAdapterName().equals(systemData.getAdapterName()) ||
                    !currentSystemData.getAdapterCategory().equals(systemData.getAdapterCategory())) {
                throw new InvalidOperationFault(
                        "editing adapter name/category of external system " +
                        "is not possible");
            }

            String adapterType = systemData.getAdapterName();

            AdapterDO selectedAdapterData = ServiceUtil
                    .getIntegrationService()
                        .getAdapterData(adapterType, userSessionKey);
            if (selectedAdapterData == null) {
                throw new NoSuchObjectFault(
                    "The adapter type '" + adapterType + "' is invalid.");
            }

            NamedValue[] adapterParamTypes = selectedAdapterData
                    .getAdapterParamTypes();
            
            // The parameters are validated from the converted object, which is also the object
            // written below. Validation and storage therefore see the same values.
            ExternalSystemDO receivedData = (ExternalSystemDO)
                ExternalSystemSoapDOMarshaler.getInstance().soapToRmi(systemData);

            NamedValues externalParams = receivedData.getAdapterParams();
            Set externalParamNames = externalParams.keySet();
            NamedValue[] newParams = new NamedValue[externalParams.size()];
            int i = 0;
            for (Iterator it = externalParamNames.iterator();
                it.hasNext();) {
                String externalParamNameKey = (String) it.next();
                String externalParamValue = externalParams
                        .get(externalParamNameKey);
                // One invalid parameter aborts the update before setExternalSystemData runs, so no
                // parameter is written.
                if (!isAdapterTypeValid(adapterParamTypes,
                        externalParamNameKey, externalParamValue)) {
                    throw new NoSuchObjectException(
                        "The parameter type/value '" + externalParamNameKey
                        + "=" + externalParamValue + "' is invalid for the adapter type '"
                        + adapterType + "'");
                }
                newParams[i] = new NamedValue(externalParamNameKey,
                        externalParamValue);
                i++;
            }

            // The whole converted ExternalSystemDO is passed to the integration service.
            ServiceUtil.getIntegrationService().setExternalSystemData(
                                    receivedData, userSessionKey);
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
     * Checks one supplied parameter against an adapter's declared parameters. The first declared
     * entry with the same name decides: its value is the type name, and the parameter is valid
     * only when AdapterParamTypeUtil.validate(type, value) returns 1. An undeclared name is valid
     * only if it is isCSVN and its value validates as "boolean". Every other undeclared name
     * returns false.
     */
    private boolean isAdapterTypeValid(NamedValue[] adapterTypeParams,
                                       String givenParamName,
                                       String givenParamValue) {
        for (int i = 0; i < adapterTypeParams.length; i++) {
            if(adapterTypeParams[i].getName().equals(givenParamName)) {
                String parameterType = adapterTypeParams[i].getValue();
                return AdapterParamTypeUtil.validate(parameterType,
                        givenParamValue) == 1;
            }
        }

        // Reached only when no declared parameter matched. For example, with declared parameters
        // that lack isCSVN, a given isCSVN value is still validated as a boolean.
        if (givenParamName.equals("isCSVN")) {
            return AdapterParamTypeUtil.validate("boolean",
                                                 givenParamValue)
                    == 1;
        }
        return false;
    }

    /**
     * Finds the commit id for a revision in a repository path on an external system. The three
     * strings go to ScmService unchanged. Access is left to the service, and its RBAC refusal
     * becomes PermissionDeniedFault.
     */
    public String getCommitId(
            String sessionId, String revision, String externalSystemId,
            String repoPath)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
                    NoSuchObjectFault {
        try {
            checkAndSaveSessionId(sessionId);
            return ServiceUtil.getScmService().getCommitID(
                    revision, externalSystemId, repoPath,
                    getSessionKey());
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
     * Lists SCM external systems that support replicas, without filtering by adapter. No
     * permission check is made here beyond the session check.
     */
    public ReplicableScmExternalSystemSoapList getReplicableScmExternalSystemList(
        String sessionId) throws SystemFault, InvalidSessionFault {
        
        try {
            checkAndSaveSessionId(sessionId);
            UserSessionKey sessionKey = getSessionKey();
            ReplicableScmExternalSystemList replicableSys = ServiceUtil
                    .getScmService().getReplicableScmExternalSystemsList(
                            sessionKey);
            SoapMarshaler marshaller = ReplicableScmExternalSystemSoapListMarshaler
                    .getInstance();
            return (ReplicableScmExternalSystemSoapList) marshaller
                    .rmiToSoap(replicableSys);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    public ReplicableScmExternalSystemSoapList getReplicableScmExternalSystemList2(
            String sessionId, String adapterName)
            throws SystemFault, InvalidSessionFault {
        try {
            checkAndSaveSessionId(sessionId);
            UserSessionKey sessionKey = getSessionKey();
            // An empty or null adapterName is sent as a null array, and a non-empty one as a
            // one-element array.
            String[] adapterNames =
                    StringUtil.isEmpty(adapterName) ? null : new String[] { adapterName };
            ReplicableScmExternalSystemList replicableSys = ServiceUtil
                    .getScmService().getReplicableScmExternalSystemsList(
                            adapterNames, sessionKey);
            SoapMarshaler marshaller = ReplicableScmExternalSystemSoapListMarshaler
                    .getInstance();
            return (ReplicableScmExternalSystemSoapList) marshaller
                    .rmiToSoap(replicableSys);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Lists the replicas of a master repository. VIEW on the repository is required. The replica
     * map is built for a single repository and then indexed by the key built from the given id, so
     * the result depends on that key being equal to the repository's own id.
     */
    public ReplicatedRepositorySoapList getReplicatedRepositoryList(String sessionId,
            String masterRepositoryId)
                throws InvalidSessionFault, PermissionDeniedFault, 
                NoSuchObjectFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);

            RepositoryKey masterRepoKey = new RepositoryKey(masterRepositoryId);
            RepositoryDO repositoryData =
                ServiceUtil.getScmService().getRepositoryData(
                        masterRepoKey, getSessionKey());
            checkPermission(masterRepoKey, RepositoryType.CATEGORY_VIEW.VIEW, 
                    repositoryData.getPath().getProjectPath());
            
            // A one-element collection, because getRepositoryReplicaMap works on many repositories
            // at once.
            Collection repos = new ArrayList();
            repos.add((RepositoryKey) repositoryData.getId());
            
            RepositoryWithReplicasDO repoReplicasDO = 
                ServiceUtil.getScmService().getRepositoryReplicaMap(
                        repos, getSessionKey());

            RepositoryReplicaServerList replicaServerList = 
                (RepositoryReplicaServerList) 
                  repoReplicasDO.getRepoReplicaMap().get(masterRepoKey);

            // Unlike the singleton marshalers, this one is built per call from the caller's name
            // and the repository data, which it receives alongside the replica list.
            ReplicatedRepositorySoapListMarshaler marshaler = 
                new ReplicatedRepositorySoapListMarshaler(getUserName(), 
                        repositoryData);
            ReplicatedRepositorySoapList replicaRepoList = 
                (ReplicatedRepositorySoapList)marshaler.
                        rmiToSoap(replicaServerList);
            return replicaRepoList;
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Lists replica servers registered for an external system. approvedOnly is passed through to
     * the service. No permission check is made here beyond the session check.
     */
    public ReplicaServerSoapList getReplicaListForExternalSystem(
            String sessionId, String externalSystemId, boolean approvedOnly)
            throws InvalidSessionFault,
                    IllegalArgumentFault {
        validateString("externalSystemId", externalSystemId);
        checkAndSaveSessionId(sessionId);
        
        UserSessionKey userSessionKey = getSessionKey();
        ExternalSystemKey externalSystemKey = new ExternalSystemKey(externalSystemId);
        
        Collection replicas = ServiceUtil.getScmService().listReplicas(externalSystemKey, approvedOnly, 
                                                        new UserSessionKey[] {userSessionKey});
        return (ReplicaServerSoapList)
                ReplicaServerSoapListMarshaler.getInstance()
                .rmiToSoap(replicas);
    }

    /**
     * Lists the repositories held by one replica server. Here the session is checked before
     * replicaId is validated, the reverse of the order used by the neighbouring replica handlers.
     */
    public ReplicaRepositorySoapList getReplicaRepositoryList(String sessionId,
                                                              String replicaId) throws NoSuchObjectFault, 
            InvalidSessionFault, IllegalArgumentFault {
        
        checkAndSaveSessionId(sessionId);
        validateString("replicaId", replicaId);
        
        UserSessionKey userSessionKey = getSessionKey();

        try {
            ReplicaRepositoryList repositories = ServiceUtil.getScmService().listReplicaRepositories(
                                                            new ReplicaServerKey(replicaId), userSessionKey);
            return (ReplicaRepositorySoapList)
                    ReplicaRepositorySoapListMarshaler.getInstance()
                            .rmiToSoap(repositories);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }

    }

    /**
     * Adds a repository to one replica server. The repository is always read, so an unknown id
     * gives NoSuchObjectFault even for a super user. Non-super users also need EDIT on the
     * repository's project.
     */
    public void replicateRepository(String sessionId, String repositoryId,
                                    String replicaId)
            throws IllegalArgumentFault, InvalidSessionFault,
                NoSuchObjectFault, SystemFault, PermissionDeniedFault {
        validateString("replicaId", replicaId);
        validateString("repositoryId", repositoryId);

        try {
            checkAndSaveSessionId(sessionId);

            RepositoryKey repositoryKey = new RepositoryKey(repositoryId);
            ReplicaServerKey replicaKey = new ReplicaServerKey(replicaId);

            RepositoryDO repositoryData =
                ServiceUtil.getScmService().getRepositoryData(repositoryKey, getSessionKey());
            if (!isSuperUser()) {
                checkPermission(repositoryKey,
                                RepositoryType.CATEGORY_EDIT.EDIT,
                                repositoryData.getPath().getProjectPath());
            }
            // The service takes a list of replica keys; here it always holds exactly one.
            ServiceUtil.getScmService()
                       .replicateRepository(repositoryKey, 
                                            Arrays.asList(new ReplicaServerKey[] {replicaKey}),
                                            getSessionKey());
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
     * Removes a repository from one replica server, with the same lookup and permission rules as
     * replicateRepository.
     */
    public void removeRepositoryFromReplica(String sessionId, String repositoryId,
                                            String replicaId)
            throws IllegalArgumentFault, InvalidSessionFault,
                NoSuchObjectFault, SystemFault, PermissionDeniedFault {
        validateString("replicaId", replicaId);
        validateString("repositoryId", repositoryId);

        try {
            checkAndSaveSessionId(sessionId);

            RepositoryKey repositoryKey = new RepositoryKey(repositoryId);
            ReplicaServerKey replicaKey = new ReplicaServerKey(replicaId);

            RepositoryDO repositoryData =
                ServiceUtil.getScmService().getRepositoryData(repositoryKey, getSessionKey());
            
            if (!isSuperUser()) {
                checkPermission(repositoryKey, RepositoryType.CATEGORY_EDIT.EDIT,
                                repositoryData.getPath().getProjectPath());
            }
            ServiceUtil.getScmService()
                       .removeRepositoryFromReplicas(
                               repositoryKey, 
                               Arrays.asList(new ReplicaServerKey[] {replicaKey}),
                               getSessionKey());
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
     * Returns the stored authorized keys of any named user. Only super users may call it. A null
     * result from the service becomes an empty string.
     */
    public String getAuthorizedKeysForUser(final String sessionId, final String username)
        throws RemoteException {
        checkAndSaveSessionId(sessionId);

        if (!isSuperUser()) {
            throw new PermissionDeniedFault(
                    "You must be a site administrator to retrieve public keys of arbitrary user.");
        }        
        
        final String retv = ServiceUtil.getScmService().getAuthorizedKeys(
                username, getSessionKey());     
        return nullToEmptyString(retv);
    }

    /**
     * Returns the caller's own authorized keys, looked up by the session's user name, with null
     * mapped to an empty string.
     */
    public String getAuthorizedKeys(final String sessionId) throws RemoteException {
        checkAndSaveSessionId(sessionId);
        
        final String retv = ServiceUtil.getScmService().getAuthorizedKeys(
                getUserName(), getSessionKey());     
        return nullToEmptyString(retv);
    }

    /**
     * Sets the caller's own keys by delegating with a null username. Any exception from the
     * delegate, including session or permission faults, is rethrown as RemoteException with the
     * same message text whatever the cause.
     */
    public void setAuthorizedKeys(final String sessionId, final String authorizedKeys) 
        throws RemoteException {
        try {
            setAuthorizedKeys(sessionId, null, authorizedKeys);
        } catch (Exception e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("Exception: ", e);
            }
            throw new RemoteException("InvalidUsernameException" +
                " while trying to set authorizedKeys", e);
        }        
    }

    /**
     * Sets keys for a named user through the same delegate and the same exception wrapping as the
     * caller-only variant.
     */
    public void setAuthorizedKeysForUser(final String sessionId, final String username, 
            final String authorizedKeys)
        throws RemoteException {
        try {
            setAuthorizedKeys(sessionId, username, authorizedKeys);
        } catch (Exception e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("Exception: ", e);
            }
            throw new RemoteException("InvalidUsernameException" +
                " while trying to set authorizedKeys", e);
        }        
    }

    /**
     * Writes an authorized keys file through ScmService. A null username means the caller, and no
     * further permission is needed. Any non-null username, even one equal to the caller's own
     * name, requires the site-wide MANAGE_KEYS permission.
     */
    public void setAuthorizedKeys(final String sessionId, String username, final String authorizedKeys) 
        throws InvalidSessionFault, SystemFault, PermissionDeniedFault, NoSuchObjectFault {        
        checkAndSaveSessionId(sessionId);
        try {
            if (null == username) {
                username = getUserName();                
            }
            else {
                checkSiteWidePermission(UserType.CATEGORY_EDIT.MANAGE_KEYS);
            }
            ServiceUtil.getScmService().createAuthorizedKeysFile(username, 
                authorizedKeys, getSessionKey());        
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }        
    }
    
    /**
     * Maps null to "" and returns any other string unchanged.
     */
    private static String nullToEmptyString(final String string) {
        final String ret;
        if (null == string) {
            ret = "";
        }
        else {
            ret = string;
        }
        return ret;
    }
}
