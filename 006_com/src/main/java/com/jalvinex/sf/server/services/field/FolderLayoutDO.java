/*
 * Describes where one field appears in a folder's layout: the folder key, the field's name, label,
 * type and id, and its display order, all under a FolderLayoutKey. The private compareX helpers
 * define difference for both equals and auditableChanges. auditableChanges turns each differing
 * property into an AuditChange, converting keys and numbers to strings first, so the audit trail
 * holds only text values.
 */
package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderLayoutKey;
import com.jalvinex.sf.server.types.SfKey;
import com.jalvinex.sf.server.types.SfTypeHelper;

import java.io.Serializable;
import java.util.Collection;

public class FolderLayoutDO extends EntityDO implements Cloneable, Serializable {
	private FolderLayoutKey key;
	private FolderKey folderKey;
	private String fieldName;
	private String fieldLabel;
	private int displayOrder;
	private FieldKey fieldId;
	private String fieldType;
	/**
	 * Copies each field after the superclass clone; keys and strings are shared references, and
	 * the int order is copied by value.
	 */
	public Object clone() throws CloneNotSupportedException {
		FolderLayoutDO cloneObj = (FolderLayoutDO)super.clone();
		cloneObj.setKey(this.getKey());
		cloneObj.setFolderKey(this.getFolderKey());
		cloneObj.setFieldName(this.getFieldName());
		cloneObj.setFieldLabel(this.getFieldLabel());
		cloneObj.setDisplayOrder(this.getDisplayOrder());
		cloneObj.setFieldId(this.getFieldId());
		cloneObj.setFieldType(this.getFieldType());
		return cloneObj;
	}
	public FolderLayoutKey getKey() {
		return key;
	}
	public void setKey(FolderLayoutKey key) {
		this.key = key;
	}
	private boolean compareKey(FolderLayoutDO otherDO) {
		return DOUtil.compare(this.getKey(), otherDO.getKey());
	}
	public FolderKey getFolderKey() {
		return folderKey;
	}
	public void setFolderKey(FolderKey folderKey) {
		this.folderKey = folderKey;
	}
	private boolean compareFolderKey(FolderLayoutDO otherDO) {
		return DOUtil.compare(this.getFolderKey(), otherDO.getFolderKey());
	}
	public String getFieldName() {
		return fieldName;
	}
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
	private boolean compareFieldName(FolderLayoutDO otherDO) {
		return DOUtil.compare(this.getFieldName(), otherDO.getFieldName());
	}
	public String getFieldLabel() {
		return fieldLabel;
	}
	public void setFieldLabel(String fieldLabel) {
		this.fieldLabel = fieldLabel;
	}
	private boolean compareFieldLabel(FolderLayoutDO otherDO) {
		return DOUtil.compare(this.getFieldLabel(), otherDO.getFieldLabel());
	}
	public int getDisplayOrder() {
		return displayOrder;
	}
	public void setDisplayOrder(int displayOrder) {
		this.displayOrder = displayOrder;
	}
	private boolean compareDisplayOrder(FolderLayoutDO otherDO) {
		return DOUtil.compare(this.getDisplayOrder(), otherDO.getDisplayOrder());
	}
	public FieldKey getFieldId() {
		return fieldId;
	}
	public void setFieldId(FieldKey fieldId) {
		this.fieldId = fieldId;
	}
	private boolean compareFieldId(FolderLayoutDO otherDO) {
		return DOUtil.compare(this.getFieldId(), otherDO.getFieldId());
	}
	public String getFieldType() {
		return fieldType;
	}
	public void setFieldType(String fieldType) {
		this.fieldType = fieldType;
	}
	private boolean compareFieldType(FolderLayoutDO otherDO) {
		return DOUtil.compare(this.getFieldType(), otherDO.getFieldType());
	}
	/**
	 * Needs the exact same runtime class, equal superclass state and all seven fields equal under
	 * DOUtil.compare; the order of the checks only affects how early a mismatch stops.
	 */
	public boolean equals(Object object) {
		if(object == null)
			return false;
		if(this.getClass() != object.getClass())
			return false;
		FolderLayoutDO otherDO = (FolderLayoutDO) object;
		if(super.equals(otherDO) && compareKey(otherDO) && compareFolderKey(otherDO) && compareFieldName(otherDO) && compareFieldLabel(otherDO) && compareDisplayOrder(otherDO) && compareFieldId(otherDO) && compareFieldType(otherDO))
			return true;
		else
			return false;
	}
	/**
	 * Only the superclass hash is used, consistent with equals because equal layouts also pass
	 * super.equals.
	 */
	public int hashCode() {
		return super.hashCode();
	}
	/**
	 * Prints every field in declaration order, then the superclass text, inside square brackets.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer("[FolderLayoutDO ");
		buffer.append("key = " + key + ", ");
		buffer.append("folderKey = " + folderKey + ", ");
		buffer.append("fieldName = " + fieldName + ", ");
		buffer.append("fieldLabel = " + fieldLabel + ", ");
		buffer.append("displayOrder = " + displayOrder + ", ");
		buffer.append("fieldId = " + fieldId + ", ");
		buffer.append("fieldType = " + fieldType + ", ");
		buffer.append(super.toString()+"]");
		return buffer.toString();
	}
	/**
	 * Casts the argument to FolderLayoutDO, so another type raises ClassCastException, and appends
	 * to the superclass's change collection with this object's values as old and the argument's as
	 * new. Entries are produced for key, folderKey, fieldName, fieldLabel, displayOrder and
	 * fieldType; fieldId takes part in equals but produces no entry here.
	 */
	public Collection auditableChanges(EntityDO object) {
		FolderLayoutDO otherDO = (FolderLayoutDO) object;
		Collection changes = super.auditableChanges(otherDO);
		if (!compareKey(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			//overridden check

				propertyType = AuditingPropertyType.lookup("FolderLayoutKey");
				// Both keys are turned into text by SfTypeHelper.convertToString, given the string
				// form of the property type looked up for FolderLayoutKey.
				oldValue = SfTypeHelper.convertToString(propertyType.toString(), this.getKey());
				newValue = SfTypeHelper.convertToString(propertyType.toString(), otherDO.getKey());

			//check if we need to add
			if (!changeAdded)
				changes.add(new AuditChange("key", propertyType, oldValue, newValue));
		}
		if (!compareFolderKey(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			//overridden check
			com.jalvinex.sf.server.types.FolderKey folderKey = this.getFolderKey();
			com.jalvinex.sf.server.types.FolderKey otherFolderKey = otherDO.getFolderKey();

				propertyType = AuditingPropertyType.lookup("FolderKey");
				// The folder keys are cast to SfKey and stored as their GUIDs; a null key stays
				// null, so assigning or removing a folder is recorded with one side null.
				oldValue = (folderKey==null)? null : ((SfKey)folderKey).getGuid();
				newValue = (otherFolderKey==null)? null : ((SfKey)otherFolderKey).getGuid();

			//check if we need to add
			if (!changeAdded)
				changes.add(new AuditChange("folderKey", propertyType, oldValue, newValue));
		}
		if (!compareFieldName(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			//overridden check
			propertyType = AuditingPropertyType.STRING;
			oldValue = this.getFieldName();
			newValue = otherDO.getFieldName();

			//check if we need to add
			if (!changeAdded)
				changes.add(new AuditChange("fieldName", propertyType, oldValue, newValue));
		}
		if (!compareFieldLabel(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			//overridden check
			propertyType = AuditingPropertyType.STRING;
			oldValue = this.getFieldLabel();
			newValue = otherDO.getFieldLabel();

			//check if we need to add
			if (!changeAdded)
				changes.add(new AuditChange("fieldLabel", propertyType, oldValue, newValue));
		}
		if (!compareDisplayOrder(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			//overridden check
			propertyType = AuditingPropertyType.INTEGER;
			// The order is stored as decimal text, so moving a field from position 2 to 5 records
			// old value 2 and new value 5 under the INTEGER type.
			oldValue = (Integer.toString(this.getDisplayOrder()));
			newValue = (Integer.toString(otherDO.getDisplayOrder()));

			//check if we need to add
			if (!changeAdded)
				changes.add(new AuditChange("displayOrder", propertyType, oldValue, newValue));
		}
		if (!compareFieldType(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			//overridden check
			propertyType = AuditingPropertyType.STRING;
			oldValue = this.getFieldType();
			newValue = otherDO.getFieldType();

			//check if we need to add
			if (!changeAdded)
				changes.add(new AuditChange("fieldType", propertyType, oldValue, newValue));
		}

		return changes;
	}
}
