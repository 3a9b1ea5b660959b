/*
 * Builds a list of ChangePreferenceRow entries from positional column arrays. addRow copies each
 * array slot into the row field chosen by its column id, then stores the row through add, which
 * accepts only ChangePreferenceRow elements. ChangePreferenceListAlias translates column ids to
 * names and back.
 */
package com.jalvinex.sf.server.services.changeapproval;

import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.ChangePreferenceKey;

import java.io.Serializable;

/**
 * Collection of ChangePreferenceRow data rows.
 *
 */
public class ChangePreferenceList<E extends CustomDataRow>
    extends CustomDataList<E>
    implements Cloneable, Serializable
{

    //
    // Methods inherited from CustomDataList<E>.
    //

    @Override
    public boolean add(E o) {
        // The cast makes any element that is not a ChangePreferenceRow fail with
        // ClassCastException before it reaches the list.
        ChangePreferenceRow dataRow = (ChangePreferenceRow) o;

        //
        // IMPROVEME - Consider a unique constraint check somewhere.
        //

        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return ChangePreferenceRow.class;
    }

    @Override
    public E addRow(Object[] columnData)
    {
        return addRow(columnData, new ChangePreferenceRow());
    }

    public E addRow(Object[] columnData, ChangePreferenceRow dataRow) {
        // A null array, or one whose length differs from the column count, is rejected before any
        // field of the row is written.
        if (((columnData == null) || (columnData.length != this.getColumnCount()))) {
            throw new IllegalArgumentException();
        }

        // Fill the columns with the data from the array
        int[] columnIds = this.getAvailableColumns();

        // Slot i belongs to the i-th available column, not to column id i: if the available
        // columns were [2, 0], columnData[0] would become preferenceName and columnData[1] the id.
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];

            switch (columnId) {

            case ChangePreferenceListAlias.i_ID: {
                // Each cast throws ClassCastException on a wrongly typed slot, leaving the row
                // partly filled and not added.
                dataRow.setId((ChangePreferenceKey) columnData[i]);
                break;
            }

            case ChangePreferenceListAlias.i_CONTEXT: {
                dataRow.setContext((String) columnData[i]);
                break;
            }

            case ChangePreferenceListAlias.i_PREFERENCE_NAME: {
                dataRow.setPreferenceName((String) columnData[i]);
                break;
            }

            case ChangePreferenceListAlias.i_PREFERENCE_VALUE: {
                dataRow.setPreferenceValue((String) columnData[i]);
                break;
            }

            case ChangePreferenceListAlias.i_OBJECT_TYPE_STRING: {
                dataRow.setObjectTypeString((String) columnData[i]);
                break;
            }

            // Ids with no field here are skipped, so their slots are ignored.
            default: {
                break;
            }

            } 

        } 

        // Going through add applies the same type check as a direct addition; the caller's row
        // object itself is stored and returned.
        this.add((E) dataRow);
	
	return (E) dataRow;
    } 

    protected String getColumnName(int columnId)
        throws InvalidColumnIndexException
    {
        // Unknown ids raise IllegalArgumentException from the alias lookup.
        return ChangePreferenceListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        return ChangePreferenceListAlias.getColumnId(columnName);
    }

}
