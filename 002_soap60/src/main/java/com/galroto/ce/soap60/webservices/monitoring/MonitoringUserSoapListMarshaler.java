/*
 * Converts a server-side UserList into a MonitoringUserSoapList, the type that the stub's
 * listMonitoringUsers returns, and refuses SOAP-to-RMI conversion with SoapMarshalingException.
 * rmiToSoap builds the empty SOAP list and delegates to protectedRmiToSoap. That method maps each
 * UserRow through MonitoringUserSoapRowMarshaler before calling the base class. Callers reach it
 * through the single instance returned by getInstance.
 */
package com.galroto.ce.soap60.webservices.monitoring;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.services.user.UserRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Converts RMI user lists into SOAP monitoring user lists. SOAP to RMI
 * marshaling is not supported.
 * @see AbstractSoapMarshaler
 */
public class MonitoringUserSoapListMarshaler extends AbstractSoapMarshaler {

    /**
     * Eagerly built singleton; the constructor is private, so callers must use getInstance.
     */
    private static SoapMarshaler smInstance = new MonitoringUserSoapListMarshaler();

    /**
     * Constructor.
     */
    private MonitoringUserSoapListMarshaler() {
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
        MonitoringUserSoapList soapList = new MonitoringUserSoapList();
        // The cast fails with ClassCastException for any other type; null gets past the cast and
        // fails at iterator().
        UserList rmiList = (UserList) rmiObject;
        protectedRmiToSoap(soapList, rmiList);
        return soapList;
    }
    
    /**
     * @see AbstractSoapMarshaler#protectedRmiToSoap(Object,Object)
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        MonitoringUserSoapList soapList = (MonitoringUserSoapList)soapObject;
        UserList rmiList = (UserList) rmiObject;

        // First, initialize the soap list with the data rows from the rmi list.
        Iterator rmiRows = rmiList.iterator();
        // Rows keep the UserList iteration order; an empty UserList leaves the SOAP list with a
        // zero-length array.
        List soapRows = new ArrayList();
        while (rmiRows.hasNext()) {
            UserRow rmiRow = (UserRow) rmiRows.next();
            // A failing row conversion stops the loop with SoapMarshalingException before any rows
            // are set.
            MonitoringUserSoapRow soapRow = (MonitoringUserSoapRow) MonitoringUserSoapRowMarshaler.getInstance().rmiToSoap(rmiRow);
            soapRows.add(soapRow);
        }
        
        soapList.setDataRows((MonitoringUserSoapRow[])soapRows.toArray(new MonitoringUserSoapRow[] {}));
  
        // Base class processing is deferred until the data rows have been assigned.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
