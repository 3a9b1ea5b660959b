/*
 * SOAP bean for a role, on top of the fields of the shared parent bean. It holds the title,
 * description, the project the role was created in, the role type, the inheritance and requestable
 * flags, and the status. Setters store values as given, except the description, which first passes
 * through SoapSafeString.makeSafe. registerTypeMappings registers Axis bean factories for this
 * class and then for the parent, so both parts can be encoded.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.SoapSafeString;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class RoleSoapDO extends ObjectSoapDO {

    private String title;

    private String description;

    /**
     * RoleSoapDOMarshaler sets this only for roles of type "Project"; for every other type it is
     * null.
     */
    private String createdInProjectId;
    
    private String roleType;
    
    /**
     * RoleSoapDOMarshaler maps this to and from the server role's blockRecurse flag.
     */
    private boolean preventInheritance;
    
    private boolean requestable;
    
    /**
     * Status codes defined for the status field; nothing in this class checks that status holds
     * one of them.
     */
    public final static String STATUS_ACTIVE = "A";
    public final static String STATUS_USER_CLASS = "U";
    private String status;
    
    public String getTitle() {
        return title;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public String getDescription() {
        return description;
    }
    
    public void setDescription(String description) {
        // This is the only setter that transforms its input, so the stored description can differ
        // from the string passed in.
        this.description= SoapSafeString.makeSafe(description);
    }
    
    public String getCreatedInProjectId() {
        return createdInProjectId;
    }
    
    public void setCreatedInProjectId(String createdInProjectId) {
        this.createdInProjectId = createdInProjectId;
    }
    
    public String getRoleType() {
        return roleType;
    }
    
    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }
    
    public boolean getPreventInheritance() {
        return preventInheritance;
    }
    
    public void setPreventInheritance(boolean preventInheritance) {
        this.preventInheritance = preventInheritance;
    }
    
    public boolean getRequestable() {
        return requestable;
    }
    
    public void setRequestable(boolean requestable) {
        this.requestable = requestable;
    }

    
    
    
    public String getStatus() {
        return status;
    }

    
    public void setStatus(String status) {
        this.status = status;
    }

    public static void registerTypeMappings(Call call) {
        Class myClass = RoleSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(
                myClass, qn), new BeanDeserializerFactory(myClass, qn));
        // Registers the parent's mapping after this class's own, so a call that knows this type
        // can also encode the inherited fields.
        ObjectSoapDO.registerTypeMappings(call);
    }

}

/*
 Local Variables:
 mode: java
 c-basic-offset: 4
 fill-column: 100
 End:
 */
