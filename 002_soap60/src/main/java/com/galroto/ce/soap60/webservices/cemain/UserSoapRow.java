/*
 * SOAP bean for one user in a list. It adds organization, locale, time zone, licence, restriction,
 * super-user flag, status, last login and alternate emails to ProjectMemberSoapRow, and registers
 * only its own Axis mapping.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * One user in a SOAP list.
 */
public class UserSoapRow extends ProjectMemberSoapRow {
    private String organization;
    /**
     * Locale and time zone are kept as strings, not as Locale or TimeZone objects, so the wire
     * form is plain text.
     */
    private String locale;
    private String timeZone;
    /**
     * Licence and restriction also appear on User2SoapDO but not on UserSoapDO.
     */
    private String licenseType;
    /**
     * Both flags are primitives, so they read false when never set.
     */
    private boolean restrictedUser;
    private boolean superUser;
    /**
     * A status name string, as in UserSoapDO, not a UserStatus object.
     */
    private String status;
    /**
     * The only field that is neither a string nor a boolean; being an object type, it may be null.
     */
    private Date lastLogin;
    /**
     * Three fixed slots rather than an array, so this form holds at most three alternate addresses
     * per user.
     */
    private String alternateEmail1;
    private String alternateEmail2;
    private String alternateEmail3;

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    /**
     * Named get rather than is; JavaBeans introspection accepts either for a boolean, so the
     * property stays restrictedUser.
     */
    public boolean getRestrictedUser() {
        return restrictedUser;
    }

    public void setRestrictedUser(boolean restrictedUser) {
        this.restrictedUser = restrictedUser;
    }

    public boolean getSuperUser() {
        return superUser;
    }

    public void setSuperUser(boolean superUser) {
        this.superUser = superUser;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(Date lastLogin) {
        this.lastLogin = lastLogin;
    }

    public String getAlternateEmail1() {
        return alternateEmail1;
    }

    public void setAlternateEmail1(String alternateEmail1) {
        this.alternateEmail1 = alternateEmail1;
    }

    public String getAlternateEmail2() {
        return alternateEmail2;
    }

    public void setAlternateEmail2(String alternateEmail2) {
        this.alternateEmail2 = alternateEmail2;
    }

    public String getAlternateEmail3() {
        return alternateEmail3;
    }

    public void setAlternateEmail3(String alternateEmail3) {
        this.alternateEmail3 = alternateEmail3;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call.
     */
    public static void registerTypeMappings(Call call) {
        // Registers no other type, not even the parent ProjectMemberSoapRow.
        Class myClass = UserSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
