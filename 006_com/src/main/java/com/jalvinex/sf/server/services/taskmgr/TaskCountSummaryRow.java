/*
 * Holds one row of the task count summary: a status string and its count. getColumnDataById reads
 * the fields by the ids defined in TaskCountSummaryListAlias, which are the same ids the list uses
 * when it fills rows. equals compares both fields after the parent row state.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;

import java.io.Serializable;

public class TaskCountSummaryRow extends CustomDataRow implements Cloneable, Serializable {

    private String status;
    /**
     * Boxed, so a row may carry a null count; getColumnDataById then returns null for column 1.
     */
    private Integer count;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // No field copying is added here: both fields refer to immutable String and Integer
        // values, so sharing them with the copy is harmless.
        return super.clone();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private boolean compareStatus(TaskCountSummaryRow otherDO) {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    private boolean compareCount(TaskCountSummaryRow otherDO) {
        return DOUtil.compare(getCount(), otherDO.getCount());
    }

    public Object getColumnDataById(int columnId) {
        switch (columnId) {
            
            case TaskCountSummaryListAlias.i_STATUS:
                return getStatus();

            
            case TaskCountSummaryListAlias.i_COUNT:
                return getCount();

                
            // Any id other than 0 and 1, for example 2, throws IllegalArgumentException naming
            // that id.
            default:
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        if (getClass() != object.getClass()) {
            return false;
        }

        TaskCountSummaryRow otherDO = (TaskCountSummaryRow) object;

        if (super.equals(otherDO)
                && compareStatus(otherDO)
                && compareCount(otherDO)
        ) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Only parent row state is hashed; rows that are equal under equals also satisfy
        // super.equals.
        return super.hashCode();
    }

    @Override
    public String toString() {
        return "[TaskCountSummaryRow "
          + "status = " + status + ", "
          + "count = " + count + ", "
          + super.toString()
          + "]";
    }

}
