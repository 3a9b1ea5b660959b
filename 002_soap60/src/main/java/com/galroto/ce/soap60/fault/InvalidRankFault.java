/*
 * Fault with a class-derived code, built from a caught cause or from the id of an artifact that
 * could not be ranked.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class InvalidRankFault extends WebServiceFault {
    
    public static final QName FAULT_CODE =
            SfQName.getQName(InvalidRankFault.class);

    public InvalidRankFault(Throwable t) {
        super(FAULT_CODE, t);
    }
    
    public InvalidRankFault(String id) {
        // For id 7 the message reads Artifact could not be ranked: 7; a null id appears as null.
        super(FAULT_CODE, "Artifact could not be ranked: " + id);
    }
}
