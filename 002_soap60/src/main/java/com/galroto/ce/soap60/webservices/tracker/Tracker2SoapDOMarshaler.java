/*
 * Converts tracker objects between the server form and the SOAP form, adding auto-assignment
 * settings, icon and tracker unit id on top of the common folder fields that the
 * FolderSoapDOMarshaler parent copies. One shared instance is created when the class loads and
 * handed out by getInstance. Both directions map the auto-assign field between the strings
 * category, release and none and the matching AutoAssignField constants, and reject any other
 * value.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.galroto.ce.soap60.types.NamedValuesMarshaler;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDOMarshaler;
import com.jalvinex.sf.server.services.tracker.AutoAssignDO;
import com.jalvinex.sf.server.services.tracker.AutoAssignField;
import com.jalvinex.sf.server.services.tracker.TrackerDO;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.TrackerUnitKey;

public class Tracker2SoapDOMarshaler extends FolderSoapDOMarshaler {
    /**
     * Created once when the class loads and shared by all callers.
     */
    static private Tracker2SoapDOMarshaler smInstance = new Tracker2SoapDOMarshaler();

	/**
	 * Private as this is a singleton
	 */
	private Tracker2SoapDOMarshaler() {
		super();
	}

	/**
	 * @return the shared marshaler instance
	 */
	static public Tracker2SoapDOMarshaler getInstance() {
		return smInstance;
	}

	/**
	 * @see SoapMarshaler#soapToRmi(Object)
	 */
	public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
		Tracker2SoapDO soapDO = (Tracker2SoapDO) soapObject;
		TrackerDO rmiDO = new TrackerDO();
		AutoAssignDO assDO = new AutoAssignDO();
		// Assignments are converted through the shared named-values marshaler before the
		// auto-assign field is checked.
		NamedValues rmiNV = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(soapDO.getAssignments());
		assDO.setAssignments(rmiNV);
		// Matching ignores case, so Category or RELEASE are accepted; any other string fails the
		// conversion.
		if (soapDO.getAutoAssignField().toLowerCase().equals("category")){
						
			assDO.setAutoAssignField(AutoAssignField.CATEGORY);
		} else if (soapDO.getAutoAssignField().toLowerCase().equals("release")){
						
			assDO.setAutoAssignField(AutoAssignField.RELEASE);
		} else if (soapDO.getAutoAssignField().toLowerCase().equals("none")){
			
			assDO.setAutoAssignField(AutoAssignField.NONE);
		} else {
			throw new SoapMarshalingException("Invalid AutoAssignField value '" + soapDO.getAutoAssignField() + "'");
		}
		
		rmiDO.setAutoAssignments(assDO);
		rmiDO.setIcon(soapDO.getIcon());
		// The tracker unit id string is wrapped in a key as is.
		rmiDO.setTrackerUnitId(new TrackerUnitKey(soapDO.getTrackerUnitId()));


		// The parent copies the folder fields after the tracker-specific ones are set.
		super.protectedSoapToRmi(soapObject, rmiDO);

		return rmiDO;
	}

	/**
	 * @see SoapMarshaler#rmiToSoap(Object)
	 */
	public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
		TrackerDO rmiDO = (TrackerDO) rmiObject;
		Tracker2SoapDO soapDO = new Tracker2SoapDO();
		AutoAssignDO rmiAssDO = rmiDO.getAutoAssignments();
		SoapNamedValues soapNV = (SoapNamedValues) NamedValuesMarshaler.getInstance().rmiToSoap(rmiAssDO.getAssignments());
		soapDO.setAssignments(soapNV);
		// The three known constants map back to the lower-case strings that soapToRmi accepts, so
		// these values survive a round trip; any other constant fails.
		if (rmiAssDO.getAutoAssignField().equals(AutoAssignField.CATEGORY)){
			soapDO.setAutoAssignField("category");
		} else if (rmiAssDO.getAutoAssignField().equals(AutoAssignField.RELEASE)){
			soapDO.setAutoAssignField("release");
		} else if (rmiAssDO.getAutoAssignField().equals(AutoAssignField.NONE)){
			soapDO.setAutoAssignField("none");
		} else {
			throw new SoapMarshalingException("Unimplimented AutoAssignField used '" + rmiAssDO.getAutoAssignField().toString() + "'");
		}
		
		soapDO.setIcon(rmiDO.getIcon());
		// The unit key is flattened to its GUID string.
		soapDO.setTrackerUnitId(rmiDO.getTrackerUnitId().getGuid());

		super.protectedRmiToSoap(soapDO, rmiObject);

		return soapDO;
	}	
}
