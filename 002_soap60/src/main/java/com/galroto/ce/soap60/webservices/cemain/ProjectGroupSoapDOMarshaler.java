/*
 * Copies path, title and description from a ProjectDO into a new ProjectGroupSoapDO, then hands
 * both objects to ObjectSoapDOMarshaler's protectedRmiToSoap. One shared instance serves all
 * callers, and soapToRmi throws.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.core.ProjectDO;

/**
 * Turns the ProjectDO of a project group into a ProjectGroupSoapDO. SOAP to RMI always throws.
 */
public class ProjectGroupSoapDOMarshaler extends ObjectSoapDOMarshaler {

    /**
     * Created when the class loads; the private constructor stops any other instance from being
     * made.
     */
    private static ProjectGroupSoapDOMarshaler smInstance = new ProjectGroupSoapDOMarshaler();

    public static ProjectGroupSoapDOMarshaler getInstance() {
        return smInstance;
    }

    private ProjectGroupSoapDOMarshaler() {
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException("Project group marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ProjectGroupSoapDO soapDO = new ProjectGroupSoapDO();
        protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        ProjectGroupSoapDO soapDO = (ProjectGroupSoapDO) soapObject;
        ProjectDO rmiDO = (ProjectDO) rmiObject;

        // If getPath() returns null here, the call to getPathString throws NullPointerException.
        soapDO.setPath(rmiDO.getPath().getPathString());
        soapDO.setTitle(rmiDO.getTitle());
        soapDO.setDescription(rmiDO.getDescription());

        // Called after the group fields are set, so the superclass step runs last.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
