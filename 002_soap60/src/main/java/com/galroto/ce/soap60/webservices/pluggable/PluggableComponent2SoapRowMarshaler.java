/*
 * Copies five fields, name, base URL, enabled, category and isBaseApp, from one pluggable
 * component into a PluggableComponent2SoapRow, and works in the RMI-to-SOAP direction only. The
 * source may be a PluggableComponentRow or an IntegratedApplicationData. The code picks between
 * them with instanceof and reads the same five getters from either. The list marshaler calls the
 * shared instance once per element.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ctf.dataobject.integratedapplication.IntegratedApplicationData;
import com.jalvinex.sf.server.services.pluggable.PluggableComponentRow;

/**
 * The two supported source types are handled side by side, so a field added to the SOAP row must
 * be copied in both branches of protectedRmiToSoap.
 */
public class PluggableComponent2SoapRowMarshaler extends AbstractSoapMarshaler {
    // Singleton instance of the PluggableComponent2SoapRowMarshaler
    private static SoapMarshaler smInstance =
            new PluggableComponent2SoapRowMarshaler();

    /**
     * Private constructor, use getInstance instead.
     */
    private PluggableComponent2SoapRowMarshaler() {
    }

    /**
     * Returns the singleton instance of this sub-marshaler
     *
     * @return the singleton instance
     */
    static public SoapMarshaler getInstance() {
        // Returns the instance created at class load, so every caller shares it.
        return smInstance;
    }

    /**
     * Not implemented
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // Thrown on every call; rows can only be produced, never read back.
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Rejected in the same way as soapToRmi.
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Converts a RMI pluggable component row to a SOAP pluggable component row
     */
    public Object rmiToSoap(Object rmiObject)
            throws SoapMarshalingException {
        PluggableComponent2SoapRow soapRow = new PluggableComponent2SoapRow();
        // Anything that is not a PluggableComponentRow is cast to IntegratedApplicationData; other
        // types fail with ClassCastException.
        if (rmiObject instanceof PluggableComponentRow) {
            PluggableComponentRow rmiRow = (PluggableComponentRow) rmiObject;
            protectedRmiToSoap(soapRow, rmiRow);
        } else {
            IntegratedApplicationData rmiRow = (IntegratedApplicationData) rmiObject;
            protectedRmiToSoap(soapRow, rmiRow);
        }
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PluggableComponent2SoapRow soapRow = (PluggableComponent2SoapRow) soapObject;
        // Repeats the type test because this method can also be called directly with a row the
        // caller created.
        if (rmiObject instanceof PluggableComponentRow) {
            PluggableComponentRow rmiRow = (PluggableComponentRow) rmiObject;
            // set values into the data object
            soapRow.setName(rmiRow.getName());
            soapRow.setBaseurl(rmiRow.getBaseurl());
            // The enabled value and the isBaseApp value are copied as each getter returns them,
            // with no defaulting of their own.
            soapRow.setEnabled(rmiRow.getEnabled());
            soapRow.setCategory(rmiRow.getCategory());
            soapRow.setIsBaseApp(rmiRow.getIsBaseApp());
        } else {
            // Reads the same five values through IntegratedApplicationData's getters.
            IntegratedApplicationData rmiRow = (IntegratedApplicationData) rmiObject;
            // set values into the data object
            soapRow.setName(rmiRow.getName());
            soapRow.setBaseurl(rmiRow.getBaseurl());
            soapRow.setEnabled(rmiRow.getEnabled());
            soapRow.setCategory(rmiRow.getCategory());
            soapRow.setIsBaseApp(rmiRow.getIsBaseApp());
        }
        // Runs after the five fields are set, whichever branch filled them.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    /**
     * Answers false for every call.
     */
    public boolean isStateless() {
        return false;
    }
}
