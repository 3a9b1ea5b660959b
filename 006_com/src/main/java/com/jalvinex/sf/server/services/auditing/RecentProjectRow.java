/*
 * Holds one row of the recent-project list: a project key, a title and the project path kept as a
 * string, on top of whatever the inherited CustomDataRow carries. Generic table code reads cells
 * through getColumnDataById using fixed ids 0 to 2, while getProjectPath turns the stored string
 * into a ProjectPath on demand. Equality combines the inherited comparison with a field-by-field
 * check through DOUtil.compare.
 */
package com.jalvinex.sf.server.services.auditing;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;

import java.io.Serializable;

public class RecentProjectRow extends CustomDataRow implements Cloneable, Serializable {

    private ProjectKey id;

    private String title;

    /**
     * Stored in string form; getProjectPath parses it on each call, so a changed string shows up
     * at once and no parsed copy is cached.
     */
    private String projectPathString;


    /**
     * Clones Object reference.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    public ProjectKey getId() {
        return id;
    }

    public void setId(ProjectKey id) {
        this.id = id;
    }

    private boolean compareId(RecentProjectRow otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private boolean compareTitle(RecentProjectRow otherDO) {
        return DOUtil.compare(getTitle(), otherDO.getTitle());
    }

    public String getProjectPathString() {
        return projectPathString;
    }

    public void setProjectPathString(String projectPathString) {
        this.projectPathString = projectPathString;
    }

    private boolean compareProjectPathString(RecentProjectRow otherDO) {
        return DOUtil.compare(getProjectPathString(), otherDO.getProjectPathString());
    }

    /**
     * Creates a new ProjectPath from the current string on every call; handling of a null or
     * malformed string is left to createProjectPathFromString.
     */
    public ProjectPath getProjectPath() {
        return ProjectPath.createProjectPathFromString(getProjectPathString());
    }

    /**
     * Maps column ids to fields: 0 gives the key, 1 the title, 2 the path string; any other id,
     * for example 3, throws IllegalArgumentException with the message "columnId: 3".
     */
    public Object getColumnDataById(int i_columnId) {
        switch (i_columnId) {
            case 0:
                return getId();
            case 1:
                return getTitle();
            case 2:
                return getProjectPathString();
            default:
                String msg = "columnId: " + i_columnId;
                throw new IllegalArgumentException(msg);
        }
    }

    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // RecentProjectRow even with matching fields.
        if (this.getClass() != object.getClass()) {
            return false;
        }

        RecentProjectRow otherDO = (RecentProjectRow) object;

        // Short-circuits: the inherited comparison runs first, and the key, title and path checks
        // run only when it passes.
        if (    super.equals(otherDO)
                && compareId(otherDO)
                && compareTitle(otherDO)
                && compareProjectPathString(otherDO)

                ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses only the inherited hash, so rows that differ only in key, title or path can share a
     * hash code.
     */
    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {
        return new StringBuilder()
            .append("[")
            .append("RecentProjectRow")
            .append(" ")
            .append("id")
            .append(" = ")
            .append(id)
            .append(", ")
            .append("title")
            .append(" = ")
            .append(title)
            .append(", ")
            .append("projectPathString")
            .append(" = ")
            .append(projectPathString)
            .append(", ")
            .append(super.toString())
            .append("]")
            .toString();
    }
}
