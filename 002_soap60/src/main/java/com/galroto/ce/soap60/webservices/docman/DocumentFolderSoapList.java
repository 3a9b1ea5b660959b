/*
 * Folder list bean for document folders, holding an array of DocumentFolderSoapRow on top of
 * FolderSoapList. Its registration maps the class as an Axis bean under its SfQName. It then
 * registers the row type and the parent list, so both the rows and the inherited fields can be
 * serialized.
 */
package com.galroto.ce.soap60.webservices.docman;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * List of DocumentFolderSoapRow's on the SOAP side.
 */
public class DocumentFolderSoapList extends FolderSoapList {
    /**
     * Null until setDataRows is called.
     */
    private DocumentFolderSoapRow[] mDataRows;

    public DocumentFolderSoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(DocumentFolderSoapRow[] dataRows) {
        mDataRows = dataRows;
    }

    /**
     * Registers this type and the types it holds with the given call.
     *
     * @param call the Call to register to
     */
    public static void registerTypeMappings(Call call) {
        Class myClass = DocumentFolderSoapList.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));
        DocumentFolderSoapRow.registerTypeMappings(call);
        FolderSoapList.registerTypeMappings(call);
    }
}
