package com.jalvinex.sf.server.services.datamart;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.DatamartMetricKey;
import com.jalvinex.sf.server.types.DatamartMetricType;
import com.jalvinex.sf.server.types.DatamartReportKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.SfKey;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Value object for a metric that refers to a report. equals covers the base fields and every field
 * below, and hashCode uses only the base fields. auditableChanges covers reportId and the scalar
 * fields, but not properties, parameters or drillDowns.
 */
public class DatamartMetricDO extends ObjectDO implements Cloneable, Serializable  {

	//==============================================================================
	// Java specific methods
	//==============================================================================

	/**
	 * Return a clone of this object; field values are copied by reference
	 */
	public Object clone() throws CloneNotSupportedException {
		// Shallow copy: properties, parameters and drillDowns are the same collections in the
		// clone and the original. Adding to or removing from one of them affects both objects. The
		// key and String fields are shared as references, and isEnabled is copied by value.
		DatamartMetricDO cloneObj = (DatamartMetricDO) super.clone();

		cloneObj.setReportId(getReportId());
		cloneObj.setDatamartVersion(getDatamartVersion());
		cloneObj.setLabel(getLabel());
		cloneObj.setFamily(getFamily());
		cloneObj.setQuery(getQuery());
		cloneObj.setIsEnabled(getIsEnabled());
		cloneObj.setPermission(getPermission());
		cloneObj.setDescription(getDescription());
		cloneObj.setProperties(getProperties());
		cloneObj.setParameters(getParameters());
		cloneObj.setDrillDowns(getDrillDowns());
		
		return cloneObj;
	}

	//==============================================================================
	// Value Object methods
	//==============================================================================

	// reportId
	private DatamartReportKey reportId;

	/** 
	 * reportId
	 * 
	 */
	public DatamartReportKey getReportId() {
		return reportId;
	}


	/** 
	 * reportId
	 * 
	 */
	public void setReportId(DatamartReportKey reportId) {
		this.reportId = reportId;
	}

	/** 
	 * Method that compares this value object to another value object. If the
	 * corresponding fields are equal, returns true. If they are not, returns false.
	 */	private boolean compareReportId(DatamartMetricDO otherDO) {
		return DOUtil.compare(this.getReportId(), otherDO.getReportId());
	}
	// datamartVersion
	private String datamartVersion;

	/** 
	 * datamartVersion
	 * 
	 */
	public String getDatamartVersion() {
		return datamartVersion;
	}


	/** 
	 * datamartVersion
	 * 
	 */
	public void setDatamartVersion(String datamartVersion) {
		this.datamartVersion = datamartVersion;
	}

	/** 
	 * Method that compares this value object to another value object. If the
	 * corresponding fields are equal, returns true. If they are not, returns false.
	 */	private boolean compareDatamartVersion(DatamartMetricDO otherDO) {
		return DOUtil.compare(this.getDatamartVersion(), otherDO.getDatamartVersion());
	}
	// label
	private String label;

	/** 
	 * label
	 * 
	 */
	public String getLabel() {
		return label;
	}


	/** 
	 * label
	 * 
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	/** 
	 * Method that compares this value object to another value object. If the
	 * corresponding fields are equal, returns true. If they are not, returns false.
	 */	private boolean compareLabel(DatamartMetricDO otherDO) {
		return DOUtil.compare(this.getLabel(), otherDO.getLabel());
	}
	// family
	private String family;

	/** 
	 * family
	 * 
	 */
	public String getFamily() {
		return family;
	}


	/** 
	 * family
	 * 
	 */
	public void setFamily(String family) {
		this.family = family;
	}

	/** 
	 * Method that compares this value object to another value object. If the
	 * corresponding fields are equal, returns true. If they are not, returns false.
	 */	private boolean compareFamily(DatamartMetricDO otherDO) {
		return DOUtil.compare(this.getFamily(), otherDO.getFamily());
	}
	// query
	private String query;

	/** 
	 * query
	 * 
	 */
	public String getQuery() {
		return query;
	}


	/** 
	 * query
	 * 
	 */
	public void setQuery(String query) {
		this.query = query;
	}

	/** 
	 * Method that compares this value object to another value object. If the
	 * corresponding fields are equal, returns true. If they are not, returns false.
	 */	private boolean compareQuery(DatamartMetricDO otherDO) {
		return DOUtil.compare(this.getQuery(), otherDO.getQuery());
	}
	// isEnabled
	private boolean isEnabled;

	/** 
	 * isEnabled
	 * 
	 */
	public boolean getIsEnabled() {
		return isEnabled;
	}


	/** 
	 * isEnabled
	 * 
	 */
	public void setIsEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	/** 
	 * Method that compares this value object to another value object. If the
	 * corresponding fields are equal, returns true. If they are not, returns false.
	 */	private boolean compareIsEnabled(DatamartMetricDO otherDO) {
		// isEnabled is a primitive, so it is never null and both sides always hold a value to
		// compare.
		return DOUtil.compare(this.getIsEnabled(), otherDO.getIsEnabled());
	}
	// permission
	private String permission;

	/** 
	 * permission
	 * 
	 */
	public String getPermission() {
		return permission;
	}


	/** 
	 * permission
	 * 
	 */
	public void setPermission(String permission) {
		this.permission = permission;
	}

	/** 
	 * Method that compares this value object to another value object. If the
	 * corresponding fields are equal, returns true. If they are not, returns false.
	 */	private boolean comparePermission(DatamartMetricDO otherDO) {
		return DOUtil.compare(this.getPermission(), otherDO.getPermission());
	}
	// description
	private String description;

	/** 
	 * description
	 * 
	 */
	public String getDescription() {
		return description;
	}


	/** 
	 * description
	 * 
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/** 
	 * Method that compares this value object to another value object. If the
	 * corresponding fields are equal, returns true. If they are not, returns false.
	 */	private boolean compareDescription(DatamartMetricDO otherDO) {
		return DOUtil.compare(this.getDescription(), otherDO.getDescription());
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
	 */	private boolean compareProperties(DatamartMetricDO otherDO) {
		return DOUtil.compare(this.getProperties(), otherDO.getProperties());
	}
	// parameters
	private Set parameters;

	/** 
	 * parameters
	 * 
	 */
	public Set getParameters() {
		return parameters;
	}


	/** 
	 * parameters
	 * 
	 */
	public void setParameters(Set parameters) {
		this.parameters = parameters;
	}

	/** 
	 * Method that compares this value object to another value object. If the
	 * corresponding fields are equal, returns true. If they are not, returns false.
	 */	private boolean compareParameters(DatamartMetricDO otherDO) {
		return DOUtil.compare(this.getParameters(), otherDO.getParameters());
	}
	// drillDowns
	private Set drillDowns;

	/** 
	 * drillDowns
	 * 
	 */
	public Set getDrillDowns() {
		return drillDowns;
	}


	/** 
	 * drillDowns
	 * 
	 */
	public void setDrillDowns(Set drillDowns) {
		this.drillDowns = drillDowns;
	}

	/** 
	 * Method that compares this value object to another value object. If the
	 * corresponding fields are equal, returns true. If they are not, returns false.
	 */	private boolean compareDrillDowns(DatamartMetricDO otherDO) {
		return DOUtil.compare(this.getDrillDowns(), otherDO.getDrillDowns());
	}
	/** 
	 * Method that compares this value object to another value object. If the
	 * objects are equal, it returns true. If they are not, it returns false.
	 */
	public boolean equals(Object object) {
		// The getClass() test means an instance of a subclass is never equal to a
		// DatamartMetricDO, which keeps equals symmetric.
		if (object == null) {
			return false;
		} else if (!(getClass() == object.getClass())){
			return false;
		} else {
			// cast the object
			DatamartMetricDO otherDO = (DatamartMetricDO) object;
			// Base fields come first, then each field in declaration order. The first mismatch
			// returns false without evaluating the rest.
			if (!super.equals(otherDO)) return false;
			if (!this.compareReportId(otherDO)) return false;
			if (!this.compareDatamartVersion(otherDO)) return false;
			if (!this.compareLabel(otherDO)) return false;
			if (!this.compareFamily(otherDO)) return false;
			if (!this.compareQuery(otherDO)) return false;
			if (!this.compareIsEnabled(otherDO)) return false;
			if (!this.comparePermission(otherDO)) return false;
			if (!this.compareDescription(otherDO)) return false;
			// The three collection fields go through DOUtil.compare just like the scalar fields.
			if (!this.compareProperties(otherDO)) return false;
			if (!this.compareParameters(otherDO)) return false;
			if (!this.compareDrillDowns(otherDO)) return false;
			
			// all fields are equal so return true
			return true;
		}
	}


	/** 
	 * Returns the hash code of the base object.
	 */
	public int hashCode() {
		// Equal objects already agree under super.equals, so the base hash keeps hashCode
		// consistent with equals provided the base pair is consistent. Two objects that differ
		// only in fields of this class hash alike.
		return super.hashCode();
	}

	/** 
	 * Method that returns a string representation of this value object. 
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer("[DatamartMetricDO ");
		buffer.append("reportId = " + this.reportId + ", ");
		buffer.append("datamartVersion = " + this.datamartVersion + ", ");
		buffer.append("label = " + this.label + ", ");
		buffer.append("family = " + this.family + ", ");
		buffer.append("query = " + this.query + ", ");
		buffer.append("isEnabled = " + this.isEnabled + ", ");
		buffer.append("permission = " + this.permission + ", ");
		buffer.append("description = " + this.description + ", ");
		buffer.append("properties = " + this.properties + ", ");
		buffer.append("parameters = " + this.parameters + ", ");
		buffer.append("drillDowns = " + this.drillDowns + ", ");
		buffer.append(super.toString() + "]");
		return buffer.toString();
	}

	/** 
	 * Returns the auditable changes between this value object and another value object,
	 * one change for each auditable field that differs.
	 */	public Collection auditableChanges(EntityDO object) {

		// Passing anything but a DatamartMetricDO throws ClassCastException.
		DatamartMetricDO otherDO = (DatamartMetricDO) object;
		
		// Entries for this class's fields are appended after the base class's entries.
		Collection changes = super.auditableChanges(otherDO);
		

		// reportId
		if (!compareReportId(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			
			DatamartReportKey reportId = getReportId();
			DatamartReportKey otherReportId = otherDO.getReportId();
			propertyType = AuditingPropertyType.lookup("DatamartReportKey");
			        // This object gives the old value and the argument the new one. A null
			        // reportId is recorded as a null GUID.
			        oldValue = reportId == null ? null : ((SfKey) reportId).getGuid();
			        newValue = otherReportId == null ? null : ((SfKey) otherReportId).getGuid();
			// changeAdded stays false, so each differing field always adds exactly one entry.
			if (!changeAdded) changes.add(new AuditChange("reportId", propertyType, oldValue, newValue));
		} 

		// datamartVersion
		if (!compareDatamartVersion(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			
			String datamartVersion = getDatamartVersion();
			String otherDatamartVersion = otherDO.getDatamartVersion();
			// String fields are recorded as they stand, null included.
			propertyType = AuditingPropertyType.STRING;
			        oldValue = datamartVersion;
			        newValue = otherDatamartVersion;
			if (!changeAdded) changes.add(new AuditChange("datamartVersion", propertyType, oldValue, newValue));
		} 

		// label
		if (!compareLabel(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			
			String label = getLabel();
			String otherLabel = otherDO.getLabel();
			propertyType = AuditingPropertyType.STRING;
			        oldValue = label;
			        newValue = otherLabel;
			if (!changeAdded) changes.add(new AuditChange("label", propertyType, oldValue, newValue));
		} 

		// family
		if (!compareFamily(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			
			String family = getFamily();
			String otherFamily = otherDO.getFamily();
			propertyType = AuditingPropertyType.STRING;
			        oldValue = family;
			        newValue = otherFamily;
			if (!changeAdded) changes.add(new AuditChange("family", propertyType, oldValue, newValue));
		} 

		// query
		if (!compareQuery(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			
			String query = getQuery();
			String otherQuery = otherDO.getQuery();
			propertyType = AuditingPropertyType.STRING;
			        oldValue = query;
			        newValue = otherQuery;
			if (!changeAdded) changes.add(new AuditChange("query", propertyType, oldValue, newValue));
		} 

		// isEnabled
		if (!compareIsEnabled(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			
			boolean isEnabled = getIsEnabled();
			boolean otherIsEnabled = otherDO.getIsEnabled();
			propertyType = AuditingPropertyType.BOOLEAN;
			        // Boolean.toString yields "true" or "false", so neither audit value is ever
			        // null for this field.
			        oldValue = Boolean.toString(isEnabled);
			        newValue = Boolean.toString(otherIsEnabled);
			if (!changeAdded) changes.add(new AuditChange("isEnabled", propertyType, oldValue, newValue));
		} 

		// permission
		if (!comparePermission(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			
			String permission = getPermission();
			String otherPermission = otherDO.getPermission();
			propertyType = AuditingPropertyType.STRING;
			        oldValue = permission;
			        newValue = otherPermission;
			if (!changeAdded) changes.add(new AuditChange("permission", propertyType, oldValue, newValue));
		} 

		// description
		if (!compareDescription(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			
			String description = getDescription();
			String otherDescription = otherDO.getDescription();
			propertyType = AuditingPropertyType.STRING;
			        oldValue = description;
			        newValue = otherDescription;
			if (!changeAdded) changes.add(new AuditChange("description", propertyType, oldValue, newValue));
		} 

		// properties, parameters and drillDowns count for equals but never produce an audit entry,
		// so a change confined to them leaves only the base class's entries.
		return changes;
	}

	public ObjectType getType() {
		return DatamartMetricType.getType();
	}
	public void setType(ObjectType objectType) {
		// This only validates and stores nothing. The type string must match the metric type or
		// SfSystemException is thrown, and a null argument throws NullPointerException.
		if(!(objectType.getTypeString().equals(DatamartMetricType.getType().getTypeString()))){
			throw new SfSystemException(); 
		}
	}

	public DatamartMetricKey key() {
		// A new key is built from the id's GUID on every call, so a null id fails here.
		return new DatamartMetricKey(getId().getGuid());
	}
}
