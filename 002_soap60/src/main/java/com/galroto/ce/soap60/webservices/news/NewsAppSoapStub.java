/*
 * Client-side proxy for the news SOAP operations: each method packs its arguments into a
 * positional list, gets an Axis Call for the named remote operation from the inherited
 * getServiceCall, and invokes it. Methods that return data first register the bean mappings of
 * their result type on the Call, so Axis can build a NewsPostSoapList or NewsPostSoapDO from the
 * reply before the cast.
 */
package com.galroto.ce.soap60.webservices.news;

import com.galroto.ce.soap60.webservices.ClientSoapStub;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

public class NewsAppSoapStub extends ClientSoapStub implements INewsAppSoap {

  public NewsAppSoapStub(String soapServerUrl) {
    super(soapServerUrl);
  }

  public NewsPostSoapList getNewsPostList(String sessionId, String projectId)
      throws RemoteException {
    // Parameter order must match the remote operation's signature, because Axis sends the array by
    // position and not by name.
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectId));
    
    Call call = getServiceCall("getNewsPostList");
    // Must run before invoke, because without this mapping the reply could not be deserialized
    // into NewsPostSoapList and the cast below would fail.
    NewsPostSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray(new Object[0]));
    
    return (NewsPostSoapList) soapResult;
  }

  public NewsPostSoapList getAllNewsPostList(String sessionId)
      throws RemoteException {
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    
    Call call = getServiceCall("getAllNewsPostList");
    NewsPostSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray(new Object[0]));
    
    return (NewsPostSoapList) soapResult;
  }
  
  public NewsPostSoapDO createNewsPost(String sessionId, String projectId,
      String title, String body) throws RemoteException {
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(projectId));
    paramList.add(soapParam(title));
    paramList.add(soapParam(body));
    
    Call call = getServiceCall("createNewsPost");
    NewsPostSoapDO.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray(new Object[0]));
    
    return (NewsPostSoapDO) soapResult;
  }

  public void editNewsPost(String sessionId, String postId, String title,
      String body) throws RemoteException {
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(postId));
    paramList.add(soapParam(title));
    paramList.add(soapParam(body));
    
    Call call = getServiceCall("editNewsPost");
    // No mapping is registered and the return value is dropped, since this operation gives nothing
    // back to the caller; a failed call surfaces as RemoteException.
    call.invoke(paramList.toArray(new Object[0]));
  }

  public void deleteNewsPost(String sessionId, String postId)
      throws RemoteException {
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(postId));
    
    Call call = getServiceCall("deleteNewsPost");
    call.invoke(paramList.toArray(new Object[0]));
  }

  public NewsPostSoapList findNews(String sessionId, String queryString, String projectId,
      boolean searchAttachments) throws RemoteException {
    List paramList = new ArrayList();
    paramList.add(soapParam(sessionId));
    paramList.add(soapParam(queryString));
    paramList.add(soapParam(projectId));
    // The flag is boxed directly instead of going through soapParam like the string arguments.
    paramList.add(Boolean.valueOf(searchAttachments));
    
    Call call = getServiceCall("findNews");
    NewsPostSoapList.registerTypeMappings(call);
    Object soapResult = call.invoke(paramList.toArray(new Object[0]));
    
    return (NewsPostSoapList) soapResult;
  }
}
