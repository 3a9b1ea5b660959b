// Stand-in for the backend's host side: AuditingService, the audit history of objects.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.filter.FilterAndCombiner;
import com.jalvinex.sf.common.filter.NumericFilter;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditChangeStatus;
import com.jalvinex.sf.server.services.auditing.AuditHistoryList;
import com.jalvinex.sf.server.services.auditing.AuditHistoryRow;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.TransactionKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * An audit entry is one AuditHistoryRow per change, in the store below the object changed, all of
 * one entry in one transaction.
 */
public class AuditingStandIn extends StandIn {

    /** How the host side records the changes of an object (the SOAP layer's edits of items do it). */
    public void createAuditEntry(ObjectKey objectKey, String action, Collection changes, String objectTypeName,
            AuditChangeStatus auditChangeStatus, UserSessionKey... usersessionkey) {
        TransactionKey transaction = new TransactionKey(STORE.newId("transaction"));
        UserDO user = Users.find(Dos.username(usersessionkey), false);
        for (Object each : changes) {
            AuditChange change = (AuditChange) each;
            AuditHistoryRow row = new AuditHistoryRow();
            row.setObjectId(objectKey);
            row.setTransactionId(transaction);
            row.setOperation(action);
            row.setPropertyName(change.getPropertyName());
            row.setPropertyType(String.valueOf(change.getPropertyType()));
            row.setOldValue(change.getOldValue());
            row.setNewValue(change.getNewValue());
            row.setFlexField(change.isFlexField());
            row.setCreatedBy(Dos.username(usersessionkey));
            row.setCreatorFullName(user == null ? null : user.getFullName());
            row.setDateCreated(new Date());
            row.setChangeStatus(auditChangeStatus.getValue());
            STORE.put(STORE.newId("audit"), objectKey.getGuid(), row);
        }
    }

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
}
