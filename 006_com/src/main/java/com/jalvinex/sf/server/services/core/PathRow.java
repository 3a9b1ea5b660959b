/*
 * Holds the four path column values for one row and exposes them by column id for the list code.
 * Equality covers all four values plus the inherited CustomDataRow state. getColumnDataById and
 * PathList.addRow use the same PathListAlias ids, so a value stored under an id is read back under
 * that id.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.Path;

import java.io.Serializable;

public class PathRow extends CustomDataRow
        implements Cloneable, Serializable {


    /**
     * These fields are filled through the setters, which PathList.addRow calls once for each
     * matching column.
     */
    private Path path;
    private String title;
    private ObjectType type;
    private String planningFolderTypeName;

    /**
     * No field here is handled separately; any copying is left to the superclass clone.
     */
    public Object clone() throws CloneNotSupportedException {

        return super.clone();
    }


    public Path getPath() {

        return path;
    }

    public void setPath(Path path) {

        this.path = path;
    }

    private boolean comparePath(PathRow otherDO) {

        return DOUtil.compare(getPath(), otherDO.getPath());
    }

    public String getTitle() {

        return title;
    }

    public void setTitle(String title) {

        this.title = title;
    }

    private boolean compareTitle(PathRow otherDO) {

        return DOUtil.compare(getTitle(), otherDO.getTitle());
    }

    public ObjectType getType() {

        return type;
    }

    public void setType(ObjectType type) {

        this.type = type;
    }

    private boolean compareType(PathRow otherDO) {

        return DOUtil.compare(getType(), otherDO.getType());
    }

    public String getPlanningFolderTypeName() {

        return planningFolderTypeName;
    }

    public void setPlanningFolderTypeName(String planningFolderTypeName) {

        this.planningFolderTypeName = planningFolderTypeName;
    }

    private boolean comparePlanningFolderTypeName(PathRow otherDO) {

        return DOUtil.compare(getPlanningFolderTypeName(), otherDO.getPlanningFolderTypeName());
    }


    public Object getColumnDataById(int columnId) {

        // Unlike MostActiveProjectRow, ids outside the four path columns are not passed to the
        // superclass. They fall out of the switch and throw.
        switch(columnId) {
                case PathListAlias.i_PATH:
                    return getPath();
                case PathListAlias.i_TITLE:
                    return getTitle();
                case PathListAlias.i_TYPE:
                    return getType();
                case PathListAlias.i_PLANNING_FOLDER_TYPE_NAME:
                    return getPlanningFolderTypeName();
        }
        String msg = "columnId: " + columnId;
        // Example: id 9 throws IllegalArgumentException with the message "columnId: 9".
        throw new IllegalArgumentException(msg);
    }


    public boolean equals(Object object) {

        // getClass() equality means a subclass of PathRow never equals a PathRow.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        final PathRow otherDO = (PathRow) object;

        // Stops at the first differing part, checking inherited state before the four path fields.
        if (!super.equals(otherDO) ||
             !comparePath(otherDO) ||
             !compareTitle(otherDO) ||
             !compareType(otherDO) ||
             !comparePlanningFolderTypeName(otherDO)) {
            return false;
        }

        return true;
    }

    public int hashCode() {

        int result;
        // The hash uses only the superclass state. This stays consistent with equals, since equal
        // rows must first pass super.equals.
        result = super.hashCode();
        return result;
    }

    public String toString() {

        return "[PathRow " +
               "path = " + path + ", " +
               "title = " + title + ", " +
               "type = " + type + ", " +
               "planningFolderTypeName = " + planningFolderTypeName + ", " +
               super.toString() + "]";
    }
 }
