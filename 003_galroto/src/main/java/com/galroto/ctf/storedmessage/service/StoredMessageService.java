/*
 * Declares a store for message objects grouped under a folder id string, each message identified
 * by a GuidKey. Writes take any Object and can fail with MessageSerializationException; reads by
 * key can fail with MessageDeserializationException or NoSuchObjectException.
 */
package com.galroto.ctf.storedmessage.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.dataobject.storedmessage.StoredMessageData;
import com.jalvinex.sf.server.services.storedmessage.MessageDeserializationException;
import com.jalvinex.sf.server.services.storedmessage.MessageSerializationException;
import com.jalvinex.sf.server.types.GuidKey;

import java.util.List;

public interface StoredMessageService
{
    /**
     * Follows the portable java:global/app/module/bean!interface form, naming this interface as
     * the bean's view.
     */
    String GLOBAL_JNDI_NAME = "java:global/teamforge/core/StoredMessageServiceImpl!com.galroto.ctf.storedmessage.service.StoredMessageService";

    String REMOTE_JNDI_NAME = "ejb:teamforge/core/StoredMessageServiceImpl!com.galroto.ctf.storedmessage.service.StoredMessageServiceRemote";

    /**
     * The returned GuidKey is the handle that getStoredMessageData and deleteStoredMessage take.
     */
    GuidKey createStoredMessage(String folderId, Object messageObject)
            throws MessageSerializationException;

    long getLastMessageTime(String folderId);

    List<StoredMessageData> getStoredMessages(String folderId, int maxResults);

    StoredMessageData getStoredMessageData(GuidKey messageKey)
            throws NoSuchObjectException, MessageDeserializationException;

    void deleteStoredMessage(GuidKey storedMessageKey)
            throws NoSuchObjectException;

    int getStoredMessagesCount(String folderId);
}
