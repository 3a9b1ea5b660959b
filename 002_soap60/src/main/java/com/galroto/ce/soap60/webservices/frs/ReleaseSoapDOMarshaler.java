/*
 * Converts release data between the server's ReleaseDO and the SOAP ReleaseSoapDO through one
 * shared marshaler. Each direction first runs the folder marshaler it extends for the common
 * folder fields, then copies status and maturity. Only the outbound direction also copies the
 * download count.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.jalvinex.sf.server.services.frs.ReleaseDO;

/**
 * Converts releases between ReleaseDO and ReleaseSoapDO. The download count goes out only; it is
 * not taken from the SOAP side.
 */
public class ReleaseSoapDOMarshaler extends FolderSoapDOMarshaler {
    /**
     * One shared instance serves all callers; the class keeps no per-call state, since every
     * conversion works only on the objects passed in.
     */
    private static SoapMarshaler smInstance = new ReleaseSoapDOMarshaler();

    private ReleaseSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        ReleaseDO rmiDO = new ReleaseDO();
        // soapToRmi only creates the empty DO; all the copying happens in protectedSoapToRmi, with
        // the folder fields first.
        protectedSoapToRmi(soapObject, rmiDO);
        return rmiDO;
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        super.protectedSoapToRmi(soapObject, rmiObject);
        ReleaseSoapDO soapDO = (ReleaseSoapDO) soapObject;
        ReleaseDO rmiDO = (ReleaseDO) rmiObject;
        rmiDO.setStatus(soapDO.getStatus());
        rmiDO.setMaturity(soapDO.getMaturity());
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        ReleaseSoapDO soapDO = new ReleaseSoapDO();
        protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        // Folder fields are set before the release fields, so status, maturity and download count
        // are the last values written.
        super.protectedRmiToSoap(soapObject, rmiObject);
        ReleaseSoapDO soapDO = (ReleaseSoapDO) soapObject;
        ReleaseDO rmiDO = (ReleaseDO) rmiObject;
        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setMaturity(rmiDO.getMaturity());
        soapDO.setDownloaded(rmiDO.getDownloaded());
    }
}
