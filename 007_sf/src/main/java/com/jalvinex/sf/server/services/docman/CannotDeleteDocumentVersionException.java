/*
 * Refuses deletion of a document version, passing the caller's message straight to the base
 * exception.
 */
package com.jalvinex.sf.server.services.docman;

import com.galroto.ctf.common.exceptions.SfApplicationException;

public class CannotDeleteDocumentVersionException extends SfApplicationException  {


    public CannotDeleteDocumentVersionException(String msg) {
        super(msg);
    }
}
