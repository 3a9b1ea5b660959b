/*
 * Holds one artifact statistic record: a key, a context string, a date, and four Integer counts
 * named open, created, closed and edited. Each field has a getter, a setter and a private compare
 * helper, and equals chains those helpers. getColumnDataById returns the same fields by the i_ ids
 * of ArtifactStatisticListAlias, matching how ArtifactStatisticList fills rows by column. The date
 * is the only field copied on the way in and out, so callers never hold the stored Date instance.
 */
package com.jalvinex.sf.server.services.statistics;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ArtifactStatisticKey;

import java.io.Serializable;
import java.util.Date;

/*******************************************************************************
 * class ArtifactStatisticRow
 *
 */
public class ArtifactStatisticRow extends com.jalvinex.sf.server.services.core.CustomDataRow implements Cloneable, Serializable {

    private ArtifactStatisticKey id;

    private String context;

    private Date statDate;

    /**
     * The counts are Integer rather than int, so an unset or null column value stays null instead
     * of becoming 0.
     */
    private Integer open;

    private Integer created;

    private Integer closed;

    private Integer edited;;


    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public ArtifactStatisticKey getId() {
        return this.id;
    }

    public void setId(ArtifactStatisticKey id) {
        this.id = id;
    }

    /**
     * Used only by equals. Each compare helper hands both rows' values to DOUtil.compare.
     */
    private boolean compareId(ArtifactStatisticRow otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    public String getContext() {
        return this.context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    private boolean compareContext(ArtifactStatisticRow otherDO) {
        return DOUtil.compare(getContext(), otherDO.getContext());
    }

    public Date getStatDate() {
        // Returns a clone, so a caller who changes the returned Date, for example with setTime,
        // leaves the stored date unchanged. A null date stays null.
        if (statDate == null) {
            return null;
        }
        else {
            return (Date) statDate.clone();
        }
    }

    public void setStatDate(Date statDate) {
        // Stores a new java.util.Date holding the same millisecond value, so later changes to the
        // caller's object do not reach this row. A Date subclass passed in is stored as a plain
        // Date.
        if (statDate == null) {
            this.statDate = null;
        }
        else {
            this.statDate = new Date(statDate.getTime());
        }
    }

    private boolean compareStatDate(ArtifactStatisticRow otherDO) {
        // Works on the copies returned by getStatDate, not on the stored instances.
        return DOUtil.compare(getStatDate(), otherDO.getStatDate());
    }

    public Integer getOpen() {
        return this.open;
    }

    public void setOpen(Integer open) {
        this.open = open;
    }

    private boolean compareOpen(ArtifactStatisticRow otherDO) {
        return DOUtil.compare(getOpen(), otherDO.getOpen());
    }

    public Integer getCreated() {
        return this.created;
    }

    public void setCreated(Integer created) {
        this.created = created;
    }

    private boolean compareCreated(ArtifactStatisticRow otherDO) {
        return DOUtil.compare(getCreated(), otherDO.getCreated());
    }

    public Integer getClosed() {
        return this.closed;
    }

    public void setClosed(Integer closed) {
        this.closed = closed;
    }

    private boolean compareClosed(ArtifactStatisticRow otherDO) {
        return DOUtil.compare(getClosed(), otherDO.getClosed());
    }

    public Integer getEdited() {
        return this.edited;
    }

    public void setEdited(Integer edited) {
        this.edited = edited;
    }

    private boolean compareEdited(ArtifactStatisticRow otherDO) {
        return DOUtil.compare(getEdited(), otherDO.getEdited());
    }

    /**
     * Uses the alias ids: for example, column 2 returns a copy of the date and column 6 returns
     * the edited count. Ids outside 0 to 6 throw IllegalArgumentException.
     */
    public Object getColumnDataById(int columnId) {
        switch (columnId) {
            case ArtifactStatisticListAlias.i_ID:
                return getId();
            case ArtifactStatisticListAlias.i_CONTEXT:
                return getContext();
            case ArtifactStatisticListAlias.i_STAT_DATE:
                return getStatDate();
            case ArtifactStatisticListAlias.i_OPEN:
                return getOpen();
            case ArtifactStatisticListAlias.i_CREATED:
                return getCreated();
            case ArtifactStatisticListAlias.i_CLOSED:
                return getClosed();
            case ArtifactStatisticListAlias.i_EDITED:
                return getEdited();
            default:
                throw new IllegalArgumentException("columnId: " + columnId);
        }
    }

    public boolean equals(Object obj) {
        // Requires the exact same runtime class, so subclass instances never compare equal to this
        // class. A null argument returns false.
        if (obj == null || !this.getClass().equals(obj.getClass())) {
            return false;
        }

        ArtifactStatisticRow otherDO = (ArtifactStatisticRow) obj;
        // Stops at the first mismatch, after checking the inherited state and then each of the
        // seven fields in declaration order.
        if (super.equals(otherDO) && compareId(otherDO) && compareContext(otherDO) && compareStatDate(otherDO) && compareOpen(otherDO) && compareCreated(otherDO) && compareClosed(otherDO) && compareEdited(otherDO)) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Rows that differ only in the fields declared here share the inherited hash code.
     */
    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {
        // Reads the date field directly, so printing makes no copy. Null fields print as the text
        // null.
        return "[ArtifactStatisticRow id = " + id + ", " + "context = " + context + ", " + "statDate = " + statDate + ", " + "open = " + open + ", " + "created = " + created + ", " + "closed = " + closed + ", " + "edited = " + edited + ", " + super.toString() + "]";
    }
}
