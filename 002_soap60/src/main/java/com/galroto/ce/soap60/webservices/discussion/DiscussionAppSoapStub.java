/*
 * Client-side proxy for the discussion web service, in which every public method follows the same
 * steps. It packs its arguments into an ordered list, gets an Axis Call for the operation of the
 * same name from the ClientSoapStub base, registers the bean mappings for the types that cross the
 * wire, invokes the call and casts the reply. The stub holds no fields of its own, since the
 * server URL is handed to the base class. String arguments go through soapParam, booleans and ints
 * are boxed, and arrays are added as they are.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.webservices.ClientSoapStub;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Call;

public class DiscussionAppSoapStub extends ClientSoapStub implements IDiscussionAppSoap {

    /**
     * The URL goes straight to ClientSoapStub, and nothing else is stored here.
     */
    public DiscussionAppSoapStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * Arguments are positional, so sessionId then projectId must match the server operation's
     * order. The reply is cast to ForumSoapList, which throws ClassCastException if the server
     * answers with another type.
     */
    public ForumSoapList getForumList(String sessionId, String projectId) throws RemoteException {
        List args = new ArrayList();
        args.add(soapParam(sessionId));
        args.add(soapParam(projectId));

        Call call = getServiceCall("getForumList");
        // Registering before invoke gives Axis a deserializer for the ForumSoapList reply; without
        // it the reply bean could not be rebuilt.
        ForumSoapList.registerTypeMappings(call);
        Object retObj = call.invoke(args.toArray());
        return (ForumSoapList) retObj;
    }

    /**
     * Same steps as getForumList, but it calls the getForumList2 operation and registers and
     * returns Forum2SoapList.
     */
    public Forum2SoapList getForumList2(String sessionId, String projectId) throws RemoteException {
        List args = new ArrayList();
        args.add(soapParam(sessionId));
        args.add(soapParam(projectId));

        Call call = getServiceCall("getForumList2");
        Forum2SoapList.registerTypeMappings(call);
        Object retObj = call.invoke(args.toArray());
        return (Forum2SoapList) retObj;
    }

    /**
     * Creates a topic with at most one attachment, described by three separate strings. All eight
     * values are sent in the declared order, so reordering the add calls would shift fields on the
     * server side.
     */
    public TopicSoapDO createTopic(String sessionId, String forumId, String title, String message,
                                   String attachmentFileName, String attachmentMimeType,
                                   String attachmentFileId, String ccRecipients)
            throws RemoteException {
        List args = new ArrayList();
        args.add(soapParam(sessionId));
        args.add(soapParam(forumId));
        args.add(soapParam(title));
        args.add(soapParam(message));
        args.add(soapParam(attachmentFileName));
        args.add(soapParam(attachmentMimeType));
        args.add(soapParam(attachmentFileId));
        args.add(soapParam(ccRecipients));

        Call call = getServiceCall("createTopic");
        TopicSoapDO.registerTypeMappings(call);
        Object retObj = call.invoke(args.toArray());
        return (TopicSoapDO) retObj;
    }

    /**
     * Variant of createTopic that sends any number of attachments as an AttachmentSoapDO array
     * instead of the three single-attachment strings.
     */
    public TopicSoapDO createTopic2(String sessionId, 
				       String forumId, 
				       String title, 
				       String message,
				       AttachmentSoapDO[] attachments, 
				       String ccRecipients)
	throws RemoteException {
	List args = new ArrayList();
        args.add(soapParam(sessionId));
        args.add(soapParam(forumId));
        args.add(soapParam(title));
        args.add(soapParam(message));
        // The array is added directly rather than through soapParam, and Axis serializes it using
        // the AttachmentSoapDO mapping registered below.
        args.add(attachments);
        args.add(soapParam(ccRecipients));

        Call call = getServiceCall("createTopic2");
        // Both mappings are needed: AttachmentSoapDO for the outgoing array and TopicSoapDO for
        // the reply.
        AttachmentSoapDO.registerTypeMappings(call);
        TopicSoapDO.registerTypeMappings(call);
        Object retObj = call.invoke(args.toArray());
        return (TopicSoapDO) retObj;
    }

    /**
     * No type mappings are registered because the reply is discarded, so a server failure shows up
     * only as the RemoteException from invoke.
     */
    public void deleteTopic(String sessionId, String topicId) throws RemoteException {
        List args = new ArrayList();
        args.add(soapParam(sessionId));
        args.add(soapParam(topicId));

        Call call = getServiceCall("deleteTopic");
        call.invoke(args.toArray());
    }

    /**
     * Lists the topics of one forum. TopicSoapList is registered before invoke so the reply can be
     * deserialized, and the cast fails if another type comes back.
     */
    public TopicSoapList getTopicList(String sessionId, String forumId) throws RemoteException {
        List args = new ArrayList();
        args.add(soapParam(sessionId));
        args.add(soapParam(forumId));

        Call call = getServiceCall("getTopicList");
        TopicSoapList.registerTypeMappings(call);
        Object retObj = call.invoke(args.toArray());
        return (TopicSoapList) retObj;
    }

    /**
     * Mirrors createTopic, except the second argument is the id of the post being answered rather
     * than a forum id, and the reply is a PostSoapDO.
     */
    public PostSoapDO createPost(String sessionId, String parentPostId, String title, String message,
                                 String attachmentFileName, String attachmentMimeType,
                                 String attachmentFileId, String ccRecipients)
            throws RemoteException {
        List args = new ArrayList();
        args.add(soapParam(sessionId));
        args.add(soapParam(parentPostId));
        args.add(soapParam(title));
        args.add(soapParam(message));
        args.add(soapParam(attachmentFileName));
        args.add(soapParam(attachmentMimeType));
        args.add(soapParam(attachmentFileId));
        args.add(soapParam(ccRecipients));

        Call call = getServiceCall("createPost");
        PostSoapDO.registerTypeMappings(call);
        Object retObj = call.invoke(args.toArray());
        return (PostSoapDO) retObj;
    }

    /**
     * Multi-attachment form of createPost. The attachment array is added unwrapped, so
     * AttachmentSoapDO must be registered along with PostSoapDO before the call.
     */
    public PostSoapDO createPost2(String sessionId,
                                      String parentPostId,
                                      String title,
                                      String message,
                                      AttachmentSoapDO[] attachments,
                                      String ccRecipients)
            throws RemoteException {
        List args = new ArrayList();
        args.add(soapParam(sessionId));
        args.add(soapParam(parentPostId));
        args.add(soapParam(title));
        args.add(soapParam(message));
        args.add(attachments);
        args.add(soapParam(ccRecipients));

        Call call = getServiceCall("createPost2");
        AttachmentSoapDO.registerTypeMappings(call);
        PostSoapDO.registerTypeMappings(call);
        Object retObj = call.invoke(args.toArray());
        return (PostSoapDO) retObj;
    }

    /**
     * Like deleteTopic, it registers nothing and ignores the reply.
     */
    public void deletePost(String sessionId, String postId) throws RemoteException {
        List args = new ArrayList();
        args.add(soapParam(sessionId));
        args.add(soapParam(postId));

        Call call = getServiceCall("deletePost");
        call.invoke(args.toArray());
    }

    /**
     * Returns the posts of one topic as a PostSoapList, the same reply type findPosts uses.
     */
    public PostSoapList getPostList(String sessionId, String topicId) throws RemoteException {
        List args = new ArrayList();
        args.add(soapParam(sessionId));
        args.add(soapParam(topicId));

        Call call = getServiceCall("getPostList");
        PostSoapList.registerTypeMappings(call);
        Object retObj = call.invoke(args.toArray());
        return (PostSoapList) retObj;
    }

    /**
     * searchAttachments is boxed with Boolean.valueOf because the argument list holds objects. It
     * is sent fourth, after projectId.
     */
    public PostSoapList findPosts(String sessionId, String queryString, String projectId,
                                  boolean searchAttachments) throws RemoteException {
        List args = new ArrayList();
        args.add(soapParam(sessionId));
        args.add(soapParam(queryString));
        args.add(soapParam(projectId));
        args.add(Boolean.valueOf(searchAttachments));

        Call call = getServiceCall("findPosts");
        PostSoapList.registerTypeMappings(call);
        Object retObj = call.invoke(args.toArray());
        return (PostSoapList) retObj;
    }

    /**
     * Thirteen arguments are sent in exactly this order. moderators and trustedUsers go in as raw
     * String arrays, listEnabled and messageSize are boxed, and only ForumSoapDO is registered for
     * the reply.
     */
    public ForumSoapDO createForum(String sessionId, String projectId, String listName, 
                                      String forumName, String description, boolean listEnabled, String prefix, 
                                      String footer, String forumType, String[] moderators, String[] trustedUsers, String replyTo, int messageSize) throws RemoteException {
        List args = new ArrayList();
        args.add(soapParam(sessionId));
        args.add(soapParam(projectId));
        args.add(soapParam(listName));
        args.add(soapParam(forumName));
        args.add(soapParam(description));
        args.add(Boolean.valueOf(listEnabled));
        args.add(soapParam(prefix));
        args.add(soapParam(footer));
        args.add(soapParam(forumType));
		args.add(moderators);
		args.add(trustedUsers);
        args.add(soapParam(replyTo));
        args.add(Integer.valueOf(messageSize));

        Call call = getServiceCall("createForum");
        ForumSoapDO.registerTypeMappings(call);
        Object retObj = call.invoke(args.toArray());
        return (ForumSoapDO) retObj;
    }

    /**
     * Extends the createForum argument list to seventeen values. The email posting, email
     * monitoring and web posting ints and the captcha string are appended after messageSize,
     * matching the fields of the same names in Forum2SoapDO. The reply is cast to Forum2SoapDO.
     */
    public Forum2SoapDO createForum2(String sessionId, String projectId, String listName,
                                      String forumName, String description, boolean listEnabled, String prefix,
                                      String footer, String forumType, String[] moderators, String[] trustedUsers, String replyTo,
				      int messageSize, int emailPosting, int emailMonitoring, 
				      int webPosting, String captcha) throws RemoteException {
        List args = new ArrayList();
        args.add(soapParam(sessionId));
        args.add(soapParam(projectId));
        args.add(soapParam(listName));
        args.add(soapParam(forumName));
        args.add(soapParam(description));
        args.add(Boolean.valueOf(listEnabled));
        args.add(soapParam(prefix));
        args.add(soapParam(footer));
        args.add(soapParam(forumType));
        args.add(moderators);
	args.add(trustedUsers);
        args.add(soapParam(replyTo));
        args.add(Integer.valueOf(messageSize));
	args.add(Integer.valueOf(emailPosting));
	args.add(Integer.valueOf(emailMonitoring));
	args.add(Integer.valueOf(webPosting));
        args.add(soapParam(captcha));
	
        Call call = getServiceCall("createForum2");
        Forum2SoapDO.registerTypeMappings(call);
        Object retObj = call.invoke(args.toArray());
        return (Forum2SoapDO) retObj;
    }

    /**
     * Sends the same thirteen arguments in the same order as createForum, and only the operation
     * name differs.
     */
    public ForumSoapDO createPrivateForum(String sessionId, String projectId, String listName, 
                                      String forumName, String description, boolean listEnabled, String prefix, 
                                      String footer, String forumType, String[] moderators, String[] trustedUsers, String replyTo, int messageSize) throws RemoteException {
        List args = new ArrayList();
        args.add(soapParam(sessionId));
        args.add(soapParam(projectId));
        args.add(soapParam(listName));
        args.add(soapParam(forumName));
        args.add(soapParam(description));
        args.add(Boolean.valueOf(listEnabled));
        args.add(soapParam(prefix));
        args.add(soapParam(footer));
        args.add(soapParam(forumType));
        args.add(moderators);
	args.add(trustedUsers);
        args.add(soapParam(replyTo));
        args.add(Integer.valueOf(messageSize));

        Call call = getServiceCall("createPrivateForum");
        ForumSoapDO.registerTypeMappings(call);
        Object retObj = call.invoke(args.toArray());
        return (ForumSoapDO) retObj;
    }

    /**
     * Same seventeen arguments in the same order as createForum2, sent to the createPrivateForum2
     * operation.
     */
    public Forum2SoapDO createPrivateForum2(String sessionId, String projectId, String listName,
                                      String forumName, String description, boolean listEnabled, String prefix,
                                      String footer, String forumType, String[] moderators, String[] trustedUsers, String replyTo,
				      int messageSize, int emailPosting, int emailMonitoring,
				      int webPosting, String captcha) throws RemoteException {
        List args = new ArrayList();
        args.add(soapParam(sessionId));
        args.add(soapParam(projectId));
        args.add(soapParam(listName));
        args.add(soapParam(forumName));
        args.add(soapParam(description));
        args.add(Boolean.valueOf(listEnabled));
        args.add(soapParam(prefix));
        args.add(soapParam(footer));
        args.add(soapParam(forumType));
	args.add(moderators);
	args.add(trustedUsers);
        args.add(soapParam(replyTo));
        args.add(Integer.valueOf(messageSize));
	args.add(Integer.valueOf(emailPosting));
	args.add(Integer.valueOf(emailMonitoring));
	args.add(Integer.valueOf(webPosting));
        args.add(soapParam(captcha));
	
        Call call = getServiceCall("createPrivateForum2");
        Forum2SoapDO.registerTypeMappings(call);
        Object retObj = call.invoke(args.toArray());
        return (Forum2SoapDO) retObj;
    }

}
