/*
 * Converts a document-folder custom field between FieldDO and DocumentFolderFieldSoapDO. Each
 * getInstance call builds a new marshaler that keeps the caller's session key. The key is used to
 * look up a parent field on the way in and the parent's value relationships on the way out.
 * Display types go through TrackerFieldSoapDOMarshaler's table in both directions, and field
 * values go one by one through TrackerFieldValueSoapDOMarshaler. Folder path, folder id and member
 * name are not in the bean and must arrive through the additionalInfo map.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.galroto.ce.soap60.webservices.tracker.FieldValueHierarchyHelperMarshaler;
import com.galroto.ce.soap60.webservices.tracker.TrackerFieldSoapDOMarshaler;
import com.galroto.ce.soap60.webservices.tracker.TrackerFieldValueSoapDO;
import com.galroto.ce.soap60.webservices.tracker.TrackerFieldValueSoapDOMarshaler;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.field.FieldDisplayType;
import com.jalvinex.sf.server.services.field.FieldValueDO;
import com.jalvinex.sf.server.types.DocumentFolderKey;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Marshals a custom field of the document folders ({@link FieldDO}) to
 * {@link DocumentFolderFieldSoapDO} and back. Field types are named as for tracker fields.
 */
public class DocumentFolderFieldSoapDOMarshaler extends ObjectSoapDOMarshaler {

    /**
     * Session under which the field service lookups run.
     */
    private UserSessionKey mSessionKey;

    private DocumentFolderFieldSoapDOMarshaler(UserSessionKey sessionKey) {
        mSessionKey = sessionKey;
    }

    public static SoapMarshaler getInstance(UserSessionKey sessionKey) {
        return new DocumentFolderFieldSoapDOMarshaler(sessionKey);
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // With an empty map, the folder path and member name stay null and the folder key is built
        // from a null id.
        return soapToRmi(soapObject, new HashMap());
    }

    /**
     * additionalInfo holds the field's "folderPath" (FolderPath), "folderId" and "memberName"
     * (Strings), which the SOAP object does not carry.
     */
    public Object soapToRmi(Object soapObject, Map additionalInfo) throws SoapMarshalingException {
        DocumentFolderFieldSoapDO soapDO = (DocumentFolderFieldSoapDO) soapObject;
        FieldDO rmiDO = new FieldDO();
        rmiDO.setFolderPath((FolderPath) additionalInfo.get("folderPath"));
        rmiDO.setFolderId(new DocumentFolderKey((String) additionalInfo.get("folderId")));
        rmiDO.setMemberName((String) additionalInfo.get("memberName"));
        rmiDO.setName(soapDO.getName());
        rmiDO.setValueType(soapDO.getValueType());
        rmiDO.setIsRequired(soapDO.getRequired());
        rmiDO.setIsDisabled(soapDO.getDisabled());
        rmiDO.setIsHiddenOnCreate(soapDO.getHiddenOnCreate());
        rmiDO.setDisplayLines(soapDO.getDisplayLines());
        rmiDO.setDisplaySize(soapDO.getDisplaySize());
        rmiDO.setHelpText(soapDO.getHelpText());
        rmiDO.setPattern(soapDO.getPattern());
        // displayType throws for an unknown SOAP field type, so the conversion fails before any
        // value is read.
        rmiDO.setFieldDisplayType(displayType(soapDO.getFieldType()));
        // A text field keeps only its default text, and any SOAP field values are ignored. A field
        // of any other type keeps its values and drops the default text.
        if (FieldDisplayType.TEXT.equals(rmiDO.getFieldDisplayType())) {
            rmiDO.setDefaultTextValue(soapDO.getDefaultTextValue());
        } else if (soapDO.getFieldValues() != null) {
            // Values are converted in order, one by one; a null array leaves the FieldDO's values
            // unset.
            FieldValueDO[] values = new FieldValueDO[soapDO.getFieldValues().length];
            for (int i = 0; i < values.length; i++) {
                values[i] = (FieldValueDO) TrackerFieldValueSoapDOMarshaler.getInstance().soapToRmi(soapDO.getFieldValues()[i]);
            }
            rmiDO.setFieldValues(values);
        }
        if (soapDO.getParentFieldId() != null) {
            try {
                // The parent is fetched from the field service as a full FieldDO under this
                // marshaler's session, not built from the bean.
                rmiDO.setParentField(ServiceUtil.getFieldService().getFieldData(
                        new FieldKey(soapDO.getParentFieldId()), new UserSessionKey[] { mSessionKey }));
            } catch (NoSuchObjectException e) {
                throw new SoapMarshalingException("Failed to find parent field " + soapDO.getParentFieldId(), e);
            }
        }
        super.protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        FieldDO rmiDO = (FieldDO) rmiObject;
        DocumentFolderFieldSoapDO soapDO = new DocumentFolderFieldSoapDO();
        soapDO.setName(rmiDO.getName());
        // The display type becomes its SOAP name by direct lookup in the shared table; displayType
        // does the reverse lookup.
        soapDO.setFieldType((String) TrackerFieldSoapDOMarshaler.RMI_TO_SOAP_FIELD_DISPLAY_TYPE.get(rmiDO.getFieldDisplayType()));
        soapDO.setValueType(rmiDO.getValueType());
        soapDO.setRequired(rmiDO.getIsRequired());
        soapDO.setDisabled(rmiDO.getIsDisabled());
        soapDO.setHiddenOnCreate(rmiDO.getIsHiddenOnCreate());
        soapDO.setDisplayLines(rmiDO.getDisplayLines());
        soapDO.setDisplaySize(rmiDO.getDisplaySize());
        soapDO.setDefaultTextValue(rmiDO.getDefaultTextValue());
        soapDO.setHelpText(rmiDO.getHelpText());
        soapDO.setPattern(rmiDO.getPattern());
        FieldValueDO[] values = rmiDO.getFieldValues();
        // A null or empty value array leaves fieldValues null on the bean, so a client receives no
        // array rather than an empty one.
        if (values != null && values.length != 0) {
            TrackerFieldValueSoapDO[] soapValues = new TrackerFieldValueSoapDO[values.length];
            for (int i = 0; i < values.length; i++) {
                soapValues[i] = (TrackerFieldValueSoapDO) TrackerFieldValueSoapDOMarshaler.getInstance().rmiToSoap(values[i]);
            }
            soapDO.setFieldValues(soapValues);
        }
        if (rmiDO.getParentField() != null) {
            // The parent is sent as its key's GUID. Its whole parent-to-child value map is then
            // fetched under the session and converted to SoapNamedValues.
            soapDO.setParentFieldId(rmiDO.getParentField().key().getGuid());
            try {
                soapDO.setParentChildFieldValueMap((SoapNamedValues) FieldValueHierarchyHelperMarshaler.getInstance()
                        .rmiToSoap(ServiceUtil.getFieldService().getAllFieldRelationshipsByParent(
                                rmiDO.getParentField().key(), new UserSessionKey[] { mSessionKey })));
            } catch (NoSuchObjectException e) {
                throw new SoapMarshalingException("Failed to get relationships with parent.", e);
            }
        }
        super.protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    /**
     * The display type whose SOAP name is the given field type.
     */
    private static FieldDisplayType displayType(String fieldType) {
        // Linear search of the table for the entry whose value equals fieldType, returning that
        // entry's key. A name the table holds returns its display type; a name it lacks, including
        // null, reaches the exception.
        for (Iterator i = TrackerFieldSoapDOMarshaler.RMI_TO_SOAP_FIELD_DISPLAY_TYPE.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            if (entry.getValue().equals(fieldType)) {
                return (FieldDisplayType) entry.getKey();
            }
        }
        throw new SoapMarshalingException("Unknown field display type!");
    }

    public boolean isStateless() {
        // Reports the marshaler as stateful, since each instance holds the caller's session key.
        return false;
    }
}
