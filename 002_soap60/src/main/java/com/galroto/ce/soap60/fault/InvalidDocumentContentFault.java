/*
 * Fault with a class-derived code, built from a caught cause or with a fixed message stating the
 * content rule for documents.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class InvalidDocumentContentFault extends WebServiceFault {
    
    public static final QName FAULT_CODE =
            SfQName.getQName(InvalidDocumentContentFault.class);

    public InvalidDocumentContentFault(Throwable t) {
        super(FAULT_CODE, t);
    }

    /**
     * The fixed message gives the rule: a document has exactly one of a file or a url, never both.
     */
    public InvalidDocumentContentFault() {
        super(FAULT_CODE, "The document should be associated with " +
              "either a file or a url but not both");
    }
}
