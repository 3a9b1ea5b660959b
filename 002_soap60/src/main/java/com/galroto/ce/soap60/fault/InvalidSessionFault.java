/*
 * Fault with a code derived from its class, built only from a session id.
 */
package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

public class InvalidSessionFault extends WebServiceFault {
    public static final QName FAULT_CODE =
        SfQName.getQName(InvalidSessionFault.class);

    /**
     * This is the only constructor, so no cause can be attached.
     */
    public InvalidSessionFault(String sessionId) {
        super(FAULT_CODE, "Session is invalid or timed out: " + sessionId);
    }
}
