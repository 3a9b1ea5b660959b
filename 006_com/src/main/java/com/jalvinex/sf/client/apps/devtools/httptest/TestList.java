/*
 * Holds test rows (module, name, URL, type, status, start, end and elapsed times) as a typed data
 * list. addRow turns a positional array of column values into a TestRow, and column names and ids
 * are translated through TestListAlias. Rows reach the underlying list only through add, which
 * requires each element to be a TestRow.
 */
package com.jalvinex.sf.client.apps.devtools.httptest;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.io.Serializable;
import java.util.Date;

public class TestList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

    /**
     * The cast rejects any row that is not a TestRow with a ClassCastException before it is
     * stored, and the result is true whatever the base add returns.
     */
    public boolean add(E o) {
        TestRow dataRow = (TestRow)o;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return TestRow.class;
    }

    public E addRow(Object[] columnData) {
        return this.addRow(columnData, new TestRow());
    }

    public E addRow(Object[] columnData, TestRow dataRow) {
        // The array must have exactly one entry per column. Null or a wrong length gives
        // IllegalArgumentException before the row is touched.
        if (columnData == null || columnData.length != this.getColumnCount()) throw new IllegalArgumentException();

        int[] columnIds = this.getAvailableColumns();
        int columnId;
        // Position i in columnData belongs to the i-th available column id: with ids {1, 7}, the
        // array {"login", 2} sets name to "login" and status to 2. Each value must already have
        // the column's Java type or the cast fails, and ids not listed are skipped.
        for (int i = 0; i < columnIds.length; i++) {
            columnId = columnIds[i];
            switch (columnId) {

                case TestListAlias.i_MODULE:
                    dataRow.setModule((String)columnData[i]); break;
                case TestListAlias.i_NAME:
                    dataRow.setName((String)columnData[i]); break;
                case TestListAlias.i_TITLE:
                    dataRow.setTitle((String)columnData[i]); break;
                case TestListAlias.i_URL:
                    dataRow.setUrl((String)columnData[i]); break;
                case TestListAlias.i_TEST_CLASS_NAME:
                    dataRow.setTestClassName((String)columnData[i]); break;
                case TestListAlias.i_TYPE:
                    dataRow.setType((String)columnData[i]); break;
                case TestListAlias.i_IMPLEMENTED:
                    dataRow.setImplemented((Boolean)columnData[i]); break;
                case TestListAlias.i_STATUS:
                    dataRow.setStatus((Integer)columnData[i]); break;
                case TestListAlias.i_START_TIME:
                    dataRow.setStartTime((Date)columnData[i]); break;
                case TestListAlias.i_END_TIME:
                    dataRow.setEndTime((Date)columnData[i]); break;
                case TestListAlias.i_ELAPSED_TIME:
                    dataRow.setElapsedTime((String)columnData[i]); break;
                default: break;
            }
        }
        // Goes through add, so the same TestRow check applies.
        this.add((E)dataRow);
        return (E)dataRow;
    }

    /**
     * Both lookups delegate to the static table in TestListAlias, where an unknown id raises
     * IllegalArgumentException.
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return TestListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return TestListAlias.getColumnId(columnName);
    }
}
