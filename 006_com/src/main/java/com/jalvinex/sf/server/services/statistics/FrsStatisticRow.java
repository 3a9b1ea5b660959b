/*
 * Holds one statistics row: a FrsStatisticKey id, a context string, a date and three Integer
 * counters, read through getters or by column ids 0 to 5. Equality chains the parent's check with
 * one private compare helper per field, and each helper reads both rows through their getters. The
 * date is copied in the setter and again in the getter, so the row and its callers never hold the
 * same Date instance.
 */
package com.jalvinex.sf.server.services.statistics;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;

import java.io.Serializable;

public class FrsStatisticRow extends CustomDataRow implements Cloneable, Serializable {

    private com.jalvinex.sf.server.types.FrsStatisticKey id;
    private String context;
    private java.util.Date statDate;
    private Integer downloaded;
    private Integer created;
    private Integer edited;

    /**
     * Delegates to the parent clone; this method makes no copy of its own of the statDate Date.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public FrsStatisticRow() {
    }

    public com.jalvinex.sf.server.types.FrsStatisticKey getId() {
        return id;
    }

    public void setId(com.jalvinex.sf.server.types.FrsStatisticKey inObj) {
        id = inObj;
    }

    private boolean compareId(FrsStatisticRow otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    public String getContext() {
        return context;
    }

    public void setContext(String inObj) {
        context = inObj;
    }

    private boolean compareContext(FrsStatisticRow otherDO) {
        return DOUtil.compare(getContext(), otherDO.getContext());
    }

    /**
     * Returns a fresh copy on every call, so calling setTime on the result leaves the stored date
     * unchanged; null stays null.
     */
    public java.util.Date getStatDate() {
        return statDate == null ? null : (java.util.Date) statDate.clone();
    }

    /**
     * Copies the millisecond value into a new Date, so later changes to the caller's object do not
     * reach this row; null clears the field.
     */
    public void setStatDate(java.util.Date inObj) {
        statDate = inObj == null ? null : new java.util.Date(inObj.getTime());
    }

    /**
     * Compares the copies returned by the getters, not the stored instances.
     */
    private boolean compareStatDate(FrsStatisticRow otherDO) {
        return DOUtil.compare(getStatDate(), otherDO.getStatDate());
    }

    public Integer getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(Integer inObj) {
        downloaded = inObj;
    }

    private boolean compareDownloaded(FrsStatisticRow otherDO) {
        return DOUtil.compare(getDownloaded(), otherDO.getDownloaded());
    }

    public Integer getCreated() {
        return created;
    }

    public void setCreated(Integer inObj) {
        created = inObj;
    }

    private boolean compareCreated(FrsStatisticRow otherDO) {
        return DOUtil.compare(getCreated(), otherDO.getCreated());
    }

    public Integer getEdited() {
        return edited;
    }

    public void setEdited(Integer inObj) {
        edited = inObj;
    }

    private boolean compareEdited(FrsStatisticRow otherDO) {
        return DOUtil.compare(getEdited(), otherDO.getEdited());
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

        FrsStatisticRow otherDO = (FrsStatisticRow) object;

        // Runs left to right and stops at the first false: the parent check goes first, then id,
        // context, date and the three counters.
        if (super.equals(otherDO) && compareId(otherDO) && compareContext(otherDO) && compareStatDate(otherDO) && compareDownloaded(otherDO) && compareCreated(otherDO) && compareEdited(otherDO)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the parent's hash is used, so rows that differ only in these six fields share a hash
     * code.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Ids follow field order: 0 id, 1 context, 2 statDate (as a copy), 3 downloaded, 4 created, 5
     * edited. For example, id 4 returns getCreated().
     */
    public Object getColumnDataById(int inId) {
        switch (inId) {
            case 0:
                return getId();
            case 1:
                return getContext();
            case 2:
                return getStatDate();
            case 3:
                return getDownloaded();
            case 4:
                return getCreated();
            case 5:
                return getEdited();
        }
        // Any id outside 0 to 5, such as -1 or 6, falls through the switch and ends here.
        String msg = "columnId: " + inId;
        throw new IllegalArgumentException(msg);
    }

    /**
     * This prints out the object in a human readable format.
     */
    public String toString() {
        // Reads the fields directly, so the stored Date prints rather than a copy, and unset
        // fields print as "null".
        return "[FrsStatisticRow" + " id = " + id + ", " + "context = " + context + ", " + "statDate = " + statDate + ", " + "downloaded = " + downloaded + ", " + "created = " + created + ", " + "edited = " + edited + ", " + super.toString() + "]";
    }

}
