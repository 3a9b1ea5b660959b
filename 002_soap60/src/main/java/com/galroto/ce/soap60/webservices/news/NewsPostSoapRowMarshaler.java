/*
 * One shared instance converts a server NewsPostRow into a NewsPostSoapRow, and both inbound
 * methods throw. rmiToSoap creates the empty row and protectedRmiToSoap fills it. The id and
 * project keys are unwrapped to GUID strings before both objects are handed to
 * AbstractSoapMarshaler.
 */
package com.galroto.ce.soap60.webservices.news;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.news.NewsPostRow;

/**
 * Converts a {@link NewsPostRow} to a {@link NewsPostSoapRow}. SOAP to RMI is rejected.
 */
public class NewsPostSoapRowMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new NewsPostSoapRowMarshaler();

    private NewsPostSoapRowMarshaler() {
        super();
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Overridden as well, so the inbound path throws even when reached through protectedSoapToRmi
     * rather than soapToRmi.
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        NewsPostSoapRow soapRow = new NewsPostSoapRow();
        protectedRmiToSoap(soapRow, rmiObject);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        NewsPostSoapRow soapRow = (NewsPostSoapRow) soapObject;
        NewsPostRow rmiRow = (NewsPostRow) rmiObject;
        // A null key stays null instead of throwing; a present key contributes only its getGuid()
        // string, so the SOAP row never holds a key object.
        soapRow.setId(rmiRow.getId() == null ? null : rmiRow.getId().getGuid());
        soapRow.setProjectId(rmiRow.getProjectId() == null ? null : rmiRow.getProjectId().getGuid());
        soapRow.setProjectTitle(rmiRow.getProjectTitle());
        soapRow.setProjectPathString(rmiRow.getProjectPathString());
        soapRow.setFolderPathString(rmiRow.getFolderPathString());
        soapRow.setTitle(rmiRow.getTitle());
        soapRow.setBody(rmiRow.getBody());
        soapRow.setCreatedByUsername(rmiRow.getCreatedByUsername());
        soapRow.setCreatedByFullName(rmiRow.getCreatedByFullName());
        // The SOAP property is named createdOn while the server row calls it date created; the
        // Date returned by the row is passed on.
        soapRow.setCreatedOn(rmiRow.getDateCreated());
        // The base class step runs only after all the row fields are set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
