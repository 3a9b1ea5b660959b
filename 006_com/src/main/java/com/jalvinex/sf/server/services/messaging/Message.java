package com.jalvinex.sf.server.services.messaging;

import com.galroto.ctf.common.server.messaging.MimeAttachment;

import java.io.Serializable;

/**
 * A message that a MessageTransport sends from a MessageSource to MessageDestinations.
 */
public interface Message extends Serializable {

    /**
     * @return the title (for e-mail, the subject)
     */
    String getTitle();

    /**
     * @return the body text
     */
    String getBody();

    /**
     * @return the MIME type of the body, without charset
     */
    String getMimeType();

    /**
     * @param name name of the property, e.g. a header name such as "Reply-to"
     * @return the value of the property, or null if it is not set
     */
    String getProperty(String name);

    /**
     * @return the attachments, or null if there are none
     */
    MimeAttachment[] getAttachments();
}
