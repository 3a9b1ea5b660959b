/*
 * Adapts a UserRequestDO to the UserRequest interface, delegating each getter and setter to the
 * wrapped object. Locale, time zone, object type and id are converted between the string or
 * interface forms the interface uses and the server types stored in the object. The wrapped object
 * is fixed at construction. The no-argument constructor starts from a new, empty UserRequestDO, so
 * a request can be built up through setters alone.
 */
package com.galroto.ctf.server.requestapproval.jpa;

import com.galroto.ctf.common.server.requestapproval.domain.UserRequest;
import com.galroto.ctf.common.server.types.ObjectType;
import com.jalvinex.sf.common.Localizer;
import com.jalvinex.sf.server.services.user.UserRequestDO;
import com.jalvinex.sf.server.types.RequestKey;
import com.jalvinex.sf.server.types.TimeZoneHandler;

import java.io.Serializable;
import java.util.Date;
import java.util.TimeZone;

public class JPAUserRequest implements UserRequest, Serializable {
    /**
     * Final, so the wrapper stays tied to one UserRequestDO for its lifetime; all request state
     * lives there and this class keeps none of its own.
     */
    final UserRequestDO userRequestDO;

    public JPAUserRequest(UserRequestDO userRequestDO) {
        this.userRequestDO = userRequestDO;
    }
    public JPAUserRequest() {
        // Gives a blank UserRequestDO for callers that fill in a new request field by field
        // instead of wrapping an existing one.
        this.userRequestDO = new UserRequestDO();
    }

    @Override
    public String getRequestType() {
        return this.userRequestDO.getRequestType();
    }

    @Override
    public void setRequestType(String requestType) {
        this.userRequestDO.setRequestType(requestType);
    }


    @Override
    public String getUsername() {
        return this.userRequestDO.getUsername();
    }

    @Override
    public void setUsername(String username) {
        this.userRequestDO.setUsername(username);
    }

    @Override
    public String getEmail() {
        return this.userRequestDO.getEmail();
    }

    @Override
    public void setEmail(String email) {
        this.userRequestDO.setEmail(email);
    }

    @Override
    public String getFullName() {
        return this.userRequestDO.getFullName();
    }

    @Override
    public void setFullName(String fullName) {
        this.userRequestDO.setFullName(fullName);
    }

    @Override
    public String getCompanyName() {
        return this.userRequestDO.getCompanyName();
    }

    @Override
    public void setCompanyName(String companyName) {
        this.userRequestDO.setCompanyName(companyName);
    }

    @Override
    public String getLocale() {
        // Returns the Locale's toString form, for example "en_US", which setLocale parses back
        // with Localizer.getLocaleFromString; if the stored locale is null this throws
        // NullPointerException.
        return this.userRequestDO.getLocale().toString();
    }

    @Override
    public void setLocale(String locale) {
        this.userRequestDO.setLocale(Localizer.getLocaleFromString(locale));
    }

    @Override
    public String getTimeZone() {
        // A new TimeZoneHandler is made on each call, as in setTimeZone, and both directions go
        // through that handler so the string form round-trips.
        return new TimeZoneHandler().convertToString(this.userRequestDO.getTimeZone());
    }

    @Override
    public void setTimeZone(String timeZone) {
        // The handler's result is cast to TimeZone, so any other type coming back throws
        // ClassCastException here.
        this.userRequestDO.setTimeZone((TimeZone)new TimeZoneHandler().convertFromString(timeZone));
    }

    @Override
    public boolean getIsSuperUser() {
        return this.userRequestDO.getIsSuperUser();
    }

    @Override
    public void setIsSuperUser(boolean isSuperUser) {
        this.userRequestDO.setIsSuperUser(isSuperUser);
    }

    @Override
    public boolean getIsRestrictedUser() {
        return this.userRequestDO.getIsRestrictedUser();
    }

    @Override
    public void setIsRestrictedUser(boolean isRestrictedUser) {
        this.userRequestDO.setIsRestrictedUser(isRestrictedUser);
    }

    @Override
    public String getPassword() {
        return this.userRequestDO.getPassword();
    }

    @Override
    public void setPassword(String password) {
        this.userRequestDO.setPassword(password);
    }

    @Override
    public String getLastModifiedByFullName() {
        return this.userRequestDO.getLastModifiedByFullName();
    }

    @Override
    public void setLastModifiedByFullName(String lastModifiedByFullName) {
        this.userRequestDO.setLastModifiedByFullName(lastModifiedByFullName);
    }

    @Override
    public ObjectType getType() {
        com.jalvinex.sf.server.types.ObjectType type = this.userRequestDO.getType();
        String typeString = type.getTypeString();
        // Splits on a literal dot; the backslash matters because split takes a regular expression,
        // and an unescaped "." would match every character and leave no parts at all.
        String[] split = typeString.split("\\.");
        // Only the first two parts are used, mirroring setType, which passes getApplicationName
        // then getObjectTypeName to fromMercury: "a.b" gives "a" and "b", "a.b.c" drops "c", and a
        // string with no dot throws ArrayIndexOutOfBoundsException on split[1].
        return ObjectType.fromSaturn(split[0],split[1]);
    }

    @Override
    public void setType(ObjectType objectType) {
        // Converts the other way by passing the two names separately to fromMercury, rather than
        // building the dotted string here.
        this.userRequestDO.setType(com.jalvinex.sf.server.types.ObjectType.fromMercury(objectType.getApplicationName(), objectType.getObjectTypeName()));
    }

    @Override
    public String getId() {
        // Unwraps the RequestKey to its GUID; setId builds a fresh RequestKey from the string, so
        // the caller never handles the key object itself.
        return this.userRequestDO.getId().getGuid();
    }

    @Override
    public void setId(String id) {
        this.userRequestDO.setId(new RequestKey(id));
    }

    @Override
    public String getCreatedBy() {
        return this.userRequestDO.getCreatedBy();
    }

    @Override
    public void setCreatedBy(String createdBy) {
        this.userRequestDO.setCreatedBy(createdBy);
    }

    @Override
    public String getLastModifiedBy() {
        return this.userRequestDO.getLastModifiedBy();
    }

    @Override
    public void setLastModifiedBy(String lastModifiedBy) {
        this.userRequestDO.setLastModifiedBy(lastModifiedBy);
    }

    @Override
    public Date getCreatedDate() {
        return this.userRequestDO.getCreatedDate();
    }

    @Override
    public void setCreatedDate(Date createdDate) {
        this.userRequestDO.setCreatedDate(createdDate);
    }

    @Override
    public String getRequestStatus() {
        return this.userRequestDO.getRequestStatus();
    }

    @Override
    public void setRequestStatus(String requestStatus) {
        this.userRequestDO.setRequestStatus(requestStatus);
    }

    @Override
    public int getVersion() {
        return this.userRequestDO.getVersion();
    }

    @Override
    public void setVersion(int version) {
        this.userRequestDO.setVersion(version);
    }

    @Override
    public Date getLastModifiedDate() {
        return this.userRequestDO.getLastModifiedDate();
    }

    @Override
    public void setLastModifiedDate(Date lastModifiedDate) {
        this.userRequestDO.setLastModifiedDate(lastModifiedDate);
    }
}
