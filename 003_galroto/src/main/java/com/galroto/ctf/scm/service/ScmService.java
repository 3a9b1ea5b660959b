package com.galroto.ctf.scm.service;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.core.IFolder;
import com.galroto.ctf.scm.model.Repository;
import com.galroto.tf.server.apps.replication.domain.ReplicaServer;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.server.apps.scm.CouldNotCreateReplicaCommandException;
import com.jalvinex.sf.server.apps.scm.IllegalCommandExecutionChangeException;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.access.rbac.RoleList;
import com.jalvinex.sf.server.services.event.Event;
import com.jalvinex.sf.server.services.event.GroupEvent;
import com.jalvinex.sf.server.services.event.GroupMembershipEvent;
import com.jalvinex.sf.server.services.event.ProjectEvent;
import com.jalvinex.sf.server.services.event.ProjectMembershipEvent;
import com.jalvinex.sf.server.services.event.ReplicaEvent;
import com.jalvinex.sf.server.services.event.RoleMembershipEvent;
import com.jalvinex.sf.server.services.event.TeamEvent;
import com.jalvinex.sf.server.services.event.UserEvent;
import com.jalvinex.sf.server.services.event.UserPasswordEvent;
import com.jalvinex.sf.server.services.scm.AuthorizedKeysList;
import com.jalvinex.sf.server.services.scm.CommitDO;
import com.jalvinex.sf.server.services.scm.CommitEvent;
import com.jalvinex.sf.server.services.scm.CommitList;
import com.jalvinex.sf.server.services.scm.CouldNotCreateReplicaException;
import com.jalvinex.sf.server.services.scm.CouldNotCreateRepositoryException;
import com.jalvinex.sf.server.services.scm.IllegalRepositoryMoveException;
import com.jalvinex.sf.server.services.scm.InvalidCommitMessageException;
import com.jalvinex.sf.server.services.scm.NoSuchRepositoryException;
import com.jalvinex.sf.server.services.scm.ReplicaCommandExecutionDO;
import com.jalvinex.sf.server.services.scm.ReplicaCommandExecutionList;
import com.jalvinex.sf.server.services.scm.ReplicaRepositoryList;
import com.jalvinex.sf.server.services.scm.ReplicaRequestDO;
import com.jalvinex.sf.server.services.scm.ReplicaRequestList;
import com.jalvinex.sf.server.services.scm.ReplicaServerDO;
import com.jalvinex.sf.server.services.scm.ReplicableScmExternalSystemList;
import com.jalvinex.sf.server.services.scm.RepositoryAccessRequestList;
import com.jalvinex.sf.server.services.scm.RepositoryDO;
import com.jalvinex.sf.server.services.scm.RepositoryList;
import com.jalvinex.sf.server.services.scm.RepositoryParamDO;
import com.jalvinex.sf.server.services.scm.RepositoryReplicaServerList;
import com.jalvinex.sf.server.services.scm.RepositoryRequestDO;
import com.jalvinex.sf.server.services.scm.RepositoryRequestList;
import com.jalvinex.sf.server.services.scm.RepositoryWithReplicasDO;
import com.jalvinex.sf.server.services.scm.RolePathListDO;
import com.jalvinex.sf.server.services.scm.ScmExternalSystemList;
import com.jalvinex.sf.server.services.scm.ScmFileList;
import com.jalvinex.sf.server.services.scm.ScmFileRow;
import com.jalvinex.sf.server.services.scm.ScmLimitationException;
import com.jalvinex.sf.server.services.scm.SystemRequestList;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.CommitKey;
import com.jalvinex.sf.server.types.ExternalSystemKey;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ReplicaCommandExecutionKey;
import com.jalvinex.sf.server.types.ReplicaServerKey;
import com.jalvinex.sf.server.types.RepositoryKey;
import com.jalvinex.sf.server.types.RequestKey;
import com.jalvinex.sf.server.types.RoleKey;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class is used to provide access for SCM Application.
 */
public interface ScmService {

    /**
     * The name of this service.
     */
    String SERVICE_NAME = "ScmService";

    /**
     * The global JNDI name of this service.
     */
    String GLOBAL_JNDI_NAME = "java:global/teamforge/integration/ScmServiceImpl!com.galroto.ctf.scm.service.ScmService";

    /**
     * The remote JNDI name of this service.
     */
    String REMOTE_JNDI_NAME = "ejb:teamforge/integration/ScmServiceImpl!com.galroto.ctf.scm.service.ScmServiceRemote";

    /**
     * Initialize a source code management application.
     *
     * @param projectKey the project key of the new SCM system's project
     * @param systemFolderKey the root folder key for the new SCM system
     */
    void initialize(ProjectKey projectKey, FolderKey systemFolderKey);

    /**
     * Create a new repository. If a repository request system is used and the user is not a project administrator, this
     * method creates a new repository request and sends an Email to an administrator. Otherwise, this method creates the
     * repository immediately and returns the new repository's data.
     *
     * @param projectPath the project path (key), the repository is prepared for
     * @param repositoryName the name of the new repository
     * @param repositoryType the type of the new repository
     * @param description a description about thie new repository (maybe <code>null</code>)
     * @param notifyGalroTo use GalroTo notification, if true
     * @param externalSystemKey the key of the SCM system, the repository will be added to
     * @param precreationComment the repository request comment, if a repository will not created immediately
     * @param createAsRequest always create a repository request, if true
     * @return the created <code>RepositoryDO</code> object or <code>null</code>, if a new request is created instead of
     * a repository
     */
    RepositoryDO createRepository(
            ProjectPath projectPath, String repositoryName, String repositoryType, String description, boolean notifyGalroTo,
            ExternalSystemKey externalSystemKey, String precreationComment, boolean createAsRequest, boolean isPublic, UserSessionKey... key)
            throws NoSuchObjectException, CouldNotCreateRepositoryException,
            InvalidNameException, ScmLimitationException, ObjectAlreadyExistsException;

    /**
     * This overload adds plugInRepoParams to the full createRepository signature. As with the
     * overload above, the result is null when a request is created instead of a repository, so
     * callers must check for null. The trailing UserSessionKey varargs may be empty on every
     * method in this interface, and implementations must accept a call with no key.
     */
    RepositoryDO createRepository(ProjectPath projectPath, String repositoryName, String repositoryType, String description,
                                  boolean notifyGalroTo, ExternalSystemKey externalSystemKey, String precreationComment,
                                  boolean createAsRequest, boolean isPublic, RepositoryParamDO[] plugInRepoParams, UserSessionKey... key)
            throws NoSuchObjectException, CouldNotCreateRepositoryException,
            InvalidNameException, ScmLimitationException, ObjectAlreadyExistsException;

    /**
     * This shorter overload omits createAsRequest, isPublic and plug-in parameters, so their
     * values are chosen by the implementation rather than the caller. It declares the same
     * exceptions as the full form.
     */
    RepositoryDO createRepository(
            ProjectPath projectPath, String repositoryName, String repositoryType, String description, boolean notifyGalroTo,
            ExternalSystemKey externalSystemKey, String precreationComment, UserSessionKey... key)
            throws NoSuchObjectException, CouldNotCreateRepositoryException,
            InvalidNameException, ScmLimitationException, ObjectAlreadyExistsException;

    /**
     * Approve a repository request. This creates a new repository.
     *
     * @param requestKey the key of the repository request
     * @param comment a comment saved in the repository's precreationComment field
     * @return the created <code>RepositoryDO</code> object
     */
    RepositoryDO approveRepositoryRequest(RequestKey requestKey, String comment, UserSessionKey... key) throws NoSuchObjectException,
            CouldNotCreateRepositoryException, ScmLimitationException;

    /**
     * Reject a repository request.
     *
     * @param requestKey the key of the repository request
     * @param comment a comment saved in the request's result field
     */
    void rejectRepositoryRequest(RequestKey requestKey, String comment, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * Get a list of all indirect roles of a user. Indirect roles are roles given to the user via user groups.
     *
     * @param username a user name
     * @param systemId the ID of the server the user is located
     * @return a list of the user's indirect roles. Each non-obsolete list entry contains one <code>RoleKey</code>
     */
    RoleList getUserIndirectRoleList(String username, String systemId, UserSessionKey... key);

    /**
     * Get a list of all roles of a user. All roles include both direct and indirect roles.
     *
     * @param username a user name
     * @param systemId the ID of the server the user is located
     * @return a list of the user's roles. Each non-obsolete list entry contains one <code>RoleKey</code>
     */
    RoleList getUserAllRoleList(String username, String systemId, UserSessionKey... key);

    /**
     * Get a list of all roles of a user. This method will only return the directly granted roles (not indirectly via
     * user groups) of the given user.
     *
     * @param username a user name
     * @param systemId the ID of the server the user is located
     * @return a list of the user's roles. Each non-obsolete list entry contains one <code>RoleKey</code>
     */
    RoleList getUserRoleList(String username, String systemId, UserSessionKey... key);

    /**
     * Get the data of a repository.
     *
     * @param repositoryKey the repository key
     * @return the data of the repository
     */
    RepositoryDO getRepositoryData(RepositoryKey repositoryKey, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * This looks a repository up by its CTF folder path. Unlike the RepositoryKey variant, it
     * declares no checked exception, so a missing repository cannot be reported through
     * NoSuchObjectException here.
     */
    RepositoryDO getRepositoryData(FolderPath repositoryFolderPath, UserSessionKey... key);

    /**
     * This looks a repository up by SCM system and repository directory. A missing repository is
     * reported through NoSuchRepositoryException rather than NoSuchObjectException.
     */
    RepositoryDO getRepositoryData(ExternalSystemKey externalSystemKey, String repositoryDirectory, UserSessionKey... key)
            throws NoSuchRepositoryException;

    /**
     * Get the commit data for the given commit key.
     *
     * @param commitKey the commit key
     * @return the data of the commit.
     */
    CommitDO getCommitData(CommitKey commitKey, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * Get the commit data for the given commit folder path.
     *
     * @param commitFolderPath the commit folder path
     * @return the data of the commit.
     */
    CommitDO getCommitData(ItemPath commitFolderPath, UserSessionKey... key);

    /**
     * Get the commit data with revision and file only for the given commit key.
     *
     * @param commitKey the commit key
     * @return the data of the commit.
     */
    CommitDO getCommitDataRevisionFileOnly(CommitKey commitKey, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * Get the commit key for the given repository and revision.
     *
     * @param repositoryKey the repository key
     * @param commitRevision revision
     * @return the key of the commit.
     */
    CommitKey getCommitKey(RepositoryKey repositoryKey, String commitRevision, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * Verify that a commit message passes all filters and does not raise any exceptions.
     *
     * @param parentFolderPath the folder the commit will be added to
     * @param message the commit message
     * @return all exception messages raised during checking the message or <code>null</code>, if the message is valid
     */
    String isValidCommitMessage(FolderPath parentFolderPath, String message, UserSessionKey... key);

    /**
     * This method calculates and returns the repository-relative common path for a list of ScmFileRow objects.
     *
     * @param scmCommitFiles a list of <code>ScmFileRow</code> objects
     * @return the calculated repository-relative common path
     */
    String calculateCommitCommonPath(ScmFileList scmCommitFiles, UserSessionKey... key);

    /**
     * Create a new commit. This method automatically checks if the commit message passes all filters and throws an
     * InvalidCommitMessageException if not.
     *
     * @param parentFolderPath the folder of the repository the commit will be added to
     * @param commonPath the repository-relative common path of the commit's files
     * @param message the commit message
     * @param scmFileRows all files of the commit
     * @param commitRevision an arbitrary commit revision
     * @return the data of the commit.
     */
    CommitDO createCommit(FolderPath parentFolderPath, String commonPath, String message, ScmFileRow[] scmFileRows,
                          String commitRevision, UserSessionKey... key) throws InvalidCommitMessageException;

    /**
     * Lists all commits of an SCM repository folder that match a given filter.
     *
     * @param folderPath a CTF folder path
     * @param filter a filter for the commits
     * @return a list that contains the requested commits.
     */
    CommitList
    listCommits(FolderPath folderPath, Filter filter, UserSessionKey... key) throws RBACPermissionDeniedException, SearchQuerySyntaxException;

    /**
     * Lists the most recent commits of an SCM repository folder.
     *
     * @param folderPath a CTF folder path
     * @param maxCommits the maximum number of commits to be returned
     * @return a list that contains the requested commits.
     */
    CommitList listRecentCommits(
            FolderPath folderPath, int maxCommits, UserSessionKey... key) throws RBACPermissionDeniedException, SearchQuerySyntaxException;

    /**
     * Lists all commits of an SCM master project and child projects that match a given filter.
     *
     * @param projectPath a CTF project path
     * @param query a filter for the commits
     * @param includeSubfolders whether sub folders are included
     * @return a list that contains the requested commits.
     */
    CommitList listCommits(
            ProjectPath projectPath, Filter query, boolean includeSubfolders, UserSessionKey... key)
            throws RBACPermissionDeniedException, SearchQuerySyntaxException;

    /**
     * Lists CTF commit statistics for all commits of an SCM master project and child projects that match a given
     * filter.
     *
     * @param projectPath a CTF project path
     * @param query a filter for the commits
     * @param includeSubfolders whether sub folders are included
     * @return a list that contains the requested statistics.
     */
    CommitList listCommitStatistics(
            ProjectPath projectPath, Filter query, boolean includeSubfolders, UserSessionKey... key)
            throws SearchQuerySyntaxException;

    /**
     * Creates a CTF filter for repository searches.
     *
     * @param searchParams a map that maps each search field name to its value.
     * @return a filter for property repository searches.
     */
    Filter getRepositoryListFilter(
            Map<String, Object> searchParams, UserSessionKey... key) throws NoSuchFilterException, NoSuchObjectException, SearchQuerySyntaxException;

    /**
     * Lists all repositories of a project.
     *
     * @param projectPath a CTF project path
     * @return a list that contains the requested repositories.
     */
    RepositoryList listRepositories(ProjectPath projectPath, UserSessionKey... key) throws RBACPermissionDeniedException;

    /**
     * Lists all repositories of a project that match a given filter.
     *
     * @param projectPath a CTF project path
     * @param filter a filter for the repositories
     * @return a list that contains the requested repositories.
     */
    RepositoryList listRepositories(ProjectPath projectPath, Filter filter, UserSessionKey... key)
            throws RBACPermissionDeniedException, SearchQuerySyntaxException;

    /**
     * Lists all repositories of a project that match a given operation.
     *
     * @param projectPath a project path
     * @param requiredOperation the required permission
     * @return a list that contains the requested repositories.
     */
    RepositoryList listRepositories(
            ProjectPath projectPath, Operation requiredOperation, UserSessionKey... key)
            throws RBACPermissionDeniedException;

    /**
     * Lists all repositories stored in a SCM external system.
     *
     * @param systemFolderKey the external system key
     * @return a list that contains the requested repositories.
     */
    RepositoryList listRepositories(ExternalSystemKey systemFolderKey, UserSessionKey... key) throws RBACPermissionDeniedException;
    
    /**
     * This is the detailed form of listRepositories(ExternalSystemKey). It declares the same
     * permission exception.
     */
    RepositoryList listRepositoriesDetailed(ExternalSystemKey systemFolderKey, UserSessionKey... key) throws RBACPermissionDeniedException;

    /**
     * Lists all repositories of a project stored in an SCM system.
     *
     * @param projectPath a ProjectPath
     * @param systemFolderKey the external system key
     * @return a list that contains the requested repositories.
     */
    RepositoryList listRepositories(ProjectPath projectPath, ExternalSystemKey systemFolderKey, UserSessionKey... key)
            throws RBACPermissionDeniedException;

    /**
     * Lists all repositories of a project with detailed data.
     *
     * @param projectPath a CTF project path
     * @return a list that contains the requested repositories.
     */
    RepositoryList listRepositoriesDetailed(
            ProjectPath projectPath, UserSessionKey... key)
            throws RBACPermissionDeniedException;

    /**
     * This is the detailed form of listRepositories(ProjectPath, Filter). It declares
     * SearchQuerySyntaxException because the filter is evaluated as a search query.
     */
    RepositoryList listRepositoriesDetailed(
            ProjectPath projectPath, Filter filter, UserSessionKey... key)
            throws RBACPermissionDeniedException, SearchQuerySyntaxException;

    /**
     * List the repositories of the given projects.
     *
     * @param projectPaths a list of ProjectKey
     * @return a list that contains the requested repositories.
     */
    RepositoryList listCrossProjectRepositorySummary(List<ProjectKey> projectPaths,
                                                     UserSessionKey... key) throws RBACPermissionDeniedException, SearchQuerySyntaxException, NoSuchObjectException;

    /**
     * This is the detailed form of listCrossProjectRepositorySummary, with the same parameters and
     * exceptions. The parameter named projectPaths holds ProjectKey values.
     */
    RepositoryList listCrossProjectRepositorySummaryDetailed(List<ProjectKey> projectPaths,
                                                             UserSessionKey... key) throws RBACPermissionDeniedException,
            SearchQuerySyntaxException, NoSuchObjectException;

    /**
     * Get the list of the registered SCM external systems. Only the external systems the user is allowed to read
     * repositories of are included in the result set.
     *
     * @return a list that contains the registered SCM systems.
     */
    ScmExternalSystemList getScmExternalSystemsList(UserSessionKey... key);

    /**
     * This returns the SCM external systems that can be replicated, with no restriction by site.
     */
    ReplicableScmExternalSystemList getReplicableScmExternalSystemsList(UserSessionKey... key);

    /**
     * This returns the replicable SCM external systems restricted to the given site names.
     */
    ReplicableScmExternalSystemList getReplicableScmExternalSystemsList(String[] siteNames, UserSessionKey... key);

    /**
     * Set a user's password for a specific SCM system.
     *
     * @param username the username of the user
     * @param systemId the ID of the SCM system
     * @param systemPassword the new password
     */
    void setPassword(String username, String systemId, String systemPassword, UserSessionKey... key) throws InvalidUsernameException;

    /**
     * Get a list of all outstanding repository requests. This method considers the access rights of the current user
     * and returns only the repository requests the user is allowed to see. If that is none, an empty list is returned.
     *
     * @return a list of the reposistory requests. Each non-obsolete list entry contains one
     * <code>RepositoryRequestDO</code>
     */
    RepositoryRequestList listRepositoryRequests(UserSessionKey... key);

    /**
     * Get the number of outstanding repository requests. Because this method just counts the repository requests, it's
     * much faster than <code>listRepositoryRequests</code>.
     *
     * @return the number of outstanding repository requests
     */
    int getRepositoryRequestsCount(UserSessionKey... key);

    /**
     * Approve a system request.
     *
     * @param requestKey the key of the system request
     * @param comment an approval comment
     */
    void approveSystemRequest(RequestKey requestKey, String comment, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * Reject a system request.
     *
     * @param requestKey the key of the system request
     * @param comment a comment saved in the request's result field
     */
    void rejectSystemRequest(RequestKey requestKey, String comment, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * Get a list of all outstanding system requests. This method considers the access rights of the current user and
     * returns only the system requests the user is allowed to see. If that is none, an empty list is returned.
     *
     * @return a <code>SystemRequestList</code>, containing all outstanding system requests
     */
    SystemRequestList listSystemRequests(UserSessionKey... key);

    /**
     * Get a list of all outstanding repository access requests.
     *
     * @return a <code>List</code>, containing all outstanding repository access requests
     */
    RepositoryAccessRequestList listRepositoryAccessRequests(UserSessionKey... key);

    /**
     * Get the number of outstanding system requests.
     *
     * @return the number of outstanding system requests
     */
    int getSystemRequestsCount(UserSessionKey... key);

    /**
     * Get the number of outstanding repository access requests.
     *
     * @return the number of outstanding repository access requests
     */
    int getRepositoryAccessRequestsCount(UserSessionKey... key);

    /**
     * Create a new repository access request.
     */
    void createRepositoryAccessRequest(
            RepositoryKey repositoryKey, String[] groupRoles, String comment, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * Approve a repository access request.
     *
     * @param requestKey the key of the repository access request
     * @param comment an approval comment
     */
    void approveRepositoryAccessRequest(RequestKey requestKey, String comment, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * Reject a repository access request.
     *
     * @param requestKey the key of the repository access request
     * @param comment a comment saved in the request's result field
     */
    void rejectRepositoryAccessRequest(RequestKey requestKey, String comment, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * Get the data of a repository request.
     *
     * @param requestKey the repository request key
     * @return the data of the reposistory request
     */
    RepositoryRequestDO getRepositoryRequestData(RequestKey requestKey, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * List all registered replication servers.
     *
     * @return the list of the replication servers
     */
    Collection listReplicas(ExternalSystemKey externalSystemKey, boolean onlyReadyServers,
                            UserSessionKey... key);

    /**
     * This overload lists replicas across all SCM systems instead of one ExternalSystemKey. It
     * returns a raw Collection, so callers cast the elements themselves.
     */
    Collection listReplicas(boolean onlyReadyServers, UserSessionKey... key);

    /**
     * A duplicate registration is reported through ObjectAlreadyExistsException.
     * CouldNotCreateReplicaCommandException is declared separately from
     * CouldNotCreateReplicaException, so registration can fail either when the replica is created
     * or when a replica command is created. scmExternalSystemKeyToReplicateFrom names the system
     * the new replica copies from.
     */
    String registerReplica(String replicaName, String scmExternalSystemId, String url, int port, int timeout,
                           boolean jnlpFlag, String replicaDescription, ExternalSystemKey scmExternalSystemKeyToReplicateFrom,
                           String version, UserSessionKey... key) throws CouldNotCreateReplicaException,
            CouldNotCreateReplicaCommandException, ObjectAlreadyExistsException;

    /**
     * List new and pending replica server requests.
     *
     * @return the list of the replication server requests
     */
    ReplicaRequestList listReplicaRequests(UserSessionKey... key);

    /**
     * This method takes plain string IDs and no session key, unlike the key-based replica methods
     * above. The replica is named by the SCM system ID together with its local replica ID. No
     * checked exception is declared, so an unknown ID cannot be reported to the caller as a
     * checked failure.
     */
    void markReplicaReady(String scmExternalSystemId, String localReplicaId);

    /**
     * The repository is named by system ID and path strings rather than a RepositoryKey, and no
     * session key can be passed. No checked exception is declared, unlike deleteRepository and
     * deleteRepositoryReal.
     */
    void deleteReplicaRepository(String systemid, String path);

    /**
     * Counts all new and pending replica server requests.
     *
     * @return the number of replica server requests
     */
    int getReplicaRequestsCount(UserSessionKey... key);

    /**
     * Get data of a replica server request.
     *
     * @param requestKey the key of the request
     * @return the replica server request data
     */
    ReplicaRequestDO getReplicaRequestData(RequestKey requestKey, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * Approve a replica server request.
     *
     * @param requestKey the key of the request
     * @param password the password of the new replica server
     * @return the new replica server
     */
    ReplicaServer
    approveReplicaRequest(RequestKey requestKey, String password, UserSessionKey... key) throws NoSuchObjectException,
            CouldNotCreateReplicaException, CouldNotCreateReplicaCommandException, ScmLimitationException;

    /**
     * Reject a replica server request.
     *
     * @param requestKey the key of the request
     * @param comment a rejection comment
     */
    void rejectReplicaRequest(RequestKey requestKey, String comment, UserSessionKey... key) throws NoSuchObjectException,
            CouldNotCreateReplicaCommandException;

    /**
     * Get data of a replica server.
     *
     * @param replicaServerKey the key of the replica server
     * @return the replica server data
     */
    ReplicaServerDO getReplicaServer(ReplicaServerKey replicaServerKey, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * Set data of a replica server.
     *
     * @param replicaServerData the new data
     */
    void setReplicaServerData(ReplicaServerDO replicaServerData, UserSessionKey... key) throws NoSuchObjectException,
            CouldNotCreateReplicaCommandException;

    /**
     * Update the replica's user and reset its password.
     *
     * @param replicaServerKey the key of the replica server
     * @param replicaUserKey the new replica user
     */
    void updateReplicaUser(ReplicaServerKey replicaServerKey, UserKey replicaUserKey, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * Delete a replica server.
     *
     * @param replicaServerKey the key of the replica server
     */
    void deleteReplica(ReplicaServerKey replicaServerKey, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * Create a new replica command execution for a replica server.
     *
     * @param command the command to be executed
     * @param replicaServerKey the key of the replica server
     * @return the new replica command execution
     */
    ReplicaCommandExecutionDO createReplicaCommand(String command, ReplicaServerKey replicaServerKey, UserSessionKey... key)
            throws NoSuchObjectException, CouldNotCreateReplicaCommandException;

    /**
     * Create a new replica command execution for a repository on a replica server.
     *
     * @param command the command to be executed
     * @param replicaServerKey the key of the replica server
     * @param repositoryKey the repository the command is related to
     * @return the new replica command execution
     */
    ReplicaCommandExecutionDO createReplicaCommand(String command, ReplicaServerKey replicaServerKey,
                                                   RepositoryKey repositoryKey, UserSessionKey... key) throws NoSuchObjectException, CouldNotCreateReplicaCommandException;

    /**
     * Get data of a replica command execution.
     *
     * @param replicaCommandExecutionKey the key of the replica command execution
     * @return replica command execution data
     */
    ReplicaCommandExecutionDO getReplicaCommand(
            ReplicaCommandExecutionKey replicaCommandExecutionKey, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * Gets all commands in the queue for a specific replica server.
     *
     * @param replicaServerKey the key of the replica server
     * @return the list of replica command execution data
     */
    ReplicaCommandExecutionList
    getQueuedReplicaCommands(ReplicaServerKey replicaServerKey, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * Get all commands in the queue for a specific replica server.
     *
     * @param replicaServerKey the key of the replica server
     * @param executionKeysToAcknowledge the keys of the command executions to acknowledge
     * @return the list of replica command execution data
     */
    ReplicaCommandExecutionList getQueuedReplicaCommands(
            ReplicaServerKey replicaServerKey, ReplicaCommandExecutionKey[] executionKeysToAcknowledge,
            UserSessionKey... key) throws NoSuchObjectException;

    /**
     * This lists one replica server's command executions a page at a time, with offset and size
     * bounding the page and no further filter.
     */
    ReplicaCommandExecutionList getCommands(
            ReplicaServerKey replicaServerKey, int offset, int size, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * This is the filtered form of getCommands. Any combination of repository, status, command and
     * date range narrows the result, and offset and size page through it. The filter values must
     * match those given to getCommandsCount for the two results to agree.
     */
    ReplicaCommandExecutionList getCommands(
            ReplicaServerKey replicaServerKey, RepositoryKey repositoryKey, String status, String command,
            Date fromDate, Date toDate, int offset, int size, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * This method takes the same filter parameters as the filtered getCommands, without offset and
     * size, and returns a long. Pass identical filters to both calls so that the count matches the
     * rows that can be paged through.
     */
    long getCommandsCount(
            ReplicaServerKey replicaServerKey, RepositoryKey repositoryKey, String status, String command,
            Date fromDate, Date toDate, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * This pages through the command executions of a single repository on a single replica server.
     * It uses the same offset and size parameters as getCommands.
     */
    ReplicaCommandExecutionList getCommandsForReplicatedRepository(
            ReplicaServerKey replicaServerKey, RepositoryKey repositoryKey, int offset, int size,
            UserSessionKey... key) throws NoSuchObjectException;

    /**
     * Get all transmitted commands in the queue for a specific replica server (for use by remote replicas).
     *
     * @param replicaServerKey the replica server key
     * @return the list of replica command execution data
     */
    ReplicaCommandExecutionList
    getTransmittedReplicaCommands(ReplicaServerKey replicaServerKey, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * Get all acknowledged commands in the queue for a specific replica server (for use by remote replicas).
     *
     * @param replicaServerKey the replica server key
     * @return the list of replica command execution data
     */
    ReplicaCommandExecutionList
    getAckowledgedReplicaCommands(ReplicaServerKey replicaServerKey, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * Get all succeeded commands in the queue for a specific replica server.
     *
     * @param replicaServerKey the key of the replica server
     * @return the list of replica command execution data
     */
    ReplicaCommandExecutionList
    getSucceededReplicaCommands(ReplicaServerKey replicaServerKey, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * Get all failed commands in the queue for a specific replica server.
     *
     * @param replicaServerKey the key of the replica server
     * @return the list of replica command execution data
     */
    ReplicaCommandExecutionList
    getFailedReplicaCommands(ReplicaServerKey replicaServerKey, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * Acknowledge an execution of a replication command
     *
     * @param replicaServerKey the key of the replica server
     * @param replicaCommandExecutionKey the key of the replica command execution
     * @param success whether the execution was successful
     */
    void acknowledgeCommand(
            ReplicaServerKey replicaServerKey, ReplicaCommandExecutionKey replicaCommandExecutionKey,
            boolean success, UserSessionKey... key) throws NoSuchObjectException, IllegalCommandExecutionChangeException;

    /**
     * Purges all replica command executions, that have exceeded their maximum age in number of days and that have a
     * status different than "transmitted" and "received" (from the queue for all replica servers)
     *
     * @param maxAgeDays the maximum age in days
     */
    void purgeStaleReplicaCommands(int maxAgeDays, UserSessionKey... key);

    /**
     * Deletes the given replica command executions.
     *
     * @param rceKeys the list of RCE keys to be deleted
     */
    void deleteReplicaCommands(ReplicaCommandExecutionKey[] rceKeys, UserSessionKey... key);

    /**
     * Fill a collection of repository data objects with replication information.
     *
     * @param array a Collection of repository objects.
     * @return the repositories with their replicas
     */
    RepositoryWithReplicasDO getRepositoryReplicaMap(Collection array, UserSessionKey... key);

    /**
     * Get a list of all replicas of a repository.
     *
     * @param repositoryKey the key of the repository
     */
    RepositoryReplicaServerList listRepositoryReplicas(RepositoryKey repositoryKey, UserSessionKey... key);

    /**
     * newReplicasList is a raw Collection, so its element type is not fixed by this signature. The
     * caller and the implementation must agree on what the elements are, and a mismatch shows only
     * at run time.
     */
    void replicateRepository(RepositoryKey repositoryKey, Collection newReplicasList, UserSessionKey... key)
            throws NoSuchObjectException, CouldNotCreateReplicaCommandException;

    /**
     * selectedRepositories is a raw Collection, as in replicateRepository. The expected element
     * type is not checked at compile time.
     */
    void removeRepositoryFromReplicas(RepositoryKey repositoryKey, Collection selectedRepositories, UserSessionKey... key)
            throws NoSuchObjectException, CouldNotCreateReplicaCommandException;

    /**
     * Notify from a replica server that a replication for the given repository just started.
     *
     * @param repositoryKey the key of the repository
     * @return the replica command execution ID to be returned back to the replica server in
     * {@link #notifyReplicationCompleted} method.
     */
    String notifyReplicationStarted(
            ReplicaServerKey replicaServerKey, RepositoryKey repositoryKey, UserSessionKey... key)
            throws NoSuchObjectException, CouldNotCreateReplicaCommandException, IllegalCommandExecutionChangeException;

    /**
     * Notify from a replica server that a replication for the given repository just completed.
     *
     * @param replicaServerKey the key of the replica server
     * @param replicaCommandExecutionKey the replica command execution ID obtained from previous call for
     * <code>notifyReplicationStarted</code>
     * @param successfully <code>true</code> if the replication completed successfully and <code>false</code> in case of
     * an error
     */
    void notifyReplicationCompleted(
            ReplicaServerKey replicaServerKey, ReplicaCommandExecutionKey replicaCommandExecutionKey,
            boolean successfully, UserSessionKey... key) throws NoSuchObjectException, IllegalCommandExecutionChangeException;

    /**
     * Notify from a replica server that all its repositories were just reset.
     */
    void notifyReplicationReset(
            ReplicaServerKey replicaServerKey, UserSessionKey... key) throws NoSuchObjectException,
            IllegalCommandExecutionChangeException;

    /**
     * Create an authorized_keys file for a given user on a specific SCM system.
     *
     * @param username the username of the user
     * @param systemId the ID of the SCM system
     */
    void createAuthorizedKeysFile(String username, String systemId, UserSessionKey... key) throws InvalidUsernameException;

    /**
     * Get the contents of an authorized_keys file for a given user.
     *
     * @param username the username of the user
     */
    String getAuthorizedKeys(String username, UserSessionKey... key);

    /**
     * Get the link to the internal CTF SCM application scmViewer.jsp page to show the changes of a repository
     * directory. Optionally a specific revision can be selected.
     *
     * @param selectedFolderPath the path of the directory within the repository
     * @param repositoryDO the repository data
     * @return the link
     */
    String
    getInternalCodeBrowserChangesHref(FolderPath selectedFolderPath, RepositoryDO repositoryDO, UserSessionKey... key);

    /**
     * This is the commit counterpart of getInternalCodeBrowserChangesHref. It takes the CommitDO
     * whose changes the link should show, in addition to the folder path and repository.
     */
    String getInternalCodeBrowserCommitHref(
            FolderPath selectedFolderPath, CommitDO commitDO, RepositoryDO repositoryDO, UserSessionKey... key);

    /**
     * Get the link to the SCM system specific code browser to show the changes of a repository directory. Optionally a
     * specific revision can be selected. This method uses the SCM system's scmViewerUrl (javascript code) which will be
     * used to open a new browser window or page.
     *
     * @param repositoryFolderPath the folder path of the repository
     * @param repositoryName the name of the repository
     * @param commitRevision Is must be note that passing this value as null will cause some
     * replication scm viewers to raise issues.
     * @param replicatedRepo whether the repository is replicated
     * @return the link
     */
    String getScmViewerUrl(
            FolderPath repositoryFolderPath, String repositoryName, String commitRevision,
            boolean replicatedRepo, UserSessionKey... key);

    /**
     * Returns the UI URL of a specific SCM API
     *
     * @param systemFolderPath the system folder path of the specific SCM system
     * @return the link
     */
    String getScmApiUrl(FolderPath systemFolderPath, String parameter, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * Returns the UI URL of a specific SCM API
     *
     * @param externalSystemKey Key of system object
     * @return the link
     */
    String getScmApiUrl(ExternalSystemKey externalSystemKey, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * Get the link to the replica specific code browser to show the changes of a repository directory. Optionally a
     * specific revision can be selected. This method uses the SCM system's scmViewerUrl (javascript code) which will be
     * used to open a new browser window or page.
     *
     * @param repositoryFolderPath the folder path of the repository
     * @param repositoryName the name of the repository
     * @param commitRevision Is must be note that passing this value as null will cause some
     * replication scm viewers to raise issues.
     * @param replicaServerID the key of the replica server
     * @return the link
     */
    String getScmReplicaViewerUrl(
            FolderPath repositoryFolderPath, String repositoryName, String commitRevision,
            ReplicaServerKey replicaServerID, UserSessionKey... key);

    /**
     * Check whether the scmViewer of the specified repository should open in a new window and return the result.
     *
     * @param repositoryFolderPath the path to the repository
     * @return true if the scmViewer should open in a new window
     */
    Boolean scmViewerInNewWindow(
            FolderPath repositoryFolderPath, UserSessionKey... key);

    /**
     * Check whether the repository is managed by the TeamForge SCM application.
     *
     * @param repositoryFolderPath the path to the repository
     * @return true if this repository is managed by TeamForge
     */
    Boolean isManagedScmRepository(
            FolderPath repositoryFolderPath, UserSessionKey... key);

    /**
     * Synchronizes an external SCM system with te repositories stored in CTF.
     *
     * @param externalSystemKey external system key
     */
    void synchronizeExternalSystem(ExternalSystemKey externalSystemKey, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * Synchronizes a specific repository of an external SCM system with the repositories stored in CTF.
     *
     * @param externalSystemKey external system key
     * @param repositoryKey repository key
     */
    void synchronizeRepository(ExternalSystemKey externalSystemKey, RepositoryKey repositoryKey, UserSessionKey... key)
            throws NoSuchObjectException, ScmLimitationException;

    /**
     * Sets the properties of a repository.
     *
     * @param repositoryData the repository object
     */
    void setRepositoryData(
            RepositoryDO repositoryData, UserSessionKey... key) throws NoSuchObjectException,
            VersionMismatchException, ScmLimitationException;

    /**
     * Updates the repository properties.
     *
     * @param repositoryData the repository object
     */
    void updateRepositoryData(
            RepositoryDO repositoryData, UserSessionKey... key) throws NoSuchObjectException,
            VersionMismatchException, ScmLimitationException;

    /**
     * Returns the folder path of a managed repository.
     *
     * @param externalSystemKey systemKey
     * @param repositoryDirectory the repository directory
     * @return the folder path, or <code>null</code> if no managed repository was found
     */
    FolderPath getFolderPathFromRepositoryDirectory(
            ExternalSystemKey externalSystemKey, String repositoryDirectory, UserSessionKey... key)
            throws NoSuchRepositoryException;

    /**
     * Deletes a specific repository of an external SCM system.
     *
     * @param repositoryKey repository key
     */
    void deleteRepository(RepositoryKey repositoryKey, UserSessionKey... key) throws NoSuchObjectException, ScmLimitationException;

    /**
     * Add a repository-rolekey and rolePath cache key to the role management tables.
     *
     * @param rolekey the role key
     * @param rolePathCacheKey the role path cache key
     */
    void addRolePathCacheKey(RoleKey rolekey, String rolePathCacheKey, UserSessionKey... key);

    /**
     * Get repository-rolekey and rolePath cache keys pairs
     */
    Set getRolePathCacheKeys(RoleKey rolekey, UserSessionKey... key);

    /**
     * Returns an array of all allowed repository folder paths of a user in a given repository
     *
     * @param systemId the SCM system ID
     * @param repositoryName the name of a repository
     * @param username the username
     */
    String[] getRolePaths(String systemId, String repositoryName, String username, UserSessionKey... key)
            throws NoSuchObjectException, NoSuchRepositoryException, InvalidUsernameException;

    /**
     * Returns an array of RolePathListDO objects, each containing allowed repository folder paths of a user.
     */
    RolePathListDO[] getRolePathsList(
            String systemId, String repositoryName, String username, UserSessionKey... key) throws NoSuchObjectException,
            NoSuchRepositoryException, InvalidUsernameException;

    /**
     * Send a sync password email.
     *
     * @param externalSystemKey the key of the SCM system
     * @param resetPasswordToken the values the mail is sent for
     */
    void sendSyncPasswordMail(ExternalSystemKey externalSystemKey, String[] resetPasswordToken, UserSessionKey... key)
            throws InvalidUsernameException;

    /**
     * Handle a user event.
     */
    void handleUserEvent(
            UserEvent userEvent, ScmAccessChangeEventPass accessChangeEventPass, UserSessionKey... key) throws ScmLimitationException;

    /**
     * Handle a site-wide RoleMembershipEvent.
     */
    void handleSiteWideRoleMembershipEvent(
            RoleMembershipEvent roleMembershipEvent, UserSessionKey... key);

    /**
     * Handle role-related events, specifically deleting a role and updating role members.
     */
    void handleRoleRelatedEvent(Event event, UserSessionKey... key);

    /**
     * Handle a repository commit event. Creates a new commit.
     */
    void handleCommitEvent(CommitEvent commitEvent, UserSessionKey... key);

    /**
     * Handle a project-related CTF event.
     */
    void handleProjectEvent(
            ProjectEvent projectEvent, UserSessionKey... key) throws ScmLimitationException;

    /**
     * Handle a project membership event.
     */
    void handleProjectMembershipEvent(
            ProjectMembershipEvent projectMembershipEvent, ScmAccessChangeEventPass accessChangeEventPass,
            UserSessionKey... key) throws ScmLimitationException;

    /**
     * Handle a role update for a project-related SCM repository or repository folder.
     */
    void handleProjectRoleUpdate(
            ProjectPath projectPath, Operation operation, UserSessionKey... key) throws ScmLimitationException;

    /**
     * Handle a role update for a project-related SCM repository or repository folder. Only update a specific repository
     */
    void handleProjectRoleUpdateOnSingleRepo(
            ProjectPath projectPath, String useSingleRepoCacheKey, Operation operation,
            UserSessionKey... key) throws ScmLimitationException;

    /**
     * Handle a user password event.
     */
    void handleUserPasswordEvent(
            UserPasswordEvent userPasswordEvent, ScmAccessChangeEventPass accessChangeEventPass,
            UserSessionKey... key);

    /**
     * Handle a group membership event.
     */
    void handleGroupMembershipEvent(
            GroupMembershipEvent groupMembershipEvent, UserSessionKey... key) throws ScmLimitationException;

    /**
     * Handle a group event. Specifically group deletion.
     */
    void handleGroupEvent(
            GroupEvent groupEvent, UserSessionKey... key) throws ScmLimitationException;

    /**
     * Handle a replica event.
     */
    void handleReplicaEvent(
            ReplicaEvent replicaEvent, UserSessionKey... key) throws ScmLimitationException;

    /**
     * Handle a team event.
     */
    void handleTeamEvent(
            TeamEvent ev, UserSessionKey... key) throws ScmLimitationException;

    /**
     * Handle the update (edit or delete) of an External Integration.
     */
    void handleExternalIntegrationUpdateEvent(
            ExternalIntegrationUpdateEvent updateEvent, UserSessionKey... key)
            throws ScmLimitationException;

    /**
     * Get all AuthorizedKeys objects in the system
     */
    AuthorizedKeysList listAuthorizedKeys(
            UserSessionKey... key);

    /**
     * Move repository under a folder path different from the current folder path After move, caller has to do repo rico
     * update, which will update repo event and repo queue, which will update the repo watch dog
     *
     * @param repsitoryKey repository to move
     * @param targetPrjKey target project key
     */
    void moveRepository(RepositoryKey repsitoryKey, ProjectKey targetPrjKey, UserSessionKey... key) throws NoSuchObjectException,
            ObjectAlreadyExistsException, IllegalRepositoryMoveException;

    /**
     * Get the commit id of the specified repository.
     *
     * @param repositoryName repository name
     * @param systemId system id
     * @param revision revision of the repository
     * @return commit id
     * @throws NoSuchObjectException
     * @throws RBACPermissionDeniedException
     */
    String getCommitID(
            String repositoryName, String systemId, String revision, UserSessionKey... key)
            throws NoSuchObjectException, RBACPermissionDeniedException;

    /**
     * Get a list of site admin and repository admin roles of users.
     *
     * @return a list of site admin and repository admin roles of users
     * @throws NoSuchObjectException
     */
    UserDO[] getIntegrationScmAdmins(UserSessionKey... key) throws NoSuchObjectException;

    /**
     * The repository is passed as a RepositoryDO rather than a key. No checked exception is
     * declared, so a missing repository cannot be reported through one.
     */
    boolean checkTrunkExistsInRepository(
            RepositoryDO repoData, UserSessionKey... key);

    /**
     * The parameter named iPrjKeys holds ProjectPath values, not keys. It declares
     * SearchQuerySyntaxException like the other filtered listings.
     */
    RepositoryList listSearchableRepositories(
            ProjectPath[] iPrjKeys, UserSessionKey... key) throws RBACPermissionDeniedException, SearchQuerySyntaxException;

    /**
     * InvalidCommitMessageException is declared here as on createCommit, so a changed message can
     * be rejected on update too. VersionMismatchException is declared as on setRepositoryData.
     */
    void updateCommit(
            CommitDO commitData, UserSessionKey... key) throws NoSuchObjectException, InvalidCommitMessageException,
            VersionMismatchException;

    /**
     * The repository is given as an IFolder rather than a RepositoryKey. deleteRepoInCTF selects
     * whether the repository is also removed on the CTF side. No checked exception is declared.
     */
    void prepareForDeleteRepository(
            IFolder folder, boolean deleteRepoInCTF, UserSessionKey... key);

    /**
     * This declares only NoSuchObjectException, whereas deleteRepository also declares
     * ScmLimitationException. The two are not interchangeable for callers that handle that
     * exception.
     */
    void deleteRepositoryReal(RepositoryKey repositoryKey, UserSessionKey... key)
            throws NoSuchObjectException;

    /**
     * Unlike the other lookups in this interface, this method takes no session key, so callers
     * cannot pass one. It returns the persistence model Repository rather than a RepositoryDO. A
     * lookup that finds nothing is signalled only through the declared NoSuchObjectException.
     */
    public Repository findBySystemIdAndRepositoryPath(
            String systemId, String repositoryPath) throws NoSuchObjectException;

    /**
     * The parameter named serverData is a ReplicaServerKey, not a ReplicaServerDO.
     */
    public ReplicaRepositoryList listReplicaRepositories(
            ReplicaServerKey serverData, UserSessionKey... key) throws NoSuchObjectException;

    /**
     * This method declares no RBACPermissionDeniedException, unlike listRepositories(ProjectPath).
     * A denied read therefore cannot surface through that exception here, and the result is not
     * limited by the caller's access.
     */
    public RepositoryList listRepositoriesIgnorePermissionCheck(
            ProjectPath projectPath, UserSessionKey... key);
}
