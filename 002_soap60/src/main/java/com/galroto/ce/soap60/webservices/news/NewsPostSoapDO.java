/*
 * Carries one news post over SOAP, adding a body to the inherited item fields and registering how
 * Axis converts the class to and from XML.
 */
package com.galroto.ce.soap60.webservices.news;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.SoapSafeString;
import com.galroto.ce.soap60.webservices.cemain.ItemSoapDO;
import com.galroto.ce.soap60.webservices.cemain.SoapTypeMapping;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Class used to transfer news post data through SOAP
 */
public class NewsPostSoapDO extends ItemSoapDO {

  private String body;

  public String getBody() {
    return body;
  }

  public void setBody(String body) {
    // The stored body is whatever makeSafe returns, so getBody may not give back the exact
    // argument.
    this.body = SoapSafeString.makeSafe(body);
  } 

  public static void registerTypeMappings(Call call) { 
    Class myClass = NewsPostSoapDO.class; 
    QName qn =  SfQName.getQName(myClass); 
    // The bean is registered under the QName that SfQName derives from the class, for both
    // serializing and deserializing.
    call.registerTypeMapping(myClass, qn, 
        new BeanSerializerFactory(myClass,qn), 
        new BeanDeserializerFactory(myClass, qn)); 
    SoapTypeMapping.registerTypeMappings(call);
  }

}
