/*
 * Holds one row of a tracker list: the folder row's data plus the last editor, the last edit date,
 * the icon, the effort-disabled flags, the unit key, the autosum flag and a search score.
 * getColumnDataById maps TrackerListAlias column ids to these getters and passes unknown ids to
 * FolderRow. equals requires super.equals and then compares each local field through
 * DOUtil.compare, while hashCode uses only the superclass hash. The last edit date is copied on
 * both set and get, so no caller shares the stored Date.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.FolderRow;
import com.jalvinex.sf.server.types.TrackerUnitKey;

import java.io.Serializable;
import java.util.Date;

public class TrackerRow extends FolderRow implements Cloneable, Serializable {
    private String lastEditedByUsername;
    private String lastEditedByFullname;
    /**
     * Held as a private copy; both accessors copy, so callers can never change the stored instant.
     */
    private Date lastEditedDate;
    private String icon;
    /**
     * Boxed flags may be null when unset, and null is a distinct value for equals and for
     * getColumnDataById.
     */
    private Boolean remainingEffortDisabled;
    private Boolean estimatedEffortDisabled;
    private Boolean actualEffortDisabled;
    private TrackerUnitKey trackerUnitId;
    /**
     * Primitive, so it defaults to false and can never be null, unlike the Boolean flags above.
     */
    private boolean autosumForeignChildren;
    /**
     * Part of equals, so two rows that differ only in search score are unequal.
     */
    private Float searchScore;

    /**
     * Delegates to the superclass clone; sharing lastEditedDate between copies does no harm
     * because this class only ever replaces that reference and never mutates the Date.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getLastEditedByUsername() {
        return lastEditedByUsername;
    }

    public void setLastEditedByUsername(String lastEditedByUsername) {
        this.lastEditedByUsername = lastEditedByUsername;
    }

    private boolean compareLastEditedByUsername(TrackerRow otherDO) {
        return DOUtil.compare(getLastEditedByUsername(), otherDO.getLastEditedByUsername());
    }

    public String getLastEditedByFullname() {
        return lastEditedByFullname;
    }

    public void setLastEditedByFullname(String lastEditedByFullname) {
        this.lastEditedByFullname = lastEditedByFullname;
    }

    private boolean compareLastEditedByFullname(TrackerRow otherDO) {
        return DOUtil.compare(getLastEditedByFullname(), otherDO.getLastEditedByFullname());
    }

    /**
     * Returns a copy, so calling setTime on the result leaves the row unchanged; null stays null.
     */
    public Date getLastEditedDate() {
        if (lastEditedDate == null) {
            return null;
        }
        return (Date)lastEditedDate.clone();
    }

    /**
     * Copies through getTime, so later changes to the caller's Date do not reach the row; null
     * clears the field.
     */
    public void setLastEditedDate(Date lastEditedDate) {
        if (lastEditedDate == null) {
            this.lastEditedDate = null;
        } else {
            this.lastEditedDate = new Date(lastEditedDate.getTime());
        }
    }

    /**
     * Compares the copies returned by the getters, so the comparison reads the current values
     * without exposing the field.
     */
    private boolean compareLastEditedDate(TrackerRow otherDO) {
        return DOUtil.compare(getLastEditedDate(), otherDO.getLastEditedDate());
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    private boolean compareIcon(TrackerRow otherDO) {
        return DOUtil.compare(getIcon(), otherDO.getIcon());
    }

    public Boolean getRemainingEffortDisabled() {
        return remainingEffortDisabled;
    }

    public void setRemainingEffortDisabled(Boolean remainingEffortDisabled) {
        this.remainingEffortDisabled = remainingEffortDisabled;
    }

    private boolean compareRemainingEffortDisabled(TrackerRow otherDO) {
        return DOUtil.compare(getRemainingEffortDisabled(), otherDO.getRemainingEffortDisabled());
    }

    public Boolean getEstimatedEffortDisabled() {
        return estimatedEffortDisabled;
    }

    public void setEstimatedEffortDisabled(Boolean estimatedEffortDisabled) {
        this.estimatedEffortDisabled = estimatedEffortDisabled;
    }

    private boolean compareEstimatedEffortDisabled(TrackerRow otherDO) {
        return DOUtil.compare(getEstimatedEffortDisabled(), otherDO.getEstimatedEffortDisabled());
    }

    public Boolean getActualEffortDisabled() {
        return actualEffortDisabled;
    }

    public void setActualEffortDisabled(Boolean actualEffortDisabled) {
        this.actualEffortDisabled = actualEffortDisabled;
    }

    private boolean compareActualEffortDisabled(TrackerRow otherDO) {
        return DOUtil.compare(getActualEffortDisabled(), otherDO.getActualEffortDisabled());
    }

    public TrackerUnitKey getTrackerUnitId() {
        return trackerUnitId;
    }

    public void setTrackerUnitId(TrackerUnitKey trackerUnitId) {
        this.trackerUnitId = trackerUnitId;
    }

    private boolean compareTrackerUnitId(TrackerRow otherDO) {
        return DOUtil.compare(getTrackerUnitId(), otherDO.getTrackerUnitId());
    }

    public boolean getAutosumForeignChildren() {
        return autosumForeignChildren;
    }

    public void setAutosumForeignChildren(boolean autosumForeignChildren) {
        this.autosumForeignChildren = autosumForeignChildren;
    }

    private boolean compareAutosumForeignChildren(TrackerRow otherDO) {
        return DOUtil.compare(getAutosumForeignChildren(), otherDO.getAutosumForeignChildren());
    }

    public Float getSearchScore() {
        return searchScore;
    }

    public void setSearchScore(Float searchScore) {
        this.searchScore = searchScore;
    }

    private boolean compareSearchScore(TrackerRow otherDO) {
        return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
    }

    /**
     * Checks the TrackerListAlias ids one after another and returns the matching getter's value,
     * so the date comes back as a copy.
     */
    public Object getColumnDataById(int columnId) {
        if (columnId == TrackerListAlias.i_LAST_EDITED_BY_USERNAME) {
            return getLastEditedByUsername();
        } else
        if (columnId == TrackerListAlias.i_LAST_EDITED_BY_FULLNAME) {
            return getLastEditedByFullname();
        } else
        if (columnId == TrackerListAlias.i_LAST_EDITED_DATE) {
            return getLastEditedDate();
        } else
        if (columnId == TrackerListAlias.i_ICON) {
            return getIcon();
        } else
        if (columnId == TrackerListAlias.i_REMAINING_EFFORT_DISABLED) {
            return getRemainingEffortDisabled();
        } else
        if (columnId == TrackerListAlias.i_ESTIMATED_EFFORT_DISABLED) {
            return getEstimatedEffortDisabled();
        } else
        if (columnId == TrackerListAlias.i_ACTUAL_EFFORT_DISABLED) {
            return getActualEffortDisabled();
        } else
        if (columnId == TrackerListAlias.i_TRACKER_UNIT_ID) {
            return getTrackerUnitId();
        } else
        if (columnId == TrackerListAlias.i_AUTOSUM_FOREIGN_CHILDREN) {
            // Autoboxed to a Boolean, so this column reads false rather than null when never set.
            return getAutosumForeignChildren();
        } else
        if (columnId == TrackerListAlias.i_SEARCH_SCORE) {
            return getSearchScore();
        }
        // Any id not matched above, including the folder columns, is answered by the superclass.
        return super.getColumnDataById(columnId);
    }

    /**
     * Requires an exact class match, so a subclass instance never equals a plain TrackerRow; the
     * superclass fields are checked first, and the && chain stops at the first field that differs.
     */
    public boolean equals(Object object) {
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TrackerRow otherDO = (TrackerRow)object;
        if (super.equals(otherDO) &&
                compareLastEditedByUsername(otherDO) &&
                compareLastEditedByFullname(otherDO) &&
                compareLastEditedDate(otherDO) &&
                compareIcon(otherDO) &&
                compareRemainingEffortDisabled(otherDO) &&
                compareEstimatedEffortDisabled(otherDO) &&
                compareActualEffortDisabled(otherDO) &&
                compareTrackerUnitId(otherDO) &&
                compareAutosumForeignChildren(otherDO) &&
                compareSearchScore(otherDO)) {
            return true;
        }
        return false;
    }

    /**
     * Uses only the superclass hash; rows equal here have already passed super.equals, so they
     * share this hash as long as the superclass keeps its own equals and hashCode in step.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Prints the raw fields rather than the getters, then appends the superclass text inside the
     * same brackets.
     */
    public String toString() {
        return "[TrackerRow " +
                "lastEditedByUsername = " + lastEditedByUsername + ", " +
                "lastEditedByFullname = " + lastEditedByFullname + ", " +
                "lastEditedDate = " + lastEditedDate + ", " +
                "icon = " + icon + ", " +
                "remainingEffortDisabled = " + remainingEffortDisabled + ", " +
                "estimatedEffortDisabled = " + estimatedEffortDisabled + ", " +
                "actualEffortDisabled = " + actualEffortDisabled + ", " +
                "trackerUnitId = " + trackerUnitId + ", " +
                "autosumForeignChildren = " + autosumForeignChildren + ", " +
                "searchScore = " + searchScore + ", " +
                super.toString() + 
                "]";
    }
}
