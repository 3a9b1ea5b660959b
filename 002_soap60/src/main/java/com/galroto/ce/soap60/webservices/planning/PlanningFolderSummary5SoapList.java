/*
 * Carries an array of PlanningFolderSummary5SoapRow objects as a SOAP list bean on top of
 * FolderSoapList. Registration maps the list class, then the row class, whose own registration
 * pulls in the Summary4, Summary3 and Summary2 row mappings, and finally FolderSoapList's, so one
 * call readies a Call for the entire list payload.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * List of PlanningFolderSummary5SoapRow's on the SOAP side.
 */
public class PlanningFolderSummary5SoapList extends FolderSoapList {
    /**
     * Kept by reference; null until setDataRows is called.
     */
    private PlanningFolderSummary5SoapRow[] mDataRows;

    public PlanningFolderSummary5SoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(PlanningFolderSummary5SoapRow[] dataRows) {
        mDataRows = dataRows;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = PlanningFolderSummary5SoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        PlanningFolderSummary5SoapRow.registerTypeMappings(call);
        FolderSoapList.registerTypeMappings(call);
    }
}
