/*
 * Holds one saved search or filter record: its key, owning user key, folder key, name, type string
 * and field map, on top of the shared entity state kept by EntityDO. The private compare helpers
 * each defer to DOUtil.compare, and both equals and auditableChanges are built from them, so the
 * two agree on which fields differ. auditableChanges treats this object as the old state and its
 * argument as the new one, adding one AuditChange per differing field to whatever the superclass
 * already reported. getType always reports the SearchOrFilterType object type, and setType only
 * checks an incoming type against it.
 */
package com.jalvinex.sf.server.services.search;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.SearchOrFilterFieldMap;
import com.jalvinex.sf.server.types.SearchOrFilterKey;
import com.jalvinex.sf.server.types.SearchOrFilterType;
import com.jalvinex.sf.server.types.SfKey;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;
import java.util.Collection;

/**
 * SystemServices 'SearchOrFilterDO' encapsulating class.
 */
public class SearchOrFilterDO extends EntityDO implements Cloneable, Serializable
{
    /**
     * Record key; key() builds a fresh key from its GUID, so key() needs this to be non-null.
     */
    private SearchOrFilterKey id;
    private UserKey userId;
    private FolderKey folderId;
    private String name;
    /**
     * A plain String compared and audited as STRING, separate from the ObjectType returned by
     * getType.
     */
    private String searchOrFilterType;
    /**
     * Compared in equals; clone hands the same map instance to the copy.
     */
    private SearchOrFilterFieldMap searchOrFilterFields;

    /**
     * copy DO.
     */
    public Object clone() throws CloneNotSupportedException
    {
        // super.clone already copies the fields; the setters below assign the same references, so
        // the copy shares the key objects and the field map with this instance.
        SearchOrFilterDO cloneObj = (SearchOrFilterDO) super.clone();

        cloneObj.setId(getId());
        cloneObj.setUserId(getUserId());
        cloneObj.setFolderId(getFolderId());
        cloneObj.setName(getName());
        cloneObj.setSearchOrFilterType(getSearchOrFilterType());
        cloneObj.setSearchOrFilterFields(getSearchOrFilterFields());

        return cloneObj;
    }

    public SearchOrFilterKey getId()
    {
        return id;
    }

    public void setId(SearchOrFilterKey id)
    {
        this.id = id;
    }

    /**
     * Returns DOUtil.compare's verdict unchanged; the other compare helpers follow the same
     * pattern, so any null handling comes from DOUtil.
     */
    private boolean compareId(SearchOrFilterDO otherDO)
    {
        if (DOUtil.compare(getId(), otherDO.getId()) == false) {
            return false;
        }

        return true;
    }

    public UserKey getUserId()
    {
        return userId;
    }

    public void setUserId(UserKey userId)
    {
        this.userId = userId;
    }

    private boolean compareUserId(SearchOrFilterDO otherDO)
    {
        if (DOUtil.compare(getUserId(), otherDO.getUserId()) == false) {
            return false;
        }

        return true;
    }

    public FolderKey getFolderId()
    {
        return folderId;
    }

    public void setFolderId(FolderKey folderId)
    {
        this.folderId = folderId;
    }

    private boolean compareFolderId(SearchOrFilterDO otherDO)
    {
        if (DOUtil.compare(getFolderId(), otherDO.getFolderId()) == false) {
            return false;
        }

        return true;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    private boolean compareName(SearchOrFilterDO otherDO)
    {
        if (DOUtil.compare(getName(), otherDO.getName()) == false) {
            return false;
        }

        return true;
    }

    public String getSearchOrFilterType()
    {
        return searchOrFilterType;
    }

    public void setSearchOrFilterType(String searchOrFilterType)
    {
        this.searchOrFilterType = searchOrFilterType;
    }

    private boolean compareSearchOrFilterType(SearchOrFilterDO otherDO)
    {
        if (DOUtil.compare(getSearchOrFilterType(), otherDO.getSearchOrFilterType()) == false) {
            return false;
        }

        return true;
    }

    public SearchOrFilterFieldMap getSearchOrFilterFields()
    {
        return searchOrFilterFields;
    }

    public void setSearchOrFilterFields(SearchOrFilterFieldMap searchOrFilterFields)
    {
        this.searchOrFilterFields = searchOrFilterFields;
    }

    private boolean compareSearchOrFilterFields(SearchOrFilterDO otherDO)
    {
        if (DOUtil.compare(getSearchOrFilterFields(), otherDO.getSearchOrFilterFields()) == false) {
            return false;
        }

        return true;
    }

    /**
     * The exact-class check means a subclass instance never equals a SearchOrFilterDO, even with
     * the same field values.
     */
    public boolean equals(Object object)
    {
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        SearchOrFilterDO otherDO = (SearchOrFilterDO) object;

        // super.equals runs first, and the chain stops at the first mismatch, so later fields are
        // not compared once one differs.
        if (super.equals(otherDO) == false ||
                compareId(otherDO) == false ||
                compareUserId(otherDO) == false ||
                compareFolderId(otherDO) == false ||
                compareName(otherDO) == false ||
                compareSearchOrFilterType(otherDO) == false ||
                compareSearchOrFilterFields(otherDO) == false)
            return false;

        return true;
    }

    /**
     * Uses only the superclass hash; because equals also requires super.equals, equal objects
     * still hash alike as long as EntityDO keeps its own equals and hashCode consistent.
     */
    public int hashCode()
    {
        return super.hashCode();
    }

    public String toString()
    {
        // Produces text such as "[SearchOrFilterDO id = k, userId = u, ..., searchOrFilterFields =
        // m, <superclass text>]", with null fields printed as "null".
        StringBuffer buffer = new StringBuffer("[SearchOrFilterDO ");

        buffer.append("id = " + id + ", ");
        buffer.append("userId = " + userId + ", ");
        buffer.append("folderId = " + folderId + ", ");
        buffer.append("name = " + name + ", ");
        buffer.append("searchOrFilterType = " + searchOrFilterType + ", ");
        buffer.append("searchOrFilterFields = " + searchOrFilterFields + ", ");

        buffer.append(super.toString() + "]");

        return buffer.toString();
    }

    /**
     * The cast throws ClassCastException when another EntityDO type is passed; the argument is the
     * new state and this object the old one.
     */
    public Collection auditableChanges(EntityDO object)
    {
        SearchOrFilterDO otherDO = (SearchOrFilterDO) object;
        // Changes found here are appended to the superclass's collection, so the result lists
        // inherited changes first.
        Collection changes = super.auditableChanges(otherDO);

        if (!compareId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            SearchOrFilterKey id = this.getId();
            SearchOrFilterKey otherId = otherDO.getId();
            // Key-typed properties are audited by GUID; a null key yields a null value, so a key
            // set where none existed records old null and new GUID.
            propertyType = AuditingPropertyType.lookup("SearchOrFilterKey");
            oldValue = (id == null) ? null : id.getGuid();
            newValue = (otherId == null) ? null : otherId.getGuid();

            if (!changeAdded) {
                changes.add(new AuditChange("id", propertyType, oldValue, newValue));
            }
        }

        if (!compareUserId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            UserKey userId = this.getUserId();
            UserKey otherUserId = otherDO.getUserId();
            // Same GUID rule as the id entry, under the UserKey property type.
            propertyType = AuditingPropertyType.lookup("UserKey");
            oldValue = (userId == null) ? null : userId.getGuid();
            newValue = (otherUserId == null) ? null : otherUserId.getGuid();

            if (!changeAdded) {
                changes.add(new AuditChange("userId", propertyType, oldValue, newValue));
            }
        }

        if (!compareFolderId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            FolderKey folderId = this.getFolderId();
            FolderKey otherFolderId = otherDO.getFolderId();
            // Same GUID rule, under the FolderKey property type.
            propertyType = AuditingPropertyType.lookup("FolderKey");
            oldValue = (folderId == null) ? null : folderId.getGuid();
            newValue = (otherFolderId == null) ? null : otherFolderId.getGuid();

            if (!changeAdded) {
                changes.add(new AuditChange("folderId", propertyType, oldValue, newValue));
            }
        }

        if (!compareName(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // Strings are audited as their raw values, with no lookup or conversion.
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getName();
            newValue = otherDO.getName();

            if (!changeAdded) {
                changes.add(new AuditChange("name", propertyType, oldValue, newValue));
            }
        }

        if (!compareSearchOrFilterType(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getSearchOrFilterType();
            newValue = otherDO.getSearchOrFilterType();

            if (!changeAdded) {
                changes.add(new AuditChange("searchOrFilterType", propertyType, oldValue, newValue));
            }
        }

        return changes;
    }

    public ObjectType getType()
    {
        // Independent of instance state; every SearchOrFilterDO reports the same object type.
        return SearchOrFilterType.getType();
    }

    public void setType(ObjectType objectType)
    {
        // Stores nothing and only validates: a different type string throws SfSystemException, and
        // a null objectType throws NullPointerException on the getTypeString call.
        if (!objectType.getTypeString().equals(SearchOrFilterType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    /**
     * Get the ObjectKey for this object.
     *
     * @return the ObjectKey for this object.
     */
    public SearchOrFilterKey key()
    {
        // Each call builds a new key object from the current id's GUID and throws
        // NullPointerException when id is null.
        return new SearchOrFilterKey(getId().getGuid());
    }
}
