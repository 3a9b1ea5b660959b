/*
 * Builds the checkout commands for one replica server of a repository. The caller sets the
 * inherited session, user and repository, plus withReplica, before calling build. build resolves
 * the SCM system and strategy through the base lookup, then fetches the replica by id. It hands
 * user, repository path, system and replica to the strategy's getCheckoutCommands.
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

public class ScmCheckoutCommandsForReplicaBuilder extends AbstractScmCommandsCheckoutBuilder<ScmCheckoutCommandsForReplicaBuilder, ScmCheckoutCommandsForReplicaBuilder.ReplicaCheckoutData> {
    private String replicaId;

    public CheckoutCommand.CheckoutCommandSpecification build() throws NoSuchObjectFault, SystemFault {
        ReplicaCheckoutData data = getCheckoutData();
        return data.strategy.getCheckoutCommands(user, repository.getRepositoryPath(), data.system, data.replica);
    }

    public ScmCheckoutCommandsForReplicaBuilder withReplica(String inputReplicaId) {
        replicaId = inputReplicaId;
        return this;
    }

    @Override
    protected ReplicaCheckoutData getCheckoutData() throws NoSuchObjectFault, SystemFault {
        // The base lookup runs before the replica id check. A missing or non-SCM system therefore
        // fails first, even when the replica id is also empty.
        BasicCheckoutData baicData = super.getCheckoutData();
        if (Strings.isNullOrEmpty(replicaId)) {
            throw new NoSuchObjectFault("Cannot find replica with empty id.");
        }

        ReplicaServerDO replica;
        try {
            // A replica id that matches no server is reported as NoSuchObjectFault, the same fault
            // used for an empty id above.
            replica = ServiceUtil.getScmService().getReplicaServer(new ReplicaServerKey(replicaId), sessionKey);
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
        return new ReplicaCheckoutData(baicData, replica);
    }

    /**
     * Inner non-static class, so each instance keeps a reference to its builder. It copies the
     * base system and strategy and adds the resolved replica.
     */
    protected class ReplicaCheckoutData extends BasicCheckoutData {
        public final ReplicaServerDO replica;

        protected ReplicaCheckoutData(BasicCheckoutData basicData, ReplicaServerDO inReplica) {
            super(basicData.system, basicData.strategy);
            replica = inReplica;
        }
    }
}
