package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * <p/>
 * JavaBean used for service calls that pass back an array of Document2s in soap.
 */

public class Document2SoapList
{

    /**
     * Null until setDataRows is called; the list marshaler always sets an array, which is empty
     * for an empty list.
     */
    Document2SoapRow[] mDataRows;

    /**
     * Default constructor.
     */
    public Document2SoapList()
    {
        // This class extends Object directly, so there are no inherited list fields.
        super();
    }

    /**
     * @return Returns the mDataRows.
     */
    public Document2SoapRow[] getDataRows()
    {
        // Returns the stored array itself, not a copy.
        return mDataRows;
    }

    /**
     * @param dataRows The mDataRows to set.
     */
    public void setDataRows(Document2SoapRow[] dataRows)
    {
        mDataRows = dataRows;
    }

    /**
     * This is like a static method, that is called by the stubs to register
     * their types.
     *
     * @param call
     */
    public static void registerTypeMappings(Call call)
    {
        Class myClass = Document2SoapList.class;
        QName qn = SfQName.getQName(myClass);
        // Registers this list class under its own QName on the given call.
        call.registerTypeMapping(myClass, qn,
                                 new BeanSerializerFactory(myClass, qn),
                                 new BeanDeserializerFactory(myClass, qn));
        // Only the row type is registered besides this one, since there is no parent list type.
        Document2SoapRow.registerTypeMappings(call);
    }
}
