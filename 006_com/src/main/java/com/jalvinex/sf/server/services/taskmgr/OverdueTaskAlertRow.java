package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.RoleKey;
import com.jalvinex.sf.server.types.TaskKey;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;

/**
 * Value row with one field per alias column. All fields are nullable wrappers, and a column never
 * set stays null.
 */
public class OverdueTaskAlertRow extends CustomDataRow
    implements Cloneable, Serializable
{
    // Instance variables ...............................
    private Integer daysOverdue;
    private Boolean sendToRole;
    private RoleKey roleId;
    private Boolean sendToUsers;
    /**
     * The user ids are kept as one String, not a collection, and no format is enforced here.
     */
    private String userIds;
    private Boolean sendToCreator;
    private UserKey creatorId;
    private UserKey assignedToId;
    private TaskKey taskId;
    private ProjectKey projectId;
    private Float searchScore;

    // Bean methods .....................................
    /**
     * Method to clone the OverdueTaskAlertRow. 
     * @return clone of OverdueTaskAlertRow. 
     * @throws CloneNotSupportedException 
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // No need to clone any of the value objects
        return(super.clone());
    }

    /**
     * Returns the daysOverdue 
     */
    public Integer getDaysOverdue()
    {
        return daysOverdue;
    }

    /**
     * Sets the daysOverdue 
     */
    public void setDaysOverdue(Integer daysOverdue)
    {
        // Setters do no validation. Null, zero or negative values are stored as given.
        this.daysOverdue = daysOverdue;
    }

    /**
     * Private utility method to compare this classes property.
     *
     * @param   otherDO contains the value to compare to
     * @return  if the other value matches this value
     */
    private boolean compareDaysOverdue(OverdueTaskAlertRow otherDO)
    {
        // Per-field comparison used only by equals.
        return DOUtil.compare(this.getDaysOverdue(), otherDO.getDaysOverdue());
    }

    /**
     * Returns the sendToRole 
     */
    public Boolean getSendToRole()
    {
        return sendToRole;
    }

    /**
     * Sets the sendToRole 
     */
    public void setSendToRole(Boolean sendToRole)
    {
        this.sendToRole = sendToRole;
    }

    /**
     * Private utility method to compare this classes property.
     *
     * @param   otherDO contains the value to compare to
     * @return  if the other value matches this value
     */
    private boolean compareSendToRole(OverdueTaskAlertRow otherDO)
    {
        return DOUtil.compare(this.getSendToRole(), otherDO.getSendToRole());
    }

    /**
     * Returns the roleId 
     */
    public RoleKey getRoleId()
    {
        return roleId;
    }

    /**
     * Sets the roleId 
     */
    public void setRoleId(RoleKey roleId)
    {
        this.roleId = roleId;
    }

    /**
     * Private utility method to compare this classes property.
     *
     * @param   otherDO contains the value to compare to
     * @return  if the other value matches this value
     */
    private boolean compareRoleId(OverdueTaskAlertRow otherDO)
    {
        return DOUtil.compare(this.getRoleId(), otherDO.getRoleId());
    }

    /**
     * Returns the sendToUsers 
     */
    public Boolean getSendToUsers()
    {
        return sendToUsers;
    }

    /**
     * Sets the sendToUsers 
     */
    public void setSendToUsers(Boolean sendToUsers)
    {
        this.sendToUsers = sendToUsers;
    }

    /**
     * Private utility method to compare this classes property.
     *
     * @param   otherDO contains the value to compare to
     * @return  if the other value matches this value
     */
    private boolean compareSendToUsers(OverdueTaskAlertRow otherDO)
    {
        return DOUtil.compare(this.getSendToUsers(), otherDO.getSendToUsers());
    }

    /**
     * Returns the userIds 
     */
    public String getUserIds()
    {
        return userIds;
    }

    /**
     * Sets the userIds 
     */
    public void setUserIds(String userIds)
    {
        this.userIds = userIds;
    }

    /**
     * Private utility method to compare this classes property.
     *
     * @param   otherDO contains the value to compare to
     * @return  if the other value matches this value
     */
    private boolean compareUserIds(OverdueTaskAlertRow otherDO)
    {
        return DOUtil.compare(this.getUserIds(), otherDO.getUserIds());
    }

    /**
     * Returns the sendToCreator 
     */
    public Boolean getSendToCreator()
    {
        return sendToCreator;
    }

    /**
     * Sets the sendToCreator 
     */
    public void setSendToCreator(Boolean sendToCreator)
    {
        this.sendToCreator = sendToCreator;
    }

    /**
     * Private utility method to compare this classes property.
     *
     * @param   otherDO contains the value to compare to
     * @return  if the other value matches this value
     */
    private boolean compareSendToCreator(OverdueTaskAlertRow otherDO)
    {
        return DOUtil.compare(this.getSendToCreator(), otherDO.getSendToCreator());
    }

    /**
     * Returns the creatorId 
     */
    public UserKey getCreatorId()
    {
        return creatorId;
    }

    /**
     * Sets the creatorId 
     */
    public void setCreatorId(UserKey creatorId)
    {
        this.creatorId = creatorId;
    }

    /**
     * Private utility method to compare this classes property.
     *
     * @param   otherDO contains the value to compare to
     * @return  if the other value matches this value
     */
    private boolean compareCreatorId(OverdueTaskAlertRow otherDO)
    {
        return DOUtil.compare(this.getCreatorId(), otherDO.getCreatorId());
    }

    /**
     * Returns the assignedToId 
     */
    public UserKey getAssignedToId()
    {
        return assignedToId;
    }

    /**
     * Sets the assignedToId 
     */
    public void setAssignedToId(UserKey assignedToId)
    {
        this.assignedToId = assignedToId;
    }

    /**
     * Private utility method to compare this classes property.
     *
     * @param   otherDO contains the value to compare to
     * @return  if the other value matches this value
     */
    private boolean compareAssignedToId(OverdueTaskAlertRow otherDO)
    {
        return DOUtil.compare(this.getAssignedToId(), otherDO.getAssignedToId());
    }

    /**
     * Returns the taskId 
     */
    public TaskKey getTaskId()
    {
        return taskId;
    }

    /**
     * Sets the taskId 
     */
    public void setTaskId(TaskKey taskId)
    {
        this.taskId = taskId;
    }

    /**
     * Private utility method to compare this classes property.
     *
     * @param   otherDO contains the value to compare to
     * @return  if the other value matches this value
     */
    private boolean compareTaskId(OverdueTaskAlertRow otherDO)
    {
        return DOUtil.compare(this.getTaskId(), otherDO.getTaskId());
    }

    /**
     * Returns the projectId 
     */
    public ProjectKey getProjectId()
    {
        return projectId;
    }

    /**
     * Sets the projectId 
     */
    public void setProjectId(ProjectKey projectId)
    {
        this.projectId = projectId;
    }

    /**
     * Private utility method to compare this classes property.
     *
     * @param   otherDO contains the value to compare to
     * @return  if the other value matches this value
     */
    private boolean compareProjectId(OverdueTaskAlertRow otherDO)
    {
        return DOUtil.compare(this.getProjectId(), otherDO.getProjectId());
    }

    /**
     * Returns the searchScore 
     */
    public Float getSearchScore()
    {
        return searchScore;
    }

    /**
     * Sets the searchScore 
     */
    public void setSearchScore(Float searchScore)
    {
        this.searchScore = searchScore;
    }

    /**
     * Private utility method to compare this classes property.
     *
     * @param   otherDO contains the value to compare to
     * @return  if the other value matches this value
     */
    private boolean compareSearchScore(OverdueTaskAlertRow otherDO)
    {
        return DOUtil.compare(this.getSearchScore(), otherDO.getSearchScore());
    }



    // Public methods .................................
    /**
     * Returns the column data specified by columnId.
     *
     * @param   columnId the columnId of the requested data
     * @return  the column data
     */
    public Object getColumnDataById(int columnId)
    {
        // Column ids are those of OverdueTaskAlertListAlias. The field is returned as stored, so
        // unset columns yield null.
        switch (columnId) {
            case OverdueTaskAlertListAlias.i_DAYS_OVERDUE:
            {
                return getDaysOverdue();
            }

            case OverdueTaskAlertListAlias.i_SEND_TO_ROLE:
            {
                return getSendToRole();
            }

            case OverdueTaskAlertListAlias.i_ROLE_ID:
            {
                return getRoleId();
            }

            case OverdueTaskAlertListAlias.i_SEND_TO_USERS:
            {
                return getSendToUsers();
            }

            case OverdueTaskAlertListAlias.i_USER_IDS:
            {
                return getUserIds();
            }

            case OverdueTaskAlertListAlias.i_SEND_TO_CREATOR:
            {
                return getSendToCreator();
            }

            case OverdueTaskAlertListAlias.i_CREATOR_ID:
            {
                return getCreatorId();
            }

            case OverdueTaskAlertListAlias.i_ASSIGNED_TO_ID:
            {
                return getAssignedToId();
            }

            case OverdueTaskAlertListAlias.i_TASK_ID:
            {
                return getTaskId();
            }

            case OverdueTaskAlertListAlias.i_PROJECT_ID:
            {
                return getProjectId();
            }

            case OverdueTaskAlertListAlias.i_SEARCH_SCORE:
            {
                return getSearchScore();
            }


            // Ids outside the alias range throw, for example 11, the value of getNextColumnId().
            default:
            {
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
            }
        }
    }

    /**
     * Compares this OverdueTaskAlertRow object to the specified object.
     * The result is <code>true</code> if and only if the argument is
     * not <code>null</code> and is a <code>OverdueTaskAlertRow</code> 
     * object that represents the same data as this object.
     *
     * @param   object the object to compare this OverdueTaskAlertRow against
     * @return  <code>true</code> if the given object represents the same
     *          OverdueTaskAlertRow, <code>false</code> otherwise
     */
    public boolean equals(Object object)
    {
        boolean retValue;
        OverdueTaskAlertRow otherDO;

        // This compares classes exactly rather than using instanceof. A subclass instance never
        // equals a plain OverdueTaskAlertRow, which keeps equals symmetric.
        if (object == null || this.getClass() != object.getClass()) {
            return(false);
        }

        otherDO = (OverdueTaskAlertRow) object;

        // Superclass state is checked first, then each field, stopping at the first mismatch. A
        // new field needs its own compare method listed here, or rows that differ only in that
        // field compare equal.
        retValue = super.equals(otherDO) && 
            this.compareDaysOverdue(otherDO) &&
            this.compareSendToRole(otherDO) &&
            this.compareRoleId(otherDO) &&
            this.compareSendToUsers(otherDO) &&
            this.compareUserIds(otherDO) &&
            this.compareSendToCreator(otherDO) &&
            this.compareCreatorId(otherDO) &&
            this.compareAssignedToId(otherDO) &&
            this.compareTaskId(otherDO) &&
            this.compareProjectId(otherDO) &&
            this.compareSearchScore(otherDO) 
            ;

        return(retValue);
    }

    /**
     * Returns an integer suitable for hashing.
     *
     * @return  an integer hash code
     */
    public int hashCode()
    {
        // The hash uses superclass state only. Equal rows also pass super.equals, so this stays
        // consistent with equals as long as the superclass pair is consistent.
        int retValue = super.hashCode();
        return(retValue);
    }

    /**
     * Returns a String-based representation of the object.
     *
     * @return  a String representation of the object
     */
    public String toString()
    {
        String string;
        String temp;

        // Output looks like "[OverdueTaskAlertRow daysOverdue = 3, sendToRole = true, ...,
        // searchScore = null, " followed by super.toString() and "]". Fields are read directly, so
        // overridden getters do not change this text.
        string = "[OverdueTaskAlertRow ";
        temp = "daysOverdue = " + daysOverdue;
        string = string + temp + ", ";
        temp = "sendToRole = "  + sendToRole;
        string = string + temp + ", ";
        temp = "roleId = "  + roleId;
        string = string + temp + ", ";
        temp = "sendToUsers = "  + sendToUsers;
        string = string + temp + ", ";
        temp = "userIds = "  + userIds;
        string = string + temp + ", ";
        temp = "sendToCreator = "  + sendToCreator;
        string = string + temp + ", ";
        temp = "creatorId = "  + creatorId;
        string = string + temp + ", ";
        temp = "assignedToId = "  + assignedToId;
        string = string + temp + ", ";
        temp = "taskId = "  + taskId;
        string = string + temp + ", ";
        temp = "projectId = "  + projectId;
        string = string + temp + ", ";
        temp = "searchScore = "  + searchScore;
        // The separator after the last field comes before the superclass text.
        string = string + temp + ", ";
        string = string + super.toString();
        string = string + "]";
        return(string);
    }
}
