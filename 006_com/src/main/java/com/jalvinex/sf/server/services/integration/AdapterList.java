/*
 * Keeps a list of AdapterRow entries and builds new rows from arrays of column values, mapping
 * column names and ids through AdapterListAlias.
 */
package com.jalvinex.sf.server.services.integration;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.io.Serializable;

public class AdapterList<E extends CustomDataRow>
    extends CustomDataList<E>
    implements Cloneable, Serializable
{
    /**
     * Every element is cast to AdapterRow first, so adding any other CustomDataRow type raises
     * ClassCastException; the result is always true.
     */
    public boolean add( E o )
    {
        AdapterRow dataRow = (AdapterRow)o;
        super.add( (E) dataRow );
        return true;
    }

    public Class getRowClass()
    {
        return AdapterRow.class;
    }

    public E addRow( Object[] columnData )
    {
        return addRow( columnData, new AdapterRow() );
    }

    /**
     * The array must be non-null and exactly getColumnCount() long, or IllegalArgumentException is
     * thrown. Position i is routed by the column id at getAvailableColumns()[i]: if those ids are
     * {2, 0}, columnData[0] becomes the title and columnData[1] the adapter name. Ids outside 0 to
     * 3 are skipped, and each value must be a String or null, or the cast fails.
     */
    public E addRow( Object[] columnData, AdapterRow dataRow )
    {
        if( columnData != null && columnData.length == getColumnCount() )
        {
            int[] columnIds = getAvailableColumns();
            for( int i = 0; i < columnIds.length; i++ )
            {
                int columnId = columnIds[i];
                switch( columnId )
                {
                    case 0:
                        dataRow.setAdapterName( (String)columnData[i] );
                        break;
                    case 1:
                        dataRow.setCategoryName( (String)columnData[i] );
                        break;
                    case 2:
                        dataRow.setTitle( (String)columnData[i] );
                        break;
                    case 3:
                        dataRow.setDescription( (String)columnData[i] );
                        break;
                }
            }

            add( (E)dataRow );
            return (E)dataRow;
        }

        throw new IllegalArgumentException();
    }

    protected String getColumnName( int columnId )
        throws InvalidColumnIndexException
    {
        return AdapterListAlias.getColumnName( columnId );
    }

    protected int getColumnId( String columnName )
        throws InvalidColumnNameException
    {
        return AdapterListAlias.getColumnId( columnName );
    }
}
