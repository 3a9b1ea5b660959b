/*
 * SOAP list of task groups. It holds an array of TaskGroupSoapRow beans in addition to what
 * FolderSoapList inherits. Its registration covers the list type, the row type and the
 * FolderSoapList type on one Axis call.
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * List of TaskGroupSoapRow's on the SOAP side.
 */
public class TaskGroupSoapList extends FolderSoapList {
    /**
     * Declared here with the narrower row type; the getter and setter below read and write this
     * field only.
     */
    private TaskGroupSoapRow[] mDataRows;

    public TaskGroupSoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(TaskGroupSoapRow[] dataRows) {
        mDataRows = dataRows;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = TaskGroupSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        // Both the row and the parent list type are registered, so a single call to this method
        // prepares the Call for the whole list.
        TaskGroupSoapRow.registerTypeMappings(call);
        FolderSoapList.registerTypeMappings(call);
    }
}
