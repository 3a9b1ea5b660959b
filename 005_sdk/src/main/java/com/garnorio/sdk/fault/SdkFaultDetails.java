/*
 * Holds the body of a fault: an error code, a message and a list of underlying errors, which JAXB
 * marshals from the fields in the order causedByErrors, errorCode, message.
 */
package com.garnorio.sdk.fault;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sdkFaultDetails", namespace = "urn:garnorio.com:sdk:v2.1:fault", propOrder = {
    "causedByErrors",
    "errorCode",
    "message"
})
public class SdkFaultDetails {

    @XmlElement(nillable = true)
    protected List<SdkError> causedByErrors;
    protected ErrorCode errorCode;
    protected String message;

    // Creates the list on first use, so it never returns null; with no setter, callers add to the
    // returned list itself.
    public List<SdkError> getCausedByErrors() {
        if (causedByErrors == null) {
            causedByErrors = new ArrayList<>();
        }
        return causedByErrors;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(ErrorCode value) {
        errorCode = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        message = value;
    }

}
