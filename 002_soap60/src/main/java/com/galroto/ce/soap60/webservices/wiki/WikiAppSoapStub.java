/*
 * Calls the remote wiki service through Apache Axis. Each method builds an ordered list of
 * arguments, wrapping plain string values with soapParam and passing data objects as they are. It
 * gets a Call for the operation name from the base class and registers type mappings for any
 * complex type sent or received. It then invokes the call with the list as an array. Methods that
 * return something cast the Axis result. Void methods ignore it.
 */
package com.galroto.ce.soap60.webservices.wiki;

import com.galroto.ce.soap60.webservices.ClientSoapStub;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

public class WikiAppSoapStub extends ClientSoapStub
        implements IWikiAppSoap {
    public WikiAppSoapStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    public WikiPageSoapDO createWikiPage(String sessionId, String projectId, String name, String wikiText, String versionComment)
            throws RemoteException {
        // The order in which arguments are added is the order in which the operation receives
        // them, so it must not be changed.
        List paramList = new ArrayList();
        // Plain string values pass through soapParam before they are sent.
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));
        paramList.add(soapParam(name));
        paramList.add(soapParam(wikiText));
        paramList.add(soapParam(versionComment));
        Call call = getServiceCall("createWikiPage");
        // Registers the mapping before invoke so that Axis can turn the returned page into a
        // WikiPageSoapDO.
        WikiPageSoapDO.registerTypeMappings(call);
        // Errors raised by Axis during invoke leave this method as RemoteException, which the
        // signature declares.
        Object soapResult = call.invoke(paramList.toArray());
        return (WikiPageSoapDO) soapResult;
    }

    public void deleteWikiPage(String sessionId, String wikiPageId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(wikiPageId));
        // Only strings are sent and nothing is returned, so this operation needs no extra type
        // mappings.
        Call call = getServiceCall("deleteWikiPage");
        // No type mappings to register
        call.invoke(paramList.toArray());
        // Void method: no results
    }

    public WikiPageSoapDO getWikiPageData(String sessionId, String wikiPageId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(wikiPageId));
        Call call = getServiceCall("getWikiPageData");
        WikiPageSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (WikiPageSoapDO) soapResult;
    }

    public String getFormattedWikiPageText(String sessionId, String wikiPageId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(wikiPageId));
        Call call = getServiceCall("getFormattedWikiPageText");
        // No type mappings to register
        Object soapResult = call.invoke(paramList.toArray());
        // The result is cast straight to String; the cast does not fail when Axis returns null.
        return (String) soapResult;
    }

    public WikiPageSoapDO getWikiPageDataByName(String sessionId, String projectId, String wikiPageName)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));
        paramList.add(soapParam(wikiPageName));
        Call call = getServiceCall("getWikiPageDataByName");
        WikiPageSoapDO.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (WikiPageSoapDO) soapResult;
    }

    public WikiPageSoapList getWikiPageList(String sessionId, String projectId)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(projectId));
        Call call = getServiceCall("getWikiPageList");
        // The list type needs its own mapping so that the response can be read back as a
        // WikiPageSoapList.
        WikiPageSoapList.registerTypeMappings(call);
        Object soapResult = call.invoke(paramList.toArray());
        return (WikiPageSoapList) soapResult;
    }

    public void setWikiPageData(String sessionId, WikiPageSoapDO wikiPageData)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        // The page object is added without soapParam, unlike the string session id before it.
        paramList.add(wikiPageData);
        Call call = getServiceCall("setWikiPageData");
        // Here the mapping is needed to send the page object rather than to read a response.
        WikiPageSoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray());
        // Void method: no results
    }

    public void addAttachment(String sessionId, String wikiPageId, String fileId, String filename, String mimetype)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(wikiPageId));
        paramList.add(soapParam(fileId));
        paramList.add(soapParam(filename));
        paramList.add(soapParam(mimetype));
        Call call = getServiceCall("addAttachment");
        // No type mappings to register
        call.invoke(paramList.toArray());
        // Void method: no results
    }

    public void addAttachments(String sessionId, String wikiPageId, AttachmentSoapDO[] attachments)
            throws RemoteException {
        List paramList = new ArrayList();
        paramList.add(soapParam(sessionId));
        paramList.add(soapParam(wikiPageId));
        // The whole attachment array goes in as a single argument.
        paramList.add(attachments);
        Call call = getServiceCall("addAttachments");
        // Registers the attachment type so that Axis can serialize each element of the outgoing
        // array.
        AttachmentSoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray());
        // Void method: no results
    }
}
