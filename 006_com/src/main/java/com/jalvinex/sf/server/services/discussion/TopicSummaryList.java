/*
 * Narrows the topic list to TopicSummaryRow rows, which add post and view counts, last-post author
 * details and date, creation date, status and poster id. addRow copies those columns from a raw
 * data array into the row by TopicSummaryListAlias id. It then passes the same row to the
 * superclass addRow for the columns handled above it. Name and id lookups go through
 * TopicSummaryListAlias instead of TopicListAlias.
 */
package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;
import java.util.Date;

public class TopicSummaryList<E extends TopicRow>
    extends TopicList<E>
    implements Cloneable, Serializable
{

    /**
     * A row that is not a TopicSummaryRow fails the cast with ClassCastException; otherwise the
     * result is always true.
     */
    public boolean add( E o )
    {
        TopicSummaryRow dataRow = (TopicSummaryRow) o;
        super.add( (E) dataRow );
        return true;
    }

    public Class getRowClass()
    {
        return TopicSummaryRow.class;
    }

    /**
     * Creates a fresh TopicSummaryRow, so rows built from raw data always have the summary row
     * class reported by getRowClass.
     */
    public E addRow( Object[] columnData )
    {
        return addRow( columnData, new TopicSummaryRow() );
    }

    /**
     * Uses the same alignment rule as TopicList: columnData[i] belongs to
     * getAvailableColumns()[i], and a null array or wrong length raises IllegalArgumentException.
     * Each entry must have the cast type or a ClassCastException follows. Example: with ids
     * i_POST_COUNT and i_STATUS and data 7 and "open", the post count becomes 7 and the status
     * "open". Ids not matched here are left for the superclass call.
     */
    public E addRow( Object[] columnData, TopicSummaryRow dataRow )
    {
        if ( columnData == null || columnData.length != getColumnCount() )
        {
            throw new IllegalArgumentException();
        }
        int[] columnIds = getAvailableColumns();
        for ( int i = 0; i < columnIds.length; i++ )
        {
            int columnId = columnIds[ i ];
            if ( columnId == TopicSummaryListAlias.i_POST_COUNT )
            {
                dataRow.setPostCount( (Integer) columnData[ i ] );
            }
            else if ( columnId == TopicSummaryListAlias.i_VIEW_COUNT )
            {
                dataRow.setViewCount( (Integer) columnData[ i ] );
            }
            else if ( columnId == TopicSummaryListAlias.i_LAST_POST_BY_POSTER_ID )
            {
                dataRow.setLastPostByPosterId( (String) columnData[ i ] );
            }
            else if ( columnId == TopicSummaryListAlias.i_LAST_POST_BY_USER_NAME )
            {
                dataRow.setLastPostByUserName( (String) columnData[ i ] );
            }
            else if ( columnId == TopicSummaryListAlias.i_LAST_POST_BY_FULL_NAME )
            {
                dataRow.setLastPostByFullName( (String) columnData[ i ] );
            }
            else if ( columnId == TopicSummaryListAlias.i_LAST_POST_DATE )
            {
                dataRow.setLastPostDate( (Date) columnData[ i ] );
            }
            else if ( columnId == TopicSummaryListAlias.i_CREATED_DATE )
            {
                dataRow.setCreatedDate( (Date) columnData[ i ] );
            }
            else if ( columnId == TopicSummaryListAlias.i_STATUS )
            {
                dataRow.setStatus( (String) columnData[ i ] );
            }
            else if ( columnId == TopicSummaryListAlias.i_POSTER_ID )
            {
                dataRow.setPosterId( (String) columnData[ i ] );
            }
            else if ( columnId == TopicSummaryListAlias.i_MONITORING_USER_ID )
            {
                dataRow.setMonitoringUserId( (UserKey) columnData[ i ] );
            }
            else if ( columnId == TopicSummaryListAlias.i_SEARCH_SCORE )
            {
                dataRow.setSearchScore( (Float) columnData[ i ] );
            }
        }
        super.addRow( columnData, dataRow );
        return (E) dataRow;
    }

    /**
     * Column names and ids resolve through the summary alias, so this list recognises the summary
     * columns as well as the ones that alias falls back to.
     */
    protected String getColumnName( int columnId )
        throws InvalidColumnIndexException
    {
        return TopicSummaryListAlias.getColumnName( columnId );
    }

    protected int getColumnId( String columnName )
        throws InvalidColumnNameException
    {
        return TopicSummaryListAlias.getColumnId( columnName );
    }

}
