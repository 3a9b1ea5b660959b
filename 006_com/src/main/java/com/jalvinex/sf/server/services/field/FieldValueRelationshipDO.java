/*
 * Holds a link from a parent FieldValueDO to a child FieldValueDO under an ObjectKey id, with
 * value equality, cloning, a text form and an audit diff against another instance. The private
 * compareX helpers define difference for both equals and auditableChanges. Audit entries for
 * parent and child come from recursing into FieldValueDO.auditableChanges and renaming the nested
 * entries. The object type is fixed to FieldValueRelationshipType.
 */
package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.types.FieldValueRelationshipKey;
import com.jalvinex.sf.server.types.FieldValueRelationshipType;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.SfKey;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public class FieldValueRelationshipDO extends EntityDO implements Cloneable, Serializable {
	private ObjectKey id;
	private FieldValueDO parent;
	private FieldValueDO child;

	/**
	 * The three fields are copied by reference after the superclass clone, so the clone and the
	 * original share the same id, parent and child objects, and a change inside a shared
	 * FieldValueDO shows through both.
	 */
	public Object clone() throws CloneNotSupportedException {
		FieldValueRelationshipDO cloneObj = (FieldValueRelationshipDO)super.clone();
		cloneObj.setId(this.getId());
		cloneObj.setParent(this.getParent());
		cloneObj.setChild(this.getChild());
		return cloneObj;
	}
	public ObjectKey getId() {
		return id;
	}
	public void setId(ObjectKey id) {
		this.id = id;
	}
	private boolean compareId(FieldValueRelationshipDO otherDO) {
		return DOUtil.compare(this.getId(), otherDO.getId());
	}
	public FieldValueDO getParent() {
		return parent;
	}
	public void setParent(FieldValueDO parent) {
		this.parent = parent;
	}
	private boolean compareParent(FieldValueRelationshipDO otherDO) {
		return DOUtil.compare(this.getParent(), otherDO.getParent());
	}
	public FieldValueDO getChild() {
		return child;
	}
	public void setChild(FieldValueDO child) {
		this.child = child;
	}
	private boolean compareChild(FieldValueRelationshipDO otherDO) {
		return DOUtil.compare(this.getChild(), otherDO.getChild());
	}
	/**
	 * Requires the exact same runtime class, so a subclass instance never equals a
	 * FieldValueRelationshipDO; then the superclass state and all three fields must match under
	 * DOUtil.compare.
	 */
	public boolean equals(Object object) {
		if(object == null)
			return false;
		if(this.getClass() != object.getClass())
			return false;
		FieldValueRelationshipDO otherDO = (FieldValueRelationshipDO) object;
		if(super.equals(otherDO) && compareId(otherDO) && compareParent(otherDO) && compareChild(otherDO))
			return true;
		else
			return false;
	}
	/**
	 * Uses only the superclass hash, which stays consistent with equals because two equal objects
	 * must already satisfy super.equals.
	 */
	public int hashCode() {
		return super.hashCode();
	}
	public String toString() {
		StringBuffer buffer = new StringBuffer("[FieldValueRelationshipDO ");
		buffer.append("id = " + id + ", ");
		buffer.append("parent = " + parent + ", ");
		buffer.append("child = " + child + ", ");
		buffer.append(super.toString()+"]");
		return buffer.toString();
	}
	/**
	 * Casts the argument, so any other type raises ClassCastException; entries are appended to the
	 * collection returned by the superclass diff, with this object's values as old and the
	 * argument's as new.
	 */
	public Collection auditableChanges(EntityDO object) {
		FieldValueRelationshipDO otherDO = (FieldValueRelationshipDO) object;
		Collection changes = super.auditableChanges(otherDO);
		if (!compareId(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			//overridden check
			ObjectKey id = this.getId();
			ObjectKey otherId = otherDO.getId();

				propertyType = AuditingPropertyType.lookup("ObjectKey");
				// Both keys are cast to SfKey to reach the GUID; a null key is recorded as a null
				// value rather than failing.
				oldValue = (id==null)? null : ((SfKey)id).getGuid();
				newValue = (otherId==null)? null : ((SfKey)otherId).getGuid();

			//check if we need to add
			if (!changeAdded)
				changes.add(new AuditChange("id", propertyType, oldValue, newValue));
		}
		if (!compareParent(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			//overridden check
			Collection fieldChanges = null;
			// A missing parent on either side is replaced by an empty FieldValueDO so the nested
			// diff can run; setting or clearing a parent then shows up as the difference from a
			// blank value.
			FieldValueDO thisFieldDO = this.getParent();
			FieldValueDO otherFieldDO = otherDO.getParent();
			//make sure neither are null
			if (thisFieldDO == null)
				thisFieldDO = new FieldValueDO();
			if (otherFieldDO == null)
				otherFieldDO = new FieldValueDO();
			fieldChanges = thisFieldDO.auditableChanges(otherFieldDO);
			for (Iterator iter = fieldChanges.iterator(); iter.hasNext();) {
				AuditChange fieldChange = (AuditChange) iter.next();
				String propertyName = "parent";
				// A single nested change is recorded under the plain name parent; with two or
				// more, each is prefixed, so nested changes named a and b become parent.a and
				// parent.b.
				if (fieldChanges.size()>1)
					propertyName+="." + fieldChange.getPropertyName();
				changes.add(new AuditChange(propertyName, fieldChange.getPropertyType(), fieldChange.getOldValue(), fieldChange.getNewValue()));
			}
			changeAdded = true;
			//check if we need to add
			if (!changeAdded)
				changes.add(new AuditChange("parent", propertyType, oldValue, newValue));
		}
		if (!compareChild(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			//overridden check
			Collection fieldChanges = null;
			FieldValueDO thisFieldDO = this.getChild();
			FieldValueDO otherFieldDO = otherDO.getChild();
			//make sure neither are null
			if (thisFieldDO == null)
				thisFieldDO = new FieldValueDO();
			if (otherFieldDO == null)
				otherFieldDO = new FieldValueDO();
			// The child side mirrors the parent side, including the blank substitute for null and
			// the child prefix when the nested diff returns more than one change.
			fieldChanges = thisFieldDO.auditableChanges(otherFieldDO);
			for (Iterator iter = fieldChanges.iterator(); iter.hasNext();) {
				AuditChange fieldChange = (AuditChange) iter.next();
				String propertyName = "child";
				if (fieldChanges.size()>1)
					propertyName+="." + fieldChange.getPropertyName();
				changes.add(new AuditChange(propertyName, fieldChange.getPropertyType(), fieldChange.getOldValue(), fieldChange.getNewValue()));
			}
			changeAdded = true;
			//check if we need to add
			if (!changeAdded)
				changes.add(new AuditChange("child", propertyType, oldValue, newValue));
		}

		return changes;
	}
	/**
	 * Get the Object Type
	 */
	public ObjectType getType() {
		return FieldValueRelationshipType.getType();
	}
	/**
	 * Set the Object Type; only checks that it matches this object's type
	 */
	public void setType(ObjectType objectType) {
		// Check the the object type being passed in matches the object type for this object.
		// If it doesn't, throw an exception. Otherwise, do nothing,
		if (!objectType.getTypeString().equals((FieldValueRelationshipType.getType()).getTypeString())) {
			// Only the type strings are compared; a null objectType fails with
			// NullPointerException before the check, and a match leaves the object unchanged.
			throw new SfSystemException();
		}
	}

	/**
	 * Return this object's key
	 */
	public FieldValueRelationshipKey key() {
		// The id must be set, otherwise getId() is null and this throws NullPointerException.
		return new FieldValueRelationshipKey(getId().getGuid());
	}
}
