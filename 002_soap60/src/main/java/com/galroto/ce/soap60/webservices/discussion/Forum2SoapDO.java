package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapDO;
import com.galroto.ce.soap60.webservices.cemain.SoapTypeMapping;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Forum bean sent over SOAP. It carries the message size, email posting, email monitoring, web
 * posting and captcha settings that ForumSoapDO lacks. Axis maps it through its getter/setter
 * pairs, so renaming an accessor changes the property name on the wire.
 */
public class Forum2SoapDO extends FolderSoapDO {

    /** - Post permission indicating only forum administrators can post. */
    public static final int FORUM_ADMINS = 0;

    /** - Post permission indicating forum administrators and forum posters can post. */
    public static final int FORUM_POSTERS = 1;

    /** - Post permission indicating logged in web (not email) users can post. */
    public static final int LOGGED_IN_WEB_USERS = 2;

    /** - Post permission indicating all web (not email) users can post, even not logged in ones. */
    public static final int ALL_WEB_USERS = 3;

    /** - Viewing permission indicating forum administrators and forum viewers can view. */
    public static final int FORUM_VIEWERS = FORUM_POSTERS;

    /** - Email posting permission indicating only registered users can post via email. */
    public static final int REGISTERED_USERS = 4;

    /** - Email posting permission indicating only known emails can post */
    public static final int KNOWN_EMAILS = 5;

    /** Monitoring permission indicates all email users can put themselves on the cc: list. */
    public static final int MONITOR_ALL_USERS = KNOWN_EMAILS;

    /** Monitoring, viewing, and posting permission indicates all users can. */
    public static final int ALL_USERS = 6;
  
    /** Indicates that a CAPTCHA should only be used for anonymous users */
    public static final String CAPTCHA_FOR_ANONYMOUS_USER = "AN";
    
    /** Indicates that a CAPTCHA should not be used on the forum */
    public static final String CAPTCHA_FOR_NOBODY = "NO";
    
    /** Indicates that a CAPTCHA should be used for all (logged in or anonymous) users */
    public static final String CAPTCHA_FOR_ALL = "AL";    

    private String listName;
    
    private boolean listEnabled;
    
    private String forumType;
    
    private String prefix;
    
    private String footer;
    
    private boolean privateForum;
    
    private String replyTo;
    
    private int messageSize;
    
    /**
     * The int constants above share values: FORUM_VIEWERS equals FORUM_POSTERS (1) and
     * MONITOR_ALL_USERS equals KNOWN_EMAILS (5). A number can only be read in the context of the
     * field that holds it.
     */
    private int emailMonitoring;
    
    /**
     * An int field that is never set reads 0, which is the value of FORUM_ADMINS.
     */
    private int emailPosting;
    
    private int webPosting;
    
    /**
     * Nothing here checks that the value is one of the CAPTCHA_FOR_* codes. If never set, it is
     * null.
     */
    private String captcha;
    
    // accessor methods

    public String getListName() {
		return listName;
	}

	public void setListName(String listName) {
		this.listName = listName;
	}
	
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
     * Boolean getters use the get prefix rather than is. Bean introspection accepts both forms,
     * and the property name is privateForum either way.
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
	
    public int getMessageSize() {
		return messageSize;
	}
	
    public void setMessageSize(int messageSize) {
		this.messageSize = messageSize;
	}
	
    public int getEmailMonitoring() {
		return emailMonitoring;
	}
	
    public void setEmailMonitoring(int emailMonitoring) {
		this.emailMonitoring = emailMonitoring;
	}
	
    public int getEmailPosting() {
		return emailPosting;
	}
	
    public void setEmailPosting(int emailPosting) {
		this.emailPosting = emailPosting;
	}
	
    public int getWebPosting() {
		return webPosting;
	}
	
    public void setWebPosting(int webPosting) {
		this.webPosting = webPosting;
	}
    
    public String getCaptcha() {
		return captcha;
	}
	
    public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}
    
    /**
     * Registers this class with Axis.
     */
    public static void registerTypeMappings(Call call) {
        // Registration is per Call, so every Call that sends or receives this type must come
        // through here before invoke.
        Class myClass = Forum2SoapDO.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn, new BeanSerializerFactory(myClass, qn), new BeanDeserializerFactory(myClass, qn));
        SoapTypeMapping.registerTypeMappings(call);
    }

}
