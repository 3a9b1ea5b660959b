/*
 * Abstract base for folder list marshalers in which all four conversion methods throw
 * SoapMarshalingException. A subclass must override rmiToSoap and protectedRmiToSoap before it can
 * convert any list; SOAP-to-RMI stays unsupported unless it overrides those too.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;

public abstract class FolderSoapListMarshaler extends AbstractSoapMarshaler
{

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException(
            "DataList unmarshaling (RMI->SOAP) not supported by abstract list classes!");
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException
    {
        throw new SoapMarshalingException(
            "DataList unmarshaling (RMI->SOAP) not supported by abstract list classes!");
    }
}
