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
 * Data object for a row in the Forum table.
 */
public class ForumSummaryDO extends FolderDO implements Cloneable, Serializable
{
    /**
     * The counts are primitive ints, so they start at 0 and are never null.
     */
    private int topicCount;
    private int postCount;
    private int pendingPostCount;
    private int participantCount;


    /**
     * After the parent clone, the four counts are set on the copy from this object. Being
     * primitives, they share nothing with the source.
     */
    public Object clone() throws CloneNotSupportedException
    {
        ForumSummaryDO cloneObj = (ForumSummaryDO) super.clone();
        cloneObj.setTopicCount(getTopicCount());
        cloneObj.setPostCount(getPostCount());
        cloneObj.setPendingPostCount(getPendingPostCount());
        cloneObj.setParticipantCount(getParticipantCount());
        return cloneObj;
    }


    /**
     * Return the number of topics in the Forum.
     *
     * @return the number of topics in the Forum.
     */
    public int getTopicCount()
    {
        return topicCount;
    }

    /**
     * Sets the number of topics in the Forum.
     *
     * @param topicCount the number of topics in the Forum.
     */
    public void setTopicCount(int topicCount)
    {
        this.topicCount = topicCount;
    }

    private boolean compareTopicCount(ForumSummaryDO otherDO)
    {
        return DOUtil.compare(this.getTopicCount(), otherDO.getTopicCount());
    }


    /**
     * Return the number of posts in the Forum.
     *
     * @return the number of posts in the Forum.
     */
    public int getPostCount()
    {
        return postCount;
    }

    /**
     * Sets the number of posts in the Forum.
     *
     * @param postCount the new value of the postCount
     */
    public void setPostCount(int postCount)
    {
        this.postCount = postCount;
    }

    private boolean comparePostCount(ForumSummaryDO otherDO)
    {
        return DOUtil.compare(this.getPostCount(), otherDO.getPostCount());
    }


    /**
     * Return the number of pending posts in the Forum.
     *
     * @return the number of pending posts in the Forum.
     */
    public int getPendingPostCount()
    {
        return pendingPostCount;
    }

    /**
     * Sets the number of pending posts in the Forum.
     *
     * @param pendingPostCount the number of pending posts
     */
    public void setPendingPostCount(int pendingPostCount)
    {
        this.pendingPostCount = pendingPostCount;
    }

    private boolean comparePendingPostCount(ForumSummaryDO otherDO)
    {
        return DOUtil.compare(this.getPendingPostCount(), otherDO.getPendingPostCount());
    }


    /**
     * Return the number of participants in the Forum.
     *
     * @return the number of participants in the Forum.
     */
    public int getParticipantCount()
    {
        return participantCount;
    }

    /**
     * Sets the number of participants in the Forum.
     *
     * @param participantCount the number of participants in the Forum.
     */
    public void setParticipantCount(int participantCount)
    {
        this.participantCount = participantCount;
    }

    private boolean compareParticipantCount(ForumSummaryDO otherDO)
    {
        return DOUtil.compare(this.getParticipantCount(), otherDO.getParticipantCount());
    }


    /**
     * The exact runtime class must match. Parent state is compared first, then topic, post,
     * pending and participant counts.
     */
    public boolean equals(Object object)
    {
        if (object == null)
        {
            return false;
        }
        if (this.getClass() != object.getClass())
        {
            return false;
        }
        ForumSummaryDO otherDO = (ForumSummaryDO) object;

        if (super.equals(otherDO) &&
            compareTopicCount(otherDO) &&
            comparePostCount(otherDO) &&
            comparePendingPostCount(otherDO) &&
            compareParticipantCount(otherDO))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Only parent state is hashed, so objects that differ only in their counts collide, but equals
     * and hashCode stay consistent.
     */
    public int hashCode()
    {
        return super.hashCode();
    }


    public String toString()
    {
        StringBuffer buffer = new StringBuffer("[ForumSummaryDO ");
        buffer.append("topicCount = " + this.topicCount + ", ");
        buffer.append("postCount = " + this.postCount + ", ");
        buffer.append("pendingPostCount = " + this.pendingPostCount + ", ");
        buffer.append("participantCount = " + this.participantCount + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }


    /**
     * Expects a non-null ForumSummaryDO holding the new state, while this object holds the old
     * state. Another type fails the cast, and null fails at the first count comparison. Changes
     * are added to the parent's collection in a fixed order: topic, post, pending, then
     * participant. For example, topicCount 3 → 5 adds AuditChange("topicCount", INTEGER, "3",
     * "5").
     */
    @Override
    public Collection auditableChanges(EntityDO object)
    {
        ForumSummaryDO otherDO = (ForumSummaryDO) object;

        Collection changes = super.auditableChanges(otherDO);
        if (!compareTopicCount(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(this.getTopicCount());
            newValue = Integer.toString(otherDO.getTopicCount());
            if (!changeAdded)
            {
                changes.add(new AuditChange("topicCount", propertyType, oldValue, newValue));
            }
        }
        if (!comparePostCount(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(this.getPostCount());
            newValue = Integer.toString(otherDO.getPostCount());
            if (!changeAdded)
            {
                changes.add(new AuditChange("postCount", propertyType, oldValue, newValue));
            }
        }
        if (!comparePendingPostCount(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(this.getPendingPostCount());
            newValue = Integer.toString(otherDO.getPendingPostCount());
            if (!changeAdded)
            {
                changes.add(new AuditChange("pendingPostCount", propertyType, oldValue, newValue));
            }
        }
        if (!compareParticipantCount(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(this.getParticipantCount());
            newValue = Integer.toString(otherDO.getParticipantCount());
            if (!changeAdded)
            {
                changes.add(new AuditChange("participantCount", propertyType, oldValue, newValue));
            }
        }
        return changes;
    }

    /**
     * Return the type discriminator for these Forum objects.
     *
     * @return the type discriminator for these Forum objects.
     */
    public ObjectType getType()
    {
        return ForumType.getType();
    }

    /**
     * Sets the type discriminator for these Forum objects.  No action since discriminator can't change.
     *
     * @param objectType - ignored--discriminator must always be Forum
     * @throws SfSystemException - if objectType is not the right discriminator
     */
    public void setType(ObjectType objectType)
    {
        // Nothing is stored: getType always returns the Forum type. A different type string throws
        // SfSystemException, and a null objectType throws NullPointerException.
        if (!objectType.getTypeString().equals(ForumType.getType().getTypeString()))
        {
            throw new SfSystemException();
        }
    }


    /**
     * Return the Lookup Key for this Forum.
     *
     * @return the Lookup Key for this Forum.
     */
    public ForumKey key()
    {
        // Builds a new key from the current id on every call, so a later change to the id shows up
        // in the next key.
        return new ForumKey(getId().getGuid());
    }
}
