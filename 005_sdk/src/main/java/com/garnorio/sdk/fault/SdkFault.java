/*
 * Checked exception that JAX-WS maps to the SdkFault fault message; the SdkFaultDetails returned
 * by getFaultInfo is what travels as the fault detail.
 */
package com.garnorio.sdk.fault;

import javax.xml.ws.WebFault;

@WebFault(name = "SdkFault", targetNamespace = "urn:garnorio.com:sdk:v2.1:fault")
public class SdkFault extends Exception {

    private SdkFaultDetails sdkFault;

    public SdkFault() {
        super();
    }

    public SdkFault(String message) {
        super(message);
    }

    public SdkFault(String message, Throwable cause) {
        super(message, cause);
    }

    public SdkFault(String message, SdkFaultDetails sdkFault) {
        super(message);
        this.sdkFault = sdkFault;
    }

    public SdkFault(String message, SdkFaultDetails sdkFault, Throwable cause) {
        super(message, cause);
        this.sdkFault = sdkFault;
    }

    /**
     * Returns null when the fault was built by one of the three constructors that take no details.
     */
    public SdkFaultDetails getFaultInfo() {
        return sdkFault;
    }

}
