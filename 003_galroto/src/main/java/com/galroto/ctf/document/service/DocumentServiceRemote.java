package com.galroto.ctf.document.service;

/**
 * The remote client interface for the DocumentService.
 */
public interface DocumentServiceRemote extends DocumentService{

}
