/*
 * Unchecked exception for a SOAP session token that cannot be parsed; it carries only a message.
 */
package com.galroto.ctf.oauth;

/**
 * Thrown by the backend when the SOAP session token that a call passes on cannot be parsed.
 */
public class SoapAccessTokenParseException extends RuntimeException {
    public SoapAccessTokenParseException(String message) {
        super(message);
    }
}
