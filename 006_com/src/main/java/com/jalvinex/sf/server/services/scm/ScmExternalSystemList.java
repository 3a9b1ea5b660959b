package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.services.integration.ExternalSystemList;
import com.jalvinex.sf.server.services.integration.ExternalSystemRow;

import java.io.Serializable;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * External-system list whose rows are ScmExternalSystemRow objects.
 */
public class ScmExternalSystemList<E extends ExternalSystemRow> extends ExternalSystemList<E>
        implements Cloneable, Serializable {

    public boolean add(E o) {
        // Anything that is not an ScmExternalSystemRow throws ClassCastException before it is
        // added. Otherwise the result is always true.
        ScmExternalSystemRow dataRow = (ScmExternalSystemRow) o;
        super.add((E) dataRow);
        return true;
    }

    /**
     * <p>Returns the Java class object for the row object that corresponds to
     * the type of list that this is. E.g.: for IssueList, this will return
     * IssueRow.class.
     *
     * @return The Java class object for the specific row object.
     */
    public Class getRowClass() {
        return ScmExternalSystemRow.class;
    }

    /**
     * <p>Add a row of data to the list. This method will be used when a user
     * makes a call to the server. The server will want to add data rows to the
     * list, but will not know what the native data row class is. So the list
     * must construct the row object on its own.</p>
     *
     * <p>The column data will be sent to this method in an array.</p>
     *
     * @param columnData An array of objects, each element in the array
     * corresponding to the column ID returned by Alias.getColumnId(). The order
     * of these values should match the order of values returned by the
     * getAvailableColumns() method in this class.
     * @return The new data object that was created and added to the list.
     */
    public E addRow(Object columnData[]) {
        // Starts from an empty row and fills it through the two-argument form.
        return addRow(columnData, new ScmExternalSystemRow());
    }

    /**
     * <p>Add a row of data to the list. This method is derived from
     * addRow(Object columnData[]), but fills the given row instead of
     * creating one.</p>
     *
     * <p>The column data will be sent to this method in an array.</p>
     *
     * @param columnData An array of objects, each element in the array
     * corresponding to the column ID returned by Alias.getColumnId(). The order
     * of these values should match the order of values returned by the
     * getAvailableColumns() method in this class.
     * @param dataRow the row of data to be added, of type ScmExternalSystemRow.
     * @return The new data object that was created and added to the list.
     */
    public E addRow(Object columnData[], ScmExternalSystemRow dataRow) {
        //make sure we have enough data to add the data row
        if (columnData != null && columnData.length == getColumnCount()) {
            //add the data to the data row
            int columnIds[] = getAvailableColumns();

            // Values are matched by position: columnData[i] belongs to getAvailableColumns()[i].
            // Columns not handled in this loop are left to super.addRow.
            for (int i = 0; i < columnIds.length; i++) {
                int columnId = columnIds[i];
                if (columnId == ScmExternalSystemListAlias.i_REQUIRES_APPROVAL) {
                    //the value may be a number, a string or a boolean, so handle each
                    if (columnData[i] instanceof java.lang.Number) {
                        // Any number whose int value is nonzero means true. For example 2 or -1
                        // give true, and 0 or 0.5 (int value 0) give false.
                        dataRow.setRequiresApproval(((Number) columnData[i]).intValue() != 0 ? true : false);
                    } else if (columnData[i] instanceof java.lang.String) {
                        //"0" or "false" (any case, surrounding blanks allowed) means false, anything else true
                        Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                        // Examples: "  0 " and "FALSE" give false, while "no" or "1" give true.
                        Matcher matcher = pattern.matcher((String) columnData[i]);
                        dataRow.setRequiresApproval(matcher.matches() ? false : true);
                    } else {
                        // Any other type is cast to Boolean. A null value is stored as null, and
                        // any other non-Boolean type throws ClassCastException.
                        dataRow.setRequiresApproval((Boolean) columnData[i]);
                    }
                } else if (columnId == ScmExternalSystemListAlias.i_CREATED_BY) {
                    // The remaining columns are cast directly. A value of the wrong type throws
                    // ClassCastException, leaving the row filled only up to that column.
                    dataRow.setCreatedBy((String) columnData[i]);
                } else if (columnId == ScmExternalSystemListAlias.i_DATE_CREATED) {
                    dataRow.setDateCreated((Date) columnData[i]);
                } else if (columnId == ScmExternalSystemListAlias.i_LAST_MODIFIED_BY) {
                    dataRow.setLastModifiedBy((String) columnData[i]);
                } else if (columnId == ScmExternalSystemListAlias.i_DATE_LAST_MODIFIED) {
                    dataRow.setDateLastModified((Date) columnData[i]);
                } else if (columnId == ScmExternalSystemListAlias.i_SEARCH_SCORE) {
                    dataRow.setSearchScore((Float) columnData[i]);
                }
            }

            //add the row to the list (at a higher level)
            super.addRow(columnData, dataRow);

            //return the new row
            return (E) dataRow;
        } else {
            //throw an exception because we do not have enough data to add the data row
            throw new IllegalArgumentException();
        }
    }

    //method to convert alias column IDs to associated names
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return ScmExternalSystemListAlias.getColumnName(columnId);
    }

    //method to convert alias column names to associated IDs
    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return ScmExternalSystemListAlias.getColumnId(columnName);
    }
}
