/*
 * SOAP bean that pairs a user name with the ids of that user's roles, built on the shared parent
 * bean. Its helper registers Axis bean factories for this class and then for the parent.
 */
package com.galroto.ce.soap60.webservices.rbac;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.ObjectSoapDO;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class UserRolesSoapDO extends ObjectSoapDO {
	private String userName;
	private String[] roleIds;
	
	
	public String getUserName() {
		return userName;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public String[] getRoleIds() {
		// Never returns null: an unset array reads as empty, so callers can loop over it directly.
		// A set array is returned as the same reference the setter stored.
		if( roleIds == null ) {
			return new String[0];
		}
		return roleIds;
	}
	
	public void setRoleIds(String[] roleIds) {
		this.roleIds = roleIds;
	}
	
    public static void registerTypeMappings(Call call) {
        Class myClass = UserRolesSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(
                myClass, qn), new BeanDeserializerFactory(myClass, qn));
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
