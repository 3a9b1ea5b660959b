/*
 * A SOAP bean for one row of a page list. It adds the visible flag, the free-form flag and a
 * display position to the folder row fields. It can register its Axis bean serializers on a client
 * call, together with the folder row's serializers.
 */
package com.galroto.ce.soap60.webservices.page;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRow;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class PageSoapRow extends FolderSoapRow {
    /**
     * The bean property names come from the getters and setters. This field is exposed as
     * "visible", and freeform is exposed as "freeform" (lowercase f).
     */
    private boolean visible;
    private boolean freeform;
    /**
     * The numeric display position, copied as is from the server row by PageSoapRowMarshaler. It
     * is 0 until set.
     */
    private int displayPosition;
    
    public PageSoapRow() {
        super();
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean inVisible) {
        visible = inVisible;
    }
    
    public boolean getFreeform() {
        return freeform;
    }

    public void setFreeform(boolean inFreeform) {
        freeform = inFreeform;
    }    

    public int getDisplayPosition() {
        return displayPosition;
    }

    public void setDisplayPosition(int inDisplayPosition) {
        displayPosition = inDisplayPosition;
    }    

    /**
     * Registers this class under its qualified name, then the folder row type it extends. Without
     * that second step, the inherited fields would have no registered mapping on this call.
     */
    public static void registerTypeMappings(Call inCall) {
        Class myClass = com.galroto.ce.soap60.webservices.page.PageSoapRow.class;
        QName qn = SfQName.getQName(myClass);
        inCall.registerTypeMapping(
                myClass, 
                qn,
                new BeanSerializerFactory(myClass, qn),
                new BeanDeserializerFactory(myClass, qn));

        FolderSoapRow.registerTypeMappings(inCall);
    }
}
