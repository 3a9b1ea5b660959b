/*
 * Declares the service that reports changes to users, teams and replica servers as events; each
 * change method takes the object before and after, a type string and optional session keys, while
 * the license or site-admin method takes only session keys.
 */
package com.galroto.ctf.eventfacade.service;

import com.galroto.ctf.common.server.replica.domain.IReplicaServer;
import com.galroto.ctf.common.server.team.domain.Team;
import com.galroto.ctf.common.server.user.domain.User;
import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * Service for eventing event generator
 *
 */
public interface EventFacadeService {

    /**
     * Portable JNDI name that callers use to look up the implementation of this interface.
     */
    public final String GLOBAL_JNDI_NAME = "java:global/teamforge/events-impl/EventFacadeServiceImpl!com.galroto.ctf.eventfacade.service.EventFacadeService";

    public abstract void notifyUserEvent(final User oldUser, final User newUser, final String type, final UserSessionKey... sessionKeys);

    /**
     * Unlike the other notify methods, this one receives no before and after objects and no type
     * string.
     */
    public abstract void notifyWhenUserLicenseTypeOrSiteAdminPropertyValueChanges(final UserSessionKey... sessionKeys);

    public abstract void notifyTeamEvent(final Team oldTeam, final Team newTeam, final String type, final UserSessionKey... sessionKeys);

    public abstract void notifyReplicaEvent(final IReplicaServer oldReplica, final IReplicaServer newReplica, final String type, final UserSessionKey... sessionKeys);
}
