package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * The following class represents a list of PlanningFolder5SoapRow for the
 * SOAP API.
 */
public class PlanningFolder5SoapList extends FolderSoapList {

    /**
     * the rows.
     */
    PlanningFolder5SoapRow[] mDataRows;

    /**
     * Gets the dataRows value for this PlanningFolder5SoapList.
     * 
     * @return dataRows
     */
    public PlanningFolder5SoapRow[] getDataRows() {
        return mDataRows;
    }

    /**
     * Sets the dataRows value for this PlanningFolder5SoapList.
     * 
     * @param dataRows
     *            the rows
     */
    public void setDataRows(PlanningFolder5SoapRow[] dataRows) {
        // The caller's array is stored as given; it is not copied.
        this.mDataRows = dataRows;
    }

    /**
     * Registers the type mappings of this class and its rows with the call.
     * 
     * @param call
     *            the call to register with
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = PlanningFolder5SoapList.class;
        QName qn = SfQName.getQName(myClass);
        // Registers this list as an Axis bean under the QName that SfQName derives from the class,
        // so the call can serialize and deserialize it.
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(
                myClass, qn), new BeanDeserializerFactory(myClass, qn));

        // The parent list type and the row type are registered too, because the list cannot be
        // handled without mappings for what it holds.
        FolderSoapList.registerTypeMappings(call);
        PlanningFolder5SoapRow.registerTypeMappings(call);
    }
}
