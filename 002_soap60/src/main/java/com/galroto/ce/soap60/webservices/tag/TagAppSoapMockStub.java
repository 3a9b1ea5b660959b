/*
 * Test double for the tag SOAP interface: instead of contacting a server, each interface method
 * looks up a result that a test registered beforehand. Operations come in pairs, a prepare method
 * that gives addSimulatedResult the operation name, an argument array and the value to hand back,
 * and the interface method that gives simulateCall the same name with an argument array built in
 * the same order, then casts the result to its return type. A test therefore calls the prepare
 * method with the same arguments before the operation itself. Operations returning void register
 * the string "void" as their result, and the void methods return normally only when they get that
 * string back.
 */
package com.galroto.ce.soap60.webservices.tag;

import com.galroto.ce.soap60.webservices.ClientSoapMockStub;
import com.galroto.ctf.tag.service.TagService;
import com.jalvinex.sf.server.types.Path;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;
import java.util.Set;

public class TagAppSoapMockStub extends ClientSoapMockStub implements ITagAppSoap {

    public TagAppSoapMockStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * returnValue must be a TagSoapList or null, since listTags casts it; any other type fails
     * with ClassCastException when listTags runs.
     */
    public void prepareListTags(String sessionId, String projectId, Object returnValue) {
        addSimulatedResult(
                "listTags",
                new Object[] { sessionId, projectId },
                returnValue);
    }

    public TagSoapList listTags(String sessionId, String projectId)
            throws RemoteException {
        // The argument order here mirrors prepareListTags; keep the two in step when changing
        // either, as every pair in this class does.
        Object result = simulateCall("listTags",
                new Object[] { sessionId, projectId });
        return (TagSoapList) result;
    }

    public void prepareGetTag(String sessionId, String tagId, Object returnValue) {
        addSimulatedResult(
                "getTag",
                new Object[] { sessionId, tagId },
                returnValue);
    }

    public TagSoapDO getTag(String sessionId, String tagId)
            throws RemoteException {
        Object result = simulateCall("getTag",
                new Object[] { sessionId, tagId });
        return (TagSoapDO) result;
    }

    public void prepareGetTagByName(String sessionId, String projectId, String tagName,
            Object returnValue) {
        addSimulatedResult(
                "getTagByName",
                new Object[] { sessionId, projectId, tagName },
                returnValue);
    }

    public TagSoapDO getTagByName(String sessionId, String projectId, String tagName)
            throws RemoteException {
        Object result = simulateCall("getTagByName",
                new Object[] { sessionId, projectId, tagName });
        return (TagSoapDO) result;
    }

    public void prepareCreateTag(String sessionId, String projectId, String name, String description,
            Object returnValue) {
        addSimulatedResult(
                "createTag",
                new Object[] { sessionId, projectId, name, description },
                returnValue);
    }

    public TagSoapDO createTag(String sessionId, String projectId, String name, String description)
            throws RemoteException {
        Object result = simulateCall("createTag",
                new Object[] { sessionId, projectId, name, description });
        return (TagSoapDO) result;
    }

    public void prepareUpdateTag(String sessionId, String tagId, String name, String description,
            Object returnValue) {
        addSimulatedResult(
                "updateTag",
                new Object[] { sessionId, tagId, name, description },
                returnValue);
    }

    /**
     * The argument array holds id in the second slot, the same slot prepareUpdateTag fills with
     * tagId.
     */
    public TagSoapDO updateTag(String sessionId, String id, String name, String description)
            throws RemoteException {
        Object result = simulateCall("updateTag",
                new Object[] { sessionId, id, name, description });
        return (TagSoapDO) result;
    }

    public void prepareDeleteTag(String sessionId, String tagId) {
        // deleteTag returns normally only when simulateCall yields exactly this string, so
        // registering it makes the prepared delete succeed.
        String returnValue = "void";
        addSimulatedResult(
                "deleteTag",
                new Object[] { sessionId, tagId },
                returnValue);
    }

    /**
     * Registers an exception in place of the "void" string; since deleteTag completes normally
     * only on that string, the prepared delete ends in an exception.
     */
    public void prepareDeleteTag(String sessionId, String tagId, Exception exception) {
        addSimulatedResult(
                "deleteTag",
                new Object[] { sessionId, tagId },
                exception);
    }

    public void deleteTag(String sessionId, String id)
            throws RemoteException {
        Object result = simulateCall("deleteTag",
                new Object[] { sessionId, id });
        // Any result other than the string "void", null included, becomes a StubNotFoundException
        // naming the operation.
        if ("void".equals(result)) {
            return;
        } else {
            throw new  StubNotFoundException("deleteTag");
        }
    }

    public void prepareGetObjectTags(String sessionId, String objectId, Object returnValue) {
        addSimulatedResult(
                "getObjectTags",
                new Object[] { sessionId, objectId },
                returnValue);
    }

    public TagSoapList getObjectTags(String sessionId, String objectId)
            throws RemoteException {
        Object result = simulateCall("getObjectTags",
                new Object[] { sessionId, objectId });
        return (TagSoapList) result;
    }

    public void prepareSetObjectTags(String sessionId, String objectId, String[] tagNames,
            Object returnValue) {
        addSimulatedResult(
                "setObjectTags",
                new Object[] { sessionId, objectId, tagNames },
                returnValue);
    }

    public TagSoapList setObjectTags(String sessionId, String objectId, String[] tagNames)
            throws RemoteException {
        Object result = simulateCall("setObjectTags",
                new Object[] { sessionId, objectId, tagNames });
        return (TagSoapList) result;
    }

    public void prepareHasSameElements(Set s1, Set s2, Object returnValue) {
        addSimulatedResult(
                "hasSameElements",
                new Object[] { s1, s2 },
                returnValue);
    }

    /**
     * The result is cast to Boolean and then unboxed, so a null prepared value fails with
     * NullPointerException and a non-Boolean one with ClassCastException.
     */
    public boolean hasSameElements(Set s1, Set s2)
            throws RemoteException {
        Object result = simulateCall("hasSameElements",
                new Object[] { s1, s2 });
        return (Boolean) result;
    }

    public void prepareToTagIterable(TagService tagSvc, Set tagIds, Path objPath, UserSessionKey sessionKey, Object returnValue) {
        addSimulatedResult(
                "toTagIterable",
                new Object[] { tagSvc, tagIds, objPath, sessionKey },
                returnValue);
    }

    public Iterable toTagIterable(TagService tagSvc, Set tagIds, Path objPath, UserSessionKey sessionKey)
            throws RemoteException {
        Object result = simulateCall("toTagIterable",
                new Object[] { tagSvc, tagIds, objPath, sessionKey });
        return (Iterable) result;
    }

    /**
     * permission is autoboxed to Integer inside the argument array, exactly as checkTagsPermission
     * does, so the two arrays hold the same element types.
     */
    public void prepareCheckTagsPermission(String projectId, String name, int permission, UserSessionKey sessionKey) {
        String returnValue = "void";
        addSimulatedResult(
                "checkTagsPermission",
                new Object[] { projectId, name, permission, sessionKey },
                returnValue);
    }

    /**
     * Same arguments as the success variant, but the exception is registered instead of "void", so
     * checkTagsPermission does not return normally.
     */
    public void prepareCheckTagsPermission(String projectId, String name, int permission, UserSessionKey sessionKey, Exception ex) {
        addSimulatedResult(
                "checkTagsPermission",
                new Object[] { projectId, name, permission, sessionKey },
                ex);
    }

    public void checkTagsPermission(String projectId, String name, int permission, UserSessionKey sessionKey)
            throws RemoteException {
        Object result = simulateCall("checkTagsPermission",
                new Object[] { projectId, name, permission, sessionKey });
        // Only the exact string "void" counts as success; anything else is reported as
        // StubNotFoundException.
        if ("void".equals(result)) {
            return;
        } else {
            throw new  StubNotFoundException("checkTagsPermission");
        }
    }
}
