/*
 * Assigns numeric column ids to the seven linked-application columns, continuing the id sequence
 * of ItemListAlias, and translates between those ids and their names. Lookups this class cannot
 * resolve are passed to ItemListAlias, so a single name and id space covers both the item columns
 * and these.
 */
package com.jalvinex.sf.server.services.linkedapplication;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.services.core.ItemListAlias;

import java.util.HashMap;

public class LinkedApplicationListAlias extends ItemListAlias {

    /**
     * A single map holds both directions: String names map to Integer ids and Integer ids map back
     * to names, which cannot clash because the key types differ.
     */
    private static HashMap smFieldMap = new HashMap();

    public static final String APPLICATION_URL = "applicationUrl";
    public static final String APPLICATION_TYPE = "applicationType";
    public static final String ICON_KEY = "iconKey";
    public static final String DISPLAY_ORDER = "displayOrder";
    public static final String SINGLE_SIGNON_ENABLED = "singleSignonEnabled";
    public static final String VISIBLE = "visible";
    public static final String TOOLTYPE = "tooltype";
    /**
     * Ids are consecutive from the base: if ItemListAlias's next id were 20, applicationUrl would
     * be 20, tooltype 26, and getNextColumnId would return 27.
     */
    protected static final int smBaseFieldId = ItemListAlias.getNextColumnId();
    protected static final int i_APPLICATION_URL = smBaseFieldId + 0;
    protected static final int i_APPLICATION_TYPE = smBaseFieldId + 1;
    protected static final int i_ICON_KEY = smBaseFieldId + 2;
    protected static final int i_DISPLAY_ORDER = smBaseFieldId + 3;
    protected static final int i_SINGLE_SIGNON_ENABLED = smBaseFieldId + 4;
    protected static final int i_VISIBLE = smBaseFieldId + 5;
    protected static final int i_TOOLTYPE = smBaseFieldId + 6;

    static {
        // The map is declared above this block, so it already exists when these entries are added.
        smFieldMap.put(APPLICATION_URL, new Integer(i_APPLICATION_URL)); smFieldMap.put(new Integer(i_APPLICATION_URL), APPLICATION_URL);
        smFieldMap.put(APPLICATION_TYPE, new Integer(i_APPLICATION_TYPE)); smFieldMap.put(new Integer(i_APPLICATION_TYPE), APPLICATION_TYPE);
        smFieldMap.put(ICON_KEY, new Integer(i_ICON_KEY)); smFieldMap.put(new Integer(i_ICON_KEY), ICON_KEY);
        smFieldMap.put(DISPLAY_ORDER, new Integer(i_DISPLAY_ORDER)); smFieldMap.put(new Integer(i_DISPLAY_ORDER), DISPLAY_ORDER);
        smFieldMap.put(SINGLE_SIGNON_ENABLED, new Integer(i_SINGLE_SIGNON_ENABLED)); smFieldMap.put(new Integer(i_SINGLE_SIGNON_ENABLED), SINGLE_SIGNON_ENABLED);
        smFieldMap.put(VISIBLE, new Integer(i_VISIBLE)); smFieldMap.put(new Integer(i_VISIBLE), VISIBLE);
        smFieldMap.put(TOOLTYPE, new Integer(i_TOOLTYPE)); smFieldMap.put(new Integer(i_TOOLTYPE), TOOLTYPE);
    }

    protected static int getNextColumnId() {
        // Seven ids are reserved here. Adding a column needs a new offset, a map entry and a
        // larger increment, or a subclass would reuse an id.
        return smBaseFieldId + 7;
    }

    protected static String getColumnName(int columnId) {
        String columnName = (String)smFieldMap.get(new Integer(columnId));

        if (columnName == null) {
            return ItemListAlias.getColumnName(columnId);
        }
        return columnName;
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer)smFieldMap.get(columnName);
        if (columnId == null) {
            return ItemListAlias.getColumnId(columnName);
        }
        return (int)columnId;
    }

}
