package com.galroto.ce.soap60.webservices.pluggable;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP data object for a pluggable component. The idPattern is used for putting
 * a small icon for IDs found in each supported pluggable component.
 */

public class PluggableComponent2SoapDO extends FolderSoapDO {

	/**
	 * Several flags below are Strings rather than booleans. The marshaler only tests
	 * requirePageComponent, and only against "true".
	 */
	private String name;

	private String description;

	private String baseurl;

	private String iconKey;

	private String prefix;

	private String gourl;

	private PluggableComponentParameterSoapDO[] configParameters;

	private String endpoint;

	private String requirePrefixProject;

	private String requireSCMIntegration;

	private String adminurl;

	private PluggablePermissionSoapDO[] permissions;

	/**
	 * Only a case-insensitive "true" counts as set in the marshaler. Any other value, including
	 * null, means the four pce fields are not carried across in either direction.
	 */
	private String requirePageComponent;

	/**
	 * The pce fields below are dropped by the marshaler unless requirePageComponent is "true".
	 * Setting them alone has no effect on the converted object.
	 */
	private String pceInputType;

	private String pceResultFormat;

	private String pceDescription;

	private String pceTitle;

	/**
	 * This is a primitive, so an unset value reads as false. Unlike the String flags, it cannot be
	 * null.
	 */
	private boolean enabled;

	private String idPattern;

	private String serviceType;



	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            The name to set.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return Returns the description.
	 */
	@Override
	public String getDescription() {
		// This overrides the FolderSoapDO accessor and reads this class's own description field,
		// not the value reached through the superclass accessors.
		return description;
	}

	/**
	 * @param description
	 *            The description to set.
	 */
	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return Returns the baseurl.
	 */
	public String getBaseurl() {
		return baseurl;
	}

	/**
	 * @param baseurl
	 *            The baseurl to set.
	 */
	public void setBaseurl(String baseurl) {
		this.baseurl = baseurl;
	}

	/**
	 * @return Returns the iconKey.
	 */
	public String getIconKey() {
		return iconKey;
	}

	/**
	 * @param iconKey
	 *            The iconKey to set.
	 */
	public void setIconKey(String iconKey) {
		this.iconKey = iconKey;
	}

	/**
	 * @return Returns the prefix.
	 */
	public String getPrefix() {
		return prefix;
	}

	/**
	 * @param prefix
	 *            The prefix to set.
	 */
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	/**
	 * @return Returns the gourl.
	 */
	public String getGourl() {
		return gourl;
	}

	/**
	 * @param gourl
	 *            The gourl to set.
	 */
	public void setGourl(String gourl) {
		this.gourl = gourl;
	}

	/**
	 * @return Returns the configParameters, never null.
	 */
	public PluggableComponentParameterSoapDO[] getConfigParameters() {
		// When unset, this returns a new empty array so callers can loop without a null check; the
		// field itself stays null. A stored array is returned as is, so changes to its elements
		// reach this object.
		if (this.configParameters == null) {
			return new PluggableComponentParameterSoapDO[0];
		}
		return this.configParameters;
	}

	/**
	 * @param extParameters
	 *            The configParameters to set.
	 */
	public void setConfigParameters(
			PluggableComponentParameterSoapDO[] extParameters) {
		// The caller's array is stored without copying. Null is accepted and read back as an empty
		// array.
		this.configParameters = extParameters;
	}

	/**
	 * @return Returns the endpoint.
	 */
	public String getEndpoint() {
		return endpoint;
	}

	/**
	 * @param endpoint
	 *            The endpoint to set.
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
	 *            the requirePrefixProject to set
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
	 *            the requireSCMIntegration to set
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
	 *            the adminurl to set
	 */
	public void setAdminurl(String adminurl) {
		this.adminurl = adminurl;
	}

	/**
	 * @return Returns the permissions, never null.
	 */
	public PluggablePermissionSoapDO[] getPermissions() {
		// Same rule as getConfigParameters: null gives a fresh empty array, and a stored array is
		// shared with the caller.
		if (this.permissions == null) {
			return new PluggablePermissionSoapDO[0];
		}
		return this.permissions;
	}

	/**
	 * @param permissions
	 *            The permissions to set.
	 */
	public void setPermissions(PluggablePermissionSoapDO[] permissions) {
		this.permissions = permissions;
	}

	/**
	 * @return Returns the requirePageComponent.
	 */
	public String getRequirePageComponent() {
		return this.requirePageComponent;
	}

	/**
	 * @param isPageComponentRequired
	 *            The requirePageComponent to set.
	 */
	public void setRequirePageComponent(String isPageComponentRequired) {
		this.requirePageComponent = isPageComponentRequired;
	}

	/**
	 * @return Returns the pceInputType.
	 */
	public String getPceInputType() {
		return this.pceInputType;
	}

	/**
	 * @param pceInputType
	 *            The pceInputType to set.
	 */
	public void setPceInputType(String pceInputType) {
		this.pceInputType = pceInputType;
	}

	/**
	 * @return Returns the pceResultFormat.
	 */
	public String getPceResultFormat() {
		return this.pceResultFormat;
	}

	/**
	 * @param pceResultFormat
	 *            The pceResultFormat to set.
	 */
	public void setPceResultFormat(String pceResultFormat) {
		this.pceResultFormat = pceResultFormat;
	}

	/**
	 * @return Returns the pceDescription.
	 */
	public String getPceDescription() {
		return this.pceDescription;
	}

	/**
	 * @param pceDescription
	 *            The pceDescription to set.
	 */
	public void setPceDescription(String pceDescription) {
		this.pceDescription = pceDescription;
	}

	/**
	 * @return Returns the pceTitle.
	 */
	public String getPceTitle() {
		return this.pceTitle;
	}

	/**
	 * @param pceTitle
	 *            The pceTitle to set.
	 */
	public void setPceTitle(String pceTitle) {
		this.pceTitle = pceTitle;
	}

	/**
	 * @return Returns the enabled.
	 */
	public boolean getEnabled() {
		return this.enabled;
	}

	/**
	 * @param enabled
	 *            The enabled to set.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Gets the Pattern of ID managed by this service (Application) "tb-123456" ->tb$" or "TSK-654321" ->
	 * "TSK-$"
	 * 
	 * @return Returns the pattern.
	 */
	public String getIdPattern() {
		return this.idPattern;
	}

	/**
	 * @param idPattern
	 *            The pattern to set.
	 */
	public void setIdPattern(String idPattern) {
		this.idPattern = idPattern;
	}


	/**
	 * @return Returns the serviceType.
	 */
	public String getServiceType() {
		return this.serviceType;
	}

	/**
	 * @param serviceType
	 *            The serviceType to set.
	 */
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}


	/**
	 * For bean types, this static method registers the serializer/deserializer
	 * for this bean type. If the Bean or any property types are of custom type,
	 * then they should also be registered accordingly in this method.
	 */
	public static void registerTypeMappings(Call call) {
		// Bean type
		Class myClass = PluggableComponent2SoapDO.class;
		QName qn = SfQName.getQName(myClass);
		call.registerTypeMapping(myClass, qn,
				new BeanSerializerFactory(myClass, qn),
				new BeanDeserializerFactory(myClass, qn));

		// Custom types
		PluggableComponentParameterSoapDO.registerTypeMappings(call);
		// The array element types and the FolderSoapDO superclass are registered too, because each
		// custom type among the properties needs its own mapping. A new property of a custom type
		// needs a line here.
		PluggablePermissionSoapDO.registerTypeMappings(call);
		FolderSoapDO.registerTypeMappings(call);
	}

}
