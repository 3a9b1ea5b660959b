/*
 * Declares getter and setter pairs for a user request: account details such as username, email,
 * full name, company, locale and time zone, two user flags, a password, an object type, and
 * bookkeeping fields for id, creator, last modifier, status, dates and version. It repeats the
 * bookkeeping accessors of Request but does not extend it, so a UserRequest cannot be passed where
 * a Request is expected.
 */
package com.galroto.ctf.common.server.requestapproval.domain;

import com.galroto.ctf.common.server.types.ObjectType;

import java.util.Date;

/**
 *  Interface for a user request in RRP.
 *
 */
public interface UserRequest {

    public String getRequestType();

    public void setRequestType(String requestType);

    public String getUsername();

    public void setUsername(String username);

    public String getEmail();

    public void setEmail(String email);

    public String getFullName();

    public void setFullName(String fullName);

    public String getCompanyName();

    public void setCompanyName(String companyName);

     public String getLocale() ;

    public void setLocale(String locale);

    public String getTimeZone();

    public void setTimeZone(String timeZone);

    /**
     * Boolean flags use the get prefix, so JavaBeans introspection sees a property named
     * isSuperUser here and isRestrictedUser below.
     */
    public boolean getIsSuperUser();

    public void setIsSuperUser(boolean isSuperUser);

    public boolean getIsRestrictedUser();

    public void setIsRestrictedUser(boolean isRestrictedUser);

    public String getPassword();

    public void setPassword(String password);

    public String getLastModifiedByFullName();

    public void setLastModifiedByFullName(String lastModifiedByFullName);

    /**
     * An ObjectType is compared by application name and object type name only, ignoring its
     * prefix.
     */
    public ObjectType getType();

    public void setType(ObjectType type);

    public String getId();

    public void setId(String id);

    public String getCreatedBy();

    public void setCreatedBy(String createdBy);

    public String getLastModifiedBy();

    public void setLastModifiedBy(String lastModifiedBy);

    public String getRequestStatus();

    public void setRequestStatus(String requestStatus);

    public Date getCreatedDate();

    public void setCreatedDate(Date createdDate);

    public Date getLastModifiedDate();

    public void setLastModifiedDate(Date date);

    public int getVersion();

    public void setVersion(int version);
}
