/*
 * Fault with a code derived from its class. It is built from a caught cause or from a message
 * describing the refused removal.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class RemoveOnlyProjectAdminFault extends WebServiceFault {
    /**
     * Computed once when the class loads and shared by every instance.
     */
    public static final QName FAULT_CODE =
            SfQName.getQName(RemoveOnlyProjectAdminFault.class);

    public RemoveOnlyProjectAdminFault(Throwable cause) {
        super(FAULT_CODE, cause);
    }

    public RemoveOnlyProjectAdminFault(String faultString) {
        super(FAULT_CODE, faultString);
    }

}
