// Stand-in for the backend's host side: DiscussionService, the forums of projects, their topics and posts.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.core.DataList;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.discussion.CannotDeleteFirstPostException;
import com.jalvinex.sf.server.services.discussion.DiscussionConstants;
import com.jalvinex.sf.server.services.discussion.DuplicateListNameException;
import com.jalvinex.sf.server.services.discussion.ForumDO;
import com.jalvinex.sf.server.services.discussion.ForumList;
import com.jalvinex.sf.server.services.discussion.ForumRow;
import com.jalvinex.sf.server.services.discussion.PostDO;
import com.jalvinex.sf.server.services.discussion.PostList;
import com.jalvinex.sf.server.services.discussion.PostRow;
import com.jalvinex.sf.server.services.discussion.TopicDO;
import com.jalvinex.sf.server.services.discussion.TopicSummaryList;
import com.jalvinex.sf.server.services.discussion.TopicSummaryRow;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.types.DiscussionApplication;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ForumKey;
import com.jalvinex.sf.server.types.ForumType;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.PostKey;
import com.jalvinex.sf.server.types.PostType;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.TopicKey;
import com.jalvinex.sf.server.types.TopicType;
import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * Forums are kept below their project, in its discussion folder; topics below their forum (a
 * topic's folder name is its id), posts below their topic (an item named by its id). A forum's
 * moderators and trusted users are the sets "moderators:" and "trustedusers:" + its id, of user
 * ids; in a moderated forum the posts of others wait for approval. The search finds posts by
 * title or text.
 */
public class DiscussionStandIn extends StandIn {

    static {
        SearchStandIn.searchable(PostType.getType(), new SearchStandIn.Finder() {
            public DataList find(String query, ProjectPath[] projectPaths, UserSessionKey... keys) {
                PostList list = new PostList();
                for (PostDO post : STORE.children(null, PostDO.class)) {
                    if (Stored.inProjects(post.getPath(), projectPaths)
                            && SearchStandIn.matches(query, post.getTitle(), post.getContent())) {
                        list.add(row(post));
                    }
                }
                return list;
            }
        });
    }

    public ForumDO createForum(ProjectPath projectPath, String forumName, String listName, String title,
            String description, boolean listEnabled, String prefix, String footer, String forumType,
            boolean privateForum, String replyTo, int messageSize, int emailPosting, int emailMonitoring,
            int webPosting, String captcha, UserSessionKey[] sessionKeys)
            throws ObjectAlreadyExistsException, DuplicateListNameException {
        ProjectDO project = Stored.found(projectPath, ProjectDO.class);
        FolderPath path = new FolderPath(DiscussionApplication.getApplicationFolder(projectPath), forumName);
        synchronized (STORE) {
            if (CoreStandIn.find(path, ForumDO.class) != null) {
                throw new ObjectAlreadyExistsException(path.getPathString());
            }
            for (ForumDO other : STORE.children(null, ForumDO.class)) {
                if (listEnabled && other.getListEnabled() && other.getListName().equals(listName)) {
                    throw new DuplicateListNameException(listName);
                }
            }
            ForumKey id = new ForumKey(STORE.newId(ForumType.getType()));
            ForumDO forum = Stored.placed(new ForumDO(), project.key(), null, path);
            forum.setTitle(title);
            forum.setDescription(description);
            forum.setListName(listName);
            forum.setListEnabled(listEnabled);
            forum.setPrefix(prefix);
            forum.setFooter(footer);
            forum.setForumType(forumType);
            forum.setPrivateForum(privateForum);
            forum.setReplyTo(replyTo);
            forum.setMessageSize(messageSize);
            forum.setEmailPosting(emailPosting);
            forum.setEmailMonitoring(emailMonitoring);
            forum.setWebPosting(webPosting);
            forum.setCaptcha(captcha);
            return Dos.copy(Dos.create(forum, id, project.getId().getGuid(), sessionKeys));
        }
    }

    public void createModerator(String forumId, String userId, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        STORE.set("moderators:" + Stored.get(forumId, ForumDO.class).getId().getGuid()).add(userId);
    }

    public void createTrustedUser(String forumId, String userId, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        STORE.set("trustedusers:" + Stored.get(forumId, ForumDO.class).getId().getGuid()).add(userId);
    }

    /** @return the forum at the path, or null if there is none */
    public ForumDO getForumData(FolderPath forumPath, UserSessionKey[] sessionKeys) {
        ForumDO forum = CoreStandIn.find(forumPath, ForumDO.class);
        return forum == null ? null : Dos.copy(forum);
    }

    /** The filter is not applied: the project's forums. */
    public ForumList listForumsWithReplyTo(ProjectPath projectPath, Filter filter, UserSessionKey[] sessionKeys) {
        ForumList list = new ForumList();
        String projectId = Stored.found(projectPath, ProjectDO.class).getId().getGuid();
        for (ForumDO forum : STORE.children(projectId, ForumDO.class)) {
            ForumRow row = Stored.row(new ForumRow(), forum);
            row.setIsListEnabled(forum.getListEnabled());
            row.setListName(forum.getListName());
            row.setPrefix(forum.getPrefix());
            row.setFooter(forum.getFooter());
            row.setMessageSize(forum.getMessageSize());
            row.setForumType(forum.getForumType());
            row.setPrivateForum(forum.getPrivateForum());
            row.setReplyTo(forum.getReplyTo());
            row.setWebPosting(forum.getWebPosting());
            row.setEmailPosting(forum.getEmailPosting());
            row.setEmailMonitoring(forum.getEmailMonitoring());
            row.setCaptcha(forum.getCaptcha());
            list.add(row);
        }
        return list;
    }

    /** Makes the topic and its first post. */
    public TopicDO createTopic(FolderPath forumPath, String name, String title, String message,
            StoredFileDO[] storedFiles, String ccRecipients, UserSessionKey[] sessionKeys) {
        ForumDO forum = Stored.found(forumPath, ForumDO.class);
        synchronized (STORE) {
            TopicKey id = new TopicKey(STORE.newId(TopicType.getType()));
            TopicDO topic = Stored.placed(new TopicDO(), forum.getProjectId(), forum.key(),
                    new FolderPath(forumPath, name == null ? id.getGuid() : name));
            topic.setTitle(title);
            topic.setStatus(DiscussionConstants.STATUS_AUTHORISED);
            Dos.create(topic, id, forum.getId().getGuid(), sessionKeys);
            post(topic, title, message, null, storedFiles, sessionKeys);
            return Dos.copy(topic);
        }
    }

    /** The filter is not applied: the forum's topics, with their number of posts and last post. */
    public TopicSummaryList listTopicSummary(FolderPath forumPath, Filter filter, UserSessionKey[] sessionKeys) {
        ForumDO forum = Stored.found(forumPath, ForumDO.class);
        TopicSummaryList list = new TopicSummaryList();
        for (TopicDO topic : STORE.children(forum.getId().getGuid(), TopicDO.class)) {
            TopicSummaryRow row = Stored.row(new TopicSummaryRow(), topic);
            row.setForumTitle(forum.getTitle());
            row.setPostCount(STORE.children(topic.getId().getGuid(), PostDO.class).size());
            row.setViewCount(topic.getViewCount());
            row.setLastPostByUserName(topic.getLastPostBy());
            row.setLastPostDate(topic.getLastPostDate());
            row.setCreatedDate(topic.getCreatedDate());
            row.setStatus(topic.getStatus());
            list.add(row);
        }
        return list;
    }

    public void deleteTopic(FolderPath topicPath, UserSessionKey[] sessionKeys) {
        STORE.remove(Stored.found(topicPath, TopicDO.class).getId().getGuid());
    }

    public PostDO createPost(FolderPath topicPath, String name, String title, String message, PostKey parentPostKey,
            StoredFileDO[] storedFiles, String ccRecipients, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        TopicDO topic = Stored.found(topicPath, TopicDO.class);
        synchronized (STORE) {
            PostDO parent = Stored.get(parentPostKey, PostDO.class);
            if (!topic.getId().getGuid().equals(STORE.parentOf(parent.getId().getGuid()))) {
                throw new NoSuchObjectException(parentPostKey.getGuid());
            }
            return Dos.copy(post(topic, title, message, parent, storedFiles, sessionKeys));
        }
    }

    /** The first post of a topic goes only with the topic. */
    public void deletePost(ItemPath postPath, UserSessionKey[] sessionKeys) throws CannotDeleteFirstPostException {
        PostDO post = Stored.found(postPath, PostDO.class);
        if (post.getReplyToId() == null) {
            throw new CannotDeleteFirstPostException();
        }
        STORE.remove(post.getId().getGuid());
    }

    /** The filter is not applied: the topic's posts, in the order they were made. */
    public PostList listPosts(FolderPath topicPath, Filter filter, boolean privateForum,
            UserSessionKey[] sessionKeys) {
        TopicDO topic = Stored.found(topicPath, TopicDO.class);
        PostList list = new PostList();
        for (PostDO post : STORE.children(topic.getId().getGuid(), PostDO.class)) {
            list.add(row(post));
        }
        return list;
    }

    /** @return the row of the post, with its topic, forum and project */
    private static PostRow row(PostDO post) {
        TopicDO topic = STORE.get(post.getFolderId().getGuid(), TopicDO.class);
        ForumDO forum = STORE.get(topic.getParentFolderId().getGuid(), ForumDO.class);
        ProjectDO project = STORE.get(topic.getProjectId().getGuid(), ProjectDO.class);
        PostRow row = new PostRow();
        row.setId(post.key());
        row.setReplyToId(post.getReplyToId());
        row.setReplyPath(post.getReplyPath());
        row.setName(post.getName());
        row.setTitle(post.getTitle());
        row.setContent(post.getContent());
        row.setStatus(post.getStatus());
        row.setPosterId(post.getPosterId());
        row.setPosterType(post.getPosterType());
        row.setProjectId(topic.getProjectId());
        row.setProjectTitle(project == null ? null : project.getTitle());
        row.setProjectPathString(topic.getPath().getProjectPathString());
        row.setForumId(forum.key());
        row.setForumTitle(forum.getTitle());
        row.setForumPathString(forum.getPath().getPathString());
        row.setPrivateForum(forum.getPrivateForum());
        row.setTopicId(topic.key());
        row.setTopicTitle(topic.getTitle());
        row.setFolderPathString(topic.getPath().getPathString());
        row.setCreatedByUserName(post.getCreatedBy());
        row.setCreatedDate(post.getCreatedDate());
        row.setDeleted(Boolean.FALSE);
        return row;
    }

    /** Makes a post in the topic, a reply to the parent post (null for the first post), with the files. */
    private static PostDO post(TopicDO topic, String title, String message, PostDO parent,
            StoredFileDO[] storedFiles, UserSessionKey[] sessionKeys) {
        ForumDO forum = STORE.get(topic.getParentFolderId().getGuid(), ForumDO.class);
        String forumId = forum.getId().getGuid();
        String posterId = Stored.userId(Dos.username(sessionKeys));
        boolean trusted = STORE.set("moderators:" + forumId).contains(posterId)
                || STORE.set("trustedusers:" + forumId).contains(posterId);
        PostKey id = new PostKey(STORE.newId(PostType.getType()));
        PostDO post = new PostDO();
        post.setProjectId(topic.getProjectId());
        post.setFolderId(topic.key());
        post.setPath(new ItemPath(topic.getPath(), id.getGuid()));
        post.setTitle(title);
        post.setContent(message);
        post.setReplyToId(parent == null ? null : parent.key());
        post.setReplyPath(parent == null ? id.getGuid()
                : parent.getReplyPath() + DiscussionConstants.REPLY_PATH_DELIMITER + id.getGuid());
        post.setForumTitle(forum.getTitle());
        post.setPosterId(posterId);
        post.setPosterType(DiscussionConstants.SFUSER_POSTER);
        post.setStatus(DiscussionConstants.MODERATED_FORUM.equals(forum.getForumType()) && !trusted
                ? DiscussionConstants.STATUS_WAIT_APROVAL : DiscussionConstants.STATUS_AUTHORISED);
        Dos.create(post, id, topic.getId().getGuid(), sessionKeys);
        Stored.attach(id, storedFiles, post.getCreatedBy());
        topic.setLastPostId(id);
        topic.setLastPostBy(post.getCreatedBy());
        topic.setLastPostDate(post.getCreatedDate());
        return post;
    }
}
