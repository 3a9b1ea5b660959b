/*
 * Holds one user's persisted attributes and compares two copies of them field by field. Each field
 * has a private compare helper that calls DOUtil.compare on the getter values of this object and
 * another UserDO. equals chains all of these helpers after super.equals. auditableChanges uses the
 * same helpers to decide which fields become AuditChange entries, with this object as the old side
 * and the argument as the new side. Date fields are copied on the way in and out, so callers never
 * hold the stored instances. The object type is fixed to UserType, and setType only checks its
 * argument against it.
 */
package com.jalvinex.sf.server.services.user;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.user.UserStatus;
import com.jalvinex.sf.common.util.LicenseType;
import com.jalvinex.sf.customization.IUserData;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.Auditable;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.SfTypeHelper;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserType;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The persistence object for a User business object.
 *
 */
public class UserDO extends ObjectDO implements IUserData, Cloneable,
        Serializable {

    /**
     * Fixed so that serialized UserDO streams stay readable after recompiling; changing it makes
     * previously written streams fail to deserialize.
     */
    private static final long serialVersionUID = -5680636467493905232L;

    /**
     * A plain int, so a new object holds 0 until set; equals compares it and auditableChanges
     * records it as INTEGER.
     */
    private int userSurrogateId;
    private String username;
    private String email;
    private String alternateEmail1;
    private String alternateEmail2;
    private String alternateEmail3;
    private String fullName;
    private String companyName;
    private Locale locale;
    private TimeZone timeZone;
    /**
     * The three Date fields (lastLogin, previousLastLogin, lastPasswordChange) are reached only
     * through getters and setters that copy them, so outside code cannot change the stored
     * instants by mutating a Date it holds.
     */
    private Date lastLogin;
    private Date previousLastLogin;
    /**
     * Starts at 0; nothing here increments it, only setLoginCounter changes it.
     */
    private int loginCounter;
    /**
     * The boolean flags start as false and are audited as the strings "true" or "false".
     */
    private boolean isSuperUser;
    private boolean isRestrictedUser;
    /**
     * Audited through UserStatus's own getAuditingChanges rather than as one string, so a change
     * can produce several entries prefixed with "status".
     */
    private UserStatus status;
    private LicenseType licenseType;
    private boolean isEulaAccepted;
    private Date lastPasswordChange;
    /**
     * Copied by clone and compared by equals, but auditableChanges has no block for this field, so
     * a change to it alone yields no audit entry from this class.
     */
    private GuidKey profileFileKey;
    private String profileMimeType;
    /**
     * A long, so it is audited as LONG via Long.toString rather than as an int.
     */
    private long profileFileSize;
    private String detail;
    private boolean isRemovePicture;
    private String profilePictureLink;
    private String activationCode;

    /**
     * Starts from the superclass copy and then sets every field of this class again through the
     * setters, so the clone carries the same user data as this object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // The cast holds because super.clone is called on a UserDO; the setter calls that follow
        // fill in this class's fields on that copy.
        UserDO cloneObj = (UserDO)super.clone();
        cloneObj.setUserSurrogateId(getUserSurrogateId());
        cloneObj.setUsername(getUsername());
        cloneObj.setEmail(getEmail());
        cloneObj.setAlternateEmail1(getAlternateEmail1());
        cloneObj.setAlternateEmail2(getAlternateEmail2());
        cloneObj.setAlternateEmail3(getAlternateEmail3());
        cloneObj.setFullName(getFullName());
        cloneObj.setCompanyName(getCompanyName());
        cloneObj.setLocale(getLocale());
        cloneObj.setTimeZone(getTimeZone());
        // The Date getters return copies and the setters copy again, so the clone gets its own
        // Date objects and changing the clone's login dates leaves this object untouched; the
        // other fields are assigned as references or values.
        cloneObj.setLastLogin(getLastLogin());
        cloneObj.setPreviousLastLogin(getPreviousLastLogin());
        cloneObj.setLoginCounter(getLoginCounter());
        cloneObj.setIsSuperUser(getIsSuperUser());
        cloneObj.setIsRestrictedUser(getIsRestrictedUser());
        cloneObj.setStatus(getStatus());
        cloneObj.setLicenseType(getLicenseType());
        cloneObj.setIsEulaAccepted(getIsEulaAccepted());
        cloneObj.setLastPasswordChange(getLastPasswordChange());
        cloneObj.setProfileFileKey(getProfileFileKey());
        cloneObj.setProfileMimeType(getProfileMimeType());
        cloneObj.setProfileFileSize(getProfileFileSize());
        cloneObj.setDetail(getDetail());
        cloneObj.setIsRemovePicture(getIsRemovePicture());
        cloneObj.setProfilePictureLink(getProfilePictureLink());
        cloneObj.setActivationCode(getActivationCode());

        return  cloneObj;
    }

    public int getUserSurrogateId() {
        return userSurrogateId;
    }

    public void setUserSurrogateId(int userSurrogateId) {
        this.userSurrogateId = userSurrogateId;
    }

    /**
     * Every compareX helper in this class follows this pattern: it reads the field through its
     * getter on both objects and passes both values to DOUtil.compare; equals and auditableChanges
     * both rely on these helpers, so changing one changes both equality and auditing.
     */
    private boolean compareUserSurrogateId(UserDO otherDO) {
        return DOUtil.compare(getUserSurrogateId(), otherDO.getUserSurrogateId());
    }
    
    @Override
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    private boolean compareUsername(UserDO otherDO) {
        return DOUtil.compare(getUsername(), otherDO.getUsername());
    }
    
    @Override
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    private boolean compareEmail(UserDO otherDO) {
        return DOUtil.compare(getEmail(), otherDO.getEmail());
    }

    public String getAlternateEmail1() {
        return alternateEmail1;
    }

    public void setAlternateEmail1(String alternateEmail1) {
        this.alternateEmail1 = alternateEmail1;
    }

    private boolean compareAlternateEmail1(UserDO otherDO) {
        return DOUtil.compare(getAlternateEmail1(), otherDO.getAlternateEmail1());
    }
    
    public String getAlternateEmail2() {
        return alternateEmail2;
    }

    public void setAlternateEmail2(String alternateEmail2) {
        this.alternateEmail2 = alternateEmail2;
    }

    private boolean compareAlternateEmail2(UserDO otherDO) {
        return DOUtil.compare(getAlternateEmail2(), otherDO.getAlternateEmail2());
    }

    public String getAlternateEmail3() {
        return alternateEmail3;
    }

    public void setAlternateEmail3(String alternateEmail3) {
        this.alternateEmail3 = alternateEmail3;
    }

    private boolean compareAlternateEmail3(UserDO otherDO) {
        return DOUtil.compare(getAlternateEmail3(), otherDO.getAlternateEmail3());
    }

    @Override
    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    private boolean compareFullName(UserDO otherDO) {
        return DOUtil.compare(getFullName(), otherDO.getFullName());
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    private boolean compareCompanyName(UserDO otherDO) {
        return DOUtil.compare(getCompanyName(), otherDO.getCompanyName());
    }
    
    @Override
    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    private boolean compareLocale(UserDO otherDO) {
        return DOUtil.compare(getLocale(), otherDO.getLocale());
    }

    @Override
    public TimeZone getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    private boolean compareTimeZone(UserDO otherDO) {
        return DOUtil.compare(getTimeZone(), otherDO.getTimeZone());
    }

    /**
     * Returns a fresh Date on each call, or null when unset; for example, calling setTime on the
     * returned Date leaves the stored login time unchanged.
     */
    public Date getLastLogin() {
        if (lastLogin == null) {
            return null;
        } else {
            return (Date) lastLogin.clone();
        }
    }

    /**
     * Stores a new Date built from the argument's millisecond value, so a later change by the
     * caller does not reach this object; null clears the field.
     */
    public void setLastLogin(Date lastLogin) {
        if (lastLogin == null) {
            this.lastLogin = null;
        } else {
            this.lastLogin = new Date(lastLogin.getTime());
        }
    }

    /**
     * Compares the copies returned by the getters, so two objects with equal instants stored in
     * different Date instances are compared by their values.
     */
    private boolean compareLastLogin(UserDO otherDO) {
        return DOUtil.compare(getLastLogin(), otherDO.getLastLogin());
    }

    /**
     * Same copy-on-read rule as getLastLogin: null stays null, otherwise a clone is returned.
     */
    public Date getPreviousLastLogin() {
        if (previousLastLogin == null) {
            return null;
        } else {
            return (Date) previousLastLogin.clone();
        }

    }

    /**
     * Copies by milliseconds like setLastLogin; passing null clears the field.
     */
    public void setPreviousLastLogin(Date previousLastLogin) {
        if (previousLastLogin == null) {
            this.previousLastLogin = null;
        } else {
            this.previousLastLogin = new Date(previousLastLogin.getTime());
        }
    }

    private boolean comparePreviousLastLogin(UserDO otherDO) {
        return DOUtil.compare(getPreviousLastLogin(),
            otherDO.getPreviousLastLogin());
    }

    public int getLoginCounter() {
        return loginCounter;
    }

    public void setLoginCounter(int loginCounter) {
        this.loginCounter = loginCounter;
    }

    private boolean compareLoginCounter(UserDO otherDO) {
        return DOUtil.compare(getLoginCounter(), otherDO.getLoginCounter());
    }

    @Override
    public boolean getIsSuperUser() {
        return isSuperUser;
    }

    public void setIsSuperUser(boolean isSuperUser) {
        this.isSuperUser = isSuperUser;
    }

    private boolean compareIsSuperUser(UserDO otherDO) {
        return DOUtil.compare(getIsSuperUser(), otherDO.getIsSuperUser());
    }

	@Override
	public boolean getIsRestrictedUser() {
		return isRestrictedUser;
	}

	public void setIsRestrictedUser(boolean isRestrictedUser) {
		this.isRestrictedUser = isRestrictedUser;
	}

	private boolean compareIsRestrictedUser(UserDO otherDO) {
		return DOUtil.compare(getIsRestrictedUser(), otherDO.getIsRestrictedUser());
	}
	
    @Override
    public UserStatus getStatus() {
        return status;
    }

    public void setStatus(UserStatus status) {
        this.status = status;
    }

    private boolean compareStatus(UserDO otherDO) {
        return DOUtil.compare(getStatus(), otherDO.getStatus());
    }

    public LicenseType getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(LicenseType licenseType) {
        this.licenseType = licenseType;
    }

    private boolean compareLicenseType(UserDO otherDO) {
        return DOUtil.compare(getLicenseType(), otherDO.getLicenseType());
    }

    @Override
    public boolean getIsEulaAccepted() {
        return isEulaAccepted;
    }

    public void setIsEulaAccepted(boolean isEulaAccepted) {
        this.isEulaAccepted = isEulaAccepted;
    }

    private boolean compareIsEulaAccepted(UserDO otherDO) {
        return DOUtil.compare(getIsEulaAccepted(), otherDO.getIsEulaAccepted());
    }

    /**
     * Returns a clone so the stored password-change time cannot be changed through the result.
     */
    public Date getLastPasswordChange() {
        if (lastPasswordChange == null) {
            return null;
        } else {
            return (Date) lastPasswordChange.clone();
        }
    }

    /**
     * Copies the instant rather than keeping the caller's Date; null clears it.
     */
    public void setLastPasswordChange(Date lastPasswordChange) {
        if (lastPasswordChange == null) {
            this.lastPasswordChange = null;
        } else {
            this.lastPasswordChange = new Date(lastPasswordChange.getTime());
        }
    }

    private boolean compareLastPasswordChange(UserDO otherDO) {
        return DOUtil.compare(getLastPasswordChange(),
            otherDO.getLastPasswordChange());
    }

    /**
     * Unlike the Date getters, this returns the stored GuidKey reference itself, not a copy.
     */
    public GuidKey getProfileFileKey() {
        return profileFileKey;
    }

    public void setProfileFileKey(GuidKey profileFileKey) {
        this.profileFileKey = profileFileKey;
    }

    private boolean compareProfileFileKey(UserDO otherDO) {
        return DOUtil.compare(getProfileFileKey(), otherDO.getProfileFileKey());
    }

    public String getProfileMimeType() {
        return profileMimeType;
    }

    public void setProfileMimeType(String profileMimeType) {
        this.profileMimeType = profileMimeType;
    }

    private boolean compareProfileMimeType(UserDO otherDO) {
        return DOUtil.compare(getProfileMimeType(), otherDO.getProfileMimeType());
    }

    public long getProfileFileSize() {
        return profileFileSize;
    }

    public void setProfileFileSize(long profileFileSize) {
        this.profileFileSize = profileFileSize;
    }

    private boolean compareProfileFileSize(UserDO otherDO) {
        return DOUtil.compare(getProfileFileSize(), otherDO.getProfileFileSize());
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    private boolean compareDetail(UserDO otherDO) {
        return DOUtil.compare(getDetail(), otherDO.getDetail());
    }

    /**
     * Same plain get and set pattern as the other boolean flags; the value is compared in equals
     * and audited as BOOLEAN.
     */
    public boolean getIsRemovePicture() {
      return isRemovePicture;
    }

    public void setIsRemovePicture(boolean isRemovePicture) {
      this.isRemovePicture = isRemovePicture;
    }

    private boolean compareIsRemovePicture(UserDO otherDO) {
      return DOUtil.compare(getIsRemovePicture(), otherDO.getIsRemovePicture());
    }

    /**
     * Stored and returned as given, with no validation of its form.
     */
    public String getProfilePictureLink() {
      return profilePictureLink;
    }

    public void setProfilePictureLink(String profilePictureLink) {
      this.profilePictureLink = profilePictureLink;
    }

    private boolean compareProfilePictureLink(UserDO otherDO) {
      return DOUtil.compare(getProfilePictureLink(), otherDO.getProfilePictureLink());
    }


    public String getActivationCode() {
      return activationCode;
    }

    public void setActivationCode(String activationCode) {
      this.activationCode = activationCode;
    }

    private boolean compareActivationCode(UserDO otherDO) {
      return DOUtil.compare(getActivationCode(), otherDO.getActivationCode());
    }

    /**
     * Compares two objects of the same type and returns true if all the fields are the same.
     * 
     * @param object
     * 
     * @return Returns true if all fields are equal, false otherwise.
     */
    @Override
    public boolean equals(Object object) {
        // A null argument is never equal, and it is rejected before any getter is called on it.
        if (object == null) {
            return false;
        } else if (getClass() != object.getClass()) {
            return false;
        } else {
            UserDO otherDO = (UserDO) object;
            // Evaluation stops at the first mismatch, starting with the superclass fields; when
            // adding a field to this class, add its compare helper to this chain or equals will
            // ignore it.
            if (super.equals(otherDO) && compareUserSurrogateId(otherDO) && compareUsername(otherDO) && compareEmail(otherDO) 
                    && compareAlternateEmail1(otherDO) && compareAlternateEmail2(otherDO)
                    && compareAlternateEmail3(otherDO) 
                    && compareFullName(otherDO) && compareCompanyName(otherDO) && compareLocale(otherDO)
                    && compareTimeZone(otherDO) && compareLastLogin(otherDO)
                    && comparePreviousLastLogin(otherDO) && compareLoginCounter(otherDO)
                    && compareIsSuperUser(otherDO) && compareIsRestrictedUser(otherDO) && compareStatus(otherDO) 
                    && compareLicenseType(otherDO) && compareIsEulaAccepted(otherDO) && compareLastPasswordChange(otherDO)
                    && compareProfileFileKey(otherDO) && compareProfileMimeType(otherDO) && compareProfileFileSize(otherDO)
                    && compareDetail(otherDO) && compareIsRemovePicture(otherDO) && compareProfilePictureLink(otherDO)
                    && compareActivationCode(otherDO)
                    ) {    
                            return true;
                    }
            return false;
        }
    }
    
/**
     * Returns a hashCode for this object
     * 
     * @return Returns the hashCode.
     */
    @Override
    public int hashCode() {
        // Reuses the superclass hash; since equals requires super.equals to hold, objects equal
        // here are also equal by the superclass, so the hash stays consistent as long as the
        // superclass's equals and hashCode agree.
        return super.hashCode();
    }

    /**
     * Dumps out a human-readable representation of the data object.
     */
    @Override
    public String toString() {

        // Reads the fields directly rather than through the getters, so the Dates are printed from
        // the stored instances without copying; a null field prints as "null".
        StringBuffer buffer = new StringBuffer("[UserDO ");
        
        buffer.append("userSurrogateId = " + userSurrogateId + ", ");
        buffer.append("username = " + username + ", ");
        buffer.append("email = " + email + ", ");      
        buffer.append("alternateEmail1 = " + alternateEmail1 + ", ");
        buffer.append("alternateEmail2 = " + alternateEmail2 + ", ");
        buffer.append("alternateEmail3 = " + alternateEmail3 + ", ");
        buffer.append("fullName = " + fullName + ", ");
        buffer.append("companyName = " + companyName + ", ");
        buffer.append("locale = " + locale + ", ");
        buffer.append("timeZone = " + timeZone + ", ");
        buffer.append("lastLogin = " + lastLogin + ", ");
        buffer.append("previousLastLogin = " + previousLastLogin + ", ");
        buffer.append("loginCounter = " + loginCounter + ", ");
        buffer.append("isSuperUser = " + isSuperUser + ", ");
        buffer.append("isRestrictedUser = " + isRestrictedUser + ", ");
        buffer.append("status = " + status + ", ");
        buffer.append("licenseType = " + licenseType + ", ");
        buffer.append("isEulaAccepted = " + isEulaAccepted + ", ");
        buffer.append("lastPasswordChange = " + lastPasswordChange + ", ");
        buffer.append("profileFileKey = " + profileFileKey + ", ");
        buffer.append("profileMimeType = " + profileMimeType + ", ");
        buffer.append("profileFileSize = " + profileFileSize + ", ");
        buffer.append("detail = " + detail + ", ");
        buffer.append("isRemovePicture = " + isRemovePicture + ", ");
        buffer.append("profilePictureLink = " + profilePictureLink + ", ");
        buffer.append("activationCode = " + activationCode + ", ");
        // The superclass text comes last, just before the closing bracket, so output looks like
        // "[UserDO userSurrogateId = 7, ..., activationCode = null, <superclass text>]".
        buffer.append(super.toString() + "]");
        return (buffer.toString());
    }

    /**
     * Returns auditable changes between two objects.
     *
     */
    @Override
    public Collection auditableChanges(EntityDO object) {

        // The argument must be a UserDO; any other EntityDO fails here with ClassCastException,
        // and a null argument fails when its getters are called.
        UserDO otherDO = (UserDO)object;
        // Changes found by the superclass come first; this method appends one or more entries for
        // each differing field of this class, in field order, and returns the same collection.
        Collection changes = super.auditableChanges(otherDO);
        
        // For an int field, both sides are turned into decimal strings; for example, 5 on this
        // object and 9 on the other give AuditChange("userSurrogateId", INTEGER, "5", "9").
        if (!compareUserSurrogateId(otherDO)) {            
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            
            // In every block except status and licenseType, nothing sets changeAdded, so the
            // single AuditChange at the end of the block is always added when the field differs.
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(getUserSurrogateId());
            newValue = Integer.toString(otherDO.getUserSurrogateId());
                
            if (!changeAdded) {
                changes.add(new AuditChange("userSurrogateId", propertyType, oldValue, newValue));
            }
        }  
        
        // String fields are recorded as they are, so a null on either side is passed into
        // AuditChange as null.
        if (!compareUsername(otherDO)) {            
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getUsername();
            newValue = otherDO.getUsername();
                
            if (!changeAdded) {
                changes.add(new AuditChange("username", propertyType, oldValue, newValue));
            }
        }
        
        if (!compareEmail(otherDO)) {            
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getEmail();
            newValue = otherDO.getEmail();
                
            if (!changeAdded) {
                changes.add(new AuditChange("email", propertyType, oldValue, newValue));
            }
        }
        
        if (!compareAlternateEmail1(otherDO)) {            
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getAlternateEmail1();
            newValue = otherDO.getAlternateEmail1();
                
            if (!changeAdded) {
                changes.add(new AuditChange("alternateEmail1", propertyType, oldValue, newValue));
            }
        }
        
        if (!compareAlternateEmail2(otherDO)) {            
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getAlternateEmail2();
            newValue = otherDO.getAlternateEmail2();
                
            if (!changeAdded) {
                changes.add(new AuditChange("alternateEmail2", propertyType, oldValue, newValue));
            }
        }
        
        if (!compareAlternateEmail3(otherDO)) {            
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getAlternateEmail3();
            newValue = otherDO.getAlternateEmail3();
                
            if (!changeAdded) {
                changes.add(new AuditChange("alternateEmail3", propertyType, oldValue, newValue));
            }
        }
        
        if (!compareFullName(otherDO)) {            
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getFullName();
            newValue = otherDO.getFullName();
                
            if (!changeAdded) {
                changes.add(new AuditChange("fullName", propertyType, oldValue, newValue));
            }
        }
        
        if (!compareCompanyName(otherDO)) {            
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getCompanyName();
            newValue = otherDO.getCompanyName();
                
            if (!changeAdded) {
                changes.add(new AuditChange("companyName", propertyType, oldValue, newValue));
            }
        }
        
        // Locale and time zone go through SfTypeHelper.convertToString with the property type's
        // string form as the type name.
        if (!compareLocale(otherDO)) {            
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.LOCALE;
            oldValue = SfTypeHelper.convertToString(propertyType.toString(),
                getLocale());
            newValue = SfTypeHelper.convertToString(propertyType.toString(),
                otherDO.getLocale());
                
            if (!changeAdded) {
                changes.add(new AuditChange("locale", propertyType, oldValue, newValue));
            }
        }
        
        // Same conversion as locale, using the TIMEZONE property type's string form.
        if (!compareTimeZone(otherDO)) {            
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.TIMEZONE;
            oldValue = SfTypeHelper.convertToString(propertyType.toString(),
                getTimeZone());
            newValue = SfTypeHelper.convertToString(propertyType.toString(),
                otherDO.getTimeZone());
                
            if (!changeAdded) {
                changes.add(new AuditChange("timeZone", propertyType, oldValue, newValue));
            }
        }
        
        // Date fields are converted with the literal type name "Date" rather than with
        // propertyType.toString(), although the property type recorded is DATE.
        if (!compareLastLogin(otherDO)) {            
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.DATE;
            oldValue = SfTypeHelper.convertToString(
                "Date",
                getLastLogin());
            newValue = SfTypeHelper.convertToString(
                "Date",
                otherDO.getLastLogin());
                
            if (!changeAdded) {
                changes.add(new AuditChange("lastLogin", propertyType, oldValue, newValue));
            }
        }
        
        if (!comparePreviousLastLogin(otherDO)) {            
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.DATE;
            oldValue = SfTypeHelper.convertToString(
                "Date",
                getPreviousLastLogin());
            newValue = SfTypeHelper.convertToString(
                "Date",
                otherDO.getPreviousLastLogin());
                
            if (!changeAdded) {
                changes.add(new AuditChange("previousLastLogin", propertyType, oldValue, newValue));
            }
        }
        
        // For example, a login counter of 3 on this object and 4 on the other gives
        // AuditChange("loginCounter", INTEGER, "3", "4").
        if (!compareLoginCounter(otherDO)) {            
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(getLoginCounter());
            newValue = Integer.toString(otherDO.getLoginCounter());
                
            if (!changeAdded) {
                changes.add(new AuditChange("loginCounter", propertyType, oldValue, newValue));
            }
        }
        
        // Boolean.toString yields "true" or "false", so flipping this flag gives an entry such as
        // ("isSuperUser", BOOLEAN, "false", "true").
        if (!compareIsSuperUser(otherDO)) {            
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(getIsSuperUser());
            newValue = Boolean.toString(otherDO.getIsSuperUser());
                
            if (!changeAdded) {
                changes.add(new AuditChange("isSuperUser", propertyType, oldValue, newValue));
            }
        }
        
        if (!compareIsRestrictedUser(otherDO)) {            
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(getIsRestrictedUser());
            newValue = Boolean.toString(otherDO.getIsRestrictedUser());
                
            if (!changeAdded) {
                changes.add(new AuditChange("isRestrictedUser", propertyType, oldValue, newValue));
            }
        }
        
        // The status value is audited by delegating to its own getAuditingChanges, which lets one
        // status difference expand into several entries.
        if (!compareStatus(otherDO)) {            
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            
            boolean changeAdded = false;
            // Inline Component
            Collection fieldChanges = null;
            Auditable thisField = getStatus();
            Auditable otherField = otherDO.getStatus();
            // A null status on either side is replaced by a new UserStatus, so getAuditingChanges
            // always has a non-null receiver and argument and the comparison is made against that
            // object's default state.
            if (thisField == null) {
                thisField = new UserStatus();
            }
            if (otherField == null) {
                otherField = new UserStatus();
            }
            // Each entry returned is copied into the result with a new property name but with its
            // own property type and old and new values.
            fieldChanges = thisField.getAuditingChanges(otherField);
            Iterator iter = fieldChanges.iterator();
            while (iter.hasNext()) {
                AuditChange fieldChange = (AuditChange) iter.next();
                String propertyName = "status";
                // One returned change is named just "status"; with two changes named a and b, the
                // entries become "status.a" and "status.b".
                if (fieldChanges.size() > 1) {
                    propertyName = propertyName + "." +
                        fieldChange.getPropertyName();
                }
                changes.add(new AuditChange(
                    propertyName,
                    fieldChange.getPropertyType(),
                    fieldChange.getOldValue(),
                    fieldChange.getNewValue()));
            }
            // Set after the loop, so the single "status" entry below is never added; if
            // getAuditingChanges returns an empty collection, no entry for status is recorded even
            // though compareStatus reported a difference.
            changeAdded = true;


            if (!changeAdded) {
                changes.add(new AuditChange("status", propertyType, oldValue, newValue));
            }
        }
        
        // Same delegation as status, using LicenseType's own getAuditingChanges and the
        // "licenseType" prefix.
        if (!compareLicenseType(otherDO)) {            
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            
            boolean changeAdded = false;
            // Inline Component
            Collection fieldChanges = null;
            Auditable thisField = getLicenseType();
            Auditable otherField = otherDO.getLicenseType();
            // Null on either side becomes a new LicenseType so the delegated comparison never
            // calls a method on null.
            if (thisField == null) {
                thisField = new LicenseType();
            }
            if (otherField == null) {
                otherField = new LicenseType();
            }
            fieldChanges = thisField.getAuditingChanges(otherField);
            Iterator iter = fieldChanges.iterator();
            while (iter.hasNext()) {
                AuditChange fieldChange = (AuditChange) iter.next();
                String propertyName = "licenseType";
                // A single change keeps the name "licenseType"; two or more get "licenseType."
                // plus their own property name.
                if (fieldChanges.size() > 1) {
                    propertyName = propertyName + "." +
                        fieldChange.getPropertyName();
                }
                changes.add(new AuditChange(
                    propertyName,
                    fieldChange.getPropertyType(),
                    fieldChange.getOldValue(),
                    fieldChange.getNewValue()));
            }
            // Forces the fallback entry below to be skipped, as in the status block.
            changeAdded = true;


            if (!changeAdded) {
                changes.add(new AuditChange("licenseType", propertyType, oldValue, newValue));
            }
        }
        
        if (!compareIsEulaAccepted(otherDO)) {            
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(getIsEulaAccepted());
            newValue = Boolean.toString(otherDO.getIsEulaAccepted());
                
            if (!changeAdded) {
                changes.add(new AuditChange("isEulaAccepted", propertyType, oldValue, newValue));
            }
        }
        
        // Converted with the literal "Date" type name, like the two login dates.
        if (!compareLastPasswordChange(otherDO)) {            
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.DATE;
            oldValue = SfTypeHelper.convertToString(
                "Date",
                getLastPasswordChange());
            newValue = SfTypeHelper.convertToString(
                "Date",
                otherDO.getLastPasswordChange());
                
            if (!changeAdded) {
                changes.add(new AuditChange("lastPasswordChange", propertyType, oldValue, newValue));
            }
        }
        
        
        // The profile mime type block follows the password-change block directly; there is no
        // audit block for profileFileKey.
        if (!compareProfileMimeType(otherDO)) {            
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getProfileMimeType();
            newValue = otherDO.getProfileMimeType();
                
            if (!changeAdded) {
                changes.add(new AuditChange("profileMimeType", propertyType, oldValue, newValue));
            }
        }
        
        // For example, a size of 1024 on this object and 2048 on the other gives
        // ("profileFileSize", LONG, "1024", "2048").
        if (!compareProfileFileSize(otherDO)) {            
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.LONG;
            oldValue = Long.toString(getProfileFileSize());
            newValue = Long.toString(otherDO.getProfileFileSize());
                
            if (!changeAdded) {
                changes.add(new AuditChange("profileFileSize", propertyType, oldValue, newValue));
            }
        }
        
        if (!compareDetail(otherDO)) {            
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getDetail();
            newValue = otherDO.getDetail();
                
            if (!changeAdded) {
                changes.add(new AuditChange("detail", propertyType, oldValue, newValue));
            }
        }
        
        // Audited as BOOLEAN like the other flags, so this flag's changes show up in the audit
        // trail as "true" or "false".
        if (!compareIsRemovePicture(otherDO)) {            
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(getIsRemovePicture());
            newValue = Boolean.toString(otherDO.getIsRemovePicture());
                
            if (!changeAdded) {
                changes.add(new AuditChange("isRemovePicture", propertyType, oldValue, newValue));
            }
        }
      
        if (!compareProfilePictureLink(otherDO)) {            
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getProfilePictureLink();
            newValue = otherDO.getProfilePictureLink();
                
            if (!changeAdded) {
                changes.add(new AuditChange("profilePictureLink", propertyType, oldValue, newValue));
            }
        }
        
        // Recorded as a plain STRING, so both the old and the new activation code values go into
        // the AuditChange as they are.
        if (!compareActivationCode(otherDO)) {            
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getActivationCode();
            newValue = otherDO.getActivationCode();
                
            if (!changeAdded) {
                changes.add(new AuditChange("activationCode", propertyType, oldValue, newValue));
            }
        }
        
        // Returns the collection created by the superclass, now holding both its entries and those
        // added here.
        return changes;

    }


    /**
     * Returns the object type
     */
    @Override
    public ObjectType getType() {
        // Always returns UserType.getType(), whatever setType was given.
        return UserType.getType();
    }

    /**
     * Sets the object type
     */
    public void setType(ObjectType objectType) {
        // Only checks the argument: a type whose type string differs from UserType's throws
        // SfSystemException, a matching one changes nothing, and null fails with
        // NullPointerException.
        if (!objectType.getTypeString().equals(UserType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    public UserKey key(){
        // Builds a new UserKey on each call from the GUID of the id held by the superclass; the id
        // must be set, or calling getGuid on it fails.
        return new UserKey( getId().getGuid() );
    }


}
