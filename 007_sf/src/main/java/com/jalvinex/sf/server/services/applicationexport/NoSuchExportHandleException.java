/*
 * Signals an unknown export handle; the message is the fixed prefix followed by the handle text
 * passed in.
 */
package com.jalvinex.sf.server.services.applicationexport;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class NoSuchExportHandleException extends SfApplicationException
{
    public static final String CODE_NO_SUCH_EXPORT_HANDLE = "No such export handle: ";

    public NoSuchExportHandleException(String s)
    {
        super(CODE_NO_SUCH_EXPORT_HANDLE + s);
    }
}
