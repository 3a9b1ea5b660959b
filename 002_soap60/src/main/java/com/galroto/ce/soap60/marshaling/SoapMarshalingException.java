/*
 * Unchecked exception for marshaling failures, so callers are not forced to declare it.
 */
package com.galroto.ce.soap60.marshaling;

public class SoapMarshalingException
    extends RuntimeException
{
    public SoapMarshalingException(String msg)
    {
        super(msg);
    }

    public SoapMarshalingException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
