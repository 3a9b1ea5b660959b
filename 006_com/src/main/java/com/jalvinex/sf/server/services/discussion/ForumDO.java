/*
 * Holds one forum's settings (list name and flag, prefix, message size, footer, forum type,
 * privacy flag, reply-to, three integer posting and monitoring settings, captcha) on top of the
 * folder data it inherits. It can clone itself, test field-by-field equality, and print its
 * fields. auditableChanges compares this object with another ForumDO field by field and adds an
 * AuditChange for each difference to the collection the parent class returns. Every comparison
 * goes through the private compare helpers, so equals and the audit list use the same notion of
 * "changed". The object type is fixed to the forum type, and the key is built from the inherited
 * id's guid.
 */
package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.types.ForumKey;
import com.jalvinex.sf.server.types.ForumType;
import com.jalvinex.sf.server.types.ObjectType;

import java.io.Serializable;
import java.util.Collection;

/**
 * Extends FolderDO, so each method that covers the whole object (clone, equals, toString,
 * auditableChanges) first defers to the superclass and then handles the forum fields.
 */
public class ForumDO extends FolderDO implements Cloneable, Serializable {

    /**
     * Each field below takes part in clone, equals, toString and auditableChanges, so a new field
     * must be added to all four, plus a compare helper, to stay consistent.
     */
    private String listName;
    private boolean listEnabled;
    private String prefix;
    private int messageSize;
    private String footer;
    private String forumType;
    private boolean privateForum;
    private String replyTo;
    private int webPosting;
    private int emailPosting;
    private int emailMonitoring;
    private String captcha;

    public ForumDO() {
        super();
    }

    /**
     * super.clone() makes the copy, and the setters then copy each forum field onto it. The String
     * fields end up referring to the same immutable instances as the original, and the int and
     * boolean fields are copied by value.
     */
    public Object clone() throws CloneNotSupportedException {
        ForumDO cloneObj = (ForumDO) super.clone();
        cloneObj.setListName(getListName());
        cloneObj.setListEnabled(getListEnabled());
        cloneObj.setPrefix(getPrefix());
        cloneObj.setMessageSize(getMessageSize());
        cloneObj.setFooter(getFooter());
        cloneObj.setForumType(getForumType());
        cloneObj.setPrivateForum(getPrivateForum());
        cloneObj.setReplyTo(getReplyTo());
        cloneObj.setWebPosting(getWebPosting());
        cloneObj.setEmailPosting(getEmailPosting());
        cloneObj.setEmailMonitoring(getEmailMonitoring());
        cloneObj.setCaptcha(getCaptcha());
        return cloneObj;
    }

    /**
     * Field: listName.
     */
    public String getListName() {
        return listName;
    }

    /**
     * Field: listName.
     */
    public void setListName(String listName) {
        this.listName = listName;
    }

    /**
     * Each compareX helper returns true when DOUtil.compare judges the two values equal. equals
     * needs every helper to return true, and auditableChanges records a change whenever one
     * returns false.
     */
    private boolean compareListName(ForumDO otherDO) {
        return DOUtil.compare(
            getListName(), otherDO.getListName());
    }

    /**
     * Field: listEnabled.
     */
    public boolean getListEnabled() {
        return listEnabled;
    }

    /**
     * Field: listEnabled.
     */
    public void setListEnabled(boolean listEnabled) {
        this.listEnabled = listEnabled;
    }

    private boolean compareListEnabled(ForumDO otherDO) {
        return DOUtil.compare(
            getListEnabled(), otherDO.getListEnabled());
    }

    /**
     * Field: prefix.
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * Field: prefix.
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    private boolean comparePrefix(ForumDO otherDO) {
        return DOUtil.compare(
            getPrefix(), otherDO.getPrefix());
    }

    /**
     * Field: messageSize.
     */
    public int getMessageSize() {
        return messageSize;
    }

    /**
     * Field: messageSize.
     */
    public void setMessageSize(int messageSize) {
        this.messageSize = messageSize;
    }

    private boolean compareMessageSize(ForumDO otherDO) {
        return DOUtil.compare(
            getMessageSize(), otherDO.getMessageSize());
    }

    /**
     * Field: footer.
     */
    public String getFooter() {
        return footer;
    }

    /**
     * Field: footer.
     */
    public void setFooter(String footer) {
        this.footer = footer;
    }

    private boolean compareFooter(ForumDO otherDO) {
        return DOUtil.compare(
            getFooter(), otherDO.getFooter());
    }

    /**
     * Field: forumType.
     */
    public String getForumType() {
        return forumType;
    }

    /**
     * Field: forumType.
     */
    public void setForumType(String forumType) {
        this.forumType = forumType;
    }

    private boolean compareForumType(ForumDO otherDO) {
        return DOUtil.compare(
            getForumType(), otherDO.getForumType());
    }

    /**
     * Field: privateForum.
     */
    public boolean getPrivateForum() {
        return privateForum;
    }

    /**
     * Field: privateForum.
     */
    public void setPrivateForum(boolean privateForum) {
        this.privateForum = privateForum;
    }

    private boolean comparePrivateForum(ForumDO otherDO) {
        return DOUtil.compare(
            getPrivateForum(), otherDO.getPrivateForum());
    }

    /**
     * Field: replyTo.
     */
    public String getReplyTo() {
        return replyTo;
    }

    /**
     * Field: replyTo.
     */
    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    private boolean compareReplyTo(ForumDO otherDO) {
        return DOUtil.compare(
            getReplyTo(), otherDO.getReplyTo());
    }

    /**
     * Field: webPosting.
     */
    public int getWebPosting() {
        return webPosting;
    }

    /**
     * Field: webPosting.
     */
    public void setWebPosting(int webPosting) {
        this.webPosting = webPosting;
    }

    private boolean compareWebPosting(ForumDO otherDO) {
        return DOUtil.compare(
            getWebPosting(), otherDO.getWebPosting());
    }

    /**
     * Field: emailPosting.
     */
    public int getEmailPosting() {
        return emailPosting;
    }

    /**
     * Field: emailPosting.
     */
    public void setEmailPosting(int emailPosting) {
        this.emailPosting = emailPosting;
    }

    private boolean compareEmailPosting(ForumDO otherDO) {
        return DOUtil.compare(
            getEmailPosting(), otherDO.getEmailPosting());
    }

    /**
     * Field: emailMonitoring.
     */
    public int getEmailMonitoring() {
        return emailMonitoring;
    }

    /**
     * Field: emailMonitoring.
     */
    public void setEmailMonitoring(int emailMonitoring) {
        this.emailMonitoring = emailMonitoring;
    }

    private boolean compareEmailMonitoring(ForumDO otherDO) {
        return DOUtil.compare(
            getEmailMonitoring(), otherDO.getEmailMonitoring());
    }

    /**
     * Field: captcha.
     */
    public String getCaptcha() {
        return captcha;
    }

    /**
     * Field: captcha.
     */
    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    private boolean compareCaptcha(ForumDO otherDO) {
        return DOUtil.compare(
            getCaptcha(), otherDO.getCaptcha());
    }

    /**
     * Two ForumDOs are equal only when they have the exact same runtime class, super.equals holds,
     * and all twelve forum fields compare equal.
     */
    public boolean equals(Object object) {
        // If object is totally null, it can't be equal.
        if(object == null) {
            return false;
        }

        // If the class is different, it can't be equal.
        if(getClass() != object.getClass()) {
            return false;
        }

        // The getClass check above ensures this cast cannot throw.
        ForumDO otherDO = (ForumDO) object;

        // The && chain stops at the first mismatch, so the superclass fields are checked before
        // any forum field.
        if (super.equals(otherDO) && compareListName(otherDO) && compareListEnabled(otherDO) && comparePrefix(otherDO) && compareMessageSize(otherDO) && compareFooter(otherDO) && compareForumType(otherDO) && comparePrivateForum(otherDO) && compareReplyTo(otherDO) && compareWebPosting(otherDO) && compareEmailPosting(otherDO) && compareEmailMonitoring(otherDO) && compareCaptcha(otherDO)) {
            return true;
        }

        // Values don't match.
        return false;
    }

    /**
     * The hash uses only the superclass hash. Two objects that differ only in forum fields hash
     * the same, which equals tolerates, since equal objects must also be equal at the superclass
     * level.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Builds "[ForumDO " followed by "name = value, " for each forum field in declaration order,
     * then the superclass string and "]". For example, a null captcha appears as "captcha = null,
     * " just before the superclass text.
     */
    public String toString() {
        // Construct a buffer to hold the string.
        StringBuffer buffer = new StringBuffer("[ForumDO ");

        // Output non-relationship fields.
        buffer.append("listName" + " = " + this.listName + ", ");
        buffer.append("listEnabled" + " = " + this.listEnabled + ", ");
        buffer.append("prefix" + " = " + this.prefix + ", ");
        buffer.append("messageSize" + " = " + this.messageSize + ", ");
        buffer.append("footer" + " = " + this.footer + ", ");
        buffer.append("forumType" + " = " + this.forumType + ", ");
        buffer.append("privateForum" + " = " + this.privateForum + ", ");
        buffer.append("replyTo" + " = " + this.replyTo + ", ");
        buffer.append("webPosting" + " = " + this.webPosting + ", ");
        buffer.append("emailPosting" + " = " + this.emailPosting + ", ");
        buffer.append("emailMonitoring" + " = " + this.emailMonitoring + ", ");
        buffer.append("captcha" + " = " + this.captcha + ", ");

        // Output records from superclass.
        buffer.append(super.toString() + "]");

        // Return the string.
        return buffer.toString();
    }

    /**
     * The argument is the other state. Each mismatching field adds an AuditChange whose old value
     * comes from this object and whose new value comes from the argument. Passing something other
     * than a ForumDO throws ClassCastException at the cast.
     */
    public Collection auditableChanges(EntityDO object) {
        ForumDO otherDO = (ForumDO) object;
        // Superclass changes go into the collection first, and the forum changes are appended to
        // that same collection.
        Collection changes = super.auditableChanges(otherDO);

        // Example: if this listName is "dev" and the other is "devs", the change ("listName",
        // STRING, "dev", "devs") is added. A null string passes through unchanged as the old or
        // new value.
        if (!compareListName(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getListName();
            newValue = otherDO.getListName();
            if (!changeAdded) {
                changes.add(new AuditChange(
                    "listName", propertyType, oldValue, newValue));
            }
        }

        // Boolean values are stored as text. For example, false to true is recorded as
        // ("listEnabled", BOOLEAN, "false", "true").
        if (!compareListEnabled(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(getListEnabled());
            newValue = Boolean.toString(otherDO.getListEnabled());
            if (!changeAdded) {
                changes.add(new AuditChange(
                    "listEnabled", propertyType, oldValue, newValue));
            }
        }

        if (!comparePrefix(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getPrefix();
            newValue = otherDO.getPrefix();
            if (!changeAdded) {
                changes.add(new AuditChange(
                    "prefix", propertyType, oldValue, newValue));
            }
        }

        // Integers are stored in decimal text. For example, a change from 512 to 1024 is recorded
        // as ("messageSize", INTEGER, "512", "1024").
        if (!compareMessageSize(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(getMessageSize());
            newValue = Integer.toString(otherDO.getMessageSize());
            if (!changeAdded) {
                changes.add(new AuditChange(
                    "messageSize", propertyType, oldValue, newValue));
            }
        }

        if (!compareFooter(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getFooter();
            newValue = otherDO.getFooter();
            if (!changeAdded) {
                changes.add(new AuditChange(
                    "footer", propertyType, oldValue, newValue));
            }
        }

        if (!compareForumType(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getForumType();
            newValue = otherDO.getForumType();
            if (!changeAdded) {
                changes.add(new AuditChange(
                    "forumType", propertyType, oldValue, newValue));
            }
        }

        if (!comparePrivateForum(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(getPrivateForum());
            newValue = Boolean.toString(otherDO.getPrivateForum());
            if (!changeAdded) {
                changes.add(new AuditChange(
                    "privateForum", propertyType, oldValue, newValue));
            }
        }

        if (!compareReplyTo(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getReplyTo();
            newValue = otherDO.getReplyTo();
            if (!changeAdded) {
                changes.add(new AuditChange(
                    "replyTo", propertyType, oldValue, newValue));
            }
        }

        if (!compareWebPosting(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(getWebPosting());
            newValue = Integer.toString(otherDO.getWebPosting());
            if (!changeAdded) {
                changes.add(new AuditChange(
                    "webPosting", propertyType, oldValue, newValue));
            }
        }

        if (!compareEmailPosting(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(getEmailPosting());
            newValue = Integer.toString(otherDO.getEmailPosting());
            if (!changeAdded) {
                changes.add(new AuditChange(
                    "emailPosting", propertyType, oldValue, newValue));
            }
        }

        if (!compareEmailMonitoring(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(getEmailMonitoring());
            newValue = Integer.toString(otherDO.getEmailMonitoring());
            if (!changeAdded) {
                changes.add(new AuditChange(
                    "emailMonitoring", propertyType, oldValue, newValue));
            }
        }

        if (!compareCaptcha(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;

            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getCaptcha();
            newValue = otherDO.getCaptcha();
            if (!changeAdded) {
                changes.add(new AuditChange(
                    "captcha", propertyType, oldValue, newValue));
            }
        }

        // The result is empty only if the superclass added nothing and all twelve forum fields
        // compare equal.
        return changes;
    }

    /**
     * The type comes from ForumType, not from a field, so every ForumDO reports the same type.
     */
    public ObjectType getType() {
        return ForumType.getType();
    }

    /**
     * No type is stored. The call only checks that the given type's string matches the forum
     * type's string and throws SfSystemException otherwise.
     */
    public void setType(ObjectType objectType) {
        if (!objectType.getTypeString().equals(ForumType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    /**
     * Retrieve a "primary key" of this Forum.  This key encapsulates the information
     * necessary to uniquely identify and retrieve this Forum.
     */
    public ForumKey key() {
        // Builds a new ForumKey on each call from the guid of the inherited id, so it depends on
        // getId() returning a non-null id.
        return new ForumKey(getId().getGuid());
    }

}
