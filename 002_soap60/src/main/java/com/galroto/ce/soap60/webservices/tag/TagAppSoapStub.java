/*
 * Client for the tag SOAP service that sends each operation as an Apache Axis call. Every method
 * follows the same steps: collect the arguments in the service's parameter order, passing each
 * string through soapParam, get a Call for the operation name from the parent class, register the
 * type mappings of the expected result type on that call, invoke it and cast the reply.
 * RemoteException from invoke reaches the caller unchanged.
 */
package com.galroto.ce.soap60.webservices.tag;

import com.galroto.ce.soap60.webservices.ClientSoapStub;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

public class TagAppSoapStub extends ClientSoapStub implements
        ITagAppSoap {

    
    public TagAppSoapStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    public TagSoapList listTags(String sessionId, String projectId) 
        throws RemoteException {
        
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));
        // The mappings are registered on this call before invoke, so they are already in place
        // when the reply is read; a new operation returning TagSoapList needs the same step.
        Call call = getServiceCall("listTags");
        TagSoapList.registerTypeMappings(call);
        // Arguments are positional, so the list order is the order the server receives them in.
        Object soapResult = call.invoke(paramList.toArray());
        return (TagSoapList) soapResult;
    }
    
    
    public TagSoapDO getTag(String sessionId, String tagId) 
        throws RemoteException {
        
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(tagId));
        Call call = getServiceCall("getTag");
        TagSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (TagSoapDO) soapResult;
    }

    
    public TagSoapDO getTagByName(String sessionId, String projectId,
            String tagName) throws RemoteException {
        
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));
        paramList.add(soapParam(tagName));
        Call call = getServiceCall("getTagByName");
        TagSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (TagSoapDO) soapResult;
    }
    
    public TagSoapDO createTag(String sessionId, String projectId,
            String name, String description) 
        throws RemoteException {
        
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));
        paramList.add(soapParam(name));
        paramList.add(soapParam(description));
        
        Call call = getServiceCall("createTag");
        TagSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (TagSoapDO) soapResult;
    }

    
    public TagSoapDO updateTag(String sessionId, String id, String name,
            String description) throws RemoteException {
        
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(id));
        paramList.add(soapParam(name));
        paramList.add(soapParam(description));
        
        Call call = getServiceCall("updateTag");
        TagSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (TagSoapDO) soapResult;
    }

    
    public void deleteTag(String sessionId, String id) 
        throws RemoteException {
        
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(id));
        
        Call call = getServiceCall("deleteTag");
        // The reply is discarded and no type mappings are registered, since nothing is returned to
        // the caller.
        call.invoke(paramList.toArray());
    }
    
    public TagSoapList getObjectTags(String sessionId, String id) 
        throws RemoteException {
        
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(id));
        Call call = getServiceCall("getObjectTags");
        TagSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (TagSoapList) soapResult;
    }

    
    public TagSoapList setObjectTags(String sessionId, String id,
            String[] tagIds) throws RemoteException {
        
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(id));
        // The array is added as it is, without soapParam, unlike the two string arguments before
        // it.
        paramList.add(tagIds);
        Call call = getServiceCall("setObjectTags");
        TagSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (TagSoapList) soapResult; 
    }
}
