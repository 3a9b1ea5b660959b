package com.galroto.ctf.common.services.event;

import com.galroto.ctf.common.server.replica.domain.IReplicaServer;
import com.galroto.ctf.common.server.team.domain.Team;
import com.galroto.ctf.common.server.user.domain.User;

/**
 * Event notifications for users, teams and replica servers. Each method receives the entity and,
 * where applicable, its state before the change.
 */
public interface EventService {
  
  /**
   * Notifies an event performed on a user.
   * 
   * @param entityObject
   *          - Entity on which the action is performed
   * @param oldEntityObject
   *          The entity object prior to modification if applicable
   * @param eventType - ADD, UPDATE, REMOVE, LOGIN, etc
   * 
   */
  void notifyUserEvent(User entityObject, User oldEntityObject, String eventType);
  
  /**
   * Unlike the other notify methods, this one takes no event type.
   */
  void notifyWhenUserLicenseTypeOrSiteAdminPropertyValueChanges(User entityObject, User oldEntityObject);
  
  
  void notifyTeamEvent(Team entityObject, Team oldEntityObject, String eventType);
  
  void notifyReplicaEvent(IReplicaServer entityObject, IReplicaServer oldEntityObject, String eventType);
  
}
