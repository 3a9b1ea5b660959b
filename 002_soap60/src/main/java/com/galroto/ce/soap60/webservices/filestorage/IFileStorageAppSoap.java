/*
 * Declares remote file-storage operations that move whole file contents as a DataHandler, each
 * keyed by a session id and able to throw RemoteException.
 */
package com.galroto.ce.soap60.webservices.filestorage;

public interface IFileStorageAppSoap {

   public String uploadFile(String sessionId, javax.activation.DataHandler file) throws java.rmi.RemoteException;

   public javax.activation.DataHandler downloadFile(String sessionId, String fileStorageId) throws java.rmi.RemoteException;
   
   /**
    * Unlike downloadFile, identifies the file by a container id and a raw file id rather than one
    * file storage id.
    */
   public javax.activation.DataHandler downloadFileDirect(String sessionId, String containerId, String rawFileId) throws java.rmi.RemoteException;

}
