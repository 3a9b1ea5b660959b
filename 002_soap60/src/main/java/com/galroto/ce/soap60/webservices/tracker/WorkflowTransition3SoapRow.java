package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP bean describing a workflow transition between two status values,
 * together with its required and hidden fields and its auto-populate field
 * values (presented in {@link WorkflowAutoPopulateSoapDO} instances).
 */
public class WorkflowTransition3SoapRow {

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
     * One entry for each auto-populated field. Each entry holds a field ID and its values.
     */
    private WorkflowAutoPopulateSoapDO [] autoPopulateData;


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
        // is, not copied.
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
     *
     * @return the auto-populate data of the transition, empty if none was set
     */
    public WorkflowAutoPopulateSoapDO[] getAutoPopulateData() {
        // An unset array reads as a new empty array. A set array is returned as is, and its
        // elements may still be null.
        if (autoPopulateData == null)
        {
            return new WorkflowAutoPopulateSoapDO[0];
        }
        return autoPopulateData;
    }
    /**
     * @param autoPopulateData, the auto-populate data of the transition
     */
    public void setAutoPopulateData(WorkflowAutoPopulateSoapDO [] autoPopulateData) {
        this.autoPopulateData = autoPopulateData;
    }

    /**
     * Also registers WorkflowAutoPopulateSoapDO, because this row holds an array of that bean
     * type.
     */
    public static void registerTypeMappings(Call call) {
         Class myClass = WorkflowTransition3SoapRow.class;
         QName qn = SfQName.getQName(myClass);
         call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                 new BeanDeserializerFactory(myClass, qn));
         WorkflowAutoPopulateSoapDO.registerTypeMappings(call);
    }

}
