/*
 * Maps each of the eleven test-row columns between its field name and a numeric id, with ids 0 to
 * 10 in a fixed order. One static map holds both directions and is filled once when the class
 * loads. TestList uses the ids to route array values to row setters and uses the lookups to
 * translate names.
 */
package com.jalvinex.sf.client.apps.devtools.httptest;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;

import java.util.HashMap;

public class TestListAlias {

    /**
     * String keys map to Integer ids and Integer keys map back to names. The two key types never
     * compare equal, so both directions share one map without collisions. Only the static
     * initializer writes to it.
     */
    private static HashMap smFieldMap = new HashMap();
    public static final String MODULE = "module";
    public static final String NAME = "name";
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String TEST_CLASS_NAME = "testClassName";
    public static final String TYPE = "type";
    public static final String IMPLEMENTED = "implemented";
    public static final String STATUS = "status";
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";
    public static final String ELAPSED_TIME = "elapsedTime";

    /**
     * Each id is this base plus a fixed offset, so moving the base shifts all eleven ids together.
     */
    protected static final int smBaseFieldId = 0;
    protected static final int i_MODULE = smBaseFieldId + 0;
    protected static final int i_NAME = smBaseFieldId + 1;
    protected static final int i_TITLE = smBaseFieldId + 2;
    protected static final int i_URL = smBaseFieldId + 3;
    protected static final int i_TEST_CLASS_NAME = smBaseFieldId + 4;
    protected static final int i_TYPE = smBaseFieldId + 5;
    protected static final int i_IMPLEMENTED = smBaseFieldId + 6;
    protected static final int i_STATUS = smBaseFieldId + 7;
    protected static final int i_START_TIME = smBaseFieldId + 8;
    protected static final int i_END_TIME = smBaseFieldId + 9;
    protected static final int i_ELAPSED_TIME = smBaseFieldId + 10;

    static {
        // Every column needs both entries; leaving one out makes that column resolvable in only
        // one direction.
        smFieldMap.put("module", new Integer(i_MODULE));
        smFieldMap.put(new Integer(i_MODULE), "module");
        smFieldMap.put("name", new Integer(i_NAME));
        smFieldMap.put(new Integer(i_NAME), "name");
        smFieldMap.put("title", new Integer(i_TITLE));
        smFieldMap.put(new Integer(i_TITLE), "title");
        smFieldMap.put("url", new Integer(i_URL));
        smFieldMap.put(new Integer(i_URL), "url");
        smFieldMap.put("testClassName", new Integer(i_TEST_CLASS_NAME));
        smFieldMap.put(new Integer(i_TEST_CLASS_NAME), "testClassName");
        smFieldMap.put("type", new Integer(i_TYPE));
        smFieldMap.put(new Integer(i_TYPE), "type");
        smFieldMap.put("implemented", new Integer(i_IMPLEMENTED));
        smFieldMap.put(new Integer(i_IMPLEMENTED), "implemented");
        smFieldMap.put("status", new Integer(i_STATUS));
        smFieldMap.put(new Integer(i_STATUS), "status");
        smFieldMap.put("startTime", new Integer(i_START_TIME));
        smFieldMap.put(new Integer(i_START_TIME), "startTime");
        smFieldMap.put("endTime", new Integer(i_END_TIME));
        smFieldMap.put(new Integer(i_END_TIME), "endTime");
        smFieldMap.put("elapsedTime", new Integer(i_ELAPSED_TIME));
        smFieldMap.put(new Integer(i_ELAPSED_TIME), "elapsedTime");
    }

    /**
     * This is one past the highest id, i_ELAPSED_TIME (10). It is a literal, so it has to be kept
     * in step with the ids above when columns are added or the base changes.
     */
    protected static int getNextColumnId() {
        return 11;
    }

    protected static String getColumnName(int columnId) {
        // Looking up 8 yields "startTime", and an id with no entry raises IllegalArgumentException
        // carrying the id.
        String columnName = (String)smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        // Matching is exact and case-sensitive: "startTime" gives 8, while "starttime" raises
        // InvalidColumnNameException. The Integer is unboxed on return.
        Integer columnId = (Integer)smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId;
    }
}
