/*
 * Converts permissions in both directions by copying the same three fields, permission,
 * dapMappedTo and isAdminTool, between the server and SOAP objects. The instance methods handle
 * one object each. The static array helpers loop over them through the shared instance, so their
 * output arrays match the input in length and order. Unlike the list marshalers, neither direction
 * throws for lack of support.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.pluggable.PluggablePermissionDO;

/**
 * Converts integrated application permissions between PluggablePermissionDO and
 * PluggablePermissionSoapDO.
 */
public class PluggablePermissionSoapDOMarshaler extends AbstractSoapMarshaler {
    private static SoapMarshaler smInstance = new PluggablePermissionSoapDOMarshaler();

    private PluggablePermissionSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    /**
     * The argument must be a PluggablePermissionSoapDO. Null fails with NullPointerException at
     * the first getter, and any other type fails the cast with ClassCastException.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        PluggablePermissionSoapDO soapDO = (PluggablePermissionSoapDO) soapObject;
        PluggablePermissionDO rmiDO = new PluggablePermissionDO();
        rmiDO.setPermission(soapDO.getPermission());
        rmiDO.setDapMappedTo(soapDO.getDapMappedTo());
        rmiDO.setIsAdminTool(soapDO.getIsAdminTool());
        return rmiDO;
    }

    /**
     * Mirrors soapToRmi field for field, so a round trip keeps all three values.
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PluggablePermissionDO rmiDO = (PluggablePermissionDO) rmiObject;
        PluggablePermissionSoapDO soapDO = new PluggablePermissionSoapDO();
        soapDO.setPermission(rmiDO.getPermission());
        soapDO.setDapMappedTo(rmiDO.getDapMappedTo());
        soapDO.setIsAdminTool(rmiDO.getIsAdminTool());
        return soapDO;
    }

    /**
     * Converts an array of permissions in order. A null array is treated as empty, so the result
     * is never null.
     */
    public static PluggablePermissionDO[] soapToRmiPermissions(PluggablePermissionSoapDO[] soapDOs) {
        // Replacing null with an empty array makes the loop run zero times, so a null input gives
        // a zero-length array.
        if (soapDOs == null) {
            soapDOs = new PluggablePermissionSoapDO[0];
        }
        PluggablePermissionDO[] rmiDOs = new PluggablePermissionDO[soapDOs.length];
        for (int i = 0; i < soapDOs.length; i++) {
            // Elements must not be null, because soapToRmi dereferences each one. For an input of
            // two permissions, the result holds their converted forms at indexes 0 and 1.
            rmiDOs[i] = (PluggablePermissionDO) smInstance.soapToRmi(soapDOs[i]);
        }
        return rmiDOs;
    }

    /**
     * Reverse of soapToRmiPermissions, with the same null-as-empty rule and the same order.
     */
    public static PluggablePermissionSoapDO[] rmiToSoapPermissions(PluggablePermissionDO[] rmiDOs) {
        if (rmiDOs == null) {
            rmiDOs = new PluggablePermissionDO[0];
        }
        PluggablePermissionSoapDO[] soapDOs = new PluggablePermissionSoapDO[rmiDOs.length];
        for (int i = 0; i < rmiDOs.length; i++) {
            // Follows the same element rule as soapToRmiPermissions: a null entry fails inside
            // rmiToSoap.
            soapDOs[i] = (PluggablePermissionSoapDO) smInstance.rmiToSoap(rmiDOs[i]);
        }
        return soapDOs;
    }
}
