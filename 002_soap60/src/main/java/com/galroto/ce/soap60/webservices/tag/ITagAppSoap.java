/*
 * Declares the remote operations of the tag service: listing, reading, creating, updating and
 * deleting tags of a project, and reading or replacing the tags attached to an object. Every
 * operation takes the session id first and reports failures as RemoteException. Single tags travel
 * as TagSoapDO and collections as TagSoapList.
 */
package com.galroto.ce.soap60.webservices.tag;

import java.rmi.RemoteException;

/**
 * Remote contract of the tag SOAP service, as served by TagAppSoap and called through TagAppSoapStub.
 */
public interface ITagAppSoap {
    public TagSoapList listTags(String sessionId, String projectId) throws RemoteException;

    public TagSoapDO getTag(String sessionId, String tagId) throws RemoteException;

    public TagSoapDO getTagByName(String sessionId, String projectId, String tagName) throws RemoteException;

    public TagSoapDO createTag(String sessionId, String projectId, String name, String description) throws RemoteException;

    public TagSoapDO updateTag(String sessionId, String id, String name, String description) throws RemoteException;

    public void deleteTag(String sessionId, String id) throws RemoteException;

    public TagSoapList getObjectTags(String sessionId, String id) throws RemoteException;

    public TagSoapList setObjectTags(String sessionId, String id, String[] tagIds) throws RemoteException;
}
