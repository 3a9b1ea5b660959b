/*
 * Converts an integrated application between its SOAP bean and PluggableComponentDO, in both
 * directions, through one shared instance. Each public method makes the empty target and calls its
 * protected counterpart. The protected method copies the fields one by one, turns the id and icon
 * key between GUID strings and key objects, and hands configuration parameters and permissions to
 * their own static converters. Last, it calls the ObjectSoapDOMarshaler part.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.jalvinex.sf.server.services.pluggable.PluggableComponentDO;
import com.jalvinex.sf.server.types.PluggableComponentKey;
import com.jalvinex.sf.server.types.StoredFileKey;

/**
 * Converts between PluggableComponentSoapDO and PluggableComponentDO. The page component fields
 * are copied as they are; the caller derives isPageComponentRequired from them.
 */
public class PluggableComponentSoapDOMarshaler extends ObjectSoapDOMarshaler {

    /**
     * Created when the class loads and shared by all callers; the marshaler keeps no fields of its
     * own.
     */
    private static SoapMarshaler smInstance = new PluggableComponentSoapDOMarshaler();

    private PluggableComponentSoapDOMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }

    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        PluggableComponentDO rmiDO = new PluggableComponentDO();
        protectedSoapToRmi(soapObject, rmiDO);
        return rmiDO;
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PluggableComponentSoapDO soapDO = (PluggableComponentSoapDO) soapObject;
        PluggableComponentDO rmiDO = (PluggableComponentDO) rmiObject;

        // A null id leaves the RMI id unset instead of building a PluggableComponentKey from null.
        if (soapDO.getId() != null) {
            rmiDO.setId(new PluggableComponentKey(soapDO.getId()));
        }
        rmiDO.setBaseurl(soapDO.getBaseurl());
        rmiDO.setName(soapDO.getName());
        rmiDO.setDescription(soapDO.getDescription());
        rmiDO.setEndpoint(soapDO.getEndpoint());
        // requirePrefixProject maps to prefixinxml and requireSCMIntegration to isScmRequired, as
        // in the other component marshalers.
        rmiDO.setPrefixinxml(soapDO.getRequirePrefixProject());
        rmiDO.setGourl(soapDO.getGourl());
        rmiDO.setIsScmRequired(soapDO.getRequireSCMIntegration());
        rmiDO.setPrefix(soapDO.getPrefix());
        rmiDO.setAdminurl(soapDO.getAdminurl());
        // The same rule as for the id applies: a null icon key is not turned into a StoredFileKey.
        if (soapDO.getIconKey() != null) {
            rmiDO.setIconKey(new StoredFileKey(soapDO.getIconKey()));
        }
        rmiDO.setPceInputType(soapDO.getPceInputType());
        rmiDO.setPceResultFormat(soapDO.getPceResultFormat());
        rmiDO.setPceDescription(soapDO.getPceDescription());
        rmiDO.setPceTitle(soapDO.getPceTitle());
        rmiDO.setEnabled(soapDO.getEnabled());
        // Parameters and permissions go through static helpers of their own marshalers, which
        // receive the arrays as given.
        rmiDO.setConfigParameters(PluggableComponentParameterSoapDOMarshaler
                .soapToRmiConfigParams(soapDO.getConfigParameters()));
        rmiDO.setPermissions(PluggablePermissionSoapDOMarshaler
                .soapToRmiPermissions(soapDO.getPermissions()));

        // The base class's part of the copy runs last, after every field above.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PluggableComponentSoapDO soapDO = new PluggableComponentSoapDO();
        protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PluggableComponentSoapDO soapDO = (PluggableComponentSoapDO) soapObject;
        PluggableComponentDO rmiDO = (PluggableComponentDO) rmiObject;

        // The reverse of the step in protectedSoapToRmi: the key's GUID string becomes the id, and
        // a null key leaves the id null.
        if (rmiDO.getId() != null) {
            soapDO.setId(rmiDO.getId().getGuid());
        }
        soapDO.setBaseurl(rmiDO.getBaseurl());
        soapDO.setName(rmiDO.getName());
        soapDO.setDescription(rmiDO.getDescription());
        soapDO.setEndpoint(rmiDO.getEndpoint());
        // The same renaming as on the way in, reversed: prefixinxml fills requirePrefixProject and
        // isScmRequired fills requireSCMIntegration.
        soapDO.setRequirePrefixProject(rmiDO.getPrefixinxml());
        soapDO.setGourl(rmiDO.getGourl());
        soapDO.setRequireSCMIntegration(rmiDO.getIsScmRequired());
        soapDO.setPrefix(rmiDO.getPrefix());
        soapDO.setAdminurl(rmiDO.getAdminurl());
        // A null icon key leaves the SOAP iconKey null; otherwise its GUID is sent.
        if (rmiDO.getIconKey() != null) {
            soapDO.setIconKey(rmiDO.getIconKey().getGuid());
        }
        soapDO.setPceInputType(rmiDO.getPceInputType());
        soapDO.setPceResultFormat(rmiDO.getPceResultFormat());
        soapDO.setPceDescription(rmiDO.getPceDescription());
        soapDO.setPceTitle(rmiDO.getPceTitle());
        soapDO.setEnabled(rmiDO.getEnabled());
        soapDO.setConfigParameters(PluggableComponentParameterSoapDOMarshaler
                .rmiToSoapConfigParams(rmiDO.getConfigParameters()));
        soapDO.setPermissions(PluggablePermissionSoapDOMarshaler
                .rmiToSoapPermissions(rmiDO.getPermissions()));

        // Runs after the fields above, in the same order as protectedSoapToRmi.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
