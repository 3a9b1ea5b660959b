/*
 * Builds checkout command specifications for a repository through a fluent builder whose concrete
 * subclasses supply build(). Callers set the session, user and repository with the with* methods,
 * each of which returns the builder typed as the subclass T so the calls can be chained, and then
 * call build(). Subclasses call getCheckoutData() to look up the repository's external system
 * through the integration service, check that it is an SCM system, and pair it with the replica
 * strategy that the factory returns for that system. The three protected fields are the builder's
 * only state, and they must be set before getCheckoutData() runs.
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
 * {@code AbstractScmCommandsCheckoutBuilder} provides basic functionality for command
 * builder implementing versioning commands.
 *
 * @param <T> command builder implemented
 * @param <U> basic data required to build implemented command
 */
abstract class AbstractScmCommandsCheckoutBuilder<T extends AbstractScmCommandsCheckoutBuilder<T, U>, U extends AbstractScmCommandsCheckoutBuilder.BasicCheckoutData> {

    /**
     * Passed as the only element of the session array given to the integration service lookup.
     */
    protected UserSessionKey sessionKey;
    protected UserDO user;
    protected RepositoryDO repository;

    public abstract CheckoutCommand.CheckoutCommandSpecification build() throws NoSuchObjectFault, SystemFault;

    public T withSession(UserSessionKey inputSessionKey) {
        this.sessionKey = inputSessionKey;
        // This unchecked cast is correct only when a subclass passes itself as T, as the generic
        // bound expects.
        return (T) this;
    }

    public T withUser(UserDO inputUser) {
        this.user = inputUser;
        return (T) this;
    }

    public T withRepository(RepositoryDO repositoryData) {
        this.repository = repositoryData;
        return (T) this;
    }

    /**
     * Requires withRepository and withSession to have been called first; a null repository fails
     * with NullPointerException at getSystemId(). The object built here is a plain
     * BasicCheckoutData that is cast to U.
     */
    protected U getCheckoutData() throws NoSuchObjectFault, SystemFault {
        try {
            ExternalSystemDO system = ServiceUtil.getIntegrationService().getExternalSystemData(repository.getSystemId(), new UserSessionKey[]{sessionKey});
            // The instanceof test is also false for a null result, so a missing system becomes a
            // SystemFault instead of a NullPointerException at the cast.
            if (!(system instanceof ScmSystemDO)) {
                throw new SystemFault("External system is not an SCM system!");
            }
            ScmSystemDO scmSystem = (ScmSystemDO) system;
            return (U) new BasicCheckoutData(scmSystem, ReplicaStrategyFactory.getInstance().get(scmSystem));
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * {@code BasicCheckoutData} provides basic data properties required
     * to build checkout commands by every command builder
     */
    protected static class BasicCheckoutData {

        /**
         * Both fields are final and set once by the constructor, so each instance is fixed after
         * it is built.
         */
        public final ScmSystemDO system;
        public final ReplicaStrategy strategy;

        protected BasicCheckoutData(ScmSystemDO inSystem, ReplicaStrategy inStrategy) {
            this.system = inSystem;
            this.strategy = inStrategy;
        }
    }
}
