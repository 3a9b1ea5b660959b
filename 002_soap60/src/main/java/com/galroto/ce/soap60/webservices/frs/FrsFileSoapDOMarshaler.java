/*
 * Converts FRS file records between the SOAP object FrsFileSoapDO and the server-side FrsFileDO,
 * through one shared instance. The public methods create the target object and call the protected
 * ones. These copy the file fields and then hand both objects on to ItemSoapDOMarshaler.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ItemSoapDOMarshaler;
import com.jalvinex.sf.server.services.frs.FrsFileDO;

public class FrsFileSoapDOMarshaler extends ItemSoapDOMarshaler {
    /**
     * Created once when the class loads; the private constructor leaves getInstance as the only
     * way to obtain a marshaler.
     */
    private static SoapMarshaler smInstance = new FrsFileSoapDOMarshaler();

    private FrsFileSoapDOMarshaler() {
        super();
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soap) throws SoapMarshalingException {
        FrsFileSoapDO soapDO = (FrsFileSoapDO) soap;
        FrsFileDO rmiDO = new FrsFileDO();
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }


    protected void protectedSoapToRmi(Object soap, Object rmi) throws SoapMarshalingException {
        FrsFileSoapDO soapDO = (FrsFileSoapDO) soap;
        FrsFileDO rmiDO = (FrsFileDO) rmi;
        rmiDO.setDescription(soapDO.getDescription());
        rmiDO.setMimeType(soapDO.getMimeType());
        rmiDO.setFilename(soapDO.getFilename());
        rmiDO.setSize(soapDO.getSize());
        // for now file is ALWAYS active...
        rmiDO.setStatus("active");

        // Downloaded is copied only when positive, so a count of 0 or below leaves whatever a new
        // FrsFileDO holds.
        if (soapDO.getDownloaded() > 0) {
            rmiDO.setDownloaded(soapDO.getDownloaded());
        }

        // The same pair of objects then goes to ItemSoapDOMarshaler for the fields it handles.
        super.protectedSoapToRmi(soap, rmi);

    }

    public Object rmiToSoap(Object rmi) throws SoapMarshalingException {
        FrsFileSoapDO soapDO = new FrsFileSoapDO();
        FrsFileDO rmiDO = (FrsFileDO) rmi;
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    protected void protectedRmiToSoap(Object soap, Object rmi) throws SoapMarshalingException {
        FrsFileSoapDO soapDO = (FrsFileSoapDO) soap;
        FrsFileDO rmiDO = (FrsFileDO) rmi;
        soapDO.setDescription(rmiDO.getDescription());
        soapDO.setMimeType(rmiDO.getMimeType());
        soapDO.setFilename(rmiDO.getFilename());
        soapDO.setSize(rmiDO.getSize());
        // Unlike the other direction, downloaded is copied whatever its value. Status is not
        // copied back at all.
        soapDO.setDownloaded(rmiDO.getDownloaded());

        super.protectedRmiToSoap(soap, rmi);

    }
}
