package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.types.ExternalSystemKey;
import com.jalvinex.sf.server.types.RequestKey;

import java.io.Serializable;
import java.util.Collection;

/**
 * Details a Replication Request
 */
public class ReplicaRequestDO extends EntityDO implements Cloneable, Serializable
{
    /**
     * Domain Object unique identifier
     */
    private RequestKey id;
    /**
     * Replica host
     */
    private String host;
    /**
     * Comments associated with a request
     */
    private String comment;
    /**
     * The connected system identifier
     */
    private ExternalSystemKey systemId;
    /**
     * The title of the connected system
     */
    private String systemTitle;
    /**
     * Replica request name
     */
    private String name;
    /**
     * Replica request description
     */
    private String description;
    /**
     * Creator username
     */
    private String createdByUsername;
    /**
     * Creator full name
     */
    private String createdByFullName;

    /**
     * Clones the ReplicaRequestDO.
     *
     * @return clone of the ReplicaRequestDO
     * @throws CloneNotSupportedException failure
     */
    public Object clone() throws CloneNotSupportedException
    {
        // Each setter puts this object's field reference into the clone. The keys and strings are
        // shared with the original, not duplicated.
        ReplicaRequestDO cloneObj = (ReplicaRequestDO) super.clone();

        cloneObj.setId(this.getId());
        cloneObj.setHost(this.getHost());
        cloneObj.setComment(this.getComment());
        cloneObj.setSystemId(this.getSystemId());
        cloneObj.setSystemTitle(this.getSystemTitle());
        cloneObj.setName(this.getName());
        cloneObj.setDescription(this.getDescription());
        cloneObj.setCreatedByUsername(this.getCreatedByUsername());
        cloneObj.setCreatedByFullName(this.getCreatedByFullName());

        return cloneObj;
    }

    /**
     * All fields start as null until they are set.
     */
    public ReplicaRequestDO()
    {
    }

    /**
     * Gets the id value of the ReplicaRequestDO.
     *
     * @return RequestKey
     */
    public RequestKey getId()
    {
        return id;
    }

    /**
     * Sets the id value of the ReplicaRequestDO.
     *
     * @param id RequestKey
     */
    public void setId(RequestKey id)
    {
        this.id = id;
    }

    /**
     * Compares the id value of the ReplicaRequestDO to the <code>otherDO</code> parameter.
     *
     * @param otherDO the ReplicaRequestDO value to compare with
     * @return <code>true</code> if the id value of this object and the <code>otherDO</code> parameter are equal;
     *         otherwise, returns <code>false</code>
     */
    private boolean compareId(ReplicaRequestDO otherDO)
    {
        return DOUtil.compare(this.getId(), otherDO.getId());
    }

    /**
     * Gets the host value of the ReplicaRequestDO.
     *
     * @return String
     */
    public String getHost()
    {
        return host;
    }

    /**
     * Sets the host value of the ReplicaRequestDO.
     *
     * @param host String
     */
    public void setHost(String host)
    {
        this.host = host;
    }

    /**
     * Compares the host value of the ReplicaRequestDO to the <code>otherDO</code> parameter.
     *
     * @param otherDO the ReplicaRequestDO value to compare with
     * @return <code>true</code> if the host value of this object and the <code>otherDO</code> parameter are equal;
     *         otherwise, returns <code>false</code>
     */
    private boolean compareHost(ReplicaRequestDO otherDO)
    {
        return DOUtil.compare(this.getHost(), otherDO.getHost());
    }

    /**
     * Gets the comment value of the ReplicaRequestDO.
     *
     * @return String
     */
    public String getComment()
    {
        return comment;
    }

    /**
     * Sets the comment value of the ReplicaRequestDO.
     *
     * @param comment String
     */
    public void setComment(String comment)
    {
        this.comment = comment;
    }

    /**
     * Compares the comment value of the ReplicaRequestDO to the <code>otherDO</code> parameter.
     *
     * @param otherDO the ReplicaRequestDO value to compare with
     * @return <code>true</code> if the comment value of this object and the <code>otherDO</code> parameter are equal;
     *         otherwise, returns <code>false</code>
     */
    private boolean compareComment(ReplicaRequestDO otherDO)
    {
        return DOUtil.compare(this.getComment(), otherDO.getComment());
    }

    /**
     * Gets the systemId value of the ReplicaRequestDO.
     *
     * @return ExternalSystemKey
     */
    public ExternalSystemKey getSystemId()
    {
        return systemId;
    }

    /**
     * Sets the systemId value of the ReplicaRequestDO.
     *
     * @param systemId ExternalSystemKey
     */
    public void setSystemId(ExternalSystemKey systemId)
    {
        this.systemId = systemId;
    }

    /**
     * Compares the systemId value of the ReplicaRequestDO to the <code>otherDO</code> parameter.
     *
     * @param otherDO the ReplicaRequestDO value to compare with
     * @return <code>true</code> if the systemId value of this object and the <code>otherDO</code> parameter are equal;
     *         otherwise, returns <code>false</code>
     */
    private boolean compareSystemId(ReplicaRequestDO otherDO)
    {
        return DOUtil.compare(this.getSystemId(), otherDO.getSystemId());
    }

    /**
     * Gets the systemTitle value of the ReplicaRequestDO.
     *
     * @return String
     */
    public String getSystemTitle()
    {
        return systemTitle;
    }

    /**
     * Sets the systemTitle value of the ReplicaRequestDO.
     *
     * @param systemTitle String
     */
    public void setSystemTitle(String systemTitle)
    {
        this.systemTitle = systemTitle;
    }

    /**
     * Compares the systemTitle value of the ReplicaRequestDO to the <code>otherDO</code> parameter.
     *
     * @param otherDO the ReplicaRequestDO value to compare with
     * @return <code>true</code> if the systemTitle value of this object and the <code>otherDO</code> parameter are equal;
     *         otherwise, returns <code>false</code>
     */
    private boolean compareSystemTitle(ReplicaRequestDO otherDO)
    {
        return DOUtil.compare(this.getSystemTitle(), otherDO.getSystemTitle());
    }

    /**
     * Gets the name value of the ReplicaRequestDO.
     *
     * @return String
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets the name value of the ReplicaRequestDO.
     *
     * @param name String
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Compares the name value of the ReplicaRequestDO to the <code>otherDO</code> parameter.
     *
     * @param otherDO the ReplicaRequestDO value to compare with
     * @return <code>true</code> if the name value of this object and the <code>otherDO</code> parameter are equal;
     *         otherwise, returns <code>false</code>
     */
    private boolean compareName(ReplicaRequestDO otherDO)
    {
        return DOUtil.compare(this.getName(), otherDO.getName());
    }

    /**
     * Gets the description value of the ReplicaRequestDO.
     *
     * @return String
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * Sets the description value of the ReplicaRequestDO.
     *
     * @param description String
     */
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * Compares the description value of the ReplicaRequestDO to the <code>otherDO</code> parameter.
     *
     * @param otherDO the ReplicaRequestDO value to compare with
     * @return <code>true</code> if the description value of this object and the <code>otherDO</code> parameter are equal;
     *         otherwise, returns <code>false</code>
     */
    private boolean compareDescription(ReplicaRequestDO otherDO)
    {
        return DOUtil.compare(this.getDescription(), otherDO.getDescription());
    }

    /**
     * Gets the createdByUsername value of the ReplicaRequestDO.
     *
     * @return String
     */
    public String getCreatedByUsername()
    {
        return createdByUsername;
    }

    /**
     * Sets the createdByUsername value of the ReplicaRequestDO.
     *
     * @param createdByUsername String
     */
    public void setCreatedByUsername(String createdByUsername)
    {
        this.createdByUsername = createdByUsername;
    }

    /**
     * Compares the createdByUsername value of the ReplicaRequestDO to the <code>otherDO</code> parameter.
     *
     * @param otherDO the ReplicaRequestDO value to compare with
     * @return <code>true</code> if the createdByUsername value of this object and the <code>otherDO</code> parameter are equal;
     *         otherwise, returns <code>false</code>
     */
    private boolean compareCreatedByUsername(ReplicaRequestDO otherDO)
    {
        return DOUtil.compare(this.getCreatedByUsername(), otherDO.getCreatedByUsername());
    }

    /**
     * Gets the createdByFullName value of the ReplicaRequestDO.
     *
     * @return String
     */
    public String getCreatedByFullName()
    {
        return createdByFullName;
    }

    /**
     * Sets the createdByFullName value of the ReplicaRequestDO.
     *
     * @param createdByFullName String
     */
    public void setCreatedByFullName(String createdByFullName)
    {
        this.createdByFullName = createdByFullName;
    }

    /**
     * Compares the createdByFullName value of the ReplicaRequestDO to the <code>otherDO</code> parameter.
     *
     * @param otherDO the ReplicaRequestDO value to compare with
     * @return <code>true</code> if the createdByFullName value of this object and the <code>otherDO</code> parameter are equal;
     *         otherwise, returns <code>false</code>
     */
    private boolean compareCreatedByFullName(ReplicaRequestDO otherDO)
    {
        return DOUtil.compare(this.getCreatedByFullName(), otherDO.getCreatedByFullName());
    }

    /**
     * Checks another object for equality by comparing values of the ReplicaRequestDO.
     *
     * @param object the object to check for equality with <code>this</code> instance
     * @return <code>true</code> if the objects are equal; <code>false</code> otherwise.
     */
    public boolean equals(Object object)
    {
        if (object == null)
        {
            return false;
        }
        // The classes must match exactly, so an instance of a subclass never equals this object.
        if (this.getClass() != object.getClass())
        {
            return false;
        }

        ReplicaRequestDO otherDO = (ReplicaRequestDO)object;

        // super.equals runs first, and && stops at the first field that differs. A new field needs
        // a compare call here and also a block in auditableChanges, a line in clone and a line in
        // toString.
        if (super.equals(otherDO)
            && compareId(otherDO)
            && compareHost(otherDO)
            && compareComment(otherDO)
            && compareSystemId(otherDO)
            && compareSystemTitle(otherDO)
            && compareName(otherDO)
            && compareDescription(otherDO)
            && compareCreatedByUsername(otherDO)
            && compareCreatedByFullName(otherDO))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Compute a hash code value for the ReplicaRequestDO object.
     *
     * @return the hash code value
     */
    public int hashCode()
    {
        // Only the superclass hash is used. Changing a field declared here does not change the
        // hash, although equals still tells the objects apart.
        return super.hashCode();
    }

    /**
     * Returns the value of the ReplicaRequestDO in String format.
     *
     * @return the string value of the object.
     */
    public String toString()
    {
        // Every field is listed, and the superclass string goes last inside the brackets.
        StringBuffer buffer = new StringBuffer("[ReplicaRequestDO ");
        buffer.append("id = " + id + ", ");
        buffer.append("host = " + host + ", ");
        buffer.append("comment = " + comment + ", ");
        buffer.append("systemId = " + systemId + ", ");
        buffer.append("systemTitle = " + systemTitle + ", ");
        buffer.append("name = " + name + ", ");
        buffer.append("description = " + description + ", ");
        buffer.append("createdByUsername = " + createdByUsername + ", ");
        buffer.append("createdByFullName = " + createdByFullName + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /**
     * Returns a collection of audit change objects - atomic property modifications.
     *
     * @param object another instance of the same object type
     * @return the collection of AuditChange objects representing the differences between the behavior of this vs that
     */
    public Collection auditableChanges(com.jalvinex.sf.server.services.core.EntityDO object)
    {
        // The argument is cast without a check, so an object of another type throws
        // ClassCastException. This object supplies the old values and the argument supplies the
        // new ones.
        ReplicaRequestDO otherDO = (ReplicaRequestDO) object;
        // Changes are appended to the collection the superclass builds, one entry for each
        // differing field in declaration order.
        Collection changes = super.auditableChanges(otherDO);

        // Keys are recorded by their GUID strings. A null key is recorded as a null value rather
        // than failing.
        if (!compareId(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            RequestKey id = this.getId();
            RequestKey id1 = otherDO.getId();
            // The key types are looked up by name. Plain string fields use the STRING constant
            // directly.
            propertyType = AuditingPropertyType.lookup("RequestKey");
            oldValue = (id == null) ? null : id.getGuid();
            newValue = (id1 == null) ? null : id1.getGuid();
            // changeAdded is still false at this point, so a differing field always produces
            // exactly one AuditChange.
            if (!changeAdded)
            {
                changes.add(new AuditChange("id", propertyType, oldValue, newValue));
            }
        }

        if (!compareHost(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // Host values are recorded as raw strings, and null is passed through unchanged.
            propertyType = com.jalvinex.sf.server.services.auditing.AuditingPropertyType.STRING;
            oldValue = this.getHost();
            newValue = otherDO.getHost();
            if (!changeAdded)
            {
                changes.add(new AuditChange("host", propertyType, oldValue, newValue));
            }
        }

        if (!compareComment(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = com.jalvinex.sf.server.services.auditing.AuditingPropertyType.STRING;
            oldValue = this.getComment();
            newValue = otherDO.getComment();
            if (!changeAdded)
            {
                changes.add(new AuditChange("comment", propertyType, oldValue, newValue));
            }
        }

        if (!compareSystemId(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            ExternalSystemKey systemId = this.getSystemId();
            ExternalSystemKey systemId1 = otherDO.getSystemId();
            propertyType = AuditingPropertyType.lookup("ExternalSystemKey");
            // This handles nulls the same way as id: a missing ExternalSystemKey becomes a null
            // GUID value.
            oldValue = (systemId == null) ? null : systemId.getGuid();
            newValue = (systemId1 == null) ? null : systemId1.getGuid();
            if (!changeAdded)
            {
                changes.add(new AuditChange("systemId", propertyType, oldValue, newValue));
            }
        }

        if (!compareSystemTitle(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = com.jalvinex.sf.server.services.auditing.AuditingPropertyType.STRING;
            oldValue = this.getSystemTitle();
            newValue = otherDO.getSystemTitle();
            if (!changeAdded)
            {
                changes.add(new AuditChange("systemTitle", propertyType, oldValue, newValue));
            }
        }

        if (!compareName(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = com.jalvinex.sf.server.services.auditing.AuditingPropertyType.STRING;
            oldValue = this.getName();
            newValue = otherDO.getName();
            if (!changeAdded)
            {
                changes.add(new AuditChange("name", propertyType, oldValue, newValue));
            }
        }

        if (!compareDescription(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = com.jalvinex.sf.server.services.auditing.AuditingPropertyType.STRING;
            oldValue = this.getDescription();
            newValue = otherDO.getDescription();
            if (!changeAdded)
            {
                changes.add(new AuditChange("description", propertyType, oldValue, newValue));
            }
        }

        if (!compareCreatedByUsername(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = com.jalvinex.sf.server.services.auditing.AuditingPropertyType.STRING;
            oldValue = this.getCreatedByUsername();
            newValue = otherDO.getCreatedByUsername();
            if (!changeAdded)
            {
                changes.add(new AuditChange("createdByUsername", propertyType, oldValue, newValue));
            }
        }

        if (!compareCreatedByFullName(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = com.jalvinex.sf.server.services.auditing.AuditingPropertyType.STRING;
            oldValue = this.getCreatedByFullName();
            newValue = otherDO.getCreatedByFullName();
            if (!changeAdded)
            {
                changes.add(new AuditChange("createdByFullName", propertyType, oldValue, newValue));
            }
        }

        // The superclass collection is returned, so it holds the superclass entries followed by
        // one entry for each field that differs here.
        return changes;
    }
}
