package com.jalvinex.sf.server.services.auditing;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ProjectKey;

import java.io.Serializable;

public class RecentProjectList <E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

    /**
     * Insert the specific DataRow in this DataList.
     *
     * @return always <code>true</code>
     * @throws ClassCastException if <code>o</code> is not a RecentProjectRow
     */
    public boolean add( E o ) {
        // The cast rejects any row that is not a RecentProjectRow with a ClassCastException before
        // it is added.
        final RecentProjectRow dataRow = (RecentProjectRow) o;
        super.add( (E) dataRow );
        return true;
    }

    public Class getRowClass() {
        return RecentProjectRow.class;
    }

    /**
     * Creates a DataRow with the values of the specified
     * columnData and appends it to this DataList.
     *
     * @return a new DataRow which has been added to this DataList
     */
    public E addRow( Object[] columnData ) {
        // Fills a new RecentProjectRow. The rules of the two-argument form apply.
        return addRow( columnData, new RecentProjectRow() );
    }

    /**
     * Sets the values of the specified dataRow and appends it to this DataList.
     *
     * @return <code>dataRow</code> after it has been set with
     *         the values of <code>columnData</code> and added to this DataList
     */
    public E addRow( Object[] columnData, RecentProjectRow dataRow ) {
        // Exactly one value per column is required. A null or wrongly sized array raises
        // IllegalArgumentException.
        if ( columnData == null || columnData.length != this.getColumnCount() ) {
            throw new IllegalArgumentException();
        }
        int[] columnIds = getAvailableColumns();
        for ( int i = 0; i < columnIds.length; i++ ) {
            int columnId = columnIds[i];
            // Values are taken by position: columnData[i] goes to columnIds[i] in the order
            // getAvailableColumns gives. Ids without a case are skipped. The id column must hold a
            // ProjectKey and the title and path columns Strings, or the cast fails.
            switch (columnId) {
                case RecentProjectListAlias.i_ID:
                    dataRow.setId( (ProjectKey) columnData[i] );
                    break;

                case RecentProjectListAlias.i_TITLE:
                    dataRow.setTitle( (String) columnData[i] );
                    break;

                case RecentProjectListAlias.i_PROJECT_PATH_STRING:
                    dataRow.setProjectPathString( (String) columnData[i] );
                    break;

            }
        }
        add( (E) dataRow );
        return (E) dataRow;
    }

    /**
     * Get the name of the column that maps to <code>columnId</code>.
     *
     * @param columnId one of the values in RecentProjectListAlias
     * @return the name of the column that maps to <code>columnId</code>
     * @throws IllegalArgumentException if <code>columnId</code> is not valid
     */
    protected String getColumnName( int columnId ) throws InvalidColumnIndexException {
        // Unknown ids surface as the IllegalArgumentException from RecentProjectListAlias.
        return RecentProjectListAlias.getColumnName( columnId );
    }

    /**
     * Get the column id of the column which data is stored in the column that maps to
     * <code>columnName</code>. This can also be considered the columns position within
     * a Row.
     *
     * @param columnName one of the values in RecentProjectListAlias
     * @return the id of the column that maps to <code>columnName</code>
     */
    protected int getColumnId( String columnName ) throws InvalidColumnNameException {
        return RecentProjectListAlias.getColumnId( columnName );
    }


}
