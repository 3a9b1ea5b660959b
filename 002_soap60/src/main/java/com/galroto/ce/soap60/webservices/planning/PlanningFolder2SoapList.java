/*
 * Wraps an array of PlanningFolder2SoapRow objects as a SOAP list bean on top of FolderSoapList.
 * Registration maps this class to the name SfQName gives it, then lets the row type and the
 * FolderSoapList base register theirs, so one call readies a Call for the whole payload.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * List of PlanningFolder2SoapRow's on the SOAP side.
 */
public class PlanningFolder2SoapList extends FolderSoapList {
    /**
     * Stored and returned by reference, not copied, and null until setDataRows runs.
     */
    private PlanningFolder2SoapRow[] mDataRows;

    public PlanningFolder2SoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(PlanningFolder2SoapRow[] dataRows) {
        mDataRows = dataRows;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = PlanningFolder2SoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        PlanningFolder2SoapRow.registerTypeMappings(call);
        FolderSoapList.registerTypeMappings(call);
    }
}
