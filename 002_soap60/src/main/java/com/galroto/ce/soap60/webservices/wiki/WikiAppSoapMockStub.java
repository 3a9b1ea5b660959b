/*
 * Provides an in-memory test double for the wiki SOAP client that returns results scripted in
 * advance instead of contacting a server. Each service method has one or more prepare methods. A
 * test first calls the prepare method with the expected arguments and an outcome, which is handed
 * to addSimulatedResult under the method name. It then calls the matching service method, which
 * builds the same argument array and asks simulateCall for the outcome. Both sides must put the
 * arguments in the same order, or the prepared entry and the lookup use different arrays.
 */
package com.galroto.ce.soap60.webservices.wiki;

import com.galroto.ce.soap60.webservices.ClientSoapMockStub;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;

/**
 * Implements IWikiAppSoap, so tests can substitute it wherever the real WikiAppSoapStub is used.
 */
public class WikiAppSoapMockStub extends ClientSoapMockStub
    implements IWikiAppSoap {

    /**
     * The server URL is only handed to the base class; this class never uses it to make a network
     * call.
     */
    public WikiAppSoapMockStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * The return value is typed Object, so nothing checks it here; a value that is not a
     * WikiPageSoapDO fails only later, at the cast in createWikiPage.
     */
    public void prepareCreateWikiPage(String sessionId, String projectId, String name, String wikiText, String versionComment, Object returnValue) {
        // Same five arguments in the same order as the array built in createWikiPage, for example
        // {"s1", "p1", "Home", "text", "first"}.
        Object[] params = new Object[]{sessionId, projectId, name, wikiText, versionComment};
        addSimulatedResult("createWikiPage", params, returnValue);
    }

    public WikiPageSoapDO createWikiPage(String sessionId, String projectId, String name, String wikiText, String versionComment)
        throws RemoteException {
        Object[] params = new Object[]{sessionId, projectId, name, wikiText, versionComment};
        Object result = simulateCall("createWikiPage", params);
        // A prepared value of the wrong type throws ClassCastException here rather than when it is
        // prepared.
        return (WikiPageSoapDO) result;
    }

    public void prepareDeleteWikiPage(String sessionId, String wikiPageId) {
        // Void operations have no value to return, so the string "void" is recorded as their
        // outcome and deleteWikiPage checks for it.
        String returnValue = "void";
        Object[] params = new Object[]{sessionId, wikiPageId};
        addSimulatedResult("deleteWikiPage", params, returnValue);
    }

    /**
     * Registers the given exception as the outcome of this call in place of the "void" marker.
     */
    public void prepareDeleteWikiPage(String sessionId, String wikiPageId, Exception exception) {
        Object[] params = new Object[]{sessionId, wikiPageId};
        addSimulatedResult("deleteWikiPage", params, exception);
    }

    public void deleteWikiPage(String sessionId, String wikiPageId)
        throws RemoteException {
        Object[] params = new Object[]{sessionId, wikiPageId};
        Object result = simulateCall("deleteWikiPage", params);
        // Any outcome other than the exact string "void", including null, is reported as
        // StubNotFoundException carrying the method name.
        if (!"void".equals(result))  {
            StubNotFoundException exception = new StubNotFoundException("deleteWikiPage");
            throw exception;
        }
    }

    public void prepareGetWikiPageData(String sessionId, String wikiPageId, Object returnValue) {
        Object[] params = new Object[]{sessionId, wikiPageId};
        addSimulatedResult("getWikiPageData", params, returnValue);
    }

    /**
     * After prepareGetWikiPageData("s1", "w1", page), calling this with "s1" and "w1" sends the
     * same two-element array to simulateCall.
     */
    public WikiPageSoapDO getWikiPageData(String sessionId, String wikiPageId)
        throws RemoteException {
        Object[] params = new Object[]{sessionId, wikiPageId};
        Object result = simulateCall("getWikiPageData", params);
        return (WikiPageSoapDO) result;
    }

    public void prepareGetFormattedWikiPageText(String sessionId, String wikiPageId, Object returnValue) {
        Object[] params = new Object[]{sessionId, wikiPageId};
        addSimulatedResult("getFormattedWikiPageText", params, returnValue);
    }

    public String getFormattedWikiPageText(String sessionId, String wikiPageId)
        throws RemoteException {
        Object[] params = new Object[]{sessionId, wikiPageId};
        Object result = simulateCall("getFormattedWikiPageText", params);
        return (String) result;
    }

    public void prepareGetWikiPageDataByName(String sessionId, String projectId, String wikiPageName, Object returnValue) {
        Object[] params = new Object[]{sessionId, projectId, wikiPageName};
        addSimulatedResult("getWikiPageDataByName", params, returnValue);
    }

    public WikiPageSoapDO getWikiPageDataByName(String sessionId, String projectId, String wikiPageName)
        throws RemoteException {
        Object[] params = new Object[]{sessionId, projectId, wikiPageName};
        Object result = simulateCall("getWikiPageDataByName", params);
        return (WikiPageSoapDO) result;
    }

    public void prepareGetWikiPageList(String sessionId, String projectId, Object returnValue) {
        Object[] params = new Object[]{sessionId, projectId};
        addSimulatedResult("getWikiPageList", params, returnValue);
    }

    public WikiPageSoapList getWikiPageList(String sessionId, String projectId)
        throws RemoteException {
        Object[] params = new Object[]{sessionId, projectId};
        Object result = simulateCall("getWikiPageList", params);
        return (WikiPageSoapList) result;
    }

    /**
     * The page object itself goes into the argument array, so the call must later pass a matching
     * page object as well as the same session id.
     */
    public void prepareSetWikiPageData(String sessionId, WikiPageSoapDO wikiPageData) {
        String returnValue = "void";
        Object[] params = new Object[]{sessionId, wikiPageData};
        addSimulatedResult("setWikiPageData", params, returnValue);
    }

    public void prepareSetWikiPageData(String sessionId, WikiPageSoapDO wikiPageData, Exception exception) {
        Object[] params = new Object[]{sessionId, wikiPageData};
        addSimulatedResult("setWikiPageData", params, exception);
    }

    public void setWikiPageData(String sessionId, WikiPageSoapDO wikiPageData)
        throws RemoteException {
        Object[] params = new Object[]{sessionId, wikiPageData};
        Object result = simulateCall("setWikiPageData", params);
        // The same "void" check as in deleteWikiPage: any other outcome throws
        // StubNotFoundException("setWikiPageData").
        if (!"void".equals(result))  {
            StubNotFoundException exception = new StubNotFoundException("setWikiPageData");
            throw exception;
        }
    }

    public void prepareAddAttachment(String sessionId, String wikiPageId, String fileId, String filename, String mimetype) {
        String returnValue = "void";
        Object[] params = new Object[]{sessionId, wikiPageId, fileId, filename, mimetype};
        addSimulatedResult("addAttachment", params, returnValue);
    }

    public void prepareAddAttachment(String sessionId, String wikiPageId, String fileId, String filename, String mimetype, Exception exception) {
        Object[] params = new Object[]{sessionId, wikiPageId, fileId, filename, mimetype};
        addSimulatedResult("addAttachment", params, exception);
    }

    public void addAttachment(String sessionId, String wikiPageId, String fileId, String filename, String mimetype)
        throws RemoteException {
        Object[] params = new Object[]{sessionId, wikiPageId, fileId, filename, mimetype};
        Object result = simulateCall("addAttachment", params);
        if (!"void".equals(result))  {
            StubNotFoundException exception = new StubNotFoundException("addAttachment");
            throw exception;
        }
    }

    /**
     * The attachment array is stored as one element of the argument array, not spread into
     * separate arguments.
     */
    public void prepareAddAttachments(String sessionId, String wikiPageId, AttachmentSoapDO[] attachments) {
        String returnValue = "void";
        Object[] params = new Object[]{sessionId, wikiPageId, attachments};
        addSimulatedResult("addAttachments", params, returnValue);
    }

    public void prepareAddAttachments(String sessionId, String wikiPageId, AttachmentSoapDO[] attachments, Exception exception) {
        Object[] params = new Object[]{sessionId, wikiPageId, attachments};
        addSimulatedResult("addAttachments", params, exception);
    }

    public void addAttachments(String sessionId, String wikiPageId, AttachmentSoapDO[] attachments)
        throws RemoteException {
        Object[] params = new Object[]{sessionId, wikiPageId, attachments};
        Object result = simulateCall("addAttachments", params);
        // Without a prepared "void" outcome for these arguments, the call ends in
        // StubNotFoundException("addAttachments").
        if (!"void".equals(result))  {
            StubNotFoundException exception = new StubNotFoundException("addAttachments");
            throw exception;
        }
    }
}
