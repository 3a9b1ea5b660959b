/*
 * Looks up EJB services through JNDI and caches them, handing them out through one eagerly built
 * singleton. Every getter follows the same path. It checks its own field, and on first use it
 * resolves a fixed java:global name through the shared context from getContext, casts the result
 * and stores it. Later calls then return the cached reference with no new lookup. When a lookup
 * fails, the getter logs the error and throws SfSystemException, leaving the field null so the
 * next call tries again.
 */
package com.jalvinex.sf.server.common.util;

import com.galroto.ctf.common.services.artifactsview.TeamArtifactsViewPreferenceService;
import com.galroto.ctf.common.services.cache.CacheService;
import com.galroto.ctf.common.services.chart.ChartService;
import com.galroto.ctf.common.services.report.ReportService;
import com.galroto.ctf.common.services.simbel.SimbelService;
import com.galroto.ctf.common.services.taskboard.TaskboardService;
import com.galroto.ctf.common.services.team.TeamService;
import com.galroto.ctf.common.services.user.UserService;
import com.galroto.ctf.common.services.uservault.UserVaultService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Looks up and caches the EJB services through JNDI.
 */
public class NewServiceLookupUtil {
    /**
     * Created during class initialisation, so getInstance never returns null. The empty
     * constructor does no naming work, so creating it cannot fail on JNDI.
     */
    private static NewServiceLookupUtil smInstance = new NewServiceLookupUtil();

    private Logger mLogger = Logger.getLogger(NewServiceLookupUtil.class);

    private UserService mNewUserService;

    private SimbelService mSimbelService;

    private CacheService mCacheService;

    private TaskboardService mTaskboardService;

    private TeamService mTeamService;

    private ChartService mChartService;

    private ReportService mReportService;

    private TeamArtifactsViewPreferenceService mTeamArtifactsViewPreferenceService;

    private UserVaultService mUserVaultService;

    /**
     * Stays null until getContext first succeeds, then is shared by every service getter.
     */
    private Context mContext = null;

    private NewServiceLookupUtil() {

    }

    public static NewServiceLookupUtil getInstance() {
        return smInstance;
    }

    /**
     * Builds the InitialContext once, using the EJB client naming package prefix and the flag that
     * turns on the EJB client context, then reuses it.
     */
    private Context getContext() {
        if (mContext == null) {
            final Hashtable<String, Object> jndiProperties = new Hashtable<String, Object>();
            jndiProperties.put(Context.URL_PKG_PREFIXES, "org.jboss.ejb.client.naming");
            jndiProperties.put("jboss.naming.client.ejb.context", true);

            try {
                mContext = new InitialContext(jndiProperties);
            } catch (NamingException e) {
                // A naming failure becomes an unchecked RuntimeException and mContext stays null.
                // Inside a getter it is caught by the catch (Exception) branch and wrapped in
                // SfSystemException.
                throw new RuntimeException(e);
            }
        }
        return mContext;
    }

    /**
     * Looks up the user service on first call and caches it for later calls.
     */
    public UserService getNewUserService() {
        if (mNewUserService == null) {
            try {
            	// Portable global name in the form app/module/bean, with the Local business
            	// interface after the "!".
            	final String JNDI_NAME = "java:global/teamforge/core/UserServiceProxy!com.galroto.ctf.common.services.user.UserServiceLocal";
                final Object ref = getContext().lookup(JNDI_NAME);
                // If the bound object does not implement UserService, the ClassCastException
                // reaches the catch (Exception) branch and is wrapped like a naming error.
                mNewUserService = (UserService) ref;
            } catch (NamingException ne) {
                // Logs before wrapping, so the cause is recorded even when a caller swallows the
                // SfSystemException.
                mLogger.error(ne.getMessage(), ne);
                throw new SfSystemException(ne);
            } catch (Exception e) {
                mLogger.error(e.getMessage(), e);
                throw new SfSystemException(e);
            }
        }
        return mNewUserService;
    }

    /**
     * Looks up the taskboard service once, using the same lookup, cast and wrap steps as the user
     * service.
     */
    public TaskboardService getNewTaskboardService() {
        if (mTaskboardService == null) {
            try {
            	final String JNDI_NAME = "java:global/teamforge/tracker/TaskboardServiceImpl!com.galroto.ctf.common.services.taskboard.TaskboardServiceLocal";
                final Object ref = getContext().lookup(JNDI_NAME);
                mTaskboardService = (TaskboardService) ref;
            } catch (NamingException ne) {
                mLogger.error(ne.getMessage(), ne);
                throw new SfSystemException(ne);
            } catch (Exception e) {
                mLogger.error(e.getMessage(), e);
                throw new SfSystemException(e);
            }
        }
        return mTaskboardService;
    }

    /**
     * Looks up the team service once, resolving the Local interface of the team module.
     */
    public TeamService getNewTeamService() {
        if (mTeamService == null) {
            try {
            	final String JNDI_NAME = "java:global/teamforge/team/TeamServiceImpl!com.galroto.ctf.common.services.team.TeamServiceLocal";
                final Object ref = getContext().lookup(JNDI_NAME);
                mTeamService = (TeamService) ref;
            } catch (NamingException ne) {
                mLogger.error(ne.getMessage(), ne);
                throw new SfSystemException(ne);
            } catch (Exception e) {
                mLogger.error(e.getMessage(), e);
                throw new SfSystemException(e);
            }
        }
        return mTeamService;
    }

    /**
     * Looks up the chart service once; its bean is bound under the same module as the team
     * service.
     */
    public ChartService getNewChartService() {
        if (mChartService == null) {
            try {
            	final String JNDI_NAME = "java:global/teamforge/team/ChartServiceImpl!com.galroto.ctf.common.services.chart.ChartServiceLocal";
                final Object ref = getContext().lookup(JNDI_NAME);
                mChartService = (ChartService) ref;
            } catch (NamingException ne) {
                mLogger.error(ne.getMessage(), ne);
                throw new SfSystemException(ne);
            } catch (Exception e) {
                mLogger.error(e.getMessage(), e);
                throw new SfSystemException(e);
            }
        }
        return mChartService;
    }


    /**
     * Looks up the service bound under the simbel-support module once, then caches it.
     */
    public SimbelService getNewSimbelService() {
        if (mSimbelService == null) {
            try {
            	final String JNDI_NAME = "java:global/teamforge/simbel-support/SimbelServiceProxy!com.galroto.ctf.common.services.simbel.SimbelServiceLocal";
                final Object ref = getContext().lookup(JNDI_NAME);
                mSimbelService = (SimbelService) ref;
            } catch (NamingException ne) {
                mLogger.error(ne.getMessage(), ne);
                throw new SfSystemException(ne);
            } catch (Exception e) {
                mLogger.error(e.getMessage(), e);
                throw new SfSystemException(e);
            }
        }
        return mSimbelService;
    }

    /**
     * Looks up the cache service once, from the same core module as the user service.
     */
    public CacheService getNewCacheService() {
        if (mCacheService == null) {
            try {
            	final String JNDI_NAME = "java:global/teamforge/core/CacheServiceProxy!com.galroto.ctf.common.services.cache.CacheServiceLocal";
                final Object ref = getContext().lookup(JNDI_NAME);
                mCacheService = (CacheService) ref;
            } catch (NamingException ne) {
                mLogger.error(ne.getMessage(), ne);
                throw new SfSystemException(ne);
            } catch (Exception e) {
                mLogger.error(e.getMessage(), e);
                throw new SfSystemException(e);
            }
        }
        return mCacheService;
    }

    /**
     * Looks up the report service once, from its own report module.
     */
    public ReportService getNewReportService() {
        if (mReportService == null) {
            try {
            	final String JNDI_NAME = "java:global/teamforge/report/ReportServiceImpl!com.galroto.ctf.common.services.report.ReportServiceLocal";
                final Object ref = getContext().lookup(JNDI_NAME);
                mReportService = (ReportService) ref;
            } catch (NamingException ne) {
                mLogger.error(ne.getMessage(), ne);
                throw new SfSystemException(ne);
            } catch (Exception e) {
                mLogger.error(e.getMessage(), e);
                throw new SfSystemException(e);
            }
        }
        return mReportService;
    }

    /**
     * Follows the same cached lookup pattern, resolving the Local interface of the team-module
     * preference bean.
     */
    public TeamArtifactsViewPreferenceService getTeamArtifactsViewPreferenceService() {
        if (mTeamArtifactsViewPreferenceService == null) {
            try {
            	final String JNDI_NAME = "java:global/teamforge/team/TeamArtifactsViewPreferenceServiceImpl!com.galroto.ctf.common.services.artifactsview.TeamArtifactsViewPreferenceServiceLocal";
                final Object ref = getContext().lookup(JNDI_NAME);
                mTeamArtifactsViewPreferenceService = (TeamArtifactsViewPreferenceService) ref;
            } catch (NamingException ne) {
                mLogger.error(ne.getMessage(), ne);
                throw new SfSystemException(ne);
            } catch (Exception e) {
                mLogger.error(e.getMessage(), e);
                throw new SfSystemException(e);
            }
        }
        return mTeamArtifactsViewPreferenceService;
    }

    /**
     * @return UserVaultService
     */
    public UserVaultService getNewUserVaultService() {
        if (mUserVaultService == null) {
            try {
            	// Unlike the other getters, this name binds the interface ending in Remote rather
            	// than Local, and the result is still cast to UserVaultService.
            	final String JNDI_NAME = "java:global/teamforge/core/UserVaultServiceImpl!com.galroto.ctf.common.services.uservault.UserVaultServiceRemote";
                final Object ref = getContext().lookup(JNDI_NAME);
                mUserVaultService = (UserVaultService) ref;
            } catch (NamingException ne) {
                mLogger.error(ne.getMessage(), ne);
                throw new SfSystemException(ne);
            } catch (Exception e) {
                mLogger.error(e.getMessage(), e);
                throw new SfSystemException(e);
            }
        }
        return mUserVaultService;
    }
}
