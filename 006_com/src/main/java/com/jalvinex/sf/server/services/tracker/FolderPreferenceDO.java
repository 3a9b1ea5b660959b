/*
 * Carries one saved folder view preference for persistence: the folder and user it belongs to, a
 * name, visible columns, sort columns and orders, and a default flag, plus the inherited EntityDO
 * state. clone, equals and toString walk every field in declaration order alongside the EntityDO
 * version. auditableChanges treats this object as old and the argument as new. For every field
 * whose comparison fails it adds one AuditChange after the superclass's changes, turning each
 * value into a string according to its type.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPreferenceKey;
import com.jalvinex.sf.server.types.SfKey;
import com.jalvinex.sf.server.types.SfTypeHelper;

import java.io.Serializable;
import java.util.Collection;

/**
 * FolderPreferenceDO is the value object and data class used by the persistence layer
 * to set and get entity data.  All Data Objects should be serializable.
 */

public class FolderPreferenceDO
        extends EntityDO implements Cloneable, Serializable
{

    /**
     * Public separator constant for the visibleColumns string; this class itself stores that
     * string as given and never splits or joins it.
     */
    public static final String VISIBLE_COLUMNS_SEPARATOR = ",";

    private FolderPreferenceKey key;

    private FolderKey folderKey;

    private String userName;

    private String visibleColumns;

    private String name;

    /**
     * Primitive, so it defaults to false and is never null; auditing records it as "true" or
     * "false".
     */
    private boolean defaultPreference;

    private String sortColumns;

    private String sortOrders;

    public Object clone()
            throws CloneNotSupportedException
    {
        // Every field is copied by reference, so the clone holds the same key objects as the
        // original.
        FolderPreferenceDO cloneObj = (FolderPreferenceDO) super.clone();

        cloneObj.setKey(getKey());
        cloneObj.setFolderKey(getFolderKey());
        cloneObj.setUserName(getUserName());
        cloneObj.setVisibleColumns(getVisibleColumns());
        cloneObj.setName(getName());
        cloneObj.setDefaultPreference(getDefaultPreference());
        cloneObj.setSortColumns(getSortColumns());
        cloneObj.setSortOrders(getSortOrders());
        return cloneObj;
    }

    public FolderPreferenceKey getKey()
    {
        return key;
    }

    public void setKey(FolderPreferenceKey nKey)
    {
        this.key = nKey;
    }

    private boolean compareKey(FolderPreferenceDO otherDO)
    {
        return (DOUtil.compare(getKey(), otherDO.getKey()));
    }

    public FolderKey getFolderKey()
    {
        return folderKey;
    }

    public void setFolderKey(FolderKey nFolderKey)
    {
        this.folderKey = nFolderKey;
    }

    private boolean compareFolderKey(FolderPreferenceDO otherDO)
    {
        return (DOUtil.compare(getFolderKey(), otherDO.getFolderKey()));
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String nUserName)
    {
        this.userName = nUserName;
    }

    private boolean compareUserName(FolderPreferenceDO otherDO)
    {
        return (DOUtil.compare(getUserName(), otherDO.getUserName()));
    }

    public String getVisibleColumns()
    {
        return visibleColumns;
    }

    public void setVisibleColumns(String nVisibleColumns)
    {
        this.visibleColumns = nVisibleColumns;
    }

    private boolean compareVisibleColumns(FolderPreferenceDO otherDO)
    {
        return (DOUtil.compare(getVisibleColumns(), otherDO.getVisibleColumns()));
    }

    public String getName()
    {
        return name;
    }

    public void setName(String nName)
    {
        this.name = nName;
    }

    private boolean compareName(FolderPreferenceDO otherDO)
    {
        return (DOUtil.compare(getName(), otherDO.getName()));
    }

    public boolean getDefaultPreference()
    {
        return defaultPreference;
    }

    public void setDefaultPreference(boolean nDefaultPreference)
    {
        this.defaultPreference = nDefaultPreference;
    }

    private boolean compareDefaultPreference(FolderPreferenceDO otherDO)
    {
        return (DOUtil.compare(getDefaultPreference(), otherDO.getDefaultPreference()));
    }

    public String getSortColumns()
    {
        return sortColumns;
    }

    public void setSortColumns(String nSortColumns)
    {
        this.sortColumns = nSortColumns;
    }

    private boolean compareSortColumns(FolderPreferenceDO otherDO)
    {
        return (DOUtil.compare(getSortColumns(), otherDO.getSortColumns()));
    }

    public String getSortOrders()
    {
        return sortOrders;
    }

    public void setSortOrders(String nSortOrders)
    {
        this.sortOrders = nSortOrders;
    }

    private boolean compareSortOrders(FolderPreferenceDO otherDO)
    {
        return (DOUtil.compare(getSortOrders(), otherDO.getSortOrders()));
    }

    /**
     * Stops at the first mismatch, checking the inherited state first and then each field in
     * declaration order; the getClass test excludes subclasses.
     */
    public boolean equals(Object object)
    {
        if (object == null)
        {
            return false;
        }

        if (getClass() != object.getClass())
        {
            return false;
        }

        FolderPreferenceDO otherDO = (FolderPreferenceDO) object;

        if (!super.equals(otherDO))
        {
            return false;
        }

        if (!compareKey(otherDO))
        {
            return false;
        }

        if (!compareFolderKey(otherDO))
        {
            return false;
        }

        if (!compareUserName(otherDO))
        {
            return false;
        }

        if (!compareVisibleColumns(otherDO))
        {
            return false;
        }

        if (!compareName(otherDO))
        {
            return false;
        }

        if (!compareDefaultPreference(otherDO))
        {
            return false;
        }

        if (!compareSortColumns(otherDO))
        {
            return false;
        }

        if (!compareSortOrders(otherDO))
        {
            return false;
        }

        return true;
    }

    public int hashCode()
    {
        // Only the inherited state feeds the hash, so objects that differ only in the fields
        // declared here may share a hash while equals still separates them.
        return super.hashCode();
    }

    public String toString()
    {
        StringBuffer buffer = new StringBuffer("[FolderPreferenceDO ");

        buffer.append("key = " + key + ", ");

        buffer.append("folderKey = " + folderKey + ", ");

        buffer.append("userName = " + userName + ", ");

        buffer.append("visibleColumns = " + visibleColumns + ", ");

        buffer.append("name = " + name + ", ");

        buffer.append("defaultPreference = " + defaultPreference + ", ");

        buffer.append("sortColumns = " + sortColumns + ", ");

        buffer.append("sortOrders = " + sortOrders + ", ");

        buffer.append(super.toString() + "]");

        return buffer.toString();
    }


    /**
     * The cast throws ClassCastException for any other EntityDO type; changes are appended in
     * field order, key first and sortOrders last.
     */
    public Collection auditableChanges(EntityDO object)
    {
        FolderPreferenceDO otherDO = (FolderPreferenceDO) object;

        Collection changes = super.auditableChanges(otherDO);

        if (!compareKey(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // The key is turned into a string through SfTypeHelper, with the string form of the
            // looked-up FolderPreferenceKey property type selecting the conversion for both old
            // and new keys.
            propertyType = AuditingPropertyType.lookup("FolderPreferenceKey");
            oldValue = SfTypeHelper.convertToString(propertyType.toString(), getKey());
            newValue = SfTypeHelper.convertToString(propertyType.toString(), otherDO.getKey());

            // changeAdded is still false in every branch of this method, so each differing field
            // adds exactly one change.
            if (!changeAdded)
            {
                changes.add(new AuditChange("key", propertyType, oldValue, newValue));
            }
        }

        if (!compareFolderKey(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            FolderKey folderKey = getFolderKey();
            FolderKey folderKey1 = otherDO.getFolderKey();

            propertyType = AuditingPropertyType.lookup("FolderKey");
            // Folder keys are audited by their GUID through SfKey, and a missing key on either
            // side records null.
            oldValue = folderKey == null ? null : ((SfKey) folderKey).getGuid();
            newValue = folderKey1 == null ? null : ((SfKey) folderKey1).getGuid();

            if (!changeAdded)
            {
                changes.add(new AuditChange("folderKey", propertyType, oldValue, newValue));
            }
        }

        if (!compareUserName(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // Plain strings are recorded unchanged as STRING, including null values.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getUserName();
            newValue = otherDO.getUserName();

            if (!changeAdded)
            {
                changes.add(new AuditChange("userName", propertyType, oldValue, newValue));
            }
        }

        if (!compareVisibleColumns(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getVisibleColumns();
            newValue = otherDO.getVisibleColumns();

            if (!changeAdded)
            {
                changes.add(new AuditChange("visibleColumns", propertyType, oldValue, newValue));
            }
        }

        if (!compareName(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getName();
            newValue = otherDO.getName();

            if (!changeAdded)
            {
                changes.add(new AuditChange("name", propertyType, oldValue, newValue));
            }
        }

        if (!compareDefaultPreference(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.BOOLEAN;
            // A flip from false to true records the pair ("false", "true") under BOOLEAN.
            oldValue = Boolean.toString(getDefaultPreference());
            newValue = Boolean.toString(otherDO.getDefaultPreference());

            if (!changeAdded)
            {
                changes.add(new AuditChange("defaultPreference", propertyType, oldValue, newValue));
            }
        }

        if (!compareSortColumns(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // Sort columns and sort orders are audited separately, so changing both adds two
            // entries.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getSortColumns();
            newValue = otherDO.getSortColumns();

            if (!changeAdded)
            {
                changes.add(new AuditChange("sortColumns", propertyType, oldValue, newValue));
            }
        }

        if (!compareSortOrders(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getSortOrders();
            newValue = otherDO.getSortOrders();

            if (!changeAdded)
            {
                changes.add(new AuditChange("sortOrders", propertyType, oldValue, newValue));
            }
        }

        return changes;
    }

}
