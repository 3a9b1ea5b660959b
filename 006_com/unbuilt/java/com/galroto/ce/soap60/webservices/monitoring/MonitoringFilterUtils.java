/*
 * Turns an array of SOAP name/value filters into one server-side filter for listing monitoring
 * subscriptions. marshalFilters first groups the values by filter name. It then builds one OR
 * group per name and joins the groups with AND, so several values of the same name widen the match
 * and different names narrow it. Project ids are turned into project paths through getProjectPath,
 * which asks the core service returned by getCoreService.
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

public class MonitoringFilterUtils{

    /**
     * Returns null rather than an empty combiner when no filters are given, so callers must handle
     * a null filter. For input projectId=A, projectId=B, modifiedAfter=X the result is AND(OR(path
     * of A, path of B), OR(after X)). A repeated identical name/value pair collapses to one entry.
     */
    public static Filter marshalFilters(UserSessionKey sessionKey, SoapFilter[] soapFilters) throws InvalidFilterFault, NoSuchObjectFault {
        if (soapFilters == null || soapFilters.length == 0) { return null; }

        Map<String, Set<String>> filterGroupsMap = new HashMap<String, Set<String>>();
        // Keys are filter names and values are the distinct values seen for each name. Because
        // this is a HashMap, the order of the AND groups follows no fixed order, and neither does
        // which invalid name gets reported first.
        Map<String, Set<String>> filtersMap = new HashMap<String, Set<String>>();                
        for (int i = 0; i < soapFilters.length; i++) {
            SoapFilter soapFilter = soapFilters[i];
            String name  = soapFilter.getName();
            if (name == null) {
                throw new InvalidFilterFault("Invalid filter specification: null");
            }
            String value = soapFilter.getValue();
            // A missing value is treated as the empty string rather than rejected, so it still
            // reaches the per-name handling below.
            if (value == null) {
                value = "";
            }

            if (!filtersMap.containsKey(name)) {
                Set<String> newSet = new HashSet<String>();
                newSet.add(value);
                filtersMap.put(name, newSet);
            }
            else {
                Set<String> set = filtersMap.get(name);
                set.add(value);
                filtersMap.put(name, set);
            }
        }

        FilterAndCombiner monitoringFilterAnd = new FilterAndCombiner();

        // Names are only checked against the four known ones in this second pass, so an unknown
        // name fails after project lookups for names visited earlier may already have run.
        for (Iterator<String> uniqueFilterNames = filtersMap.keySet().iterator(); uniqueFilterNames.hasNext();) {
            String name = uniqueFilterNames.next();
            
            FilterOrCombiner monitoringFilter = new FilterOrCombiner();
                        
            for(Iterator<String> values = filtersMap.get(name).iterator(); values.hasNext();) {
                String value = values.next();

                // Each project id costs a core-service lookup and fails with NoSuchObjectFault if
                // it does not name a project.
                if ("projectId".equals(name)) {
                    String prjPath = getProjectPath(value, sessionKey).getProjectPathString();
                    monitoringFilter.add(StringFilter.newEqualsFilter(MonitoringSubscriptionListFilter.PROJECT_PATH_STRING,prjPath));
                }
                else if ("modifiedBefore".equals(name)) {
                    Date filterDate = FilterUtils.processDateString(value);
                    monitoringFilter.add(DateFilter.newBeforeFilter(MonitoringSubscriptionListFilter.LAST_MODIFIED_DATE, filterDate));
                }
                else if ("modifiedAfter".equals(name)) {
                    Date filterDate = FilterUtils.processDateString(value);
                    monitoringFilter.add(DateFilter.newAfterFilter(MonitoringSubscriptionListFilter.LAST_MODIFIED_DATE, filterDate));
                }
                else if ("objectIdPrefix".equals(name)) {
                    monitoringFilter.add(StringFilter.newStartsWithFilter(MonitoringSubscriptionListFilter.OBJECT_KEY, value));
                }
                else {
                    throw new InvalidFilterFault("Invalid filter specification: " + name);
                }
            }
            monitoringFilterAnd.add(monitoringFilter);
        }
        return monitoringFilterAnd;
    }
    
    
    /**
     * Resolves a project id to its path in the session's context. An id that exists but names a
     * non-project object raises the same NoSuchObjectFault as a missing id, through the
     * NoSuchObjectException thrown and caught here.
     */
    protected static ProjectPath getProjectPath(String projectId, UserSessionKey sessionKey)
    throws NoSuchObjectFault {
        try {
            ObjectKey objectKey = getCoreService().getObjectKey(projectId, new UserSessionKey[]{sessionKey});
            if (!objectKey.getObjectType().equals(ProjectType.getType())) {
                throw new NoSuchObjectException(projectId);
            }
            // The cast to ProjectPath relies on the type check above having confirmed that the
            // object is a project.
            return (ProjectPath) getCoreService().getObjectPath(objectKey, sessionKey);
        }
        catch (NoSuchObjectException e) {
            throw new NoSuchObjectFault(e);
        }
    }       
             
    /**
     * Fetched from ServiceUtil on every call rather than held in a field.
     */
    protected static CoreService getCoreService() {
        return ServiceUtil.getCoreService();
    }

}
