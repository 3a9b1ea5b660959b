package com.jalvinex.sf.server.services.access.rbac;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.services.group.GroupListAlias;

import java.util.HashMap;

/**
 * This class is used to alias a DataRowList field with a unique id.  It is meant
 * to "alias" a string field name into an int, in order for certain code to be more
 * efficient when dealing with DataRowList objects.
 */
public class RoleGroupListAlias extends GroupListAlias {
	
    // The following map is used to store the table of aliases.  The
    // getColumnName() and getColumnId() methods use this to store/lookup
    // field strings and field ids.
    private static HashMap smFieldMap = new HashMap();

    public static final String ROLE="role";
    
    public static final String SCOPE="scope";
    
    public static final String TITLE="title";

    // The following set of integers and method is used to define unique ids
    // to define the fields in this class.  The method allows subclasses
    // to continue where this base class left off.
    protected static final int smBaseFieldId = GroupListAlias.getNextColumnId();
    
    /**
     * Static blocks run in source order, so smFieldMap and smBaseFieldId must stay declared above
     * them. Ids continue after the group ids: if GroupListAlias.getNextColumnId() returns 10,
     * role, scope and title get 10, 11 and 12.
     */
    protected final static int i_ROLE = smBaseFieldId+0;
    static {
        // One map holds both directions. The String name maps to an Integer id, and the Integer id
        // maps back to the name.
        smFieldMap.put(ROLE, new Integer(i_ROLE));
        smFieldMap.put(new Integer(i_ROLE), ROLE);
    }
    
    protected final static int i_SCOPE = smBaseFieldId+1;
    static {
        smFieldMap.put(SCOPE, new Integer(i_SCOPE));
        smFieldMap.put(new Integer(i_SCOPE), SCOPE);
    }
    
    protected final static int i_TITLE = smBaseFieldId+2;
    static {
        smFieldMap.put(TITLE, new Integer(i_TITLE));
        smFieldMap.put(new Integer(i_TITLE), TITLE);
    }

    /** This method returns the next available column id. */
    protected static int getNextColumnId() {
        // Three ids are used here, so a subclass starts at smBaseFieldId+3, which is 13 in the
        // example above.
        return smBaseFieldId+3;
    }

    /**
     * Method to get the string representation of the field name when 
     * given the int id.  This is the opposite of the getColumnId() method.
     * @param columnId The ID of the field.
     * @return The string name of the field.
     */

    protected static String getColumnName(int columnId) {
        String columnName = (String)smFieldMap.get(new Integer (columnId));
        if (columnName == null) {
           // Ids not defined here are resolved by GroupListAlias.
           columnName = GroupListAlias.getColumnName(columnId);
        }
        return columnName;
    }

    /**
     * Method to get the int representation of the field name when 
     * given the string field name.  This is the opposite of the 
     * getColumnName() method.
     * @param columnName The string name of the field.
     * @return The int ID of the field.
     */

    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer Id = (Integer)smFieldMap.get(columnName);
        if (Id == null) {
           // Names not defined here are resolved by GroupListAlias.getColumnId, which decides what
           // happens for a name neither class knows.
           Id = new Integer(GroupListAlias.getColumnId(columnName));
        }
        return Id.intValue();
    }
}
