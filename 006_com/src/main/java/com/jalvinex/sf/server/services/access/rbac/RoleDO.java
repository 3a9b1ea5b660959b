/*
 * Holds one role's data as a serializable object: title, description, status, the creating project
 * as both a path and a key, a quick-role user, a block-recurse flag, a role type string and a
 * requestable flag. Each field has a getter, a setter and a private compare helper built on
 * DOUtil.compare. equals chains those helpers after the superclass check, and auditableChanges
 * reuses them to emit one AuditChange for each differing field. The object type is fixed to
 * RoleType's, and key() turns the inherited id into a RoleKey.
 */
package com.jalvinex.sf.server.services.access.rbac;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.RoleKey;
import com.jalvinex.sf.server.types.RoleType;

import java.io.Serializable;
import java.util.Collection;

public class RoleDO extends ObjectDO implements Cloneable, Serializable {

	//
	// Fields
	//
    
	private String title;

	private String description;

	private String status;

	/**
	 * Path form of the creating project, kept next to its key in createdInProjectId; the two are
	 * set independently and nothing in this class checks that they agree.
	 */
	private ProjectPath createdInProject;

	private ProjectKey createdInProjectId;

	private String quickRoleUser;

	/**
	 * Primitive flag, so a new RoleDO starts with false; auditableChanges records it as the text
	 * "true" or "false" with type BOOLEAN.
	 */
	private boolean blockRecurse;

	private String roleType;

	/**
	 * Handled like blockRecurse: false by default and audited as BOOLEAN text.
	 */
	private boolean requestable;

	/**
     * Create a clone this object and its fields.
     * @return the cloned object.
     */
    public Object clone() throws CloneNotSupportedException {
		// The setter calls below assign this object's references, so the clone shares its
		// ProjectPath and ProjectKey objects with the original instead of holding copies.
		RoleDO cloneObj = (RoleDO) super.clone();

		//Clone each field
		cloneObj.setTitle(getTitle());
		cloneObj.setDescription(getDescription());
		cloneObj.setStatus(getStatus());
		cloneObj.setCreatedInProject(getCreatedInProject());
		cloneObj.setCreatedInProjectId(getCreatedInProjectId());
		cloneObj.setQuickRoleUser(getQuickRoleUser());
		cloneObj.setBlockRecurse(getBlockRecurse());
		cloneObj.setRoleType(getRoleType());
		cloneObj.setRequestable(getRequestable());
		return cloneObj;
	}

	//
	// Accessor Methods
	//

    /**
     * Get the title
     * @return title 
     */
	public String getTitle() {
		return this.title;
	}

    /**
     * Set the title
     * @param title
     */
	public void setTitle(String title) {
		this.title = title;
    }

    private boolean compareTitle(RoleDO otherDO) {
		// Each compare helper feeds both equals and auditableChanges, so whatever DOUtil.compare
		// treats as equal counts as unchanged in both places; a new field needs a helper wired
		// into both methods.
		return DOUtil.compare(getTitle(), otherDO.getTitle());
    }

    /**
     * Get the description
     * @return description 
     */
	public String getDescription() {
		return this.description;
	}

    /**
     * Set the description
     * @param description
     */
	public void setDescription(String description) {
		this.description = description;
    }

    private boolean compareDescription(RoleDO otherDO) {
		return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    /**
     * Get the status
     * @return status 
     */
	public String getStatus() {
		return this.status;
	}

    /**
     * Set the status
     * @param status
     */
	public void setStatus(String status) {
		this.status = status;
    }

    private boolean compareStatus(RoleDO otherDO) {
		return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    /**
     * Get the createdInProject
     * @return createdInProject 
     */
	public ProjectPath getCreatedInProject() {
		return this.createdInProject;
	}

    /**
     * Set the createdInProject
     * @param createdInProject
     */
	public void setCreatedInProject(ProjectPath createdInProject) {
		this.createdInProject = createdInProject;
    }

    private boolean compareCreatedInProject(RoleDO otherDO) {
		return DOUtil.compare(getCreatedInProject(), otherDO.getCreatedInProject());
    }

    /**
     * Get the createdInProjectId
     * @return createdInProjectId 
     */
	public ProjectKey getCreatedInProjectId() {
		return this.createdInProjectId;
	}

    /**
     * Set the createdInProjectId
     * @param createdInProjectId
     */
	public void setCreatedInProjectId(ProjectKey createdInProjectId) {
		this.createdInProjectId = createdInProjectId;
    }

    private boolean compareCreatedInProjectId(RoleDO otherDO) {
		return DOUtil.compare(getCreatedInProjectId(), otherDO.getCreatedInProjectId());
    }

    /**
     * Get the quickRoleUser
     * @return quickRoleUser 
     */
	public String getQuickRoleUser() {
		return this.quickRoleUser;
	}

    /**
     * Set the quickRoleUser
     * @param quickRoleUser
     */
	public void setQuickRoleUser(String quickRoleUser) {
		this.quickRoleUser = quickRoleUser;
    }

    private boolean compareQuickRoleUser(RoleDO otherDO) {
		return DOUtil.compare(getQuickRoleUser(), otherDO.getQuickRoleUser());
    }

    /**
     * Get the blockRecurse
     * @return blockRecurse 
     */
	public boolean getBlockRecurse() {
		return this.blockRecurse;
	}

    /**
     * Set the blockRecurse
     * @param blockRecurse
     */
	public void setBlockRecurse(boolean blockRecurse) {
		this.blockRecurse = blockRecurse;
    }

    private boolean compareBlockRecurse(RoleDO otherDO) {
		return DOUtil.compare(getBlockRecurse(), otherDO.getBlockRecurse());
    }

    /**
     * Get the roleType
     * @return roleType 
     */
	public String getRoleType() {
		return this.roleType;
	}

    /**
     * Set the roleType
     * @param roleType
     */
	public void setRoleType(String roleType) {
		this.roleType = roleType;
    }

    private boolean compareRoleType(RoleDO otherDO) {
		return DOUtil.compare(getRoleType(), otherDO.getRoleType());
    }

    /**
     * Get the requestable
     * @return requestable 
     */
	public boolean getRequestable() {
		return this.requestable;
	}

    /**
     * Set the requestable
     * @param requestable
     */
	public void setRequestable(boolean requestable) {
		this.requestable = requestable;
    }

    private boolean compareRequestable(RoleDO otherDO) {
		return DOUtil.compare(getRequestable(), otherDO.getRequestable());
    }

	//
	// Standard methods
	//

	/**
	 * Test equality
	 */
	public boolean equals(Object object) {

		// Null and objects of any other runtime class, including subclasses of RoleDO, are never
		// equal; the exact getClass test keeps equality symmetric between a RoleDO and a subclass.
		if (object == null) {
			return false;
		}
		if (getClass() != object.getClass()) {
			return false;
		}
		RoleDO otherDO = (RoleDO) object;

		// Superclass state is checked first, and && stops at the first mismatch, so later helpers
		// run only while everything before them matched.
		if (super.equals(otherDO) 
		         && compareTitle(otherDO) 
				 && compareDescription(otherDO) 
				 && compareStatus(otherDO) 
				 && compareCreatedInProject(otherDO) 
				 && compareCreatedInProjectId(otherDO) 
				 && compareQuickRoleUser(otherDO) 
				 && compareBlockRecurse(otherDO) 
				 && compareRoleType(otherDO) 
				 && compareRequestable(otherDO)) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Get the hash code
	 */
	public int hashCode() {
		// Only the superclass hash is used, so this class's fields never change the hash; equal
		// RoleDOs also pass super.equals, so this stays consistent with equals as long as the
		// superclass's own hashCode and equals agree.
		return super.hashCode();
	}

	/*
	 * Method to provide output of the object.
	 */
	public String toString() {
		// Lists this class's fields in declaration order, each followed by ", ", then appends the
		// superclass text and the closing bracket, e.g. "[RoleDO title = Dev, description = null,
		// ... requestable = false, " followed by the superclass string and "]".
		StringBuffer buffer = new StringBuffer("[RoleDO ");
		 
		buffer.append("title = " + this.title + ", ");
		buffer.append("description = " + this.description + ", ");
		buffer.append("status = " + this.status + ", ");
		buffer.append("createdInProject = " + this.createdInProject + ", ");
		buffer.append("createdInProjectId = " + this.createdInProjectId + ", ");
		buffer.append("quickRoleUser = " + this.quickRoleUser + ", ");
		buffer.append("blockRecurse = " + this.blockRecurse + ", ");
		buffer.append("roleType = " + this.roleType + ", ");
		buffer.append("requestable = " + this.requestable + ", ");
		buffer.append(super.toString() + "]");
		return buffer.toString();
	}

	/** @see com.jalvinex.sf.server.services.core.EntityDO#auditableChanges */
	public Collection auditableChanges(EntityDO object) {
		// The argument must be a RoleDO or the cast throws ClassCastException; this object
		// supplies each old value and the argument each new value, and the collection obtained
		// from the superclass is extended in place and returned.
		RoleDO otherDO = (RoleDO) object;
		Collection changes = super.auditableChanges(otherDO);

		// Each block below adds exactly one AuditChange, keyed by the property name, when its
		// compare helper reports a difference.
		if (!compareTitle(otherDO)) {
            String propertyName = "title";
			AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
			boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;

			oldValue = getTitle();
			newValue = otherDO.getTitle();

			if (!changeAdded) {
				changes.add(new AuditChange(propertyName, propertyType, oldValue, newValue));
			}
		}

		if (!compareDescription(otherDO)) {
            String propertyName = "description";
			AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
			boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;

			oldValue = getDescription();
			newValue = otherDO.getDescription();

			if (!changeAdded) {
				changes.add(new AuditChange(propertyName, propertyType, oldValue, newValue));
			}
		}

		if (!compareStatus(otherDO)) {
            String propertyName = "status";
			AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
			boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;

			oldValue = getStatus();
			newValue = otherDO.getStatus();

			if (!changeAdded) {
				changes.add(new AuditChange(propertyName, propertyType, oldValue, newValue));
			}
		}

		// createdInProject and createdInProjectId are not checked in this method, so a change to
		// either adds no entry even though equals reports it as a difference.
		if (!compareQuickRoleUser(otherDO)) {
            String propertyName = "quickRoleUser";
			AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
			boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;

			oldValue = getQuickRoleUser();
			newValue = otherDO.getQuickRoleUser();

			if (!changeAdded) {
				changes.add(new AuditChange(propertyName, propertyType, oldValue, newValue));
			}
		}

		if (!compareBlockRecurse(otherDO)) {
            String propertyName = "blockRecurse";
			AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
			boolean changeAdded = false;

            propertyType = AuditingPropertyType.BOOLEAN;

			// Booleans become the strings "true" or "false"; a flag going from false to true gives
			// old value "false" and new value "true".
			oldValue = Boolean.toString(getBlockRecurse());
			newValue = Boolean.toString(otherDO.getBlockRecurse());

			if (!changeAdded) {
				changes.add(new AuditChange(propertyName, propertyType, oldValue, newValue));
			}
		}

		if (!compareRoleType(otherDO)) {
            String propertyName = "roleType";
			AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
			boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;

			oldValue = getRoleType();
			newValue = otherDO.getRoleType();

			if (!changeAdded) {
				changes.add(new AuditChange(propertyName, propertyType, oldValue, newValue));
			}
		}

		if (!compareRequestable(otherDO)) {
            String propertyName = "requestable";
			AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
			boolean changeAdded = false;

            propertyType = AuditingPropertyType.BOOLEAN;

			oldValue = Boolean.toString(getRequestable());
			newValue = Boolean.toString(otherDO.getRequestable());

			if (!changeAdded) {
				changes.add(new AuditChange(propertyName, propertyType, oldValue, newValue));
			}
		}

		return changes;
	}

	/**
	 * Returns the object's type.
	 * @return the object's type.
	 */ 	
	public ObjectType getType() {
		// The type always comes from RoleType, whatever was passed to setType.
		return RoleType.getType();
	}

	/**
	 * Sets the object's type.
	 * Checks to see if the type being set is valid for this particular class.
	 * @param objectType the object type.
	 */
	public void setType(ObjectType objectType) {
		// Only the type strings are compared: a matching type is accepted and not stored, a
		// different one throws SfSystemException, and a null argument throws NullPointerException
		// at getTypeString.
		if (!objectType.getTypeString().equals(RoleType.getType().getTypeString())) {
			throw new SfSystemException(); // Invalid object type
		}
	}

	///////////////////////////////////////////
	///////////////////////////////////////////
	// Local methods performed on DO object
	// 
	// 
	public RoleKey key() {		  
			// Builds a new RoleKey from the guid of the inherited id on every call, so the id must
			// be set before this is called.
			return new RoleKey(getId().getGuid());
	}  
}
