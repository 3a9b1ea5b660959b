/*
 * Wraps an array of file rows as a bean that Apache Axis can send over SOAP; registerTypeMappings
 * maps the class to its qualified name with bean serializer and deserializer factories.
 */
package com.galroto.ce.soap60.webservices.frs;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class FrsFileSoapList {
  FrsFileSoapRow[] mDataRows;

  public FrsFileSoapList() {
  }

  public FrsFileSoapRow[] getDataRows() {
    return mDataRows;
  }

  public void setDataRows(FrsFileSoapRow[] rows) {
    mDataRows = rows;
  }

  public static void registerTypeMappings(Call call) {
    Class myClass = FrsFileSoapList.class;
    QName qn = SfQName.getQName(myClass);
    call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass,
        qn), new BeanDeserializerFactory(myClass, qn));
    // Rows nested in the array need their own mapping on the same call.
    FrsFileSoapRow.registerTypeMappings(call);
  }
}
