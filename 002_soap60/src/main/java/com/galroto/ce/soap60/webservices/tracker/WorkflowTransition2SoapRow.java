package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP bean describing a workflow transition between two status values,
 * together with its required and hidden fields.
 */
public class WorkflowTransition2SoapRow {

    /**
     * Status values are referred to by name, not by key.
     */
    private String fromStatusName;
    private String toStatusName;
    /**
     * Boxed, so the display order may be null when it is not set.
     */
    private Integer displayOrder;

    private String [] requiredFields;
    private String [] hiddenFields;


    /**
     * @return the name of the transitions's from status value
     */
    public String getFromStatusName() {
        return fromStatusName;
    }

    /**
     * @param fromStatusName, name of the transition's from status value
     */
    public void setFromStatusName(String fromStatusName) {
        this.fromStatusName = fromStatusName;
    }

    /**
     * @return the name of the transitions's to status value
     */
    public String getToStatusName() {
        return toStatusName;
    }

    /**
     * @param toStatusName, name of the transition's to status value
     */
    public void setToStatusName(String toStatusName) {
        this.toStatusName = toStatusName;
    }

    /**
     * @return the display order of the transition
     */
    public Integer getDisplayOrder() {
        return displayOrder;
    }

    /**
     * @param displayOrder, the display order of the transition
     */
    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    /**
     *
     * @return String [] of required fields, empty if none were set
     */
    public String[] getRequiredFields() {
        // An unset array reads as empty, so callers need no null check. A set array is returned as
        // is, not copied, so changes to it show in this row.
        if (requiredFields == null)
        {
            return new String[0];
        }
        return requiredFields;
    }
    /**
     * @param required, String[] containing the required fields
     */
    public void setRequiredFields(String[] required) {
        this.requiredFields = required;
    }

    /**
     *
     * @return String [] of hidden fields, empty if none were set
     */
    public String[] getHiddenFields() {
        // Same rule as for required fields: an unset array reads as a new empty array, and a set
        // array is returned as is.
        if (hiddenFields == null)
        {
            return new String[0];
        }
        return hiddenFields;
    }
    /**
     * @param hidden, String[] containing the hidden fields
     */
    public void setHiddenFields(String[] hidden) {
        this.hiddenFields = hidden;
    }

    /**
     * Registers only this bean, since its fields are strings, string arrays and an Integer.
     */
    public static void registerTypeMappings(Call call) {
         Class myClass = WorkflowTransition2SoapRow.class;
         QName qn = SfQName.getQName(myClass);
         call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                 new BeanDeserializerFactory(myClass, qn));
    }

}
