/*
 * Declares the contract for sending messages and templated emails, for email-address blacklists
 * and broadcast messages, and for messaging templates and per-user digests. The send methods come
 * in overload families that differ by recipient shape (UserList, UserDO array, single UserDO or
 * address) and by optional attachments, property maps and MessageSource, so the trailing arguments
 * decide which overload the compiler picks. Most methods end in a UserSessionKey varargs
 * parameter; the destination-blacklist, digest-entry, cache and broadcast-visibility methods take
 * none. Many parameters and results are raw Map or Collection types, so the compiler checks none
 * of their keys or values.
 */
package com.galroto.ctf.messaging.service;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.MessagingException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.TemplateDisabledException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.common.server.messaging.MimeAttachment;
import com.galroto.ctf.messaging.ejb.DigestEntryWrapper;
import com.jalvinex.sf.server.services.messaging.CouldNotSendMessageException;
import com.jalvinex.sf.server.services.messaging.InvalidMessageDestinationException;
import com.jalvinex.sf.server.services.messaging.InvalidMessageSourceException;
import com.jalvinex.sf.server.services.messaging.InvalidMessageTransportException;
import com.jalvinex.sf.server.services.messaging.Message;
import com.jalvinex.sf.server.services.messaging.MessageDestination;
import com.jalvinex.sf.server.services.messaging.MessageSource;
import com.jalvinex.sf.server.services.messaging.MessageTransport;
import com.jalvinex.sf.server.services.messaging.MessagingTemplateDO;
import com.jalvinex.sf.server.services.messaging.TextMessage;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.types.MessagingTemplateKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;

public interface MessagingService {

    public static final String SERVICE_NAME = "MessagingService";

    /**
     * Global JNDI name of the implementing bean, resolving to this local interface.
     */
    public static final String GLOBAL_JNDI_NAME = "java:global/teamforge/core/MessagingServiceImpl!com.galroto.ctf.messaging.service.MessagingService";
    
    /**
     * Remote-client lookup name for the same bean, resolving to MessagingServiceRemote, which adds
     * no methods.
     */
    public static final String REMOTE_JNDI_NAME = "ejb:teamforge/core/MessagingServiceImpl!com.galroto.ctf.messaging.service.MessagingServiceRemote";
    
    void suppressMessages(UserSessionKey... userSessionKeys);

    void unsuppressMessages(UserSessionKey... userSessionKeys);

    MessageTransport getMessageTransport(String transportId, UserSessionKey... sessionKeyss)
            throws InvalidMessageTransportException;

    /**
     * Returns a raw Map, so callers must cast its entries. The array overload below takes several
     * destinations and declares the same three exceptions.
     */
    Map sendMessage(Message message, MessageSource source,
            MessageDestination destination, UserSessionKey... userSessionKeys)
            throws InvalidMessageDestinationException,
            InvalidMessageSourceException, CouldNotSendMessageException;

    /**
     * Three raw Map parameters (properties, parameters, properties1) share one type, so swapping
     * them still compiles. Unlike every other templated sender, which declares
     * TemplateDisabledException, this one declares no checked exceptions.
     */
    Map sendTemplatedEmailTransportSystemSourceMessage(String templateName, Map properties, Map parameters, MimeAttachment[] attachments, Locale locale,
            boolean preferHtmlContents, String templateCategory, Map properties1, UserSessionKey... sessionKeys);

    Map sendMessage(Message message, MessageSource source,
            MessageDestination[] destinations, UserSessionKey... userSessionKeys)
            throws InvalidMessageDestinationException,
            InvalidMessageSourceException, CouldNotSendMessageException;

    boolean isEmailServerReachable(UserSessionKey... userSessionKeys);

    /**
     * Takes a ready TextMessage, the type getTextMessageFromTemplate returns, and declares the
     * three transport exceptions instead of TemplateDisabledException.
     */
    void sendUserEmail(UserDO userDO, TextMessage textMessage,
            MessageSource messageSource, UserSessionKey... userSessionKeys)
            throws InvalidMessageSourceException,
            CouldNotSendMessageException, InvalidMessageDestinationException;

    void sendSystemEmail(UserList userDOs, String templateName, Map templateParameters, UserSessionKey... userSessionKeys)
            throws TemplateDisabledException;

    /**
     * These three UserList overloads mirror the three UserDO array overloads below: a base form,
     * then one that adds a property-name Map, then one that adds a MessageSource.
     */
    void sendTemplatedSystemEmail(UserList userDos, String templateName,
            Map templateParameters,
            MimeAttachment[] mimeAttachments, UserSessionKey... sessionKeys)
            throws TemplateDisabledException;

    void sendTemplatedSystemEmail(UserList userDos, String templateName,
            Map templateParameters,
            MimeAttachment[] attachments, Map propertyNames,
            UserSessionKey... sessionKeys)
            throws TemplateDisabledException;

    /**
     * A literal null as the sixth argument, with no session keys, binds to the previous overload
     * with a null key array, because that overload fits six arguments without varargs expansion.
     * Cast the null to MessageSource to reach this one.
     */
    void sendTemplatedSystemEmail(UserList userDos, String templateName,
            Map templateParameters,
            MimeAttachment[] attachments, Map propertyNames,
            MessageSource source, UserSessionKey... sessionKeys)
            throws TemplateDisabledException;

    /**
     * Three String parameters come first (address, template name, locale), and the locale comes
     * again as a Locale, so only argument order keeps them apart.
     */
    void sendTemplatedSystemEmail(String emailAddress, String templateName,
            String locale, Map templateParameters,
            MimeAttachment[] mimeAttachments, Locale locale2, UserSessionKey... sessionKeys)
            throws TemplateDisabledException;

    void sendTemplatedSystemEmail(UserDO[] userDos, String templateName,
            Map templateParameters, MimeAttachment[] mimeAttachments,
            UserSessionKey... sessionKeys) throws TemplateDisabledException;

    void sendTemplatedSystemEmail(UserDO[] userDos, String templateName,
            Map templateParameters,
            MimeAttachment[] attachments, Map propertyNames,
            UserSessionKey... sessionKeys)
            throws TemplateDisabledException;

    /**
     * The same null rule applies here as for the UserList MessageSource overload: an uncast null
     * source selects the previous overload.
     */
    void sendTemplatedSystemEmail(UserDO[] userDos, String templateName,
            Map templateParameters,
            MimeAttachment[] attachments, Map propertyNames,
            MessageSource source, UserSessionKey... sessionKeys)
            throws TemplateDisabledException;

    void sendAllDigestMessages(UserSessionKey... userSessionKeys);

    /**
     * Has the same parameter types as sendTemplatedApplicationEmail below (UserDO array, String,
     * Map, attachments, ProjectKey, String), so only the method name tells them apart.
     */
    void sendSystemEmail(UserDO[] userDOs, String templateName,
            Map templateParameters, MimeAttachment[] attachments,
            ProjectKey projectKey, String templateCategory, UserSessionKey... sessionKeys)
            throws TemplateDisabledException;

    void sendTemplatedApplicationEmail(UserDO[] userDos, String templateName,
            Map templateParameters,
            MimeAttachment[] attachments, ProjectKey key, String appName, UserSessionKey... sessionKeys)
            throws TemplateDisabledException;

    void sendTemplatedApplicationEmail(UserDO[] userDos, String templateName,
            Map templateParameters,
            MimeAttachment[] attachments, ProjectKey key, String appName,
            MessageSource source, UserSessionKey... sessionKeys)
            throws TemplateDisabledException;

    /**
     * A call with three arguments whose first is a bare null fails to compile as ambiguous,
     * because both this UserDO overload and the UserDO array one below accept it. Cast the null to
     * choose one.
     */
    void sendTemplatedSystemEmail(UserDO supportdoc, String templateName,
            Map templateParameters, UserSessionKey... sessionKeys)
            throws TemplateDisabledException;

    /**
     * Has the same parameter list as sendSystemEmail below. A literal null as the fourth argument
     * lands here with a null session-key array, not in the attachments overload, which fits
     * without varargs expansion only at five arguments.
     */
    void sendTemplatedSystemEmail(UserDO[] recipients, String templateName,
            Map templateParameters, UserSessionKey... sessionKeys)
            throws TemplateDisabledException;

    void sendSystemEmail(UserDO[] recipients, String templateName,
            Map templateParameters, UserSessionKey... sessionKeys)
            throws TemplateDisabledException;

    /**
     * These address-string blacklist methods take session keys; addAddressToBlacklist and
     * deleteAddressFromBlacklist below act on a MessageDestination and take none.
     */
    boolean isEmailAddressBlacklisted(String emailAddress,
            UserSessionKey... userSessionKeys) throws InvalidMessageDestinationException;

    void blacklistEmailAddress(String emailAddress,
            UserSessionKey... userSessionKeys) throws InvalidMessageDestinationException;

    void unblacklistEmailAddress(String emailAddress,
            UserSessionKey... userSessionKeys) throws InvalidMessageDestinationException;

    /**
     * Broadcast messages are addressed by a String type, and the remove, template lookup and
     * hide-check methods below take the same key.
     */
    void storeBroadcastMessage(String type, String messageBody, boolean persistentFlag,
            UserSessionKey... sessionKeys);

    void removeBroadcastMessage(String type, UserSessionKey... sessionKeys);

    MessagingTemplateDO getBroadcastMessageTemplateDO(String type, UserSessionKey... sessionKeys);

    /**
     * Returns a boxed Boolean and takes no session keys; unboxing a null result into a boolean
     * throws NullPointerException.
     */
    Boolean getBroadcastMessageCanBeHidden(String type);

    /**
     * Five String parameters come before the flag, so swapping any two still compiles.
     */
    MessagingTemplateDO createMessagingTemplate(String name,
            String emailSubjectText, String text, String html, String category, boolean isSystemReserved,
            UserSessionKey... userSessionKeys) throws ObjectAlreadyExistsException;

    void setMessagingTemplateData(
            MessagingTemplateDO messagingTemplateDO2,
            UserSessionKey... userSessionKeys) throws VersionMismatchException,
            NoSuchObjectException;

    void deleteMessagingTemplate(MessagingTemplateKey templateKey, UserSessionKey... userSessionKeys)
            throws NoSuchObjectException;

    /**
     * Three lookup overloads exist: by key, by name with a Locale, and by name alone. A call with
     * a name and a literal null second argument binds to the name-only form with a null key array.
     */
    MessagingTemplateDO getMessagingTemplateData(MessagingTemplateKey key,
            UserSessionKey... userSessionKeys) throws NoSuchObjectException, TemplateDisabledException;

    MessagingTemplateDO getMessagingTemplateData(String name, Locale locale,
            UserSessionKey... userSessionKeys) throws NoSuchObjectException, TemplateDisabledException;

    MessagingTemplateDO getMessagingTemplateData(String name,
            UserSessionKey... userSessionKeys) throws NoSuchObjectException, TemplateDisabledException;

    /**
     * Takes two raw Maps, then two Strings (requestPropsWithMessage, prefer) after the Locale. The
     * TextMessage it returns is the type sendUserEmail accepts.
     */
    TextMessage getTextMessageFromTemplate(String name, Map templateParameters,
            Map inlineAttachments, MimeAttachment[] alternativeAttachments,
            Locale locale, String requestPropsWithMessage, String prefer, UserSessionKey... userSessionKeys)
            throws NoSuchObjectException, TemplateDisabledException;

    void sendWarningMessage(UserDO userDO, int daysUntilExpiration, UserSessionKey... sessionKeys);

    void sendExpiryMessage(UserDO userDO, UserSessionKey... sessionKeys);

    void sendLockedMessage(UserDO userDO, UserSessionKey... sessionKeys);

    void sendEmailToUsers(String projectName, String emailBody,
            UserList recipients, UserSessionKey... sessionKeys);

    /**
     * Takes no user argument, only a locale id and session keys. It declares
     * InvalidUsernameException and MessagingException, which no other sender here declares.
     */
    void sendWelcomeEmail(String localeId, UserSessionKey... sessionKeys)
            throws InvalidUsernameException, MessagingException;

    Collection getBlacklistedCache(String log);

    void addAddressToBlacklist(MessageDestination addr);

    /**
     * Removing an address declares InvalidMessageDestinationException, while adding one declares
     * none.
     */
    void deleteAddressFromBlacklist(MessageDestination addr)
            throws InvalidMessageDestinationException;

    /**
     * Digest entries are keyed by UserKey and ProjectKey. getMessagesFromDigest reads them back as
     * the DigestEntryWrapper array that clearDigestEntries takes.
     */
    void addToDigest(UserKey userKey, MessageSource source,
            ProjectKey projectKey, String protocolId, Message message);

    DigestEntryWrapper[] getMessagesFromDigest(UserKey userKey,
            ProjectKey projectKey);

    void clearDigestEntries(DigestEntryWrapper[] messages);

}
