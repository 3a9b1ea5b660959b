package com.galroto.ctf.common.services.chart;

import com.galroto.ctf.common.chart.dataobject.OpenByPriorityDataPoint;
import com.galroto.ctf.common.chart.dataobject.OpenVsCloseDataPoint;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;

import java.util.List;

/**
 * The service is used in CTF to generate data for charts.
 */
public interface ChartService {
    /**
     * Build the chart data for open by priority items in the team.
     *
     * @param pTeamId team Id
     * @param pPaths paths of the folders which user has rights to see
     * @return List of {@link com.galroto.ctf.common.chart.dataobject.OpenByPriorityDataPoint}
     * @throws com.galroto.ctf.common.exceptions.NoSuchObjectException if the team does not exist
     */
    public List<OpenByPriorityDataPoint> getTeamOpenByPriorityData(String pTeamId, String... pPaths)
            throws NoSuchObjectException;

    /**
     * Build the chart data for open vs close artifacts in the team.
     *
     * @param pTeamId team Id
     * @param pPaths paths of sub folders which user has rights to see. Pass nothing to denote that user has access to everything.
     * @return List of {@link OpenVsCloseDataPoint}
     * @throws NoSuchObjectException if the team does not exist
     */
    public List<OpenVsCloseDataPoint> getTeamOpenVsCloseData(String pTeamId, String... pPaths)
            throws NoSuchObjectException;
}
