/*
 * Copies the id, path, title and description of a ProjectRow into a new ProjectGroupSoapRow, then
 * runs the AbstractSoapMarshaler step on both. Only RMI to SOAP works; both SOAP to RMI entry
 * points throw. A single instance, made when the class loads, is shared by all callers.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.core.ProjectRow;

/**
 * Turns one ProjectRow into a SOAP row. SOAP to RMI always throws.
 */
public class ProjectGroupSoapRowMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new ProjectGroupSoapRowMarshaler();

    /**
     * Protected rather than private, so subclasses can be built; getInstance still returns only
     * the one instance made here.
     */
    protected ProjectGroupSoapRowMarshaler() {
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
        ProjectGroupSoapRow soapRow = new ProjectGroupSoapRow();
        protectedRmiToSoap(soapRow, rmiObject);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        ProjectGroupSoapRow soapRow = (ProjectGroupSoapRow) soapObject;
        ProjectRow rmiRow = (ProjectRow) rmiObject;

        // Stores the guid string of the id; if getId() returns null, this throws
        // NullPointerException.
        soapRow.setId(rmiRow.getId().getGuid());
        soapRow.setPath(rmiRow.getProjectPathString());
        soapRow.setTitle(rmiRow.getTitle());
        soapRow.setDescription(rmiRow.getDescription());
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
