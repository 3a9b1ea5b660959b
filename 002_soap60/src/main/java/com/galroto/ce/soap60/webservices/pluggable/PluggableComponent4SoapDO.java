package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP bean for a pluggable component. It has the same properties as PluggableComponent3SoapDO
 * plus category, isBaseApp and isSearchSupported. It is a separate class rather than a subclass,
 * so a change to a shared property is not picked up here unless it is repeated.
 */
public class PluggableComponent4SoapDO extends FolderSoapDO
{
    private String                               name;
    private String                               description;
    private String                               baseurl;
    private String                               iconKey;
    private String                               prefix;
    private String                               gourl;
    private PluggableComponentParameterSoapDO[]  configParameters;
    private PluggableComponentParameterSoapDO[]  globalConfigParameters;
    private String                               endpoint;
    /**
     * The require flags are strings, not booleans, so any text, including null, is carried as it
     * stands.
     */
    private String                               requirePrefixProject;
    private String                               requireSCMIntegration;
    private String                               adminurl;
    private PluggablePermissionSoapDO[]          permissions;
    private IntegratedAppResourceBundleSoapDO[]  resourceBundles;
    private String                               requirePageComponent;
    private String                               pceInputType;
    private String                               pceResultFormat;
    private String                               pceDescription;
    private String                               pceTitle;
    /**
     * This and the two flags at the end are primitive, so a request that omits them deserializes
     * as false, never null.
     */
    private boolean                              enabled;
    private String idPattern;
    private String serviceType;
    private String category;
    private boolean isBaseApp;
    private boolean isSearchSupported;

    public PluggableComponent4SoapDO()
    {
    }

    /**
     * @return Returns the name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * @param name The name to set.
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * @return Returns the description.
     */
    @Override
    public String getDescription()
    {
        // Overrides the FolderSoapDO accessor, so the description lives in this class's own field.
        return description;
    }

    /**
     * @param description The description to set.
     */
    @Override
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * @return Returns the baseurl.
     */
    public String getBaseurl()
    {
        return baseurl;
    }

    /**
     * @param baseurl The baseurl to set.
     */
    public void setBaseurl(String baseurl)
    {
        this.baseurl = baseurl;
    }

    /**
     * @return Returns the iconKey.
     */
    public String getIconKey()
    {
        return iconKey;
    }

    /**
     * @param iconKey The iconKey to set.
     */
    public void setIconKey(String iconKey)
    {
        this.iconKey = iconKey;
    }

    /**
     * @return Returns the prefix.
     */
    public String getPrefix()
    {
        return prefix;
    }

    /**
     * @param prefix The prefix to set.
     */
    public void setPrefix(String prefix)
    {
        this.prefix = prefix;
    }

    /**
     * @return Returns the gourl.
     */
    public String getGourl()
    {
        return gourl;
    }

    /**
     * @param gourl The gourl to set.
     */
    public void setGourl(String gourl)
    {
        this.gourl = gourl;
    }

    /**
     * @return Returns the configParameters.
     */
    public PluggableComponentParameterSoapDO[] getConfigParameters()
    {
        // Never returns null. An unset array reads as a fresh empty array, so callers can loop
        // over it without a null check.
        if (configParameters == null)
        {
            return new PluggableComponentParameterSoapDO[0];
        }

        return configParameters;
    }

    /**
     * @param configParameters The configParameters to set.
     */
    public void setConfigParameters(PluggableComponentParameterSoapDO[] configParameters)
    {
        this.configParameters = configParameters;
    }

    /**
     * @return Returns the globalConfigParameters.
     */
    public PluggableComponentParameterSoapDO[] getGlobalConfigParameters()
    {
        // Same null-to-empty rule as the config parameters.
        if (globalConfigParameters == null)
        {
            return new PluggableComponentParameterSoapDO[0];
        }

        return globalConfigParameters;
    }

    /**
     * @param globalConfigParameters The globalConfigParameters to set.
     */
    public void setGlobalConfigParameters(PluggableComponentParameterSoapDO[] globalConfigParameters)
    {
        this.globalConfigParameters = globalConfigParameters;
    }

    /**
     * @return Returns the endpoint.
     */
    public String getEndpoint()
    {
        return endpoint;
    }

    /**
     * @param endpoint The endpoint to set.
     */
    public void setEndpoint(String endpoint)
    {
        this.endpoint = endpoint;
    }

    /**
     * @return Returns the requirePrefixProject.
     */
    public String getRequirePrefixProject()
    {
        return requirePrefixProject;
    }

    /**
     * @param requirePrefixProject The requirePrefixProject to set.
     */
    public void setRequirePrefixProject(String requirePrefixProject)
    {
        this.requirePrefixProject = requirePrefixProject;
    }

    /**
     * @return Returns the requireSCMIntegration.
     */
    public String getRequireSCMIntegration()
    {
        return requireSCMIntegration;
    }

    /**
     * @param requireSCMIntegration The requireSCMIntegration to set.
     */
    public void setRequireSCMIntegration(String requireSCMIntegration)
    {
        this.requireSCMIntegration = requireSCMIntegration;
    }

    /**
     * @return Returns the adminurl.
     */
    public String getAdminurl()
    {
        return adminurl;
    }

    /**
     * @param adminurl The adminurl to set.
     */
    public void setAdminurl(String adminurl)
    {
        this.adminurl = adminurl;
    }

    /**
     * @return Returns the permissions.
     */
    public PluggablePermissionSoapDO[] getPermissions()
    {
        // An unset array reads as an empty array, never null.
        if (permissions == null)
        {
            return new PluggablePermissionSoapDO[0];
        }
        return permissions;
    }

    /**
     * @param permissions The permissions to set.
     */
    public void setPermissions(PluggablePermissionSoapDO[] permissions)
    {
        this.permissions = permissions;
    }

    /**
     * @return Returns the resourceBundles.
     */
    public IntegratedAppResourceBundleSoapDO[] getResourceBundles()
    {
        // An unset array reads as an empty array, never null.
        if (resourceBundles == null)
        {
            return new IntegratedAppResourceBundleSoapDO[0];
        }
        return resourceBundles;
    }

    /**
     * @param resourceBundles The resourceBundles to set.
     */
    public void setResourceBundles(IntegratedAppResourceBundleSoapDO[] resourceBundles)
    {
        this.resourceBundles = resourceBundles;
    }

    /**
     * @return Returns the requirePageComponent.
     */
    public String getRequirePageComponent()
    {
        return requirePageComponent;
    }

    /**
     * @param requirePageComponent The requirePageComponent to set.
     */
    public void setRequirePageComponent(String requirePageComponent)
    {
        this.requirePageComponent = requirePageComponent;
    }

    /**
     * @return Returns the pceInputType.
     */
    public String getPceInputType()
    {
        return pceInputType;
    }

    /**
     * @param pceInputType The pceInputType to set.
     */
    public void setPceInputType(String pceInputType)
    {
        this.pceInputType = pceInputType;
    }

    /**
     * @return Returns the pceResultFormat.
     */
    public String getPceResultFormat()
    {
        return pceResultFormat;
    }

    /**
     * @param pceResultFormat The pceResultFormat to set.
     */
    public void setPceResultFormat(String pceResultFormat)
    {
        this.pceResultFormat = pceResultFormat;
    }
    
    /**
     * @return Returns the pceDescription.
     */
    public String getPceDescription()
    {
        return pceDescription;
    }
    
    /**
     * @param pceDescription The pceDescription to set.
     */
    public void setPceDescription(String pceDescription)
    {
        this.pceDescription = pceDescription;
    }

	public String getPceTitle() {
		return pceTitle;
	}

	public void setPceTitle(String pceTitle) {
		this.pceTitle = pceTitle;
	}

	public boolean getEnabled() {
		// Named get rather than is. Bean introspection accepts that for a boolean, so the property
		// is still "enabled".
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getIdPattern() {
		return idPattern;
	}

	public void setIdPattern(String idPattern) {
		this.idPattern = idPattern;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	
	/**
     * @return Returns the category.
     */
    public String getCategory()
    {
        return category;
    }
    
    /**
     * @param category The category to set.
     */
    public void setCategory(String category)
    {
        this.category = category;
    }
    
    /**
     * @return Returns the isBaseApp.
     */
    public boolean getIsBaseApp()
    {
        // The pair getIsBaseApp and setIsBaseApp makes a bean property named "isBaseApp", not
        // "baseApp". The element on the wire therefore keeps the "is" prefix, and renaming either
        // accessor changes it.
        return isBaseApp;
    }
    
    /**
     * @param isBaseApp The isBaseApp to set.
     */
    public void setIsBaseApp(boolean isBaseApp)
    {
        this.isBaseApp = isBaseApp;
    }
    
    /**
     * @return Returns the isSearchSupported.
     */
    public boolean getIsSearchSupported()
    {
        // Like isBaseApp, this accessor pair yields the property name "isSearchSupported" with its
        // prefix kept.
        return isSearchSupported;
    }
    
    /**
     * @param isSearchSupported The isSearchSupported to set.
     */
    public void setIsSearchSupported(boolean isSearchSupported)
    {
        this.isSearchSupported = isSearchSupported;
    }
    
    /**
     * TODO See if we can generalize this.
     * @param call The Axis call object.
     */
    public static void registerTypeMappings(Call call)
    {
        // The mapping is keyed on this exact class and its own QName. PluggableComponent3SoapDO
        // registers separately and is not covered by this call.
        Class myClass = PluggableComponent4SoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, 
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn)
        );
        // The array properties and the inherited folder fields use these types, so their mappings
        // are registered on the same call as well.
        PluggableComponentParameterSoapDO.registerTypeMappings(call);
        PluggablePermissionSoapDO.registerTypeMappings(call);
        IntegratedAppResourceBundleSoapDO.registerTypeMappings(call);
        FolderSoapDO.registerTypeMappings(call);
    }
}
