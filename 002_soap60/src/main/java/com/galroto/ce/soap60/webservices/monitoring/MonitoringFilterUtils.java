/*
 * Turns an array of SOAP name/value filters for monitoring subscriptions into one combined filter.
 * Values are first grouped by name. Each name then becomes an OR of its values, and all names are
 * ANDed together. Project ids are resolved through the core service into project paths, dates are
 * parsed by FilterUtils.processDateString, and object id prefixes become starts-with filters.
 */
package com.galroto.ce.soap60.webservices.monitoring;

import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.webservices.FilterUtils;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.core.service.CoreService;
import com.jalvinex.sf.common.filter.DateFilter;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.filter.FilterAndCombiner;
import com.jalvinex.sf.common.filter.FilterOrCombiner;
import com.jalvinex.sf.common.filter.StringFilter;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.monitoring.MonitoringSubscriptionListFilter;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Utils for marshaling SOAP filters into RMI filters for monitoring
 * subscriptions
 * 
 */
public class MonitoringFilterUtils {

    /**
     * Marshal SOAP filters into RMI filters
     * 
     * @param userSessionKey
     *            valid user session
     * @param filters
     *            SOAP filters
     * 
     * @return RMI filter
     * @throws InvalidFilterFault
     * @throws NoSuchObjectFault
     */
    public static Filter marshalFilters(UserSessionKey userSessionKey,
            SoapFilter[] filters) throws InvalidFilterFault, NoSuchObjectFault {

        // Check for null or non existent filter.
        if (filters == null || filters.length == 0) {
            // Null and empty input both give null rather than an empty combiner, so callers must
            // handle a null filter.
            return null;
        }

        // Marshal SOAP filters into a map with key equaling filter name and
        // value equaling a set of filter values
        Map singleFiltersMap = new HashMap();
        // This first pass only groups values by name; unknown names are not rejected until the
        // second pass.
        for (int i = 0; i < filters.length; i++) {
            SoapFilter filter = filters[i];
            String name = filter.getName();
            // The fault message then reads "Invalid filter specification: null".
            if (name == null) {
                throw new InvalidFilterFault("Invalid filter specification: "
                        + name);
            }
            String value = filter.getValue();
            // A missing value is treated as the empty string, so it still forms its own entry in
            // the OR group.
            if (value == null) {
                value = "";
            }
            // Each set starts with one value, so every OR group built below has at least one
            // member, and repeated name/value pairs collapse into a single set entry.
            if (!singleFiltersMap.containsKey(name)) {
                Set set = new HashSet();
                set.add(value);
                singleFiltersMap.put(name, set);
            } else {
                Set set = (Set) singleFiltersMap.get(name);
                set.add(value);
                singleFiltersMap.put(name, set);
            }
        }

        // Construct an RMI filter
        FilterAndCombiner andFilter = new FilterAndCombiner();
        // HashMap iteration order is unspecified, so the order of the AND groups can vary, and so
        // can which fault surfaces first when several names are bad. Example: projectId p1,
        // projectId p2 and modifiedAfter d give AND(OR(path of p1, path of p2), OR(after d)).
        Iterator nameIter = singleFiltersMap.keySet().iterator();
        while (nameIter.hasNext()) {
            String name = (String) nameIter.next();
            FilterOrCombiner orFilter = new FilterOrCombiner();
            Set orValues = (Set) singleFiltersMap.get(name);
            Iterator valueIter = orValues.iterator();
            while (valueIter.hasNext()) {
                String value = (String) valueIter.next();
                // Each project id costs core service lookups through getProjectPath, and a missing
                // or non-project id aborts the whole marshal with NoSuchObjectFault.
                if (MonitoringSubscriptionSoapDO.FILTER_PROJECT_ID.equals(name)) {
                    String projectPath = getProjectPath(value, userSessionKey)
                            .getProjectPathString();
                    orFilter.add(StringFilter.newEqualsFilter(
                            MonitoringSubscriptionListFilter.PROJECT_PATH_STRING,
                            projectPath));
                } else if (MonitoringSubscriptionSoapDO.FILTER_MODIFIED_BEFORE
                        .equals(name)) {
                    Date date = FilterUtils.processDateString(value);
                    orFilter.add(DateFilter.newBeforeFilter(
                            MonitoringSubscriptionListFilter.LAST_MODIFIED_DATE,
                            date));
                } else if (MonitoringSubscriptionSoapDO.FILTER_MODIFIED_AFTER.equals(name)) {
                    Date date = FilterUtils.processDateString(value);
                    orFilter.add(DateFilter.newAfterFilter(
                            MonitoringSubscriptionListFilter.LAST_MODIFIED_DATE,
                            date));
                } else if (MonitoringSubscriptionSoapDO.FILTER_OBJECT_ID_PREFIX
                        .equals(name)) {
                    orFilter.add(StringFilter.newStartsWithFilter(
                            MonitoringSubscriptionListFilter.OBJECT_KEY, value));
                } else {
                    // An unrecognised name throws on its first value, possibly after other groups
                    // have already made core service lookups.
                    throw new InvalidFilterFault(
                            "Invalid filter specification: " + name);
                }
            }
            andFilter.add(orFilter);
        }

        return andFilter;
    }

    /**
     * Return the actual core project path given the project id.
     * 
     * @param projectId
     * @param userSessionKey
     * @return the project path of the project
     * @throws NoSuchObjectFault
     */
    protected static ProjectPath getProjectPath(String projectId,
            UserSessionKey userSessionKey) throws NoSuchObjectFault {
        // A NoSuchObjectException from either core service call, or from the type check below, is
        // converted into a NoSuchObjectFault.
        try {
            ObjectKey artifactTypeKey = getCoreService().getObjectKey(
                    projectId, new UserSessionKey[] { userSessionKey });
            // An id that exists but is not a project is reported exactly like a missing id.
            if (!artifactTypeKey.getObjectType().equals(ProjectType.getType())) {
                throw new NoSuchObjectException(projectId);
            }
            // The cast relies on the key being a project, as checked above.
            return (ProjectPath) getCoreService().getObjectPath(
                    artifactTypeKey, new UserSessionKey[] { userSessionKey });
        } catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * @return core service instance
     */
    protected static CoreService getCoreService() {
        // Both lookups in getProjectPath obtain the service through this method.
        return ServiceUtil.getCoreService();
    }
}
