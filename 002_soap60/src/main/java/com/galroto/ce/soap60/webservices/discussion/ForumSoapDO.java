/*
 * Bean carrying one forum in SOAP messages, adding list and forum settings to the fields inherited
 * from FolderSoapDO. Axis reads and writes it through the getter and setter pairs, and
 * registerTypeMappings binds the class to its qualified name on a Call before that call is
 * invoked.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;
import com.galroto.ce.soap60.webservices.cemain.SoapTypeMapping;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

public class ForumSoapDO extends FolderSoapDO {

    private String listName;
    
    private boolean listEnabled;
    
    private String forumType;
    
    private String prefix;
    
    private String footer;
    
    private boolean privateForum;
    
    private String replyTo;
    
    // accessor methods

    public String getListName() {
		return listName;
	}

	public void setListName(String listName) {
		this.listName = listName;
	}
	
    /**
     * A boolean read through a get prefix still counts as a JavaBeans property, so listEnabled is
     * serialized like the rest.
     */
    public boolean getListEnabled() {
		return listEnabled;
	}
	
    public void setListEnabled(boolean listEnabled) {
		this.listEnabled = listEnabled;
	}
	
    public String getForumType() {
		return forumType;
	}
	
    public void setForumType(String forumType) {
		this.forumType = forumType;
	}
	
    public String getPrefix() {
		return prefix;
	}
	
    public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
	
    public String getFooter() {
		return footer;
	}
	
    public void setFooter(String footer) {
		this.footer = footer;
	}
	
    /**
     * Same get-prefixed boolean pattern as getListEnabled, so privateForum stays visible to bean
     * serialization.
     */
    public boolean getPrivateForum() {
		return privateForum;
	}
	
    public void setPrivateForum(boolean privateForum) {
		this.privateForum = privateForum;
	}
	
    public String getReplyTo() {
		return replyTo;
	}
	
    public void setReplyTo(String replyTo) {
		this.replyTo = replyTo;
	}
	
    
    
    /**
     * Registers this class with Axis.
     */
    public static void registerTypeMappings(Call call) {
        // The serializer and deserializer factories share one class and QName pair.
        // SoapTypeMapping.registerTypeMappings then adds its own registrations to the same Call.
        Class myClass = ForumSoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn), new BeanDeserializerFactory(myClass, qn));
        SoapTypeMapping.registerTypeMappings(call);
    }

}
