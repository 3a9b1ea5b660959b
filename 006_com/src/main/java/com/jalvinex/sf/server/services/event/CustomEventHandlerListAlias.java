/*
 * Maps handler list column names to numeric column ids and back, through one static map filled
 * once at class load. The name constants are shared with the list filter. The ids match the switch
 * cases in CustomEventHandlerList.addRow and CustomEventHandlerRow.getColumnDataById, so any
 * renumbering here must be mirrored there.
 */
package com.jalvinex.sf.server.services.event;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class CustomEventHandlerListAlias {
    /**
     * Holds both directions in one map: String keys give Integer ids and Integer keys give names.
     * The two cannot collide because the key types differ. The shown code only reads the map after
     * the static block.
     */
    private static HashMap smFieldMap = new java.util.HashMap();

    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String CUSTOMIZATION_NAME = "customizationName";
    public static final String DESCRIPTION = "description";
    public static final String ENABLED = "enabled";
    public static final String PRIORITY = "priority";
    public static final String SEARCH_SCORE = "searchScore";
    protected static final int smBaseFieldId = 0;
    protected static final int i_ID = smBaseFieldId + 0;
    protected static final int i_NAME = smBaseFieldId + 1;
    protected static final int i_CUSTOMIZATION_NAME = smBaseFieldId + 2;
    protected static final int i_DESCRIPTION = smBaseFieldId + 3;
    protected static final int i_ENABLED = smBaseFieldId + 4;
    protected static final int i_PRIORITY = smBaseFieldId + 5;
    protected static final int i_SEARCH_SCORE = smBaseFieldId + 6;

    static {
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);
        smFieldMap.put(NAME, new Integer(i_NAME));
        smFieldMap.put(new Integer(i_NAME), NAME);
        smFieldMap.put(CUSTOMIZATION_NAME, new Integer(i_CUSTOMIZATION_NAME));
        smFieldMap.put(new Integer(i_CUSTOMIZATION_NAME), CUSTOMIZATION_NAME);
        smFieldMap.put(DESCRIPTION, new Integer(i_DESCRIPTION));
        smFieldMap.put(new Integer(i_DESCRIPTION), DESCRIPTION);
        smFieldMap.put(ENABLED, new Integer(i_ENABLED));
        smFieldMap.put(new Integer(i_ENABLED), ENABLED);
        smFieldMap.put(PRIORITY, new Integer(i_PRIORITY));
        smFieldMap.put(new Integer(i_PRIORITY), PRIORITY);
        smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
        smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);
    }

    /**
     * Returns 7, one past the last id in use (search score at 6).
     */
    protected static int getNextColumnId() {
        return (smBaseFieldId + 7);
    }

    /**
     * An unknown id throws IllegalArgumentException carrying the id; for example, 9 gives the
     * message columnId: 9.
     */
    protected static String getColumnName(int columnId) {
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    /**
     * An unknown name, including null, throws InvalidColumnNameException rather than returning a
     * default.
     */
    protected static int getColumnId(String columnName)
        throws InvalidColumnNameException {
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }
}
