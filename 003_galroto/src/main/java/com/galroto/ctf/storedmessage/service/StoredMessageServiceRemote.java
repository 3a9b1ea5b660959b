package com.galroto.ctf.storedmessage.service;

/**
 * Remote interface of the stored message service ejb.
 */
public interface StoredMessageServiceRemote extends StoredMessageService {
}
