/*
 * Describes one page component as a stored item with a component type, an integer visibility, a
 * settings list and a read-only text source. clone, equals and toString each add these fields to
 * what ItemDO provides. auditableChanges appends one AuditChange per differing field to the
 * superclass list, taking the old value from this object and the new value from the argument.
 * getType returns PageComponentType.getType(), setType only checks the type string, and key builds
 * a PageComponentKey from the guid of the id.
 */
package com.jalvinex.sf.server.services.page;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.PageComponentKey;
import com.jalvinex.sf.server.types.PageComponentType;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class PageComponentDO extends ItemDO implements Cloneable, Serializable {

	private String componentType;
	private int visibility;
	private List settings;
	private String readOnlyTextSource;

	public Object clone() throws CloneNotSupportedException {
		// After the superclass clone the four fields are set again by reference. The clone and
		// this object then hold the same settings List, so changes to its contents show in both.
		PageComponentDO cloneObj = (PageComponentDO) super.clone();

		cloneObj.setComponentType(getComponentType());
		cloneObj.setVisibility(getVisibility());
		cloneObj.setSettings(getSettings());
		cloneObj.setReadOnlyTextSource(getReadOnlyTextSource());

		return cloneObj;
	}

	public String getComponentType() {
		return componentType;
	}

	public void setComponentType(String componentType) {
		this.componentType = componentType;
	}

	private boolean compareComponentType(PageComponentDO otherDO) {
		return DOUtil.compare(getComponentType(), otherDO.getComponentType());
	}

	public int getVisibility() {
		return visibility;
	}

	public void setVisibility(int visibility) {
		this.visibility = visibility;
	}

	private boolean compareVisibility(PageComponentDO otherDO) {
		return DOUtil.compare(getVisibility(), otherDO.getVisibility());
	}

	public List getSettings() {
		return settings;
	}

	public void setSettings(List settings) {
		this.settings = settings;
	}

	private boolean compareSettings(PageComponentDO otherDO) {
		return DOUtil.compare(getSettings(), otherDO.getSettings());
	}

	public String getReadOnlyTextSource() {
		return readOnlyTextSource;
	}

	public void setReadOnlyTextSource(String readOnlyTextSource) {
		this.readOnlyTextSource = readOnlyTextSource;
	}

	private boolean compareReadOnlyTextSource(PageComponentDO otherDO) {
		return DOUtil.compare(getReadOnlyTextSource(), otherDO.getReadOnlyTextSource());
	}

	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		// Because of the exact class test, a subclass instance never equals a plain
		// PageComponentDO.
		if (this.getClass() != object.getClass()) {
			return false;
		}
		PageComponentDO otherDO = (PageComponentDO) object;
		// Unlike auditableChanges, this comparison includes settings.
		if (super.equals(otherDO) && compareComponentType(otherDO) && compareVisibility(otherDO) && compareSettings(otherDO)
				&& compareReadOnlyTextSource(otherDO)) {
			return true;
		}
		return false;
	}

	public int hashCode() {
		return super.hashCode();
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer("[PageComponentDO ");
		buffer.append("componentType" + " = " + componentType + ", ");
		buffer.append("visibility" + " = " + visibility + ", ");
		buffer.append("settings" + " = " + settings + ", ");
		buffer.append("readOnlyTextSource" + " = " + readOnlyTextSource + ", ");
		buffer.append(super.toString() + "]");
		return buffer.toString();
	}

	public Collection auditableChanges(EntityDO object) {
		// Any argument that is not a PageComponentDO throws ClassCastException here, before the
		// superclass is asked for its changes.
		PageComponentDO otherDO = (PageComponentDO) object;
		Collection changes = super.auditableChanges(otherDO);

		if (!compareComponentType(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			propertyType = AuditingPropertyType.STRING;
			oldValue = getComponentType();
			newValue = otherDO.getComponentType();
			if (!changeAdded) {
				changes.add(new AuditChange("componentType", propertyType, oldValue, newValue));
			}
		}

		// Visibility is recorded as text under the INTEGER type, so a change from 0 to 2 is logged
		// with old value "0" and new value "2".
		if (!compareVisibility(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			propertyType = AuditingPropertyType.INTEGER;
			oldValue = String.valueOf(getVisibility());
			newValue = String.valueOf(otherDO.getVisibility());
			if (!changeAdded) {
				changes.add(new AuditChange("visibility", propertyType, oldValue, newValue));
			}
		}

		// settings has no check in this method, so a difference only in settings adds no entry
		// here.
		if (!compareReadOnlyTextSource(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			propertyType = AuditingPropertyType.STRING;
			oldValue = getReadOnlyTextSource();
			newValue = otherDO.getReadOnlyTextSource();
			if (!changeAdded) {
				changes.add(new AuditChange("readOnlyTextSource", propertyType, oldValue, newValue));
			}
		}

		return changes;
	}

	public ObjectType getType() {
		return PageComponentType.getType();
	}

	public void setType(ObjectType objectType) {
		// A type whose type string differs throws SfSystemException. A matching one changes
		// nothing, since no field holds the type.
		if (!objectType.getTypeString().equals(PageComponentType.getType().getTypeString())) {
			throw new SfSystemException();
		}
	}

	public PageComponentKey key() {
		return new PageComponentKey(getId().getGuid());
	}
}
