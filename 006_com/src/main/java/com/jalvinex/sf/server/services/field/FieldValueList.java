/*
 * Collects field value rows read by a query and exposes them as positional columns. getBaseQuery
 * selects six members whose aliases match FieldValueListAlias ids 0 to 5, addRow turns one result
 * array into a FieldValueRow using those ids, and getColumnName and getColumnId translate between
 * ids and aliases through FieldValueListAlias. Rows of any other class are rejected when added.
 */
package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.sfmain.FieldValueFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.FieldValueKey;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FieldValueList<E extends CustomDataRow>
    extends CustomDataList<E>
    implements Cloneable, Serializable
{

    public boolean add(E o)
    {
        // The cast throws ClassCastException for any row that is not a FieldValueRow; true is
        // returned whatever the superclass add returns.
        final FieldValueRow dataRow = (FieldValueRow)o;
        super.add((E) dataRow);
        return true;
    }


    public Class getRowClass()
    {
        return FieldValueRow.class;
    }


    public E addRow(Object[] columnData)
    {
        return addRow(columnData, new FieldValueRow());
    }


    /**
     * columnData is positional: entry i belongs to getAvailableColumns()[i], and its length must
     * equal getColumnCount() or IllegalArgumentException is thrown. For example, with available
     * columns {1, 3}, the array {"red", 1} sets value to "red" and the default flag to true.
     */
    public E addRow(Object[] columnData, FieldValueRow dataRow)
    {
        if ( (columnData == null) || (columnData.length != getColumnCount()) )
        {
            throw new IllegalArgumentException();
        }

        final int columnIds[] = getAvailableColumns();
        for ( int i = 0; i < columnIds.length; i++ )
        {
            final int columnId = columnIds[i];
            switch ( columnId )
            {
            case 0:
                dataRow.setId((FieldValueKey)columnData[i]);
                break;
            case 1:
                dataRow.setValue((String)columnData[i]);
                break;
            case 2:
                dataRow.setValueClass((String)columnData[i]);
                break;
            case 3:
                // The default flag may arrive as a number, where non-zero means true; as text,
                // where only 0 or false, ignoring case and surrounding spaces, means false, so "
                // FALSE " gives false and "yes" gives true; or otherwise as a Boolean.
                if ( columnData[i] instanceof Number )
                {
                    dataRow.setIsDefaultValue(((Number)columnData[i]).intValue() != 0);
                    break;
                }
                if ( columnData[i] instanceof String )
                {
                    Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                    Matcher matcher = pattern.matcher((String)columnData[i]);
                    dataRow.setIsDefaultValue(matcher.matches() ? false : true);
                    break;
                }
                dataRow.setIsDefaultValue((Boolean)columnData[i]);
                break;
            case 4:
                dataRow.setFieldId((FieldKey)columnData[i]);
                break;
            case 5:
                dataRow.setDisplayOrder((Integer)columnData[i]);
                break;
            // Column ids without a case are skipped and leave that property of the row unset.
            default:
                break;
            }
        }

        // The row goes through add above, so it is appended to the list before it is returned.
        add((E)dataRow);
        return (E)dataRow;
    }


    protected String getColumnName(int columnId)
        throws InvalidColumnIndexException
    {
        return FieldValueListAlias.getColumnName(columnId);
    }


    protected int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        return FieldValueListAlias.getColumnId(columnName);
    }


    /**
     * Members are added in alias order so their positions line up with column ids 0 to 5; folderId
     * and deleted are registered as members but not selected, and FieldValueListAlias gives no
     * column id to either name.
     */
    public static Query getBaseQuery(FieldValueFields fields)
    {
        Query query = new Query();
        FieldElement fieldElement0;
        FieldElement fieldElement1;
        FieldElement fieldElement2;
        FieldElement fieldElement3;
        FieldElement fieldElement4;
        FieldElement fieldElement5;
        fieldElement0 = query.addMember(fields.id(), "id");
        query.addSelect(fieldElement0);
        fieldElement1 = query.addMember(fields.value(), "value");
        query.addSelect(fieldElement1);
        fieldElement2 = query.addMember(fields.valueClass(), "valueClass");
        query.addSelect(fieldElement2);
        fieldElement3 = query.addMember(fields.isDefaultValue(), "isDefaultValue");
        query.addSelect(fieldElement3);
        fieldElement4 = query.addMember(fields.field().id(), "fieldId");
        query.addSelect(fieldElement4);
        fieldElement5 = query.addMember(fields.displayOrder(), "displayOrder");
        query.addSelect(fieldElement5);
        query.addMember(fields.field().folder().id(), "folderId");
        query.addMember(fields.deleted(), "deleted");
        return query;
    }
}
