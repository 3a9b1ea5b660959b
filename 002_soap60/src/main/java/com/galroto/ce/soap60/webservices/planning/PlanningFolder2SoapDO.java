/*
 * Extends the planning folder SOAP bean with one tracker unit id string. It registers its own Axis
 * mapping before handing on to FolderSoapDO's registration.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of PlanningFolder2 data object.
 */
public class PlanningFolder2SoapDO extends PlanningFolderSoapDO {
    /**
     * Holds the GUID string of a TrackerUnitKey, as PlanningFolder2SoapDOMarshaler fills it; null
     * until set.
     */
    private String mTrackerUnitId;

    public String getTrackerUnitId() {
        return mTrackerUnitId;
    }

    public void setTrackerUnitId(String trackerUnitId) {
        mTrackerUnitId = trackerUnitId;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = PlanningFolder2SoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // Registration goes to FolderSoapDO directly rather than through PlanningFolderSoapDO.
        FolderSoapDO.registerTypeMappings(call);
    }
}
