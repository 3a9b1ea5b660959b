/*
 * A SOAP wrapper holding an array of WorkflowTransition3SoapRow; getDataRows returns null when
 * nothing is set. registerTypeMappings registers this class and then the row class, whose own
 * registration adds WorkflowAutoPopulateSoapDO, so one call covers the whole nested structure.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class WorkflowTransition3SoapList {

    WorkflowTransition3SoapRow[] mDataRows;

    /**
     * @return an array of workflow transition data
     */
    public WorkflowTransition3SoapRow[] getDataRows() {
        return mDataRows;
    }

    /**
     * @param dataRows an array of workflow transition data
     */
    public void setDataRows(WorkflowTransition3SoapRow[] dataRows) {
        this.mDataRows = dataRows;
    }

    public static void registerTypeMappings(Call call) {
        Class myClass = WorkflowTransition3SoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // Registering the rows also registers the auto-populate bean they contain.
        WorkflowTransition3SoapRow.registerTypeMappings(call);
    }


}
