/*
 * Fills a SOAP project row from a server-side ProjectRow. The project-only fields are set here,
 * and then the group-row marshaler adds the shared ones.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.core.ProjectRow;

/**
 * Turns one ProjectRow into a SOAP row. SOAP to RMI always throws.
 */
public class ProjectSoapRowMarshaler extends ProjectGroupSoapRowMarshaler {
    /**
     * Typed as the SoapMarshaler interface, so callers get only the interface methods from
     * getInstance.
     */
    private static SoapMarshaler smInstance = new ProjectSoapRowMarshaler();

    private ProjectSoapRowMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ProjectSoapRow soapRow = new ProjectSoapRow();
        protectedRmiToSoap(soapRow, rmiObject);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        ProjectSoapRow soapRow = (ProjectSoapRow) soapObject;
        // Both casts throw ClassCastException if a caller passes another kind of object, before
        // any field is written.
        ProjectRow rmiRow = (ProjectRow) rmiObject;

        // A top-level project has no parent.
        if (rmiRow.getParentProjectId() != null) {
            soapRow.setParentProjectId(rmiRow.getParentProjectId().getGuid());
        }
        // Copied as is, so the hierarchy path and lock flag are set even for a top-level project.
        soapRow.setHierarchyPath(rmiRow.getHierarchyPath());
        soapRow.setLocked(rmiRow.getLocked());
        // The id, path, title and description, then the parent marshaler.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
