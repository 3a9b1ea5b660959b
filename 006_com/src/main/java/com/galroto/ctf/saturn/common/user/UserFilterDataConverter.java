/*
 * Specializes the filter converter for users. It maps nine filter field names to UserField
 * constants and copies User objects into a UserList of UserRow entries, stopping at a result
 * limit.
 */
package com.galroto.ctf.saturn.common.user;

import com.galroto.ctf.common.field.Field;
import com.galroto.ctf.common.field.UserField;
import com.galroto.ctf.common.pagination.SortAndFilter;
import com.galroto.ctf.common.server.user.domain.User;
import com.galroto.ctf.saturn.common.FilterDataConverter;
import com.jalvinex.sf.server.services.user.UserList;
import com.jalvinex.sf.server.services.user.UserRow;

import java.util.HashMap;
import java.util.Map;

public class UserFilterDataConverter extends FilterDataConverter<User, UserField, UserList> {

    /**
     * The instance initializer below fills this static map, so it stays empty until the first
     * instance is built. Each later construction puts the same nine entries again, replacing them
     * rather than adding duplicates.
     */
    private static Map<String, Field> fieldMap = new HashMap<String, Field>();

    {
        // The keys are the field names that incoming filter targets must use exactly. Any other
        // name makes getFilterCriteria throw.
        fieldMap.put("id", UserField.ID);
        fieldMap.put("email", UserField.EMAIL);
        fieldMap.put("companyName", UserField.COMPANYNAME);
        fieldMap.put("fullName", UserField.FULLNAME);
        fieldMap.put("isRestrictedUser", UserField.RESTRICTEDUSER);
        fieldMap.put("isSuperUser", UserField.SUPERUSER);
        fieldMap.put("licenseType", UserField.LICENSETYPE);
        fieldMap.put("status", UserField.STATUS);
        fieldMap.put("username", UserField.USERNAME);
    }

    @Override
    protected Map<String, Field> getFieldMap() {
        return fieldMap;
    }

    @Override
    public UserList populateList(SortAndFilter<UserField, User> genericList, int maxResults) {
        UserList userList = new UserList();
        int resultCount = 0;

        for (User user : genericList) {
            UserRow simpleUser = new UserRow();
            simpleUser.setUsername(user.getUsername());
            simpleUser.setFullName(user.getFullName());
            simpleUser.setEmail(user.getEmail());
            simpleUser.setCompanyName(user.getCompanyName());
            simpleUser.setStatus(user.getStatus());
            simpleUser.setLicenseType(user.getLicenseType());
            simpleUser.setIsRestrictedUser(user.isRestrictedUser());
            simpleUser.setIsSuperUser(user.isSuperUser());
            userList.add(simpleUser);
            // The count is checked after each row is added. A maxResults of 3 stops after the
            // third row. With 0 or a negative limit, the count never equals the limit once it has
            // been incremented, so every user is copied.
            resultCount += 1;
            if (resultCount == maxResults) break;
        }
        return userList;
    }
}
