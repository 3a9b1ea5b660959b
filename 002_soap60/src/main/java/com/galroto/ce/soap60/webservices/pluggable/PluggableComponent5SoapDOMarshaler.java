/*
 * A stateless singleton that lets the version-4 marshaler do all the field mapping. Reading passes
 * the SOAP object straight through; writing makes a version-5 bean and fills it through the
 * version-4 protected method.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.marshaling.AbstractStatelessSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;

/**
 * Marshals PluggableComponentDO and PluggableComponent5SoapDO, which has the fields of
 * PluggableComponent4SoapDO: PluggableComponent4SoapDOMarshaler maps them.
 */
public class PluggableComponent5SoapDOMarshaler extends AbstractStatelessSoapMarshaler {
    private static SoapMarshaler smInstance = new PluggableComponent5SoapDOMarshaler();

    private PluggableComponent5SoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        // The cast rejects any object that is not a PluggableComponent5SoapDO with
        // ClassCastException.
        return PluggableComponent4SoapDOMarshaler.getInstance()
                .soapToRmi((PluggableComponent5SoapDO) soapObject);
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        // Making the bean here, rather than calling the version-4 rmiToSoap, keeps the result
        // typed as version 5.
        PluggableComponent5SoapDO soapDO = new PluggableComponent5SoapDO();
        ((PluggableComponent4SoapDOMarshaler) PluggableComponent4SoapDOMarshaler.getInstance())
                .protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }
}
