package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ctf.dataobject.integratedapplication.IntegratedApplicationData;
import com.jalvinex.sf.server.services.pluggable.LinkPluggableComponentRow;

/**
 * Maps one IntegratedApplicationData, or a LinkPluggableComponentRow of the service's
 * LinkPluggableComponentList, to a LinkPluggableComponentSoapRow. The singleton keeps no per-row
 * state.
 */
public class LinkIASoapRowMarshaler extends AbstractSoapMarshaler {

    // Singleton instance of the LinkIASoapRowMarshaler

    private static LinkIASoapRowMarshaler smSingleton = new LinkIASoapRowMarshaler();

    /**
     * Private constructor, use getInstance instead.
     */
    private LinkIASoapRowMarshaler() {
    }

    /**
     * Returns the singleton instance of this sub-marshaler
     *
     * @return the singleton instance
     */
    static public LinkIASoapRowMarshaler getInstance() {
        return smSingleton;
    }

    /**
     * Not implemented
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException(
                "DataList marshaling (SOAP->RMI) not supported!");
    }

    /**
     * Converts a RMI integrated application row to a SOAP link row
     */
    public Object rmiToSoap(Object rmiObject)
            throws SoapMarshalingException {
        // A new row is built for each call, so concurrent callers share no output object.
        LinkPluggableComponentSoapRow soapRow = new LinkPluggableComponentSoapRow();
        protectedRmiToSoap(soapRow, rmiObject);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        LinkPluggableComponentSoapRow soapRow = (LinkPluggableComponentSoapRow) soapObject;
        if (rmiObject instanceof LinkPluggableComponentRow) {
            LinkPluggableComponentRow linkRow = (LinkPluggableComponentRow) rmiObject;
            soapRow.setIntegratedAppId(linkRow.getId().getGuid());
            soapRow.setProjectId(linkRow.getProject().getGuid());
            soapRow.setProjectPathString(linkRow.getProjectPathString());
            soapRow.setProjIntegratedAppId(linkRow.getProjIntegratedAppId().getGuid());
            soapRow.setPrefix(linkRow.getLinkprefix());
            super.protectedRmiToSoap(soapObject, rmiObject);
            return;
        }
        IntegratedApplicationData rmiRow = (IntegratedApplicationData) rmiObject;
        // set values into the data object
        soapRow.setIntegratedAppId(rmiRow.getId());
        // Source and target names differ: project goes to projectId and linkprefix goes to prefix.
        soapRow.setProjectId(rmiRow.getProject());
        soapRow.setProjectPathString(rmiRow.getProjectPathString());
        soapRow.setProjIntegratedAppId(rmiRow.getProjIntegratedAppId());
        soapRow.setPrefix(rmiRow.getLinkprefix());
        // The base class runs after every field has been set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
