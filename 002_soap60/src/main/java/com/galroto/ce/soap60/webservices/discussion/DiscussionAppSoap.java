/*
 * Exposes discussion forums, topics and posts as SOAP operations, turning string ids from the
 * client into platform paths and platform data objects back into SOAP objects. Each public
 * operation follows the same pipeline: check its string arguments, resolve the session id to a
 * username, parse the ids into project, folder or item paths, check the needed permission, call
 * the discussion or search service, and marshal the result. Service exceptions are caught per
 * operation and rethrown as SOAP faults, and the same exception type can map to a different fault
 * in different operations. All four public forum-creation operations delegate to one private
 * createForum, which validates the settings, checks moderator and trusted-user permissions,
 * creates the forum and then registers its moderators and trusted users.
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
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.access.rbac.Operation;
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
import com.jalvinex.sf.server.services.discussion.TopicSummaryList;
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
 * The Discussion App web service.
 * 
 */
public class DiscussionAppSoap extends WebService implements IDiscussionAppSoap {

    /** Logger */
    private final static Logger smLogger = Logger.getLogger(DiscussionAppSoap.class);

    /**
     * @see com.galroto.ce.soap60.webservices.discussion.IDiscussionAppSoap
     *      #getForumList(java.lang.String, java.lang.String)
     */
    public ForumSoapList getForumList(String sessionId, String projectId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        // Every failure from the session check, the path parsing and the listing is translated by
        // the catch clauses below into a SOAP fault. No explicit checkPermission call is made
        // here, so permission failures can only come as exceptions from these calls.
        try {
            // The session id is resolved to a username first because every later step, including
            // each UserSessionKey passed to the service, is built from this name; it must stay the
            // first call in the try.
            String authenticatedUsername = this.validateTokenAndExactUsername(sessionId);
            // parse projectId
            ProjectPath projectPath = getProjectPath(projectId, authenticatedUsername);
            // get the list forums
            ForumList forumList = getDiscussion().listForumsWithReplyTo(projectPath, null,
                    new UserSessionKey[] {createUserSessionKey(authenticatedUsername)});
            // create and return the ForumSoapList
            return (ForumSoapList) ForumSoapListMarshaler.getInstance().rmiToSoap(forumList);
        } catch (RBACPermissionDeniedException rbacPde) {
            // The exception is written at error level, but only when debug logging is enabled;
            // with debug off it is converted to a fault without any log entry. The same pattern is
            // used in every catch clause of this class.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", rbacPde);
            }
            // RBAC denials and plain permission denials both reach the client as
            // PermissionDeniedFault, wrapping the original exception as its cause.
            throw new PermissionDeniedFault(rbacPde);
        } catch (SearchQuerySyntaxException sqse) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", sqse);
            }
            // In the listing operations a query syntax exception is reported as a generic
            // SystemFault; only findPosts maps this exception to SearchQuerySyntaxFault.
            throw new SystemFault(sqse);
        } catch (SfSystemException sse) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", sse);
            }
            // Any other platform system exception becomes a generic SystemFault.
            throw new SystemFault(sse);
        } catch (PermissionDeniedException pde) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("Permission Denied: ", pde);
            }
            // This clause follows the RBAC clause; Java requires a subtype's catch clause to come
            // before its supertype's, so keep this order if the two types are related.
            throw new PermissionDeniedFault(pde);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.discussion.IDiscussionAppSoap
     *      #getForumList2(java.lang.String, java.lang.String)
     */
    public Forum2SoapList getForumList2(String sessionId, String projectId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        // Same steps as getForumList up to the service call; only the marshaler differs, producing
        // a Forum2SoapList instead of a ForumSoapList from the same ForumList.
        try {
            // Session resolution comes first here as well; the resulting name feeds both path
            // parsing and the session key.
            String authenticatedUsername = this.validateTokenAndExactUsername(sessionId);
            // parse projectId
            ProjectPath projectPath = getProjectPath(projectId, authenticatedUsername);
            // get the list forums in the project
            ForumList forumList = getDiscussion().listForumsWithReplyTo(projectPath, null,
                    new UserSessionKey[] {createUserSessionKey(authenticatedUsername)});
            // create and return the Forum2SoapList
            return (Forum2SoapList) Forum2SoapListMarshaler.getInstance().rmiToSoap(forumList);
        } catch (RBACPermissionDeniedException rbacPde) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", rbacPde);
            }
            // Both kinds of permission exception map to PermissionDeniedFault, matching
            // getForumList.
            throw new PermissionDeniedFault(rbacPde);
        } catch (SearchQuerySyntaxException sqse) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", sqse);
            }
            // Reported as SystemFault, as in getForumList.
            throw new SystemFault(sqse);
        } catch (SfSystemException sse) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", sse);
            }
            // Remaining platform failures become SystemFault.
            throw new SystemFault(sse);
        } catch (PermissionDeniedException pde) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDenied Exception: ", pde);
            }
            // Plain permission denial maps to PermissionDeniedFault.
            throw new PermissionDeniedFault(pde);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.discussion.IDiscussionAppSoap
     *      #createTopic(java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    public TopicSoapDO createTopic(String sessionId, String forumId, String title, String message,
            String attachmentFileName, String attachmentMimeType, String attachmentFileId, String ccRecipients)
            throws InvalidSessionFault, NoSuchObjectFault, SystemFault, IllegalArgumentFault, PermissionDeniedFault {
        // Title and message are checked before the session is looked at, so a bad value fails here
        // even when the session id is also invalid.
        validateString("title", title);
        validateString("message", message);
        // The steps run in a fixed order: parse the forum, check CREATE_TOPIC on that forum
        // folder, build the stored-file array from the single attachment triple, then create the
        // topic. The permission check comes before any attachment is resolved.
        try {
            // The authenticated name is reused for path parsing, the permission check, attachment
            // lookup and the session key.
            String authenticatedUsername = this.validateTokenAndExactUsername(sessionId);
            // parse the forum id
            FolderPath forumPath = getFolderPath(forumId, authenticatedUsername);
            // check permissions
            checkPermission(forumPath, ForumType.CATEGORY_CREATE.CREATE_TOPIC, authenticatedUsername);
            // parse attachments
            StoredFileDO[] storedFiles = makeStoredFileDO(attachmentFileName, attachmentMimeType, attachmentFileId,
                    authenticatedUsername);
            // create the topic
            TopicDO topicDO = getDiscussion().createTopic(forumPath, null, title, message, storedFiles, ccRecipients,
                    new UserSessionKey[] {createUserSessionKey(authenticatedUsername)});
            // create and return the TopicSoapDO
            return (TopicSoapDO) TopicSoapDOMarshaler.getInstance().rmiToSoap(topicDO);
        } catch (ObjectAlreadyExistsException oaee) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", oaee);
            }
            // An existing object is reported as SystemFault here, whereas the private createForum
            // reports the same exception as ObjectAlreadyExistsFault.
            throw new SystemFault(oaee);
        } catch (InvalidNameException ine) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidNameException: ", ine);
            }
            // An invalid name from the service is reported as a server-side SystemFault, not as an
            // argument fault.
            throw new SystemFault(ine);
        } catch (InvalidMessageIdException imie) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidMessageIdException: ", imie);
            }
            // A message id rejected by the service is reported as SystemFault.
            throw new SystemFault(imie);
        } catch (PostRuleRejectException prre) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PostRuleRejectException: ", prre);
            }
            // Post rule, content and header rejections are each reported as IllegalArgumentFault,
            // so the client learns that the submitted post itself was refused.
            throw new IllegalArgumentFault(prre);
        } catch (PostRejectContentException prce) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PostRejectContentException: ", prce);
            }
            // Content rejection maps to IllegalArgumentFault, like the rule rejection above.
            throw new IllegalArgumentFault(prce);
        } catch (PostRejectHeaderException prhe) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PostRejectHeaderException: ", prhe);
            }
            // Header rejection maps to IllegalArgumentFault as well.
            throw new IllegalArgumentFault(prhe);
        } catch (IllegalArgumentException iae) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", iae);
            }
            // An IllegalArgumentException raised anywhere in the try, including while the
            // attachment arguments are turned into stored files, also becomes
            // IllegalArgumentFault.
            throw new IllegalArgumentFault(iae);
        } catch (SfSystemException sse) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", sse);
            }
            // Other platform failures become SystemFault.
            throw new SystemFault(sse);
        } catch (PermissionDeniedException pde) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDenied Exception: ", pde);
            }
            // Raised either by checkPermission or by the service call; both become
            // PermissionDeniedFault.
            throw new PermissionDeniedFault(pde);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.discussion.IDiscussionAppSoap
     *      #createTopic2(java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, AttachmentSoapDO[], java.lang.String)
     */
    public TopicSoapDO createTopic2(String sessionId, String forumId, String title, String message,
            AttachmentSoapDO[] attachments, String ccRecipients) throws InvalidSessionFault, NoSuchObjectFault,
            SystemFault, IllegalArgumentFault, PermissionDeniedFault {
        // Same contract as createTopic, except that attachments arrive as an array of
        // AttachmentSoapDO and are converted by makeStoredFileDOs.
        validateString("title", title);
        validateString("message", message);
        // Parsing, the CREATE_TOPIC check, attachment conversion and topic creation follow the
        // same order as in createTopic.
        try {
            String authenticatedUsername = this.validateTokenAndExactUsername(sessionId);
            // parse the forum id
            FolderPath forumPath = getFolderPath(forumId, authenticatedUsername);
            // check permissions
            checkPermission(forumPath, ForumType.CATEGORY_CREATE.CREATE_TOPIC, authenticatedUsername);
            // parse attachments
            StoredFileDO[] storedFiles = makeStoredFileDOs(attachments, authenticatedUsername);
            // create the topic
            TopicDO topicDO = getDiscussion().createTopic(forumPath, null, title, message, storedFiles, ccRecipients,
                    new UserSessionKey[] {createUserSessionKey(authenticatedUsername)});
            // create and return the TopicSoapDO
            return (TopicSoapDO) TopicSoapDOMarshaler.getInstance().rmiToSoap(topicDO);
        } catch (ObjectAlreadyExistsException oaee) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", oaee);
            }
            // Maps an existing object to SystemFault, as in createTopic.
            throw new SystemFault(oaee);
        } catch (InvalidNameException ine) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidNameException: ", ine);
            }
            throw new SystemFault(ine);
        } catch (InvalidMessageIdException imie) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidMessageIdException: ", imie);
            }
            throw new SystemFault(imie);
        } catch (PostRuleRejectException prre) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PostRuleRejectException: ", prre);
            }
            // Post rejections become IllegalArgumentFault, as in createTopic.
            throw new IllegalArgumentFault(prre);
        } catch (PostRejectContentException prce) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PostRejectContentException: ", prce);
            }
            throw new IllegalArgumentFault(prce);
        } catch (PostRejectHeaderException prhe) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PostRejectHeaderException: ", prhe);
            }
            throw new IllegalArgumentFault(prhe);
        } catch (IllegalArgumentException iae) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", iae);
            }
            // Argument errors from any step in the try become IllegalArgumentFault.
            throw new IllegalArgumentFault(iae);
        } catch (SfSystemException sse) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", sse);
            }
            throw new SystemFault(sse);
        } catch (PermissionDeniedException pde) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDenied Exception: ", pde);
            }
            // Permission denial from the check or the service becomes PermissionDeniedFault.
            throw new PermissionDeniedFault(pde);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.discussion.IDiscussionAppSoap
     *      #deleteTopic(java.lang.String, java.lang.String)
     */
    public void deleteTopic(String sessionId, String topicId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        // Only system and permission exceptions are caught here; anything else declared by the
        // interface is left to propagate as declared.
        try {
            // Resolve the session before the topic id is parsed.
            String authenticatedUsername = this.validateTokenAndExactUsername(sessionId);
            // parse the topicId
            FolderPath topicPath = getFolderPath(topicId, TopicType.getType(), authenticatedUsername);
            // check permissions
            checkPermission(topicPath, TopicType.CATEGORY_DELETE.DELETE, authenticatedUsername);
            // delete the topic
            getDiscussion().deleteTopic(topicPath,
                    new UserSessionKey[] {createUserSessionKey(authenticatedUsername)});
        } catch (SfSystemException sse) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", sse);
            }
            // Platform failures during deletion become SystemFault.
            throw new SystemFault(sse);
        } catch (PermissionDeniedException pde) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDeniedException: ", pde);
            }
            // Permission denial becomes PermissionDeniedFault.
            throw new PermissionDeniedFault(pde);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.discussion.IDiscussionAppSoap
     *      #getTopicList(java.lang.String, java.lang.String)
     */
    public TopicSoapList getTopicList(String sessionId, String forumId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        // Lists topic summaries of a forum. As in the forum listings, no checkPermission call is
        // made here; denials surface from the service and are mapped below.
        try {
            // Resolve the session before the forum id is parsed.
            String authenticatedUsername = this.validateTokenAndExactUsername(sessionId);
            // parse the forum data
            FolderPath forumPath = getFolderPath(forumId, authenticatedUsername);
            // get the list of topics
            TopicSummaryList list = getDiscussion().listTopicSummary(forumPath, null,
                    new UserSessionKey[] {createUserSessionKey(authenticatedUsername)});
            // create and return the TopicSoapList
            return (TopicSoapList) TopicSoapListMarshaler.getInstance().rmiToSoap(list);
        } catch (RBACPermissionDeniedException rbacPde) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", rbacPde);
            }
            // Both permission exception kinds map to PermissionDeniedFault.
            throw new PermissionDeniedFault(rbacPde);
        } catch (SearchQuerySyntaxException sqse) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", sqse);
            }
            // Query syntax exceptions from listing become SystemFault.
            throw new SystemFault(sqse);
        } catch (SfSystemException sse) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", sse);
            }
            throw new SystemFault(sse);
        } catch (PermissionDeniedException pde) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDenied Exception: ", pde);
            }
            throw new PermissionDeniedFault(pde);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.discussion.IDiscussionAppSoap
     *      #createPost(java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String)
     */
    public PostSoapDO createPost(String sessionId, String parentPostId, String title, String message,
            String attachmentFileName, String attachmentMimeType, String attachmentFileId, String ccRecipients)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, IllegalArgumentFault, SystemFault {
        // Title and message are validated before the session is resolved, as in createTopic.
        validateString("title", title);
        validateString("message", message);
        // The new post goes into the folder that holds the parent post, and CREATE_POST is checked
        // on that folder rather than on the parent post itself. The parent key is built directly
        // from the raw parentPostId string.
        try {
            String authenticatedUsername = this.validateTokenAndExactUsername(sessionId);
            // parse parent
            ItemPath postPath = getItemPath(parentPostId, PostType.getType(), authenticatedUsername);
            // check permissions
            checkPermission(postPath.getFolderPath(), TopicType.CATEGORY_CREATE.CREATE_POST, authenticatedUsername);
            // parse attachments
            StoredFileDO[] storedFiles = makeStoredFileDO(attachmentFileName, attachmentMimeType, attachmentFileId,
                    authenticatedUsername);
            // create the post
            PostDO postData = getDiscussion().createPost(postPath.getFolderPath(), null, title, message,
                    new PostKey(parentPostId), storedFiles, ccRecipients, new UserSessionKey[] {
                        createUserSessionKey(authenticatedUsername)});
            // create and return the PostSoapDO
            return (PostSoapDO) PostSoapDOMarshaler.getInstance().rmiToSoap(postData);
        } catch (NoSuchObjectException nsoe) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", nsoe);
            }
            // Unlike createTopic, a missing object here reaches the client as NoSuchObjectFault.
            throw new NoSuchObjectFault(nsoe);
        } catch (PendingPostStatusException ppse) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PendingPostStatusException: ", ppse);
            }
            // A pending-status exception from the service is reported as an argument problem, not
            // a system error.
            throw new IllegalArgumentFault(ppse);
        } catch (PostRuleRejectException prre) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PostRuleRejectException: ", prre);
            }
            throw new IllegalArgumentFault(prre);
        } catch (PostRejectContentException prce) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PostRejectContentException: ", prce);
            }
            throw new IllegalArgumentFault(prce);
        } catch (PostRejectHeaderException prhe) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PostRejectHeaderException: ", prhe);
            }
            throw new IllegalArgumentFault(prhe);
        } catch (InvalidMessageIdException imie) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidMessageIdException: ", imie);
            }
            // A message id rejected by the service is reported as SystemFault, unlike the post
            // rejections above.
            throw new SystemFault(imie);
        } catch (IllegalArgumentException iae) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", iae);
            }
            // Argument errors from any step, including attachment handling, become
            // IllegalArgumentFault.
            throw new IllegalArgumentFault(iae);
        } catch (SfSystemException sse) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", sse);
            }
            throw new SystemFault(sse);
        } catch (PermissionDeniedException pde) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("Permission Denied: ", pde);
            }
            throw new PermissionDeniedFault(pde);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.discussion.IDiscussionAppSoap
     *      #createPost2(java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, AttachmentSoapDO[], java.lang.String)
     */
    public PostSoapDO createPost2(String sessionId, String parentPostId, String title, String message,
            AttachmentSoapDO[] attachments, String ccRecipients) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, IllegalArgumentFault, SystemFault {
        // Same contract as createPost, except that attachments arrive as an array and are
        // converted by makeStoredFileDOs.
        validateString("title", title);
        validateString("message", message);
        // Parse the parent, check CREATE_POST on its folder, convert the attachments, then create
        // the post, as in createPost.
        try {
            String authenticatedUsername = this.validateTokenAndExactUsername(sessionId);
            // parse parent
            ItemPath postPath = getItemPath(parentPostId, PostType.getType(), authenticatedUsername);
            // check permissions
            checkPermission(postPath.getFolderPath(), TopicType.CATEGORY_CREATE.CREATE_POST, authenticatedUsername);
            // parse attachments
            StoredFileDO[] storedFiles = makeStoredFileDOs(attachments, authenticatedUsername);
            // create the post
            PostDO postData = getDiscussion().createPost(postPath.getFolderPath(), null, title, message,
                    new PostKey(parentPostId), storedFiles, ccRecipients, new UserSessionKey[] {
                        createUserSessionKey(authenticatedUsername)});
            // create and return the PostSoapDO
            return (PostSoapDO) PostSoapDOMarshaler.getInstance().rmiToSoap(postData);
        } catch (NoSuchObjectException nsoe) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", nsoe);
            }
            // A missing object maps to NoSuchObjectFault, as in createPost.
            throw new NoSuchObjectFault(nsoe);
        } catch (PendingPostStatusException ppse) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PendingPostStatusException: ", ppse);
            }
            throw new IllegalArgumentFault(ppse);
        } catch (PostRuleRejectException prre) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PostRuleRejectException: ", prre);
            }
            throw new IllegalArgumentFault(prre);
        } catch (PostRejectContentException prce) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PostRejectContentException: ", prce);
            }
            throw new IllegalArgumentFault(prce);
        } catch (PostRejectHeaderException prhe) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PostRejectHeaderException: ", prhe);
            }
            throw new IllegalArgumentFault(prhe);
        } catch (InvalidMessageIdException imie) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidMessageIdException: ", imie);
            }
            // A rejected message id maps to SystemFault, as in createPost.
            throw new SystemFault(imie);
        } catch (IllegalArgumentException iae) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", iae);
            }
            throw new IllegalArgumentFault(iae);
        } catch (SfSystemException sse) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", sse);
            }
            throw new SystemFault(sse);
        } catch (PermissionDeniedException pde) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("Permission Denied: ", pde);
            }
            throw new PermissionDeniedFault(pde);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.discussion.IDiscussionAppSoap
     *      #deletePost(java.lang.String, java.lang.String)
     */
    public void deletePost(String sessionId, String postId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, IllegalArgumentFault, SystemFault {
        // Unlike deleteTopic, the permission is checked on the post's own item path with the post
        // type's DELETE operation.
        try {
            // Resolve the session before the post id is parsed.
            String authenticatedUsername = this.validateTokenAndExactUsername(sessionId);
            // parse postId
            ItemPath postPath = getItemPath(postId, PostType.getType(), authenticatedUsername);
            // check permissions
            checkPermission(postPath, PostType.CATEGORY_DELETE.DELETE, authenticatedUsername);
            // delete the post
            getDiscussion().deletePost(postPath,
                    new UserSessionKey[] {createUserSessionKey(authenticatedUsername)});
        } catch (CannotDeleteFirstPostException cdfpe) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("CannotDeleteFirstPostException: ", cdfpe);
            }
            // When the service refuses the deletion with CannotDeleteFirstPostException, the
            // client receives IllegalArgumentFault rather than a system fault.
            throw new IllegalArgumentFault(cdfpe);
        } catch (SfSystemException sse) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", sse);
            }
            // Other platform failures become SystemFault.
            throw new SystemFault(sse);
        } catch (PermissionDeniedException pde) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDenied Exception: ", pde);
            }
            throw new PermissionDeniedFault(pde);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.discussion.IDiscussionAppSoap
     *      #getPostList(java.lang.String, java.lang.String)
     */
    public PostSoapList getPostList(String sessionId, String topicId) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        // Needs two service calls: the forum data of the topic's parent folder supplies the
        // private-forum flag that listPosts requires.
        try {
            String authenticatedUsername = this.validateTokenAndExactUsername(sessionId);
            // parse the topic
            FolderPath topicPath = getFolderPath(topicId, TopicType.getType(), authenticatedUsername);
            // check permissions on the topic
            checkPermission(topicPath, TopicType.CATEGORY_VIEW.VIEW, authenticatedUsername);
            // get forum info
            ForumDO forumDO = getDiscussion().getForumData(topicPath.getParentFolderPath(),
                    new UserSessionKey[] {createUserSessionKey(authenticatedUsername)});
            // get the post list
            PostList postList = getDiscussion().listPosts(topicPath, null, forumDO.getPrivateForum(),
                    new UserSessionKey[] {createUserSessionKey(authenticatedUsername)});
            // create and return the PostSoapList
            return (PostSoapList) PostSoapListMarshaler.getInstance().rmiToSoap(postList);
        } catch (RBACPermissionDeniedException rbacPde) {
            // Both permission exception kinds become PermissionDeniedFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", rbacPde);
            }
            throw new PermissionDeniedFault(rbacPde);
        } catch (SearchQuerySyntaxException sqse) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", sqse);
            }
            // Reported as SystemFault in this listing as well.
            throw new SystemFault(sqse);
        } catch (SfSystemException sse) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", sse);
            }
            throw new SystemFault(sse);
        } catch (PermissionDeniedException pde) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDenied Exception: ", pde);
            }
            throw new PermissionDeniedFault(pde);
        }
    }

    /**
     * @see com.galroto.ce.soap60.webservices.discussion.IDiscussionAppSoap
     *      #findPosts(java.lang.String, java.lang.String, java.lang.String,
     *      boolean)
     */
    public PostSoapList findPosts(String sessionId, String queryString, String projectId, boolean searchAttachments)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, IllegalArgumentFault,
            SearchQuerySyntaxFault, SystemFault {
        // The query string must pass validateString before the session is resolved; projectId, by
        // contrast, is optional.
        validateString("queryString", queryString);
        try {
            // Resolve the session before the optional project is parsed.
            String authenticatedUsername = this.validateTokenAndExactUsername(sessionId);
            // parse projects
            ProjectPath[] projectPaths = null;
            // if projectId is not null or empty
            if (projectId != null && !"".equals(projectId)) {
                // parse the projectId
                ProjectPath projectPath = getProjectPath(projectId, authenticatedUsername);
                // A non-empty projectId becomes a one-element scope array; a null or empty
                // projectId leaves projectPaths null, and the search service receives no project
                // scope.
                projectPaths = new ProjectPath[] {projectPath};
            }
            // search the posts
            PostList postList = (PostList) getSearch().findSomething(
                    queryString,
                    PostType.getType(),
                    projectPaths,
                    true,
                    searchAttachments,
                    true,
                    true,
                    new UserSessionKey[] {createUserSessionKey(authenticatedUsername)});
            // create and return the PostSoapList
            return (PostSoapList) PostSoapListMarshaler.getInstance().rmiToSoap(postList);
        } catch (SearchException se) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchException: ", se);
            }
            // General search failures are reported as SystemFault.
            throw new SystemFault(se);
        } catch (SearchQuerySyntaxException sqse) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", sqse);
            }
            // Only here does a query syntax error reach the client as SearchQuerySyntaxFault, so
            // the caller can correct its query string.
            throw new SearchQuerySyntaxFault(sqse);
        } catch (UnsearchableObjectTypeException uote) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("UnsearchableObjectTypeException: ", uote);
            }
            // The object type is fixed to PostType, so an unsearchable-type exception is not a
            // client error and becomes SystemFault.
            throw new SystemFault(uote);
        } catch (SfSystemException sse) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", sse);
            }
            // No permission exception is caught in this method; other platform failures become
            // SystemFault.
            throw new SystemFault(sse);
        }

    }

    /**
     * @see com.galroto.ce.soap60.webservices.discussion.IDiscussionAppSoap
     *      #createForum(String, String, String, String, String, boolean,
     *      String, String, String, String[], String[], String, int)
     */
    public ForumSoapDO createForum(String sessionId, String projectId, String listName, String forumName,
            String description, boolean listEnabled, String prefix, String footer, String forumType,
            String[] moderators, String[] trustedUsers, String replyTo, int messageSize) throws SystemFault,
            IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            ObjectAlreadyExistsFault, InvalidForumTypeFault {
        // Creates a public forum (isPrivate false) with fixed posting settings: email posting and
        // web posting set to FORUM_POSTERS, email monitoring set to FORUM_VIEWERS, captcha "AN".
        // These defaults pass every validator in the private createForum, since FORUM_POSTERS and
        // FORUM_VIEWERS are accepted for private and public forums alike.
        ForumDO forumData = createForum(sessionId, projectId, listName, forumName, description, listEnabled, prefix,
                footer, forumType, false, moderators, trustedUsers, replyTo, messageSize,
                DiscussionConstants.FORUM_POSTERS.intValue(), DiscussionConstants.FORUM_VIEWERS.intValue(),
                DiscussionConstants.FORUM_POSTERS.intValue(), "AN");
        // The shared private method returns a ForumDO, which is marshaled here into the
        // first-version SOAP type.
        return (ForumSoapDO) ForumSoapDOMarshaler.getInstance().rmiToSoap(forumData);
    }

    /**
     * @see com.galroto.ce.soap60.webservices.discussion.IDiscussionAppSoap
     *      #createForum2(String, String, String, String, String, boolean,
     *      String, String, String, String[], String[], String, int, int, int,
     *      int, String)
     */
    public Forum2SoapDO createForum2(String sessionId, String projectId, String listName, String forumName,
            String description, boolean listEnabled, String prefix, String footer, String forumType,
            String[] moderators, String[] trustedUsers, String replyTo, int messageSize, int emailPosting,
            int emailMonitoring, int webPosting, String captcha) throws SystemFault, IllegalArgumentFault,
            InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, ObjectAlreadyExistsFault,
            InvalidForumTypeFault {
        // Same as createForum, except that the caller supplies email posting, email monitoring,
        // web posting and captcha, which the private createForum validates against the allowed
        // constants.
        ForumDO forumData = createForum(sessionId, projectId, listName, forumName, description, listEnabled, prefix,
                footer, forumType, false, moderators, trustedUsers, replyTo, messageSize, emailPosting, emailMonitoring,
                webPosting, captcha);
        // Marshals the result into Forum2SoapDO, the type that carries the extra settings.
        return (Forum2SoapDO) Forum2SoapDOMarshaler.getInstance().rmiToSoap(forumData);
    }

    /**
     * @see com.galroto.ce.soap60.webservices.discussion.IDiscussionAppSoap
     *      #createPrivateForum(String, String, String, String, String,
     *      boolean, String, String, String, String[], String[], String, int)
     */
    public ForumSoapDO createPrivateForum(String sessionId, String projectId, String listName, String forumName,
            String description, boolean listEnabled, String prefix, String footer, String forumType,
            String[] moderators, String[] trustedUsers, String replyTo, int messageSize) throws SystemFault,
            IllegalArgumentFault, InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            ObjectAlreadyExistsFault, InvalidForumTypeFault {
        // Creates a private forum (isPrivate true) with the same fixed settings as createForum;
        // FORUM_POSTERS is still accepted for web posting when the forum is private, so the
        // defaults pass validation.
        ForumDO forumData = createForum(sessionId, projectId, listName, forumName, description, listEnabled, prefix,
                footer, forumType, true, moderators, trustedUsers, replyTo, messageSize,
                DiscussionConstants.FORUM_POSTERS.intValue(), DiscussionConstants.FORUM_VIEWERS.intValue(),
                DiscussionConstants.FORUM_POSTERS.intValue(), "AN");
        // Marshaled into the first-version SOAP type, like createForum.
        return (ForumSoapDO) ForumSoapDOMarshaler.getInstance().rmiToSoap(forumData);
    }

    /**
     * @see com.galroto.ce.soap60.webservices.discussion.IDiscussionAppSoap
     *      #createPrivateForum2(String, String, String, String, String,
     *      boolean, String, String, String, String[], String[], String, int,
     *      int, int, int, String)
     */
    public Forum2SoapDO createPrivateForum2(String sessionId, String projectId, String listName, String forumName,
            String description, boolean listEnabled, String prefix, String footer, String forumType,
            String[] moderators, String[] trustedUsers, String replyTo, int messageSize, int emailPosting,
            int emailMonitoring, int webPosting, String captcha) throws SystemFault, IllegalArgumentFault,
            InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, ObjectAlreadyExistsFault,
            InvalidForumTypeFault {
        // Private forum with caller-supplied settings; the private flag narrows the accepted
        // values, e.g. webPosting ALL_WEB_USERS fails here but is accepted by createForum2.
        ForumDO forumData = createForum(sessionId, projectId, listName, forumName, description, listEnabled, prefix,
                footer, forumType, true, moderators, trustedUsers, replyTo, messageSize, emailPosting, emailMonitoring,
                webPosting, captcha);
        // Marshals the result into Forum2SoapDO.
        return (Forum2SoapDO) Forum2SoapDOMarshaler.getInstance().rmiToSoap(forumData);
    }

    /**
     * Shared body of all four public forum-creation operations. Every argument check runs before
     * the session is resolved, permission checks run before the forum is created, and moderators
     * and trusted users are registered only after the forum exists.
     */
    private ForumDO createForum(String sessionId, String projectId, String listName, String forumName,
            String description, boolean listEnabled, String prefix, String footer, String type, boolean isPrivate,
            String[] moderators, String[] trustedUsers, String replyTo, int messageSize, int emailPosting,
            int emailMonitoring, int webPosting, String captcha) throws SystemFault, IllegalArgumentFault,
            InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, ObjectAlreadyExistsFault,
            InvalidForumTypeFault {

        // The title keeps the forum name exactly as given, while forumName itself is replaced
        // below by its converted form.
        String title = forumName;
        validateString("title", title);
        validateString("description", description);
        // The converted name is validated again because it, not the raw input, is what the service
        // receives as the forum name.
        forumName = SfNameHandler.convertToValidSfName(forumName);
        validateString("forumName", forumName);
        // Captcha and web posting are validated whether or not the mailing list is enabled; the
        // email settings are checked only for an enabled list.
        validateCaptcha(captcha);
        validateWebPosting(webPosting, isPrivate);
        // An enabled list needs a list name that passes both validateString and the NameUtil
        // check, plus valid email posting and monitoring values.
        if (listEnabled) {
            validateString("listName", listName);
            if (!NameUtil.isValidSfName(listName)) {
                // A name that passes validateString can still fail here, for example when it does
                // not satisfy the NameUtil name rules.
                throw new IllegalArgumentFault("The mailing list name is not valid.");
            }
            validateEmailPosting(emailPosting, isPrivate);
            validateEmailMonitoring(emailMonitoring, isPrivate);
        } else {
            // With the list disabled, any list name and email settings from the caller are
            // discarded. For example, createForum2 with listEnabled false and emailPosting 99
            // raises no fault; the forum is created with FORUM_POSTERS and FORUM_VIEWERS instead.
            listName = null;
            emailPosting = DiscussionConstants.FORUM_POSTERS.intValue();
            emailMonitoring = DiscussionConstants.FORUM_VIEWERS.intValue();
        }
        // check for valid reply-to
        if (!replyTo.equals("REPLYTOSENDER") && !replyTo.equals("REPLYTOLIST")
                && !replyTo.equals("NOREPLYTO") && !isValidEmail(replyTo)) {
            // replyTo is dereferenced directly, so it must be non-null, and it must be one of the
            // three keywords or be accepted by isValidEmail. The match is case-sensitive:
            // "REPLYTOLIST" passes, while "replytolist" passes only if isValidEmail accepts it.
            throw new IllegalArgumentFault("Invalid reply-to value");
        }
        // check for valid forumType
        if (!type.equals("MF") && !type.equals("UF")) {
            // The type must be exactly "MF" or "UF"; it is dereferenced directly, so a null type
            // throws NullPointerException instead of this fault.
            throw new InvalidForumTypeFault("Invalid Forum Type");
        }
        // for moderator forum verify if moderator name is passed
        if (type.equals("MF") && (moderators == null || moderators.length == 0)) {
            // A moderated type needs at least one moderator. This check also ensures that the
            // later moderator loops never see a null array.
            throw new IllegalArgumentFault("Moderated Forum should have atleast 1 moderator");
        }
        try {
            // The session is resolved only after all the argument checks above have passed.
            String authenticatedUsername = this.validateTokenAndExactUsername(sessionId);
            // get the projectPath;
            ProjectPath projectPath = getProjectPath(projectId, authenticatedUsername);
            // check permissions
            Operation createOperation = DiscussionAppFolderType.CATEGORY_CREATE.CREATE_FORUM;
            // CREATE_FORUM is checked on the project's discussion application folder, not on the
            // project path itself.
            checkPermission(DiscussionApplication.getApplicationFolder(projectPath), createOperation,
                    authenticatedUsername);
            // check if moderator and trusteduser have "create posts"
            // permission
            if (type.equals("MF")) {
                // check moderators
                validatePermissions(projectPath, moderators, true, isPrivate, authenticatedUsername);
                // Trusted users are optional and are validated only when some are given. For type
                // "UF" they are neither validated nor stored.
                if ((trustedUsers != null) && (trustedUsers.length > 0)) {
                    validatePermissions(projectPath, trustedUsers, false, isPrivate, authenticatedUsername);
                }
            }
            // By this point every argument and every permission check has passed; the forum is
            // created first because its GUID is needed to register moderators and trusted users.
            ForumDO forumDO = getDiscussion().createForum(projectPath, forumName, listName, title, description,
                    listEnabled, prefix, footer, type, isPrivate, replyTo, messageSize, emailPosting, emailMonitoring,
                    webPosting, captcha, new UserSessionKey[] {createUserSessionKey(authenticatedUsername)});
            // if forum is moderated then save the moderator and trusted users
            if (type.equals("MF")) {
                // Each moderator is added with its own service call keyed by the new forum's GUID.
                // validatePermissions sorted the array in place, so they are added in sorted
                // order.
                for (int i = 0; i < moderators.length; i++) {
                    getDiscussion().createModerator(forumDO.getId().getGuid(), moderators[i],
                            new UserSessionKey[] {createUserSessionKey(authenticatedUsername)});
                }
                if ((trustedUsers != null) && (trustedUsers.length > 0)) {
                    // Trusted users are added the same way, one call per user, after all
                    // moderators.
                    for (int j = 0; j < trustedUsers.length; j++) {
                        getDiscussion().createTrustedUser(forumDO.getId().getGuid(), trustedUsers[j],
                                new UserSessionKey[] {createUserSessionKey(authenticatedUsername)});
                    }

                }
            }
            // The raw ForumDO is returned so that each public caller can choose its own marshaler.
            return forumDO;
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            // A missing project or user is reported as NoSuchObjectFault.
            throw new NoSuchObjectFault(e);
        } catch (InvalidNameException ine) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidNameException: ", ine);
            }
            // An invalid name from the service becomes SystemFault, even though the name came from
            // the caller.
            throw new SystemFault(ine);
        } catch (ObjectAlreadyExistsException oaee) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", oaee);
            }
            // Unlike createTopic, an existing forum reaches the client as the specific
            // ObjectAlreadyExistsFault.
            throw new ObjectAlreadyExistsFault(oaee);
        } catch (DuplicateListNameException dlne) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("DuplicateListNameException: ", dlne);
            }
            // A duplicate mailing-list name is reported as SystemFault, not as
            // ObjectAlreadyExistsFault.
            throw new SystemFault(dlne);
        } catch (InvalidListNameException ilne) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidListNameException: ", ilne);
            }
            // A list name rejected by the service becomes SystemFault, although NameUtil already
            // checked it above.
            throw new SystemFault(ilne);
        } catch (PermissionDeniedException pde) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("PermissionDenied Exception: ", pde);
            }
            // Permission denial from checkPermission or the service becomes PermissionDeniedFault.
            throw new PermissionDeniedFault(pde);
        }
    }

    /**
     * Used for both moderators and trusted users; isModerator only selects the wording of the
     * faults. It first rejects duplicates, then requires every given id to appear among the users
     * holding the post permission on the application folder.
     */
    private void validatePermissions(ProjectPath projectPath, String[] moderators, boolean isModerator,
            boolean isPrivate, String authenticatedUsername) throws IllegalArgumentFault, PermissionDeniedFault,
            InvalidSessionFault {
        // Sorting puts equal entries next to each other, so one pass comparing neighbours finds
        // every duplicate. It reorders the caller's array in place, and a null element makes the
        // sort throw NullPointerException.
        Arrays.sort(moderators);
        // Example: {"bob", "amy", "bob"} sorts to {"amy", "bob", "bob"}; at i = 2 the entry equals
        // its neighbour, so the duplicate fault is thrown. A one-element array skips the loop.
        for (int i = 1; i < moderators.length; i++) {
            if (moderators[i].equals(moderators[i - 1])) {
                if (isModerator) {
                    throw new IllegalArgumentFault("Do not pass duplicate moderators");
                }
                throw new IllegalArgumentFault("Do not pass duplicate trusted-users");
            }
        }
        ArrayList<String> postUsersList = new ArrayList<String>();
        // A private forum requires CREATE_PRIVATE_POST, a public one CREATE_POST.
        Operation permission = isPrivate ? TopicType.CATEGORY_CREATE.CREATE_PRIVATE_POST
                : TopicType.CATEGORY_CREATE.CREATE_POST;
        // A single service call fetches every user holding the permission on the project's
        // discussion application folder; membership is then tested locally against this list.
        UserList postUsers = this.getAccessControlService().listUsersWithGeneralPermissionNoDefaultAccess(
                permission, DiscussionApplication.getApplicationFolder(projectPath),
                new UserSessionKey[] {createUserSessionKey(authenticatedUsername)});
        Iterator i = postUsers.iterator();
        while (i.hasNext()) {
            UserRow user = (UserRow) i.next();
            // The list holds user GUID strings, so each given name must equal such a string
            // exactly for the check below to pass.
            postUsersList.add(user.getId().getGuid());
        }
        // Make sure all given users have the required post permission
        for (int j = 0; j < moderators.length; j++) {
            // Each membership test scans the list linearly. The first given id that is missing
            // aborts the whole operation, before the forum is created.
            if (!postUsersList.contains(moderators[j])) {
                if (isModerator) {
                    // Message for a moderator without the required post permission.
                    throw new PermissionDeniedFault("Moderator does not have required permission");
                }
                // Message for a trusted user without the required post permission.
                throw new PermissionDeniedFault("Trusted user does not have required permission");
            }
        }
    }

    /**
     * Method to validate email posting value. The value passed should match
     * with one of the constants.
     * 
     * @param emailPosting
     * @throws IllegalArgumentFault
     */
    private void validateEmailPosting(int emailPosting, boolean isPrivate) throws IllegalArgumentFault {
        // Four values are accepted for any forum: FORUM_ADMINS, FORUM_POSTERS, LOGGED_IN_USERS and
        // KNOWN_EMAILS.
        if (DiscussionConstants.FORUM_ADMINS.intValue() == emailPosting
                || DiscussionConstants.FORUM_POSTERS.intValue() == emailPosting
                || DiscussionConstants.LOGGED_IN_USERS.intValue() == emailPosting
                || DiscussionConstants.KNOWN_EMAILS.intValue() == emailPosting) {
            return;
        } else if (!isPrivate && DiscussionConstants.ALL_USERS.intValue() == emailPosting) {
            return;
        }
        // Any other value, including ALL_USERS on a private forum, fails; the fault message is
        // just the parameter name.
        throw new IllegalArgumentFault("emailPosting");
    }

    /**
     * Method to validate web posting value. The value passed should match with
     * one of the constants.
     * 
     * @param webPosting
     * @throws IllegalArgumentFault
     */
    private void validateWebPosting(int webPosting, boolean isPrivate) throws IllegalArgumentFault {
        // FORUM_ADMINS and FORUM_POSTERS are accepted for private and public forums.
        if (DiscussionConstants.FORUM_ADMINS.intValue() == webPosting
                || DiscussionConstants.FORUM_POSTERS.intValue() == webPosting) {
            return;
        } else if (!isPrivate) {
            // The two web-user values are accepted only for a non-private forum; a private forum
            // with either falls through to the fault.
            if (DiscussionConstants.LOGGED_IN_WEB_USERS.intValue() == webPosting
                    || DiscussionConstants.ALL_WEB_USERS.intValue() == webPosting) {
                return;
            }
        }
        // The fault message names only the parameter.
        throw new IllegalArgumentFault("webPosting");
    }

    /**
     * Method to validate email monitoring value. The value passed should match
     * with one of the constants.
     * 
     * @param emailMonitoring
     * @throws IllegalArgumentFault
     */
    private void validateEmailMonitoring(int emailMonitoring, boolean isPrivate) throws IllegalArgumentFault {
        // FORUM_ADMINS, FORUM_VIEWERS and LOGGED_IN_USERS are accepted for any forum.
        if (DiscussionConstants.FORUM_ADMINS.intValue() == emailMonitoring
                || DiscussionConstants.FORUM_VIEWERS.intValue() == emailMonitoring
                || DiscussionConstants.LOGGED_IN_USERS.intValue() == emailMonitoring) {
            return;
        } else if (!isPrivate && DiscussionConstants.MONITOR_ALL_USERS.intValue() == emailMonitoring) {
            // MONITOR_ALL_USERS is accepted only for a non-private forum.
            return;
        }
        // Any other value fails, with the parameter name as the message.
        throw new IllegalArgumentFault("emailMonitoring");
    }

    /**
     * Method to validate the captcha value. The value passed should match with
     * one of the constants.
     * 
     * @param captcha
     * @throws IllegalArgumentFault
     */
    private void validateCaptcha(String captcha) throws IllegalArgumentFault {
        // The constants are on the left of equals, so a null captcha compares false and reaches
        // the fault instead of throwing NullPointerException. Matching is exact and
        // case-sensitive.
        if ("NO".equals(captcha) || "AN".equals(captcha) || "AL".equals(captcha)) {
            return;
        }
        // Only the three listed codes pass; anything else fails, with the parameter name as the
        // message.
        throw new IllegalArgumentFault("captcha");
    }

}
