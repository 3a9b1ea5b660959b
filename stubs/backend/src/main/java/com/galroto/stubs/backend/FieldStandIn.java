// Stand-in for the backend's host side: FieldService, the fields of folders (document and tracker folders alike).
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.field.FieldValueDO;
import com.jalvinex.sf.server.services.field.FieldValueRelationshipDO;
import com.jalvinex.sf.server.services.field.InvalidFieldValueException;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.FieldValueKey;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Fields are kept below their folder, in the order made; the value pairs of a child field's
 * hierarchy below the child field.
 */
public class FieldStandIn extends StandIn {

    // docfrs

    public FieldDO getFieldData(FieldKey fieldId, UserSessionKey... sessionKeys) throws NoSuchObjectException {
        return Dos.get(fieldId.getGuid(), FieldDO.class);
    }

    public FieldDO[] getAllFields(FolderKey folderId, UserSessionKey... sessionKeys) throws NoSuchObjectException {
        Dos.get(folderId.getGuid(), FolderDO.class);
        List<FieldDO> fields = new ArrayList<FieldDO>();
        for (FieldDO field : STORE.children(folderId.getGuid(), FieldDO.class)) {
            fields.add(Dos.copy(field));
        }
        return fields.toArray(new FieldDO[fields.size()]);
    }

    /** No field slot is left empty here, so these are all the fields. */
    public FieldDO[] getAllFieldsWithNulls(FolderKey folderId, UserSessionKey... sessionKeys)
            throws NoSuchObjectException {
        return getAllFields(folderId, sessionKeys);
    }

    public FieldValueKey getFieldValueKey(FolderKey folderId, String fieldName, String value,
            UserSessionKey... sessionKeys) throws InvalidFieldValueException, NoSuchObjectException {
        for (FieldDO field : STORE.children(folderId.getGuid(), FieldDO.class)) {
            if (field.getName().equals(fieldName)) {
                for (FieldValueDO each : field.getFieldValues()) {
                    if (each.getValue().equals(value)) {
                        return each.key();
                    }
                }
                throw new InvalidFieldValueException(value + " is not a value of " + fieldName);
            }
        }
        throw new NoSuchObjectException(folderId.getGuid() + ": " + fieldName);
    }

    /** The value pairs of the fields whose parent field it is. */
    public Collection getAllFieldRelationshipsByParent(FieldKey parentFieldId, UserSessionKey... sessionKeys)
            throws NoSuchObjectException {
        Dos.get(parentFieldId.getGuid(), FieldDO.class);
        List<FieldValueRelationshipDO> pairs = new ArrayList<FieldValueRelationshipDO>();
        for (FieldDO field : STORE.children(null, FieldDO.class)) {
            if (field.getParentField() != null && parentFieldId.equals(field.getParentField().getId())) {
                pairs.addAll(STORE.children(field.getId().getGuid(), FieldValueRelationshipDO.class));
            }
        }
        return pairs;
    }
}
