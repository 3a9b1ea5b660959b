/*
 * A Message built from a list of EmailBodyPart objects rather than one body. The title and
 * fallback MIME type are fixed at construction, and getBody joins the text of every part in list
 * order. Attachments and header properties always come back null here because the parts carry
 * them.
 */
package com.jalvinex.sf.server.services.messaging;

import com.galroto.ctf.common.server.messaging.MimeAttachment;
import com.jalvinex.sf.server.apps.sfmain.messaging.EmailBodyPart;

import java.util.List;

/**
 * A message made of a tree of body parts (see EmailBodyPart); the parts carry their own headers,
 * content types and attachments.
 */
public class GenericMessage implements Message {

    private String mTitle;
    private String mMimeType;
    /**
     * Kept as given, not copied, and getBodyParts returns this same list.
     */
    private List<EmailBodyPart> mBodyParts;

    /**
     * @param title title of the message
     * @param mimeType MIME type given to body parts that name none
     * @param bodyParts the parts, the root (no parent) among them
     */
    public GenericMessage(String title, String mimeType, List<EmailBodyPart> bodyParts) {
        mTitle = title;
        mMimeType = mimeType;
        mBodyParts = bodyParts;
    }

    public List<EmailBodyPart> getBodyParts() {
        return mBodyParts;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getMimeType() {
        return mMimeType;
    }

    /**
     * @return the text of all body parts, so that the transport can pick a charset for it
     */
    public String getBody() {
        StringBuilder body = new StringBuilder();
        // Parts with a null body add nothing: bodies "Hi", null and "!" give "Hi!".
        for (EmailBodyPart part : mBodyParts) {
            if (part.getBody() != null) {
                body.append(part.getBody());
            }
        }
        return body.toString();
    }

    /**
     * @return null: attachments are body parts of this message
     */
    public MimeAttachment[] getAttachments() {
        return null;
    }

    /**
     * @return null: the headers of this message are in its body parts
     */
    public String getProperty(String name) {
        return null;
    }
}
