/*
 * A flat JavaBean for one linked application in a SOAP list: id, title, URL, type, icon id,
 * display order and single sign-on flag. It extends nothing, so it carries no version or audit
 * fields, and registerTypeMappings binds only this class on a Call.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * One linked application in a SOAP list.
 */
public class LinkedApplicationSoapRow {
    private String id;
    private String title;
    private String applicationUrl;
    private String applicationType;
    /**
     * The list form calls the icon reference iconId where LinkedApplicationSoapDO calls it
     * iconKey, so code that copies between the two must map the names by hand.
     */
    private String iconId;
    /**
     * This field and the flag below are primitives, so they read 0 and false when never set.
     */
    private int displayOrder;
    private boolean singleSignOnEnabled;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getApplicationUrl() {
        return applicationUrl;
    }

    public void setApplicationUrl(String applicationUrl) {
        this.applicationUrl = applicationUrl;
    }

    public String getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    /**
     * A boolean read through a get prefix. The bean property name comes from this getter and
     * setter pair, so renaming either side changes what Axis sends.
     */
    public boolean getSingleSignOnEnabled() {
        return singleSignOnEnabled;
    }

    public void setSingleSignOnEnabled(boolean singleSignOnEnabled) {
        this.singleSignOnEnabled = singleSignOnEnabled;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = LinkedApplicationSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
