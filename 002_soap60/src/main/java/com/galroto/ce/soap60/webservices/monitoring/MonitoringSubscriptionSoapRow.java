/*
 * Holds one monitoring subscription row as a JavaBean for SOAP transport; the subscription
 * marshaler fills it from a server row through the setters. Setters store copies of dates and pass
 * both titles through SoapSafeString.makeSafe. registerTypeMappings sets up Axis bean
 * serialization for the type on a Call.
 */
package com.galroto.ce.soap60.webservices.monitoring;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.SoapSafeString;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class MonitoringSubscriptionSoapRow {

    private boolean isObjectFolder;
    private Date lastModifiedDate;
    private String objectId;
    private String objectTitle;
    private String projectPathString;
    private String projectTitle;

    public boolean getIsObjectFolder() {
        return isObjectFolder;
    }

    public void setIsObjectFolder(boolean newIsObjectFolder) {
        isObjectFolder = newIsObjectFolder;
    }

    /**
     * Returns a clone rather than the stored Date, so a caller changing the result leaves this row
     * untouched; a null date stays null.
     */
    public Date getLastModifiedDate() {
        if (lastModifiedDate == null) {
            return null;
        }
        return (Date)lastModifiedDate.clone();
    }

    public void setLastModifiedDate(Date newLastModifiedDate) {
        if (newLastModifiedDate == null) {
            lastModifiedDate = null;
            return;
        }
        // Copies the caller's Date by its millisecond time, so later changes to the argument do
        // not reach this row.
        lastModifiedDate = new Date(newLastModifiedDate.getTime());
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String newObjectId) {
        objectId = newObjectId;
    }

    public String getObjectTitle() {
        return objectTitle;
    }

    public void setObjectTitle(String newObjectTitle) {
        // The title is stored only after SoapSafeString.makeSafe, unlike objectId and
        // projectPathString, which are kept as given.
        objectTitle = SoapSafeString.makeSafe(newObjectTitle);
    }

    public String getProjectPathString() {
        return projectPathString;
    }

    public void setProjectPathString(String newProjectPathString) {
        projectPathString = newProjectPathString;
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String newProjectTitle) {
        projectTitle = SoapSafeString.makeSafe(newProjectTitle);
    }


    /**
     * Registers a bean serializer and deserializer for this class on the Call, both bound to the
     * QName from SfQName, so the Call can convert this type to and from XML.
     */
    public static void registerTypeMappings(Call call) {
        final Class myClass = MonitoringSubscriptionSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        BeanSerializerFactory ser;
        BeanDeserializerFactory deser;

        ser = new BeanSerializerFactory(myClass, qn);
        deser = new BeanDeserializerFactory(myClass, qn);
        call.registerTypeMapping(myClass, qn, ser, deser);
    }

}
