/*
 * Converts a VersionInformationRow from the RMI side into a new VersionInformationSoapRow. It
 * copies the row's id as a GUID string, its version and its last-modified date, then lets the base
 * marshaler run. One shared instance serves every caller. Both SOAP-to-RMI entry points reject the
 * call with a SoapMarshalingException.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.core.VersionInformationRow;

/**
 * Turns one VersionInformationRow into a SOAP row. SOAP to RMI always throws.
 */
public class VersionInformationSoapRowMarshaler extends AbstractSoapMarshaler {
    /**
     * Created once when the class loads; the private constructor leaves getInstance as the only
     * way to obtain it.
     */
    private static SoapMarshaler smInstance = new VersionInformationSoapRowMarshaler();

    private VersionInformationSoapRowMarshaler() {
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
        VersionInformationSoapRow soapRow = new VersionInformationSoapRow();
        protectedRmiToSoap(soapRow, rmiObject);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        VersionInformationSoapRow soapRow = (VersionInformationSoapRow) soapObject;
        VersionInformationRow rmiRow = (VersionInformationRow) rmiObject;

        // The RMI row must carry an id, since it is dereferenced here to get the GUID string the
        // SOAP row stores.
        soapRow.setId(rmiRow.getId().getGuid());
        soapRow.setVersion(rmiRow.getVersion());
        soapRow.setLastModifiedDate(rmiRow.getLastModifiedDate());
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
