/*
 * Converts a list of folder layout entries into a SOAP list with one row per entry, in the list's
 * own order; the reverse direction always throws. Each instance carries the session key given to
 * getInstance, and every field-service lookup and user-name conversion uses it. rmiToSoap creates
 * the SOAP list and passes it to protectedRmiToSoap. That method fetches every field of the first
 * entry's folder once and indexes them by GUID. It then fills each row from its layout entry and,
 * when the field is found, from the field definition, its values, its default users and its
 * parent-child value relationships.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.field.FieldDisplayType;
import com.jalvinex.sf.server.services.field.FieldValueDO;
import com.jalvinex.sf.server.services.field.FolderLayoutDO;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Marshaler for DataList.  Only RmiToSoap is supported.
 *
 */
public class OrderedTrackerFieldSoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * Session used for every service call made while marshaling; because each instance holds one,
     * isStateless reports false.
     */
    UserSessionKey mSessionKey;
    
    private OrderedTrackerFieldSoapListMarshaler(UserSessionKey sessionKey) {
        mSessionKey = sessionKey;
    }
    
    /**
     * Returns a new marshaler bound to the given session on every call; no instance is cached.
     */
    static public OrderedTrackerFieldSoapListMarshaler getInstance(UserSessionKey sessionKey) {
        return new OrderedTrackerFieldSoapListMarshaler(sessionKey);
    }

    /**
     * @throws SoapMarshalingException
     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#soapToRmi(java.lang.Object)
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Only the RMI-to-SOAP direction is implemented, so any SOAP input fails here.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * @throws SoapMarshalingException
     * @see com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler#protectedSoapToRmi(java.lang.Object,
     *      java.lang.Object)
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Creates the SOAP DataList object.
     * 
     * @param rmiObject
     *        the RMI object
     * @throws SoapMarshalingException
     *         if the DataList cannot be created
     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#rmiToSoap(java.lang.Object)
     * 
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        OrderedTrackerFieldSoapList soapObject = new OrderedTrackerFieldSoapList();
        // The input must be a List of FolderLayoutDO; any other type fails the cast.
        List rmiDO = (List) rmiObject;
        this.protectedRmiToSoap(soapObject, rmiDO);
        return soapObject;
    }

    /**
     * @param soapObject
     *        the SOAP object
     * @param rmiObject
     *        the RMI object
     * @throws SoapMarshalingException
     * @see com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler#protectedRmiToSoap(java.lang.Object,
     *      java.lang.Object)
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        OrderedTrackerFieldSoapList soapDO = (OrderedTrackerFieldSoapList) soapObject;
        List rmiDO = (List) rmiObject;
       
        // For null or empty input, setDataRows is never called, so the new SOAP list's rows are
        // left unset.
        if (rmiDO == null || rmiDO.size() == 0) {
            return;
        }
        
        // The first entry's folder is taken as the folder for all entries, and fields are looked
        // up only there, so an entry from another folder finds no matching field and gets only its
        // layout attributes.
        FolderKey folderKey = ((FolderLayoutDO)rmiDO.get(0)).getFolderKey();
        
        FieldDO fieldDOs[] = null;
        try {
            // A single call fetches all fields of the folder, so the loop below needs no per-row
            // field query.
            fieldDOs = ServiceUtil.getFieldService().getAllFields(
            folderKey, new UserSessionKey[] {mSessionKey});
        }
        catch (NoSuchObjectException e) {
            throw new SoapMarshalingException("Failed to find given folderKey " + folderKey.getGuid(), e);
        }
        
        // Fields are keyed by GUID string so each layout entry finds its field directly; with
        // duplicate GUIDs the later field wins.
        Map fieldsMap = new HashMap();
        for(int i=0; i<fieldDOs.length; i++){
            fieldsMap.put(fieldDOs[i].getId().getGuid(), fieldDOs[i]);
        }
        
        Iterator iter = rmiDO.iterator();
        List dataList = new ArrayList();
        while (iter.hasNext()) {
            OrderedTrackerFieldSoapRow row = new OrderedTrackerFieldSoapRow();

            FolderLayoutDO folderLayout = (FolderLayoutDO) iter.next();
            
            // These layout attributes are set on every row, whether or not a field definition
            // matches.
            row.setLayoutId(folderLayout.getKey().getGuid());
            row.setLabel(folderLayout.getFieldLabel());
            row.setFieldName(folderLayout.getFieldName());
            row.setDisplayOrder(folderLayout.getDisplayOrder());
            row.setFolderId(folderLayout.getFolderKey().getGuid());
            
            FieldDO fieldDO = null;
            // An entry with no field id, or whose id is not among the folder's fields, keeps all
            // field attributes unset.
            if(folderLayout.getFieldId() != null)
                fieldDO = (FieldDO)fieldsMap.get(folderLayout.getFieldId().getGuid());
            
            if(fieldDO != null) {
                row.setFieldId(folderLayout.getFieldId().getGuid());
                
                // The display type is translated through the table kept on
                // TrackerFieldSoapDOMarshaler; a display type missing from that table gives null.
                row.setFieldDisplayType(
                    (String)TrackerFieldSoapDOMarshaler.RMI_TO_SOAP_FIELD_DISPLAY_TYPE.get(
                    fieldDO.getFieldDisplayType()));
                
                row.setDefaultTextValue(fieldDO.getDefaultTextValue());
                // Default users are cleared here and filled only in the USER branch below.
                row.setDefaultUsernames(null);
                row.setDisabled(fieldDO.getIsDisabled());
                row.setDisplayLines(fieldDO.getDisplayLines());
                row.setDisplaySize(fieldDO.getDisplaySize());
                row.setHelpText(fieldDO.getHelpText());
                row.setHiddenOnCreate(fieldDO.getIsHiddenOnCreate());
                row.setPattern(fieldDO.getPattern());
                row.setRequired(fieldDO.getIsRequired());
                row.setUserFilter(fieldDO.getUserFilter());
                row.setValueType(fieldDO.getValueType());
                // The server value type SfUser is exposed to SOAP clients as User; every other
                // value type passes through unchanged.
                if(row.getValueType().equals("SfUser")){
                    row.setValueType("User");
                }
                
                // Each display type adds its own data: TEXT the default text, DROPDOWN and
                // MULTISELECT their allowed values, USER the default user names, while DATE and
                // FOLDER add nothing more.
                if (FieldDisplayType.TEXT.equals(fieldDO.getFieldDisplayType())) {
                    // set default text value
                    String defaultValue = fieldDO.getDefaultTextValue();
                    row.setDefaultTextValue(defaultValue);
                }
                else if (FieldDisplayType.DROPDOWN.equals(fieldDO.getFieldDisplayType())
                    || FieldDisplayType.MULTISELECT.equals(fieldDO.getFieldDisplayType())) {

                    FieldValueDO[] rmiFieldValues = fieldDO.getFieldValues();
                    int numberOfFieldValues = 0;
                    if (rmiFieldValues != null) {
                        numberOfFieldValues = rmiFieldValues.length;
                    }
                    // A null or empty value array leaves fieldValues unset, which the row's getter
                    // reports as an empty array.
                    if (numberOfFieldValues != 0) {
                        TrackerFieldValueSoapDO[] soapFieldValues = new TrackerFieldValueSoapDO[numberOfFieldValues];
                        // get the values for each filed value
                        for (int i = 0; i < numberOfFieldValues; i++) {
                            FieldValueDO fieldValue = rmiFieldValues[i];
                            // Each value is converted by the shared value marshaler, keeping the
                            // server's order.
                            TrackerFieldValueSoapDO soapFVO = (TrackerFieldValueSoapDO) TrackerFieldValueSoapDOMarshaler
                                .getInstance().rmiToSoap(fieldValue);
                            soapFieldValues[i] = soapFVO;
                        }
                        // add the field values to the soapDO
                        row.setFieldValues(soapFieldValues);
                    }
                }
                else if (FieldDisplayType.USER.equals(fieldDO.getFieldDisplayType())) {

                    try {
                        // Default user keys are turned into user names under this session; a
                        // missing user fails the whole list with the fault's message.
                        String[] usernames = TrackerSoapUtil.convUserIdToUserName(mSessionKey, 
                            fieldDO.getDefaultUserKeys());
                        row.setDefaultUsernames(usernames);
                    }
                    catch (NoSuchObjectFault noSuchObjectFault) {
                        throw new SoapMarshalingException(noSuchObjectFault.getFaultString());
                    }
                }
                else if (FieldDisplayType.DATE.equals(fieldDO.getFieldDisplayType())) {

                }
                else if (FieldDisplayType.FOLDER.equals(fieldDO.getFieldDisplayType())) {
                }
                else {
                    // A display type not handled above aborts marshaling of the whole list rather
                    // than producing a partial row.
                    throw new SoapMarshalingException("Unknown field display type!");
                }
                
                // A child field records its parent's id and the map of parent values to allowed
                // child values. That map is fetched from the service for the parent field and
                // converted by FieldValueHierarchyHelperMarshaler, once per child row, even when
                // siblings share a parent.
                if (fieldDO.getParentField() != null) {
                    // This fieldDO is a child field. Set SoapDO accordingly.
                    row.setParentFieldId(fieldDO.getParentField().key().getGuid());        
                    try {
                        // Get map of parent to valid child field value and set it in SoapDO.
                        Collection fieldValueRelationshipDOs = ServiceUtil.getFieldService().getAllFieldRelationshipsByParent(
                        fieldDO.getParentField().key(), new UserSessionKey[] {mSessionKey});
                        SoapNamedValues soapNameValues = 
                            (SoapNamedValues) FieldValueHierarchyHelperMarshaler.getInstance()
                                .rmiToSoap(fieldValueRelationshipDOs);
                        row.setParentChildfieldValueMap(soapNameValues);
                    }
                    catch (NoSuchObjectException noSuchObjectException) {
                        // better never occur because we get relationDOs from fieldDO.
                        throw new SoapMarshalingException("Failed to get relationships with parent.", noSuchObjectException);
                    }
                }
                else {
                    // This fieldDO has no parent field, not a child field.
                    // Assume no entry in the corresponding relationshipDO.
                    row.setParentFieldId(null);
                    row.setParentChildfieldValueMap(null);
                }

                
            }
            
            // Every layout entry yields a row, matched or not, so the output has as many rows as
            // the input, in the same order.
            dataList.add(row);
        }
        
        soapDO.setDataRows((OrderedTrackerFieldSoapRow[])dataList.toArray(new OrderedTrackerFieldSoapRow[0]));
    }

    /**
     * @return false
     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#isStateless()
     */
    public boolean isStateless() {

        // Stateful because the instance holds a session key.
        return false;
    }

}
