/*
 * Carries a user field value as key, username and full name on top of EntityDO. Cloning, equality
 * and text output each extend the inherited behaviour with these three properties.
 * auditableChanges takes the inherited change list and appends one AuditChange for each of the
 * three properties that differs from the other object, recording this object's value as old and
 * the other's as new.
 */
package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.types.SfKey;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;
import java.util.Collection;

/**
 * User field value.
 */
public class UserValueDO extends EntityDO implements Cloneable, Serializable {


	private UserKey userKey;
	private String username;
	private String fullName;

	public Object clone() throws CloneNotSupportedException {

		// The clone gets the same three references set again from this object's getters, so the
		// referenced objects are shared, not copied.
		final UserValueDO cloneObj = (UserValueDO) super.clone();

		cloneObj.setUserKey(getUserKey());
		cloneObj.setUsername(getUsername());
		cloneObj.setFullName(getFullName());

		return cloneObj;
    }


	public UserKey getUserKey() {
		return this.userKey;
	}

	public void setUserKey(UserKey userKey) {
		this.userKey = userKey;
    }

	private boolean compareUserKey(UserValueDO otherDO) {
		return DOUtil.compare(this.getUserKey(), otherDO.getUserKey());
	}

	public String getUsername() {
		return this.username;
	}

	public void setUsername(String username) {
		this.username = username;
    }

	private boolean compareUsername(UserValueDO otherDO) {
		return DOUtil.compare(this.getUsername(), otherDO.getUsername());
	}

	public String getFullName() {
		return this.fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
    }

	private boolean compareFullName(UserValueDO otherDO) {
		return DOUtil.compare(this.getFullName(), otherDO.getFullName());
	}

	public boolean equals(Object object) {

		if (object == null) {
			return false;
		}

		// The class must match exactly, so subclass instances never compare equal.
		if (this.getClass() != object.getClass()) {
			return false;
		}

		UserValueDO otherDO = (UserValueDO) object;
		if (super.equals(otherDO) &&
			compareUserKey(otherDO) &&
			compareUsername(otherDO) &&
			compareFullName(otherDO)) {
			return true;
		}

		return false;
	}

	public int hashCode() {
		// Only inherited state is hashed; since equals also requires super.equals, values that
		// differ only in these three fields share a hash.
		return super.hashCode();
	}

	public String toString() {

        StringBuffer buffer = new StringBuffer("[UserValueDO ");

        buffer.append("userKey" + " = " + this.userKey + ", ");
        buffer.append("username" + " = " + this.username + ", ");
        buffer.append("fullName" + " = " + this.fullName + ", ");

        buffer.append(super.toString() + "]");

		return buffer.toString();
	}



    public Collection auditableChanges(EntityDO object) {

        // The argument must be a UserValueDO, or the cast throws ClassCastException. The
        // collection returned is the inherited one with changes appended to it.
        final UserValueDO otherDO = (UserValueDO)object;
        final Collection changes = super.auditableChanges(otherDO);

            if (!this.compareUserKey(otherDO)) {

                AuditingPropertyType propertyType = null;
                String oldValue = null;
                String newValue = null;

                boolean changeAdded = false;

                // Keys are recorded by their GUID strings through SfKey, with null when a side has
                // no key; the property type is looked up by the name "UserKey".
                UserKey userKey = this.getUserKey();
                UserKey userKey1 = otherDO.getUserKey();

                    propertyType = AuditingPropertyType.lookup("UserKey");
                    oldValue = userKey == null ? null : ((SfKey) userKey).getGuid();
                    newValue = userKey1 == null ? null : ((SfKey) userKey1).getGuid();

                if (!changeAdded) {
                    changes.add(new AuditChange("userKey", propertyType, oldValue, newValue));
                }
            }
            if (!this.compareUsername(otherDO)) {

                AuditingPropertyType propertyType = null;
                String oldValue = null;
                String newValue = null;

                boolean changeAdded = false;


                    // Usernames are recorded as raw strings with the STRING property type. For
                    // example, "ann" here and "anna" in the argument give old "ann" and new
                    // "anna".
                    propertyType = AuditingPropertyType.STRING;
                    oldValue = this.getUsername();
                    newValue = otherDO.getUsername();

                if (!changeAdded) {
                    changes.add(new AuditChange("username", propertyType, oldValue, newValue));
                }
            }
            // Full names follow the same rule. If only fullName differs, the result holds the
            // inherited changes plus a single fullName entry.
            if (!this.compareFullName(otherDO)) {

                AuditingPropertyType propertyType = null;
                String oldValue = null;
                String newValue = null;

                boolean changeAdded = false;


                    propertyType = AuditingPropertyType.STRING;
                    oldValue = this.getFullName();
                    newValue = otherDO.getFullName();

                if (!changeAdded) {
                    changes.add(new AuditChange("fullName", propertyType, oldValue, newValue));
                }
            }

        return changes;
    }

}
