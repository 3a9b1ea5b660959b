package com.jalvinex.sf.server.services.team;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.customization.ITeamData;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.SfKey;
import com.jalvinex.sf.server.types.TeamKey;
import com.jalvinex.sf.server.types.TeamType;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;
import java.util.Collection;

/**
 * Team value object. equals covers every field, but auditableChanges records only some of them.
 */
public class TeamDO extends ObjectDO implements ITeamData, Cloneable, Serializable {

    private int teamSurrogateId;
    private String title;
    private String description;
    private String parentTeamId;
    private String projectId;
    private String teamOwnerName;
    private UserKey teamOwnerId;
    private boolean isDeleted;
    private String[] memberUserNames;
    private UserKey[] memberUserIds;

    /**
     * Clone the value object.
     *
     * @return a clone of this value object.
     * @throws CloneNotSupportedException if the object does not support the Cloneable interface.
     */
    public Object clone() throws CloneNotSupportedException {
        // super.clone already copies the fields; the setters below assign the same values again.
        // The member arrays are not copied, so the clone and the original share them, and a null
        // array becomes an empty one in the clone.
        TeamDO cloneObj = (TeamDO)super.clone();
        cloneObj.setTeamSurrogateId(getTeamSurrogateId());
        cloneObj.setTitle(getTitle());
        cloneObj.setDescription(getDescription());
        cloneObj.setParentTeamId(getParentTeamId());
        cloneObj.setProjectId(getProjectId());
        cloneObj.setTeamOwnerName(getTeamOwnerName());
        cloneObj.setTeamOwnerId(getTeamOwnerId());
        cloneObj.setIsDeleted(getIsDeleted());
        cloneObj.setMemberUserNames(getMemberUserNames());
        cloneObj.setMemberUserIds(getMemberUserIds());
        return cloneObj;
    }

    /**
     * Returns the value of teamSurrogateId.
     *
     * @return int
     */
    public int getTeamSurrogateId() {
        return teamSurrogateId;
    }

    /**
     * Sets the value of teamSurrogateId.
     *
     * @param teamSurrogateId The new value of teamSurrogateId
     */
    public void setTeamSurrogateId(int teamSurrogateId) {
        this.teamSurrogateId = teamSurrogateId;
    }

    /**
     * Compares the value of teamSurrogateId of this TeamDO to another TeamDO.
     *
     * @param otherDO Another TeamDO.
     * @return True if other equals this.
     */
    private boolean compareTeamSurrogateId(TeamDO otherDO) {
        return DOUtil.compare(getTeamSurrogateId(), otherDO.getTeamSurrogateId());
    }

    /**
     * Returns the value of title.
     *
     * @return String
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of title.
     *
     * @param title The new value of title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Compares the value of title of this TeamDO to another TeamDO.
     *
     * @param otherDO Another TeamDO.
     * @return True if other equals this.
     */
    private boolean compareTitle(TeamDO otherDO) {
        return DOUtil.compare(getTitle(), otherDO.getTitle());
    }

    /**
     * Returns the value of description.
     *
     * @return String
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of description.
     *
     * @param description The new value of description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Compares the value of description of this TeamDO to another TeamDO.
     *
     * @param otherDO Another TeamDO.
     * @return True if other equals this.
     */
    private boolean compareDescription(TeamDO otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    /**
     * Returns the value of parentTeamId.
     *
     * @return String
     */
    public String getParentTeamId() {
        return parentTeamId;
    }

    /**
     * Sets the value of parentTeamId.
     *
     * @param parentTeamId The new value of parentTeamId
     */
    public void setParentTeamId(String parentTeamId) {
        this.parentTeamId = parentTeamId;
    }

    /**
     * Compares the value of parentTeamId of this TeamDO to another TeamDO.
     *
     * @param otherDO Another TeamDO.
     * @return True if other equals this.
     */
    private boolean compareParentTeamId(TeamDO otherDO) {
        return DOUtil.compare(getParentTeamId(), otherDO.getParentTeamId());
    }

    /**
     * Returns the value of projectId.
     *
     * @return String
     */
    public String getProjectId() {
        return projectId;
    }

    /**
     * Sets the value of projectId.
     *
     * @param projectId The new value of projectId
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Compares the value of projectId of this TeamDO to another TeamDO.
     *
     * @param otherDO Another TeamDO.
     * @return True if other equals this.
     */
    private boolean compareProjectId(TeamDO otherDO) {
        return DOUtil.compare(getProjectId(), otherDO.getProjectId());
    }

    /**
     * Returns the value of teamOwnerName.
     *
     * @return String
     */
    public String getTeamOwnerName() {
        return teamOwnerName;
    }

    /**
     * Sets the value of teamOwnerName.
     *
     * @param teamOwnerName The new value of teamOwnerName
     */
    public void setTeamOwnerName(String teamOwnerName) {
        this.teamOwnerName = teamOwnerName;
    }

    /**
     * Compares the value of teamOwnerName of this TeamDO to another TeamDO.
     *
     * @param otherDO Another TeamDO.
     * @return True if other equals this.
     */
    private boolean compareTeamOwnerName(TeamDO otherDO) {
        return DOUtil.compare(getTeamOwnerName(), otherDO.getTeamOwnerName());
    }

    /**
     * Returns the value of teamOwnerId.
     *
     * @return UserKey
     */
    public UserKey getTeamOwnerId() {
        return teamOwnerId;
    }

    /**
     * Sets the value of teamOwnerId.
     *
     * @param teamOwnerId The new value of teamOwnerId
     */
    public void setTeamOwnerId(UserKey teamOwnerId) {
        this.teamOwnerId = teamOwnerId;
    }

    /**
     * Compares the value of teamOwnerId of this TeamDO to another TeamDO.
     *
     * @param otherDO Another TeamDO.
     * @return True if other equals this.
     */
    private boolean compareTeamOwnerId(TeamDO otherDO) {
        return DOUtil.compare(getTeamOwnerId(), otherDO.getTeamOwnerId());
    }

    /**
     * Returns the value of isDeleted.
     *
     * @return boolean
     */
    public boolean getIsDeleted() {
        return isDeleted;
    }

    /**
     * Sets the value of isDeleted.
     *
     * @param isDeleted The new value of isDeleted
     */
    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * Compares the value of isDeleted of this TeamDO to another TeamDO.
     *
     * @param otherDO Another TeamDO.
     * @return True if other equals this.
     */
    private boolean compareIsDeleted(TeamDO otherDO) {
        return DOUtil.compare(getIsDeleted(), otherDO.getIsDeleted());
    }

    /**
     * Returns the value of memberUserNames.
     *
     * @return String[]
     */
    public String[] getMemberUserNames() {
        // Never returns null: a null field gives a fresh empty array on each call, so writes into
        // it are not kept. Otherwise the stored array itself is returned, and changes to its
        // elements change this object.
        if (memberUserNames == null) {
            return new String[0];
        } // end if
        return memberUserNames;
    }

    /**
     * Sets the value of memberUserNames.
     *
     * @param memberUserNames The new value of memberUserNames
     */
    public void setMemberUserNames(String[] memberUserNames) {
        this.memberUserNames = memberUserNames;
    }

    /**
     * Compares the value of memberUserNames of this TeamDO to another TeamDO.
     *
     * @param otherDO Another TeamDO.
     * @return True if other equals this.
     */
    private boolean compareMemberUserNames(TeamDO otherDO) {
        // Both sides go through the getters, so a null array and an empty array reach
        // DOUtil.compare in the same form.
        return DOUtil.compare(getMemberUserNames(), otherDO.getMemberUserNames());
    }



    /**
     * Returns the value of memberUserIds.
     *
     * @return UserKey[]
     */
    public UserKey[] getMemberUserIds() {
        // Same rule as getMemberUserNames: a fresh empty array when null, otherwise the stored
        // array itself.
        if (memberUserIds == null) {
            return new UserKey[0];
        } // end if
        return memberUserIds;
    }

    /**
     * Sets the value of memberUserIds.
     *
     * @param memberUserIds The new value of memberUserIds
     */
    public void setMemberUserIds(UserKey[] memberUserIds) {
        this.memberUserIds = memberUserIds;
    }

    /**
     * Compares the value of memberUserIds of this TeamDO to another TeamDO.
     *
     * @param otherDO Another TeamDO.
     * @return True if other equals this.
     */
    private boolean compareMemberUserIds(TeamDO otherDO) {
        return DOUtil.compare(getMemberUserIds(), otherDO.getMemberUserIds());
    }

    /**
     * Compares this TeamDO with another object and returns true or false.
     *
     * @param object An object to compare this TeamDO to.
     * @return true if the object is another TeamDO with equal attributes; otherwise, it returns false.
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        } // end if
        // The classes must match exactly, so a subclass instance is never equal to a TeamDO.
        if (this.getClass() != object.getClass()) {
            return false;
        } // end if
        else {
            TeamDO otherDO = (TeamDO)object;
            // The base fields are compared first, then every field of this class, including both
            // member arrays.
            if (super.equals(otherDO)
              && compareTeamSurrogateId(otherDO)
              && compareTitle(otherDO)
              && compareDescription(otherDO)
              && compareParentTeamId(otherDO)
              && compareProjectId(otherDO)
              && compareTeamOwnerName(otherDO)
              && compareTeamOwnerId(otherDO)
              && compareIsDeleted(otherDO)
              && compareMemberUserNames(otherDO)
              && compareMemberUserIds(otherDO)) {
                return true;
            } // end if
            else {
                return false;
            } // end else
        } // end else
    }

    public int hashCode() {
        // Only the base hash is used. Equal objects pass super.equals, so they hash alike whenever
        // the base class is consistent.
        return super.hashCode();
    }

    public String toString() {
        int i = 0;
        StringBuffer buffer = new StringBuffer("[TeamDO ");
        buffer.append("teamSurrogateId = " + teamSurrogateId + ", ");
        buffer.append("title = " + title + ", ");
        buffer.append("description = " + description + ", ");
        buffer.append("parentTeamId = " + parentTeamId + ", ");
        buffer.append("projectId = " + projectId + ", ");
        buffer.append("teamOwnerName = " + teamOwnerName + ", ");
        buffer.append("teamOwnerId = " + teamOwnerId + ", ");
        buffer.append("isDeleted = " + isDeleted + ", ");
        buffer.append("memberUserNames = Array: [");
        // The fields are read directly rather than through the getters, so null and empty arrays
        // both print as "Array: [ ], ". Names {"a","b"} print as "Array: [a ,b] ], ".
        if (memberUserNames != null) {
            for (i = 0; i < memberUserNames.length; i++) {
                buffer.append(memberUserNames[i]);
                if (i != memberUserNames.length - 1) {
                    buffer.append(" ,");
                } // end if
                else {
                    buffer.append("]");
                } // end else
            } // end for
        } // end if
        buffer.append(" ], ");
        buffer.append("memberUserIds = Array: [");
        if (memberUserIds != null) {
            for (i = 0; i < memberUserIds.length; i++) {
                buffer.append(memberUserIds[i]);
                if (i != memberUserIds.length - 1) {
                    buffer.append(" ,");
                } // end if
                else {
                    buffer.append("]");
                } // end else
            } // end for
        } // end if
        buffer.append(" ], ");

        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /**
     * this holds the old values and object the new ones; any argument that is not a TeamDO throws
     * ClassCastException. teamOwnerName and both member arrays never produce an audit entry.
     */
    public Collection auditableChanges(EntityDO object) {
        final TeamDO otherDO = (TeamDO)object;
        // Entries for the base fields come first, then one AuditChange is appended for each
        // differing field below.
        final Collection changes = super.auditableChanges(otherDO);

        if (!compareTeamSurrogateId(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            final boolean changeAdded = false;

            propertyType = AuditingPropertyType.INTEGER;
            // Ints are recorded in decimal text, e.g. 42 becomes "42".
            oldValue = Integer.toString(getTeamSurrogateId());
            newValue = Integer.toString(otherDO.getTeamSurrogateId());

            // changeAdded is final and false, so every differing value is recorded.
            if (!changeAdded) {
                changes.add(new AuditChange("teamSurrogateId", propertyType, oldValue, newValue));
            } // end if
        } // end if
        if (!compareTitle(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            final boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getTitle();
            newValue = otherDO.getTitle();

            if (!changeAdded) {
                changes.add(new AuditChange("title", propertyType, oldValue, newValue));
            } // end if
        } // end if
        if (!compareDescription(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            final boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getDescription();
            newValue = otherDO.getDescription();

            if (!changeAdded) {
                changes.add(new AuditChange("description", propertyType, oldValue, newValue));
            } // end if
        } // end if
        if (!compareParentTeamId(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            final boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getParentTeamId();
            newValue = otherDO.getParentTeamId();

            if (!changeAdded) {
                changes.add(new AuditChange("parentTeamId", propertyType, oldValue, newValue));
            } // end if
        } // end if
        if (!compareProjectId(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            final boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getProjectId();
            newValue = otherDO.getProjectId();

            if (!changeAdded) {
                changes.add(new AuditChange("projectId", propertyType, oldValue, newValue));
            } // end if
        } // end if
        if (!compareTeamOwnerId(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            final boolean changeAdded = false;

            final UserKey teamOwnerId = getTeamOwnerId();
            final UserKey teamOwnerId1 = otherDO.getTeamOwnerId();
            // This property type is looked up by name rather than taken from a constant.
            propertyType = AuditingPropertyType.lookup("UserKey");
            // The audited value is the key's GUID string, or null when that side has no owner.
            oldValue = (teamOwnerId == null) ? null : ((SfKey)teamOwnerId).getGuid();
            newValue = (teamOwnerId1 == null) ? null : ((SfKey)teamOwnerId1).getGuid();
            if (!changeAdded) {
                changes.add(new AuditChange("teamOwnerId", propertyType, oldValue, newValue));
            } // end if
        } // end if
        if (!compareIsDeleted(otherDO)) {

            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            final boolean changeAdded = false;

            propertyType = AuditingPropertyType.BOOLEAN;
            // Recorded as "true" or "false".
            oldValue = Boolean.toString(getIsDeleted());
            newValue = Boolean.toString(otherDO.getIsDeleted());

            if (!changeAdded) {
                changes.add(new AuditChange("isDeleted", propertyType, oldValue, newValue));
            } // end if
        } // end if
        return changes;
    } // end auditableChanges

    /**
     * The type is fixed to the team type whatever setType was given.
     */
    public ObjectType getType() {
        return TeamType.getType();
    }

    public void setType(ObjectType objectType) {
        // Nothing is stored: only a type whose type string matches the team type is accepted,
        // anything else throws SfSystemException, and a null objectType throws
        // NullPointerException.
        if (!objectType.getTypeString().equals(TeamType.getType().getTypeString()))
            throw new SfSystemException();
    }

    public TeamKey key() {
        // Requires an id; if getId() returns null this throws NullPointerException.
        return new TeamKey(getId().getGuid());
    } // end key

}
