/*
 * Builds the row list for linked applications. addRow turns a positional value array, matched to
 * column ids from getAvailableColumns, into a LinkedApplicationRow, coercing the two flag columns
 * from numbers, strings or Booleans, and then passes the row on to ItemList. getBaseQuery produces
 * the matching query, adding one selected member per linked-application field under the same names
 * LinkedApplicationListAlias uses, so query result columns and alias columns line up.
 */
package com.jalvinex.sf.server.services.linkedapplication;

import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.linkedapplication.LinkedApplicationFields;
import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.services.core.ItemList;
import com.jalvinex.sf.server.services.core.ItemRow;
import com.jalvinex.sf.server.types.StoredFileKey;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkedApplicationList<E extends ItemRow> extends ItemList<E> implements
        Cloneable, Serializable {

    public boolean add(E o) {
        // Only LinkedApplicationRow elements are accepted; any other row type throws
        // ClassCastException here.
        LinkedApplicationRow dataRow = (LinkedApplicationRow)o;
        super.add((E)dataRow);
        return true;
    }

    public Class getRowClass() {
        return LinkedApplicationRow.class;
    }

    public E addRow(Object[] columnData) {
        return addRow(columnData, new LinkedApplicationRow());
    }

    public E addRow(Object[] columnData, LinkedApplicationRow dataRow) {

        // The array must hold exactly one value per column; a null or wrongly sized array is
        // rejected with IllegalArgumentException before any field is set.
        if ((columnData == null) || (columnData.length != getColumnCount())) {
            throw new IllegalArgumentException();
        }
        int[] columnIds = getAvailableColumns();
        // Position i in columnData belongs to the column id at position i. Ids not matched below
        // are skipped here, and the whole array is still passed to super.addRow.
        for (int i = 0; i < columnIds.length; i++) {
            int columnId = columnIds[i];
            if (columnId == LinkedApplicationListAlias.i_APPLICATION_URL) {
                dataRow.setApplicationUrl((String)columnData[i]);
            } else if (columnId == LinkedApplicationListAlias.i_APPLICATION_TYPE) {
                dataRow.setApplicationType((String)columnData[i]);
            } else if (columnId == LinkedApplicationListAlias.i_ICON_KEY) {
                dataRow.setIconKey((StoredFileKey)columnData[i]);
            } else if (columnId == LinkedApplicationListAlias.i_DISPLAY_ORDER) {
                // The value is cast to Integer and unboxed, so a null or non-Integer value throws.
                dataRow.setDisplayOrder((Integer)columnData[i]);
            } else if (columnId == LinkedApplicationListAlias.i_SINGLE_SIGNON_ENABLED) {
                // Flags accept three forms. A Number is true when its int value is nonzero, so 2
                // gives true and 0 gives false. A String is false only when it is 0 or false,
                // ignoring case and surrounding whitespace, so " FALSE " gives false while "no" or
                // an empty string gives true. Anything else must be a Boolean, and null throws.
                if (columnData[i] instanceof Number) {
                    dataRow.setSingleSignonEnabled((((Number)columnData[i]).intValue() != 0));
                } else if (columnData[i] instanceof String) {
                    Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                    Matcher matcher = pattern.matcher((String)columnData[i]);
                    dataRow.setSingleSignonEnabled(!matcher.matches());
                } else {
                    dataRow.setSingleSignonEnabled(((Boolean)columnData[i]).booleanValue());
                }
            } else if (columnId == LinkedApplicationListAlias.i_VISIBLE) {
                // Same coercion as the single-sign-on column.
                if (columnData[i] instanceof Number) {
                    dataRow.setVisible((((Number)columnData[i]).intValue() != 0));
                } else if (columnData[i] instanceof String) {
                    Pattern pattern = Pattern.compile("^\\s*(0|false)\\s*$", Pattern.CASE_INSENSITIVE);
                    Matcher matcher = pattern.matcher((String)columnData[i]);
                    dataRow.setVisible(!matcher.matches());
                } else {
                    dataRow.setVisible(((Boolean)columnData[i]).booleanValue());
                }
            } else if (columnId == LinkedApplicationListAlias.i_TOOLTYPE) {
                dataRow.setTooltype((String)columnData[i]);
            }

        }

        super.addRow(columnData, dataRow);
        return (E)dataRow;
    }

    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return LinkedApplicationListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return LinkedApplicationListAlias.getColumnId(columnName);
    }

    
    public static Query getBaseQuery(LinkedApplicationFields fields) {
        // Begins with the inherited item query for the extension-item fields; each
        // linked-application field is then added as a member and selected, aliased with its column
        // name.
        Query query = ItemList.getBaseQuery(fields.extensionItem());

        FieldElement urlElement = query.addMember(fields.applicationUrl(), "applicationUrl");
        query.addSelect(urlElement);   
        
        FieldElement typeElement = query.addMember(fields.applicationType(), "applicationType");
        query.addSelect(typeElement);
        
        // The icon is selected through the id of the icon field, and its result column is named
        // iconKey.
        FieldElement iconElement = query.addMember(fields.iconId().id(), "iconKey");
        query.addSelect(iconElement);
        
        FieldElement orderElement = query.addMember(fields.displayOrder(), "displayOrder");
        query.addSelect(orderElement);
        
        FieldElement ssoElement = query.addMember(fields.singleSignonEnabled(), "singleSignonEnabled");
        query.addSelect(ssoElement);
        
        FieldElement visibleElement = query.addMember(fields.visible(), "visible");
        query.addSelect(visibleElement);
        
        FieldElement tooltypeElement = query.addMember(fields.tooltype(), "tooltype");
        query.addSelect(tooltypeElement);
                    
        return query;
    }    
    
}
