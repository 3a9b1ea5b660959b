/*
 * Marks every marshaler built on this class as stateless unless a subclass overrides it.
 */
package com.galroto.ce.soap60.marshaling;

/**
 * The base implementation for stateless SOAP marshalers. This class provides
 * default implementation of the SoapMarshaler interface.
 */
public abstract class AbstractStatelessSoapMarshaler implements SoapMarshaler
{
    public boolean isStateless()
    {
        return true;
    }
}
