/*
 * Bundles SCM file rows into one SOAP bean with a single dataRows array, which
 * ScmFileSoapListMarshaler fills. registerTypeMappings maps this class and then ScmFileSoapRow, so
 * the nested rows are covered by the same call.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * The files changed by a commit.
 */
public class ScmFileSoapList {
    /**
     * The accessors hand the same array object in and out, and it is null until set.
     */
    private ScmFileSoapRow[] dataRows;

    public ScmFileSoapRow[] getDataRows() {
        return dataRows;
    }

    public void setDataRows(ScmFileSoapRow[] dataRows) {
        this.dataRows = dataRows;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call,
     * then those of the types it extends or holds.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = ScmFileSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        ScmFileSoapRow.registerTypeMappings(call);
    }
}
