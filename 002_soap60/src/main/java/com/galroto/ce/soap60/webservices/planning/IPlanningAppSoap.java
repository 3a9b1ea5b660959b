/*
 * Declares the remote planning-folder operations: create, read, update, list, reorder, move and
 * delete folders, read summaries and status values, and list the artifacts in a folder. Many
 * operations come in numbered variants whose argument lists or SOAP result types grow step by
 * step. Every method takes a session id string first and throws RemoteException.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SoapFilter;

import java.rmi.RemoteException;
import java.util.Date;

/**
 * Remote contract of the planning SOAP service, as served by PlanningAppSoap and called through PlanningAppSoapStub.
 */
public interface IPlanningAppSoap {
    /**
     * Takes the folder fields as separate arguments, with status as a string and capacity as an
     * int, and returns the new folder as a PlanningFolderSoapDO.
     */
    public PlanningFolderSoapDO createPlanningFolder(String sessionId, String parentId, String title, String description, Date startDate, Date endDate, String status, int capacity, String releaseId) throws RemoteException;

    public PlanningFolderSoapDO getPlanningFolderData(String sessionId, String planningFolderId) throws RemoteException;

    public PlanningFolderSummarySoapDO getPlanningFolderSummary(String sessionId, String planningFolderId) throws RemoteException;

    public void setPlanningFolderData(String sessionId, PlanningFolderSoapDO planningFolderData) throws RemoteException;

    /**
     * The list methods take a parent id and a recursive flag; each numbered variant of
     * getPlanningFolderList and getPlanningFolderSummaryList returns the list type with the same
     * number.
     */
    public PlanningFolderSoapList getPlanningFolderList(String sessionId, String parentId, boolean recursive) throws RemoteException;

    /**
     * Filters arrive as an array of SoapFilter along with the recursive flag, and the returned
     * list holds ArtifactDetailSoapRow entries.
     */
    public ArtifactsInPlanningFolderSoapList getArtifactListInPlanningFolder(String sessionId, String parentId, SoapFilter[] filters, boolean recursive) throws RemoteException;

    public RankedArtifactSoapList getRankedArtifactList(String sessionId, String planningFolderId) throws RemoteException;

    /**
     * Takes the parent id and the folder ids as an array of strings.
     */
    public void reorderPlanningFolders(String sessionId, String parentId, String[] planningFolderIds) throws RemoteException;

    public void deletePlanningFolder(String sessionId, String planningFolderId) throws RemoteException;

    public PlanningFolderSoapDO movePlanningFolder(String sessionId, String planningFolderId, String destParentId) throws RemoteException;

    public PlanningStatusValueSoapDO[] getPlanningStatusValues(String sessionId, String projectId) throws RemoteException;

    /**
     * The setter takes the same array type the getter returns, for one project id.
     */
    public void setPlanningStatusValues(String sessionId, String projectId, PlanningStatusValueSoapDO[] statusValues) throws RemoteException;

    /**
     * Adds a trackerUnitId string to the first variant's arguments and returns a
     * PlanningFolder2SoapDO; PlanningFolder2SoapDOMarshaler wraps that id in a TrackerUnitKey
     * without a null check.
     */
    public PlanningFolder2SoapDO createPlanningFolder2(String sessionId, String parentId, String title, String description, Date startDate, Date endDate, String status, int capacity, String releaseId, String trackerUnitId) throws RemoteException;

    /**
     * Adds an int pointsCapacity next to capacity and returns a PlanningFolder3SoapDO.
     */
    public PlanningFolder3SoapDO createPlanningFolder3(String sessionId, String parentId, String title, String description, Date startDate, Date endDate, String status, int capacity, int pointsCapacity, String releaseId, String trackerUnitId) throws RemoteException;

    /**
     * Unlike its neighbours, this variant takes the folder fields as a PlanningFolder4SoapDO and
     * returns the same type.
     */
    public PlanningFolder4SoapDO createPlanningFolder4(String sessionId, String parentId, PlanningFolder4SoapDO soapDO) throws RemoteException;

    /**
     * Adds a type string before the title and a burndownViewMode string at the end of the third
     * variant's arguments.
     */
    public PlanningFolder5SoapDO createPlanningFolder5(String sessionId, String parentId, String type, String title, String description, Date startDate, Date endDate, String status, int capacity, int pointsCapacity, String releaseId, String trackerUnitId, String burndownViewMode) throws RemoteException;

    public PlanningFolder2SoapDO getPlanningFolder2Data(String sessionId, String planningFolderId) throws RemoteException;

    public PlanningFolder3SoapDO getPlanningFolder3Data(String sessionId, String planningFolderId) throws RemoteException;

    public PlanningFolder4SoapDO getPlanningFolder4Data(String sessionId, String planningFolderId) throws RemoteException;

    public PlanningFolder5SoapDO getPlanningFolder5Data(String sessionId, String planningFolderId) throws RemoteException;

    /**
     * Each numbered summary getter returns the summary type with its number, from
     * PlanningFolderSummary2SoapDO to PlanningFolderSummary5SoapDO.
     */
    public PlanningFolderSummary2SoapDO getPlanningFolderSummary2(String sessionId, String planningFolderId) throws RemoteException;

    public PlanningFolderSummary3SoapDO getPlanningFolderSummary3(String sessionId, String planningFolderId) throws RemoteException;

    public PlanningFolderSummary4SoapDO getPlanningFolderSummary4(String sessionId, String planningFolderId) throws RemoteException;

    public PlanningFolderSummary5SoapDO getPlanningFolderSummary5(String sessionId, String planningFolderId) throws RemoteException;

    public PlanningFolderSummarySoapList getPlanningFolderSummaryList(String sessionId, String parentId, boolean recursive) throws RemoteException;

    public PlanningFolderSummary2SoapList getPlanningFolderSummary2List(String sessionId, String parentId, boolean recursive) throws RemoteException;

    public PlanningFolderSummary3SoapList getPlanningFolderSummary3List(String sessionId, String parentId, boolean recursive) throws RemoteException;

    public PlanningFolderSummary4SoapList getPlanningFolderSummary4List(String sessionId, String parentId, boolean recursive) throws RemoteException;

    public PlanningFolderSummary5SoapList getPlanningFolderSummary5List(String sessionId, String parentId, boolean recursive) throws RemoteException;

    /**
     * Each numbered setter takes the same data object type that the getter with that number
     * returns.
     */
    public void setPlanningFolder2Data(String sessionId, PlanningFolder2SoapDO planningFolderData) throws RemoteException;

    public void setPlanningFolder3Data(String sessionId, PlanningFolder3SoapDO planningFolderData) throws RemoteException;

    public void setPlanningFolder4Data(String sessionId, PlanningFolder4SoapDO planningFolderData) throws RemoteException;

    public void setPlanningFolder5Data(String sessionId, PlanningFolder5SoapDO planningFolderData) throws RemoteException;

    public PlanningFolder2SoapList getPlanningFolder2List(String sessionId, String parentId, boolean recursive) throws RemoteException;

    public PlanningFolder3SoapList getPlanningFolder3List(String sessionId, String parentId, boolean recursive) throws RemoteException;

    public PlanningFolder4SoapList getPlanningFolder4List(String sessionId, String parentId, boolean recursive) throws RemoteException;

    public PlanningFolder5SoapList getPlanningFolder5List(String sessionId, String parentId, boolean recursive) throws RemoteException;

    /**
     * The second variant returns ArtifactsInPlanningFolder2SoapList, with ArtifactDetail2SoapRow
     * entries instead of ArtifactDetailSoapRow ones.
     */
    public ArtifactsInPlanningFolder2SoapList getArtifactListInPlanningFolder2(String sessionId, String parentId, SoapFilter[] filters, boolean recursive) throws RemoteException;

    /**
     * The third variant adds a teamId string array but still returns
     * ArtifactsInPlanningFolder2SoapList; there is no separate 3 list type.
     */
    public ArtifactsInPlanningFolder2SoapList getArtifactListInPlanningFolder3(String sessionId, String parentId, SoapFilter[] filters, boolean recursive, String[] teamId) throws RemoteException;

    public RankedArtifact2SoapList getRankedArtifactList2(String sessionId, String planningFolderId) throws RemoteException;

    /**
     * Each numbered move takes the folder id and the destination parent id and returns the moved
     * folder as the data object type with that number.
     */
    public PlanningFolder2SoapDO movePlanningFolder2(String sessionId, String planningFolderId, String destParentId) throws RemoteException;

    public PlanningFolder3SoapDO movePlanningFolder3(String sessionId, String planningFolderId, String destParentId) throws RemoteException;

    public PlanningFolder4SoapDO movePlanningFolder4(String sessionId, String planningFolderId, String destParentId) throws RemoteException;

    public PlanningFolder5SoapDO movePlanningFolder5(String sessionId, String planningFolderId, String destParentId) throws RemoteException;
}
