/*
 * Contract for a message delivery channel. Callers get sources and destinations from this
 * transport's own factory methods and pass them with a Message to either sendMessage form. The
 * blacklist methods mark, unmark and test single destinations, and getParameter exposes the
 * transport's configuration.
 */
package com.jalvinex.sf.server.services.messaging;

import com.jalvinex.sf.server.types.ProjectKey;

/**
 * A way of delivering messages (e.g. e-mail), configured in the registry under its transport name.
 */
public interface MessageTransport {

    /**
     * @return the name of this transport
     */
    String getTransportName();

    /**
     * @param key name of a configuration parameter
     * @return the configured value, or null
     */
    String getParameter(String key);

    /**
     * Sends a message to one destination.
     *
     * @return the id of the sent message, or null if nothing was sent
     */
    String sendMessage(Message m, MessageSource s, MessageDestination d)
            throws InvalidMessageDestinationException, CouldNotSendMessageException, InvalidMessageSourceException;

    /**
     * Sends a message to several destinations.
     *
     * @return the id of the sent message, or null if nothing was sent
     */
    String sendMessage(Message m, MessageSource s, MessageDestination[] d)
            throws InvalidMessageDestinationException, InvalidMessageSourceException, CouldNotSendMessageException;

    /**
     * Declares no checked exception, so a destination can be tested before sending without a try
     * block.
     */
    boolean isDestinationBlacklisted(MessageDestination d);

    /**
     * Blacklisting and unblacklisting both may throw InvalidMessageDestinationException for a
     * destination the transport cannot use.
     */
    void blacklistDestination(MessageDestination d) throws InvalidMessageDestinationException;

    void unblacklistDestination(MessageDestination d) throws InvalidMessageDestinationException;

    /**
     * A user destination is made from a user name, while a guest destination is made from a raw
     * address string.
     */
    MessageDestination createUserDestination(String username);

    MessageDestination createGuestDestination(String address);

    MessageSource createSystemSource();

    /**
     * @param username sending user, or null for the system
     */
    MessageSource createSource(String username, ProjectKey projectKey, String application);
}
