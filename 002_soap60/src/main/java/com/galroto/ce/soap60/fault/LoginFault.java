/*
 * Fault with a class-derived code, built either from a message explaining the failed login or
 * around a caught cause.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class LoginFault extends WebServiceFault {
    /**
     * Computed once and shared by every instance.
     */
    public static final QName FAULT_CODE =
            SfQName.getQName(LoginFault.class);

    public LoginFault(String message) {
        super(FAULT_CODE, message);
    }

    public LoginFault(Throwable cause) {
        super(FAULT_CODE, cause);
    }
}
