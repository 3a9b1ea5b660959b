package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.FolderRow;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;

/**
 * JavaBean representation of a Forum item for list operations.
 *
 * @javabean.class name="Forum"
 */
public class ForumRow extends FolderRow implements Cloneable, Serializable
{
    /**
     * The two boolean fields default to false, and the boxed Integer and Float fields stay null
     * until set.
     */
    private UserKey monitoringUserId;
    private boolean isListEnabled;
    private String listName;
    private String prefix;
    private Integer messageSize;
    private String footer;
    private String forumType;
    private boolean privateForum;
    private String replyTo;
    private Integer webPosting;
    private Integer emailPosting;
    private Integer emailMonitoring;
    private String captcha;
    /**
     * searchScore takes part in equals, so two rows for the same forum with different scores are
     * not equal.
     */
    private Float searchScore;


    /**
     * No field is copied here; the copy is whatever FolderRow.clone produces, and every field of
     * this class is carried over by that call.
     */
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }


    /**
     * Returns the unique identifier of the user who is currently monitoring the Forum.
     *
     * @return the unique identifier of the user who is currently monitoring the Forum.
     * @sfee.property
     */
    public UserKey getMonitoringUserId()
    {
        return monitoringUserId;
    }

    /**
     * Sets the unique identifier of the user who is currently monitoring the Forum.
     *
     * @param monitoringUserId the unique identifier of the user who is currently monitoring the Forum.
     */
    public void setMonitoringUserId(UserKey monitoringUserId)
    {
        this.monitoringUserId = monitoringUserId;
    }

    /**
     * Each compareX helper is used only by equals; null handling for both sides is left to
     * DOUtil.compare.
     */
    private boolean compareMonitoringUserId(ForumRow otherDO)
    {
        return DOUtil.compare(this.getMonitoringUserId(), otherDO.getMonitoringUserId());
    }


    /**
     * Indicates whether the list is enabled.
     *
     * @return true if the list is enabled
     * @sfee.property
     */
    public boolean getIsListEnabled()
    {
        return isListEnabled;
    }

    /**
     * Sets whether the list is enabled.
     *
     * @param isListEnabled the new value
     */
    public void setIsListEnabled(boolean isListEnabled)
    {
        this.isListEnabled = isListEnabled;
    }

    private boolean compareIsListEnabled(ForumRow otherDO)
    {
        return DOUtil.compare(this.getIsListEnabled(), otherDO.getIsListEnabled());
    }


    /**
     * Return the name of the list.
     *
     * @return the name of the list
     * @sfee.property
     */
    public String getListName()
    {
        return listName;
    }

    /**
     * Sets the name of the list.
     *
     * @param listName the new value of the listName
     */
    public void setListName(String listName)
    {
        this.listName = listName;
    }

    private boolean compareListName(ForumRow otherDO)
    {
        return DOUtil.compare(this.getListName(), otherDO.getListName());
    }


    /**
     * Return the subject prefix to prepend to all messages posted to the Forum by email.
     *
     * @return the subject prefix
     * @sfee.property
     */
    public String getPrefix()
    {
        return prefix;
    }

    /**
     * Sets the subject prefix to prepend to all messages posted to the Forum by email.
     *
     * @param prefix the subject prefix
     */
    public void setPrefix(String prefix)
    {
        this.prefix = prefix;
    }

    private boolean comparePrefix(ForumRow otherDO)
    {
        return DOUtil.compare(this.getPrefix(), otherDO.getPrefix());
    }


    /**
     * Return the maximum allowed size in bytes for email messages posted to the Forum.
     *
     * @return the maximum allowed message size in bytes. Note that this value is an <code>Integer</code> and can
     *         be <code>null</code> if no value is set.
     * @sfee.property
     */
    public Integer getMessageSize()
    {
        return messageSize;
    }

    /**
     * Sets the maximum allowed size in bytes for email messages posted to the Forum.
     *
     * @param messageSize the maximum allowed size in bytes. Note that this value is an <code>Integer</code> and can
     *                    be <code>null</code> if no value is set.
     */
    public void setMessageSize(Integer messageSize)
    {
        this.messageSize = messageSize;
    }

    private boolean compareMessageSize(ForumRow otherDO)
    {
        return DOUtil.compare(this.getMessageSize(), otherDO.getMessageSize());
    }


    /**
     * Return the footer to append to all messages posted to the Forum by email.
     *
     * @return the footer
     * @sfee.property
     */
    public String getFooter()
    {
        return footer;
    }

    /**
     * Sets the footer to append to all messages posted to the Forum by email.
     *
     * @param footer the footer
     */
    public void setFooter(String footer)
    {
        this.footer = footer;
    }

    private boolean compareFooter(ForumRow otherDO)
    {
        return DOUtil.compare(this.getFooter(), otherDO.getFooter());
    }


    /**
     * Return the Forum's Type.
     *
     * @return the Forum's Type
     */
    public String getForumType()
    {
        return forumType;
    }

    /**
     * Set the Forum's Type.
     *
     * @param forumType the Forum's Type
     */
    public void setForumType(String forumType)
    {
        this.forumType = forumType;
    }

    private boolean compareForumType(ForumRow otherDO)
    {
        return DOUtil.compare(this.getForumType(), otherDO.getForumType());
    }


    /**
     * Return whether the Forum is Private.
     *
     * @return whether the Forum is Private
     * @sfee.property
     */
    public boolean getPrivateForum()
    {
        return privateForum;
    }

    /**
     * Set whether the Forum is Private.
     *
     * @param privateForum whether the Forum is Private
     */
    public void setPrivateForum(boolean privateForum)
    {
        this.privateForum = privateForum;
    }

    private boolean comparePrivateForum(ForumRow otherDO)
    {
        return DOUtil.compare(this.getPrivateForum(), otherDO.getPrivateForum());
    }


    /**
     * Return Reply-To directive.
     *
     * @return Reply-To directive
     */
    public String getReplyTo()
    {
        return replyTo;
    }

    /**
     * Set the Reply-To directive.
     *
     * @param replyTo the Reply-To directive
     */
    public void setReplyTo(String replyTo)
    {
        this.replyTo = replyTo;
    }

    private boolean compareReplyTo(ForumRow otherDO)
    {
        return DOUtil.compare(this.getReplyTo(), otherDO.getReplyTo());
    }


    /**
     * Return whether or not Web posting is allowed.
     *
     * @return whether or not Web posting is allowed
     */
    public Integer getWebPosting()
    {
        return webPosting;
    }

    /**
     * Set whether Web posting is allowed.
     *
     * @param webPosting whether Web posting is allowed
     */
    public void setWebPosting(Integer webPosting)
    {
        this.webPosting = webPosting;
    }

    private boolean compareWebPosting(ForumRow otherDO)
    {
        return DOUtil.compare(this.getWebPosting(), otherDO.getWebPosting());
    }


    /**
     * Return whether email posting is allowed.
     *
     * @return whether email posting is allowed
     */
    public Integer getEmailPosting()
    {
        return emailPosting;
    }

    /**
     * Set whether email posting is allowed.
     *
     * @param emailPosting whether email posting is allowed
     */
    public void setEmailPosting(Integer emailPosting)
    {
        this.emailPosting = emailPosting;
    }

    private boolean compareEmailPosting(ForumRow otherDO)
    {
        return DOUtil.compare(this.getEmailPosting(), otherDO.getEmailPosting());
    }


    /**
     * Return the email monitoring setting.
     *
     * @return the email monitoring setting
     */
    public Integer getEmailMonitoring()
    {
        return emailMonitoring;
    }

    /**
     * Set the email monitoring setting.
     *
     * @param emailMonitoring the email monitoring setting
     */
    public void setEmailMonitoring(Integer emailMonitoring)
    {
        this.emailMonitoring = emailMonitoring;
    }

    private boolean compareEmailMonitoring(ForumRow otherDO)
    {
        return DOUtil.compare(this.getEmailMonitoring(), otherDO.getEmailMonitoring());
    }


    /**
     * Return whether captcha is enabled or not.
     *
     * @return whether captcha is enabled or not
     */
    public String getCaptcha()
    {
        return captcha;
    }

    /**
     * Set whether captcha is enabled or not.
     *
     * @param captcha whether captcha is enabled or not
     */
    public void setCaptcha(String captcha)
    {
        this.captcha = captcha;
    }

    private boolean compareCaptcha(ForumRow otherDO)
    {
        return DOUtil.compare(this.getCaptcha(), otherDO.getCaptcha());
    }


    /**
     * Return the search score for the row.
     *
     * @return the search score
     * @sfee.property
     */
    public Float getSearchScore()
    {
        return searchScore;
    }

    /**
     * Set the search score for the row.
     *
     * @param searchScore the new value of the searchScore
     */
    public void setSearchScore(Float searchScore)
    {
        this.searchScore = searchScore;
    }

    private boolean compareSearchScore(ForumRow otherDO)
    {
        return DOUtil.compare(this.getSearchScore(), otherDO.getSearchScore());
    }

    /**
     * Returns the data for a corresponding column.
     *
     * @param columnId - the id as defined by the columns column aliases
     * @return data for the column specified.  Can be null.
     */
    public Object getColumnDataById(int columnId)
    {
        // Forum columns are matched first, in this order, against ForumListAlias ids, and the
        // first match wins. Only ids that match none of them reach FolderRow, so a forum id equal
        // to a parent column id would hide the parent's column.
        if (columnId == ForumListAlias.i_MONITORING_USER_ID)
        {
            return getMonitoringUserId();
        }

        if (columnId == ForumListAlias.i_IS_LIST_ENABLED)
        {
            // The primitive is boxed to a Boolean, so this column is never null, unlike the
            // Integer, Float and String columns.
            return getIsListEnabled();
        }

        if (columnId == ForumListAlias.i_LIST_NAME)
        {
            return getListName();
        }

        if (columnId == ForumListAlias.i_PREFIX)
        {
            return getPrefix();
        }

        if (columnId == ForumListAlias.i_MESSAGE_SIZE)
        {
            // May be null when no size limit is set.
            return getMessageSize();
        }

        if (columnId == ForumListAlias.i_FOOTER)
        {
            return getFooter();
        }

        if (columnId == ForumListAlias.i_FORUM_TYPE)
        {
            return getForumType();
        }

        if (columnId == ForumListAlias.i_PRIVATE_FORUM)
        {
            return getPrivateForum();
        }

        if (columnId == ForumListAlias.i_REPLY_TO)
        {
            return getReplyTo();
        }

        if (columnId == ForumListAlias.i_WEB_POSTING)
        {
            return getWebPosting();
        }

        if (columnId == ForumListAlias.i_EMAIL_POSTING)
        {
            return getEmailPosting();
        }

        if (columnId == ForumListAlias.i_EMAIL_MONITORING)
        {
            return getEmailMonitoring();
        }

        if (columnId == ForumListAlias.i_CAPTCHA)
        {
            return getCaptcha();
        }

        if (columnId == ForumListAlias.i_SEARCH_SCORE)
        {
            return getSearchScore();
        }

        // Ids unknown to this class are resolved by FolderRow, including any it does not know
        // either.
        return super.getColumnDataById(columnId);
    }


    /**
     * The exact runtime class must match, so an instance of a subclass never equals a ForumRow.
     * Parent state is compared first, then every forum field in the order declared.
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
        ForumRow otherDO = (ForumRow) object;

        if (super.equals(otherDO) &&
            compareMonitoringUserId(otherDO) &&
            compareIsListEnabled(otherDO) &&
            compareListName(otherDO) &&
            comparePrefix(otherDO) &&
            compareMessageSize(otherDO) &&
            compareFooter(otherDO) &&
            compareForumType(otherDO) &&
            comparePrivateForum(otherDO) &&
            compareReplyTo(otherDO) &&
            compareWebPosting(otherDO) &&
            compareEmailPosting(otherDO) &&
            compareEmailMonitoring(otherDO) &&
            compareCaptcha(otherDO) &&
            compareSearchScore(otherDO))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Only parent state is hashed, and equal rows always have equal parent state, so equals and
     * hashCode stay consistent. Rows that differ only in forum fields share a hash code.
     */
    public int hashCode()
    {
        return super.hashCode();
    }


    /**
     * Forum fields come first, then the parent's text, and the result is closed with "]". For
     * example "[ForumRow monitoringUserId = null, ..., searchScore = 0.5, <parent text>]".
     */
    public String toString()
    {
        StringBuilder buffer = new StringBuilder("[ForumRow ");
        buffer.append("monitoringUserId = ").append(monitoringUserId).append(", ");
        buffer.append("isListEnabled = ").append(isListEnabled).append(", ");
        buffer.append("listName = ").append(listName).append(", ");
        buffer.append("prefix = ").append(prefix).append(", ");
        buffer.append("messageSize = ").append(messageSize).append(", ");
        buffer.append("footer = ").append(footer).append(", ");
        buffer.append("forumType = ").append(forumType).append(", ");
        buffer.append("privateForum = ").append(privateForum).append(", ");
        buffer.append("replyTo = ").append(replyTo).append(", ");
        buffer.append("webPosting = ").append(webPosting).append(", ");
        buffer.append("emailPosting = ").append(emailPosting).append(", ");
        buffer.append("emailMonitoring = ").append(emailMonitoring).append(", ");
        buffer.append("captcha = ").append(captcha).append(", ");
        buffer.append("searchScore = ").append(searchScore).append(", ");
        buffer.append(super.toString()).append("]");
        return buffer.toString();
    }
}
