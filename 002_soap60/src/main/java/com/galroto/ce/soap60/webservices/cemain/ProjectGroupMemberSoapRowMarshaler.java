/*
 * Fills a ProjectGroupMemberSoapRow from a single UserRow through one private shared instance. The
 * list marshaler calls it for each element. Calls in the SOAP-to-RMI direction always throw.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.user.UserRow;

/**
 * Maps one UserRow to a row with user name, full name and email. Only the RMI-to-SOAP direction
 * is supported.
 */
public class ProjectGroupMemberSoapRowMarshaler extends AbstractSoapMarshaler {
    /**
     * This is created when the class loads and is the only instance, because the constructor is
     * private.
     */
    private static SoapMarshaler smInstance = new ProjectGroupMemberSoapRowMarshaler();

    private ProjectGroupMemberSoapRowMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    @Override
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    @Override
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ProjectGroupMemberSoapRow result = new ProjectGroupMemberSoapRow();
        // An argument that is not a UserRow fails here with a ClassCastException, before any row
        // is filled.
        UserRow rmiRow = (UserRow) rmiObject;
        protectedRmiToSoap(result, rmiRow);
        return result;
    }

    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ProjectGroupMemberSoapRow soapRow = (ProjectGroupMemberSoapRow) soapObject;
        UserRow rmiRow = (UserRow) rmiObject;
        // Values are copied exactly as the getters return them. Nothing here checks for null or
        // changes them.
        soapRow.setUserName(rmiRow.getUsername());
        soapRow.setFullName(rmiRow.getFullName());
        soapRow.setEmail(rmiRow.getEmail());
        // The base-class step runs after the three fields are set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
