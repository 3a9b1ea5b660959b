/*
 * Models a MIME tree under construction. getRoot wraps the message headers and body, and getChild
 * makes text, multipart or attachment parts that point back to their parent. Parts do not list
 * their children, so whoever assembles the message groups them with isChildOf. copyContent and
 * then copyHeaders move one part onto a javax.mail Part.
 */
package com.jalvinex.sf.server.apps.sfmain.messaging;

import java.util.ArrayList;
import java.util.List;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.Header;
import javax.mail.MessagingException;
import javax.mail.Part;

/**
 * One part of a mail being built: its headers and either a text body or a data source. Parts form
 * a tree through their parent; the root has none. A part whose Content-Type is multipart/* holds
 * its children. EmailMimeMessage assembles the tree into a MimeMessage.
 */
public class EmailBodyPart {

    private static final String HEADER_CONTENT_TYPE = "Content-Type";

    private static final String HEADER_CONTENT_TRANSFER_ENCODING = "Content-Transfer-Encoding";

    /**
     * Null only for the root.
     */
    private EmailBodyPart mParent;

    /**
     * For the root this is the caller's list, not a copy, so later changes by either side are
     * shared.
     */
    private List<Header> mHeaders;

    private String mBody;

    /**
     * Set only for attachment children, which have no body and no headers.
     */
    private DataSource mDataSource;

    private EmailBodyPart(EmailBodyPart parent, List<Header> headers, String body, DataSource dataSource) {
        mParent = parent;
        mHeaders = headers;
        mBody = body;
        mDataSource = dataSource;
    }

    /**
     * @param headers headers of the message, kept as the root's own (changeable) list
     * @param body text of the root, ignored when its Content-Type is multipart/*
     * @return a new root part
     */
    public static EmailBodyPart getRoot(List<Header> headers, String body) {
        return new EmailBodyPart(null, headers, body, null);
    }

    /**
     * @param contentType Content-Type of the child, e.g. "text/plain" or "multipart/alternative"
     * @param headers further headers of the child, or null
     * @param body text of the child
     * @return a new child of this part
     */
    public EmailBodyPart getChild(String contentType, List<Header> headers, String body) {
        // Content-Type goes first, so getContentType finds it even if the extra headers carry
        // another Content-Type.
        List<Header> childHeaders = new ArrayList<Header>();
        childHeaders.add(new Header(HEADER_CONTENT_TYPE, contentType));
        if (headers != null) {
            childHeaders.addAll(headers);
        }
        return new EmailBodyPart(this, childHeaders, body, null);
    }

    /**
     * @param ds content of the child, attached under the data source's name
     * @return a new child of this part
     */
    public EmailBodyPart getChild(DataSource ds) {
        return new EmailBodyPart(this, new ArrayList<Header>(), null, ds);
    }

    /**
     * @param parent a part, or null to ask whether this is a root
     */
    public boolean isChildOf(EmailBodyPart parent) {
        // Compares by identity; isChildOf(null) is true only for a root.
        return mParent == parent;
    }

    public List<Header> getHeaders() {
        return mHeaders;
    }

    public String getBody() {
        return mBody;
    }

    /**
     * @return the Content-Type header of this part, or null
     */
    private String getContentType() {
        // Header names compare case-insensitively, and the first match wins.
        for (Header h : mHeaders) {
            if (h.getName().equalsIgnoreCase(HEADER_CONTENT_TYPE)) {
                return h.getValue();
            }
        }
        return null;
    }

    public boolean isMultipart() {
        String type = getContentType();
        // Leading spaces and case are ignored, so " Multipart/Mixed" counts.
        return type != null && type.trim().toLowerCase().startsWith("multipart/");
    }

    /**
     * @return the subtype of a multipart part, e.g. "mixed" for "multipart/mixed; boundary=x"
     */
    public String mpSubType() {
        // Only for parts that have a Content-Type, else NullPointerException. "multipart/mixed;
        // boundary=x" becomes "mixed; boundary=x" and then "mixed". A type without / is used
        // whole, since indexOf gives -1.
        String type = getContentType();
        String sub = type.substring(type.indexOf('/') + 1);
        int semi = sub.indexOf(';');
        return (semi < 0 ? sub : sub.substring(0, semi)).trim();
    }

    /**
     * Puts the content of a part that is not multipart into the target: the data source as an
     * attachment, or the text with the part's own Content-Type, else the given one, else text/plain.
     */
    public static void copyContent(Part target, String mimeType, EmailBodyPart part) throws MessagingException {
        if (part.mDataSource != null) {
            target.setDataHandler(new DataHandler(part.mDataSource));
            // An unnamed data source gets no file name but is still marked as an attachment.
            if (part.mDataSource.getName() != null) {
                target.setFileName(part.mDataSource.getName());
            }
            target.setDisposition(Part.ATTACHMENT);
        } else {
            String type = part.getContentType();
            if (type == null) {
                // A part without its own Content-Type, such as a root whose headers lack one,
                // falls back to the caller's type, then to text/plain.
                type = (mimeType != null) ? mimeType : "text/plain";
            }
            target.setContent(part.mBody, type);
        }
    }

    /**
     * Copies the part's headers into the target, but Content-Type, which the content has already
     * set. Text parts get the given Content-Transfer-Encoding unless they name their own.
     */
    public static void copyHeaders(Part target, String contentTransferEncoding, EmailBodyPart part) throws MessagingException {
        for (Header h : part.mHeaders) {
            if (!h.getName().equalsIgnoreCase(HEADER_CONTENT_TYPE)) {
                target.setHeader(h.getName(), h.getValue());
            }
        }
        // The check on the target sees a Content-Transfer-Encoding copied from the part's own
        // headers just above, so such a value is never replaced. Attachments and multipart parts
        // never get the default.
        if (contentTransferEncoding != null && part.mDataSource == null && !part.isMultipart()
                && target.getHeader(HEADER_CONTENT_TRANSFER_ENCODING) == null) {
            target.setHeader(HEADER_CONTENT_TRANSFER_ENCODING, contentTransferEncoding);
        }
    }
}
