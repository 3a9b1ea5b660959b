package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.core.FolderDO;

/**
 * Singleton that marshals folder DOs in both directions.
 */
public class GenericFolderSoapDOMarshaler extends FolderSoapDOMarshaler
{
    private static SoapMarshaler smInstance = new GenericFolderSoapDOMarshaler();

    private GenericFolderSoapDOMarshaler()
    {
    }

    public static SoapMarshaler getInstance()
    {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException
    {
        // The argument must be a FolderSoapDO. The base class fills the new FolderDO.
        FolderSoapDO soapDO = (FolderSoapDO)soapObject;
        FolderDO rmiDO = new FolderDO();
        // Now call the method in the base class which will set the
        // corresponding fields
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
    {
        // Always produces a GenericFolderSoapDO, whatever kind of folder the FolderDO holds.
        FolderSoapDO soapDO = new GenericFolderSoapDO();
        FolderDO rmiDO = (FolderDO)rmiObject;
        // Now call the method in the base class which will set the
        // corresponding fields
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
}
