package com.galroto.ce.soap60.webservices.monitoring;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.jalvinex.sf.server.services.monitoring.MonitoringSubscriptionDO;
import com.jalvinex.sf.server.types.ObjectKey;

/**
 * Responsible for marshaling the MonitoringSubscriptionSoapDO instances.
 * 
 */
public class MonitoringSubscriptionSoapDOMarshaler extends
        ObjectSoapDOMarshaler {
    private static SoapMarshaler smInstance = new MonitoringSubscriptionSoapDOMarshaler();

    /** Private constructor to prevent instantiation outside the class. */
    private MonitoringSubscriptionSoapDOMarshaler() {
        // Empty.
    }

    /**
     * Returns the singleton instance
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * Marshals a SOAP MonitoringSubscriptionSoapDO to an RMI
     * MonitoringSubscriptionDO.
     * 
     * @throws SoapMarshalingException
     *             thrown if there is an error marshaling the object
     * 
     * @return the RMI monitoring subscription object
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        MonitoringSubscriptionSoapDO soapDO = (MonitoringSubscriptionSoapDO) soapObject;

        MonitoringSubscriptionDO rmiMonitoringSubscriptionDO = new MonitoringSubscriptionDO();

        protectedSoapToRmi(soapDO, rmiMonitoringSubscriptionDO);

        return rmiMonitoringSubscriptionDO;
    }

    /**
     * Populates an already instantiated RMI MonitoringSubscriptionDO.
     * 
     * @param soapObject
     *            the SOAP monitoring subscription object
     * @param rmiObject
     *            the RMI monitoring subscription object
     * 
     * @throws SoapMarshalingException
     *             thrown if there is an error marshaling the object
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        MonitoringSubscriptionSoapDO soapDO = (MonitoringSubscriptionSoapDO) soapObject;
        MonitoringSubscriptionDO rmiMonitoringSubscriptionDO = (MonitoringSubscriptionDO) rmiObject;

        rmiMonitoringSubscriptionDO.setUser(soapDO.getUser());
        rmiMonitoringSubscriptionDO.setStatus(soapDO.getStatus());
        rmiMonitoringSubscriptionDO.setEventOperation(soapDO
                .getEventOperation());

        super.protectedSoapToRmi(soapObject, rmiObject);

    }

    /**
     * Marshals an RMI MonitoringSubscriptionDO to a SOAP
     * MonitoringSubscriptionSoapDO.
     * 
     * @throws SoapMarshalingException
     *             thrown if there is an error marshaling the object
     * 
     * @return a SoapObject to be wrapped in a SOAP wrapper
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        MonitoringSubscriptionSoapDO soapMonitoringSubscriptionDO = new MonitoringSubscriptionSoapDO();
        MonitoringSubscriptionDO rmiMonitoringSubscriptionDO = (MonitoringSubscriptionDO) rmiObject;

        protectedRmiToSoap(soapMonitoringSubscriptionDO,
                rmiMonitoringSubscriptionDO);

        return soapMonitoringSubscriptionDO;
    }

    /**
     * Populates a SOAP DO with data from an RMI DO.
     * 
     * @param soapObject
     *            a SoapObject to be wrapped in a SOAP wrapper
     * @param rmiObject
     *            a RMI object to be used for retrieving the data
     * 
     * @throws SoapMarshalingException
     *             thrown if there is an error marshaling the object
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        MonitoringSubscriptionSoapDO soapMonitoringSubscriptionDO = (MonitoringSubscriptionSoapDO) soapObject;
        MonitoringSubscriptionDO rmiMonitoringSubscriptionDO = (MonitoringSubscriptionDO) rmiObject;

        ObjectKey objectKey = rmiMonitoringSubscriptionDO.getObjectKey();

        soapMonitoringSubscriptionDO.setObjectId((objectKey == null) ? null
                : objectKey.getGuid());

        soapMonitoringSubscriptionDO.setUser(rmiMonitoringSubscriptionDO
                .getUser());
        soapMonitoringSubscriptionDO.setStatus(rmiMonitoringSubscriptionDO
                .getStatus());
        soapMonitoringSubscriptionDO
                .setEventOperation(rmiMonitoringSubscriptionDO
                        .getEventOperation());

        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
