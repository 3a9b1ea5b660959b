/*
 * Writes each outgoing MimeMessage to its own .eml file when a system property names a directory.
 * isWhenNoDebugKeepMessagesEnabled tells callers whether sendMessage may be called.
 */
package com.jalvinex.sf.server.apps.sfmain.messaging;

import com.jalvinex.sf.common.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.mail.MessagingException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * For development: keeps a copy of every mail sent, as an .eml file in the directory named by the
 * system property {@value #KEEP_MESSAGES_DIR_PROPERTY}, so that mails can be read without debug
 * logging. Off when the property is not set.
 */
public class DevEmailTransport {

    public static final String KEEP_MESSAGES_DIR_PROPERTY = "sf.devEmailTransport.keepMessagesDir";

    private static Logger smLogger = Logger.getLogger(DevEmailTransport.class);

    /**
     * Keeps file names unique when two messages are written in the same millisecond; it only
     * changes under the class lock.
     */
    private static int smCount = 0;

    public static boolean isWhenNoDebugKeepMessagesEnabled() {
        return System.getProperty(KEEP_MESSAGES_DIR_PROPERTY) != null;
    }

    /**
     * Writes the message, preceded by an "X-Envelope-To" line of the addresses, to the next file
     * in the directory. A failure is logged and does not stop the mail.
     */
    public static synchronized void sendMessage(MimeMessage message, InternetAddress[] addresses) {
        // Callers must check the property first: when it is unset, new File(null) throws
        // NullPointerException.
        File dir = new File(System.getProperty(KEEP_MESSAGES_DIR_PROPERTY));
        // The mkdirs result is ignored; a missing directory shows up as an IOException when the
        // file is opened, and that is logged.
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "-" + (smCount++) + ".eml");
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                // The recipients come first, as one ASCII header line, comma-separated by
                // InternetAddress.toString, because the envelope does not appear in the message
                // itself.
                out.write(("X-Envelope-To: " + InternetAddress.toString(addresses) + "\r\n").getBytes("US-ASCII"));
                message.writeTo(out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            smLogger.warn("Could not keep message in " + file, e);
        } catch (MessagingException e) {
            smLogger.warn("Could not keep message in " + file, e);
        }
    }
}
