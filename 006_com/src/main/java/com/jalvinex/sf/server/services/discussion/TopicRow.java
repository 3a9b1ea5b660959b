/*
 * Carries one row of a topic list: the folder row columns plus the monitoring user, the forum
 * title and a search score, all held as nullable objects. TopicList writes these fields by column
 * id when it builds rows, and getColumnDataById reads them back by the same TopicListAlias ids.
 * The two dispatches must therefore cover the same three ids.
 */
package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.FolderRow;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;

/**
 * Data for the row for the Topic list DAO.
 */
public class TopicRow
    extends FolderRow
    implements Cloneable, Serializable
{
    private UserKey monitoringUserId;
    private String forumTitle;
    /**
     * Held as a Float, so a row without a score holds null rather than zero.
     */
    private Float searchScore;

    public Object clone()
        throws CloneNotSupportedException
    {
        return super.clone();
    }

    public UserKey getMonitoringUserId()
    {
        return this.monitoringUserId;
    }

    public void setMonitoringUserId( UserKey monitoringUserId )
    {
        this.monitoringUserId = monitoringUserId;
    }

    private boolean compareMonitoringUserId( TopicRow otherDO )
    {
        return DOUtil.compare( getMonitoringUserId(), otherDO.getMonitoringUserId() );
    }

    public String getForumTitle()
    {
        return this.forumTitle;
    }

    public void setForumTitle( String forumTitle )
    {
        this.forumTitle = forumTitle;
    }

    private boolean compareForumTitle( TopicRow otherDO )
    {
        return DOUtil.compare( getForumTitle(), otherDO.getForumTitle() );
    }

    public Float getSearchScore()
    {
        return this.searchScore;
    }

    public void setSearchScore( Float searchScore )
    {
        this.searchScore = searchScore;
    }

    private boolean compareSearchScore( TopicRow otherDO )
    {
        return DOUtil.compare( getSearchScore(), otherDO.getSearchScore() );
    }

    /**
     * Checks the three topic ids first and otherwise asks FolderRow, so an id unknown here is
     * resolved by the superclass.
     */
    public Object getColumnDataById( int columnId )
    {
        if ( columnId  == TopicListAlias.i_MONITORING_USER_ID )
        {
            return getMonitoringUserId();
        }
        else if ( columnId  == TopicListAlias.i_FORUM_TITLE )
        {
            return getForumTitle();
        }
        else if ( columnId  == TopicListAlias.i_SEARCH_SCORE )
        {
            return getSearchScore();
        }

        return super.getColumnDataById( columnId );
    }

    /**
     * Requires the exact same runtime class, so a subclass row never equals a plain TopicRow.
     * Inherited columns are compared first, then the three fields declared here.
     */
    public boolean equals( Object object )
    {
        if ( object == null )
        {
            return false;
        }
        if ( TopicRow.this.getClass() != object.getClass() )
        {
            return false;
        }

        TopicRow otherDO = (TopicRow) object;

        if ( super.equals( (FolderRow) otherDO ) &&
                compareMonitoringUserId( otherDO ) &&
                compareForumTitle( otherDO ) &&
                compareSearchScore( otherDO ) )
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * The hash comes only from folder row state, so rows that differ only in the three topic
     * columns share a hash.
     */
    public int hashCode()
    {
        return super.hashCode();
    }

    public String toString()
    {
        StringBuilder buffer = new StringBuilder( "[TopicRow " );
        
        buffer.append( "monitoringUserId = " ).append( monitoringUserId ).append( ", " );
        buffer.append( "forumTitle = " ).append( forumTitle ).append( ", " );
        buffer.append( "searchScore = " ).append( searchScore ).append( ", " );
        buffer.append( super.toString() ).append( "]" );

        return buffer.toString();
    }
}
