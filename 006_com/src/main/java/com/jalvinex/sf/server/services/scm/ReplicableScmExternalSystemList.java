/*
 * Adds three replicable SCM columns on top of ScmExternalSystemList. addRow fills the SCM URL,
 * viewer URL and SVN Edge flag from the column array, then hands the same array and row to the
 * parent's addRow. Names and ids come from ReplicableScmExternalSystemListAlias, whose ids follow
 * the parent's.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.io.Serializable;

public class ReplicableScmExternalSystemList<E extends ScmExternalSystemRow>
    extends ScmExternalSystemList<E> implements Cloneable, Serializable
{
    /**
     *  Adds a replicable SCM external system data row to the collection
     */
    @Override
    public boolean add( E o )
    {
        // Any row that is not a ReplicableScmExternalSystemRow throws ClassCastException here;
        // true is returned whatever super.add reports.
        ReplicableScmExternalSystemRow dataRow = (ReplicableScmExternalSystemRow) o;
        super.add((E) dataRow );
        return true;
    }

    /**
     *  Gets class of row data 
     */
    @Override
    public Class getRowClass()
    {
        return ReplicableScmExternalSystemRow.class;
    }

    /**
     *  Creates data row in collection
     */
    @Override
    public E addRow( Object[] columnData )
    {
        return addRow( columnData, new ReplicableScmExternalSystemRow() );
    }

    /**
     * Creates data row in collection
     */
    public E addRow( Object[] columnData, ReplicableScmExternalSystemRow dataRow )
    {
        // The length must equal the column count; null or any other length throws
        // IllegalArgumentException before any field is set.
        if ( columnData == null || columnData.length != this.getColumnCount() )
        {
            throw new IllegalArgumentException();
        }

        int columnIds[] = this.getAvailableColumns();
        for ( int i = 0; i < columnIds.length; i++ )
        {
            int columnId = columnIds[i];
            // Only the three ids defined by this list's alias are handled in this loop; every
            // other position is ignored here.
            if ( columnId == ReplicableScmExternalSystemListAlias.i_SCM_URL )
            {
                dataRow.setScmUrl( (String) columnData[i] );
            }
            else if ( columnId == ReplicableScmExternalSystemListAlias.i_SCM_VIEWER_URL )
            {
                dataRow.setScmViewerUrl( (String) columnData[i] );
            }
            else if ( columnId == ReplicableScmExternalSystemListAlias.i_IS_SVN_EDGE )
            {
                // The value is cast to Boolean and unboxed, so a null in that position throws
                // NullPointerException.
                dataRow.setIsSvnEdge( (Boolean)columnData[i] );
            }
        }

        // The parent call gets the same column data and the partly filled row; its return value is
        // discarded and the row built here is returned.
        super.addRow( columnData, dataRow );
        return (E) dataRow;
    }

    /**
     *    Gets name of column by id 
     */
    @Override
    protected String getColumnName( int columnId )
        throws InvalidColumnIndexException
    {
        return ReplicableScmExternalSystemListAlias.getColumnName( columnId );
    }

    /**
     *    Gets id of column by name 
     */
    @Override
    protected int getColumnId( String columnName )
        throws InvalidColumnNameException
    {
        return ReplicableScmExternalSystemListAlias.getColumnId( columnName );
    }
}
