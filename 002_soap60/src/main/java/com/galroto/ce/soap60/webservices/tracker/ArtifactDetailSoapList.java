/*
 * Carries an array of ArtifactDetailSoapRow plus a full list size as one SOAP bean; its
 * registration method maps the row type on the same Axis Call.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * List of ArtifactDetailSoapRow's on the SOAP side.
 */
public class ArtifactDetailSoapList {
    private ArtifactDetailSoapRow[] mDataRows;
    /**
     * Kept apart from the array length and not checked against it; as a primitive it reads 0 until
     * set.
     */
    private int mFullListSize;

    public ArtifactDetailSoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(ArtifactDetailSoapRow[] dataRows) {
        mDataRows = dataRows;
    }

    public int getFullListSize() {
        return mFullListSize;
    }

    public void setFullListSize(int fullListSize) {
        mFullListSize = fullListSize;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = ArtifactDetailSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // The row registration in turn maps SoapFieldValues, so this one call covers the flex
        // fields of every row.
        ArtifactDetailSoapRow.registerTypeMappings(call);
    }
}
