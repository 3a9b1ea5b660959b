/*
 * Wraps an array of category rows as an Axis bean and lets an Axis client Call serialize and
 * deserialize it. Registering this list also registers the parent list type and the row type on
 * the same Call, so a single call prepares the nested structure.
 */
package com.galroto.ce.soap60.webservices.categorization;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class CategorySoapList extends FolderSoapList {
    /**
     * Null until setDataRows is called; the getter hands back this same array reference.
     */
    CategorySoapRow[] mDataRows;

    public CategorySoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(CategorySoapRow[] pDataRows) {
        mDataRows = pDataRows;
    }

    public static void registerTypeMappings(Call pCall) {
        Class myClass = CategorySoapList.class;
        QName qn = SfQName.getQName(myClass);
        pCall.registerTypeMapping(myClass, qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        FolderSoapList.registerTypeMappings(pCall);
        CategorySoapRow.registerTypeMappings(pCall);
    }
}
