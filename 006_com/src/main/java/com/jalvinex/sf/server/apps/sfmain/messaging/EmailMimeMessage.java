/*
 * Builds and reads JavaMail MIME messages for the messaging code. The static createMessage
 * overloads narrow step by step. The plain-text and attachment variants add Subject, MIME-Version
 * and Content-Type to the caller's header list and turn it into EmailBodyPart trees. The sender
 * variant makes a fresh Session whose properties carry the envelope sender and VERP option. The
 * Session variant finds the root part, applies headers to it and recursively assembles the parts
 * into the message before saveChanges. For parsed messages, parse keeps the body as the raw input
 * stream. getReceivedDate reads the date from the Received header, and updateHeaders keeps an
 * existing Message-ID.
 */
package com.jalvinex.sf.server.apps.sfmain.messaging;

import com.jalvinex.sf.common.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.activation.DataSource;
import javax.mail.Address;
import javax.mail.BodyPart;
import javax.mail.Folder;
import javax.mail.Header;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.InternetHeaders;
import javax.mail.internet.MailDateFormat;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

public class EmailMimeMessage extends MimeMessage {

    private static final String TEXT_PLAIN = "text/plain";

    private static final String MULTIPART_MIXED = "multipart/mixed";

    private static final String HEADER_RECEIVED = "Received";

    private static final String HEADER_SUBJECT = "Subject";

    private static final String HEADER_MESSAGE_ID = "Message-Id";

    private static final String HEADER_MIME_VERSION = "MIME-Version";

    /**
     * MailDateFormat is a DateFormat and holds mutable parse state, so this shared instance is
     * used only inside synchronized blocks.
     */
    private static MailDateFormat smMailDateFormat = new MailDateFormat();

    private static Logger smLogger = Logger.getLogger(EmailMimeMessage.class);

    /**
     * This recipient list lives only in this field; the code here writes no To header from it, and
     * summary reads it.
     */
    private Address[] mRecipients;

    /**
     * @return Returns the recipients.
     */
    public Address[] getRecipients() {
        return mRecipients;
    }

    /**
     * @param recipients The recipients to set.
     */
    public void setRecipients(Address[] recipients) {
        mRecipients = recipients;
    }

    /**
     * A null collection leaves the current recipients unchanged. A malformed address throws
     * AddressException before anything is assigned, so the field keeps its old value.
     */
    public void setRecipients(Collection<String> addrs) throws MessagingException, AddressException {
        if (addrs != null) {
            Address[] recipients = new Address[addrs.size()];
            int i = 0;
            for (String addr : addrs) {
                recipients[i++] = new InternetAddress(addr);
            }
            setRecipients(recipients);
        }
    }

    @Override
    protected void parse(InputStream is) throws MessagingException {
        // Only the headers are parsed from the stream; the stream's position is then at the start
        // of the body.
        headers = createInternetHeaders(is);
        // The content is kept as the raw stream, read lazily
        contentStream = is;
        // Marks the freshly parsed message as unmodified.
        modified = false;
    }

    public void closeContentStream() throws IOException {
        // The content is the single stream handed to parse, so once it is read or closed here,
        // getContentStream returns that same used stream.
        contentStream.close();
    }

    @Override
    public Date getReceivedDate() throws MessagingException {
        // The null delimiter makes JavaMail return only the first Received header rather than all
        // of them joined.
        String s = getHeader(HEADER_RECEIVED, null);
        if (s != null) {
            int i = s.lastIndexOf(';');
            if (i != -1) {
                // The date follows the last semicolon: for "from a by b; Tue, 1 Jan 2002 10:00:00
                // -0000" the text after ';' is parsed. No semicolon, no header or an unparsable
                // date all give null.
                s = s.substring(i + 1);
                try {
                    synchronized (smMailDateFormat) {
                        return smMailDateFormat.parse(s);
                    }
                } catch (ParseException efe) {
                    // Ignore
                }
            }
        }
        return null;
    }

    @Override
    public InputStream getContentStream() throws MessagingException {
        return contentStream;
    }

    public EmailMimeMessage(Folder arg0, InputStream arg1, int arg2) throws MessagingException {
        super(arg0, arg1, arg2);
    }

    public EmailMimeMessage(Folder arg0, int arg1) {
        super(arg0, arg1);
    }

    public EmailMimeMessage(Folder arg0, InternetHeaders arg1, byte[] arg2, int arg3) throws MessagingException {
        super(arg0, arg1, arg2, arg3);
    }

    public EmailMimeMessage(MimeMessage arg0) throws MessagingException {
        super(arg0);
    }

    public EmailMimeMessage(Session arg0, InputStream arg1) throws MessagingException {
        super(arg0, arg1);
    }

    public EmailMimeMessage(Session arg0) {
        super(arg0);
    }

    @Override
    protected void updateHeaders() throws MessagingException {
        // Perserve the mesage id, which's normally updated by super.updateHeaders()
        String msgId = getMessageID();
        // super.updateHeaders assigns a new Message-ID. The ID read just before is written back,
        // so an existing ID survives saveChanges, while a message without one keeps the newly
        // generated ID.
        super.updateHeaders();
        if (msgId != null) {
            setHeader(HEADER_MESSAGE_ID, msgId);
        }
    }

    /**
     * Create a string summarizing the identity of this message
     */
    public String summary() {
        StringBuffer summary = new StringBuffer();
        try {
            summary.append("Subject: ");
            summary.append(getSubject());
            Address[] recipients = getRecipients();
            if (recipients != null) {
                summary.append(" To: ");
                // At most seven addresses are listed: after the seventh (i == 6), "..." is
                // appended and the loop ends.
                for (int i = 0; i < recipients.length; i++) {
                    summary.append(recipients[i].toString());
                    summary.append("; ");
                    if (i > 5) {
                        summary.append("...");
                        break;
                    }
                }
            }
        } catch (MessagingException me) {
            // A failure reading the subject still returns a string, with the error text after
            // whatever was appended so far.
            summary.append("Error: " + me.getMessage());
        }
        return summary.toString();
    }

    /**
     * create a new message with plain text
     * 
     * @param headers
     * @param body
     * @param subject
     * @return EmailMimeMessage
     * @throws MessagingException
     */
    public static EmailMimeMessage createMessage(List<Header> headers, String body, String subject) throws MessagingException {
        return createMessage(headers, body, subject, null, null, false);
    }

    /**
     * create a new message with plain text
     * 
     * @param headers
     * @param body
     * @param subject
     * @param recipients
     * @throws MessagingException
     */
    public static EmailMimeMessage createMessage(List<Header> headers, String body, String subject,
        List<String> recipients) throws MessagingException {
        return createMessage(headers, body, subject, recipients, null, false);
    }

    /**
     * create a new message with plain text
     * 
     * @param headers
     * @param body
     * @param subject
     * @param recipients
     * @param sender
     * @param useVerp
     * @throws MessagingException
     */
    public static EmailMimeMessage createMessage(List<Header> headers, String body, String subject,
        List<String> recipients, String sender, boolean useVerp) throws MessagingException {
        // These helpers change the caller's headers list in place, replacing any existing Subject,
        // MIME-Version and Content-Type entries.
        setSubject(headers, subject);
        setContentType(headers, TEXT_PLAIN);
        List<EmailBodyPart> bodyParts = new ArrayList<EmailBodyPart>();
        // The single root part carries both the headers and the plain-text body.
        bodyParts.add(EmailBodyPart.getRoot(headers, body));

        return createMessage(bodyParts, recipients, sender, useVerp);
    }

    /**
     * create a new message with a list of attachments
     * 
     * @param headers
     * @param body
     * @param subject
     * @param ds
     * @param recipients
     * @param sender
     * @throws MessagingException
     */
    public static EmailMimeMessage createMessage(List<Header> headers, String body, String subject,
        DataSource[] ds, List<String> recipients, String sender, boolean useVerp)
            throws MessagingException {
        setSubject(headers, subject);
        setContentType(headers, MULTIPART_MIXED);
        List<EmailBodyPart> bodyParts = new ArrayList<EmailBodyPart>();
        // Here the root is an empty multipart/mixed container. Its first child is the text body,
        // followed by one child per DataSource in array order, so ds must not be null.
        EmailBodyPart root = EmailBodyPart.getRoot(headers, "");
        bodyParts.add(root);
        bodyParts.add(root.getChild(TEXT_PLAIN, null, body));
        for (int i = 0; i < ds.length; i++) {
            bodyParts.add(root.getChild(ds[i]));
        }
        return createMessage(bodyParts, recipients, sender, useVerp);
    }

    /**
     * Creates a message
     * 
     * @param bodyParts
     * @param recipients
     * @param sender
     * @throws MessagingException
     */
    public static EmailMimeMessage createMessage(List<EmailBodyPart> bodyParts, List<String> recipients,
        String sender, boolean useVerp) throws MessagingException {
        EmailMimeMessage msg = createMessage(bodyParts, sender, useVerp);
        // Goes through the Collection overload, so a null list leaves no recipients set.
        msg.setRecipients(recipients);
        return msg;
    }

    /**
     * Creates a message
     * 
     * @param bodyParts
     * @param sender
     * @throws MessagingException
     */
    public static EmailMimeMessage createMessage(List<EmailBodyPart> bodyParts,
        String sender, boolean useVerp) throws MessagingException {
        // Always use clone() instead of getProperties() to get a new copy - no caching...
        Properties props = (Properties) System.getProperties().clone();
        // The sender is the envelope-from; with VERP the mail server writes each recipient into it.
        if (sender != null) {
            props.setProperty("mail.smtp.from", sender);
        }
        if (useVerp) {
            props.setProperty("mail.smtp.mailextension", "XVERP");
        }
        // getInstance builds a new Session for each message from these properties, so each message
        // can carry its own sender and VERP setting.
        Session sess = Session.getInstance(props, null);
        // Subject, MIME type, encoding and extra headers are all null here; everything comes from
        // the body parts.
        return createMessage(sess, null, null, null, null, bodyParts);
    }

    /**
     * Creates a message
     * 
     * @param session
     * @param subject
     * @param mimeType
     * @param contentTransferEncoding
     * @param headers
     * @param bodyParts
     * @throws MessagingException
     */
    public static EmailMimeMessage createMessage(Session session, String subject, String mimeType,
        String contentTransferEncoding, List<Header> headers, List<EmailBodyPart> bodyParts)
            throws MessagingException {
        EmailMimeMessage message = new EmailMimeMessage(session);
        message.setSentDate(new Date());

        EmailBodyPart root = null;
        for (EmailBodyPart part : bodyParts) {
            // The root is the first part whose parent is null. Without one, assembly cannot start
            // and a MessagingException is raised.
            if (part.isChildOf(null)) {
                root = part;
                break;
            }
        }
        if (root == null) {
            throw new MessagingException("No root body part was found");
        }

        if (subject != null) {
            setSubject(root.getHeaders(), subject);
        }

        if (headers != null) {
            for (Header h : headers) {
                // Each given header replaces any same-named header already on the root part.
                setHeader(root.getHeaders(), h.getName(), h.getValue());
            }
        }

        assemble(message, mimeType, contentTransferEncoding, bodyParts, root);
        // saveChanges triggers updateHeaders, which in this class preserves an existing
        // Message-ID.
        message.saveChanges();
        return message;
    }

    /**
     * Recursively assembles body parts
     */
    private static void assemble(Part target, String mimeType, String contentTransferEncoding,
        List<EmailBodyPart> bodyParts, EmailBodyPart part) throws MessagingException {
        // actual copy of data happens here
        if (part.isMultipart()) {
            // A multipart part gets its children assembled into a new Multipart; a leaf part has
            // its content copied directly.
            target.setContent(assembleMultipart(bodyParts, mimeType, contentTransferEncoding, part));
        } else {
            EmailBodyPart.copyContent(target, mimeType, part);
        }

        // Headers are copied after the content is set.
        EmailBodyPart.copyHeaders(target, contentTransferEncoding, part);
    }

    /**
     * @param bodyParts
     * @param mimeType
     * @param contentTransferEncoding
     * @param parent
     * @throws MessagingException
     */
    private static Multipart assembleMultipart(List<EmailBodyPart> bodyParts, String mimeType,
        String contentTransferEncoding, EmailBodyPart parent) throws MessagingException {
        // The whole list is scanned for each parent, and children are added in list order. Part
        // order in bodyParts therefore sets order inside each multipart.
        Multipart mp = new MimeMultipart(parent.mpSubType());
        for (EmailBodyPart part : bodyParts) {
            if (part.isChildOf(parent)) {
                BodyPart p = new MimeBodyPart();
                assemble(p, mimeType, contentTransferEncoding, bodyParts, part);
                mp.addBodyPart(p);
            }
        }
        return mp;
    }

    private static void setHeader(List<Header> headers, String name, String value) {
        Iterator<Header> i = headers.iterator();
        while (i.hasNext()) {
            Header h = i.next();
            // Names are compared with case-sensitive equals, so "subject" would not replace
            // "Subject". Every match is removed, and the new header is appended at the end.
            if (h.getName().equals(name)) {
                i.remove();
            }
        }
        headers.add(new Header(name, value));
    }

    private static void setSubject(List<Header> headers, String subject) throws MessagingException {
        if (subject != null) {
            try {
                // encodeText leaves a plain ASCII subject unchanged and encodes other characters
                // as an RFC 2047 encoded-word. A null subject leaves the headers untouched.
                setHeader(headers, HEADER_SUBJECT, MimeUtility.encodeText(subject));
            } catch (Exception e) {
                throw new MessagingException("error encoding subject", e);
            }
        }
    }

    private static void setContentType(List<Header> headers, String contentType) {
        // The MIME-Version header is set alongside Content-Type.
        setHeader(headers, HEADER_MIME_VERSION, "1.0");
        setHeader(headers, "Content-Type", contentType);
    }

}
