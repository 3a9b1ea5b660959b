/*
 * Defines the persistent package object, a folder with a status text, a published flag and a
 * download count. It extends FolderDO by copying these fields in clone, comparing them in equals,
 * and turning each difference into an audit entry after the parent's own entries. getType always
 * reports the package type, and setType only checks that a given type matches it. key() builds a
 * PackageKey from the GUID of the inherited id.
 */
package com.jalvinex.sf.server.services.frs;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.PackageKey;
import com.jalvinex.sf.server.types.PackageType;

import java.io.Serializable;
import java.util.Collection;

public class PackageDO extends FolderDO implements Cloneable, Serializable {
  private String status;
  private boolean isPublished;
  private int downloaded;

  public Object clone() throws CloneNotSupportedException {
    // The parent's clone runs first; the three package fields are then set on the copy explicitly.
    PackageDO cloneObj = (PackageDO) super.clone();

    cloneObj.setStatus(getStatus());
    cloneObj.setIsPublished(getIsPublished());
    cloneObj.setDownloaded(getDownloaded());
    return cloneObj;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  private boolean compareStatus(PackageDO otherDO) {
    return DOUtil.compare(getStatus(), otherDO.getStatus());
  }

  public boolean getIsPublished() {
    return isPublished;
  }

  public void setIsPublished(boolean isPublished) {
    this.isPublished = isPublished;
  }

  private boolean compareIsPublished(PackageDO otherDO) {
    return DOUtil.compare(getIsPublished(), otherDO.getIsPublished());
  }

  public int getDownloaded() {
    return downloaded;
  }

  public void setDownloaded(int downloaded) {
    this.downloaded = downloaded;
  }

  private boolean compareDownloaded(PackageDO otherDO) {
    return DOUtil.compare(getDownloaded(), otherDO.getDownloaded());
  }

  public boolean equals(Object object) {
    if (object == null)
      return false;

    // The runtime classes must match exactly, so a subclass instance never equals a plain
    // PackageDO in either direction.
    if (getClass() != object.getClass())
      return false;

    PackageDO otherDO = (PackageDO) object;
    // The parent's fields must match before the package fields are compared. Each package field is
    // compared through DOUtil.compare.
    if (super.equals(otherDO)) {
      if (compareStatus(otherDO) &&
          compareIsPublished(otherDO) &&
          compareDownloaded(otherDO))
        return true;
    }
    return false;
  }

  public int hashCode() {
    // The package fields are left out of the hash, so objects that differ only in them share a
    // hash value.
    return super.hashCode();
  }

  public String toString() {
    StringBuffer buffer = new StringBuffer("[PackageDO ");
    buffer.append("status = " + status + ", ");
    buffer.append("isPublished = " + isPublished + ", ");
    buffer.append("downloaded = " + downloaded + ", ");
    buffer.append(super.toString()+"]");
    return buffer.toString();
  }

  public Collection auditableChanges(EntityDO object) {
    // The argument must be a PackageDO, or this throws ClassCastException. The parent's changes
    // come first. Then one AuditChange is added for each differing package field, with this
    // object's value as old and the argument's value as new.
    PackageDO otherDO = (PackageDO) object;
    Collection changes = super.auditableChanges(otherDO);

    if ( !compareStatus(otherDO) ) {

      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;

      propertyType = AuditingPropertyType.STRING;
  oldValue = getStatus();
  newValue = otherDO.getStatus();

      if ( !changeAdded )
    changes.add(new AuditChange(PackageListAlias.STATUS, propertyType, oldValue, newValue));
  }

  if ( !compareIsPublished(otherDO) )
  {

    AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;

    propertyType = AuditingPropertyType.BOOLEAN;
    oldValue = Boolean.toString(getIsPublished());
    newValue = Boolean.toString(otherDO.getIsPublished());

      if ( !changeAdded )
    changes.add(new AuditChange(PackageListAlias.IS_PUBLISHED, propertyType, oldValue, newValue));
  }

  if ( !compareDownloaded(otherDO) )
  {

    AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;

    propertyType = AuditingPropertyType.INTEGER;
    // Booleans and ints are recorded as strings. For example, a download count going from 3 to 5
    // gives an INTEGER change with old "3" and new "5".
    oldValue = Integer.toString(getDownloaded());
    newValue = Integer.toString(otherDO.getDownloaded());

      if ( !changeAdded )
    changes.add(new AuditChange(PackageListAlias.DOWNLOADED, propertyType, oldValue, newValue));
  }

    return changes;
  }

  public ObjectType getType()
  {
    return PackageType.getType();
  }

  public void setType(ObjectType objectType)
  {
    // Only the type string is checked, and nothing is stored, since getType always returns the
    // package type. A mismatch throws SfSystemException, and a null argument throws
    // NullPointerException.
    if(!objectType.getTypeString().equals(PackageType.getType().getTypeString()))
      throw new SfSystemException();
  }

  public PackageKey key()
  {
    // The key wraps the GUID of the id inherited from the parent.
    return new PackageKey(getId().getGuid());
  }
}
