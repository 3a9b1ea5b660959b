/*
 * Bean that carries a project's packages as an array of PackageSoapRow, serialized by Axis through
 * its single getter and setter pair. registerTypeMappings registers the list and then its row type
 * with a Call.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * The packages of a project.
 */
public class PackageSoapList {
    /**
     * Set from the list marshaler; an empty server list gives a zero-length array.
     */
    private PackageSoapRow[] dataRows;

    public PackageSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(PackageSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call,
     * then those of the types it extends or holds.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = PackageSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // The row type must be known to the call, or dataRows could not be serialized.
        PackageSoapRow.registerTypeMappings(call);
    }
}
