package com.jalvinex.sf.server.services.user;

import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.GuidKey;

import java.io.Serializable;

public class DetailedUserList<E extends UserRow> extends UserList<E>
     implements Cloneable, Serializable {

    public boolean add(E o) {
        // Rows that are not DetailedUserRow instances fail this cast before anything is added. The
        // method returns true whatever the superclass add reports.
        DetailedUserRow dataRow = (DetailedUserRow) o;
        super.add((E) dataRow );
        return true;
    }
    public Class getRowClass() {
        return DetailedUserRow.class;
    }

	/**
	 *	Use this method to add data to a row based on this list.
	 *
	 * @param columnData The array of data to add.
	 */
    public E addRow(Object[] columnData)
        {
            return addRow(columnData, new DetailedUserRow());
        }

    /**
	 * Use this method to add data to a row based on this list.
	 *
	 * @param columnData The array of data to add.
	 * @param dataRow The object that the data will be added to.
	 */
    public E addRow(Object[] columnData, DetailedUserRow dataRow)
        {
            // columnData must hold exactly one entry per column. A null array or a wrong length
            // throws IllegalArgumentException.
            if ((columnData == null) ||
                (columnData.length != getColumnCount())) {
                throw new IllegalArgumentException();
            }
            // Entries in columnData are matched by position to the ids from getAvailableColumns.
            // Only the three detail columns are set here, and a value of the wrong type throws
            // ClassCastException.
            int[] columnIds = getAvailableColumns();
            for (int i = 0; i < columnIds.length; i++) {
                int columnId = columnIds[i];
                if (columnId == DetailedUserListAlias.i_DETAIL) {
                    dataRow.setDetail((String) columnData[i]);
                } else if (columnId == DetailedUserListAlias.i_PROFILE_FILE_KEY) {
                    dataRow.setProfileFileKey((GuidKey) columnData[i]);
                } else if (columnId == DetailedUserListAlias.i_SEARCH_SCORE) {
                    dataRow.setSearchScore((Float) columnData[i]);
                }
            }
			// The superclass fills the base user columns into the same row object, so the returned
			// row holds both sets of columns.
			super.addRow( columnData, dataRow );
			return (E) dataRow;
        }

    protected String getColumnName(int columnId)
    		throws InvalidColumnIndexException
        {
            return DetailedUserListAlias.getColumnName(columnId);
        }

    protected int getColumnId(String columnName)
    		throws InvalidColumnNameException
        {
            return DetailedUserListAlias.getColumnId(columnName);
        }

	/**
	 * Build a basic query for use with this dataSet
	 * 
	 * @param fields QueryGenerator fields version
	 * @return Query
	 */
	public static com.jalvinex.sf.server.common.querygenerator.Query getBaseQuery(com.jalvinex.sf.server.fields.sfmain.UserFields fields) {
		// Only the detail column is added to the base user query. The profile file key and search
		// score are not selected here.
		com.jalvinex.sf.server.common.querygenerator.Query query = UserList.getBaseQuery(fields);
        com.jalvinex.sf.server.common.querygenerator.element.FieldElement fieldElement0 =
			query.addMember(fields.detail(), "detail");
		query.addSelect(fieldElement0);
		return query;
	}
}
