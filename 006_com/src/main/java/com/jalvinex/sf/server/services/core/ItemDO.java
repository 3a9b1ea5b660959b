package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.InvalidConversionException;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.PlanningFolderType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.TeamKey;
import com.jalvinex.sf.server.types.TeamType;

import java.io.Serializable;
import java.util.Collection;
import java.util.Set;

/**
* Data object representing a <code>ItemType</code>.
* 
*/
public class ItemDO extends ObjectDO implements Serializable, Cloneable {
	
	/**
	 * Item data object. Only title and path take part in equals; project, folder, planning folder,
	 * team and type do not.
	 */
	private ProjectKey mProjectId;
	
	private FolderKey mFolderId;
	private PlanningFolderKey mPlanningFolderId;
	private TeamKey mTeamId;
	
	private ItemPath mPath;
	private String mTitle;

    private ObjectType mType;

    /** Ids of the tags on this item (artifacts and documents carry them); not part of equals. */
    private Set<String> mTagIds;
	
	/**
     * Gets the projectId.
     * 
     * @return Returns a Key
     */
    public ProjectKey getProjectId() {
    	
        return mProjectId;
    }
    
    /**
     * Sets the projectId.
     * 
     * @param projectId The projectId to set.
     */
    public void setProjectId(ProjectKey projectId) {
        
        mProjectId = projectId;
    }
    
    /**
     * Gets the folderId.
     * 
     * @return Returns a Key.
     */
    public FolderKey getFolderId() {
        
        return mFolderId;
    }
    
    /**
     * Sets the folderId.
     * 
     * @param folderId The folderId to set
     */
    public void setFolderId(FolderKey folderId) {
        
        mFolderId = folderId;
    }
    
    /**
     * Gets the planning folderId.
     * 
     * @return Returns a Key.
     */
    public PlanningFolderKey getPlanningFolderId() {
        
        return mPlanningFolderId;
    }
    
    /**
     * Sets the planning folderId.
     * 
     * @param planningFolderId The planningFolderId to set
     */
    public void setPlanningFolderId(PlanningFolderKey planningFolderId) {
        
        mPlanningFolderId = planningFolderId;
    }
    
    /**
     * Gets the teamId.
     * 
     * @return Returns a Key.
     */
    public TeamKey getTeamId() {
        
        return mTeamId;
    }
    
    /**
     * Sets the teamId.
     * 
     * @param teamId The Team ID to set
     */
    public void setTeamId(TeamKey teamId) {
        
        mTeamId = teamId;
    }
    
    /**
     * Gets the path.
     * 
     * @return path the path
     */
    public ItemPath getPath() {
        
        return mPath;
    }
    
    /**
     * Sets the path.
     * 
     * @param path path
     */
    public void setPath(ItemPath path) {
        
        mPath = path;
    }
    
    /**
     * Gets the name.
     * 
     * @return Returns name
     */
    public String getName() {
        
        // The name is derived from the path, not stored, so it is null whenever no path is set.
        if (mPath != null) {
            return mPath.getItemName();
        }
        else {
            return null;
        }
    }

    public String getTitle() {
    	return mTitle;
    }
    
    public void setTitle(String title) {
    	mTitle = title;
    }

    public Set<String> getTagIds() {
        return mTagIds;
    }

    public void setTagIds(Set<String> tagIds) {
        mTagIds = tagIds;
    }
    
    /**
     * Gets the object type
     * 
     * @return type the type of this object.
     */
    public ObjectType getType() {
        if (mType == null) {
            // The type must have been set before it is read.
            throw new SfSystemException();
        }
        return mType;
    }
    
    /**
     * Set the type.
     */
    public void setType(ObjectType objectType) {
        mType = objectType;
    }
    
    /**
     * Gets the auditable changes between this instance and the other instance.
     * 
     * @return Collection a collection of {@link AuditChange} objects.
     * @throws InvalidConversionException InvalidConversionException
     */
    public Collection auditableChanges(EntityDO otherDO)
            throws InvalidConversionException {
        
        // superclass changes
        Collection changes = super.auditableChanges(otherDO);
        
        // otherDO must be an ItemDO, or this cast throws ClassCastException. Changes are appended
        // to the collection returned by the superclass.
        ItemDO itemDO = (ItemDO)otherDO;
        
        AuditingPropertyType propertyType;
        String propertyName;
        String typeString;
        
        // "projectId"
        propertyName = "projectId";
        // The audit type is this key's object type name plus "Key"; a type named Folder, for
        // example, gives "FolderKey". The type name and both GUIDs are read from the keys, so both
        // project keys are non-null whenever they differ.
        if (compare(getProjectId(), itemDO.getProjectId()) == false) {
            typeString = getProjectId().getObjectType().getObjectTypeName() + "Key";
            propertyType = AuditingPropertyType.lookup(typeString);
            changes.add(
                    new AuditChange(propertyName,
                            propertyType,
                            getProjectId().getGuid(),
                            itemDO.getProjectId().getGuid()));
        }
        
        // "folderId"
        propertyName = "folderId";
        // Same rule as projectId: both folder keys are dereferenced when they differ.
        if (compare(getFolderId(), itemDO.getFolderId()) == false) {
            typeString = getFolderId().getObjectType().getObjectTypeName() + "Key";
            propertyType = AuditingPropertyType.lookup(typeString);
            changes.add(
                    new AuditChange(propertyName,
                            propertyType,
                            getFolderId().getGuid(),
                            itemDO.getFolderId().getGuid()));
        }
        
        // title
        propertyName = "title";
        // Titles are recorded as plain STRING values after toSafeString.
        if (compare(getTitle(), itemDO.getTitle()) == false) {
            changes.add(
                    new AuditChange(propertyName,
                            AuditingPropertyType.STRING,
                            toSafeString(getTitle()),
                            toSafeString(itemDO.getTitle())));
        }
        
        // "planningFolderId"
        propertyName = "planningFolder";
        if (compare(getPlanningFolderId(), itemDO.getPlanningFolderId()) == false) {
            // The key type comes from PlanningFolderType rather than the instance, so the lookup
            // works when the current value is null. A null key on either side is recorded as a
            // null GUID.
            typeString = PlanningFolderType.getType().getObjectTypeName() + "Key";
            propertyType = AuditingPropertyType.lookup(typeString);
        	String oldPlanningFolderId = (getPlanningFolderId() == null ? null : getPlanningFolderId().getGuid());
        	String newPlanningFolderId = (itemDO.getPlanningFolderId() == null ? null : itemDO.getPlanningFolderId().getGuid());
            changes.add(
                    new AuditChange(propertyName,
                            propertyType,
                            oldPlanningFolderId,
                            newPlanningFolderId));
        }
        
        // "teamId"
        propertyName = "team";
        if (compare(getTeamId(), itemDO.getTeamId()) == false) {
            // Same null handling as the planning folder: the type comes from TeamType and a null
            // side is recorded as a null GUID.
            typeString = TeamType.getType().getObjectTypeName() + "Key";
            propertyType = AuditingPropertyType.lookup(typeString);
        	String oldTeamId = (getTeamId() == null ? null : getTeamId().getGuid());
        	String newTeamId = (itemDO.getTeamId() == null ? null : itemDO.getTeamId().getGuid());
            changes.add(
                    new AuditChange(propertyName,
                            propertyType,
                            oldTeamId,
                            newTeamId));
        }
        
        return changes;
    }
    
    /**
     * Compare this data object with another data object.
     * 
     * @return true If the objects are the same, false otherwise
     */
    public boolean equals(Object object) {
        
        // The superclass check runs first, then the type check. Only title and path are compared
        // here.
        if (!super.equals(object)) {
            return false;
        }
        
        if (!(object instanceof ItemDO)) {
            return false;
        }
        
        ItemDO otherDO = (ItemDO)object;
        
        if (mTitle != null
                ? !mTitle.equals(otherDO.getTitle())
                : otherDO.getTitle() != null) {
            return false;
        }
        
        if (mPath != null
                ? !mPath.equals(otherDO.getPath())
                : otherDO.getPath() != null) {
            return false;
        }
        
        return true;
    }
    
    /**
     * Gets the hash code representation of this data object.
     * 
     * @return int
     */
    public int hashCode() {

        // The hash comes only from the superclass state, so title and path do not affect it.
        return super.hashCode();
    }
    
    /**
     * 
     * @see java.lang.Object#clone()
     */
    public Object clone() throws CloneNotSupportedException {

        ItemDO cloneObj = (ItemDO) super.clone();

        // Shallow copy of the item fields
        cloneObj.setFolderId(getFolderId());
        cloneObj.setPath(getPath());
        cloneObj.setProjectId(getProjectId());
        cloneObj.setTitle(getTitle());
        // getType throws SfSystemException when no type was set, so cloning an item without a type
        // fails. Planning folder and team are not reassigned here; they keep whatever super.clone
        // left.
        cloneObj.setType(getType());

        return cloneObj;
    }
}
