package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Bean sent over SOAP. Axis serializes it through the getDataRows and setDataRows pair.
 */
public class LinkedApplicationSoapList {

    /**
     * Stays null until setDataRows is called.
     */
    LinkedApplicationSoapRow[]  mDataRows;

    /**
     * Get the array of DataRows.
     *
     * @return See above.
     */
    public LinkedApplicationSoapRow[] getDataRows() {
        return mDataRows;
    }

    /**
     * Set the array of DataRows.
     *
     * @param dataRows See above.
     */
    public void setDataRows(LinkedApplicationSoapRow[] dataRows) {
        mDataRows = dataRows;
    }

    /**
     * This registers this class/bean, and all child classes/beans with the
     * SOAP runtime so it knows what to do with them.
     *
     * @param call The Axis Call object on which to set the type mappings.
     */
    public static void registerTypeMappings(Call call)
    {
        // The QName is derived from the class itself. The row type must be registered as well, or
        // Axis cannot handle the array elements.
        Class myClass = LinkedApplicationSoapList.class;
        QName qname = SfQName.getQName(myClass);

        // Register ourself
        call.registerTypeMapping(myClass, qname,
                                 new BeanSerializerFactory(myClass, qname),
                                 new BeanDeserializerFactory(myClass, qname));

        // Register any sub-beans
        LinkedApplicationSoapRow.registerTypeMappings(call);
    }

}
