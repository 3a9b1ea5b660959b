/*
 * Maps the column names of a project list to integer ids and back, and exposes those names as
 * constants. A static block fills one shared map in both directions for ids 0 through 20.
 * getColumnName and getColumnId read that map, and each throws when the key is absent.
 * getNextColumnId reports the first id past this set, so a class adding columns can number its own
 * after these. All members are static, and the map is filled once when the class initialises.
 */
package com.jalvinex.sf.server.services.core;

import java.util.HashMap;

public class ProjectListAlias
{
    /**
     * Holds both directions in one map: String name to Integer id, and Integer id to String name.
     * The key types differ, so a name never collides with an id. It is declared above the static
     * block so it exists before the block runs; moved below, the block would meet a null map.
     */
    private static HashMap smFieldMap = new HashMap();

    /**
     * Name strings; ProjectListFilter compares incoming filter names against several of them.
     */
    public static final String ID = "id";
    public static final String PROJECT_PATH_STRING = "projectPathString";
    public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String DELETED = "deleted";
    public static final String LOCKED = "locked";
    public static final String STATUS = "status";
    public static final String DATE_CREATED = "dateCreated";
    public static final String DATE_LAST_MODIFIED = "dateLastModified";
    public static final String CREATED_BY_USERNAME = "createdByUsername";
    public static final String CREATED_BY_FULL_NAME = "createdByFullName";
    public static final String LAST_MODIFIED_BY_USERNAME = "lastModifiedByUsername";
    public static final String ROOT_FOLDER_ID = "rootFolderId";
    public static final String LAS_MODIFIED_BY_FULL_NAME = "lasModifiedByFullName";
    public static final String PARENT_PROJECT_ID = "parentProjectId";
    public static final String HOME_PAGE = "homePage";
    public static final String PRESERVE_HTML_HEAD = "preserveHtmlHead";
    public static final String HIERARCHY_PATH = "hierarchyPath";
    public static final String PRIMARY_PARENT_TITLE = "primaryParentTitle";
    public static final String PRIMARY_PARENT_PATH = "primaryParentPath";
    public static final String ALLOWED = "allowed";
    public static final String SEARCH_SCORE = "searchScore";

    /**
     * Offset added to every id below. Being a constant 0, it makes each i_ id a compile-time
     * constant that is inlined where used.
     */
    protected static final int smBaseFieldId = 0;

    /**
     * The ids count up from smBaseFieldId in steps of one, with no gaps, from 0 to 20. They must
     * match the numbers registered in the static block, or lookups by name and by id will
     * disagree.
     */
    protected static final int i_ID = smBaseFieldId + 0;
    protected static final int i_PROJECT_PATH_STRING = smBaseFieldId + 1;
    protected static final int i_TITLE = smBaseFieldId + 2;
    protected static final int i_DESCRIPTION = smBaseFieldId + 3;
    protected static final int i_LOCKED = smBaseFieldId + 4;
    protected static final int i_STATUS = smBaseFieldId + 5;
    protected static final int i_DATE_CREATED = smBaseFieldId + 6;
    protected static final int i_DATE_LAST_MODIFIED = smBaseFieldId + 7;
    protected static final int i_CREATED_BY_USERNAME = smBaseFieldId + 8;
    protected static final int i_CREATED_BY_FULL_NAME = smBaseFieldId + 9;
    protected static final int i_LAST_MODIFIED_BY_USERNAME = smBaseFieldId + 10;
    protected static final int i_ROOT_FOLDER_ID = smBaseFieldId + 11;
    protected static final int i_LAS_MODIFIED_BY_FULL_NAME = smBaseFieldId + 12;
    protected static final int i_PARENT_PROJECT_ID = smBaseFieldId + 13;
    protected static final int i_HOME_PAGE = smBaseFieldId + 14;
    protected static final int i_PRESERVE_HTML_HEAD = smBaseFieldId + 15;
    protected static final int i_HIERARCHY_PATH = smBaseFieldId + 16;
    protected static final int i_PRIMARY_PARENT_TITLE = smBaseFieldId + 17;
    protected static final int i_PRIMARY_PARENT_PATH = smBaseFieldId + 18;
    protected static final int i_ALLOWED = smBaseFieldId + 19;
    protected static final int i_SEARCH_SCORE = smBaseFieldId + 20;

    /**
     * Registers each name with its id twice, once per direction; for example, "title" maps to 2
     * and 2 maps back to "title". The ids are written out again here rather than taken from the i_
     * constants, so both places must change together.
     */
    static
    {
        smFieldMap.put("id",new Integer(smBaseFieldId + 0));
        smFieldMap.put(new Integer(smBaseFieldId + 0),"id");
        smFieldMap.put("projectPathString",new Integer(smBaseFieldId + 1));
        smFieldMap.put(new Integer(smBaseFieldId + 1),"projectPathString");
        smFieldMap.put("title",new Integer(smBaseFieldId + 2));
        smFieldMap.put(new Integer(smBaseFieldId + 2),"title");
        smFieldMap.put("description",new Integer(smBaseFieldId + 3));
        smFieldMap.put(new Integer(smBaseFieldId + 3),"description");
        smFieldMap.put("locked",new Integer(smBaseFieldId + 4));
        smFieldMap.put(new Integer(smBaseFieldId + 4),"locked");
        smFieldMap.put("status",new Integer(smBaseFieldId + 5));
        smFieldMap.put(new Integer(smBaseFieldId + 5),"status");
        smFieldMap.put("dateCreated",new Integer(smBaseFieldId + 6));
        smFieldMap.put(new Integer(smBaseFieldId + 6),"dateCreated");
        smFieldMap.put("dateLastModified",new Integer(smBaseFieldId + 7));
        smFieldMap.put(new Integer(smBaseFieldId + 7),"dateLastModified");
        smFieldMap.put("createdByUsername",new Integer(smBaseFieldId + 8));
        smFieldMap.put(new Integer(smBaseFieldId + 8),"createdByUsername");
        smFieldMap.put("createdByFullName",new Integer(smBaseFieldId + 9));
        smFieldMap.put(new Integer(smBaseFieldId + 9),"createdByFullName");
        smFieldMap.put("lastModifiedByUsername",new Integer(smBaseFieldId + 10));
        smFieldMap.put(new Integer(smBaseFieldId + 10),"lastModifiedByUsername");
        smFieldMap.put("rootFolderId",new Integer(smBaseFieldId + 11));
        smFieldMap.put(new Integer(smBaseFieldId + 11),"rootFolderId");
        smFieldMap.put("lasModifiedByFullName",new Integer(smBaseFieldId + 12));
        smFieldMap.put(new Integer(smBaseFieldId + 12),"lasModifiedByFullName");
        smFieldMap.put("parentProjectId",new Integer(smBaseFieldId + 13));
        smFieldMap.put(new Integer(smBaseFieldId + 13),"parentProjectId");
        smFieldMap.put("homePage",new Integer(smBaseFieldId + 14));
        smFieldMap.put(new Integer(smBaseFieldId + 14),"homePage");
        smFieldMap.put("preserveHtmlHead",new Integer(smBaseFieldId + 15));
        smFieldMap.put(new Integer(smBaseFieldId + 15),"preserveHtmlHead");
        smFieldMap.put("hierarchyPath",new Integer(smBaseFieldId + 16));
        smFieldMap.put(new Integer(smBaseFieldId + 16),"hierarchyPath");
        smFieldMap.put("primaryParentTitle",new Integer(smBaseFieldId + 17));
        smFieldMap.put(new Integer(smBaseFieldId + 17),"primaryParentTitle");
        smFieldMap.put("primaryParentPath",new Integer(smBaseFieldId + 18));
        smFieldMap.put(new Integer(smBaseFieldId + 18),"primaryParentPath");
        smFieldMap.put("allowed",new Integer(smBaseFieldId + 19));
        smFieldMap.put(new Integer(smBaseFieldId + 19),"allowed");
        smFieldMap.put("searchScore",new Integer(smBaseFieldId + 20));
        smFieldMap.put(new Integer(smBaseFieldId + 20),"searchScore");
    }

    /**
     * Returns 21, one past the highest registered id 20, so a class extending this set can start
     * its ids there without overlap. It must be raised whenever a column is added above.
     */
    protected static int getNextColumnId() {
        return smBaseFieldId + 21;
    }

    /**
     * Boxes the id to look it up. An id with no entry, such as 21 or -1, throws
     * IllegalArgumentException with the id in the message, for example "columnId: 21".
     */
    protected static String getColumnName(int columnId) {
        String columnName = (String)smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
        return columnName;
    }

    /**
     * Looks the name up exactly and case-sensitively: "status" gives 5, while "Status" or null
     * finds no entry and raises InvalidColumnNameException carrying the name as given.
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {
        Integer columnId = (Integer)smFieldMap.get(columnName);
        if (columnId == null) {
            throw new InvalidColumnNameException(columnName);
        }
        return columnId.intValue();
    }
}
