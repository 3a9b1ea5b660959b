/*
 * A SOAP list wrapper holding PlanningFolderSummary3SoapRow objects in mDataRows, on top of
 * FolderSoapList. Before an Axis Call exchanges this list, registerTypeMappings must register bean
 * serializers for the list, then its base type, then its row type, so each nested value can be
 * encoded and decoded.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class PlanningFolderSummary3SoapList extends FolderSoapList {

    /**
     * Package-private, and read and written by the bean serializer through getDataRows and
     * setDataRows. It stays null until setDataRows is called.
     */
    PlanningFolderSummary3SoapRow[] mDataRows;

    /**
     * Constructor.
     */
    public PlanningFolderSummary3SoapList() {

    }

    /**
     * getDataRows -- getter method for PlanningFolderSummary3SoapRows
     * @return PlanningFolderSummary3SoapRow[]
     */

    public PlanningFolderSummary3SoapRow[] getDataRows() {
        return mDataRows;
    }

    /**
     * setDataRows -- setter method for PlanningFolderSummary3SoapRow[]
     * @param rows
     */
    public void setDataRows(PlanningFolderSummary3SoapRow[] rows) {
        this.mDataRows = rows;
    }

    /**
     * Maps this class to the QName from SfQName with bean factories, then registers the base list
     * and row types on the same Call.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = PlanningFolderSummary3SoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        FolderSoapList.registerTypeMappings(call);
        PlanningFolderSummary3SoapRow.registerTypeMappings(call);
    }
}
