package com.jalvinex.sf.server.services.search;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.fields.search.SearchOrFilterFields;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ValueMap;

import java.io.Serializable;

/**
 * SystemServices 'SearchOrFilterDetail' list.
 */
public class SearchOrFilterDetailList<E extends SearchOrFilterRow> extends SearchOrFilterList<E>
        implements Cloneable, Serializable
{
    /**
     * Appends the specified element to the end of this list.
     */
    public boolean add(E object)
    {
        // The cast makes the list accept only SearchOrFilterDetailRow elements. Any other row
        // throws ClassCastException.
        SearchOrFilterDetailRow dataRow = (SearchOrFilterDetailRow) object;
        super.add((E) dataRow);
        return true;
    }

    /**
     * Get the <code>Class</code> for <code>DataRow</code> associated with this
     * <code>DataList</code>.
     */
    public Class getRowClass()
    {
        return SearchOrFilterDetailRow.class;
    }

    /**
     * Adds a row to a list.
     *
     * @param columnData array of objects containing data for this row.
     * @return the <code>DataRow</code> added to the list.
     */
    public E addRow(Object columnData[])
    {
        // A fresh detail row is needed here, because the base addRow ends by calling add, which
        // this class overrides with the cast above.
        return addRow(columnData, new SearchOrFilterDetailRow());
    }

    /**
     * columnData must hold exactly getColumnCount entries, and entry i belongs to the column id at
     * position i of getAvailableColumns. A null or wrongly sized array throws
     * IllegalArgumentException.
     */
    public E addRow(Object columnData[], SearchOrFilterDetailRow dataRow)
    {
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }

        int[] columnIds = getAvailableColumns();

        // Set columns
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            // Only the criteria column is handled here. Its id lies past the base ids, so the base
            // switch ignores it.
            if (columnId == SearchOrFilterDetailListAlias.i_CRITERIA_FIELD) {
                dataRow.setCriteriaField((ValueMap) columnData[i]);
            }
        }
        // The base method fills the shared columns into the same row and appends it, so this row
        // is added once, after its criteria field is set.
        super.addRow(columnData, dataRow);
        return (E) dataRow;
    }

    /**
     * Returns the name of the column referenced by the specified internal identifier.
     *
     * @param columnId the internal identifier of a column.
     * @return the [data]base field this column represents.
     * @throws InvalidColumnIndexException if the specified column id is not recognized by this list.
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException
    {
        // The alias checks its own map first and then falls back to the base alias.
        return SearchOrFilterDetailListAlias.getColumnName(columnId);
    }

    /**
     * Returns the internal identifier associated with the specified column name.
     *
     * @param columnName the [data]base field this column represents.
     * @return the internal identifier associated with the specified column name.
     * @throws InvalidColumnNameException if the specified column name is not recognized by this list.
     */
    protected int getColumnId(String columnName) throws InvalidColumnNameException
    {
        return SearchOrFilterDetailListAlias.getColumnId(columnName);
    }

    /**
     * Returns a base query which the detail query extends upon.
     *
     * @param fields defines the column names.
     * @return a generated query object for selecting the elements required by the list elements.
     */
    public static Query getBaseQuery(SearchOrFilterFields fields)
    {
        // The detail query currently selects no members beyond the base query.
        return SearchOrFilterList.getBaseQuery(fields);
    }

}
