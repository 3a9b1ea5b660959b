package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.fields.sfmain.ProjectFields;

import java.io.Serializable;

/**
 * List of DetailedProjectRow rows. It adds admin and member columns on top of the columns
 * ProjectList already maps.
 */
public class DetailedProjectList<E extends ProjectRow> extends ProjectList<E> implements Cloneable, Serializable {

    /**
     * Adds the specified row to this list. The row must be a DetailedProjectRow.
     *
     * @param o the DataObject row to add
     * @return always true
     */
    public boolean add( E o ) {
        // Throws ClassCastException for any row that is not a DetailedProjectRow.
        DetailedProjectRow dataRow = ( DetailedProjectRow ) o;
        super.add( ( E ) dataRow );
        return true;
    }

    /**
     * Returns the class of the rows in this list.
     *
     * @return Class
     */
    public Class getRowClass() {
        return DetailedProjectRow.class;
    }

    /**
     * Creates a new DataObject row and appends the specified columns to the row. The size of the column data array must
     * match the size returned by <code>getColumnCount</code> or IllegalArgumentException is thrown.
     *
     * @param columnData the column data array
     * @return the new row
     */
    public E addRow( Object[] columnData ) {
        return addRow( columnData, new DetailedProjectRow() );
    }

    /**
     * Creates a new DataObject row and appends the specified columns to the row. Data from the specified columns are set
     * in the specified row. The size of the column data array must match the size returned by
     * <code>getColumnCount</code> or IllegalArgumentException is thrown.
     *
     * @param columnData the column data array
     * @param dataRow    the row
     * @return the new row
     */
    public E addRow( Object[] columnData, DetailedProjectRow dataRow ) {
        // Checked before any setter runs, so a rejected array leaves dataRow unchanged.
        if ( ( columnData == null ) || ( columnData.length != getColumnCount() ) ) {
            throw new IllegalArgumentException();
        }
        // Fill the DataObject fields with the correct column data
        int[] columnIds = getAvailableColumns();
        // columnData[i] belongs to the column id at getAvailableColumns()[i]. Ids not matched here
        // are left for super.addRow.
        for ( int i = 0; i < columnIds.length; ++i ) {
            int columnId = columnIds[ i ];
            if ( columnId == DetailedProjectListAlias.i_ADMIN_USERNAMES ) {
                dataRow.setAdminUsernames( ( String[] ) columnData[ i ] );
            }
            else if ( columnId == DetailedProjectListAlias.i_ADMIN_FULL_NAMES ) {
                dataRow.setAdminFullNames( ( String[] ) columnData[ i ] );
            }
            else if ( columnId == DetailedProjectListAlias.i_ADMIN_GROUP_NAMES ) {
                dataRow.setAdminGroupNames( ( String[] ) columnData[ i ] );
            }
            else if ( columnId == DetailedProjectListAlias.i_MEMBER_COUNT ) {
                // The value must be an Integer or null, or the cast throws.
                dataRow.setMemberCount( ( Integer ) columnData[ i ] );
            }
            else if ( columnId == DetailedProjectListAlias.i_MEMBER_PROJECTS ) {
                dataRow.setMemberProjects( ( Integer ) columnData[ i ] );
            }
        }
        // Fills the inherited project columns into the same row that is returned below.
        super.addRow( columnData, dataRow );
        return ( E ) dataRow;
    }

    /**
     * Returns the column name for the specified internal column id.
     *
     * @param columnId the column id
     * @return String column name
     * @throws InvalidColumnIndexException if columnId does not correspond to an actual column
     */
    protected String getColumnName( int columnId ) throws InvalidColumnIndexException {
        // Ids not defined by DetailedProjectListAlias are resolved by ProjectListAlias.
        return DetailedProjectListAlias.getColumnName( columnId );
    }

    /**
     * Returns the internal column id for the specified client column name. This method translates an application-defined
     * alias (column name) to the internal column id which represents that field.
     *
     * @param columnName the column name
     * @return int the column id
     * @throws InvalidColumnNameException if columnName is not the name of an available column
     */
    protected int getColumnId( String columnName ) throws InvalidColumnNameException {
        return DetailedProjectListAlias.getColumnId( columnName );
    }

    //-----------------------------------------------------------------------
    // Project-specific Helper methods for generating queries
    //-----------------------------------------------------------------------

    /**
     * Returns the base query for the project table and using the supplied fields.
     *
     * @param fields The fields to return.
     * @return The base query
     */
    public static Query getBaseQuery( ProjectFields fields ) {

        // Returns the ProjectList query unchanged; this class adds nothing to it.
        Query query = ProjectList.getBaseQuery( fields );

        return query;
    }

}
