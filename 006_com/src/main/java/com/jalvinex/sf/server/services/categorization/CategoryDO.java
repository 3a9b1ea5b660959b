/*
 * Represents a category as a folder entity whose object type is fixed to the category type.
 * Cloning, equality, hashing and auditable-change detection come from FolderDO, with this class
 * adding only its exact-class check, a type guard and a typed key.
 */
package com.jalvinex.sf.server.services.categorization;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.types.CategoryKey;
import com.jalvinex.sf.server.types.CategoryType;
import com.jalvinex.sf.server.types.ObjectType;

import java.io.Serializable;
import java.util.Collection;

public class CategoryDO extends FolderDO implements Cloneable, Serializable {

  /**
   * Clones Object reference.
   */
  public Object clone() throws CloneNotSupportedException {
    CategoryDO cloneObj = (CategoryDO) super.clone();
    return cloneObj;
  }

  public boolean equals(Object object) {
    if (object == null) return false;
    // The exact-class check keeps a plain FolderDO or any other subclass from ever equaling a
    // category.
    if (getClass() != object.getClass()) return false;

    CategoryDO otherDO = (CategoryDO)object;

    if (super.equals(otherDO)) {
      return true;
    }
    else {
      return false;
    }
  }

  public int hashCode() {
    return super.hashCode();
  }

  public String toString() {
    StringBuffer buffer = new StringBuffer("[CategoryDO ");
    buffer.append(super.toString() + "]");
    return buffer.toString();
  }

  /**
   * Casts first, so passing an entity that is not a CategoryDO fails with ClassCastException
   * before the inherited comparison runs; no category-specific changes are added.
   */
  public Collection auditableChanges(EntityDO object) {

    CategoryDO otherDO = (CategoryDO)object;

    Collection changes = super.auditableChanges(otherDO);


    return changes;
  }


    public ObjectType getType() {
        return CategoryType.getType();
    }


    // Only the category type is accepted; any other type is rejected
    public void setType(ObjectType objectType) {
        // Matching is by type string and nothing is stored, since getType always returns the
        // category type; a null objectType fails with NullPointerException.
        if (!objectType.getTypeString().equals(CategoryType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

	/**
	 * Builds a new CategoryKey from the guid of the inherited id on each call, so getId must not
	 * be null.
	 */
	public CategoryKey key() {
		return new CategoryKey(this.getId().getGuid());
	}

}
