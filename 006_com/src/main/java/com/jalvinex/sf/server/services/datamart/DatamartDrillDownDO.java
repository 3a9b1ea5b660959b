package com.jalvinex.sf.server.services.datamart;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.DatamartDrillDownKey;
import com.jalvinex.sf.server.types.DatamartDrillDownType;
import com.jalvinex.sf.server.types.DatamartMetricKey;
import com.jalvinex.sf.server.types.DatamartReportKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.SfKey;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

/**
 * Value object for a drill-down from a metric to a report. equals covers the base fields plus
 * fromMetricId, toReportId and properties, while hashCode uses only the base fields.
 */
public class DatamartDrillDownDO extends ObjectDO implements Cloneable, Serializable  {

	//==============================================================================
	// Java specific methods
	//==============================================================================

	/**
	 * Return a clone of this object; field values are copied by reference
	 */
	public Object clone() throws CloneNotSupportedException {
		// super.clone() copies fields shallowly, and the setters below reassign the same
		// references. The clone and this object therefore share one properties map, and a change
		// to its entries shows in both.
		DatamartDrillDownDO cloneObj = (DatamartDrillDownDO) super.clone();

		cloneObj.setFromMetricId(getFromMetricId());
		cloneObj.setToReportId(getToReportId());
		cloneObj.setProperties(getProperties());
		
		return cloneObj;
	}

	//==============================================================================
	// Value Object methods
	//==============================================================================

	// fromMetricId
	private DatamartMetricKey fromMetricId;

	/** 
	 * fromMetricId
	 * 
	 */
	public DatamartMetricKey getFromMetricId() {
		return fromMetricId;
	}


	/** 
	 * fromMetricId
	 * 
	 */
	public void setFromMetricId(DatamartMetricKey fromMetricId) {
		this.fromMetricId = fromMetricId;
	}

	/** 
	 * Method that compares this value object to another value object. If the
	 * corresponding fields are equal, returns true. If they are not, returns false.
	 */	private boolean compareFromMetricId(DatamartDrillDownDO otherDO) {
		return DOUtil.compare(this.getFromMetricId(), otherDO.getFromMetricId());
	}
	// toReportId
	private DatamartReportKey toReportId;

	/** 
	 * toReportId
	 * 
	 */
	public DatamartReportKey getToReportId() {
		return toReportId;
	}


	/** 
	 * toReportId
	 * 
	 */
	public void setToReportId(DatamartReportKey toReportId) {
		this.toReportId = toReportId;
	}

	/** 
	 * Method that compares this value object to another value object. If the
	 * corresponding fields are equal, returns true. If they are not, returns false.
	 */	private boolean compareToReportId(DatamartDrillDownDO otherDO) {
		return DOUtil.compare(this.getToReportId(), otherDO.getToReportId());
	}
	// properties
	private Map properties;

	/** 
	 * properties
	 * 
	 */
	public Map getProperties() {
		return properties;
	}


	/** 
	 * properties
	 * 
	 */
	public void setProperties(Map properties) {
		this.properties = properties;
	}

	/** 
	 * Method that compares this value object to another value object. If the
	 * corresponding fields are equal, returns true. If they are not, returns false.
	 */	private boolean compareProperties(DatamartDrillDownDO otherDO) {
		return DOUtil.compare(this.getProperties(), otherDO.getProperties());
	}
	/** 
	 * Method that compares this value object to another value object. If the
	 * objects are equal, it returns true. If they are not, it returns false.
	 */
	public boolean equals(Object object) {
		// Only an object of exactly this class can be equal. A subclass instance fails the
		// getClass() test even when every field matches.
		if (object == null) {
			return false;
		} else if (!(getClass() == object.getClass())){
			return false;
		} else {
			// cast the object
			DatamartDrillDownDO otherDO = (DatamartDrillDownDO) object;
			// Base fields are checked first. Each check returns at the first difference, so later
			// comparisons run only when earlier ones agree.
			if (!super.equals(otherDO)) return false;
			if (!this.compareFromMetricId(otherDO)) return false;
			if (!this.compareToReportId(otherDO)) return false;
			if (!this.compareProperties(otherDO)) return false;
			
			// all fields are equal so return true
			return true;
		}
	}


	/** 
	 * Returns the hash code of the base object.
	 */
	public int hashCode() {
		// Equal objects have already passed super.equals. The base hash therefore stays consistent
		// with this equals as long as the base keeps its own pair consistent.
		return super.hashCode();
	}

	/** 
	 * Method that returns a string representation of this value object. 
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer("[DatamartDrillDownDO ");
		buffer.append("fromMetricId = " + this.fromMetricId + ", ");
		buffer.append("toReportId = " + this.toReportId + ", ");
		buffer.append("properties = " + this.properties + ", ");
		buffer.append(super.toString() + "]");
		return buffer.toString();
	}

	/** 
	 * Returns the auditable changes between this value object and another value object,
	 * one change for each auditable field that differs.
	 */	public Collection auditableChanges(EntityDO object) {

		// Any argument that is not a DatamartDrillDownDO fails here with ClassCastException.
		DatamartDrillDownDO otherDO = (DatamartDrillDownDO) object;
		
		// Changes for this class's fields are appended to the collection the base class builds,
		// after its entries.
		Collection changes = super.auditableChanges(otherDO);
		

		// fromMetricId
		if (!compareFromMetricId(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			
			DatamartMetricKey fromMetricId = getFromMetricId();
			DatamartMetricKey otherFromMetricId = otherDO.getFromMetricId();
			propertyType = AuditingPropertyType.lookup("DatamartMetricKey");
			        // This object supplies the old value and the argument the new one. A null key
			        // is recorded as a null GUID rather than skipped.
			        oldValue = fromMetricId == null ? null : ((SfKey) fromMetricId).getGuid();
			        newValue = otherFromMetricId == null ? null : ((SfKey) otherFromMetricId).getGuid();
			// changeAdded is never set to true, so a differing field always adds exactly one
			// entry.
			if (!changeAdded) changes.add(new AuditChange("fromMetricId", propertyType, oldValue, newValue));
		} 

		// toReportId
		if (!compareToReportId(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			
			DatamartReportKey toReportId = getToReportId();
			DatamartReportKey otherToReportId = otherDO.getToReportId();
			propertyType = AuditingPropertyType.lookup("DatamartReportKey");
			        oldValue = toReportId == null ? null : ((SfKey) toReportId).getGuid();
			        newValue = otherToReportId == null ? null : ((SfKey) otherToReportId).getGuid();
			if (!changeAdded) changes.add(new AuditChange("toReportId", propertyType, oldValue, newValue));
		} 

		// properties takes part in equals but never yields an audit entry.
		return changes;
	}

	public ObjectType getType() {
		return DatamartDrillDownType.getType();
	}
	public void setType(ObjectType objectType) {
		// The type is fixed, and nothing is stored. This only checks that the given type string
		// matches the drill-down type and throws SfSystemException otherwise; a null argument
		// throws NullPointerException.
		if(!(objectType.getTypeString().equals(DatamartDrillDownType.getType().getTypeString()))){
			throw new SfSystemException(); 
		}
	}

	public DatamartDrillDownKey key() {
		// The key is rebuilt from the id's GUID on every call, so a null id fails here.
		return new DatamartDrillDownKey(getId().getGuid());
	}
}
