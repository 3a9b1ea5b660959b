/*
 * Row form of the points-capacity bean: PlanningFolder2SoapRow plus an integer points capacity
 * carried as a SOAP property. Registration maps this class under its SfQName name, then delegates
 * to FolderSoapRow for the base row mappings.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRow;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP form of PlanningFolder3 row.
 */
public class PlanningFolder3SoapRow extends PlanningFolder2SoapRow {
    /**
     * Java gives this field 0 until setPointsCapacity runs, so a reader cannot tell an unset row
     * from a zero capacity.
     */
    private int mPointsCapacity;

    public int getPointsCapacity() {
        return mPointsCapacity;
    }

    public void setPointsCapacity(int pointsCapacity) {
        mPointsCapacity = pointsCapacity;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = PlanningFolder3SoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        FolderSoapRow.registerTypeMappings(call);
    }
}
