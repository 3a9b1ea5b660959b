package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.types.RequestKey;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents the data for a single row of a role request report. It has methods for accessing all of the data for the
 * row. You can access data in this class either by calling the getters directly, or by calling getColumnDataById().
 */
public class RoleRequestRow extends CustomDataRow implements Cloneable, Serializable
{

    /**
     * Attribute for property id.
     */
    private RequestKey id;

    /**
     * Attribute for property roleId.
     */
    private String roleId;

    /**
     * Attribute for property roleTitle.
     */
    private String roleTitle;

    /**
     * Attribute for property roleType.
     */
    private String roleType;

    /**
     * Attribute for property projectId.
     */
    private String projectId;

    /**
     * Attribute for property projetPath.
     */
    private String projetPath;

    /**
     * Attribute for property projetTitle.
     */
    private String projetTitle;

    /**
     * Attribute for property createdByUsername.
     */
    private String createdByUsername;

    /**
     * Attribute for property createdByFullName.
     */
    private String createdByFullName;

    /**
     * Attribute for property createdDate.
     */
    private Date createdDate;

    /**
     * Attribute for property lastModifiedDate.
     */
    private Date lastModifiedDate;

    /**
     * Attribute for property lastModifiedUsername.
     */
    private String lastModifiedUsername;

    /**
     * Attribute for property lastModifiedUserFullName.
     */
    private String lastModifiedUserFullName;

    /**
     * Attribute for property status.
     */
    private String status;

    /*
     for generating shallow copy
   */
    public Object clone() throws CloneNotSupportedException
    {
        // Shallow copy: the clone shares the id key and the Date objects with this row. Sharing
        // the dates does no harm because the setters replace the stored instance and never mutate
        // it.
        return super.clone();
    }

    /**
     * Gets the value of the attribute that represents the id property.
     *
     * @return Value of the id property
     */
    public RequestKey getId()
    {
        return id;
    }

    /**
     * Sets the value of the attribute that represents the id property.
     *
     * @param id The value to set for id
     */
    public void setId(RequestKey id)
    {
        this.id = id;
    }

    /**
     * Used only by equals. Each compare helper reads through the getter, so the date fields are
     * compared on copies.
     */
    private boolean compareId(RoleRequestRow otherDO)
    {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    /**
     * Gets the value of the attribute that represents the roleId property.
     *
     * @return Value of the roleId property
     */
    public String getRoleId()
    {
        return roleId;
    }

    /**
     * Sets the value of the attribute that represents the roleId property.
     *
     * @param roleId The value to set for roleId
     */
    public void setRoleId(String roleId)
    {
        this.roleId = roleId;
    }

    private boolean compareRoleId(RoleRequestRow otherDO)
    {
        return DOUtil.compare(getRoleId(), otherDO.getRoleId());
    }

    /**
     * Gets the value of the attribute that represents the roleTitle property.
     *
     * @return Value of the roleTitle property
     */
    public String getRoleTitle()
    {
        return roleTitle;
    }

    /**
     * Sets the value of the attribute that represents the roleTitle property.
     *
     * @param roleTitle The value to set for roleTitle
     */
    public void setRoleTitle(String roleTitle)
    {
        this.roleTitle = roleTitle;
    }

    private boolean compareRoleTitle(RoleRequestRow otherDO)
    {
        return DOUtil.compare(getRoleTitle(), otherDO.getRoleTitle());
    }

    /**
     * Gets the value of the attribute that represents the roleType property.
     *
     * @return Value of the roleType property
     */
    public String getRoleType()
    {
        return roleType;
    }

    /**
     * Sets the value of the attribute that represents the roleType property.
     *
     * @param roleType The value to set for roleType
     */
    public void setRoleType(String roleType)
    {
        this.roleType = roleType;
    }

    private boolean compareRoleType(RoleRequestRow otherDO)
    {
        return DOUtil.compare(getRoleType(), otherDO.getRoleType());
    }

    /**
     * Gets the value of the attribute that represents the projectId property.
     *
     * @return Value of the projectId property
     */
    public String getProjectId()
    {
        return projectId;
    }

    /**
     * Sets the value of the attribute that represents the projectId property.
     *
     * @param projectId The value to set for projectId
     */
    public void setProjectId(String projectId)
    {
        this.projectId = projectId;
    }

    private boolean compareProjectId(RoleRequestRow otherDO)
    {
        return DOUtil.compare(getProjectId(), otherDO.getProjectId());
    }

    /**
     * Gets the value of the attribute that represents the projetPath property.
     *
     * @return Value of the projetPath property
     */
    public String getProjetPath()
    {
        return projetPath;
    }

    /**
     * Sets the value of the attribute that represents the projetPath property.
     *
     * @param projetPath The value to set for projetPath
     */
    public void setProjetPath(String projetPath)
    {
        this.projetPath = projetPath;
    }

    private boolean compareProjetPath(RoleRequestRow otherDO)
    {
        return DOUtil.compare(getProjetPath(), otherDO.getProjetPath());
    }

    /**
     * Gets the value of the attribute that represents the projetTitle property.
     *
     * @return Value of the projetTitle property
     */
    public String getProjetTitle()
    {
        return projetTitle;
    }

    /**
     * Sets the value of the attribute that represents the projetTitle property.
     *
     * @param projetTitle The value to set for projetTitle
     */
    public void setProjetTitle(String projetTitle)
    {
        this.projetTitle = projetTitle;
    }

    private boolean compareProjetTitle(RoleRequestRow otherDO)
    {
        return DOUtil.compare(getProjetTitle(), otherDO.getProjetTitle());
    }

    /**
     * Gets the value of the attribute that represents the createdByUsername property.
     *
     * @return Value of the createdByUsername property
     */
    public String getCreatedByUsername()
    {
        return createdByUsername;
    }

    /**
     * Sets the value of the attribute that represents the createdByUsername property.
     *
     * @param createdByUsername The value to set for createdByUsername
     */
    public void setCreatedByUsername(String createdByUsername)
    {
        this.createdByUsername = createdByUsername;
    }

    private boolean compareCreatedByUsername(RoleRequestRow otherDO)
    {
        return DOUtil.compare(getCreatedByUsername(), otherDO.getCreatedByUsername());
    }

    /**
     * Gets the value of the attribute that represents the createdByFullName property.
     *
     * @return Value of the createdByFullName property
     */
    public String getCreatedByFullName()
    {
        return createdByFullName;
    }

    /**
     * Sets the value of the attribute that represents the createdByFullName property.
     *
     * @param createdByFullName The value to set for createdByFullName
     */
    public void setCreatedByFullName(String createdByFullName)
    {
        this.createdByFullName = createdByFullName;
    }

    private boolean compareCreatedByFullName(RoleRequestRow otherDO)
    {
        return DOUtil.compare(getCreatedByFullName(), otherDO.getCreatedByFullName());
    }

    /**
     * Gets the value of the attribute that represents the createdDate property.
     *
     * @return Value of the createdDate property
     */
    public Date getCreatedDate()
    {
        // Returns a copy, so a caller that calls setTime on the result cannot alter the stored
        // date. A null field is returned as null.
        if (createdDate == null)
        {
            return null;
        }
        else
        {
            return (Date)createdDate.clone();
        }
    }

    /**
     * Sets the value of the attribute that represents the createdDate property.
     *
     * @param createdDate The value to set for createdDate
     */
    public void setCreatedDate(Date createdDate)
    {
        if (createdDate == null)
        {
            this.createdDate = null;
        }
        else
        {
            // Stores a copy of the millisecond value instead of the caller's object, so later
            // changes to the argument do not reach this row.
            this.createdDate = new Date(createdDate.getTime());
        }
    }

    private boolean compareCreatedDate(RoleRequestRow otherDO)
    {
        return DOUtil.compare(getCreatedDate(), otherDO.getCreatedDate());
    }

    /**
     * Gets the value of the attribute that represents the lastModifiedDate property.
     *
     * @return Value of the lastModifiedDate property
     */
    public Date getLastModifiedDate()
    {
        if (lastModifiedDate == null)
        {
            return null;
        }
        else
        {
            // Same copying rule as createdDate: the stored instance never leaves this row.
            return (Date)lastModifiedDate.clone();
        }
    }

    /**
     * Sets the value of the attribute that represents the lastModifiedDate property.
     *
     * @param lastModifiedDate The value to set for lastModifiedDate
     */
    public void setLastModifiedDate(Date lastModifiedDate)
    {
        if (lastModifiedDate == null)
        {
            this.lastModifiedDate = null;
        }
        else
        {
            // Copied on the way in, as with createdDate; null clears the field.
            this.lastModifiedDate = new Date(lastModifiedDate.getTime());
        }
    }

    private boolean compareLastModifiedDate(RoleRequestRow otherDO)
    {
        return DOUtil.compare(getLastModifiedDate(), otherDO.getLastModifiedDate());
    }

    /**
     * Gets the value of the attribute that represents the lastModifiedUsername property.
     *
     * @return Value of the lastModifiedUsername property
     */
    public String getLastModifiedUsername()
    {
        return lastModifiedUsername;
    }

    /**
     * Sets the value of the attribute that represents the lastModifiedUsername property.
     *
     * @param lastModifiedUsername The value to set for lastModifiedUsername
     */
    public void setLastModifiedUsername(String lastModifiedUsername)
    {
        this.lastModifiedUsername = lastModifiedUsername;
    }

    private boolean compareLastModifiedUsername(RoleRequestRow otherDO)
    {
        return DOUtil.compare(getLastModifiedUsername(), otherDO.getLastModifiedUsername());
    }

    /**
     * Gets the value of the attribute that represents the lastModifiedUserFullName property.
     *
     * @return Value of the lastModifiedUserFullName property
     */
    public String getLastModifiedUserFullName()
    {
        return lastModifiedUserFullName;
    }

    /**
     * Sets the value of the attribute that represents the lastModifiedUserFullName property.
     *
     * @param lastModifiedUserFullName The value to set for lastModifiedUserFullName
     */
    public void setLastModifiedUserFullName(String lastModifiedUserFullName)
    {
        this.lastModifiedUserFullName = lastModifiedUserFullName;
    }

    private boolean compareLastModifiedUserFullName(RoleRequestRow otherDO)
    {
        return DOUtil.compare(getLastModifiedUserFullName(), otherDO.getLastModifiedUserFullName());
    }

    /**
     * Gets the value of the attribute that represents the status property.
     *
     * @return Value of the status property
     */
    public String getStatus()
    {
        return status;
    }

    /**
     * Sets the value of the attribute that represents the status property.
     *
     * @param status The value to set for status
     */
    public void setStatus(String status)
    {
        this.status = status;
    }

    private boolean compareStatus(RoleRequestRow otherDO)
    {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    /**
     * Given a column id, return the data associated with that column id by calling the matching getter.
     */
    public Object getColumnDataById(int columnId)
    {
        // Ids 0 to 13 follow the field declaration order, and a report's column ids must use the
        // same numbering. Date columns come back as copies through their getters.
        switch (columnId)
        {
            case 0:
                return getId();
            case 1:
                return getRoleId();
            case 2:
                return getRoleTitle();
            case 3:
                return getRoleType();
            case 4:
                return getProjectId();
            case 5:
                return getProjetPath();
            case 6:
                return getProjetTitle();
            case 7:
                return getCreatedByUsername();
            case 8:
                return getCreatedByFullName();
            case 9:
                return getCreatedDate();
            case 10:
                return getLastModifiedDate();
            case 11:
                return getLastModifiedUsername();
            case 12:
                return getLastModifiedUserFullName();
            case 13:
                return getStatus();
            default:
                {
                    // Any id outside 0 to 13 is rejected with an unchecked exception that names
                    // the id.
                    String msg = "columnId: " + columnId;
                    throw new IllegalArgumentException(msg);
                }
        }
    }

    public boolean equals(Object object)
    {
        // Comparing classes instead of using instanceof means a subclass instance is never equal
        // to a plain RoleRequestRow, which keeps equals symmetric.
        if (object == null || this.getClass() != object.getClass())
        {
            return false;
        }

        RoleRequestRow otherDO = (RoleRequestRow)object;
        // Inherited state is checked first, then every field in declaration order; the chain stops
        // at the first mismatch.
        if (super.equals(otherDO) && compareId(otherDO) && compareRoleId(otherDO) && compareRoleTitle(otherDO) && compareRoleType(otherDO) && compareProjectId(otherDO) && compareProjetPath(otherDO) && compareProjetTitle(otherDO) && compareCreatedByUsername(otherDO) && compareCreatedByFullName(otherDO) && compareCreatedDate(otherDO) && compareLastModifiedDate(otherDO) && compareLastModifiedUsername(otherDO) && compareLastModifiedUserFullName(otherDO) && compareStatus(otherDO))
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
        // None of the fields declared here feed the hash; it is whatever the base class computes.
        // Any change to equals must still leave equal rows with equal hash codes.
        return super.hashCode();
    }

    public String toString()
    {
        // Reads the fields directly, so dates are printed without copying. The base class text is
        // appended last.
        return "[RoleRequestRow " +
                "id = " + id + ", " +
                "roleId = " + roleId + ", " +
                "roleTitle = " + roleTitle + ", " +
                "roleType = " + roleType + ", " +
                "projectId = " + projectId + ", " +
                "projetPath = " + projetPath + ", " +
                "projetTitle = " + projetTitle + ", " +
                "createdByUsername = " + createdByUsername + ", " +
                "createdByFullName = " + createdByFullName + ", " +
                "createdDate = " + createdDate + ", " +
                "lastModifiedDate = " + lastModifiedDate + ", " +
                "lastModifiedUsername = " + lastModifiedUsername + ", " +
                "lastModifiedUserFullName = " + lastModifiedUserFullName + ", " +
                "status = " + status + ", " +
                super.toString() + "]";
    }
}
