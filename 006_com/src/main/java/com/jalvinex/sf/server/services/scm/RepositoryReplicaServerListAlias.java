/*
 * Maps the thirteen column names of the replica server list to integer ids and back again. One
 * static map holds both directions, storing each name against its id and each id against its name.
 * The i_ constants repeat the same ids so they can be used as switch labels. getColumnName and
 * getColumnId read that map and throw when a value has no entry.
 */
package com.jalvinex.sf.server.services.scm;

/**
 * RepositoryReplicaServerListAlias holds a list of String aliases
 * which can be used to look up field id's sorted in the RepositoryReplicaServerList.
 */
public class RepositoryReplicaServerListAlias {
    /**
     * String-to-Integer and Integer-to-String entries sit side by side; a String never equals an
     * Integer, so the two directions cannot overwrite each other. The field must be declared
     * before the static block that fills it.
     */
    private static java.util.HashMap smFieldMap = new java.util.HashMap();
    // The static String aliases
    public static final String ID = "id";
    public static final String ADAPTER_NAME = "adapterName";
    public static final String NAME = "name";
    public static final String DESCRIPTION = "description";
    public static final String HOSTNAME = "hostname";
    public static final String MANAGED_BY_USERNAME = "managedByUsername";
    public static final String MANAGED_BY_FULL_NAME = "managedByFullName";
    public static final String STATUS = "status";
    public static final String SSL = "ssl";
    public static final String PORT = "port";
    public static final String CONTEXT_PATH = "contextPath";
    public static final String HEALTH = "health";
    public static final String INITIALIZED = "initialized";

    /* static block to initialize member fields */
    static {
        // Each pair is stored in both directions; the numbers must match the i_ constants below,
        // or lookups by name and switches on the constants will disagree.
        smFieldMap.put("id", new Integer(0));
        smFieldMap.put(new Integer(0), "id");

        smFieldMap.put("adapterName", new Integer(1));
        smFieldMap.put(new Integer(1), "adapterName");

        smFieldMap.put("name", new Integer(2));
        smFieldMap.put(new Integer(2), "name");

        smFieldMap.put("description", new Integer(3));
        smFieldMap.put(new Integer(3), "description");

        smFieldMap.put("hostname", new Integer(4));
        smFieldMap.put(new Integer(4), "hostname");

        smFieldMap.put("managedByUsername", new Integer(5));
        smFieldMap.put(new Integer(5), "managedByUsername");

        smFieldMap.put("managedByFullName", new Integer(6));
        smFieldMap.put(new Integer(6), "managedByFullName");

        smFieldMap.put("status", new Integer(7));
        smFieldMap.put(new Integer(7), "status");

        smFieldMap.put("ssl", new Integer(8));
        smFieldMap.put(new Integer(8), "ssl");

        smFieldMap.put("port", new Integer(9));
        smFieldMap.put(new Integer(9), "port");

        smFieldMap.put("contextPath", new Integer(10));
        smFieldMap.put(new Integer(10), "contextPath");

        smFieldMap.put("health", new Integer(11));
        smFieldMap.put(new Integer(11), "health");

        smFieldMap.put("initialized", new Integer(12));
        smFieldMap.put(new Integer(12), "initialized");

    }

    /* The smBaseFieldId is the base number of the field ids. */
    protected static final int smBaseFieldId = 0;
    /**
     * Returns 13, one past the highest id in use (12), which is the first free id for any added
     * column.
     */
    protected static int getNextColumnId() {
        return smBaseFieldId + 13;
    }

    /**
     * smBaseFieldId is 0, so each constant equals the id stored for its name; for example, i_PORT
     * is 9, like the port entry.
     */
    protected static final int i_ID = smBaseFieldId + 0;
    protected static final int i_ADAPTER_NAME = smBaseFieldId + 1;
    protected static final int i_NAME = smBaseFieldId + 2;
    protected static final int i_DESCRIPTION = smBaseFieldId + 3;
    protected static final int i_HOSTNAME = smBaseFieldId + 4;
    protected static final int i_MANAGED_BY_USERNAME = smBaseFieldId + 5;
    protected static final int i_MANAGED_BY_FULL_NAME = smBaseFieldId + 6;
    protected static final int i_STATUS = smBaseFieldId + 7;
    protected static final int i_SSL = smBaseFieldId + 8;
    protected static final int i_PORT = smBaseFieldId + 9;
    protected static final int i_CONTEXT_PATH = smBaseFieldId + 10;
    protected static final int i_HEALTH = smBaseFieldId + 11;
    protected static final int i_INITIALIZED = smBaseFieldId + 12;

    /**
   * Returns the name of the given column id
   *
   * @param    columnId            an int
   * @return   a String
   */
    protected static String getColumnName(int columnId) {
        // The id is boxed to find the reverse entry; an unknown id such as 13 throws
        // IllegalArgumentException with the message columnId: 13.
        String columnName = (String)smFieldMap.get(new Integer(columnId));

        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }

        return columnName;
    }

    /**
   * Method getColumnId
   *
   * @param    columnName          a String
   * @return   an int
   */
    protected static int getColumnId(String columnName) throws com.jalvinex.sf.server.services.core.InvalidColumnNameException {
        // The lookup is exact and case-sensitive: port gives 9, but Port has no entry and throws
        // InvalidColumnNameException naming it, and a null name throws the same way.
        Integer columnId = (Integer)smFieldMap.get(columnName);

        if (columnId == null) {
           throw new com.jalvinex.sf.server.services.core.InvalidColumnNameException(columnName);
        }

        return columnId.intValue();
    }

}
