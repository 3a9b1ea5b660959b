/*
 * Flat bean holding one linked application's fields for SOAP transfer; Axis's bean serializer maps
 * each getter and setter pair to an element.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class LinkedApplication2SoapRow
{
    private String id;
    private String title;
    private String applicationUrl;
    private String applicationType;
    private String iconId;
    /**
     * Primitive fields default to 0 and false when a row is built without setting them.
     */
    private int displayOrder;
    private boolean singleSignOnEnabled;
    private boolean visible;
    private String toolType;

    /**
     * The property names the serializer sees come from these accessor names, so renaming a getter
     * or setter changes the element name on the wire.
     */
    public String getId() { return id; }
    public void setId( String val ) { id = val; }
    
    public String getTitle() { return title; }
    public void setTitle( String val ) { title = val; }

    public String getApplicationUrl() { return applicationUrl; }
    public void setApplicationUrl( String val ) { applicationUrl = val; }

    public String getApplicationType() { return applicationType; }
    public void setApplicationType( String val ) { applicationType = val; }

    public String getIconId() { return iconId; }
    public void setIconId( String val ) { iconId = val; }

    public int getDisplayOrder() { return displayOrder; }
    public void setDisplayOrder( int val ) { displayOrder = val; }

    public boolean getSingleSignOnEnabled() { return singleSignOnEnabled; }
    public void setSingleSignOnEnabled( boolean val ) { singleSignOnEnabled = val; }

    public boolean getVisible() { return visible; }
    public void setVisible( boolean val ) { visible = val; }

    public String getToolType() { return toolType; }
    public void setToolType( String val ) { toolType = val; }

    /**
     * LinkedApplication2SoapList.registerTypeMappings calls this, so registering the list also
     * registers its rows.
     */
    public static void registerTypeMappings( Call call )
    {
        Class myClass = LinkedApplication2SoapRow.class;

        QName qn = SfQName.getQName( myClass );

        // Unlike the list class, this registers no other types, since every field is a string or a
        // primitive.
        call.registerTypeMapping(
            myClass, qn,
            new BeanSerializerFactory( myClass, qn ),
            new BeanDeserializerFactory( myClass, qn ) );
    }
}
