// Stand-in for the backend's host side: ApplicationRegistryService and RestrictedAppRegistryService, the product's
// applications and keys of ids.
package com.galroto.stubs.backend;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.monitoring.AutoMonitoringDescriptor;
import com.jalvinex.sf.server.types.CategorizationApplication;
import com.jalvinex.sf.server.types.DashboardApplication;
import com.jalvinex.sf.server.types.DatamartApplication;
import com.jalvinex.sf.server.types.DiscussionApplication;
import com.jalvinex.sf.server.types.DocManApplication;
import com.jalvinex.sf.server.types.EtlApplication;
import com.jalvinex.sf.server.types.FrsApplication;
import com.jalvinex.sf.server.types.GlobalPlugComponentKey;
import com.jalvinex.sf.server.types.GlobalPlugComponentType;
import com.jalvinex.sf.server.types.IntegrationDataApplication;
import com.jalvinex.sf.server.types.LinkedApplicationApplication;
import com.jalvinex.sf.server.types.NewsApplication;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.PageApplication;
import com.jalvinex.sf.server.types.PlanningApplication;
import com.jalvinex.sf.server.types.PluggableApplication;
import com.jalvinex.sf.server.types.ReleaseManagementApplication;
import com.jalvinex.sf.server.types.ReportingApplication;
import com.jalvinex.sf.server.types.ScmApplication;
import com.jalvinex.sf.server.types.SearchApplication;
import com.jalvinex.sf.server.types.SfMainApplication;
import com.jalvinex.sf.server.types.StatisticsApplication;
import com.jalvinex.sf.server.types.TaskMgrApplication;
import com.jalvinex.sf.server.types.TeamApplication;
import com.jalvinex.sf.server.types.TrackerApplication;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.WikiApplication;

/**
 * The applications are the product's application classes (server types, each with a static
 * getName and getApplicationFolderName); keys come from the core's look-up of ids.
 */
public class ApplicationRegistryStandIn extends StandIn {

    private static final Class<?>[] APPLICATIONS = { SfMainApplication.class, TrackerApplication.class,
            DocManApplication.class, FrsApplication.class, TaskMgrApplication.class, DiscussionApplication.class,
            NewsApplication.class, WikiApplication.class, ScmApplication.class, PageApplication.class,
            PlanningApplication.class, IntegrationDataApplication.class, LinkedApplicationApplication.class,
            PluggableApplication.class, CategorizationApplication.class, TeamApplication.class,
            SearchApplication.class, StatisticsApplication.class, ReportingApplication.class,
            DashboardApplication.class, DatamartApplication.class, EtlApplication.class,
            ReleaseManagementApplication.class };

    public String[] getApplicationNames() {
        String[] names = new String[APPLICATIONS.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = call(APPLICATIONS[i], "getName");
        }
        return names;
    }

    /** @return the application's root folder name, or null for an unknown application */
    public String getApplicationRootFolderName(String applicationName, UserSessionKey... sessionKeys) {
        for (Class<?> application : APPLICATIONS) {
            if (call(application, "getName").equals(applicationName)) {
                return call(application, "getApplicationFolderName");
            }
        }
        return null;
    }

    public ObjectKey getObjectKey(String objectId) {
        // pluggable: an integrated application's object ("glpl_...") is kept by the application
        if (objectId.startsWith(GlobalPlugComponentType.getType().getPrefix())) {
            return new GlobalPlugComponentKey(objectId);
        }
        try {
            return ServiceUtil.getCoreService().getObjectKey(objectId, new UserSessionKey[0]);
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    /** @return null: the applications here declare no auto-monitoring (no application descriptors) */
    public AutoMonitoringDescriptor getAutoMonitoringDescriptor(ObjectType objectType, String objectPath,
            UserSessionKey... sessionKey) {
        return null;
    }

    private static String call(Class<?> application, String method) {
        try {
            return (String) application.getMethod(method).invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
