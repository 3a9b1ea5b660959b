package com.jalvinex.sf.server.services.planning;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.ProjectKey;

import java.io.Serializable;

/**
 * A row of data for planning folder statistics.
 */
public class PlanningFolderStatsRow extends CustomDataRow implements Cloneable, Serializable
{

    /**
     * method to clone the objects
     * @return Object
     * @throws CloneNotSupportedException
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // Adds no copying of its own. This class's ints and its key and path references come out
        // however super.clone leaves them, so any deeper copy of the keys would have to be made in
        // the superclass or here.
        return super.clone();
    }

    public ProjectKey getProjectId()
    {
        return projectId;
    }

    public void setProjectId(ProjectKey projectId)
    {
        this.projectId = projectId;
    }

    private boolean compareProjectId(PlanningFolderStatsRow otherDO)
    {
        // Each private compare helper serves only equals and checks one field through
        // DOUtil.compare. A field without a helper called from equals plays no part in equality.
        return DOUtil.compare(getProjectId(), otherDO.getProjectId());
    }

    public PlanningFolderKey getPlanningFolderId()
    {
        return planningFolderId;
    }

    public void setPlanningFolderId(PlanningFolderKey planningFolderId)
    {
        this.planningFolderId = planningFolderId;
    }

    private boolean comparePlanningFolderId(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getPlanningFolderId(), otherDO.getPlanningFolderId());
    }

    public String getPlanningFolderPath()
    {
        return planningFolderPath;
    }

    public void setPlanningFolderPath(String planningFolderPath)
    {
        this.planningFolderPath = planningFolderPath;
    }

    private boolean comparePlanningFolderPath(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getPlanningFolderPath(), otherDO.getPlanningFolderPath());
    }

    public int getOpen()
    {
        return open;
    }

    public void setOpen(int open)
    {
        this.open = open;
    }

    private boolean compareOpen(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getOpen(), otherDO.getOpen());
    }

    public int getClosed()
    {
        return closed;
    }

    public void setClosed(int closed)
    {
        this.closed = closed;
    }

    private boolean compareClosed(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getClosed(), otherDO.getClosed());
    }

    /**
     * @return the openPriority0
     */
    public int getOpenPriority0()
    {
        return openPriority0;
    }

    /**
     * @param openPriority0 the openPriority0 to set
     */
    public void setOpenPriority0(int openPriority0)
    {
        this.openPriority0 = openPriority0;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareOpenPriority0(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getOpenPriority0(), otherDO.getOpenPriority0());
    }

    /**
     * @return the openPriority1
     */
    public int getOpenPriority1()
    {
        return openPriority1;
    }

    /**
     * @param openPriority1 the openPriority1 to set
     */
    public void setOpenPriority1(int openPriority1)
    {
        this.openPriority1 = openPriority1;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareOpenPriority1(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getOpenPriority1(), otherDO.getOpenPriority1());
    }

    /**
     * @return the openPriority2
     */
    public int getOpenPriority2()
    {
        return openPriority2;
    }

    /**
     * @param openPriority2 the openPriority2 to set
     */
    public void setOpenPriority2(int openPriority2)
    {
        this.openPriority2 = openPriority2;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareOpenPriority2(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getOpenPriority2(), otherDO.getOpenPriority2());
    }

    /**
     * @return the openPriority3
     */
    public int getOpenPriority3()
    {
        return openPriority3;
    }

    /**
     * @param openPriority3 the openPriority3 to set
     */
    public void setOpenPriority3(int openPriority3)
    {
        this.openPriority3 = openPriority3;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareOpenPriority3(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getOpenPriority3(), otherDO.getOpenPriority3());
    }

    /**
     * @return the openPriority4
     */
    public int getOpenPriority4()
    {
        return openPriority4;
    }

    /**
     * @param openPriority4 the openPriority4 to set
     */
    public void setOpenPriority4(int openPriority4)
    {
        this.openPriority4 = openPriority4;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareOpenPriority4(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getOpenPriority4(), otherDO.getOpenPriority4());
    }

    /**
     * @return the openPriority5
     */
    public int getOpenPriority5()
    {
        return openPriority5;
    }

    /**
     * @param openPriority5 the openPriority5 to set
     */
    public void setOpenPriority5(int openPriority5)
    {
        this.openPriority5 = openPriority5;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareOpenPriority5(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getOpenPriority5(), otherDO.getOpenPriority5());
    }

    /**
     * @return the estimatedPriority0
     */
    public int getEstimatedPriority0()
    {
        return estimatedPriority0;
    }

    /**
     * @param estimatedPriority0 the estimatedPriority0 to set
     */
    public void setEstimatedPriority0(int estimatedPriority0)
    {
        this.estimatedPriority0 = estimatedPriority0;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareEstimatedPriority0(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getEstimatedPriority0(), otherDO.getEstimatedPriority0());
    }

    /**
     * @return the estimatedPriority1
     */
    public int getEstimatedPriority1()
    {
        return estimatedPriority1;
    }

    /**
     * @param estimatedPriority1 the estimatedPriority1 to set
     */
    public void setEstimatedPriority1(int estimatedPriority1)
    {
        this.estimatedPriority1 = estimatedPriority1;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareEstimatedPriority1(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getEstimatedPriority1(), otherDO.getEstimatedPriority1());
    }

    /**
     * @return the estimatedPriority2
     */
    public int getEstimatedPriority2()
    {
        return estimatedPriority2;
    }

    /**
     * @param estimatedPriority2 the estimatedPriority2 to set
     */
    public void setEstimatedPriority2(int estimatedPriority2)
    {
        this.estimatedPriority2 = estimatedPriority2;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareEstimatedPriority2(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getEstimatedPriority2(), otherDO.getEstimatedPriority2());
    }

    /**
     * @return the estimatedPriority3
     */
    public int getEstimatedPriority3()
    {
        return estimatedPriority3;
    }

    /**
     * @param estimatedPriority3 the estimatedPriority3 to set
     */
    public void setEstimatedPriority3(int estimatedPriority3)
    {
        this.estimatedPriority3 = estimatedPriority3;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareEstimatedPriority3(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getEstimatedPriority3(), otherDO.getEstimatedPriority3());
    }

    /**
     * @return the estimatedPriority4
     */
    public int getEstimatedPriority4()
    {
        return estimatedPriority4;
    }

    /**
     * @param estimatedPriority4 the estimatedPriority4 to set
     */
    public void setEstimatedPriority4(int estimatedPriority4)
    {
        this.estimatedPriority4 = estimatedPriority4;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareEstimatedPriority4(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getEstimatedPriority4(), otherDO.getEstimatedPriority4());
    }

    /**
     * @return the estimatedPriority5
     */
    public int getEstimatedPriority5()
    {
        return estimatedPriority5;
    }

    /**
     * @param estimatedPriority5 the estimatedPriority5 to set
     */
    public void setEstimatedPriority5(int estimatedPriority5)
    {
        this.estimatedPriority5 = estimatedPriority5;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareEstimatedPriority5(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getEstimatedPriority5(), otherDO.getEstimatedPriority5());
    }

    /**
     * @return the actualPriority0
     */
    public int getActualPriority0()
    {
        return actualPriority0;
    }

    /**
     * @param actualPriority0 the actualPriority0 to set
     */
    public void setActualPriority0(int actualPriority0)
    {
        this.actualPriority0 = actualPriority0;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareActualPriority0(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getActualPriority0(), otherDO.getActualPriority0());
    }

    /**
     * @return the actualPriority1
     */
    public int getActualPriority1()
    {
        return actualPriority1;
    }

    /**
     * @param actualPriority1 the actualPriority1 to set
     */
    public void setActualPriority1(int actualPriority1)
    {
        this.actualPriority1 = actualPriority1;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareActualPriority1(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getActualPriority1(), otherDO.getActualPriority1());
    }

    /**
     * @return the actualPriority2
     */
    public int getActualPriority2()
    {
        return actualPriority2;
    }

    /**
     * @param actualPriority2 the actualPriority2 to set
     */
    public void setActualPriority2(int actualPriority2)
    {
        this.actualPriority2 = actualPriority2;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareActualPriority2(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getActualPriority2(), otherDO.getActualPriority2());
    }

    /**
     * @return the actualPriority3
     */
    public int getActualPriority3()
    {
        return actualPriority3;
    }

    /**
     * @param actualPriority3 the actualPriority3 to set
     */
    public void setActualPriority3(int actualPriority3)
    {
        this.actualPriority3 = actualPriority3;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareActualPriority3(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getActualPriority3(), otherDO.getActualPriority3());
    }

    /**
     * @return the actualPriority4
     */
    public int getActualPriority4()
    {
        return actualPriority4;
    }

    /**
     * @param actualPriority4 the actualPriority4 to set
     */
    public void setActualPriority4(int actualPriority4)
    {
        this.actualPriority4 = actualPriority4;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareActualPriority4(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getActualPriority4(), otherDO.getActualPriority4());
    }

    /**
     * @return the actualPriority5
     */
    public int getActualPriority5()
    {
        return actualPriority5;
    }

    /**
     * @param actualPriority5 the actualPriority5 to set
     */
    public void setActualPriority5(int actualPriority5)
    {
        this.actualPriority5 = actualPriority5;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareActualPriority5(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getActualPriority5(), otherDO.getActualPriority5());
    }

    /**
     * @return the remainingPriority0
     */
    public int getRemainingPriority0()
    {
        return remainingPriority0;
    }

    /**
     * @param remainingPriority0 the remainingPriority0 to set
     */
    public void setRemainingPriority0(int remainingPriority0)
    {
        this.remainingPriority0 = remainingPriority0;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareRemainingPriority0(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getRemainingPriority0(), otherDO.getRemainingPriority0());
    }

    /**
     * @return the remainingPriority1
     */
    public int getRemainingPriority1()
    {
        return remainingPriority1;
    }

    /**
     * @param remainingPriority1 the remainingPriority1 to set
     */
    public void setRemainingPriority1(int remainingPriority1)
    {
        this.remainingPriority1 = remainingPriority1;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareRemainingPriority1(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getRemainingPriority1(), otherDO.getRemainingPriority1());
    }

    /**
     * @return the remainingPriority2
     */
    public int getRemainingPriority2()
    {
        return remainingPriority2;
    }

    /**
     * @param remainingPriority2 the remainingPriority2 to set
     */
    public void setRemainingPriority2(int remainingPriority2)
    {
        this.remainingPriority2 = remainingPriority2;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareRemainingPriority2(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getRemainingPriority2(), otherDO.getRemainingPriority2());
    }

    /**
     * @return the remainingPriority3
     */
    public int getRemainingPriority3()
    {
        return remainingPriority3;
    }

    /**
     * @param remainingPriority3 the remainingPriority3 to set
     */
    public void setRemainingPriority3(int remainingPriority3)
    {
        this.remainingPriority3 = remainingPriority3;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareRemainingPriority3(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getRemainingPriority3(), otherDO.getRemainingPriority3());
    }

    /**
     * @return the remainingPriority4
     */
    public int getRemainingPriority4()
    {
        return remainingPriority4;
    }

    /**
     * @param remainingPriority4 the remainingPriority4 to set
     */
    public void setRemainingPriority4(int remainingPriority4)
    {
        this.remainingPriority4 = remainingPriority4;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareRemainingPriority4(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getRemainingPriority4(), otherDO.getRemainingPriority4());
    }

    /**
     * @return the remainingPriority5
     */
    public int getRemainingPriority5()
    {
        return remainingPriority5;
    }

    /**
     * @param remainingPriority5 the remainingPriority5 to set
     */
    public void setRemainingPriority5(int remainingPriority5)
    {
        this.remainingPriority5 = remainingPriority5;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareRemainingPriority5(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getRemainingPriority5(), otherDO.getRemainingPriority5());
    }

    /**
     * @return the storyPointsPriority0
     */
    public int getStoryPointsPriority0()
    {
        return storyPointsPriority0;
    }

    /**
     * @param storyPointsPriority0 the storyPointsPriority0 to set
     */
    public void setStoryPointsPriority0(int storyPointsPriority0)
    {
        this.storyPointsPriority0 = storyPointsPriority0;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareStoryPointsPriority0(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getStoryPointsPriority0(), otherDO.getStoryPointsPriority0());
    }

    /**
     * @return the storyPointsPriority1
     */
    public int getStoryPointsPriority1()
    {
        return storyPointsPriority1;
    }

    /**
     * @param storyPointsPriority1 the storyPointsPriority1 to set
     */
    public void setStoryPointsPriority1(int storyPointsPriority1)
    {
        this.storyPointsPriority1 = storyPointsPriority1;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareStoryPointsPriority1(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getStoryPointsPriority1(), otherDO.getStoryPointsPriority1());
    }

    /**
     * @return the storyPointsPriority2
     */
    public int getStoryPointsPriority2()
    {
        return storyPointsPriority2;
    }

    /**
     * @param storyPointsPriority2 the storyPointsPriority2 to set
     */
    public void setStoryPointsPriority2(int storyPointsPriority2)
    {
        this.storyPointsPriority2 = storyPointsPriority2;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareStoryPointsPriority2(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getStoryPointsPriority2(), otherDO.getStoryPointsPriority2());
    }

    /**
     * @return the storyPointsPriority3
     */
    public int getStoryPointsPriority3()
    {
        return storyPointsPriority3;
    }

    /**
     * @param storyPointsPriority3 the storyPointsPriority3 to set
     */
    public void setStoryPointsPriority3(int storyPointsPriority3)
    {
        this.storyPointsPriority3 = storyPointsPriority3;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareStoryPointsPriority3(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getStoryPointsPriority3(), otherDO.getStoryPointsPriority3());
    }

    /**
     * @return the storyPointsPriority4
     */
    public int getStoryPointsPriority4()
    {
        return storyPointsPriority4;
    }

    /**
     * @param storyPointsPriority4 the storyPointsPriority4 to set
     */
    public void setStoryPointsPriority4(int storyPointsPriority4)
    {
        this.storyPointsPriority4 = storyPointsPriority4;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareStoryPointsPriority4(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getStoryPointsPriority4(), otherDO.getStoryPointsPriority4());
    }

    /**
     * @return the storyPointsPriority5
     */
    public int getStoryPointsPriority5()
    {
        return storyPointsPriority5;
    }

    /**
     * @param storyPointsPriority5 the storyPointsPriority5 to set
     */
    public void setStoryPointsPriority5(int storyPointsPriority5)
    {
        this.storyPointsPriority5 = storyPointsPriority5;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareStoryPointsPriority5(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getStoryPointsPriority5(), otherDO.getStoryPointsPriority5());
    }

    /**
     * @return the openPoints
     */
    public int getOpenPoints()
    {
        return openPoints;
    }

    /**
     * @param openPoints the openPoints to set
     */
    public void setOpenPoints(int openPoints)
    {
        this.openPoints = openPoints;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareOpenPoints(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getOpenPoints(), otherDO.getOpenPoints());
    }

    /**
     * @return the closedPoints
     */
    public int getClosedPoints()
    {
        return closedPoints;
    }

    /**
     * @param closedPoints the closedPoints to set
     */
    public void setClosedPoints(int closedPoints)
    {
        this.closedPoints = closedPoints;
    }

    /**
     * @param otherDO the object to be compared
     * @return boolean
     */
    private boolean compareClosedPoints(PlanningFolderStatsRow otherDO)
    {
        return DOUtil.compare(getClosedPoints(), otherDO.getClosedPoints());
    }

    /**
     * Call the appropriate getter based on the column number
     * @param columnId  the column to get data from
     * @return <code>Object</code>  An instance of the appropriate type
     */
    public Object getColumnDataById(int columnId)
    {
        // Column ids follow the field declaration order, and equals and toString follow the same
        // order. A new field needs a case here, a compare call in equals and an entry in toString,
        // or the three drift apart. Ids 0 to 2 return the stored references and give null for any
        // that was never set.
        switch (columnId)
        {
            case 0:
                // Ids 0 to 2 are the only ones whose result is not an Integer, so callers must
                // cast by id.
                return getProjectId();
            case 1:
                return getPlanningFolderId();
            case 2:
                return getPlanningFolderPath();
            case 3:
                // Ids 3 to 36 always give a non-null Integer, 0 for a count never set. A fresh
                // Integer is built on every call, so compare results with equals rather than ==.
                return new Integer(getOpen());
            case 4:
                return new Integer(getClosed());
            // The five per-priority metrics take consecutive blocks of six ids, for priority p
            // from 0 to 5. Open is at 5 + p, estimated at 11 + p, actual at 17 + p, remaining at
            // 23 + p and story points at 29 + p. For example, id 20 is 17 + 3, so actualPriority3,
            // and id 33 is 29 + 4, so storyPointsPriority4.
            case 5:
                return new Integer(getOpenPriority0());
            case 6:
                return new Integer(getOpenPriority1());
            case 7:
                return new Integer(getOpenPriority2());
            case 8:
                return new Integer(getOpenPriority3());
            case 9:
                return new Integer(getOpenPriority4());
            case 10:
                return new Integer(getOpenPriority5());
            case 11:
                return new Integer(getEstimatedPriority0());
            case 12:
                return new Integer(getEstimatedPriority1());
            case 13:
                return new Integer(getEstimatedPriority2());
            case 14:
                return new Integer(getEstimatedPriority3());
            case 15:
                return new Integer(getEstimatedPriority4());
            case 16:
                return new Integer(getEstimatedPriority5());
            case 17:
                return new Integer(getActualPriority0());
            case 18:
                return new Integer(getActualPriority1());
            case 19:
                return new Integer(getActualPriority2());
            case 20:
                return new Integer(getActualPriority3());
            case 21:
                return new Integer(getActualPriority4());
            case 22:
                return new Integer(getActualPriority5());
            case 23:
                return new Integer(getRemainingPriority0());
            case 24:
                return new Integer(getRemainingPriority1());
            case 25:
                return new Integer(getRemainingPriority2());
            case 26:
                return new Integer(getRemainingPriority3());
            case 27:
                return new Integer(getRemainingPriority4());
            case 28:
                return new Integer(getRemainingPriority5());
            case 29:
                return new Integer(getStoryPointsPriority0());
            case 30:
                return new Integer(getStoryPointsPriority1());
            case 31:
                return new Integer(getStoryPointsPriority2());
            case 32:
                return new Integer(getStoryPointsPriority3());
            case 33:
                return new Integer(getStoryPointsPriority4());
            case 34:
                return new Integer(getStoryPointsPriority5());
            case 35:
                // The point totals follow the last block, so the first free id is 29 + 6 = 35.
                // Inserting a column before these shifts both of their ids.
                return new Integer(getOpenPoints());
            case 36:
                return new Integer(getClosedPoints());
            // Any id below 0 or above 36 ends here. The message carries only the rejected id, so
            // an id of 37 gives "columnId: 37".
            default:
                String msg = "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
        }
    }

    @Override
    public boolean equals(Object object)
    {
        // The check requires the exact same runtime class, so an instance of a subclass never
        // equals a plain row, even with identical field values.
        if (object == null || this.getClass() != object.getClass())
        {
            return false;
        }
        PlanningFolderStatsRow otherDO = (PlanningFolderStatsRow) object;
        // super.equals runs first, and && stops at the first mismatch, so later comparisons run
        // only while the earlier ones agree. The order of the chain matches the column order but
        // does not affect the result.
        if (super.equals(otherDO)
                && compareProjectId(otherDO)
                && comparePlanningFolderId(otherDO)
                && comparePlanningFolderPath(otherDO)
                && compareOpen(otherDO)
                && compareClosed(otherDO)
                && compareOpenPriority0(otherDO)
                && compareOpenPriority1(otherDO)
                && compareOpenPriority2(otherDO)
                && compareOpenPriority3(otherDO)
                && compareOpenPriority4(otherDO)
                && compareOpenPriority5(otherDO)
                && compareEstimatedPriority0(otherDO)
                && compareEstimatedPriority1(otherDO)
                && compareEstimatedPriority2(otherDO)
                && compareEstimatedPriority3(otherDO)
                && compareEstimatedPriority4(otherDO)
                && compareEstimatedPriority5(otherDO)
                && compareActualPriority0(otherDO)
                && compareActualPriority1(otherDO)
                && compareActualPriority2(otherDO)
                && compareActualPriority3(otherDO)
                && compareActualPriority4(otherDO)
                && compareActualPriority5(otherDO)
                && compareRemainingPriority0(otherDO)
                && compareRemainingPriority1(otherDO)
                && compareRemainingPriority2(otherDO)
                && compareRemainingPriority3(otherDO)
                && compareRemainingPriority4(otherDO)
                && compareRemainingPriority5(otherDO)
                && compareStoryPointsPriority0(otherDO)
                && compareStoryPointsPriority1(otherDO)
                && compareStoryPointsPriority2(otherDO)
                && compareStoryPointsPriority3(otherDO)
                && compareStoryPointsPriority4(otherDO)
                && compareStoryPointsPriority5(otherDO)
                && compareOpenPoints(otherDO)
                && compareClosedPoints(otherDO)
                )
        {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // None of this class's fields feed the hash, so rows that differ only in their counts,
        // keys or path get the same hash. Adding a field to equals needs no change here.
        return super.hashCode();
    }

    @Override
    public String toString()
    {
        // Fields are listed in column order with the superclass text last, inside one pair of
        // brackets. A key or path never set prints as "null".
        return "["
                + "PlanningFolderStatsRow projectId = " + projectId + ", "
                + "planningFolderId = " + planningFolderId + ", "
                + "planningFolderPath = " + planningFolderPath + ", "
                + "open = " + open + ", "
                + "closed = " + closed + ", "
                + "openPriority0 = " + openPriority0 + ", "
                + "openPriority1 = " + openPriority1 + ", "
                + "openPriority2 = " + openPriority2 + ", "
                + "openPriority3 = " + openPriority3 + ", "
                + "openPriority4 = " + openPriority4 + ", "
                + "openPriority5 = " + openPriority5 + ", "
                + "estimatedPriority0 = " + estimatedPriority0 + ", "
                + "estimatedPriority1 = " + estimatedPriority1 + ", "
                + "estimatedPriority2 = " + estimatedPriority2 + ", "
                + "estimatedPriority3 = " + estimatedPriority3 + ", "
                + "estimatedPriority4 = " + estimatedPriority4 + ", "
                + "estimatedPriority5 = " + estimatedPriority5 + ", "
                + "actualPriority0 = " + actualPriority0 + ", "
                + "actualPriority1 = " + actualPriority1 + ", "
                + "actualPriority2 = " + actualPriority2 + ", "
                + "actualPriority3 = " + actualPriority3 + ", "
                + "actualPriority4 = " + actualPriority4 + ", "
                + "actualPriority5 = " + actualPriority5 + ", "
                + "remainingPriority0 = " + remainingPriority0 + ", "
                + "remainingPriority1 = " + remainingPriority1 + ", "
                + "remainingPriority2 = " + remainingPriority2 + ", "
                + "remainingPriority3 = " + remainingPriority3 + ", "
                + "remainingPriority4 = " + remainingPriority4 + ", "
                + "remainingPriority5 = " + remainingPriority5 + ", "
                + "storyPointsPriority0 = " + storyPointsPriority0 + ", "
                + "storyPointsPriority1 = " + storyPointsPriority1 + ", "
                + "storyPointsPriority2 = " + storyPointsPriority2 + ", "
                + "storyPointsPriority3 = " + storyPointsPriority3 + ", "
                + "storyPointsPriority4 = " + storyPointsPriority4 + ", "
                + "storyPointsPriority5 = " + storyPointsPriority5 + ", "
                + "openPoints = " + openPoints + ", "
                + "closedPoints = " + closedPoints + ", "
                + super.toString()
                + "]";
    }


    /**
     * The keys and the path stay null until set. getColumnDataById and toString pass them on as
     * they are.
     */
    private ProjectKey projectId;
    private PlanningFolderKey planningFolderId;
    private String planningFolderPath;
    /**
     * Counts are plain ints that start at 0, so no field can tell a count that was never set from
     * a real 0.
     */
    private int open;
    private int closed;
    /**
     * Each per-priority metric keeps six slots, suffixed 0 to 5. The same suffix always sits at
     * the same offset in that metric's column block.
     */
    private int openPriority0;
    private int openPriority1;
    private int openPriority2;
    private int openPriority3;
    private int openPriority4;
    private int openPriority5;
    private int estimatedPriority0;
    private int estimatedPriority1;
    private int estimatedPriority2;
    private int estimatedPriority3;
    private int estimatedPriority4;
    private int estimatedPriority5;
    private int actualPriority0;
    private int actualPriority1;
    private int actualPriority2;
    private int actualPriority3;
    private int actualPriority4;
    private int actualPriority5;
    private int remainingPriority0;
    private int remainingPriority1;
    private int remainingPriority2;
    private int remainingPriority3;
    private int remainingPriority4;
    private int remainingPriority5;
    private int storyPointsPriority0;
    private int storyPointsPriority1;
    private int storyPointsPriority2;
    private int storyPointsPriority3;
    private int storyPointsPriority4;
    private int storyPointsPriority5;
    private int openPoints;
    private int closedPoints;
}
