/*
 * A SOAP bean pairing a field id with a list of string values. getValues never returns null: when
 * no values are set it gives an empty array. registerTypeMappings binds the class to the QName
 * from SfQName using Axis bean serializer and deserializer factories.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class WorkflowAutoPopulateSoapDO {
    private String fieldId;
    private String[] values;

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public String[] getValues() {
        // An unset array comes back as a new empty array, so callers can iterate without a null
        // check.
        if (values == null) {
            return new String[0];
        }
        return values;
    }

    public void setValues(String[] values) {
        this.values = values;
    }

    public static void registerTypeMappings(Call call) {
         Class myClass = WorkflowAutoPopulateSoapDO.class;
         QName qn = SfQName.getQName(myClass);
         call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                 new BeanDeserializerFactory(myClass, qn));
    }
}
