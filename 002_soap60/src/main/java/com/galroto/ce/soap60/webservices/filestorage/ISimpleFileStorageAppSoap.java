/*
 * Declares remote operations that move file contents as byte arrays in pieces, each taking a
 * session id and, except startFileUpload, a file storage id.
 */
package com.galroto.ce.soap60.webservices.filestorage;

public interface ISimpleFileStorageAppSoap {

   public String startFileUpload(String sessionId) throws java.rmi.RemoteException;

   public void write(String sessionId, String fileStorageId, byte[] data) throws java.rmi.RemoteException;

   public void endFileUpload(String sessionId, String fileStorageId) throws java.rmi.RemoteException;

   public long getSize(String sessionId, String fileStorageId) throws java.rmi.RemoteException;

   public byte[] read(String sessionId, String fileStorageId, int pos, int length) throws java.rmi.RemoteException;
   
   /**
    * Same as read except pos is a long, so offsets beyond Integer.MAX_VALUE can be expressed,
    * matching the long returned by getSize.
    */
   public byte[] read2(String sessionId, String fileStorageId, long pos, int length) throws java.rmi.RemoteException;

}
