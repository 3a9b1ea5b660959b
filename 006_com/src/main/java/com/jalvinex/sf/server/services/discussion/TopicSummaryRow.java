/*
 * Holds the values of one topic-summary list row on top of the TopicRow fields, with a getter and
 * setter for each value. getColumnDataById lets list code read a value by the integer ids that
 * TopicSummaryListAlias assigns, falling back to TopicRow for its own ids. Two rows are equal only
 * if they have the same runtime class, equal TopicRow state, and every field here equal under
 * DOUtil.compare. Date fields are copied on the way in and on the way out, so a caller never holds
 * the Date stored in the row.
 */
package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;
import java.util.Date;

/**
 * A row of a topic summary list.
 */
public class TopicSummaryRow
    extends TopicRow
    implements Cloneable, Serializable
{
    /**
     * Every field is an object type and may be null, and no setter checks its argument.
     */
    private Integer postCount;
    private Integer viewCount;
    private String lastPostByPosterId;
    private String lastPostByUserName;
    private String lastPostByFullName;
    private Date lastPostDate;
    private Date createdDate;
    private String status;
    private String posterId;
    private UserKey monitoringUserId;
    private Float searchScore;

    /**
     * Clone the object.
     *
     * @exception CloneNotSupportedException
     */
    @Override
    public Object clone()
            throws CloneNotSupportedException
    {
        // Delegates to the TopicRow clone, and this class adds no copying of its own fields.
        return super.clone();
    }

    public Integer getPostCount()
    {
        return postCount;
    }

    public void setPostCount(final Integer pPostCount)
    {
        postCount = pPostCount;
    }

    /**
     * Private helper used only by equals. Like the other compare methods, it reads both values
     * through the getters and passes them to DOUtil.compare.
     */
    private boolean comparePostCount(final TopicSummaryRow otherDO)
    {
        return DOUtil.compare(getPostCount(), otherDO.getPostCount());
    }

    public Integer getViewCount()
    {
        return viewCount;
    }

    public void setViewCount(final Integer pViewCount)
    {
        viewCount = pViewCount;
    }

    private boolean compareViewCount(final TopicSummaryRow otherDO)
    {
        return DOUtil.compare(getViewCount(), otherDO.getViewCount());
    }

    public String getLastPostByPosterId()
    {
        return lastPostByPosterId;
    }

    public void setLastPostByPosterId(final String pLastPostByPosterId)
    {
        lastPostByPosterId = pLastPostByPosterId;
    }

    private boolean compareLastPostByPosterId(final TopicSummaryRow otherDO)
    {
        return DOUtil.compare(getLastPostByPosterId(), otherDO.getLastPostByPosterId());
    }

    public String getLastPostByUserName()
    {
        return lastPostByUserName;
    }

    public void setLastPostByUserName(final String pLastPostByUserName)
    {
        lastPostByUserName = pLastPostByUserName;
    }

    private boolean compareLastPostByUserName(final TopicSummaryRow otherDO)
    {
        return DOUtil.compare(getLastPostByUserName(), otherDO.getLastPostByUserName());
    }

    public String getLastPostByFullName()
    {
        return lastPostByFullName;
    }

    public void setLastPostByFullName(final String pLastPostByFullName)
    {
        lastPostByFullName = pLastPostByFullName;
    }

    private boolean compareLastPostByFullName(final TopicSummaryRow otherDO)
    {
        return DOUtil.compare(getLastPostByFullName(), otherDO.getLastPostByFullName());
    }

    public Date getLastPostDate()
    {
        if (lastPostDate == null)
        {
            return null;
        }
        // Returns a copy, so a caller that changes the result leaves the row unchanged; a null
        // field stays null.
        return (Date)lastPostDate.clone();
    }

    public void setLastPostDate(final Date pLastPostDate)
    {
        if (pLastPostDate == null)
        {
            lastPostDate = null;
        }
        else
        {
            // Stores a new Date built from the time value, so later changes to the caller's Date
            // never reach the row.
            lastPostDate = new Date(pLastPostDate.getTime());
        }
    }

    private boolean compareLastPostDate(final TopicSummaryRow otherDO)
    {
        // Goes through the getters, so both dates are copied before they are compared.
        return DOUtil.compare(getLastPostDate(), otherDO.getLastPostDate());
    }

    public Date getCreatedDate()
    {
        if (createdDate == null)
        {
            return null;
        }
        // Returns a copy, for the same reason as getLastPostDate.
        return (Date)createdDate.clone();
    }

    public void setCreatedDate(final Date pCreatedDate)
    {
        if (pCreatedDate == null)
        {
            createdDate = null;
        }
        else
        {
            // Stores a copy of the caller's Date, mirroring setLastPostDate.
            createdDate = new Date(pCreatedDate.getTime());
        }
    }

    private boolean compareCreatedDate(final TopicSummaryRow otherDO)
    {
        return DOUtil.compare(getCreatedDate(), otherDO.getCreatedDate());
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(final String pStatus)
    {
        status = pStatus;
    }

    private boolean compareStatus(final TopicSummaryRow otherDO)
    {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    public String getPosterId()
    {
        return posterId;
    }

    public void setPosterId(final String pPosterId)
    {
        posterId = pPosterId;
    }

    private boolean comparePosterId(final TopicSummaryRow otherDO)
    {
        return DOUtil.compare(getPosterId(), otherDO.getPosterId());
    }

    /**
     * Overrides the TopicRow accessor, so calls to it from TopicRow code also reach this field
     * through dynamic dispatch.
     */
    @Override
    public UserKey getMonitoringUserId()
    {
        return monitoringUserId;
    }

    @Override
    public void setMonitoringUserId(final UserKey pMonitoringUserId)
    {
        monitoringUserId = pMonitoringUserId;
    }

    private boolean compareMonitoringUserId(final TopicSummaryRow otherDO)
    {
        return DOUtil.compare(getMonitoringUserId(), otherDO.getMonitoringUserId());
    }

    /**
     * Overrides the TopicRow accessor in the same way as getMonitoringUserId.
     */
    @Override
    public Float getSearchScore()
    {
        return searchScore;
    }

    @Override
    public void setSearchScore(final Float pSearchScore)
    {
        searchScore = pSearchScore;
    }

    private boolean compareSearchScore(final TopicSummaryRow otherDO)
    {
        return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
    }

    /** Access a field by its ID */
    @Override
    public Object getColumnDataById(final int fieldId)
    {
        // Compares the id with each alias id in turn. The ids are distinct, so at most one branch
        // matches. Example: with a base of 20, id 25 is i_LAST_POST_DATE and returns a copy of the
        // last post date.
        if (fieldId == TopicSummaryListAlias.i_POST_COUNT)
        {
            return getPostCount();
        }
        if (fieldId == TopicSummaryListAlias.i_VIEW_COUNT)
        {
            return getViewCount();
        }
        if (fieldId == TopicSummaryListAlias.i_LAST_POST_BY_POSTER_ID)
        {
            return getLastPostByPosterId();
        }
        if (fieldId == TopicSummaryListAlias.i_LAST_POST_BY_USER_NAME)
        {
            return getLastPostByUserName();
        }
        if (fieldId == TopicSummaryListAlias.i_LAST_POST_BY_FULL_NAME)
        {
            return getLastPostByFullName();
        }
        if (fieldId == TopicSummaryListAlias.i_LAST_POST_DATE)
        {
            return getLastPostDate();
        }
        if (fieldId == TopicSummaryListAlias.i_CREATED_DATE)
        {
            return getCreatedDate();
        }
        if (fieldId == TopicSummaryListAlias.i_STATUS)
        {
            return getStatus();
        }
        if (fieldId == TopicSummaryListAlias.i_POSTER_ID)
        {
            return getPosterId();
        }
        if (fieldId == TopicSummaryListAlias.i_MONITORING_USER_ID)
        {
            return getMonitoringUserId();
        }
        if (fieldId == TopicSummaryListAlias.i_SEARCH_SCORE)
        {
            return getSearchScore();
        }
        // Ids outside this class's eleven, such as those of TopicListAlias, are answered by
        // TopicRow.
        return super.getColumnDataById(fieldId);
    }

    @Override
    public boolean equals(final Object object)
    {
        // Requires the exact same runtime class, so an instance of a subclass never equals a
        // TopicSummaryRow, which keeps equals symmetric.
        if (object == null || getClass() != object.getClass())
        {
            return false;
        }
        final TopicSummaryRow otherDO = (TopicSummaryRow)object;
        // super.equals runs first, and the && chain stops at the first field that differs.
        if (super.equals(otherDO)
            && comparePostCount(otherDO)
            && compareViewCount(otherDO)
            && compareLastPostByPosterId(otherDO)
            && compareLastPostByUserName(otherDO)
            && compareLastPostByFullName(otherDO)
            && compareLastPostDate(otherDO)
            && compareCreatedDate(otherDO)
            && compareStatus(otherDO)
            && comparePosterId(otherDO)
            && compareMonitoringUserId(otherDO)
            && compareSearchScore(otherDO))
        {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Uses only TopicRow state. Because equals requires super.equals, rows equal here already
        // agree on everything TopicRow hashes, as long as TopicRow keeps its own equals and
        // hashCode consistent.
        return super.hashCode();
    }

    @Override
    public String toString()
    {
        // Reads the fields directly rather than through the getters, so the dates are printed
        // without being copied. The TopicRow text is appended last, inside the brackets.
        return new StringBuilder("[TopicSummaryRow postCount = ").append(postCount).append(", ").append("viewCount = ").append(viewCount).append(", ").append("lastPostByPosterId = ").append(lastPostByPosterId).append(", ").append("lastPostByUserName = ").append(lastPostByUserName).append(", ")
            .append("lastPostByFullName = ").append(lastPostByFullName).append(", ").append("lastPostDate = ").append(lastPostDate).append(", ").append("createdDate = ").append(createdDate).append(", ").append("status = ").append(status).append(", ")
            .append("posterId = ").append(posterId).append(", ").append("monitoringUserId = ").append(monitoringUserId).append(", ").append("searchScore = ").append(searchScore).append(", ").append(super.toString()).append("]").toString();
    }
}
