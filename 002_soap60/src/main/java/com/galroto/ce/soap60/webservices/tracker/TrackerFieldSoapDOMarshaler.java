/*
 * Converts tracker field definitions between the SOAP form (TrackerFieldSoapDO) and the server's
 * FieldDO, in both directions. soapToRmi builds a FieldDO and hands it to the three-argument
 * protectedSoapToRmi, which reads folder path, folder id, member name and original option values
 * from an additionalInfo map. It copies the shared attributes, maps the field-type string through
 * a static table, then handles options, parent field or default users by type. rmiToSoap runs the
 * reverse through protectedRmiToSoap. Both directions use the instance's session key for user and
 * field-service lookups, and both end with the superclass copy.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.galroto.ce.soap60.webservices.cemain.TrackerFieldSoapDO;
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

public class TrackerFieldSoapDOMarshaler
    extends ObjectSoapDOMarshaler
{
    /**
     * Key in additionalInfo whose value is cast to FolderPath and set on the FieldDO as is.
     */
    public static final String FOLDER_PATH = "folderPath";

    /**
     * Key in additionalInfo whose value is a folder id string; it is wrapped in a TrackerKey
     * before being set.
     */
    public static final String FOLDER_ID = "folderId";

    /**
     * Key in additionalInfo whose String value becomes the FieldDO member name.
     */
    public static final String MEMBER_NAME = "memberName";

    /**
     * Key in additionalInfo whose value must be a FieldValueDO[] of the options already stored;
     * protectedSoapToRmi reads it to keep their visibility.
     */
    public static final String ORIGINAL_FIELD_VALUES = "fieldValues";

    /**
     * SOAP field-type string to FieldDisplayType, read at the display-type lookup in
     * protectedSoapToRmi. An unlisted string yields null, and a null display type falls through
     * every branch to the "Unknown field display type!" exception.
     */
    private static Map smSoapToRmiFieldTypeMap = new HashMap();

    static
    {
        smSoapToRmiFieldTypeMap.put("text", FieldDisplayType.TEXT);
        smSoapToRmiFieldTypeMap.put("single-select", FieldDisplayType.DROPDOWN);
        smSoapToRmiFieldTypeMap.put("multi-select",
                FieldDisplayType.MULTISELECT);
        smSoapToRmiFieldTypeMap.put("date", FieldDisplayType.DATE);
        smSoapToRmiFieldTypeMap.put("multi-select-user", FieldDisplayType.USER);
        smSoapToRmiFieldTypeMap.put("folder", FieldDisplayType.FOLDER);
    }

    /**
     * Reverse of smSoapToRmiFieldTypeMap, used by protectedRmiToSoap; both tables must be edited
     * together when a type is added.
     */
    private static Map smRmiToSoapFieldTypeMap;

    /**
     * Refers to the same HashMap instance as smRmiToSoapFieldTypeMap, so a change made through
     * either name is seen through both.
     */
    public static final Map RMI_TO_SOAP_FIELD_DISPLAY_TYPE;
    static
    {
        smRmiToSoapFieldTypeMap = new HashMap();
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.TEXT, "text");
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.DROPDOWN, "single-select");
        smRmiToSoapFieldTypeMap
                .put(FieldDisplayType.MULTISELECT, "multi-select");
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.DATE, "date");
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.USER,
                "multi-select-user");
        smRmiToSoapFieldTypeMap.put(FieldDisplayType.FOLDER, "folder");
        RMI_TO_SOAP_FIELD_DISPLAY_TYPE = smRmiToSoapFieldTypeMap;
    }

    /**
     * Session under which parent fields, field relationships and user names or ids are looked up;
     * fixed for the life of the instance.
     */
    private UserSessionKey mSessionKey;

    /**
     * Private; callers obtain instances through getInstance, one per session key.
     */
    private TrackerFieldSoapDOMarshaler(UserSessionKey sessionKey)
    {
        mSessionKey = sessionKey;
    }

    /**
     * @return a new marshaler bound to the given session.
     */
    public static SoapMarshaler getInstance(UserSessionKey sessionKey)
    {
        return new TrackerFieldSoapDOMarshaler(sessionKey);
    }

    /**
     * Reported as stateful because each instance carries its own session key.
     */
    public boolean isStateless()
    {
        return false;
    }

    /**
     * Convert a FieldSoapDO to a FieldDO.
     * 
     * @param soapObject
     *            A FieldSoapDO.
     * 
     * @return A FieldDO.
     * 
     */
    public Object soapToRmi(Object soapObject)
        throws SoapMarshalingException
    {

        TrackerFieldSoapDO soapDO = (TrackerFieldSoapDO) soapObject;
        FieldDO rmiDO = new FieldDO();

        // With an empty map the folder path and member name become null, the TrackerKey is built
        // from a null id, and every select option is treated as new and made visible.
        protectedSoapToRmi(soapDO, rmiDO, new HashMap());

        return rmiDO;

    }

    /**
     * Convert a FieldSoapDO to a FieldDO.
     * 
     * @param soapObject
     *            A FieldSoapDO.
     * 
     * @param additionalInfo
     *            Folder path, folder id, member name and original field values.
     */
    public Object soapToRmi(Object soapObject, Map additionalInfo) 
            throws SoapMarshalingException
    {

        TrackerFieldSoapDO soapDO = (TrackerFieldSoapDO) soapObject;
        FieldDO rmiDO = new FieldDO();

        protectedSoapToRmi(soapDO, rmiDO, additionalInfo);

        return rmiDO;
    }
    
    
    /**
     * Routes the two-argument form to the full version with an empty map, with the same effect as
     * the one-argument soapToRmi.
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException
    {
        protectedSoapToRmi(soapObject, rmiObject, new HashMap());
    }

    /**
     * Copy the values of a soap hierarchy DO into an existing rmi hierarchy DO.
     * 
     * @param soapObject
     *            The soap hierarchy DO.
     * @param rmiObject
     *            The rmi hierarchy DO.
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject, Map additionalInfo)
            throws SoapMarshalingException
    {
        TrackerFieldSoapDO soapDO = (TrackerFieldSoapDO) soapObject;
        FieldDO rmiDO = (FieldDO) rmiObject;

        // Grab the FolderPath and FolderKey (supplied w/ the additionalInfo Map)
        FolderPath folderPath = (FolderPath) additionalInfo.get(FOLDER_PATH);
        rmiDO.setFolderPath(folderPath);
        
        // FieldDO takes a FolderKey, so the raw id string is wrapped as a TrackerKey.
        FolderKey folderKey = new TrackerKey(
                (String) additionalInfo.get(FOLDER_ID));
        rmiDO.setFolderId(folderKey);
        
        // Grab the Member Name
        String memberName = (String) additionalInfo.get(MEMBER_NAME);
        rmiDO.setMemberName(memberName);

        rmiDO.setName(soapDO.getName());
        rmiDO.setValueType(soapDO.getValueType());
        // The SOAP value type "User" is stored as "SfUser" on the server side; protectedRmiToSoap
        // turns "SfUser" back into "User".
        if (rmiDO.getValueType().equals("User"))
        {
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
        // Cleared first; it is set again only for select fields whose SOAP object names a parent
        // field id.
        rmiDO.setParentField(null);

        // Text and select cases below are chosen on the raw SOAP string, while user, date and
        // folder are chosen on this mapped value.
        rmiDO.setFieldDisplayType((FieldDisplayType) smSoapToRmiFieldTypeMap
                .get(soapDO.getFieldType()));

        if ("text".equals(soapDO.getFieldType()))
        {
            rmiDO.setDefaultTextValue(soapDO.getDefaultTextValue());
        }
        else if ("single-select".equals(soapDO.getFieldType())
                || "multi-select".equals(soapDO.getFieldType()))
        {
            TrackerFieldValueSoapDO[] soapFieldValues = soapDO.getFieldValues();
            // A null options array counts as zero, and then no options are set on the FieldDO.
            int valueCount = soapFieldValues == null? 0 :
                                                      soapFieldValues.length;
            // Value strings of the incoming options, kept for the parent-child map check further
            // down.
            Set fieldValueSet = new HashSet();

            if (valueCount != 0)
            {
                FieldValueDO[] rmiFieldValues = new FieldValueDO[valueCount];
                Map valueMap = new HashMap();
                // get the delivered optionList
                FieldValueDO[] oldFieldValues = (FieldValueDO[])additionalInfo.get(ORIGINAL_FIELD_VALUES);
                if (oldFieldValues != null && oldFieldValues.length > 0)
                {
                    // index by id to match values from new option list
                    for (FieldValueDO fvDO : oldFieldValues)
                    {
                        valueMap.put(fvDO.getId().getGuid(), fvDO);
                    }
                }
                for (int i = 0; i < valueCount; i++)
                {
                    // Each option is converted on its own by the field value marshaler.
                    rmiFieldValues[i] = (FieldValueDO)
                        TrackerFieldValueSoapDOMarshaler.getInstance().soapToRmi(soapFieldValues[i]);

                    // For existing values, sync visible
                    if (rmiFieldValues[i].getId() != null
                            && valueMap.containsKey(rmiFieldValues[i].getId().getGuid()))
                    {
                        rmiFieldValues[i].setVisible(((FieldValueDO)valueMap.get(rmiFieldValues[i].getId().getGuid())).getVisible());
                    }
                    // default 'visible' for new ones
                    else
                    {
                        rmiFieldValues[i].setVisible(true);
                    }
                    // Option values with the same text collapse to one entry in the set.
                    fieldValueSet.add(rmiFieldValues[i].getValue());
                }

                rmiDO.setFieldValues(rmiFieldValues);
            }

            // Fill in the parent if one is provided.
            if (soapDO.getParentFieldId() != null)
            {
                try
                {
                    // The parent field is loaded through the field service under this marshaler's
                    // session.
                    FieldDO parentFieldDO = ServiceUtil.getFieldService()
                        .getFieldData(new FieldKey(soapDO.getParentFieldId()),
                            new UserSessionKey[] { mSessionKey });
                    rmiDO.setParentField(parentFieldDO);
                }
                catch (NoSuchObjectException e)
                {
                    // A missing parent surfaces as a SoapMarshalingException carrying the original
                    // exception.
                    throw new SoapMarshalingException("Failed to find given folderKey " + folderKey.getGuid(), e);
                }

                // If the parent field and child field value map are given,
                // values in it must match the current field values for the child field.
                if (soapDO.getParentChildFieldValueMap() != null)
                {
                    String[] mapChildValues = soapDO
                        .getParentChildFieldValueMap().getValues();
                    // The comparison is by set, so order and repeats do not count: options {A, B}
                    // match map values {B, A, A}, but {A} against {A, B} throws. With no options
                    // given, the map values must also be empty.
                    Set childValueSet = new HashSet(Arrays.asList(mapChildValues));

                    if (!childValueSet.equals(fieldValueSet))
                    {
                        throw new SoapMarshalingException(
                            "Values in ParentChildFieldValueMap must match given field values.");
                    }
                }
            }

        }
        else if (FieldDisplayType.USER.equals(rmiDO.getFieldDisplayType()))
        {
            try
            {
                // Default usernames are turned into user ids; a NoSuchObjectFault from the lookup
                // is rethrown as SoapMarshalingException with only its fault string.
                rmiDO.setDefaultUserKeys(TrackerSoapUtil.convUsernameToUserId(
                        mSessionKey, soapDO.getDefaultUsernames()));
            }
            catch (NoSuchObjectFault e)
            {
                throw new SoapMarshalingException(e.getFaultString());
            }
        }
        else if (FieldDisplayType.DATE.equals(rmiDO.getFieldDisplayType())) {}
        else if (FieldDisplayType.FOLDER.equals(rmiDO.getFieldDisplayType())) {}
        else
        {
            // Should never happen.
            throw new SoapMarshalingException("Unknown field display type!");
        }

        // The superclass copy runs last, after every field-specific check has passed.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    /**
     * Convert a FieldDO into a FieldSoapDO.
     * 
     * @param rmiObject
     *            The rmi object.
     * 
     * @return A equivalent SOAP object.
     */
    public Object rmiToSoap(Object rmiObject)
        throws SoapMarshalingException
    {
        TrackerFieldSoapDO soapDO = new TrackerFieldSoapDO();

        FieldDO rmiDO = (FieldDO) rmiObject;

        // The new SOAP object is filled in place by protectedRmiToSoap.
        protectedRmiToSoap(soapDO, rmiDO);

        return soapDO;
    }

    /**
     * Copy the values of an rmi hierarchy DO into an existing soap hierarchy
     * DO.
     * 
     * @param soapObject
     *            The soap hierarchy DO.
     * @param rmiObject
     *            The rmi hierarchy DO.
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
        throws SoapMarshalingException
    {
        TrackerFieldSoapDO soapDO = (TrackerFieldSoapDO) soapObject;
        FieldDO rmiDO = (FieldDO) rmiObject;

        soapDO.setName(rmiDO.getName());
        soapDO.setValueType(rmiDO.getValueType());
        // Reverses the "User" to "SfUser" mapping done in protectedSoapToRmi.
        if (soapDO.getValueType().equals("SfUser"))
        {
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

        // An unmapped display type gives a null field type here and then reaches the final else,
        // which throws.
        soapDO
                .setFieldType((String) smRmiToSoapFieldTypeMap.get(rmiDO
                        .getFieldDisplayType()));

        if (FieldDisplayType.TEXT.equals(rmiDO.getFieldDisplayType()))
        {
            String defaultValue = rmiDO.getDefaultTextValue();
            soapDO.setDefaultTextValue(defaultValue);
        }
        else if (FieldDisplayType.DROPDOWN.equals(rmiDO.getFieldDisplayType())
                || FieldDisplayType.MULTISELECT.equals(rmiDO
                        .getFieldDisplayType()))
        {
            FieldValueDO[] rmiFieldValues = rmiDO.getFieldValues();
            // A null or empty option array leaves the SOAP field values unset instead of an empty
            // array.
            int valueCount = rmiFieldValues == null? 0 : rmiFieldValues.length;

            if (valueCount != 0)
            {
                TrackerFieldValueSoapDO[] soapFieldValues = new TrackerFieldValueSoapDO[valueCount];

                for (int i = 0; i < valueCount; i++)
                {
                    FieldValueDO fieldValue = rmiFieldValues[i];
                    // Each option is converted separately, in the same order as the FieldDO array.
                    soapFieldValues[i] = (TrackerFieldValueSoapDO) TrackerFieldValueSoapDOMarshaler
                            .getInstance().rmiToSoap(fieldValue);
                }

                soapDO.setFieldValues(soapFieldValues);
            }
        }
        else if (FieldDisplayType.USER.equals(rmiDO.getFieldDisplayType()))
        {
            String[] usernames = null;

            try
            {
                // User ids are turned back into usernames; a NoSuchObjectFault becomes a
                // SoapMarshalingException with the fault string.
                usernames = TrackerSoapUtil.convUserIdToUserName(mSessionKey,
                        rmiDO.getDefaultUserKeys());
            }
            catch (NoSuchObjectFault objectFault)
            {
                throw new SoapMarshalingException(objectFault.getFaultString());
            }

            soapDO.setDefaultUsernames(usernames);
        }
        else if (FieldDisplayType.DATE.equals(rmiDO.getFieldDisplayType()))
        {
        }
        else if (FieldDisplayType.FOLDER.equals(rmiDO.getFieldDisplayType()))
        {
        }
        else
        {
            // Should never happen.
            throw new SoapMarshalingException("Unknown field display type!");
        }

        // Fill in the parent if one is provided.
        if (rmiDO.getParentField() != null)
        {
            // Only the parent's GUID is sent, not the whole parent FieldDO.
            soapDO.setParentFieldId(rmiDO.getParentField().key().getGuid());

            // Check for a provided child field value map.
            try
            {
                // All value relationships under the parent field are fetched and turned into
                // SoapNamedValues by the hierarchy helper marshaler.
                Collection fieldValueRelationshipDOs = ServiceUtil
                        .getFieldService().getAllFieldRelationshipsByParent(
                                rmiDO.getParentField().key(),
                                new UserSessionKey[] { mSessionKey });
                soapDO
                        .setParentChildFieldValueMap((SoapNamedValues) FieldValueHierarchyHelperMarshaler
                                .getInstance().rmiToSoap(
                                        fieldValueRelationshipDOs));
            }
            catch (NoSuchObjectException e)
            {
                throw new SoapMarshalingException(
                        "Failed to get relationships with parent.", e);
            }
        }
        else
        {
            // Both parent properties are set to null explicitly when the FieldDO has no parent, so
            // a reused SOAP object holds no stale parent data.
            soapDO.setParentFieldId(null);
            soapDO.setParentChildFieldValueMap(null);
        }

        // The superclass copy runs after the field-specific properties.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
