/*
 * Holds one release's column values on top of the folder values kept by FolderRow.
 * ReleaseList.addRow fills it through the setters by column id. getColumnDataById reads the values
 * back by the same ReleaseListAlias ids and falls back to FolderRow for the rest. equals checks
 * the superclass state first, then each release field through private compare helpers built on
 * DOUtil.compare.
 */
package com.jalvinex.sf.server.services.frs;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.FolderRow;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;
import java.util.List;

public class ReleaseRow extends FolderRow implements Cloneable, Serializable {

    private String status;
    private String maturity;
    private String packageTitle;
    private UserKey monitoringUserId;
    /**
     * A primitive, so an unset count reads as 0, while the other release fields read as null.
     */
    private int downloaded;
    private List mappedPlanningFoldersPaths;
    private List mappedPlanningFoldersIds;
    private Float searchScore;

    /**
     * Copies none of this class's own fields; the clone's release fields, both lists included, are
     * whatever super.clone() produces.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Each compare helper passes both values, nulls included, to DOUtil.compare and is called only
     * from equals.
     */
    private boolean compareStatus(ReleaseRow otherDO) {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    public String getMaturity() {
        return maturity;
    }

    public void setMaturity(String maturity) {
        this.maturity = maturity;
    }

    private boolean compareMaturity(ReleaseRow otherDO) {
        return DOUtil.compare(getMaturity(), otherDO.getMaturity());
    }

    public String getPackageTitle() {
        return packageTitle;
    }

    public void setPackageTitle(String packageTitle) {
        this.packageTitle = packageTitle;
    }

    private boolean comparePackageTitle(ReleaseRow otherDO) {
        return DOUtil.compare(getPackageTitle(), otherDO.getPackageTitle());
    }

    public UserKey getMonitoringUserId() {
        return monitoringUserId;
    }

    public void setMonitoringUserId(UserKey monitoringUserId) {
        this.monitoringUserId = monitoringUserId;
    }

    private boolean compareMonitoringUserId(ReleaseRow otherDO) {
        return DOUtil.compare(getMonitoringUserId(), otherDO.getMonitoringUserId());
    }

    public int getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(int downloaded) {
        this.downloaded = downloaded;
    }

    private boolean compareDownloaded(ReleaseRow otherDO) {
        return DOUtil.compare(getDownloaded(), otherDO.getDownloaded());
    }

    public List getMappedPlanningFoldersPaths() {
        return mappedPlanningFoldersPaths;
    }

    /**
     * Stores the caller's list reference, so later changes made through that reference show in the
     * row.
     */
    public void setMappedPlanningFoldersPaths(List mappedPlanningFoldersPaths) {
        this.mappedPlanningFoldersPaths = mappedPlanningFoldersPaths;
    }

    private boolean compareMappedPlanningFoldersPaths(ReleaseRow otherDO) {
        return DOUtil.compare(getMappedPlanningFoldersPaths(), otherDO.getMappedPlanningFoldersPaths());
    }

    public List getMappedPlanningFoldersIds() {
        return mappedPlanningFoldersIds;
    }

    public void setMappedPlanningFoldersIds(List mappedPlanningFoldersIds) {
        this.mappedPlanningFoldersIds = mappedPlanningFoldersIds;
    }

    private boolean compareMappedPlanningFoldersIds(ReleaseRow otherDO) {
        return DOUtil.compare(getMappedPlanningFoldersIds(), otherDO.getMappedPlanningFoldersIds());
    }

    public Float getSearchScore() {
        return searchScore;
    }

    public void setSearchScore(Float searchScore) {
        this.searchScore = searchScore;
    }

    private boolean compareSearchScore(ReleaseRow otherDO) {
        return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
    }

    /**
     * Returns downloaded boxed as an Integer, the type addRow casts that column to, so values read
     * here can be passed back to ReleaseList.addRow. For ids not matched here, the value comes
     * from FolderRow.
     */
    public Object getColumnDataById(int columnId) {
        if (columnId == ReleaseListAlias.i_STATUS) {
            return getStatus();
        } else if (columnId == ReleaseListAlias.i_MATURITY) {
            return getMaturity();
        } else if (columnId == ReleaseListAlias.i_PACKAGE_TITLE) {
            return getPackageTitle();
        } else if (columnId == ReleaseListAlias.i_MONITORING_USER_ID) {
            return getMonitoringUserId();
        } else if (columnId == ReleaseListAlias.i_DOWNLOADED) {
            return new Integer(getDownloaded());
        } else if (columnId == ReleaseListAlias.i_MAPPED_PLANNING_FOLDERS_PATHS) {
            return getMappedPlanningFoldersPaths();
        } else if (columnId == ReleaseListAlias.i_MAPPED_PLANNING_FOLDERS_IDS) {
            return getMappedPlanningFoldersIds();
        } else if (columnId == ReleaseListAlias.i_SEARCH_SCORE) {
            return getSearchScore();
        }
        return super.getColumnDataById(columnId);
    }

    public boolean equals(Object object) {
        // An exact class check, so a ReleaseRow never equals a subclass instance even when every
        // field matches.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ReleaseRow otherDO = (ReleaseRow) object;
        // The conditions short-circuit in order, so the first mismatch skips the remaining field
        // checks.
        if (super.equals(otherDO) && compareStatus(otherDO) && compareMaturity(otherDO) && comparePackageTitle(otherDO)
                && compareMonitoringUserId(otherDO) && compareDownloaded(otherDO) && compareMappedPlanningFoldersPaths(otherDO)
                && compareMappedPlanningFoldersIds(otherDO) && compareSearchScore(otherDO)) {
            return true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // None of the release fields go into the hash; it comes only from the superclass.
        return super.hashCode();
    }

    public String toString() {
        // Lists the release fields first, then the superclass text, all inside one pair of
        // brackets.
        return "[" + "ReleaseRow status = " + status + ", " + "maturity = " + maturity + ", " + "packageTitle = " + packageTitle + ", "
                + "monitoringUserId = " + monitoringUserId + ", " + "downloaded = " + downloaded + ", " + "mappedPlanningFoldersPaths = "
                + mappedPlanningFoldersPaths + ", " + "mappedPlanningFoldersIds = " + mappedPlanningFoldersIds + ", " + "searchScore = "
                + searchScore + ", " + super.toString() + "]";
    }

}
