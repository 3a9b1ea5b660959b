/*
 * Names the TaskGroup fields status, statusRollup and overdueTasks under a prefix, passing each
 * name to the inherited append.
 */
package com.jalvinex.sf.server.fields.taskmgr;

import com.jalvinex.sf.server.fields.FolderExtensionFields;

/**
 * Class to encapsulate field definitions for the TaskGroup table.
 */
public class TaskGroupFields
        extends FolderExtensionFields {

    public TaskGroupFields(String prefix) {
        super(prefix);
    }

    public TaskGroupFields() {
        // The no-argument form uses the TaskGroup table's default prefix.
        super("TaskMgr.TaskGroup");
    }

    public String status() {
        return append("status");
    }

    public String statusRollup() {
        return append("statusRollup");
    }

    public String overdueTasks() {
        return append("overdueTasks");
    }
}
