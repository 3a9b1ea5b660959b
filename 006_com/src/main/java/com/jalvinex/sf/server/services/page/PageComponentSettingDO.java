/*
 * Describes one setting of a page component as a stored item with three strings: a component id, a
 * setting key and a setting value. clone, equals and toString add these fields to what ItemDO
 * provides. auditableChanges appends one STRING AuditChange for each of the three that differs,
 * taking the old value from this object and the new value from the argument. getType returns
 * PageComponentSettingType.getType(), setType only checks the type string, and key builds a
 * PageComponentSettingKey from the guid of the id.
 */
package com.jalvinex.sf.server.services.page;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.PageComponentSettingKey;
import com.jalvinex.sf.server.types.PageComponentSettingType;

import java.io.Serializable;
import java.util.Collection;

public class PageComponentSettingDO extends ItemDO implements Cloneable, Serializable {

	private String componentId;
	private String settingKey;
	private String settingValue;

	public Object clone() throws CloneNotSupportedException {
		// The three strings are set again after the superclass clone, so the clone holds this
		// object's values whatever the superclass clone did with them.
		PageComponentSettingDO cloneObj = (PageComponentSettingDO) super.clone();

		cloneObj.setComponentId(getComponentId());
		cloneObj.setSettingKey(getSettingKey());
		cloneObj.setSettingValue(getSettingValue());

		return cloneObj;
	}

	public String getComponentId() {
		return componentId;
	}

	public void setComponentId(String componentId) {
		this.componentId = componentId;
	}

	private boolean compareComponentId(PageComponentSettingDO otherDO) {
		return DOUtil.compare(getComponentId(), otherDO.getComponentId());
	}

	public String getSettingKey() {
		return settingKey;
	}

	public void setSettingKey(String settingKey) {
		this.settingKey = settingKey;
	}

	private boolean compareSettingKey(PageComponentSettingDO otherDO) {
		return DOUtil.compare(getSettingKey(), otherDO.getSettingKey());
	}

	public String getSettingValue() {
		return settingValue;
	}

	public void setSettingValue(String settingValue) {
		this.settingValue = settingValue;
	}

	private boolean compareSettingValue(PageComponentSettingDO otherDO) {
		return DOUtil.compare(getSettingValue(), otherDO.getSettingValue());
	}

	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		// Because of the exact class test, a subclass instance never equals a plain
		// PageComponentSettingDO.
		if (this.getClass() != object.getClass()) {
			return false;
		}
		PageComponentSettingDO otherDO = (PageComponentSettingDO) object;
		// The checks stop at the first difference, and all three fields count, so two settings
		// with the same key but different values are not equal.
		if (super.equals(otherDO) && compareComponentId(otherDO) && compareSettingKey(otherDO) && compareSettingValue(otherDO)) {
			return true;
		}
		return false;
	}

	public int hashCode() {
		return super.hashCode();
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer("[PageComponentSettingDO ");
		buffer.append("componentId" + " = " + componentId + ", ");
		buffer.append("settingKey" + " = " + settingKey + ", ");
		buffer.append("settingValue" + " = " + settingValue + ", ");
		buffer.append(super.toString() + "]");
		return buffer.toString();
	}

	public Collection auditableChanges(EntityDO object) {
		// An argument of another type throws ClassCastException before the superclass changes are
		// gathered.
		PageComponentSettingDO otherDO = (PageComponentSettingDO) object;
		Collection changes = super.auditableChanges(otherDO);

		// For example, a componentId moving from a to b adds one change named componentId, with
		// old value a and new value b.
		if (!compareComponentId(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			propertyType = AuditingPropertyType.STRING;
			oldValue = getComponentId();
			newValue = otherDO.getComponentId();
			if (!changeAdded) {
				changes.add(new AuditChange("componentId", propertyType, oldValue, newValue));
			}
		}

		if (!compareSettingKey(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			propertyType = AuditingPropertyType.STRING;
			oldValue = getSettingKey();
			newValue = otherDO.getSettingKey();
			if (!changeAdded) {
				changes.add(new AuditChange("settingKey", propertyType, oldValue, newValue));
			}
		}

		if (!compareSettingValue(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			propertyType = AuditingPropertyType.STRING;
			oldValue = getSettingValue();
			newValue = otherDO.getSettingValue();
			if (!changeAdded) {
				changes.add(new AuditChange("settingValue", propertyType, oldValue, newValue));
			}
		}

		return changes;
	}

	public ObjectType getType() {
		return PageComponentSettingType.getType();
	}

	public void setType(ObjectType objectType) {
		// A null objectType fails on getTypeString with NullPointerException. A mismatched type
		// string throws SfSystemException, and a match changes nothing.
		if (!objectType.getTypeString().equals(PageComponentSettingType.getType().getTypeString())) {
			throw new SfSystemException();
		}
	}

	public PageComponentSettingKey key() {
		return new PageComponentSettingKey(getId().getGuid());
	}
}
