package com.jalvinex.sf.server.services.integration;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

/**
 * External System SFID/field mapper.
 */
public class ExternalSystemListAlias {

    //
    // Static data.
    //

    // Mappings for SFID instance.
    static private HashMap smFieldMap = new HashMap();

    //
    // Simple name ids
    //

    public static final String ID = "id";

    public static final String TITLE = "title";

    public static final String DESCRIPTION = "description";

    public static final String ADAPTER_NAME = "adapterName";

    public static final String ADAPTER_CATEGORY = "adapterCategory";

    //
    // Const data.
    //

    // Field index base.
    protected static final int smBaseFieldId = 0;

    // Field index offsets.
    protected static final int i_ID = 0;

    protected static final int i_TITLE = 1;

    protected static final int i_DESCRIPTION = 2;

    protected static final int i_ADAPTER_NAME = 3;

    protected static final int i_ADAPTER_CATEGORY = 4;

    //
    // Static initializer.
    //

    static {
        // ID.
        smFieldMap.put(ID, new Integer(smBaseFieldId + i_ID));
        // One map holds both directions: name to Integer id, and Integer id back to name. Keys are
        // Strings in one direction and Integers in the other, so the two never collide.
        smFieldMap.put(new Integer(smBaseFieldId + i_ID), ID);

        // TITLE.
        smFieldMap.put(TITLE, new Integer(smBaseFieldId + i_TITLE));
        smFieldMap.put(new Integer(smBaseFieldId + i_TITLE), TITLE);

        // DESCRIPTION.
        smFieldMap.put(DESCRIPTION, new Integer(smBaseFieldId + i_DESCRIPTION));
        smFieldMap.put(new Integer(smBaseFieldId + i_DESCRIPTION), DESCRIPTION);

        // ADAPTER_NAME.
        smFieldMap.put(ADAPTER_NAME, new Integer(smBaseFieldId + i_ADAPTER_NAME));
        smFieldMap.put(new Integer(smBaseFieldId + i_ADAPTER_NAME), ADAPTER_NAME);

        // ADAPTER_CATEGORY.
        smFieldMap.put(ADAPTER_CATEGORY, new Integer(smBaseFieldId + i_ADAPTER_CATEGORY));
        smFieldMap.put(new Integer(smBaseFieldId + i_ADAPTER_CATEGORY), ADAPTER_CATEGORY);
    }

    //
    // Class methods.
    //

    /**
     * Gets the next column ID index position for generated clients to extend the
     * fields as the order the Data-Object member variables are defined.
     *
     * @return The position of the next base field id, for extensions.
     */
    protected static int getNextColumnId() {
        // One past the last offset. Base 0 plus five fields gives 5, the first id free for
        // extensions.
        return (smBaseFieldId + 5);
    }

    /**
     * Converts from the field id to the simple name id
     * @param columnId the field ID
     * @return the simple name ID
     */
    protected static String getColumnName(int columnId) {
        // An unknown id throws IllegalArgumentException, which is unchecked.
        String columnName = (String)smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    /**
     * Converts from the simple name id to the field id
     * @param columnName the simple name ID
     * @return the field ID
     * @throws InvalidColumnNameException if the columnName is not defined
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer)smFieldMap.get(columnName);
        // An unknown or null name throws InvalidColumnNameException.
        if (columnId == null) throw new InvalidColumnNameException(columnName);
        return columnId.intValue();
    }
}
