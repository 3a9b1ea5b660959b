/*
 * Stands in for the discussion SOAP API in tests. Each API method has one or more prepare methods
 * that register a canned result with the base stub through addSimulatedResult, keyed by the method
 * name and an argument array. The API method passes the same name and argument order to
 * simulateCall and casts what comes back, so a test calls the prepare method before the API
 * method. Void operations register the string "void" as their result and accept only that string
 * on return, throwing StubNotFoundException for anything else. Their second prepare overload
 * registers an Exception in the same slot. The registered results are held by the base class, not
 * here.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.webservices.ClientSoapMockStub;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;
import com.jalvinex.sf.server.services.discussion.ForumDO;
import com.jalvinex.sf.server.types.ProjectPath;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;

/**
 * A mock implementation of the <code>DiscussionAppSoap</code> SOAP API.
 */
public class DiscussionAppSoapMockStub extends ClientSoapMockStub implements IDiscussionAppSoap {
    /**
     * The URL is only forwarded to the base class.
     */
    public DiscussionAppSoapMockStub(String soapServerUrl) {
        super(soapServerUrl);
    }


    /**
     * returnValue is typed Object, so any value can be registered; its type is checked only by the
     * cast in getForumList.
     */
    public void prepareGetForumList(String sessionId, String projectId, Object returnValue) {
        addSimulatedResult("getForumList",
            new Object[] { sessionId, projectId },
            returnValue);
    }

    public ForumSoapList getForumList(String sessionId, String projectId)
            throws RemoteException {
        // The name and argument order here mirror prepareGetForumList; keep the two in step when
        // editing either.
        Object result = simulateCall("getForumList", new Object[] { sessionId, projectId });
        // A registered value of another type fails here with ClassCastException; a registered null
        // is returned as null.
        return (ForumSoapList) result;
    }


    /**
     * Uses its own name, "getForumList2", so results for getForumList and getForumList2 are kept
     * apart.
     */
    public void prepareGetForumList2(String sessionId, String projectId, Object returnValue) {
        addSimulatedResult("getForumList2",
            new Object[] { sessionId, projectId },
            returnValue);
    }

    public Forum2SoapList getForumList2(String sessionId, String projectId)
            throws RemoteException {
        Object result = simulateCall("getForumList2", new Object[] { sessionId, projectId });
        return (Forum2SoapList) result;
    }


    /**
     * The eight values go in the same order that createTopic passes them, attachment fields
     * included.
     */
    public void prepareCreateTopic(String sessionId, String forumId, String title, String message, String attachmentFileName, String attachmentMimeType, String attachmentFileId, String ccRecipients, Object returnValue) {
        addSimulatedResult("createTopic",
            new Object[] { sessionId, forumId, title, message, attachmentFileName, attachmentMimeType, attachmentFileId, ccRecipients },
            returnValue);
    }

    public TopicSoapDO createTopic(String sessionId, String forumId, String title, String message, String attachmentFileName, String attachmentMimeType, String attachmentFileId, String ccRecipients)
            throws RemoteException {
        Object result = simulateCall("createTopic", new Object[] { sessionId, forumId, title, message, attachmentFileName, attachmentMimeType, attachmentFileId, ccRecipients });
        return (TopicSoapDO) result;
    }


    /**
     * The attachments array is placed in the argument array as the same reference, not copied
     * element by element.
     */
    public void prepareCreateTopic2(String sessionId, String forumId, String title, String message, AttachmentSoapDO[] attachments, String ccRecipients, Object returnValue) {
        addSimulatedResult("createTopic2",
            new Object[] { sessionId, forumId, title, message, attachments, ccRecipients },
            returnValue);
    }

    public TopicSoapDO createTopic2(String sessionId, String forumId, String title, String message, AttachmentSoapDO[] attachments, String ccRecipients)
            throws RemoteException {
        Object result = simulateCall("createTopic2", new Object[] { sessionId, forumId, title, message, attachments, ccRecipients });
        return (TopicSoapDO) result;
    }


    /**
     * "void" is the result deleteTopic expects; it marks a successful void call.
     */
    public void prepareDeleteTopic(String sessionId, String topicId) {
        Object returnValue = "void";
        addSimulatedResult("deleteTopic",
            new Object[] { sessionId, topicId },
            returnValue);
    }

    /**
     * Registers the exception under the same name and arguments as the "void" overload, in place
     * of that result.
     */
    public void prepareDeleteTopic(String sessionId, String topicId, Exception exception) {
        addSimulatedResult("deleteTopic",
            new Object[] { sessionId, topicId },
            exception);
    }

    public void deleteTopic(String sessionId, String topicId)
            throws RemoteException {
        Object result = simulateCall("deleteTopic", new Object[] { sessionId, topicId });
        // equals is called on the literal, so a null result gives StubNotFoundException instead of
        // a NullPointerException. Any other object, even one of a valid return type, gives the
        // same exception.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("deleteTopic");
        }
    }


    /**
     * The forum id is the second key element, in the same place that getTopicList uses.
     */
    public void prepareGetTopicList(String sessionId, String forumId, Object returnValue) {
        addSimulatedResult("getTopicList",
            new Object[] { sessionId, forumId },
            returnValue);
    }

    public TopicSoapList getTopicList(String sessionId, String forumId)
            throws RemoteException {
        Object result = simulateCall("getTopicList", new Object[] { sessionId, forumId });
        return (TopicSoapList) result;
    }


    /**
     * Mirrors createTopic, but the second key element is the parent post id rather than a forum
     * id.
     */
    public void prepareCreatePost(String sessionId, String parentPostId, String title, String message, String attachmentFileName, String attachmentMimeType, String attachmentFileId, String ccRecipients, Object returnValue) {
        addSimulatedResult("createPost",
            new Object[] { sessionId, parentPostId, title, message, attachmentFileName, attachmentMimeType, attachmentFileId, ccRecipients },
            returnValue);
    }

    public PostSoapDO createPost(String sessionId, String parentPostId, String title, String message, String attachmentFileName, String attachmentMimeType, String attachmentFileId, String ccRecipients)
            throws RemoteException {
        Object result = simulateCall("createPost", new Object[] { sessionId, parentPostId, title, message, attachmentFileName, attachmentMimeType, attachmentFileId, ccRecipients });
        return (PostSoapDO) result;
    }


    /**
     * Like prepareCreateTopic2, this stores the attachments array reference in the argument array.
     */
    public void prepareCreatePost2(String sessionId, String parentPostId, String title, String message, AttachmentSoapDO[] attachments, String ccRecipients, Object returnValue) {
        addSimulatedResult("createPost2",
            new Object[] { sessionId, parentPostId, title, message, attachments, ccRecipients },
            returnValue);
    }

    public PostSoapDO createPost2(String sessionId, String parentPostId, String title, String message, AttachmentSoapDO[] attachments, String ccRecipients)
            throws RemoteException {
        Object result = simulateCall("createPost2", new Object[] { sessionId, parentPostId, title, message, attachments, ccRecipients });
        return (PostSoapDO) result;
    }


    /**
     * Same "void" convention as prepareDeleteTopic, keyed under "deletePost".
     */
    public void prepareDeletePost(String sessionId, String postId) {
        Object returnValue = "void";
        addSimulatedResult("deletePost",
            new Object[] { sessionId, postId },
            returnValue);
    }

    public void prepareDeletePost(String sessionId, String postId, Exception exception) {
        addSimulatedResult("deletePost",
            new Object[] { sessionId, postId },
            exception);
    }

    public void deletePost(String sessionId, String postId)
            throws RemoteException {
        // Only the string "void" counts as success; anything else, including null, throws
        // StubNotFoundException.
        Object result = simulateCall("deletePost", new Object[] { sessionId, postId });
        if (!"void".equals(result)) {
            throw new StubNotFoundException("deletePost");
        }
    }


    public void prepareGetPostList(String sessionId, String topicId, Object returnValue) {
        addSimulatedResult("getPostList",
            new Object[] { sessionId, topicId },
            returnValue);
    }

    public PostSoapList getPostList(String sessionId, String topicId)
            throws RemoteException {
        Object result = simulateCall("getPostList", new Object[] { sessionId, topicId });
        return (PostSoapList) result;
    }


    /**
     * searchAttachments is autoboxed into a Boolean here and at the findPosts call, so both arrays
     * hold equal Boolean values.
     */
    public void prepareFindPosts(String sessionId, String queryString, String projectId, boolean searchAttachments, Object returnValue) {
        addSimulatedResult("findPosts",
            new Object[] { sessionId, queryString, projectId, searchAttachments },
            returnValue);
    }

    public PostSoapList findPosts(String sessionId, String queryString, String projectId, boolean searchAttachments)
            throws RemoteException {
        Object result = simulateCall("findPosts", new Object[] { sessionId, queryString, projectId, searchAttachments });
        return (PostSoapList) result;
    }


    /**
     * listEnabled and messageSize are autoboxed here, while createForum uses Boolean.valueOf and
     * Integer.valueOf; both give boxes with equal values.
     */
    public void prepareCreateForum(String sessionId, String projectId, String listName, String forumName, String description, boolean listEnabled, String prefix, String footer, String forumType, String[] moderators, String[] trustedUsers, String replyTo, int messageSize, Object returnValue) {
        addSimulatedResult("createForum",
            new Object[] { sessionId, projectId, listName, forumName, description, listEnabled, prefix, footer, forumType, moderators, trustedUsers, replyTo, messageSize },
            returnValue);
    }

    /**
     * Shares the name "createForum" with the 18-parameter overload below. The two are told apart
     * only by their argument arrays, which have 13 and 18 elements.
     */
    public ForumSoapDO createForum(String sessionId, String projectId, String listName, String forumName, String description, boolean listEnabled, String prefix, String footer, String forumType, String[] moderators, String[] trustedUsers, String replyTo, int messageSize)
            throws RemoteException {
        Object result = simulateCall("createForum", new Object[] { sessionId, projectId, listName, forumName, description, Boolean.valueOf(listEnabled), prefix, footer, forumType, moderators, trustedUsers, replyTo, Integer.valueOf(messageSize) });
        return (ForumSoapDO) result;
    }


    /**
     * Extends the createForum key with emailPosting, emailMonitoring, webPosting and captcha,
     * giving 17 elements under the separate name "createForum2".
     */
    public void prepareCreateForum2(String sessionId, String projectId, String listName, String forumName, String description, boolean listEnabled, String prefix, String footer, String forumType, String[] moderators, String[] trustedUsers, String replyTo, int messageSize, int emailPosting, int emailMonitoring, int webPosting, String captcha, Object returnValue) {
        addSimulatedResult("createForum2",
            new Object[] { sessionId, projectId, listName, forumName, description, listEnabled, prefix, footer, forumType, moderators, trustedUsers, replyTo, messageSize, emailPosting, emailMonitoring, webPosting, captcha },
            returnValue);
    }

    /**
     * The explicit valueOf calls box the primitives to the same values that autoboxing produced in
     * prepareCreateForum2.
     */
    public Forum2SoapDO createForum2(String sessionId, String projectId, String listName, String forumName, String description, boolean listEnabled, String prefix, String footer, String forumType, String[] moderators, String[] trustedUsers, String replyTo, int messageSize, int emailPosting, int emailMonitoring, int webPosting, String captcha)
            throws RemoteException {
        Object result = simulateCall("createForum2", new Object[] { sessionId, projectId, listName, forumName, description, Boolean.valueOf(listEnabled), prefix, footer, forumType, moderators, trustedUsers, replyTo, Integer.valueOf(messageSize), Integer.valueOf(emailPosting), Integer.valueOf(emailMonitoring), Integer.valueOf(webPosting), captcha });
        return (Forum2SoapDO) result;
    }


    /**
     * Same 13-element layout as prepareCreateForum, but under the name "createPrivateForum".
     */
    public void prepareCreatePrivateForum(String sessionId, String projectId, String listName, String forumName, String description, boolean listEnabled, String prefix, String footer, String forumType, String[] moderators, String[] trustedUsers, String replyTo, int messageSize, Object returnValue) {
        addSimulatedResult("createPrivateForum",
            new Object[] { sessionId, projectId, listName, forumName, description, listEnabled, prefix, footer, forumType, moderators, trustedUsers, replyTo, messageSize },
            returnValue);
    }

    public ForumSoapDO createPrivateForum(String sessionId, String projectId, String listName, String forumName, String description, boolean listEnabled, String prefix, String footer, String forumType, String[] moderators, String[] trustedUsers, String replyTo, int messageSize)
            throws RemoteException {
        // Uses autoboxing where createForum uses valueOf; the boxed values are equal either way.
        Object result = simulateCall("createPrivateForum", new Object[] { sessionId, projectId, listName, forumName, description, listEnabled, prefix, footer, forumType, moderators, trustedUsers, replyTo, messageSize });
        return (ForumSoapDO) result;
    }


    /**
     * Same 17-element layout as prepareCreateForum2, but under the name "createPrivateForum2".
     */
    public void prepareCreatePrivateForum2(String sessionId, String projectId, String listName, String forumName, String description, boolean listEnabled, String prefix, String footer, String forumType, String[] moderators, String[] trustedUsers, String replyTo, int messageSize, int emailPosting, int emailMonitoring, int webPosting, String captcha, Object returnValue) {
        addSimulatedResult("createPrivateForum2",
            new Object[] { sessionId, projectId, listName, forumName, description, listEnabled, prefix, footer, forumType, moderators, trustedUsers, replyTo, messageSize, emailPosting, emailMonitoring, webPosting, captcha },
            returnValue);
    }

    public Forum2SoapDO createPrivateForum2(String sessionId, String projectId, String listName, String forumName, String description, boolean listEnabled, String prefix, String footer, String forumType, String[] moderators, String[] trustedUsers, String replyTo, int messageSize, int emailPosting, int emailMonitoring, int webPosting, String captcha)
            throws RemoteException {
        Object result = simulateCall("createPrivateForum2", new Object[] { sessionId, projectId, listName, forumName, description, listEnabled, prefix, footer, forumType, moderators, trustedUsers, replyTo, messageSize, emailPosting, emailMonitoring, webPosting, captcha });
        return (Forum2SoapDO) result;
    }


    /**
     * Registers for the 18-parameter createForum, also under "createForum". Compared with the
     * 13-parameter form, it adds isPrivate after type and appends the four posting and captcha
     * values.
     */
    public void prepareCreateForum(String sessionId, String projectId, String listName, String forumName, String description, boolean listEnabled, String prefix, String footer, String type, boolean isPrivate, String[] moderators, String[] trustedUsers, String replyTo, int messageSize, int emailPosting, int emailMonitoring, int webPosting, String captcha, Object returnValue) {
        addSimulatedResult("createForum",
            new Object[] { sessionId, projectId, listName, forumName, description, listEnabled, prefix, footer, type, isPrivate, moderators, trustedUsers, replyTo, messageSize, emailPosting, emailMonitoring, webPosting, captcha },
            returnValue);
    }

    /**
     * Returns the server-side ForumDO rather than a SOAP type. A ForumSoapDO registered here would
     * fail the cast with ClassCastException.
     */
    public ForumDO createForum(String sessionId, String projectId, String listName, String forumName, String description, boolean listEnabled, String prefix, String footer, String type, boolean isPrivate, String[] moderators, String[] trustedUsers, String replyTo, int messageSize, int emailPosting, int emailMonitoring, int webPosting, String captcha)
            throws RemoteException {
        Object result = simulateCall("createForum", new Object[] { sessionId, projectId, listName, forumName, description, listEnabled, prefix, footer, type, isPrivate, moderators, trustedUsers, replyTo, messageSize, emailPosting, emailMonitoring, webPosting, captcha });
        return (ForumDO) result;
    }


    /**
     * Unlike the API calls above, the key has no session id; it starts with the ProjectPath and
     * ends with the logged-in user name.
     */
    public void prepareValidatePermissions(ProjectPath projectPath, String[] moderators, boolean isModerator, boolean isPrivate, String loggedInUser) {
        Object returnValue = "void";
        addSimulatedResult("validatePermissions",
            new Object[] { projectPath, moderators, isModerator, isPrivate, loggedInUser },
            returnValue);
    }

    /**
     * Registers the exception under the same five-element key as the "void" overload.
     */
    public void prepareValidatePermissions(ProjectPath projectPath, String[] moderators, boolean isModerator, boolean isPrivate, String loggedInUser, Exception exception) {
        addSimulatedResult("validatePermissions",
            new Object[] { projectPath, moderators, isModerator, isPrivate, loggedInUser },
            exception);
    }

    public void validatePermissions(ProjectPath projectPath, String[] moderators, boolean isModerator, boolean isPrivate, String loggedInUser)
            throws RemoteException {
        // The two booleans are boxed with Boolean.valueOf; this matches the autoboxed values that
        // the prepare methods store.
        Object result = simulateCall("validatePermissions", new Object[] { projectPath, moderators, Boolean.valueOf(isModerator), Boolean.valueOf(isPrivate), loggedInUser });
        if (!"void".equals(result)) {
            throw new StubNotFoundException("validatePermissions");
        }
    }


    /**
     * The int and boolean are autoboxed here and again in validateEmailPosting, so both sides hold
     * equal Integer and Boolean values.
     */
    public void prepareValidateEmailPosting(int emailPosting, boolean isPrivate) {
        Object returnValue = "void";
        addSimulatedResult("validateEmailPosting",
            new Object[] { emailPosting, isPrivate },
            returnValue);
    }

    public void prepareValidateEmailPosting(int emailPosting, boolean isPrivate, Exception exception) {
        addSimulatedResult("validateEmailPosting",
            new Object[] { emailPosting, isPrivate },
            exception);
    }

    public void validateEmailPosting(int emailPosting, boolean isPrivate)
            throws RemoteException {
        // A result other than "void" throws StubNotFoundException named after this method.
        Object result = simulateCall("validateEmailPosting", new Object[] { emailPosting, isPrivate });
        if (!"void".equals(result)) {
            throw new StubNotFoundException("validateEmailPosting");
        }
    }


    /**
     * Same two-element layout as prepareValidateEmailPosting, but keyed under
     * "validateWebPosting".
     */
    public void prepareValidateWebPosting(int webPosting, boolean isPrivate) {
        Object returnValue = "void";
        addSimulatedResult("validateWebPosting",
            new Object[] { webPosting, isPrivate },
            returnValue);
    }

    public void prepareValidateWebPosting(int webPosting, boolean isPrivate, Exception exception) {
        addSimulatedResult("validateWebPosting",
            new Object[] { webPosting, isPrivate },
            exception);
    }

    public void validateWebPosting(int webPosting, boolean isPrivate)
            throws RemoteException {
        // Success is the "void" string only; anything else throws.
        Object result = simulateCall("validateWebPosting", new Object[] { webPosting, isPrivate });
        if (!"void".equals(result)) {
            throw new StubNotFoundException("validateWebPosting");
        }
    }


    /**
     * Same two-element layout, keyed under "validateEmailMonitoring".
     */
    public void prepareValidateEmailMonitoring(int emailMonitoring, boolean isPrivate) {
        Object returnValue = "void";
        addSimulatedResult("validateEmailMonitoring",
            new Object[] { emailMonitoring, isPrivate },
            returnValue);
    }

    public void prepareValidateEmailMonitoring(int emailMonitoring, boolean isPrivate, Exception exception) {
        addSimulatedResult("validateEmailMonitoring",
            new Object[] { emailMonitoring, isPrivate },
            exception);
    }

    public void validateEmailMonitoring(int emailMonitoring, boolean isPrivate)
            throws RemoteException {
        // The argument order, monitoring value then isPrivate, must match
        // prepareValidateEmailMonitoring.
        Object result = simulateCall("validateEmailMonitoring", new Object[] { emailMonitoring, isPrivate });
        if (!"void".equals(result)) {
            throw new StubNotFoundException("validateEmailMonitoring");
        }
    }


    /**
     * The key is a single-element array holding the captcha string, which may be null.
     */
    public void prepareValidateCaptcha(String captcha) {
        Object returnValue = "void";
        addSimulatedResult("validateCaptcha",
            new Object[] { captcha },
            returnValue);
    }

    public void prepareValidateCaptcha(String captcha, Exception exception) {
        addSimulatedResult("validateCaptcha",
            new Object[] { captcha },
            exception);
    }

    public void validateCaptcha(String captcha)
            throws RemoteException {
        // A null or non-"void" result throws StubNotFoundException.
        Object result = simulateCall("validateCaptcha", new Object[] { captcha });
        if (!"void".equals(result)) {
            throw new StubNotFoundException("validateCaptcha");
        }
    }
}
