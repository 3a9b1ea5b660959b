package com.jalvinex.sf.server.services.search;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.search.SearchOrFilterFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.SearchOrFilterKey;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;

/**
 * SearchOrFilterList defines the columns used to communicate Search or Filter results between client
 * and server.
 * <p/>
 * Search or Filter list Details represent Search or Filter fields that are updated on the client
 * as a result of the server processing a request.
 * <p/>
 * Example: The client may request a search returning a list of search or filter elements.
 * The server returns SearchOrFilterList elements providing Search or Filter details.
 */
public class SearchOrFilterList<E extends CustomDataRow> extends CustomDataList<E>
        implements Cloneable, Serializable
{
    /**
     * Appends the specified element to the end of this list.
     */
    public boolean add(E object)
    {
        // The cast limits elements to SearchOrFilterRow and its subclasses. Anything else throws
        // ClassCastException.
        SearchOrFilterRow dataRow = (SearchOrFilterRow) object;
        super.add((E) dataRow);
        return true;
    }

    /**
     * Get the <code>Class</code> for <code>DataRow</code> associated with this
     * <code>DataList</code>.
     *
     * @return the <code>Class</code> for <code>DataRow</code> associated with this
     *         <code>DataList</code>.
     */
    public Class getRowClass()
    {
        return SearchOrFilterRow.class;
    }

    /**
     * Adds a row to a list.
     *
     * @param columnData array of objects containing data for this row.
     * @return newly created <code>SearchOrFilterRow</code>.
     */
    public E addRow(Object[] columnData)
    {
        // Without a row argument, a plain SearchOrFilterRow is created.
        return addRow(columnData, new SearchOrFilterRow());
    }

    /**
     * Adds a row to a list.
     *
     * @return newly created <code>SearchOrFilterRow</code>.
     */
    public E addRow(Object columnData[], SearchOrFilterRow dataRow)
    {
        // columnData must hold exactly getColumnCount entries. A null or wrongly sized array
        // throws IllegalArgumentException before the row is touched.
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        }

        // columnData[i] is read as the value of column id columnIds[i], so both arrays must follow
        // the same order.
        int[] columnIds = getAvailableColumns();

        // Set columns
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            // Ids not listed here are skipped, such as the detail criteria id 7, which subclasses
            // set themselves. A value of the wrong class throws ClassCastException.
            switch (columnId) {
                case SearchOrFilterListAlias.i_ID:
                    dataRow.setId((SearchOrFilterKey) columnData[i]);
                    break;
                case SearchOrFilterListAlias.i_NAME:
                    dataRow.setName((String) columnData[i]);
                    break;
                case SearchOrFilterListAlias.i_FOLDER_ID:
                    dataRow.setFolderId((FolderKey) columnData[i]);
                    break;
                case SearchOrFilterListAlias.i_FOLDER_TITLE:
                    dataRow.setFolderTitle((String) columnData[i]);
                    break;
                case SearchOrFilterListAlias.i_TYPE:
                    dataRow.setType((String) columnData[i]);
                    break;
                case SearchOrFilterListAlias.i_CREATED_BY_USER_ID:
                    dataRow.setCreatedByUserId((UserKey) columnData[i]);
                    break;
                case SearchOrFilterListAlias.i_CREATED_BY_USERNAME:
                    dataRow.setCreatedByUsername((String) columnData[i]);
                    break;
            }
        }
        // Goes through add, not straight to the superclass, so a subclass's add override and its
        // row-type check still run.
        add((E) dataRow);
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
        return SearchOrFilterListAlias.getColumnName(columnId);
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
        return SearchOrFilterListAlias.getColumnId(columnName);
    }

    /**
     * Returns a base query which the detail query extends upon.
     *
     * @param fields defines the column names.
     * @return a generated query object for selecting the elements required by the list elements.
     */
    public static Query getBaseQuery(SearchOrFilterFields fields)
    {
        Query query = new Query();
        FieldElement fieldElement;

        // The base query selects only the creator's user id and username. Each is aliased by the
        // list's public column name, so results map onto the alias ids.
        fieldElement = query.addMember(fields.userId().id(), SearchOrFilterListAlias.CREATED_BY_USER_ID);
        query.addSelect(fieldElement);

        fieldElement = query.addMember(fields.userId().username(), SearchOrFilterListAlias.CREATED_BY_USERNAME);
        query.addSelect(fieldElement);

        return query;
    }
}
