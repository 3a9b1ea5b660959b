/*
 * Holds one repository entry as a flat row of values on top of the folder row it extends, adding
 * ten attributes, each with a getter, a setter and a private compare helper. The compare helpers
 * feed equals, which first asks the superclass and then checks every attribute through
 * DOUtil.compare, stopping at the first difference. getColumnDataById serves the same values by
 * numeric column ID from RepositoryListAlias and passes unknown IDs up to the superclass, so
 * inherited columns stay reachable through the same call. Apart from the setters, no method
 * changes state, and no order of calls is required.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.FolderRow;
import com.jalvinex.sf.server.types.ExternalSystemKey;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;

public class RepositoryRow extends FolderRow implements Cloneable, Serializable {

    /**
     * Data object's attributes.
     */
    private String repositoryPath;
    private ExternalSystemKey systemId;
    private String systemTitle;
    /**
     * A primitive, so it reads 0 until set and can never be null, unlike the Boolean and Float
     * attributes, which start as null.
     */
    private int commitsThisWeek;
    private Boolean scmViewerAvailable;
    private UserKey monitoringUserId;
    private Boolean idRequiredOnCommit;
    private Boolean hideMonitoringDetails;
    private Boolean isSearchEnabled;
    private Float searchScore;

    //---------- Cloneable impl -----------------
    public Object clone() throws CloneNotSupportedException {
        // Nothing is reassigned after super.clone, so every field of the copy is exactly as the
        // superclass clone chain produced it.
        RepositoryRow cloneObj = (RepositoryRow)super.clone();
        return cloneObj;
    }

    //---------- Java Bean methods ---------
    public String getRepositoryPath() {
        return this.repositoryPath;
    }
    public void setRepositoryPath(String repositoryPath) {
        this.repositoryPath = repositoryPath;
    }
    private boolean compareRepositoryPath(RepositoryRow otherDO) {
        // Each compare helper returns exactly what DOUtil.compare returns; the if/else only turns
        // that into a literal true or false, and equals calls all ten of them.
        if (DOUtil.compare(getRepositoryPath(), otherDO.getRepositoryPath())) {
            return true;
        } else {
            return false;
        }
    }
    
    public ExternalSystemKey getSystemId() {
        return this.systemId;
    }
    public void setSystemId(ExternalSystemKey systemId) {
        this.systemId = systemId;
    }
    private boolean compareSystemId(RepositoryRow otherDO) {
        if (DOUtil.compare(getSystemId(), otherDO.getSystemId())) {
            return true;
        } else {
            return false;
        }
    }
    
    public String getSystemTitle() {
        return this.systemTitle;
    }
    public void setSystemTitle(String systemTitle) {
        this.systemTitle = systemTitle;
    }
    private boolean compareSystemTitle(RepositoryRow otherDO) {
        if (DOUtil.compare(getSystemTitle(), otherDO.getSystemTitle())) {
            return true;
        } else {
            return false;
        }
    }
    
    public int getCommitsThisWeek() {
        return this.commitsThisWeek;
    }
    public void setCommitsThisWeek(int commitsThisWeek) {
        this.commitsThisWeek = commitsThisWeek;
    }
    private boolean compareCommitsThisWeek(RepositoryRow otherDO) {
        // The count is an int, so DOUtil.compare receives a value that is never null here, unlike
        // the other attributes.
        if (DOUtil.compare(getCommitsThisWeek(), otherDO.getCommitsThisWeek())) {
            return true;
        } else {
            return false;
        }
    }
    
    public Boolean getScmViewerAvailable() {
        return this.scmViewerAvailable;
    }
    public void setScmViewerAvailable(Boolean scmViewerAvailable) {
        this.scmViewerAvailable = scmViewerAvailable;
    }
    private boolean compareScmViewerAvailable(RepositoryRow otherDO) {
        if (DOUtil.compare(getScmViewerAvailable(), otherDO.getScmViewerAvailable())) {
            return true;
        } else {
            return false;
        }
    }
    
    public UserKey getMonitoringUserId() {
        return this.monitoringUserId;
    }
    public void setMonitoringUserId(UserKey monitoringUserId) {
        this.monitoringUserId = monitoringUserId;
    }
    private boolean compareMonitoringUserId(RepositoryRow otherDO) {
        if (DOUtil.compare(getMonitoringUserId(), otherDO.getMonitoringUserId())) {
            return true;
        } else {
            return false;
        }
    }
    
    public Boolean getIdRequiredOnCommit() {
        return this.idRequiredOnCommit;
    }
    public void setIdRequiredOnCommit(Boolean idRequiredOnCommit) {
        this.idRequiredOnCommit = idRequiredOnCommit;
    }
    private boolean compareIdRequiredOnCommit(RepositoryRow otherDO) {
        if (DOUtil.compare(getIdRequiredOnCommit(), otherDO.getIdRequiredOnCommit())) {
            return true;
        } else {
            return false;
        }
    }
    
    public Boolean getHideMonitoringDetails() {
        return this.hideMonitoringDetails;
    }
    public void setHideMonitoringDetails(Boolean hideMonitoringDetails) {
        this.hideMonitoringDetails = hideMonitoringDetails;
    }
    private boolean compareHideMonitoringDetails(RepositoryRow otherDO) {
        if (DOUtil.compare(getHideMonitoringDetails(), otherDO.getHideMonitoringDetails())) {
            return true;
        } else {
            return false;
        }
    }
    
    public Boolean getIsSearchEnabled() {
        return this.isSearchEnabled;
    }
    public void setIsSearchEnabled(Boolean isSearchEnabled) {
        this.isSearchEnabled = isSearchEnabled;
    }
    private boolean compareIsSearchEnabled(RepositoryRow otherDO) {
        if (DOUtil.compare(getIsSearchEnabled(), otherDO.getIsSearchEnabled())) {
            return true;
        } else {
            return false;
        }
    }
    
    public Float getSearchScore() {
        return this.searchScore;
    }
    public void setSearchScore(Float searchScore) {
        this.searchScore = searchScore;
    }
    private boolean compareSearchScore(RepositoryRow otherDO) {
        if (DOUtil.compare(getSearchScore(), otherDO.getSearchScore())) {
            return true;
        } else {
            return false;
        }
    }
    
    //------------------ Access by Column -------------------
    public Object getColumnDataById(int columnId) {
        // IDs are tested in this order and the first match wins; any ID not listed, including the
        // inherited folder columns, falls through to the superclass call at the end.
        if ( columnId == RepositoryListAlias.i_REPOSITORY_PATH) {
            return getRepositoryPath();
        } else if ( columnId == RepositoryListAlias.i_SYSTEM_ID) {
            return getSystemId();
        } else if ( columnId == RepositoryListAlias.i_SYSTEM_TITLE) {
            return getSystemTitle();
        } else if ( columnId == RepositoryListAlias.i_COMMITS_THIS_WEEK) {
            // The primitive count is boxed so it can be returned as an Object; the other columns
            // already hold object types and may come back null.
            return new Integer(getCommitsThisWeek());
        } else if ( columnId == RepositoryListAlias.i_SCM_VIEWER_AVAILABLE) {
            return getScmViewerAvailable();
        } else if ( columnId == RepositoryListAlias.i_MONITORING_USER_ID) {
            return getMonitoringUserId();
        } else if ( columnId == RepositoryListAlias.i_ID_REQUIRED_ON_COMMIT) {
            return getIdRequiredOnCommit();
        } else if ( columnId == RepositoryListAlias.i_HIDE_MONITORING_DETAILS) {
            return getHideMonitoringDetails();
        } else if ( columnId == RepositoryListAlias.i_IS_SEARCH_ENABLED) {
            return getIsSearchEnabled();
        } else if ( columnId == RepositoryListAlias.i_SEARCH_SCORE) {
            return getSearchScore();
        }
        return super.getColumnDataById(columnId);
    }
    
    //---------- equals, hashCode, toString -----------------
    /** Compares each attribute for uniqueness */
    public boolean equals(Object object) {
        if (object == null) { return false; }
        // An exact class match is required, so a subclass instance never equals a RepositoryRow
        // even with the same values, and the cast below cannot fail.
        if ( this.getClass() != object.getClass()) { return false; }
        RepositoryRow otherDO = (RepositoryRow)object;
        // super.equals runs first, so inherited fields are checked before any attribute here, and
        // && stops at the first compare that fails.
        if ( super.equals(otherDO) &&
            compareRepositoryPath(otherDO) &&
            compareSystemId(otherDO) &&
            compareSystemTitle(otherDO) &&
            compareCommitsThisWeek(otherDO) &&
            compareScmViewerAvailable(otherDO) &&
            compareMonitoringUserId(otherDO) &&
            compareIdRequiredOnCommit(otherDO) &&
            compareHideMonitoringDetails(otherDO) &&
            compareIsSearchEnabled(otherDO) &&
            compareSearchScore(otherDO)) {
            return true;
        } else {
            return false;
        }
    }
    
    /** Returns default hashCode */
    public int hashCode() {
        // Attributes declared in this class do not enter the hash, so rows that differ only in
        // them hash alike while equals still tells them apart.
        return super.hashCode();
    }
    
    public String toString() {
        // Lists the attributes in declaration order and puts the superclass string last inside the
        // same brackets, e.g. "[RepositoryRow repositoryPath = ..., ..., searchScore = null,
        // <superclass text>]".
        return "[RepositoryRow " + "repositoryPath = " + repositoryPath + ", " +
            "systemId = " + systemId + ", " +
            "systemTitle = " + systemTitle + ", " +
            "commitsThisWeek = " + commitsThisWeek + ", " +
            "scmViewerAvailable = " + scmViewerAvailable + ", " +
            "monitoringUserId = " + monitoringUserId + ", " +
            "idRequiredOnCommit = " + idRequiredOnCommit + ", " +
            "hideMonitoringDetails = " + hideMonitoringDetails + ", " +
            "isSearchEnabled = " + isSearchEnabled + ", " +
            "searchScore = " + searchScore + ", " +
            super.toString() + "]";
    }
}
