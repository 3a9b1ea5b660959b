package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * All aliases used for the FieldValueList column names
*/
public class FieldValueListAlias
{

    /**
     * Static HashMap listing column id to column name 
     * mapping for the FieldValueList.
    */
    private static HashMap smFieldMap = new HashMap();

    public static final String ID = "id";
    public static final String VALUE = "value";
    public static final String VALUE_CLASS = "valueClass";
    public static final String IS_DEFAULT_VALUE = "isDefaultValue";
    public static final String FIELD_ID = "fieldId";
    public static final String DISPLAY_ORDER = "displayOrder";
    /**
     * FOLDER_ID and DELETED are never put into the map, so getColumnId rejects them with
     * InvalidColumnNameException.
     */
    public static final String FOLDER_ID = "folderId";
    public static final String DELETED = "deleted";

    /**
      *Initializing the map
    */    
    static
    {
        // One map serves both directions: String keys give Integer ids and Integer keys give
        // names. Each pair must be added both ways, or one lookup direction fails.
        smFieldMap.put(ID, new Integer(0));
        smFieldMap.put(new Integer(0), ID);

        smFieldMap.put(VALUE, new Integer(1));
        smFieldMap.put(new Integer(1), VALUE);

        smFieldMap.put(VALUE_CLASS, new Integer(2));
        smFieldMap.put(new Integer(2), VALUE_CLASS);

        smFieldMap.put(IS_DEFAULT_VALUE, new Integer(3));
        smFieldMap.put(new Integer(3), IS_DEFAULT_VALUE);

        smFieldMap.put(FIELD_ID, new Integer(4));
        smFieldMap.put(new Integer(4), FIELD_ID);

        smFieldMap.put(DISPLAY_ORDER, new Integer(5));
        smFieldMap.put(new Integer(5), DISPLAY_ORDER);

    } 

    protected static final int smBaseFieldId = 0;

    /**
     * These must equal the ids in the map above and the cases in FieldValueList.addRow.
     */
    protected static final int i_ID = 0;
    protected static final int i_VALUE = 1 ;
    protected static final int i_VALUE_CLASS = 2 ;
    protected static final int i_IS_DEFAULT_VALUE = 3 ;
    protected static final int i_FIELD_ID = 4;
    protected static final int i_DISPLAY_ORDER = 5 ;

    /**
     * Returns the total number of fields allowed
     * @return the total number of fields allowed
    */    
    protected static int getNextColumnId()
    {        
        // 0 + 6, the count of mapped columns 0 to 5. Adding a column means changing this and the
        // map together.
        return smBaseFieldId + 6 ;
    }
    

    /**
     * Returns column name of element associated with the input column id
     * @return Column name of the element associated with the input column id
     * @param columnId a column id
     */
    protected static String getColumnName(int columnId)
    {
        // An unknown id throws the unchecked IllegalArgumentException rather than a checked
        // exception.
        final String columnName = (String) smFieldMap.get(new Integer(columnId));
        if (columnName == null)
        {
            final String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        else
        {
            return columnName;
        }
    }

    /**
     * Returns column id of element associated with the input column name
     * @return Column id of the element associated with the input column name
     * @param columnName a column name
     */
    protected static int getColumnId(String columnName)
        throws InvalidColumnNameException
    {
        final Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null)
        {
            throw new InvalidColumnNameException(columnName);
        }
        else
        {
            return columnId.intValue();
        }
    }
}
