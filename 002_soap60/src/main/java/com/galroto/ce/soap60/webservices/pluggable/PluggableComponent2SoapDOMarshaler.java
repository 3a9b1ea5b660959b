/*
 * Converts pluggable component data both ways between the SOAP bean PluggableComponent2SoapDO and
 * the server-side PluggableComponentDO. Each public method builds a fresh target object and passes
 * both objects to the matching protected copy method. That method copies the plain fields, wraps
 * or unwraps keys, converts the nested parameter and permission arrays through their own marshaler
 * singletons, and finally lets the superclass copy the inherited fields. The class keeps no
 * per-call state, and its only instance is reached through getInstance.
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

public class PluggableComponent2SoapDOMarshaler extends ObjectSoapDOMarshaler {

	/**
	 * Created once when the class loads; the private constructor leaves getInstance as the only
	 * way to obtain it.
	 */
	private static SoapMarshaler smInstance = new PluggableComponent2SoapDOMarshaler();

	private PluggableComponent2SoapDOMarshaler() {
	}

	public static SoapMarshaler getInstance() {
		return PluggableComponent2SoapDOMarshaler.smInstance;
	}

	/**
	 * Expects a PluggableComponent2SoapDO; any other argument type fails the cast with a
	 * ClassCastException.
	 */
	@Override
	public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
		PluggableComponent2SoapDO soapDO = (PluggableComponent2SoapDO) soapObject;
		PluggableComponentDO rmiDO = new PluggableComponentDO();

		protectedSoapToRmi(soapDO, rmiDO);

		return rmiDO;
	}

	@Override
	protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
			throws SoapMarshalingException {
		PluggableComponent2SoapDO soapDO = (PluggableComponent2SoapDO) soapObject;
		PluggableComponentDO rmiDO = (PluggableComponentDO) rmiObject;

		// A null id leaves the server key unset rather than wrapping null in a
		// PluggableComponentKey.
		if (soapDO.getId() != null) {
			rmiDO.setId(new PluggableComponentKey(soapDO.getId()));
		}
		rmiDO.setBaseurl(soapDO.getBaseurl());
		rmiDO.setName(soapDO.getName());
		rmiDO.setDescription(soapDO.getDescription());
		rmiDO.setEndpoint(soapDO.getEndpoint());
		// Some names differ between the two sides: requirePrefixProject maps to prefixinxml, and
		// requireSCMIntegration maps to isScmRequired. rmiToSoap uses the same pairing in reverse.
		rmiDO.setPrefixinxml(soapDO.getRequirePrefixProject());
		rmiDO.setGourl(soapDO.getGourl());
		rmiDO.setIsScmRequired(soapDO.getRequireSCMIntegration());
		rmiDO.setPrefix(soapDO.getPrefix());
		rmiDO.setAdminurl(soapDO.getAdminurl());

		// Copied only when present, so a null icon key on the SOAP side never becomes a
		// StoredFileKey.
		String iconKey = soapDO.getIconKey();
		if (iconKey != null) {
			rmiDO.setIconKey(new StoredFileKey(iconKey));
		}
		String isPageComponentRequired = soapDO.getRequirePageComponent();
		// The flag itself is always copied. The four pce fields follow only when it equals "true"
		// ignoring case: "TRUE" copies them, while null or "false" leaves them unset on the
		// target.
		rmiDO.setIsPageComponentRequired(isPageComponentRequired);
		// Page component related information is only copied when a page
		// component is required
		if ("true".equalsIgnoreCase(isPageComponentRequired)) {
			rmiDO.setPceInputType(soapDO.getPceInputType());
			rmiDO.setPceResultFormat(soapDO.getPceResultFormat());
			rmiDO.setPceDescription(soapDO.getPceDescription());
			rmiDO.setPceTitle(soapDO.getPceTitle());
		}
		rmiDO.setEnabled(soapDO.getEnabled());

		rmiDO.setIdPattern(soapDO.getIdPattern());
		rmiDO.setServiceType(soapDO.getServiceType());

		PluggableComponentParameterSoapDO[] params = soapDO
				.getConfigParameters();
		// A null array becomes an empty one, so the server object always receives a non-null array
		// of the same length. Each element is converted in order by the parameter marshaler
		// singleton.
		if (params == null) {
			params = new PluggableComponentParameterSoapDO[0];
		}
		PluggableComponentParameterDO[] rmiOptions = new PluggableComponentParameterDO[params.length];
		for (int i = 0; i < params.length; i++) {
			rmiOptions[i] = (PluggableComponentParameterDO) PluggableComponentParameterSoapDOMarshaler
					.getInstance().soapToRmi(params[i]);
		}

		rmiDO.setConfigParameters(rmiOptions);

		// Permissions follow the same rule as the parameters: null becomes empty, and each element
		// is converted one by one.
		PluggablePermissionSoapDO[] permSoapDO = soapDO.getPermissions();
		if (permSoapDO == null) {
			permSoapDO = new PluggablePermissionSoapDO[0];
		}
		PluggablePermissionDO[] rmiPermOptions = new PluggablePermissionDO[permSoapDO.length];
		for (int i = 0; i < permSoapDO.length; i++) {
			rmiPermOptions[i] = (PluggablePermissionDO) PluggablePermissionSoapDOMarshaler
					.getInstance().soapToRmi(permSoapDO[i]);
		}

		rmiDO.setPermissions(rmiPermOptions);

		// The superclass copy runs last, on the same pair of objects, to fill in the inherited
		// part of the mapping.
		super.protectedSoapToRmi(soapObject, rmiObject);
	}

	@Override
	public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
		PluggableComponent2SoapDO soapDO = new PluggableComponent2SoapDO();
		PluggableComponentDO rmiDO = (PluggableComponentDO) rmiObject;

		protectedRmiToSoap(soapDO, rmiDO);

		return soapDO;
	}

	@Override
	protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
			throws SoapMarshalingException {
		PluggableComponent2SoapDO soapDO = (PluggableComponent2SoapDO) soapObject;
		PluggableComponentDO rmiDO = (PluggableComponentDO) rmiObject;

		// The key's guid string becomes the SOAP id. Without a key, the new bean's id stays as the
		// bean left it.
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

		// Unwrapped to its guid only when present.
		StoredFileKey iconKey = rmiDO.getIconKey();
		if (iconKey != null) {
			soapDO.setIconKey(iconKey.getGuid());
		}
		String isPageComponentRequired = rmiDO.getIsPageComponentRequired();
		soapDO.setRequirePageComponent(isPageComponentRequired);
		// Page component related information is only copied when a page
		// component is required
		if ("true".equalsIgnoreCase(isPageComponentRequired)) {
			soapDO.setPceInputType(rmiDO.getPceInputType());
			soapDO.setPceResultFormat(rmiDO.getPceResultFormat());
			soapDO.setPceDescription(rmiDO.getPceDescription());
			soapDO.setPceTitle(rmiDO.getPceTitle());
		}
		soapDO.setEnabled(rmiDO.getEnabled());

		soapDO.setIdPattern(rmiDO.getIdPattern());
		soapDO.setServiceType(rmiDO.getServiceType());


		// A null server array becomes empty, so SOAP clients receive an empty array instead of a
		// missing one.
		PluggableComponentParameterDO[] paramDO = rmiDO.getConfigParameters();
		if (paramDO == null) {
			paramDO = new PluggableComponentParameterDO[0];
		}
		PluggableComponentParameterSoapDO[] paramSoapDO = new PluggableComponentParameterSoapDO[paramDO.length];
		for (int i = 0; i < paramDO.length; i++) {
			paramSoapDO[i] = (PluggableComponentParameterSoapDO) PluggableComponentParameterSoapDOMarshaler
					.getInstance().rmiToSoap(paramDO[i]);
		}

		soapDO.setConfigParameters(paramSoapDO);

		PluggablePermissionDO[] permDO = rmiDO.getPermissions();
		if (permDO == null) {
			permDO = new PluggablePermissionDO[0];
		}
		PluggablePermissionSoapDO[] soapOptions = new PluggablePermissionSoapDO[permDO.length];
		for (int i = 0; i < permDO.length; i++) {
			soapOptions[i] = (PluggablePermissionSoapDO) PluggablePermissionSoapDOMarshaler
					.getInstance().rmiToSoap(permDO[i]);
		}

		soapDO.setPermissions(soapOptions);

		// As in protectedSoapToRmi, the inherited fields are copied after this class's own fields.
		super.protectedRmiToSoap(soapObject, rmiObject);
	}

}
