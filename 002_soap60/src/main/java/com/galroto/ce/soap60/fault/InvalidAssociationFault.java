/*
 * Fault with a class-derived code, built either around a caught cause or from a message describing
 * the invalid association.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class InvalidAssociationFault extends WebServiceFault {
    
    /**
     * One static code serves all instances.
     */
    public static final QName FAULT_CODE =
        SfQName.getQName(InvalidAssociationFault.class);

    public InvalidAssociationFault(Throwable t) {
        super(FAULT_CODE, t);
    }
    
    public InvalidAssociationFault(String msg) {
        super(FAULT_CODE, msg);
    }
}
