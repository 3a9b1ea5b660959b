/*
 * Provides the "Users" SortAndFilter. findAll wraps a loader tied to the caller's session key in a
 * SortAndFilterImpl, then narrows the result so that five fixed usernames are excluded. The inner
 * loader forwards batch loads and counts to UserService with that session key. If injection left
 * the service null, the loader falls back to a service lookup.
 */
package com.galroto.ctf.saturn.common.user;

import com.galroto.ctf.common.field.Field;
import com.galroto.ctf.common.field.UserField;
import com.galroto.ctf.common.filter.SortAndFilterImpl;
import com.galroto.ctf.common.filter.StringFilterOperator;
import com.galroto.ctf.common.pagination.PaginatedDomainDataLoader;
import com.galroto.ctf.common.pagination.PaginationDetail;
import com.galroto.ctf.common.pagination.SortAndFilter;
import com.galroto.ctf.common.pagination.SortAndFilterType;
import com.galroto.ctf.common.server.user.domain.User;
import com.galroto.ctf.common.services.user.UserService;
import com.galroto.ctf.saturn.common.SortAndFilterProvider;
import com.jalvinex.sf.server.common.util.NewServiceLookupUtil;

import javax.inject.Inject;

@SortAndFilterType(value = "Users")
public class UserSortAndFilterProviderImpl implements SortAndFilterProvider<Field, User> {

    /**
     * Filled by injection when this class is container-managed. Otherwise UserServiceDelegate's
     * constructor sets it on first use.
     */
    @Inject
    UserService userService;

    @Override
    public SortAndFilter<Field, User> findAll(String sessionKey) {
        // Each NOT_EQUALS filter is applied to the result of the one before, so a user is kept
        // only if the username differs from all five names.
        SortAndFilter<Field, User> sortAndFilter = new SortAndFilterImpl<Field, User>(new UserServiceDelegate(sessionKey));
        // exclude built-in system accounts
        return sortAndFilter.filter(UserField.USERNAME, StringFilterOperator.NOT_EQUALS, "nobody")
                .filter(UserField.USERNAME, StringFilterOperator.NOT_EQUALS, "guest")
                .filter(UserField.USERNAME, StringFilterOperator.NOT_EQUALS, "scmviewer")
                .filter(UserField.USERNAME, StringFilterOperator.NOT_EQUALS, "scmadmin")
                .filter(UserField.USERNAME, StringFilterOperator.NOT_EQUALS, "system");
    }

    /**
     * An inner class, so it reads and may set the outer userService. SortAndFilterImpl calls it to
     * fetch users a batch at a time and to count them.
     */
    private class UserServiceDelegate implements PaginatedDomainDataLoader {

        private String userSessionKey;

        public UserServiceDelegate(String sessionKey) {
            userSessionKey = sessionKey;
            // The lookup result is stored in the outer field, so later delegates from the same
            // provider reuse it instead of looking it up again.
            if (userService == null) {
                userService = NewServiceLookupUtil.getInstance().getNewUserService();
            }
        }


        @Override
        public Iterable<User> loadNextBatch(PaginationDetail paginationDetail) {
            // Both methods pass the session key captured at construction, so a delegate always
            // acts for the one session it was created with.
            return userService.loadNextBatch(paginationDetail, userSessionKey);
        }

        @Override
        public int count(PaginationDetail paginationDetail) {
            return userService.count(paginationDetail, userSessionKey);
        }
    }
}
