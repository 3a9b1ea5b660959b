package com.jalvinex.sf.server.services.attachment;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * This Data Object maps String names to integer aliases. The integer
 * values can be used to efficiently index into arrays instead of looking up
 * values in hashmaps by their string names. You should not directly reference
 * the variables in this file, instead you should use the getColumnName() and
 * getColumnId() methods.
 */

public class AttachmentListAlias {

    /*
     * HashMap between field names (Strings) and the corresponding unique field ids (Integer), in both directions
     */
    private static HashMap smFieldMap = new HashMap();


   // String constants for the fields
    public static final String ID = "id";
    /**
     * These string values are the keys of smFieldMap; renaming one changes what getColumnId
     * accepts.
     */
    public static final String OBJECT_ID = "objectId";
    public static final String TRANSACTION_ID = "transactionId";
    public static final String STORED_FILE_ID = "storedFileId";
    public static final String RAW_FILE_ID = "rawFileId";
    public static final String FILE_NAME = "fileName";
    public static final String MIME_TYPE = "mimeType";
    public static final String FILE_SIZE = "fileSize";
    public static final String CREATED_BY = "createdBy";
    public static final String CREATED_BY_FULLNAME = "createdByFullname";
    public static final String DATE_CREATED = "dateCreated";
    public static final String DELETED = "deleted";


    /*
     * First field id of this alias.
     */
    protected static final int smBaseFieldId = 0;

    /**
     * Ids run from 0 to 11 because smBaseFieldId is 0, so they can index an array of 12 slots.
     */
    protected static final int i_ID = smBaseFieldId + 0;
    protected static final int i_OBJECT_ID = smBaseFieldId + 1;
    protected static final int i_TRANSACTION_ID = smBaseFieldId + 2;
    protected static final int i_STORED_FILE_ID = smBaseFieldId + 3;
    protected static final int i_RAW_FILE_ID = smBaseFieldId + 4;
    protected static final int i_FILE_NAME = smBaseFieldId + 5;
    protected static final int i_MIME_TYPE = smBaseFieldId + 6;
    protected static final int i_FILE_SIZE = smBaseFieldId + 7;
    protected static final int i_CREATED_BY = smBaseFieldId + 8;
    protected static final int i_CREATED_BY_FULLNAME = smBaseFieldId + 9;
    protected static final int i_DATE_CREATED = smBaseFieldId + 10;
    protected static final int i_DELETED = smBaseFieldId + 11;

    static {
        // Each field goes in twice, name to Integer id and id back to name. The two key types
        // never equal each other, so one map serves both lookups.
        smFieldMap.put(ID, new Integer(i_ID));
        smFieldMap.put(new Integer(i_ID), ID);
        smFieldMap.put(OBJECT_ID, new Integer(i_OBJECT_ID));
        smFieldMap.put(new Integer(i_OBJECT_ID), OBJECT_ID);
        smFieldMap.put(TRANSACTION_ID, new Integer(i_TRANSACTION_ID));
        smFieldMap.put(new Integer(i_TRANSACTION_ID), TRANSACTION_ID);
        smFieldMap.put(STORED_FILE_ID, new Integer(i_STORED_FILE_ID));
        smFieldMap.put(new Integer(i_STORED_FILE_ID), STORED_FILE_ID);
        smFieldMap.put(RAW_FILE_ID, new Integer(i_RAW_FILE_ID));
        smFieldMap.put(new Integer(i_RAW_FILE_ID), RAW_FILE_ID);
        smFieldMap.put(FILE_NAME, new Integer(i_FILE_NAME));
        smFieldMap.put(new Integer(i_FILE_NAME), FILE_NAME);
        smFieldMap.put(MIME_TYPE, new Integer(i_MIME_TYPE));
        smFieldMap.put(new Integer(i_MIME_TYPE), MIME_TYPE);
        smFieldMap.put(FILE_SIZE, new Integer(i_FILE_SIZE));
        smFieldMap.put(new Integer(i_FILE_SIZE), FILE_SIZE);
        smFieldMap.put(CREATED_BY, new Integer(i_CREATED_BY));
        smFieldMap.put(new Integer(i_CREATED_BY), CREATED_BY);
        smFieldMap.put(CREATED_BY_FULLNAME, new Integer(i_CREATED_BY_FULLNAME));
        smFieldMap.put(new Integer(i_CREATED_BY_FULLNAME), CREATED_BY_FULLNAME);
        smFieldMap.put(DATE_CREATED, new Integer(i_DATE_CREATED));
        smFieldMap.put(new Integer(i_DATE_CREATED), DATE_CREATED);
        smFieldMap.put(DELETED, new Integer(i_DELETED));
        smFieldMap.put(new Integer(i_DELETED), DELETED);
    }

    /**
     * This is one past i_DELETED, so 12; no id from here on is in smFieldMap.
     */
    protected static int getNextColumnId() {
        return smBaseFieldId + 12;
    }

    /**
     * Get the field name corresponding to a given field Id.
     * Throws an IllegalArgumentException if the corresponding field cannot be found
     */
    protected static String getColumnName(final int columnId) {
        // Any id outside 0 to 11 finds nothing and ends in IllegalArgumentException.
        String columnName = (String) smFieldMap.get(new Integer(columnId));

        if (columnName == null) {
            String msg =  "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }

        return columnName;
    }

    /**
     * Get the field Id corresponding to a given field name.
     * throws InvalidColumnNameException if the corresponding field Id cannot be found
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        // A null or unknown name finds nothing and raises the checked InvalidColumnNameException.
        // The Integer cast holds because String keys only ever map to Integer values.
        Integer columnId = (Integer) smFieldMap.get(columnName);
        if (columnId == null)
            throw new InvalidColumnNameException(columnName);

        return columnId.intValue();
    }


} // End of class AttachmentListAlias
