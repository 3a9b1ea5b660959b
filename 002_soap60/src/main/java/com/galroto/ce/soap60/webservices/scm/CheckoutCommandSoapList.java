package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * A list of DataRows, each of which is a SOAP-safe representation of a
 * checkout command
 *
 */
public class CheckoutCommandSoapList {
    /**
     * Null until setDataRows is called; CheckoutCommandSoapListMarshaler always sets an array,
     * empty when there are no commands.
     */
    CheckoutCommandSoapRow[] mDataRows;

    public CheckoutCommandSoapList() {
    }

    /**
     * Get the data rows.
     *
     * @return An array of the data rows.
     */
    public CheckoutCommandSoapRow[] getDataRows() {
        return mDataRows;
    }

    /**
     * Set the data rows.
     *
     * @param rows An array of the data rows.
     */
    public void setDataRows(CheckoutCommandSoapRow[] rows) {
        mDataRows = rows;
    }

    /**
     * Also registers the row type, since Axis must know how to serialize the array elements as
     * well as the list itself.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = CheckoutCommandSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass,
                qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        CheckoutCommandSoapRow.registerTypeMappings(call);

    }
}
