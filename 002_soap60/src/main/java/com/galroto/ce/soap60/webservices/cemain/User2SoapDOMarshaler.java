/*
 * Converts user records in both directions between the server-side UserDO and the SOAP
 * User2SoapDO. soapToRmi builds a fresh UserDO, while updateRmiObjectWithSoapObject writes into an
 * existing one. Both go through protectedSoapToRmi, which copies the user fields and then calls
 * the base class. rmiToSoap mirrors this through protectedRmiToSoap. Locale, time zone, license
 * type and status are converted through handler and marshaler objects, and invalid locale or
 * license values surface as SoapMarshalingException.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.common.user.UserStatus;
import com.jalvinex.sf.common.util.LicenseType;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.LocaleHandler;
import com.jalvinex.sf.server.types.TimeZoneHandler;

import java.util.Locale;
import java.util.TimeZone;

public class User2SoapDOMarshaler extends ObjectSoapDOMarshaler {

	/**
	 * One shared instance is created at class load. This class holds no per-call fields of its
	 * own, so the same instance is handed to every caller.
	 */
	private static User2SoapDOMarshaler smInstance = new User2SoapDOMarshaler();

	/**
	 * Returns the singleton instance of this class.
	 */
	public static User2SoapDOMarshaler getInstance() {
		return smInstance;
	}

	/**
	 * Singleton.
	 */
	private User2SoapDOMarshaler() {
		// do nothing!
	}

	/**
	 * Overwrites the mapped fields of the given UserDO in place and returns that same object, so
	 * fields not copied here or in the base class keep their existing values. The argument must be
	 * a UserDO, or the cast in protectedSoapToRmi fails.
	 */
	public Object updateRmiObjectWithSoapObject(Object soapObject, Object rmiObject) throws SoapMarshalingException {
		User2SoapDO soapUserDO = (User2SoapDO) soapObject;
		protectedSoapToRmi(soapUserDO, rmiObject);
		return rmiObject;
	}

	public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
		User2SoapDO soapUserDO = (User2SoapDO) soapObject;
		UserDO rmiUserDO = new UserDO();
		protectedSoapToRmi(soapUserDO, rmiUserDO);
		return rmiUserDO;
	}

	protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
		LocaleHandler localeHandler = new LocaleHandler();
		TimeZoneHandler timeZoneHandler = new TimeZoneHandler();
		User2SoapDO soapUserDO = (User2SoapDO) soapObject;
		UserDO rmiUserDO = (UserDO) rmiObject;

		rmiUserDO.setEmail(soapUserDO.getEmail());
		rmiUserDO.setFullName(soapUserDO.getFullName());
		rmiUserDO.setCompanyName(soapUserDO.getOrganization());
		// Locale parse errors are rewrapped as SoapMarshalingException so callers see one
		// exception type. The time zone conversion below has no such wrapping.
		try {
			rmiUserDO.setLocale((Locale) localeHandler.getLocaleFromString(soapUserDO.getLocale()));
		} catch (IllegalArgumentException e) {
			throw new SoapMarshalingException(e.getMessage());
		}
		rmiUserDO.setTimeZone((TimeZone) timeZoneHandler.convertFromString(soapUserDO.getTimeZone()));
		try {
			rmiUserDO.setLicenseType(LicenseType.getInstance(soapUserDO.getLicenseType()));
		} catch (IllegalArgumentException e) {
			throw new SoapMarshalingException(e.getMessage());
		}

		rmiUserDO.setIsRestrictedUser(soapUserDO.getRestrictedUser());
		rmiUserDO.setIsSuperUser(soapUserDO.getSuperUser());
		// The status text goes through UserStatusMarshaler, and its result is cast to UserStatus.
		rmiUserDO.setStatus((UserStatus) UserStatusMarshaler.getInstance().soapToRmi(soapUserDO.getStatus()));

		rmiUserDO.setAlternateEmail1(soapUserDO.getAlternateEmail1());
		rmiUserDO.setAlternateEmail2(soapUserDO.getAlternateEmail2());
		rmiUserDO.setAlternateEmail3(soapUserDO.getAlternateEmail3());
		rmiUserDO.setProfilePictureLink(soapUserDO.getProfilePictureLink());

		// Base-class fields are copied last, after all user-specific ones.
		super.protectedSoapToRmi(soapObject, rmiObject);
	}

	public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
		User2SoapDO soapDO = new User2SoapDO();
		UserDO rmiUserDO = (UserDO) rmiObject;
		protectedRmiToSoap(soapDO, rmiUserDO);
		return soapDO;
	}

	protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
		LocaleHandler localeHandler = new LocaleHandler();
		TimeZoneHandler timeZoneHandler = new TimeZoneHandler();
		User2SoapDO soapUserDO = (User2SoapDO) soapObject;
		UserDO rmiUserDO = (UserDO) rmiObject;

		// Username and last login are copied only in this direction. protectedSoapToRmi never
		// writes them back, so a SOAP caller cannot change them through this marshaler.
		soapUserDO.setUsername(rmiUserDO.getUsername());
		soapUserDO.setEmail(rmiUserDO.getEmail());
		soapUserDO.setFullName(rmiUserDO.getFullName());
		soapUserDO.setOrganization(rmiUserDO.getCompanyName());
		soapUserDO.setLocale(localeHandler.convertToString(rmiUserDO.getLocale()));
		soapUserDO.setTimeZone(timeZoneHandler.convertToString(rmiUserDO.getTimeZone()));
		// The license type is read without a null check, so a UserDO with no license type makes
		// toString throw a NullPointerException.
		soapUserDO.setLicenseType(rmiUserDO.getLicenseType().toString());
		soapUserDO.setRestrictedUser(rmiUserDO.getIsRestrictedUser());
		soapUserDO.setSuperUser(rmiUserDO.getIsSuperUser());
		soapUserDO.setStatus((String) UserStatusMarshaler.getInstance().rmiToSoap(rmiUserDO.getStatus()));
		soapUserDO.setLastLogin(rmiUserDO.getLastLogin());
		soapUserDO.setAlternateEmail1(rmiUserDO.getAlternateEmail1());
		soapUserDO.setAlternateEmail2(rmiUserDO.getAlternateEmail2());
		soapUserDO.setAlternateEmail3(rmiUserDO.getAlternateEmail3());
		soapUserDO.setProfilePictureLink(rmiUserDO.getProfilePictureLink());

		super.protectedRmiToSoap(soapObject, rmiObject);
	}
}
