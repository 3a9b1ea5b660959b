package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.user.UserRow;

/**
 * Converts one UserRow into a ProjectMemberSoapRow. Only the RMI-to-SOAP direction works.
 */
public class ProjectMemberSoapRowMarshaler extends AbstractSoapMarshaler {

    private static SoapMarshaler smInstance = new ProjectMemberSoapRowMarshaler();

    /**
     * Shared instance, used by the member list marshaler once per row.
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    private ProjectMemberSoapRowMarshaler() {
        // nothing to do
    }

    /**
     * Convert the given SOAP-encoded <code>DataRow</code> to the corresponding
     * RMI-encoded <code>DataRow</code>.
     * 
     * This is currently NOT IMPLEMENTED.
     * 
     * @param soapObject
     *            the SOAP-encoded <code>DataRow</code>; this is an INPUT
     *            parameter.
     * @exception SoapMarshalingException
     *                if the SOAP-to-RMI marshaling fails for any reason
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {

        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {

        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Each call builds a fresh row, so rows in one list never share state.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ProjectMemberSoapRow soapRow = new ProjectMemberSoapRow();
        UserRow rmiRow = (UserRow) rmiObject;

        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {

        ProjectMemberSoapRow soapRow = (ProjectMemberSoapRow) soapObject;
        UserRow rmiRow = (UserRow) rmiObject;

        // Only username, full name and email are copied. Any other UserRow data does not reach
        // the SOAP row.
        soapRow.setUserName(rmiRow.getUsername());
        soapRow.setFullName(rmiRow.getFullName());
        soapRow.setEmail(rmiRow.getEmail());
        // The superclass step runs after the three fields are set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
