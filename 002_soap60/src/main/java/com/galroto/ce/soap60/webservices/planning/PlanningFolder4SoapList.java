/*
 * SOAP bean for a list of planning folders that adds a typed array of PlanningFolder4SoapRow to
 * FolderSoapList. registerTypeMappings registers it, its parent and its row type with an Axis
 * Call.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * SOAP representation of a list of planning folder
 */
public class PlanningFolder4SoapList extends FolderSoapList {

    /**
     * Read and written through the dataRows bean property, which the Axis bean serializer uses.
     * The setter stores the given array reference as is.
     */
    PlanningFolder4SoapRow[] mDataRows;

    public PlanningFolder4SoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(PlanningFolder4SoapRow[] rows) {
        mDataRows = rows;
    }
    
    /**
     * Register all the mappings supported by the stub
     */
    public static void registerTypeMappings(Call call) {
        // Maps this class to its SfQName with bean serializer and deserializer factories, then
        // registers the parent list and the row type.
        Class myClass = PlanningFolder4SoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        FolderSoapList.registerTypeMappings(call);
        PlanningFolder4SoapRow.registerTypeMappings(call);
    }
}
