/*
 * Holds one document-statistic record: a DocumentStatisticKey id, a context string, a statistic
 * date and three Integer counts. Besides bean accessors, it answers column lookups by the integer
 * ids of DocumentStatisticListAlias. It compares rows field by field through DOUtil.compare, on
 * top of the CustomDataRow comparison. The date is copied on every set and get, so callers never
 * share the row's Date.
 */
package com.jalvinex.sf.server.services.statistics;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.DocumentStatisticKey;

import java.io.Serializable;
import java.util.Date;

public class DocumentStatisticRow extends CustomDataRow implements Cloneable, Serializable {
    private DocumentStatisticKey id;
    private String context;
    /**
     * Private and copied at the boundary, so the row owns this instance.
     */
    private Date statDate;
    /**
     * Boxed, so a count can be null as well as zero.
     */
    private Integer downloaded;
    private Integer created;
    private Integer edited;

    /**
     * Creates a shallow copy of this <code>DocumentStatisticRow</code> instance: the object itself is
     * cloned, but its contained objects are <em>not</em> cloned.
     *
     * @return a copy of this object.
     * @throws CloneNotSupportedException should never be thrown by this class; however, code elsewhere in the
     *                                    class hierarchy can throw this exception.
     */
    public Object clone() throws CloneNotSupportedException {
        // Because the copy is shallow, the clone shares the same statDate instance. The accessors
        // never hand that instance out, so neither row exposes it for change.
        return super.clone();
    }


    public DocumentStatisticKey getId() {
        return id;
    }


    public void setId(DocumentStatisticKey id) {
        this.id = id;
    }


    private boolean compareId(DocumentStatisticRow otherDO) {
        return (DOUtil.compare(getId(), otherDO.getId()));
    }


    public String getContext() {
        return context;
    }


    public void setContext(String context) {
        this.context = context;
    }


    private boolean compareContext(DocumentStatisticRow otherDO) {
        return (DOUtil.compare(getContext(), otherDO.getContext()));
    }


    /**
     * Returns a copy, so changing the returned Date does not change the row; null stays null.
     */
    public Date getStatDate() {
        if (statDate == null) {
            return null;
        } else {
            return (Date) statDate.clone();
        }
    }


    /**
     * Stores a new Date built from the millisecond value, so later changes to the caller's Date do
     * not reach the row.
     */
    public void setStatDate(Date statDate) {
        if (statDate == null) {
            this.statDate = null;
        } else {
            this.statDate = new Date(statDate.getTime());
        }
    }


    private boolean compareStatDate(DocumentStatisticRow otherDO) {
        // Compares the copies from the getters, not the stored fields.
        return (DOUtil.compare(getStatDate(), otherDO.getStatDate()));
    }


    public Integer getDownloaded() {
        return downloaded;
    }


    public void setDownloaded(Integer downloaded) {
        this.downloaded = downloaded;
    }


    private boolean compareDownloaded(DocumentStatisticRow otherDO) {
        return (DOUtil.compare(getDownloaded(), otherDO.getDownloaded()));
    }


    public Integer getCreated() {
        return created;
    }


    public void setCreated(Integer created) {
        this.created = created;
    }


    private boolean compareCreated(DocumentStatisticRow otherDO) {
        return (DOUtil.compare(getCreated(), otherDO.getCreated()));
    }


    public Integer getEdited() {
        return edited;
    }


    public void setEdited(Integer edited) {
        this.edited = edited;
    }


    private boolean compareEdited(DocumentStatisticRow otherDO) {
        return (DOUtil.compare(getEdited(), otherDO.getEdited()));
    }


    /**
     * Dispatches on the alias ids: 2 returns a copy of statDate and 3 returns the downloaded
     * count. Any other id, such as 6, throws IllegalArgumentException. A new column needs both a
     * case here and an id in the alias.
     */
    public Object getColumnDataById(int columnId) {
        switch (columnId) {
            case DocumentStatisticListAlias.i_ID:
                return getId();
            case DocumentStatisticListAlias.i_CONTEXT:
                return getContext();
            case DocumentStatisticListAlias.i_STAT_DATE:
                return getStatDate();
            case DocumentStatisticListAlias.i_DOWNLOADED:
                return getDownloaded();
            case DocumentStatisticListAlias.i_CREATED:
                return getCreated();
            case DocumentStatisticListAlias.i_EDITED:
                return getEdited();
            default:
                {
                    String msg = "columnId: " + columnId;
                    throw new IllegalArgumentException(msg);
                }
        }
    }


    public boolean equals(Object object) {
        // Requires the exact same class, so a subclass instance never equals a plain row, even
        // with equal fields.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DocumentStatisticRow otherDO = (DocumentStatisticRow) object;
        // Checks the superclass state first, then each field in declaration order, and stops at
        // the first mismatch.
        if (super.equals(otherDO)
                && compareId(otherDO)
                && compareContext(otherDO)
                && compareStatDate(otherDO)
                && compareDownloaded(otherDO)
                && compareCreated(otherDO)
                && compareEdited(otherDO)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Uses only CustomDataRow's hash; the fields declared in this class do not affect it.
     */
    public int hashCode() {
        return super.hashCode();
    }


    /**
     * Reads the fields directly, so statDate prints through Date.toString without a copy. The
     * superclass text is appended last.
     */
    public String toString() {
        return ("[DocumentStatisticRow "
                + "id = "
                + id
                + ", "
                + "context = "
                + context
                + ", "
                + "statDate = "
                + statDate
                + ", "
                + "downloaded = "
                + downloaded
                + ", "
                + "created = "
                + created
                + ", "
                + "edited = "
                + edited
                + ", "
                + super.toString()
                + "]");
    }


}
