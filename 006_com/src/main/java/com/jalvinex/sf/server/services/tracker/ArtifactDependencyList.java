/*
 * Builds typed artifact dependency rows from raw column arrays and keeps them in a relationship
 * list. addRow walks the list's available column ids in order, pairs each with the value at the
 * same position in the input array, and copies it through the matching setter of an
 * ArtifactDependencyRow before handing both the array and the row to the parent list. Column names
 * and ids are resolved through ArtifactDependencyListAlias, which falls back to the parent
 * relationship columns for anything it does not define.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.server.services.core.InvalidColumnIndexException;
import com.jalvinex.sf.server.services.core.InvalidColumnNameException;
import com.jalvinex.sf.server.services.relationship.RelationshipList;
import com.jalvinex.sf.server.services.relationship.RelationshipRow;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.ProjectKey;

import java.io.Serializable;

/**
 * A recordset-like table that represents a list of ArtifactDependencyRow dataRows
 * residing in server space.
 * @see ArtifactDependencyRow
 * @see ArtifactDependencyListAlias
 */
public class ArtifactDependencyList<E extends RelationshipRow> extends RelationshipList<E> implements Cloneable, Serializable {

    /**
     * Accepts only ArtifactDependencyRow instances: any other RelationshipRow fails the cast with
     * ClassCastException before anything is added, and the method returns true whenever it
     * completes.
     */
    public boolean add(E t) {
        ArtifactDependencyRow dataRow = (ArtifactDependencyRow)t;
        super.add((E)dataRow);
        return true;
    }

    /**
     * Names the concrete row type of this list, the same type that add casts to and that the
     * one-argument addRow creates.
     */
    public Class getRowClass() {
        return ArtifactDependencyRow.class;
    }

    /**
     * Fills a fresh ArtifactDependencyRow; the two-argument overload holds the rules for
     * columnData.
     */
    public E addRow(Object[] columnData) {

        return this.addRow(columnData, new ArtifactDependencyRow());
    }

    /**
     * Positions in columnData must line up with getAvailableColumns(): the value at index i goes
     * to the field whose id sits at index i there. For example, if the available ids begin with
     * i_TARGET_TITLE then i_PROJECT_ID, columnData[0] must be a String and columnData[1] a
     * ProjectKey; a value of the wrong type throws ClassCastException partway through, leaving
     * dataRow partly filled and not added to the list.
     */
    public E addRow(Object[] columnData, ArtifactDependencyRow dataRow) {

        // A null array, or one whose length differs from the column count, is rejected before any
        // field is set.
        if (columnData == null || columnData.length != this.getColumnCount()) {
            throw new IllegalArgumentException();
        }

        int[] columnIds = this.getAvailableColumns();
        for (int i = 0; i < columnIds.length; i++) {

            int columnId = columnIds[i];
            // Ids that match none of these branches, such as the parent's relationship columns,
            // are skipped by this loop and reach the parent only through the array passed to
            // super.addRow.
            if (columnId  == ArtifactDependencyListAlias.i_ORIGIN_TITLE) {
                dataRow.setOriginTitle((String)columnData[i]);
            } else if (columnId  == ArtifactDependencyListAlias.i_TARGET_TITLE) {
                dataRow.setTargetTitle((String)columnData[i]);
            } else if (columnId  == ArtifactDependencyListAlias.i_ORIGIN_STATUS) {
                dataRow.setOriginStatus((String)columnData[i]);
            } else if (columnId  == ArtifactDependencyListAlias.i_TARGET_STATUS) {
                dataRow.setTargetStatus((String)columnData[i]);
            } else if (columnId  == ArtifactDependencyListAlias.i_ORIGIN_STATUS_CLASS) {
                dataRow.setOriginStatusClass((String)columnData[i]);
            } else if (columnId  == ArtifactDependencyListAlias.i_TARGET_STATUS_CLASS) {
                dataRow.setTargetStatusClass((String)columnData[i]);
            } else if (columnId  == ArtifactDependencyListAlias.i_HAS_VIEW_PERMISSION) {
                dataRow.setHasViewPermission((Boolean)columnData[i]);
            } else if (columnId  == ArtifactDependencyListAlias.i_TARGET_HAS_CHILDREN) {
                dataRow.setTargetHasChildren((Boolean)columnData[i]);
            } else if (columnId  == ArtifactDependencyListAlias.i_TRACKER_ICON) {
                dataRow.setTrackerIcon((String)columnData[i]);
            } else if (columnId  == ArtifactDependencyListAlias.i_TRACKER_TITLE) {
                dataRow.setTrackerTitle((String)columnData[i]);
            } else if (columnId  == ArtifactDependencyListAlias.i_ORIGIN_PROJECT_ID) {
                dataRow.setOriginProjectId((ProjectKey)columnData[i]);
            } else if (columnId  == ArtifactDependencyListAlias.i_TARGET_PROJECT_ID) {
                dataRow.setTargetProjectId((ProjectKey)columnData[i]);
            } else if (columnId  == ArtifactDependencyListAlias.i_TARGET_FOLDER_ID) {
                dataRow.setTargetFolderId((FolderKey)columnData[i]);
            } else if (columnId  == ArtifactDependencyListAlias.i_PROJECT_ID) {
                dataRow.setProjectId((ProjectKey)columnData[i]);
            } else if (columnId  == ArtifactDependencyListAlias.i_TARGET_ESTIMATED_EFFORT) {
                dataRow.setTargetEstimatedEffort((Integer)columnData[i]);
            } else if (columnId  == ArtifactDependencyListAlias.i_TARGET_ACTUAL_EFFORT) {
                dataRow.setTargetActualEffort((Integer)columnData[i]);
            } else if (columnId  == ArtifactDependencyListAlias.i_TARGET_REMAINING_EFFORT) {
                dataRow.setTargetRemainingEffort((Integer)columnData[i]);
            } else if (columnId  == ArtifactDependencyListAlias.i_ESTIMATED_EFFORT_DISABLED) {
                dataRow.setEstimatedEffortDisabled((Boolean)columnData[i]);
            } else if (columnId  == ArtifactDependencyListAlias.i_ACTUAL_EFFORT_DISABLED) {
                dataRow.setActualEffortDisabled((Boolean)columnData[i]);
            } else if (columnId  == ArtifactDependencyListAlias.i_REMAINING_EFFORT_DISABLED) {
                dataRow.setRemainingEffortDisabled((Boolean)columnData[i]);
            } else if (columnId  == ArtifactDependencyListAlias.i_AUTOSUMMING) {
                dataRow.setAutosumming((Boolean)columnData[i]);
            } else if (columnId  == ArtifactDependencyListAlias.i_TARGET_STORY_POINTS) {
                dataRow.setTargetStoryPoints((Integer)columnData[i]);
            } else if (columnId  == ArtifactDependencyListAlias.i_AUTO_SUMMING_POINTS) {
                dataRow.setAutoSummingPoints((Boolean)columnData[i]);
            }
        }
        // The cast to E is unchecked here, so a caller whose E cannot hold an
        // ArtifactDependencyRow gets a ClassCastException where it uses the result.
        super.addRow(columnData, dataRow);
        return (E)dataRow;
    }

    /**
     * Both lookups go through the alias's static map, so every list instance shares one mapping.
     */
    protected String getColumnName(int columnId) throws InvalidColumnIndexException {
        return ArtifactDependencyListAlias.getColumnName(columnId);
    }

    protected int getColumnId(String columnName) throws InvalidColumnNameException {
        return ArtifactDependencyListAlias.getColumnId(columnName);
    }
}
