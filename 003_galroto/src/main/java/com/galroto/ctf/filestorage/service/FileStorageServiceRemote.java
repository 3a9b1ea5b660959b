package com.galroto.ctf.filestorage.service;

/**
 * Remote business interface for the BeanImpl.
 */
public abstract interface FileStorageServiceRemote
extends FileStorageService {

}
