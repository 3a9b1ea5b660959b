/*
 * Converts a list of FolderLayoutDO entries into an OrderedDocumentFolderFieldSoapList with one
 * row per entry, kept in input order. rmiToSoap first loads every field of the folder named by the
 * first entry into a map keyed by field GUID. It then copies each entry's layout values and, when
 * the entry's field id is in that map, the field's settings, values and parent relationships. Each
 * instance keeps the session key given to getInstance and passes it to every field service call,
 * which is why isStateless returns false. Conversion from SOAP back to RMI always throws.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.tracker.FieldValueHierarchyHelperMarshaler;
import com.galroto.ce.soap60.webservices.tracker.TrackerFieldSoapDOMarshaler;
import com.galroto.ce.soap60.webservices.tracker.TrackerFieldValueSoapDO;
import com.galroto.ce.soap60.webservices.tracker.TrackerFieldValueSoapDOMarshaler;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.field.FieldValueDO;
import com.jalvinex.sf.server.services.field.FolderLayoutDO;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Marshals the field layout of the document root folder (a list of {@link FolderLayoutDO}) into
 * an {@link OrderedDocumentFolderFieldSoapList}. A layout entry without a field (a separator)
 * carries the layout data only. SOAP to RMI is rejected.
 */
public class OrderedDocumentFolderFieldSoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * Session key passed to getAllFields and getAllFieldRelationshipsByParent; it is set once, in
     * the constructor.
     */
    private UserSessionKey mSessionKey;

    private OrderedDocumentFolderFieldSoapListMarshaler(UserSessionKey sessionKey) {
        mSessionKey = sessionKey;
    }

    /**
     * Builds a new marshaler on every call, bound to the given key, so no instance is shared
     * across sessions.
     */
    public static OrderedDocumentFolderFieldSoapListMarshaler getInstance(UserSessionKey sessionKey) {
        return new OrderedDocumentFolderFieldSoapListMarshaler(sessionKey);
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        OrderedDocumentFolderFieldSoapList soapList = new OrderedDocumentFolderFieldSoapList();
        List layouts = (List) rmiObject;
        // An empty list returns the new list without calling setDataRows and without any service
        // call, since there is no entry to take a folder key from.
        if (layouts.isEmpty()) {
            return soapList;
        }
        // Only the first entry's folder is used to load fields, so an entry from another folder
        // whose field is not in the map gets layout values only.
        FolderKey folderKey = ((FolderLayoutDO) layouts.get(0)).getFolderKey();
        Map fieldsMap = new HashMap();
        try {
            // A single service call loads all fields; the GUID map then serves each entry's
            // lookup. If two fields share a GUID, the later one replaces the earlier.
            FieldDO[] fields = ServiceUtil.getFieldService().getAllFields(folderKey, new UserSessionKey[] { mSessionKey });
            for (int i = 0; i < fields.length; i++) {
                fieldsMap.put(fields[i].getId().getGuid(), fields[i]);
            }
        } catch (NoSuchObjectException e) {
            // A missing folder is reported with its GUID, and no rows are built.
            throw new SoapMarshalingException("Failed to find given folderKey " + folderKey.getGuid(), e);
        }

        List rows = new ArrayList();
        for (Iterator i = layouts.iterator(); i.hasNext();) {
            FolderLayoutDO layout = (FolderLayoutDO) i.next();
            OrderedDocumentFolderFieldSoapRow row = new OrderedDocumentFolderFieldSoapRow();
            row.setLayoutId(layout.getKey().getGuid());
            row.setLabel(layout.getFieldLabel());
            row.setFieldName(layout.getFieldName());
            row.setDisplayOrder(layout.getDisplayOrder());
            row.setFolderId(layout.getFolderKey().getGuid());
            // A null field id, as on a separator, or an id not in the map leaves field null. The
            // row then carries only the five layout values above, and every field member keeps its
            // default.
            FieldDO field = layout.getFieldId() == null ? null : (FieldDO) fieldsMap.get(layout.getFieldId().getGuid());
            if (field != null) {
                row.setFieldId(layout.getFieldId().getGuid());
                // The server display type is translated through TrackerFieldSoapDOMarshaler's
                // table rather than copied.
                row.setFieldDisplayType((String) TrackerFieldSoapDOMarshaler.RMI_TO_SOAP_FIELD_DISPLAY_TYPE
                        .get(field.getFieldDisplayType()));
                row.setValueType(field.getValueType());
                row.setRequired(field.getIsRequired());
                row.setDisabled(field.getIsDisabled());
                row.setHiddenOnCreate(field.getIsHiddenOnCreate());
                row.setDisplayLines(field.getDisplayLines());
                row.setDisplaySize(field.getDisplaySize());
                row.setDefaultTextValue(field.getDefaultTextValue());
                row.setHelpText(field.getHelpText());
                row.setPattern(field.getPattern());
                FieldValueDO[] values = field.getFieldValues();
                // A null or empty value array leaves fieldValues unset, so clients see null rather
                // than an empty array.
                if (values != null && values.length != 0) {
                    TrackerFieldValueSoapDO[] soapValues = new TrackerFieldValueSoapDO[values.length];
                    for (int v = 0; v < values.length; v++) {
                        soapValues[v] = (TrackerFieldValueSoapDO) TrackerFieldValueSoapDOMarshaler.getInstance().rmiToSoap(values[v]);
                    }
                    row.setFieldValues(soapValues);
                }
                // Only dependent fields cost an extra service call, one per row, to fetch the
                // value relationships under the parent key.
                if (field.getParentField() != null) {
                    row.setParentFieldId(field.getParentField().key().getGuid());
                    try {
                        row.setParentChildfieldValueMap((SoapNamedValues) FieldValueHierarchyHelperMarshaler.getInstance()
                                .rmiToSoap(ServiceUtil.getFieldService().getAllFieldRelationshipsByParent(
                                        field.getParentField().key(), new UserSessionKey[] { mSessionKey })));
                    } catch (NoSuchObjectException e) {
                        // A failed relationship lookup aborts the whole list; no partial list is
                        // returned.
                        throw new SoapMarshalingException("Failed to get relationships with parent.", e);
                    }
                }
            }
            rows.add(row);
        }
        // The typed array lets setDataRows receive OrderedDocumentFolderFieldSoapRow[]; rows
        // follow the input order.
        soapList.setDataRows((OrderedDocumentFolderFieldSoapRow[]) rows.toArray(new OrderedDocumentFolderFieldSoapRow[0]));
        return soapList;
    }

    /**
     * Returns false because the instance holds a session key.
     */
    public boolean isStateless() {
        return false;
    }
}
