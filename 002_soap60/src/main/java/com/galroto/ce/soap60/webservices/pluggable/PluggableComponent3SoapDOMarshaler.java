/*
 * Converts a pluggable component between the SOAP bean PluggableComponent3SoapDO and the
 * server-side PluggableComponentDO, in both directions. Callers get one shared instance from
 * getInstance. soapToRmi and rmiToSoap each create the target object and pass both objects to the
 * matching protected copy method. That method copies this type's own fields, converts the nested
 * parameter, permission and resource bundle arrays through their own marshalers, and then calls
 * the superclass copy last for inherited fields.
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

public class PluggableComponent3SoapDOMarshaler extends ObjectSoapDOMarshaler
{
    /**
     * Created once when the class loads; the private constructor keeps this the only instance, so
     * every caller shares it.
     */
    private static SoapMarshaler smInstance = new PluggableComponent3SoapDOMarshaler();

    /**
     * Constructor. 
     */
    private PluggableComponent3SoapDOMarshaler()
    {
    }

    /**
     * Singleton factory.
     * @return the PluggableComponent3SoapDOMarshaler instance
     */
    public static SoapMarshaler getInstance()
    {
        return smInstance;
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException
    {
        // The argument must be a PluggableComponent3SoapDO; any other type, including
        // PluggableComponent4SoapDO, fails this cast with a ClassCastException rather than a
        // SoapMarshalingException.
        PluggableComponent3SoapDO soapDO = (PluggableComponent3SoapDO) soapObject;
        PluggableComponentDO rmiDO     = new PluggableComponentDO();
        protectedSoapToRmi(soapDO, rmiDO);
        return rmiDO;
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) 
        throws SoapMarshalingException 
    {
        PluggableComponent3SoapDO soapDO = (PluggableComponent3SoapDO)soapObject;
        PluggableComponentDO rmiDO = (PluggableComponentDO)rmiObject;

        // A null id leaves the key unset on the server object; otherwise the id string is wrapped
        // in a PluggableComponentKey.
        if (soapDO.getId() != null) {
            rmiDO.setId(new PluggableComponentKey(soapDO.getId()));
        }        
        rmiDO.setBaseurl(soapDO.getBaseurl());
        rmiDO.setName(soapDO.getName());
        rmiDO.setDescription(soapDO.getDescription());
        rmiDO.setEndpoint(soapDO.getEndpoint());
        // Names differ between the two sides: requirePrefixProject maps to prefixinxml and
        // requireSCMIntegration maps to isScmRequired, with the string values passed through
        // unchanged.
        rmiDO.setPrefixinxml(soapDO.getRequirePrefixProject());
        rmiDO.setGourl(soapDO.getGourl());
        rmiDO.setIsScmRequired(soapDO.getRequireSCMIntegration());
        rmiDO.setPrefix(soapDO.getPrefix());
        rmiDO.setAdminurl(soapDO.getAdminurl());
        String iconKey = soapDO.getIconKey();
        // A null icon key leaves the server object's icon key as it was; otherwise the string is
        // wrapped in a StoredFileKey.
        if (iconKey != null)
        {
            rmiDO.setIconKey(new StoredFileKey(iconKey));
        }        
        String isPageComponentRequired = soapDO.getRequirePageComponent();
        rmiDO.setIsPageComponentRequired(isPageComponentRequired);
        // The flag itself is always copied, but the four page-component fields are copied only
        // when it equals "true" ignoring case. For example, "TRUE" copies them, while "yes",
        // "false" or null leaves them unset on the target.
        if ("true".equalsIgnoreCase(isPageComponentRequired)) {
            rmiDO.setPceInputType(soapDO.getPceInputType());
            rmiDO.setPceResultFormat(soapDO.getPceResultFormat());
            rmiDO.setPceDescription(soapDO.getPceDescription());
            rmiDO.setPceTitle(soapDO.getPceTitle());
        }        
        
        rmiDO.setEnabled(soapDO.getEnabled());
        rmiDO.setIdPattern(soapDO.getIdPattern());
        rmiDO.setServiceType(soapDO.getServiceType());

        // The SOAP getters return an empty array in place of null, so the nested converters here
        // always receive an array.
        PluggableComponentParameterDO[] configParams = 
            PluggableComponentParameterSoapDOMarshaler.soapToRmiConfigParams(
                    soapDO.getConfigParameters());
        rmiDO.setConfigParameters(configParams);
        PluggableComponentParameterDO[] globalConfigParams = 
            PluggableComponentParameterSoapDOMarshaler.soapToRmiConfigParams(
                    soapDO.getGlobalConfigParameters());
        // Only the global list is tagged "global" after conversion; the ordinary config parameters
        // keep whatever type the converter gave them.
        for (int i=0; i<globalConfigParams.length; i++) {
            globalConfigParams[i].setParamType("global");
        }
        rmiDO.setGlobalConfigParameters(globalConfigParams);
        PluggablePermissionDO[] permDOs =
            PluggablePermissionSoapDOMarshaler.soapToRmiPermissions(
                    soapDO.getPermissions());
        rmiDO.setPermissions(permDOs);
        rmiDO.setResourceBundles(IntegratedAppResourceBundleSoapDOMarshaler.
                soapToRmiBundles(soapDO.getResourceBundles()));

        // Inherited fields are filled by the superclass copy, which runs after this type's fields.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException
    {
        PluggableComponent3SoapDO soapDO = new PluggableComponent3SoapDO();
        PluggableComponentDO rmiDO = (PluggableComponentDO) rmiObject;
        protectedRmiToSoap(soapDO, rmiDO);
        return soapDO;
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) 
        throws SoapMarshalingException 
    {
        PluggableComponent3SoapDO soapDO = (PluggableComponent3SoapDO)soapObject;
        PluggableComponentDO rmiDO     = (PluggableComponentDO)rmiObject;
        
        // Only the key's GUID string goes to the SOAP side; a null id leaves the SOAP id unset.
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
        StoredFileKey iconKey = rmiDO.getIconKey();
        if (iconKey != null)
        {
            soapDO.setIconKey(iconKey.getGuid());
        }
        String isPageComponentRequired = rmiDO.getIsPageComponentRequired();
        soapDO.setRequirePageComponent(isPageComponentRequired);
        // This mirrors soapToRmi: the four page-component fields are filled only when the flag is
        // "true" in any letter case.
        if ("true".equalsIgnoreCase(isPageComponentRequired)) {        
            soapDO.setPceInputType(rmiDO.getPceInputType());
            soapDO.setPceResultFormat(rmiDO.getPceResultFormat());
            soapDO.setPceDescription(rmiDO.getPceDescription());
            soapDO.setPceTitle(rmiDO.getPceTitle());
        }
        soapDO.setEnabled(rmiDO.getEnabled());  
        soapDO.setIdPattern(rmiDO.getIdPattern()); 
        soapDO.setServiceType(rmiDO.getServiceType());
        
        PluggableComponentParameterSoapDO[] configParams = 
        PluggableComponentParameterSoapDOMarshaler.
            rmiToSoapConfigParams(rmiDO.getConfigParameters());
        soapDO.setConfigParameters(configParams);
        // No "global" tag is written on this side; the SOAP bean keeps global parameters apart
        // simply by holding them in their own array.
        PluggableComponentParameterSoapDO[] globalConfigParams = 
            PluggableComponentParameterSoapDOMarshaler.
            rmiToSoapConfigParams(rmiDO.getGlobalConfigParameters());
        soapDO.setGlobalConfigParameters(globalConfigParams);
        PluggablePermissionSoapDO[] permDOs = 
            PluggablePermissionSoapDOMarshaler.
            rmiToSoapPermissions(rmiDO.getPermissions());
        soapDO.setPermissions(permDOs);
        soapDO.setResourceBundles(IntegratedAppResourceBundleSoapDOMarshaler.
                rmiToSoapBundles(rmiDO.getResourceBundles()));

        // As in the other direction, the superclass copy runs last, after this type's fields are
        // set.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }

}
