package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * A list of DataRows, each of which is a SOAP-safe representation of a
 * commit.<br>
 *
 */
public class CommitSoapList {

    /**
     * Null until setDataRows is called; CommitSoapListMarshaler always sets an array, zero-length
     * for an empty commit list.
     */
    CommitSoapRow[] mDataRows;

    public CommitSoapList() {
    }

    /**
     * Get the data rows.
     *
     * @return An array of the data rows.
     */
    public CommitSoapRow[] getDataRows() {
        return mDataRows;
    }

    /**
     * Set the data rows.
     *
     * @param rows An array of the data rows.
     */
    public void setDataRows(CommitSoapRow[] rows) {
        mDataRows = rows;
    }

    /**
     * Registers CommitSoapRow as well so Axis can serialize the array elements.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = CommitSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass,
                qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        CommitSoapRow.registerTypeMappings(call);
    }
}
