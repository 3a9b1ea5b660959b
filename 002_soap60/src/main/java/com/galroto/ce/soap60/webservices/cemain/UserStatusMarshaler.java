/*
 * Two-way converter between UserStatus values and their string names, shared as one instance by
 * the user marshalers.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractStatelessSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.common.user.UserStatus;

/**
 * Converts a user status to and from its SOAP form, the status name ("Active", ...). Null
 * converts to null.
 */
public class UserStatusMarshaler extends AbstractStatelessSoapMarshaler {
    private static UserStatusMarshaler smInstance = new UserStatusMarshaler();

    private UserStatusMarshaler() {
    }

    public static UserStatusMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        if (soapObject == null) {
            return null;
        }
        try {
            // The cast throws ClassCastException for a non-string; an IllegalArgumentException
            // from getInstance is rewrapped with its message.
            return UserStatus.getInstance((String) soapObject);
        } catch (IllegalArgumentException e) {
            throw new SoapMarshalingException(e.getMessage());
        }
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // toString supplies the SOAP string, so the wire form is whatever UserStatus prints.
        return rmiObject == null ? null : rmiObject.toString();
    }
}
