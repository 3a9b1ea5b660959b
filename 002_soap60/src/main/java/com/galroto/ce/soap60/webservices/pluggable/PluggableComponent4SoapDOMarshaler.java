/*
 * Converts a plug-in component between its SOAP form (PluggableComponent4SoapDO) and its server
 * form (PluggableComponentDO), in both directions. The public soapToRmi and rmiToSoap methods
 * create an empty target and pass it to the matching protected fill method. Each fill method
 * copies the scalar fields, turns ids between guid strings and key objects, and hands the
 * config-parameter, permission and resource-bundle arrays to sibling marshalers. It then calls the
 * superclass fill method on the same pair of objects. The four page-component fields are copied
 * only when the page-component flag reads "true".
 */
package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDOMarshaler;
import com.jalvinex.sf.server.services.pluggable.PluggableComponentDO;
import com.jalvinex.sf.server.services.pluggable.PluggableComponentParameterDO;
import com.jalvinex.sf.server.services.pluggable.PluggablePermissionDO;
import com.jalvinex.sf.server.types.PluggableComponentKey;
import com.jalvinex.sf.server.types.StoredFileKey;

/**
 * Marshals PluggableComponentDO and PluggableComponent4SoapDO.
 */
public class PluggableComponent4SoapDOMarshaler extends ObjectSoapDOMarshaler {
    /**
     * Created eagerly when the class loads and shared by every caller through getInstance.
     */
    private static SoapMarshaler smInstance = new PluggableComponent4SoapDOMarshaler();

 /**
  * Private, so other classes cannot create instances and must use getInstance.
  */
 private PluggableComponent4SoapDOMarshaler() {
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
        PluggableComponent4SoapDO soapDO = (PluggableComponent4SoapDO) soapObject;
        PluggableComponentDO rmiDO = new PluggableComponentDO();
        // The copying lives in protectedSoapToRmi, so it runs the same way whether the target is
        // created here or passed in by a caller.
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }

    /**
     * @see ObjectSoapDOMarshaler#protectedSoapToRmi(java.lang.Object,
     *      java.lang.Object)
     */
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PluggableComponent4SoapDO soapDO = (PluggableComponent4SoapDO) soapObject;
        PluggableComponentDO rmiDO = (PluggableComponentDO) rmiObject;
        // A null id leaves the target's id unset instead of building a key from null.
        if (soapDO.getId() != null) {
            rmiDO.setId(new PluggableComponentKey(soapDO.getId()));
        }
        rmiDO.setBaseurl(soapDO.getBaseurl());
        rmiDO.setName(soapDO.getName());
        rmiDO.setDescription(soapDO.getDescription());
        rmiDO.setEndpoint(soapDO.getEndpoint());
        // Some field names differ between the two forms: requirePrefixProject maps to prefixinxml,
        // and requireSCMIntegration maps to isScmRequired. protectedRmiToSoap reverses both pairs.
        rmiDO.setPrefixinxml(soapDO.getRequirePrefixProject());
        rmiDO.setGourl(soapDO.getGourl());
        rmiDO.setIsScmRequired(soapDO.getRequireSCMIntegration());
        rmiDO.setPrefix(soapDO.getPrefix());
        rmiDO.setAdminurl(soapDO.getAdminurl());
        rmiDO.setCategory(soapDO.getCategory());
        rmiDO.setIsBaseApp(soapDO.getIsBaseApp());
        rmiDO.setIsSearchSupported(soapDO.getIsSearchSupported());

        String iconKey = soapDO.getIconKey();
        // The icon's stored-file key is built only when a key string is present, so a missing icon
        // stays null.
        if (iconKey != null) {
            rmiDO.setIconKey(new StoredFileKey(iconKey));
        }    

        String isPageComponentRequired = soapDO.getRequirePageComponent();
        // The flag is copied as it is, even when the pce fields below are skipped.
        rmiDO.setIsPageComponentRequired(isPageComponentRequired);

        // The literal comes first, so a null flag gives false instead of throwing. The match
        // ignores case, so "TRUE" or "True" copies the four pce fields, while null, "yes" or "1"
        // leaves them unset on the target.
        if ("true".equalsIgnoreCase(isPageComponentRequired)) {
            rmiDO.setPceInputType(soapDO.getPceInputType());
            rmiDO.setPceResultFormat(soapDO.getPceResultFormat());
            rmiDO.setPceDescription(soapDO.getPceDescription());
            rmiDO.setPceTitle(soapDO.getPceTitle());
        }

        rmiDO.setEnabled(soapDO.getEnabled());
        rmiDO.setIdPattern(soapDO.getIdPattern());
        rmiDO.setServiceType(soapDO.getServiceType());
        // Config Parameters
        PluggableComponentParameterDO[] configParams = PluggableComponentParameterSoapDOMarshaler.soapToRmiConfigParams(soapDO.getConfigParameters());
        rmiDO.setConfigParameters(configParams);
        // Global Config Parameters
        PluggableComponentParameterDO[] globalConfigParams = PluggableComponentParameterSoapDOMarshaler.soapToRmiConfigParams(soapDO.getGlobalConfigParameters());
        // soapToRmiConfigParams turns a null input into an empty array, so this loop never sees
        // null and simply does nothing when there are no global parameters.
        for (int i = 0; i < globalConfigParams.length; i++) {
            // Only global parameters are tagged here; ordinary config parameters keep whatever
            // type the parameter marshaler left. For example, two global entries each leave this
            // loop with paramType "global".
            globalConfigParams[i].setParamType("global");
        }
        rmiDO.setGlobalConfigParameters(globalConfigParams);

        // Permissions
        PluggablePermissionDO[] permDOs = PluggablePermissionSoapDOMarshaler.soapToRmiPermissions(soapDO.getPermissions());
        rmiDO.setPermissions(permDOs);
        
        rmiDO.setResourceBundles(IntegratedAppResourceBundleSoapDOMarshaler.soapToRmiBundles(soapDO.getResourceBundles()));

        // The superclass step runs after the fields above and works on the same objects.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    /**
     * @see ObjectSoapDOMarshaler#rmiToSoap(java.lang.Object)
     */
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        PluggableComponent4SoapDO soapDO = new PluggableComponent4SoapDO();
        PluggableComponentDO rmiDO = (PluggableComponentDO) rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }

    /**
     * @see ObjectSoapDOMarshaler#protectedRmiToSoap(java.lang.Object,
     *      java.lang.Object)
     */
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        PluggableComponent4SoapDO soapDO = (PluggableComponent4SoapDO) soapObject;
        PluggableComponentDO rmiDO = (PluggableComponentDO) rmiObject;
        // With no id, the SOAP id stays unset; otherwise it takes the key's guid string.
        if (rmiDO.getId() != null) {
            soapDO.setId(rmiDO.getId().getGuid());
        }
        soapDO.setBaseurl(rmiDO.getBaseurl());
        soapDO.setName(rmiDO.getName());
        soapDO.setDescription(rmiDO.getDescription());
        soapDO.setEndpoint(rmiDO.getEndpoint());
        soapDO.setRequirePrefixProject(rmiDO.getPrefixinxml());
        soapDO.setGourl(rmiDO.getGourl());
        soapDO.setRequireSCMIntegration(rmiDO.getIsScmRequired());
        soapDO.setPrefix(rmiDO.getPrefix());
        soapDO.setAdminurl(rmiDO.getAdminurl());
        soapDO.setCategory(rmiDO.getCategory());
        soapDO.setIsBaseApp(rmiDO.getIsBaseApp());
        soapDO.setIsSearchSupported(rmiDO.getIsSearchSupported());

        StoredFileKey iconKey = rmiDO.getIconKey();
        if (iconKey != null) {
            soapDO.setIconKey(iconKey.getGuid());
        }

        String isPageComponentRequired = rmiDO.getIsPageComponentRequired();
        soapDO.setRequirePageComponent(isPageComponentRequired);

        // The same case-insensitive "true" test as the inbound direction, so the pce fields travel
        // only when the flag allows it.
        if ("true".equalsIgnoreCase(isPageComponentRequired)) {
            soapDO.setPceInputType(rmiDO.getPceInputType());
            soapDO.setPceResultFormat(rmiDO.getPceResultFormat());
            soapDO.setPceDescription(rmiDO.getPceDescription());
            soapDO.setPceTitle(rmiDO.getPceTitle());
        }

        soapDO.setEnabled(rmiDO.getEnabled());
        soapDO.setIdPattern(rmiDO.getIdPattern());
        soapDO.setServiceType(rmiDO.getServiceType());
        // Config Parameters
        PluggableComponentParameterSoapDO[] configParams = PluggableComponentParameterSoapDOMarshaler.rmiToSoapConfigParams(rmiDO.getConfigParameters());
        soapDO.setConfigParameters(configParams);
        // Global Config Parameters
        PluggableComponentParameterSoapDO[] globalConfigParams = PluggableComponentParameterSoapDOMarshaler.rmiToSoapConfigParams(rmiDO.getGlobalConfigParameters());
        soapDO.setGlobalConfigParameters(globalConfigParams);

        // Permissions
        PluggablePermissionSoapDO[] permDOs = PluggablePermissionSoapDOMarshaler.rmiToSoapPermissions(rmiDO.getPermissions());
        soapDO.setPermissions(permDOs);
        
        soapDO.setResourceBundles(IntegratedAppResourceBundleSoapDOMarshaler.rmiToSoapBundles(rmiDO.getResourceBundles()));

        // As in the inbound direction, the superclass fill runs last.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
