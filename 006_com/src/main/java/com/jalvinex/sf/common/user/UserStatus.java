package com.jalvinex.sf.common.user;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.Auditable;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.types.EnumeratedType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * Enumerated type for statuses of users.
 * 
 **/
public class UserStatus extends EnumeratedType implements Auditable {
    
    /**
     * Values that getInstance accepts. optionsCollection hands this same set out. The capacity of
     * 4 matches the four constants below.
     */
    private static Collection smOptions = new HashSet(4);
    
    /**
     * The user is pending creation and cannot log in.
     */
    public static final UserStatus PENDING = new UserStatus("Pending");

    /**
     * The user is active and can log in.
     */
    public static final UserStatus ACTIVE = new UserStatus("Active");
    
    /**
     * The user is disabled and cannot log in.
     */
    public static final UserStatus DISABLED = new UserStatus("Disabled");
    
    /**
     * The user has been removed and cannot log in.
     */
    public static final UserStatus REMOVED = new UserStatus("Removed");
    
    protected UserStatus(String value) {
        super(value);
    }
    
    /**
     * Returns a new object, not one of the constants, so an == test against ACTIVE and the others
     * is false. Unknown values throw instead of returning null.
     */
    public static UserStatus getInstance(String value) {
        if (smOptions.contains(value)) {
            return new UserStatus(value);
        }
        throw new IllegalArgumentException("Invalid UserStatus value: " + value);
    }
    
    public UserStatus() {}

    protected Collection optionsCollection() {
        return smOptions;
    }

    public String toString() {
        return getValue();
    }

    /**
     * Yields at most one change, from this value to the value of obj. A null obj counts as a null
     * new value. An Auditable that is not a UserStatus fails the cast.
     */
    public Collection getAuditingChanges(Auditable obj) {
        Collection auditingChanges = new ArrayList();
        UserStatus otherStatus = (UserStatus)obj;
        String oldStatusValue = getValue();
        String newStatusValue = otherStatus == null ? null : otherStatus.getValue();

        // Check for a change in values
        if (oldStatusValue !=  null && ! oldStatusValue.equals(newStatusValue) ||
            oldStatusValue == null && newStatusValue != null) {
            auditingChanges.add(new AuditChange("UserStatus", AuditingPropertyType.STRING, oldStatusValue, newStatusValue));
        }
        return auditingChanges;
    }

    //Conversion from Mercury
    public static UserStatus fromMercury(String value) {
        // Unlike getInstance, this does not check the value against smOptions.
        return new UserStatus(value);
    }
    
    public com.galroto.ctf.common.server.types.UserStatus getMercuryStatus() {
        return com.galroto.ctf.common.server.types.UserStatus.fromSaturn(getValue());
    }
}
