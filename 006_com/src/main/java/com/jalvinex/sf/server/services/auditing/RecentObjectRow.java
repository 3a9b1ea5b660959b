package com.jalvinex.sf.server.services.auditing;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ObjectKey;

import java.io.Serializable;

/**
 * A recent-object row with two columns. Its ids, 0 for id and 1 for title, must agree with
 * RecentObjectListAlias and with the setters used in RecentObjectList.addRow.
 */
public class RecentObjectRow extends CustomDataRow implements Cloneable, Serializable {

    private ObjectKey id;
    private String title;

    /**
     * Create a copy of this object.
     *
     * @return a copy of this object
     */
    public Object clone() throws CloneNotSupportedException {
        // Only the superclass copy is made. This class adds no copying of its own fields.
        return super.clone();
    }

    /**
     * Get the id property.
     *
     * @return the id property, or null if not set
     */
    public ObjectKey getId() {
        return this.id;
    }

    /**
     * Set the id property.
     *
     * @param id the new id property
     */
    public void setId(ObjectKey id) {
        this.id = id;
    }

    /**
     * @return <code>true</code> if <code>this</code> and <code>otherDO</code>
     *         have the same id property
     */
    private boolean compareId(RecentObjectRow otherDO) {
        return DOUtil.compare(this.getId(), otherDO.getId());
    }

    /**
     * Get the title property.
     *
     * @return the title property, or null if not set
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * Set the title property.
     *
     * @param title the new title property
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return <code>true</code> if <code>this</code> and <code>otherDO</code>
     *         have the same title property
     */
    private boolean compareTitle(RecentObjectRow otherDO) {
        return DOUtil.compare(this.getTitle(), otherDO.getTitle());
    }

    /**
     * Get the column value that maps to <code>columnId</code>.
     *
     * @param columnId one of the values in RecentObjectListAlias
     * @return the value of the column that maps to <code>columnId</code>,
     *         or <code>null</code> if the column value is not yet set
     * @throws IllegalArgumentException if <code>columnId</code> is not
     *                                  a known column
     */
    public Object getColumnDataById(int columnId) {
        // Column ids are the literal values 0 and 1, matching RecentObjectListAlias.i_ID and
        // i_TITLE. Any other id raises IllegalArgumentException.
        switch (columnId) {
            case 0:
                return getId();
            case 1:
                return getTitle();
            default:
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
        }
    }

    /**
     * Compare two customized data rows.
     */
    public boolean equals(Object object) {
        // Requires the exact class, so subclasses never compare equal to a RecentObjectRow.
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        RecentObjectRow otherDO = (RecentObjectRow) object;
        if (!super.equals(otherDO)) {
            return false;
        }
        if (!compareId(otherDO)) {
            return false;
        }
        if (!compareTitle(otherDO)) {
            return false;
        }
        return true;
    }

    /**
     * Compute the hash code for this object.
     */
    public int hashCode() {
        // Only superclass state is hashed. This is consistent with equals, which requires
        // super.equals first.
        return super.hashCode();
    }

    public String toString() {
        return "[RecentObjectRow " +
            "id = " + this.id + ", " +
            "title = " + this.title + ", " +
            super.toString() +
            "]";
    }


}
