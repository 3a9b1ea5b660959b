package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Class for looking at the user list that is passed back.
 *
 */
public class User2SoapList
{
    /**
     * The data rows of this user list
     */
    User2SoapRow[] mDataRows;

    /**
     * Returns null if setDataRows was never called.
     */
    public User2SoapRow[] getDataRows()
    {
        return mDataRows;
    }

    public void setDataRows(User2SoapRow[] rows)
    {
        mDataRows = rows;
    }

    /**
     * The row type is registered as well, because the dataRows array holds User2SoapRow elements.
     */
    public static void registerTypeMappings(Call call)
    {
        Class myClass = User2SoapList.class;
        QName qn = SfQName.getQName(myClass);

        // register the type mapping
        call.registerTypeMapping(
                myClass,
                qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // register the row type mappings...
        User2SoapRow.registerTypeMappings(call);
    }

}
