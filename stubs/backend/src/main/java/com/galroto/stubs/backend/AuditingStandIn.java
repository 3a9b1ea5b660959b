// Stand-in for the backend's host side: AuditingService, what users accessed of late.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.jalvinex.sf.server.services.auditing.RecentObjectRow;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.RecentAccessType;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserSessionKey;

public class AuditingStandIn extends StandIn {

    // pluggable

    /**
     * The user's access to an integrated application's object: a row below the user (one per
     * object), with the title given.
     */
    public void updateIntAppObjectRecentAccess(UserKey userKey, ObjectKey objectKey, String title,
            UserSessionKey[] keys) {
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
