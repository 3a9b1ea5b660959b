/*
 * Fault with a class-derived code, built either around a caught cause or from a message naming the
 * problem with the forum type.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class InvalidForumTypeFault extends WebServiceFault {
    
    /**
     * Static and final, shared by every instance.
     */
    public static final QName FAULT_CODE =
        SfQName.getQName(InvalidForumTypeFault.class);

    public InvalidForumTypeFault(Throwable t) {
        super(FAULT_CODE, t);
    }
    
    public InvalidForumTypeFault(String msg) {
        super(FAULT_CODE, msg);
    }
}
