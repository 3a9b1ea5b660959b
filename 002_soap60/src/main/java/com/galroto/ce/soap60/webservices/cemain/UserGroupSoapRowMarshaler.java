/*
 * Builds one UserGroupSoapRow from a server-side GroupRow, copying the id's guid, the full name
 * and the description. UserGroupSoapListMarshaler calls it once per list element.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.group.GroupRow;

/**
 * Turns one GroupRow into a SOAP row. SOAP to RMI always throws.
 */
public class UserGroupSoapRowMarshaler extends AbstractSoapMarshaler {
    /**
     * Built at class load and shared by every list conversion; it needs no per-call state because
     * the class has no instance fields.
     */
    private static SoapMarshaler smInstance = new UserGroupSoapRowMarshaler();

    private UserGroupSoapRowMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        UserGroupSoapRow soapRow = new UserGroupSoapRow();
        protectedRmiToSoap(soapRow, rmiObject);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        UserGroupSoapRow soapRow = (UserGroupSoapRow) soapObject;
        GroupRow rmiRow = (GroupRow) rmiObject;

        // getId() is dereferenced without a check, so each GroupRow must carry an id. A null id
        // raises NullPointerException, which also ends the enclosing list conversion.
        soapRow.setId(rmiRow.getId().getGuid());
        soapRow.setFullName(rmiRow.getFullName());
        soapRow.setDescription(rmiRow.getDescription());
        // The parent step comes after the three fields are set, on the same pair of objects.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
