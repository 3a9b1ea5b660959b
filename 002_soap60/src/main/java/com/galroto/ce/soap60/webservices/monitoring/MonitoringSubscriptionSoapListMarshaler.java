/*
 * Turns a server-side MonitoringSubscriptionList into a MonitoringSubscriptionSoapList, in one
 * direction only: both SOAP-to-RMI entry points throw SoapMarshalingException. rmiToSoap creates
 * the empty SOAP list and passes it with the RMI list to protectedRmiToSoap. That method converts
 * the rows through the row marshaler and then lets the base class finish. A single shared instance
 * is created when the class loads and is reached through getInstance.
 */
package com.galroto.ce.soap60.webservices.monitoring;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.monitoring.MonitoringSubscriptionList;
import com.jalvinex.sf.server.services.monitoring.MonitoringSubscriptionRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Converts RMI monitoring subscription lists into SOAP monitoring subscription
 * lists. SOAP to RMI marshaling is not supported.
 * @see AbstractSoapMarshaler
 */
public class MonitoringSubscriptionSoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * Created eagerly during class initialization; the private constructor keeps this the only
     * instance, and the class has no instance fields to share between calls.
     */
    private static SoapMarshaler smInstance = new MonitoringSubscriptionSoapListMarshaler();

    /**
     * Constructor.
     */
    private MonitoringSubscriptionSoapListMarshaler() {
    }

    /**
     * Gets the marshaler instance.
     * @return SoapMarshaler
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * @see SoapMarshaler#soapToRmi(Object)
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Conversion toward RMI fails at once instead of returning a partially built object.
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * @see AbstractSoapMarshaler#protectedSoapToRmi(Object, Object)
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * @see SoapMarshaler#rmiToSoap(Object)
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {        
        MonitoringSubscriptionSoapList soapList = new MonitoringSubscriptionSoapList();
        // Throws ClassCastException for anything other than a MonitoringSubscriptionList; a null
        // argument passes the cast and fails later at iterator().
        MonitoringSubscriptionList rmiList = (MonitoringSubscriptionList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }
    
    /**
     * @see AbstractSoapMarshaler#protectedRmiToSoap(Object,Object)
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        MonitoringSubscriptionSoapList soapList = (MonitoringSubscriptionSoapList)soapObject;
        MonitoringSubscriptionList rmiList = (MonitoringSubscriptionList) rmiObject;

        // First, initialize the soap list with the data rows from the rmi list.
        Iterator rmiRows = rmiList.iterator();
        // Rows are collected in iteration order, so three RMI rows give an array of length 3 with
        // the first row at index 0; an empty list gives a zero-length array, never null.
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            MonitoringSubscriptionRow rmiRow = (MonitoringSubscriptionRow) rmiRows.next();
            // Each row goes through the row marshaler's shared instance; if one conversion throws
            // SoapMarshalingException, the loop stops and no rows are set on the list.
            MonitoringSubscriptionSoapRow soapRow = (MonitoringSubscriptionSoapRow)
                    MonitoringSubscriptionSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        
        soapList.setDataRows((MonitoringSubscriptionSoapRow[])soapRows.toArray(new MonitoringSubscriptionSoapRow[] {}));
  
        // The base class's handling runs last, after the data rows are already in place.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
