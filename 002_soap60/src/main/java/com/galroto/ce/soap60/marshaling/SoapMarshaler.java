/*
 * Two-way conversion between SOAP-side and RMI-side objects, plus a flag saying whether the
 * marshaler is stateless.
 */
package com.galroto.ce.soap60.marshaling;

public interface SoapMarshaler
{
    public Object soapToRmi(Object aSoapObject)
        throws SoapMarshalingException;

    public Object rmiToSoap(Object aRmiObject)
        throws SoapMarshalingException;

    public boolean isStateless();
}
