/*
 * JAXB registry for the fault package: it creates SdkFaultDetails and SdkError, and wraps fault
 * details in the SdkFault element so they can be marshalled as the detail of a SOAP fault.
 */
package com.garnorio.sdk.fault;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Factory methods for the classes of the com.garnorio.sdk.fault package, and the SdkFault element
 * that carries the fault details.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Qualified name of the SdkFault element, shared by every element that createSdkFault builds.
     */
    private final static QName _SdkFault_QNAME = new QName("urn:garnorio.com:sdk:v2.1:fault", "SdkFault");

    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SdkFaultDetails }
     */
    public SdkFaultDetails createSdkFaultDetails() {
        return new SdkFaultDetails();
    }

    /**
     * Create an instance of {@link SdkError }
     */
    public SdkError createSdkError() {
        return new SdkError();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SdkFaultDetails }{@code >}
     */
    @XmlElementDecl(namespace = "urn:garnorio.com:sdk:v2.1:fault", name = "SdkFault")
    public JAXBElement<SdkFaultDetails> createSdkFault(SdkFaultDetails value) {
        // A null scope makes JAXBElement treat this as a global element, not one local to another
        // type.
        return new JAXBElement<SdkFaultDetails>(_SdkFault_QNAME, SdkFaultDetails.class, null, value);
    }

}
