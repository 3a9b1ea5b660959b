package com.jalvinex.sf.server.services.page;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.PageKey;
import com.jalvinex.sf.server.types.PageType;

import java.io.Serializable;
import java.util.Collection;

/**
 * Page data object class
 * 
 */
public class PageDO extends FolderDO implements Cloneable, Serializable {

	/**
	 * May be null. The getter turns null into an empty array, so callers never see null.
	 */
	private PageComponentDO[] components;

	private boolean visible;

	private boolean freeForm;

	/**
	 * Creates a clone of the data object
	 * 
	 * 
	 * 
	 * @return a PageDO clone
	 * @exception java.lang.CloneNotSupportedException
	 *                when an unexpected copy problem occurs
	 */
	public Object clone() throws CloneNotSupportedException {
		// Copies the page fields on top of what the superclass clone already copied.
		PageDO cloneObj = (PageDO) super.clone();
		// The clone holds the same components array as the original, not a copy, so changing an
		// element through one shows in the other. A null array becomes an empty array in the
		// clone.
		cloneObj.setComponents(getComponents());
		cloneObj.setVisible(getVisible());
		cloneObj.setFreeForm(getFreeForm());
		return cloneObj;
	}

	/**
	 * Returns an array of page components
	 * 
	 * 
	 * @return components
	 */
	public PageComponentDO[] getComponents() {
		// Each call on a null field returns a new empty array. Storing into that array does not
		// change the page.
		if (components == null) {
			return new PageComponentDO[0];
		} else {
			return components;
		}
	}

	/**
	 * Add an array of components to the page
	 * 
	 * 
	 * @param components
	 *            components
	 */
	public void setComponents(PageComponentDO[] components) {
		this.components = components;
	}	

	/**
	 * Checks whether the objects are equal by comparing the the components
	 * 
	 * 
	 * 
	 * @param otherDO
	 * @return true if the components are equal
	 */
	private boolean compareComponents(PageDO otherDO) {
		// Both sides go through getComponents, so a null array and an empty array are passed to
		// the comparison in the same form.
		return DOUtil.compare(getComponents(), otherDO.getComponents());
	}

	/**
	 * Checks whether the page is visible
	 * 
	 * 
	 * 
	 * @return true if the page is visible
	 */
	public boolean getVisible() {
		return visible;
	}

	/**
	 * Sets the visibility flag
	 * 
	 * 
	 * 
	 * @param visible
	 *            the visibility flag
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * Retrieves the results of the visible comparison
	 * 
	 * 
	 * 
	 * @param otherDO
	 *            The object to compare with
	 * @return The visible comparison results
	 */
	private boolean compareVisible(PageDO otherDO) {
		return DOUtil.compare(getVisible(), otherDO.getVisible());
	}

	public boolean getFreeForm() {
		return freeForm;
	}

	public void setFreeForm(boolean freeForm) {
		this.freeForm = freeForm;
	}

	private boolean compareFreeForm(PageDO otherDO) {
		return DOUtil.compare(getFreeForm(), otherDO.getFreeForm());
	}	
	
	/**
	 * Tests whether this object equals another.
	 * 
	 * 
	 * 
	 * @param object
	 * 
	 * @return true if the objects have the same values
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		// Requires the exact same runtime class, so an instance of a subclass never equals a plain
		// PageDO.
		if (this.getClass() != object.getClass()) {
			return false;
		}

		final PageDO otherDO = (PageDO) object;

		// The folder fields are compared first. Every check must pass, and the remaining checks
		// are skipped as soon as one fails.
		if (super.equals(otherDO) && this.compareComponents(otherDO) && this.compareVisible(otherDO) && this.compareFreeForm(otherDO)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// The page fields are left out of the hash. Objects that differ only in components,
		// visible or freeForm share a hash, which equals allows.
		return super.hashCode();
	}

	/**
	 * 
	 * 
	 * 
	 * @return The string representation of the PageDO
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// Reads the field directly, so a null array prints the same as an empty one.
		StringBuffer buffer = new StringBuffer("[PageDO ");
		buffer.append("components = Array: [");
		if (components != null) {
			for (int i = 0; i < components.length; i++) {
				buffer.append(components[i]);
				if (i != components.length - 1)
					buffer.append(" ,");
				else
					buffer.append("]");
			}
		}
		buffer.append(" ], ");
		buffer.append("visible = " + visible + ", ");
		buffer.append("freeForm = " + freeForm + ", ");		
		buffer.append(super.toString() + "]");
		return buffer.toString();
	}

	/**
	 * Method auditableChanges.
	 * 
	 * 
	 * 
	 * @param object
	 *            an object to compare against the receiver
	 * 
	 * @return Collection of any audited changes between the receiver and
	 *         otherDO
	 */
	public Collection auditableChanges(EntityDO object) {
		// Throws ClassCastException unless the argument is a PageDO. The receiver's values are
		// recorded as old and the argument's as new.
		PageDO otherDO = (PageDO) object;
		Collection changes = super.auditableChanges(otherDO);

		// Visible...
		if (!this.compareVisible(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;

			propertyType = AuditingPropertyType.BOOLEAN;
			// Recorded as the text "true" or "false" to match the BOOLEAN property type.
			oldValue = Boolean.toString(getVisible());
			newValue = Boolean.toString(otherDO.getVisible());

			if (!changeAdded) {
				changes.add(new AuditChange("visible", propertyType, oldValue, newValue));
			}
		}
		
		if (!this.compareFreeForm(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;

			propertyType = AuditingPropertyType.BOOLEAN;
			oldValue = Boolean.toString(getFreeForm());
			newValue = Boolean.toString(otherDO.getFreeForm());

			if (!changeAdded) {
				changes.add(new AuditChange("freeForm", propertyType, oldValue, newValue));
			}
		}

		

		return changes;
	}

	public ObjectType getType() {
		return PageType.getType();
	}

	public void setType(ObjectType objectType) {
		// The type is fixed to the page type and nothing is stored. Any other type string throws
		// SfSystemException, and a null argument fails before the comparison.
		if (!objectType.getTypeString().equals(PageType.getType().getTypeString())) {
			throw new SfSystemException();
		}

	}

	/**
	 * Returns the page key
	 * 
	 * 
	 * 
	 * @return page key
	 */
	public PageKey key() {
		// A new key is built from the id's guid on every call.
		return new PageKey(getId().getGuid());
	}

}
