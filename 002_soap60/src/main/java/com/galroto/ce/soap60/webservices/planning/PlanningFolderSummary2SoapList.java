/*
 * A SOAP list wrapper whose rows are PlanningFolderSummary2SoapRow objects, held in mDataRows
 * alongside whatever FolderSoapList carries. registerTypeMappings must be run on an Axis Call
 * before that call sends or receives this list, so that bean serializers for the list, its base
 * type and its row type are all known.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class PlanningFolderSummary2SoapList extends FolderSoapList {

    /**
     * Package-private, and reached by the bean serializer through getDataRows and setDataRows. It
     * is null until set, since the constructor leaves it alone.
     */
    PlanningFolderSummary2SoapRow[] mDataRows;

    /**
     * Constructor.
     */
    public PlanningFolderSummary2SoapList() {

    }

    /**
     * getDataRows -- getter method for PlanningFolderSummary2SoapRows
     * @return PlanningFolderSummary2SoapRow[]
     */

    public PlanningFolderSummary2SoapRow[] getDataRows() {
        return mDataRows;
    }

    /**
     * setDataRows -- setter method for PlanningFolderSummary2SoapRow[]
     * @param rows
     */
    public void setDataRows(PlanningFolderSummary2SoapRow[] rows) {
        this.mDataRows = rows;
    }

    /**
     * Registers this class under the QName that SfQName derives from it, then delegates to the
     * base list and row types so nested values can be serialized too.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = PlanningFolderSummary2SoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        FolderSoapList.registerTypeMappings(call);
        PlanningFolderSummary2SoapRow.registerTypeMappings(call);
    }
}
