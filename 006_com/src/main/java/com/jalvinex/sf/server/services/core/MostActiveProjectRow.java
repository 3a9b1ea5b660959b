/*
 * Carries one project row plus its activity count. For column lookup, equality and printing it
 * handles the count itself and leaves everything else to ProjectRow.
 */
package com.jalvinex.sf.server.services.core;

import java.io.Serializable;

public class MostActiveProjectRow extends ProjectRow
        implements Cloneable, Serializable {


    private Long activityCount;

    public Object clone() throws CloneNotSupportedException {

        return super.clone();
    }


    public Long getActivityCount() {

        return activityCount;
    }

    public void setActivityCount(Long activityCount) {

        this.activityCount = activityCount;
    }

    private boolean compareActivityCount(MostActiveProjectRow otherDO) {

        return DOUtil.compare(getActivityCount(), otherDO.getActivityCount());
    }


    public Object getColumnDataById(int columnId) {

        // The activity count id is checked first; any other id is answered by ProjectRow.
        if (columnId == MostActiveProjectListAlias.i_ACTIVITY_COUNT) {
            return getActivityCount();
        }
        return super.getColumnDataById(columnId);
    }


    public boolean equals(Object object) {

        // The exact class match means a MostActiveProjectRow never equals a plain ProjectRow, even
        // when every shared field matches.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        final MostActiveProjectRow otherDO = (MostActiveProjectRow) object;

        if (!super.equals(otherDO) || !compareActivityCount(otherDO)) {
            return false;
        }

        return true;
    }

    public int hashCode() {

        int result;
        // Only the superclass hash is used, so rows that differ only in activity count share a
        // hash. Equal rows still hash alike, because equals also requires super.equals.
        result = super.hashCode();
        return result;
    }

    public String toString() {

        return "[MostActiveProjectRow " +
               "activityCount = " + activityCount + ", " +
               super.toString() + "]";
    }
}
