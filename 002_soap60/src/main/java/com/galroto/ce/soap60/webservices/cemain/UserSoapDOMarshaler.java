/*
 * Converts users in both directions between the server-side UserDO and UserSoapDO. Each direction
 * creates the target object and copies the user fields, converting locale, time zone and status to
 * or from strings. It then hands the same pair to the parent marshaler for the shared object
 * fields.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.common.user.UserStatus;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.LocaleHandler;
import com.jalvinex.sf.server.types.TimeZoneHandler;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Converts users between UserDO and UserSoapDO. The fields that UserSoapDO lacks (licence type,
 * restriction, profile picture) stay unset on a new UserDO.
 */
public class UserSoapDOMarshaler extends ObjectSoapDOMarshaler {

    private static UserSoapDOMarshaler smInstance = new UserSoapDOMarshaler();

    public static UserSoapDOMarshaler getInstance() {
        return smInstance;
    }

    private UserSoapDOMarshaler() {
    }

    /**
     * Starts from a fresh UserDO, so any field not copied below keeps the UserDO constructor's
     * default.
     */
    public Object soapToRmi(Object soapObject) throws SoapMarshalingException {
        UserDO rmiUserDO = new UserDO();
        protectedSoapToRmi(soapObject, rmiUserDO);
        return rmiUserDO;
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        UserSoapDO soapUserDO = (UserSoapDO) soapObject;
        UserDO rmiUserDO = (UserDO) rmiObject;

        rmiUserDO.setUsername(soapUserDO.getUsername());
        rmiUserDO.setEmail(soapUserDO.getEmail());
        rmiUserDO.setFullName(soapUserDO.getFullName());
        // The SOAP side calls this field organization; the server side calls it company name.
        rmiUserDO.setCompanyName(soapUserDO.getOrganization());
        // Only IllegalArgumentException from the locale parse is caught and rewrapped with its
        // message, so callers see a SoapMarshalingException for a rejected locale string.
        try {
            rmiUserDO.setLocale((Locale) new LocaleHandler().getLocaleFromString(soapUserDO.getLocale()));
        } catch (IllegalArgumentException e) {
            throw new SoapMarshalingException(e.getMessage());
        }
        // There is no try here, so whatever TimeZoneHandler throws on a bad string leaves this
        // method unchanged.
        rmiUserDO.setTimeZone((TimeZone) new TimeZoneHandler().convertFromString(soapUserDO.getTimeZone()));
        rmiUserDO.setIsSuperUser(soapUserDO.getSuperUser());
        // Status names go through the shared UserStatusMarshaler, so a null status stays null and
        // a rejected name becomes a SoapMarshalingException.
        rmiUserDO.setStatus((UserStatus) UserStatusMarshaler.getInstance().soapToRmi(soapUserDO.getStatus()));
        rmiUserDO.setAlternateEmail1(soapUserDO.getAlternateEmail1());
        rmiUserDO.setAlternateEmail2(soapUserDO.getAlternateEmail2());
        // lastLogin is not copied in this direction, so a value sent by a client never reaches the
        // UserDO.
        rmiUserDO.setAlternateEmail3(soapUserDO.getAlternateEmail3());

        // Runs after every user field is set, on the same two objects.
        super.protectedSoapToRmi(soapObject, rmiObject);
    }

    public Object rmiToSoap(Object rmiObject) throws SoapMarshalingException {
        UserSoapDO soapDO = new UserSoapDO();
        protectedRmiToSoap(soapDO, rmiObject);
        return soapDO;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject) throws SoapMarshalingException {
        UserSoapDO soapUserDO = (UserSoapDO) soapObject;
        UserDO rmiUserDO = (UserDO) rmiObject;

        soapUserDO.setUsername(rmiUserDO.getUsername());
        soapUserDO.setEmail(rmiUserDO.getEmail());
        soapUserDO.setFullName(rmiUserDO.getFullName());
        soapUserDO.setOrganization(rmiUserDO.getCompanyName());
        // The inverse of the parse above: LocaleHandler and TimeZoneHandler write the Locale and
        // TimeZone back as strings.
        soapUserDO.setLocale(new LocaleHandler().convertToString(rmiUserDO.getLocale()));
        soapUserDO.setTimeZone(new TimeZoneHandler().convertToString(rmiUserDO.getTimeZone()));
        soapUserDO.setSuperUser(rmiUserDO.getIsSuperUser());
        soapUserDO.setStatus((String) UserStatusMarshaler.getInstance().rmiToSoap(rmiUserDO.getStatus()));
        soapUserDO.setLastLogin(rmiUserDO.getLastLogin());
        soapUserDO.setAlternateEmail1(rmiUserDO.getAlternateEmail1());
        soapUserDO.setAlternateEmail2(rmiUserDO.getAlternateEmail2());
        soapUserDO.setAlternateEmail3(rmiUserDO.getAlternateEmail3());

        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
