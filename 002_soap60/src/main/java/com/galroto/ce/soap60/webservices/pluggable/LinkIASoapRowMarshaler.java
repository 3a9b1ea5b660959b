package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.pluggable.LinkPluggableComponentRow;

/**
 * Maps one LinkPluggableComponentRow to a LinkPluggableComponentSoapRow. The singleton keeps no
 * per-row state.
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
        LinkPluggableComponentRow rmiRow = (LinkPluggableComponentRow) rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        LinkPluggableComponentRow rmiRow = (LinkPluggableComponentRow) rmiObject;
        LinkPluggableComponentSoapRow soapRow = (LinkPluggableComponentSoapRow) soapObject;
        // set values into the data object
        soapRow.setIntegratedAppId(rmiRow.getId().getGuid());
        // Source and target names differ: project goes to projectId and linkprefix goes to prefix.
        soapRow.setProjectId(rmiRow.getProject().getGuid());
        soapRow.setProjectPathString(rmiRow.getProjectPathString());
        soapRow.setProjIntegratedAppId(rmiRow.getProjIntegratedAppId().getGuid());
        soapRow.setPrefix(rmiRow.getLinkprefix());
        // The base class runs after every field has been set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
