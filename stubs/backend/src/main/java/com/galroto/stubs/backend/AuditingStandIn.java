// Stand-in for the backend's host side: AuditingService, the audit history of objects.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.filter.FilterAndCombiner;
import com.jalvinex.sf.common.filter.NumericFilter;
import com.jalvinex.sf.server.services.auditing.AuditHistoryList;
import com.jalvinex.sf.server.services.auditing.AuditHistoryRow;
import com.jalvinex.sf.server.services.auditing.RecentObjectRow;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.RecentAccessType;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.List;

/**
 * An audit entry is one AuditHistoryRow per change, in the store below the object changed, all of
 * one entry in one transaction.
 */
public class AuditingStandIn extends StandIn {

    /** The filter the SOAP layer gives leaves out one change status. */
    public AuditHistoryList getAuditHistory(ObjectKey objectKey, Filter filter, boolean allDetails,
            UserSessionKey... usersessionkey) {
        List<Number> leftOut = new ArrayList<Number>();
        if (filter instanceof FilterAndCombiner) {
            for (Object each : ((FilterAndCombiner) filter).getFilterSet()) {
                if (each instanceof NumericFilter && ((NumericFilter) each).getMethod() == NumericFilter.NOT_EQUAL) {
                    leftOut.add(((NumericFilter) each).getLowerBound().intValue());
                }
            }
        }
        AuditHistoryList list = new AuditHistoryList();
        for (AuditHistoryRow row : STORE.children(objectKey.getGuid(), AuditHistoryRow.class)) {
            if (!leftOut.contains(row.getChangeStatus())) {
                list.add(row);
            }
        }
        return list;
    }

    // pluggable

    /**
     * The user's access to an integrated application's object: a row below the user (one per
     * object), with the title given.
     */
    public void updateIntAppObjectRecentAccess(UserKey userKey, ObjectKey objectKey, String title,
            UserSessionKey... usersessionkey) {
        RecentObjectRow access = null;
        for (RecentObjectRow each : STORE.children(userKey.getGuid(), RecentObjectRow.class)) {
            access = each.getId().equals(objectKey) ? each : access;
        }
        if (access == null) {
            access = STORE.put(STORE.newId(RecentAccessType.getType()), userKey.getGuid(), new RecentObjectRow());
            access.setId(objectKey);
        }
        access.setTitle(title);
    }
}
