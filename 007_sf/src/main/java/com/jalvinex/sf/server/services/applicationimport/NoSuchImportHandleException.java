/*
 * Signals an unknown import handle; the message is the fixed prefix followed by the handle text
 * passed in.
 */
package com.jalvinex.sf.server.services.applicationimport;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class NoSuchImportHandleException extends SfApplicationException
{
    public static final String CODE_NO_SUCH_IMPORT_HANDLE = "No such import handle: ";

    public NoSuchImportHandleException(String s)
    {
        super(CODE_NO_SUCH_IMPORT_HANDLE + s);
    }
}
