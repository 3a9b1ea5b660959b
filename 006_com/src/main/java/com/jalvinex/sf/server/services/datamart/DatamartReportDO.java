package com.jalvinex.sf.server.services.datamart;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.DatamartReportKey;
import com.jalvinex.sf.server.types.DatamartReportType;
import com.jalvinex.sf.server.types.ObjectType;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

/**
 * Value object for a report. hashCode uses only the base fields, and equals adds every field
 * declared here. auditableChanges covers every field except properties.
 */
public class DatamartReportDO extends ObjectDO implements Cloneable, Serializable  {

	//==============================================================================
	// Java specific methods
	//==============================================================================

	/**
	 * Return a clone of this object; field values are copied by reference
	 */
	public Object clone() throws CloneNotSupportedException {
		// Shallow copy: the properties map is shared between clone and original, so a change to
		// its entries shows in both.
		DatamartReportDO cloneObj = (DatamartReportDO) super.clone();

		// objectType is a plain String kept per instance. It is separate from getType() and
		// setType(), which deal only with the fixed report ObjectType.
		cloneObj.setObjectType(getObjectType());
		cloneObj.setTimeScale(getTimeScale());
		cloneObj.setLabel(getLabel());
		cloneObj.setDescription(getDescription());
		cloneObj.setChartUrl(getChartUrl());
		cloneObj.setProperties(getProperties());
		
		return cloneObj;
	}

	//==============================================================================
	// Value Object methods
	//==============================================================================

	// objectType
	private String objectType;

	/** 
	 * objectType
	 * 
	 */
	public String getObjectType() {
		return objectType;
	}


	/** 
	 * objectType
	 * 
	 */
	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	/** 
	 * Method that compares this value object to another value object. If the
	 * corresponding fields are equal, returns true. If they are not, returns false.
	 */	private boolean compareObjectType(DatamartReportDO otherDO) {
		return DOUtil.compare(this.getObjectType(), otherDO.getObjectType());
	}
	// timeScale
	private String timeScale;

	/** 
	 * timeScale
	 * 
	 */
	public String getTimeScale() {
		return timeScale;
	}


	/** 
	 * timeScale
	 * 
	 */
	public void setTimeScale(String timeScale) {
		this.timeScale = timeScale;
	}

	/** 
	 * Method that compares this value object to another value object. If the
	 * corresponding fields are equal, returns true. If they are not, returns false.
	 */	private boolean compareTimeScale(DatamartReportDO otherDO) {
		return DOUtil.compare(this.getTimeScale(), otherDO.getTimeScale());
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
	 */	private boolean compareLabel(DatamartReportDO otherDO) {
		return DOUtil.compare(this.getLabel(), otherDO.getLabel());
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
	 */	private boolean compareDescription(DatamartReportDO otherDO) {
		return DOUtil.compare(this.getDescription(), otherDO.getDescription());
	}
	// chartUrl
	private String chartUrl;

	/** 
	 * chartUrl
	 * 
	 */
	public String getChartUrl() {
		return chartUrl;
	}


	/** 
	 * chartUrl
	 * 
	 */
	public void setChartUrl(String chartUrl) {
		this.chartUrl = chartUrl;
	}

	/** 
	 * Method that compares this value object to another value object. If the
	 * corresponding fields are equal, returns true. If they are not, returns false.
	 */	private boolean compareChartUrl(DatamartReportDO otherDO) {
		return DOUtil.compare(this.getChartUrl(), otherDO.getChartUrl());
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
	 */	private boolean compareProperties(DatamartReportDO otherDO) {
		return DOUtil.compare(this.getProperties(), otherDO.getProperties());
	}
	/** 
	 * Method that compares this value object to another value object. If the
	 * objects are equal, it returns true. If they are not, it returns false.
	 */
	public boolean equals(Object object) {
		// Exact-class match: a subclass instance is never equal, even with identical fields.
		if (object == null) {
			return false;
		} else if (!(getClass() == object.getClass())){
			return false;
		} else {
			// cast the object
			DatamartReportDO otherDO = (DatamartReportDO) object;
			// Base fields come first. The first differing field returns false, and the remaining
			// fields are not compared.
			if (!super.equals(otherDO)) return false;
			if (!this.compareObjectType(otherDO)) return false;
			if (!this.compareTimeScale(otherDO)) return false;
			if (!this.compareLabel(otherDO)) return false;
			if (!this.compareDescription(otherDO)) return false;
			if (!this.compareChartUrl(otherDO)) return false;
			if (!this.compareProperties(otherDO)) return false;
			
			// all fields are equal so return true
			return true;
		}
	}


	/** 
	 * Returns the hash code of the base object.
	 */
	public int hashCode() {
		// Equal objects already pass super.equals, so the base hash keeps this consistent with
		// equals as long as the base pair is consistent.
		return super.hashCode();
	}

	/** 
	 * Method that returns a string representation of this value object. 
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer("[DatamartReportDO ");
		buffer.append("objectType = " + this.objectType + ", ");
		buffer.append("timeScale = " + this.timeScale + ", ");
		buffer.append("label = " + this.label + ", ");
		buffer.append("description = " + this.description + ", ");
		buffer.append("chartUrl = " + this.chartUrl + ", ");
		buffer.append("properties = " + this.properties + ", ");
		buffer.append(super.toString() + "]");
		return buffer.toString();
	}

	/** 
	 * Returns the auditable changes between this value object and another value object,
	 * one change for each auditable field that differs.
	 */	public Collection auditableChanges(EntityDO object) {

		// A non-DatamartReportDO argument throws ClassCastException here.
		DatamartReportDO otherDO = (DatamartReportDO) object;
		
		// This class's entries are appended after the base class's entries.
		Collection changes = super.auditableChanges(otherDO);
		

		// objectType
		if (!compareObjectType(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			
			String objectType = getObjectType();
			String otherObjectType = otherDO.getObjectType();
			propertyType = AuditingPropertyType.STRING;
			        // This object supplies the old value and the argument the new one, and nulls
			        // pass through unchanged.
			        oldValue = objectType;
			        newValue = otherObjectType;
			// changeAdded is never set, so each differing field adds exactly one entry.
			if (!changeAdded) changes.add(new AuditChange("objectType", propertyType, oldValue, newValue));
		} 

		// timeScale
		if (!compareTimeScale(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			
			String timeScale = getTimeScale();
			String otherTimeScale = otherDO.getTimeScale();
			propertyType = AuditingPropertyType.STRING;
			        oldValue = timeScale;
			        newValue = otherTimeScale;
			if (!changeAdded) changes.add(new AuditChange("timeScale", propertyType, oldValue, newValue));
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

		// chartUrl
		if (!compareChartUrl(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			
			String chartUrl = getChartUrl();
			String otherChartUrl = otherDO.getChartUrl();
			propertyType = AuditingPropertyType.STRING;
			        oldValue = chartUrl;
			        newValue = otherChartUrl;
			if (!changeAdded) changes.add(new AuditChange("chartUrl", propertyType, oldValue, newValue));
		} 

		// properties counts for equals but is never audited.
		return changes;
	}

	public ObjectType getType() {
		return DatamartReportType.getType();
	}
	public void setType(ObjectType objectType) {
		// This only checks the type string against the report type and throws SfSystemException on
		// a mismatch. Neither the type nor the objectType field is changed.
		if(!(objectType.getTypeString().equals(DatamartReportType.getType().getTypeString()))){
			throw new SfSystemException(); 
		}
	}

	public DatamartReportKey key() {
		// The key is rebuilt from the id's GUID on each call, so a null id fails here.
		return new DatamartReportKey(getId().getGuid());
	}
}
