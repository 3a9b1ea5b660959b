/*
 * Builds the SOAP view of one project from its server-side ProjectDO. It copies the project fields
 * first and then lets the parent marshaler finish the shared fields. Nothing here builds a
 * ProjectDO from SOAP.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.core.ProjectDO;

/**
 * Turns a ProjectDO into a ProjectSoapDO. SOAP to RMI always throws.
 */
public class ProjectSoapDOMarshaler extends ObjectSoapDOMarshaler {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares one object with no instance fields.
     */
    private static ProjectSoapDOMarshaler smInstance = new ProjectSoapDOMarshaler();

    public static ProjectSoapDOMarshaler getInstance() {
        return smInstance;
    }

    private ProjectSoapDOMarshaler() {
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("Project marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ProjectSoapDO soapDO = new ProjectSoapDO();
        protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ProjectSoapDO soapDO = (ProjectSoapDO) soapObject;
        ProjectDO rmiDO = (ProjectDO) rmiObject;

        // The path object is read without a null check, so a ProjectDO passed in must carry a
        // path.
        soapDO.setPath(rmiDO.getPath().getPathString());
        soapDO.setTitle(rmiDO.getTitle());
        soapDO.setDescription(rmiDO.getDescription());
        // A top-level project has no parent.
        if (rmiDO.getParentProjectId() != null) {
            soapDO.setParentProjectId(rmiDO.getParentProjectId().getGuid());
        }
        soapDO.setHierarchyPath(rmiDO.getHierarchyPath());
        soapDO.setLocked(rmiDO.getLocked());

        // Runs last, on the same two objects, so the parent marshaler sees the project fields
        // already filled.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
