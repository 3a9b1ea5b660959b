/*
 * Converts one parameter option value between its SOAP and server forms. The id string becomes a
 * PluggableComponentParameterValueKey, and on the way back the key's guid string is used. Name and
 * value are copied unchanged. The parameter marshaler converts every option through the single
 * shared instance returned by getInstance.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.jalvinex.sf.server.services.pluggable.PluggableComponentParameterValueDO;
import com.jalvinex.sf.server.types.PluggableComponentParameterValueKey;

/**
 * Marshals PluggableComponentParameterValueDO and PluggableComponentParameterValueSoapDO.
 */
public class PluggableComponentParameterValueSoapDOMarshaler extends ObjectSoapDOMarshaler {

    /**
     * Created eagerly and returned by getInstance; this is the instance the parameter marshaler
     * calls for each option.
     */
    private static SoapMarshaler smInstance = new PluggableComponentParameterValueSoapDOMarshaler();

 /**
  * Private, so callers must use the shared instance.
  */
 private PluggableComponentParameterValueSoapDOMarshaler() {
    }

    /**
     * @return the shared marshaler instance
     */
    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * @see ObjectSoapDOMarshaler#soapToRmi(java.lang.Object)
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        PluggableComponentParameterValueSoapDO soapDO = (PluggableComponentParameterValueSoapDO) soapObject;
        PluggableComponentParameterValueDO rmiDO = new PluggableComponentParameterValueDO();
        // The copying is done by protectedSoapToRmi, on a freshly created server object.
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    /**
     * @see ObjectSoapDOMarshaler#protectedSoapToRmi(java.lang.Object,
     *      java.lang.Object)
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PluggableComponentParameterValueSoapDO soapDO = (PluggableComponentParameterValueSoapDO) soapObject;
        PluggableComponentParameterValueDO rmiDO = (PluggableComponentParameterValueDO) rmiObject;
        // The key is built only when an id is present, so a new option with no id keeps a null
        // key.
        if (soapDO.getId() != null) {
            rmiDO.setId(new PluggableComponentParameterValueKey(soapDO.getId()));
        }
        // Name and value are copied as they are, nulls included.
        rmiDO.setName(soapDO.getName());
        rmiDO.setValue(soapDO.getValue());
    }

    /**
     * @see ObjectSoapDOMarshaler#rmiToSoap(java.lang.Object)
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PluggableComponentParameterValueSoapDO soapDO = new PluggableComponentParameterValueSoapDO();
        PluggableComponentParameterValueDO rmiDO = (PluggableComponentParameterValueDO) rmiObject;
        // The copying is done by protectedRmiToSoap, on a freshly created SOAP object.
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    /**
     * @see ObjectSoapDOMarshaler#protectedRmiToSoap(java.lang.Object,
     *      java.lang.Object)
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PluggableComponentParameterValueSoapDO soapDO = (PluggableComponentParameterValueSoapDO) soapObject;
        PluggableComponentParameterValueDO rmiDO = (PluggableComponentParameterValueDO) rmiObject;
        // Only the key's guid string goes to the SOAP side; a null key leaves the SOAP id unset.
        if (rmiDO.getId() != null) {
            soapDO.setId(rmiDO.getId().getGuid());
        }
        // Copied as they are, matching the inbound direction.
        soapDO.setName(rmiDO.getName());
        soapDO.setValue(rmiDO.getValue());
    }
}
