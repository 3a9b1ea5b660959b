/*
 * Collects FieldRow records for a field list and builds them from query results. getBaseQuery
 * selects the field columns under the aliases from FieldListAlias. addRow takes one result array,
 * pairs each value with a column id from getAvailableColumns, converts it to the row property's
 * type and appends the row. Column name and id conversions are delegated to FieldListAlias.
 */
package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.sfmain.FieldFields;
import com.jalvinex.sf.server.services.core.CustomDataList;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.FolderKey;

import java.io.Serializable;

/**
 * Although E is generic, every shown path casts rows to FieldRow, so only FieldRow and its
 * subclasses can be stored.
 */
public class FieldList<E extends CustomDataRow>  extends CustomDataList<E> implements Cloneable, Serializable {



    /**
     * A row of any other CustomDataRow type fails the cast with ClassCastException before anything
     * is added; otherwise the result is always true.
     */
    public boolean add(E theRow) {

        FieldRow aRow = (FieldRow) theRow;
        super.add((E) aRow);
        return true;

    }

    public Class getRowClass() {

        return FieldRow.class;

    }

    /**
     * Shortcut that fills and appends a new FieldRow.
     */
    public E addRow(Object[] theColumnData) {

        return this.addRow(theColumnData, new FieldRow());

    }

    /**
     * theColumnData must be non-null and exactly getColumnCount() long, or
     * IllegalArgumentException is thrown with no message; value i belongs to the column id at
     * position i of getAvailableColumns(). Example: with available columns {2, 0}, data
     * {"Priority", key} sets the name to "Priority" and the id to key.
     */
    public E addRow(Object[] theColumnData, FieldRow theRow) {

        if (theColumnData == null || theColumnData.length != getColumnCount()) {

            throw new IllegalArgumentException();

        }

        int[] anAvailableColumns = getAvailableColumns();

        for (int i = 0; i < anAvailableColumns.length; i++) {

            int aColumnId = anAvailableColumns[i];

            // Ids with no case here are skipped and leave that property untouched; a value of the
            // wrong type throws ClassCastException at its cast, while a null passes the object
            // casts and is stored as null.
            switch (aColumnId) {

                case FieldListAlias.i_ID: {

                    theRow.setId((FieldKey)theColumnData[i]);
                    break;
                }

                case FieldListAlias.i_FOLDER_ID: {

                    theRow.setFolderId((FolderKey)theColumnData[i]);
                    break;
                }

                case FieldListAlias.i_NAME: {

                    theRow.setName((String)theColumnData[i]);
                    break;
                }

                case FieldListAlias.i_DISPLAY_TYPE: {

                    theRow.setDisplayType((String)theColumnData[i]);
                    break;
                }

                case FieldListAlias.i_DISPLAY_SIZE: {

                    theRow.setDisplaySize((Integer)theColumnData[i]);
                    break;
                }

                case FieldListAlias.i_DISPLAY_LINES: {

                    theRow.setDisplayLines((Integer)theColumnData[i]);
                    break;
                }

                case FieldListAlias.i_IS_REQUIRED: {

                    // Flags accept three shapes. Any Number is true unless its intValue is 0, so 2
                    // gives true and 0.5 truncates to 0 and gives false. A String gives false only
                    // when it is "0" or "false" in any case with optional surrounding whitespace,
                    // so " FALSE " gives false and "yes" gives true. Anything else is cast to
                    // Boolean, and a null value throws NullPointerException on unboxing.
                    if (theColumnData[i] instanceof java.lang.Number) {

                        theRow.setIsRequired(((Number)theColumnData[i]).intValue() != 0);

                    } else if (theColumnData[i] instanceof java.lang.String) {

                        java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("^\\s*(0|false)\\s*$", java.util.regex.Pattern.CASE_INSENSITIVE);
                        java.util.regex.Matcher matcher = pattern.matcher((String)theColumnData[i]);
                        theRow.setIsRequired(! matcher.matches());

                    } else {

                        theRow.setIsRequired(((Boolean)theColumnData[i]).booleanValue());

                    }

                    break;
                }

                case FieldListAlias.i_IS_DISABLED: {

                    // Same three-way conversion as isRequired above.
                    if (theColumnData[i] instanceof java.lang.Number) {

                        theRow.setIsDisabled(((Number)theColumnData[i]).intValue() != 0);

                    } else if (theColumnData[i] instanceof java.lang.String) {

                        java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("^\\s*(0|false)\\s*$", java.util.regex.Pattern.CASE_INSENSITIVE);
                        java.util.regex.Matcher matcher = pattern.matcher((String)theColumnData[i]);
                        theRow.setIsDisabled(! matcher.matches());

                    } else {

                        theRow.setIsDisabled(((Boolean)theColumnData[i]).booleanValue());

                    }

                    break;
                }

                case FieldListAlias.i_IS_HIDDEN_ON_CREATE: {

                    // Same three-way conversion as isRequired above.
                    if (theColumnData[i] instanceof java.lang.Number) {

                        theRow.setIsHiddenOnCreate(((Number)theColumnData[i]).intValue() != 0);

                    } else if (theColumnData[i] instanceof java.lang.String) {

                        java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("^\\s*(0|false)\\s*$", java.util.regex.Pattern.CASE_INSENSITIVE);
                        java.util.regex.Matcher matcher = pattern.matcher((String)theColumnData[i]);
                        theRow.setIsHiddenOnCreate(! matcher.matches());

                    } else {

                        theRow.setIsHiddenOnCreate(((Boolean)theColumnData[i]).booleanValue());

                    }

                    break;
                }

                case FieldListAlias.i_USER_FILTER: {

                    theRow.setUserFilter((String)theColumnData[i]);
                    break;
                }

                case FieldListAlias.i_PARENT_FIELD_ID: {

                    theRow.setParentFieldId((FieldKey)theColumnData[i]);
                    break;
                }

                case FieldListAlias.i_PATTERN: {

                    theRow.setPattern((String)theColumnData[i]);
                    break;
                }

            }

        }

        // Goes through add, which repeats the FieldRow cast and hands the row to CustomDataList.
        this.add((E) theRow);

        return (E) theRow;

    }

    /**
     * An unknown id raises IllegalArgumentException from FieldListAlias.getColumnName.
     */
    protected String getColumnName(int theColumnId) throws InvalidColumnIndexException {

        return FieldListAlias.getColumnName(theColumnId);

    }

    /**
     * Returns the <code>columnId</code> that corresponds to the specified name.
     *
     * @param  theColumnName the column name
     * @return the column id, starting from 0
     */
    protected int getColumnId(String theColumnName) throws InvalidColumnNameException {

        return FieldListAlias.getColumnId(theColumnName);

    }

    /**
     * Registers each FieldFields member under its FieldListAlias name and selects twelve of them
     * in the order of the i_ ids, 0 through 11, from id to pattern; deleted is registered between
     * isHiddenOnCreate and userFilter but is not selected, so it does not break that order.
     */
    public static Query getBaseQuery(FieldFields f) {

        Query aQuery = new Query();

        FieldElement anElement;

        anElement = aQuery.addMember(f.id(), FieldListAlias.ID);
        aQuery.addSelect(anElement);

        // The related folder and parent field are reached through their id members; addRow expects
        // FolderKey and FieldKey values in these two columns.
        anElement = aQuery.addMember(f.folder().id(), FieldListAlias.FOLDER_ID);
        aQuery.addSelect(anElement);

        anElement = aQuery.addMember(f.name(), FieldListAlias.NAME);
        aQuery.addSelect(anElement);

        // The display type is selected through displayTypeValue, and addRow stores it in the row
        // as a String.
        anElement = aQuery.addMember(f.displayTypeValue(), FieldListAlias.DISPLAY_TYPE);
        aQuery.addSelect(anElement);

        anElement = aQuery.addMember(f.displaySize(), FieldListAlias.DISPLAY_SIZE);
        aQuery.addSelect(anElement);

        anElement = aQuery.addMember(f.displayLines(), FieldListAlias.DISPLAY_LINES);
        aQuery.addSelect(anElement);

        anElement = aQuery.addMember(f.isRequired(), FieldListAlias.IS_REQUIRED);
        aQuery.addSelect(anElement);

        anElement = aQuery.addMember(f.isDisabled(), FieldListAlias.IS_DISABLED);
        aQuery.addSelect(anElement);

        anElement = aQuery.addMember(f.isHiddenOnCreate(), FieldListAlias.IS_HIDDEN_ON_CREATE);
        aQuery.addSelect(anElement);

        // The deleted flag is a query member but is not selected.
        aQuery.addMember(f.deleted(), FieldListAlias.DELETED);

        anElement = aQuery.addMember(f.userFilter(), FieldListAlias.USER_FILTER);
        aQuery.addSelect(anElement);

        anElement = aQuery.addMember(f.parentField().id(), FieldListAlias.PARENT_FIELD_ID);
        aQuery.addSelect(anElement);

        anElement = aQuery.addMember(f.pattern(), FieldListAlias.PATTERN);
        aQuery.addSelect(anElement);

        return aQuery;

    }

}
