/*
 * SOAP bean holding an array of replicated repository rows on top of the folder list bean, plus
 * the Axis type registration for itself, its parent list type and its row type.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class ReplicatedRepositorySoapList extends FolderSoapList {
    /**
     * Stored as given, and the getter returns the same array reference; the list marshaler always
     * fills it with an array, possibly of length zero, rather than null.
     */
    ReplicatedRepositorySoapRow[] mDataRows;

    public ReplicatedRepositorySoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(ReplicatedRepositorySoapRow[] pDataRows) {
        mDataRows = pDataRows;
    }

    /**
     * Register type mappings for client/server-side beans.
     *
     * @param call call
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = ReplicatedRepositorySoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        FolderSoapList.registerTypeMappings(call);
        ReplicatedRepositorySoapRow.registerTypeMappings(call);
    }

}
