/*
 * Keeps a folder list whose rows are TopicRow objects and fills the three topic-specific columns
 * itself. Every row is then passed to the FolderList code for the remaining columns, and column
 * names and ids are resolved through TopicListAlias.
 */
package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.server.services.core.FolderList;
import com.jalvinex.sf.server.services.core.FolderRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;

public class TopicList<E extends FolderRow>
    extends FolderList<E>
    implements Cloneable, Serializable
{

    /**
     * A row that is not a TopicRow fails the cast with ClassCastException before anything is
     * added; otherwise the result is always true.
     */
    public boolean add( E o )
    {
        TopicRow dataRow = (TopicRow) o;
        super.add( (E) dataRow );
        return true;
    }

    public Class getRowClass()
    {
        return TopicRow.class;
    }

    public E addRow( Object[] columnData )
    {
        return addRow( columnData, new TopicRow() );
    }

    /**
     * columnData must line up one to one with getAvailableColumns, so entry i belongs to
     * columnIds[i]. For example, if the available ids were a folder column followed by
     * i_FORUM_TITLE, columnData[1] becomes the forum title. A null array, or a length other than
     * getColumnCount, is rejected with IllegalArgumentException before the row is touched.
     */
    public E addRow( Object[] columnData, TopicRow dataRow )
    {
        if ( columnData == null || columnData.length != getColumnCount() )
        {
            throw new IllegalArgumentException();
        }
        int[] columnIds = getAvailableColumns();
        for ( int i = 0; i < columnIds.length; i++ )
        {
            int columnId = columnIds[ i ];
            if ( columnId == TopicListAlias.i_MONITORING_USER_ID )
            {
                dataRow.setMonitoringUserId( (UserKey) columnData[ i ] );
            }
            else if ( columnId == TopicListAlias.i_FORUM_TITLE )
            {
                dataRow.setForumTitle( (String) columnData[ i ] );
            }
            else if ( columnId == TopicListAlias.i_SEARCH_SCORE )
            {
                dataRow.setSearchScore( (Float) columnData[ i ] );
            }
        }
        super.addRow( columnData, dataRow );
        return (E) dataRow;
    }

    protected String getColumnName( int columnId )
        throws InvalidColumnIndexException
    {
        return TopicListAlias.getColumnName( columnId );
    }

    protected int getColumnId( String columnName )
        throws InvalidColumnNameException
    {
        return TopicListAlias.getColumnId( columnName );
    }

}
