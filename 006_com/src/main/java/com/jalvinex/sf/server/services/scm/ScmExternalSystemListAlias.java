package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.services.integration.ExternalSystemListAlias;

import java.util.HashMap;

/**
 * Adds six columns whose IDs start where ExternalSystemListAlias's IDs end.
 */
public class ScmExternalSystemListAlias extends ExternalSystemListAlias {

    //----- Public Alias constants -----
    //Field names of the columns defined by this alias.
    public static final String REQUIRES_APPROVAL = "requiresApproval";
    public static final String CREATED_BY = "createdBy";
    public static final String DATE_CREATED = "dateCreated";
    public static final String LAST_MODIFIED_BY = "lastModifiedBy";
    public static final String DATE_LAST_MODIFIED = "dateLastModified";
    public static final String SEARCH_SCORE = "searchScore";

    //----- Implementation level alias constants -----    
    //This is the map from Integer(i_FIELD_NAME) to String("fieldName") and back again
    private static HashMap smFieldMap = new HashMap();

    //this field is used as the base point for this list's fields
    protected static final int smBaseFieldId = ExternalSystemListAlias.getNextColumnId();
    
    //now we create a static block that assigns real IDs for each of the  fields
    //we list above. We also setup the mappings for the two fields so we can map
    //these IDs to and from the field names
    protected static final int i_REQUIRES_APPROVAL = smBaseFieldId + 0;
    static {
        // The map holds both directions: name to Integer ID and Integer ID to name. Names and IDs
        // cannot clash because their key types differ. Static parts run in textual order, so
        // smFieldMap must stay declared above these blocks.
        smFieldMap.put(REQUIRES_APPROVAL, new Integer(i_REQUIRES_APPROVAL));
        smFieldMap.put(new Integer(i_REQUIRES_APPROVAL), REQUIRES_APPROVAL);
    }

    protected static final int i_CREATED_BY = smBaseFieldId + 1;
    static {
        smFieldMap.put(CREATED_BY, new Integer(i_CREATED_BY));
        smFieldMap.put(new Integer(i_CREATED_BY), CREATED_BY);
    }

    protected static final int i_DATE_CREATED = smBaseFieldId + 2;
    static {
        smFieldMap.put(DATE_CREATED, new Integer(i_DATE_CREATED));
        smFieldMap.put(new Integer(i_DATE_CREATED), DATE_CREATED);
    }

    protected static final int i_LAST_MODIFIED_BY = smBaseFieldId + 3;
    static {
        smFieldMap.put(LAST_MODIFIED_BY, new Integer(i_LAST_MODIFIED_BY));
        smFieldMap.put(new Integer(i_LAST_MODIFIED_BY), LAST_MODIFIED_BY);
    }

    protected static final int i_DATE_LAST_MODIFIED = smBaseFieldId + 4;
    static {
        smFieldMap.put(DATE_LAST_MODIFIED, new Integer(i_DATE_LAST_MODIFIED));
        smFieldMap.put(new Integer(i_DATE_LAST_MODIFIED), DATE_LAST_MODIFIED);
    }
    
    protected static final int i_SEARCH_SCORE = smBaseFieldId + 5;
    static {
        smFieldMap.put(SEARCH_SCORE, new Integer(i_SEARCH_SCORE));
        smFieldMap.put(new Integer(i_SEARCH_SCORE), SEARCH_SCORE);
    }
    
    protected static int getNextColumnId() {
        // One past i_SEARCH_SCORE, for subclasses to start from. For example, if the parent
        // returns 20, this class uses IDs 20 to 25 and returns 26. Adding a column means raising
        // this offset.
        return smBaseFieldId + 6;
    }

    //maps between name and computed column IDs going up the chain
    protected static String getColumnName(int columnId) {
        // IDs not defined here are looked up in the parent alias.
        String columnName = (String) smFieldMap.get(new Integer(columnId));
        return columnName == null ? ExternalSystemListAlias.getColumnName(columnId) : columnName;
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer) smFieldMap.get(columnName);
        // Unknown names go to the parent, which may throw InvalidColumnNameException.
        return columnId == null ? ExternalSystemListAlias.getColumnId(columnName) : columnId.intValue();
    }
}
