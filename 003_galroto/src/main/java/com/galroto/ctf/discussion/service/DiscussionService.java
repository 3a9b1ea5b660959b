package com.galroto.ctf.discussion.service;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.common.server.user.domain.User;
import com.galroto.ctf.core.IItem;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.discussion.CannotDeleteFirstPostException;
import com.jalvinex.sf.server.services.discussion.DuplicateListNameException;
import com.jalvinex.sf.server.services.discussion.ForumDO;
import com.jalvinex.sf.server.services.discussion.ForumList;
import com.jalvinex.sf.server.services.discussion.ForumSummaryDO;
import com.jalvinex.sf.server.services.discussion.ForumSummaryList;
import com.jalvinex.sf.server.services.discussion.InvalidListNameException;
import com.jalvinex.sf.server.services.discussion.InvalidMessageIdException;
import com.jalvinex.sf.server.services.discussion.InvalidPostApprovalException;
import com.jalvinex.sf.server.services.discussion.MimePartList;
import com.jalvinex.sf.server.services.discussion.PendingPostStatusException;
import com.jalvinex.sf.server.services.discussion.PostDO;
import com.jalvinex.sf.server.services.discussion.PostList;
import com.jalvinex.sf.server.services.discussion.PostRejectContentException;
import com.jalvinex.sf.server.services.discussion.PostRejectHeaderException;
import com.jalvinex.sf.server.services.discussion.PostRuleRejectException;
import com.jalvinex.sf.server.services.discussion.TopicDO;
import com.jalvinex.sf.server.services.discussion.TopicList;
import com.jalvinex.sf.server.services.discussion.TopicSummaryList;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.PostKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.TopicKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.List;

import javax.mail.internet.MimeMessage;

/**
 * Service contract for discussion forums, their topics and posts, moderators, trusted users, and
 * the mail sent about them. Every method takes the caller's session keys as a trailing varargs
 * parameter. Java requires that parameter to stay last, so any new argument has to go before it.
 * Callers may pass zero, one or several keys; the signature alone does not reject an empty list.
 */
public interface DiscussionService {

    /**
     * Portable global JNDI name in the form java:global/app/module/bean!interface. The part after
     * '!' must name this interface's fully qualified class, and the compiler does not check the
     * string. Moving or renaming DiscussionService or DiscussionServiceImpl without editing it
     * makes lookups by this name fail at runtime.
     */
    public static final String GLOBAL_JNDI_NAME = "java:global/teamforge/discussion/DiscussionServiceImpl!com.galroto.ctf.discussion.service.DiscussionService";
    /**
     * Short service name, kept separate from the two JNDI lookup strings.
     */
    public static final String SERVICE_NAME = "DiscussionService";
    /**
     * Remote lookup name. Its interface suffix is DiscussionServiceRemote, not this interface, so
     * it must follow that type's package and name rather than DiscussionService's.
     */
    public static final String REMOTE_JNDI_NAME = "ejb:teamforge/discussion/DiscussionServiceImpl!com.galroto.ctf.discussion.service.DiscussionServiceRemote";

    /**
     * Initializes a Discussion Application
     *
     * @param projectKey
     * @param folderKey
     */
    public void initialize(ProjectKey projectKey, FolderKey folderKey);

    /**
     * Initializes a newly created Forum
     *
     * @param projectPath
     * @param name
     * @param listName
     * @param description
     * @param mailTrustMode
     * @param replyToMode
     * @param mailAccessLevel
     * @param listManagers
     * @param excludedDomains
     * @param sessionKeys
     * @return
     * @throws InvalidNameException
     * @throws ObjectAlreadyExistsException
     * @throws DuplicateListNameException
     * @throws InvalidListNameException
     * @throws PermissionDeniedException
     */
    public ForumDO createForum(ProjectPath projectPath,
                               String name,
                               String listName,
                               String description,
                               String mailTrustMode,
                               boolean replyToMode,
                               String mailAccessLevel,
                               String listManagers,
                               String excludedDomains,
                               UserSessionKey... sessionKeys
    ) throws InvalidNameException, ObjectAlreadyExistsException, DuplicateListNameException, InvalidListNameException, PermissionDeniedException;

    /**
     * Initializes a newly created Forum
     *
     * @param projectPath
     * @param name
     * @param listName
     * @param description
     * @param mailTrustMode
     * @param replyToMode
     * @param mailAccessLevel
     * @param listManagers
     * @param excludedDomains
     * @param allowAnonymousAccess
     * @param customHeaderForForum
     * @param maxAttachments
     * @param maxAttSize
     * @param maxMsgSize
     * @param maxNumPostPerDay
     * @param footerMessage
     * @param sessionKeys
     * @return
     * @throws InvalidNameException
     * @throws ObjectAlreadyExistsException
     * @throws DuplicateListNameException
     * @throws InvalidListNameException
     * @throws PermissionDeniedException
     */
    public ForumDO createForum(ProjectPath projectPath,
                               String name,
                               String listName,
                               String description,
                               String mailTrustMode,
                               boolean replyToMode,
                               String mailAccessLevel,
                               String listManagers,
                               String excludedDomains,
                               boolean allowAnonymousAccess,
                               String customHeaderForForum,
                               int maxAttachments,
                               int maxAttSize,
                               int maxMsgSize,
                               int maxNumPostPerDay,
                               String footerMessage,
                               UserSessionKey... sessionKeys) throws InvalidNameException, ObjectAlreadyExistsException, DuplicateListNameException, InvalidListNameException, PermissionDeniedException;

    /**
     * Gets the ForumDO for the specified folder path.
     *
     * @param folderPath
     * @param sessionKeys
     * @return
     * @throws PermissionDeniedException
     */
    public ForumDO getForumData(FolderPath folderPath, UserSessionKey... sessionKeys) throws PermissionDeniedException;

    /**
     * Returns project forum
     *
     * @param projectPath
     * @param listName
     * @param sessionKeys
     * @return
     * @throws InvalidListNameException
     * @throws PermissionDeniedException
     */
    public ForumDO getForumData(ProjectPath projectPath, String listName, UserSessionKey... sessionKeys) throws InvalidListNameException, PermissionDeniedException;

    /**
     * @param folderPath
     * @param sessionKeys
     * @return
     * @throws RBACPermissionDeniedException
     * @throws PermissionDeniedException
     */
    public ForumSummaryDO getForumSummaryData(FolderPath folderPath, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, PermissionDeniedException;

    /**
     * Set the ForumSummaryDO for the specified folder path.
     *
     * @param post
     * @param folderPath
     * @param moderated
     * @param expectedVersion
     * @param sessionKeys
     * @throws VersionMismatchException
     * @throws NoSuchObjectException
     * @throws PermissionDeniedException
     */
    public void setForumSummary(PostDO post, FolderPath folderPath, boolean moderated, int expectedVersion, UserSessionKey... sessionKeys) throws VersionMismatchException, NoSuchObjectException, PermissionDeniedException;

    /**
     * Set the ForumDO for the specified folder path.
     *
     * @param forumDO
     * @param sessionKeys
     * @throws VersionMismatchException
     * @throws NoSuchObjectException
     * @throws DuplicateListNameException
     * @throws InvalidListNameException
     * @throws PermissionDeniedException
     */
    public void setForumData(ForumDO forumDO, UserSessionKey... sessionKeys) throws VersionMismatchException, NoSuchObjectException, DuplicateListNameException, InvalidListNameException, PermissionDeniedException;

    /**
     * @param projectPath
     * @param filter
     * @param sessionKeys
     * @return
     * @throws RBACPermissionDeniedException
     * @throws SearchQuerySyntaxException
     * @throws PermissionDeniedException
     */
    public ForumSummaryList listForumSummary(ProjectPath projectPath, Filter filter, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, SearchQuerySyntaxException, PermissionDeniedException;

    /**
     * List all the Forums for the specified project ID.
     *
     * @param projectPath
     * @param filter
     * @param sessionKeys
     * @return
     * @throws RBACPermissionDeniedException
     * @throws SearchQuerySyntaxException
     * @throws PermissionDeniedException
     */
    public ForumList listForums(ProjectPath projectPath, Filter filter, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, SearchQuerySyntaxException, PermissionDeniedException;

    /**
     * @param projectPath
     * @param filter
     * @param sessionKeys
     * @return
     * @throws RBACPermissionDeniedException
     * @throws SearchQuerySyntaxException
     * @throws PermissionDeniedException
     */
    public ForumList listForumsWithReplyTo(ProjectPath projectPath, Filter filter, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, SearchQuerySyntaxException, PermissionDeniedException;

    /**
     * List all the Forums for the specified project ID.
     *
     * @param projectPath
     * @param filter
     * @param includeAddresses
     * @param sessionKeys
     * @return
     * @throws RBACPermissionDeniedException
     * @throws SearchQuerySyntaxException
     * @throws PermissionDeniedException
     */
    public ForumList listForums(ProjectPath projectPath, Filter filter, boolean includeAddresses, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, SearchQuerySyntaxException, PermissionDeniedException;

    /**
     * Get a list of Forums associated with the specified project with monitoring information.
     *
     * @param projectPath
     * @param filter
     * @param sessionKeys
     * @return
     * @throws RBACPermissionDeniedException
     * @throws SearchQuerySyntaxException
     * @throws PermissionDeniedException
     */
    public ForumList listForumsWithMonitoring(ProjectPath projectPath, Filter filter, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, SearchQuerySyntaxException, PermissionDeniedException;

    /**
     * Get a list of Forums associated with the specified project with monitoring information.
     *
     * @param projectPath
     * @param filter
     * @param includeAddresses
     * @param sessionKeys
     * @return
     * @throws RBACPermissionDeniedException
     * @throws SearchQuerySyntaxException
     * @throws PermissionDeniedException
     */
    public ForumList listForumsWithMonitoring(ProjectPath projectPath, Filter filter, boolean includeAddresses, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, SearchQuerySyntaxException, PermissionDeniedException;

    /**
     * Given a folder path, create topic name.  The topic can be associated
     * with an array of files.
     *
     * @param folderPath
     * @param subject
     * @param description
     * @param messageId
     * @param files
     * @param binaryMimeType
     * @param sessionKeys
     * @return
     * @throws InvalidNameException
     * @throws ObjectAlreadyExistsException
     * @throws InvalidMessageIdException
     * @throws PostRuleRejectException
     * @throws PostRejectContentException
     * @throws PostRejectHeaderException
     * @throws PermissionDeniedException
     */
    public TopicDO createTopic(FolderPath folderPath, String subject, String description, String messageId, StoredFileDO[] files, String binaryMimeType, UserSessionKey... sessionKeys) throws InvalidNameException, ObjectAlreadyExistsException, InvalidMessageIdException, PostRuleRejectException, PostRejectContentException, PostRejectHeaderException, PermissionDeniedException;

    /**
     * Given a forum, create topic name.  The topic can be associated
     * with an array of files.
     *
     * @param forum
     * @param subject
     * @param description
     * @param messageId
     * @param toAddress
     * @param attachments
     * @param mimeMessage
     * @param sessionKeys
     * @return
     * @throws InvalidNameException
     * @throws ObjectAlreadyExistsException
     * @throws InvalidMessageIdException
     * @throws PostRuleRejectException
     * @throws PostRejectContentException
     * @throws PermissionDeniedException
     * @throws PostRejectHeaderException
     */
    public TopicDO createTopicWithCountCheck(ForumDO forum, String subject, String description, String messageId, String toAddress, StoredFileDO[] attachments, MimeMessage mimeMessage, UserSessionKey... sessionKeys) throws InvalidNameException, ObjectAlreadyExistsException, InvalidMessageIdException, PostRuleRejectException, PostRejectContentException, PermissionDeniedException, PostRejectHeaderException;

    /**
     * Scoped to one folder path. listTopics and listTopicsWithMonitoring are scoped to a whole
     * project.
     */
    public TopicSummaryList listTopicSummary(FolderPath folderPath, Filter filter, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, SearchQuerySyntaxException, PermissionDeniedException;

    /**
     * List all threads for a given project.
     *
     * @param projectPath     The project ID
     * @param filter          The query
     * @param includeAddress  Include the comma-separated address list
     * @param sessionKeys     User's session key
     * @return Return a topic list for a given project.
     * @throws RBACPermissionDeniedException
     * @throws SearchQuerySyntaxException
     * @throws PermissionDeniedException
     */
    public TopicList listTopics(ProjectPath projectPath, Filter filter, boolean includeAddress, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, SearchQuerySyntaxException, PermissionDeniedException;

    /**
     * List all threads for a given project.
     *
     * @param projectPath    The project ID
     * @param filter         The query
     * @param includeAddress Include the comma-separated address list
     * @param sessionKeys    User's session key
     * @return Return a topic list for a given project.
     * @throws RBACPermissionDeniedException
     * @throws SearchQuerySyntaxException
     * @throws PermissionDeniedException
     */
    public TopicList listTopicsWithMonitoring(ProjectPath projectPath, Filter filter, boolean includeAddress, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, SearchQuerySyntaxException, PermissionDeniedException;

    /**
     * Get a topic DO for a given folder path.
     *
     * @param folderPath
     * @param sessionKeys
     * @return
     * @throws PermissionDeniedException
     */
    public TopicDO getTopicData(FolderPath folderPath, UserSessionKey... sessionKeys) throws PermissionDeniedException;

    /**
     * Increment the view count for this topic.
     *
     * @param topicKey    The topic key for the thread group being viewed
     * @param sessionKeys User's session key
     * @throws NoSuchObjectException
     * @throws PermissionDeniedException
     */
    public void incrementTopicViewCount(TopicKey topicKey, UserSessionKey... sessionKeys) throws NoSuchObjectException, PermissionDeniedException;

    /**
     * Approval is addressed by ItemPath. InvalidPostApprovalException is declared alongside the
     * permission failure, so callers must handle both.
     */
    public void approvePost(ItemPath itemPath, UserSessionKey... sessionKeys) throws InvalidPostApprovalException, PermissionDeniedException;

    /**
     * Same inputs and exceptions as approvePost. rejectPostWithComment is the variant that also
     * carries a comment.
     */
    public void rejectPost(ItemPath itemPath, UserSessionKey... sessionKeys) throws InvalidPostApprovalException, PermissionDeniedException;

    /**
     * reject the post with a comment
     *
     * @param itemPath
     * @param comment
     * @param sessionKeys
     * @throws PermissionDeniedException
     */
    public void rejectPostWithComment(ItemPath itemPath, String comment, UserSessionKey... sessionKeys) throws InvalidPostApprovalException, PermissionDeniedException;

    /**
     * Only PermissionDeniedException is declared. The recipient is given by separate name and
     * address strings, not by a user object.
     */
    public void sendRejectContentPostMessage(ForumDO forum, PostDO post,
                                             String toName, String toAddress, UserSessionKey... sessionKeys)
            throws PermissionDeniedException;

    /**
     * Same shape as sendRejectContentPostMessage, with forum, post, recipient name and address. It
     * differs only in which rejection it reports.
     */
    public void sendRejectHeaderPostMessage(ForumDO forum, PostDO post,
                                            String toName, String toAddress,  UserSessionKey... sessionKeys)
            throws PermissionDeniedException;

    /**
     * Takes one more argument than the other two reject messages: the mime type string that goes
     * into the message.
     */
    public void sendRejectMimeTypePostMessage(ForumDO forum, PostDO post,
                                              String toName, String toAddress,
                                              String mimeType, UserSessionKey... sessionKeys)
            throws PermissionDeniedException;

    /**
     * Only PermissionDeniedException is declared. deleteForum additionally declares
     * RBACPermissionDeniedException.
     */
    public void deleteTopic(FolderPath folderPath, UserSessionKey... sessionKeys) throws PermissionDeniedException;

    /**
     * Addressed by FolderPath, like deleteTopic. Callers must handle both
     * RBACPermissionDeniedException and PermissionDeniedException.
     */
    public void deleteForum(FolderPath folderPath, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, PermissionDeniedException;

    /**
     * Unlike createPostWithCountCheck, this variant takes a binaryMimeType string. It takes
     * neither the sender address nor the received MimeMessage. It declares the same seven checked
     * exceptions, so a caller switching between the two keeps the same handlers.
     */
    public PostDO createPost(FolderPath folderPath, String subject, String description,
                             String messageId, PostKey inReplyToPost, StoredFileDO[] files,
                             String binaryMimeType, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, InvalidMessageIdException,
            PendingPostStatusException, PostRuleRejectException,
            PostRejectContentException, PostRejectHeaderException,
            PermissionDeniedException;

    /**
     * Create a new post associated with the given folder path.  The message ID is used for
     * maintaining threads.
     *
     * @param folderPath    a folder path
     * @param subject       the post subject
     * @param description   description of the post
     * @param messageId     the unique message ID for the message
     * @param fromAddress   the sender address
     * @param inReplyToPost the post being replied to
     * @param files         and array of stored file documents
     * @param mimeMessage   the received mail message
     * @param sessionKeys   the user's session key
     * @return The created post
     * @throws NoSuchObjectException
     * @throws InvalidMessageIdException
     * @throws PendingPostStatusException
     * @throws PostRuleRejectException
     * @throws PostRejectContentException
     * @throws PostRejectHeaderException
     * @throws PermissionDeniedException
     */
    public PostDO createPostWithCountCheck(FolderPath folderPath, String subject, String description,
                                           String messageId, String fromAddress, PostKey inReplyToPost, StoredFileDO[] files,
                                           MimeMessage mimeMessage, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, InvalidMessageIdException,
            PendingPostStatusException, PostRuleRejectException,
            PostRejectContentException, PostRejectHeaderException,
            PermissionDeniedException;

    /**
     * @param postKey
     * @param superPost
     * @param sessionKeys
     * @throws NoSuchObjectException
     * @throws PermissionDeniedException
     */
    public void setPostComment(PostKey postKey, String superPost, UserSessionKey... sessionKeys) throws NoSuchObjectException, PermissionDeniedException;

    /**
     * @param postKey
     * @param messageId
     * @param sessionKeys
     * @throws NoSuchObjectException
     * @throws PermissionDeniedException
     */
    public void setPostMessageId(PostKey postKey, String messageId, UserSessionKey... sessionKeys) throws NoSuchObjectException, PermissionDeniedException;

    /**
     * @param messageId
     * @param listName
     * @param sessionKeys
     * @return
     * @throws NoSuchObjectException
     * @throws PermissionDeniedException
     */
    public PostDO getPostDataFromMessageId(String messageId, String listName, UserSessionKey... sessionKeys) throws
            NoSuchObjectException, PermissionDeniedException;

    /**
     * return true if the total file size is less than the given max
     * count the attachments and the binaryMimeType string if not null
     *
     * @param files
     * @param maxTotalSize
     * @param binaryMimeType
     * @param sessionKeys
     * @return
     * @throws PermissionDeniedException
     */
    public boolean checkAttachTotalSizeRule(StoredFileDO[] files,
                                            int maxTotalSize, String binaryMimeType, UserSessionKey... sessionKeys)
            throws PermissionDeniedException;

    /**
     * The shortest listPosts form, with no includeDetails flag. The overload below adds that flag
     * and keeps the same argument order otherwise.
     */
    public PostList listPosts(FolderPath folderPath, Filter filter, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, SearchQuerySyntaxException, PermissionDeniedException;

    /**
     * Same as the two-argument form plus includeDetails. Because sessionKeys is varargs, the
     * boolean must be passed explicitly to pick this overload.
     */
    public PostList listPosts(FolderPath folderPath, Filter filter, boolean includeDetails, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, SearchQuerySyntaxException, PermissionDeniedException;

    /**
     * List posts from threads.
     *
     * @param folderPath
     * @param filter
     * @param sessionKeys
     * @return
     * @throws RBACPermissionDeniedException
     * @throws PermissionDeniedException
     * @throws SearchQuerySyntaxException
     */
    public PostList listThreadedPosts(FolderPath folderPath, Filter filter, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, PermissionDeniedException, SearchQuerySyntaxException;

    /**
     * List posts from threads.
     *
     * @param folderPath
     * @param filter
     * @param includeAttachments
     * @param sessionKeys
     * @return
     * @throws RBACPermissionDeniedException
     * @throws SearchQuerySyntaxException
     * @throws PermissionDeniedException
     */
    public PostList listThreadedPosts(FolderPath folderPath, Filter filter, boolean includeAttachments, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, SearchQuerySyntaxException, PermissionDeniedException;

    /**
     * List all posts.
     *
     * @param projectPath
     * @param filter
     * @param includeDetails
     * @param includeAddress
     * @param sessionKeys
     * @return
     * @throws RBACPermissionDeniedException
     * @throws SearchQuerySyntaxException
     * @throws PermissionDeniedException
     */
    public PostList listPosts(ProjectPath projectPath, Filter filter, boolean includeDetails, boolean includeAddress, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, SearchQuerySyntaxException, PermissionDeniedException;

    /**
     * List all posts.
     *
     * @param projectPath
     * @param filter
     * @param includeDetails
     * @param includeAttachments
     * @param includeAddress
     * @param sessionKeys
     * @return
     * @throws RBACPermissionDeniedException
     * @throws SearchQuerySyntaxException
     * @throws PermissionDeniedException
     */
    public PostList listPosts(ProjectPath projectPath,
                              Filter filter, boolean includeDetails, boolean includeAttachments,
                              boolean includeAddress, UserSessionKey... sessionKeys)
            throws RBACPermissionDeniedException, SearchQuerySyntaxException, PermissionDeniedException;


    /**
     * The only post listing that takes a mailAccessLevel string and an int day limit.
     * mailAccessLevel is the same kind of string createForum accepts.
     */
    public PostList listFeedPosts(ProjectPath projectPath, String mailAccessLevel, Filter filter, int maxDaysForNews, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, SearchQuerySyntaxException, PermissionDeniedException;


    /**
     * get a post
     *
     * @param itemPath
     * @param sessionKeys
     * @return
     * @throws PermissionDeniedException
     */
    public PostDO getPostData(ItemPath itemPath, UserSessionKey... sessionKeys) throws PermissionDeniedException;


    /**
     * The PostKey lookup also declares NoSuchObjectException, which the ItemPath overload above
     * does not. Callers switching between the two must adjust their handlers.
     */
    public PostDO getPostData(PostKey postKey, UserSessionKey... sessionKeys) throws NoSuchObjectException, PermissionDeniedException;

    /**
     * if the user is a moderator on a given forum
     *
     * @param forumMapId
     * @param username
     * @param sessionKeys
     * @return
     * @throws PermissionDeniedException
     */
    public boolean isModerator(String forumMapId, String username, UserSessionKey... sessionKeys) throws PermissionDeniedException;

    /**
     * The forum object key is passed as a String, not an ObjectKey. firstOnly is a flag that
     * alters the returned array, and the result is always an array type even when firstOnly is
     * set.
     */
    public UserDO[] getUserDataForModerators(String objectKey,
                                             boolean firstOnly, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, PermissionDeniedException;

    /**
     * Forum map ids are plain strings throughout the moderator and trusted-user methods. The
     * boolean result is the only outcome reported besides PermissionDeniedException.
     */
    public boolean removeAllModerators(String forumMapId, UserSessionKey... sessionKeys)
            throws PermissionDeniedException;

    /**
     * @param forumMapIds
     * @param forumKey
     * @param sessionKeys
     * @return
     * @throws PermissionDeniedException
     */
    public boolean updateModerators(String[] forumMapIds, String forumKey, UserSessionKey... sessionKeys)
            throws PermissionDeniedException;

    /**
     * Mirrors isModerator, taking the same forum map id and username pair.
     */
    public boolean isTrustedUser(String forumMapId, String username, UserSessionKey... sessionKeys) throws PermissionDeniedException;

    /**
     * Mirrors getUserDataForModerators for trusted users, with the same String key and firstOnly
     * flag.
     */
    public UserDO[] getUserDataForTrustedUsers(String objectKey,
                                               boolean firstOnly, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, PermissionDeniedException;

    /**
     * Mirrors removeAllModerators for trusted users.
     */
    public boolean removeAllTrustedUsers(String forumMapId, UserSessionKey... sessionKeys)
            throws PermissionDeniedException;

    /**
     * Mirrors updateModerators: several forum map ids with one forum key, reported as a single
     * boolean.
     */
    public boolean updateTrustedUsers(String[] forumMapIds, String forumKey, UserSessionKey... sessionKeys)
            throws PermissionDeniedException;

    /**
     * approve all posts for a project
     *
     * @param folderPath
     * @param forumKey
     * @param sessionKeys
     * @throws PermissionDeniedException
     */
    public void approveAllPosts(ProjectPath folderPath, String forumKey, UserSessionKey... sessionKeys) throws PermissionDeniedException;

    /**
     * @param projectPath
     * @param sessionKeys
     * @return
     * @throws RBACPermissionDeniedException
     * @throws PermissionDeniedException
     */
    public ForumSummaryList countApprovalMailsAllProjects(ProjectPath projectPath, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, PermissionDeniedException;

    /**
     * @param itemPath
     * @param forumMapId
     * @param username
     * @param filter
     * @param sessionKeys
     * @return
     * @throws RBACPermissionDeniedException
     * @throws SearchQuerySyntaxException
     * @throws PermissionDeniedException
     */
    public PostList listApprovalMails(ProjectPath itemPath, String forumMapId, String username, Filter filter, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, SearchQuerySyntaxException, PermissionDeniedException;


    /**
     * @param forumDO
     * @param juser
     * @param sessionKeys
     * @return
     * @throws PermissionDeniedException
     */
    public String getStatus(ForumDO forumDO, User juser, UserSessionKey... sessionKeys) throws PermissionDeniedException;


    /**
     * Overload of getStatus taking a UserDO instead of a User. Both return the status as a String.
     */
    public String getStatus(ForumDO forumDO, UserDO userDO, UserSessionKey... sessionKeys) throws PermissionDeniedException;

    /**
     * Callers must handle CannotDeleteFirstPostException separately from a permission failure. The
     * post is addressed by ItemPath, not PostKey.
     */
    public void deletePost(ItemPath itemPath, UserSessionKey... sessionKeys) throws CannotDeleteFirstPostException, PermissionDeniedException;

    /**
     * Files are attached to an existing item given by ItemPath. Only PermissionDeniedException is
     * declared.
     */
    public void addAttachments(ItemPath itemPath, StoredFileDO[] files, UserSessionKey... sessionKeys) throws PermissionDeniedException;

    /**
     * The forum map is passed as a String. The second argument, twistyId, names the moderator
     * being added. NoSuchObjectException is declared as well as the permission failure.
     */
    public void createModerator(String forumMap, String twistyId, UserSessionKey... sessionKeys) throws NoSuchObjectException, PermissionDeniedException;

    /**
     * Same shape as createModerator. Here the second argument is named toName.
     */
    public void createTrustedUser(String forumMap, String toName, UserSessionKey... sessionKeys) throws NoSuchObjectException, PermissionDeniedException;

    /**
     * Status is passed as an int and module as a String. Only PermissionDeniedException is
     * declared.
     */
    public void sendConfirmationMessage(String toName, String toAddress,
                                        String module, int status, UserSessionKey... sessionKeys)
            throws PermissionDeniedException;

    /**
     * The guest variant takes a replyTo address in place of the module and status arguments.
     */
    public void sendConfirmationMessageForGuest(String toName, String toAddress,
                                                String replyTo, UserSessionKey... sessionKeys)
            throws PermissionDeniedException;

    /**
     * Keyed by a forum key string, with the ForumDO passed alongside. InvalidUsernameException is
     * declared in addition to the permission failure.
     */
    public void sendGuestSubscriptionProbe(String forumKey, int type,
                                           ForumDO forumDO, UserSessionKey... sessionKeys)
            throws InvalidUsernameException,
            PermissionDeniedException;

    /**
     * Same as sendGuestSubscriptionProbe, except it is keyed by a user key string.
     */
    public void sendUserSubscriptionProbe(String userKey, int type,
                                          ForumDO forumDO, UserSessionKey... sessionKeys)
            throws InvalidUsernameException,
            PermissionDeniedException;

    /**
     * Same parameter list as the four-argument project listPosts overload, with includeDetails and
     * includeAddress in that order.
     */
    public PostList listSearchPosts(ProjectPath projectPath, Filter filter, boolean includeDetails, boolean includeAddress, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, SearchQuerySyntaxException, PermissionDeniedException;

    /**
     * MIME parts are keyed by a generic ObjectKey, not by a post-specific key.
     */
    public MimePartList listMimeParts(ObjectKey objectKey, UserSessionKey... sessionKeys) throws PermissionDeniedException;

    /**
     * Uses the same ObjectKey as listMimeParts.
     */
    public void deleteMimeParts(ObjectKey objectKey, UserSessionKey... sessionKeys) throws PermissionDeniedException;

    /**
     * Looks up one header by domCode for the given object and returns it as a String.
     */
    public String getHeaderValue(String domCode, ObjectKey objectKey, UserSessionKey... sessionKeys) throws PermissionDeniedException;

    /**
     * Takes an IItem rather than a path. includeChildren controls whether dependent objects are
     * covered too.
     */
    public void prepareForDeletePost(IItem item, boolean includeChildren, UserSessionKey... sessionKeys) throws PermissionDeniedException;

    /**
     * Same includeChildren flag as prepareForDeletePost, but the forum is addressed by FolderPath.
     */
    public void prepareForDeleteForum(FolderPath folderPath, boolean includeChildren, UserSessionKey... sessionKeys) throws PermissionDeniedException;

    /**
     * Declares RBACPermissionDeniedException and NoSuchObjectException but not
     * PermissionDeniedException, unlike most methods here. Both project keys identify whole
     * projects rather than paths.
     */
    public void copyApplicationFolders(ProjectKey oldProject, ProjectKey newProject, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, NoSuchObjectException;

    /**
     * Counterpart of copyApplicationFolders, with the same exceptions and the same key pair. It
     * copies items rather than folders between the two projects.
     */
    public void copyApplicationItems(ProjectKey oldProject, ProjectKey newProject, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, NoSuchObjectException;

    /**
     * This is the only prepareForDelete variant that declares no checked exceptions. Unlike its
     * siblings, callers are not forced to handle PermissionDeniedException here.
     */
    public void prepareForDeleteTopic(TopicKey topicKey, boolean includeChildren, UserSessionKey... sessionKeys);

    /**
     * Returns a raw List, so the signature does not fix the element type. Callers have to cast
     * each element and get no compile-time check on it.
     */
    public List deserializeMailHeaders(String customHeaders, UserSessionKey... sessionKeys) throws PermissionDeniedException;
}
