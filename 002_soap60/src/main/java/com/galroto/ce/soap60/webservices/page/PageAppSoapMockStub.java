/*
 * Stands in for the page SOAP service client in tests. Each operation is paired with a prepare
 * method that passes the operation name, an argument array and a canned outcome to the inherited
 * addSimulatedResult. The operation method then hands the same name and an array built in the same
 * order to the inherited simulateCall. Operations that return a value cast whatever comes back to
 * their declared type, and their prepare method takes that value as a plain Object. Operations
 * without a result have two prepare overloads, one recording the string marker "void" and one
 * recording an exception, and they accept only that marker as success.
 */
package com.galroto.ce.soap60.webservices.page;

import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.ClientSoapMockStub;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapList;
import com.jalvinex.sf.server.services.page.PageComponentDO;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.PageKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;

/**
 * The operation names are string literals repeated in each prepare/operation pair, so renaming the
 * literal on only one side splits the pair. The class declares no fields, so every prepared result
 * lives in the inherited stub state and is shared by all methods here.
 */
public class PageAppSoapMockStub extends ClientSoapMockStub implements IPageAppSoap {
    /**
     * Keeps no state of its own and only forwards the server URL to the base stub.
     */
    public PageAppSoapMockStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * Nothing checks the returnValue type here. A value that is not a PageSoapDO fails only later,
     * when getPageData casts it.
     */
    public void prepareGetPageData(String sessionId, String pageId, Object returnValue) {
        addSimulatedResult("getPageData", new Object[] {sessionId, pageId}, returnValue);
    }
    
    public com.galroto.ce.soap60.webservices.page.PageSoapDO getPageData(String sessionId, String pageId) throws RemoteException {
        Object result = simulateCall("getPageData", new Object[] {sessionId, pageId});
        // A null simulated result passes through the cast and comes back as null, while any other
        // type raises ClassCastException.
        return (PageSoapDO)result;
    }
    
    public void prepareGetTextComponentContent(String sessionId, String pageCompId, Object returnValue) {
        addSimulatedResult("getTextComponentContent", new Object[] {sessionId, pageCompId}, returnValue);
    }
    
    public String getTextComponentContent(String sessionId, String pageCompId) throws RemoteException {
        Object result = simulateCall("getTextComponentContent", new Object[] {sessionId, pageCompId});
        return (String)result;
    }
    
    /**
     * Records the "void" marker, which is the only result setTextComponentContent treats as
     * success.
     */
    public void prepareSetTextComponentContent(String sessionId, String pageCompId, String content) {
        Object returnValue = "void";
        addSimulatedResult("setTextComponentContent", new Object[] { sessionId, pageCompId, content }, returnValue);
    }
    
    /**
     * Stores the exception under the same name and arguments in place of the marker. Unless
     * simulateCall throws it itself, the exception it returns is not equal to "void", so the
     * operation still ends in StubNotFoundException.
     */
    public void prepareSetTextComponentContent(String sessionId, String pageCompId, String content, Exception exception) {
        addSimulatedResult("setTextComponentContent", new Object[] { sessionId, pageCompId, content }, exception);
    }
    
    public void setTextComponentContent(String sessionId, String pageCompId, String content) throws RemoteException {
        Object result = simulateCall("setTextComponentContent", new Object[] { sessionId, pageCompId, content });
        // The literal comes first so a null result is compared without a NullPointerException.
        // Null, an exception or any other value is reported as StubNotFoundException, which is a
        // RemoteException and so fits the throws clause.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setTextComponentContent");
        }
    }
    
    /**
     * Mirrors the text variant, but the argument array holds the PageComponent2SoapDO object where
     * the text variant holds a component id string.
     */
    public void prepareSetLifecycleMetricComponentContent(String sessionId, PageComponent2SoapDO pageComponent, String content) {
        Object returnValue = "void";
        addSimulatedResult("setLifecycleMetricComponentContent", new Object[] { sessionId, pageComponent, content }, returnValue);
    }
    
    public void prepareSetLifecycleMetricComponentContent(String sessionId, PageComponent2SoapDO pageComponent, String content, Exception exception) {
        addSimulatedResult("setLifecycleMetricComponentContent", new Object[] { sessionId, pageComponent, content }, exception);
    }
    
    public void setLifecycleMetricComponentContent(String sessionId, PageComponent2SoapDO pageComponent, String content) throws RemoteException {
        Object result = simulateCall("setLifecycleMetricComponentContent", new Object[] { sessionId, pageComponent, content });
        // Same success rule as the other void operations: anything but the "void" marker ends in
        // StubNotFoundException.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setLifecycleMetricComponentContent");
        }
    }
    
    public void prepareGetPageList(String sessionId, String projectId, Object returnValue) {
        addSimulatedResult("getPageList", new Object[] {sessionId, projectId}, returnValue);
    }
    
    public com.galroto.ce.soap60.webservices.page.PageSoapList getPageList(String sessionId, String projectId) throws RemoteException {
        Object result = simulateCall("getPageList", new Object[] {sessionId, projectId});
        // The prepared value must be a PageSoapList or null, otherwise the cast raises
        // ClassCastException.
        return (PageSoapList)result;
    }
    
    /**
     * The two boolean parameters are autoboxed to Boolean when placed in the Object array.
     * createPage builds its six-value array in the same order.
     */
    public void prepareCreatePage(String sessionId, String projectId, String parentId, String title, boolean visible, boolean freeform, Object returnValue) {
        addSimulatedResult("createPage", new Object[] {sessionId, projectId, parentId, title, visible, freeform}, returnValue);
    }
    
    public com.galroto.ce.soap60.webservices.page.PageSoapDO createPage(String sessionId, String projectId, String parentId, String title, boolean visible, boolean freeform) throws RemoteException {
        Object result = simulateCall("createPage", new Object[] {sessionId, projectId, parentId, title, visible, freeform});
        return (PageSoapDO)result;
    }
    
    /**
     * Records the marker together with the PageSoapDO instance given here, rather than an id.
     */
    public void prepareSetPageData(String sessionId, PageSoapDO pageData) {
        Object returnValue = "void";
        addSimulatedResult("setPageData", new Object[] { sessionId, pageData }, returnValue);
    }
    
    public void prepareSetPageData(String sessionId, PageSoapDO pageData, Exception exception) {
        addSimulatedResult("setPageData", new Object[] { sessionId, pageData }, exception);
    }
    
    public void setPageData(String sessionId, PageSoapDO pageData) throws RemoteException {
        Object result = simulateCall("setPageData", new Object[] { sessionId, pageData });
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setPageData");
        }
    }
    
    public void prepareGetPageComponents(String sessionId, String pageId, Object returnValue) {
        addSimulatedResult("getPageComponents", new Object[] {sessionId, pageId}, returnValue);
    }
    
    public com.galroto.ce.soap60.webservices.page.PageComponentSoapDO[] getPageComponents(String sessionId, String pageId) throws RemoteException {
        Object result = simulateCall("getPageComponents", new Object[] {sessionId, pageId});
        // The cast needs an array whose runtime type is PageComponentSoapDO[] or a subtype array,
        // so a List or an Object[] prepared here raises ClassCastException.
        return (PageComponentSoapDO[])result;
    }
    
    /**
     * The argument array holds only the session id and page id, the same two values deletePage
     * passes.
     */
    public void prepareDeletePage(String sessionId, String pageId) {
        Object returnValue = "void";
        addSimulatedResult("deletePage", new Object[] { sessionId, pageId }, returnValue);
    }
    
    public void prepareDeletePage(String sessionId, String pageId, Exception exception) {
        addSimulatedResult("deletePage", new Object[] { sessionId, pageId }, exception);
    }
    
    public void deletePage(String sessionId, String pageId) throws RemoteException {
        Object result = simulateCall("deletePage", new Object[] { sessionId, pageId });
        if (!"void".equals(result)) {
            throw new StubNotFoundException("deletePage");
        }
    }
    
    /**
     * Works like prepareDeletePage, but under the name deletePageComponent with a component id.
     */
    public void prepareDeletePageComponent(String sessionId, String pageComponentId) {
        Object returnValue = "void";
        addSimulatedResult("deletePageComponent", new Object[] { sessionId, pageComponentId }, returnValue);
    }
    
    public void prepareDeletePageComponent(String sessionId, String pageComponentId, Exception exception) {
        addSimulatedResult("deletePageComponent", new Object[] { sessionId, pageComponentId }, exception);
    }
    
    public void deletePageComponent(String sessionId, String pageComponentId) throws RemoteException {
        Object result = simulateCall("deletePageComponent", new Object[] { sessionId, pageComponentId });
        if (!"void".equals(result)) {
            throw new StubNotFoundException("deletePageComponent");
        }
    }
    
    /**
     * The componentIds array is stored as one element of the argument array rather than being
     * spread into it, so the record has three entries whatever the number of ids.
     */
    public void prepareSetComponentDisplayOrder(String sessionId, String pageId, String[] componentIds) {
        Object returnValue = "void";
        addSimulatedResult("setComponentDisplayOrder", new Object[] { sessionId, pageId, componentIds }, returnValue);
    }
    
    public void prepareSetComponentDisplayOrder(String sessionId, String pageId, String[] componentIds, Exception exception) {
        addSimulatedResult("setComponentDisplayOrder", new Object[] { sessionId, pageId, componentIds }, exception);
    }
    
    public void setComponentDisplayOrder(String sessionId, String pageId, String[] componentIds) throws RemoteException {
        Object result = simulateCall("setComponentDisplayOrder", new Object[] { sessionId, pageId, componentIds });
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setComponentDisplayOrder");
        }
    }
    
    /**
     * Records eight values, with topOfPage boxed to Boolean and visibility boxed to Integer.
     */
    public void prepareCreateComponent(String sessionId, String pageId, String compName, String componentType, boolean topOfPage, int visibility, SoapNamedValues attributes, String content, Object returnValue) {
        addSimulatedResult("createComponent", new Object[] {sessionId, pageId, compName, componentType, topOfPage, visibility, attributes, content}, returnValue);
    }
    
    public com.galroto.ce.soap60.webservices.page.PageComponentSoapDO createComponent(String sessionId, String pageId, String compName, String componentType, boolean topOfPage, int visibility, SoapNamedValues attributes, String content) throws RemoteException {
        Object result = simulateCall("createComponent", new Object[] {sessionId, pageId, compName, componentType, topOfPage, visibility, attributes, content});
        return (PageComponentSoapDO)result;
    }
    
    /**
     * Same argument layout as prepareCreateComponent but stored under the name createComponent2,
     * and its result is meant to be a PageComponent2SoapDO.
     */
    public void prepareCreateComponent2(String sessionId, String pageId, String compName, String componentType, boolean topOfPage, int visibility, SoapNamedValues attributes, String content, Object returnValue) {
        addSimulatedResult("createComponent2", new Object[] {sessionId, pageId, compName, componentType, topOfPage, visibility, attributes, content}, returnValue);
    }
    
    public com.galroto.ce.soap60.webservices.page.PageComponent2SoapDO createComponent2(String sessionId, String pageId, String compName, String componentType, boolean topOfPage, int visibility, SoapNamedValues attributes, String content) throws RemoteException {
        Object result = simulateCall("createComponent2", new Object[] {sessionId, pageId, compName, componentType, topOfPage, visibility, attributes, content});
        // A PageComponentSoapDO prepared here instead would raise ClassCastException unless it is
        // also a PageComponent2SoapDO.
        return (PageComponent2SoapDO)result;
    }
    
    /**
     * Records the marker for the given PageComponentSoapDO, following the same pattern as
     * prepareSetPageData.
     */
    public void prepareSetPageComponentData(String sessionId, PageComponentSoapDO pageComponent) {
        Object returnValue = "void";
        addSimulatedResult("setPageComponentData", new Object[] { sessionId, pageComponent }, returnValue);
    }
    
    public void prepareSetPageComponentData(String sessionId, PageComponentSoapDO pageComponent, Exception exception) {
        addSimulatedResult("setPageComponentData", new Object[] { sessionId, pageComponent }, exception);
    }
    
    public void setPageComponentData(String sessionId, PageComponentSoapDO pageComponent) throws RemoteException {
        Object result = simulateCall("setPageComponentData", new Object[] { sessionId, pageComponent });
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setPageComponentData");
        }
    }
    
    /**
     * No attribute check happens in this class. Whether assertAttributesNotEmpty succeeds depends
     * only on what was prepared for these attributes.
     */
    public void prepareAssertAttributesNotEmpty(SoapNamedValues attributes) {
        Object returnValue = "void";
        addSimulatedResult("assertAttributesNotEmpty", new Object[] { attributes }, returnValue);
    }
    
    public void prepareAssertAttributesNotEmpty(SoapNamedValues attributes, Exception exception) {
        addSimulatedResult("assertAttributesNotEmpty", new Object[] { attributes }, exception);
    }
    
    public void assertAttributesNotEmpty(SoapNamedValues attributes) throws RemoteException {
        Object result = simulateCall("assertAttributesNotEmpty", new Object[] { attributes });
        if (!"void".equals(result)) {
            throw new StubNotFoundException("assertAttributesNotEmpty");
        }
    }
    
    /**
     * Unlike most operations here, this one takes a UserSessionKey and NamedValues from the server
     * types package rather than a session id string.
     */
    public void prepareValidateMetricProperties(UserSessionKey sessionKey, NamedValues metricProperties, String loggedInUser) {
        Object returnValue = "void";
        addSimulatedResult("validateMetricProperties", new Object[] { sessionKey, metricProperties, loggedInUser }, returnValue);
    }
    
    public void prepareValidateMetricProperties(UserSessionKey sessionKey, NamedValues metricProperties, String loggedInUser, Exception exception) {
        addSimulatedResult("validateMetricProperties", new Object[] { sessionKey, metricProperties, loggedInUser }, exception);
    }
    
    public void validateMetricProperties(UserSessionKey sessionKey, NamedValues metricProperties, String loggedInUser) throws RemoteException {
        Object result = simulateCall("validateMetricProperties", new Object[] { sessionKey, metricProperties, loggedInUser });
        if (!"void".equals(result)) {
            throw new StubNotFoundException("validateMetricProperties");
        }
    }
    
    /**
     * Takes a server-side PageComponentDO rather than a SOAP data object, along with the user
     * name.
     */
    public void prepareGetHTMLSource(PageComponentDO htmlPageCompDO, String loggedInUser, Object returnValue) {
        addSimulatedResult("getHTMLSource", new Object[] {htmlPageCompDO, loggedInUser}, returnValue);
    }
    
    public String getHTMLSource(PageComponentDO htmlPageCompDO, String loggedInUser) throws RemoteException {
        Object result = simulateCall("getHTMLSource", new Object[] {htmlPageCompDO, loggedInUser});
        return (String)result;
    }
    
    public void prepareHasViewPermission(UserSessionKey sessionKey, FolderPath folderPath, PageKey pageKey, String loggedInUser, Object returnValue) {
        addSimulatedResult("hasViewPermission", new Object[] {sessionKey, folderPath, pageKey, loggedInUser}, returnValue);
    }
    
    public boolean hasViewPermission(UserSessionKey sessionKey, FolderPath folderPath, PageKey pageKey, String loggedInUser) throws RemoteException {
        Object result = simulateCall("hasViewPermission", new Object[] {sessionKey, folderPath, pageKey, loggedInUser});
        // The Boolean cast is unboxed to boolean, so a null result throws NullPointerException and
        // a non-Boolean throws ClassCastException. The prepared returnValue must therefore be a
        // Boolean.
        return (Boolean)result;
    }
    
    /**
     * Although the name reads like a setter, setPageDisplayOrder returns a boolean, so this
     * prepare takes a returnValue instead of using the "void" marker.
     */
    public void prepareSetPageDisplayOrder(String sessionId, String folderId, String[] childrenPageIds, Object returnValue) {
        addSimulatedResult("setPageDisplayOrder", new Object[] {sessionId, folderId, childrenPageIds}, returnValue);
    }
    
    public boolean setPageDisplayOrder(String sessionId, String folderId, String[] childrenPageIds) throws RemoteException {
        Object result = simulateCall("setPageDisplayOrder", new Object[] {sessionId, folderId, childrenPageIds});
        // Unboxed like hasViewPermission: for example, a prepared Boolean.TRUE yields true, while
        // a prepared null throws NullPointerException.
        return (Boolean)result;
    }
    
    /**
     * Both paths are passed as plain strings, in the order session, source, destination.
     */
    public void prepareMovePage(String sessionId, String pageFolderPath, String destPath) {
        Object returnValue = "void";
        addSimulatedResult("movePage", new Object[] { sessionId, pageFolderPath, destPath }, returnValue);
    }
    
    public void prepareMovePage(String sessionId, String pageFolderPath, String destPath, Exception exception) {
        addSimulatedResult("movePage", new Object[] { sessionId, pageFolderPath, destPath }, exception);
    }
    
    /**
     * Follows the same marker rule, so an unprepared or mismatched call is reported as
     * StubNotFoundException.
     */
    public void movePage(String sessionId, String pageFolderPath, String destPath) throws RemoteException {
        Object result = simulateCall("movePage", new Object[] { sessionId, pageFolderPath, destPath });
        if (!"void".equals(result)) {
            throw new StubNotFoundException("movePage");
        }
    }
    
    /**
     * Records five string arguments, and addPageImage must build its array in the same order.
     */
    public void prepareAddPageImage(String sessionId, String projectId, String fileId, String filename, String mimetype, Object returnValue) {
        addSimulatedResult("addPageImage", new Object[] {sessionId, projectId, fileId, filename, mimetype}, returnValue);
    }
    
    public String addPageImage(String sessionId, String projectId, String fileId, String filename, String mimetype) throws RemoteException {
        Object result = simulateCall("addPageImage", new Object[] {sessionId, projectId, fileId, filename, mimetype});
        return (String)result;
    }
    
    public void prepareListPageImages(String sessionId, String projectId, Object returnValue) {
        addSimulatedResult("listPageImages", new Object[] {sessionId, projectId}, returnValue);
    }
    
    public com.galroto.ce.soap60.webservices.cemain.AttachmentSoapList listPageImages(String sessionId, String projectId) throws RemoteException {
        Object result = simulateCall("listPageImages", new Object[] {sessionId, projectId});
        // AttachmentSoapList comes from the cemain package, so a value prepared with a similarly
        // named page-package type would fail this cast.
        return (AttachmentSoapList)result;
    }
    
    /**
     * Keyed by the session, project and attachment id, and the prepared URL string is returned
     * unchanged.
     */
    public void prepareGetPageImageUrl(String sessionId, String projectId, String attachmentId, Object returnValue) {
        addSimulatedResult("getPageImageUrl", new Object[] {sessionId, projectId, attachmentId}, returnValue);
    }
    
    public String getPageImageUrl(String sessionId, String projectId, String attachmentId) throws RemoteException {
        Object result = simulateCall("getPageImageUrl", new Object[] {sessionId, projectId, attachmentId});
        return (String)result;
    }
    
    /**
     * Uses the same three arguments as getPageImageUrl but stores them under the name
     * deletePageImage.
     */
    public void prepareDeletePageImage(String sessionId, String projectId, String attachmentId) {
        Object returnValue = "void";
        addSimulatedResult("deletePageImage", new Object[] { sessionId, projectId, attachmentId }, returnValue);
    }
    
    public void prepareDeletePageImage(String sessionId, String projectId, String attachmentId, Exception exception) {
        addSimulatedResult("deletePageImage", new Object[] { sessionId, projectId, attachmentId }, exception);
    }
    
    public void deletePageImage(String sessionId, String projectId, String attachmentId) throws RemoteException {
        Object result = simulateCall("deletePageImage", new Object[] { sessionId, projectId, attachmentId });
        // Any value other than the marker ends in StubNotFoundException, including a String
        // prepared for an unrelated operation.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("deletePageImage");
        }
    }
    
    public void prepareGetPageComponent(String sessionId, String pageComponentId, Object returnValue) {
        addSimulatedResult("getPageComponent", new Object[] {sessionId, pageComponentId}, returnValue);
    }
    
    /**
     * Returns a single PageComponent2SoapDO, unlike getPageComponents, which returns an array of
     * PageComponentSoapDO.
     */
    public com.galroto.ce.soap60.webservices.page.PageComponent2SoapDO getPageComponent(String sessionId, String pageComponentId) throws RemoteException {
        Object result = simulateCall("getPageComponent", new Object[] {sessionId, pageComponentId});
        return (PageComponent2SoapDO)result;
    }
    
}
