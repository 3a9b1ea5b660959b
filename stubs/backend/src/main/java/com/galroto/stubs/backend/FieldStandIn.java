// Stand-in for the backend's host side: FieldService, the fields of trackers and their workflow transitions.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.dataobject.field.TransitionData;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.field.FieldDisplayType;
import com.jalvinex.sf.server.services.field.FieldValueDO;
import com.jalvinex.sf.server.services.field.FieldValueRelationshipDO;
import com.jalvinex.sf.server.services.field.InvalidFieldValueException;
import com.jalvinex.sf.server.services.field.NoMoreFlexFieldsAvailableException;
import com.jalvinex.sf.server.services.field.TransitionConstants;
import com.jalvinex.sf.server.services.tracker.TrackerConstants;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.FieldType;
import com.jalvinex.sf.server.types.FieldValueKey;
import com.jalvinex.sf.server.types.FieldValueType;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.NamedValue;
import com.jalvinex.sf.server.types.RoleKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * A field is kept below its folder (a tracker, the planning folder); a dropdown's values are in
 * its DO. A workflow transition of a status field is a TransitionData kept below the field under
 * its own id: from a value id (or TransitionConstants.WILDCARD_VALUE_NEW, a new artifact) to a
 * value name, with the ids of the fields it requires and the roles (id, title) that may take it,
 * none meaning all.
 */
public class FieldStandIn extends StandIn {

    /** The member names of a folder's user-defined fields, by display type: a flex column each. */
    private static final String[][] MEMBERS = { { "DROPDOWN", "fv" }, { "TEXT", "text" }, { "DATE", "d" } };

    /**
     * Makes a field of the folder and its layout entry at the end; a user-defined one (member
     * name given as null here) gets the next free flex column of its type.
     */
    static FieldDO newField(FolderKey folderKey, String name, FieldDisplayType type, String valueType,
            boolean userDefined, String[] values, String[] defaults, UserSessionKey... keys)
            throws NoSuchObjectException, ObjectAlreadyExistsException, NoMoreFlexFieldsAvailableException {
        FolderDO folder = Dos.get(folderKey.getGuid(), FolderDO.class);
        if (named(folderKey.getGuid(), name) != null) {
            throw new ObjectAlreadyExistsException(name);
        }
        FieldDO field = new FieldDO();
        field.setFolderId(folderKey);
        field.setFolderPath(folder.getPath());
        field.setName(name);
        field.setFieldDisplayType(type);
        field.setValueType(valueType);
        field.setMemberName(userDefined ? member(folderKey.getGuid(), type) : null);
        List<String> defaultValues = defaults == null ? new ArrayList<String>() : Arrays.asList(defaults);
        if (values != null) {
            FieldValueDO[] fieldValues = new FieldValueDO[values.length];
            for (int i = 0; i < values.length; i++) {
                fieldValues[i] = value(values[i], null, i, defaultValues.contains(values[i]));
            }
            field.setFieldValues(fieldValues);
        } else if (FieldDisplayType.TEXT.equals(type) && !defaultValues.isEmpty()) {
            field.setDefaultTextValue(defaultValues.get(0));
        }
        Dos.create(field, new FieldKey(STORE.newId(FieldType.getType())), folderKey.getGuid(), keys);
        FolderLayoutStandIn.newLayout(folderKey, field.key(), name, name, "field");
        return field;
    }

    /** @return a new value of a dropdown field */
    static FieldValueDO value(String value, String valueClass, int displayOrder, boolean isDefault) {
        FieldValueDO fieldValue = new FieldValueDO();
        fieldValue.setId(new FieldValueKey(STORE.newId(FieldValueType.getType())));
        fieldValue.setValue(value);
        fieldValue.setValueClass(valueClass);
        fieldValue.setDisplayOrder(displayOrder);
        fieldValue.setIsDefault(isDefault);
        fieldValue.setVisible(true);
        return fieldValue;
    }

    /** @return new values (with ids of their own) like the values, or null for none */
    static FieldValueDO[] copies(FieldValueDO[] values) {
        if (values == null) {
            return null;
        }
        FieldValueDO[] copies = new FieldValueDO[values.length];
        for (int i = 0; i < values.length; i++) {
            copies[i] = value(values[i].getValue(), values[i].getValueClass(), i, values[i].getIsDefault());
        }
        return copies;
    }

    /** @return the stored field of the folder with the name, or null */
    static FieldDO named(String folderId, String name) {
        for (FieldDO field : STORE.children(folderId, FieldDO.class)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    /** @return the first flex column of the type that no field of the folder has */
    private static String member(String folderId, FieldDisplayType type) throws NoMoreFlexFieldsAvailableException {
        for (String[] member : MEMBERS) {
            if (member[0].equals(type.toString())) {
                for (int i = 0; i < TrackerConstants.FIELD_VALUE_NUM_MEMBERS; i++) {
                    boolean taken = false;
                    for (FieldDO field : STORE.children(folderId, FieldDO.class)) {
                        taken |= (member[1] + i).equals(field.getMemberName());
                    }
                    if (!taken) {
                        return member[1] + i;
                    }
                }
                throw new NoMoreFlexFieldsAvailableException(type.toString());
            }
        }
        return type.toString().toLowerCase();
    }

    /** @return the transitions of the status field */
    static List<TransitionData> transitions(String fieldId) {
        return STORE.children(fieldId, TransitionData.class);
    }

    public FieldDO getFieldData(FieldKey fieldKey, UserSessionKey... keys) throws NoSuchObjectException {
        return Dos.get(fieldKey.getGuid(), FieldDO.class);
    }

    /** @return the folder's field of the name, or null if it has none */
    public FieldDO getFieldData(FolderKey folderKey, String name, UserSessionKey... keys) throws NoSuchObjectException {
        CoreStandIn.object(folderKey.getGuid());
        FieldDO field = named(folderKey.getGuid(), name);
        return field == null ? null : Dos.copy(field);
    }

    public FieldDO[] getAllFields(FolderKey folderKey, UserSessionKey... keys) throws NoSuchObjectException {
        CoreStandIn.object(folderKey.getGuid());
        List<FieldDO> fields = new ArrayList<FieldDO>();
        for (FieldDO field : STORE.children(folderKey.getGuid(), FieldDO.class)) {
            fields.add(Dos.copy(field));
        }
        return fields.toArray(new FieldDO[fields.size()]);
    }

    /** The value pairs of the fields whose parent field it is, each kept below its child field. */
    public Collection getAllFieldRelationshipsByParent(FieldKey fieldKey, UserSessionKey... keys)
            throws NoSuchObjectException {
        Dos.get(fieldKey.getGuid(), FieldDO.class);
        List<FieldValueRelationshipDO> pairs = new ArrayList<FieldValueRelationshipDO>();
        for (FieldDO field : STORE.children(null, FieldDO.class)) {
            if (field.getParentField() != null && fieldKey.equals(field.getParentField().getId())) {
                pairs.addAll(STORE.children(field.getId().getGuid(), FieldValueRelationshipDO.class));
            }
        }
        return pairs;
    }

    public List<TransitionData> listTransitions(FieldKey fieldKey, UserSessionKey... keys) {
        return transitions(fieldKey.getGuid());
    }

    /**
     * @return the transitions from the value that the roles may take: those naming no role, and
     *         those naming one of the roles (isEditOnly changes nothing here)
     */
    public List<TransitionData> listAllowedTransitions(FieldKey fieldKey, FieldValueKey fromValueKey,
            RoleKey[] roleKeys, boolean isEditOnly, UserSessionKey... keys) throws NoSuchObjectException {
        Dos.get(fieldKey.getGuid(), FieldDO.class);
        List<TransitionData> allowed = new ArrayList<TransitionData>();
        for (TransitionData transition : transitions(fieldKey.getGuid())) {
            boolean byRole = transition.getRoles() == null || transition.getRoles().length == 0;
            for (int i = 0; transition.getRoles() != null && i < transition.getRoles().length; i++) {
                for (RoleKey roleKey : roleKeys) {
                    byRole |= roleKey.getGuid().equals(transition.getRoles()[i].getName());
                }
            }
            if (byRole && transition.getFromValue().equals(fromValueKey.getGuid())) {
                allowed.add(transition);
            }
        }
        return allowed;
    }

    /** @return (id, name) of the folder's fields a transition may require, the disabled ones left out if asked */
    public NamedValue[] listPossibleTransitionRequiredFields(FolderKey folderKey, boolean excludeDisabled,
            UserSessionKey... keys) throws NoSuchObjectException {
        List<NamedValue> fields = new ArrayList<NamedValue>();
        for (FieldDO field : getAllFields(folderKey)) {
            if (!excludeDisabled || !field.getIsDisabled()) {
                fields.add(new NamedValue(field.getId().getGuid(), field.getName()));
            }
        }
        return fields.toArray(new NamedValue[fields.size()]);
    }

    /**
     * Gives the destination's status field the source's transitions, in place of its own: values and
     * required fields are matched by name.
     */
    public void copyWorkflowTransitions(FolderKey srcKey, FolderKey dstKey, UserSessionKey... keys)
            throws NoSuchObjectException {
        FieldDO src = status(srcKey);
        FieldDO dst = status(dstKey);
        for (String id : STORE.childIds(dst.getId().getGuid())) {
            if (STORE.get(id, TransitionData.class) != null) {
                STORE.remove(id);
            }
        }
        for (TransitionData transition : transitions(src.getId().getGuid())) {
            TransitionData copy = new TransitionData();
            copy.setFromValue(valueId(dst, valueName(src, transition.getFromValue())));
            copy.setToValueName(transition.getToValueName());
            copy.setDisplayOrder(transition.getDisplayOrder());
            copy.setRoles(transition.getRoles());
            List<String> required = new ArrayList<String>();
            for (String fieldId : transition.getRequiredFields()) {
                required.add(named(dstKey.getGuid(), Dos.get(fieldId, FieldDO.class).getName()).getId().getGuid());
            }
            copy.setRequiredFields(required.toArray(new String[required.size()]));
            copy.setHiddenFields(new String[0]);
            STORE.put(STORE.newId("trans"), dst.getId().getGuid(), copy);
        }
    }

    private static FieldDO status(FolderKey folderKey) throws NoSuchObjectException {
        FieldDO status = named(folderKey.getGuid(), TrackerConstants.STATUS_FIELD_NAME);
        if (status == null) {
            throw new NoSuchObjectException(folderKey.getGuid());
        }
        return status;
    }

    /** @return the name of the field's value of the id (the new artifact wildcard stays) */
    private static String valueName(FieldDO field, String valueId) {
        for (FieldValueDO value : field.getFieldValues()) {
            if (value.getId().getGuid().equals(valueId)) {
                return value.getValue();
            }
        }
        return valueId;
    }

    /** @return the id of the field's value of the name (the new artifact wildcard stays) */
    private static String valueId(FieldDO field, String name) throws NoSuchObjectException {
        for (FieldValueDO value : field.getFieldValues()) {
            if (value.getValue().equals(name)) {
                return value.getId().getGuid();
            }
        }
        if (name.equals(TransitionConstants.WILDCARD_VALUE_NEW.getGuid())) {
            return name;
        }
        throw new NoSuchObjectException(name);
    }

    /** No field slot is left empty here, so these are all the fields. */
    public FieldDO[] getAllFieldsWithNulls(FolderKey folderKey, UserSessionKey... keys) throws NoSuchObjectException {
        return getAllFields(folderKey, keys);
    }

    public FieldValueKey getFieldValueKey(FolderKey folderKey, String fieldName, String value, UserSessionKey... keys)
            throws InvalidFieldValueException, NoSuchObjectException {
        FieldDO field = named(folderKey.getGuid(), fieldName);
        if (field == null) {
            throw new NoSuchObjectException(folderKey.getGuid() + ": " + fieldName);
        }
        for (FieldValueDO each : field.getFieldValues() == null ? new FieldValueDO[0] : field.getFieldValues()) {
            if (each.getValue().equals(value)) {
                return each.key();
            }
        }
        throw new InvalidFieldValueException(value + " is not a value of " + fieldName);
    }
}
