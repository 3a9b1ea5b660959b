/*
 * Converts packages both ways between PackageDO and PackageSoapDO. In each direction the public
 * method creates the target object and fills it through the protected method. That method runs the
 * FolderSoapDOMarshaler step first for the folder members, then copies status and the published
 * flag. A single shared instance serves all callers.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.jalvinex.sf.server.services.frs.PackageDO;

/**
 * Converts packages between PackageDO and PackageSoapDO.
 */
public class PackageSoapDOMarshaler extends FolderSoapDOMarshaler {
    /**
     * One eager instance, shared, because the marshaler keeps no fields.
     */
    private static SoapMarshaler smInstance = new PackageSoapDOMarshaler();

    private PackageSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        PackageDO rmiDO = new PackageDO();
        // Fills a new PackageDO, so the caller always gets a fresh server object.
        protectedSoapToRmi(soapObject, rmiDO);
        return rmiDO;
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        // The folder members are copied first, then the two package members.
        super.protectedSoapToRmi(soapObject, rmiObject);
        PackageSoapDO soapDO = (PackageSoapDO) soapObject;
        PackageDO rmiDO = (PackageDO) rmiObject;
        rmiDO.setStatus(soapDO.getStatus());
        rmiDO.setIsPublished(soapDO.getIsPublished());
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PackageSoapDO soapDO = new PackageSoapDO();
        // The subclass instance is created here so the base step writes into a PackageSoapDO.
        protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        // The base step runs first here as well, before status and the published flag.
        super.protectedRmiToSoap(soapObject, rmiObject);
        PackageSoapDO soapDO = (PackageSoapDO) soapObject;
        PackageDO rmiDO = (PackageDO) rmiObject;
        soapDO.setStatus(rmiDO.getStatus());
        soapDO.setIsPublished(rmiDO.getIsPublished());
    }
}
