package com.jalvinex.sf.server.apps.sfmain.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galroto.ctf.configuration.service.ConfigurationService;
import com.galroto.ctf.messaging.service.MessagingService;
import com.galroto.ctf.registry.service.RegistryService;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.server.services.messaging.EmailDestination;
import com.jalvinex.sf.server.services.messaging.EmailSource;
import com.jalvinex.sf.server.services.messaging.GenericMessage;
import com.jalvinex.sf.server.services.messaging.GenericMimeAttachment;
import com.jalvinex.sf.server.services.messaging.MimeAttachmentDataSource;
import com.jalvinex.sf.server.services.messaging.MessageDestination;
import com.jalvinex.sf.server.services.messaging.TextMessage;
import com.jalvinex.sf.testsupport.TestBeans;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.mail.Address;
import javax.mail.Header;
import javax.mail.Part;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * E-mail through EmailTransport to an SMTP server on this machine; the backend beans it asks
 * (messaging blacklist, registry settings, configuration) are test stand-ins.
 */
public class EmailTransportTest {

    private static GreenMail smGreenMail;

    @BeforeClass
    public static void setUp() throws Exception {
        smGreenMail = new GreenMail(new ServerSetup(0, "localhost", ServerSetup.PROTOCOL_SMTP));
        smGreenMail.start();
        final Map<String, String> settings = new HashMap<String, String>();
        settings.put(EmailTransport.PROP_SMTP_HOST, "localhost");
        settings.put(EmailTransport.PROP_SMTP_PORT, Integer.toString(smGreenMail.getSmtp().getPort()));
        TestBeans.install();
        TestBeans.bind(RegistryService.GLOBAL_JNDI_NAME, RegistryService.class, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                return method.getName().equals("getRegistryValues") ? settings : null;
            }
        });
        TestBeans.bind(MessagingService.GLOBAL_JNDI_NAME, MessagingService.class, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                return method.getName().equals("getBlacklistedCache") ? Collections.singleton("blocked@example.com") : null;
            }
        });
        TestBeans.bind(ConfigurationService.GLOBAL_JNDI_NAME, ConfigurationService.class, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                return method.getName().equals("getConfiguration") ? SfConfiguration.getConfiguration() : null;
            }
        });
    }

    @AfterClass
    public static void tearDown() throws Exception {
        smGreenMail.stop();
    }

    @Before
    public void clearMailboxes() throws Exception {
        smGreenMail.purgeEmailFromAllMailboxes();
    }

    @Test
    public void sendsToAllButBlacklistedDestinations() throws Exception {
        TextMessage message = new TextMessage("Status report", "All builds green.", "text/plain", null);
        message.setProperty("Reply-to", "owner@example.com");
        EmailTransport transport = new EmailTransport();
        transport.sendMessage(message, new EmailSource("Site Admin", "admin@example.com"), new MessageDestination[] {
                new EmailDestination("Ann Lee", "ann@example.com"), new EmailDestination("Bob", "blocked@example.com")});

        MimeMessage[] received = smGreenMail.getReceivedMessages();
        assertEquals(1, received.length);
        MimeMessage mail = received[0];
        assertEquals("Status report", mail.getSubject());
        assertEquals("All builds green.", ((String) mail.getContent()).trim());
        assertEquals(new InternetAddress("admin@example.com", "Site Admin"), mail.getFrom()[0]);
        Address[] to = mail.getRecipients(javax.mail.Message.RecipientType.TO);
        assertEquals(1, to.length);
        assertEquals("ann@example.com", ((InternetAddress) to[0]).getAddress());
        assertEquals("owner@example.com", mail.getHeader("Reply-to", null));
    }

    @Test
    public void sendsMessagesBuiltFromBodyParts() throws Exception {
        List<Header> headers = new ArrayList<Header>();
        headers.add(new Header("Content-Type", "multipart/mixed"));
        EmailBodyPart root = EmailBodyPart.getRoot(headers, "");
        List<EmailBodyPart> parts = new ArrayList<EmailBodyPart>();
        parts.add(root);
        parts.add(root.getChild("text/plain", null, "See the notes."));
        parts.add(root.getChild(new MimeAttachmentDataSource(
                new GenericMimeAttachment("text/plain", "notes.txt", "n1".getBytes("US-ASCII")))));
        new EmailTransport().sendMessage(new GenericMessage("Notes", "text/plain", parts),
                new EmailSource("A", "a@example.com"), new EmailDestination("Ann", "ann@example.com"));

        MimeMessage mail = smGreenMail.getReceivedMessages()[0];
        assertEquals("Notes", mail.getSubject());
        MimeMultipart content = (MimeMultipart) mail.getContent();
        assertEquals(2, content.getCount());
        assertEquals("See the notes.", content.getBodyPart(0).getContent());
        assertEquals("notes.txt", content.getBodyPart(1).getFileName());
        assertEquals(Part.ATTACHMENT, content.getBodyPart(1).getDisposition());
    }

    @Test
    public void sendsToThePortEachTransportIsConfiguredWith() throws Exception {
        GreenMail other = new GreenMail(new ServerSetup(0, "localhost", ServerSetup.PROTOCOL_SMTP));
        other.start();
        try {
            final String otherPort = Integer.toString(other.getSmtp().getPort());
            TextMessage message = new TextMessage("Hi", "text", "text/plain", null);
            EmailSource source = new EmailSource("A", "a@example.com");
            new EmailTransport().sendMessage(message, source, new EmailDestination("Ann", "ann@example.com"));
            new EmailTransport() {
                public String getParameter(String key) {
                    return PROP_SMTP_PORT.equals(key) ? otherPort : super.getParameter(key);
                }
            }.sendMessage(message, source, new EmailDestination("Ann", "ann@example.com"));
            assertEquals(1, smGreenMail.getReceivedMessages().length);
            assertEquals(1, other.getReceivedMessages().length);
        } finally {
            other.stop();
        }
    }

    @Test
    public void aCreatedMessageIsSentFromItsSender() throws Exception {
        System.setProperty("mail.smtp.host", "localhost");
        System.setProperty("mail.smtp.port", Integer.toString(smGreenMail.getSmtp().getPort()));
        try {
            EmailMimeMessage message = EmailMimeMessage.createMessage(new ArrayList<Header>(), "text", "Hi",
                    Collections.singletonList("ann@example.com"), "bounces@example.com", true);
            Transport.send(message, message.getRecipients());
        } finally {
            System.clearProperty("mail.smtp.host");
            System.clearProperty("mail.smtp.port");
        }
        assertEquals("<bounces@example.com>", smGreenMail.getReceivedMessages()[0].getHeader("Return-Path", null));
    }

    @Test
    public void sendsNothingWhenEveryDestinationIsBlacklisted() throws Exception {
        TextMessage message = new TextMessage("Hi", "text", "text/plain", null);
        assertNull(new EmailTransport().sendMessage(message, new EmailSource("A", "a@example.com"),
                new EmailDestination("Bob", "blocked@example.com")));
        assertEquals(0, smGreenMail.getReceivedMessages().length);
    }
}
