/*
 * Row counterpart of PlanningFolder5SoapDO: PlanningFolder4SoapRow plus a type string carried as a
 * bean property. Registration maps this class under its SfQName name, then runs FolderSoapRow's
 * registration for the base row.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRow;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of PlanningFolder5 row.
 */
public class PlanningFolder5SoapRow extends PlanningFolder4SoapRow {
    /**
     * Stored as given; a row whose setter was never called keeps null here.
     */
    private String mType;

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        // The class literal feeds both the name lookup and the two factories.
        Class myClass = PlanningFolder5SoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        FolderSoapRow.registerTypeMappings(call);
    }
}
