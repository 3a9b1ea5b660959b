/*
 * Builds a LinkedApplicationSoapRow from a server LinkedApplicationRow.
 * LinkedApplicationSoapListMarshaler calls it once for each row of a list. Only RMI-to-SOAP is
 * supported: both reverse methods throw. The mapping matches LinkedApplication2SoapRowMarshaler
 * except that the visible flag and tool type are not copied.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.linkedapplication.LinkedApplicationRow;

/**
 * This is a marshaller that is responsible for marshalling LinkedApplicationRow into LinkedApplicationSoapRow.
 */
public class LinkedApplicationSoapRowMarshaler extends AbstractSoapMarshaler {

    /**
     * A single shared instance, created eagerly; getInstance returns it and the private
     * constructor prevents others.
     */
    private static SoapMarshaler smInstance = new LinkedApplicationSoapRowMarshaler();


    // ------------------------------------------------------ Constructor
    private LinkedApplicationSoapRowMarshaler() {
    }

    // ------------------------------------------------------ Instance method
    /**
     * @return Instance of LinkedApplicationSoapRowMarshaler.
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     *
     * @see com.galroto.ce.soap60.marshaling.SoapMarshaler#soapToRmi(Object)
     */
    public Object soapToRmi(Object  soapObject) throws SoapMarshalingException {
        // Always throws; the list marshaler also rejects SOAP-to-RMI, so neither direction can be
        // reversed.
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
        // A new row on each call, so each list entry gets its own object.
        LinkedApplicationSoapRow  soapRow = new LinkedApplicationSoapRow();
        // A ClassCastException is thrown here if the list holds anything other than
        // LinkedApplicationRow.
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
        LinkedApplicationSoapRow soapRow = (LinkedApplicationSoapRow) soapObject;
        LinkedApplicationRow rmiRow = (LinkedApplicationRow) rmiObject;
        
        // Null id and icon keys are skipped; when present, only their GUID strings are copied.
        if (rmiRow.getId() != null)
        {
            soapRow.setId(rmiRow.getId().getGuid());
        }

        if (rmiRow.getIconKey() != null)
        {
            soapRow.setIconId(rmiRow.getIconKey().getGuid());
        }
                
        // Copied as they are, nulls included.
        soapRow.setApplicationType(rmiRow.getApplicationType());
        soapRow.setApplicationUrl(rmiRow.getApplicationUrl());
        soapRow.setSingleSignOnEnabled(rmiRow.getSingleSignonEnabled());
        
        // A null display order is not passed to the setter, so the SOAP row keeps its default.
        if (rmiRow.getDisplayOrder() != null)
        {
            soapRow.setDisplayOrder(rmiRow.getDisplayOrder());    
        }
        
        soapRow.setTitle(rmiRow.getTitle());
        // The base-class step runs after all row fields are set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
