/*
 * Builds and stores replica server rows on top of CustomDataList's column handling. addRow turns
 * one array of column values into a ReplicaServerRow by pairing each value with the column id at
 * the same position in getAvailableColumns, then stores the row through add. Column names and ids
 * come from ReplicaServerListAlias, which both protected lookups delegate to.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ExternalSystemKey;
import com.jalvinex.sf.server.types.ReplicaServerKey;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;
import java.util.Date;

public class ReplicaServerList<E extends CustomDataRow>
    extends CustomDataList<E> implements Cloneable, Serializable
{
    /**
     *  Adds a replica server data row to the collection
     */
    @Override
    public boolean add( E o )
    {
        // The cast makes any row that is not a ReplicaServerRow fail with ClassCastException
        // before it reaches the list; true is returned whatever super.add reports.
        ReplicaServerRow dataRow = (ReplicaServerRow) o;
        super.add( (E) dataRow );
        return true;
    }

    /**
     *  Gets class of row data 
     */
    public Class getRowClass()
    {
        return ReplicaServerRow.class;
    }

    /**
     *  Creates data row in collection
     */
    @Override
    public E addRow( Object[] columnData )
    {
        // Starts from an empty ReplicaServerRow, so fields whose columns are not available stay
        // null.
        return addRow( columnData, new ReplicaServerRow() );
    }

    /**
     * Creates data row in collection
     */
    public E addRow( Object[] columnData, ReplicaServerRow dataRow )
    {
        // The value array must match the column count exactly; null or a wrong length throws
        // IllegalArgumentException without a message and adds nothing.
        if ( columnData == null || columnData.length != this.getColumnCount() )
        {
            throw new IllegalArgumentException();
        }

        int columnIds[] = this.getAvailableColumns();
        // columnData[i] belongs to columnIds[i]: with available columns {2, 4} (name and host),
        // the array {"r1", "h1"} sets name "r1" and host "h1". A value of the wrong type throws
        // ClassCastException partway through, and the row is never added.
        for ( int i = 0; i < columnIds.length; i++ )
        {
            int columnId = columnIds[i];
            switch ( columnId )
            {
                case ReplicaServerListAlias.i_ID :
                dataRow.setId( (ReplicaServerKey) columnData[i] );
                break;

                case ReplicaServerListAlias.i_APPROVAL_STATE :
                dataRow.setApprovalState( (String) columnData[i] );
                break;

                case ReplicaServerListAlias.i_NAME :
                dataRow.setName( (String) columnData[i] );
                break;

                case ReplicaServerListAlias.i_DESCRIPTION :
                dataRow.setDescription( (String) columnData[i] );
                break;

                case ReplicaServerListAlias.i_HOST :
                dataRow.setHost( (String) columnData[i] );
                break;

                case ReplicaServerListAlias.i_MASTER_EXTERNAL_SYSTEM_ID :
                dataRow.setMasterExternalSystemId( (ExternalSystemKey) columnData[i] );
                break;

                case ReplicaServerListAlias.i_MANAGED_BY_USER_ID :
                dataRow.setManagedByUserId( (UserKey) columnData[i] );
                break;

                case ReplicaServerListAlias.i_DATE_LAST_CONTACT :
                dataRow.setDateLastContact( (Date) columnData[i] );
                break;

                // Column ids that have no field in this row are skipped silently.
                default:
                break;
            }
        }
        // Goes through this.add, so the type check there also applies to rows built here.
        this.add( (E) dataRow );
        return (E) dataRow;
    }

    /**
     *    Gets name of column by id 
     */
    protected String getColumnName( int columnId )
        throws InvalidColumnIndexException
    {
        return ReplicaServerListAlias.getColumnName( columnId );
    }

    /**
     *    Gets id of column by name 
     */
    protected int getColumnId( String columnName )
        throws InvalidColumnNameException
    {
        return ReplicaServerListAlias.getColumnId( columnName );
    }
}
