/*
 * Carries a list of SCM file rows over SOAP as one array property. It extends no other class, so
 * registerTypeMappings registers only itself and ScmFile2SoapRow on an Axis call.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class ScmFile2SoapList
{
    /**
     * Null until setDataRows is called; ScmFile2SoapListMarshaler always sets it, to an empty
     * array when there are no rows.
     */
    ScmFile2SoapRow[] mDataRows;

    public ScmFile2SoapRow[] getDataRows() {
        return mDataRows;
    }

    public void setDataRows(ScmFile2SoapRow[] rows) {
        mDataRows = rows;
    }

    public static void registerTypeMappings(Call call)
    {
        Class  myClass = ScmFile2SoapList.class;
        QName qn = SfQName.getQName(myClass);
        // Binds this class to its SfQName-derived name with bean factories, then registers the row
        // type so the array's elements can be handled too.
        call.registerTypeMapping(myClass, qn,
                                 new BeanSerializerFactory(myClass, qn),
                                 new BeanDeserializerFactory(myClass, qn));

        ScmFile2SoapRow.registerTypeMappings(call);
    }
}
