/*
 * Carries a list of repository rows over SOAP, adding a row array to what FolderSoapList holds.
 * RepositorySoapListMarshaler fills it, and registerTypeMappings registers it, its parent and the
 * row type on an Axis call.
 */
package com.galroto.ce.soap60.webservices.scm;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapList;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class RepositorySoapList extends FolderSoapList {
  /**
   * Null until setDataRows is called; the marshaler always sets it, to an empty array when there
   * are no rows.
   */
  RepositorySoapRow[] mDataRows;

  public RepositorySoapRow[] getDataRows() {
    return mDataRows;
  }

  public void setDataRows(RepositorySoapRow[] rows) {
    mDataRows = rows;
  }

  /**
   * Registers this class first, then the parent list and the row type on the same call, so a
   * list's rows can be serialized as well.
   */
  public static void registerTypeMappings(Call call) {
    Class myClass = RepositorySoapList.class;
    QName qn = SfQName.getQName(myClass);
    call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(
        myClass, qn), new BeanDeserializerFactory(myClass, qn));
    FolderSoapList.registerTypeMappings(call);
    RepositorySoapRow.registerTypeMappings(call);
  }

}
