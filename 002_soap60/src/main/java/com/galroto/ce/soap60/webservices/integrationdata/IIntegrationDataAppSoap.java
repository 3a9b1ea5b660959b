/*
 * Declares the remote operations for integration data, which are named values stored per namespace
 * and per object. Every call takes a session token first, and any call may throw RemoteException.
 * registerNamespace and getNamespaceId turn a namespace name into the id string that the data
 * calls take.
 */
package com.galroto.ce.soap60.webservices.integrationdata;

import com.galroto.ce.soap60.types.SoapNamedValues;

import java.rmi.RemoteException;

public interface IIntegrationDataAppSoap {
  public String registerNamespace(String session, String name) 
    throws RemoteException;

  public String getNamespaceId(String session, String name) 
    throws RemoteException;
  
  /**
   * Stores a whole set of named values for one object in one namespace.
   */
  public void putData(String session, 
                               String namespaceId, 
                               String objectId, 
                               SoapNamedValues data) 
    throws RemoteException;
  
  /**
   * Stores a single key and string value.
   */
  public void putDataByKey(String session, 
                               String namespaceId, 
                               String objectId, 
                               String key,
                               String data)
    throws RemoteException;
  
  /**
   * Removes the given keys for the object.
   */
  public void removeData(String session, 
                         String namespaceId, 
                         String objectId, 
                         String[] keys) 
    throws RemoteException;

  /**
   * Removes one key for the object.
   */
  public void removeDataByKey(String session, 
                         String namespaceId, 
                         String objectId, 
                         String key) 
    throws RemoteException;
  
  /**
   * Returns all named values held for the object.
   */
  public SoapNamedValues getData(String session, 
                                 String namespaceId,                        
                                 String objectId) 
    throws RemoteException;

  /**
   * Returns the value stored under one key.
   */
  public String getDataByKey(String session, 
                                 String namespaceId,                        
                                 String objectId,
                                 String key) 
    throws RemoteException;
  
}
