// Stand-in for the backend's host side: ScmService, the repositories of projects on SCM systems, their
// commits, their replicas, and the users' SSH keys.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.apps.scm.CouldNotCreateReplicaCommandException;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.integration.ExternalSystemDO;
import com.jalvinex.sf.server.services.integration.ScmSystemDO;
import com.jalvinex.sf.server.services.scm.CommitDO;
import com.jalvinex.sf.server.services.scm.CommitList;
import com.jalvinex.sf.server.services.scm.CommitRow;
import com.jalvinex.sf.server.services.scm.IllegalRepositoryMoveException;
import com.jalvinex.sf.server.services.scm.NoSuchRepositoryException;
import com.jalvinex.sf.server.services.scm.ReplicaRepositoryList;
import com.jalvinex.sf.server.services.scm.ReplicaRepositoryRow;
import com.jalvinex.sf.server.services.scm.ReplicaServerDO;
import com.jalvinex.sf.server.services.scm.ReplicableScmExternalSystemList;
import com.jalvinex.sf.server.services.scm.ReplicableScmExternalSystemRow;
import com.jalvinex.sf.server.services.scm.RepositoryDO;
import com.jalvinex.sf.server.services.scm.RepositoryList;
import com.jalvinex.sf.server.services.scm.RepositoryParamDO;
import com.jalvinex.sf.server.services.scm.RepositoryReplicaServerList;
import com.jalvinex.sf.server.services.scm.RepositoryReplicaServerRow;
import com.jalvinex.sf.server.services.scm.RepositoryRow;
import com.jalvinex.sf.server.services.scm.RepositoryWithReplicasDO;
import com.jalvinex.sf.server.services.scm.ScmAdapterParamKeys;
import com.jalvinex.sf.server.services.scm.ScmExternalSystemList;
import com.jalvinex.sf.server.services.scm.ScmExternalSystemRow;
import com.jalvinex.sf.server.services.scm.replication.ReplicaStrategyFactory;
import com.jalvinex.sf.server.types.ExternalSystemKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ReplicaServerKey;
import com.jalvinex.sf.server.types.RepositoryKey;
import com.jalvinex.sf.server.types.RepositoryType;
import com.jalvinex.sf.server.types.ScmApplication;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A repository is a folder below its project, in the project's SCM folder, named as the last part
 * of its directory; its commits (as the SCM system reports them) are items below it. Replica
 * servers (as they register) are kept with no parent; the replicas of a repository are the set
 * "replicas:" + its id. A user's SSH keys are the one text of the set "authorizedKeys:" + name.
 */
public class ScmStandIn extends StandIn {

    /**
     * Creates the repository of the directory on the SCM system, unless the system requires
     * approval (then null). The arguments are named as ScmAppSoap passes them (the interface names
     * them repositoryName, repositoryType, description, notifyGalroTo, externalSystemKey,
     * precreationComment, createAsRequest, isPublic).
     */
    public RepositoryDO createRepository(ProjectPath projectPath, String repositoryDirectory, String title,
            String description, boolean idRequiredOnCommit, ExternalSystemKey systemKey, String comment,
            boolean hideMonitoringDetails, boolean isPublic, UserSessionKey[] keys) throws NoSuchObjectException,
            InvalidNameException, ObjectAlreadyExistsException {
        return createRepository(projectPath, repositoryDirectory, title, description, idRequiredOnCommit, systemKey,
                comment, hideMonitoringDetails, isPublic, new RepositoryParamDO[0], keys);
    }

    public RepositoryDO createRepository(ProjectPath projectPath, String repositoryDirectory, String title,
            String description, boolean idRequiredOnCommit, ExternalSystemKey systemKey, String comment,
            boolean hideMonitoringDetails, boolean isPublic, RepositoryParamDO[] params, UserSessionKey[] keys)
            throws NoSuchObjectException, InvalidNameException, ObjectAlreadyExistsException {
        ProjectDO project = project(projectPath);
        ScmSystemDO system = system(systemKey);
        if (repositoryDirectory == null || new File(repositoryDirectory).getName().length() == 0) {
            throw new InvalidNameException(repositoryDirectory);
        }
        if (findRepository(systemKey, repositoryDirectory) != null) {
            throw new ObjectAlreadyExistsException(repositoryDirectory);
        }
        if ("true".equalsIgnoreCase(system.getAdapterParams().get(ScmAdapterParamKeys.REPOSITORY_REQUIRE_APPROVAL))) {
            return null;
        }
        RepositoryDO repository = new RepositoryDO();
        repository.setType(RepositoryType.getType());
        repository.setTitle(title);
        repository.setDescription(description);
        repository.setIdRequiredOnCommit(idRequiredOnCommit);
        repository.setHideMonitoringDetails(hideMonitoringDetails);
        repository.setRepositoryPath(repositoryDirectory);
        repository.setSystemId(systemKey);
        repository.setSystemTitle(system.getTitle());
        repository.setScmAdapterName(system.getAdapterName());
        repository.setParams(params);
        place(repository, project);
        String id = STORE.newId(RepositoryType.getType());
        return Dos.create(repository, new RepositoryKey(id), project.getId().getGuid(), keys);
    }

    /** Changes what the user may edit: title, description, commit and monitoring settings. */
    public void setRepositoryData(RepositoryDO data, UserSessionKey[] keys) throws NoSuchObjectException,
            VersionMismatchException {
        RepositoryDO repository = getRepositoryData(new RepositoryKey(data.getId().getGuid()), keys);
        repository.checkVersionMismatch(data);
        repository.setTitle(data.getTitle());
        repository.setDescription(data.getDescription());
        repository.setIdRequiredOnCommit(data.getIdRequiredOnCommit());
        repository.setHideMonitoringDetails(data.getHideMonitoringDetails());
        Records.changed(repository, keys);
    }

    public void deleteRepository(RepositoryKey key, UserSessionKey[] keys) throws NoSuchObjectException {
        STORE.remove(getRepositoryData(key, keys).getId().getGuid());
    }

    /** Moves the repository, with its commits, to another project. */
    public void moveRepository(RepositoryKey key, ProjectKey targetKey, UserSessionKey[] keys)
            throws NoSuchObjectException, ObjectAlreadyExistsException,
            IllegalRepositoryMoveException {
        RepositoryDO repository = getRepositoryData(key, keys);
        ProjectDO target = STORE.get(targetKey.getGuid(), ProjectDO.class);
        if (target == null) {
            throw new NoSuchObjectException(targetKey.getGuid());
        }
        if (target.getId().equals(repository.getProjectId())) {
            throw new IllegalRepositoryMoveException(
                    repository.getTitle() + " is in " + target.getTitle());
        }
        place(repository, target);
        STORE.move(key.getGuid(), target.getId().getGuid());
        for (CommitDO commit : STORE.children(key.getGuid(), CommitDO.class)) {
            commit.setProjectId(repository.getProjectId());
            commit.setPath(new ItemPath(repository.getPath(), commit.getName()));
        }
        Records.changed(repository, keys);
    }

    public RepositoryDO getRepositoryData(RepositoryKey key, UserSessionKey[] keys) throws NoSuchObjectException {
        RepositoryDO repository = STORE.get(key.getGuid(), RepositoryDO.class);
        if (repository == null) {
            throw new NoSuchObjectException(key.getGuid());
        }
        return repository;
    }

    public RepositoryDO getRepositoryData(ExternalSystemKey systemKey, String repositoryDirectory,
            UserSessionKey[] keys) throws NoSuchRepositoryException {
        RepositoryDO repository = findRepository(systemKey, repositoryDirectory);
        if (repository == null) {
            throw new NoSuchRepositoryException(repositoryDirectory);
        }
        return repository;
    }

    public FolderPath getFolderPathFromRepositoryDirectory(ExternalSystemKey systemKey, String repositoryDirectory,
            UserSessionKey[] keys) throws NoSuchRepositoryException {
        return getRepositoryData(systemKey, repositoryDirectory, keys).getPath();
    }

    /** @return the project's repositories the user may view */
    public RepositoryList listRepositories(ProjectPath projectPath, UserSessionKey[] keys) {
        List<RepositoryDO> visible = new ArrayList<RepositoryDO>();
        try {
            for (RepositoryDO repository : STORE.children(project(projectPath).getId().getGuid(), RepositoryDO.class)) {
                if (ServiceUtil.getAccessControlService().hasPermission(projectPath, RepositoryType.CATEGORY_VIEW.VIEW,
                        repository.getPath(), keys)) {
                    visible.add(repository);
                }
            }
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
        return repositories(visible, null);
    }

    public RepositoryList listRepositories(ExternalSystemKey systemKey, UserSessionKey[] keys) {
        return repositories(STORE.children(null, RepositoryDO.class), systemKey);
    }

    /** Lists the commits of the repository of the path that pass the filter. */
    public CommitList listCommits(FolderPath repositoryPath, Filter filter, UserSessionKey[] keys) {
        CommitList list = new CommitList();
        for (CommitDO commit : STORE.children(repository(repositoryPath).getId().getGuid(), CommitDO.class)) {
            CommitRow row = Records.copy(commit, new CommitRow());
            row.setProjectPathString(commit.getPath().getProjectPathString());
            row.setProjectTitle(STORE.get(commit.getProjectId().getGuid(), ProjectDO.class).getTitle());
            row.setFolderPathString(commit.getPath().getFolderPath().getPathString());
            row.setDateCreated(commit.getCreatedDate());
            row.setDateLastModified(commit.getLastModifiedDate());
            if (Records.matches(filter, row)) {
                list.add(row);
            }
        }
        return list;
    }

    public CommitDO getCommitData(ItemPath commitPath, UserSessionKey[] keys) {
        for (CommitDO commit : STORE.children(null, CommitDO.class)) {
            if (commit.getPath().getPathString().equals(commitPath.getPathString())) {
                return commit;
            }
        }
        throw new SfSystemException("No commit " + commitPath.getPathString());
    }

    /** @return the id of the commit titled as the revision, in the repository of the directory on the system */
    public String getCommitID(String repositoryDirectory, String systemId, String revision, UserSessionKey[] keys)
            throws NoSuchObjectException {
        RepositoryDO repository = findRepository(new ExternalSystemKey(systemId), repositoryDirectory);
        for (CommitDO commit : STORE.children(repository == null ? "" : repository.getId().getGuid(), CommitDO.class)) {
            if (commit.getTitle().equals(revision)) {
                return commit.getId().getGuid();
            }
        }
        throw new NoSuchObjectException(repositoryDirectory + "@" + revision);
    }

    public ScmExternalSystemList getScmExternalSystemsList(UserSessionKey[] keys) {
        ScmExternalSystemList list = new ScmExternalSystemList();
        for (ScmSystemDO system : STORE.children(null, ScmSystemDO.class)) {
            list.add(systemRow(system, new ScmExternalSystemRow()));
        }
        return list;
    }

    public ReplicableScmExternalSystemList getReplicableScmExternalSystemsList(UserSessionKey[] keys) {
        return getReplicableScmExternalSystemsList(null, keys);
    }

    /** @return the SCM systems whose adapter can be replicated, of the adapters named (any if null) */
    public ReplicableScmExternalSystemList getReplicableScmExternalSystemsList(String[] adapterNames,
            UserSessionKey[] keys) {
        ReplicableScmExternalSystemList list = new ReplicableScmExternalSystemList();
        for (ScmSystemDO system : STORE.children(null, ScmSystemDO.class)) {
            try {
                ReplicaStrategyFactory.getInstance().get(system);
            } catch (NoSuchObjectException e) {
                continue;
            }
            if (adapterNames == null || Arrays.asList(adapterNames).contains(system.getAdapterName())) {
                ReplicableScmExternalSystemRow row = systemRow(system, new ReplicableScmExternalSystemRow());
                row.setScmUrl(system.getAdapterParams().get(ScmAdapterParamKeys.BASE_URL));
                row.setScmViewerUrl(system.getAdapterParams().get(ScmAdapterParamKeys.SCM_VIEWER_URL));
                list.add(row);
            }
        }
        return list;
    }

    public ReplicaServerDO getReplicaServer(ReplicaServerKey key, UserSessionKey[] keys) throws NoSuchObjectException {
        ReplicaServerDO replica = STORE.get(key.getGuid(), ReplicaServerDO.class);
        if (replica == null) {
            throw new NoSuchObjectException(key.getGuid());
        }
        return replica;
    }

    /** Changes what the replica's manager may set: its name, description, address and command settings. */
    public void setReplicaServerData(ReplicaServerDO data, UserSessionKey[] keys) throws NoSuchObjectException {
        ReplicaServerDO replica = getReplicaServer(data.getId(), keys);
        replica.setName(data.getName());
        replica.setDescription(data.getDescription());
        replica.setHostname(data.getHostname());
        replica.setSsl(data.getSsl());
        replica.setContextPath(data.getContextPath());
        replica.setViewerPath(data.getViewerPath());
        replica.setConsolePort(data.getConsolePort());
        replica.setPort(data.getPort());
        replica.setCommandPollPeriod(data.getCommandPollPeriod());
        replica.setCommandConcurrencyLong(data.getCommandConcurrencyLong());
        replica.setCommandConcurrencyShort(data.getCommandConcurrencyShort());
        replica.setLastModifiedBy(Dos.username(keys));
        replica.setLastModifiedDate(new Date());
    }

    /** @return the replicas of the system (only the approved ones if asked) */
    public Collection listReplicas(ExternalSystemKey systemKey, boolean onlyReadyServers, UserSessionKey[] keys) {
        List<ReplicaServerDO> replicas = new ArrayList<ReplicaServerDO>();
        for (ReplicaServerDO replica : STORE.children(null, ReplicaServerDO.class)) {
            if (systemKey.equals(replica.getMasterSystemId()) && (!onlyReadyServers || replica.getApproved())) {
                replicas.add(replica);
            }
        }
        return replicas;
    }

    /** Replicates the repository on the replicas, which must serve its system. */
    public void replicateRepository(RepositoryKey key, Collection replicaKeys, UserSessionKey[] keys)
            throws NoSuchObjectException, CouldNotCreateReplicaCommandException {
        RepositoryDO repository = getRepositoryData(key, keys);
        for (Object replicaKey : replicaKeys) {
            ReplicaServerDO replica = getReplicaServer((ReplicaServerKey) replicaKey, keys);
            if (!repository.getSystemId().equals(replica.getMasterSystemId())) {
                throw new CouldNotCreateReplicaCommandException(replica.getName() + " does not serve "
                        + repository.getSystemTitle());
            }
            STORE.set("replicas:" + key.getGuid()).add(replica.getId().getGuid());
        }
    }

    public void removeRepositoryFromReplicas(RepositoryKey key, Collection replicaKeys, UserSessionKey[] keys)
            throws NoSuchObjectException {
        getRepositoryData(key, keys);
        for (Object replicaKey : replicaKeys) {
            STORE.set("replicas:" + key.getGuid()).remove(getReplicaServer((ReplicaServerKey) replicaKey, keys)
                    .getId().getGuid());
        }
    }

    /** @return by each repository key given, the replicas of the repository */
    public RepositoryWithReplicasDO getRepositoryReplicaMap(Collection repositoryKeys, UserSessionKey[] keys) {
        Map<Object, RepositoryReplicaServerList> map = new HashMap<Object, RepositoryReplicaServerList>();
        for (Object key : repositoryKeys) {
            String adapterName = STORE.get(((ObjectKey) key).getGuid(), RepositoryDO.class).getScmAdapterName();
            RepositoryReplicaServerList list = new RepositoryReplicaServerList();
            for (String replicaId : replicaIds(((ObjectKey) key).getGuid())) {
                RepositoryReplicaServerRow row = Records.copy(STORE.get(replicaId, ReplicaServerDO.class),
                        new RepositoryReplicaServerRow());
                row.setAdapterName(adapterName);
                list.add(row);
            }
            map.put(key, list);
        }
        return new RepositoryWithReplicasDO(map);
    }

    /** @return the repositories the replica replicates */
    public ReplicaRepositoryList listReplicaRepositories(ReplicaServerKey replicaKey, UserSessionKey[] keys)
            throws NoSuchObjectException {
        getReplicaServer(replicaKey, keys);
        ReplicaRepositoryList list = new ReplicaRepositoryList();
        for (RepositoryDO repository : STORE.children(null, RepositoryDO.class)) {
            if (replicaIds(repository.getId().getGuid()).contains(replicaKey.getGuid())) {
                ReplicaRepositoryRow row = new ReplicaRepositoryRow();
                row.setReplicaId(replicaKey);
                row.setRepositoryId(repository.key());
                list.add(row);
            }
        }
        return list;
    }

    /** Keeps the text as the user's SSH keys. */
    public void createAuthorizedKeysFile(String username, String authorizedKeys, UserSessionKey[] keys)
            throws InvalidUsernameException {
        ServiceUtil.getUserService().getUserData(username, keys);
        Set<String> text = STORE.set("authorizedKeys:" + username);
        synchronized (STORE) {
            text.clear();
            text.add(authorizedKeys);
        }
    }

    /** @return the user's SSH keys, or null */
    public String getAuthorizedKeys(String username, UserSessionKey[] keys) {
        Set<String> text = STORE.set("authorizedKeys:" + username);
        synchronized (STORE) {
            return text.isEmpty() ? null : text.iterator().next();
        }
    }

    private static List<String> replicaIds(String repositoryId) {
        synchronized (STORE) {
            return new ArrayList<String>(STORE.set("replicas:" + repositoryId));
        }
    }

    private static ProjectDO project(ProjectPath path) throws NoSuchObjectException {
        return Stored.byPath(path, ProjectDO.class);
    }

    private static ScmSystemDO system(ExternalSystemKey key) throws NoSuchObjectException {
        ExternalSystemDO system = STORE.get(key.getGuid(), ExternalSystemDO.class);
        if (!(system instanceof ScmSystemDO)) {
            throw new NoSuchObjectException(key.getGuid());
        }
        return (ScmSystemDO) system;
    }

    private static RepositoryDO findRepository(ExternalSystemKey systemKey, String repositoryDirectory) {
        for (RepositoryDO repository : STORE.children(null, RepositoryDO.class)) {
            if (repository.getSystemId().equals(systemKey)
                    && repository.getRepositoryPath().equals(repositoryDirectory)) {
                return repository;
            }
        }
        return null;
    }

    private static RepositoryDO repository(FolderPath path) {
        for (RepositoryDO repository : STORE.children(null, RepositoryDO.class)) {
            if (repository.getPath().getPathString().equals(path.getPathString())) {
                return repository;
            }
        }
        throw new SfSystemException("No repository " + path.getPathString());
    }

    /**
     * Puts the repository in the project's SCM folder, under the last part of its directory.
     *
     * @throws ObjectAlreadyExistsException if another repository of the project has that name
     */
    private static void place(RepositoryDO repository, ProjectDO project) throws ObjectAlreadyExistsException {
        FolderPath path = new FolderPath(ScmApplication.getApplicationFolder(project.getPath()),
                new File(repository.getRepositoryPath()).getName());
        for (RepositoryDO other : STORE.children(project.getId().getGuid(), RepositoryDO.class)) {
            if (other.getPath().getPathString().equals(path.getPathString())) {
                throw new ObjectAlreadyExistsException(path.getPathString());
            }
        }
        repository.setPath(path);
        repository.setProjectId(new ProjectKey(project.getId().getGuid()));
    }

    /** @return rows of the repositories (of the system, if given) */
    private static RepositoryList repositories(List<RepositoryDO> repositories, ExternalSystemKey systemKey) {
        RepositoryList list = new RepositoryList();
        Date weekAgo = new Date(System.currentTimeMillis() - 7L * 24 * 60 * 60 * 1000);
        for (RepositoryDO repository : repositories) {
            if (systemKey == null || systemKey.equals(repository.getSystemId())) {
                RepositoryRow row = Records.copy(repository, new RepositoryRow());
                row.setPathString(repository.getPath().getFolderPathString());
                row.setProjectPathString(repository.getPath().getProjectPathString());
                row.setProjectTitle(STORE.get(repository.getProjectId().getGuid(), ProjectDO.class).getTitle());
                row.setDateCreated(repository.getCreatedDate());
                row.setDateLastModified(repository.getLastModifiedDate());
                row.setCreatedByUsername(repository.getCreatedBy());
                row.setLastModifiedByUsername(repository.getLastModifiedBy());
                for (CommitDO commit : STORE.children(repository.getId().getGuid(), CommitDO.class)) {
                    row.setCommitsThisWeek(row.getCommitsThisWeek() + (commit.getCreatedDate().after(weekAgo) ? 1 : 0));
                }
                list.add(row);
            }
        }
        return list;
    }

    private static <T extends ScmExternalSystemRow> T systemRow(ScmSystemDO system, T row) {
        Records.copy(system, row);
        row.setCreatedBy(system.getCreatedBy());
        row.setDateCreated(system.getCreatedDate());
        row.setLastModifiedBy(system.getLastModifiedBy());
        row.setDateLastModified(system.getLastModifiedDate());
        row.setRequiresApproval(Boolean.valueOf(
                system.getAdapterParams().get(ScmAdapterParamKeys.REPOSITORY_REQUIRE_APPROVAL)));
        return row;
    }
}
