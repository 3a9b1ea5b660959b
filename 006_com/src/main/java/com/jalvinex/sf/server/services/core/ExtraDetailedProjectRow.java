/*
 * Data object for one row of the extended project list, adding eight fields to the parent row.
 * Dates are copied on every set and get, so no caller shares a Date with the row, and the array
 * getters return an empty array in place of null. getColumnDataById maps the alias class's integer
 * column ids to these getters and hands any other id to the parent. equals requires the same
 * runtime class and parent equality, then compares each extra field through DOUtil.compare using
 * the getters.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.types.FolderPath;

import java.io.Serializable;
import java.util.Date;

public class ExtraDetailedProjectRow extends DetailedProjectRow implements Cloneable, Serializable {

    /**
     * Activity Ranking
     */
    private Float activityRanking;

    /**
     * Last Activity
     */
    private Date lastActivity;

    /**
     * Package Downloads
     */
    private Object[] packageDownloads;

    /**
     * Does project have Public Package
     */
    private boolean hasPublicPackage;

    /**
     * Date of newest public package
     */
    private Date lastFrsFileModDate;

    /**
     * Categories
     */
    private FolderPath[] categories;

    /**
     * Aggregate Download Count
     */
    private int aggregateDownloadCount;

    /**
     * Is project in the current category
     */
    private boolean isInCurrentCategory;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates entirely to the parent's clone; no field is copied separately here.
        return super.clone();
    }

    /**
     * Activity Ranking
     * 
     */
    public Float getActivityRanking() {
        return this.activityRanking;
    }

    public void setActivityRanking(Float activityRanking) {
        this.activityRanking = activityRanking;
    }

    private boolean compareActivityRanking(ExtraDetailedProjectRow otherDO) {
        // Reads through the getter, so DOUtil.compare receives two Float references, either of
        // which may be null.
        return DOUtil.compare(this.getActivityRanking(), otherDO.getActivityRanking());
    }

    /**
     * Last Activity
     * 
     */
    public Date getLastActivity() {
        // Returns a copy, so a caller changing the returned Date cannot alter the value stored in
        // the row.
        if (this.lastActivity == null) {
            return null;
        }
        return (Date) this.lastActivity.clone();
    }

    public void setLastActivity(Date lastActivity) {
        if (lastActivity == null) {
            this.lastActivity = null;
        } else {
            // Stores a new Date built from the millisecond time, so later changes to the caller's
            // Date do not reach the row.
            this.lastActivity = new Date(lastActivity.getTime());
        }
    }

    private boolean compareLastActivity(ExtraDetailedProjectRow otherDO) {
        // Both sides are compared as the copies returned by the getter.
        return DOUtil.compare(this.getLastActivity(), otherDO.getLastActivity());
    }

    /**
     * Package Downloads
     * 
     */
    public Object[] getPackageDownloads() {
        // A null field is returned as a new empty array, so callers can iterate without a null
        // check. Comparisons also read through this getter, so a null field and an empty array
        // reach DOUtil.compare as the same value.
        if (this.packageDownloads == null) {
            return new Object[0];
        }
        return this.packageDownloads;
    }

    public void setPackageDownloads(Object[] packageDownloads) {
        this.packageDownloads = packageDownloads;
    }

    private boolean comparePackageDownloads(ExtraDetailedProjectRow otherDO) {
        return DOUtil.compare(this.getPackageDownloads(), otherDO.getPackageDownloads());
    }

    /**
     * Does project have Public Package
     * 
     */
    public boolean getHasPublicPackage() {
        return this.hasPublicPackage;
    }

    public void setHasPublicPackage(boolean hasPublicPackage) {
        this.hasPublicPackage = hasPublicPackage;
    }

    private boolean compareHasPublicPackage(ExtraDetailedProjectRow otherDO) {
        // Compares two primitive booleans; unlike the object fields, these have no null state.
        return DOUtil.compare(this.getHasPublicPackage(), otherDO.getHasPublicPackage());
    }

    /**
     * Date of newest public package
     * 
     */
    public Date getLastFrsFileModDate() {
        // Uses the same copy-on-read rule as last activity.
        if (this.lastFrsFileModDate == null) {
            return null;
        }
        return (Date) this.lastFrsFileModDate.clone();
    }

    public void setLastFrsFileModDate(Date lastFrsFileModDate) {
        if (lastFrsFileModDate == null) {
            this.lastFrsFileModDate = null;
        } else {
            // Uses the same copy-on-write rule as setLastActivity.
            this.lastFrsFileModDate = new Date(lastFrsFileModDate.getTime());
        }
    }

    private boolean compareLastFrsFileModDate(ExtraDetailedProjectRow otherDO) {
        return DOUtil.compare(this.getLastFrsFileModDate(), otherDO.getLastFrsFileModDate());
    }

    /**
     * Categories
     * 
     */
    public FolderPath[] getCategories() {
        // Returns a new empty array when the field is null, in the same way as
        // getPackageDownloads.
        if (this.categories == null) {
            return new FolderPath[0];
        }
        return this.categories;
    }

    public void setCategories(FolderPath[] categories) {
        this.categories = categories;
    }

    private boolean compareCategories(ExtraDetailedProjectRow otherDO) {
        return DOUtil.compare(this.getCategories(), otherDO.getCategories());
    }

    /**
     * Aggregate Download Count
     * 
     */
    public int getAggregateDownloadCount() {
        return this.aggregateDownloadCount;
    }

    public void setAggregateDownloadCount(int aggregateDownloadCount) {
        this.aggregateDownloadCount = aggregateDownloadCount;
    }

    private boolean compareAggregateDownloadCount(ExtraDetailedProjectRow otherDO) {
        return DOUtil.compare(this.getAggregateDownloadCount(), otherDO.getAggregateDownloadCount());
    }

    /**
     * Is project in the current category
     * 
     */
    public boolean getIsInCurrentCategory() {
        return this.isInCurrentCategory;
    }

    public void setIsInCurrentCategory(boolean isInCurrentCategory) {
        this.isInCurrentCategory = isInCurrentCategory;
    }

    private boolean compareIsInCurrentCategory(ExtraDetailedProjectRow otherDO) {
        return DOUtil.compare(this.getIsInCurrentCategory(), otherDO.getIsInCurrentCategory());
    }

    @Override
    public Object getColumnDataById(int columnId) {
        // Ids are checked in turn against the alias constants, which are the alias base plus
        // offsets 0 to 7. An id from the parent's range matches none of them and falls through to
        // the parent.
        if (columnId == ExtraDetailedProjectListAlias.i_ACTIVITY_RANKING) {
            return this.getActivityRanking();
        } else if (columnId == ExtraDetailedProjectListAlias.i_LAST_ACTIVITY) {
            return this.getLastActivity();
        } else if (columnId == ExtraDetailedProjectListAlias.i_PACKAGE_DOWNLOADS) {
            return this.getPackageDownloads();
        } else if (columnId == ExtraDetailedProjectListAlias.i_HAS_PUBLIC_PACKAGE) {
            // The primitive boolean is autoboxed to Boolean to fit the Object return type.
            return this.getHasPublicPackage();
        } else if (columnId == ExtraDetailedProjectListAlias.i_LAST_FRS_FILE_MOD_DATE) {
            return this.getLastFrsFileModDate();
        } else if (columnId == ExtraDetailedProjectListAlias.i_CATEGORIES) {
            return this.getCategories();
        } else if (columnId == ExtraDetailedProjectListAlias.i_AGGREGATE_DOWNLOAD_COUNT) {
            // The int is wrapped in an Integer. The date and array branches return the getters'
            // copies or empty arrays rather than the fields themselves.
            return new Integer(this.getAggregateDownloadCount());
        } else if (columnId == ExtraDetailedProjectListAlias.i_IS_IN_CURRENT_CATEGORY) {
            return this.getIsInCurrentCategory();
        }
        return super.getColumnDataById(columnId);
    }

    @Override
    public boolean equals(Object object) {
        // Null, and objects of any other runtime class including subclasses, are never equal to
        // this row.
        if (object == null) {
            return false;
        }

        if (this.getClass() != object.getClass()) {
            return false;
        }

        ExtraDetailedProjectRow otherDO = (ExtraDetailedProjectRow) object;

        // Inherited fields are checked first, so a difference there returns false before any extra
        // field is compared.
        if (!super.equals(otherDO)) {
            return false;
        }
        if (!this.compareActivityRanking(otherDO)) {
            return false;
        }
        if (!this.compareLastActivity(otherDO)) {
            return false;
        }
        if (!this.comparePackageDownloads(otherDO)) {
            return false;
        }
        if (!this.compareHasPublicPackage(otherDO)) {
            return false;
        }
        if (!this.compareLastFrsFileModDate(otherDO)) {
            return false;
        }
        if (!this.compareCategories(otherDO)) {
            return false;
        }
        if (!this.compareAggregateDownloadCount(otherDO)) {
            return false;
        }
        if (!this.compareIsInCurrentCategory(otherDO)) {
            return false;
        }
        // Reached only when the parent fields and all eight extra fields compare equal.
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only inherited state. Any two rows equal here have also passed the parent's
        // equals, so the parent's hash covers them.
        return super.hashCode();
    }

    @Override
    public String toString() {
        // Prints the extra fields directly rather than through the getters, then appends the
        // parent's string.
        return "[ExtraDetailedProjectRow " + "activityRanking = " + this.activityRanking + ", " + "lastActivity = " + this.lastActivity + ", " + "packageDownloads = "
                + this.packageDownloads + ", " + "hasPublicPackage = " + this.hasPublicPackage + ", " + "lastFrsFileModDate = " + this.lastFrsFileModDate + ", " + "categories = "
                + this.categories + ", " + "aggregateDownloadCount = " + this.aggregateDownloadCount + ", " + "isInCurrentCategory = " + this.isInCurrentCategory + ", " + super.toString()
                + "]";
    }
}
