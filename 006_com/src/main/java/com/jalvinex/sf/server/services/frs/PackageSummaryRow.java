/*
 * Holds one result row of package summary data: the package's key, path strings, title,
 * description, status, creation date and monitoring user, plus details of its latest release and a
 * search score. Callers fill it through the setters, and generic table code reads the same values
 * by numeric column id through getColumnDataById, whose ids follow the field declaration order.
 * Each field has a private compare helper whose only caller is equals, which chains them after the
 * inherited check. The two Date fields are copied on the way in and on the way out, so no Date
 * passed to a setter or returned by a getter is held by the row.
 */
package com.jalvinex.sf.server.services.frs;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.PackageKey;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;
import java.util.Date;

/**
 * A row holding the column data of the PackageSummaryList.
 */
public class PackageSummaryRow extends CustomDataRow implements Cloneable, Serializable {

    /**
     * Column 0 in getColumnDataById; every field here may be null, since no setter rejects null.
     */
    private PackageKey id;
    /**
     * Kept as a raw string and combined with folderPathString only when getFolderPath is called.
     */
    private String projectPathString;
    private String folderPathString;
    private String title;
    private String description;
    private String status;
    /**
     * Read through getDateCreated, which returns a copy, so callers that change the returned Date
     * leave this row unchanged.
     */
    private Date dateCreated;
    private UserKey monitoringUserId;
    /**
     * A boxed Integer rather than an int, so a row can hold "no value" as null instead of a
     * misleading zero.
     */
    private Integer numReleases;
    private ReleaseKey latestRelease;
    /**
     * Held as a ready-built FolderPath, unlike the package's own path, which is rebuilt from two
     * strings on each request.
     */
    private FolderPath latestReleasePath;
    private String latestReleaseTitle;
    private String latestReleaseMaturity;
    private Date latestReleaseDateCreated;
    private String latestReleaseCreatedByUsername;
    private String latestReleaseCreatedByFullName;
    /**
     * Column 16, the last id that getColumnDataById accepts.
     */
    private Float searchScore;

    /**
     * Delegates entirely to the inherited clone; nothing specific to this class is copied here.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    // id getters/setters
    public PackageKey getId() {
        return this.id;
    }

    public void setId(PackageKey id) {
        this.id = id;
    }

    /**
     * Each compare helper reads both sides through the getters, so the Date comparisons see copies
     * rather than the stored instances.
     */
    private boolean compareId(PackageSummaryRow otherDO) {
        return (DOUtil.compare(getId(), otherDO.getId()));
    }

    // projectPathString getters/setters
    public String getProjectPathString() {
        return this.projectPathString;
    }

    public void setProjectPathString(String projectPathString) {
        this.projectPathString = projectPathString;
    }

    private boolean compareProjectPathString(PackageSummaryRow otherDO) {
        return (DOUtil.compare(getProjectPathString(), otherDO.getProjectPathString()));
    }

    // folderPathString getters/setters
    public String getFolderPathString() {
        return this.folderPathString;
    }

    public void setFolderPathString(String folderPathString) {
        this.folderPathString = folderPathString;
    }

    private boolean compareFolderPathString(PackageSummaryRow otherDO) {
        return (DOUtil.compare(getFolderPathString(), otherDO.getFolderPathString()));
    }

    // Returns the FolderPath built from the project path and the folder path.
    public FolderPath getFolderPath() {
        // Built anew on every call, so a change made through either setter shows up on the next
        // call; nothing is cached.
        return FolderPath.createFolderPathFromString(getProjectPathString(), getFolderPathString());
    }

    // title getters/setters
    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private boolean compareTitle(PackageSummaryRow otherDO) {
        return (DOUtil.compare(getTitle(), otherDO.getTitle()));
    }

    // description getters/setters
    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private boolean compareDescription(PackageSummaryRow otherDO) {
        return (DOUtil.compare(getDescription(), otherDO.getDescription()));
    }

    // status getters/setters
    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private boolean compareStatus(PackageSummaryRow otherDO) {
        return (DOUtil.compare(getStatus(), otherDO.getStatus()));
    }

    // dateCreated getters/setters
    public Date getDateCreated() {
        // A null date stays null rather than failing on clone.
        if (this.dateCreated == null) {
            return null;
        }
        // Returns a copy so a caller that mutates the result cannot change the stored date.
        return (Date) this.dateCreated.clone();
    }

    public void setDateCreated(Date dateCreated) {
        // Null clears the field, so a date can be unset again after it has been set.
        if (dateCreated == null) {
            this.dateCreated = null;
        } else {
            // Copies the millisecond value instead of keeping the caller's instance, which the
            // caller could later change.
            this.dateCreated = new Date(dateCreated.getTime());
        }
    }

    private boolean compareDateCreated(PackageSummaryRow otherDO) {
        // Both arguments are fresh copies from getDateCreated, so the comparison only reads their
        // values.
        return (DOUtil.compare(getDateCreated(), otherDO.getDateCreated()));
    }

    // monitoringUserId getters/setters
    public UserKey getMonitoringUserId() {
        return this.monitoringUserId;
    }

    public void setMonitoringUserId(UserKey monitoringUserId) {
        this.monitoringUserId = monitoringUserId;
    }

    private boolean compareMonitoringUserId(PackageSummaryRow otherDO) {
        return (DOUtil.compare(getMonitoringUserId(), otherDO.getMonitoringUserId()));
    }

    // numReleases getters/setters
    public Integer getNumReleases() {
        return this.numReleases;
    }

    public void setNumReleases(Integer numReleases) {
        this.numReleases = numReleases;
    }

    private boolean compareNumReleases(PackageSummaryRow otherDO) {
        return (DOUtil.compare(getNumReleases(), otherDO.getNumReleases()));
    }

    // latestRelease getters/setters
    public ReleaseKey getLatestRelease() {
        return this.latestRelease;
    }

    public void setLatestRelease(ReleaseKey latestRelease) {
        this.latestRelease = latestRelease;
    }

    private boolean compareLatestRelease(PackageSummaryRow otherDO) {
        return (DOUtil.compare(getLatestRelease(), otherDO.getLatestRelease()));
    }

    // latestReleasePath getters/setters
    public FolderPath getLatestReleasePath() {
        return this.latestReleasePath;
    }

    public void setLatestReleasePath(FolderPath latestReleasePath) {
        this.latestReleasePath = latestReleasePath;
    }

    private boolean compareLatestReleasePath(PackageSummaryRow otherDO) {
        return (DOUtil.compare(getLatestReleasePath(), otherDO.getLatestReleasePath()));
    }

    // latestReleaseTitle getters/setters
    public String getLatestReleaseTitle() {
        return this.latestReleaseTitle;
    }

    public void setLatestReleaseTitle(String latestReleaseTitle) {
        this.latestReleaseTitle = latestReleaseTitle;
    }

    private boolean compareLatestReleaseTitle(PackageSummaryRow otherDO) {
        return (DOUtil.compare(getLatestReleaseTitle(), otherDO.getLatestReleaseTitle()));
    }

    // latestReleaseMaturity getters/setters
    public String getLatestReleaseMaturity() {
        return this.latestReleaseMaturity;
    }

    public void setLatestReleaseMaturity(String latestReleaseMaturity) {
        this.latestReleaseMaturity = latestReleaseMaturity;
    }

    private boolean compareLatestReleaseMaturity(PackageSummaryRow otherDO) {
        return (DOUtil.compare(getLatestReleaseMaturity(), otherDO.getLatestReleaseMaturity()));
    }

    // latestReleaseDateCreated getters/setters
    public Date getLatestReleaseDateCreated() {
        // Same null handling as getDateCreated: an unset date returns null instead of a copy.
        if (this.latestReleaseDateCreated == null) {
            return null;
        }
        return (Date) this.latestReleaseDateCreated.clone();
    }

    public void setLatestReleaseDateCreated(Date latestReleaseDateCreated) {
        // Mirrors setDateCreated: null clears the field and any other value is copied by its
        // millisecond time.
        if (latestReleaseDateCreated == null) {
            this.latestReleaseDateCreated = null;
        } else {
            this.latestReleaseDateCreated = new Date(latestReleaseDateCreated.getTime());
        }
    }

    private boolean compareLatestReleaseDateCreated(PackageSummaryRow otherDO) {
        // Compares copies returned by the getter, like compareDateCreated.
        return (DOUtil.compare(getLatestReleaseDateCreated(), otherDO.getLatestReleaseDateCreated()));
    }

    // latestReleaseCreatedByUsername getters/setters
    public String getLatestReleaseCreatedByUsername() {
        return this.latestReleaseCreatedByUsername;
    }

    public void setLatestReleaseCreatedByUsername(String latestReleaseCreatedByUsername) {
        this.latestReleaseCreatedByUsername = latestReleaseCreatedByUsername;
    }

    private boolean compareLatestReleaseCreatedByUsername(PackageSummaryRow otherDO) {
        return (DOUtil.compare(getLatestReleaseCreatedByUsername(), otherDO.getLatestReleaseCreatedByUsername()));
    }

    // latestReleaseCreatedByFullName getters/setters
    public String getLatestReleaseCreatedByFullName() {
        return this.latestReleaseCreatedByFullName;
    }

    public void setLatestReleaseCreatedByFullName(String latestReleaseCreatedByFullName) {
        this.latestReleaseCreatedByFullName = latestReleaseCreatedByFullName;
    }

    private boolean compareLatestReleaseCreatedByFullName(PackageSummaryRow otherDO) {
        return (DOUtil.compare(getLatestReleaseCreatedByFullName(), otherDO.getLatestReleaseCreatedByFullName()));
    }

    // searchScore getters/setters
    public Float getSearchScore() {
        return this.searchScore;
    }

    public void setSearchScore(Float searchScore) {
        this.searchScore = searchScore;
    }

    private boolean compareSearchScore(PackageSummaryRow otherDO) {
        return (DOUtil.compare(getSearchScore(), otherDO.getSearchScore()));
    }

    public Object getColumnDataById(int columnId) {
        // Ids follow the field declaration order from 0 to 16; for example, id 6 returns a copy of
        // dateCreated and id 8 returns numReleases, which may be null.
        switch (columnId) {
            case 0:
                return getId();
            case 1:
                return getProjectPathString();
            case 2:
                return getFolderPathString();
            case 3:
                return getTitle();
            case 4:
                return getDescription();
            case 5:
                return getStatus();
            case 6:
                // Goes through the getter, so table code also receives a copy of the date rather
                // than the stored instance.
                return getDateCreated();
            case 7:
                return getMonitoringUserId();
            case 8:
                return getNumReleases();
            case 9:
                return getLatestRelease();
            case 10:
                return getLatestReleasePath();
            case 11:
                return getLatestReleaseTitle();
            case 12:
                return getLatestReleaseMaturity();
            case 13:
                return getLatestReleaseDateCreated();
            case 14:
                return getLatestReleaseCreatedByUsername();
            case 15:
                return getLatestReleaseCreatedByFullName();
            case 16:
                return getSearchScore();
            // Any id outside 0 to 16 fails; for example, 17 throws IllegalArgumentException with
            // the message "columnId: 17".
            default:
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
        }
    }

    public boolean equals(Object object) {
        // The exact-class check means a subclass instance never equals a PackageSummaryRow, even
        // when every field matches; null gives false.
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        PackageSummaryRow otherDO = (PackageSummaryRow) object;
        // The chain stops at the first mismatch, with the inherited state checked first and the
        // row fields after it in declaration order.
        if ((!super.equals(otherDO)) ||
                (!compareId(otherDO)) ||
                (!compareProjectPathString(otherDO)) ||
                (!compareFolderPathString(otherDO)) ||
                (!compareTitle(otherDO)) ||
                (!compareDescription(otherDO)) ||
                (!compareStatus(otherDO)) ||
                (!compareDateCreated(otherDO)) ||
                (!compareMonitoringUserId(otherDO)) ||
                (!compareNumReleases(otherDO)) ||
                (!compareLatestRelease(otherDO)) ||
                (!compareLatestReleasePath(otherDO)) ||
                (!compareLatestReleaseTitle(otherDO)) ||
                (!compareLatestReleaseMaturity(otherDO)) ||
                (!compareLatestReleaseDateCreated(otherDO)) ||
                (!compareLatestReleaseCreatedByUsername(otherDO)) ||
                (!compareLatestReleaseCreatedByFullName(otherDO)) ||
                (!compareSearchScore(otherDO))

                ) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash comes only from inherited state; because equals also requires super.equals,
        // rows that differ only in these fields get the same hash.
        return super.hashCode();
    }

    public String toString() {
        // Reads the fields directly, so the dates are printed from the stored instances without
        // copying; the inherited toString text is appended before the closing bracket.
        return "[PackageSummaryRow" + " " +
                "id" + " = " + this.id + ", " +
                "projectPathString" + " = " + this.projectPathString + ", " +
                "folderPathString" + " = " + this.folderPathString + ", " +
                "title" + " = " + this.title + ", " +
                "description" + " = " + this.description + ", " +
                "status" + " = " + this.status + ", " +
                "dateCreated" + " = " + this.dateCreated + ", " +
                "monitoringUserId" + " = " + this.monitoringUserId + ", " +
                "numReleases" + " = " + this.numReleases + ", " +
                "latestRelease" + " = " + this.latestRelease + ", " +
                "latestReleasePath" + " = " + this.latestReleasePath + ", " +
                "latestReleaseTitle" + " = " + this.latestReleaseTitle + ", " +
                "latestReleaseMaturity" + " = " + this.latestReleaseMaturity + ", " +
                "latestReleaseDateCreated" + " = " + this.latestReleaseDateCreated + ", " +
                "latestReleaseCreatedByUsername" + " = " + this.latestReleaseCreatedByUsername + ", " +
                "latestReleaseCreatedByFullName" + " = " + this.latestReleaseCreatedByFullName + ", " +
                "searchScore" + " = " + this.searchScore + ", " +
                super.toString() +
                "]";
    }

}
