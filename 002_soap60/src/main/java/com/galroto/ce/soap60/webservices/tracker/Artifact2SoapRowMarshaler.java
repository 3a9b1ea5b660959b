/*
 * Turns one RMI ArtifactRow into an Artifact2SoapRow. The base artifact fields are copied by
 * ArtifactSoapListMarshaler.rmiToSoapRow, and then this class adds autosumming, points and the
 * planning folder. Only the RMI-to-SOAP direction works; both SOAP-to-RMI methods throw. A single
 * instance is built when the class loads and is shared through getInstance.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.tracker.ArtifactRow;

/**
 * Converts an {@link ArtifactRow} to an {@link Artifact2SoapRow}. SOAP to RMI is rejected.
 */
public class Artifact2SoapRowMarshaler extends AbstractSoapMarshaler {
    /**
     * Created in the static initializer, so getInstance never returns null and never builds a
     * second marshaler.
     */
    private static SoapMarshaler smInstance = new Artifact2SoapRowMarshaler();

    private Artifact2SoapRowMarshaler() {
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
        Artifact2SoapRow soapRow = new Artifact2SoapRow();
        protectedRmiToSoap(soapRow, rmiObject);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        // A wrong argument type fails with ClassCastException here, before any field is copied.
        Artifact2SoapRow soapRow = (Artifact2SoapRow) soapObject;
        ArtifactRow rmiRow = (ArtifactRow) rmiObject;
        ArtifactSoapListMarshaler.rmiToSoapRow(soapRow, rmiRow);
        // Autosumming is copied only when set, so the row keeps its default otherwise.
        if (rmiRow.getAutosumming() != null) {
            soapRow.setAutosumming(rmiRow.getAutosumming());
        }
        soapRow.setPoints(rmiRow.getPoints());
        // The title is copied only together with the id, so a row without a folder id gets neither
        // value, even if the RMI row has a title.
        if (rmiRow.getPlanningFolderId() != null) {
            soapRow.setPlanningFolderId(rmiRow.getPlanningFolderId().getGuid());
            soapRow.setPlanningFolderTitle(rmiRow.getPlanningFolderTitle());
        }
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
