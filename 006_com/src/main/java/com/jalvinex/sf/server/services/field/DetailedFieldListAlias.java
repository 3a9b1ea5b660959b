/*
 * Assigns integer ids to the detailed field columns and translates between those ids and their
 * names. The ids continue the range handed out by FieldListAlias.getNextColumnId. getNextColumnId
 * here reports the first id after this class's fourteen, so a further subclass can continue the
 * chain without overlap. Lookups check the local map first and defer to FieldListAlias for any
 * name or id it does not hold.
 */
package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class DetailedFieldListAlias extends FieldListAlias {
	
	/**
	 * One raw map stores both directions, name String to Integer id and Integer id to name, and
	 * the two key types never collide. It is declared before the static blocks below so that it
	 * already exists when they run.
	 */
	private static HashMap smFieldMap = new HashMap();

	public static final String DATE_CREATED = "dateCreated";	
	public static final String DATE_LAST_MODIFIED = "dateLastModified";	
	public static final String CREATED_BY_USERNAME = "createdByUsername";	
	public static final String CREATED_BY_FULL_NAME = "createdByFullName";	
	public static final String LAST_MODIFIED_BY_USERNAME = "lastModifiedByUsername";	
	public static final String LAST_MODIFIED_BY_FULL_NAME = "lastModifiedByFullName";	
	public static final String DEFAULT_TEXT_VALUE = "defaultTextValue";	
	public static final String FOLDER_PATH_STRING = "folderPathString";	
	public static final String PROJECT_PATH_STRING = "projectPathString";
	public static final String MEMBER_NAME = "memberName";
	public static final String VALUE_TYPE = "valueType";	
	public static final String VERSION = "version";
	public static final String HELP_TEXT = "helpText";
	public static final String PARENT_FIELD = "parentField";
	
	/**
	 * Read once at class initialization. For example, if FieldListAlias.getNextColumnId returned
	 * 20, dateCreated would get 20 and parentField would get 33.
	 */
	protected static final int smBaseFieldId = FieldListAlias.getNextColumnId();
	protected static final int i_DATE_CREATED = smBaseFieldId + 0;
	static {smFieldMap.put(DATE_CREATED, new Integer(i_DATE_CREATED));
		smFieldMap.put(new Integer(i_DATE_CREATED), DATE_CREATED); }
	protected static final int i_DATE_LAST_MODIFIED = smBaseFieldId + 1;
	static {smFieldMap.put(DATE_LAST_MODIFIED, new Integer(i_DATE_LAST_MODIFIED));
		smFieldMap.put(new Integer(i_DATE_LAST_MODIFIED), DATE_LAST_MODIFIED); }
	protected static final int i_CREATED_BY_USERNAME = smBaseFieldId + 2;
	static {smFieldMap.put(CREATED_BY_USERNAME, new Integer(i_CREATED_BY_USERNAME));
		smFieldMap.put(new Integer(i_CREATED_BY_USERNAME), CREATED_BY_USERNAME); }	
	protected static final int i_CREATED_BY_FULL_NAME = smBaseFieldId + 3;
	static {smFieldMap.put(CREATED_BY_FULL_NAME, new Integer(i_CREATED_BY_FULL_NAME));
		smFieldMap.put(new Integer(i_CREATED_BY_FULL_NAME), CREATED_BY_FULL_NAME); }		
	protected static final int i_LAST_MODIFIED_BY_USERNAME = smBaseFieldId + 4;
	static {smFieldMap.put(LAST_MODIFIED_BY_USERNAME, new Integer(i_LAST_MODIFIED_BY_USERNAME));
		smFieldMap.put(new Integer(i_LAST_MODIFIED_BY_USERNAME), LAST_MODIFIED_BY_USERNAME); }	
	protected static final int i_LAST_MODIFIED_BY_FULL_NAME = smBaseFieldId + 5;
	static {smFieldMap.put(LAST_MODIFIED_BY_FULL_NAME, new Integer(i_LAST_MODIFIED_BY_FULL_NAME));
		smFieldMap.put(new Integer(i_LAST_MODIFIED_BY_FULL_NAME), LAST_MODIFIED_BY_FULL_NAME); }		
	protected static final int i_DEFAULT_TEXT_VALUE = smBaseFieldId + 6;
	static {smFieldMap.put(DEFAULT_TEXT_VALUE, new Integer(i_DEFAULT_TEXT_VALUE));
		smFieldMap.put(new Integer(i_DEFAULT_TEXT_VALUE), DEFAULT_TEXT_VALUE); }		
	protected static final int i_FOLDER_PATH_STRING = smBaseFieldId + 7;
	static {smFieldMap.put(FOLDER_PATH_STRING, new Integer(i_FOLDER_PATH_STRING));
		smFieldMap.put(new Integer(i_FOLDER_PATH_STRING), FOLDER_PATH_STRING); }			
	protected static final int i_PROJECT_PATH_STRING = smBaseFieldId + 8;
	static {smFieldMap.put(PROJECT_PATH_STRING, new Integer(i_PROJECT_PATH_STRING));
		smFieldMap.put(new Integer(i_PROJECT_PATH_STRING), PROJECT_PATH_STRING); }			
	protected static final int i_MEMBER_NAME = smBaseFieldId + 9;
	static {smFieldMap.put(MEMBER_NAME, new Integer(i_MEMBER_NAME));
		smFieldMap.put(new Integer(i_MEMBER_NAME), MEMBER_NAME); }			
	protected static final int i_VALUE_TYPE = smBaseFieldId + 10;
	static {smFieldMap.put(VALUE_TYPE, new Integer(i_VALUE_TYPE));
		smFieldMap.put(new Integer(i_VALUE_TYPE), VALUE_TYPE); }
	protected static final int i_VERSION = smBaseFieldId + 11;
	static {smFieldMap.put(VERSION, new Integer(i_VERSION));
		smFieldMap.put(new Integer(i_VERSION), VERSION); }
	protected static final int i_HELP_TEXT = smBaseFieldId + 12;	
	static {smFieldMap.put(HELP_TEXT, new Integer(i_HELP_TEXT));
		smFieldMap.put(new Integer(i_HELP_TEXT), HELP_TEXT); }
	protected static final int i_PARENT_FIELD = smBaseFieldId + 13;	
	static {smFieldMap.put(PARENT_FIELD, new Integer(i_PARENT_FIELD));
		smFieldMap.put(new Integer(i_PARENT_FIELD), PARENT_FIELD); }		
	
	/**
	 * Offsets 0 to 13 are used above for fourteen ids, so with a base of 20 this returns 34.
	 */
	protected static int getNextColumnId() {
		return smBaseFieldId + 14;
	}
		
    /**
     * An id missing from the local map is passed to FieldListAlias.getColumnName, so ids of the
     * base list still resolve. For example, smBaseFieldId + 11 gives "version".
     */
    protected static String getColumnName(int columnId) {
    	String columnName = (String)smFieldMap.get(new Integer(columnId));
    	if (columnName == null) {
    		return FieldListAlias.getColumnName(columnId);
    	} else {    	
    		return columnName;
    	}
    }
	
    /**
     * A name missing from the local map is looked up by FieldListAlias.getColumnId, which is where
     * InvalidColumnNameException can come from. For example, "helpText" yields smBaseFieldId + 12.
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
    	Integer columnId = (Integer)smFieldMap.get(columnName);
    	if (columnId == null) {
    		return FieldListAlias.getColumnId(columnName);
    	} else {
    		return columnId.intValue();
    	}
    }
	
}
