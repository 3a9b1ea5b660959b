package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * The following class represents a list of PlanningFolderSoapRow for the SOAP
 * API.
 */
public class PlanningFolderSoapList extends FolderSoapList {

    /**
     * the rows.
     */
    PlanningFolderSoapRow[] mDataRows;

    /**
     * Gets the dataRows value for this PlanningFolderSoapList.
     * 
     * @return dataRows
     */
    public PlanningFolderSoapRow[] getDataRows() {
        return mDataRows;
    }

    /**
     * Sets the dataRows value for this PlanningFolderSoapList.
     * 
     * @param dataRows
     *            the rows
     */
    public void setDataRows(PlanningFolderSoapRow[] dataRows) {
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
        Class qName_SystemTypeProjectSoapList = PlanningFolderSoapList.class;
        QName qNameFor_SystemTypeProjectSoapList = SfQName
                .getQName(qName_SystemTypeProjectSoapList);
        // Registers this list as an Axis bean under the QName that SfQName derives from the class,
        // with serializer and deserializer built for that same pair.
        call.registerTypeMapping(qName_SystemTypeProjectSoapList,
                qNameFor_SystemTypeProjectSoapList,
                new BeanSerializerFactory(
                        qName_SystemTypeProjectSoapList,
                        qNameFor_SystemTypeProjectSoapList),
                new BeanDeserializerFactory(
                        qName_SystemTypeProjectSoapList,
                        qNameFor_SystemTypeProjectSoapList));

        // The parent list type and the row type are registered too, because the list cannot be
        // serialized or deserialized without mappings for what it holds.
        FolderSoapList.registerTypeMappings(call);
        PlanningFolderSoapRow.registerTypeMappings(call);
    }
}
