/*
 * Supplies field names for planning folder types, defaulting to "Planning.PlanningFolderType";
 * PlanningFolderFields nests this set through its planningFolderType getter.
 */
package com.jalvinex.sf.server.fields.planning;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * Fields for planning app/folder type
 */
public class PlanningFolderTypeFields extends AbstractFields {
    public PlanningFolderTypeFields(String parentFieldPrefix) {
        super(parentFieldPrefix);
    }

    public PlanningFolderTypeFields() {
        super("Planning.PlanningFolderType");
    }

    /**
     * Like name and label, returns only append's result for one fixed name.
     */
    public String surrogateId() {
        return append("surrogateId");
    }

    public String name() {
        return append("name");
    }

    public String label() {
        return append("label");
    }
}
