/*
 * Produces checkout commands for a repository through one replica server: withReplica stores a
 * replica id, and build resolves the inherited checkout data, looks the replica up through the SCM
 * service under the builder's session key, and hands user, repository, system and replica to the
 * strategy. withReplica must be called with a non-empty id before build, or build fails with
 * NoSuchObjectFault.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.google.common.base.Strings;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.scm.CheckoutCommand;
import com.jalvinex.sf.server.services.scm.ReplicaServerDO;
import com.jalvinex.sf.server.types.ReplicaServerKey;
import com.jalvinex.sf.server.types.UserSessionKey;

public class ScmCheckoutCommandsForReplicaBuilder extends
        AbstractScmCommandsCheckoutBuilder<ScmCheckoutCommandsForReplicaBuilder, ScmCheckoutCommandsForReplicaBuilder.ReplicaCheckoutData> {

    private String replicaId;

    @Override
    public CheckoutCommand.CheckoutCommandSpecification build() throws NoSuchObjectFault, SystemFault {
        ReplicaCheckoutData data = getCheckoutData();
        return data.strategy.getCheckoutCommands(user, repository, data.system, data.replica);
    }

    public ScmCheckoutCommandsForReplicaBuilder withReplica(String inputReplicaId) {
        this.replicaId = inputReplicaId;
        return this;
    }

    @Override
    protected ReplicaCheckoutData getCheckoutData() throws NoSuchObjectFault, SystemFault {
        BasicCheckoutData baicData = super.getCheckoutData();
        // The id is checked only after the base data is resolved, so a base lookup failure is
        // reported first; null and empty both give NoSuchObjectFault.
        if (Strings.isNullOrEmpty(replicaId)) {
            throw new NoSuchObjectFault("Cannot find replica with empty id.");
        }
        ReplicaServerDO replica;
        try {
            replica = ServiceUtil.getScmService()
                    .getReplicaServer(new ReplicaServerKey(replicaId), new UserSessionKey[]{sessionKey});
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        return new ReplicaCheckoutData(baicData, replica);
    }

    /**
     * Carries the base system and strategy plus the resolved replica, which build reads directly.
     */
    protected class ReplicaCheckoutData extends BasicCheckoutData {
        private final ReplicaServerDO replica;

        protected ReplicaCheckoutData(BasicCheckoutData basicData, ReplicaServerDO inReplica) {
            super(basicData.system, basicData.strategy);
            this.replica = inReplica;
        }
    }

}
