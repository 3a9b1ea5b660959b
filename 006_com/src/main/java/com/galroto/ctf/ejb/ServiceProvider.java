/*
 * Supplies ten common services to CDI injection points through producer methods, each returning
 * its backing field unchanged. The class is marked as an alternative, so under CDI rules its
 * producers take part in injection only when this alternative is selected for the bean archive.
 */
package com.galroto.ctf.ejb;

import com.galroto.ctf.common.services.artifactsview.TeamArtifactsViewPreferenceService;
import com.galroto.ctf.common.services.cache.CacheService;
import com.galroto.ctf.common.services.chart.ChartService;
import com.galroto.ctf.common.services.report.ReportCacheService;
import com.galroto.ctf.common.services.report.ReportService;
import com.galroto.ctf.common.services.simbel.SimbelService;
import com.galroto.ctf.common.services.taskboard.TaskboardService;
import com.galroto.ctf.common.services.team.TeamService;
import com.galroto.ctf.common.services.user.UserService;
import com.galroto.ctf.common.services.uservault.UserVaultService;

import javax.enterprise.inject.Alternative;
import javax.enterprise.inject.Produces;

@Alternative
public class ServiceProvider {

    /**
     * None of these fields carries an injection annotation. Each producer therefore returns
     * whatever the field holds at call time, which is null unless a value has been stored in it.
     */
    private UserService userService;

    private TaskboardService taskboardService;

    private CacheService cacheService;

    private SimbelService simbelService;

    private TeamService teamService;

    private ReportService reportService;

    private ReportCacheService reportCacheService;

    private TeamArtifactsViewPreferenceService teamArtifactsViewPreferenceService;

    private ChartService chartService;

    private UserVaultService userVaultService;

    /**
     * This producer is also marked as an alternative on the method itself, as are the TeamService
     * and UserVaultService producers; the other producers rely only on the class-level marking.
     */
    @Produces
    @Alternative
    public UserService getUserService() {
        return userService;
    }

    @Produces
    public TaskboardService getTaskboardService() {
        return taskboardService;
    }

    @Produces
    public CacheService getCacheService() {
        return cacheService;
    }

    @Produces
    public SimbelService getSimbelService() {
        return simbelService;
    }

    @Produces
    @Alternative
    public TeamService getTeamService() {
        return teamService;
    }

    @Produces
    public ReportService getReportService() {
        return reportService;
    }

    @Produces
    public ReportCacheService getReportCacheService() {
        return reportCacheService;
    }

    @Produces
    public TeamArtifactsViewPreferenceService getTeamArtifactsViewPreferenceService() {
        return teamArtifactsViewPreferenceService;
    }

    @Produces
    public ChartService getChartService() {
        return chartService;
    }

    @Produces
    @Alternative
    public UserVaultService getUserVaultService() {
        return userVaultService;
    }
}
