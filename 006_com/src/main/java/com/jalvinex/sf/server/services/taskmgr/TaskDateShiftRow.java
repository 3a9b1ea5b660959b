/*
 * Holds one row of a task date shift listing: the task key and its project, folder and name,
 * descriptive text, status, priority and hour figures, new and original start and end dates, the
 * assignee, progress notes, a version and a weekend flag. Each value has a plain setter and
 * getter. The four Date fields are copied on the way in and on the way out. getColumnDataById
 * exposes the same values by column number 0 to 20. equals checks the superclass state and then
 * every field through private compare helpers built on DOUtil.compare.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.TaskKey;

import java.io.Serializable;
import java.util.Date;

/** Stores a set of fields that represents a single row in a
 *  com.jalvinex.sf.server.services.taskmgr.dow/taskmgr/TaskDateShiftList object.
 *  This object contains the following fields:<br>
 *  <table>
 *	  <tr>
 *	    <th>Field Name</th>
 *	    <th>Type</th>
 *	    <th>Description</th>
 *	  </tr>
 *    <tr><td></td><td></td><td></td></tr>
 *    <tr><td>id</td><td>com.jalvinex.sf.server.types.TaskKey</td><td></td></tr>
 *    <tr><td>projectPath</td><td>java.lang.String</td><td></td></tr>
 *    <tr><td>folderPath</td><td>java.lang.String</td><td></td></tr>
 *    <tr><td>name</td><td>java.lang.String</td><td></td></tr>
 *    <tr><td>title</td><td>java.lang.String</td><td></td></tr>
 *    <tr><td>createdByUsername</td><td>java.lang.String</td><td></td></tr>
 *    <tr><td>description</td><td>java.lang.String</td><td></td></tr>
 *    <tr><td>status</td><td>java.lang.String</td><td></td></tr>
 *    <tr><td>priority</td><td>java.lang.Integer</td><td></td></tr>
 *    <tr><td>estimatedHours</td><td>java.lang.Integer</td><td></td></tr>
 *    <tr><td>requiredHours</td><td>java.lang.Integer</td><td></td></tr>
 *    <tr><td>newStartDate</td><td>java.util.Date</td><td></td></tr>
 *    <tr><td>newEndDate</td><td>java.util.Date</td><td></td></tr>
 *    <tr><td>originalStartDate</td><td>java.util.Date</td><td></td></tr>
 *    <tr><td>originalEndDate</td><td>java.util.Date</td><td></td></tr>
 *    <tr><td>assignedToUsername</td><td>java.lang.String</td><td></td></tr>
 *    <tr><td>accomplished</td><td>java.lang.String</td><td></td></tr>
 *    <tr><td>planned</td><td>java.lang.String</td><td></td></tr>
 *    <tr><td>issues</td><td>java.lang.String</td><td></td></tr>
 *    <tr><td>version</td><td>java.lang.Integer</td><td></td></tr>
 *    <tr><td>includeWeekends</td><td>java.lang.Boolean</td><td></td></tr>
 *  </table>
 */

public class TaskDateShiftRow extends CustomDataRow implements Cloneable, Serializable
{
    /**
     * The task key of the row. It is column 0 in getColumnDataById and the first field tested in
     * equals after the superclass check.
     */
    private TaskKey id;
    private String projectPath;
    private String folderPath;
    private String name;
    private String title;
    private String createdByUsername;
    private String description;
    private String status;
    private Integer priority;
    private Integer estimatedHours;
    private Integer requiredHours;
    /**
     * The four Date fields from here through originalEndDate are never stored or handed out by
     * reference. Their setters copy by time value and their getters return a clone, so changing a
     * Date passed in or returned leaves the row untouched.
     */
    private Date newStartDate;
    private Date newEndDate;
    private Date originalStartDate;
    private Date originalEndDate;
    private String assignedToUsername;
    private String accomplished;
    private String planned;
    private String issues;
    /**
     * Version is read, compared and printed like any other field; nothing in this class changes it
     * on its own.
     */
    private Integer version;
    private Boolean includeWeekends;

    /** Default constructor */
    public TaskDateShiftRow()
    {
    }

    /** Clone of this object */
    public Object clone() throws CloneNotSupportedException
    {
        // Delegates wholly to the superclass clone. This method copies none of the fields declared
        // here itself, including the four Date objects.
        return super.clone();
    }

    public TaskKey getId()
    {
        return id;
    }

    public void setId(TaskKey id)
    {
        this.id = id;
    }

    private boolean compareId(TaskDateShiftRow otherDO)
    {
        // Each private compare helper has this shape: it reads both sides through the public
        // getters and lets DOUtil.compare decide. As a result, equals never touches the fields
        // directly.
        return DOUtil.compare(getId(), otherDO.getId());
    }

    public String getProjectPath()
    {
        return projectPath;
    }

    public void setProjectPath(String projectPath)
    {
        this.projectPath = projectPath;
    }

    private boolean compareProjectPath(TaskDateShiftRow otherDO)
    {
        return DOUtil.compare(getProjectPath(), otherDO.getProjectPath());
    }

    public String getFolderPath()
    {
        return folderPath;
    }

    public void setFolderPath(String folderPath)
    {
        this.folderPath = folderPath;
    }

    private boolean compareFolderPath(TaskDateShiftRow otherDO)
    {
        return DOUtil.compare(getFolderPath(), otherDO.getFolderPath());
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    private boolean compareName(TaskDateShiftRow otherDO)
    {
        return DOUtil.compare(getName(), otherDO.getName());
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    private boolean compareTitle(TaskDateShiftRow otherDO)
    {
        return DOUtil.compare(getTitle(), otherDO.getTitle());
    }

    public ItemPath getItemPath()
    {
        // Builds a new path on every call from the three stored parts, so it reflects later setter
        // changes; the row keeps no ItemPath of its own. The arguments go in project, folder, name
        // order, and each may be null if never set.
        return ItemPath.createItemPathFromString(getProjectPath(), getFolderPath(), getName());
    }

    public String getCreatedByUsername()
    {
        return createdByUsername;
    }

    public void setCreatedByUsername(String createdByUsername)
    {
        this.createdByUsername = createdByUsername;
    }

    private boolean compareCreatedByUsername(TaskDateShiftRow otherDO)
    {
        return DOUtil.compare(getCreatedByUsername(), otherDO.getCreatedByUsername());
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    private boolean compareDescription(TaskDateShiftRow otherDO)
    {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    private boolean compareStatus(TaskDateShiftRow otherDO)
    {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    public Integer getPriority()
    {
        return priority;
    }

    public void setPriority(Integer priority)
    {
        this.priority = priority;
    }

    private boolean comparePriority(TaskDateShiftRow otherDO)
    {
        return DOUtil.compare(getPriority(), otherDO.getPriority());
    }

    public Integer getEstimatedHours()
    {
        return estimatedHours;
    }

    public void setEstimatedHours(Integer estimatedHours)
    {
        this.estimatedHours = estimatedHours;
    }

    private boolean compareEstimatedHours(TaskDateShiftRow otherDO)
    {
        return DOUtil.compare(getEstimatedHours(), otherDO.getEstimatedHours());
    }

    public Integer getRequiredHours()
    {
        return requiredHours;
    }

    public void setRequiredHours(Integer requiredHours)
    {
        this.requiredHours = requiredHours;
    }

    private boolean compareRequiredHours(TaskDateShiftRow otherDO)
    {
        return DOUtil.compare(getRequiredHours(), otherDO.getRequiredHours());
    }

    public Date getNewStartDate()
    {
        if (newStartDate == null)
        {
            return null;
        }
        else
        {
            // Returns a clone, so a caller that calls setTime on the result changes only its own
            // copy. An unset date comes back as null.
            return (Date) newStartDate.clone();
        }
    }

    public void setNewStartDate(Date newStartDate)
    {
        if (newStartDate == null)
        {
            this.newStartDate = null;
        }
        else
        {
            // Copies by millisecond value, so later changes to the caller's Date object don't
            // reach this row.
            this.newStartDate = new Date(newStartDate.getTime());
        }
    }

    private boolean compareNewStartDate(TaskDateShiftRow otherDO)
    {
        // Both sides here are fresh clones from the getters, so a match cannot come from the two
        // rows sharing one Date object.
        return DOUtil.compare(getNewStartDate(), otherDO.getNewStartDate());
    }

    public Date getNewEndDate()
    {
        if (newEndDate == null)
        {
            return null;
        }
        else
        {
            return (Date) newEndDate.clone();
        }
    }

    public void setNewEndDate(Date newEndDate)
    {
        if (newEndDate == null)
        {
            this.newEndDate = null;
        }
        else
        {
            this.newEndDate = new Date(newEndDate.getTime());
        }
    }

    private boolean compareNewEndDate(TaskDateShiftRow otherDO)
    {
        return DOUtil.compare(getNewEndDate(), otherDO.getNewEndDate());
    }

    public Date getOriginalStartDate()
    {
        if (originalStartDate == null)
        {
            return null;
        }
        else
        {
            return (Date) originalStartDate.clone();
        }
    }

    public void setOriginalStartDate(Date originalStartDate)
    {
        if (originalStartDate == null)
        {
            this.originalStartDate = null;
        }
        else
        {
            this.originalStartDate = new Date(originalStartDate.getTime());
        }
    }

    private boolean compareOriginalStartDate(TaskDateShiftRow otherDO)
    {
        return DOUtil.compare(getOriginalStartDate(), otherDO.getOriginalStartDate());
    }

    public Date getOriginalEndDate()
    {
        if (originalEndDate == null)
        {
            return null;
        }
        else
        {
            return (Date) originalEndDate.clone();
        }
    }

    public void setOriginalEndDate(Date originalEndDate)
    {
        if (originalEndDate == null)
        {
            this.originalEndDate = null;
        }
        else
        {
            this.originalEndDate = new Date(originalEndDate.getTime());
        }
    }

    private boolean compareOriginalEndDate(TaskDateShiftRow otherDO)
    {
        return DOUtil.compare(getOriginalEndDate(), otherDO.getOriginalEndDate());
    }

    public String getAssignedToUsername()
    {
        return assignedToUsername;
    }

    public void setAssignedToUsername(String assignedToUsername)
    {
        this.assignedToUsername = assignedToUsername;
    }

    private boolean compareAssignedToUsername(TaskDateShiftRow otherDO)
    {
        return DOUtil.compare(getAssignedToUsername(), otherDO.getAssignedToUsername());
    }

    public String getAccomplished()
    {
        return accomplished;
    }

    public void setAccomplished(String accomplished)
    {
        this.accomplished = accomplished;
    }

    private boolean compareAccomplished(TaskDateShiftRow otherDO)
    {
        return DOUtil.compare(getAccomplished(), otherDO.getAccomplished());
    }

    public String getPlanned()
    {
        return planned;
    }

    public void setPlanned(String planned)
    {
        this.planned = planned;
    }

    private boolean comparePlanned(TaskDateShiftRow otherDO)
    {
        return DOUtil.compare(getPlanned(), otherDO.getPlanned());
    }

    public String getIssues()
    {
        return issues;
    }

    public void setIssues(String issues)
    {
        this.issues = issues;
    }

    private boolean compareIssues(TaskDateShiftRow otherDO)
    {
        return DOUtil.compare(getIssues(), otherDO.getIssues());
    }

    public Integer getVersion()
    {
        return version;
    }

    public void setVersion(Integer version)
    {
        this.version = version;
    }

    private boolean compareVersion(TaskDateShiftRow otherDO)
    {
        return DOUtil.compare(getVersion(), otherDO.getVersion());
    }

    public Boolean getIncludeWeekends()
    {
        return includeWeekends;
    }

    public void setIncludeWeekends(Boolean includeWeekends)
    {
        this.includeWeekends = includeWeekends;
    }

    private boolean compareIncludeWeekends(TaskDateShiftRow otherDO)
    {
        return DOUtil.compare(getIncludeWeekends(), otherDO.getIncludeWeekends());
    }

    public Object getColumnDataById(int columnId)
    {
        // Maps a fixed column number to a getter in the order the fields are declared. Column 0 is
        // id, 1 to 7 are the path, name and text fields, 8 to 10 the three integers, 11 to 14 the
        // dates, 15 to 18 the assignee and notes, 19 version and 20 includeWeekends. Date columns
        // go through the getters and so return copies; for example, columnId 12 returns a clone of
        // newEndDate, or null if it is unset.
        switch (columnId)
        {
            case 0:
            {
                return getId();
            }
            case 1:
            {
                return getProjectPath();
            }
            case 2:
            {
                return getFolderPath();
            }
            case 3:
            {
                return getName();
            }
            case 4:
            {
                return getTitle();
            }
            case 5:
            {
                return getCreatedByUsername();
            }
            case 6:
            {
                return getDescription();
            }
            case 7:
            {
                return getStatus();
            }
            case 8:
            {
                return getPriority();
            }
            case 9:
            {
                return getEstimatedHours();
            }
            case 10:
            {
                return getRequiredHours();
            }
            case 11:
            {
                return getNewStartDate();
            }
            case 12:
            {
                return getNewEndDate();
            }
            case 13:
            {
                return getOriginalStartDate();
            }
            case 14:
            {
                return getOriginalEndDate();
            }
            case 15:
            {
                return getAssignedToUsername();
            }
            case 16:
            {
                return getAccomplished();
            }
            case 17:
            {
                return getPlanned();
            }
            case 18:
            {
                return getIssues();
            }
            case 19:
            {
                return getVersion();
            }
            case 20:
            {
                return getIncludeWeekends();
            }
            default:
            {
                // Any number outside 0 to 20 lands here, negative ones included. For example, 21
                // throws IllegalArgumentException with the message columnId: 21.
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
            }
        }
    }

    public boolean equals(Object object)
    {
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // TaskDateShiftRow even when all fields match. The check also guarantees the cast below
        // succeeds.
        if (object == null || this.getClass() != object.getClass())
        {
            return false;
        }

        TaskDateShiftRow otherDO = (TaskDateShiftRow) object;

        // The superclass state is checked first, and the && chain stops at the first mismatch. The
        // later compare helpers, and the Date clones they make, therefore run only while
        // everything before them has matched.
        if (super.equals(otherDO) &&
                compareId(otherDO) &&
                compareProjectPath(otherDO) &&
                compareFolderPath(otherDO) &&
                compareName(otherDO) &&
                compareTitle(otherDO) &&
                compareCreatedByUsername(otherDO) &&
                compareDescription(otherDO) &&
                compareStatus(otherDO) &&
                comparePriority(otherDO) &&
                compareEstimatedHours(otherDO) &&
                compareRequiredHours(otherDO) &&
                compareNewStartDate(otherDO) &&
                compareNewEndDate(otherDO) &&
                compareOriginalStartDate(otherDO) &&
                compareOriginalEndDate(otherDO) &&
                compareAssignedToUsername(otherDO) &&
                compareAccomplished(otherDO) &&
                comparePlanned(otherDO) &&
                compareIssues(otherDO) &&
                compareVersion(otherDO) &&
                compareIncludeWeekends(otherDO))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public int hashCode()
    {
        // Hashing is left entirely to the superclass; this method reads none of the fields
        // declared in this class.
        return super.hashCode();
    }

    public String toString()
    {
        // Reads the fields directly rather than through the getters, so dates print through
        // Date.toString without being cloned, and unset fields print as null. The superclass text
        // comes last, before the closing bracket.
        return "[TaskDateShiftRow " +
                "id = " + id + ", " +
                "projectPath = " + projectPath + ", " +
                "folderPath = " + folderPath + ", " +
                "name = " + name + ", " +
                "title = " + title + ", " +
                "createdByUsername = " + createdByUsername + ", " +
                "description = " + description + ", " +
                "status = " + status + ", " +
                "priority = " + priority + ", " +
                "estimatedHours = " + estimatedHours + ", " +
                "requiredHours = " + requiredHours + ", " +
                "newStartDate = " + newStartDate + ", " +
                "newEndDate = " + newEndDate + ", " +
                "originalStartDate = " + originalStartDate + ", " +
                "originalEndDate = " + originalEndDate + ", " +
                "assignedToUsername = " + assignedToUsername + ", " +
                "accomplished = " + accomplished + ", " +
                "planned = " + planned + ", " +
                "issues = " + issues + ", " +
                "version = " + version + ", " +
                "includeWeekends = " + includeWeekends + ", " +
                super.toString() + "]";
    }

}
