/*
 * Converts a server-side LinkedApplicationRow into a LinkedApplication2SoapRow, and works in that
 * direction only: both SOAP-to-RMI methods throw. A single shared instance is reached through
 * getInstance. rmiToSoap creates the target row and passes it to protectedRmiToSoap, which copies
 * the fields and then hands both objects to the base class.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.linkedapplication.LinkedApplicationRow;

/**
 * This is a marshaller that is responsible for marshalling LinkedApplicationRow into LinkedApplication2SoapRow.
 */
public class LinkedApplication2SoapRowMarshaler extends AbstractSoapMarshaler {

    /**
     * Created eagerly when the class loads; because the constructor is private, getInstance is the
     * only way to obtain the marshaler.
     */
    private static SoapMarshaler smInstance = new LinkedApplication2SoapRowMarshaler();


    // ------------------------------------------------------ Constructor
    private LinkedApplication2SoapRowMarshaler() {
    }

    // ------------------------------------------------------ Instance method
    /**
     * @return Instance of LinkedApplication2SoapRowMarshaler.
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     *
     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#soapToRmi(Object)
     */
    public Object soapToRmi(Object  soapObject) throws SoapMarshalingException {
        // Always throws, so callers cannot turn a SOAP row back into a server row; the protected
        // variant below throws the same exception.
        throw  new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }


    /**
     *
     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#protectedSoapToRmi(java.lang.Object, Object)
     */
    protected void protectedSoapToRmi(Object  soapObject, Object  rmiObject)
            throws SoapMarshalingException {
        throw  new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }


    /**
     *
     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#rmiToSoap(java.lang.Object)
     */
    public Object rmiToSoap(Object  rmiObject) throws SoapMarshalingException {
        // A fresh target is built on every call, so results from different calls never share
        // state.
        LinkedApplication2SoapRow  soapRow = new LinkedApplication2SoapRow();
        // An argument of any other type fails here with a ClassCastException before anything is
        // copied.
        LinkedApplicationRow  rmiRow = (LinkedApplicationRow) rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }


    /**
     *
     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#protectedRmiToSoap(java.lang.Object, java.lang.Object)
     */
    public void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        LinkedApplication2SoapRow soapRow = (LinkedApplication2SoapRow) soapObject;
        LinkedApplicationRow rmiRow = (LinkedApplicationRow) rmiObject;
        
        // A null key leaves the SOAP id unset; otherwise only the key's GUID string is carried
        // over, not the key object.
        if (rmiRow.getId() != null)
        {
            soapRow.setId(rmiRow.getId().getGuid());
        }

        if (rmiRow.getIconKey() != null)
        {
            soapRow.setIconId(rmiRow.getIconKey().getGuid());
        }
                
        // These values are copied even when null, unlike the key fields above and the display
        // order below.
        soapRow.setApplicationType(rmiRow.getApplicationType());
        soapRow.setApplicationUrl(rmiRow.getApplicationUrl());
        soapRow.setSingleSignOnEnabled(rmiRow.getSingleSignonEnabled());

        soapRow.setVisible(rmiRow.getVisible());
        soapRow.setToolType(rmiRow.getTooltype());

        // The null check keeps a null display order from reaching the setter, so the SOAP row
        // keeps whatever default it has.
        if (rmiRow.getDisplayOrder() != null)
        {
            soapRow.setDisplayOrder(rmiRow.getDisplayOrder());    
        }
        
        soapRow.setTitle(rmiRow.getTitle());
        // The base-class step runs last, after every field of this row has been copied.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
