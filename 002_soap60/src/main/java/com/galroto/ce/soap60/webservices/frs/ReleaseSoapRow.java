/*
 * A release row on the SOAP side: the folder row fields it inherits plus status and maturity
 * strings. Its registration chain adds this bean's mapping and then FolderSoapRow's.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRow;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * One release in a SOAP list.
 */
public class ReleaseSoapRow extends FolderSoapRow {
    /**
     * Unlike ReleaseSoapDO, the row carries no download count; status and maturity are plain
     * strings and stay null until set.
     */
    private String status;
    private String maturity;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMaturity() {
        return maturity;
    }

    public void setMaturity(String maturity) {
        this.maturity = maturity;
    }

    /**
     * Registers the bean serializer and deserializer of this type with the call,
     * then those of the types it extends or holds.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = ReleaseSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // The FolderSoapRow mapping is added after this one, so one call here covers both classes.
        FolderSoapRow.registerTypeMappings(call);
    }
}
