/*
 * Converts one PackageRow into a PackageSoapRow. It sets status and the published flag, then lets
 * FolderSoapRowMarshaler fill the folder members on the same object. Only the RMI to SOAP
 * direction is overridden, and a single shared instance serves all callers.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRowMarshaler;
import com.jalvinex.sf.server.services.frs.PackageRow;

/**
 * Turns one package row into a PackageSoapRow. SOAP to RMI always throws.
 */
public class PackageSoapRowMarshaler extends FolderSoapRowMarshaler {
    private static SoapMarshaler smInstance = new PackageSoapRowMarshaler();

    private PackageSoapRowMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // A PackageSoapRow is created here so the base step fills the subclass, not a plain
        // FolderSoapRow.
        PackageSoapRow soapRow = new PackageSoapRow();
        protectedRmiToSoap(soapRow, rmiObject);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PackageSoapRow soapRow = (PackageSoapRow) soapObject;
        PackageRow rmiRow = (PackageRow) rmiObject;

        soapRow.setStatus(rmiRow.getStatus());
        // Any value other than Boolean.TRUE, null included, becomes false, so a missing flag
        // cannot fail on unboxing.
        soapRow.setIsPublished(Boolean.TRUE.equals(rmiRow.getIsPublished()));

        // The folder fields are set by FolderSoapRowMarshaler.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
