/*
 * Signals an export transformation that is not supported; the message is the fixed prefix followed
 * by the string passed in.
 */
package com.jalvinex.sf.server.services.applicationexport;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class UnsupportedTransformationException extends SfApplicationException
{
    public static final String CODE_UNSUPPORTED_EXPORT_TRANSFORM = "Unsupported transformation: ";

    public UnsupportedTransformationException(String s)
    {
        super(CODE_UNSUPPORTED_EXPORT_TRANSFORM + s);
    }
}
