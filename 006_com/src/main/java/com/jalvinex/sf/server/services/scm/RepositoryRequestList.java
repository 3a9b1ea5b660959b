package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.RequestKey;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents a range of un-typed rows of RepositoryRequest data.
 *
 */
public class RepositoryRequestList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {
    /**
     * Default constructor.
     */
    public RepositoryRequestList() {

    }

    /**
     * Overrides add(E) to ensure that the added element is instanceof RepositoryRequestRow.
     *
     * @param dataRow the data row
     * @return true if added, else false
     */
    public boolean add(E dataRow) {
        // Anything other than a RepositoryRequestRow fails here with ClassCastException. A null
        // reference passes the cast.
        RepositoryRequestRow chkRow = (RepositoryRequestRow) dataRow;

        super.add((E) chkRow);

        // Always true, whatever super.add returned.
        return true;
    }

    /**
     * returns CustomDataRow class
     *
     * @return the CustomRow class
     */
    public Class getRowClass() {
        return RepositoryRequestRow.class;
    }

    /**
     * creates an un-typed RepositoryRequestRow and invokes addRow(columnData, dataRow).
     *
     * @param columnData the column data
     * @return dr the CustomDataRow
     */
    public E addRow(Object[] columnData) {
        return addRow(columnData, new RepositoryRequestRow());
    }

    /**
     * Uses the columnData and column names to create an un-typed data row.
     * Adds the row to the list.
     *
     * Attempts to cast <code>columnData[]</code> to the correct Java types.
     *
     * @param columnData the column data
     * @param dataRow the CustomDataRow
     * @return the CustomDataRow
     */
    public E addRow(Object[] columnData, RepositoryRequestRow dataRow) {

        // The row must supply exactly one value per available column; a null array or a wrong
        // length is rejected before dataRow is touched.
        if (columnData == null || columnData.length != this.getColumnCount()) {
            throw new IllegalArgumentException();
        }

        // get the column names used to create this object
        int[] columnIds = getAvailableColumns();

        // add dataRow for each sub object
        for (int i = 0; i < columnIds.length; i++) {
            // Values are positional. columnData[i] belongs to the i-th available column, not to
            // index columnId. For available columns {0, 3}, columnData[1] goes to setName.
            int columnId = columnIds[i];

            // Each value is cast to its setter's type. A mismatched type throws
            // ClassCastException, leaving dataRow partly filled and never added.
            switch (columnId) {

                case 0:
                    dataRow.setId((RequestKey) columnData[i]);
                    break;

                case 1:
                    dataRow.setProject((String)columnData[i]);
                    break;

                case 2:
                    dataRow.setProjectTitle((String)columnData[i]);
                    break;

                case 3:
                    dataRow.setName((String)columnData[i]);
                    break;

                case 4:
                    dataRow.setTitle((String)columnData[i]);
                    break;

                case 5:
                    dataRow.setPath((String)columnData[i]);
                break;

                case 6:
                    dataRow.setSystem((String)columnData[i]);
                break;

                case 7:
                    dataRow.setSystemTitle((String)columnData[i]);
                break;

                case 8:
                    dataRow.setComment((String)columnData[i]);
                break;

                case 9:
                    dataRow.setCreatedByUsername((String) columnData[i]);
                    break;

                case 10:
                    dataRow.setCreatedByFullName((String) columnData[i]);
                    break;
                case 11:
                    dataRow.setCreatedDate((Date) columnData[i]);
                    break;
                // Ids above 11 are ignored, and their values are dropped.
                default:
                    // skip it
                    break;
            }   // end switch

        }       // end for

        // Goes through the add override above, so the row type is checked again.
        add((E) dataRow);

        return (E)dataRow;
    }

    /**
     * returns the column name for specified column.
     *
     * @param columnId the column id
     * @throws InvalidColumnIndexException thrown if the column index is not valid
     * @return String the column name
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return RepositoryRequestListAlias.getColumnName(columnId);
    }

    /**
     * return the index for the specified column.
     *
     * @param columnName the column name
     * @throws InvalidColumnNameException thrown if the column name is not valid
     * @return int the column id
     */
    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return RepositoryRequestListAlias.getColumnId(columnName);
    }

}
