/*
 * Exposes discussion operations over SOAP: listing forums, topics and posts, creating and deleting
 * topics and posts, searching posts, and creating public or private forums. Each operation
 * resolves the caller's string ids into project, folder or item paths, checks the session and an
 * RBAC operation where it names one, then delegates to the discussion, search or access-control
 * services. Results come back as server data objects and are turned into SOAP objects by singleton
 * marshalers. Checked server exceptions are logged and rethrown as SOAP faults. Four
 * forum-creation entry points share one private createForum that validates every setting before
 * the session check.
 */
package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidForumTypeFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.common.util.NameUtil;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.discussion.CannotDeleteFirstPostException;
import com.jalvinex.sf.server.services.discussion.DiscussionConstants;
import com.jalvinex.sf.server.services.discussion.DuplicateListNameException;
import com.jalvinex.sf.server.services.discussion.ForumDO;
import com.jalvinex.sf.server.services.discussion.ForumList;
import com.jalvinex.sf.server.services.discussion.InvalidListNameException;
import com.jalvinex.sf.server.services.discussion.InvalidMessageIdException;
import com.jalvinex.sf.server.services.discussion.PendingPostStatusException;
import com.jalvinex.sf.server.services.discussion.PostDO;
import com.jalvinex.sf.server.services.discussion.PostList;
import com.jalvinex.sf.server.services.discussion.PostRejectContentException;
import com.jalvinex.sf.server.services.discussion.PostRejectHeaderException;
import com.jalvinex.sf.server.services.discussion.PostRuleRejectException;
import com.jalvinex.sf.server.services.discussion.TopicDO;
import com.jalvinex.sf.server.services.discussion.TopicList;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.search.SearchException;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.search.UnsearchableObjectTypeException;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.services.user.UserRow;
import com.jalvinex.sf.server.types.DiscussionAppFolderType;
import com.jalvinex.sf.server.types.DiscussionApplication;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ForumType;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.PostKey;
import com.jalvinex.sf.server.types.PostType;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.SfNameHandler;
import com.jalvinex.sf.server.types.TopicType;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * SOAP endpoint class. In each method the session is checked with checkAndSaveSessionId inside the
 * try block before any getSessionKey call. Argument validation that runs before that call raises
 * IllegalArgumentFault even when the session id is bad.
 */
public class DiscussionAppSoap extends WebService implements IDiscussionAppSoap {

    /**
     * Shared class logger. Every catch block logs at error level only when debug logging is
     * enabled, so with debug off a fault is thrown without any log entry from this class.
     */
    private static final Logger smLogger = Logger.getLogger(DiscussionAppSoap.class);

    /**
     * @see IDiscussionAppSoap#getForumList(String, String)
     */
    @Override
    public ForumSoapList getForumList(String sessionId, String projectId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        // Lists forums in the project named by projectId. There is no checkPermission call here;
        // an RBACPermissionDeniedException raised by the listing becomes PermissionDeniedFault.
        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath projectPath = getProjectPath(projectId);
            // The second argument is passed as null. The same service call is used by
            // getForumList2, so both methods see the same forums and differ only in the marshaler.
            ForumList forums = getDiscussion().listForumsWithReplyTo(projectPath, null, getSessionKey());
            return (ForumSoapList) ForumSoapListMarshaler.getInstance().rmiToSoap(forums);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * @see IDiscussionAppSoap#getForumList2(String, String)
     */
    @Override
    public Forum2SoapList getForumList2(String sessionId, String projectId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        // Same lookup as getForumList. The result goes through Forum2SoapListMarshaler and is cast
        // to Forum2SoapList instead of ForumSoapList.
        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath projectPath = getProjectPath(projectId);
            ForumList forums = getDiscussion().listForumsWithReplyTo(projectPath, null, getSessionKey());
            return (Forum2SoapList) Forum2SoapListMarshaler.getInstance().rmiToSoap(forums);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Creates a topic in the forum named by forumId, with at most one attachment described by
     * three strings, and returns the new topic as a TopicSoapDO.
     */
    @Override
    public TopicSoapDO createTopic(String sessionId, String forumId, String title, String message,
            String attachmentFileName, String attachmentMimeType, String attachmentFileId, String ccRecipients)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault, IllegalArgumentFault, PermissionDeniedFault {
        // Title and message are validated before the try block, so an IllegalArgumentFault from
        // validateString is thrown before the session is checked.
        validateString("title", title);
        validateString("message", message);
        try {
            checkAndSaveSessionId(sessionId);
            FolderPath forumPath = getFolderPath(forumId);
            // The caller needs the forum's CREATE_TOPIC operation on the forum folder; this check
            // runs before any attachment is converted or stored.
            checkPermission(forumPath, ForumType.CATEGORY_CREATE.CREATE_TOPIC);

            // makeStoredFileDO builds the attachment array from the name, MIME type and file id
            // strings; the array is passed as is to the discussion service.
            StoredFileDO[] attachments = makeStoredFileDO(attachmentFileName, attachmentMimeType, attachmentFileId);

            TopicDO topicData = getDiscussion().createTopic(forumPath, null, title, message, attachments, ccRecipients,
                    getSessionKey());

            return (TopicSoapDO) TopicSoapDOMarshaler.getInstance().rmiToSoap(topicData);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidNameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidNameException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidMessageIdException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidMessageIdException: ", e);
            }
            throw new SystemFault(e);
        } catch (PostRuleRejectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PostRuleRejectException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (PostRejectContentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PostRejectContentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (PostRejectHeaderException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PostRejectHeaderException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * @see IDiscussionAppSoap#createTopic2(String, String, String, String, AttachmentSoapDO[], String)
     */
    @Override
    public TopicSoapDO createTopic2(String sessionId, String forumId, String title, String message,
            AttachmentSoapDO[] attachments, String ccRecipients) throws InvalidSessionFault, NoSuchObjectFault,
            SystemFault, IllegalArgumentFault, PermissionDeniedFault {
        // Same flow as createTopic, but takes an array of AttachmentSoapDO. makeStoredFileDOs
        // converts that array before the service call, and exceptions map to faults exactly as in
        // createTopic.
        validateString("title", title);
        validateString("message", message);
        try {
            checkAndSaveSessionId(sessionId);
            FolderPath forumPath = getFolderPath(forumId);
            checkPermission(forumPath, ForumType.CATEGORY_CREATE.CREATE_TOPIC);
            // Convert attachments
            StoredFileDO[] storedFiles = makeStoredFileDOs(attachments);
            TopicDO topicData = getDiscussion().createTopic(forumPath, null, title, message, storedFiles, ccRecipients,
                    getSessionKey());
            return (TopicSoapDO) TopicSoapDOMarshaler.getInstance().rmiToSoap(topicData);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidNameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidNameException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidMessageIdException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidMessageIdException: ", e);
            }
            throw new SystemFault(e);
        } catch (PostRuleRejectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PostRuleRejectException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (PostRejectContentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PostRejectContentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (PostRejectHeaderException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PostRejectHeaderException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Deletes a topic after checking the topic DELETE operation on the topic folder itself. Only
     * SfSystemException is caught; it becomes SystemFault.
     */
    @Override
    public void deleteTopic(String sessionId, String topicId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            // The id is resolved with TopicType as the expected folder type, so the path handed to
            // the permission check and the service is typed as a topic.
            FolderPath topicPath = getFolderPath(topicId, (TopicType) TopicType.getType());
            checkPermission(topicPath, TopicType.CATEGORY_DELETE.DELETE);
            getDiscussion().deleteTopic(topicPath, getSessionKey());
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Lists topic summaries of a forum. There is no checkPermission call; an
     * RBACPermissionDeniedException from the service becomes PermissionDeniedFault, and a
     * SearchQuerySyntaxException becomes SystemFault.
     */
    @Override
    public TopicSoapList getTopicList(String sessionId, String forumId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            FolderPath forumPath = getFolderPath(forumId);
            // The second argument is null; the result is marshaled into a TopicSoapList.
            TopicList topics = getDiscussion().listTopicSummary(forumPath, null, getSessionKey());
            return (TopicSoapList) TopicSoapListMarshaler.getInstance().rmiToSoap(topics);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * @see IDiscussionAppSoap#createPost(String, String, String, String, String, String, String, String)
     */
    @Override
    public PostSoapDO createPost(String sessionId, String parentPostId, String title, String message,
            String attachmentFileName, String attachmentMimeType, String attachmentFileId, String ccRecipients)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, IllegalArgumentFault, SystemFault {
        // Creates a reply to the post named by parentPostId. Title and message are validated
        // before the session check, as in createTopic.
        validateString("title", title);
        validateString("message", message);
        try {
            checkAndSaveSessionId(sessionId);
            // The parent id is resolved as a PostType item; its folder path is the topic that will
            // hold the new post.
            ItemPath postPath = getItemPath(parentPostId, (PostType) PostType.getType());
            // CREATE_POST is checked on the parent post's folder, not on the post itself, so the
            // permission is the topic-level one.
            checkPermission(postPath.getFolderPath(), TopicType.CATEGORY_CREATE.CREATE_POST);

            StoredFileDO[] attachments = makeStoredFileDO(attachmentFileName, attachmentMimeType, attachmentFileId);

            // The parent id is also wrapped in a PostKey so the service can link the new post to
            // its parent; the folder path, not the item path, tells it where to store the reply.
            PostDO postData = getDiscussion().createPost(postPath.getFolderPath(), null, title, message,
                    new PostKey(parentPostId), attachments, ccRecipients, getSessionKey());
            return (PostSoapDO) PostSoapDOMarshaler.getInstance().rmiToSoap(postData);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (PendingPostStatusException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PendingPostStatusException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (PostRuleRejectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PostRuleRejectException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (PostRejectContentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PostRejectContentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (PostRejectHeaderException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PostRejectHeaderException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (InvalidMessageIdException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidMessageIdException: ", e);
            }
            throw new SystemFault(e);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }


    /**
     * @see IDiscussionAppSoap#createPost2(String, String, String, String, AttachmentSoapDO[], String)
     */
    @Override
    public PostSoapDO createPost2(String sessionId, String parentPostId, String title, String message,
            AttachmentSoapDO[] attachments, String ccRecipients) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, IllegalArgumentFault, SystemFault {
        // Same flow as createPost, but attachments arrive as an AttachmentSoapDO array and are
        // converted by makeStoredFileDOs. Exceptions map to faults in the same way.
        validateString("title", title);
        validateString("message", message);
        try {
            checkAndSaveSessionId(sessionId);
            ItemPath postPath = getItemPath(parentPostId, (PostType) PostType.getType());
            checkPermission(postPath.getFolderPath(), TopicType.CATEGORY_CREATE.CREATE_POST);
            // Convert attachments
            StoredFileDO[] storedFiles = makeStoredFileDOs(attachments);
            PostDO postData = getDiscussion().createPost(postPath.getFolderPath(), null, title, message,
                    new PostKey(parentPostId), storedFiles, ccRecipients, getSessionKey());
            return (PostSoapDO) PostSoapDOMarshaler.getInstance().rmiToSoap(postData);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (PendingPostStatusException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PendingPostStatusException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (PostRuleRejectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PostRuleRejectException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (PostRejectContentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PostRejectContentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (PostRejectHeaderException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PostRejectHeaderException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (InvalidMessageIdException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidMessageIdException: ", e);
            }
            throw new SystemFault(e);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Deletes one post after checking the post DELETE operation on the post's item path.
     */
    @Override
    public void deletePost(String sessionId, String postId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, IllegalArgumentFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ItemPath postPath = getItemPath(postId, (PostType) PostType.getType());
            checkPermission(postPath, PostType.CATEGORY_DELETE.DELETE);
            getDiscussion().deletePost(postPath, getSessionKey());
        } catch (CannotDeleteFirstPostException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("CannotDeleteFirstPostException: ", e);
            }
            throw new IllegalArgumentFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Lists the posts of a topic. VIEW on the topic folder is checked first. The parent forum is
     * then read so the listing can be told whether the forum is private.
     */
    @Override
    public PostSoapList getPostList(String sessionId, String topicId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            FolderPath topicPath = getFolderPath(topicId, (TopicType) TopicType.getType());
            // This is an explicit check; an RBACPermissionDeniedException raised later by
            // getForumData or listPosts is still mapped to PermissionDeniedFault.
            checkPermission(topicPath, TopicType.CATEGORY_VIEW.VIEW);

            // Check if this topic belongs to private forum
            ForumDO forum = getDiscussion().getForumData(topicPath.getParentFolderPath(), getSessionKey());
            // The topic's parent folder is its forum. Its private flag is passed to listPosts, and
            // the session key is wrapped in a one-element array because listPosts takes an array.
            PostList posts = getDiscussion().listPosts(topicPath, null, forum.getPrivateForum(),
                    new UserSessionKey[] { getSessionKey() });
            return (PostSoapList) PostSoapListMarshaler.getInstance().rmiToSoap(posts);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }


    /**
     * @see IDiscussionAppSoap#findPosts(String, String, String, boolean)
     */
    @Override
    public PostSoapList findPosts(String sessionId, String queryString, String projectId, boolean searchAttachments)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, IllegalArgumentFault,
            SearchQuerySyntaxFault, SystemFault {
        // Searches posts with a query string. Only this method maps SearchQuerySyntaxException to
        // SearchQuerySyntaxFault; the other search-related exceptions map to SystemFault.
        validateString("queryString", queryString);
        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath[] projectPaths = null;
            // A null or empty projectId leaves projectPaths null, so no project scope is passed to
            // the search. Any other value must resolve to a project, and the search is limited to
            // that single path.
            if (projectId != null && !"".equals(projectId)) {
                ProjectPath projectPath = getProjectPath(projectId);
                projectPaths = new ProjectPath[] {projectPath};
            }

            // The search is typed with PostType, so the result is cast to PostList.
            // searchAttachments is passed through as the fifth argument; the other three flags are
            // fixed to true.
            PostList postList = (PostList) getSearch().findSomething(queryString, PostType.getType(), projectPaths,
                    true, searchAttachments, true,
                    true,
                    new UserSessionKey[] { getSessionKey() });
            return (PostSoapList) PostSoapListMarshaler.getInstance().rmiToSoap(postList);
        } catch (SearchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchException: ", e);
            }
            throw new SystemFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SearchQuerySyntaxFault(e);
        } catch (UnsearchableObjectTypeException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("UnsearchableObjectTypeException: ", e);
            }
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Creates a public forum with default access settings. emailPosting and webPosting default to
     * FORUM_POSTERS, emailMonitoring to FORUM_VIEWERS, and captcha to "AN". Each of these values
     * is accepted by the matching validator, so only the caller's other arguments can fail
     * validation.
     */
    @Override
    public ForumSoapDO createForum(String sessionId, String projectId, String listName, String forumName,
            String description, boolean listEnabled, String prefix, String footer, String forumType,
            String[] moderators, String[] trustedUsers, String replyTo, int messageSize)
            throws SystemFault, IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            ObjectAlreadyExistsFault, InvalidForumTypeFault {
        // The false argument marks the forum as public. The shared helper performs all validation,
        // the session and permission checks, and the moderator setup.
        ForumDO forum = createForum(sessionId, projectId, listName, forumName, description, listEnabled, prefix,
                footer, forumType, false, moderators, trustedUsers, replyTo, messageSize,
                DiscussionConstants.FORUM_POSTERS.intValue(), DiscussionConstants.FORUM_VIEWERS.intValue(),
                DiscussionConstants.FORUM_POSTERS.intValue(), "AN");
        return (ForumSoapDO) ForumSoapDOMarshaler.getInstance().rmiToSoap(forum);
    }

    // create forum with access control, spam control support, reply-to and attachment size support
    /**
     * @see IDiscussionAppSoap#createForum2(String, String, String, String, String, boolean, String, String, String,
     *      String[], String[], String, int, int, int, int, String)
     */
    @Override
    public Forum2SoapDO createForum2(String sessionId, String projectId, String listName, String forumName,
            String description, boolean listEnabled, String prefix, String footer, String forumType,
            String[] moderators, String[] trustedUsers, String replyTo, int messageSize, int emailPosting,
            int emailMonitoring, int webPosting, String captcha) throws SystemFault, IllegalArgumentFault,
            InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, ObjectAlreadyExistsFault,
            InvalidForumTypeFault {
        // Like createForum, but the caller supplies emailPosting, emailMonitoring, webPosting and
        // captcha, and these are checked by the validators in the helper. The result is marshaled
        // as Forum2SoapDO.
        ForumDO forum = createForum(sessionId, projectId, listName, forumName, description, listEnabled, prefix,
                footer, forumType, false, moderators, trustedUsers, replyTo, messageSize, emailPosting,
                emailMonitoring, webPosting, captcha);
        return (Forum2SoapDO) Forum2SoapDOMarshaler.getInstance().rmiToSoap(forum);
    }

    /**
     * @see IDiscussionAppSoap#createPrivateForum(String, String, String, String, String, boolean, String, String,
     *      String, String[], String[], String, int)
     */
    @Override
    public ForumSoapDO createPrivateForum(String sessionId, String projectId, String listName, String forumName,
            String description, boolean listEnabled, String prefix, String footer, String forumType,
            String[] moderators, String[] trustedUsers, String replyTo, int messageSize)
            throws SystemFault, IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            ObjectAlreadyExistsFault, InvalidForumTypeFault {
        // Same defaults as createForum, but with isPrivate true. The validators then reject the
        // options that allow all users or any logged-in web user. The defaults FORUM_POSTERS,
        // FORUM_VIEWERS and "AN" remain accepted.
        ForumDO forum = createForum(sessionId, projectId, listName, forumName, description, listEnabled, prefix,
                footer, forumType, true, moderators, trustedUsers, replyTo, messageSize,
                DiscussionConstants.FORUM_POSTERS.intValue(), DiscussionConstants.FORUM_VIEWERS.intValue(),
                DiscussionConstants.FORUM_POSTERS.intValue(), "AN");
        return (ForumSoapDO) ForumSoapDOMarshaler.getInstance().rmiToSoap(forum);
    }

    /**
     * @see IDiscussionAppSoap#createPrivateForum2(String, String, String, String, String, boolean, String, String,
     *      String, String[], String[], String, int, int, int, int, String)
     */
    @Override
    public Forum2SoapDO createPrivateForum2(String sessionId, String projectId, String listName, String forumName,
            String description, boolean listEnabled, String prefix, String footer, String forumType,
            String[] moderators, String[] trustedUsers, String replyTo, int messageSize, int emailPosting,
            int emailMonitoring, int webPosting, String captcha) throws SystemFault, IllegalArgumentFault,
            InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, ObjectAlreadyExistsFault,
            InvalidForumTypeFault {
        // Private forum with caller-supplied access and captcha settings. For a private forum,
        // webPosting may only be FORUM_ADMINS or FORUM_POSTERS.
        ForumDO forum = createForum(sessionId, projectId, listName, forumName, description, listEnabled, prefix,
                footer, forumType, true, moderators, trustedUsers, replyTo, messageSize, emailPosting,
                emailMonitoring, webPosting, captcha);
        return (Forum2SoapDO)  Forum2SoapDOMarshaler.getInstance().rmiToSoap(forum);
    }

    /**
     * Shared forum creation. It validates all arguments, checks the session and CREATE_FORUM on
     * the project's discussion application folder, and checks moderator and trusted-user
     * permissions for moderated forums. It then creates the forum and adds moderators and trusted
     * users one by one.
     */
    private ForumDO createForum(String sessionId, String projectId, String listName, String forumName,
            String description, boolean listEnabled, String prefix, String footer, String type,
            boolean isPrivate, String[] moderators, String[] trustedUsers, String replyTo, int messageSize,
            int emailPosting, int emailMonitoring, int webPosting, String captcha)
            throws SystemFault, IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            ObjectAlreadyExistsFault, InvalidForumTypeFault {

        // The caller's forumName is kept as the display title before it is rewritten into a valid
        // name below. For example, a name with spaces keeps its spaces in the title while the
        // stored name is whatever convertToValidSfName returns.
        String title = forumName;
        validateString("title", title);
        validateString("description", description);
        // Validation of the converted name runs after conversion, so a name that converts to
        // something validateString rejects fails here.
        forumName = SfNameHandler.convertToValidSfName(forumName);        
        validateString("forumName", forumName);
        // Captcha and webPosting are validated whether or not a mailing list is enabled. The email
        // settings are validated only inside the listEnabled branch.
        validateCaptcha(captcha);
        validateWebPosting(webPosting, isPrivate);

        // With a list enabled, listName must pass validateString and NameUtil.isValidSfName, and
        // both email settings must be allowed for this forum's privacy.
        if (listEnabled) {
            validateString("listName", listName);

            if (!NameUtil.isValidSfName(listName)) {
                throw new IllegalArgumentFault("The mailing list name is not valid.");
            }
            validateEmailPosting(emailPosting, isPrivate);
            validateEmailMonitoring(emailMonitoring, isPrivate);
        } else {
            // Without a list, the caller's listName and email settings are discarded. The email
            // settings are reset to FORUM_POSTERS and FORUM_VIEWERS so the service gets consistent
            // defaults.
            listName = null;
            emailPosting = DiscussionConstants.FORUM_POSTERS.intValue();
            emailMonitoring = DiscussionConstants.FORUM_VIEWERS.intValue();
        }

        // replyTo must be one of three keywords or pass isValidEmail. equals is called on replyTo,
        // so the value must not be null.
        if (!(replyTo.equals("REPLYTOSENDER") || replyTo.equals("REPLYTOLIST")
                || replyTo.equals("NOREPLYTO") || isValidEmail(replyTo))) {
            throw new IllegalArgumentFault("Invalid reply-to value");
        }

        // Only "MF" and "UF" are accepted; anything else raises InvalidForumTypeFault. type must
        // not be null because equals is called on it.
        if (!(type.equals("MF") || type.equals("UF"))) {
            throw new InvalidForumTypeFault("Invalid Forum Type");
        }
        // An "MF" forum needs a non-null moderators array with at least one entry. A "UF" forum
        // ignores moderators and trusted users entirely.
        if (type.equals("MF") && (moderators == null || moderators.length == 0)) {
            throw new IllegalArgumentFault("Moderated Forum should have atleast 1 moderator");
        }

        // All argument checks above run before this session check. The permission checks below
        // need the resolved project path.
        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath projectPath = getProjectPath(projectId);
            Operation createOperation = DiscussionAppFolderType.CATEGORY_CREATE.CREATE_FORUM;
            // Creating a forum needs CREATE_FORUM on the project's discussion application folder,
            // not on the project path itself.
            checkPermission(DiscussionApplication.getApplicationFolder(projectPath), createOperation);

            // Moderators and trusted users are checked before the forum is created, so a duplicate
            // or unauthorised user stops creation. validatePermissions sorts the arrays in place,
            // so the later loops see them in sorted order.
            if (type.equals("MF")) {
                validatePermissions(projectPath, moderators, true, isPrivate);
                if (trustedUsers != null && trustedUsers.length > 0) {
                    validatePermissions(projectPath, trustedUsers, false, isPrivate);
                }
            }
            // The converted forumName is the stored name and the original is the title. The email
            // settings may have been reset above when no list is enabled.
            ForumDO forumData = getDiscussion().createForum(projectPath, forumName, listName, title, description,
                    listEnabled, prefix, footer, type, isPrivate, replyTo, messageSize, emailPosting,
                    emailMonitoring, webPosting, captcha, getSessionKey());

            // Moderators, then trusted users, are attached by the new forum's GUID. Each entry is
            // the same string that validatePermissions matched against user GUIDs.
            if (type.equals("MF")) {
                for (int i = 0;i < moderators.length; i++) {
                    getDiscussion().createModerator(forumData.getId().getGuid(), moderators[i], getSessionKey());
                }
                if (trustedUsers != null && trustedUsers.length > 0) {
                    for (int i = 0; i < trustedUsers.length; i++) {
                        getDiscussion().createTrustedUser(forumData.getId().getGuid(), trustedUsers[i], getSessionKey());
                    }
                }
            }

            return forumData;
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (InvalidNameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidNameException: ", e);
            }
            throw new SystemFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        } catch (DuplicateListNameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("DuplicateListNameException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidListNameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidListNameException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Rejects duplicate entries and any entry that lacks the posting permission in the project's
     * discussion application folder. isModerator only selects the wording of the fault. The array
     * is sorted in place, which changes the caller's array.
     */
    private void validatePermissions(ProjectPath projectPath, String[] moderators, boolean isModerator,
            boolean isPrivate) throws IllegalArgumentFault, PermissionDeniedFault, InvalidSessionFault {
        // checking whether both moderators and trusted-users are having a duplicate same value
        Arrays.sort(moderators);
        // After sorting, equal entries sit next to each other. For example, {"b","a","b"} becomes
        // {"a","b","b"}, and at cnt 2 the two "b" values match, so a fault is thrown. A
        // one-element array skips the loop.
        for (int cnt = 1; cnt < moderators.length; cnt++) {
            if (moderators[cnt].equals(moderators[cnt - 1])) {
                if (isModerator) {
                    throw new IllegalArgumentFault("Do not pass duplicate moderators");
                }
                throw new IllegalArgumentFault("Do not pass duplicate trusted-users");
            }
        }

        // checking whether both moderators and trusted-users have required permissions.
        // Get list of all users with the appropriate permission
        ArrayList postUsersList = new ArrayList();
        // A private forum requires CREATE_PRIVATE_POST and a public one CREATE_POST. The
        // permission is looked up on the application folder, so it is project-wide.
        Operation permission =  isPrivate ? TopicType.CATEGORY_CREATE.CREATE_PRIVATE_POST : TopicType.CATEGORY_CREATE.CREATE_POST;
        // The listing uses the NoDefaultAccess variant. The GUID of each returned user is
        // collected into postUsersList for the membership test below.
        UserList postUsers = getAccessControlService().listUsersWithGeneralPermissionNoDefaultAccess(permission,
                DiscussionApplication.getApplicationFolder(projectPath), getSessionKey());
        Iterator i = postUsers.iterator();
        while (i.hasNext()) {
            UserRow user = (UserRow) i.next();
            postUsersList.add(user.getId().getGuid());
        }

        // Verify that all users in the moderator input list have the appropriate permission
        for (int j = 0; j < moderators.length; j++) {
            // Entries are compared as strings against user GUIDs, so callers must pass GUIDs. The
            // first entry missing from the list raises PermissionDeniedFault.
            if (!postUsersList.contains(moderators[j])) {
                if (isModerator) {
                    throw new PermissionDeniedFault("Moderator does not have required permission");
                }
                throw new PermissionDeniedFault("Trusted user does not have required permission");
            }
        }
    }

    private void validateEmailPosting(int emailPosting, boolean isPrivate) throws IllegalArgumentFault {
        // Accepts FORUM_ADMINS, FORUM_POSTERS, LOGGED_IN_USERS and KNOWN_EMAILS for any forum.
        // ALL_USERS is accepted only when isPrivate is false, because a true isPrivate makes the
        // last term true. Any other value raises IllegalArgumentFault.
        if ((DiscussionConstants.FORUM_ADMINS.intValue() != emailPosting)
            &&
            (DiscussionConstants.FORUM_POSTERS.intValue() != emailPosting)
            &&
            (DiscussionConstants.LOGGED_IN_USERS.intValue() != emailPosting)
            &&
            (DiscussionConstants.KNOWN_EMAILS.intValue() != emailPosting)
            &&
            (isPrivate || DiscussionConstants.ALL_USERS.intValue() != emailPosting)) {
            throw new IllegalArgumentFault("emailPosting");
        }
    }

    private void validateWebPosting(int webPosting, boolean isPrivate) throws IllegalArgumentFault {
        // FORUM_ADMINS and FORUM_POSTERS are always accepted. When isPrivate is true the grouped
        // term is true, so LOGGED_IN_WEB_USERS and ALL_WEB_USERS are rejected. When it is false,
        // either of those two values makes the grouped term false and is accepted.
        if ((DiscussionConstants.FORUM_ADMINS.intValue() != webPosting)
            &&
            (DiscussionConstants.FORUM_POSTERS.intValue() != webPosting)
            &&
            (isPrivate ||
                    (DiscussionConstants.LOGGED_IN_WEB_USERS.intValue() != webPosting)
                    &&
                    (DiscussionConstants.ALL_WEB_USERS.intValue() != webPosting))) {
            throw new IllegalArgumentFault("webPosting");
        }
    }

    private void validateEmailMonitoring(int emailMonitoring, boolean isPrivate) throws IllegalArgumentFault {
        // Accepts FORUM_ADMINS, FORUM_VIEWERS and LOGGED_IN_USERS for any forum. MONITOR_ALL_USERS
        // is accepted only for a public forum; other values raise IllegalArgumentFault.
        if ((DiscussionConstants.FORUM_ADMINS.intValue() != emailMonitoring)
            &&
            (DiscussionConstants.FORUM_VIEWERS.intValue() != emailMonitoring)
            &&
            (DiscussionConstants.LOGGED_IN_USERS.intValue() != emailMonitoring)
            &&
            (isPrivate || DiscussionConstants.MONITOR_ALL_USERS.intValue() != emailMonitoring)) {
            throw new IllegalArgumentFault("emailMonitoring");
        }
    }

    private void validateCaptcha(String captcha) throws IllegalArgumentFault {
        // Only "NO", "AN" and "AL" are accepted. The constants are on the left of equals, so a
        // null captcha is rejected with IllegalArgumentFault rather than failing with an
        // exception.
        if (!("NO".equals(captcha) || "AN".equals(captcha) || "AL"
                .equals(captcha))) {
            throw new IllegalArgumentFault("captcha");
        }
    }

}
