/*
 * Holds one row of role data: the role key and title, the project the role is listed under, the
 * realProject and parentProject fields with their ids, paths, titles and descriptions, and the
 * role's inheritance type, status, type, two flags and a search score. Callers fill a row through
 * setters and read it back either through getters or by numeric column index with
 * getColumnDataById. equals checks the superclass state first and then every field through the
 * private compare helpers, each of which hands both values to DOUtil.compare. hashCode uses the
 * superclass alone.
 */
package com.jalvinex.sf.server.services.access.rbac;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.RoleKey;

import java.io.Serializable;

/**
 * Class RoleRow contains data fields for Role
 */
public class RoleRow extends CustomDataRow implements Cloneable, Serializable {
    /**
     * Role key: column 0 in getColumnDataById, and the first field equals compares after the
     * superclass state.
     */
    private RoleKey id;

    private ProjectKey projectId;

    private String projectTitle;

    /**
     * The project path is kept as raw text. getProjectPath parses it anew on every call. Only this
     * string, not the parsed path, takes part in equals, toString and the column list.
     */
    private String projectPathString;

    private ProjectKey realProjectId;

    private String realProjectPath;

    private String realProjectTitle;

    private String realProjectDescription;

    private ProjectKey parentProjectId;

    private String parentProjectPath;

    private String parentProjectDescription;

    /**
     * Held as free text, like status and type. This class stores, compares and prints it but never
     * checks its value.
     */
    private String inheritanceType;

    private String title;

    private String projectDescription;

    private String description;

    private String status;

    /**
     * This flag and requestable are primitives, so they default to false on a new row and cannot
     * hold null, unlike the object-typed fields. getColumnDataById returns them boxed as Boolean.
     */
    private boolean blockRecurse;

    private String type;

    private boolean requestable;

    /**
     * Boxed, so it may be null when no score was set. It is column 19, the last index
     * getColumnDataById accepts.
     */
    private Float searchScore;

    /**
     * The copy is made by the superclass clone. Declaring Cloneable is what lets Object.clone copy
     * instead of throwing CloneNotSupportedException.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public RoleKey getId() {
        return id;
    }

    public void setId(RoleKey id) {
        this.id = id;
    }

    /**
     * Every compareX helper has this shape: it reads the field through its getter on both rows and
     * lets DOUtil.compare decide. That keeps equals a plain chain of these calls.
     */
    private boolean compareId(RoleRow otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    public ProjectKey getProjectId() {
        return projectId;
    }

    public void setProjectId(ProjectKey projectId) {
        this.projectId = projectId;
    }

    private boolean compareProjectId(RoleRow otherDO) {
        return DOUtil.compare(getProjectId(), otherDO.getProjectId());
    }

    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    private boolean compareProjectTitle(RoleRow otherDO) {
        return DOUtil.compare(getProjectTitle(), otherDO.getProjectTitle());
    }

    public String getProjectPathString() {
        return projectPathString;
    }

    public void setProjectPathString(String projectPathString) {
        this.projectPathString = projectPathString;
    }

    private boolean compareProjectPathString(RoleRow otherDO) {
        return DOUtil.compare(getProjectPathString(), otherDO.getProjectPathString());
    }

    /**
     * Builds a new ProjectPath from projectPathString each time, with no caching, so a later
     * setProjectPathString shows up at once. The parsed path is not a column of its own.
     */
    public ProjectPath getProjectPath() {
        return ProjectPath.createProjectPathFromString(getProjectPathString());
    }

    public ProjectKey getRealProjectId() {
        return realProjectId;
    }

    public void setRealProjectId(ProjectKey realProjectId) {
        this.realProjectId = realProjectId;
    }

    private boolean compareRealProjectId(RoleRow otherDO) {
        return DOUtil.compare(getRealProjectId(), otherDO.getRealProjectId());
    }

    public String getRealProjectPath() {
        return realProjectPath;
    }

    public void setRealProjectPath(String realProjectPath) {
        this.realProjectPath = realProjectPath;
    }

    private boolean compareRealProjectPath(RoleRow otherDO) {
        return DOUtil.compare(getRealProjectPath(), otherDO.getRealProjectPath());
    }

    public String getRealProjectTitle() {
        return realProjectTitle;
    }

    public void setRealProjectTitle(String realProjectTitle) {
        this.realProjectTitle = realProjectTitle;
    }

    private boolean compareRealProjectTitle(RoleRow otherDO) {
        return DOUtil.compare(getRealProjectTitle(), otherDO.getRealProjectTitle());
    }

    public String getRealProjectDescription() {
        return realProjectDescription;
    }

    public void setRealProjectDescription(String realProjectDescription) {
        this.realProjectDescription = realProjectDescription;
    }

    private boolean compareRealProjectDescription(RoleRow otherDO) {
        return DOUtil.compare(getRealProjectDescription(), otherDO.getRealProjectDescription());
    }

    public ProjectKey getParentProjectId() {
        return parentProjectId;
    }

    public void setParentProjectId(ProjectKey parentProjectId) {
        this.parentProjectId = parentProjectId;
    }

    private boolean compareParentProjectId(RoleRow otherDO) {
        return DOUtil.compare(getParentProjectId(), otherDO.getParentProjectId());
    }

    public String getParentProjectPath() {
        return parentProjectPath;
    }

    public void setParentProjectPath(String parentProjectPath) {
        this.parentProjectPath = parentProjectPath;
    }

    private boolean compareParentProjectPath(RoleRow otherDO) {
        return DOUtil.compare(getParentProjectPath(), otherDO.getParentProjectPath());
    }

    public String getParentProjectDescription() {
        return parentProjectDescription;
    }

    public void setParentProjectDescription(String parentProjectDescription) {
        this.parentProjectDescription = parentProjectDescription;
    }

    private boolean compareParentProjectDescription(RoleRow otherDO) {
        return DOUtil.compare(getParentProjectDescription(), otherDO.getParentProjectDescription());
    }

    public String getInheritanceType() {
        return inheritanceType;
    }

    public void setInheritanceType(String inheritanceType) {
        this.inheritanceType = inheritanceType;
    }

    private boolean compareInheritanceType(RoleRow otherDO) {
        return DOUtil.compare(getInheritanceType(), otherDO.getInheritanceType());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private boolean compareTitle(RoleRow otherDO) {
        return DOUtil.compare(getTitle(), otherDO.getTitle());
    }

    public String getProjectDescription() {
        return projectDescription;
    }

    public void setProjectDescription(String projectDescription) {
        this.projectDescription = projectDescription;
    }

    private boolean compareProjectDescription(RoleRow otherDO) {
        return DOUtil.compare(getProjectDescription(), otherDO.getProjectDescription());
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private boolean compareDescription(RoleRow otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private boolean compareStatus(RoleRow otherDO) {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    public boolean getBlockRecurse() {
        return blockRecurse;
    }

    public void setBlockRecurse(boolean blockRecurse) {
        this.blockRecurse = blockRecurse;
    }

    private boolean compareBlockRecurse(RoleRow otherDO) {
        return DOUtil.compare(getBlockRecurse(), otherDO.getBlockRecurse());
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private boolean compareType(RoleRow otherDO) {
        return DOUtil.compare(getType(), otherDO.getType());
    }

    public boolean getRequestable() {
        return requestable;
    }

    public void setRequestable(boolean requestable) {
        this.requestable = requestable;
    }

    private boolean compareRequestable(RoleRow otherDO) {
        return DOUtil.compare(getRequestable(), otherDO.getRequestable());
    }

    public Float getSearchScore() {
        return searchScore;
    }

    public void setSearchScore(Float searchScore) {
        this.searchScore = searchScore;
    }

    private boolean compareSearchScore(RoleRow otherDO) {
        return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
    }

    /**
     * Maps a column index to a field in declaration order, from 0 for id through 19 for
     * searchScore. For example, 3 returns the raw projectPathString and 16 returns blockRecurse
     * boxed as Boolean. Any index outside 0 to 19, negatives included, throws
     * IllegalArgumentException; for 20 the message reads "columnId: 20". A new field needs a new
     * case here as well.
     */
    public Object getColumnDataById(int columnId) {
        switch (columnId) {
        case 0:
            return getId();
        case 1:
            return getProjectId();
        case 2:
            return getProjectTitle();
        case 3:
            return getProjectPathString();
        case 4:
            return getRealProjectId();
        case 5:
            return getRealProjectPath();
        case 6:
            return getRealProjectTitle();
        case 7:
            return getRealProjectDescription();
        case 8:
            return getParentProjectId();
        case 9:
            return getParentProjectPath();
        case 10:
            return getParentProjectDescription();
        case 11:
            return getInheritanceType();
        case 12:
            return getTitle();
        case 13:
            return getProjectDescription();
        case 14:
            return getDescription();
        case 15:
            return getStatus();
        case 16:
            return getBlockRecurse();
        case 17:
            return getType();
        case 18:
            return getRequestable();
        case 19:
            return getSearchScore();
        default:
            String msg = "columnId: " + columnId;
            throw new IllegalArgumentException(msg);
        }
    }

    /**
     * Requires an exact class match via getClass, so a subclass instance never equals a RoleRow
     * and the cast below cannot fail. Null returns false before any field is read.
     */
    public boolean equals(Object object) {
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        RoleRow otherDO = (RoleRow) object;
        // The checks run in order with short-circuit &&. The first differing value, starting with
        // the superclass state, stops the chain and yields false. All twenty fields must match for
        // true.
        if (super.equals(otherDO) && compareId(otherDO) && compareProjectId(otherDO) && compareProjectTitle(otherDO)
                && compareProjectPathString(otherDO) && compareRealProjectId(otherDO) && compareRealProjectPath(otherDO)
                && compareRealProjectTitle(otherDO) && compareRealProjectDescription(otherDO)
                && compareParentProjectId(otherDO) && compareParentProjectPath(otherDO)
                && compareParentProjectDescription(otherDO) && compareInheritanceType(otherDO)
                && compareTitle(otherDO) && compareProjectDescription(otherDO) && compareDescription(otherDO)
                && compareStatus(otherDO) && compareBlockRecurse(otherDO) && compareType(otherDO)
                && compareRequestable(otherDO) && compareSearchScore(otherDO)) {
            return true;
        }
        return false;
    }

    /**
     * Delegates to the superclass only, so changing a role field never changes the hash. Because
     * equals also requires super.equals, equal rows get equal hashes as long as the superclass
     * keeps its own equals and hashCode consistent.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Lists every field by name, including the raw projectPathString rather than the parsed path,
     * then appends the superclass text before the closing bracket.
     */
    public String toString() {
        return "[RoleRow " + "id = " + id + ", " + "projectId = " + projectId + ", " + "projectTitle = "
                + projectTitle + ", " + "projectPathString = " + projectPathString + ", " + "realProjectId = "
                + realProjectId + ", " + "realProjectPath = " + realProjectPath + ", " + "realProjectTitle = "
                + realProjectTitle + ", " + "realProjectDescription = " + realProjectDescription + ", "
                + "parentProjectId = " + parentProjectId + ", " + "parentProjectPath = " + parentProjectPath + ", "
                + "parentProjectDescription = " + parentProjectDescription + ", " + "inheritanceType = "
                + inheritanceType + ", " + "title = " + title + ", " + "projectDescription = " + projectDescription
                + ", " + "description = " + description + ", " + "status = " + status + ", " + "blockRecurse = "
                + blockRecurse + ", " + "type = " + type + ", " + "requestable = " + requestable + ", "
                + "searchScore = " + searchScore + ", " + super.toString() + "]";
    }
}
