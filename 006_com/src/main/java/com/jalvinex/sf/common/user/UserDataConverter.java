/*
 * Converts the user and user-request domain objects into service-layer rows, lists and data
 * objects. The list conversions delegate per user to convertToUserRow, which makes one
 * user-service call per user to read the last login. The public convertToUserDO variants all
 * funnel into a private two-argument method. Two flags decide whether extra lookups run: one for
 * the last login and one for the creator and modifier usernames. convertToUserAccountRequestInfo
 * combines a user conversion and a request conversion into one result. Username lookups that hit
 * an unknown id are rethrown as SfSystemException.
 */
package com.jalvinex.sf.common.user;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.server.requestapproval.domain.UserRequest;
import com.galroto.ctf.common.server.user.domain.MyUserAccountRequestInfo;
import com.galroto.ctf.common.server.user.domain.User;
import com.galroto.ctf.common.server.user.domain.UserLogin;
import com.jalvinex.sf.common.Localizer;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.util.LicenseType;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.common.util.NewServiceLookupUtil;
import com.jalvinex.sf.server.services.core.UserRequestList;
import com.jalvinex.sf.server.services.core.UserRequestRow;
import com.jalvinex.sf.server.services.user.UserAccountRequestInfo;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.services.user.UserRequestDO;
import com.jalvinex.sf.server.services.user.UserRow;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.RequestKey;
import com.jalvinex.sf.server.types.RequestType;
import com.jalvinex.sf.server.types.TimeZoneHandler;
import com.jalvinex.sf.server.types.UserKey;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

/**
 * Class used to copy data from instances of User and UserRequest into UserList, UserRow, UserDO and related types.
 *
 */
public class UserDataConverter {
	/**
	 * Converts a list of {@link User} objects to a {@link UserList} object.
	 * 
	 * @param users
	 *            list of User objects
	 * @return UserList object
	 */
    public static UserList convertToUserList(List<User> users) {
        // For a List argument Java picks this overload as the more specific one; the result is the
        // same as the Iterable version, one row per user in order.
        UserList userList = new UserList();
        for (User user : users) {
            userList.add(convertToUserRow(user));
        }
        return userList;
    }

    public static UserList convertToUserList(Iterable<User> users) {
        UserList userList = new UserList();
        for (User user : users) {
            userList.add(convertToUserRow(user));
        }
        return userList;
    }

    /**
     * Copies fields straight across, including the raw license type, locale and status values,
     * unlike the DO conversion, which wraps them in LicenseType, Locale and UserStatus objects.
     */
    public static UserRow convertToUserRow(User user) {
        UserRow userRow = new UserRow();

        userRow.setAlternateEmail1(user.getAlternateEmail1());
        userRow.setAlternateEmail2(user.getAlternateEmail2());
        userRow.setAlternateEmail3(user.getAlternateEmail3());
        userRow.setEmail(user.getEmail());
        userRow.setCompanyName(user.getCompanyName());
        userRow.setDateCreated(user.getDateCreated());
        userRow.setFullName(user.getFullName());
        userRow.setId(new UserKey(user.getId()));
        userRow.setIsEulaAccepted(user.isEulaAccepted());
        userRow.setIsRestrictedUser(user.isRestrictedUser());
        userRow.setIsSuperUser(user.isSuperUser());
        userRow.setLicenseType(user.getLicenseType());
        userRow.setLocale(user.getLocale());
        userRow.setPassword(user.getPassword());
        userRow.setStatus(user.getStatus());
        userRow.setUsername(user.getUsername());

        // This lookup runs once per converted user, so converting a list of N users costs N
        // user-service calls.
        UserLogin userLogin = NewServiceLookupUtil.getInstance().getNewUserService().getUserLogin(user.getSurrogateId());
        
    	// A user with no login record keeps an unset last-login value instead of causing an error.
    	if(userLogin != null) {
    		userRow.setLastLogin(userLogin.getLastLogin());
    	}
        
        return userRow;
    }
    
	/**
     * Returns a UserRequestList from a List of UserRequest
     *
     * @param userRequests
     * @return
     */
    public static UserRequestList convertToUserRequestList(List<UserRequest> userRequests)
    {
        // Only five request fields are copied into each row; the other request details appear only
        // in convertToUserRequestDO.
        UserRequestList userRequestList = new UserRequestList();
        for (UserRequest userRequest: userRequests)
        {
            UserRequestRow userRequestRow = new UserRequestRow();
            userRequestRow.setEmail(userRequest.getEmail());
            userRequestRow.setFullName(userRequest.getFullName());
            userRequestRow.setId(new RequestKey(userRequest.getId()));
            userRequestRow.setUsername(userRequest.getUsername());
            userRequestRow.setCreatedDate(userRequest.getCreatedDate());
            userRequestList.add(userRequestRow);
        }
        return userRequestList;
    }

     public static UserDO[] convertToUserDOArray(User[] users)
     {
         // The output array has the same length and order as the input, and a null element becomes
         // a null entry because convertToUserDO returns null for it.
         UserDO[] userDOs = new UserDO[users.length];
         for (int i = 0; i < users.length; i++)
        {
             // This goes through the one-argument overload, so each element gets both the
             // last-login lookup and the creator and modifier name lookups.
             userDOs[i] = convertToUserDO(users[i]);
        }
        return userDOs;
     }


    public static UserDO convertToUserDO(User user, boolean populateLastLogin,boolean includeLastCreatedByModifiedBy) {
        // The null check sits before both branches, so a null user never reaches the login lookup.
        if (user == null) {
            return null;
        }

        // When this flag is set, the last login is added after the base conversion; when it is
        // false, the DO has no last-login value at all.
        if (populateLastLogin) {
            UserDO userDO = convertToUserDO(user,includeLastCreatedByModifiedBy);
            UserLogin userLogin = NewServiceLookupUtil.getInstance().getNewUserService().getUserLogin(user.getSurrogateId());
            if(userLogin != null) {
                userDO.setLastLogin(userLogin.getLastLogin());
            }
            return userDO;               
        }
        else {
            return convertToUserDO(user,includeLastCreatedByModifiedBy);
        }
    }

    /**
     * Converts a {@link User} object to a {@link UserDO} object.
     *
     * @param user User
     * @return UserDO object
     */
    public static UserDO convertToUserDO(User user)
    {
        // Both flags are true, so this is the most expensive variant: one login lookup plus up to
        // two username lookups.
        return convertToUserDO(user,true,true);
    }
    
    /**
     * Converts a {@link User} object to a {@link UserDO} object.
     * 
     * @param user User object
     * @return UserDO object
     */
    private static UserDO convertToUserDO(User user,boolean includeLastCreatedByModifiedBy) {
        if (user == null) {
            return null;
        }

        UserDO userDO = new UserDO();
        userDO.setAlternateEmail1(user.getAlternateEmail1());
        userDO.setAlternateEmail2(user.getAlternateEmail2());
        userDO.setAlternateEmail3(user.getAlternateEmail3());
        userDO.setEmail(user.getEmail());
        userDO.setCompanyName(user.getCompanyName());
        userDO.setCreatedDate(user.getDateCreated());
        // When the flag is false, createdBy and lastModifiedBy stay unset and the two user-service
        // calls are skipped; the dates are still copied in either case.
        if (includeLastCreatedByModifiedBy) {
            userDO.setCreatedBy(getUserName(user.getCreatedById()));
            userDO.setLastModifiedBy(getUserName(user.getLastModifiedById()));
        }
        userDO.setLastModifiedDate(user.getDateLastModified());
        userDO.setFullName(user.getFullName());
        userDO.setId(new UserKey(user.getId()));
        userDO.setIsEulaAccepted(user.isEulaAccepted());
        userDO.setIsRestrictedUser(user.isRestrictedUser());
        userDO.setIsSuperUser(user.isSuperUser());
        userDO.setVersion(user.getVersion());
        userDO.setUserSurrogateId(user.getSurrogateId());
        // The raw license value is mapped to a LicenseType instance, while the row conversion
        // keeps the raw value.
        LicenseType licenseType = LicenseType.getInstance(user.getLicenseType());
        userDO.setLicenseType(licenseType);
        userDO.setLocale(Localizer.getLocaleFromString(user.getLocale()));
        TimeZoneHandler timeZoneHandler = new TimeZoneHandler();
        // The handler's string conversion result is cast to TimeZone to match the DO setter.
        userDO.setTimeZone((TimeZone) timeZoneHandler.convertFromString(user.getTimeZone()));
        UserStatus status = new UserStatus();
        status.setValue(user.getStatus());
        userDO.setStatus(status);
        userDO.setUsername(user.getUsername());
        userDO.setDetail(user.getDetail());
        // The four profile fields are copied only when the raw file key is non-empty, so a user
        // without a profile file leaves all four unset rather than partly set.
        if (!StringUtil.isEmpty(user.getProfileRawFileKey())) {
            userDO.setProfileFileKey(new GuidKey(user.getProfileRawFileKey()));
            userDO.setProfileFileSize(user.getProfileFileSize());
            userDO.setProfileMimeType(user.getProfileMimeType());
            userDO.setProfilePictureLink(user.getProfilePictureLink());
        }

        userDO.setActivationCode(user.getActivationCode());
        userDO.setLastPasswordChange(user.getLastPasswordChange());

        return userDO;
    }

    /**
     * Converts a {@link UserRequest} object to a {@link UserRequestDO} object
     * @param userRequest UserRequest object
     * @return UserRequestDO object
     */
    public static UserRequestDO convertToUserRequestDO(UserRequest userRequest)
    {
        // A null request yields null; convertToUserAccountRequestInfo relies on this when the
        // account info carries no request.
        if (userRequest == null) 
        {
            return null;
        }
        
        UserRequestDO userRequestDO = new UserRequestDO();
        userRequestDO.setId(new RequestKey(userRequest.getId()));
        userRequestDO.setCompanyName(userRequest.getCompanyName());
        userRequestDO.setFullName(userRequest.getFullName());
        userRequestDO.setEmail(userRequest.getEmail());
        userRequestDO.setIsRestrictedUser(userRequest.getIsRestrictedUser());
        userRequestDO.setIsSuperUser(userRequest.getIsSuperUser());
        userRequestDO.setLastModifiedBy(userRequest.getLastModifiedBy());
        userRequestDO.setLastModifiedDate(userRequest.getLastModifiedDate());
        userRequestDO.setLastModifiedByFullName(userRequest.getLastModifiedByFullName());
        userRequestDO.setPassword(userRequest.getPassword());
        userRequestDO.setLocale(Localizer.getLocaleFromString(userRequest.getLocale()));
        userRequestDO.setCreatedDate(userRequest.getCreatedDate());
        userRequestDO.setCreatedBy(userRequest.getCreatedBy());
        userRequestDO.setLocale(Localizer.getLocaleFromString(userRequest.getLocale()));
        TimeZoneHandler timeZoneHandler = new TimeZoneHandler();
        userRequestDO.setTimeZone((TimeZone) timeZoneHandler.convertFromString(userRequest.getTimeZone()));
        userRequestDO.setUsername(userRequest.getUsername());
        userRequestDO.setRequestStatus(userRequest.getRequestStatus());
        userRequestDO.setRequestType(userRequest.getRequestType());
        // The type comes from RequestType.getType() and does not depend on the request, unlike
        // requestType on the line above, which is copied from it.
        userRequestDO.setType(RequestType.getType());
        userRequestDO.setVersion(userRequest.getVersion());

        return userRequestDO;
    }


    public static UserAccountRequestInfo convertToUserAccountRequestInfo(MyUserAccountRequestInfo myUserAccountRequestInfo) {
        // The user is converted with creator and modifier names but without the last-login lookup,
        // because the private two-argument overload is called directly.
        UserAccountRequestInfo userAccountRequestInfo = new UserAccountRequestInfo(myUserAccountRequestInfo.isUserCreated(),
                convertToUserDO(myUserAccountRequestInfo.getUser(), true), convertToUserRequestDO(myUserAccountRequestInfo.getRequestDO()));

        return userAccountRequestInfo;
    }

    public static Set<LicenseType> convertLicenseTypes(Set<com.galroto.ctf.common.server.types.LicenseType> licenseTypes) {
        // Results go into a HashSet, so source values that map to equal LicenseType instances
        // collapse into one entry; an empty input yields an empty set.
        Set<LicenseType> convertedLicenseTypes = new HashSet<LicenseType>();
        for (com.galroto.ctf.common.server.types.LicenseType licenseType : licenseTypes) {
            convertedLicenseTypes.add(LicenseType.getInstance(licenseType.getValue()));
        }

        return convertedLicenseTypes;
    }


    /**
     * Behaves exactly like the team converter's helper: a null id returns null without a service
     * call, and an unknown id becomes SfSystemException.
     */
    private static String getUserName(String userId) {
		if (userId == null) {
			return null;
		}
		
		try {
			return NewServiceLookupUtil.getInstance().getNewUserService().getUsername(userId);
		} catch (NoSuchObjectException e) {
			throw new SfSystemException(e);
		}
	}    
}
