/*
 * A SOAP-facing bean for one audit history entry, filled by the row marshaler and serialized by
 * Axis through its getter and setter pairs. The old value, new value and comment pass through
 * SoapSafeString.makeSafe on the way in. The date is copied on both set and get, so no caller
 * shares the stored Date.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.SoapSafeString;

import java.util.Date;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class AuditHistorySoapRow
{
    public static final String UPDATE = "update";
    public static final String MOVE = "move";

    private String operation;
    private String propertyName;
    private String oldValue;
    private String newValue;
    private String comment;
    private String modifiedBy;
    private String modifierFullName;
    private Date dateModified;

    public String getOperation()
    {
        return operation;
    }

    public void setOperation(String operation)
    {
        this.operation = operation;
    }

    public String getPropertyName()
    {
        return propertyName;
    }

    public void setPropertyName(String propertyName)
    {
        this.propertyName = propertyName;
    }

    public String getOldValue()
    {
        return oldValue;
    }

    public void setOldValue(String oldValue)
    {
        // Only oldValue, newValue and comment are filtered this way; the operation, property name
        // and user fields are stored exactly as given.
        this.oldValue = SoapSafeString.makeSafe(oldValue);
    }

    public String getNewValue()
    {
        return newValue;
    }

    public void setNewValue(String newValue)
    {
        this.newValue = SoapSafeString.makeSafe(newValue);
    }

    public String getComment()
    {
        return comment;
    }

    public void setComment(String comment)
    {
        this.comment = SoapSafeString.makeSafe(comment);
    }

    public String getModifiedBy()
    {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy)
    {
        this.modifiedBy = modifiedBy;
    }

    public String getModifierFullName()
    {
        return modifierFullName;
    }

    public void setModifierFullName(String modifierFullName)
    {
        this.modifierFullName = modifierFullName;
    }

    public Date getDateModified()
    {
        if (dateModified == null) {
            return null;
        }
        // Returns a clone, so changing the returned Date leaves this row's value untouched; a null
        // date stays null.
        return (Date)dateModified.clone();
    }

    public void setDateModified(Date dateModified)
    {
        if (dateModified == null) {
            this.dateModified = null;
        } else {
            this.dateModified = new Date(dateModified.getTime());
        }
    }

    /**
     * Registers this class with the Axis call under the QName from SfQName, using bean serializer
     * and deserializer factories. The wire form therefore follows the JavaBean properties, and
     * adding or renaming an accessor pair changes the serialized fields.
     */
    public static void registerTypeMappings(Call call)
    {
        Class myClass = AuditHistorySoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));
    }
}
