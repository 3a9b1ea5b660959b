/*
 * SOAP bean for a user that adds a licence type, a restriction flag and a profile picture link to
 * the plain user bean, with its own Axis mapping.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * A user in SOAP form, with licence type, restriction and profile picture. status is "Pending",
 * "Active", "Disabled" or "Removed".
 */
public class User2SoapDO extends UserSoapDO {
    private String licenseType;
    /**
     * A primitive, so it reads false when never set and cannot be absent in the bean.
     */
    private boolean restrictedUser;
    /**
     * Stored as given; nothing in this bean checks its form.
     */
    private String profilePictureLink;

    public String getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    public boolean getRestrictedUser() {
        return restrictedUser;
    }

    public void setRestrictedUser(boolean restrictedUser) {
        this.restrictedUser = restrictedUser;
    }

    public String getProfilePictureLink() {
        return profilePictureLink;
    }

    public void setProfilePictureLink(String profilePictureLink) {
        this.profilePictureLink = profilePictureLink;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call,
     * then those of the types it extends or holds.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = User2SoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // Calls ObjectSoapDO.registerTypeMappings directly rather than UserSoapDO's, so this
        // method alone never registers a mapping for UserSoapDO.
        ObjectSoapDO.registerTypeMappings(call);
    }
}
