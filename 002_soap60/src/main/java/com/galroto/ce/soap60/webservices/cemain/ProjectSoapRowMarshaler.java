package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.core.ProjectRow;

/**
 * Turns one ProjectRow into a SOAP row. SOAP to RMI always throws.
 */
public class ProjectSoapRowMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new ProjectSoapRowMarshaler();

    private ProjectSoapRowMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ProjectSoapRow soapRow = new ProjectSoapRow();
        protectedRmiToSoap(soapRow, rmiObject);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        ProjectSoapRow soapRow = (ProjectSoapRow) soapObject;
        ProjectRow rmiRow = (ProjectRow) rmiObject;

        soapRow.setId(rmiRow.getId().getGuid());
        soapRow.setPath(rmiRow.getProjectPathString());
        soapRow.setTitle(rmiRow.getTitle());
        soapRow.setDescription(rmiRow.getDescription());
        // A top-level project has no parent.
        if (rmiRow.getParentProjectId() != null) {
            soapRow.setParentProjectId(rmiRow.getParentProjectId().getGuid());
        }
        soapRow.setHierarchyPath(rmiRow.getHierarchyPath());
        soapRow.setLocked(rmiRow.getLocked());
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
