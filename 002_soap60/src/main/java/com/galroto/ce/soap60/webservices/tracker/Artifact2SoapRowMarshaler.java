package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.tracker.ArtifactRow;

/**
 * Converts an {@link ArtifactRow} to an {@link Artifact2SoapRow}. SOAP to RMI is rejected.
 */
public class Artifact2SoapRowMarshaler extends AbstractSoapMarshaler {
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
        Artifact2SoapRow soapRow = (Artifact2SoapRow) soapObject;
        ArtifactRow rmiRow = (ArtifactRow) rmiObject;
        soapRow.setId(rmiRow.getId() == null ? null : rmiRow.getId().getGuid());
        soapRow.setTitle(rmiRow.getTitle());
        soapRow.setDescription(rmiRow.getDescription());
        soapRow.setArtifactGroup(rmiRow.getArtifactGroup());
        soapRow.setStatus(rmiRow.getStatus());
        soapRow.setStatusClass(rmiRow.getStatusClass());
        soapRow.setCategory(rmiRow.getCategory());
        soapRow.setCustomer(rmiRow.getCustomer());
        soapRow.setPriority(marshalInteger(rmiRow.getPriority()));
        soapRow.setSubmittedByUsername(rmiRow.getSubmittedByUsername());
        soapRow.setSubmittedByFullname(rmiRow.getSubmittedByFullname());
        soapRow.setSubmittedDate(rmiRow.getSubmittedDate());
        soapRow.setCloseDate(rmiRow.getCloseDate());
        soapRow.setAssignedToUsername(rmiRow.getAssignedToUsername());
        soapRow.setAssignedToFullname(rmiRow.getAssignedToFullname());
        soapRow.setLastModifiedDate(rmiRow.getLastModifiedDate());
        soapRow.setEstimatedEffort(marshalInteger(rmiRow.getEstimatedEffort()));
        soapRow.setActualEffort(marshalInteger(rmiRow.getActualEffort()));
        soapRow.setRemainingEffort(marshalInteger(rmiRow.getRemainingEffort()));
        soapRow.setFolderId(rmiRow.getFolderId() == null ? null : rmiRow.getFolderId().getGuid());
        soapRow.setFolderPathString(rmiRow.getFolderPathString());
        soapRow.setFolderTitle(rmiRow.getFolderTitle());
        soapRow.setProjectId(rmiRow.getProjectId() == null ? null : rmiRow.getProjectId().getGuid());
        soapRow.setProjectPathString(rmiRow.getProjectPathString());
        soapRow.setProjectTitle(rmiRow.getProjectTitle());
        soapRow.setVersion(marshalInteger(rmiRow.getVersion()));
        // Autosumming is copied only when set, so the row keeps its default otherwise.
        if (rmiRow.getAutosumming() != null) {
            soapRow.setAutosumming(rmiRow.getAutosumming());
        }
        soapRow.setPoints(rmiRow.getPoints());
        if (rmiRow.getPlanningFolderId() != null) {
            soapRow.setPlanningFolderId(rmiRow.getPlanningFolderId().getGuid());
            soapRow.setPlanningFolderTitle(rmiRow.getPlanningFolderTitle());
        }
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    /**
     * Maps null to 0.
     */
    private int marshalInteger(Integer anInteger) {
        return (anInteger == null) ? 0 : anInteger.intValue();
    }
}
