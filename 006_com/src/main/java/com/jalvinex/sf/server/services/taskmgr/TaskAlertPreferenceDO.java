/*
 * Holds one task alert preference as an entity data object: the project path it applies to,
 * whether alerts go out, the overdue-day threshold, and the recipients (a role, a list of users,
 * the creator). Getters and setters carry the state. The private compareX helpers wrap
 * DOUtil.compare and are used by both equals and auditableChanges, so a field counts as
 * "different" the same way in both. auditableChanges runs those comparisons against another
 * instance and turns each audited difference into an AuditChange. getType, setType and key tie the
 * object to TaskAlertPreferenceType and TaskAlertPreferenceKey.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.RoleKey;
import com.jalvinex.sf.server.types.SfKey;
import com.jalvinex.sf.server.types.TaskAlertPreferenceKey;
import com.jalvinex.sf.server.types.TaskAlertPreferenceType;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;
import java.util.Collection;

public class TaskAlertPreferenceDO extends EntityDO implements Cloneable, Serializable {

    /**
     * Identity of the preference; key() reads its guid, so it must be set before key() is called.
     */
    private TaskAlertPreferenceKey id;
    private ProjectPath projectPath;
    private boolean sendAlerts;
    private int daysOverdue;
    private boolean sendToRole;
    private RoleKey roleId;
    private boolean sendToUsers;
    /**
     * May hold null; the getter returns an empty array in that case, while toString reads the raw
     * field.
     */
    private UserKey[] userIds;
    private boolean sendToCreator;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone already copies every field shallowly, and the setter calls repeat that copy
        // with one difference: a null userIds becomes a new empty array because getUserIds is
        // used. A non-null userIds array is shared with the original, so changing an element
        // through one object shows in the other.
        TaskAlertPreferenceDO cloneObj = (TaskAlertPreferenceDO) super.clone();
        cloneObj.setId(getId());
        cloneObj.setProjectPath(getProjectPath());
        cloneObj.setSendAlerts(getSendAlerts());
        cloneObj.setDaysOverdue(getDaysOverdue());
        cloneObj.setSendToRole(getSendToRole());
        cloneObj.setRoleId(getRoleId());
        cloneObj.setSendToUsers(getSendToUsers());
        cloneObj.setUserIds(getUserIds());
        cloneObj.setSendToCreator(getSendToCreator());
        return cloneObj;
    }

    public TaskAlertPreferenceKey getId() {
        return id;
    }

    public void setId(TaskAlertPreferenceKey id) {
        this.id = id;
    }

    private boolean compareId(TaskAlertPreferenceDO otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    public ProjectPath getProjectPath() {
        return projectPath;
    }

    public void setProjectPath(ProjectPath projectPath) {
        this.projectPath = projectPath;
    }

    private boolean compareProjectPath(TaskAlertPreferenceDO otherDO) {
        return DOUtil.compare(getProjectPath(), otherDO.getProjectPath());
    }

    public boolean getSendAlerts() {
        return sendAlerts;
    }

    public void setSendAlerts(boolean sendAlerts) {
        this.sendAlerts = sendAlerts;
    }

    private boolean compareSendAlerts(TaskAlertPreferenceDO otherDO) {
        return DOUtil.compare(getSendAlerts(), otherDO.getSendAlerts());
    }

    public int getDaysOverdue() {
        return daysOverdue;
    }

    public void setDaysOverdue(int daysOverdue) {
        this.daysOverdue = daysOverdue;
    }

    private boolean compareDaysOverdue(TaskAlertPreferenceDO otherDO) {
        return DOUtil.compare(getDaysOverdue(), otherDO.getDaysOverdue());
    }

    public boolean getSendToRole() {
        return sendToRole;
    }

    public void setSendToRole(boolean sendToRole) {
        this.sendToRole = sendToRole;
    }

    private boolean compareSendToRole(TaskAlertPreferenceDO otherDO) {
        return DOUtil.compare(getSendToRole(), otherDO.getSendToRole());
    }

    public RoleKey getRoleId() {
        return roleId;
    }

    public void setRoleId(RoleKey roleId) {
        this.roleId = roleId;
    }

    private boolean compareRoleId(TaskAlertPreferenceDO otherDO) {
        return DOUtil.compare(getRoleId(), otherDO.getRoleId());
    }

    public boolean getSendToUsers() {
        return sendToUsers;
    }

    public void setSendToUsers(boolean sendToUsers) {
        this.sendToUsers = sendToUsers;
    }

    private boolean compareSendToUsers(TaskAlertPreferenceDO otherDO) {
        return DOUtil.compare(getSendToUsers(), otherDO.getSendToUsers());
    }

    public UserKey[] getUserIds() {
        // Callers can iterate the result without a null check; each call made while the field is
        // null returns a new zero-length array.
        if (userIds == null) {
            return new UserKey[0];
        }
        return userIds;
    }

    public void setUserIds(UserKey[] userIds) {
        this.userIds = userIds;
    }

    private boolean compareUserIds(TaskAlertPreferenceDO otherDO) {
        // Both sides go through getUserIds, so a null array on one side is compared as an empty
        // array.
        return DOUtil.compare(getUserIds(), otherDO.getUserIds());
    }

    public boolean getSendToCreator() {
        return sendToCreator;
    }

    public void setSendToCreator(boolean sendToCreator) {
        this.sendToCreator = sendToCreator;
    }

    private boolean compareSendToCreator(TaskAlertPreferenceDO otherDO) {
        return DOUtil.compare(getSendToCreator(), otherDO.getSendToCreator());
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        // Uses an exact class match rather than instanceof, so an instance of a subclass is never
        // equal to an instance of this class.
        if (getClass() != object.getClass()) {
            return false;
        }

        TaskAlertPreferenceDO otherDO = (TaskAlertPreferenceDO) object;

        // Parent state is checked first, and the && chain stops at the first differing field;
        // projectPath and userIds take part here even though auditableChanges records no entry for
        // them.
        if (super.equals(otherDO)
                && compareId(otherDO)
                && compareProjectPath(otherDO)
                && compareSendAlerts(otherDO)
                && compareDaysOverdue(otherDO)
                && compareSendToRole(otherDO)
                && compareRoleId(otherDO)
                && compareSendToUsers(otherDO)
                && compareUserIds(otherDO)
                && compareSendToCreator(otherDO)
        ) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Only parent state feeds the hash; because equals also requires super.equals, two equal
        // objects keep equal hash codes as long as the parent's equals and hashCode agree.
        return super.hashCode();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("[TaskAlertPreferenceDO ");

        buffer.append("id = " + id + ", ");
        buffer.append("projectPath = " + projectPath + ", ");
        buffer.append("sendAlerts = " + sendAlerts + ", ");
        buffer.append("daysOverdue = " + daysOverdue + ", ");
        buffer.append("sendToRole = " + sendToRole + ", ");
        buffer.append("roleId = " + roleId + ", ");
        buffer.append("sendToUsers = " + sendToUsers + ", ");
            // With userIds holding a and b, this emits "userIds = Array: [a ,b] ], "; a null or
            // empty array gives "userIds = Array: [ ], ".
            buffer.append("userIds = Array: [");
            if (userIds != null) {
                for (int i=0; i<userIds.length; i++) {
                    buffer.append(userIds[i]);
                    if (i != (userIds.length - 1)) {
                        buffer.append(" ,");
                    } else {
                        buffer.append("]");
                    }
                }
            }
            buffer.append(" ], ");
        buffer.append("sendToCreator = " + sendToCreator + ", ");

        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    @Override
    public Collection auditableChanges(EntityDO object) {
        // The argument is read as the newer state: old values come from this object and new values
        // from otherDO. Passing an EntityDO of another class fails here with ClassCastException.
        TaskAlertPreferenceDO otherDO = (TaskAlertPreferenceDO) object;

        // Changes found by the parent come first in the returned collection, and this method
        // appends its own entries to it.
        Collection changes = super.auditableChanges(otherDO);

        if (!compareId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            TaskAlertPreferenceKey id = getId();
            TaskAlertPreferenceKey id1 = otherDO.getId();
            propertyType = AuditingPropertyType.lookup("TaskAlertPreferenceKey");
            // Keys are audited by their guid string through SfKey; a null key is recorded as a
            // null value rather than skipped.
            oldValue = ((id == null) ? null : ((SfKey) id).getGuid());
            newValue = ((id1 == null) ? null : ((SfKey) id1).getGuid());


            if (!changeAdded) {
                changes.add(new AuditChange("id", propertyType, oldValue, newValue));
            }

        }

        if (!compareSendAlerts(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // Booleans are logged as text, so when sendAlerts is true here and false in otherDO,
            // this adds AuditChange("sendAlerts", BOOLEAN, "true", "false").
            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(getSendAlerts());
            newValue = Boolean.toString(otherDO.getSendAlerts());

            if (!changeAdded) {
                changes.add(new AuditChange("sendAlerts", propertyType, oldValue, newValue));
            }

        }

        if (!compareDaysOverdue(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.INTEGER;
            // Example: a threshold of 3 on this object and 7 on otherDO is recorded as old value
            // "3" and new value "7".
            oldValue = Integer.toString(getDaysOverdue());
            newValue = Integer.toString(otherDO.getDaysOverdue());

            if (!changeAdded) {
                changes.add(new AuditChange("daysOverdue", propertyType, oldValue, newValue));
            }

        }

        if (!compareSendToRole(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(getSendToRole());
            newValue = Boolean.toString(otherDO.getSendToRole());

            if (!changeAdded) {
                changes.add(new AuditChange("sendToRole", propertyType, oldValue, newValue));
            }

        }

        if (!compareRoleId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            RoleKey roleId = getRoleId();
            RoleKey roleId1 = otherDO.getRoleId();
            // The role key's property type is resolved by name through lookup, as for the id
            // above, instead of the fixed constant used for the boolean fields.
            propertyType = AuditingPropertyType.lookup("RoleKey");
            oldValue = ((roleId == null) ? null : ((SfKey) roleId).getGuid());
            newValue = ((roleId1 == null) ? null : ((SfKey) roleId1).getGuid());


            if (!changeAdded) {
                changes.add(new AuditChange("roleId", propertyType, oldValue, newValue));
            }

        }

        if (!compareSendToUsers(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(getSendToUsers());
            newValue = Boolean.toString(otherDO.getSendToUsers());

            if (!changeAdded) {
                changes.add(new AuditChange("sendToUsers", propertyType, oldValue, newValue));
            }

        }

        if (!compareSendToCreator(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(getSendToCreator());
            newValue = Boolean.toString(otherDO.getSendToCreator());

            if (!changeAdded) {
                changes.add(new AuditChange("sendToCreator", propertyType, oldValue, newValue));
            }

        }

        return changes;
    }

    public ObjectType getType() {
        return TaskAlertPreferenceType.getType();
    }

    public void setType(ObjectType objectType) {
        // Accepts only an ObjectType whose type string matches TaskAlertPreferenceType; anything
        // else throws SfSystemException. Nothing is stored, because getType always returns the
        // fixed type. A null argument throws NullPointerException.
        if (!objectType.getTypeString().equals(TaskAlertPreferenceType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    public TaskAlertPreferenceKey key() {
        // Builds a new key object from the id's guid on each call; a null id throws
        // NullPointerException.
        return new TaskAlertPreferenceKey(this.getId().getGuid());
    }

}
