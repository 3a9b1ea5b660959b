/*
 * Extends a folder data object with release attributes: status, maturity, a download count and two
 * lists of mapped planning folders. clone, equals and toString each build on the superclass result
 * and add these five fields. auditableChanges extends the superclass change list with entries for
 * status, maturity and downloaded only. The object type is fixed to the release type: getType
 * always returns it, and setType only checks that a given type matches. key derives a ReleaseKey
 * from the GUID of the inherited id.
 */
package com.jalvinex.sf.server.services.frs;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ReleaseKey;
import com.jalvinex.sf.server.types.ReleaseType;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class ReleaseDO extends FolderDO implements Cloneable, Serializable
{
    /**
     * Returns a clone of this object.
     *
     * @return Clone of this object.
     * @throws CloneNotSupportedException
     */
    public Object clone() throws CloneNotSupportedException
    {
        // After the superclass clone, the five fields are set again. The two list setters receive
        // the original List references, so the clone and the original share the same list objects
        // and a change to one list shows in both.
        ReleaseDO cloneObj = (ReleaseDO) super.clone();

        cloneObj.setStatus(getStatus());
        cloneObj.setMaturity(getMaturity());
        cloneObj.setDownloaded(getDownloaded());
        cloneObj.setMappedPlanningFoldersPaths(getMappedPlanningFoldersPaths());
        cloneObj.setMappedPlanningFoldersIds(getMappedPlanningFoldersIds());

        return cloneObj;
    }

    //
    // Field: status
    //

    private String status;

    public String getStatus()
    {
        return this.status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    private boolean compareStatus(ReleaseDO otherDO)
    {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    //
    // Field: maturity
    //

    private String maturity;

    public String getMaturity()
    {
        return this.maturity;
    }

    public void setMaturity(String maturity)
    {
        this.maturity = maturity;
    }

    private boolean compareMaturity(ReleaseDO otherDO)
    {
        return DOUtil.compare(getMaturity(), otherDO.getMaturity());
    }

    //
    // Field: downloaded
    //

    private int downloaded;

    public int getDownloaded()
    {
        return this.downloaded;
    }

    public void setDownloaded(int downloaded)
    {
        this.downloaded = downloaded;
    }

    private boolean compareDownloaded(ReleaseDO otherDO)
    {
        // Compares the two int counts; on a new object the count starts at 0.
        return DOUtil.compare(getDownloaded(), otherDO.getDownloaded());
    }

    //
    // Field: mappedPlanningFoldersPaths
    //

    private List mappedPlanningFoldersPaths;

    public List getMappedPlanningFoldersPaths()
    {
        return this.mappedPlanningFoldersPaths;
    }

    public void setMappedPlanningFoldersPaths(List mappedPlanningFoldersPaths)
    {
        this.mappedPlanningFoldersPaths = mappedPlanningFoldersPaths;
    }

    private boolean compareMappedPlanningFoldersPaths(ReleaseDO otherDO)
    {
        // Both list fields take part in equals but are not recorded by auditableChanges.
        return DOUtil.compare(getMappedPlanningFoldersPaths(), otherDO.getMappedPlanningFoldersPaths());
    }

    //
    // Field: mappedPlanningFoldersIds
    //

    private List mappedPlanningFoldersIds;

    public List getMappedPlanningFoldersIds()
    {
        return this.mappedPlanningFoldersIds;
    }

    public void setMappedPlanningFoldersIds(List mappedPlanningFoldersIds)
    {
        this.mappedPlanningFoldersIds = mappedPlanningFoldersIds;
    }

    private boolean compareMappedPlanningFoldersIds(ReleaseDO otherDO)
    {
        return DOUtil.compare(getMappedPlanningFoldersIds(), otherDO.getMappedPlanningFoldersIds());
    }

    //
    // Standard framework methods
    //

    /**
     * Determines whether or not this object is equal to another object.
     *
     * @param object The object to be compared to.
     * @return True iff this object is equal to the given object.
     */
    public boolean equals(Object object)
    {
        if (object == null)
        {
            return false;
        }

        // Exact class match, so an instance of a subclass never equals a ReleaseDO.
        if (getClass() != object.getClass())
        {
            return false;
        }

        ReleaseDO otherDO = (ReleaseDO) object;

        if (!super.equals(otherDO))
        {
            return false;
        }

        if (!compareStatus(otherDO))
        {
            return false;
        }

        if (!compareMaturity(otherDO))
        {
            return false;
        }

        if (!compareDownloaded(otherDO))
        {
            return false;
        }

        if (!compareMappedPlanningFoldersPaths(otherDO))
        {
            return false;
        }

        if (!compareMappedPlanningFoldersIds(otherDO))
        {
            return false;
        }

        return true;
    }

    /**
     * Returns the hash code of this object.
     *
     * @return Hash code of this object.
     */
    public int hashCode()
    {
        return super.hashCode();
    }

    /**
     * Returns the string representation of this object.
     *
     * @return Human-readable string describing this object.
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer("[ReleaseDO ");
        buffer.append("status = " + this.status + ", ");
        buffer.append("maturity = " + this.maturity + ", ");
        buffer.append("downloaded = " + this.downloaded + ", ");
        buffer.append("mappedPlanningFoldersPaths = " + this.mappedPlanningFoldersPaths + ", ");
        buffer.append("mappedPlanningFoldersIds = " + this.mappedPlanningFoldersIds + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /**
     * Reveals auditable inconsistencies between this object
     * and another object whose type is compatible. Only
     * those inconsistencies that are auditable are compared
     * with this method.
     */
    public Collection auditableChanges(EntityDO object)
    {
        // The argument must be a ReleaseDO, or the cast throws ClassCastException. The superclass
        // changes come first. This object's values are recorded as old and the argument's as new.
        ReleaseDO otherDO = (ReleaseDO) object;
        Collection changes = super.auditableChanges(otherDO);

        if (!compareStatus(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getStatus();
            newValue = otherDO.getStatus();

            if (!changeAdded)
            {
                changes.add(new AuditChange("status", propertyType, oldValue, newValue));
            }
        }

        if (!compareMaturity(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getMaturity();
            newValue = otherDO.getMaturity();

            if (!changeAdded)
            {
                changes.add(new AuditChange("maturity", propertyType, oldValue, newValue));
            }
        }

        if (!compareDownloaded(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.INTEGER;
            // The count is stored as text; for example, 3 on this object and 5 on the other give
            // an AuditChange named downloaded with type INTEGER, old value 3 and new value 5.
            oldValue = Integer.toString(this.getDownloaded());
            newValue = Integer.toString(otherDO.getDownloaded());

            if (!changeAdded)
            {
                changes.add(new AuditChange("downloaded", propertyType, oldValue, newValue));
            }
        }

        return changes;
    }

    /**
     * {@inheritDoc}
     */
    public ObjectType getType()
    {
        // Does not depend on any state; every ReleaseDO reports the release type, whatever was
        // passed to setType.
        return ReleaseType.getType();
    }

    /**
     * {@inheritDoc}
     */
    public void setType(ObjectType objectType)
    {
        // The given type is never stored. A type whose type string differs from the release type's
        // throws SfSystemException, and a null argument throws NullPointerException on the first
        // call.
        if (!objectType.getTypeString().equals(ReleaseType.getType().getTypeString()))
        {
            throw new SfSystemException();
        }
    }

    public ReleaseKey key()
    {
        // Builds a new key on every call from the inherited id, so the id must be set before this
        // is called.
        return new ReleaseKey(getId().getGuid());
    }

}
