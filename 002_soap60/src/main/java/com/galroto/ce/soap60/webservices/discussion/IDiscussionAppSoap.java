package com.galroto.ce.soap60.webservices.discussion;

import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;

import java.rmi.RemoteException;

/**
 * Soap IDiscussionApp Interface
 *
 *
 */
public interface IDiscussionAppSoap {

    /**
     * Get a list of all forums in a project for which the user has read access.
     *
     * @param sessionID
     *            An valid session ID (User must be logged in)
     * @param projectID
     *            The ID of a project
     * @return A List of ForumSoapRow data objects containing forum data
     * @throws RemoteException
     *             Could not retrieve data
     */
    public ForumSoapList getForumList(String sessionID, String projectID)
            throws RemoteException;

    /**
     * Get a list of all forums in a project for which the user has read access.
     *
     * @param sessionID
     *            An valid session ID (User must be logged in)
     * @param projectID
     *            The ID of a project
     * @return A List of ForumSoapRow data objects containing forum data
     * @throws RemoteException
     *             Could not retrieve data
     */
    public Forum2SoapList getForumList2(String sessionID, String projectID)
            throws RemoteException;

    /**
     * Create a new topic
     *
     * @param sessionID
     *            An valid session ID (User must be logged in)
     * @param forumID
     *            The forum being operated on
     * @param title
     *            Title of the topic
     * @param content
     *            Content of the topic
     * @param category
     *            ID of the category to associate submitting with. An empty
     *            string will create no category association. When passing the
     *            category ID, it is optional to include the tracker prefix.
     * @param status
     *            Status to start the topic in. Valid values are N - Active B -
     *            Broadcast L - Locked. A value of L will be treated as B,
     *            broadcasted. Submit operation is expected to handle this.
     * @param priority
     *            Priority assigned to the topic
     * @param assignedTo
     *            Group or User to assign the topic to.
     * @return Soap data object of the topic that was created.
     * @throws RemoteException
     *             Failed to create topic
     */
    public TopicSoapDO createTopic(String sessionID, String forumID,
            String title, String content, String status, String priority,
            String assignedTo, String category) throws RemoteException;

    /**
     * Create a new topic
     *
     * @param sessionID
     *            An valid session ID (User must be logged in)
     * @param forumID
     *            The forum being operated on
     * @param title
     *            Topic title
     * @param content
     *            Topic content
     * @param attachments
     *            Files to attach (based on quota)
     * @param status
     *            Status to start the topic in. Valid values are N - Active B
     *            Broadcast D - Draft. A value of D will be treated as N,
     *            Active. TopicManager.create() is expected to handle this
     * @return Soap data object of the topic that was created.
     * @throws RemoteException
     *             Failed to create topic
     */
    public TopicSoapDO createTopic2(String sessionID, String forumID,
            String title, String content, AttachmentSoapDO[] attachments,
            String status) throws RemoteException;

    /**
     * Delete a topic (and all associated posts)
     *
     * @param sessionID
     *            An valid session ID (User must be logged in)
     * @param topicID
     *            ID of the topic to delete
     * @throws RemoteException
     *             Could not delete the object
     */
    public void deleteTopic(String sessionID, String topicID)
            throws RemoteException;

    /**
     * Get a list of all topic rows for a given forum for which the user has
     * read access and not filtered out by the user's filter.
     *
     * @param sessionID
     *            An valid session ID (User must be logged in)
     * @param forumID
     *            The forum being operated on
     * @return List of TopicSoapRow data objects
     * @throws RemoteException
     *             Could not retrieve data
     */
    public TopicSoapList getTopicList(String sessionID, String forumID)
            throws RemoteException;

    /**
     * Create a new post
     *
     * @param sessionID
     *            An valid session ID (User must be logged in)
     * @param topicID
     *            Topic ID associated with this post. Should be a starting point.
     * @param title
     *            Title of the post
     * @param content
     *            Content of the post
     * @param category
     *            ID of the category to associate submitting with. An empty
     *            string will create no category association. When passing the
     *            category ID, it is optional to include the tracker prefix.
     * @param status
     *            Status to start the post in. Valid values are N - Active E -
     *            Error. Error state posts are not honored by the UI but is
     *            useful in maintaining the integrity of past post records.
     *            PostManager.create() is expected to honor this.
     * @param priority
     *            Priority assigned to the post
     * @param assignedTo
     *            Group or User to assign the post to.
     * @return Soap data object of the post that was created.
     * @throws RemoteException
     *             Failed to create post
     */
    public PostSoapDO createPost(String sessionID, String topicID, String title,
            String content, String assignedTo, String status, String priority,
            String category) throws RemoteException;

    /**
     * Create a new post
     *
     * @param sessionID
     *            An valid session ID (User must be logged in)
     * @param topicID
     *            The topic being operated on
     * @param title
     *            Post title
     * @param content
     *            Post content
     * @param attachments
     *            Files to attach (based on quota)
     * @param status
     *            Status to start the post in. Valid values are N - Active B
     *            Broadcast D - Draft. A value of D will be treated as N,
     *            Active. PostManager.create() is expected to handle this
     * @return Soap data object of the topic that was created.
     * @throws RemoteException
     *             Failed to create post
     */
    public PostSoapDO createPost2(String sessionID, String topicID,
            String title, String content, AttachmentSoapDO[] attachments,
            String status) throws RemoteException;

    /**
     * Delete a post
     *
     * @param sessionID
     *            An valid session ID (User must be logged in)
     * @param postID
     *            ID of the post to delete
     * @throws RemoteException
     *             Could not delete the object
     */
    public void deletePost(String sessionID, String postID)
            throws RemoteException;

    /**
     * Get a list of all post rows for a given topic for which the user has read
     * access.
     *
     * @param sessionID
     *            An valid session ID (User must be logged in)
     * @param topicID
     *            The ID of a topic from which to retrieve the content
     * @return List of PostSoapRow objects
     * @throws RemoteException
     *             Could not retrieve data
     */
    public PostSoapList getPostList(String sessionID, String topicID)
            throws RemoteException;

    /**
     * Sort of a limited dtSearch equivalent
     *
     * @param sessionID
     *            An valid session ID (User must be logged in)
     * @param searchString
     *            A string of text to search for in post records.
     * @param projectID
     *            The ID of a project
     * @param isAndCondition
     *            If false, OR search terms together. Otherwise AND them
     *            together.
     * @return List of the found PostSoapRows
     * @throws RemoteException
     *             Could not retrieve data
     */
    public PostSoapList findPosts(String sessionID, String searchString,
            String projectID, boolean isAndCondition) throws RemoteException;

    /**
     * Create a new forum and it's associated mailing list
     *
     * @param sessionID
     *            An valid session ID (User must be logged in)
     * @param projectID
     *            Forum's project ID
     * @param title
     *            Title of the forum
     * @param description
     *            Description of the forum
     * @param listPrefix
     *            Prefix to include in email subject line of post. Not needed.
     * @param isListEnabled
     *            Flag to indicate whether or not this forum is configured to be
     *            mail enabled or not. Default should be true on creation but
     *            can be flipped off to disable mail replication.
     * @param mailingListName
     *            Future: Allow users to choose which mailing list to submit
     *            posts to
     * @param listFooter
     *            Mail footer to append to all mail messages posted to this
     *            forum.
     * @param userNames
     *            list of project users to give moderator rights to.
     * @param groupNames
     *            List of groups to give moderator rights to.
     * @param replyToAddress
     *            Mail address that submitted mail will have attached as the
     *            ReplyTo header value when distributing mail posts out.
     * @param displayMPW
     *            How many messages or topics to display per web page. No
     *            default is honored; specify 0 if unknown will cause the setting
     *            to be ignored.
     * @return Soap data object of the forum that was created.
     * @throws RemoteException
     *             Failed to create item
     */
    public ForumSoapDO createForum(String sessionID, String projectID,
            String title, String description, String listPrefix,
            boolean isListEnabled, String mailingListName, String forumType,
            String listFooter, String[] userNames, String[] groupNames,
            String replyToAddress, int displayMPW) throws RemoteException;

    /**
     * Create a new forum and it's associated mailing list
     *
     * @param sessionID
     *            An valid session ID (User must be logged in)
     * @param projectID
     *            Forum's project ID
     * @param title
     *            Title of the forum
     * @param description
     *            Description of the forum
     * @param listPrefix
     *            Prefix to include in email subject line of post. Not needed.
     * @param isListEnabled
     *            Flag to indicate whether or not this forum is configured to be
     *            mail enabled or not. Default should be true on creation but
     *            can be flipped off to disable mail replication.
     * @param mailingListName
     *            Future: Allow users to choose which mailing list to submit
     *            posts to
     * @param listFooter
     *            Mail footer to append to all mail messages posted to this
     *            forum.
     * @param userNames
     *            list of project users to give moderator rights to.
     * @param groupNames
     *            List of groups to give moderator rights to.
     * @param replyToAddress
     *            Mail address that submitted mail will have attached as the
     *            ReplyTo header value when distributing mail posts out.
     * @param displayMPW
     *            How many messages or topics to display per web page. No
     *            default is honored; specify 0 if unknown will cause the setting
     *            to be ignored.
     * @param maxAttachSize
     *            Maximum file size allowed to be accepted.
     * @param maxAttachCount
     *            Maximum number of attachments that can be uploaded.
     * @param allowedExtTypes
     *            Specific types that can be attached.
     * @param theLexicon
     *            Words legitimate users are not allowed to use.
     * @return Soap data object of the forum that was created.
     * @throws RemoteException
     *             Failed to create item
     */
    public Forum2SoapDO createForum2(String sessionID, String projectID,
            String title, String description, String listPrefix,
            boolean isListEnabled, String mailingListName, String forumType,
            String listFooter, String[] userNames, String[] groupNames,
            String replyToAddress, int displayMPW, int maxAttachSize,
            int maxAttachCount, int allowedExtTypes, String theLexicon)
            throws RemoteException;

    /**
     * Create a private forum and its associated mailing list for a given user
     * created from the users message section
     *
     * @param sessionID
     * @param projectID
     * @param title
     * @param description
     * @param listPrefix
     * @param isListEnabled
     * @param mailingListName
     * @param listFooter
     * @param userNames
     * @param groupNames
     * @param replyToAddress
     * @param displayMPW
     * @return Soapdo object
     * @throws RemoteException
     */
    public ForumSoapDO createPrivateForum(String sessionID, String projectID,
            String title, String description, String listPrefix,
            boolean isListEnabled, String mailingListName, String forumType,
            String listFooter, String[] userNames, String[] groupNames,
            String replyToAddress, int displayMPW) throws RemoteException;

    /**
     * Create a private forum and its associated mailing list for a given user
     * created from the users message section
     *
     * @param sessionID
     *            An valid session ID (User must be logged in)
     * @param projectID
     *            Forum's project ID
     * @param title
     *            Title of the forum
     * @param description
     *            Description of the forum
     * @param listPrefix
     *            Prefix to include in email subject line of post. Not needed.
     * @param isListEnabled
     *            Flag to indicate whether or not this forum is configured to be
     *            mail enabled or not. Default should be true on creation but
     *            can be flipped off to disable mail replication.
     * @param mailingListName
     *            Future: Allow users to choose which mailing list to submit
     *            posts to
     * @param listFooter
     *            Mail footer to append to all mail messages posted to this
     *            forum.
     * @param userNames
     *            list of project users to give moderator rights to.
     * @param groupNames
     *            List of groups to give moderator rights to.
     * @param replyToAddress
     *            Mail address that submitted mail will have attached as the
     *            ReplyTo header value when distributing mail posts out.
     * @param displayPerWeb
     *            How many messages or topics to display per web page.
     * @param maxAttachSize
     *            Maximum file size allowed to be accepted.
     * @param maxAttachCount
     *            Maximum number of attachments that can be uploaded.
     * @param allowedExtTypes
     *            Specific types that can be attached.
     * @param theLexicon
     *            Words legitimate users are not allowed to use.
     * @return Soap data object of the forum that was created.
     * @throws RemoteException
     *             Failed to create item
     */
    public Forum2SoapDO createPrivateForum2(String sessionID, String projectID,
            String title, String description, String listPrefix,
            boolean isListEnabled, String mailingListName, String forumType,
            String listFooter, String[] userNames, String[] groupNames,
            String replyToAddress, int displayPerWeb, int maxAttachSize,
            int maxAttachCount, int allowedExtTypes, String theLexicon)
            throws RemoteException;
}

/*
 * Modeline for vim
 *
 * vim:ts=4:sw=4:et
 */
