/*
 * Assigns numeric ids to the artifact dependency columns and keeps a two-way lookup between those
 * ids and their string names. The ids form a block of 23 consecutive values starting at the first
 * id the parent relationship alias leaves free, and getNextColumnId reports the id after that
 * block so a further subclass can continue the sequence. A static initializer fills one shared map
 * in both directions when the class loads. The two lookup methods consult that map first and fall
 * back to RelationshipListAlias for anything not found, so parent column names and ids resolve
 * through this class too.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.services.relationship.RelationshipListAlias;

import java.util.HashMap;

/**
 * A class that defines aliases that map an Artifact Dependency list's column names to their column ids and back.
 * @see ArtifactDependencyList
 * @see ArtifactDependencyRow
 */
public class ArtifactDependencyListAlias extends RelationshipListAlias {

    /**
     * Holds both directions in one raw map: String name keys map to Integer ids, and Integer id
     * keys map back to String names. A String key never equals an Integer key, so the two halves
     * cannot overwrite each other. Being private, it is written only by the static block below.
     */
    private static HashMap smFieldMap = new HashMap();

    /**
     * These names are both map keys and the values getColumnName returns; each must stay unique,
     * because a duplicate name would overwrite the earlier id in smFieldMap.
     */
    public final static String ORIGIN_TITLE = "originTitle";
    public final static String TARGET_TITLE = "targetTitle";
    public final static String ORIGIN_STATUS = "originStatus";
    public final static String TARGET_STATUS = "targetStatus";
    public final static String ORIGIN_STATUS_CLASS = "originStatusClass";
    public final static String TARGET_STATUS_CLASS = "targetStatusClass";
    public final static String HAS_VIEW_PERMISSION = "hasViewPermission";
    public final static String TARGET_HAS_CHILDREN = "targetHasChildren";
    public final static String TRACKER_ICON = "trackerIcon";
    public final static String TRACKER_TITLE = "trackerTitle";
    public final static String ORIGIN_PROJECT_ID = "originProjectId";
    public final static String TARGET_PROJECT_ID = "targetProjectId";
    public final static String TARGET_FOLDER_ID = "targetFolderId";
    public final static String PROJECT_ID = "projectId";
    public final static String TARGET_ESTIMATED_EFFORT = "targetEstimatedEffort";
    public final static String TARGET_ACTUAL_EFFORT = "targetActualEffort";
    public final static String TARGET_REMAINING_EFFORT = "targetRemainingEffort";
    public final static String ESTIMATED_EFFORT_DISABLED = "estimatedEffortDisabled";
    public final static String ACTUAL_EFFORT_DISABLED = "actualEffortDisabled";
    public final static String REMAINING_EFFORT_DISABLED = "remainingEffortDisabled";
    public final static String AUTOSUMMING = "autosumming";
    public final static String TARGET_STORY_POINTS = "targetStoryPoints";
    public final static String AUTO_SUMMING_POINTS = "autoSummingPoints";


    /**
     * The base is read from the parent when this class initializes, so these ids stay clear of the
     * parent's columns as long as the parent's getNextColumnId lies past all of its own ids.
     * Offsets 0 through 22 give 23 ids; with a base of 10, for example, they run from 10 to 32.
     */
    protected final static int smBaseFieldId = RelationshipListAlias.getNextColumnId();
    /**
     * These are not compile-time constants, since smBaseFieldId is computed at run time; they
     * receive their values in declaration order, before the static block below reads them.
     */
    protected final static int i_ORIGIN_TITLE = smBaseFieldId + 0;
    protected final static int i_TARGET_TITLE = smBaseFieldId + 1;
    protected final static int i_ORIGIN_STATUS = smBaseFieldId + 2;
    protected final static int i_TARGET_STATUS = smBaseFieldId + 3;
    protected final static int i_ORIGIN_STATUS_CLASS = smBaseFieldId + 4;
    protected final static int i_TARGET_STATUS_CLASS = smBaseFieldId + 5;
    protected final static int i_HAS_VIEW_PERMISSION = smBaseFieldId + 6;
    protected final static int i_TARGET_HAS_CHILDREN = smBaseFieldId + 7;
    protected final static int i_TRACKER_ICON = smBaseFieldId + 8;
    protected final static int i_TRACKER_TITLE = smBaseFieldId + 9;
    protected final static int i_ORIGIN_PROJECT_ID = smBaseFieldId + 10;
    protected final static int i_TARGET_PROJECT_ID = smBaseFieldId + 11;
    protected final static int i_TARGET_FOLDER_ID = smBaseFieldId + 12;
    protected final static int i_PROJECT_ID = smBaseFieldId + 13;
    protected final static int i_TARGET_ESTIMATED_EFFORT = smBaseFieldId + 14;
    protected final static int i_TARGET_ACTUAL_EFFORT = smBaseFieldId + 15;
    protected final static int i_TARGET_REMAINING_EFFORT = smBaseFieldId + 16;
    protected final static int i_ESTIMATED_EFFORT_DISABLED = smBaseFieldId + 17;
    protected final static int i_ACTUAL_EFFORT_DISABLED = smBaseFieldId + 18;
    protected final static int i_REMAINING_EFFORT_DISABLED = smBaseFieldId + 19;
    protected final static int i_AUTOSUMMING = smBaseFieldId + 20;
    protected final static int i_TARGET_STORY_POINTS = smBaseFieldId + 21;
    protected final static int i_AUTO_SUMMING_POINTS = smBaseFieldId + 22;

    // First column id that a subclass may use for its own columns.

    protected static int getNextColumnId() {
        // 23 is the count of offsets 0 to 22 above. A new column needs its next offset, its two
        // map entries and this number raised, or a subclass's first id would equal the new
        // column's id. With a base of 10 this returns 33.
        return smBaseFieldId + 23;
    }

    static {
        // Static initializers run in textual order, so by this point smFieldMap exists and every
        // i_ id holds its final value. Each column is registered twice: name to id, then id to
        // name.
        smFieldMap.put(ORIGIN_TITLE, new Integer(i_ORIGIN_TITLE));
        smFieldMap.put(new Integer(i_ORIGIN_TITLE), ORIGIN_TITLE);

        smFieldMap.put(TARGET_TITLE, new Integer(i_TARGET_TITLE));
        smFieldMap.put(new Integer(i_TARGET_TITLE), TARGET_TITLE);

        smFieldMap.put(ORIGIN_STATUS, new Integer(i_ORIGIN_STATUS));
        smFieldMap.put(new Integer(i_ORIGIN_STATUS), ORIGIN_STATUS);

        smFieldMap.put(TARGET_STATUS, new Integer(i_TARGET_STATUS));
        smFieldMap.put(new Integer(i_TARGET_STATUS), TARGET_STATUS);

        smFieldMap.put(ORIGIN_STATUS_CLASS, new Integer(i_ORIGIN_STATUS_CLASS));
        smFieldMap.put(new Integer(i_ORIGIN_STATUS_CLASS), ORIGIN_STATUS_CLASS);

        smFieldMap.put(TARGET_STATUS_CLASS, new Integer(i_TARGET_STATUS_CLASS));
        smFieldMap.put(new Integer(i_TARGET_STATUS_CLASS), TARGET_STATUS_CLASS);

        smFieldMap.put(HAS_VIEW_PERMISSION, new Integer(i_HAS_VIEW_PERMISSION));
        smFieldMap.put(new Integer(i_HAS_VIEW_PERMISSION), HAS_VIEW_PERMISSION);

        smFieldMap.put(TARGET_HAS_CHILDREN, new Integer(i_TARGET_HAS_CHILDREN));
        smFieldMap.put(new Integer(i_TARGET_HAS_CHILDREN), TARGET_HAS_CHILDREN);

        smFieldMap.put(TRACKER_ICON, new Integer(i_TRACKER_ICON));
        smFieldMap.put(new Integer(i_TRACKER_ICON), TRACKER_ICON);

        smFieldMap.put(TRACKER_TITLE, new Integer(i_TRACKER_TITLE));
        smFieldMap.put(new Integer(i_TRACKER_TITLE), TRACKER_TITLE);

        smFieldMap.put(ORIGIN_PROJECT_ID, new Integer(i_ORIGIN_PROJECT_ID));
        smFieldMap.put(new Integer(i_ORIGIN_PROJECT_ID), ORIGIN_PROJECT_ID);

        smFieldMap.put(TARGET_PROJECT_ID, new Integer(i_TARGET_PROJECT_ID));
        smFieldMap.put(new Integer(i_TARGET_PROJECT_ID), TARGET_PROJECT_ID);

        smFieldMap.put(TARGET_FOLDER_ID, new Integer(i_TARGET_FOLDER_ID));
        smFieldMap.put(new Integer(i_TARGET_FOLDER_ID), TARGET_FOLDER_ID);

        smFieldMap.put(PROJECT_ID, new Integer(i_PROJECT_ID));
        smFieldMap.put(new Integer(i_PROJECT_ID), PROJECT_ID);

        smFieldMap.put(TARGET_ESTIMATED_EFFORT, new Integer(i_TARGET_ESTIMATED_EFFORT));
        smFieldMap.put(new Integer(i_TARGET_ESTIMATED_EFFORT), TARGET_ESTIMATED_EFFORT);

        smFieldMap.put(TARGET_ACTUAL_EFFORT, new Integer(i_TARGET_ACTUAL_EFFORT));
        smFieldMap.put(new Integer(i_TARGET_ACTUAL_EFFORT), TARGET_ACTUAL_EFFORT);

        smFieldMap.put(TARGET_REMAINING_EFFORT, new Integer(i_TARGET_REMAINING_EFFORT));
        smFieldMap.put(new Integer(i_TARGET_REMAINING_EFFORT), TARGET_REMAINING_EFFORT);

        smFieldMap.put(ESTIMATED_EFFORT_DISABLED, new Integer(i_ESTIMATED_EFFORT_DISABLED));
        smFieldMap.put(new Integer(i_ESTIMATED_EFFORT_DISABLED), ESTIMATED_EFFORT_DISABLED);

        smFieldMap.put(ACTUAL_EFFORT_DISABLED, new Integer(i_ACTUAL_EFFORT_DISABLED));
        smFieldMap.put(new Integer(i_ACTUAL_EFFORT_DISABLED), ACTUAL_EFFORT_DISABLED);

        smFieldMap.put(REMAINING_EFFORT_DISABLED, new Integer(i_REMAINING_EFFORT_DISABLED));
        smFieldMap.put(new Integer(i_REMAINING_EFFORT_DISABLED), REMAINING_EFFORT_DISABLED);

        smFieldMap.put(AUTOSUMMING, new Integer(i_AUTOSUMMING));
        smFieldMap.put(new Integer(i_AUTOSUMMING), AUTOSUMMING);

        smFieldMap.put(TARGET_STORY_POINTS, new Integer(i_TARGET_STORY_POINTS));
        smFieldMap.put(new Integer(i_TARGET_STORY_POINTS), TARGET_STORY_POINTS);

        smFieldMap.put(AUTO_SUMMING_POINTS, new Integer(i_AUTO_SUMMING_POINTS));
        smFieldMap.put(new Integer(i_AUTO_SUMMING_POINTS), AUTO_SUMMING_POINTS);

    }

    /**
     * Looks up by the boxed id, and HashMap compares the keys with equals, so a newly created
     * Integer still finds the stored one. A miss means the id is not one of this class's 23 and
     * the parent alias answers instead: smBaseFieldId + 3 yields targetStatus, while an id below
     * smBaseFieldId goes to RelationshipListAlias.getColumnName.
     */
    protected static String getColumnName(int columnId) {

        String columnName = (String)smFieldMap.get(new Integer(columnId));
        if (columnName == null) {
            return RelationshipListAlias.getColumnName(columnId);
        }

        return columnName;
    }

    /**
     * A name registered here returns smBaseFieldId plus its offset, so targetFolderId gives
     * smBaseFieldId + 12. Any other name, including the parent's own column names, goes to
     * RelationshipListAlias.getColumnId, the only call here that can raise the declared
     * InvalidColumnNameException.
     */
    protected static int getColumnId(String columnName) throws InvalidColumnNameException {

        Integer columnId = (Integer)smFieldMap.get(columnName);
        if (columnId == null) {
            return RelationshipListAlias.getColumnId(columnName);
        }
        return columnId.intValue();
    }
}
