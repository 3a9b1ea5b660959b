/*
 * Holds a summary row for a forum as a CustomDataRow: key, title and description, project path and
 * folder name, four counts, last-post and creator details, a monitoring user key with a
 * subscription type string, a private flag and a search score. Values go in through the setters
 * and come out through the getters, or by position through getColumnDataById, whose column numbers
 * 0 to 19 follow field declaration order. The two Date fields are copied on the way in and on the
 * way out, so a caller never shares a mutable Date with the row. equals checks the superclass
 * first and then every field through its private compare helper, while hashCode uses only the
 * superclass.
 */
package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ForumKey;
import com.jalvinex.sf.server.types.UserKey;

import java.util.Date;

/**
 * Every field is private and reached only through accessors. equals compares exact classes, so an
 * instance of a subclass is never equal to a plain ForumSummaryRow.
 */
public class ForumSummaryRow extends CustomDataRow implements java.lang.Cloneable, java.io.Serializable
{
    /**
     * Column 0 of getColumnDataById and the first field of this class that equals compares.
     */
    private ForumKey         id;

    private String                  title;

    private String                  description;

    private String                  projectPathString;

    private String                  folderName;

    /**
     * Integer rather than int, so this count and the three after it may be null; getColumnDataById
     * returns them unchanged, null included.
     */
    private Integer                 topicCount;

    private Integer                 postCount;

    private Integer                 pendingPostCount;

    private Integer                 participantCount;

    private String                  lastPostByPosterId;

    private String                  lastPostByUserName;

    private String                  lastPostByFullName;

    /**
     * Kept as a private copy; see setLastPostDate and getLastPostDate.
     */
    private Date                    lastPostDate;

    private String                  createdByUserName;

    private String                  createdByFullName;

    private Date                    createdDate;

    /**
     * Column 16; compared and printed like any other field, with no link to the creator or
     * last-poster fields.
     */
    private UserKey          monitoringUserId;

    private String                  subscriptionType;

    /**
     * Primitive, so it defaults to false and is never null; getColumnDataById returns it boxed as
     * a Boolean.
     */
    private boolean                 privateForum;

    /**
     * Nullable Float; column 19, the highest index that getColumnDataById accepts.
     */
    private Float                   searchScore;

    /**
     * Clones the current object.
     *
     * @return copied object
     */
    public Object clone() throws CloneNotSupportedException
    {
        // Delegates wholly to the inherited clone and duplicates no field here, so whether the
        // copy shares its Date instances with this row depends on that inherited clone.
        return super.clone();
    }

    // property accessors

    public ForumKey getId()
    {
        return this.id;
    }

    /**
     * Not validated; a null key is stored as is, and equals passes it to DOUtil.compare like any
     * other value.
     */
    public void setId(ForumKey id)
    {
        this.id = id;
    }

    /**
     * Compares id for currentDO and otherDO objects
     */
    private boolean compareId(ForumSummaryRow otherDO)
    {
        // Every compare helper in this class hands both values, either of which may be null, to
        // DOUtil.compare, and only equals calls these helpers.
        return DOUtil.compare(this.getId(), otherDO.getId());
    }

    public String getTitle()
    {
        return this.title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * Compares title for currentDO and otherDO objects
     */
    private boolean compareTitle(ForumSummaryRow otherDO)
    {
        return DOUtil.compare(this.getTitle(), otherDO.getTitle());
    }

    public String getDescription()
    {
        return this.description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * Compares description for currentDO and otherDO objects
     */
    private boolean compareDescription(ForumSummaryRow otherDO)
    {
        return DOUtil.compare(this.getDescription(), otherDO.getDescription());
    }

    public String getProjectPathString()
    {
        return this.projectPathString;
    }

    public void setProjectPathString(String projectPathString)
    {
        this.projectPathString = projectPathString;
    }

    /**
     * Compares projectPathString for currentDO and otherDO objects
     */
    private boolean compareProjectPathString(ForumSummaryRow otherDO)
    {
        return DOUtil.compare(this.getProjectPathString(), otherDO.getProjectPathString());
    }

    public String getFolderName()
    {
        return this.folderName;
    }

    public void setFolderName(String folderName)
    {
        this.folderName = folderName;
    }

    /**
     * Compares folderName for currentDO and otherDO objects
     */
    private boolean compareFolderName(ForumSummaryRow otherDO)
    {
        return DOUtil.compare(this.getFolderName(), otherDO.getFolderName());
    }

    public FolderPath getFolderPath()
    {
        // Built again on each call from the project path string and folder name, so it follows the
        // latest setter calls; the result is not stored.
        return FolderPath.createFolderPathFromString(getProjectPathString(), getFolderName());
    }

    public Integer getTopicCount()
    {
        return this.topicCount;
    }

    public void setTopicCount(Integer topicCount)
    {
        this.topicCount = topicCount;
    }

    /**
     * Compares topicCount for currentDO and otherDO objects
     */
    private boolean compareTopicCount(ForumSummaryRow otherDO)
    {
        return DOUtil.compare(this.getTopicCount(), otherDO.getTopicCount());
    }

    public Integer getPostCount()
    {
        return this.postCount;
    }

    public void setPostCount(Integer postCount)
    {
        this.postCount = postCount;
    }

    /**
     * Compares postCount for currentDO and otherDO objects
     */
    private boolean comparePostCount(ForumSummaryRow otherDO)
    {
        return DOUtil.compare(this.getPostCount(), otherDO.getPostCount());
    }

    public Integer getPendingPostCount()
    {
        return this.pendingPostCount;
    }

    public void setPendingPostCount(Integer pendingPostCount)
    {
        this.pendingPostCount = pendingPostCount;
    }

    /**
     * Compares pendingPostCount for currentDO and otherDO objects
     */
    private boolean comparePendingPostCount(ForumSummaryRow otherDO)
    {
        return DOUtil.compare(this.getPendingPostCount(), otherDO.getPendingPostCount());
    }

    public Integer getParticipantCount()
    {
        return this.participantCount;
    }

    public void setParticipantCount(Integer participantCount)
    {
        this.participantCount = participantCount;
    }

    /**
     * Compares participantCount for currentDO and otherDO objects
     */
    private boolean compareParticipantCount(ForumSummaryRow otherDO)
    {
        return DOUtil.compare(this.getParticipantCount(), otherDO.getParticipantCount());
    }

    public String getLastPostByPosterId()
    {
        return this.lastPostByPosterId;
    }

    public void setLastPostByPosterId(String lastPostByPosterId)
    {
        this.lastPostByPosterId = lastPostByPosterId;
    }

    /**
     * Compares lastPostByPosterId for currentDO and otherDO objects
     */
    private boolean compareLastPostByPosterId(ForumSummaryRow otherDO)
    {
        return DOUtil.compare(this.getLastPostByPosterId(), otherDO.getLastPostByPosterId());
    }

    public String getLastPostByUserName()
    {
        return this.lastPostByUserName;
    }

    public void setLastPostByUserName(String lastPostByUserName)
    {
        this.lastPostByUserName = lastPostByUserName;
    }

    /**
     * Compares lastPostByUserName for currentDO and otherDO objects
     */
    private boolean compareLastPostByUserName(ForumSummaryRow otherDO)
    {
        return DOUtil.compare(this.getLastPostByUserName(), otherDO.getLastPostByUserName());
    }

    public String getLastPostByFullName()
    {
        return this.lastPostByFullName;
    }

    public void setLastPostByFullName(String lastPostByFullName)
    {
        this.lastPostByFullName = lastPostByFullName;
    }

    /**
     * Compares lastPostByFullName for currentDO and otherDO objects
     */
    private boolean compareLastPostByFullName(ForumSummaryRow otherDO)
    {
        return DOUtil.compare(this.getLastPostByFullName(), otherDO.getLastPostByFullName());
    }

    public Date getLastPostDate()
    {
        // Returns a clone, so a caller that mutates the result cannot change the stored date; null
        // stays null.
        if (lastPostDate == null)
            return null;
        else
            return (Date) lastPostDate.clone();
    }

    public void setLastPostDate(Date lastPostDate)
    {
        // Copies the value through getTime instead of keeping the caller's instance, so later
        // changes to the argument leave the row unchanged; null clears the field.
        if (lastPostDate == null)
            this.lastPostDate = null;
        else
            this.lastPostDate = new Date(lastPostDate.getTime());
    }

    /**
     * Compares lastPostDate for currentDO and otherDO objects
     */
    private boolean compareLastPostDate(ForumSummaryRow otherDO)
    {
        // Compares the copies returned by the getters, not the fields themselves, and so gets the
        // same outcome as comparing the stored values.
        return DOUtil.compare(this.getLastPostDate(), otherDO.getLastPostDate());
    }

    public String getCreatedByUserName()
    {
        return this.createdByUserName;
    }

    public void setCreatedByUserName(String createdByUserName)
    {
        this.createdByUserName = createdByUserName;
    }

    /**
     * Compares createdByUserName for currentDO and otherDO objects
     */
    private boolean compareCreatedByUserName(ForumSummaryRow otherDO)
    {
        return DOUtil.compare(this.getCreatedByUserName(), otherDO.getCreatedByUserName());
    }

    public String getCreatedByFullName()
    {
        return this.createdByFullName;
    }

    public void setCreatedByFullName(String createdByFullName)
    {
        this.createdByFullName = createdByFullName;
    }

    /**
     * Compares createdByFullName for currentDO and otherDO objects
     */
    private boolean compareCreatedByFullName(ForumSummaryRow otherDO)
    {
        return DOUtil.compare(this.getCreatedByFullName(), otherDO.getCreatedByFullName());
    }

    public Date getCreatedDate()
    {
        // Same copy-out rule as getLastPostDate: a clone, or null.
        if (createdDate == null)
            return null;
        else
            return (Date) createdDate.clone();
    }

    public void setCreatedDate(Date createdDate)
    {
        // Same copy-in rule as setLastPostDate, so the row never keeps the caller's Date.
        if (createdDate == null)
            this.createdDate = null;
        else
            this.createdDate = new Date(createdDate.getTime());
    }

    /**
     * Compares createdDate for currentDO and otherDO objects
     */
    private boolean compareCreatedDate(ForumSummaryRow otherDO)
    {
        return DOUtil.compare(this.getCreatedDate(), otherDO.getCreatedDate());
    }

    public UserKey getMonitoringUserId()
    {
        return this.monitoringUserId;
    }

    public void setMonitoringUserId(UserKey monitoringUserId)
    {
        this.monitoringUserId = monitoringUserId;
    }

    /**
     * Compares monitoringUserId for currentDO and otherDO objects
     */
    private boolean compareMonitoringUserId(ForumSummaryRow otherDO)
    {
        return DOUtil.compare(this.getMonitoringUserId(), otherDO.getMonitoringUserId());
    }

    public String getSubscriptionType()
    {
        return this.subscriptionType;
    }

    public void setSubscriptionType(String subscriptionType)
    {
        this.subscriptionType = subscriptionType;
    }

    /**
     * Compares subscriptionType for currentDO and otherDO objects
     */
    private boolean compareSubscriptionType(ForumSummaryRow otherDO)
    {
        return DOUtil.compare(this.getSubscriptionType(), otherDO.getSubscriptionType());
    }

    public boolean getPrivateForum()
    {
        return this.privateForum;
    }

    public void setPrivateForum(boolean privateForum)
    {
        this.privateForum = privateForum;
    }

    /**
     * Compares privateForum for currentDO and otherDO objects
     */
    private boolean comparePrivateForum(ForumSummaryRow otherDO)
    {
        return DOUtil.compare(this.getPrivateForum(), otherDO.getPrivateForum());
    }

    public Float getSearchScore()
    {
        return this.searchScore;
    }

    public void setSearchScore(Float searchScore)
    {
        this.searchScore = searchScore;
    }

    /**
     * Compares searchScore for currentDO and otherDO objects
     */
    private boolean compareSearchScore(ForumSummaryRow otherDO)
    {
        return DOUtil.compare(this.getSearchScore(), otherDO.getSearchScore());
    }

    /**
     * Maps a column number to the matching getter, in field declaration order. For example, 5
     * returns getTopicCount() and 12 returns a new copy of the last-post date. equals and toString
     * list the fields separately, so a field is reachable here only if it has its own case.
     */
    public Object getColumnDataById(int columnId)
    {
        switch (columnId)
        {
            case 0:
                return this.getId();

            case 1:
                return this.getTitle();

            case 2:
                return this.getDescription();

            case 3:
                return this.getProjectPathString();

            case 4:
                return this.getFolderName();

            case 5:
                return this.getTopicCount();

            case 6:
                return this.getPostCount();

            case 7:
                return this.getPendingPostCount();

            case 8:
                return this.getParticipantCount();

            case 9:
                return this.getLastPostByPosterId();

            case 10:
                return this.getLastPostByUserName();

            case 11:
                return this.getLastPostByFullName();

            case 12:
                return this.getLastPostDate();

            case 13:
                return this.getCreatedByUserName();

            case 14:
                return this.getCreatedByFullName();

            case 15:
                return this.getCreatedDate();

            case 16:
                return this.getMonitoringUserId();

            case 17:
                return this.getSubscriptionType();

            case 18:
                // The primitive flag is autoboxed into a Boolean for the Object return type.
                return this.getPrivateForum();

            case 19:
                return this.getSearchScore();

            default:
                // Any number outside 0 to 19, negatives included, ends here; for example, 20
                // throws with the message "columnId: 20".
                String msg = "columnId: " + columnId;
                throw new java.lang.IllegalArgumentException(msg);
        }
    }

    public boolean equals(Object object)
    {
        if (object == null)
            return false;
        // Compares exact classes, so a subclass instance never equals a ForumSummaryRow even when
        // every field matches, and the comparison gives the same answer in both directions.
        if (this.getClass() != object.getClass())
            return false;
        ForumSummaryRow otherDO = (ForumSummaryRow) object;
        // Stops at the first mismatch, starting with the superclass state; the two dates are
        // compared through their getter copies.
        if (super.equals(otherDO) && compareId(otherDO) && compareTitle(otherDO) && compareDescription(otherDO)
                && compareProjectPathString(otherDO) && compareFolderName(otherDO) && compareTopicCount(otherDO)
                && comparePostCount(otherDO) && comparePendingPostCount(otherDO) && compareParticipantCount(otherDO)
                && compareLastPostByPosterId(otherDO) && compareLastPostByUserName(otherDO)
                && compareLastPostByFullName(otherDO) && compareLastPostDate(otherDO)
                && compareCreatedByUserName(otherDO) && compareCreatedByFullName(otherDO)
                && compareCreatedDate(otherDO) && compareMonitoringUserId(otherDO)
                && compareSubscriptionType(otherDO) && comparePrivateForum(otherDO) && compareSearchScore(otherDO))
        {
            return true;
        }
        return false;

    }

    public int hashCode()
    {
        // Only superclass state feeds the hash. Since equals also requires super.equals, rows that
        // differ only in the fields declared here get the same hash.
        return super.hashCode();
    }

    public java.lang.String toString()
    {
        // Reads the fields directly rather than through the getters, so the dates are printed
        // without being copied; the superclass text comes last, before the closing bracket.
        return "[ForumSummaryRow " + "id = " + id + ", " + "title = " + title + ", " + "description = " + description
                + ", " + "projectPathString = " + projectPathString + ", " + "folderName = " + folderName + ", "
                + "topicCount = " + topicCount + ", " + "postCount = " + postCount + ", " + "pendingPostCount = "
                + pendingPostCount + ", " + "participantCount = " + participantCount + ", " + "lastPostByPosterId = "
                + lastPostByPosterId + ", " + "lastPostByUserName = " + lastPostByUserName + ", "
                + "lastPostByFullName = " + lastPostByFullName + ", " + "lastPostDate = " + lastPostDate + ", "
                + "createdByUserName = " + createdByUserName + ", " + "createdByFullName = " + createdByFullName + ", "
                + "createdDate = " + createdDate + ", " + "monitoringUserId = " + monitoringUserId + ", "
                + "subscriptionType = " + subscriptionType + ", " + "privateForum = " + privateForum + ", "
                + "searchScore = " + searchScore + ", " + super.toString() + "]";
    }

}
