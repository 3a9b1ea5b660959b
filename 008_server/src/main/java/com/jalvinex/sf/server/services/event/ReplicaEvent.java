/*
 * Publishes create, delete and update events for replica servers under the object.replica
 * category, with notifyReplicaEvent building each event and calling notifyEvent.
 */
package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.services.scm.ReplicaServerDO;

/**
 * Event for Replicas.
 */
public class ReplicaEvent extends ObjectEvent
{


  public static final String REPLICA_CATEGORY = OBJECT_CATEGORY + ".replica";
  /**
   * Typed copies of the constructor arguments. Unlike getUpdateDO, mUpdateDO keeps a null update
   * as null.
   */
  ReplicaServerDO mOriginalDO;
  ReplicaServerDO mUpdateDO;

  public ReplicaEvent(String theEventOperation, ReplicaServerDO theOriginalDO,
                      ReplicaServerDO theUpdateDO)
  {
    // Each ReplicaServerDO must be an ObjectDO at runtime, or the cast throws ClassCastException.
    // The base class also rejects a null or light weight original.
    super(REPLICA_CATEGORY, theEventOperation, (ObjectDO) (Object) theOriginalDO,
        (ObjectDO) (Object) theUpdateDO);
    mOriginalDO = theOriginalDO;
    mUpdateDO = theUpdateDO;
  }

  public static void notifyCreate(ReplicaServerDO theReplicaServerDO)
  {
    // Create and delete pass one object as both original and update.
    notifyReplicaEvent(CREATE, theReplicaServerDO, theReplicaServerDO);
  }

  public static void notifyDelete(ReplicaServerDO theReplicaServerDO)
  {
    notifyReplicaEvent(DELETE, theReplicaServerDO, theReplicaServerDO);
  }

  public static void notifyUpdate(ReplicaServerDO theOriginalDO,
                                  ReplicaServerDO theUpdateDO)
  {
    notifyReplicaEvent(UPDATE, theOriginalDO, theUpdateDO);
  }

  private static void notifyReplicaEvent(String userOperation, ReplicaServerDO theOriginalDO,
                                         ReplicaServerDO theUpdateDO)
  {
    ReplicaEvent replicaEvent = new ReplicaEvent(userOperation, theOriginalDO, theUpdateDO);
    replicaEvent.notifyEvent();
  }
}
