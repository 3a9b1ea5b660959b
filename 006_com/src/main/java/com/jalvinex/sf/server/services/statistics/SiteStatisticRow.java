/*
 * Holds one site statistics row: a date plus project and user counts, read through getters or by
 * the column ids in SiteStatisticListAlias. Equality chains the parent's check with per-field
 * compare helpers. The date is copied both when set and when read, so callers never share the
 * stored Date.
 */
package com.jalvinex.sf.server.services.statistics;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;

import java.io.Serializable;

public class SiteStatisticRow extends CustomDataRow implements Cloneable, Serializable {

    private java.util.Date statDate;
    private Integer projectCount;
    private Integer userCount;

    /**
     * Delegates to the parent clone; this method makes no copy of the statDate Date.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public SiteStatisticRow() {
    }

    /**
     * Returns a new copy on each call, so changing the result leaves the row's date unchanged;
     * null stays null.
     */
    public java.util.Date getStatDate() {
        return statDate == null ? null : (java.util.Date) statDate.clone();
    }

    /**
     * Copies the value via getTime() into a new Date; null clears the field.
     */
    public void setStatDate(java.util.Date inObj) {
        statDate = inObj == null ? null : new java.util.Date(inObj.getTime());
    }

    /**
     * Compares the copies returned by the getters, not the stored Date instances.
     */
    private boolean compareStatDate(SiteStatisticRow otherDO) {
        return DOUtil.compare(getStatDate(), otherDO.getStatDate());
    }

    public Integer getProjectCount() {
        return projectCount;
    }

    public void setProjectCount(Integer inObj) {
        projectCount = inObj;
    }

    private boolean compareProjectCount(SiteStatisticRow otherDO) {
        return DOUtil.compare(getProjectCount(), otherDO.getProjectCount());
    }

    public Integer getUserCount() {
        return userCount;
    }

    public void setUserCount(Integer inObj) {
        userCount = inObj;
    }

    private boolean compareUserCount(SiteStatisticRow otherDO) {
        return DOUtil.compare(getUserCount(), otherDO.getUserCount());
    }

    /**
     * This compares the two objects.
     *
     * @param object DataObject to compare with
     * @return true if the two objects are equal, false otherwise
     */
    public boolean equals(Object object) {
        // check to see if the classes match
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }

        SiteStatisticRow otherDO = (SiteStatisticRow) object;

        // Checks the parent first, then the date, project count and user count, stopping at the
        // first mismatch.
        if (super.equals(otherDO) && compareStatDate(otherDO) && compareProjectCount(otherDO) && compareUserCount(otherDO)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the parent's hash is used, so rows that differ only in date or counts share a hash
     * code.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Cases use the alias constants, so the ids match SiteStatisticList.addRow: 0 returns a date
     * copy, 1 projectCount, 2 userCount. Anything else, such as 3, throws
     * IllegalArgumentException.
     */
    public Object getColumnDataById(int inId) {
        switch (inId) {
            case SiteStatisticListAlias.i_STAT_DATE:
                return getStatDate();
            case SiteStatisticListAlias.i_PROJECT_COUNT:
                return getProjectCount();
            case SiteStatisticListAlias.i_USER_COUNT:
                return getUserCount();
        }
        String msg = "columnId: " + inId;
        throw new IllegalArgumentException(msg);
    }

    /**
     * This prints out the object in a human readable format.
     */
    public String toString() {
       // Reads the fields directly, so the stored Date prints rather than a copy.
       return "[SiteStatisticRow" +
            " statDate = " + statDate + ", " + "projectCount = " + projectCount + ", " + "userCount = " + userCount + ", " + super.toString() + "]";
    }

}
