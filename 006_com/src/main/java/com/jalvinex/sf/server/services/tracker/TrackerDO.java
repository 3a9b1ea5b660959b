/*
 * Carries the settings of a tracker on top of the folder data inherited from FolderDO. These are
 * an auto-assignment object, a planning-tool flag and field, an icon, four effort or points
 * disable flags, a tracker unit key and an autosum flag. clone, equals and auditableChanges all
 * walk these ten fields, the latter two through the private compare helpers, so a new field needs
 * a setter call in clone, a helper in equals and a block in auditableChanges. auditableChanges
 * treats this object as the old state and its argument as the new one, and adds entries for each
 * differing field to the superclass changes. The object type is fixed to TrackerType, and the key
 * is built from the inherited id.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.TrackerKey;
import com.jalvinex.sf.server.types.TrackerType;
import com.jalvinex.sf.server.types.TrackerUnitKey;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public class TrackerDO extends FolderDO implements Cloneable,
		Serializable {
	/**
	 * Audited as a nested object: its own auditableChanges supplies the entries, and each entry is
	 * renamed under the autoAssignments prefix.
	 */
	private AutoAssignDO autoAssignments;

	private boolean isPlanningToolEnabled;

	/**
	 * Audited like autoAssignments, except that nested names are added only when the nested diff
	 * reports more than one change.
	 */
	private FieldDO planningToolField;

	private String icon;

	/**
	 * The four disable flags and autosumForeignChildren are primitive booleans, so they default to
	 * false and are never null in equals or audit output.
	 */
	private boolean remainingEffortDisabled;

	private boolean actualEffortDisabled;

	private boolean estimatedEffortDisabled;

	private boolean pointsDisabled;

	/**
	 * Audited by its guid string rather than by the key object itself.
	 */
	private TrackerUnitKey trackerUnitId;

	private boolean autosumForeignChildren;

	public Object clone() throws CloneNotSupportedException {
		// The superclass copy is taken first, and then each tracker field is set again through its
		// setter. The three object fields receive the same references as the original, so the
		// clone and the original share those AutoAssignDO, FieldDO and TrackerUnitKey instances.
		TrackerDO cloneObj = (TrackerDO) super.clone();
		cloneObj.setAutoAssignments(getAutoAssignments());
		cloneObj.setIsPlanningToolEnabled(getIsPlanningToolEnabled());
		cloneObj.setPlanningToolField(getPlanningToolField());
		cloneObj.setIcon(getIcon());
		cloneObj.setRemainingEffortDisabled(getRemainingEffortDisabled());
		cloneObj.setActualEffortDisabled(getActualEffortDisabled());
		cloneObj.setEstimatedEffortDisabled(getEstimatedEffortDisabled());
		cloneObj.setPointsDisabled(getPointsDisabled());
		cloneObj.setTrackerUnitId(getTrackerUnitId());
		cloneObj.setAutosumForeignChildren(getAutosumForeignChildren());
		return cloneObj;
	}

	public AutoAssignDO getAutoAssignments() {
		return autoAssignments;
	}

	public void setAutoAssignments(AutoAssignDO autoAssignments) {
		this.autoAssignments = autoAssignments;
	}

	/**
	 * The compare helpers serve both equals and auditableChanges, so changing how one field
	 * compares changes both equality and which audit entries are produced.
	 */
	private boolean compareAutoAssignments(TrackerDO otherDO) {
		return DOUtil.compare(getAutoAssignments(), otherDO.getAutoAssignments());
	}

	public boolean getIsPlanningToolEnabled() {
		return isPlanningToolEnabled;
	}

	public void setIsPlanningToolEnabled(boolean isPlanningToolEnabled) {
		this.isPlanningToolEnabled = isPlanningToolEnabled;
	}

	private boolean compareIsPlanningToolEnabled(TrackerDO otherDO) {
		return DOUtil.compare(getIsPlanningToolEnabled(), otherDO.getIsPlanningToolEnabled());
	}

	public FieldDO getPlanningToolField() {
		return planningToolField;
	}

	public void setPlanningToolField(FieldDO planningToolField) {
		this.planningToolField = planningToolField;
	}

	private boolean comparePlanningToolField(TrackerDO otherDO) {
		return DOUtil.compare(getPlanningToolField(), otherDO.getPlanningToolField());
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	private boolean compareIcon(TrackerDO otherDO) {
		return DOUtil.compare(getIcon(), otherDO.getIcon());
	}

	public boolean getRemainingEffortDisabled() {
		return remainingEffortDisabled;
	}

	public void setRemainingEffortDisabled(boolean remainingEffortDisabled) {
		this.remainingEffortDisabled = remainingEffortDisabled;
	}

	private boolean compareRemainingEffortDisabled(TrackerDO otherDO) {
		return DOUtil.compare(getRemainingEffortDisabled(), otherDO.getRemainingEffortDisabled());
	}

	public boolean getActualEffortDisabled() {
		return actualEffortDisabled;
	}

	public void setActualEffortDisabled(boolean actualEffortDisabled) {
		this.actualEffortDisabled = actualEffortDisabled;
	}

	private boolean compareActualEffortDisabled(TrackerDO otherDO) {
		return DOUtil.compare(getActualEffortDisabled(), otherDO.getActualEffortDisabled());
	}

	public boolean getEstimatedEffortDisabled() {
		return estimatedEffortDisabled;
	}

	public void setEstimatedEffortDisabled(boolean estimatedEffortDisabled) {
		this.estimatedEffortDisabled = estimatedEffortDisabled;
	}

	private boolean compareEstimatedEffortDisabled(TrackerDO otherDO) {
		return DOUtil.compare(getEstimatedEffortDisabled(), otherDO.getEstimatedEffortDisabled());
	}

	public boolean getPointsDisabled() {
		return pointsDisabled;
	}

	public void setPointsDisabled(boolean pointsDisabled) {
		this.pointsDisabled = pointsDisabled;
	}

	private boolean comparePointsDisabled(TrackerDO otherDO) {
		return DOUtil.compare(getPointsDisabled(), otherDO.getPointsDisabled());
	}

	public TrackerUnitKey getTrackerUnitId() {
		return trackerUnitId;
	}

	public void setTrackerUnitId(TrackerUnitKey trackerUnitId) {
		this.trackerUnitId = trackerUnitId;
	}

	private boolean compareTrackerUnitId(TrackerDO otherDO) {
		return DOUtil.compare(getTrackerUnitId(), otherDO.getTrackerUnitId());
	}

	public boolean getAutosumForeignChildren() {
		return autosumForeignChildren;
	}

	public void setAutosumForeignChildren(boolean autosumForeignChildren) {
		this.autosumForeignChildren = autosumForeignChildren;
	}

	private boolean compareAutosumForeignChildren(TrackerDO otherDO) {
		return DOUtil.compare(getAutosumForeignChildren(), otherDO.getAutosumForeignChildren());
	}

	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		// Exact runtime class match, so a subclass instance is never equal to a TrackerDO.
		if (getClass() != object.getClass()) {
			return false;
		}
		TrackerDO otherDO = (TrackerDO) object;
		// FolderDO equality is checked first, then the ten tracker fields. The && chain stops at
		// the first mismatch.
		if (super.equals(otherDO)
				&& compareAutoAssignments(otherDO)
				&& compareIsPlanningToolEnabled(otherDO)
				&& comparePlanningToolField(otherDO)
				&& compareIcon(otherDO)
				&& compareRemainingEffortDisabled(otherDO)
				&& compareActualEffortDisabled(otherDO)
				&& compareEstimatedEffortDisabled(otherDO)
				&& comparePointsDisabled(otherDO)
				&& compareTrackerUnitId(otherDO)
				&& compareAutosumForeignChildren(otherDO)) {
			return true;
		}
		return false;
	}

	public int hashCode() {
		// Equal objects have already passed super.equals, so the inherited hash stays consistent
		// with equals here as long as FolderDO keeps its own pair consistent.
		return super.hashCode();
	}

	public String toString() {
		// Builds the field list in declaration order and appends the superclass text before the
		// closing bracket; null references print as null.
		StringBuffer buffer = new StringBuffer("[TrackerDO ");
		buffer.append("autoAssignments" + " = " + autoAssignments + ", ");
		buffer.append("isPlanningToolEnabled" + " = " + isPlanningToolEnabled
				+ ", ");
		buffer.append("planningToolField" + " = " + planningToolField + ", ");
		buffer.append("icon" + " = " + icon + ", ");
		buffer.append("remainingEffortDisabled" + " = "
				+ remainingEffortDisabled + ", ");
		buffer.append("actualEffortDisabled" + " = " + actualEffortDisabled
				+ ", ");
		buffer.append("estimatedEffortDisabled" + " = "
				+ estimatedEffortDisabled + ", ");
		buffer.append("pointsDisabled" + " = " + pointsDisabled + ", ");
		buffer.append("trackerUnitId" + " = " + trackerUnitId + ", ");
		buffer.append("autosumForeignChildren" + " = "
				+ autosumForeignChildren + ", ");
		buffer.append(super.toString() + "]");
		return buffer.toString();
	}

	public Collection auditableChanges(EntityDO object) {
		// The argument must be a TrackerDO, otherwise this cast throws ClassCastException. Entries
		// are added to the collection the superclass returned, and that same collection is the
		// return value.
		TrackerDO otherDO = (TrackerDO) object;
		Collection changes = super.auditableChanges(otherDO);
		// Fields are checked one at a time, and only a field whose compare helper reports a
		// difference contributes entries.
		if (!compareAutoAssignments(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			// If the auditing property type was determined to be a complex
			// type, we need cycle through all the inner properties and expand
			// out each one.
			// Complex Type: AutoAssignDO
			Collection fieldChanges = null;
			AutoAssignDO thisFieldDO = getAutoAssignments();
			AutoAssignDO otherFieldDO = otherDO.getAutoAssignments();
			// A missing side is replaced by a fresh AutoAssignDO. A null compared with a populated
			// object is therefore diffed against that default instance and reports each nested
			// property that differs from it.
			if (thisFieldDO == null) {
				// Can't call auditableChanges on a null object, so create empty
				// object.
				thisFieldDO = new AutoAssignDO();
			}
			if (otherFieldDO == null) {
				// Can't call auditableChanges on a null object, so create empty
				// object.
				otherFieldDO = new AutoAssignDO();
			}
			fieldChanges = thisFieldDO.auditableChanges(otherFieldDO);
			// Each nested change keeps its type and its old and new values but gets the prefix, so
			// a nested property named p is reported as autoAssignments.p.
			for (Iterator iter = fieldChanges.iterator(); iter.hasNext();) {
				AuditChange fieldChange = (AuditChange) iter.next();
				String propertyName = "autoAssignments" + "."
						+ fieldChange.getPropertyName();
				changes.add(new AuditChange(propertyName, fieldChange
						.getPropertyType(), fieldChange.getOldValue(),
						fieldChange.getNewValue()));
			}
			// Set the indicator so we don't add it in the next block.
			changeAdded = true;
			if (!changeAdded) {
				changes.add(new AuditChange("autoAssignments", propertyType,
						oldValue, newValue));
			}
			// End of ComplexType AutoAssignDO
		}
		if (!compareIsPlanningToolEnabled(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			// Boolean fields are recorded as the strings true and false with the BOOLEAN property
			// type. For example, enabling the planning tool yields old value false and new value
			// true.
			propertyType = AuditingPropertyType.BOOLEAN;
			oldValue = Boolean.toString(getIsPlanningToolEnabled());
			newValue = Boolean.toString(otherDO.getIsPlanningToolEnabled());
			if (!changeAdded) {
				changes.add(new AuditChange("isPlanningToolEnabled",
						propertyType, oldValue, newValue));
			}
		}
		if (!comparePlanningToolField(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			// If the auditing property type was determined to be a complex
			// type, we need cycle through all the inner properties and expand
			// out each one.
			// Complex Type: FieldDO
			Collection fieldChanges = null;
			FieldDO thisFieldDO = getPlanningToolField();
			FieldDO otherFieldDO = otherDO.getPlanningToolField();
			// Same null handling as for autoAssignments, with a fresh FieldDO replacing a missing
			// side.
			if (thisFieldDO == null) {
				// Can't call auditableChanges on a null object, so create empty
				// object.
				thisFieldDO = new FieldDO();
			}
			if (otherFieldDO == null) {
				// Can't call auditableChanges on a null object, so create empty
				// object.
				otherFieldDO = new FieldDO();
			}
			fieldChanges = thisFieldDO.auditableChanges(otherFieldDO);
			for (Iterator iter = fieldChanges.iterator(); iter.hasNext();) {
				AuditChange fieldChange = (AuditChange) iter.next();
				String propertyName = "planningToolField";
				// Only expand out the inner property names if
				// fieldChanges.size() > 1.
				if (fieldChanges.size() > 1) {
					propertyName += "." + fieldChange.getPropertyName();
				}
				changes.add(new AuditChange(propertyName, fieldChange
						.getPropertyType(), fieldChange.getOldValue(),
						fieldChange.getNewValue()));
			}
			// Set the indicator so we don't add it in the next block.
			changeAdded = true;
			if (!changeAdded) {
				changes.add(new AuditChange("planningToolField", propertyType,
						oldValue, newValue));
			}
			// End of ComplexType FieldDO
		}
		if (!compareIcon(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			// Icon values are recorded as they are, so either side can be null in the entry.
			propertyType = AuditingPropertyType.STRING;
			oldValue = getIcon();
			newValue = otherDO.getIcon();
			if (!changeAdded) {
				changes.add(new AuditChange("icon", propertyType, oldValue,
						newValue));
			}
		}
		if (!compareRemainingEffortDisabled(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			propertyType = AuditingPropertyType.BOOLEAN;
			oldValue = Boolean.toString(getRemainingEffortDisabled());
			newValue = Boolean.toString(otherDO.getRemainingEffortDisabled());
			if (!changeAdded) {
				changes.add(new AuditChange("remainingEffortDisabled",
						propertyType, oldValue, newValue));
			}
		}
		if (!compareActualEffortDisabled(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			propertyType = AuditingPropertyType.BOOLEAN;
			oldValue = Boolean.toString(getActualEffortDisabled());
			newValue = Boolean.toString(otherDO.getActualEffortDisabled());
			if (!changeAdded) {
				changes.add(new AuditChange("actualEffortDisabled",
						propertyType, oldValue, newValue));
			}
		}
		if (!compareEstimatedEffortDisabled(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			propertyType = AuditingPropertyType.BOOLEAN;
			oldValue = Boolean.toString(getEstimatedEffortDisabled());
			newValue = Boolean.toString(otherDO.getEstimatedEffortDisabled());
			if (!changeAdded) {
				changes.add(new AuditChange("estimatedEffortDisabled",
						propertyType, oldValue, newValue));
			}
		}
		if (!comparePointsDisabled(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			propertyType = AuditingPropertyType.BOOLEAN;
			oldValue = Boolean.toString(getPointsDisabled());
			newValue = Boolean.toString(otherDO.getPointsDisabled());
			if (!changeAdded) {
				changes.add(new AuditChange("pointsDisabled", propertyType,
						oldValue, newValue));
			}
		}
		if (!compareTrackerUnitId(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			TrackerUnitKey trackerUnitId = getTrackerUnitId();
			TrackerUnitKey trackerUnitId1 = otherDO.getTrackerUnitId();
			// The property type is looked up by the name TrackerUnitKey rather than taken from a
			// constant.
			propertyType = AuditingPropertyType.lookup("TrackerUnitKey");
			// A null key on either side is recorded as a null value; otherwise the guid string is
			// recorded.
			oldValue = ((trackerUnitId == null) ? null : trackerUnitId
					.getGuid());
			newValue = ((trackerUnitId1 == null) ? null : trackerUnitId1
					.getGuid());
			if (!changeAdded) {
				changes.add(new AuditChange("trackerUnitId", propertyType,
						oldValue, newValue));
			}
		}
		if (!compareAutosumForeignChildren(otherDO)) {
			AuditingPropertyType propertyType = null;
			String oldValue = null;
			String newValue = null;
			boolean changeAdded = false;
			propertyType = AuditingPropertyType.BOOLEAN;
			oldValue = Boolean.toString(getAutosumForeignChildren());
			newValue = Boolean.toString(otherDO.getAutosumForeignChildren());
			if (!changeAdded) {
				changes.add(new AuditChange("autosumForeignChildren",
						propertyType, oldValue, newValue));
			}
		}
		// The result is the superclass changes plus the tracker entries; objects whose tracker
		// fields all compare equal add nothing to it.
		return changes;
	}

	public ObjectType getType() {
		// The type is always TrackerType, independent of setType, which stores nothing.
		return TrackerType.getType();
	}

	public void setType(ObjectType objectType) {
		// Only checks the given type. A type string other than TrackerType's throws
		// SfSystemException, a null objectType throws NullPointerException, and a matching type
		// leaves the object unchanged.
		if (!objectType.getTypeString().equals(TrackerType.getType().getTypeString())) {
			throw new SfSystemException();
		}
	}

	/**
	 * Returns the primary key value
	 */
	public TrackerKey key() {
		// Wraps the guid of the inherited id in a new TrackerKey on each call; a null id would
		// make getGuid throw NullPointerException.
		return new TrackerKey(getId().getGuid());
	}

}
