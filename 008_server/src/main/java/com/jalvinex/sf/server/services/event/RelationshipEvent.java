/*
 * Publishes create, delete and modify events for relationships under the object.Relationship
 * category. Each helper builds the event and calls notifyEvent. Create and delete use the same
 * relationship as both original and update object.
 */
package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.services.relationship.RelationshipDO;

public class RelationshipEvent extends ObjectEvent
{
    private static final long serialVersionUID = -3614241316377034100L;

    public static final String RELATIONSHIP_CATEGORY = OBJECT_CATEGORY
            + ".Relationship";

    private RelationshipEvent(String theRelationshipOperation,
                              RelationshipDO theOriginalRelationshipDO,
                              RelationshipDO theUpdateRelationshipDO)
    {
        // The cast through Object compiles whatever RelationshipDO's declared type is. At runtime
        // the instance must be an ObjectDO, or a ClassCastException is thrown.
        super(RELATIONSHIP_CATEGORY, theRelationshipOperation,
                (ObjectDO) (Object) theOriginalRelationshipDO,
                (ObjectDO) (Object) theUpdateRelationshipDO);
    }



    public static void notifyCreate(RelationshipDO theRelationshipDO)
    {
        RelationshipEvent relationshipEvent = new RelationshipEvent(CREATE,
                theRelationshipDO, theRelationshipDO);
        relationshipEvent.notifyEvent();
    }

    public static void notifyDelete(RelationshipDO theRelationshipDO, boolean projectDeleteContext)
    {
        RelationshipEvent relationshipEvent = new RelationshipEvent(DELETE,
                theRelationshipDO, theRelationshipDO);
        // The project delete flag is set before notifyEvent so that it travels with the published
        // event. The one-argument overload leaves the flag at its default.
        relationshipEvent.setProjectDeleteContext(projectDeleteContext);
        relationshipEvent.notifyEvent();
    }

    public static void notifyDelete(RelationshipDO theRelationshipDO)
    {
        RelationshipEvent relationshipEvent = new RelationshipEvent(DELETE,
                theRelationshipDO, theRelationshipDO);
        relationshipEvent.notifyEvent();
    }    


    /**
     * Modify passes two distinct objects, so the base class compares them for auditing.
     */
    public static void notifyModify(RelationshipDO theOriginalDO,
                                    RelationshipDO theModifiedDO)
    {
        RelationshipEvent relationshipEvent = new RelationshipEvent(UPDATE,
                theOriginalDO, theModifiedDO);
        relationshipEvent.notifyEvent();
    }
}
