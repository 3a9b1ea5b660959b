/*
 * Converts one server wiki page row into its SOAP row through a single shared instance; both
 * SOAP-to-RMI methods always throw. rmiToSoap creates an empty SOAP row and has protectedRmiToSoap
 * fill it. That method copies each column and turns the page and project keys into GUID strings.
 * Then it hands the pair to the base marshaler.
 */
package com.galroto.ce.soap60.webservices.wiki;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.wiki.WikiPageRow;

/**
 * Converts a {@link WikiPageRow} to a {@link WikiPageSoapRow}. SOAP to RMI is rejected.
 */
public class WikiPageSoapRowMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new WikiPageSoapRowMarshaler();

    private WikiPageSoapRowMarshaler() {
        super();
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        WikiPageSoapRow soapRow = new WikiPageSoapRow();
        protectedRmiToSoap(soapRow, rmiObject);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        WikiPageSoapRow soapRow = (WikiPageSoapRow) soapObject;
        WikiPageRow rmiRow = (WikiPageRow) rmiObject;
        // A null key gives a null id instead of failing. The project key below uses the same
        // guard.
        soapRow.setId(rmiRow.getId() == null ? null : rmiRow.getId().getGuid());
        soapRow.setName(rmiRow.getName());
        soapRow.setTitle(rmiRow.getTitle());
        soapRow.setProjectId(rmiRow.getProjectId() == null ? null : rmiRow.getProjectId().getGuid());
        soapRow.setProjectTitle(rmiRow.getProjectTitle());
        soapRow.setProjectPathString(rmiRow.getProjectPathString());
        soapRow.setCreatedBy(rmiRow.getCreatedBy());
        // The server and SOAP names differ here: getDateCreated feeds createdDate, and
        // getDateLastModified feeds lastModifiedDate.
        soapRow.setCreatedDate(rmiRow.getDateCreated());
        soapRow.setLastModifiedBy(rmiRow.getLastModifiedBy());
        soapRow.setLastModifiedDate(rmiRow.getDateLastModified());
        soapRow.setLatestVersion(rmiRow.getLatestVersion());
        soapRow.setVersionComment(rmiRow.getVersionComment());
        // Runs last, once every column is set, with the SOAP row and the original server row.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
