/*
 * Holds the shared state and lookup for fluent builders that produce an SCM checkout command
 * specification. Callers set the session, user and repository through the with-methods, then call
 * build, which each subclass implements. Each with-method returns the concrete builder type T, so
 * calls chain without casts. getCheckoutData resolves the repository's external system through the
 * integration service, requires it to be an SCM system, and pairs it with a replica strategy from
 * the factory. Subclasses extend U to carry extra resolved data.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.integration.ExternalSystemDO;
import com.jalvinex.sf.server.services.integration.ScmSystemDO;
import com.jalvinex.sf.server.services.scm.CheckoutCommand;
import com.jalvinex.sf.server.services.scm.RepositoryDO;
import com.jalvinex.sf.server.services.scm.replication.ReplicaStrategy;
import com.jalvinex.sf.server.services.scm.replication.ReplicaStrategyFactory;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * T is the concrete builder itself, which lets the with-methods return it; U is the checkout data
 * type that getCheckoutData yields.
 */
abstract class AbstractScmCommandsCheckoutBuilder<T extends AbstractScmCommandsCheckoutBuilder<T,U>, U extends AbstractScmCommandsCheckoutBuilder.BasicCheckoutData> {
    protected UserSessionKey sessionKey;
    protected UserDO user;
    protected RepositoryDO repository;

    public abstract CheckoutCommand.CheckoutCommandSpecification build() throws NoSuchObjectFault, SystemFault;

    public T withSession(UserSessionKey inputSessionKey) {
        sessionKey = inputSessionKey;
        return (T) this;
    }

    public T withUser(UserDO inputUser) {
        user = inputUser;
        return (T) this;
    }

    public T withRepository(RepositoryDO repositoryData) {
        repository = repositoryData;
        return (T) this;
    }

    /**
     * Needs repository and sessionKey set first; with a null repository the call fails at
     * getSystemId. A missing system surfaces as NoSuchObjectFault and a non-SCM system as
     * SystemFault.
     */
    protected U getCheckoutData() throws NoSuchObjectFault, SystemFault {
        try {
            ExternalSystemDO system =
                    ServiceUtil.getIntegrationService().getExternalSystemData(repository.getSystemId(), sessionKey);
            if (!(system instanceof ScmSystemDO)) {
                throw new SystemFault("External system is not an SCM system!");
            }
            ScmSystemDO scmSystem = (ScmSystemDO) system;
            // The cast to U is unchecked. Subclasses whose U adds fields override getCheckoutData
            // and wrap this base result, as the replica builder does.
            return (U) new BasicCheckoutData(scmSystem,
                    ReplicaStrategyFactory.getInstance().get(scmSystem));
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    protected static class BasicCheckoutData {
        public final ScmSystemDO system;
        public final ReplicaStrategy strategy;

        protected BasicCheckoutData(ScmSystemDO inSystem, ReplicaStrategy inStrategy) {
            system = inSystem;
            strategy = inStrategy;
        }
    }
}
