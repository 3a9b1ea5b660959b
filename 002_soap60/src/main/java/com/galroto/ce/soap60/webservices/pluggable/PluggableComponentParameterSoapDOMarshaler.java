/*
 * Converts a single configuration parameter between its SOAP and server forms, including the
 * parameter's nested option values, which go through the value marshaler's shared instance. The
 * static soapToRmiConfigParams and rmiToSoapConfigParams convert whole arrays through this class's
 * shared instance. A null array becomes an empty one, so callers always get back a non-null array
 * of the same length in the same order. Turning an id string into a key needs the application
 * registry service, while the reverse direction only reads the key's guid.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.pluggable.PluggableComponentParameterDO;
import com.jalvinex.sf.server.services.pluggable.PluggableComponentParameterValueDO;

/**
 * Marshals PluggableComponentParameterDO and PluggableComponentParameterSoapDO.
 */
public class PluggableComponentParameterSoapDOMarshaler extends ObjectSoapDOMarshaler {

    /**
     * Created eagerly and used both by getInstance callers and by the static array helpers below.
     */
    private static SoapMarshaler smInstance = new PluggableComponentParameterSoapDOMarshaler();

 private PluggableComponentParameterSoapDOMarshaler() {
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
        PluggableComponentParameterSoapDO soapDO = (PluggableComponentParameterSoapDO) soapObject;
        PluggableComponentParameterDO rmiDO = new PluggableComponentParameterDO();
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    /**
     * @see ObjectSoapDOMarshaler#protectedSoapToRmi(java.lang.Object,
     *      java.lang.Object)
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PluggableComponentParameterSoapDO soapDO = (PluggableComponentParameterSoapDO) soapObject;
        PluggableComponentParameterDO rmiDO = (PluggableComponentParameterDO) rmiObject;
        if (soapDO.getId() != null) {
            // The id string is resolved into a key by the application registry service through
            // ServiceUtil, so this step depends on that service being available.
            rmiDO.setId(ServiceUtil.getApplicationRegistryService().getObjectKey(soapDO.getId()));
        }

        rmiDO.setName(soapDO.getName());
        rmiDO.setDefaultValue(soapDO.getDefaultValue());
        rmiDO.setDescription(soapDO.getDescription());
        rmiDO.setDisplayType(soapDO.getDisplayType());
        rmiDO.setTitle(soapDO.getTitle());
        rmiDO.setValueType(soapDO.getValueType());
        rmiDO.setMaxLength(soapDO.getMaxLength());
        rmiDO.setEditable(soapDO.getEditable());

        PluggableComponentParameterValueSoapDO[] options = soapDO.getOptions();
        // The result array is sized to the option count, and element i comes from option i, so the
        // order is kept.
        PluggableComponentParameterValueDO[] valueOptions = new PluggableComponentParameterValueDO[options.length];
        for ( int i = 0; i < options.length; i++ ) {
            PluggableComponentParameterValueSoapDO option = options[i];
            // The cast holds because the value marshaler's soapToRmi always returns a
            // PluggableComponentParameterValueDO.
            valueOptions[i] = (PluggableComponentParameterValueDO) PluggableComponentParameterValueSoapDOMarshaler.getInstance().soapToRmi(option);
        }
        rmiDO.setOptions(valueOptions);
    }

    /**
     * @see ObjectSoapDOMarshaler#rmiToSoap(java.lang.Object)
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PluggableComponentParameterSoapDO soapDO = new PluggableComponentParameterSoapDO();
        PluggableComponentParameterDO rmiDO = (PluggableComponentParameterDO) rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    /**
     * @see ObjectSoapDOMarshaler#protectedRmiToSoap(java.lang.Object,
     *      java.lang.Object)
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PluggableComponentParameterSoapDO soapDO = (PluggableComponentParameterSoapDO) soapObject;
        PluggableComponentParameterDO rmiDO = (PluggableComponentParameterDO) rmiObject;
        // A null id leaves the SOAP id unset; otherwise the key's guid string is sent.
        if (rmiDO.getId() != null) {
            soapDO.setId(rmiDO.getId().getGuid());
        }

        soapDO.setName(rmiDO.getName());
        soapDO.setDefaultValue(rmiDO.getDefaultValue());
        soapDO.setDescription(rmiDO.getDescription());
        soapDO.setDisplayType(rmiDO.getDisplayType());
        soapDO.setTitle(rmiDO.getTitle());
        soapDO.setValueType(rmiDO.getValueType());
        soapDO.setMaxLength(rmiDO.getMaxLength());
        soapDO.setEditable(rmiDO.getEditable());

        PluggableComponentParameterValueDO[] options = rmiDO.getOptions();
        // Mirrors the inbound loop: one SOAP option per server option, in the same position.
        PluggableComponentParameterValueSoapDO[] valueOptions = new PluggableComponentParameterValueSoapDO[options.length];
        for ( int i = 0; i < options.length; i++ ) {
            PluggableComponentParameterValueDO option = options[i];
            valueOptions[i] = (PluggableComponentParameterValueSoapDO) PluggableComponentParameterValueSoapDOMarshaler.getInstance().rmiToSoap(option);
        }
        soapDO.setOptions(valueOptions);
    }

    /**
     * Converts a whole array of SOAP parameters into server parameters. For example, null gives a
     * length-0 array, and three SOAP parameters give three converted objects at indexes 0 to 2.
     */
    public static PluggableComponentParameterDO[] soapToRmiConfigParams(PluggableComponentParameterSoapDO[] soapDOs) {
        if (soapDOs == null) {
            soapDOs = new PluggableComponentParameterSoapDO[0];
        }

        PluggableComponentParameterDO[] rmiDOs = new PluggableComponentParameterDO[soapDOs.length];
        for ( int i = 0; i < soapDOs.length; i++ ) {
            rmiDOs[i] = (PluggableComponentParameterDO) smInstance.soapToRmi(soapDOs[i]);
        }
        return rmiDOs;
    }

    /**
     * Mirror of soapToRmiConfigParams: null becomes an empty array, and each element is converted
     * through the shared instance's rmiToSoap.
     */
    public static PluggableComponentParameterSoapDO[] rmiToSoapConfigParams(PluggableComponentParameterDO[] rmiDOs) {
        if (rmiDOs == null) {
            rmiDOs = new PluggableComponentParameterDO[0];
        }

        PluggableComponentParameterSoapDO[] soapDOs = new PluggableComponentParameterSoapDO[rmiDOs.length];
        for ( int i = 0; i < rmiDOs.length; i++ ) {
            soapDOs[i] = (PluggableComponentParameterSoapDO) smInstance.rmiToSoap(rmiDOs[i]);
        }
        return soapDOs;
    }

}
