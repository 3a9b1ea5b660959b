/*
 * Resolves messaging settings from preferences and configuration and falls back to fixed defaults
 * when a value is missing or unusable. It covers the preferred transport name, the two mail
 * charsets and the two Content-Transfer-Encoding values. EmailTransport calls the charset and
 * encoding getters on every send, so configuration changes apply to the next message.
 */
package com.jalvinex.sf.server.apps.sfmain.messaging;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.core.service.CoreService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ObjectType;

import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.util.ArrayList;
import java.util.List;

/**
 * Util method to process messaging preference settings.
 *
 */
public class MessagingPreferenceUtil {
    public static final String MESSAGING_PREFERENCE_KEY = "PreferedMessageTransport";
    public static final String DEFAULT_MESSAGE_TRANSPORT = EmailTransport.TRANSPORT_NAME;
    /**
     * The set of accepted transfer-encoding names, filled once at class load. List.contains
     * matches exactly and case-sensitively, so "BASE64" falls back to the default.
     */
    private static List smAvailableEncodingType = new ArrayList();

    static {
        smAvailableEncodingType.add("7bit");
        smAvailableEncodingType.add("8bit");
        smAvailableEncodingType.add("base64");
        smAvailableEncodingType.add("quoted-printable");
    }

    /**
     * Reads the per-user preference under the application's root folder and returns the email
     * transport name when none is stored. An unknown user becomes an SfSystemException.
     */
    public static String getPreferedTransport(String username, FolderPath appRootFolder,
                                              ObjectType type) {
        CoreService coreService = ServiceUtil.getCoreService();
        FolderKey appRootFolderId = coreService.getFolderKey(appRootFolder);
        String preferedTransport = null;
        try {
            preferedTransport = (String) coreService.getPreferenceValue(type, username, appRootFolderId, MESSAGING_PREFERENCE_KEY);
        } catch (InvalidUsernameException e) {
            throw new SfSystemException(e);
        }
        if (preferedTransport == null) {
            preferedTransport = DEFAULT_MESSAGE_TRANSPORT;
        }
        return preferedTransport;
    }

    /**
     * Uses the configured ASCII charset only if the JVM supports it; a missing, unsupported or
     * malformed name gives "us-ascii", and Charset.isSupported throws on the malformed case.
     */
    public static String getUnicodeEncodingString() {
        ConfigurationDO config = ServiceUtil.getConfigurationService().getConfiguration();
        try {
            if (config.getMailCharacterEncodingAscii() != null
                && Charset.isSupported(config.getMailCharacterEncodingAscii())) {
                return config.getMailCharacterEncodingAscii();
            } else {
                return "us-ascii";
            }
        } catch (IllegalCharsetNameException e) {
            return "us-ascii";
        }
    }

    /**
     * Follows the same rules as the ASCII charset, with "utf-8" as the fallback.
     */
    public static String getMultibyteEncodingString() {
        ConfigurationDO config = ServiceUtil.getConfigurationService().getConfiguration();
        try {
            if (config.getMailCharacterEncodingMultibyte() != null
                && Charset.isSupported(config.getMailCharacterEncodingMultibyte())) {
                return config.getMailCharacterEncodingMultibyte();
            } else {
                return "utf-8";
            }
        } catch (IllegalCharsetNameException e) {
            return "utf-8";
        }
    }

    /**
     * For example, a configured "8bit" is kept, while "binary" is not in the set and becomes
     * "7bit".
     */
    public static String getContentTransferEncodingText() {
        ConfigurationDO config = ServiceUtil.getConfigurationService().getConfiguration();
        String contentTransferEncoding = config.getMailTransferEncodingAscii();
        if (contentTransferEncoding == null
            || !smAvailableEncodingType.contains(contentTransferEncoding)) {
            contentTransferEncoding = "7bit";
        }
        return contentTransferEncoding;
    }

    /**
     * Any value missing from the accepted set becomes "base64", which can carry bytes of any
     * charset.
     */
    public static String getContentTransferEncodingMultibyte() {
        ConfigurationDO config = ServiceUtil.getConfigurationService().getConfiguration();
        String contentTransferEncoding = config.getMailTransferEncodingMultibyte();
        if (contentTransferEncoding == null
            || !smAvailableEncodingType.contains(contentTransferEncoding)) {
            contentTransferEncoding = "base64";
        }
        return contentTransferEncoding;
    }
}
