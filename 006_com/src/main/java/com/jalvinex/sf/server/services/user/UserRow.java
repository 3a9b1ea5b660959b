package com.jalvinex.sf.server.services.user;

import com.jalvinex.sf.customization.IUserRow;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;
import java.util.Date;

/** 
 * Data object for a user row.
 *
 */
@SuppressWarnings("serial")
public class UserRow extends CustomDataRow 
    implements IUserRow, Cloneable, Serializable 
{
    
    
    /** 
     * Default constructor so the class can be instantiated 
     */
    public UserRow()
    {
    }
    
    /** 
     * Clones the object and returns a new instance.
     * 
     * @return Object
     * @throws CloneNotSupportedException
     */
    public Object clone() throws CloneNotSupportedException
    {
        // If the inherited clone copies fields by reference, the clone shares the dateCreated and
        // lastLogin Date objects with this row. No method of this class hands out or alters those
        // stored instances, because the Date getters and setters always copy, so the sharing
        // cannot be seen through this class.
        UserRow cloneObj = (UserRow)super.clone();
        return cloneObj;
    }
    
    /**
     * The surrogate id of this object.
     */
    public Integer getSurrogateId()
    {
        return this.surrogateId;
    }
    
    /** 
     * Set method for surrogateId property
     */
    public void setSurrogateId(Integer surrogateId)
    {
        this.surrogateId = surrogateId;
    }
    
    private boolean compareSurrogateId(UserRow otherDO)
    {
        // Every property comparison in this class goes through DOUtil.compare, so equals applies
        // one matching rule, nulls included, to all fields alike.
        return DOUtil.compare(getSurrogateId(), otherDO.getSurrogateId() );
    }
    
    private Integer surrogateId;

    /**
     * The GUID id of this object.
     */
    public UserKey getId()
    {
        return this.id;
    }
    
    /** 
     * Set method for id property
     */
    public void setId(UserKey id)
    {
        this.id = id;
    }
    
    /**
     * Compare method for id property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareId(UserRow otherDO)
    {
        return DOUtil.compare(getId(), otherDO.getId() );
    }
    
    /**
     * GUID id for this user.
     */
    private UserKey id;
    

    /**
     * Name of the user
     */
    public String getUsername()
    {
        return this.username;
    }
    
    /** 
     * Set method for username property
     */
    public void setUsername(String username)
    {
        this.username = username;
    }
    
    /**
     * Compare method for username property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareUsername(UserRow otherDO)
    {
        return DOUtil.compare(getUsername(), otherDO.getUsername() );
    }
    
    /**
     * Name of the user
     */
    private String username;
    

    /**
     * Primary email address of the user.
     */
    public String getEmail()
    {
        return this.email;
    }
    
    /** 
     * Set method for email property
     */
    public void setEmail(String email)
    {
        this.email = email;
    }
    
    /**
     * Compare method for email property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareEmail(UserRow otherDO)
    {
        return DOUtil.compare(getEmail(), otherDO.getEmail() );
    }
    
    /**
     * Primary email address of the user.
     */
    private String email;
    

    /**
     * Secondary email address of the user.
     */
    public String getAlternateEmail1()
    {
        return this.alternateEmail1;
    }
    
    /** 
     * Set method for alternateEmail1 property
     */
    public void setAlternateEmail1(String alternateEmail1)
    {
        this.alternateEmail1 = alternateEmail1;
    }
    
    /**
     * Compare method for alternateEmail1 property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareAlternateEmail1(UserRow otherDO)
    {
        return DOUtil.compare(getAlternateEmail1(), otherDO.getAlternateEmail1() );
    }
    
    /**
     * Secondary email address of the user.
     */
    private String alternateEmail1;
    

    /**
     * Tertiary email address of the user.
     */
    public String getAlternateEmail2()
    {
        return this.alternateEmail2;
    }
    
    /** 
     * Set method for alternateEmail2 property
     */
    public void setAlternateEmail2(String alternateEmail2)
    {
        this.alternateEmail2 = alternateEmail2;
    }
    
    /**
     * Compare method for alternateEmail2 property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareAlternateEmail2(UserRow otherDO)
    {
        return DOUtil.compare(getAlternateEmail2(), otherDO.getAlternateEmail2() );
    }
    
    /**
     * Tertiary email address of the user.
     */
    private String alternateEmail2;
    

    /**
     * Quaternary email address of the user.
     */
    public String getAlternateEmail3()
    {
        return this.alternateEmail3;
    }
    
    /** 
     * Set method for alternateEmail3 property
     */
    public void setAlternateEmail3(String alternateEmail3)
    {
        this.alternateEmail3 = alternateEmail3;
    }
    
    /**
     * Compare method for alternateEmail3 property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareAlternateEmail3(UserRow otherDO)
    {
        return DOUtil.compare(getAlternateEmail3(), otherDO.getAlternateEmail3() );
    }
    
    /**
     * Quaternary email address of the user.
     */
    private String alternateEmail3;
    

    /**
     * When this user was created.
     */
    public Date getDateCreated()
    {
        // Hands out a copy so a caller cannot move the stored creation time by calling setTime on
        // the result; an unset value comes back as null.
        if (this.dateCreated==null) {
            return null;
        }
        return (Date)this.dateCreated.clone();
    }
    
    /** 
     * Set method for dateCreated property
     */
    public void setDateCreated(Date dateCreated)
    {
        // A null argument clears the property instead of failing.
        if (dateCreated==null) {
            this.dateCreated=null;        
        } else {
            // Stores a copy of the argument, so changing the caller's Date afterwards leaves this
            // row unchanged. For example, set a Date, then call setTime(0) on it, and
            // getDateCreated still returns the earlier time.
            this.dateCreated=new Date(dateCreated.getTime());
        }
    }
    
    /**
     * Compare method for dateCreated property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareDateCreated(UserRow otherDO)
    {
        return DOUtil.compare(getDateCreated(), otherDO.getDateCreated() );
    }
    
    /**
     * When this user was created.
     */
    private Date dateCreated;
    

    /**
     * Full name of the user
     */
    public String getFullName()
    {
        return this.fullName;
    }
    
    /** 
     * Set method for fullName property
     */
    public void setFullName(String fullName)
    {
        this.fullName = fullName;
    }
    
    /**
     * Compare method for fullName property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareFullName(UserRow otherDO)
    {
        return DOUtil.compare(getFullName(), otherDO.getFullName() );
    }
    
    /**
     * Full name of the user
     */
    private String fullName;
    

    /**
     * Name of the company that this user is associated with
     */
    public String getCompanyName()
    {
        return this.companyName;
    }
    
    /** 
     * Set method for companyName property
     */
    public void setCompanyName(String companyName)
    {
        this.companyName = companyName;
    }
    
    /**
     * Compare method for companyName property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareCompanyName(UserRow otherDO)
    {
        return DOUtil.compare(getCompanyName(), otherDO.getCompanyName() );
    }
    
    /**
     * Name of the company that this user is associated with
     */
    private String companyName;
    

    /**
     * Whether this user is a super user
     */
    public Boolean getIsSuperUser()
    {
        return this.isSuperUser;
    }
    
    /** 
     * Set method for isSuperUser property
     */
    public void setIsSuperUser(Boolean isSuperUser)
    {
        this.isSuperUser = isSuperUser;
    }
    
    /**
     * Compare method for isSuperUser property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareIsSuperUser(UserRow otherDO)
    {
        return DOUtil.compare(getIsSuperUser(), otherDO.getIsSuperUser() );
    }
    
    /**
     * Whether this user is a super user
     */
    private Boolean isSuperUser;
    

    /**
     * Whether this user has restricted permissions
     */
    public Boolean getIsRestrictedUser()
    {
        return this.isRestrictedUser;
    }
    
    /** 
     * Set method for isRestrictedUser property
     */
    public void setIsRestrictedUser(Boolean isRestrictedUser)
    {
        this.isRestrictedUser = isRestrictedUser;
    }
    
    /**
     * Compare method for isRestrictedUser property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareIsRestrictedUser(UserRow otherDO)
    {
        return DOUtil.compare(getIsRestrictedUser(), otherDO.getIsRestrictedUser() );
    }
    
    /**
     * Whether this user has restricted permissions
     */
    private Boolean isRestrictedUser;
    

    /**
     * Status of the user
     */
    public String getStatus()
    {
        return this.status;
    }
    
    /** 
     * Set method for status property
     */
    public void setStatus(String status)
    {
        this.status = status;
    }
    
    /**
     * Compare method for status property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareStatus(UserRow otherDO)
    {
        return DOUtil.compare(getStatus(), otherDO.getStatus() );
    }
    
    /**
     * Status of the user
     */
    private String status;
    

    /**
     * Whether this user has accepted the EULA
     */
    public Boolean getIsEulaAccepted()
    {
        return this.isEulaAccepted;
    }
    
    /** 
     * Set method for isEulaAccepted property
     */
    public void setIsEulaAccepted(Boolean isEulaAccepted)
    {
        this.isEulaAccepted = isEulaAccepted;
    }
    
    /**
     * Compare method for isEulaAccepted property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareIsEulaAccepted(UserRow otherDO)
    {
        return DOUtil.compare(getIsEulaAccepted(), otherDO.getIsEulaAccepted() );
    }
    
    /**
     * Whether this user has accepted the EULA
     */
    private Boolean isEulaAccepted;
    

    /**
     * The current data version of the user
     */
    public Integer getVersion()
    {
        return this.version;
    }
    
    /** 
     * Set method for version property
     */
    public void setVersion(Integer version)
    {
        this.version = version;
    }
    
    /**
     * Compare method for version property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareVersion(UserRow otherDO)
    {
        return DOUtil.compare(getVersion(), otherDO.getVersion() );
    }
    
    /**
     * The current data version of the user
     */
    private Integer version;
    

    /**
     * The language in which the user interface shall be displayed to the current user  
     */
    public String getLocale()
    {
        return this.locale;
    }
    
    /** 
     * Set method for locale property
     */
    public void setLocale(String locale)
    {
        this.locale = locale;
    }
    
    /**
     * Compare method for locale property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareLocale(UserRow otherDO)
    {
        return DOUtil.compare(getLocale(), otherDO.getLocale() );
    }
    
    /**
     * The language in which the user interface shall be displayed to the current user  
     */
    private String locale;
    

    /**
     * The time zone in which the dates shall be displayed to the current user   
     */
    public String getTimeZone()
    {
        return this.timeZone;
    }
    
    /** 
     * Set method for timeZone property
     */
    public void setTimeZone(String timeZone)
    {
        this.timeZone = timeZone;
    }
    
    /**
     * Compare method for timeZone property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareTimeZone(UserRow otherDO)
    {
        return DOUtil.compare(getTimeZone(), otherDO.getTimeZone() );
    }
    
    /**
     * The time zone in which the dates shall be displayed to the current user   
     */
    private String timeZone;
    

    /**
     * The user's password
     */
    public String getPassword()
    {
        return this.password;
    }
    
    /** 
     * Set method for password property
     */
    public void setPassword(String password)
    {
        this.password = password;
    }
    
    /**
     * Compare method for password property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean comparePassword(UserRow otherDO)
    {
        return DOUtil.compare(getPassword(), otherDO.getPassword() );
    }
    
    /**
     * The user's password
     */
    private String password;
    

    /**
     * When the user's password was last changed
     */
    public Integer getPasswordLastChangeDate()
    {
        return this.passwordLastChangeDate;
    }
    
    /** 
     * Set method for passwordLastChangeDate property
     */
    public void setPasswordLastChangeDate(Integer passwordLastChangeDate)
    {
        this.passwordLastChangeDate = passwordLastChangeDate;
    }
    
    /**
     * Compare method for passwordLastChangeDate property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean comparePasswordLastChangeDate(UserRow otherDO)
    {
        return DOUtil.compare(getPasswordLastChangeDate(), otherDO.getPasswordLastChangeDate() );
    }
    
    /**
     * When the user's password was last changed
     */
    private Integer passwordLastChangeDate;
    

    /**
     * The user's current license type
     */
    public String getLicenseType()
    {
        return this.licenseType;
    }
    
    /** 
     * Set method for licenseType property
     */
    public void setLicenseType(String licenseType)
    {
        this.licenseType = licenseType;
    }
    
    /**
     * Compare method for licenseType property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareLicenseType(UserRow otherDO)
    {
        return DOUtil.compare(getLicenseType(), otherDO.getLicenseType() );
    }
    
    /**
     * The user's current license type
     */
    private String licenseType;
    

    /**
     * The timestamp of the last login
     */
    public Date getLastLogin()
    {
        // Same copy-on-read rule as getDateCreated: null passes through, otherwise a new Date with
        // the same time is returned.
        if (this.lastLogin==null) {
            return null;
        }
        return (Date)this.lastLogin.clone();
    }
    
    /** 
     * Set method for lastLogin property
     */
    public void setLastLogin(Date lastLogin)
    {
        // Same copy-on-write rule as setDateCreated, so the caller keeps sole ownership of the
        // Date it passed in.
        if (lastLogin==null) {
            this.lastLogin=null;        
        } else {
            this.lastLogin=new Date(lastLogin.getTime());
        }
    }
    
    /**
     * Compare method for lastLogin property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareLastLogin(UserRow otherDO)
    {
        return DOUtil.compare(getLastLogin(), otherDO.getLastLogin() );
    }
    
    /**
     * The timestamp of the last login
     */
    private Date lastLogin;
    

    /**
     * The floating-point score indicating the relevance of this object for a search
     */
    public Float getSearchScore()
    {
        return this.searchScore;
    }
    
    /** 
     * Set method for searchScore property
     */
    public void setSearchScore(Float searchScore)
    {
        this.searchScore = searchScore;
    }
    
    /**
     * Compare method for searchScore property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareSearchScore(UserRow otherDO)
    {
        return DOUtil.compare(getSearchScore(), otherDO.getSearchScore() );
    }
    
    /**
     * The floating-point score indicating the relevance of this object for a search
     */
    private Float searchScore;
    
    
    /** 
     * Get the values for a given column id.
     *
     * @param columnId
     * @return Object
     */   
    public Object getColumnDataById(int columnId) 
    {
        Object columnData;
        // Column ids 0 to 21 follow the field order used by equals and toString. Callers address
        // columns by these numbers, so inserting or reordering a case shifts every later column.
        // Date columns come back as copies because they are read through the getters.
        switch (columnId) {
            case 0:
                columnData = this.getSurrogateId();
                break;
            case 1:
                columnData = this.getId();
                break;
            case 2:
                columnData = this.getUsername();
                break;
            case 3:
                columnData = this.getEmail();
                break;
            case 4:
                columnData = this.getAlternateEmail1();
                break;
            case 5:
                columnData = this.getAlternateEmail2();
                break;
            case 6:
                columnData = this.getAlternateEmail3();
                break;
            case 7:
                columnData = this.getDateCreated();
                break;
            case 8:
                columnData = this.getFullName();
                break;
            case 9:
                columnData = this.getCompanyName();
                break;
            case 10:
                columnData = this.getIsSuperUser();
                break;
            case 11:
                columnData = this.getIsRestrictedUser();
                break;
            case 12:
                columnData = this.getStatus();
                break;
            case 13:
                columnData = this.getIsEulaAccepted();
                break;
            case 14:
                columnData = this.getVersion();
                break;
            case 15:
                columnData = this.getLocale();
                break;
            case 16:
                columnData = this.getTimeZone();
                break;
            case 17:
                columnData = this.getPassword();
                break;
            case 18:
                columnData = this.getPasswordLastChangeDate();
                break;
            case 19:
                columnData = this.getLicenseType();
                break;
            case 20:
                columnData = this.getLastLogin();
                break;
            case 21:
                columnData = this.getSearchScore();
                break;
            default:
                // Any id outside 0..21, negatives included, throws instead of returning null. A
                // null result from this method therefore only ever means an unset property.
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
        }
        return columnData;
    }
    
    
    /**
     * Indicates whether some other object is "equal to" this one.
     *
     * @param object 
     * @return true if equal else false
     */
    public boolean equals(Object object)
    {
        if (object==null) {
            return false;
        }
        // An exact class match is required, so a subclass instance never equals a UserRow even
        // with identical field values. This keeps equals symmetric across the hierarchy.
        if (this.getClass()!=object.getClass() ) {
            return false;
        }
        UserRow otherDO=(UserRow)object;
        // Inherited state is compared first, then every property of this class, password and
        // searchScore included. The && chain stops at the first mismatch.
        if (super.equals(otherDO)  &&
            compareSurrogateId(otherDO)  &&
            compareId(otherDO)  &&
            compareUsername(otherDO)  &&
            compareEmail(otherDO)  &&
            compareAlternateEmail1(otherDO)  &&
            compareAlternateEmail2(otherDO)  &&
            compareAlternateEmail3(otherDO)  &&
            compareDateCreated(otherDO)  &&
            compareFullName(otherDO)  &&
            compareCompanyName(otherDO)  &&
            compareIsSuperUser(otherDO)  &&
            compareIsRestrictedUser(otherDO)  &&
            compareStatus(otherDO)  &&
            compareIsEulaAccepted(otherDO)  &&
            compareVersion(otherDO)  &&
            compareLocale(otherDO)  &&
            compareTimeZone(otherDO)  &&
            comparePassword(otherDO)  &&
            comparePasswordLastChangeDate(otherDO)  &&
            compareLicenseType(otherDO)  &&
            compareLastLogin(otherDO)  &&
            compareSearchScore(otherDO) ) {
            return true;
        }
        return false;
    }
    
    /**
     * Returns a hash code value for the object.
     *
     * @return int hashcode value
     */
    public int hashCode()
    {
        // Only inherited state feeds the hash. Rows that are equal here have also passed
        // super.equals, so the hash stays consistent with equals as long as CustomDataRow's
        // hashCode agrees with its own equals. Rows that differ only in a field of this class
        // share a hash code.
        return super.hashCode();
    }
    
    /**
     * Output the data of this object for debugging.
     * The password is masked.
     *
     */
    public String toString()
    {
        StringBuilder buffer = new StringBuilder();
        // Reads the fields directly rather than through the getters, so the Dates are printed
        // without being copied.
        buffer.append("[UserRow ").append("surrogateId = ").append(surrogateId).append(", ");
        buffer.append("id = ").append(id).append(", ");
        buffer.append("username = ").append(username).append(", ");
        buffer.append("email = ").append(email).append(", ");
        buffer.append("alternateEmail1 = ").append(alternateEmail1).append(", ");
        buffer.append("alternateEmail2 = ").append(alternateEmail2).append(", ");
        buffer.append("alternateEmail3 = ").append(alternateEmail3).append(", ");
        buffer.append("dateCreated = ").append(dateCreated).append(", ");
        buffer.append("fullName = ").append(fullName).append(", ");
        buffer.append("companyName = ").append(companyName).append(", ");
        buffer.append("isSuperUser = ").append(isSuperUser).append(", ");
        buffer.append("isRestrictedUser = ").append(isRestrictedUser).append(", ");
        buffer.append("status = ").append(status).append(", ");
        buffer.append("isEulaAccepted = ").append(isEulaAccepted).append(", ");
        buffer.append("version = ").append(version).append(", ");
        buffer.append("locale = ").append(locale).append(", ");
        buffer.append("timeZone = ").append(timeZone).append(", ");
        // Shows only whether a password is set: null prints as null, and any other value prints as
        // eight asterisks, which also hides the real length.
        buffer.append("password = ").append(password == null ? null : "********").append(", ");
        buffer.append("passwordLastChangeDate = ").append(passwordLastChangeDate).append(", ");
        buffer.append("licenseType = ").append(licenseType).append(", ");
        buffer.append("lastLogin = ").append(lastLogin).append(", ");
        buffer.append("searchScore = ").append(searchScore).append(", ");
        // Inherited state is printed last, inside the closing bracket.
        buffer.append(super.toString()).append("]");
        return buffer.toString();
    }
    
}
