/*
 * Fault with a class-derived code, built from a caught cause or from the id of a home page that
 * cannot be deleted.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class CannotDeleteHomePageFault extends WebServiceFault {
    
    public static final QName FAULT_CODE =
        SfQName.getQName(CannotDeleteHomePageFault.class);
    
    public CannotDeleteHomePageFault(Throwable t) {
        super(FAULT_CODE, t);
    }
    
    public CannotDeleteHomePageFault(String id) {
        // The message is a fixed prefix followed by the id, for example Cannot Delete Home Page:
        // 42 for id 42.
        super(FAULT_CODE, "Cannot Delete Home Page: " + id);
    }
}
