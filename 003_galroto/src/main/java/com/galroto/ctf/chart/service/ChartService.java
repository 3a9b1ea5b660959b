package com.galroto.ctf.chart.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.chart.dataobject.OpenByPriorityDataPoint;
import com.galroto.ctf.common.chart.dataobject.OpenVsCloseDataPoint;

import java.util.List;

/**
 * Both methods take trackerNames as varargs after teamId, so a call may pass no names. Both
 * declare NoSuchObjectException.
 */
public interface  ChartService {

    /**
     * Deployed under the team module, not core.
     */
    public static final String GLOBAL_JNDI_NAME = "java:global/teamforge/team/ChartServiceImpl!com.galroto.ctf.chart.service.ChartService";

    /**
     * Method to get the OpenByPriority chart data points
     *  @param teamId The team ID
     * @param trackerNames The names of the trackers
     * @return List A list of data points
     */
    List<OpenByPriorityDataPoint> getTeamOpenByPriorityData(String teamId, String... trackerNames) throws NoSuchObjectException;

    /**
     * Method to get the OpenVsClose chart data points
     *
     * @param teamId The team ID
     * @param trackerNames The names of the trackers
     * @return The data points
     */
    List<OpenVsCloseDataPoint> getTeamOpenVsCloseData( String teamId, String... trackerNames) throws NoSuchObjectException;

}
