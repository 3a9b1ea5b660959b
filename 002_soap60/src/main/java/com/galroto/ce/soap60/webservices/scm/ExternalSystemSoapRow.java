package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Value object for External System Soap row classes
 * This class is part of the ExternalSystemSoapList class
 */
public class ExternalSystemSoapRow {
    /**
     * A flat summary row. Unlike ExternalSystemSoapDO it carries no adapter parameters and no
     * created or modified dates.
     */
    private String id;
    private String title;
    private String description;
    private String adapterName;
    private String adapterCategory;
    /**
     * Primitive, so a row whose flag was never set reports false.
     */
    private boolean requiresApproval;

    /**
     * Get the external system ID
     * @return external system ID
     */
    public String getId() {
        return id;
    }

    /**
     * Set the external system ID
     * @param id external system ID
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Get the external system title
     * @return external system title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Set the external system title
     * @param title external system title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Get the external system description
     * @return external system description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Set the external system description
     * @param description external system description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Get the adapter name
     * @return adapter name
     */
    public String getAdapterName() {
        return adapterName;
    }

    /**
     * Set the adapter name
     * @param adapterName adapter name
     */
    public void setAdapterName(String adapterName) {
        this.adapterName = adapterName;
    }
    
    /**
     * These accessors define the adapterCategory wire property; they have to stay a matching
     * get/set pair.
     */
    public String getAdapterCategory() {
        return adapterCategory;
    }

    public void setAdapterCategory(String adapterCategory) {
        this.adapterCategory = adapterCategory;
    }

    /**
     * Get boolean indicating whether the System Requires Approval
     * @return boolean indicating whether the System Requires Approval
     */
    public boolean getRequiresApproval() {
        // Named get rather than is. Axis bean introspection accepts either for a boolean, but
        // renaming the getter changes the property clients see.
        return requiresApproval;
    }

    /**
     * Set whether the System Requires Approval
     * @param requiresApproval indicating whether the System Requires Approval
     */
    public void setRequiresApproval(boolean requiresApproval) {
        this.requiresApproval = requiresApproval;
    }

    /**
     * Register type mappings with the axis framework.
     *
     * @param call service call object.
     */
    public static void registerTypeMappings(Call call) {
        Class beanClass = ExternalSystemSoapRow.class;

        QName beanQName = SfQName.getQName(beanClass);
        // No nested mappings are needed, because every property is a String or a boolean.
        call.registerTypeMapping(beanClass, beanQName,
                new BeanSerializerFactory(beanClass, beanQName),
                new BeanDeserializerFactory(beanClass, beanQName));
    }
}
