/*
 * Client-side proxy that carries page, page-component and page-image operations to the remote
 * service over Apache Axis SOAP calls. Each method follows the same sequence: build a positional
 * argument list that starts with the session id, get a Call for the operation name from
 * getServiceCall, register bean mappings for any complex types sent or received, invoke, and cast
 * the result. Registration must happen on the Call before invoke, because Axis needs the mappings
 * at that moment to write bean arguments and rebuild bean results. The stub holds no fields of its
 * own; only the site URL given to the base class is kept.
 */
package com.galroto.ce.soap60.webservices.page;

import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.ClientSoapStub;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapList;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * SOAP stub implementing <code>IPageAppSoap</code>
 */
public class PageAppSoapStub extends ClientSoapStub implements IPageAppSoap {
    /**
     * Hands the site URL to ClientSoapStub; nothing else is stored here.
     */
    public PageAppSoapStub(String siteUrl) {
        super(siteUrl);
    }

    @Override
    public PageSoapDO getPageData(String sessionId, String pageId) throws RemoteException {
        // Arguments go to invoke by position, so the order of these adds must match the remote
        // operation's parameter order: session id first, then page id.
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(pageId));
        Call call = getServiceCall("getPageData");
        // PageSoapDO must be mapped before invoke; otherwise the response cannot be rebuilt as a
        // PageSoapDO and the cast below fails.
        PageSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        return (PageSoapDO)soapResult;
    }

    @Override
    public String getTextComponentContent(String sessionId, String pageCompId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(pageCompId));
        Call call = getServiceCall("getTextComponentContent");
        // No mapping is registered here, because the arguments and the String result are all
        // simple types.
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        return (String)soapResult;
    }

    @Override
    public void setTextComponentContent(String sessionId, String pageCompId, String content)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(pageCompId));
        paramList.add(soapParam(content));
        Call call = getServiceCall("setTextComponentContent");
        // This is a void operation, so the value returned by invoke is discarded.
        call.invoke(paramList.toArray(new Object[0]));
    }

    @Override
    public void setLifecycleMetricComponentContent(String sessionId, PageComponent2SoapDO pageComponent,
            String content) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        // The component bean is added as it is, not through soapParam; the mapping registered
        // below lets Axis serialize it. That registration also adds the SoapNamedValues and
        // SoapTypeMapping mappings its settings need.
        paramList.add(pageComponent);
        paramList.add(soapParam(content));
        Call call = getServiceCall("setLifecycleMetricComponentContent");
        PageComponent2SoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray(new Object[0]));
    }

    @Override
    public PageSoapList getPageList(String sessionId, String projId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projId));
        Call call = getServiceCall("getPageList");
        // The list type is mapped so that the response can be cast to PageSoapList.
        PageSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        return (PageSoapList)soapResult;
    }

    @Override
    public PageSoapDO createPage(String sessionId, String projId, String parentId, String pageTitle,
            boolean visible, boolean isFreeForm) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projId));
        paramList.add(soapParam(parentId));
        paramList.add(soapParam(pageTitle));
        // Primitive flags are boxed because invoke takes an Object[]; visible comes before
        // isFreeForm, matching the remote signature.
        paramList.add(Boolean.valueOf(visible));
        paramList.add(Boolean.valueOf(isFreeForm));
        Call call = getServiceCall("createPage");
        PageSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        return (PageSoapDO)soapResult;
    }

    @Override
    public void setPageData(String sessionId, PageSoapDO page) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        // The page bean travels as a complex argument and relies on the PageSoapDO mapping
        // registered below.
        paramList.add(page);
        Call call = getServiceCall("setPageData");
        PageSoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray(new Object[0]));
    }

    @Override
    public PageComponentSoapDO[] getPageComponents(String sessionId, String pageId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(pageId));
        Call call = getServiceCall("getPageComponents");
        // Only the element type is registered; the response is cast straight to
        // PageComponentSoapDO[].
        PageComponentSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        return (PageComponentSoapDO[])soapResult;
    }

    @Override
    public void deletePage(String sessionId, String pageId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(pageId));
        Call call = getServiceCall("deletePage");
        call.invoke(paramList.toArray(new Object[0]));
    }

    @Override
    public void deletePageComponent(String sessionId, String compId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(compId));
        Call call = getServiceCall("deletePageComponent");
        call.invoke(paramList.toArray(new Object[0]));
    }

    @Override
    public void setComponentDisplayOrder(String sessionId, String pageId, String[] components)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(pageId));
        // The id array is passed as it is, and its element order is the display order that is
        // sent.
        paramList.add(components);
        Call call = getServiceCall("setComponentDisplayOrder");
        call.invoke(paramList.toArray(new Object[0]));
    }

    @Override
    public PageComponentSoapDO createComponent(String sessionId, String pageId, String compTitle,
            String compType, boolean topOfPage, int visibility, SoapNamedValues settings, String content)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(pageId));
        paramList.add(soapParam(compTitle));
        paramList.add(soapParam(compType));
        paramList.add(Boolean.valueOf(topOfPage));
        // Visibility is boxed into an Integer. It sits after topOfPage and before settings, which
        // is the positional order the operation expects.
        paramList.add(Integer.valueOf(visibility));
        paramList.add(settings);
        paramList.add(soapParam(content));
        Call call = getServiceCall("createComponent");
        // The SoapNamedValues mapping covers the settings argument, and the next line maps the
        // PageComponentSoapDO result.
        SoapNamedValues.registerTypeMappings(call);
        PageComponentSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        return (PageComponentSoapDO)soapResult;
    }

    @Override
    public PageComponent2SoapDO createComponent2(String sessionId, String pageId, String compTitle,
            String compType, boolean topOfPage, int visibility, SoapNamedValues settings, String content)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(pageId));
        paramList.add(soapParam(compTitle));
        paramList.add(soapParam(compType));
        paramList.add(Boolean.valueOf(topOfPage));
        paramList.add(Integer.valueOf(visibility));
        paramList.add(settings);
        paramList.add(soapParam(content));
        // This uses the same eight arguments as createComponent but calls a different operation
        // that returns the PageComponent2SoapDO form.
        Call call = getServiceCall("createComponent2");
        SoapNamedValues.registerTypeMappings(call);
        PageComponent2SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        return (PageComponent2SoapDO)soapResult;
    }

    @Override
    public void setPageComponentData(String sessionId, PageComponentSoapDO component) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(component);
        Call call = getServiceCall("setPageComponentData");
        // Both the argument and the void result depend on this mapping only for the outgoing
        // component bean.
        PageComponentSoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray(new Object[0]));
    }

    @Override
    public boolean setPageDisplayOrder(String sessionId, String folderId, String[] pages)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(folderId));
        paramList.add(pages);
        Call call = getServiceCall("setPageDisplayOrder");
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        // The cast to Boolean is unboxed into the primitive return value, so a null result would
        // throw NullPointerException.
        return (Boolean)soapResult;
    }

    @Override
    public void movePage(String sessionId, String path, String targetPath) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(path));
        // Both the source and the target are sent as paths, not ids.
        paramList.add(soapParam(targetPath));
        Call call = getServiceCall("movePage");
        call.invoke(paramList.toArray(new Object[0]));
    }
    
    @Override
    public String addPageImage(String sessionId, String projId, String fileId, String location, 
            String mimeType) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projId));
        paramList.add(soapParam(fileId));
        paramList.add(soapParam(location));
        paramList.add(soapParam(mimeType));
        Call call = getServiceCall("addPageImage");
        // The String result is returned as the server sends it.
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        return (String)soapResult;
    }
    
    @Override
    public AttachmentSoapList listPageImages(String sessionId, String projId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projId));
        Call call = getServiceCall("listPageImages");
        // The attachment list type comes from the cemain package and needs its own mapping for the
        // result.
        AttachmentSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        return (AttachmentSoapList)soapResult;
    }
    
    @Override
    public String getPageImageUrl(String sessionId, String projId, String attachId) 
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projId));
        paramList.add(soapParam(attachId));
        Call call = getServiceCall("getPageImageUrl");
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        // The URL string is returned without any check.
        return (String)soapResult;
    }

    @Override
    public void deletePageImage(String sessionId, String projId, String attachId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projId));
        paramList.add(soapParam(attachId));
        Call call = getServiceCall("deletePageImage");
        // The call is void, so a failure shows up only as a RemoteException from invoke.
        call.invoke(paramList.toArray(new Object[0]));
    }
    
    @Override
	public PageComponent2SoapDO getPageComponent(String sessionId, String pageComponentId) throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(pageComponentId));
        Call call = getServiceCall("getPageComponent");
        // Unlike getPageComponents, this call returns the PageComponent2SoapDO form, so that
        // class's mapping is the one registered.
        PageComponent2SoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray(new Object[0]));
        return (PageComponent2SoapDO)soapResult;
	}    
}
