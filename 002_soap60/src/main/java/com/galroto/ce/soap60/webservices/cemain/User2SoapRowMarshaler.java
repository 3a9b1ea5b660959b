/*
 * Converts a single user-list row from the server form into a User2SoapRow, in one direction only.
 * Rows arrive here one at a time from the list marshaler. protectedRmiToSoap copies identity,
 * contact, status, license, locale and time-zone fields straight across, then calls the base
 * class. Both SOAP-to-RMI methods always throw.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.user.UserRow;

/**
 * Marshaller for converting between the RMI version of a user list row and the
 * SOAP version.
 *
 */
public class User2SoapRowMarshaler extends AbstractSoapMarshaler {
	private static SoapMarshaler smInstance = new User2SoapRowMarshaler();

	/**
	 * Returns the singleton instance of this class.
	 */
	public static SoapMarshaler getInstance() {
		return smInstance;
	}

	private User2SoapRowMarshaler() {
		// Singleton.
	}

	public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
		throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
	}

	protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
		throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
	}

	public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
		User2SoapRow soapObject = new User2SoapRow();
		UserRow rmiDataRow = (UserRow) rmiObject;

		protectedRmiToSoap(soapObject, rmiDataRow);

		return soapObject;
	}

	protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
		User2SoapRow soapDataRow = (User2SoapRow) soapObject;
		UserRow rmiDataRow = (UserRow) rmiObject;

		// The id is optional. A row without one leaves the SOAP id unset rather than failing on
		// getGuid.
		if (rmiDataRow.getId() != null) {
			soapDataRow.setId(rmiDataRow.getId().getGuid());
		}
		soapDataRow.setUserName(rmiDataRow.getUsername());
		soapDataRow.setEmail(rmiDataRow.getEmail());
		soapDataRow.setFullName(rmiDataRow.getFullName());
		soapDataRow.setSuperUser(rmiDataRow.getIsSuperUser());
		// Status, license type, locale and time zone are passed through as the row holds them.
		// Unlike the single-user marshaler, no handler conversion is applied.
		soapDataRow.setStatus(rmiDataRow.getStatus());
		soapDataRow.setLastLogin(rmiDataRow.getLastLogin());
		soapDataRow.setLicenseType(rmiDataRow.getLicenseType());
		soapDataRow.setAlternateEmail1(rmiDataRow.getAlternateEmail1());
		soapDataRow.setAlternateEmail2(rmiDataRow.getAlternateEmail2());
		soapDataRow.setAlternateEmail3(rmiDataRow.getAlternateEmail3());
		soapDataRow.setLocale(rmiDataRow.getLocale());
		soapDataRow.setOrganization(rmiDataRow.getCompanyName());
		// The restricted-user flag is copied only when present, so a missing flag leaves the SOAP
		// row's own default untouched instead of passing null on.
		if (rmiDataRow.getIsRestrictedUser() != null) {
			soapDataRow.setRestrictedUser(rmiDataRow.getIsRestrictedUser());
		}
		soapDataRow.setTimeZone(rmiDataRow.getTimeZone());

		super.protectedRmiToSoap(soapObject, rmiObject);
	}
}
