/*
 * Declares dashboard access to project summaries: one call returns a DashboardSummaryList, the
 * other fills entries of a given list between startIndex and endIndex. Both declare
 * RBACPermissionDeniedException for callers refused by role-based access checks.
 */
package com.galroto.ctf.dashboard.service;

import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.dashboard.DashboardSummaryList;
import com.jalvinex.sf.server.types.UserSessionKey;

public interface DashboardService {

    public static final String GLOBAL_JNDI_NAME = "java:global/teamforge/core/DashboardServiceImpl!com.galroto.ctf.dashboard.service.DashboardService";

    public static final String REMOTE_JNDI_NAME = "ejb:teamforge/core/DashboardServiceImpl!com.galroto.ctf.dashboard.service.DashboardServiceRemote";

    public DashboardSummaryList getProjectSummaryData(UserSessionKey... sessionKey)
            throws RBACPermissionDeniedException;

    public void populateProjectSummaryData(DashboardSummaryList summaryData, int startIndex, int endIndex,
            UserSessionKey... sessionKey) throws RBACPermissionDeniedException;

}
