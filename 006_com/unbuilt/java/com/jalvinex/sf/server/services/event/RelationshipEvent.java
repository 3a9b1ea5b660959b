/*
 * Sends relationship create, delete and update events through static helpers; each builds an event
 * under a fixed category and calls notifyEvent at once. Create and delete pass the same
 * relationship as both the original and the updated state. One delete overload also marks the
 * event as occurring during a project delete.
 */
package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.relationship.RelationshipDO;

/**
 * Notifies observers of an event related to a relationship
 * 
 * 
 */
public class RelationshipEvent extends ObjectEvent {

	private static final long serialVersionUID = -3614241316377034100L;

	/**
     * Event category for a relationship
     */
    public static final String RELATIONSHIP_CATEGORY = "object.Relationship";

    /**
     * Private, so events of this type come only from the static notify methods below.
     */
    private RelationshipEvent(String relationshipOperation,
            RelationshipDO originalRelationshipDO,
            RelationshipDO updateRelationshipDO) 
    {
        super(RELATIONSHIP_CATEGORY, relationshipOperation, originalRelationshipDO, updateRelationshipDO);
    }

    public static void notifyCreate(RelationshipDO relationshipDO) 
    {
        RelationshipEvent relationshipEvent = new RelationshipEvent(
                "create", relationshipDO, relationshipDO);
        relationshipEvent.notifyEvent();
    }

    /**
     * The project-delete-context flag must be set before notifyEvent, because notification happens
     * immediately; the one-argument overload never sets it.
     */
    public static void notifyDelete(RelationshipDO relationshipDO, boolean projectDeleteContext) 
    {
        RelationshipEvent relationshipEvent = new RelationshipEvent(
                "delete", relationshipDO, relationshipDO);
        relationshipEvent.setProjectDeleteContext(projectDeleteContext);
        relationshipEvent.notifyEvent();
    }
    
    public static void notifyDelete(RelationshipDO relationshipDO) 
    {
        RelationshipEvent relationshipEvent = new RelationshipEvent(
                "delete", relationshipDO, relationshipDO);
        relationshipEvent.notifyEvent();
    }

    /**
     * The operation string sent is "update", not "modify", matching the update operation used by
     * the other event classes.
     */
    public static void notifyModify(RelationshipDO originalDO,
            RelationshipDO modifiedDO) 
    {
        RelationshipEvent relationshipEvent = new RelationshipEvent(
                "update", originalDO, modifiedDO);
        relationshipEvent.notifyEvent();
    }
}
