/*
 * Holds one row of a post listing: the post's keys and text, its project, forum and topic context,
 * creator details, path strings and an optional search score, each with a getter and setter.
 * getColumnDataById exposes the same values by fixed column number, from 0 for id to 23 for
 * searchScore, in declaration order, for code that reads rows generically. Equality goes through
 * one private compare helper per field, each delegating to DOUtil.compare, and is combined with
 * the superclass state in equals. The created date is copied on the way in and on the way out, so
 * the row keeps its own Date instance.
 */
package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ForumKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.PostKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.TopicKey;

import java.io.Serializable;
import java.util.Date;

/**
 * The Data Object class for a row in a PostList.
 */
public class PostRow extends CustomDataRow implements Cloneable, Serializable {

    /**
     * Key of the post this row describes; it is column 0 and the first field equals compares after
     * the superclass state.
     */
    private PostKey id;

    private PostKey replyToId;

    private String replyPath;

    private String name;

    private String title;

    private String content;

    private String status;

    private String posterId;

    private String posterType;

    private String projectTitle;

    private ProjectKey projectId;

    private String forumTitle;

    private ForumKey forumId;

    /**
     * Primitive, so an unset row reports false rather than null; column 13 returns it boxed as a
     * Boolean.
     */
    private boolean privateForum;

    private String topicTitle;

    private TopicKey topicId;

    private String createdByUserName;

    private String createdByFullName;

    private Date createdDate;

    /**
     * Boxed Boolean, so unlike privateForum it can also be null when never set.
     */
    private Boolean deleted;

    private String projectPathString;

    private String folderPathString;

    private String forumPathString;

    /**
     * Boxed Float that stays null until setSearchScore is called; equals compares it like any
     * other field.
     */
    private Float searchScore;

    /**
     * Widens clone to public and adds no copying of its own fields, so the copy holds whatever the
     * superclass clone produces. Declaring Cloneable on this class lets Object.clone proceed
     * without throwing if the call chain reaches it.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public PostKey getId() {
        return id;
    }

    public void setId(PostKey id) {
        this.id = id;
    }

    /**
     * Each private compareX helper passes one field's getter values from both rows to
     * DOUtil.compare; equals chains all twenty-four of them.
     */
    private boolean compareId(PostRow otherDO) {
        return DOUtil.compare(this.getId(), otherDO.getId());
    }

    public PostKey getReplyToId() {
        return replyToId;
    }

    public void setReplyToId(PostKey replyToId) {
        this.replyToId = replyToId;
    }

    private boolean compareReplyToId(PostRow otherDO) {
        return DOUtil.compare(this.getReplyToId(), otherDO.getReplyToId());
    }

    public String getReplyPath() {
        return replyPath;
    }

    public void setReplyPath(String replyPath) {
        this.replyPath = replyPath;
    }

    private boolean compareReplyPath(PostRow otherDO) {
        return DOUtil.compare(this.getReplyPath(), otherDO.getReplyPath());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private boolean compareName(PostRow otherDO) {
        return DOUtil.compare(this.getName(), otherDO.getName());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private boolean compareTitle(PostRow otherDO) {
        return DOUtil.compare(this.getTitle(), otherDO.getTitle());
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private boolean compareContent(PostRow otherDO) {
        return DOUtil.compare(this.getContent(), otherDO.getContent());
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private boolean compareStatus(PostRow otherDO) {
        return DOUtil.compare(this.getStatus(), otherDO.getStatus());
    }

    public String getPosterId() {
        return posterId;
    }

    public void setPosterId(String posterId) {
        this.posterId = posterId;
    }

    private boolean comparePosterId(PostRow otherDO) {
        return DOUtil.compare(this.getPosterId(), otherDO.getPosterId());
    }

    public String getPosterType() {
        return posterType;
    }

    public void setPosterType(String posterType) {
        this.posterType = posterType;
    }

    private boolean comparePosterType(PostRow otherDO) {
        return DOUtil.compare(this.getPosterType(), otherDO.getPosterType());
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    private boolean compareProjectTitle(PostRow otherDO) {
        return DOUtil.compare(this.getProjectTitle(), otherDO.getProjectTitle());
    }

    public ProjectKey getProjectId() {
        return projectId;
    }

    public void setProjectId(ProjectKey projectId) {
        this.projectId = projectId;
    }

    private boolean compareProjectId(PostRow otherDO) {
        return DOUtil.compare(this.getProjectId(), otherDO.getProjectId());
    }

    public String getForumTitle() {
        return forumTitle;
    }

    public void setForumTitle(String forumTitle) {
        this.forumTitle = forumTitle;
    }

    private boolean compareForumTitle(PostRow otherDO) {
        return DOUtil.compare(this.getForumTitle(), otherDO.getForumTitle());
    }

    public ForumKey getForumId() {
        return forumId;
    }

    public void setForumId(ForumKey forumId) {
        this.forumId = forumId;
    }

    private boolean compareForumId(PostRow otherDO) {
        return DOUtil.compare(this.getForumId(), otherDO.getForumId());
    }

    /**
     * Returns the primitive field directly and is named with get rather than is, so callers
     * looking for isPrivateForum will not find it.
     */
    public boolean getPrivateForum() {
        return privateForum;
    }

    public void setPrivateForum(boolean privateForum) {
        this.privateForum = privateForum;
    }

    private boolean comparePrivateForum(PostRow otherDO) {
        return DOUtil.compare(this.getPrivateForum(), otherDO.getPrivateForum());
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    private boolean compareTopicTitle(PostRow otherDO) {
        return DOUtil.compare(this.getTopicTitle(), otherDO.getTopicTitle());
    }

    public TopicKey getTopicId() {
        return topicId;
    }

    public void setTopicId(TopicKey topicId) {
        this.topicId = topicId;
    }

    private boolean compareTopicId(PostRow otherDO) {
        return DOUtil.compare(this.getTopicId(), otherDO.getTopicId());
    }

    public String getCreatedByUserName() {
        return createdByUserName;
    }

    public void setCreatedByUserName(String createdByUserName) {
        this.createdByUserName = createdByUserName;
    }

    private boolean compareCreatedByUserName(PostRow otherDO) {
        return DOUtil.compare(this.getCreatedByUserName(), otherDO.getCreatedByUserName());
    }

    public String getCreatedByFullName() {
        return createdByFullName;
    }

    public void setCreatedByFullName(String createdByFullName) {
        this.createdByFullName = createdByFullName;
    }

    private boolean compareCreatedByFullName(PostRow otherDO) {
        return DOUtil.compare(this.getCreatedByFullName(), otherDO.getCreatedByFullName());
    }

    /**
     * Returns a clone rather than the stored Date, so a caller that calls setTime on the result
     * leaves this row unchanged; null stays null.
     */
    public Date getCreatedDate() {
        if (createdDate == null) {
            return null;
        } else {
            return (Date) createdDate.clone();
        }
    }

    /**
     * Stores a new Date built from the argument's millisecond value, so later changes to the
     * caller's Date do not reach this row; passing null clears the field.
     */
    public void setCreatedDate(Date createdDate) {
        if (createdDate == null) {
            this.createdDate = null;
        } else {
            this.createdDate = new Date(createdDate.getTime());
        }
    }

    /**
     * Compares the copies returned by getCreatedDate, so the stored instances are never handed to
     * DOUtil.
     */
    private boolean compareCreatedDate(PostRow otherDO) {
        return DOUtil.compare(this.getCreatedDate(), otherDO.getCreatedDate());
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    private boolean compareDeleted(PostRow otherDO) {
        return DOUtil.compare(this.getDeleted(), otherDO.getDeleted());
    }

    public String getProjectPathString() {
        return projectPathString;
    }

    public void setProjectPathString(String projectPathString) {
        this.projectPathString = projectPathString;
    }

    private boolean compareProjectPathString(PostRow otherDO) {
        return DOUtil.compare(this.getProjectPathString(), otherDO.getProjectPathString());
    }

    public String getFolderPathString() {
        return folderPathString;
    }

    public void setFolderPathString(String folderPathString) {
        this.folderPathString = folderPathString;
    }

    private boolean compareFolderPathString(PostRow otherDO) {
        return DOUtil.compare(this.getFolderPathString(), otherDO.getFolderPathString());
    }

    public String getForumPathString() {
        return forumPathString;
    }

    public void setForumPathString(String forumPathString) {
        this.forumPathString = forumPathString;
    }

    private boolean compareForumPathString(PostRow otherDO) {
        return DOUtil.compare(this.getForumPathString(), otherDO.getForumPathString());
    }

    /**
     * Derived rather than stored: each call combines projectPathString, folderPathString and name
     * through ItemPath.createItemPathFromString, so the result reflects the current setter values;
     * forumPathString plays no part.
     */
    public ItemPath getItemPath() {
        return ItemPath.createItemPathFromString(this.getProjectPathString(), this.getFolderPathString(), this.getName());
    }

    public Float getSearchScore() {
        return searchScore;
    }

    public void setSearchScore(Float searchScore) {
        this.searchScore = searchScore;
    }

    private boolean compareSearchScore(PostRow otherDO) {
        return DOUtil.compare(this.getSearchScore(), otherDO.getSearchScore());
    }

    /**
     * Column numbers follow field declaration order: for example, 4 returns getTitle() and 18
     * returns a copy of the created date through its getter. Any change to the field list must
     * keep these numbers in step with whatever reads rows by column. Values pass through the
     * getters, so column 13 arrives as a boxed Boolean.
     */
    public Object getColumnDataById(int columnId) {
        switch (columnId) {
        case 0:
            return getId();
        case 1:
            return getReplyToId();
        case 2:
            return getReplyPath();
        case 3:
            return getName();
        case 4:
            return getTitle();
        case 5:
            return getContent();
        case 6:
            return getStatus();
        case 7:
            return getPosterId();
        case 8:
            return getPosterType();
        case 9:
            return getProjectTitle();
        case 10:
            return getProjectId();
        case 11:
            return getForumTitle();
        case 12:
            return getForumId();
        case 13:
            return getPrivateForum();
        case 14:
            return getTopicTitle();
        case 15:
            return getTopicId();
        case 16:
            return getCreatedByUserName();
        case 17:
            return getCreatedByFullName();
        case 18:
            return getCreatedDate();
        case 19:
            return getDeleted();
        case 20:
            return getProjectPathString();
        case 21:
            return getFolderPathString();
        case 22:
            return getForumPathString();
        case 23:
            return getSearchScore();
        default:
            // Any number outside 0 to 23, including a negative one, ends here; for example, 24
            // produces an IllegalArgumentException with the message "columnId: 24".
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
    }

    public boolean equals(Object object) {
        // Uses getClass rather than instanceof, so a subclass instance is never equal to a plain
        // PostRow, and a null argument returns false before any cast.
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        PostRow otherDO = (PostRow) object;

        // super.equals runs first, and the && chain stops at the first field that differs, so the
        // superclass state and all twenty-four fields must match; a row that differs only in
        // searchScore is still unequal.
        if (super.equals(otherDO) && this.compareId(otherDO) && this.compareReplyToId(otherDO) && this.compareReplyPath(otherDO)
                && this.compareName(otherDO) && this.compareTitle(otherDO) && this.compareContent(otherDO)
                && this.compareStatus(otherDO) && this.comparePosterId(otherDO) && this.comparePosterType(otherDO)
                && this.compareProjectTitle(otherDO) && this.compareProjectId(otherDO) && this.compareForumTitle(otherDO)
                && this.compareForumId(otherDO) && this.comparePrivateForum(otherDO) && this.compareTopicTitle(otherDO)
                && this.compareTopicId(otherDO) && this.compareCreatedByUserName(otherDO) && this.compareCreatedByFullName(otherDO)
                && this.compareCreatedDate(otherDO) && this.compareDeleted(otherDO) && this.compareProjectPathString(otherDO)
                && this.compareFolderPathString(otherDO) && this.compareForumPathString(otherDO) && this.compareSearchScore(otherDO)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the superclass hash is used. Because equals returns true only when super.equals does,
     * equal rows share the superclass hash as long as the superclass keeps its own equals and
     * hashCode consistent.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Reads the fields directly, so createdDate prints from the stored instance rather than a
     * copy, and the full content text is included; the superclass toString is appended before the
     * closing bracket.
     */
    public String toString() {
        return ("[PostRow " + "id = " + id + ", " + "replyToId = " + replyToId + ", " + "replyPath = " + replyPath + ", " + "name = " + name
                + ", " + "title = " + title + ", " + "content = " + content + ", " + "status = " + status + ", " + "posterId = " + posterId
                + ", " + "posterType = " + posterType + ", " + "projectTitle = " + projectTitle + ", " + "projectId = " + projectId + ", "
                + "forumTitle = " + forumTitle + ", " + "forumId = " + forumId + ", " + "privateForum = " + privateForum + ", "
                + "topicTitle = " + topicTitle + ", " + "topicId = " + topicId + ", " + "createdByUserName = " + createdByUserName + ", "
                + "createdByFullName = " + createdByFullName + ", " + "createdDate = " + createdDate + ", " + "deleted = " + deleted + ", "
                + "projectPathString = " + projectPathString + ", " + "folderPathString = " + folderPathString + ", " + "forumPathString = "
                + forumPathString + ", " + "searchScore = " + searchScore + ", " + super.toString() + "]");
    }

}
