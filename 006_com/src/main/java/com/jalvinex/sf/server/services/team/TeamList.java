/*
 * Builds a list of TeamRow objects from positional column arrays. The column ids come from
 * getAvailableColumns, each array slot is matched to the id at the same position, and the values
 * are copied into the row. Column names and ids are translated through TeamListAlias.
 */
package com.jalvinex.sf.server.services.team;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.TeamKey;

import java.io.Serializable;

/**
 * The type parameter is unchecked; every row that reaches add is cast to TeamRow.
 */
public class TeamList<E extends CustomDataRow> extends CustomDataList<E> implements Cloneable, Serializable {

    /**
     * @see com.jalvinex.sf.server.services.core.CustomDataList#add
     */
    public boolean add(E o) {
        // A row of any other class fails here with ClassCastException before anything is stored.
        TeamRow dataRow = (TeamRow)o;
        super.add((E) dataRow);
        // Reports true whatever super.add returned.
        return true;
    }

    /**
     * @see com.jalvinex.sf.server.services.core.CustomDataList#getRowClass
     */
    public Class getRowClass() {
        return TeamRow.class;
    }

    /**
     * Create a new row, add it to the list, and return it.
     */
    public E addRow(Object[] columnData) {
        // Starts from a fresh TeamRow for each call.
        return addRow(columnData, new TeamRow());
    }

    /**
     * Create a new row, add it to the list, and return it.
     * This allows the caller to instantiate the row's dataRow.
     */
    public E addRow(Object[] columnData, TeamRow dataRow) {
        // The array must hold exactly one value per column; a null array or a wrong length gives
        // IllegalArgumentException and adds nothing.
        if (columnData == null || columnData.length != getColumnCount()) {
            throw new IllegalArgumentException();
        } // end if
        else {
            int columnId;
            // Slot i of columnData belongs to columnIds[i]. For example, if the available ids were
            // {2, 0}, columnData[0] would become the title and columnData[1] the surrogate id.
            int[] columnIds = getAvailableColumns();
            for (int i = 0; i < columnIds.length; i++) {
                columnId = columnIds[i];
                switch (columnId) {
                    case TeamListAlias.i_SURROGATE_ID:
                        // A null or non-Integer value here throws, because it is cast and unboxed;
                        // the row is then never added.
                        dataRow.setSurrogateId(((Integer)columnData[i]).intValue());
                        break;
                    case TeamListAlias.i_ID:
                        dataRow.setId((TeamKey)columnData[i]);
                        break;
                    case TeamListAlias.i_TITLE:
                        dataRow.setTitle((String)columnData[i]);
                        break;
                    case TeamListAlias.i_DESCRIPTION:
                        dataRow.setDescription((String)columnData[i]);
                        break;
                    case TeamListAlias.i_PROJECT_ID:
                        dataRow.setProjectId((String)columnData[i]);
                        break;
                    case TeamListAlias.i_PARENT_TEAM_ID:
                        dataRow.setParentTeamId((String)columnData[i]);
                        break;
                    case TeamListAlias.i_TEAM_OWNER_ID:
                        // The owner id is passed as a String, unlike the TeamKey used for the row
                        // id.
                        dataRow.setTeamOwnerId((String)columnData[i]);
                        break;
                    case TeamListAlias.i_SEARCH_SCORE:
                        // Needs a non-null Float, for the same reason as the surrogate id.
                        dataRow.setSearchScore(((Float)columnData[i]).floatValue());
                        break;
                    // Ids with no case here leave the row untouched for that slot.
                    default:
                        // Ignore the column.
                        break;
                }
            }
            // Goes through this class's add, so the TeamRow cast also applies to caller-supplied
            // rows.
            add((E) dataRow);

            return (E) dataRow;
        } // end else
    } // end addRow

    /**
     * @see com.jalvinex.sf.server.services.core.CustomDataList#getColumnName
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        // An unknown id gives IllegalArgumentException from TeamListAlias.
        return TeamListAlias.getColumnName(columnId);
    } // end getColumnName

    /**
     * @see com.jalvinex.sf.server.services.core.CustomDataList#getColumnId
     */
    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        // An unknown name gives InvalidColumnNameException from TeamListAlias.
        return TeamListAlias.getColumnId(columnName);
    }
}
