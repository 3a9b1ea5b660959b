package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Data list bean for use in the SOAP layer with regards to the ExternalSystem SCM  module.
 * This class holds the SOAP form of the ScmExternalSystemList class.
 */
public class ExternalSystemSoapList {
    /**
     * Axis exposes this field as the dataRows property through the accessors below.
     */
    ExternalSystemSoapRow[] mDataRows;

    /**
     * Return an array of data rows
     * @return array of data rows
     */
    public ExternalSystemSoapRow[] getDataRows() {
        return mDataRows;
    }

    /**
     * Set the data rows
     * @param rows array of data rows.
     */
    public void setDataRows(ExternalSystemSoapRow[] rows) {
        mDataRows = rows;
    }
    /**
     * The row type is registered as well, because every element of the dataRows array needs its
     * own mapping.
     */
    public static void registerTypeMappings(Call call) {
        Class beanClass = ExternalSystemSoapList.class;
        QName beanQName = SfQName.getQName(beanClass);
        call.registerTypeMapping(beanClass, beanQName, new BeanSerializerFactory(beanClass, beanQName), new BeanDeserializerFactory(beanClass, beanQName));
        ExternalSystemSoapRow.registerTypeMappings(call);
    }
}
