/*
 * Live client for the categorization SOAP service, issuing each interface operation as an Apache
 * Axis call against the server URL passed to the constructor. Every method collects its arguments
 * in interface order, obtains a Call for the operation name from the inherited getServiceCall, and
 * registers Axis type mappings for any bean type it sends or receives. It then invokes the call
 * and casts the result. Operations with no return value discard whatever invoke returns, so their
 * failures surface only as exceptions.
 */
package com.galroto.ce.soap60.webservices.categorization;

import com.galroto.ce.soap60.webservices.ClientSoapStub;
import com.galroto.ce.soap60.webservices.cemain.ProjectSoapList;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * Implements the same ICategorizationAppSoap contract as CategorizationAppSoapMockStub, so callers
 * can use either one.
 */
public class CategorizationAppSoapStub extends ClientSoapStub implements
        ICategorizationAppSoap {

    public CategorizationAppSoapStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    @Override
    public boolean isCategorizationEnabled(String sessionId) throws RemoteException {
        // A raw List holds the arguments, and its order must match the parameter order of the
        // service operation.
        List paramList = new ArrayList();
        // String arguments are passed through the inherited soapParam before being added.
        paramList.add(soapParam(sessionId));

        Call call = getServiceCall("isCategorizationEnabled");
        Object soapResult = call.invoke(paramList.toArray());
        // A null reply fails here with NullPointerException, and a non-Boolean reply fails with
        // ClassCastException.
        return ((Boolean) soapResult).booleanValue();
    }

    @Override
    public CategorySoapDO createCategory(String sessionId, String parentId,
            String title, String description) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(parentId));
        paramList.add(soapParam(title));
        paramList.add(soapParam(description));

        Call call = getServiceCall("createCategory");
        // Registering the CategorySoapDO mappings before invoke gives Axis a deserializer for the
        // returned category bean.
        CategorySoapDO.registerTypeMappings(call);

        Object soapResult = call.invoke(paramList.toArray());
        return (CategorySoapDO) soapResult;
    }

    @Override
    public CategorySoapDO getCategoryData(String sessionId, String categoryId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(categoryId));

        Call call = getServiceCall("getCategoryData");
        CategorySoapDO.registerTypeMappings(call);

        Object soapResult = call.invoke(paramList.toArray());
        return (CategorySoapDO) soapResult;
    }
    
    @Override
    public CategorySoapDO getRootCategoryData(String sessionId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));

        Call call = getServiceCall("getRootCategoryData");
        CategorySoapDO.registerTypeMappings(call);

        Object soapResult = call.invoke(paramList.toArray());
        return (CategorySoapDO) soapResult;
    }

    @Override
    public void setCategoryData(String sessionId, CategorySoapDO categoryData)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        // The bean is added as is rather than through soapParam; the CategorySoapDO mappings
        // registered below let Axis serialize it.
        paramList.add(categoryData);

        Call call = getServiceCall("setCategoryData");
        CategorySoapDO.registerTypeMappings(call);

        // The return value is ignored; only an exception from invoke reports a failed update.
        call.invoke(paramList.toArray());
    }

    @Override
    public void deleteCategory(String sessionId, String categoryId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(categoryId));

        // No type mapping is registered, because only strings are sent and no reply is read.
        Call call = getServiceCall("deleteCategory");

        call.invoke(paramList.toArray());
    }
    
    @Override
    public CategorySoapList getAllCategories(String sessionId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));

        Call call = getServiceCall("getAllCategories");
        // CategorySoapList mappings are registered so that the list reply can be deserialized.
        CategorySoapList.registerTypeMappings(call);

        Object soapResult = call.invoke(paramList.toArray());
        return (CategorySoapList) soapResult;
    }
    
    @Override
    public CategorySoapList getSubcategories(String sessionId, String categoryId, boolean recursive)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(categoryId));
        // The primitive flag is boxed and added directly, not through soapParam.
        paramList.add(Boolean.valueOf(recursive));

        Call call = getServiceCall("getSubcategories");
        CategorySoapList.registerTypeMappings(call);

        Object soapResult = call.invoke(paramList.toArray());
        return (CategorySoapList) soapResult;
    }

    @Override
    public void moveCategory(String sessionId, String categoryId, String dstCategoryId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(categoryId));
        paramList.add(soapParam(dstCategoryId));

        Call call = getServiceCall("moveCategory");

        // Like deleteCategory, this sends only strings and ignores the reply.
        call.invoke(paramList.toArray());
    }
    
    @Override
    public void addProjectToCategory(String sessionId, String projectId,
            String categoryId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));
        paramList.add(soapParam(categoryId));

        Call call = getServiceCall("addProjectToCategory");

        call.invoke(paramList.toArray());
    }

    @Override
    public void removeProjectFromCategory(String sessionId, String projectId,
            String categoryId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));
        paramList.add(soapParam(categoryId));

        Call call = getServiceCall("removeProjectFromCategory");

        call.invoke(paramList.toArray());
    }
    
    @Override
    public CategorySoapList getProjectCategories(String sessionId, String projectId)
            throws RemoteException { 
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));

        Call call = getServiceCall("getProjectCategories");
        CategorySoapList.registerTypeMappings(call);

        Object soapResult = call.invoke(paramList.toArray());
        return (CategorySoapList) soapResult;
    }
    
    @Override
    public ProjectSoapList getCategoryProjects(String sessionId, String categoryId, 
            boolean includeSubcategories) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(categoryId));
        paramList.add(Boolean.valueOf(includeSubcategories));

        Call call = getServiceCall("getCategoryProjects");
        // Mappings for ProjectSoapList, a type from the cemain package, are registered the same
        // way for project list replies.
        ProjectSoapList.registerTypeMappings(call);

        Object soapResult = call.invoke(paramList.toArray());
        return (ProjectSoapList) soapResult;
    }
    
    @Override
    public ProjectSoapList getUncategorizedProjects(String sessionId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));

        Call call = getServiceCall("getUncategorizedProjects");
        ProjectSoapList.registerTypeMappings(call);

        Object soapResult = call.invoke(paramList.toArray());
        return (ProjectSoapList) soapResult;
    }
}
