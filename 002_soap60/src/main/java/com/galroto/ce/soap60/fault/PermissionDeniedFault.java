/*
 * Fault with a class-derived code. It is built from a caught cause or from a message explaining
 * which permission was denied.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class PermissionDeniedFault extends WebServiceFault {
    /**
     * One code is computed once and shared by all instances.
     */
    public static final QName FAULT_CODE =
            SfQName.getQName(PermissionDeniedFault.class);

    public PermissionDeniedFault(Throwable cause) {
        super(FAULT_CODE, cause);
    }

    public PermissionDeniedFault(String faultString) {
        super(FAULT_CODE, faultString);
    }
}
