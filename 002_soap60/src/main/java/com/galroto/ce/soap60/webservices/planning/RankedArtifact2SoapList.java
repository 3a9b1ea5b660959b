/*
 * Holds the rows of the second ranked-artifact SOAP list as a bean array. It also registers the
 * Axis bean mappings for itself and its row type.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * List of RankedArtifact2SoapRow's on the SOAP side.
 */
public class RankedArtifact2SoapList {
    /**
     * Set in one step by the list marshaler. It is null until set and may be an empty array.
     */
    private RankedArtifact2SoapRow[] mDataRows;

    public RankedArtifact2SoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(RankedArtifact2SoapRow[] dataRows) {
        mDataRows = dataRows;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = RankedArtifact2SoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // Registering the row type here means one call on the list covers the rows too; the row
        // type in turn registers its own base row type.
        RankedArtifact2SoapRow.registerTypeMappings(call);
    }
}
