/*
 * Sends messages as email through JavaMail. sendMessage turns the source and destinations into
 * InternetAddress values and gathers headers from message properties and configuration into one
 * list. It then builds a MimeMessage and hands it to send, which may log or mirror the message
 * before Transport.send delivers it. A GenericMessage gets its body from its own body parts
 * through EmailMimeMessage; any other message gets a plain or multipart body built here. The
 * session properties, charsets and transfer encodings are read again from configuration on every
 * send.
 */
package com.jalvinex.sf.server.apps.sfmain.messaging;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.server.messaging.MimeAttachment;
import com.galroto.ctf.common.server.user.domain.User;
import com.galroto.ctf.configuration.service.ConfigurationService;
import com.galroto.ctf.user.service.UserService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.services.messaging.CouldNotSendMessageException;
import com.jalvinex.sf.server.services.messaging.EmailDestination;
import com.jalvinex.sf.server.services.messaging.EmailSource;
import com.jalvinex.sf.server.services.messaging.GenericMessage;
import com.jalvinex.sf.server.services.messaging.InvalidMessageDestinationException;
import com.jalvinex.sf.server.services.messaging.InvalidMessageSourceException;
import com.jalvinex.sf.server.services.messaging.Message;
import com.jalvinex.sf.server.services.messaging.MessageDestination;
import com.jalvinex.sf.server.services.messaging.MessageSource;
import com.jalvinex.sf.server.services.messaging.MessagingConstants;
import com.jalvinex.sf.server.services.messaging.MimeAttachmentDataSource;
import com.jalvinex.sf.server.services.messaging.TextMessage;
import com.jalvinex.sf.server.types.ProjectKey;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Address;
import javax.mail.Header;
import javax.mail.MessagingException;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

public class EmailTransport extends AbstractMessageTransport {
    public static final String TRANSPORT_NAME = "EmailTransport";
    public static final String PROP_SMTP_HOST = "mail.smtp.host";
    public static final String PROP_SMTP_PORT = "mail.smtp.port";
    private static Logger smLogger = Logger.getLogger(EmailTransport.class);

    public EmailTransport() {
        super(TRANSPORT_NAME);
    }

    /**
     * Builds the properties for one mail session. Host and timeouts are overlaid only when their
     * parameters are set. The port must come from the system property or from a parameter; without
     * either, this logs and throws SfSystemException before any session exists.
     */
    public Properties getConfigurationProperties() {
        // This is a copy of the JVM-wide system properties, so the host, port and timeouts set
        // below apply only to this mail session and are read again from configuration each time.
        Properties prop = new Properties();
        prop.putAll(System.getProperties());
        String smtphost = getParameter(PROP_SMTP_HOST);
        if (smtphost != null) {
            prop.setProperty(PROP_SMTP_HOST, smtphost);
        }
        // System property overrides service properties
        String smtpport = System.getProperty(PROP_SMTP_PORT);
        if (smtpport == null) {
            smtpport = getParameter(PROP_SMTP_PORT);
        }
        if (smtpport == null) {
            smLogger.error("SMTP port not set!");
            throw new SfSystemException();
        }
        prop.setProperty(PROP_SMTP_PORT, smtpport);
        String connectionTimeout =
                getParameter("mail.smtp.connectiontimeout");
        if (connectionTimeout != null) {
            prop.setProperty("mail.smtp.connectiontimeout",
                    connectionTimeout);
        }
        String timeout = getParameter("mail.smtp.timeout");
        if (timeout != null) {
            prop.setProperty("mail.smtp.timeout", timeout);
        }
        return prop;
    }

    /**
     * @see MessageTransport#sendMessage(Message, MessageSource, MessageDestination)
     */
    @Override
    public String sendMessage(Message m, MessageSource s, MessageDestination d)
            throws InvalidMessageDestinationException, CouldNotSendMessageException, InvalidMessageSourceException {
        // Wraps the single destination in a one-element array so both overloads share one path and
        // return the same message id, or null.
        return sendMessage(m, s, new MessageDestination[]{d});
    }

    /**
     * @see MessageTransport#sendMessage(Message, MessageSource, MessageDestination[])
     */
    @Override
    public String sendMessage(Message m, MessageSource s, MessageDestination[] d)
            throws InvalidMessageDestinationException, InvalidMessageSourceException, CouldNotSendMessageException {
        // Both charsets come from MessagingPreferenceUtil. The ASCII one labels bodies with only
        // Latin characters. The multibyte one is used to B-encode display names and subjects and
        // to label non-Latin bodies.
        final String asciiContentType = MessagingPreferenceUtil.getUnicodeEncodingString();
        final String multibyteContentType = MessagingPreferenceUtil.getMultibyteEncodingString();
        javax.mail.Message.RecipientType recipientType = javax.mail.Message.RecipientType.TO;
        ConfigurationService configService = ServiceUtil.getConfigurationService();
        ConfigurationDO configDO = configService.getConfiguration();
        // With BCC monitoring on, the real recipients are set as BCC instead of To, and a visible
        // To header is added below from the reply-to address or a no-reply address.
        if (configDO.getEnableBccMonitoring()) {
            recipientType = javax.mail.Message.RecipientType.BCC;
        }
        // Blacklisted destinations are dropped while the list is built, so it can be empty even
        // when d is not.
        List emailAddressList = getEmailAddressList(multibyteContentType, d);
        if (emailAddressList.size() < 1) {
            // Nothing is sent, and the caller gets null instead of a message id.
            return null; // We have no destination addresses
        } else {
            final InternetAddress[] emailArray = (InternetAddress[]) emailAddressList.toArray(new InternetAddress[0]);
            // The cast requires an EmailSource; any other MessageSource type fails here with
            // ClassCastException.
            EmailSource source = (EmailSource) s;
            InternetAddress from = new InternetAddress();
            from.setAddress(source.getAddress());
            try {
                // A name with multibyte characters becomes an encoded word of the form
                // =?charset?B?...?=; other names are set as they are.
                if (StringUtil.hasMultibyteCharacter(source.getName())) {
                    from.setPersonal(MimeUtility.encodeWord(source.getName(), multibyteContentType, "B"));
                } else {
                    from.setPersonal(source.getName());
                }
            } catch (UnsupportedEncodingException e) {
                throw new InvalidMessageSourceException(s);
            }
            // A new session per call means port, host and timeout changes in configuration take
            // effect on the next message.
            Session session = Session.getInstance(getConfigurationProperties());
            List<Header> headers = new ArrayList<Header>();
            try {
                String replyto = m.getProperty("Reply-to");
                Header toHeader = null;
                // Without Reply-to, a To header is added only under monitoring, as no-reply@ plus
                // the MTA host. With Reply-to, that header is copied and, under monitoring, also
                // becomes the To header. It is kept in toHeader so it can be dropped later if the
                // body parts bring their own To.
                if (StringUtil.isEmpty(replyto)) {
                    if (configDO.getEnableBccMonitoring()) {
                        headers.add(new Header("To", "no-reply@" + configDO.getMTAHost()));
                    }
                } else {
                    headers.add(new Header("Reply-to", replyto));
                    if (configDO.getEnableBccMonitoring()) {
                        toHeader = new Header("To", replyto);
                        headers.add(toHeader);
                    }
                }
                String replyCC = m.getProperty("Cc");
                if (!StringUtil.isEmpty(replyCC)) {
                    headers.add(new Header("Cc", replyCC));
                }

                // A TextMessage's displayed To address replaces the recipient list in the headers
                // only; send still delivers to emailArray, so the real recipients still receive
                // it.
                Address displayedToAddress = null;
                if (m instanceof TextMessage) {
                    TextMessage textMessage = (TextMessage) m;
                    displayedToAddress = textMessage.getDisplayedToAddress();
                }
                final Address[] recipients;
                if (displayedToAddress != null) {
                    recipients = new Address[]{displayedToAddress};
                } else {
                    recipients = emailArray;
                }
                // A failure while adding the server-name header is logged and swallowed so that it
                // cannot stop delivery.
                try {
                    String serverName = configDO.getServerName();
                    if (!StringUtil.isEmpty(serverName)) {
                        headers.add(new Header("X-TeamForge-ServerName", serverName));
                    }
                } catch (Throwable t) {
                    smLogger.warn("Failed to add X-TeamForge-ServerName", t);
                }
                // Custom and user-defined headers are appended after the fixed ones, and
                // copyHeaders writes them in this list order.
                addCustomHeaders(headers, m);
                addUserDefinedHeaders(headers, configDO, m);
                String title = null;
                try {
                    // Replacing CR/LF keeps the subject on a single header line. Trimming is
                    // skipped for an empty or null title, so a null title stays null.
                    title = StringUtil.replaceCRLF(m.getTitle());
                    if (StringUtil.hasMultibyteCharacter(title)) {
                        title = MimeUtility.encodeWord(StringUtil.changeUnicode(title), multibyteContentType, "B");
                    }
                    if (!StringUtil.isEmpty(title)) {
                        title = title.trim();
                    }
                } catch (UnsupportedEncodingException e) {
                    throw new InvalidMessageSourceException(s);
                }
                String inReplyTo = m.getProperty("In-Reply-To");
                if (inReplyTo != null) {
                    headers.add(new Header("In-Reply-To", inReplyTo));
                }
                String mimeType = m.getMimeType();
                String contentTransferEncoding;
                // check content of body of message if it matches multibyte range
                if (StringUtil.hasNonLatinCharacters(m.getBody())) {
                    // For example, with default settings a "text/plain" body containing non-Latin
                    // text becomes "text/plain; charset=utf-8" with base64. A Latin-only body
                    // becomes "text/plain; charset=us-ascii" with 7bit.
                    mimeType = mimeType + "; charset=" + multibyteContentType;
                    contentTransferEncoding = MessagingPreferenceUtil.getContentTransferEncodingMultibyte();
                } else {
                    mimeType = mimeType + "; charset=" + asciiContentType;
                    contentTransferEncoding = MessagingPreferenceUtil.getContentTransferEncodingText();
                }

                MimeMessage message = null;
                if (m instanceof GenericMessage) {
                    GenericMessage genMessage = (GenericMessage) m;
                    // Only the root body part is checked. If it declares its own To, the
                    // transport's To header is removed so the message does not carry two.
                    if (hasHeader(genMessage.getBodyParts(), "To")) {
                        headers.remove(toHeader);
                    }
                    // From and To are set only when the body parts did not already supply them.
                    message = EmailMimeMessage.createMessage(session, title, mimeType, contentTransferEncoding, headers, genMessage.getBodyParts());
                    // These headers are not part of the body-parts array because they're managed by transport
                    if (message.getHeader("From", null) == null) {
                        message.setFrom(from);
                    }
                    if (message.getHeader("To", null) == null) {
                        message.setRecipients(recipientType, recipients);
                    }
                } else {
                    message = new MimeMessage(session);
                    copyHeaders(message, headers);
                    message.setSubject(title);
                    message.setFrom(from);
                    message.setRecipients(recipientType, recipients);
                    MimeAttachment[] attachments = m.getAttachments();
                    // With attachments, the body becomes the first inline part and each attachment
                    // becomes its own part named by its filename. The attachment count in send's
                    // debug log depends on this layout.
                    if ((attachments != null) && (attachments.length > 0)) {
                        MimeMultipart multipart = new MimeMultipart();
                        MimeBodyPart mainBody = new MimeBodyPart();
                        // TODO: Need to check and set correct content type
                        mainBody.setContent(StringUtil.changeUnicode(m.getBody()), mimeType);
                        mainBody.setHeader("Content-Transfer-Encoding", contentTransferEncoding);
                        mainBody.setDisposition(Part.INLINE);
                        multipart.addBodyPart(mainBody);
                        for (int i = 0; i < attachments.length; i++) {
                            MimeAttachment attachment = attachments[i];
                            MimeBodyPart bodyPart = new MimeBodyPart();
                            bodyPart.setDataHandler(new DataHandler(new MimeAttachmentDataSource(attachment)));
                            bodyPart.setFileName(attachment.getFilename());
                            bodyPart.setDisposition(Part.ATTACHMENT);
                            multipart.addBodyPart(bodyPart);
                        }
                        message.setContent(multipart);
                    } else {
                        // TODO: Need to check and set correct content type
                        message.setContent(StringUtil.changeUnicode(m.getBody()), mimeType);
                        // An explicit Content-Transfer-Encoding header is kept by JavaMail when it
                        // writes the body, instead of JavaMail choosing one itself.
                        message.setHeader("Content-Transfer-Encoding", contentTransferEncoding);
                    }
                }
                // The envelope is always emailArray, whatever the visible To or BCC headers say.
                send(message, emailArray);
                // The Message-ID is assigned while Transport.send saves the message's changes, so
                // it can only be read after send returns.
                return message.getMessageID();
            } catch (MessagingException e) {
                String destStr = "";
                for (int i = 0; i < emailArray.length; i++) {
                    destStr += " " + emailArray[i].getAddress();
                }
                throw new CouldNotSendMessageException(e, m, s, destStr);
            }
        }
    }

    /**
     * Finds the first part whose parent is null and compares its header names exactly and
     * case-sensitively; headers on nested parts are not examined.
     */
    private boolean hasHeader(List<EmailBodyPart> bodyParts, String headerName) {
        boolean hasHeader = false;
        EmailBodyPart root = null;
        for (EmailBodyPart part : bodyParts) {
            if (part.isChildOf(null)) {
                root = part;
                break;
            }
        }
        for (Iterator<Header> i = root.getHeaders().iterator(); i.hasNext();) {
            Header h = i.next();
            if (h.getName().equals(headerName)) {
                return true;
            }
        }
        return hasHeader;
    }

    /**
     * A destination with a null name gets an address with no display name. One name that cannot be
     * encoded aborts the whole send with InvalidMessageDestinationException naming that
     * destination.
     */
    private List getEmailAddressList(String multibyteContentType, MessageDestination[] d)
            throws InvalidMessageDestinationException {
        List emailAddressList = new ArrayList();
        for (int i = 0; i < d.length; i++) {
            EmailDestination emailDest = (EmailDestination) d[i];
            if (!isDestinationBlacklisted(emailDest)) {
                try {
                    InternetAddress address = new InternetAddress();
                    address.setAddress(emailDest.getAddress());
                    if (emailDest.getName() != null) {
                        if (StringUtil.hasMultibyteCharacter(emailDest.getName())) {
                            address.setPersonal(MimeUtility.encodeWord(emailDest.getName(), multibyteContentType, "B"));
                        } else {
                            address.setPersonal(emailDest.getName());
                        }
                    }
                    emailAddressList.add(address);
                } catch (UnsupportedEncodingException e) {
                    throw new InvalidMessageDestinationException(e.getMessage(), emailDest);
                }
            }
        }
        return emailAddressList;
    }

    /**
     * Each listed custom header is copied only when its property is non-empty, with CR/LF
     * replaced. Precedence is copied whenever it is non-null, without that replacement.
     */
    private void addCustomHeaders(List<Header> headers, Message m) throws MessagingException {
        for (int i = 0; i < MessagingConstants.HEADER_X_CUSTOM_LIST.length; i++) {
            String name = MessagingConstants.HEADER_X_CUSTOM_LIST[i];
            String value = m.getProperty(name);
            if (!StringUtil.isEmpty(value)) {
                headers.add(new Header(name, StringUtil.replaceCRLF(value)));
            }
        }
        String precedence = m.getProperty("Precedence");
        if (precedence != null) {
            headers.add(new Header("Precedence", precedence));
        }
    }

    /**
     * get user-added headers for discussions
     *
     * @param configDO         configuration
     * @param headers          headers to add, not null
     * @param m                message to be sent, not null
     * @throws MessagingException if anything goes wrong
     */
    public void addUserDefinedHeaders(List<Header> headers, ConfigurationDO configDO, Message m) throws MessagingException {
        // Nothing is added unless configuration lists header names and the message carries a UDH
        // property.
        String discussionAddHeaders = configDO.getDiscussionAddHeaders();
        if (StringUtil.isEmpty(discussionAddHeaders)) {
            return;
        }
        if (m.getProperty("UDH") != null) {
            String[] allAddHeader = discussionAddHeaders.split(",");
            for (int i = 0; i < allAddHeader.length; i++) {
                // For example, the setting "X-A:foo,X-B" yields headers X-A and X-B, each valued
                // from the message property of that name.
                String headerName = allAddHeader[i].split(":")[0]; // headerValue is thrown away
                String headerValue = m.getProperty(headerName);
                headers.add(new Header(headerName, StringUtil.replaceCRLF(headerValue)));
            }
        }
    }

    /**
     * addHeader appends, so a name that appears twice in the list produces two headers rather than
     * one.
     */
    private void copyHeaders(MimeMessage message, List<Header> headers) throws MessagingException {
        for (Iterator<Header> i = headers.iterator(); i.hasNext();) {
            Header h = i.next();
            message.addHeader(h.getName(), h.getValue());
        }
    }

    /**
     * The debug branch writes the whole message to memory only to log it, and an IOException there
     * is logged and ignored. When the development mirror is enabled, the message also goes to
     * DevEmailTransport before the real send.
     */
    protected void send(MimeMessage message, InternetAddress[] addresses) throws MessagingException {
        if (smLogger.isDebugEnabled()) {
            try {
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                message.writeTo(outStream);
                Object content = message.getContent();
                int attachmentCount = 0;
                if (content instanceof MimeMultipart) {
                    MimeMultipart multipart = (MimeMultipart) content;
                    // The first multipart part is the main body, so for example three parts count
                    // as two attachments.
                    attachmentCount = multipart.getCount() - 1;
                }
                smLogger.debug("[Sending Email] From :" + message.getFrom() + " , Subject :" +
                        message.getSubject() + ": No.of.Attachments: " + attachmentCount);
                smLogger.debug("sending via javamail: " + outStream);
            } catch (IOException e) {
                smLogger.error("IoException while logging message in debugging code - ignoring", e);
            }
        }
        if (DevEmailTransport.isWhenNoDebugKeepMessagesEnabled()) {
            DevEmailTransport.sendMessage(message, addresses);
        }
        Transport.send(message, addresses);
    }

    @Override
    public MessageDestination createUserDestination(String username) {
        UserService userService = ServiceUtil.getUserService();
        EmailDestination result = null;
        try {
            User user = userService.getUserPOJOUsingCache(username);
            result = new EmailDestination(user.getFullName(), user.getEmail());
        } catch (InvalidUsernameException e) {
            throw new SfSystemException(e);
        }
        return result;
    }

    @Override
    public MessageDestination createGuestDestination(String email) {
        // A guest has no display name, so the email address serves as both name and address.
        return new EmailDestination(email, email);
    }

    public MessageSource createUserSource(String username) {
        MessageSource result = null;
        // These built-in account names never reach the user lookup; they send as the system source
        // from configuration.
        if ("nobody".equals(username) || "system".equals(username) || "guest".equals(username) ||
                "scmviewer".equals(username) || "scmadmin".equals(username)) {
            result = createSystemSource();
        } else {
            UserService userService = ServiceUtil.getUserService();
            try {
                User user = userService.getUserPOJOUsingCache(username);
                result = new EmailSource(user.getFullName(), user.getEmail());
            }
            catch (InvalidUsernameException e) {
                throw new SfSystemException(e);
            }
        }
        return result;
    }

    /**
     * @return a MessageSource that represents a system source for this transport.
     */
    @Override
    public MessageSource createSystemSource() {
        ConfigurationDO configDO = ServiceUtil.getConfigurationService().getConfiguration();
        // The system name and address are read from configuration on each call.
        return new EmailSource(configDO.getSystemEmailName(), configDO.getSystemEmail());
    }

    /**
     * @see com.jalvinex.sf.server.services.messaging.MessageTransport#createSource(String,
     * com.jalvinex.sf.server.types.ProjectKey, String)
     */
    @Override
    public MessageSource createSource(String username, ProjectKey projectKey, String application) {
        // A null username means the message is sent as the system.
        return (username == null) ? createSystemSource() : createUserSource(username);
    }

    /**
     * @see com.jalvinex.sf.server.services.messaging.MessageTransport#getTransportName()
     */
    @Override
    public String getTransportName() {
        return TRANSPORT_NAME;
    }
}
