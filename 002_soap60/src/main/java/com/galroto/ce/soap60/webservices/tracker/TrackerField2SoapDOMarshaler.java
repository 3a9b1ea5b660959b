/*
 * Converts tracker field definitions in both directions between the SOAP object
 * TrackerField2SoapDO and the server-side FieldDO. Two static tables, filled in the static block,
 * map SOAP field type strings to FieldDisplayType values and back; the display type then decides
 * which type-specific properties are copied. For select fields, each value goes through
 * TrackerFieldValueSoapDOMarshaler, and the field service is called with the instance's session
 * key to load a parent field or its value relationships. Inbound conversion takes extra context
 * through a Map keyed by the public constants, and both directions end by calling the superclass's
 * protected conversion.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.field.FieldDisplayType;
import com.jalvinex.sf.server.services.field.FieldValueDO;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.TrackerKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TrackerField2SoapDOMarshaler extends ObjectSoapDOMarshaler {

    /**
     * Keys of the additionalInfo map read by protectedSoapToRmi; the folder path, folder ID and
     * member name are copied straight onto the FieldDO.
     */
    public static final String FOLDER_PATH = "folderPath";

    public static final String FOLDER_ID = "folderId";

    public static final String MEMBER_NAME = "memberName";

    /**
     * Under this key the caller may pass the field's existing FieldValueDO[], which is used only
     * to carry over each value's visibility flag.
     */
    public static final String ORIGINAL_FIELD_VALUES = "fieldValues";

    /**
     * SOAP type string to FieldDisplayType; a string not in the table makes get return null, which
     * protectedSoapToRmi later rejects as an unknown display type.
     */
    private static Map smSoapToRmiFieldTypeMap = new HashMap();

    private static Map smRmiToSoapFieldTypeMap;

    /**
     * Holds the same HashMap object as smRmiToSoapFieldTypeMap, so both names see the same
     * entries.
     */
    public static final Map RMI_TO_SOAP_FIELD_DISPLAY_TYPE;

    static {
        smSoapToRmiFieldTypeMap.put("text", FieldDisplayType.TEXT);
        smSoapToRmiFieldTypeMap.put("single-select", FieldDisplayType.DROPDOWN);
        smSoapToRmiFieldTypeMap.put("multi-select", FieldDisplayType.MULTISELECT);
        smSoapToRmiFieldTypeMap.put("date", FieldDisplayType.DATE);
        smSoapToRmiFieldTypeMap.put("multi-select-user", FieldDisplayType.USER);
        smSoapToRmiFieldTypeMap.put("folder", FieldDisplayType.FOLDER);

        smRmiToSoapFieldTypeMap = new HashMap();
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.TEXT, "text");
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.DROPDOWN, "single-select");
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.MULTISELECT, "multi-select");
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.DATE, "date");
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.USER, "multi-select-user");
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.FOLDER, "folder");

        RMI_TO_SOAP_FIELD_DISPLAY_TYPE = smRmiToSoapFieldTypeMap;
    }

    /**
     * Session used for the field service lookups and the user name and user ID conversions; it is
     * why each instance is tied to one session.
     */
    private UserSessionKey mSessionKey;

    private TrackerField2SoapDOMarshaler(UserSessionKey sessionKey) {
        mSessionKey = sessionKey;
    }

    /**
     * Each call builds a new marshaler bound to the given session rather than sharing one.
     */
    public static SoapMarshaler getInstance(UserSessionKey sessionKey) {
        return new TrackerField2SoapDOMarshaler(sessionKey);
    }

    /**
     * Passes an empty map, so folder path and member name come out null and the folder ID becomes
     * a TrackerKey built from null.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        TrackerField2SoapDO soapDO = (TrackerField2SoapDO)soapObject;
        FieldDO rmiDO = new FieldDO();
        protectedSoapToRmi(soapDO, rmiDO, new HashMap());
        return rmiDO;
    }

    /*
     * protectedSoapToRmi does not take additional parameters -- as a cheat,
     * we'll allow Map to be passed in, so we can get access to folder path,
     * member name and folder ID (and the existing field values, if there are
     * any).
     */
    public Object soapToRmi(Object soapObject, Map additionalInfo) throws SoapMarshalingException {
        TrackerField2SoapDO soapDO = (TrackerField2SoapDO)soapObject;
        FieldDO rmiDO = new FieldDO();
        protectedSoapToRmi(soapDO, rmiDO, additionalInfo);
        return rmiDO;
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        protectedSoapToRmi(soapObject, rmiObject, new HashMap());
    }

    /**
     * The value type must be non-null, because it is compared with equals before any type-specific
     * work.
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject, Map additionalInfo) throws SoapMarshalingException {
        TrackerField2SoapDO soapDO = (TrackerField2SoapDO)soapObject;
        FieldDO rmiDO = (FieldDO)rmiObject;

        // some special-purpose fields
        FolderPath folderPath = (FolderPath)additionalInfo.get(FOLDER_PATH);
        rmiDO.setFolderPath(folderPath);
        // A TrackerKey is always built here, even when no folder ID was supplied.
        FolderKey folderKey = new TrackerKey((String)additionalInfo.get(FOLDER_ID));
        rmiDO.setFolderId(folderKey);
        String memberName = (String)additionalInfo.get(MEMBER_NAME);
        rmiDO.setMemberName(memberName);

        // the main field DO fields that don't depend on field type
        rmiDO.setName(soapDO.getName());
        rmiDO.setValueType(soapDO.getValueType());
        // The SOAP name "User" is stored as "SfUser" on the server side; protectedRmiToSoap
        // applies the reverse rename.
        if (rmiDO.getValueType().equals("User")) {
            rmiDO.setValueType("SfUser");
        }
        rmiDO.setIsRequired(soapDO.getRequired());
        rmiDO.setIsDisabled(soapDO.getDisabled());
        rmiDO.setIsHiddenOnCreate(soapDO.getHiddenOnCreate());
        rmiDO.setDisplayLines(soapDO.getDisplayLines());
        rmiDO.setDisplaySize(soapDO.getDisplaySize());
        rmiDO.setUserFilter(soapDO.getUserFilter());
        rmiDO.setHelpText(soapDO.getHelpText());
        rmiDO.setPattern(soapDO.getPattern());
        // Cleared first so that only a select field with a parent field ID ends up with a parent.
        rmiDO.setParentField(null);

        // Text and select branches below test the SOAP string, while the user, date and folder
        // branches test this mapped value; an unmapped string leaves it null and reaches the final
        // exception.
        rmiDO.setFieldDisplayType((FieldDisplayType)smSoapToRmiFieldTypeMap.get(soapDO.getFieldType()));

        if (soapDO.getFieldRoleFilters() != null) {
            rmiDO.setFieldRoleFilters(Arrays.asList(soapDO.getFieldRoleFilters()));
        }

        if ("text".equals(soapDO.getFieldType())) {
            rmiDO.setDefaultTextValue(soapDO.getDefaultTextValue());
        } else if ("single-select".equals(soapDO.getFieldType()) || "multi-select".equals(soapDO.getFieldType())) {
            TrackerFieldValueSoapDO[] soapFieldValues = soapDO.getFieldValues();
            // Null safety
            int valueCount = (soapFieldValues == null) ? 0 : soapFieldValues.length;

            // Collects the distinct values of this field so they can be compared with the
            // parent-child value map further down.
            Set fieldValueSet = new HashSet();
            if (valueCount != 0) {
                FieldValueDO[] rmiFieldValues = new FieldValueDO[valueCount];
                Map valueMap = new HashMap();

                // Old values are indexed by GUID so each incoming value can find its earlier
                // counterpart.
                FieldValueDO[] oldFieldValues = (FieldValueDO[])additionalInfo.get(ORIGINAL_FIELD_VALUES);
                if (oldFieldValues != null && oldFieldValues.length > 0) {
                    for (int i=0; i<oldFieldValues.length; i++) {
                        FieldValueDO fvDO = oldFieldValues[i];
                        valueMap.put(fvDO.getId().getGuid(), fvDO);
                    }
                }

                for (int i = 0; i < valueCount; i++) {
                    rmiFieldValues[i] = (FieldValueDO)TrackerFieldValueSoapDOMarshaler.getInstance().soapToRmi(soapFieldValues[i]);
                    // For example, an incoming value whose ID GUID matches an old value that is
                    // not visible stays not visible, while a value with no ID or an unknown GUID
                    // is made visible.
                    if (rmiFieldValues[i].getId() != null && valueMap.containsKey(rmiFieldValues[i].getId().getGuid())) {
                        rmiFieldValues[i].setVisible(((FieldValueDO)valueMap.get(rmiFieldValues[i].getId().getGuid())).getVisible());
                    }
                    else {
                        rmiFieldValues[i].setVisible(true);
                    }
                    fieldValueSet.add(rmiFieldValues[i].getValue());
                }
                rmiDO.setFieldValues(rmiFieldValues);
            }
            // Parent handling runs whether or not any values were given; a missing parent is
            // reported with the folder key's GUID in the message.
            if (soapDO.getParentFieldId() != null) {
                FieldDO parentFieldDO;
                try {
                    parentFieldDO = ServiceUtil.getFieldService().getFieldData(new FieldKey(soapDO.getParentFieldId()),
                                                                               new UserSessionKey[]{mSessionKey});
                    rmiDO.setParentField(parentFieldDO);
                } catch (NoSuchObjectException e) {
                    throw new SoapMarshalingException("Failed to find given folderKey " + folderKey.getGuid(), e);
                }

                // Only checked when a map is supplied; comparing sets ignores order and
                // duplicates.
                if (soapDO.getParentChildFieldValueMap() != null) {
                    String[] mapChildValues = soapDO.getParentChildFieldValueMap().getValues(); // get rid of redundancy
                    Set childValueSet = new HashSet(Arrays.asList(mapChildValues));
                    // For example, map values A, B, B match field values B, A, but a field with no
                    // values gives an empty set, so any non-empty map fails.
                    if (!childValueSet.equals(fieldValueSet)) {
                        throw new SoapMarshalingException("Values in ParentChildFieldValueMap must match given field values.");
                    }
                }
            }
        } else if (FieldDisplayType.USER.equals(rmiDO.getFieldDisplayType())) {
            try {
                // Default user names are turned into user keys for the given session; a failed
                // lookup is rethrown with the fault's message.
                rmiDO.setDefaultUserKeys(TrackerSoapUtil.convUsernameToUserId(mSessionKey,
                        soapDO.getDefaultUsernames()));
            } catch (NoSuchObjectFault noSuchObjectFault) {
                throw new SoapMarshalingException(noSuchObjectFault.getFaultString());
            }

        } else if (FieldDisplayType.DATE.equals(rmiDO.getFieldDisplayType())
                || FieldDisplayType.FOLDER.equals(rmiDO.getFieldDisplayType())) {
            // no special action needed
        } else {
            throw new SoapMarshalingException("Unknown field display type!");
        }
        // The superclass conversion runs last, after all field-specific properties are set.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        TrackerField2SoapDO soapDO = new TrackerField2SoapDO();
        FieldDO rmiDO = (FieldDO)rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        TrackerField2SoapDO soapDO = (TrackerField2SoapDO)soapObject;
        FieldDO rmiDO = (FieldDO)rmiObject;

        // the main field DO fields that don't depend on field type
        soapDO.setName(rmiDO.getName());
        soapDO.setValueType(rmiDO.getValueType());
        // Reverses the rename made on the way in, so "SfUser" leaves as "User"; the value type
        // must again be non-null.
        if (soapDO.getValueType().equals("SfUser")) {
            soapDO.setValueType("User");
        }
        soapDO.setRequired(rmiDO.getIsRequired());
        soapDO.setDisabled(rmiDO.getIsDisabled());
        soapDO.setHiddenOnCreate(rmiDO.getIsHiddenOnCreate());
        soapDO.setDisplayLines(rmiDO.getDisplayLines());
        soapDO.setDisplaySize(rmiDO.getDisplaySize());
        soapDO.setUserFilter(rmiDO.getUserFilter());
        soapDO.setHelpText(rmiDO.getHelpText());
        soapDO.setPattern(rmiDO.getPattern());

        // A display type not in the table gives a null SOAP field type, and the else branch below
        // then throws.
        soapDO.setFieldType((String)smRmiToSoapFieldTypeMap.get(rmiDO.getFieldDisplayType()));
        
        // The role filter list is copied into a new String array sized to the list.
        if (rmiDO.getFieldRoleFilters() != null) {
            soapDO.setFieldRoleFilters(rmiDO.getFieldRoleFilters().toArray(
                    new String[rmiDO.getFieldRoleFilters().size()]));
        }

        if (FieldDisplayType.TEXT.equals(rmiDO.getFieldDisplayType())) {
            String defaultValue = rmiDO.getDefaultTextValue();
            soapDO.setDefaultTextValue(defaultValue);
        } else if (FieldDisplayType.DROPDOWN.equals(rmiDO.getFieldDisplayType())
                || FieldDisplayType.MULTISELECT.equals(rmiDO.getFieldDisplayType())) {
            // Field values
            FieldValueDO[] rmiFieldValues = rmiDO.getFieldValues();
            // Null safety
            int valueCount = (rmiFieldValues == null) ? 0 : rmiFieldValues.length;

            // With no values, the SOAP object's field values are left unset rather than set to an
            // empty array.
            if (valueCount != 0) {
                TrackerFieldValueSoapDO[] soapFieldValues = new TrackerFieldValueSoapDO[valueCount];
                for (int i = 0; i < valueCount; i++) {
                    FieldValueDO fieldValue = rmiFieldValues[i];
                    // Each value is converted separately, keeping the array order of the
                    // server-side values.
                    soapFieldValues[i] = (TrackerFieldValueSoapDO)TrackerFieldValueSoapDOMarshaler.getInstance().rmiToSoap(fieldValue);
                }
                soapDO.setFieldValues(soapFieldValues);

            }
        } else if (FieldDisplayType.USER.equals(rmiDO.getFieldDisplayType())) {
            String[] usernames;
            try {
                // User keys are turned back into user names; a failed lookup is rethrown with the
                // fault's message.
                usernames = TrackerSoapUtil.convUserIdToUserName(mSessionKey,
                    rmiDO.getDefaultUserKeys());
            } catch (NoSuchObjectFault noSuchObjectFault) {
                throw new SoapMarshalingException(noSuchObjectFault.getFaultString());
            }
            soapDO.setDefaultUsernames(usernames);
        } else if (FieldDisplayType.DATE.equals(rmiDO.getFieldDisplayType())
                || FieldDisplayType.FOLDER.equals(rmiDO.getFieldDisplayType())) {
            // no special action needed
        } else {
            throw new SoapMarshalingException("Unknown field display type!");
        }

        if (rmiDO.getParentField() != null) {
            // The parent's GUID is sent instead of the whole parent object.
            soapDO.setParentFieldId(rmiDO.getParentField().key().getGuid());
            try {
                // All value relationships of the parent field are loaded and turned into SOAP
                // named values by FieldValueHierarchyHelperMarshaler.
                Collection fieldValueRelationshipDOs = ServiceUtil.getFieldService()
                        .getAllFieldRelationshipsByParent(rmiDO.getParentField().key(), new UserSessionKey[]{mSessionKey});
                soapDO.setParentChildFieldValueMap((SoapNamedValues)FieldValueHierarchyHelperMarshaler.getInstance().rmiToSoap(fieldValueRelationshipDOs));
            } catch (NoSuchObjectException e) {
                throw new SoapMarshalingException("Failed to get relationships with parent.", e);
            }
        } else {
            // Both parent properties are set to null explicitly when there is no parent.
            soapDO.setParentFieldId(null);
            soapDO.setParentChildFieldValueMap(null);
        }

        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    /**
     * Returns false because each instance holds a user session key.
     */
    public boolean isStateless() {
        return false;
    }
}
