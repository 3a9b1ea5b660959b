/*
 * Supplies field names for planning folders, extending FolderExtensionFields with the default
 * prefix "Planning.PlanningFolder". Plain getters return append's result for one name, while
 * status and planningFolderType wrap that result in FieldValueFields and PlanningFolderTypeFields
 * so callers can continue into nested names.
 */
package com.jalvinex.sf.server.fields.planning;

import com.jalvinex.sf.server.fields.FolderExtensionFields;
import com.jalvinex.sf.server.fields.sfmain.FieldValueFields;

/**
 * Fields for planning app/folder
 */
public class PlanningFolderFields extends FolderExtensionFields {
    public PlanningFolderFields(String parentFieldPrefix) {
        super(parentFieldPrefix);
    }

    public PlanningFolderFields() {
        super("Planning.PlanningFolder");
    }

    public String id() {
        return append("id");
    }

    public String startDate() {
        return append("startDate");
    }

    public String endDate() {
        return append("endDate");
    }

    /**
     * Wraps the name in FieldValueFields, so status is reached as a nested field set rather than a
     * plain string.
     */
    public FieldValueFields status() {
        return new FieldValueFields(append("status"));
    }

    public String capacity() {
        return append("capacity");
    }

    public String pointsCapacity() {
        return append("pointsCapacity");
    }

    public String trackerUnitId() {
        return append("trackerUnitId");
    }

    public String burndownViewMode() {
        return append("burndownViewMode");
    }

    /**
     * Nests PlanningFolderTypeFields under this set's "planningFolderType" name, giving access to
     * its surrogateId, name and label.
     */
    public PlanningFolderTypeFields planningFolderType() {
        return new PlanningFolderTypeFields(append("planningFolderType"));
    }
}
