package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.types.SfQName;
import com.galroto.ce.soap60.webservices.cemain.FolderSoapRow;

import javax.xml.namespace.QName;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;

/**
 * Data Object for Axis serialization of Forum rows.
 */
public class Forum2SoapRow extends FolderSoapRow {
    /**
     * Its getter is getIsListEnabled, so the bean property is "isListEnabled". Forum2SoapDO uses
     * "listEnabled", so the two types name this field differently on the wire.
     */
    private boolean isListEnabled;
    private String  listName;
    private String  prefix;
    private String  footer;
    private String  forumType;
    private boolean privateForum;
    /**
     * The property is "replyto" with a lower-case t, while Forum2SoapDO uses "replyTo". The row
     * marshaler fills it from ForumRow.getReplyTo.
     */
    private String  replyto;
    private int     messageSize;
    /**
     * These three ints take the same constants as in Forum2SoapDO, and the same shared values
     * apply.
     */
    private int     emailMonitoring;
    private int     emailPosting;
    private int     webPosting;
    private String  captcha;

    /**
     * @return Returns the isListEnabled.
     */
    public boolean getIsListEnabled() {
        return isListEnabled;
    }

    /**
     * @param isListEnabled The isListEnabled to set.
     */
    public void setIsListEnabled(boolean isListEnabled) {
        this.isListEnabled = isListEnabled;
    }

    /**
     * Get the list name for this row.
     */
    public String getListName() {
        return listName;
    }

    /**
     * Set the list name for this row.
     */
    public void setListName(String listName) {
        this.listName = listName;
    }

    /**
     * Get the prefix for this row.
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * Set the prefix for this row.
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Get the footer for this row.
     */
    public String getFooter() {
        return footer;
    }

    /**
     * Set the footer for this row.
     */
    public void setFooter(String footer) {
        this.footer = footer;
    }

    /**
     * Get the forum type for this row.
     */
    public String getForumType() {
        return forumType;
    }

    /**
     * Set the forum type for this row.
     */
    public void setForumType(String forumType) {
        this.forumType = forumType;
    }

    /**
     * Is this a private forum?.
     */
    public boolean getPrivateForum() {
        return privateForum;
    }

    /**
     * Set this list to be a private forum.
     */
    public void setPrivateForum(boolean privateForum) {
        this.privateForum = privateForum;
    }

    /**
     * @return Returns the replyto.
     */
    public String getReplyto() {
        return replyto;
    }

    /**
     * @param replyto The replyto to set.
     */
    public void setReplyto(String replyto) {
        this.replyto = replyto;
    }

    /**
     * Get the message size for this row.
     */
    public int getMessageSize() {
        return messageSize;
    }

    /**
     * Set the message size for this row.
     */
    public void setMessageSize(int messageSize) {
        this.messageSize = messageSize;
    }

    /**
     * Get the email monitoring for this row.
     */
    public int getEmailMonitoring() {
        return emailMonitoring;
    }

    /**
     * Set the email monitoring for this row.
     */
    public void setEmailMonitoring(int emailMonitoring) {
        this.emailMonitoring = emailMonitoring;
    }

    /**
     * Retrieve emailPosting, who can email this list: FORUM_ADMINS, FORUM_POSTERS or ALL_USERS.
     *
     */
    public int getEmailPosting() {
        return emailPosting;
    }

    /**
     * Set emailPosting, who can email this list: FORUM_ADMINS, FORUM_POSTERS or ALL_USERS.
     *
     */
    public void setEmailPosting(int emailPosting) {
        this.emailPosting = emailPosting;
    }

    /**
     * Retrieve webPosting, who can web post to this list: FORUM_ADMINS, LOGGED_IN_WEB_USERS or ALL_WEB_USERS.
     */
    public int getWebPosting() {
        return webPosting;
    }

    /**
     * Set webPosting, who can web post to this list: FORUM_ADMINS, LOGGED_IN_WEB_USERS or ALL_WEB_USERS.
     */
    public void setWebPosting(int webPosting) {
        this.webPosting = webPosting;
    }

    /**
     * @return Returns the captcha.
     */
    public String getCaptcha() {
        return captcha;
    }

    /**
     * @param captcha The captcha to set.
     */
    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
    
    /**
     * Register this class with an Axis Call (allows proper de/serialization).
     * @param call Apache Axis Call
     */
    public static void registerTypeMappings(Call call) {
        // Maps this class to its SfQName so that rows inside Forum2SoapList arrays can be read and
        // written.
        Class myClass = Forum2SoapRow.class;
        QName qn = SfQName.getQName(myClass);
        call.registerTypeMapping(myClass, qn,
                                 new BeanSerializerFactory(myClass, qn),
                                 new BeanDeserializerFactory(myClass, qn));

        // Also registers the folder row mappings, because the inherited folder row properties are
        // part of this type.
        FolderSoapRow.registerTypeMappings(call);
    }
}
