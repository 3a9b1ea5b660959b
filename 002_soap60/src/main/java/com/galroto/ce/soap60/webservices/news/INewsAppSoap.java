package com.galroto.ce.soap60.webservices.news;

import java.rmi.RemoteException;

public interface INewsAppSoap 
{
  /**
   * @param sessionId value for "sessionId" parameter of type xsd:string
   * @param projectId value for "projectId" parameter of type xsd:string
   * @return value of type tns:NewsPostSoapList
   * @throws RemoteException thrown when a system error is encountered
   */
  public NewsPostSoapList getNewsPostList(String sessionId, String projectId )
    throws RemoteException;
  
  /**
   * @param sessionId value for "sessionId" parameter of type xsd:string
   * @return value of type tns:NewsPostSoapList
   * @throws RemoteException thrown when a system error is encountered
   */
  public NewsPostSoapList getAllNewsPostList(String sessionId )
    throws RemoteException;
  
  /**
   * @param sessionId value for "sessionId" parameter of type xsd:string
   * @param projectId value for "projectId" parameter of type xsd:string
   * @param title value for "title" parameter of type xsd:string
   * @param body value for "body" parameter of type xsd:string
   * @return value of type tns:NewsPostSoapDO
   * @throws RemoteException thrown when a system error is encountered
   */
  public NewsPostSoapDO createNewsPost(String sessionId, String projectId, String title, String body )
    throws RemoteException;
  
  /**
   * @param sessionId value for "sessionId" parameter of type xsd:string
   * @param postId value for "postId" parameter of type xsd:string
   * @param title value for "title" parameter of type xsd:string
   * @param body value for "body" parameter of type xsd:string
   * @throws RemoteException thrown when a system error is encountered
   */
  public void editNewsPost(String sessionId, String postId, String title, String body )
    throws RemoteException;
  
  /**
   * @param sessionId value for "sessionId" parameter of type xsd:string
   * @param postId value for "postId" parameter of type xsd:string
   * @throws RemoteException thrown when a system error is encountered
   */
  public void deleteNewsPost(String sessionId, String postId )
    throws RemoteException;
  
  /**
   * @param sessionId value for "sessionId" parameter of type xsd:string
   * @param queryString value for "queryString" parameter of type xsd:string
   * @param projectId value for "projectId" parameter of type xsd:string
   * @param searchAttachments value for "searchAttachments" parameter of type xsd:boolean
   * @return value of type tns:NewsPostSoapList
   * @throws RemoteException thrown when a system error is encountered
   */
  public NewsPostSoapList findNews(String sessionId, String queryString, String projectId, boolean searchAttachments )
    throws RemoteException;
  
}
