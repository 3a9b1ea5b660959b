/*
 * Converts a server-side user row into a SOAP user row, in the outbound direction only; both
 * SOAP-to-RMI methods always throw. rmiToSoap creates an empty target, casts the input and hands
 * both to protectedRmiToSoap. That method copies each field and then calls the base class, so the
 * shared base handling runs last. One instance is built when the class loads and is returned by
 * getInstance.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.marshaling.AbstractSoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshaler;
import com.galroto.ce.soap60.marshaling.SoapMarshalingException;
import com.jalvinex.sf.server.services.user.UserRow;

public class UserSoapRowMarshaler extends AbstractSoapMarshaler {
    /**
     * Assigned once at class load and not reassigned in this class; the private constructor makes
     * it the only instance getInstance can return.
     */
    private static SoapMarshaler smInstance = new UserSoapRowMarshaler();


    private UserSoapRowMarshaler() {
    }

    public static SoapMarshaler getInstance() {
        return smInstance;
    }


    public Object soapToRmi(Object soapObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    protected void protectedSoapToRmi(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        throw new SoapMarshalingException("DataList marshaling (SOAP->RMI) not supported!");
    }

    public Object rmiToSoap(Object rmiObject)
            throws SoapMarshalingException {
        UserSoapRow soapRow = new UserSoapRow();
        // An argument that is not a UserRow fails here with ClassCastException before any field is
        // copied.
        UserRow rmiRow = (UserRow) rmiObject;
        protectedRmiToSoap(soapRow, rmiRow);
        return soapRow;
    }

    protected void protectedRmiToSoap(Object soapObject, Object rmiObject)
            throws SoapMarshalingException {
        UserSoapRow soapRow = (UserSoapRow) soapObject;
        UserRow rmiRow = (UserRow) rmiObject;

        soapRow.setUserName(rmiRow.getUsername());
        soapRow.setEmail(rmiRow.getEmail());
        soapRow.setFullName(rmiRow.getFullName());
        // Getter and setter names do not line up one to one: getIsSuperUser feeds setSuperUser,
        // and below getCompanyName feeds setOrganization.
        soapRow.setSuperUser(rmiRow.getIsSuperUser());
        soapRow.setStatus(rmiRow.getStatus());
        soapRow.setLastLogin(rmiRow.getLastLogin());
        soapRow.setLicenseType(rmiRow.getLicenseType());
        soapRow.setAlternateEmail1(rmiRow.getAlternateEmail1());
        soapRow.setAlternateEmail2(rmiRow.getAlternateEmail2());
        soapRow.setAlternateEmail3(rmiRow.getAlternateEmail3());
        soapRow.setLocale(rmiRow.getLocale());
        soapRow.setOrganization(rmiRow.getCompanyName());
        // A null flag is not passed to the setter, so the SOAP row keeps whatever value it was
        // created with.
        if(rmiRow.getIsRestrictedUser() != null) {
            soapRow.setRestrictedUser(rmiRow.getIsRestrictedUser());
        }
        soapRow.setTimeZone(rmiRow.getTimeZone());

        // Runs after every field is set, so base handling sees a filled row.
        super.protectedRmiToSoap(soapObject, rmiObject);
    }
}
