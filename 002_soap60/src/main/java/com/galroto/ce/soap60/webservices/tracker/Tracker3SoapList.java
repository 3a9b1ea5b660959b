package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Instances of this class represent a <code>TrackerList</code> object on the SOAP side.
 */
public class Tracker3SoapList extends FolderSoapList
{
    ///////////////
    // Attributes
    ///////////////

    Tracker3SoapRow[] mDataRows;


    /////////////////////////
    // Accessor(s)
    /////////////////////////

    public Tracker3SoapRow[] getDataRows()
    {
        return mDataRows;
    }


    /**
     * The array is stored as given, not copied, and the getter returns that same array.
     */
    public void setDataRows(Tracker3SoapRow[] pDataRows)
    {
        mDataRows = pDataRows;
    }


    /////////////////////////
    // Type Mapping Method(s)
    /////////////////////////

    /**
     * Registers the class Tracker3SoapList with the Axis framework for
     * serialization and deserialization.
     *
     * @param pCall the current <code>Call</code> object handling this (de)serialization.
     */
    public static void registerTypeMappings(Call pCall)
    {
        Class myClass = Tracker3SoapList.class;
        QName qn = SfQName.getQName(myClass);
        pCall.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        // The row type is registered because the elements of the dataRows array are
        // Tracker3SoapRow. Without it, Axis cannot map them.
        FolderSoapList.registerTypeMappings(pCall);
        Tracker3SoapRow.registerTypeMappings(pCall);
    }

}
