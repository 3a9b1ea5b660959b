/*
 * Sends create, delete and update events for a replica server. All three public notifiers go
 * through notifyReplicaEvent, which builds the event and notifies at once. Create and delete pass
 * the same replica as both the original and the updated state.
 */
package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.scm.ReplicaServerDO;

public class ReplicaEvent extends ObjectEvent 
{   
    /**
     * Event category for replica operations
     */
    public static final String REPLICA_CATEGORY = "object.replica";

    /**
     * Package-visible references to the same two objects handed to the superclass, typed as
     * ReplicaServerDO.
     */
    ReplicaServerDO mOriginalDO;
    ReplicaServerDO mUpdateDO;
    
    /**
     * Public, so callers can build a ReplicaEvent without sending it.
     */
    public ReplicaEvent(String eventOperation,
    		ReplicaServerDO originalDO,
    		ReplicaServerDO updatedDO) 
    {
        super(REPLICA_CATEGORY, eventOperation, originalDO, updatedDO);
        
        mOriginalDO = originalDO;
        mUpdateDO = updatedDO;
    }       
    
    public static void notifyCreate(ReplicaServerDO replicaDO) 
    {
    	notifyReplicaEvent("create", replicaDO, replicaDO);        
    }
    
    public static void notifyDelete(ReplicaServerDO replicaDO) 
    {        
    	notifyReplicaEvent("delete", replicaDO, replicaDO);        
    }
   
    
    public static void notifyUpdate(ReplicaServerDO originalDO,  ReplicaServerDO updatedDO) 
    {
    	notifyReplicaEvent("update", originalDO, updatedDO);
    }
        
    private static void notifyReplicaEvent(String userOperation, 
    		                    ReplicaServerDO originalDO, 
    		                    ReplicaServerDO updatedDO) 
    {
    	ReplicaEvent replicaEvent =
            new ReplicaEvent(userOperation, originalDO, updatedDO);
        replicaEvent.notifyEvent();
    }
}
