package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

/**
 * This fault is thrown if a password is not accepted.
 */
public class InvalidPasswordFault extends WebServiceFault {
    public static final QName FAULT_CODE =
            SfQName.getQName(InvalidPasswordFault.class);

    /**
     * The message is passed through as given; it is not built from the password.
     */
    public InvalidPasswordFault(String message) {
        super(FAULT_CODE, message);
    }

    public InvalidPasswordFault(Throwable cause) {
        super(FAULT_CODE, cause);
    }
}
