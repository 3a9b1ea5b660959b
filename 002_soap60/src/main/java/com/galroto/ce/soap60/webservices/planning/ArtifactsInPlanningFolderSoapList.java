/*
 * Same shape as the 2 variant but holds ArtifactDetailSoapRow entries; it is the type
 * getArtifactListInPlanningFolder returns. Its registration adds the row type's mapping after its
 * own.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.tracker.ArtifactDetailSoapRow;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * List of ArtifactDetailSoapRow's on the SOAP side.
 */
public class ArtifactsInPlanningFolderSoapList {
    /**
     * Null until set; ArtifactsInPlanningFolderSoapListMarshaler always fills it, with a
     * zero-length array when the source list is empty.
     */
    private ArtifactDetailSoapRow[] mDataRows;

    public ArtifactDetailSoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(ArtifactDetailSoapRow[] dataRows) {
        mDataRows = dataRows;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = ArtifactsInPlanningFolderSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // The rows need their own mapping because Axis serializes each array element as its own
        // bean.
        ArtifactDetailSoapRow.registerTypeMappings(call);
    }
}
