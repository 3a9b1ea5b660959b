/*
 * Converts an RMI ArtifactList into an ArtifactSoapList by walking the list, copying each
 * ArtifactRow into a new ArtifactSoapRow, and storing the results as an array. Only RMI to SOAP
 * works; the SOAP-to-RMI methods always throw. A single eager instance is served by getInstance.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.tracker.ArtifactList;
import com.jalvinex.sf.server.services.tracker.ArtifactRow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Marshals an {@link ArtifactList} into an {@link ArtifactSoapList}. SOAP to RMI is rejected.
 */
public class ArtifactSoapListMarshaler extends AbstractSoapMarshaler {
    /**
     * Built when the class loads; with the private constructor it stays the only instance.
     */
    private static SoapMarshaler smInstance = new ArtifactSoapListMarshaler();

    private ArtifactSoapListMarshaler() {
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
        ArtifactSoapList soapList = new ArtifactSoapList();
        protectedRmiToSoap(soapList, rmiObject);
        return soapList;
    }

    /**
     * Rows keep the order of the RMI list; an empty list gives an empty array, not null.
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ArtifactSoapList soapList = (ArtifactSoapList) soapObject;
        // The cast fails with ClassCastException for anything but an ArtifactList, and a null list
        // fails at the iterator call, in both cases before the SOAP list is touched.
        Iterator i = ((ArtifactList) rmiObject).iterator();
        List rows = new ArrayList();
        while (i.hasNext()) {
            ArtifactRow rmiRow = (ArtifactRow) i.next();
            ArtifactSoapRow soapRow = new ArtifactSoapRow();
            rmiToSoapRow(soapRow, rmiRow);
            rows.add(soapRow);
        }
        // A zero-length typed array makes toArray return an ArtifactSoapRow[] sized to the list,
        // so the cast holds; three rows give a new array of length 3.
        soapList.setDataRows((ArtifactSoapRow[]) rows.toArray(new ArtifactSoapRow[0]));
        // The base class step runs only after the data rows are set on the list.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

    /**
     * Copies the fields of an ArtifactSoapRow from the RMI row; Artifact2SoapRowMarshaler uses it too.
     */
    static void rmiToSoapRow(ArtifactSoapRow soapRow, ArtifactRow rmiRow) {
        // Key values such as the id, folder id and project id are checked for null and become null
        // strings; otherwise their GUID is taken.
        soapRow.setId(rmiRow.getId() == null ? null : rmiRow.getId().getGuid());
        soapRow.setTitle(rmiRow.getTitle());
        soapRow.setDescription(rmiRow.getDescription());
        soapRow.setArtifactGroup(rmiRow.getArtifactGroup());
        soapRow.setStatus(rmiRow.getStatus());
        soapRow.setStatusClass(rmiRow.getStatusClass());
        soapRow.setCategory(rmiRow.getCategory());
        soapRow.setCustomer(rmiRow.getCustomer());
        // Nullable Integer values pass through marshalInteger, so a priority of 2 stays 2, while a
        // missing priority, effort or version reads 0, the same as a real 0.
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
    }

    /**
     * Maps null to 0.
     */
    private static int marshalInteger(Integer anInteger) {
        // The null check comes before intValue, which would throw on null; an Integer of 7 gives
        // 7.
        return (anInteger == null) ? 0 : anInteger.intValue();
    }
}
