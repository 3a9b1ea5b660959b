/*
 * Carries one row of field-value data: its key, the value text and its class name, a default flag,
 * the owning field key and a display order. getColumnDataById exposes these by numeric column
 * position for generic row handling, while equals, hashCode and toString give the row value
 * semantics on top of the CustomDataRow state.
 */
package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.FieldValueKey;

import java.io.Serializable;

public class FieldValueRow extends CustomDataRow implements Cloneable, Serializable {
	private FieldValueKey id;
	private String value;
	private String valueClass;
	private Boolean isDefaultValue;
	private FieldKey fieldId;
	private int displayOrder;
	/**
	 * Relies entirely on the superclass clone; no field is copied or replaced here.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	public FieldValueKey getId() {
		return id;
	}
	public void setId(FieldValueKey id) {
		this.id = id;
	}
	private boolean compareId(FieldValueRow otherDO) {
		return DOUtil.compare(this.getId(), otherDO.getId());
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	private boolean compareValue(FieldValueRow otherDO) {
		return DOUtil.compare(this.getValue(), otherDO.getValue());
	}
	public String getValueClass() {
		return valueClass;
	}
	public void setValueClass(String valueClass) {
		this.valueClass = valueClass;
	}
	private boolean compareValueClass(FieldValueRow otherDO) {
		return DOUtil.compare(this.getValueClass(), otherDO.getValueClass());
	}
	public Boolean getIsDefaultValue() {
		return isDefaultValue;
	}
	public void setIsDefaultValue(Boolean isDefaultValue) {
		this.isDefaultValue = isDefaultValue;
	}
	private boolean compareIsDefaultValue(FieldValueRow otherDO) {
		return DOUtil.compare(this.getIsDefaultValue(), otherDO.getIsDefaultValue());
	}
	public FieldKey getFieldId() {
		return fieldId;
	}
	public void setFieldId(FieldKey fieldId) {
		this.fieldId = fieldId;
	}
	private boolean compareFieldId(FieldValueRow otherDO) {
		return DOUtil.compare(this.getFieldId(), otherDO.getFieldId());
	}
	public int getDisplayOrder() {
		return displayOrder;
	}
	public void setDisplayOrder(int displayOrder) {
		this.displayOrder = displayOrder;
	}
	private boolean compareDisplayOrder(FieldValueRow otherDO) {
		return DOUtil.compare(this.getDisplayOrder(), otherDO.getDisplayOrder());
	}
	/**
	 * Column ids 0 to 5 follow the field order id, value, valueClass, isDefaultValue, fieldId,
	 * displayOrder; the int order is boxed, so column 5 with displayOrder 3 returns Integer 3. Any
	 * other id, such as 6, throws IllegalArgumentException with the message columnId: 6.
	 */
	public Object getColumnDataById(int columnId) {
		switch (columnId) {
			case 0:
				return this.getId();
			case 1:
				return this.getValue();
			case 2:
				return this.getValueClass();
			case 3:
				return this.getIsDefaultValue();
			case 4:
				return this.getFieldId();
			case 5:
				return new Integer(this.getDisplayOrder());
			default:
				String msg = "columnId: " + columnId;
				throw new IllegalArgumentException(msg);
		}
	}
	/**
	 * Matches only objects of exactly this class whose superclass state and all six fields agree
	 * under DOUtil.compare.
	 */
	public boolean equals(Object object) {
		if(object == null)
			return false;
		if(this.getClass() != object.getClass())
			return false;
		FieldValueRow otherDO = (FieldValueRow) object;
		if (super.equals(otherDO) &&
		compareId(otherDO) && 
		compareValue(otherDO) && 
		compareValueClass(otherDO) && 
		compareIsDefaultValue(otherDO) && 
		compareFieldId(otherDO) && 
		compareDisplayOrder(otherDO))
			return true;
		return false;
	}
	/**
	 * Hashing uses the superclass alone, which stays consistent with equals since equal rows also
	 * pass super.equals.
	 */
	public int hashCode() {
		return super.hashCode();
	}
	/**
	 * Lists every field followed by the superclass text inside square brackets.
	 */
	public String toString() {
		return new StringBuilder().
		append("[FieldValueRow ").		
		append("id = "). 
		append(id). 
		append(", "). 
		append("value = "). 
		append(value). 
		append(", "). 
		append("valueClass = "). 
		append(valueClass). 
		append(", "). 
		append("isDefaultValue = "). 
		append(isDefaultValue). 
		append(", "). 
		append("fieldId = "). 
		append(fieldId). 
		append(", "). 
		append("displayOrder = "). 
		append(displayOrder). 
		append(", "). 
		append(super.toString()).
		append("]").toString();
	}
}
