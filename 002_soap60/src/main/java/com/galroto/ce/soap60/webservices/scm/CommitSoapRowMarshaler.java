/*
 * Converts a single server-side CommitRow into a CommitSoapRow for SOAP responses; both
 * SOAP-to-RMI methods throw SoapMarshalingException. rmiToSoap creates the empty row and delegates
 * to protectedRmiToSoap. That method copies the identifiers as GUID strings, copies the project,
 * folder, title, creator, date and message fields directly, and then calls the base class.
 * CommitSoapListMarshaler calls it once for each row.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.scm.CommitRow;

public class CommitSoapRowMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new CommitSoapRowMarshaler();

    private CommitSoapRowMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    @Override
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }


    @Override
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        CommitSoapRow soapRow = new CommitSoapRow();
        CommitRow rmiRow = (CommitRow) rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        CommitSoapRow soapRow = (CommitSoapRow) soapObject;
        CommitRow rmiRow = (CommitRow) rmiObject;
        // The commit id and the project id are the only null-checked fields. When one is null, the
        // matching SOAP field stays unset instead of throwing, and when set, only its GUID string
        // is sent.
        if (rmiRow.getId() != null) {
            soapRow.setId(rmiRow.getId().getGuid());
        }
        // The fields from here on are copied without null checks, so a null value is passed to the
        // SOAP row as null.
        soapRow.setProjectPathString(rmiRow.getProjectPathString());
        soapRow.setProjectTitle(rmiRow.getProjectTitle());
        if (rmiRow.getProjectId() != null) {
            soapRow.setProjectId(rmiRow.getProjectId().getGuid());
        }
        soapRow.setFolderPathString(rmiRow.getFolderPathString());
        soapRow.setTitle(rmiRow.getTitle());
        soapRow.setCreatedBy(rmiRow.getCreatedBy());
        soapRow.setCreatedByFullname(rmiRow.getCreatedByFullname());
        soapRow.setDateCreated(rmiRow.getDateCreated());
        soapRow.setCommitMessage(rmiRow.getCommitMessage());
        // Runs after all row fields are set so that the base marshaler's handling applies to the
        // filled-in row.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
