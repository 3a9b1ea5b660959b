package com.galroto.ce.soap60.webservices.monitoring;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.monitoring.MonitoringSubscriptionRow;

/**
 * Converts a {@link MonitoringSubscriptionRow} to a Java-Bean object, {@link MonitoringSubscriptionSoapRow}.
 *
 */
@SuppressWarnings("unchecked")
public class MonitoringSubscriptionSoapRowMarshaler
    extends AbstractSoapMarshaler {

    /**
     * class instance
     */
    private static SoapMarshaler smInstance = new MonitoringSubscriptionSoapRowMarshaler();

    /**
     * Constructor
     */
    private MonitoringSubscriptionSoapRowMarshaler() {
    }

    /**
     * Returns the <code>MonitoringSubscriptionSoapRowMarshaler</code> singleton.
     *
     * @return <code>SoapMarshaler</code>
     */
    public static SoapMarshaler getInstance() {
        // Both list marshalers reach the single instance held here.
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
        // Converting back from SOAP is never supported. Both SOAP-to-RMI entry points throw.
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
        MonitoringSubscriptionSoapRow soapObject = new MonitoringSubscriptionSoapRow();
        // A non-MonitoringSubscriptionRow argument fails here with a ClassCastException.
        MonitoringSubscriptionRow rmiMonSubRow = (MonitoringSubscriptionRow) rmiObject;
        protectedRmiToSoap(soapObject, rmiMonSubRow);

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
        MonitoringSubscriptionSoapRow soapRow = (MonitoringSubscriptionSoapRow) soapObject;
        MonitoringSubscriptionRow rmiRow = (MonitoringSubscriptionRow) rmiObject;

        // The boolean is copied directly, so it is always set, unlike the fields that follow.
        soapRow.setIsObjectFolder(rmiRow.getObjectIsFolder());
        // With no object key, objectId stays null on the new row instead of causing a failure.
        if (rmiRow.getObjectKey() != null) {
            soapRow.setObjectId(rmiRow.getObjectKey().getGuid());
        }
        // The title setters clean their input, so SOAP titles can differ from the RMI strings.
        soapRow.setObjectTitle(rmiRow.getObjectTitle());
        soapRow.setProjectPathString(rmiRow.getProjectPathString());
        soapRow.setProjectTitle(rmiRow.getProjectTitle());
        // The setter copies the Date, so the SOAP row never shares the RMI row's instance.
        soapRow.setLastModifiedDate(rmiRow.getLastModifiedDate());

        // The superclass step runs after every field has been copied.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
