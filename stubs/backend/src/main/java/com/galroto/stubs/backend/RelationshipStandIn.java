// Stand-in for the backend's host side: RelationshipService, the associations between objects.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.jalvinex.sf.server.services.relationship.GenericRelationshipList;
import com.jalvinex.sf.server.services.relationship.GenericRelationshipRow;
import com.jalvinex.sf.server.services.relationship.NoSuchRelationshipException;
import com.jalvinex.sf.server.services.relationship.Relatable;
import com.jalvinex.sf.server.services.relationship.RelationshipDO;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.RelationshipKey;
import com.jalvinex.sf.server.types.RelationshipType;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Date;

/**
 * An association is a GenericRelationshipRow in the store, under its id and below its origin; it
 * is handed out as a RelationshipDO.
 */
public class RelationshipStandIn extends StandIn {

    public RelationshipDO createGenericRelationship(Relatable source, Relatable target, String comment,
            UserSessionKey... sessionKeys) {
        return relationship(row((ObjectKey) source, (ObjectKey) target, comment, sessionKeys));
    }

    /**
     * Read as the SOAP layer passes it: origin, its title, target, target title, description, the
     * integrated application's id.
     */
    public RelationshipDO createIntegratedAppRelationshipWithTitles(Relatable source, String originTitle,
            ObjectKey target, String targetTitle, String description, String integratedAppId,
            UserSessionKey... sessionKeys) {
        GenericRelationshipRow row = row((ObjectKey) source, target, description, sessionKeys);
        row.setOriginTitle(originTitle);
        row.setTargetTitle(targetTitle);
        row.setTargetTypeId(integratedAppId);
        return relationship(row);
    }

    /** Sets the title of the integrated application object in its associations. */
    public void updateObjectTitleForIARelationship(ObjectKey objectId, String title, UserSessionKey... sessionKeys) {
        for (GenericRelationshipRow row : STORE.children(null, GenericRelationshipRow.class)) {
            if (row.getTargetId().equals(objectId)) {
                row.setTargetTitle(title);
            }
        }
    }

    public void deleteGenericRelationship(Relatable source, Relatable target, UserSessionKey... sessionKeys)
            throws NoSuchRelationshipException {
        for (GenericRelationshipRow row : STORE.children(((ObjectKey) source).getGuid(), GenericRelationshipRow.class)) {
            if (row.getTargetId().equals(target)) {
                STORE.remove(row.getId().getGuid());
                return;
            }
        }
        throw new NoSuchRelationshipException(null);
    }

    /** @return the associations of which the object is origin or target */
    public GenericRelationshipList listGenericRelationships(Relatable relatable, UserSessionKey... sessionKeys) {
        GenericRelationshipList list = new GenericRelationshipList();
        for (GenericRelationshipRow row : STORE.children(null, GenericRelationshipRow.class)) {
            if (row.getOriginId().equals(relatable) || row.getTargetId().equals(relatable)) {
                list.add(row);
            }
        }
        return list;
    }

    private static RelationshipDO relationship(GenericRelationshipRow row) {
        RelationshipDO relationship = new RelationshipDO();
        relationship.setId(row.getId());
        relationship.setOriginKey(row.getOriginId());
        relationship.setTargetKey(row.getTargetId());
        relationship.setForwardDescription(row.getForwardDescription());
        relationship.setCreatedBy(row.getCreatedBy());
        relationship.setCreatedDate(row.getDateCreated());
        relationship.setVersion(1);
        return relationship;
    }

    private static GenericRelationshipRow row(ObjectKey origin, ObjectKey target, String description,
            UserSessionKey... sessionKeys) {
        GenericRelationshipRow row = new GenericRelationshipRow();
        row.setId(new RelationshipKey(STORE.newId(RelationshipType.getType())));
        row.setOriginId(origin);
        row.setTargetId(target);
        row.setForwardDescription(description);
        row.setCreatedBy(Dos.username(sessionKeys));
        UserDO user = Users.find(Dos.username(sessionKeys), false);
        row.setCreatorFullName(user == null ? null : user.getFullName());
        row.setDateCreated(new Date());
        row.setDateLastModified(row.getDateCreated());
        return STORE.put(row.getId().getGuid(), origin.getGuid(), row);
    }
}
