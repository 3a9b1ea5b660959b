/*
 * Builds a server-side user-list filter from SOAP name/value pairs. Each recognised name maps to
 * one condition on a user-list column. All conditions are joined with AND, so a user must match
 * every filter given. An unknown name aborts the whole call with InvalidFilterFault.
 */
package com.galroto.ce.soap60.webservices.cemain;

import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.webservices.FilterUtils;
import com.jalvinex.sf.common.filter.DateFilter;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.filter.FilterAndCombiner;
import com.jalvinex.sf.common.filter.StringFilter;
import com.jalvinex.sf.server.services.user.UserListFilter;

import java.util.Date;

public class UserFilterUtil {

	/**
	 * Returns null, meaning no filter, for a null or empty array. For example, username "ann" plus
	 * status "Active" gives an AND of a contains test on username and an equals test on status.
	 */
	public static Filter marshalFilters(SoapFilter... uFilters) throws InvalidFilterFault {
		if (uFilters == null || uFilters.length == 0) {
			return null;
		} else {
			FilterAndCombiner userFilterAnd = new FilterAndCombiner();
			Date filterDate;
			for (int i = 0; i < uFilters.length; i++) {
				SoapFilter soapFilter = uFilters[i];
				String name = soapFilter.getName();
				String value = soapFilter.getValue();
				// Names are compared case-sensitively with equals, so "fullname" matches but
				// "fullName" falls through to the fault.
				if ("username".equals(name)) {
					userFilterAnd.add(StringFilter.newContainsFilter(UserListFilter.USERNAME, soapFilter.getValue()));
				} else if ("licenseType".equals(name)) {
					userFilterAnd.add(StringFilter.newEqualsFilter(UserListFilter.LICENSE_TYPE, soapFilter.getValue()));
				} else if ("status".equals(name)) {
					userFilterAnd.add(StringFilter.newEqualsFilter(UserListFilter.STATUS, soapFilter.getValue()));
				} else if ("email".equals(name)) {
					userFilterAnd.add(StringFilter.newContainsFilter(UserListFilter.EMAIL, soapFilter.getValue()));
				} else if ("fullname".equals(name)) {
					userFilterAnd.add(StringFilter.newContainsFilter(UserListFilter.FULL_NAME, soapFilter.getValue()));
				} else if ("lastLoginBefore".equals(name)) {
					// Date values are parsed by FilterUtils.processDateString. lastLoginBefore and
					// lastLoginAfter can be combined in one call to bound a range.
					filterDate = FilterUtils.processDateString(value);
					userFilterAnd.add(DateFilter.newBeforeFilter(UserListFilter.LAST_LOGIN, filterDate));
				} else if ("lastLoginAfter".equals(name)) {
					filterDate = FilterUtils.processDateString(value);
					userFilterAnd.add(DateFilter.newAfterFilter(UserListFilter.LAST_LOGIN, filterDate));
				} else {
					throw new InvalidFilterFault("Invalid filter specification: " + name);
				}
			}
			return userFilterAnd;
		}
	}
}
