/*
 * Maps SCM adapter names to ReplicaStrategy objects through one shared instance. Its map is filled
 * in the private constructor and never changed afterwards, so concurrent lookups need no locking.
 * Both get methods end in the same name lookup.
 */
package com.jalvinex.sf.server.services.scm.replication;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.server.services.integration.ScmSystemDO;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives the replica strategy of an SCM adapter, found by the adapter's name (in any case).
 */
public class ReplicaStrategyFactory {

    private static final ReplicaStrategyFactory smInstance = new ReplicaStrategyFactory();

    private final Map<String, ReplicaStrategy> mStrategies = new HashMap<String, ReplicaStrategy>();

    private ReplicaStrategyFactory() {
        mStrategies.put("SUBVERSION", new ReplicaStrategy("svn checkout"));
        mStrategies.put("GIT", new ReplicaStrategy("git clone"));
    }

    public static ReplicaStrategyFactory getInstance() {
        return smInstance;
    }

    /**
     * @throws NoSuchObjectException if the adapter has no replica strategy
     */
    public ReplicaStrategy get(String adapterName) throws NoSuchObjectException {
        // Upper-casing makes "git" and "Git" find the GIT entry. A null name skips the lookup and,
        // like an unknown name, throws NoSuchObjectException carrying that name.
        ReplicaStrategy strategy = adapterName == null ? null : mStrategies.get(adapterName.toUpperCase());
        if (strategy == null) {
            throw new NoSuchObjectException(adapterName);
        }
        return strategy;
    }

    /**
     * @throws NoSuchObjectException if the system's adapter has no replica strategy
     */
    public ReplicaStrategy get(ScmSystemDO system) throws NoSuchObjectException {
        return get(system.getAdapterName());
    }
}
