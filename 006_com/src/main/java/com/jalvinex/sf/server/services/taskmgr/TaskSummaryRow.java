/*
 * Holds one row of a task summary: a project path and name, a status, two nullable Integer values,
 * a creation date and a Float search score. Values are set and read through paired accessors, and
 * getColumnDataById returns the same seven values by numeric column id 0 to 6, so code that knows
 * only column ids can read the row. getFolderPath builds a FolderPath from the project path and
 * name. Equality checks the base row first and then every field through DOUtil.compare. The
 * creation date is copied both when it is set and when it is read, so the row keeps its own Date
 * instance.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.FolderPath;

import java.io.Serializable;
import java.util.Date;

public class TaskSummaryRow extends CustomDataRow
    implements Cloneable, Serializable
{

    public Object clone()
        throws CloneNotSupportedException
    {
        // Returns whatever the base class clone produces, typed as Object, so callers must cast
        // the result back to TaskSummaryRow.
        return super.clone();
    }

    public TaskSummaryRow()
    {
    }

    public String getProjectPath()
    {
        return projectPath;
    }

    public void setProjectPath(String projectPath)
    {
        this.projectPath = projectPath;
    }

    /**
     * Private helper used only by equals; each compare method below has this same shape and hands
     * the comparison to DOUtil.compare.
     */
    private boolean compareProjectPath(TaskSummaryRow otherDO)
    {
        return DOUtil.compare(getProjectPath(), otherDO.getProjectPath());
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    private boolean compareName(TaskSummaryRow otherDO)
    {
        return DOUtil.compare(getName(), otherDO.getName());
    }

    /**
     * Return a FolderPath object for the node referenced by this row
     * @return FolderPath
     */
    public FolderPath getFolderPath()
    {
        // The project path and name are passed to the factory unchanged, so either may be null
        // when it arrives there.
        return FolderPath.createFolderPathFromString(getProjectPath(), getName());
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    private boolean compareStatus(TaskSummaryRow otherDO)
    {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    public Integer getCount()
    {
        return count;
    }

    public void setCount(Integer count)
    {
        this.count = count;
    }

    private boolean compareCount(TaskSummaryRow otherDO)
    {
        return DOUtil.compare(getCount(), otherDO.getCount());
    }

    public Integer getDisplayPosition()
    {
        return displayPosition;
    }

    public void setDisplayPosition(Integer displayPosition)
    {
        this.displayPosition = displayPosition;
    }

    private boolean compareDisplayPosition(TaskSummaryRow otherDO)
    {
        return DOUtil.compare(getDisplayPosition(), otherDO.getDisplayPosition());
    }

    public Date getDateCreated()
    {
        if (dateCreated == null)
            return null;
        // A fresh copy is returned, so a caller that mutates the returned Date cannot change the
        // stored creation time.
        return (Date)dateCreated.clone();
    }

    public void setDateCreated(Date dateCreated)
    {
        // The date is copied by its millisecond value, so later changes to the caller's Date leave
        // this row untouched; passing null clears the field.
        if (dateCreated == null)
            this.dateCreated = null;
        else
            this.dateCreated = new Date(dateCreated.getTime());
    }

    private boolean compareDateCreated(TaskSummaryRow otherDO)
    {
        return DOUtil.compare(getDateCreated(), otherDO.getDateCreated());
    }

    public Float getSearchScore()
    {
        return searchScore;
    }

    public void setSearchScore(Float searchScore)
    {
        this.searchScore = searchScore;
    }

    private boolean compareSearchScore(TaskSummaryRow otherDO)
    {
        return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
    }

    public Object getColumnDataById(int columnId)
    {
        // Ids follow field order, 0 for projectPath through 6 for searchScore; id 5 goes through
        // getDateCreated and so returns a copy.
        switch(columnId)
        {
            case 0:
                return getProjectPath();

            case 1:
                return getName();

            case 2:
                return getStatus();

            case 3:
                return getCount();

            case 4:
                return getDisplayPosition();

            case 5:
                return getDateCreated();

            case 6:
                return getSearchScore();
        }
        // Any id outside 0 to 6 ends here; for example 7 fails with the message "columnId: 7".
        String msg = (new StringBuilder("columnId: ")).append(columnId).toString();
        throw new IllegalArgumentException(msg);
    }

    public boolean equals(Object object)
    {
        // The classes must match exactly, so an instance of a subclass never equals a
        // TaskSummaryRow, even when every field agrees.
        if(object == null || getClass() != object.getClass())
            return false;
        TaskSummaryRow otherDO = (TaskSummaryRow)object;
        // Base-row state is compared first; the field checks then run in column order and stop at
        // the first mismatch.
        if(!super.equals(otherDO))
            return false;
        if(!compareProjectPath(otherDO))
            return false;
        if(!compareName(otherDO))
            return false;
        if(!compareStatus(otherDO))
            return false;
        if(!compareCount(otherDO))
            return false;
        if(!compareDisplayPosition(otherDO))
            return false;
        if(!compareDateCreated(otherDO))
            return false;
        return compareSearchScore(otherDO);
    }

    public int hashCode()
    {
        // Only the base row contributes to the hash, so rows that differ only in the seven fields
        // here share a hash code.
        return super.hashCode();
    }

    public String toString()
    {
        StringBuilder stringBuilder = new StringBuilder("[TaskSummaryRow");
        // Fields are read directly rather than through the getters, so dateCreated prints via
        // Date.toString without a copy; every field, the last one included, is followed by a comma
        // before the base row's text.
        stringBuilder.append(" projectPath = ").append(projectPath).append(",");
        stringBuilder.append(" name = ").append(name).append(",");
        stringBuilder.append(" status = ").append(status).append(",");
        stringBuilder.append(" count = ").append(count).append(",");
        stringBuilder.append(" displayPosition = ").append(displayPosition).append(",");
        stringBuilder.append(" dateCreated = ").append(dateCreated).append(",");
        stringBuilder.append(" searchScore = ").append(searchScore).append(",");
        stringBuilder.append(" ").append(super.toString());
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    private String projectPath;
    private String name;
    private String status;
    private Integer count;
    private Integer displayPosition;
    private Date dateCreated;
    private Float searchScore;
}
