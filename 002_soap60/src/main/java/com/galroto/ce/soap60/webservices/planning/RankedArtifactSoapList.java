/*
 * Holds the ranked-artifact SOAP rows as a bean array. It also registers the Axis bean mappings
 * for itself and its row type.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * List of RankedArtifactSoapRow's on the SOAP side.
 */
public class RankedArtifactSoapList {
    /**
     * Null until setDataRows is called.
     */
    private RankedArtifactSoapRow[] mDataRows;

    public RankedArtifactSoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(RankedArtifactSoapRow[] dataRows) {
        mDataRows = dataRows;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = RankedArtifactSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // The row type is registered in the same call, so callers register only the list.
        RankedArtifactSoapRow.registerTypeMappings(call);
    }
}
