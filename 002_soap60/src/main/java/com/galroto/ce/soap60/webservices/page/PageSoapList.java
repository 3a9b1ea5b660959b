/*
 * A SOAP bean for a list of pages. It holds the page rows on top of the folder list fields and
 * registers the Axis bean serializers that a client call needs to send or read it.
 */
package com.galroto.ce.soap60.webservices.page;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class PageSoapList extends FolderSoapList {
    /**
     * Package-private field that holds the rows exposed through the DataRows bean property. Its
     * value is null until setDataRows is called.
     */
    PageSoapRow[] mDataRows;

    public PageSoapList() {
        super();
    }

    public PageSoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(PageSoapRow[] inRows) {
        mDataRows = inRows;
    }

    /**
     * Maps this class to its qualified name, then registers the parent list and the row type.
     * Registering the row type lets Axis also handle the PageSoapRow elements nested in the list.
     */
    public static void registerTypeMappings(Call inCall) {
        Class myClass = com.galroto.ce.soap60.webservices.page.PageSoapList.class;
        QName qn = SfQName.getQName(myClass);
        inCall.registerTypeMapping(
            myClass,
            qn,
            new BeanSerializerFactory(myClass, qn),
            new BeanDeserializerFactory(myClass, qn));

        FolderSoapList.registerTypeMappings(inCall);
        PageSoapRow.registerTypeMappings(inCall);
    }
}
