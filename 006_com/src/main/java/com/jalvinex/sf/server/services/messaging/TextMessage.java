/*
 * A plain Message whose title, body, MIME type and attachments are fixed at construction. Named
 * properties and the displayed To address can be set afterwards. Getters return the stored objects
 * themselves, never copies.
 */
package com.jalvinex.sf.server.services.messaging;

import com.galroto.ctf.common.server.messaging.MimeAttachment;

import java.util.HashMap;
import java.util.Map;

import javax.mail.Address;

/**
 * A message with a title, a text body of one MIME type, properties (e.g. headers) and attachments.
 */
public class TextMessage implements Message {

    private String mTitle;
    private String mBody;
    private String mMimeType;
    /**
     * Starts empty, so getProperty returns null for every name until setProperty is called.
     * Setting a name again replaces its value.
     */
    private Map<String, String> mProperties = new HashMap<String, String>();
    private MimeAttachment[] mAttachments;
    private Address mDisplayedToAddress;

    /**
     * @param title title of the message
     * @param body body of the message
     * @param mimeType MIME type of the body, e.g. "text/plain"
     * @param attachments attachments, or null
     */
    public TextMessage(String title, String body, String mimeType, MimeAttachment[] attachments) {
        mTitle = title;
        mBody = body;
        mMimeType = mimeType;
        mAttachments = attachments;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getBody() {
        return mBody;
    }

    public String getMimeType() {
        return mMimeType;
    }

    public MimeAttachment[] getAttachments() {
        // Returns the caller's own array, so changes made to it show through.
        return mAttachments;
    }

    public String getProperty(String name) {
        return mProperties.get(name);
    }

    public void setProperty(String name, String value) {
        mProperties.put(name, value);
    }

    /**
     * @return the only address the To header shows, or null to show all recipients
     */
    public Address getDisplayedToAddress() {
        return mDisplayedToAddress;
    }

    public void setDisplayedToAddress(Address displayedToAddress) {
        mDisplayedToAddress = displayedToAddress;
    }
}
