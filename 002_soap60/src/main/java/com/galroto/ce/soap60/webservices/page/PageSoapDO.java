package com.galroto.ce.soap60.webservices.page;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;
import com.galroto.ce.soap60.webservices.cemain.SoapTypeMapping;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * NOTE: to insure proper serialization, <code>registerTypeMappings()</code>
 * in this class should always be updated to reflect any changes to properties
 */
public class PageSoapDO extends FolderSoapDO {

    //Member variables
    private boolean visible;
    private boolean freeForm;

    /**
     * Get page visible field
     * @return page visible field
     */
    public boolean getVisible() {
        // The accessor uses the get prefix rather than is. Bean introspection accepts either for
        // boolean, and the property name stays "visible".
        return visible;
    }

    /**
     * Set page visible field
     * @param visible page visible field
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Get page free form field
     * @return page free form field
     */
    public boolean getFreeForm() {
        return freeForm;
    }

    /**
     * Set page free form field
     * @param freeForm page free form field
     */
    public void setFreeForm(boolean freeForm) {
        this.freeForm = freeForm;
    }

    /**
     * No SoapNamedValues mapping is registered because this class has no such property. Only this
     * bean's QName and SoapTypeMapping are bound.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = PageSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        SoapTypeMapping.registerTypeMappings(call);
    }
}
