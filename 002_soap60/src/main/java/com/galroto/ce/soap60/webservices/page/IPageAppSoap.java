/*
 * Lists the remote operations on project pages, their components and page images. Every method
 * takes a session id string first, identifies objects by string ids and reports failures as
 * RemoteException.
 */
package com.galroto.ce.soap60.webservices.page;

import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapList;

import java.rmi.RemoteException;

/**
 * Remote contract of the page SOAP service, as served by PageAppSoap and called through PageAppSoapStub.
 */
public interface IPageAppSoap {
    public PageSoapDO getPageData(String sessionId, String pageId) throws RemoteException;

    public String getTextComponentContent(String sessionId, String pageCompId) throws RemoteException;

    public void setTextComponentContent(String sessionId, String pageCompId, String content) throws RemoteException;

    /**
     * Unlike setTextComponentContent, this method receives the whole component object rather than
     * its id.
     */
    public void setLifecycleMetricComponentContent(String sessionId, PageComponent2SoapDO pageComponent, String content) throws RemoteException;

    public PageSoapList getPageList(String sessionId, String projId) throws RemoteException;

    public PageSoapDO createPage(String sessionId, String projId, String parentId, String pageTitle, boolean visible, boolean isFreeForm) throws RemoteException;

    public void setPageData(String sessionId, PageSoapDO page) throws RemoteException;

    public PageComponentSoapDO[] getPageComponents(String sessionId, String pageId) throws RemoteException;

    public void deletePage(String sessionId, String pageId) throws RemoteException;

    public void deletePageComponent(String sessionId, String compId) throws RemoteException;

    /**
     * Takes a page id and an array of component id strings; setPageDisplayOrder is the page-level
     * counterpart and, unlike this one, returns a boolean.
     */
    public void setComponentDisplayOrder(String sessionId, String pageId, String[] components) throws RemoteException;

    /**
     * createComponent and createComponent2 take the same arguments and differ only in returning
     * PageComponentSoapDO or PageComponent2SoapDO; visibility is an int, and settings is a
     * SoapNamedValues.
     */
    public PageComponentSoapDO createComponent(String sessionId, String pageId, String compTitle, String compType, boolean topOfPage, int visibility, SoapNamedValues settings, String content) throws RemoteException;

    public PageComponent2SoapDO createComponent2(String sessionId, String pageId, String compTitle, String compType, boolean topOfPage, int visibility, SoapNamedValues settings, String content) throws RemoteException;

    public void setPageComponentData(String sessionId, PageComponentSoapDO component) throws RemoteException;

    public boolean setPageDisplayOrder(String sessionId, String folderId, String[] pages) throws RemoteException;

    /**
     * Pages are addressed here by path strings, not by ids as elsewhere in this interface.
     */
    public void movePage(String sessionId, String path, String targetPath) throws RemoteException;

    /**
     * Needs a project id and a file id plus location and mime type strings; listPageImages,
     * getPageImageUrl and deletePageImage then address images by project id and attachment id.
     */
    public String addPageImage(String sessionId, String projId, String fileId, String location, String mimeType) throws RemoteException;

    public AttachmentSoapList listPageImages(String sessionId, String projId) throws RemoteException;

    public String getPageImageUrl(String sessionId, String projId, String attachId) throws RemoteException;

    public void deletePageImage(String sessionId, String projId, String attachId) throws RemoteException;

    public PageComponent2SoapDO getPageComponent(String sessionId, String pageComponentId) throws RemoteException;
}
