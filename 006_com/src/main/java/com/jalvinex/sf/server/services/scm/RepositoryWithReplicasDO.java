/*
 * Keeps the repository-to-replica-list map in a final field. The raw Map is held as given, not
 * copied, and returned as is.
 */
package com.jalvinex.sf.server.services.scm;

import java.io.Serializable;
import java.util.Map;

/**
 * Repositories with their replicas: for each repository key, the list of the replica servers
 * (a RepositoryReplicaServerList) that hold a replica of it.
 */
public class RepositoryWithReplicasDO implements Serializable {

    private final Map mRepoReplicaMap;

    public RepositoryWithReplicasDO(Map repoReplicaMap) {
        mRepoReplicaMap = repoReplicaMap;
    }

    public Map getRepoReplicaMap() {
        return mRepoReplicaMap;
    }
}
