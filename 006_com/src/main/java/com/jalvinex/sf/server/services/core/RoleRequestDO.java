/*
 * Holds one role request record (role, project, creator, last modifier, dates and status) as a
 * data object built on EntityDO, with a getter and setter for each field. Each field has a private
 * compare helper that passes both values to DOUtil.compare. equals chains these helpers after
 * EntityDO's own check, and auditableChanges reuses them to decide which fields to report. The two
 * Date fields are copied on every get and set, so the object never shares a Date with its callers,
 * and clone relies on that to give the copy its own dates. auditableChanges turns each differing
 * field into an AuditChange, converting keys and dates to strings first.
 */
package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.types.RequestKey;
import com.jalvinex.sf.server.types.SfKey;
import com.jalvinex.sf.server.types.SfTypeHelper;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

/**
 * Fields are plain bean properties with no validation, so any of them may be null; the class
 * declares no constructor and relies on the default one.
 */
public class RoleRequestDO extends EntityDO implements Cloneable, Serializable {
  
  private RequestKey id;
  private String roleId;
  private String roleTitle;
  private String roleType;
  private String projectId;
  private String projectPathString;
  private String projectTitle;
  private String createdByUsername;
  private String createdByFullName;
  /**
   * Only ever holds a private copy: the setter copies in and the getter copies out, so changing a
   * Date that a caller passed in or got back does not reach this field.
   */
  private Date dateCreated;
  private String lastModifiedByUsername;
  private String lastModifiedByFullName;
  private Date dateLastModified;
  private String status;

  @Override
  public Object clone() throws CloneNotSupportedException {
	// super.clone gives a field-by-field copy; the setter calls below then overwrite each field,
	// which for the two dates replaces the shared instance with a new one.
	RoleRequestDO cloneObj = (RoleRequestDO)super.clone();
      
    // setId stores the reference it is given, so the clone's id is the very same RequestKey object
    // held here.
    cloneObj.setId(getId());
    
    cloneObj.setRoleId(getRoleId());
    
    cloneObj.setRoleTitle(getRoleTitle());
    
    cloneObj.setRoleType(getRoleType());
    
    cloneObj.setProjectId(getProjectId());
    
    cloneObj.setProjectPathString(getProjectPathString());
    
    cloneObj.setProjectTitle(getProjectTitle());
    
    cloneObj.setCreatedByUsername(getCreatedByUsername());
    
    cloneObj.setCreatedByFullName(getCreatedByFullName());
    
    // Date setters copy the value, so the clone gets its own Date instances
    cloneObj.setDateCreated(getDateCreated());
    
    cloneObj.setLastModifiedByUsername(getLastModifiedByUsername());
    
    cloneObj.setLastModifiedByFullName(getLastModifiedByFullName());
    
    cloneObj.setDateLastModified(getDateLastModified());
    
    cloneObj.setStatus(getStatus());
    
	return cloneObj;
  }
  

  public RequestKey getId() {
    return id;
  }
  
  public void setId(RequestKey id) {
    this.id = id;
  }
  
  /**
   * Each compareX helper passes this object's value and the other object's value to
   * DOUtil.compare; equals ANDs them all, and auditableChanges reports a field exactly when its
   * helper returns false.
   */
  private boolean compareId(RoleRequestDO otherDO) {
    return DOUtil.compare(getId(), otherDO.getId());
  }
  

  public String getRoleId() {
    return roleId;
  }
  
  public void setRoleId(String roleId) {
    this.roleId = roleId;
  }
  
  private boolean compareRoleId(RoleRequestDO otherDO) {
    return DOUtil.compare(getRoleId(), otherDO.getRoleId());
  }
  

  public String getRoleTitle() {
    return roleTitle;
  }
  
  public void setRoleTitle(String roleTitle) {
    this.roleTitle = roleTitle;
  }
  
  private boolean compareRoleTitle(RoleRequestDO otherDO) {
    return DOUtil.compare(getRoleTitle(), otherDO.getRoleTitle());
  }
  

  public String getRoleType() {
    return roleType;
  }
  
  public void setRoleType(String roleType) {
    this.roleType = roleType;
  }
  
  private boolean compareRoleType(RoleRequestDO otherDO) {
    return DOUtil.compare(getRoleType(), otherDO.getRoleType());
  }
  

  public String getProjectId() {
    return projectId;
  }
  
  public void setProjectId(String projectId) {
    this.projectId = projectId;
  }
  
  private boolean compareProjectId(RoleRequestDO otherDO) {
    return DOUtil.compare(getProjectId(), otherDO.getProjectId());
  }
  

  public String getProjectPathString() {
    return projectPathString;
  }
  
  public void setProjectPathString(String projectPathString) {
    this.projectPathString = projectPathString;
  }
  
  private boolean compareProjectPathString(RoleRequestDO otherDO) {
    return DOUtil.compare(getProjectPathString(), otherDO.getProjectPathString());
  }
  

  public String getProjectTitle() {
    return projectTitle;
  }
  
  public void setProjectTitle(String projectTitle) {
    this.projectTitle = projectTitle;
  }
  
  private boolean compareProjectTitle(RoleRequestDO otherDO) {
    return DOUtil.compare(getProjectTitle(), otherDO.getProjectTitle());
  }
  

  public String getCreatedByUsername() {
    return createdByUsername;
  }
  
  public void setCreatedByUsername(String createdByUsername) {
    this.createdByUsername = createdByUsername;
  }
  
  private boolean compareCreatedByUsername(RoleRequestDO otherDO) {
    return DOUtil.compare(getCreatedByUsername(), otherDO.getCreatedByUsername());
  }
  

  public String getCreatedByFullName() {
    return createdByFullName;
  }
  
  public void setCreatedByFullName(String createdByFullName) {
    this.createdByFullName = createdByFullName;
  }
  
  private boolean compareCreatedByFullName(RoleRequestDO otherDO) {
    return DOUtil.compare(getCreatedByFullName(), otherDO.getCreatedByFullName());
  }
  

  /**
   * Returns a fresh clone on each call, so two calls give distinct Date objects, and mutating the
   * result (e.g. setTime(0)) leaves the stored value unchanged; a null field returns null.
   */
  public Date getDateCreated() {
    if (dateCreated == null) {
      return null;
    }
    else {
      return (Date)dateCreated.clone();
    }
    
  }
  
  /**
   * Copies only the millisecond value into a new Date; passing null clears the field instead of
   * throwing.
   */
  public void setDateCreated(Date dateCreated) {
    if (dateCreated == null) {
      this.dateCreated = null;
    }
    else {
      this.dateCreated = new Date(dateCreated.getTime());
    }
    
  }
  
  /**
   * Passes the copies returned by the getters, not the stored instances, to DOUtil.compare.
   */
  private boolean compareDateCreated(RoleRequestDO otherDO) {
    return DOUtil.compare(getDateCreated(), otherDO.getDateCreated());
  }
  

  public String getLastModifiedByUsername() {
    return lastModifiedByUsername;
  }
  
  public void setLastModifiedByUsername(String lastModifiedByUsername) {
    this.lastModifiedByUsername = lastModifiedByUsername;
  }
  
  private boolean compareLastModifiedByUsername(RoleRequestDO otherDO) {
    return DOUtil.compare(getLastModifiedByUsername(), otherDO.getLastModifiedByUsername());
  }
  

  public String getLastModifiedByFullName() {
    return lastModifiedByFullName;
  }
  
  public void setLastModifiedByFullName(String lastModifiedByFullName) {
    this.lastModifiedByFullName = lastModifiedByFullName;
  }
  
  private boolean compareLastModifiedByFullName(RoleRequestDO otherDO) {
    return DOUtil.compare(getLastModifiedByFullName(), otherDO.getLastModifiedByFullName());
  }
  

  /**
   * Same copy-on-read rule as getDateCreated.
   */
  public Date getDateLastModified() {
    if (dateLastModified == null) {
      return null;
    }
    else {
      return (Date)dateLastModified.clone();
    }
    
  }
  
  /**
   * Same copy-on-write rule as setDateCreated, including null clearing the field.
   */
  public void setDateLastModified(Date dateLastModified) {
    if (dateLastModified == null) {
      this.dateLastModified = null;
    }
    else {
      this.dateLastModified = new Date(dateLastModified.getTime());
    }
    
  }
  
  private boolean compareDateLastModified(RoleRequestDO otherDO) {
    return DOUtil.compare(getDateLastModified(), otherDO.getDateLastModified());
  }
  

  public String getStatus() {
    return status;
  }
  
  public void setStatus(String status) {
    this.status = status;
  }
  
  private boolean compareStatus(RoleRequestDO otherDO) {
    return DOUtil.compare(getStatus(), otherDO.getStatus());
  }
  

  /* Compare Data Objects for equivalent data values */
  @Override
  public boolean equals(Object object) {

    // Requires the exact same runtime class, so an instance of a subclass is never equal to a
    // plain RoleRequestDO, nor the other way round.
    if (object == null) return false;
    if (getClass() != object.getClass()) return false;
    
    RoleRequestDO otherDO = (RoleRequestDO)object;
    
    // EntityDO's check runs first, and the && chain stops at the first differing field in
    // declaration order; every field, including dates and modifier names, must match for true.
    if (
      super.equals(otherDO)
      && compareId(otherDO)
      && compareRoleId(otherDO)
      && compareRoleTitle(otherDO)
      && compareRoleType(otherDO)
      && compareProjectId(otherDO)
      && compareProjectPathString(otherDO)
      && compareProjectTitle(otherDO)
      && compareCreatedByUsername(otherDO)
      && compareCreatedByFullName(otherDO)
      && compareDateCreated(otherDO)
      && compareLastModifiedByUsername(otherDO)
      && compareLastModifiedByFullName(otherDO)
      && compareDateLastModified(otherDO)
      && compareStatus(otherDO)
    ) { return true; }
    else { return false; }
  }
  
  @Override
  public int hashCode() {
    return super.hashCode();
  }
  
  @Override
  public String toString() {
    // Reads the fields directly rather than through the getters, so no Date copies are made; null
    // fields print as "null", dates use Date.toString, and EntityDO's string comes last before the
    // closing bracket.
    StringBuffer buffer = new StringBuffer("[RoleRequestDO ");
    buffer.append("id = " + id + ", ");
    buffer.append("roleId = " + roleId + ", ");
    buffer.append("roleTitle = " + roleTitle + ", ");
    buffer.append("roleType = " + roleType + ", ");
    buffer.append("projectId = " + projectId + ", ");
    buffer.append("projectPathString = " + projectPathString + ", ");
    buffer.append("projectTitle = " + projectTitle + ", ");
    buffer.append("createdByUsername = " + createdByUsername + ", ");
    buffer.append("createdByFullName = " + createdByFullName + ", ");
    buffer.append("dateCreated = " + dateCreated + ", ");
    buffer.append("lastModifiedByUsername = " + lastModifiedByUsername + ", ");
    buffer.append("lastModifiedByFullName = " + lastModifiedByFullName + ", ");
    buffer.append("dateLastModified = " + dateLastModified + ", ");
    buffer.append("status = " + status + ", ");
    buffer.append(super.toString() + "]");
    return buffer.toString();
}
  
  @Override
  public Collection auditableChanges(EntityDO object) {
    // The argument must be a RoleRequestDO; any other EntityDO makes this cast throw
    // ClassCastException before anything is collected.
    RoleRequestDO otherDO = (RoleRequestDO)object;
    Collection changes = super.auditableChanges(otherDO);
    
    // The id is recorded by its GUID string rather than as the key object, and its property type
    // is looked up by the name "RequestKey" rather than taken from a predefined constant.
    if (!compareId(otherDO)) {
	  AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      
      RequestKey id = getId();
      // id holds this object's key and id1 the argument's; these locals shadow the field of the
      // same name inside this block.
      RequestKey id1 = otherDO.getId();
      
	  propertyType = AuditingPropertyType.lookup("RequestKey");
	  
      // A null key on either side stays null; otherwise the RequestKey is cast to SfKey to read
      // the GUID, so a key that is not an SfKey would throw ClassCastException here.
      oldValue = id == null ? null : ((SfKey)(id)).getGuid();
      newValue = id1 == null ? null : ((SfKey)(id1)).getGuid();

      if (!changeAdded) {
        changes.add(new AuditChange("id", propertyType, oldValue, newValue));
      }
    }
    
    if (!compareRoleId(otherDO)) {
	  AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      
      String roleId = getRoleId();
      String roleId1 = otherDO.getRoleId();
      
      // String fields need no conversion: both values go into the change as they are, nulls
      // included.
      propertyType = AuditingPropertyType.STRING;
      
      oldValue = roleId;
      newValue = roleId1;

      if (!changeAdded) {
        changes.add(new AuditChange("roleId", propertyType, oldValue, newValue));
      }
    }
    
    if (!compareRoleTitle(otherDO)) {
	  AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      
      String roleTitle = getRoleTitle();
      String roleTitle1 = otherDO.getRoleTitle();
      
      propertyType = AuditingPropertyType.STRING;
      
      oldValue = roleTitle;
      newValue = roleTitle1;

      if (!changeAdded) {
        changes.add(new AuditChange("roleTitle", propertyType, oldValue, newValue));
      }
    }
    
    if (!compareRoleType(otherDO)) {
	  AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      
      String roleType = getRoleType();
      String roleType1 = otherDO.getRoleType();
      
      propertyType = AuditingPropertyType.STRING;
      
      oldValue = roleType;
      newValue = roleType1;

      if (!changeAdded) {
        changes.add(new AuditChange("roleType", propertyType, oldValue, newValue));
      }
    }
    
    if (!compareProjectId(otherDO)) {
	  AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      
      String projectId = getProjectId();
      String projectId1 = otherDO.getProjectId();
      
      propertyType = AuditingPropertyType.STRING;
      
      oldValue = projectId;
      newValue = projectId1;

      if (!changeAdded) {
        changes.add(new AuditChange("projectId", propertyType, oldValue, newValue));
      }
    }
    
    if (!compareProjectPathString(otherDO)) {
	  AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      
      String projectPathString = getProjectPathString();
      String projectPathString1 = otherDO.getProjectPathString();
      
      propertyType = AuditingPropertyType.STRING;
      
      oldValue = projectPathString;
      newValue = projectPathString1;

      if (!changeAdded) {
        changes.add(new AuditChange("projectPathString", propertyType, oldValue, newValue));
      }
    }
    
    if (!compareProjectTitle(otherDO)) {
	  AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      
      String projectTitle = getProjectTitle();
      String projectTitle1 = otherDO.getProjectTitle();
      
      propertyType = AuditingPropertyType.STRING;
      
      oldValue = projectTitle;
      newValue = projectTitle1;

      if (!changeAdded) {
        changes.add(new AuditChange("projectTitle", propertyType, oldValue, newValue));
      }
    }
    
    if (!compareCreatedByUsername(otherDO)) {
	  AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      
      String createdByUsername = getCreatedByUsername();
      String createdByUsername1 = otherDO.getCreatedByUsername();
      
      propertyType = AuditingPropertyType.STRING;
      
      oldValue = createdByUsername;
      newValue = createdByUsername1;

      if (!changeAdded) {
        changes.add(new AuditChange("createdByUsername", propertyType, oldValue, newValue));
      }
    }
    
    if (!compareCreatedByFullName(otherDO)) {
	  AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      
      String createdByFullName = getCreatedByFullName();
      String createdByFullName1 = otherDO.getCreatedByFullName();
      
      propertyType = AuditingPropertyType.STRING;
      
      oldValue = createdByFullName;
      newValue = createdByFullName1;

      if (!changeAdded) {
        changes.add(new AuditChange("createdByFullName", propertyType, oldValue, newValue));
      }
    }
    
    if (!compareDateCreated(otherDO)) {
	  AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      
      Date dateCreated = getDateCreated();
      Date dateCreated1 = otherDO.getDateCreated();
      
	  // Dates are typed DATE and turned into strings with SfTypeHelper's "Date" conversion, the
	  // same call used for dateLastModified below, so both date entries share one format.
	  propertyType = AuditingPropertyType.DATE;
	  
      oldValue = SfTypeHelper.convertToString("Date", dateCreated);
      newValue = SfTypeHelper.convertToString("Date", dateCreated1);

      if (!changeAdded) {
        changes.add(new AuditChange("dateCreated", propertyType, oldValue, newValue));
      }
    }
    
    if (!compareLastModifiedByUsername(otherDO)) {
	  AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      
      String lastModifiedByUsername = getLastModifiedByUsername();
      String lastModifiedByUsername1 = otherDO.getLastModifiedByUsername();
      
      propertyType = AuditingPropertyType.STRING;
      
      oldValue = lastModifiedByUsername;
      newValue = lastModifiedByUsername1;

      if (!changeAdded) {
        changes.add(new AuditChange("lastModifiedByUsername", propertyType, oldValue, newValue));
      }
    }
    
    if (!compareLastModifiedByFullName(otherDO)) {
	  AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      
      String lastModifiedByFullName = getLastModifiedByFullName();
      String lastModifiedByFullName1 = otherDO.getLastModifiedByFullName();
      
      propertyType = AuditingPropertyType.STRING;
      
      oldValue = lastModifiedByFullName;
      newValue = lastModifiedByFullName1;

      if (!changeAdded) {
        changes.add(new AuditChange("lastModifiedByFullName", propertyType, oldValue, newValue));
      }
    }
    
    if (!compareDateLastModified(otherDO)) {
	  AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      
      Date dateLastModified = getDateLastModified();
      Date dateLastModified1 = otherDO.getDateLastModified();
      
	  propertyType = AuditingPropertyType.DATE;
	  
      oldValue = SfTypeHelper.convertToString("Date", dateLastModified);
      newValue = SfTypeHelper.convertToString("Date", dateLastModified1);

      if (!changeAdded) {
        changes.add(new AuditChange("dateLastModified", propertyType, oldValue, newValue));
      }
    }
    
    // Example: if this object's status is "A", the argument's is "B" and nothing else differs, the
    // returned collection holds EntityDO's entries followed by one AuditChange("status", STRING,
    // "A", "B").
    if (!compareStatus(otherDO)) {
	  AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      
      String status = getStatus();
      String status1 = otherDO.getStatus();
      
      propertyType = AuditingPropertyType.STRING;
      
      oldValue = status;
      newValue = status1;

      if (!changeAdded) {
        changes.add(new AuditChange("status", propertyType, oldValue, newValue));
      }
    }
    
    // The collection from EntityDO is returned with the new entries added after its own, in field
    // declaration order from id to status.
    return changes;
  }
  
}
