/*
 * SOAP list type whose payload is an array of PlanningFolderSummary4SoapRow objects, with
 * accessors that Axis bean serialization can use.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class PlanningFolderSummary4SoapList extends FolderSoapList {

    /**
     * Package-private; the getter and setter below are the intended access path.
     */
    PlanningFolderSummary4SoapRow[] mDataRows;
    
    public PlanningFolderSummary4SoapRow[] getDataRows() {
        return mDataRows;
    }
    
    public void setDataRows (PlanningFolderSummary4SoapRow[] dataRows) {
        mDataRows = dataRows;
    }

    /**
     * Register type mappings.
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = PlanningFolderSummary4SoapList.class;
        QName qn = SfQName.getQName(myClass);
	    // Registers bean serialization for this class under its own QName so Axis can encode and
	    // decode it on the call.
	    call.registerTypeMapping(myClass, qn,
	        new BeanSerializerFactory(myClass, qn),
	        new BeanDeserializerFactory(myClass, qn));
        // Base list and row types are registered as well, so the call can handle the inherited
        // fields and the array elements.
        FolderSoapList.registerTypeMappings(call);
	    PlanningFolderSummary4SoapRow.registerTypeMappings(call);
    }
    
}
