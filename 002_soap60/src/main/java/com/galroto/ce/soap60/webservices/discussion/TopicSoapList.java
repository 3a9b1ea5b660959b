package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * <p/>
 * Object used for service calls that pass back a list of Topics in SOAP.
 */

public class TopicSoapList
        extends FolderSoapList
{

    /**
     * Null until setDataRows is called; the list marshaler always sets an array, which is empty
     * for an empty list.
     */
    TopicSoapRow[] mDataRows;

    /**
     * Default constructor.
     */
    public TopicSoapList()
    {
        super();
    }

    /**
     * @return Returns the mDataRows.
     */
    public TopicSoapRow[] getDataRows()
    {
        // Returns the stored array itself, not a copy.
        return mDataRows;
    }

    /**
     * @param dataRows The mDataRows to set.
     */
    public void setDataRows(TopicSoapRow[] dataRows)
    {
        mDataRows = dataRows;
    }


    /**
     * @see com.galroto.ce.soap60.webservices.cemain.FolderSoapList#registerTypeMappings(org.apache.axis.client.Call)
     */
    public static void registerTypeMappings(Call call)
    {
        Class myClass = TopicSoapList.class;
        QName qn = SfQName.getQName(myClass);
        // Registers this list class under its own QName on the given call.
        call.registerTypeMapping(myClass, qn,
                                 new BeanSerializerFactory(myClass, qn),
                                 new BeanDeserializerFactory(myClass, qn));
        // The parent list type and the row type are also registered, so rows inside this list can
        // be serialized on the same call.
        FolderSoapList.registerTypeMappings(call);
        TopicSoapRow.registerTypeMappings(call);
    }
}
