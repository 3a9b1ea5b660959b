/*
 * Adds a status string to ExternalSystemRow. The status is one more column, returned for
 * ExternalSystemStatusListAlias.i_STATUS; every other id is left to the parent row. Status takes
 * part in equals and toString but not in hashCode.
 */
package com.jalvinex.sf.server.services.integration;

import com.jalvinex.sf.server.services.core.DOUtil;

import java.io.Serializable;

/**
 * An external system row with the status of the system.
 */
public class ExternalSystemStatusRow extends ExternalSystemRow implements Cloneable, Serializable {

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private boolean compareStatus(ExternalSystemStatusRow otherDO) {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    public Object getColumnDataById(int columnId) {
        if (columnId == ExternalSystemStatusListAlias.i_STATUS) {
            return getStatus();
        }
        return super.getColumnDataById(columnId);
    }

    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        // The classes must match exactly, so an instance of a subclass is never equal to an
        // ExternalSystemStatusRow.
        if (this.getClass() != object.getClass()) {
            return false;
        }
        ExternalSystemStatusRow otherDO = (ExternalSystemStatusRow) object;
        return super.equals(otherDO)
                && compareStatus(otherDO);
    }

    /**
     * The hash comes from the parent alone. Rows that are equal here are also equal in
     * super.equals, so they hash alike.
     */
    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {
        return "[ExternalSystemStatusRow "
                + "status = " + status + ", "
                + super.toString() + "]";
    }
}
