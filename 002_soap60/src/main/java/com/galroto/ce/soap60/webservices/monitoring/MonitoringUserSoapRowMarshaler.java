package com.galroto.ce.soap60.webservices.monitoring;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.user.UserRow;

/**
 * Copies a UserRow into a MonitoringUserSoapRow. Only the user name, full name and email are
 * carried over.
 */
public class MonitoringUserSoapRowMarshaler
    extends AbstractSoapMarshaler {

    /**
     * class instance
     */
    private static SoapMarshaler smInstance = new MonitoringUserSoapRowMarshaler();

    /**
     * Constructor
     */
    private MonitoringUserSoapRowMarshaler() {
    }

    /**
     * Returns the <code>MonitoringUserSoapRowMarshaler</code> singleton.
     *
     * @return <code>SoapMarshaler</code>
     */
    public static SoapMarshaler getInstance() {
        // The list marshaler calls this shared instance once for each row.
        return smInstance;
    }

    /**
     * Marshals a SOAP object to an RMI object (not implemented).
     *
     * @param soapObject a SOAP object
     * @return an RMI object
     * @throws SoapMarshalingException in case of a marshaling error
     */
    @Override
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Only UserRow to SOAP conversion exists. Both SOAP-to-RMI methods throw.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Marshals a SOAP object to an RMI object (not implemented).
     *
     * @param soapObject a SOAP object
     * @param rmiObject  an RMI object
     * @throws SoapMarshalingException in case of a marshaling error
     */
    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Marshals an RMI object to a SOAP object.
     *
     * @param rmiObject an RMI object
     * @return a SOAP object
     * @throws SoapMarshalingException in case of a marshaling error
     */
    @Override
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        MonitoringUserSoapRow soapObject = new MonitoringUserSoapRow();
        // A non-UserRow argument fails here with a ClassCastException.
        UserRow rmiUserRow = (UserRow) rmiObject;
        protectedRmiToSoap(soapObject, rmiUserRow);

        return soapObject;
    }

    /**
     * Marshals an RMI object to a SOAP object (not public)
     *
     * @param soapObject a SOAP object
     * @param rmiObject  an RMI object
     * @throws SoapMarshalingException in case of a marshaling error
     */
    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        MonitoringUserSoapRow soapRow = (MonitoringUserSoapRow) soapObject;
        UserRow rmiRow = (UserRow) rmiObject;

        // The two names differ in capitals: getUsername on the RMI row, setUserName on the SOAP
        // row.
        soapRow.setUserName(rmiRow.getUsername());
        soapRow.setFullName(rmiRow.getFullName());
        soapRow.setEmail(rmiRow.getEmail());

        // The superclass step runs after all three fields have been copied.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
