/*
 * Describes one workflow transition for SOAP transport. It holds the status the transition leaves,
 * the status it enters, its display position, and the names of the fields it lists as required.
 * Axis serializes it as a bean through its getters and setters.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of WorkflowTransition row.
 */
public class WorkflowTransitionSoapRow {
    private String mFromStatusName;
    private String mToStatusName;
    /**
     * An Integer rather than an int, so a transition can carry no display order at all. Callers
     * must allow for null before unboxing.
     */
    private Integer mDisplayOrder;
    /**
     * Field names as plain strings; null until set.
     */
    private String[] mRequiredFields;

    public String getFromStatusName() {
        return mFromStatusName;
    }

    public void setFromStatusName(String fromStatusName) {
        mFromStatusName = fromStatusName;
    }

    public String getToStatusName() {
        return mToStatusName;
    }

    public void setToStatusName(String toStatusName) {
        mToStatusName = toStatusName;
    }

    public Integer getDisplayOrder() {
        return mDisplayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
        mDisplayOrder = displayOrder;
    }

    public String[] getRequiredFields() {
        return mRequiredFields;
    }

    public void setRequiredFields(String[] requiredFields) {
        mRequiredFields = requiredFields;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = WorkflowTransitionSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
    }
}
