/*
 * Fault whose code SfQName derives from this class. It is built either around a caught cause or
 * from the id of a document whose version cannot be deleted.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class CannotDeleteDocumentVersionFault extends WebServiceFault {
    /**
     * Static and final, so every instance of this fault shares one code, computed once when the
     * class loads.
     */
    public static final QName FAULT_CODE = SfQName.getQName(CannotDeleteDocumentVersionFault.class);
    
    public CannotDeleteDocumentVersionFault(Throwable t) {
        super(FAULT_CODE, t);
    }
    
    public CannotDeleteDocumentVersionFault(String id) {
        // The id is appended as is; a null id shows up as the text null through string
        // concatenation.
        super(FAULT_CODE, "Cannot Delete Active Version of the document: " + id);
    }
}
