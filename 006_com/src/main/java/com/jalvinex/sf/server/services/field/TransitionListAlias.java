/*
 * Maps transition column names to integer column ids and back, using one shared HashMap filled
 * once at class load. String keys give ids and Integer keys give names, so both directions share
 * the map without clashing. FOLDER_ID has no id and no map entry, so looking it up by name fails.
 */
package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class TransitionListAlias {
                  
    /**
     * A raw map that mixes String-to-Integer and Integer-to-String entries; each lookup casts its
     * result to the type its direction expects.
     */
    private static HashMap smFieldMap = new HashMap();
            
    public static final String ID = "id";    
    public static final String FROM_VALUE = "fromValue";    
    public static final String TO_VALUE = "toValue";    
    public static final String FIELD_ID = "fieldId";  
    public static final String FOLDER_ID = "folderId";
    public static final String TO_VALUE_NAME = "toValueName";    
    public static final String DISPLAY_ORDER = "displayOrder";    
    public static final String ROLES = "roles";    
    public static final String REQUIRED_FIELDS = "requiredFields";    
    protected static final int smBaseFieldId = 0;    
    
    /**
     * Ids run from 0 to 7 with no gaps; TransitionList.addRow and TransitionRow.getColumnDataById
     * switch on these values.
     */
    protected static final int i_ID = 0;
    protected static final int i_FROM_VALUE = 1;
    protected static final int i_TO_VALUE = 2;
    protected static final int i_FIELD_ID = 3;
    protected static final int i_TO_VALUE_NAME = 4;
    protected static final int i_DISPLAY_ORDER = 5;
    protected static final int i_ROLES = 6;
    protected static final int i_REQUIRED_FIELDS = 7;
    
    static {
        smFieldMap.put(ID, new Integer (i_ID));
        smFieldMap.put( new  Integer (i_ID), ID);
        smFieldMap.put(FROM_VALUE, new Integer (i_FROM_VALUE));
        smFieldMap.put( new  Integer (i_FROM_VALUE), FROM_VALUE);
        smFieldMap.put(TO_VALUE, new Integer (i_TO_VALUE));
        smFieldMap.put( new  Integer (i_TO_VALUE), TO_VALUE);
        smFieldMap.put(FIELD_ID, new Integer (i_FIELD_ID));
        smFieldMap.put( new  Integer (i_FIELD_ID), FIELD_ID);
        smFieldMap.put(TO_VALUE_NAME, new Integer (i_TO_VALUE_NAME));
        smFieldMap.put( new  Integer (i_TO_VALUE_NAME), TO_VALUE_NAME);
        smFieldMap.put(DISPLAY_ORDER, new Integer (i_DISPLAY_ORDER));
        smFieldMap.put( new  Integer (i_DISPLAY_ORDER), DISPLAY_ORDER);
        smFieldMap.put(ROLES, new Integer (i_ROLES));
        smFieldMap.put( new  Integer (i_ROLES), ROLES);
        smFieldMap.put(REQUIRED_FIELDS, new Integer (i_REQUIRED_FIELDS));
        smFieldMap.put( new  Integer (i_REQUIRED_FIELDS), REQUIRED_FIELDS);
    }
    
    protected static int getNextColumnId(){
        // One past the highest id, i_REQUIRED_FIELDS = 7.
        return 8;
    }
    
    protected static String getColumnName(int columnId){
        // Boxing the id selects the Integer-keyed entries; an unmapped id such as 9 throws
        // IllegalArgumentException with "columnId: 9".
        String columnName = (String) smFieldMap.get(new Integer (columnId));
        
        if (columnName == null){
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        
        return (columnName);
    }
    
    protected static int getColumnId(String columnName)
        throws InvalidColumnNameException {
        // A String key selects the name-keyed entries; an unknown name, including "folderId",
        // throws InvalidColumnNameException.
        Integer columnId = (Integer) smFieldMap.get(columnName);
        
        if (columnId == null){
            throw new InvalidColumnNameException(columnName);
        }
        
        return columnId.intValue();
    }
}
