/*
 * Builds a list of ForumSummaryRow objects from positional column arrays. addRow(Object[]) creates
 * a fresh row and passes it to addRow(Object[], ForumSummaryRow). That method walks the list's
 * available column ids in order, casts the value at the same array position, calls the matching
 * setter and then appends the row through add. Column names and ids are translated by
 * ForumSummaryListAlias. The type parameter E is only nominal: add casts every row to
 * ForumSummaryRow.
 */
package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ForumKey;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;
import java.util.Date;

/**
 * List of Forum summary rows for list operations.
 */
public class ForumSummaryList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable
{
    /**
     * Always returns true. A CustomDataRow that is not a ForumSummaryRow fails the cast with
     * ClassCastException before super.add runs. The cast back to E is unchecked.
     */
    public boolean add(E cdr)
    {
        ForumSummaryRow dataRow = (ForumSummaryRow) cdr;
        super.add((E) dataRow);
        return true;
    }

    /**
     * Tells the parent list which concrete row class it holds.
     */
    public Class getRowClass()
    {
        return ForumSummaryRow.class;
    }

    public E addRow(Object[] columnData)
    {
        return addRow(columnData, new ForumSummaryRow());
    }

    public E addRow(Object[] columnData, ForumSummaryRow dataRow)
    {
        // The array length must equal getColumnCount. For example, with a count of 3, a null array
        // or one with 2 elements throws IllegalArgumentException before the row is touched.
        if (columnData == null || columnData.length != this.getColumnCount())
        {
            throw new IllegalArgumentException();
        }
        // columnData[i] belongs to the column whose id is columnIds[i], so data order follows
        // getAvailableColumns and not the id numbering. With available ids {1, 5}, columnData[0]
        // is the title and columnData[1] the topic count.
        int[] columnIds = this.getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++)
        {
            int columnId = columnIds[i];
            // column ids as numbered by ForumSummaryListAlias
            switch (columnId)
            {
                // A value of the wrong type throws ClassCastException partway through the loop.
                // Setters already applied stay on the row, but the row is never added.
                case 0:
                    dataRow.setId((ForumKey) columnData[i]);
                    break;
                case 1:
                    dataRow.setTitle((String) columnData[i]);
                    break;
                case 2:
                    dataRow.setDescription((String) columnData[i]);
                    break;
                case 3:
                    dataRow.setProjectPathString((String) columnData[i]);
                    break;
                case 4:
                    dataRow.setFolderName((String) columnData[i]);
                    break;
                case 5:
                    dataRow.setTopicCount((Integer) columnData[i]);
                    break;
                case 6:
                    dataRow.setPostCount((Integer) columnData[i]);
                    break;
                case 7:
                    dataRow.setPendingPostCount((Integer) columnData[i]);
                    break;
                case 8:
                    dataRow.setParticipantCount((Integer) columnData[i]);
                    break;
                case 9:
                    dataRow.setLastPostByPosterId((String) columnData[i]);
                    break;
                case 10:
                    dataRow.setLastPostByUserName((String) columnData[i]);
                    break;
                case 11:
                    dataRow.setLastPostByFullName((String) columnData[i]);
                    break;
                case 12:
                    dataRow.setLastPostDate((Date) columnData[i]);
                    break;
                case 13:
                    dataRow.setCreatedByUserName((String) columnData[i]);
                    break;
                case 14:
                    dataRow.setCreatedByFullName((String) columnData[i]);
                    break;
                case 15:
                    dataRow.setCreatedDate((Date) columnData[i]);
                    break;
                case 16:
                    dataRow.setMonitoringUserId((UserKey) columnData[i]);
                    break;
                case 17:
                    dataRow.setSubscriptionType((String) columnData[i]);
                    break;
                case 18:
                    dataRow.setPrivateForum((Boolean) columnData[i]);
                    break;
                case 19:
                    dataRow.setSearchScore((Float) columnData[i]);
                    break;
                // Ids outside 0 to 19 are skipped, leaving those row fields unset.
                default:
                    break;
            }
        }
        // The row is added only after every column is set. The same instance is returned so the
        // caller can keep working with it.
        add((E) dataRow);
        return (E) dataRow;
    }

    /**
     * Lookup is entirely in ForumSummaryListAlias, including the InvalidColumnIndexException for
     * an unknown id.
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException
    {
        return ForumSummaryListAlias.getColumnName(columnId);
    }

    /**
     * Reverse of getColumnName; an unknown name surfaces as the alias class's
     * InvalidColumnNameException.
     */
    protected int getColumnId(String colName) throws InvalidColumnNameException
    {
        return ForumSummaryListAlias.getColumnId(colName);
    }
}
