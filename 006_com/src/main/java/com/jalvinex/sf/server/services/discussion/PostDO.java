/*
 * Holds the post-specific fields of a discussion item on top of ItemDO, and extends the inherited
 * copy, equality, text and audit behaviour to cover them. Each of the eight fields has a plain
 * getter and setter plus a private compare helper built on DOUtil.compare. equals and
 * auditableChanges both go through those helpers, so they agree on which fields differ.
 * auditableChanges treats this object as the old state and the argument as the new state, adding
 * one AuditChange per differing field after the changes reported by ItemDO. The object type is
 * fixed to the post type, and the key is derived from the inherited id.
 */
package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.PostKey;
import com.jalvinex.sf.server.types.PostType;
import com.jalvinex.sf.server.types.SfKey;

import java.io.Serializable;
import java.util.Collection;

/**
 * A simple abstraction of a Post.
 */
public class PostDO extends ItemDO implements Cloneable, Serializable {

    private String content;

    /**
     * Key of the post this one replies to; auditing records it by its guid string rather than by
     * the key object.
     */
    private PostKey replyToId;

    private String replyPath;

    private String messageId;

    private String forumTitle;

    private String status;

    private String posterId;

    private String posterType;

    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    public Object clone() throws CloneNotSupportedException {
        // super.clone gives a field-by-field copy, and the setter calls below reassign the same
        // references. The clone therefore shares the PostKey object in replyToId with this post,
        // while the String fields are immutable and need no copy.
        PostDO cloneObj = (PostDO) super.clone();
        cloneObj.setContent(getContent());
        cloneObj.setReplyToId(getReplyToId());
        cloneObj.setReplyPath(getReplyPath());
        cloneObj.setMessageId(getMessageId());
        cloneObj.setForumTitle(getForumTitle());
        cloneObj.setStatus(getStatus());
        cloneObj.setPosterId(getPosterId());
        cloneObj.setPosterType(getPosterType());
        return cloneObj;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Private helpers like this one keep equals and auditableChanges on the same per-field
     * comparison, so any field treated as equal here is also left out of the audit.
     */
    private boolean compareContent(PostDO otherDO) {
        return DOUtil.compare(getContent(), otherDO.getContent());
    }

    public PostKey getReplyToId() {
        return replyToId;
    }

    public void setReplyToId(PostKey replyToId) {
        this.replyToId = replyToId;
    }

    private boolean compareReplyToId(PostDO otherDO) {
        return DOUtil.compare(getReplyToId(), otherDO.getReplyToId());
    }

    public String getReplyPath() {
        return replyPath;
    }

    public void setReplyPath(String replyPath) {
        this.replyPath = replyPath;
    }

    private boolean compareReplyPath(PostDO otherDO) {
        return DOUtil.compare(getReplyPath(), otherDO.getReplyPath());
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    private boolean compareMessageId(PostDO otherDO) {
        return DOUtil.compare(getMessageId(), otherDO.getMessageId());
    }

    public String getForumTitle() {
        return forumTitle;
    }

    public void setForumTitle(String forumTitle) {
        this.forumTitle = forumTitle;
    }

    private boolean compareForumTitle(PostDO otherDO) {
        return DOUtil.compare(getForumTitle(), otherDO.getForumTitle());
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private boolean compareStatus(PostDO otherDO) {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    public String getPosterId() {
        return posterId;
    }

    public void setPosterId(String posterId) {
        this.posterId = posterId;
    }

    private boolean comparePosterId(PostDO otherDO) {
        return DOUtil.compare(getPosterId(), otherDO.getPosterId());
    }

    public String getPosterType() {
        return posterType;
    }

    public void setPosterType(String posterType) {
        this.posterType = posterType;
    }

    private boolean comparePosterType(PostDO otherDO) {
        return DOUtil.compare(getPosterType(), otherDO.getPosterType());
    }

    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        // Comparing exact classes rather than using instanceof means a subclass instance is never
        // equal to a plain PostDO, which keeps equals symmetric.
        if (getClass() != object.getClass()) {
            return false;
        }
        PostDO otherDO = (PostDO) object;
        // All inherited fields must match first; the && chain stops at the first differing field,
        // so later compare helpers are not called.
        if (super.equals(otherDO) && compareContent(otherDO) && compareReplyToId(otherDO) &&
                compareReplyPath(otherDO) && compareMessageId(otherDO) && compareForumTitle(otherDO) &&
                compareStatus(otherDO) && comparePosterId(otherDO) && comparePosterType(otherDO)) {
            return true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Equal posts also pass super.equals, so reusing the inherited hash keeps hashCode
        // consistent with equals as long as ItemDO's own pair agrees; the post fields add no
        // spread to the hash.
        return super.hashCode();
    }

    public String toString() {
        // Post fields come first and the inherited text is appended last inside the same brackets,
        // giving "[PostDO content = ..., posterType = ..., " followed by ItemDO's text and "]".
        StringBuffer buffer = new StringBuffer("[PostDO ");
        buffer.append("content = " + content + ", ");
        buffer.append("replyToId = " + replyToId + ", ");
        buffer.append("replyPath = " + replyPath + ", ");
        buffer.append("messageId = " + messageId + ", ");
        buffer.append("forumTitle = " + forumTitle + ", ");
        buffer.append("status = " + status + ", ");
        buffer.append("posterId = " + posterId + ", ");
        buffer.append("posterType = " + posterType + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    public Collection auditableChanges(EntityDO object) {
        // The cast throws ClassCastException if another entity type is passed. Inherited changes
        // come first in the returned collection, followed by the post fields in declaration order.
        PostDO otherDO = (PostDO) object;
        Collection changes = super.auditableChanges(otherDO);
        // content
        if (!compareContent(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            // Plain text fields are audited with the STRING property type and their raw values.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getContent();
            newValue = otherDO.getContent();
            if (!changeAdded) {
                changes.add(new AuditChange("content", propertyType, oldValue, newValue));
            }
        }
        // replyToId
        if (!compareReplyToId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            PostKey replyToId = getReplyToId();
            PostKey replyToId1 = otherDO.getReplyToId();
            // Keys are audited under the property type registered for "PostKey", and each side is
            // reduced to its guid, with a missing key recorded as null. For example, clearing a
            // reply link gives oldValue as the old guid and newValue as null.
            propertyType = AuditingPropertyType.lookup("PostKey");
            oldValue = replyToId == null ? null : ((SfKey) replyToId).getGuid();
            newValue = replyToId1 == null ? null : ((SfKey) replyToId1).getGuid();
            if (!changeAdded) {
                changes.add(new AuditChange("replyToId", propertyType, oldValue, newValue));
            }
        }
        // replyPath
        if (!compareReplyPath(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getReplyPath();
            newValue = otherDO.getReplyPath();
            if (!changeAdded) {
                changes.add(new AuditChange("replyPath", propertyType, oldValue, newValue));
            }
        }
        // messageId
        if (!compareMessageId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getMessageId();
            newValue = otherDO.getMessageId();
            if (!changeAdded) {
                changes.add(new AuditChange("messageId", propertyType, oldValue, newValue));
            }
        }
        // forumTitle
        if (!compareForumTitle(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getForumTitle();
            newValue = otherDO.getForumTitle();
            if (!changeAdded) {
                changes.add(new AuditChange("forumTitle", propertyType, oldValue, newValue));
            }
        }
        // status
        if (!compareStatus(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getStatus();
            newValue = otherDO.getStatus();
            if (!changeAdded) {
                changes.add(new AuditChange("status", propertyType, oldValue, newValue));
            }
        }
        // posterId
        if (!comparePosterId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getPosterId();
            newValue = otherDO.getPosterId();
            if (!changeAdded) {
                changes.add(new AuditChange("posterId", propertyType, oldValue, newValue));
            }
        }
        // posterType
        if (!comparePosterType(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getPosterType();
            newValue = otherDO.getPosterType();
            if (!changeAdded) {
                changes.add(new AuditChange("posterType", propertyType, oldValue, newValue));
            }
        }

        return changes;
    }

    public ObjectType getType() {
        return PostType.getType();
    }

    public void setType(ObjectType objectType) {
        // Nothing is stored. The type is always PostType, so this only checks that the given type
        // has the same type string and throws SfSystemException otherwise; a null objectType fails
        // with NullPointerException.
        if (!objectType.getTypeString().equals(PostType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    public PostKey key() {
        // Builds a fresh PostKey from the guid of the inherited id on each call, so the id must be
        // set; two calls return distinct key objects carrying the same guid.
        return new PostKey(getId().getGuid());
    }

}
