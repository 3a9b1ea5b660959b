package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP bean for one external system. Axis maps it by getter/setter pairs, so renaming an accessor
 * changes the element name on the wire for every client.
 */
public class ExternalSystemSoapDO extends ObjectSoapDO {

    /** External system title */
    private String          systemTitle;

    /** External system description */
    private String          systemDescription;

    /** Adapter name */
    private String          adapterName;

    /** Adapter category */
    private String          adapterCategory;

    /** Adapter parameter map */
    private SoapNamedValues adapterParams;

    /** Adapter parameter type map */
    private SoapNamedValues adapterParamTypes;

    /**
     * Get the system title.
     * 
     * @return the system title.
     */
    public String getSystemTitle() {
        return systemTitle;
    }

    /**
     * Set the system title.
     * 
     * @param systemTitle
     *                the system title to set.
     */
    public void setSystemTitle(String systemTitle) {
        this.systemTitle = systemTitle;
    }

    /**
     * Get the system description.
     * 
     * @return the system description.
     */
    public String getSystemDescription() {
        return systemDescription;
    }

    /**
     * Set the system description.
     * 
     * @param systemDescription
     *                the system description to set.
     */
    public void setSystemDescription(String systemDescription) {
        this.systemDescription = systemDescription;
    }

    /**
     * Get the adapter name.
     * 
     * @return the adapter name.
     */
    public String getAdapterName() {
        return adapterName;
    }

    /**
     * Set the adapter name.
     * 
     * @param adapterName
     *                the adapter name to set.
     */
    public void setAdapterName(String adapterName) {
        this.adapterName = adapterName;
    }

    /**
     * Get the adapter category
     * 
     * @return an adapter category
     */
    public String getAdapterCategory() {
        return adapterCategory;
    }

    /**
     * Set the adapter category. 
     * 
     * @param adapterCategory an adapter category
     */
    public void setAdapterCategory(String adapterCategory) {
        this.adapterCategory = adapterCategory;
    }
    
    /**
     * Get the named values holding adapter parameters.
     * 
     * @return adapter parameter values.
     */
    public SoapNamedValues getAdapterParams() {
        return adapterParams;
    }

    /**
     * Set the named values holding adapter parameters.
     * 
     * @param adapterParams
     *                the named values holding adapter parameters to set.
     */
    public void setAdapterParams(SoapNamedValues adapterParams) {
        this.adapterParams = adapterParams;
    }

    /**
     * Get the named values holding adapter parameter types.
     * 
     * @return adapter parameter types.
     */
    public SoapNamedValues getAdapterParamTypes() {
        return adapterParamTypes;
    }

    /**
     * Set the named values holding adapter parameter types.
     * 
     * @param adapterParamTypes
     *                the named values holding adapter parameter types to set.
     */
    public void setAdapterParamTypes(SoapNamedValues adapterParamTypes) {
        this.adapterParamTypes = adapterParamTypes;
    }

    /**
     * Register the type mappings.
     * 
     * @param call
     *                the call.
     */
    public static void registerTypeMappings(Call call) {
        Class beanClass = ExternalSystemSoapDO.class;
        QName beanQName = SfQName.getQName(beanClass);
        // Registering both a serializer and a deserializer lets this bean be sent in replies and
        // also received as an argument, as setExternalSystemData does.
        call.registerTypeMapping(beanClass, beanQName, new BeanSerializerFactory(beanClass, beanQName),
                new BeanDeserializerFactory(beanClass, beanQName));
        // The two named-value properties and the properties inherited from ObjectSoapDO need their
        // own mappings on the same call; without them Axis cannot encode a full bean.
        SoapNamedValues.registerTypeMappings(call);
        ObjectSoapDO.registerTypeMappings(call);
    }
}
