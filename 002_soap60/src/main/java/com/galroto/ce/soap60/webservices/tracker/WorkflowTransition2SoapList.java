/*
 * A SOAP wrapper holding an array of WorkflowTransition2SoapRow. getDataRows returns null when
 * nothing is set, unlike the row getters. registerTypeMappings registers this class and then the
 * row class on the same Axis call, so the nested rows can also be serialized and deserialized.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class WorkflowTransition2SoapList {

    WorkflowTransition2SoapRow[] mDataRows;

    /**
     * @return an array of workflow transition data
     */
    public WorkflowTransition2SoapRow[] getDataRows() {
        return mDataRows;
    }

    /**
     * @param dataRows an array of workflow transition data
     */
    public void setDataRows(WorkflowTransition2SoapRow[] dataRows) {
        this.mDataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        Class myClass = WorkflowTransition2SoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // Without the row mapping, the Axis call would have no bean mapping for the array
        // elements.
        WorkflowTransition2SoapRow.registerTypeMappings(call);
    }


}
