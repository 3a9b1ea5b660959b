/*
 * Pairs every planning operation with one or more prepare methods. A prepare method hands the
 * inherited addSimulatedResult three things: an operation name string, the call's arguments packed
 * into an Object array, and the value to give back. The matching operation method packs the same
 * name and arguments for the inherited simulateCall, and no operation here reaches a server by any
 * other route. Operations that return a value cast whatever simulateCall yields to their declared
 * type. Void operations are prepared either with the sentinel string "void" or with an Exception,
 * and they throw StubNotFoundException whenever the result is anything but that sentinel. The
 * class declares no fields, so all prepared results live in the inherited base, and a prepare
 * pairs with a call only when both build the same key string and the same elements in the same
 * order and boxed form.
 */
package com.galroto.ce.soap60.webservices.planning;

import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.webservices.ClientSoapMockStub;
import com.galroto.ctf.common.server.types.EnumPlanningFolderType;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.planning.PlanningFolderDO;
import com.jalvinex.sf.server.services.planning.PlanningFolderList;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailList;
import com.jalvinex.sf.server.types.FolderPath;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;
import java.util.Date;
import java.util.Set;

public class PlanningAppSoapMockStub extends ClientSoapMockStub implements
        IPlanningAppSoap {
    /**
     * Hands the server URL to the base constructor unchanged. No method in this class reads it
     * again, because every operation resolves through simulateCall.
     */
    public PlanningAppSoapMockStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * Registers a result for the nine-argument createPlanningFolder. The array must match the call
     * element for element, from sessionId at index 0 through releaseId at index 8, with capacity
     * boxed at index 7, so a capacity of 10 becomes Integer.valueOf(10) on both sides. The key
     * string is shared with the thirteen-argument userName overload further down, so only array
     * length and contents set the two apart.
     */
    public void prepareCreatePlanningFolder(String sessionId,
            java.lang.String parent, java.lang.String title,
            java.lang.String description, java.util.Date planningStart,
            java.util.Date planningEnd, java.lang.String summary, int capacity,
            java.lang.String releaseId, Object returnValue) {
        // Integer.valueOf boxes the int so it can sit in an Object array. The call side boxes the
        // same way, so both arrays hold equal Integer values for the same capacity.
        addSimulatedResult("createPlanningFolder", new Object[] { sessionId,
                parent, title, description, planningStart, planningEnd,
                summary, Integer.valueOf(capacity), releaseId }, returnValue);
    }

    /**
     * Returns whatever simulateCall hands back, cast to PlanningFolderSoapDO. A null result passes
     * the cast and is returned as null. A value of another type, which the Object parameter of the
     * prepare method accepts, fails here with ClassCastException rather than when it is prepared.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolderSoapDO createPlanningFolder(
            String sessionId, java.lang.String parent,
            java.lang.String title, java.lang.String description,
            java.util.Date planningStart, java.util.Date planningEnd,
            java.lang.String summary, int capacity, java.lang.String releaseId)
            throws RemoteException {
        Object result = simulateCall("createPlanningFolder", new Object[] {
                sessionId, parent, title, description, planningStart,
                planningEnd, summary, Integer.valueOf(capacity), releaseId });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolderSoapDO) result;
    }

    /**
     * Uses the same layout as the first create variant and appends defaultTrackerId as a tenth
     * element at index 9. The key is createPlanningFolder2, so these entries never collide with
     * the unsuffixed name.
     */
    public void prepareCreatePlanningFolder2(String sessionId,
            java.lang.String parent, java.lang.String title,
            java.lang.String description, java.util.Date planningStart,
            java.util.Date planningEnd, java.lang.String summary, int capacity,
            java.lang.String releaseId, java.lang.String defaultTrackerId,
            Object returnValue) {
        addSimulatedResult("createPlanningFolder2", new Object[] { sessionId,
                parent, title, description, planningStart, planningEnd,
                summary, Integer.valueOf(capacity), releaseId, defaultTrackerId },
                returnValue);
    }

    /**
     * Builds the ten-element array in the same order as prepareCreatePlanningFolder2 and casts the
     * result to PlanningFolder2SoapDO. Reordering the parameters here without doing the same in
     * the prepare method would stop the two arrays from lining up.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolder2SoapDO createPlanningFolder2(
            String sessionId, java.lang.String parent,
            java.lang.String title, java.lang.String description,
            java.util.Date planningStart, java.util.Date planningEnd,
            java.lang.String summary, int capacity, java.lang.String releaseId,
            java.lang.String defaultTrackerId) throws RemoteException {
        Object result = simulateCall("createPlanningFolder2", new Object[] {
                sessionId, parent, title, description, planningStart,
                planningEnd, summary, Integer.valueOf(capacity), releaseId,
                defaultTrackerId });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolder2SoapDO) result;
    }

    /**
     * Inserts estimatedPointsCapacity right after capacity, giving eleven elements: Integer
     * capacity at 7, Integer estimatedPointsCapacity at 8, releaseId at 9 and defaultTrackerId at
     * 10. Swapping the two ints still compiles, so a test that prepares capacity 5 and points 8
     * must pass them in that order on both sides.
     */
    public void prepareCreatePlanningFolder3(String sessionId,
            java.lang.String parent, java.lang.String title,
            java.lang.String description, java.util.Date planningStart,
            java.util.Date planningEnd, java.lang.String summary, int capacity,
            int estimatedPointsCapacity, java.lang.String releaseId,
            java.lang.String defaultTrackerId, Object returnValue) {
        addSimulatedResult("createPlanningFolder3", new Object[] { sessionId,
                parent, title, description, planningStart, planningEnd,
                summary, Integer.valueOf(capacity),
                Integer.valueOf(estimatedPointsCapacity), releaseId,
                defaultTrackerId }, returnValue);
    }

    /**
     * Mirrors prepareCreatePlanningFolder3 element for element. Returns the result cast to
     * PlanningFolder3SoapDO, or null when simulateCall yields null.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolder3SoapDO createPlanningFolder3(
            String sessionId, java.lang.String parent,
            java.lang.String title, java.lang.String description,
            java.util.Date planningStart, java.util.Date planningEnd,
            java.lang.String summary, int capacity, int estimatedPointsCapacity,
            java.lang.String releaseId, java.lang.String defaultTrackerId)
            throws RemoteException {
        Object result = simulateCall("createPlanningFolder3", new Object[] {
                sessionId, parent, title, description, planningStart,
                planningEnd, summary, Integer.valueOf(capacity),
                Integer.valueOf(estimatedPointsCapacity), releaseId,
                defaultTrackerId });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolder3SoapDO) result;
    }

    /**
     * Unlike the earlier create variants, the folder fields travel inside one
     * PlanningFolder4SoapDO. The array therefore has just three elements: sessionId, parentId and
     * that object as a single reference.
     */
    public void prepareCreatePlanningFolder4(String sessionId,
            java.lang.String parentId,
            com.galroto.ce.soap60.webservices.planning.PlanningFolder4SoapDO planningFolderData,
            Object returnValue) {
        addSimulatedResult("createPlanningFolder4", new Object[] { sessionId,
                parentId, planningFolderData }, returnValue);
    }

    /**
     * Puts the planningFolderData reference straight into the array, without copying or unpacking
     * it. Handing the same object to prepareCreatePlanningFolder4 and to this call keeps the two
     * arrays identical.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolder4SoapDO createPlanningFolder4(
            String sessionId, java.lang.String parentId,
            PlanningFolder4SoapDO planningFolderData) throws RemoteException {
        Object result = simulateCall("createPlanningFolder4", new Object[] {
                sessionId, parentId, planningFolderData });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolder4SoapDO) result;
    }

    /**
     * Builds a thirteen-element array that adds type right after parentId and burndownViewMode at
     * the end. The indexes are 0 sessionId, 1 parentId, 2 type, 3 title, 4 description, 5
     * planningStart, 6 planningEnd, 7 summary, 8 capacity, 9 estimatedPointsCapacity, 10
     * releaseId, 11 defaultTrackerId and 12 burndownViewMode.
     */
    public void prepareCreatePlanningFolder5(String sessionId,
            java.lang.String parentId, java.lang.String type,
            java.lang.String title, java.lang.String description,
            java.util.Date planningStart, java.util.Date planningEnd,
            java.lang.String summary, int capacity,
            int estimatedPointsCapacity, java.lang.String releaseId,
            java.lang.String defaultTrackerId,
            java.lang.String burndownViewMode, Object returnValue) {
        addSimulatedResult("createPlanningFolder5", new Object[] { sessionId,
                parentId, type, title, description, planningStart,
                planningEnd, summary, Integer.valueOf(capacity),
                Integer.valueOf(estimatedPointsCapacity), releaseId,
                defaultTrackerId, burndownViewMode }, returnValue);
    }

    /**
     * Casts the simulated result to PlanningFolder5SoapDO. The thirteen elements must stay in the
     * order prepareCreatePlanningFolder5 uses, with both ints boxed at indexes 8 and 9.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolder5SoapDO createPlanningFolder5(
            String sessionId, java.lang.String parentId,
            java.lang.String type, java.lang.String title,
            java.lang.String description, java.util.Date planningStart,
            java.util.Date planningEnd, java.lang.String summary, int capacity,
            int estimatedPointsCapacity, java.lang.String releaseId,
            java.lang.String defaultTrackerId,
            java.lang.String burndownViewMode) throws RemoteException {
        Object result = simulateCall("createPlanningFolder5", new Object[] {
                sessionId, parentId, type, title, description, planningStart,
                planningEnd, summary, Integer.valueOf(capacity),
                Integer.valueOf(estimatedPointsCapacity), releaseId,
                defaultTrackerId, burndownViewMode });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolder5SoapDO) result;
    }

    /**
     * Shares the createPlanningFolder key with the nine-argument SOAP variant but records thirteen
     * elements, with userName in first place where that variant puts the session id. Its layout
     * equals prepareCreatePlanningFolder5 except for the key, so preparing through this method
     * answers only the PlanningFolderDO overload below, never createPlanningFolder5.
     */
    public void prepareCreatePlanningFolder(String userName, String parent,
            String type, String title, String description, Date planningStart,
            Date planningEnd, String summary, int capacity,
            int estimatedPointsCapacity, String releaseId,
            String defaultTrackerId, String burndownViewMode, Object returnValue) {
        addSimulatedResult("createPlanningFolder", new Object[] { userName,
                parent, type, title, description, planningStart, planningEnd,
                summary, Integer.valueOf(capacity),
                Integer.valueOf(estimatedPointsCapacity), releaseId,
                defaultTrackerId, burndownViewMode }, returnValue);
    }

    public PlanningFolderDO createPlanningFolder(
            String userName, String parentId, final String type,
            final java.lang.String title, final java.lang.String description,
            final java.util.Date planningStart, final java.util.Date planningEnd,
            final java.lang.String summary, final int capacity,
            final int estimatedPointsCapacity, final java.lang.String releaseId,
            final java.lang.String defaultTrackerId,
            final java.lang.String burndownViewMode) throws RemoteException {
        Object result = simulateCall("createPlanningFolder", new Object[] {
                userName, parentId, type, title, description, planningStart,
                planningEnd, summary, Integer.valueOf(capacity),
                Integer.valueOf(estimatedPointsCapacity), releaseId,
                defaultTrackerId, burndownViewMode });
        return (PlanningFolderDO) result;
    }

    /**
     * Marks validateDates as succeeding for these six values by registering the sentinel string
     * "void", the only result validateDates accepts without throwing. checkParentDate is boxed
     * with Boolean.valueOf, so true is stored as Boolean.TRUE at index 2.
     */
    public void prepareValidateDates(Date startDate, Date endDate,
            boolean checkParentDate, Date parentStartDate, Date parentEndDate,
            EnumPlanningFolderType parentPlanningFolderType) {
        java.lang.String returnValue = "void";
        addSimulatedResult("validateDates", new Object[] { startDate, endDate,
                Boolean.valueOf(checkParentDate), parentStartDate, parentEndDate,
                parentPlanningFolderType }, returnValue);
    }

    /**
     * Registers an Exception in place of the sentinel, under the same key and six-element layout.
     * The last parameter is named pfType here and parentPlanningFolderType in the other overload,
     * but both land at index 5.
     */
    public void prepareValidateDates(Date startDate, Date endDate,
            boolean checkParentDate, Date parentStartDate, Date parentEndDate,
            EnumPlanningFolderType pfType, java.lang.Exception exception) {
        addSimulatedResult("validateDates", new Object[] { startDate, endDate,
                Boolean.valueOf(checkParentDate), parentStartDate, parentEndDate,
                pfType }, exception);
    }

    /**
     * Has no value to return, so it only checks the simulated result. The string "void" means
     * success. Any other result, including null or an exception object that comes back as a value,
     * becomes a StubNotFoundException carrying the operation name. Writing "void".equals(result),
     * not result.equals, avoids a NullPointerException when the result is null.
     */
    public void validateDates(Date startDate, Date endDate,
            boolean checkParentDate, Date parentStartDate, Date parentEndDate,
            EnumPlanningFolderType pfType) throws RemoteException {
        Object result = simulateCall("validateDates", new Object[] { startDate,
                endDate, Boolean.valueOf(checkParentDate), parentStartDate,
                parentEndDate, pfType });
        if (!"void".equals(result)) {
            {
                throw new StubNotFoundException("validateDates");
            }
        }
    }

    /**
     * Uses a two-element array: sessionId, then planningFolderId. The numbered get variants below
     * use this layout under their own keys, so preparing getPlanningFolderData never answers
     * getPlanningFolder2Data or any later variant.
     */
    public void prepareGetPlanningFolderData(String sessionId,
            java.lang.String planningFolderId, Object returnValue) {
        addSimulatedResult("getPlanningFolderData", new Object[] { sessionId,
                planningFolderId }, returnValue);
    }

    /**
     * Returns the result cast to PlanningFolderSoapDO; a null result is returned as null.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolderSoapDO getPlanningFolderData(
            String sessionId, java.lang.String planningFolderId)
            throws RemoteException {
        Object result = simulateCall("getPlanningFolderData", new Object[] {
                sessionId, planningFolderId });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolderSoapDO) result;
    }

    /**
     * Same two-element layout as the unsuffixed get method, keyed getPlanningFolder2Data.
     */
    public void prepareGetPlanningFolder2Data(String sessionId,
            java.lang.String planningFolderId, Object returnValue) {
        addSimulatedResult("getPlanningFolder2Data", new Object[] { sessionId,
                planningFolderId }, returnValue);
    }

    /**
     * Casts to PlanningFolder2SoapDO, so a value prepared for the unsuffixed variant, if
     * registered here, would fail the cast.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolder2SoapDO getPlanningFolder2Data(
            String sessionId, java.lang.String planningFolderId)
            throws RemoteException {
        Object result = simulateCall("getPlanningFolder2Data", new Object[] {
                sessionId, planningFolderId });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolder2SoapDO) result;
    }

    /**
     * Two-element array under the getPlanningFolder3Data key, sessionId then planningFolderId.
     */
    public void prepareGetPlanningFolder3Data(String sessionId,
            java.lang.String planningFolderId, Object returnValue) {
        addSimulatedResult("getPlanningFolder3Data", new Object[] { sessionId,
                planningFolderId }, returnValue);
    }

    /**
     * Returns the prepared value as PlanningFolder3SoapDO.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolder3SoapDO getPlanningFolder3Data(
            String sessionId, java.lang.String planningFolderId)
            throws RemoteException {
        Object result = simulateCall("getPlanningFolder3Data", new Object[] {
                sessionId, planningFolderId });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolder3SoapDO) result;
    }

    /**
     * Two-element array under the getPlanningFolder4Data key.
     */
    public void prepareGetPlanningFolder4Data(String sessionId,
            java.lang.String planningFolderId, Object returnValue) {
        addSimulatedResult("getPlanningFolder4Data", new Object[] { sessionId,
                planningFolderId }, returnValue);
    }

    /**
     * Returns the prepared value as PlanningFolder4SoapDO.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolder4SoapDO getPlanningFolder4Data(
            String sessionId, java.lang.String planningFolderId)
            throws RemoteException {
        Object result = simulateCall("getPlanningFolder4Data", new Object[] {
                sessionId, planningFolderId });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolder4SoapDO) result;
    }

    /**
     * Two-element array under the getPlanningFolder5Data key.
     */
    public void prepareGetPlanningFolder5Data(String sessionId,
            java.lang.String planningFolderId, Object returnValue) {
        addSimulatedResult("getPlanningFolder5Data", new Object[] { sessionId,
                planningFolderId }, returnValue);
    }

    /**
     * Returns the prepared value as PlanningFolder5SoapDO, or null if that is what simulateCall
     * yields.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolder5SoapDO getPlanningFolder5Data(
            String sessionId, java.lang.String planningFolderId)
            throws RemoteException {
        Object result = simulateCall("getPlanningFolder5Data", new Object[] {
                sessionId, planningFolderId });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolder5SoapDO) result;
    }

    /**
     * Uses the two-element layout of the getPlanningFolderData family. Summary variants 2 to 5
     * follow and differ only in key and in the type their call casts to.
     */
    public void prepareGetPlanningFolderSummary(String sessionId,
            java.lang.String planningFolderId, Object returnValue) {
        addSimulatedResult("getPlanningFolderSummary", new Object[] {
                sessionId, planningFolderId }, returnValue);
    }

    /**
     * Casts the result to PlanningFolderSummarySoapDO.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolderSummarySoapDO getPlanningFolderSummary(
            String sessionId, java.lang.String planningFolderId)
            throws RemoteException {
        Object result = simulateCall("getPlanningFolderSummary", new Object[] {
                sessionId, planningFolderId });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolderSummarySoapDO) result;
    }

    /**
     * Two-element array keyed getPlanningFolderSummary2.
     */
    public void prepareGetPlanningFolderSummary2(String sessionId,
            java.lang.String planningFolderId, Object returnValue) {
        addSimulatedResult("getPlanningFolderSummary2", new Object[] {
                sessionId, planningFolderId }, returnValue);
    }

    /**
     * Casts the result to PlanningFolderSummary2SoapDO.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary2SoapDO getPlanningFolderSummary2(
            String sessionId, java.lang.String planningFolderId)
            throws RemoteException {
        Object result = simulateCall("getPlanningFolderSummary2", new Object[] {
                sessionId, planningFolderId });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary2SoapDO) result;
    }

    /**
     * Two-element array keyed getPlanningFolderSummary3.
     */
    public void prepareGetPlanningFolderSummary3(String sessionId,
            java.lang.String planningFolderId, Object returnValue) {
        addSimulatedResult("getPlanningFolderSummary3", new Object[] {
                sessionId, planningFolderId }, returnValue);
    }

    /**
     * Casts the result to PlanningFolderSummary3SoapDO.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary3SoapDO getPlanningFolderSummary3(
            String sessionId, java.lang.String planningFolderId)
            throws RemoteException {
        Object result = simulateCall("getPlanningFolderSummary3", new Object[] {
                sessionId, planningFolderId });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary3SoapDO) result;
    }

    /**
     * Two-element array keyed getPlanningFolderSummary4.
     */
    public void prepareGetPlanningFolderSummary4(String sessionId,
            java.lang.String planningFolderId, Object returnValue) {
        addSimulatedResult("getPlanningFolderSummary4", new Object[] {
                sessionId, planningFolderId }, returnValue);
    }

    /**
     * Casts the result to PlanningFolderSummary4SoapDO.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary4SoapDO getPlanningFolderSummary4(
            String sessionId, java.lang.String planningFolderId)
            throws RemoteException {
        Object result = simulateCall("getPlanningFolderSummary4", new Object[] {
                sessionId, planningFolderId });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary4SoapDO) result;
    }

    /**
     * Two-element array keyed getPlanningFolderSummary5.
     */
    public void prepareGetPlanningFolderSummary5(String sessionId,
            java.lang.String planningFolderId, Object returnValue) {
        addSimulatedResult("getPlanningFolderSummary5", new Object[] {
                sessionId, planningFolderId }, returnValue);
    }

    /**
     * Casts the result to PlanningFolderSummary5SoapDO.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary5SoapDO getPlanningFolderSummary5(
            String sessionId, java.lang.String planningFolderId)
            throws RemoteException {
        Object result = simulateCall("getPlanningFolderSummary5", new Object[] {
                sessionId, planningFolderId });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary5SoapDO) result;
    }

    /**
     * Uses three elements, with recursive boxed by Boolean.valueOf at index 2. A result prepared
     * with recursive true does not share its array with a call that passes false for the same
     * parent.
     */
    public void prepareGetPlanningFolderSummaryList(String sessionId,
            java.lang.String parentId, boolean recursive, Object returnValue) {
        addSimulatedResult("getPlanningFolderSummaryList", new Object[] {
                sessionId, parentId, Boolean.valueOf(recursive) }, returnValue);
    }

    /**
     * Rebuilds the same three elements and casts the result to PlanningFolderSummarySoapList.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolderSummarySoapList getPlanningFolderSummaryList(
            String sessionId, java.lang.String parentId, boolean recursive)
            throws RemoteException {
        Object result = simulateCall("getPlanningFolderSummaryList",
                new Object[] { sessionId, parentId, Boolean.valueOf(recursive) });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolderSummarySoapList) result;
    }

    /**
     * Same three-element layout, keyed getPlanningFolderSummary2List.
     */
    public void prepareGetPlanningFolderSummary2List(String sessionId,
            java.lang.String parentId, boolean recursive, Object returnValue) {
        addSimulatedResult("getPlanningFolderSummary2List", new Object[] {
                sessionId, parentId, Boolean.valueOf(recursive) }, returnValue);
    }

    /**
     * Casts to PlanningFolderSummary2SoapList.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary2SoapList getPlanningFolderSummary2List(
            String sessionId, java.lang.String parentId, boolean recursive)
            throws RemoteException {
        Object result = simulateCall("getPlanningFolderSummary2List",
                new Object[] { sessionId, parentId, Boolean.valueOf(recursive) });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary2SoapList) result;
    }

    /**
     * Same three-element layout, keyed getPlanningFolderSummary3List.
     */
    public void prepareGetPlanningFolderSummary3List(String sessionId,
            java.lang.String parentId, boolean recursive, Object returnValue) {
        addSimulatedResult("getPlanningFolderSummary3List", new Object[] {
                sessionId, parentId, Boolean.valueOf(recursive) }, returnValue);
    }

    /**
     * Casts to PlanningFolderSummary3SoapList.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary3SoapList getPlanningFolderSummary3List(
            String sessionId, java.lang.String parentId, boolean recursive)
            throws RemoteException {
        Object result = simulateCall("getPlanningFolderSummary3List",
                new Object[] { sessionId, parentId, Boolean.valueOf(recursive) });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary3SoapList) result;
    }

    /**
     * Same three-element layout, keyed getPlanningFolderSummary4List.
     */
    public void prepareGetPlanningFolderSummary4List(String sessionId,
            java.lang.String parentId, boolean recursive, Object returnValue) {
        addSimulatedResult("getPlanningFolderSummary4List", new Object[] {
                sessionId, parentId, Boolean.valueOf(recursive) }, returnValue);
    }

    /**
     * Casts to PlanningFolderSummary4SoapList.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary4SoapList getPlanningFolderSummary4List(
            String sessionId, java.lang.String parentId, boolean recursive)
            throws RemoteException {
        Object result = simulateCall("getPlanningFolderSummary4List",
                new Object[] { sessionId, parentId, Boolean.valueOf(recursive) });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary4SoapList) result;
    }

    /**
     * Same three-element layout, keyed getPlanningFolderSummary5List.
     */
    public void prepareGetPlanningFolderSummary5List(String sessionId,
            java.lang.String parentId, boolean recursive, Object returnValue) {
        addSimulatedResult("getPlanningFolderSummary5List", new Object[] {
                sessionId, parentId, Boolean.valueOf(recursive) }, returnValue);
    }

    /**
     * Casts to PlanningFolderSummary5SoapList.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary5SoapList getPlanningFolderSummary5List(
            String sessionId, java.lang.String parentId, boolean recursive)
            throws RemoteException {
        Object result = simulateCall("getPlanningFolderSummary5List",
                new Object[] { sessionId, parentId, Boolean.valueOf(recursive) });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolderSummary5SoapList) result;
    }

    /**
     * Takes the data object and a logged-in user name, with no session id. Registers the void
     * sentinel, so the matching call returns normally.
     */
    public void prepareInternalSetPlanningFolderData(
            PlanningFolderDO planningFolderData, String loggedInUser) {
        java.lang.String returnValue = "void";
        addSimulatedResult("internalSetPlanningFolderData", new Object[] {
                planningFolderData, loggedInUser }, returnValue);
    }

    /**
     * Registers an Exception under the same two-element array. The call then gets something other
     * than "void", which ends in StubNotFoundException unless simulateCall raises the exception
     * itself.
     */
    public void prepareInternalSetPlanningFolderData(
            PlanningFolderDO planningFolderData, String loggedInUser,
            java.lang.Exception exception) {
        addSimulatedResult("internalSetPlanningFolderData", new Object[] {
                planningFolderData, loggedInUser }, exception);
    }

    /**
     * Applies the sentinel check described for validateDates to the two-element array of data
     * object and user name.
     */
    public void internalSetPlanningFolderData(
            PlanningFolderDO planningFolderData, String loggedInUser)
            throws RemoteException {
        Object result = simulateCall("internalSetPlanningFolderData",
                new Object[] { planningFolderData, loggedInUser });
        if (!"void".equals(result)) {
            {
                throw new StubNotFoundException("internalSetPlanningFolderData");
            }
        }
    }

    /**
     * Prepares a successful setPlanningFolderData by registering the void sentinel against
     * sessionId and the data object.
     */
    public void prepareSetPlanningFolderData(String sessionId,
            PlanningFolderSoapDO planningFolderData) {
        java.lang.String returnValue = "void";
        addSimulatedResult("setPlanningFolderData", new Object[] { sessionId,
                planningFolderData }, returnValue);
    }

    /**
     * Prepares setPlanningFolderData with an Exception as its result, under the same two-element
     * array.
     */
    public void prepareSetPlanningFolderData(String sessionId,
            PlanningFolderSoapDO planningFolderData, java.lang.Exception exception) {
        addSimulatedResult("setPlanningFolderData", new Object[] { sessionId,
                planningFolderData }, exception);
    }

    /**
     * Succeeds only when the simulated result is the string "void". Any other result, null
     * included, throws StubNotFoundException named after this operation.
     */
    @Override
    public void setPlanningFolderData(String sessionId,
            PlanningFolderSoapDO planningFolderData) throws RemoteException {
        Object result = simulateCall("setPlanningFolderData", new Object[] {
                sessionId, planningFolderData });
        if (!"void".equals(result)) {
            {
                throw new StubNotFoundException("setPlanningFolderData");
            }
        }
    }

    /**
     * Void-sentinel preparation for setPlanningFolder2Data, keyed separately from the unsuffixed
     * setter.
     */
    public void prepareSetPlanningFolder2Data(String sessionId,
            PlanningFolder2SoapDO planningFolderData) {
        java.lang.String returnValue = "void";
        addSimulatedResult("setPlanningFolder2Data", new Object[] { sessionId,
                planningFolderData }, returnValue);
    }

    /**
     * Exception preparation for setPlanningFolder2Data.
     */
    public void prepareSetPlanningFolder2Data(String sessionId,
            PlanningFolder2SoapDO planningFolderData, java.lang.Exception exception) {
        addSimulatedResult("setPlanningFolder2Data", new Object[] { sessionId,
                planningFolderData }, exception);
    }

    /**
     * Same sentinel check, with PlanningFolder2SoapDO as the second element.
     */
    @Override
    public void setPlanningFolder2Data(String sessionId,
            PlanningFolder2SoapDO planningFolderData) throws RemoteException {
        Object result = simulateCall("setPlanningFolder2Data", new Object[] {
                sessionId, planningFolderData });
        if (!"void".equals(result)) {
            {
                throw new StubNotFoundException("setPlanningFolder2Data");
            }
        }
    }

    /**
     * Void-sentinel preparation for setPlanningFolder3Data.
     */
    public void prepareSetPlanningFolder3Data(String sessionId,
            PlanningFolder3SoapDO planningFolderData) {
        java.lang.String returnValue = "void";
        addSimulatedResult("setPlanningFolder3Data", new Object[] { sessionId,
                planningFolderData }, returnValue);
    }

    /**
     * Exception preparation for setPlanningFolder3Data.
     */
    public void prepareSetPlanningFolder3Data(String sessionId,
            PlanningFolder3SoapDO planningFolderData, java.lang.Exception exception) {
        addSimulatedResult("setPlanningFolder3Data", new Object[] { sessionId,
                planningFolderData }, exception);
    }

    /**
     * Same sentinel check, with PlanningFolder3SoapDO as the second element.
     */
    @Override
    public void setPlanningFolder3Data(String sessionId,
            PlanningFolder3SoapDO planningFolderData) throws RemoteException {
        Object result = simulateCall("setPlanningFolder3Data", new Object[] {
                sessionId, planningFolderData });
        if (!"void".equals(result)) {
            {
                throw new StubNotFoundException("setPlanningFolder3Data");
            }
        }
    }

    /**
     * Void-sentinel preparation for setPlanningFolder4Data.
     */
    public void prepareSetPlanningFolder4Data(String sessionId,
            PlanningFolder4SoapDO planningFolderData) {
        java.lang.String returnValue = "void";
        addSimulatedResult("setPlanningFolder4Data", new Object[] { sessionId,
                planningFolderData }, returnValue);
    }

    /**
     * Exception preparation for setPlanningFolder4Data.
     */
    public void prepareSetPlanningFolder4Data(String sessionId,
            PlanningFolder4SoapDO planningFolderData, java.lang.Exception exception) {
        addSimulatedResult("setPlanningFolder4Data", new Object[] { sessionId,
                planningFolderData }, exception);
    }

    /**
     * Same sentinel check, with PlanningFolder4SoapDO as the second element.
     */
    @Override
    public void setPlanningFolder4Data(String sessionId,
            PlanningFolder4SoapDO planningFolderData) throws RemoteException {
        Object result = simulateCall("setPlanningFolder4Data", new Object[] {
                sessionId, planningFolderData });
        if (!"void".equals(result)) {
            {
                throw new StubNotFoundException("setPlanningFolder4Data");
            }
        }
    }

    /**
     * Void-sentinel preparation for setPlanningFolder5Data.
     */
    public void prepareSetPlanningFolder5Data(String sessionId,
            PlanningFolder5SoapDO planningFolderData) {
        java.lang.String returnValue = "void";
        addSimulatedResult("setPlanningFolder5Data", new Object[] { sessionId,
                planningFolderData }, returnValue);
    }

    /**
     * Exception preparation for setPlanningFolder5Data.
     */
    public void prepareSetPlanningFolder5Data(String sessionId,
            PlanningFolder5SoapDO planningFolderData, java.lang.Exception exception) {
        addSimulatedResult("setPlanningFolder5Data", new Object[] { sessionId,
                planningFolderData }, exception);
    }

    /**
     * Same sentinel check, with PlanningFolder5SoapDO as the second element.
     */
    @Override
    public void setPlanningFolder5Data(String sessionId,
            PlanningFolder5SoapDO planningFolderData) throws RemoteException {
        Object result = simulateCall("setPlanningFolder5Data", new Object[] {
                sessionId, planningFolderData });
        if (!"void".equals(result)) {
            {
                throw new StubNotFoundException("setPlanningFolder5Data");
            }
        }
    }

    /**
     * The getPlanningFolderList key is also used by the loggedInUser overload further down. Both
     * arrays have three elements, but here the Boolean sits at index 2 and there at index 1, so
     * the two layouts differ even for the same parent id.
     */
    public void prepareGetPlanningFolderList(String sessionId,
            java.lang.String parent, boolean recursion, Object returnValue) {
        addSimulatedResult("getPlanningFolderList", new Object[] { sessionId,
                parent, Boolean.valueOf(recursion) }, returnValue);
    }

    /**
     * Rebuilds sessionId, parent and the boxed recursion flag, then casts to
     * PlanningFolderSoapList.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolderSoapList getPlanningFolderList(
            String sessionId, java.lang.String parent, boolean recursion)
            throws RemoteException {
        Object result = simulateCall("getPlanningFolderList", new Object[] {
                sessionId, parent, Boolean.valueOf(recursion) });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolderSoapList) result;
    }

    /**
     * Three-element layout keyed getPlanningFolder2List.
     */
    public void prepareGetPlanningFolder2List(String sessionId,
            java.lang.String parent, boolean recursion, Object returnValue) {
        addSimulatedResult("getPlanningFolder2List", new Object[] { sessionId,
                parent, Boolean.valueOf(recursion) }, returnValue);
    }

    /**
     * Casts to PlanningFolder2SoapList.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolder2SoapList getPlanningFolder2List(
            String sessionId, java.lang.String parent, boolean recursion)
            throws RemoteException {
        Object result = simulateCall("getPlanningFolder2List", new Object[] {
                sessionId, parent, Boolean.valueOf(recursion) });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolder2SoapList) result;
    }

    /**
     * Three-element layout keyed getPlanningFolder3List.
     */
    public void prepareGetPlanningFolder3List(String sessionId,
            java.lang.String parent, boolean recursion, Object returnValue) {
        addSimulatedResult("getPlanningFolder3List", new Object[] { sessionId,
                parent, Boolean.valueOf(recursion) }, returnValue);
    }

    /**
     * Casts to PlanningFolder3SoapList.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolder3SoapList getPlanningFolder3List(
            String sessionId, java.lang.String parent, boolean recursion)
            throws RemoteException {
        Object result = simulateCall("getPlanningFolder3List", new Object[] {
                sessionId, parent, Boolean.valueOf(recursion) });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolder3SoapList) result;
    }

    /**
     * Three-element layout keyed getPlanningFolder4List.
     */
    public void prepareGetPlanningFolder4List(String sessionId,
            java.lang.String parent, boolean recursion, Object returnValue) {
        addSimulatedResult("getPlanningFolder4List", new Object[] { sessionId,
                parent, Boolean.valueOf(recursion) }, returnValue);
    }

    /**
     * Casts to PlanningFolder4SoapList.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolder4SoapList getPlanningFolder4List(
            String sessionId, java.lang.String parent, boolean recursion)
            throws RemoteException {
        Object result = simulateCall("getPlanningFolder4List", new Object[] {
                sessionId, parent, Boolean.valueOf(recursion) });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolder4SoapList) result;
    }

    /**
     * Three-element layout keyed getPlanningFolder5List. The parent id parameter is named
     * parentPlID here and in the call, and sits at index 1.
     */
    public void prepareGetPlanningFolder5List(String sessionId,
            String parentPlID, boolean recursion, Object returnValue) {
        addSimulatedResult("getPlanningFolder5List", new Object[] { sessionId,
                parentPlID, Boolean.valueOf(recursion) }, returnValue);
    }

    /**
     * Casts to PlanningFolder5SoapList.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolder5SoapList getPlanningFolder5List(
            String sessionId, java.lang.String parentPlID, boolean recursion)
            throws RemoteException {
        Object result = simulateCall("getPlanningFolder5List", new Object[] {
                sessionId, parentPlID, Boolean.valueOf(recursion) });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolder5SoapList) result;
    }

    /**
     * Records parentId, the boxed recursive flag and loggedInUser, in that order, under the key
     * shared with the session-based getPlanningFolderList.
     */
    public void prepareGetPlanningFolderList(String parentId,
            boolean recursive, String loggedInUser, Object returnValue) {
        addSimulatedResult("getPlanningFolderList", new Object[] { parentId,
                Boolean.valueOf(recursive), loggedInUser }, returnValue);
    }

    public PlanningFolderList getPlanningFolderList(String parentId,
            boolean recursive, String loggedInUser) throws RemoteException {
        Object result = simulateCall("getPlanningFolderList", new Object[] {
                parentId, Boolean.valueOf(recursive), loggedInUser });
        return (PlanningFolderList) result;
    }

    /**
     * Stores the filters array as one element of the outer array rather than spreading its
     * entries, so the outer array always has four elements whatever the filter count. The key is
     * shared with the five-element loggedInUser overload further down.
     */
    public void prepareGetArtifactListInPlanningFolder(String sessionId,
            java.lang.String parentId, SoapFilter[] filters, boolean isRecursive,
            Object returnValue) {
        addSimulatedResult("getArtifactListInPlanningFolder", new Object[] {
                sessionId, parentId, filters, Boolean.valueOf(isRecursive) },
                returnValue);
    }

    /**
     * Casts the result to ArtifactsInPlanningFolderSoapList after building the same four elements.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.ArtifactsInPlanningFolderSoapList getArtifactListInPlanningFolder(
            String sessionId, java.lang.String parentId,
            SoapFilter[] filters, boolean isRecursive) throws RemoteException {
        Object result = simulateCall("getArtifactListInPlanningFolder",
                new Object[] { sessionId, parentId, filters,
                        Boolean.valueOf(isRecursive) });
        return (com.galroto.ce.soap60.webservices.planning.ArtifactsInPlanningFolderSoapList) result;
    }

    /**
     * Four-element layout keyed getArtifactListInPlanningFolder2.
     */
    public void prepareGetArtifactListInPlanningFolder2(String sessionId,
            java.lang.String parentId, SoapFilter[] filters, boolean isRecursive,
            Object returnValue) {
        addSimulatedResult("getArtifactListInPlanningFolder2", new Object[] {
                sessionId, parentId, filters, Boolean.valueOf(isRecursive) },
                returnValue);
    }

    /**
     * Casts to ArtifactsInPlanningFolder2SoapList.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.ArtifactsInPlanningFolder2SoapList getArtifactListInPlanningFolder2(
            String sessionId, java.lang.String parentId,
            SoapFilter[] filters, boolean isRecursive) throws RemoteException {
        Object result = simulateCall("getArtifactListInPlanningFolder2",
                new Object[] { sessionId, parentId, filters,
                        Boolean.valueOf(isRecursive) });
        return (com.galroto.ce.soap60.webservices.planning.ArtifactsInPlanningFolder2SoapList) result;
    }

    /**
     * Adds the teamId array as a single fifth element after the boxed isRecursive flag.
     */
    public void prepareGetArtifactListInPlanningFolder3(String sessionId,
            String parentId, SoapFilter[] filters, boolean isRecursive,
            String[] teamId, Object returnValue) {
        addSimulatedResult("getArtifactListInPlanningFolder3", new Object[] {
                sessionId, parentId, filters, Boolean.valueOf(isRecursive),
                teamId }, returnValue);
    }

    /**
     * Builds the same five elements and casts to ArtifactsInPlanningFolder2SoapList, the type
     * variant 2 also returns, so values prepared for variant 3 must be instances of that type.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.ArtifactsInPlanningFolder2SoapList getArtifactListInPlanningFolder3(
            String sessionId, java.lang.String parentId,
            SoapFilter[] filters, boolean isRecursive,
            java.lang.String[] teamId) throws RemoteException {
        Object result = simulateCall("getArtifactListInPlanningFolder3",
                new Object[] { sessionId, parentId, filters,
                        Boolean.valueOf(isRecursive), teamId });
        return (com.galroto.ce.soap60.webservices.planning.ArtifactsInPlanningFolder2SoapList) result;
    }

    /**
     * Five elements starting with parentId and teamId, followed by filters, the boxed flag and
     * loggedInUser. The array has no session id, unlike the four-element variant under the same
     * key.
     */
    public void prepareGetArtifactListInPlanningFolder(String parentId,
            String[] teamId, SoapFilter[] filters, boolean isRecursive,
            String loggedInUser, Object returnValue) {
        addSimulatedResult("getArtifactListInPlanningFolder", new Object[] {
                parentId, teamId, filters, Boolean.valueOf(isRecursive),
                loggedInUser }, returnValue);
    }

    public ArtifactDetailList getArtifactListInPlanningFolder(
            String parentId, String[] teamId, SoapFilter[] filters,
            boolean isRecursive, String loggedInUser) throws RemoteException {
        Object result = simulateCall("getArtifactListInPlanningFolder",
                new Object[] { parentId, teamId, filters,
                        Boolean.valueOf(isRecursive), loggedInUser });
        return (ArtifactDetailList) result;
    }

    /**
     * Two-element array of sessionId and planningFolderId for the ranked list.
     */
    public void prepareGetRankedArtifactList(String sessionId,
            java.lang.String planningFolderId, Object returnValue) {
        addSimulatedResult("getRankedArtifactList", new Object[] { sessionId,
                planningFolderId }, returnValue);
    }

    /**
     * Casts to RankedArtifactSoapList.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.RankedArtifactSoapList getRankedArtifactList(
            String sessionId, java.lang.String planningFolderId)
            throws RemoteException {
        Object result = simulateCall("getRankedArtifactList", new Object[] {
                sessionId, planningFolderId });
        return (com.galroto.ce.soap60.webservices.planning.RankedArtifactSoapList) result;
    }

    /**
     * Two-element array keyed getRankedArtifactList2.
     */
    public void prepareGetRankedArtifactList2(String sessionId,
            java.lang.String planningFolderId, Object returnValue) {
        addSimulatedResult("getRankedArtifactList2", new Object[] { sessionId,
                planningFolderId }, returnValue);
    }

    /**
     * Casts to RankedArtifact2SoapList.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.RankedArtifact2SoapList getRankedArtifactList2(
            String sessionId, java.lang.String planningFolderId)
            throws RemoteException {
        Object result = simulateCall("getRankedArtifactList2", new Object[] {
                sessionId, planningFolderId });
        return (com.galroto.ce.soap60.webservices.planning.RankedArtifact2SoapList) result;
    }

    /**
     * The key string is the method name exactly as declared. The array holds planningFolderId then
     * userName, with no session id.
     */
    public void prepareGetRankedArtifactListByPlannngFolder(
            String planningFolderId, String userName, Object returnValue) {
        addSimulatedResult("getRankedArtifactListByPlannngFolder",
                new Object[] { planningFolderId, userName }, returnValue);
    }

    /**
     * Returns the result cast to ArtifactDetailList, the same type as the loggedInUser artifact
     * list.
     */
    public ArtifactDetailList getRankedArtifactListByPlannngFolder(
            String planningFolderId, String userName) throws RemoteException {
        Object result = simulateCall("getRankedArtifactListByPlannngFolder",
                new Object[] { planningFolderId, userName });
        return (ArtifactDetailList) result;
    }

    /**
     * Places the FolderPath object as a single element between the folder id and the user name.
     */
    public void prepareGetPlanningFolderRecusiveFilter(String planningFolderId,
            FolderPath planningFolderPath, String loggedInUser,
            Object returnValue) {
        addSimulatedResult("getPlanningFolderRecusiveFilter", new Object[] {
                planningFolderId, planningFolderPath, loggedInUser }, returnValue);
    }

    /**
     * Returns the result cast to Filter; a null result comes back as null.
     */
    public Filter getPlanningFolderRecusiveFilter(String planningFolderId,
            FolderPath planningFolderPath, String loggedInUser)
            throws RemoteException {
        Object result = simulateCall("getPlanningFolderRecusiveFilter",
                new Object[] { planningFolderId, planningFolderPath, loggedInUser });
        return (Filter) result;
    }

    /**
     * Three elements: sessionId, planningFolderId and destParentId. The move variants 2 to 5 below
     * use this layout under their own keys.
     */
    public void prepareMovePlanningFolder(String sessionId,
            java.lang.String planningFolderId, java.lang.String destParentId,
            Object returnValue) {
        addSimulatedResult("movePlanningFolder", new Object[] { sessionId,
                planningFolderId, destParentId }, returnValue);
    }

    /**
     * Casts to PlanningFolderSoapDO.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolderSoapDO movePlanningFolder(
            String sessionId, java.lang.String planningFolderId,
            java.lang.String destParentId) throws RemoteException {
        Object result = simulateCall("movePlanningFolder", new Object[] {
                sessionId, planningFolderId, destParentId });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolderSoapDO) result;
    }

    /**
     * Three-element layout keyed movePlanningFolder2.
     */
    public void prepareMovePlanningFolder2(String sessionId,
            java.lang.String planningFolderId, java.lang.String destParentId,
            Object returnValue) {
        addSimulatedResult("movePlanningFolder2", new Object[] { sessionId,
                planningFolderId, destParentId }, returnValue);
    }

    /**
     * Casts to PlanningFolder2SoapDO.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolder2SoapDO movePlanningFolder2(
            String sessionId, java.lang.String planningFolderId,
            java.lang.String destParentId) throws RemoteException {
        Object result = simulateCall("movePlanningFolder2", new Object[] {
                sessionId, planningFolderId, destParentId });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolder2SoapDO) result;
    }

    /**
     * Three-element layout keyed movePlanningFolder3.
     */
    public void prepareMovePlanningFolder3(String sessionId,
            java.lang.String planningFolderId, java.lang.String destParentId,
            Object returnValue) {
        addSimulatedResult("movePlanningFolder3", new Object[] { sessionId,
                planningFolderId, destParentId }, returnValue);
    }

    /**
     * Casts to PlanningFolder3SoapDO.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolder3SoapDO movePlanningFolder3(
            String sessionId, java.lang.String planningFolderId,
            java.lang.String destParentId) throws RemoteException {
        Object result = simulateCall("movePlanningFolder3", new Object[] {
                sessionId, planningFolderId, destParentId });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolder3SoapDO) result;
    }

    /**
     * Three-element layout keyed movePlanningFolder4.
     */
    public void prepareMovePlanningFolder4(String sessionId,
            java.lang.String planningFolderId, java.lang.String destParentId,
            Object returnValue) {
        addSimulatedResult("movePlanningFolder4", new Object[] { sessionId,
                planningFolderId, destParentId }, returnValue);
    }

    /**
     * Casts to PlanningFolder4SoapDO.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolder4SoapDO movePlanningFolder4(
            String sessionId, java.lang.String planningFolderId,
            java.lang.String destParentId) throws RemoteException {
        Object result = simulateCall("movePlanningFolder4", new Object[] {
                sessionId, planningFolderId, destParentId });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolder4SoapDO) result;
    }

    /**
     * Three-element layout keyed movePlanningFolder5.
     */
    public void prepareMovePlanningFolder5(String sessionId,
            java.lang.String planningFolderId, java.lang.String destParentId,
            Object returnValue) {
        addSimulatedResult("movePlanningFolder5", new Object[] { sessionId,
                planningFolderId, destParentId }, returnValue);
    }

    /**
     * Casts to PlanningFolder5SoapDO.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningFolder5SoapDO movePlanningFolder5(
            String sessionId, java.lang.String planningFolderId,
            java.lang.String destParentId) throws RemoteException {
        Object result = simulateCall("movePlanningFolder5", new Object[] {
                sessionId, planningFolderId, destParentId });
        return (com.galroto.ce.soap60.webservices.planning.PlanningFolder5SoapDO) result;
    }

    /**
     * The user name goes in last, at index 2. The parameter is userName here and username in the
     * call, which does not matter because only the array contents are passed on.
     */
    public void prepareChangePlanningFolder(String planningFolderId,
            String parentId, String userName, Object returnValue) {

        addSimulatedResult("changePlanningFolder", new Object[] {
                planningFolderId, parentId, userName }, returnValue);
    }

    public PlanningFolderDO changePlanningFolder(
            String planningFolderId, String parentId, String username)
            throws RemoteException {
        Object result = simulateCall("changePlanningFolder", new Object[] {
                planningFolderId, parentId, username });
        return (PlanningFolderDO) result;
    }

    /**
     * Stores the folderOrder array as one element, so the outer array always has three elements
     * however many ids it lists. Registers the void sentinel for success.
     */
    public void prepareReorderPlanningFolders(String sessionId,
            java.lang.String parentId, java.lang.String[] folderOrder) {
        java.lang.String returnValue = "void";
        addSimulatedResult("reorderPlanningFolders", new Object[] { sessionId,
                parentId, folderOrder }, returnValue);
    }

    /**
     * Exception preparation for the same three-element reorder array.
     */
    public void prepareReorderPlanningFolders(String sessionId,
            java.lang.String parentId, java.lang.String[] folderOrder,
            java.lang.Exception exception) {
        addSimulatedResult("reorderPlanningFolders", new Object[] { sessionId,
                parentId, folderOrder }, exception);
    }

    /**
     * Same sentinel check as the other void operations; a non-"void" result throws
     * StubNotFoundException named reorderPlanningFolders.
     */
    @Override
    public void reorderPlanningFolders(String sessionId,
            java.lang.String parentId, java.lang.String[] folderOrder)
            throws RemoteException {
        Object result = simulateCall("reorderPlanningFolders", new Object[] {
                sessionId, parentId, folderOrder });
        if (!"void".equals(result)) {
            {
                throw new StubNotFoundException("reorderPlanningFolders");
            }
        }
    }

    /**
     * Void-sentinel preparation for deleting the folder with this id.
     */
    public void prepareDeletePlanningFolder(String sessionId,
            java.lang.String planningFolderId) {
        java.lang.String returnValue = "void";
        addSimulatedResult("deletePlanningFolder", new Object[] { sessionId,
                planningFolderId }, returnValue);
    }

    /**
     * Exception preparation for deletePlanningFolder.
     */
    public void prepareDeletePlanningFolder(String sessionId,
            java.lang.String planningFolderId, java.lang.Exception exception) {
        addSimulatedResult("deletePlanningFolder", new Object[] { sessionId,
                planningFolderId }, exception);
    }

    /**
     * Returns normally only when the result equals "void"; otherwise throws StubNotFoundException.
     */
    @Override
    public void deletePlanningFolder(String sessionId,
            java.lang.String planningFolderId) throws RemoteException {
        Object result = simulateCall("deletePlanningFolder", new Object[] {
                sessionId, planningFolderId });
        if (!"void".equals(result)) {
            {
                throw new StubNotFoundException("deletePlanningFolder");
            }
        }
    }

    /**
     * The status value array goes in as one element after sessionId and projectId, with the void
     * sentinel as its result.
     */
    public void prepareSetPlanningStatusValues(String sessionId,
            java.lang.String projectId,
            com.galroto.ce.soap60.webservices.planning.PlanningStatusValueSoapDO[] statusValuesData) {
        java.lang.String returnValue = "void";
        addSimulatedResult("setPlanningStatusValues", new Object[] { sessionId,
                projectId, statusValuesData }, returnValue);
    }

    /**
     * Exception preparation for setPlanningStatusValues with the same three elements.
     */
    public void prepareSetPlanningStatusValues(String sessionId,
            java.lang.String projectId,
            com.galroto.ce.soap60.webservices.planning.PlanningStatusValueSoapDO[] statusValuesData,
            java.lang.Exception exception) {
        addSimulatedResult("setPlanningStatusValues", new Object[] { sessionId,
                projectId, statusValuesData }, exception);
    }

    /**
     * Same sentinel check applied to the three-element status array.
     */
    @Override
    public void setPlanningStatusValues(String sessionId,
            java.lang.String projectId,
            PlanningStatusValueSoapDO[] statusValuesData)
            throws RemoteException {
        Object result = simulateCall("setPlanningStatusValues", new Object[] {
                sessionId, projectId, statusValuesData });
        if (!"void".equals(result)) {
            {
                throw new StubNotFoundException("setPlanningStatusValues");
            }
        }
    }

    /**
     * Two-element array of sessionId and projectId; the value to give back should be a
     * PlanningStatusValueSoapDO array.
     */
    public void prepareGetPlanningStatusValues(String sessionId,
            java.lang.String projectId, Object returnValue) {
        addSimulatedResult("getPlanningStatusValues", new Object[] { sessionId,
                projectId }, returnValue);
    }

    /**
     * Casts the result to a PlanningStatusValueSoapDO array, so a prepared list or single object
     * fails with ClassCastException here.
     */
    @Override
    public com.galroto.ce.soap60.webservices.planning.PlanningStatusValueSoapDO[] getPlanningStatusValues(
            String sessionId, java.lang.String projectId)
            throws RemoteException {
        Object result = simulateCall("getPlanningStatusValues", new Object[] {
                sessionId, projectId });
        return (com.galroto.ce.soap60.webservices.planning.PlanningStatusValueSoapDO[]) result;
    }

    /**
     * Uses a one-element array holding only the boxed includeRelease flag, so true and false can
     * be prepared with different column sets.
     */
    public void prepareGetColumnsForArtifactsInPlanningFolder(
            boolean includeRelease, Object returnValue) {
        addSimulatedResult("getColumnsForArtifactsInPlanningFolder",
                new Object[] { Boolean.valueOf(includeRelease) }, returnValue);
    }

    /**
     * Returns the result as a raw Set, with no element type checked by the cast.
     */
    public Set getColumnsForArtifactsInPlanningFolder(boolean includeRelease)
            throws RemoteException {
        Object result = simulateCall(
                "getColumnsForArtifactsInPlanningFolder", new Object[] {
                        Boolean.valueOf(includeRelease) });
        return (Set) result;
    }

    /**
     * Registers success for one name and value. For example, prepareValidateCapacity("capacity",
     * 5) stores {"capacity", Integer 5} with the sentinel "void".
     */
    public void prepareValidateCapacity(String name, int value) {
        java.lang.String returnValue = "void";
        addSimulatedResult("validateCapacity", new Object[] { name,
                Integer.valueOf(value) }, returnValue);
    }

    /**
     * Registers an Exception for the same name and boxed value, so a test can make one capacity
     * pass and another fail.
     */
    public void prepareValidateCapacity(String name, int value,
            java.lang.Exception exception) {
        addSimulatedResult("validateCapacity", new Object[] { name,
                Integer.valueOf(value) }, exception);
    }

    /**
     * Rebuilds {name, Integer value}. Continuing the example, validateCapacity("capacity", 5)
     * matches the prepared array, gets "void" and returns; any other result throws
     * StubNotFoundException.
     */
    public void validateCapacity(String name, int value)
            throws RemoteException {
        Object result = simulateCall("validateCapacity", new Object[] {
                name, Integer.valueOf(value) });
        if (!"void".equals(result)) {
            {
                throw new StubNotFoundException("validateCapacity");
            }
        }
    }

    /**
     * Uses a one-element array holding only the mode string, with the void sentinel as its success
     * result.
     */
    public void prepareValidateBurndownViewMode(String burndownViewMode) {
        java.lang.String returnValue = "void";
        addSimulatedResult("validateBurndownViewMode",
                new Object[] { burndownViewMode }, returnValue);
    }

    /**
     * Exception preparation for the same one-element array.
     */
    public void prepareValidateBurndownViewMode(String burndownViewMode,
            java.lang.Exception exception) {
        addSimulatedResult("validateBurndownViewMode",
                new Object[] { burndownViewMode }, exception);
    }

    /**
     * Same sentinel check as the other void operations; anything but "void", null included, throws
     * StubNotFoundException named validateBurndownViewMode.
     */
    public void validateBurndownViewMode(String burndownViewMode)
            throws RemoteException {
        Object result = simulateCall("validateBurndownViewMode",
                new Object[] { burndownViewMode });
        if (!"void".equals(result)) {
            {
                throw new StubNotFoundException("validateBurndownViewMode");
            }
        }
    }
}
