package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP bean for a pluggable component. Axis BeanSerializer and BeanDeserializer work through the
 * getter and setter pairs, so the property names here become the XML element names. Renaming an
 * accessor changes the wire format.
 */
public class PluggableComponentSoapDO extends FolderSoapDO {
    private String name;

    private String description;

    private String baseurl;

    private String iconKey;

    private String prefix;

    private String gourl;

    private PluggableComponentParameterSoapDO[] configParameters;

    private String endpoint;

    /**
     * The requirement flags are held as strings, not booleans, so any text passes through
     * unchanged.
     */
    private String requirePrefixProject;

    private String requireSCMIntegration;

    private String adminurl;

    private PluggablePermissionSoapDO[] permissions;

    private String pceInputType;

    private String pceResultFormat;

    private String pceDescription;

    private String pceTitle;

    /**
     * This is a primitive, so an unset value reads as false rather than null.
     */
    private boolean enabled;

    /**
     * Axis bean deserialization needs this public no-argument constructor.
     */
    public PluggableComponentSoapDO() {
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *                the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description
     *                the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the baseurl
     */
    public String getBaseurl() {
        return baseurl;
    }

    /**
     * @param baseurl
     *                the baseurl to set
     */
    public void setBaseurl(String baseurl) {
        this.baseurl = baseurl;
    }

    /**
     * @return the id of stored file for the icon
     */
    public String getIconKey() {
        return iconKey;
    }

    /**
     * @param iconKey
     *           id of the stored file for the icon
     */
    public void setIconKey(String iconKey) {
        this.iconKey = iconKey;
    }

    /**
     * @return the prefix
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * @param prefix
     *                the prefix to set
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * @return the gourl
     */
    public String getGourl() {
        return gourl;
    }

    /**
     * @param gourl
     *                the gourl to set
     */
    public void setGourl(String gourl) {
        this.gourl = gourl;
    }

    /**
     * @return the configParameters, or an empty array if none are set
     */
    public PluggableComponentParameterSoapDO[] getConfigParameters() {
        // Never returns null. A new empty array is built on each call, so anything written into it
        // is lost.
        if (configParameters == null) {
            return new PluggableComponentParameterSoapDO[0];
        }
        return configParameters;
    }

    /**
     * @param configParameters
     *                the configParameters to set
     */
    public void setConfigParameters(
            PluggableComponentParameterSoapDO[] configParameters) {
        this.configParameters = configParameters;
    }

    /**
     * @return the endpoint
     */
    public String getEndpoint() {
        return endpoint;
    }

    /**
     * @param endpoint
     *                the endpoint to set
     */
    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    /**
     * @return the requirePrefixProject
     */
    public String getRequirePrefixProject() {
        return requirePrefixProject;
    }

    /**
     * @param requirePrefixProject
     *                the requirePrefixProject to set
     */
    public void setRequirePrefixProject(String requirePrefixProject) {
        this.requirePrefixProject = requirePrefixProject;
    }

    /**
     * @return the requireSCMIntegration
     */
    public String getRequireSCMIntegration() {
        return requireSCMIntegration;
    }

    /**
     * @param requireSCMIntegration
     *                the requireSCMIntegration to set
     */
    public void setRequireSCMIntegration(String requireSCMIntegration) {
        this.requireSCMIntegration = requireSCMIntegration;
    }

    /**
     * @return the adminurl
     */
    public String getAdminurl() {
        return adminurl;
    }

    /**
     * @param adminurl
     *                the adminurl to set
     */
    public void setAdminurl(String adminurl) {
        this.adminurl = adminurl;
    }

    /**
     * @return the permissions, or an empty array if none are set
     */
    public PluggablePermissionSoapDO[] getPermissions() {
        // Same rule as getConfigParameters: never null, and a fresh empty array when unset.
        if (permissions == null) {
            return new PluggablePermissionSoapDO[0];
        }
        return permissions;
    }

    /**
     * @param permissions
     *                the permissions to set
     */
    public void setPermissions(PluggablePermissionSoapDO[] permissions) {
        this.permissions = permissions;
    }

    /**
     * @return the pceInputType
     */
    public String getPceInputType() {
        return pceInputType;
    }

    /**
     * @param pceInputType
     *                the pceInputType to set
     */
    public void setPceInputType(String pceInputType) {
        this.pceInputType = pceInputType;
    }

    /**
     * @return the pceResultFormat
     */
    public String getPceResultFormat() {
        return pceResultFormat;
    }

    /**
     * @param pceResultFormat
     *                the pceResultFormat to set
     */
    public void setPceResultFormat(String pceResultFormat) {
        this.pceResultFormat = pceResultFormat;
    }

    /**
     * @return the pceDescription
     */
    public String getPceDescription() {
        return pceDescription;
    }

    /**
     * @param pceDescription
     *                the pceDescription to set
     */
    public void setPceDescription(String pceDescription) {
        this.pceDescription = pceDescription;
    }

    /**
     * @return the pceTitle
     */
    public String getPceTitle() {
        return pceTitle;
    }

    /**
     * @param pceTitle
     *                the pceTitle to set
     */
    public void setPceTitle(String pceTitle) {
        this.pceTitle = pceTitle;
    }

    /**
     * @return the enabled
     */
    public boolean getEnabled() {
        return enabled;
    }

    /**
     * @param enabled
     *                the enabled to set
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Registers this bean, the bean types it holds, and its base class on the Call. The serializer
     * and deserializer share one QName taken from SfQName for this class. Leaving out a type would
     * stop Axis from handling the config parameter, permission or folder fields.
     */
    static public void registerTypeMappings(Call call) {
        Class myClass = PluggableComponentSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(
                myClass, qn), new BeanDeserializerFactory(myClass, qn));
        PluggableComponentParameterSoapDO.registerTypeMappings(call);
        PluggablePermissionSoapDO.registerTypeMappings(call);
        FolderSoapDO.registerTypeMappings(call);
    }
}
