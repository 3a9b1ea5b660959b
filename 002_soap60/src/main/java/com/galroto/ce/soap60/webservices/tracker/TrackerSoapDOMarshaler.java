/*
 * Converts tracker data objects between the server's RMI form and the SOAP form, in both
 * directions, through one shared instance. Each direction first handles the tracker-specific
 * parts, which are the auto-assignment settings and the icon. It then passes the partly filled
 * target to the folder marshaler's protected method for the inherited fields. On the SOAP side the
 * auto-assign field is a lower-case word; on the RMI side it is an AutoAssignField constant.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.NamedValuesMarshaler;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.jalvinex.sf.server.services.tracker.AutoAssignDO;
import com.jalvinex.sf.server.services.tracker.AutoAssignField;
import com.jalvinex.sf.server.services.tracker.TrackerDO;
import com.jalvinex.sf.server.types.NamedValues;

/**
 * Marshals {@link TrackerDO} to {@link TrackerSoapDO} and back: the folder fields, the icon and
 * the auto-assignment settings.
 */
public class TrackerSoapDOMarshaler extends FolderSoapDOMarshaler {
    /**
     * Created when the class loads, and the private constructor keeps this the only instance.
     */
    static private TrackerSoapDOMarshaler smInstance = new TrackerSoapDOMarshaler();

	private TrackerSoapDOMarshaler() {
		super();
	}

	static public TrackerSoapDOMarshaler getInstance() {
		return smInstance;
	}

	public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
		TrackerSoapDO soapDO = (TrackerSoapDO) soapObject;
		TrackerDO rmiDO = new TrackerDO();
		AutoAssignDO assDO = new AutoAssignDO();
		// The assignment name-value pairs are converted by the shared named-values marshaler, not
		// copied by reference.
		NamedValues rmiNV = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(soapDO.getAssignments());
		assDO.setAssignments(rmiNV);
		// Matching ignores case, so "Release" or "NONE" are accepted. Any other word, including an
		// empty one, stops the whole conversion with an exception before any folder field is
		// copied.
		if (soapDO.getAutoAssignField().toLowerCase().equals("category")) {
			assDO.setAutoAssignField(AutoAssignField.CATEGORY);
		} else if (soapDO.getAutoAssignField().toLowerCase().equals("release")) {
			assDO.setAutoAssignField(AutoAssignField.RELEASE);
		} else if (soapDO.getAutoAssignField().toLowerCase().equals("none")) {
			assDO.setAutoAssignField(AutoAssignField.NONE);
		} else {
			throw new SoapMarshalingException("Invalid AutoAssignField value '" + soapDO.getAutoAssignField() + "'");
		}
		rmiDO.setAutoAssignments(assDO);
		rmiDO.setIcon(soapDO.getIcon());

		super.protectedSoapToRmi(soapObject, rmiDO);

		return rmiDO;
	}

	public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
		TrackerDO rmiDO = (TrackerDO) rmiObject;
		TrackerSoapDO soapDO = new TrackerSoapDO();
		AutoAssignDO rmiAssDO = rmiDO.getAutoAssignments();
		SoapNamedValues soapNV = (SoapNamedValues) NamedValuesMarshaler.getInstance().rmiToSoap(rmiAssDO.getAssignments());
		soapDO.setAssignments(soapNV);
		// Only the three known constants are written, and always in lower case. A value sent in as
		// "Category" therefore comes back as "category" after a round trip.
		if (rmiAssDO.getAutoAssignField().equals(AutoAssignField.CATEGORY)) {
			soapDO.setAutoAssignField("category");
		} else if (rmiAssDO.getAutoAssignField().equals(AutoAssignField.RELEASE)) {
			soapDO.setAutoAssignField("release");
		} else if (rmiAssDO.getAutoAssignField().equals(AutoAssignField.NONE)) {
			soapDO.setAutoAssignField("none");
		} else {
			throw new SoapMarshalingException("Unimplimented AutoAssignField used '" + rmiAssDO.getAutoAssignField().toString() + "'");
		}
		soapDO.setIcon(rmiDO.getIcon());

		super.protectedRmiToSoap(soapDO, rmiObject);

		return soapDO;
	}
}
