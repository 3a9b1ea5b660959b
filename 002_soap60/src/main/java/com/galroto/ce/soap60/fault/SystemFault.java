/*
 * Axis fault carrying the SystemFault code, built either from a caught exception or from a plain
 * message string.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class SystemFault extends WebServiceFault {

    public static final QName FAULT_CODE =
        SfQName.getQName(SystemFault.class);

    public SystemFault(Throwable cause) {
        super(FAULT_CODE, cause);
    }

    public SystemFault(String message) {
        super(FAULT_CODE, message);
    }
    
}
