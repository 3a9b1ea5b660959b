/*
 * Extends PlanningFolder3SoapDO with a burndown view mode string, exposed as a bean property so
 * Axis can serialize it. Registration first maps this class to the name from SfQName, then calls
 * FolderSoapDO's registration for the shared folder mappings.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of PlanningFolder4 data object.
 */
public class PlanningFolder4SoapDO extends PlanningFolder3SoapDO {
    /**
     * A free-form string that the setter does not check; it stays null until assigned, and the
     * getter returns whatever was stored.
     */
    private String mBurndownViewMode;

    public String getBurndownViewMode() {
        return mBurndownViewMode;
    }

    public void setBurndownViewMode(String burndownViewMode) {
        mBurndownViewMode = burndownViewMode;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = PlanningFolder4SoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        FolderSoapDO.registerTypeMappings(call);
    }
}
