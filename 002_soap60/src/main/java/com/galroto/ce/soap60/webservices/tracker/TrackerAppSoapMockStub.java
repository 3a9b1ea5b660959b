/*
 * Simulates the tracker SOAP client without any server. Each ITrackerAppSoap operation has one or
 * two prepare methods that hand the inherited addSimulatedResult an operation name, the arguments
 * packed into an Object array, and a result object. The operation itself packs the same arguments
 * in the same order and passes that name and array to the inherited simulateCall. Value-returning
 * operations cast what simulateCall yields to their declared type. Void operations accept only the
 * marker string "void" and throw StubNotFoundException for anything else. Primitive arguments are
 * boxed with Integer.valueOf or Boolean.valueOf, and a result has to be registered before the
 * operation that reads it runs.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SoapFieldValues;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.types.SoapSortKey;
import com.galroto.ce.soap60.webservices.ClientSoapMockStub;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapDO;
import com.galroto.ce.soap60.webservices.cemain.TrackerFieldSoapDO;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.field.FieldDisplayType;
import com.jalvinex.sf.server.services.tracker.ArtifactDO;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailArrangedList;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailList;
import com.jalvinex.sf.server.services.tracker.ArtifactList;
import com.jalvinex.sf.server.services.tracker.TrackerDO;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.RoleKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Declares no fields of its own, so all recorded results live behind the two inherited helpers.
 * Several overloads share one operation name (createTracker, setTrackerData, getArtifactList,
 * getCrossTrackerArtifactList, getArtifactDetailList, findArtifacts, createArtifact). They differ
 * only in the length, order or element types of the array they pass.
 */
public class TrackerAppSoapMockStub extends ClientSoapMockStub implements
        ITrackerAppSoap {

    /**
     * The URL is forwarded to ClientSoapMockStub unchanged, and no method in this class reads it
     * again.
     */
    public TrackerAppSoapMockStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * Registers result under "getTrackerList" with the two-element array {sessionId, projectId}.
     * The parameter is typed Object, so a value of the wrong class is accepted here and only fails
     * later at the cast in getTrackerList.
     */
    public void prepareGetTrackerList(String sessionId,
            String projectId, Object result) {
        addSimulatedResult("getTrackerList",
                new Object[] {sessionId, projectId}, result);
    }

    /**
     * Builds the same {sessionId, projectId} array as prepareGetTrackerList and casts what
     * simulateCall yields to TrackerSoapList. A prepared value of another class raises
     * ClassCastException at this cast, while a null result passes the cast and is returned as
     * null.
     */
    public TrackerSoapList getTrackerList(String sessionId,
            String projectId) throws RemoteException {
        return (TrackerSoapList) simulateCall("getTrackerList",
                new Object[] {sessionId, projectId});
    }

    /**
     * Same two-element layout as prepareGetTrackerList, but registered under its own name
     * "getTracker2List". A result prepared here is therefore handed over with a different key
     * string than one prepared for getTrackerList.
     */
    public void prepareGetTracker2List(String sessionId,
            String projectId, Object result) {
        addSimulatedResult("getTracker2List",
                new Object[] {sessionId, projectId}, result);
    }

    /**
     * Casts to Tracker2SoapList, so the value given to prepareGetTracker2List must be of that
     * class or null.
     */
    public Tracker2SoapList getTracker2List(String sessionId,
            String projectId) throws RemoteException {
        return (Tracker2SoapList) simulateCall("getTracker2List",
                new Object[] {sessionId, projectId});
    }

    /**
     * Third variant of the tracker list lookup, registered under "getTracker3List" with
     * {sessionId, projectId}.
     */
    public void prepareGetTracker3List(String sessionId,
            String projectId, Object result) {
        addSimulatedResult("getTracker3List",
                new Object[] {sessionId, projectId}, result);
    }

    /**
     * Casts to Tracker3SoapList; the array is built identically to prepareGetTracker3List so both
     * sides use the same element order.
     */
    public Tracker3SoapList getTracker3List(String sessionId,
            String projectId) throws RemoteException {
        return (Tracker3SoapList) simulateCall("getTracker3List",
                new Object[] {sessionId, projectId});
    }

    /**
     * Registers result for "listTrackers". The later cast is only to the raw List type, so any
     * List implementation is accepted.
     */
    public void prepareListTrackers(String sessionId,
            String projectId, Object result) {
        addSimulatedResult("listTrackers",
                new Object[] {sessionId, projectId}, result);
    }

    /**
     * The raw List cast checks the container type only; the element types of the prepared list are
     * never examined here.
     */
    public List listTrackers(String sessionId,
            String projectId) throws RemoteException {
        return (List) simulateCall("listTrackers",
                new Object[] {sessionId, projectId});
    }

    /**
     * The whole list goes into a one-element array as a single entry, not spread out. For example,
     * a list of three trackers still yields an array of length one.
     */
    public void prepareGetTrackerSoapList(List trackerList, Object result) {
        addSimulatedResult("getTrackerSoapList",
                new Object[] {trackerList}, result);
    }

    /**
     * Reads the value for "getTrackerSoapList" using the list reference as the only array element
     * and casts it to TrackerSoapList.
     */
    public TrackerSoapList getTrackerSoapList(List trackerList)
            throws RemoteException {
        return (TrackerSoapList) simulateCall("getTrackerSoapList",
                new Object[] {trackerList});
    }

    /**
     * Like prepareGetTrackerSoapList, but under the name "getTracker2SoapList" with a one-element
     * array holding the list.
     */
    public void prepareGetTracker2SoapList(List trackerList, Object result) {
        addSimulatedResult("getTracker2SoapList",
                new Object[] {trackerList}, result);
    }

    /**
     * Cast target is Tracker2SoapList; a mismatching prepared result surfaces as
     * ClassCastException here rather than at preparation time.
     */
    public Tracker2SoapList getTracker2SoapList(List trackerList)
            throws RemoteException {
        return (Tracker2SoapList) simulateCall("getTracker2SoapList",
                new Object[] {trackerList});
    }

    /**
     * One-element array variant under "getTracker3SoapList".
     */
    public void prepareGetTracker3SoapList(List trackerList, Object result) {
        addSimulatedResult("getTracker3SoapList",
                new Object[] {trackerList}, result);
    }

    /**
     * Casts to Tracker3SoapList after passing the same one-element array that the prepare method
     * built.
     */
    public Tracker3SoapList getTracker3SoapList(List trackerList)
            throws RemoteException {
        return (Tracker3SoapList) simulateCall("getTracker3SoapList",
                new Object[] {trackerList});
    }

    /**
     * Registers result under "getTrackerData" keyed by {sessionId, trackerId}; sessionId always
     * comes first in this family of lookups.
     */
    public void prepareGetTrackerData(String sessionId,
            String trackerId, Object result) {
        addSimulatedResult("getTrackerData",
                new Object[] {sessionId, trackerId}, result);
    }

    /**
     * Returns the simulated value cast to TrackerSoapDO, with null passing through unchanged.
     */
    public TrackerSoapDO getTrackerData(String sessionId,
            String trackerId) throws RemoteException {
        return (TrackerSoapDO) simulateCall("getTrackerData",
                new Object[] {sessionId, trackerId});
    }

    /**
     * Same {sessionId, trackerId} layout under the name "getTracker2Data".
     */
    public void prepareGetTracker2Data(String sessionId,
            String trackerId, Object result) {
        addSimulatedResult("getTracker2Data",
                new Object[] {sessionId, trackerId}, result);
    }

    /**
     * Cast target is Tracker2SoapDO.
     */
    public Tracker2SoapDO getTracker2Data(String sessionId,
            String trackerId) throws RemoteException {
        return (Tracker2SoapDO) simulateCall("getTracker2Data",
                new Object[] {sessionId, trackerId});
    }

    /**
     * Same {sessionId, trackerId} layout under the name "getTracker3Data".
     */
    public void prepareGetTracker3Data(String sessionId,
            String trackerId, Object result) {
        addSimulatedResult("getTracker3Data",
                new Object[] {sessionId, trackerId}, result);
    }

    /**
     * Cast target is Tracker3SoapDO.
     */
    public Tracker3SoapDO getTracker3Data(String sessionId,
            String trackerId) throws RemoteException {
        return (Tracker3SoapDO) simulateCall("getTracker3Data",
                new Object[] {sessionId, trackerId});
    }

    /**
     * Registers a TrackerDO-style result under "getTrackerDO" with {sessionId, trackerId}.
     */
    public void prepareGetTrackerDO(String sessionId,
            String trackerId, Object result) {
        addSimulatedResult("getTrackerDO",
                new Object[] {sessionId, trackerId}, result);
    }

    /**
     * Casts to TrackerDO, the server-side type imported from the services package, rather than to
     * a SOAP data object.
     */
    public TrackerDO getTrackerDO(String sessionId,
            String trackerId) throws RemoteException {
        return (TrackerDO) simulateCall("getTrackerDO",
                new Object[] {sessionId, trackerId});
    }

    /**
     * Success variant: stores the literal string "void" as the result, which is exactly the value
     * setTrackerData compares against.
     */
    public void prepareSetTrackerData(String sessionId, TrackerSoapDO trackerData) {
        addSimulatedResult("setTrackerData",
                new Object[] {sessionId, trackerData}, "void");
    }

    /**
     * Failure variant: puts the given exception in the result slot for the same name and
     * two-element array as the success variant. How it is surfaced at call time is up to
     * simulateCall.
     */
    public void prepareSetTrackerData(String sessionId, TrackerSoapDO trackerData,
            Exception exception) {
        addSimulatedResult("setTrackerData",
                new Object[] {sessionId, trackerData}, exception);
    }

    /**
     * Has no return value to produce, so the simulated result serves only as a check that the call
     * was prepared as a success.
     */
    public void setTrackerData(String sessionId, TrackerSoapDO trackerData)
            throws RemoteException {
        Object result = simulateCall("setTrackerData",
                new Object[] {sessionId, trackerData});
        // The literal is on the left of equals, so a null result does not throw
        // NullPointerException. Null, like any value other than "void", leads to
        // StubNotFoundException, a RemoteException subclass that fits the declared throws clause.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setTrackerData");
        }
    }

    /**
     * Success variant for setTracker2Data; stores "void" for {sessionId, trackerData}.
     */
    public void prepareSetTracker2Data(String sessionId, Tracker2SoapDO trackerData) {
        addSimulatedResult("setTracker2Data",
                new Object[] {sessionId, trackerData}, "void");
    }

    /**
     * Failure variant; same name and array as the success variant, with the exception stored in
     * place of "void".
     */
    public void prepareSetTracker2Data(String sessionId, Tracker2SoapDO trackerData,
            Exception exception) {
        addSimulatedResult("setTracker2Data",
                new Object[] {sessionId, trackerData}, exception);
    }

    /**
     * Passes {sessionId, trackerData} to simulateCall and only checks the outcome.
     */
    public void setTracker2Data(String sessionId, Tracker2SoapDO trackerData)
            throws RemoteException {
        Object result = simulateCall("setTracker2Data",
                new Object[] {sessionId, trackerData});
        // Any result other than the string "void" ends in StubNotFoundException carrying the
        // operation name.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setTracker2Data");
        }
    }

    /**
     * Success variant for setTracker3Data, storing the "void" marker.
     */
    public void prepareSetTracker3Data(String sessionId, Tracker3SoapDO trackerData) {
        addSimulatedResult("setTracker3Data",
                new Object[] {sessionId, trackerData}, "void");
    }

    /**
     * Failure variant for setTracker3Data with the exception as the stored result.
     */
    public void prepareSetTracker3Data(String sessionId, Tracker3SoapDO trackerData,
            Exception exception) {
        addSimulatedResult("setTracker3Data",
                new Object[] {sessionId, trackerData}, exception);
    }

    /**
     * Same check-only pattern as setTracker2Data, under the name "setTracker3Data".
     */
    public void setTracker3Data(String sessionId, Tracker3SoapDO trackerData)
            throws RemoteException {
        Object result = simulateCall("setTracker3Data",
                new Object[] {sessionId, trackerData});
        // Rejects every result except "void", null included.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setTracker3Data");
        }
    }

    /**
     * Overload for TrackerDO. It uses the same name "setTrackerData" and the same two-element
     * shape as the TrackerSoapDO overload, so the only difference the base class sees is the
     * runtime type of the second element.
     */
    public void prepareSetTrackerData(String sessionId, TrackerDO trackerDO) {
        addSimulatedResult("setTrackerData",
                new Object[] {sessionId, trackerDO}, "void");
    }

    /**
     * Failure variant of the TrackerDO overload; the array matches prepareSetTrackerData(String,
     * TrackerDO) element for element.
     */
    public void prepareSetTrackerData(String sessionId, TrackerDO trackerDO,
            Exception exception) {
        addSimulatedResult("setTrackerData",
                new Object[] {sessionId, trackerDO}, exception);
    }

    /**
     * TrackerDO overload of setTrackerData; Java chooses between the two overloads from the
     * declared type of the second argument at compile time.
     */
    public void setTrackerData(String sessionId, TrackerDO trackerDO)
            throws RemoteException {
        Object result = simulateCall("setTrackerData",
                new Object[] {sessionId, trackerDO});
        // Same "void" check as the TrackerSoapDO overload, with the same exception message.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setTrackerData");
        }
    }

    /**
     * Six-element array in parameter order, with sessionId at index 0 and icon at index 5.
     */
    public void prepareCreateTracker(String sessionId, String projectId,
            String trackerName, String trackerTitle, String trackerDescription,
            String icon, Object result) {
        addSimulatedResult("createTracker",
                new Object[] {sessionId, projectId, trackerName, trackerTitle,
                        trackerDescription, icon}, result);
    }

    /**
     * Casts to TrackerSoapDO. It shares the name "createTracker" with the eight-element overload
     * that puts sessionId last.
     */
    public TrackerSoapDO createTracker(String sessionId, String projectId,
            String trackerName, String trackerTitle, String trackerDescription,
            String icon) throws RemoteException {
        return (TrackerSoapDO) simulateCall("createTracker",
                new Object[] {sessionId, projectId, trackerName, trackerTitle,
                        trackerDescription, icon});
    }

    /**
     * Seven-element array; trackerUnitId is appended after icon at index 6.
     */
    public void prepareCreateTracker2(String sessionId, String projectId,
            String trackerName, String trackerTitle, String trackerDescription,
            String icon, String trackerUnitId, Object result) {
        addSimulatedResult("createTracker2",
                new Object[] {sessionId, projectId, trackerName, trackerTitle,
                        trackerDescription, icon, trackerUnitId}, result);
    }

    /**
     * Same seven-element array as prepareCreateTracker2, cast to Tracker2SoapDO.
     */
    public Tracker2SoapDO createTracker2(String sessionId, String projectId,
            String trackerName, String trackerTitle, String trackerDescription,
            String icon, String trackerUnitId) throws RemoteException {
        return (Tracker2SoapDO) simulateCall("createTracker2",
                new Object[] {sessionId, projectId, trackerName, trackerTitle,
                        trackerDescription, icon, trackerUnitId});
    }

    /**
     * Eight-element array. The boolean is boxed with Boolean.valueOf, so true becomes Boolean.TRUE
     * at index 7; an Object[] cannot hold the primitive itself.
     */
    public void prepareCreateTracker3(String sessionId, String projectId,
            String trackerName, String trackerTitle, String trackerDescription,
            String icon, String trackerUnitId, boolean autosumForeignChildren,
            Object result) {
        addSimulatedResult("createTracker3",
                new Object[] {sessionId, projectId, trackerName, trackerTitle,
                        trackerDescription, icon, trackerUnitId,
                        Boolean.valueOf(autosumForeignChildren)}, result);
    }

    /**
     * Boxes autosumForeignChildren exactly as the prepare method does, so both arrays hold the
     * same Boolean at index 7.
     */
    public Tracker3SoapDO createTracker3(String sessionId, String projectId,
            String trackerName, String trackerTitle, String trackerDescription,
            String icon, String trackerUnitId, boolean autosumForeignChildren)
            throws RemoteException {
        return (Tracker3SoapDO) simulateCall("createTracker3",
                new Object[] {sessionId, projectId, trackerName, trackerTitle,
                        trackerDescription, icon, trackerUnitId,
                        Boolean.valueOf(autosumForeignChildren)});
    }

    /**
     * Registers under the same name "createTracker" as the six-argument overload, but with eight
     * elements and sessionId last. For example, ("p1","n","t","d","i","u",true,"s1") gives
     * {"p1","n","t","d","i","u",Boolean.TRUE,"s1"}.
     */
    public void prepareCreateTracker(String projectId, String trackerName,
            String trackerTitle, String trackerDescription, String icon,
            String trackerUnitId, boolean autosumForeignChildren,
            String sessionId, Object result) {
        addSimulatedResult("createTracker",
                new Object[] {projectId, trackerName, trackerTitle,
                        trackerDescription, icon, trackerUnitId,
                        Boolean.valueOf(autosumForeignChildren), sessionId},
                result);
    }

    /**
     * Casts to TrackerDO, unlike the sessionId-first overload, which casts to TrackerSoapDO. The
     * prepared result must match the overload that reads it.
     */
    public TrackerDO createTracker(String projectId, String trackerName,
            String trackerTitle, String trackerDescription, String icon,
            String trackerUnitId, boolean autosumForeignChildren,
            String sessionId) throws RemoteException {
        return (TrackerDO) simulateCall("createTracker",
                new Object[] {projectId, trackerName, trackerTitle,
                        trackerDescription, icon, trackerUnitId,
                        Boolean.valueOf(autosumForeignChildren), sessionId});
    }

    /**
     * Success variant for setField: three elements {sessionId, objectId, fieldData} with the
     * "void" marker.
     */
    public void prepareSetField(String sessionId, String objectId,
            TrackerFieldSoapDO fieldData) {
        addSimulatedResult("setField",
                new Object[] {sessionId, objectId, fieldData}, "void");
    }

    /**
     * Failure variant for setField, keeping the same three-element order.
     */
    public void prepareSetField(String sessionId, String objectId,
            TrackerFieldSoapDO fieldData, Exception exception) {
        addSimulatedResult("setField",
                new Object[] {sessionId, objectId, fieldData}, exception);
    }

    /**
     * Sends the three-element array and checks for the "void" marker.
     */
    public void setField(String sessionId, String objectId,
            TrackerFieldSoapDO fieldData) throws RemoteException {
        Object result = simulateCall("setField",
                new Object[] {sessionId, objectId, fieldData});
        // A result other than "void" means the call was not prepared as a success, and it raises
        // StubNotFoundException("setField").
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setField");
        }
    }

    /**
     * Success variant for setField2; the field data type is TrackerField2SoapDO instead of
     * TrackerFieldSoapDO.
     */
    public void prepareSetField2(String sessionId, String objectId,
            TrackerField2SoapDO fieldData) {
        addSimulatedResult("setField2",
                new Object[] {sessionId, objectId, fieldData}, "void");
    }

    /**
     * Failure variant for setField2 with the same array layout.
     */
    public void prepareSetField2(String sessionId, String objectId,
            TrackerField2SoapDO fieldData, Exception exception) {
        addSimulatedResult("setField2",
                new Object[] {sessionId, objectId, fieldData}, exception);
    }

    /**
     * Same check-only pattern under the name "setField2".
     */
    public void setField2(String sessionId, String objectId,
            TrackerField2SoapDO fieldData) throws RemoteException {
        Object result = simulateCall("setField2",
                new Object[] {sessionId, objectId, fieldData});
        // Non-"void" results, null included, become StubNotFoundException.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setField2");
        }
    }

    /**
     * Five-element array with no session id: {fieldId, fieldName, folderPath, folderKey,
     * loggedInUser}. The path and key objects are placed in the array as given.
     */
    public void prepareGetFieldDO(String fieldId, String fieldName,
            FolderPath folderPath, FolderKey folderKey, String loggedInUser,
            Object result) {
        addSimulatedResult("getFieldDO",
                new Object[] {fieldId, fieldName, folderPath, folderKey,
                        loggedInUser}, result);
    }

    /**
     * Casts to FieldDO after rebuilding the same five-element array.
     */
    public FieldDO getFieldDO(String fieldId, String fieldName,
            FolderPath folderPath, FolderKey folderKey, String loggedInUser)
            throws RemoteException {
        return (FieldDO) simulateCall("getFieldDO",
                new Object[] {fieldId, fieldName, folderPath, folderKey,
                        loggedInUser});
    }

    /**
     * Eleven-element array with the ints at indexes 3 and 4 and the three flags at indexes 5 to 7.
     * For example, displayColumns 40, displayLines 3, isRequired true, isDisabled false and
     * isHiddenOnCreate false give Integer 40, Integer 3, Boolean.TRUE, Boolean.FALSE,
     * Boolean.FALSE.
     */
    public void prepareAddTextField(String sessionId, String trackerId,
            String fieldName, int displayColumns, int displayLines,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String defaultValue, String helpText, String pattern) {
        addSimulatedResult("addTextField",
                new Object[] {sessionId, trackerId, fieldName,
                        Integer.valueOf(displayColumns),
                        Integer.valueOf(displayLines),
                        Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                        Boolean.valueOf(isHiddenOnCreate), defaultValue,
                        helpText, pattern}, "void");
    }

    /**
     * Failure variant; builds the identical eleven-element array with the exception in the result
     * slot.
     */
    public void prepareAddTextField(String sessionId, String trackerId,
            String fieldName, int displayColumns, int displayLines,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String defaultValue, String helpText, String pattern,
            Exception exception) {
        addSimulatedResult("addTextField",
                new Object[] {sessionId, trackerId, fieldName,
                        Integer.valueOf(displayColumns),
                        Integer.valueOf(displayLines),
                        Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                        Boolean.valueOf(isHiddenOnCreate), defaultValue,
                        helpText, pattern}, exception);
    }

    /**
     * Boxes the ints and flags in the same positions as prepareAddTextField. A change to the order
     * in only one of the two methods would make them pass different arrays.
     */
    public void addTextField(String sessionId, String trackerId,
            String fieldName, int displayColumns, int displayLines,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String defaultValue, String helpText, String pattern)
            throws RemoteException {
        Object result = simulateCall("addTextField",
                new Object[] {sessionId, trackerId, fieldName,
                        Integer.valueOf(displayColumns),
                        Integer.valueOf(displayLines),
                        Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                        Boolean.valueOf(isHiddenOnCreate), defaultValue,
                        helpText, pattern});
        // Only the "void" marker counts as success; any other value raises
        // StubNotFoundException("addTextField").
        if (!"void".equals(result)) {
            throw new StubNotFoundException("addTextField");
        }
    }

    /**
     * Seven-element array; the fieldValues array and the SoapNamedValues map each occupy a single
     * slot rather than being spread out.
     */
    public void prepareAddSingleSelectChildField(String sessionId,
            String trackerId, String fieldName, String[] fieldValues,
            String parentFieldId, SoapNamedValues parentChildFieldValueMap,
            String helpText) {
        addSimulatedResult("addSingleSelectChildField",
                new Object[] {sessionId, trackerId, fieldName, fieldValues,
                        parentFieldId, parentChildFieldValueMap, helpText},
                "void");
    }

    /**
     * Failure variant for addSingleSelectChildField with the same seven slots.
     */
    public void prepareAddSingleSelectChildField(String sessionId,
            String trackerId, String fieldName, String[] fieldValues,
            String parentFieldId, SoapNamedValues parentChildFieldValueMap,
            String helpText, Exception exception) {
        addSimulatedResult("addSingleSelectChildField",
                new Object[] {sessionId, trackerId, fieldName, fieldValues,
                        parentFieldId, parentChildFieldValueMap, helpText},
                exception);
    }

    /**
     * Passes the caller's fieldValues array reference in slot 3, exactly as the prepare method
     * places it.
     */
    public void addSingleSelectChildField(String sessionId, String trackerId,
            String fieldName, String[] fieldValues, String parentFieldId,
            SoapNamedValues parentChildFieldValueMap, String helpText)
            throws RemoteException {
        Object result = simulateCall("addSingleSelectChildField",
                new Object[] {sessionId, trackerId, fieldName, fieldValues,
                        parentFieldId, parentChildFieldValueMap, helpText});
        // Non-"void" results become StubNotFoundException("addSingleSelectChildField").
        if (!"void".equals(result)) {
            throw new StubNotFoundException("addSingleSelectChildField");
        }
    }

    /**
     * Nine-element array: the three flags are boxed at indexes 3 to 5, fieldValues sits at index
     * 6, and there are no display sizes, unlike addTextField.
     */
    public void prepareAddSingleSelectField(String sessionId,
            String trackerId, String fieldName, boolean isRequired,
            boolean isDisabled, boolean isHiddenOnCreate, String[] fieldValues,
            String defaultValue, String helpText) {
        addSimulatedResult("addSingleSelectField",
                new Object[] {sessionId, trackerId, fieldName,
                        Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                        Boolean.valueOf(isHiddenOnCreate), fieldValues,
                        defaultValue, helpText}, "void");
    }

    /**
     * Failure variant for addSingleSelectField, with an array identical to the success variant.
     */
    public void prepareAddSingleSelectField(String sessionId,
            String trackerId, String fieldName, boolean isRequired,
            boolean isDisabled, boolean isHiddenOnCreate, String[] fieldValues,
            String defaultValue, String helpText, Exception exception) {
        addSimulatedResult("addSingleSelectField",
                new Object[] {sessionId, trackerId, fieldName,
                        Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                        Boolean.valueOf(isHiddenOnCreate), fieldValues,
                        defaultValue, helpText}, exception);
    }

    /**
     * Rebuilds the nine-element array in the order sessionId, trackerId, fieldName, flags, values,
     * default, help.
     */
    public void addSingleSelectField(String sessionId, String trackerId,
            String fieldName, boolean isRequired, boolean isDisabled,
            boolean isHiddenOnCreate, String[] fieldValues, String defaultValue,
            String helpText) throws RemoteException {
        Object result = simulateCall("addSingleSelectField",
                new Object[] {sessionId, trackerId, fieldName,
                        Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                        Boolean.valueOf(isHiddenOnCreate), fieldValues,
                        defaultValue, helpText});
        // Anything but "void" ends in StubNotFoundException("addSingleSelectField").
        if (!"void".equals(result)) {
            throw new StubNotFoundException("addSingleSelectField");
        }
    }

    /**
     * Ten-element array; displayLines is boxed at index 3 ahead of the three flags, and both the
     * value list and the default list are arrays in slots 7 and 8.
     */
    public void prepareAddMultiSelectField(String sessionId,
            String trackerId, String fieldName, int displayLines,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String[] fieldValues, String[] defaultValues, String helpText) {
        addSimulatedResult("addMultiSelectField",
                new Object[] {sessionId, trackerId, fieldName,
                        Integer.valueOf(displayLines),
                        Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                        Boolean.valueOf(isHiddenOnCreate), fieldValues,
                        defaultValues, helpText}, "void");
    }

    /**
     * Failure variant for addMultiSelectField, matching the ten-slot layout.
     */
    public void prepareAddMultiSelectField(String sessionId,
            String trackerId, String fieldName, int displayLines,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String[] fieldValues, String[] defaultValues, String helpText,
            Exception exception) {
        addSimulatedResult("addMultiSelectField",
                new Object[] {sessionId, trackerId, fieldName,
                        Integer.valueOf(displayLines),
                        Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                        Boolean.valueOf(isHiddenOnCreate), fieldValues,
                        defaultValues, helpText}, exception);
    }

    /**
     * Uses the same ten-slot layout as prepareAddMultiSelectField.
     */
    public void addMultiSelectField(String sessionId, String trackerId,
            String fieldName, int displayLines, boolean isRequired,
            boolean isDisabled, boolean isHiddenOnCreate, String[] fieldValues,
            String[] defaultValues, String helpText) throws RemoteException {
        Object result = simulateCall("addMultiSelectField",
                new Object[] {sessionId, trackerId, fieldName,
                        Integer.valueOf(displayLines),
                        Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                        Boolean.valueOf(isHiddenOnCreate), fieldValues,
                        defaultValues, helpText});
        // Non-"void" results raise StubNotFoundException("addMultiSelectField").
        if (!"void".equals(result)) {
            throw new StubNotFoundException("addMultiSelectField");
        }
    }

    /**
     * Ten-element array like addMultiSelectField, but slot 7 holds defaultValues and slot 8 holds
     * the userFilter string.
     */
    public void prepareAddUserSelectField(String sessionId,
            String trackerId, String fieldName, int displayLines,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String[] defaultValues, String userFilter, String helpText) {
        addSimulatedResult("addUserSelectField",
                new Object[] {sessionId, trackerId, fieldName,
                        Integer.valueOf(displayLines),
                        Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                        Boolean.valueOf(isHiddenOnCreate), defaultValues,
                        userFilter, helpText}, "void");
    }

    /**
     * Failure variant for addUserSelectField with the same ten slots.
     */
    public void prepareAddUserSelectField(String sessionId,
            String trackerId, String fieldName, int displayLines,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String[] defaultValues, String userFilter, String helpText,
            Exception exception) {
        addSimulatedResult("addUserSelectField",
                new Object[] {sessionId, trackerId, fieldName,
                        Integer.valueOf(displayLines),
                        Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                        Boolean.valueOf(isHiddenOnCreate), defaultValues,
                        userFilter, helpText}, exception);
    }

    /**
     * Builds the same ten-slot array and checks for the "void" marker.
     */
    public void addUserSelectField(String sessionId, String trackerId,
            String fieldName, int displayLines, boolean isRequired,
            boolean isDisabled, boolean isHiddenOnCreate,
            String[] defaultValues, String userFilter, String helpText)
            throws RemoteException {
        Object result = simulateCall("addUserSelectField",
                new Object[] {sessionId, trackerId, fieldName,
                        Integer.valueOf(displayLines),
                        Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                        Boolean.valueOf(isHiddenOnCreate), defaultValues,
                        userFilter, helpText});
        // Rejects every result other than "void".
        if (!"void".equals(result)) {
            throw new StubNotFoundException("addUserSelectField");
        }
    }

    /**
     * Seven-element array: three identifying strings, three boxed flags, then helpText.
     */
    public void prepareAddDateField(String sessionId, String trackerId,
            String fieldName, boolean isRequired, boolean isDisabled,
            boolean isHiddenOnCreate, String helpText) {
        addSimulatedResult("addDateField",
                new Object[] {sessionId, trackerId, fieldName,
                        Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                        Boolean.valueOf(isHiddenOnCreate), helpText}, "void");
    }

    /**
     * Failure variant for addDateField with the same seven slots.
     */
    public void prepareAddDateField(String sessionId, String trackerId,
            String fieldName, boolean isRequired, boolean isDisabled,
            boolean isHiddenOnCreate, String helpText, Exception exception) {
        addSimulatedResult("addDateField",
                new Object[] {sessionId, trackerId, fieldName,
                        Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                        Boolean.valueOf(isHiddenOnCreate), helpText}, exception);
    }

    /**
     * Same seven-slot array as the prepare methods.
     */
    public void addDateField(String sessionId, String trackerId,
            String fieldName, boolean isRequired, boolean isDisabled,
            boolean isHiddenOnCreate, String helpText) throws RemoteException {
        Object result = simulateCall("addDateField",
                new Object[] {sessionId, trackerId, fieldName,
                        Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                        Boolean.valueOf(isHiddenOnCreate), helpText});
        // Only "void" passes; anything else raises StubNotFoundException("addDateField").
        if (!"void".equals(result)) {
            throw new StubNotFoundException("addDateField");
        }
    }

    /**
     * Thirteen-element array. fieldType goes in unchanged at index 3, the two display sizes are
     * boxed at 4 and 5, the flags at 6 to 8, and the two String arrays at 9 and 10.
     */
    public void prepareAddField(String sessionId, String objectId,
            String fieldName, FieldDisplayType fieldType, int displayColumns,
            int displayRows, boolean isRequired, boolean isDisabled,
            boolean isHiddenOnCreate, String[] fieldValues,
            String[] defaultFieldValues, String helpText, String pattern) {
        addSimulatedResult("addField",
                new Object[] {sessionId, objectId, fieldName, fieldType,
                        Integer.valueOf(displayColumns),
                        Integer.valueOf(displayRows),
                        Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                        Boolean.valueOf(isHiddenOnCreate), fieldValues,
                        defaultFieldValues, helpText, pattern}, "void");
    }

    /**
     * Failure variant for addField with the same thirteen slots.
     */
    public void prepareAddField(String sessionId, String objectId,
            String fieldName, FieldDisplayType fieldType, int displayColumns,
            int displayRows, boolean isRequired, boolean isDisabled,
            boolean isHiddenOnCreate, String[] fieldValues,
            String[] defaultFieldValues, String helpText, String pattern,
            Exception exception) {
        addSimulatedResult("addField",
                new Object[] {sessionId, objectId, fieldName, fieldType,
                        Integer.valueOf(displayColumns),
                        Integer.valueOf(displayRows),
                        Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                        Boolean.valueOf(isHiddenOnCreate), fieldValues,
                        defaultFieldValues, helpText, pattern}, exception);
    }

    /**
     * Generic field creation with the same thirteen-slot layout as the prepare methods.
     */
    public void addField(String sessionId, String objectId, String fieldName,
            FieldDisplayType fieldType, int displayColumns, int displayRows,
            boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate,
            String[] fieldValues, String[] defaultFieldValues,
            String helpText, String pattern) throws RemoteException {
        Object result = simulateCall("addField",
                new Object[] {sessionId, objectId, fieldName, fieldType,
                        Integer.valueOf(displayColumns),
                        Integer.valueOf(displayRows),
                        Boolean.valueOf(isRequired), Boolean.valueOf(isDisabled),
                        Boolean.valueOf(isHiddenOnCreate), fieldValues,
                        defaultFieldValues, helpText, pattern});
        // Non-"void" results raise StubNotFoundException("addField").
        if (!"void".equals(result)) {
            throw new StubNotFoundException("addField");
        }
    }

    /**
     * Success variant for deleteField with three elements {sessionId, objectId, fieldId}.
     */
    public void prepareDeleteField(String sessionId, String objectId,
            String fieldId) {
        addSimulatedResult("deleteField",
                new Object[] {sessionId, objectId, fieldId}, "void");
    }

    /**
     * Failure variant for deleteField.
     */
    public void prepareDeleteField(String sessionId, String objectId,
            String fieldId, Exception exception) {
        addSimulatedResult("deleteField",
                new Object[] {sessionId, objectId, fieldId}, exception);
    }

    /**
     * Passes the three-element array and checks the result.
     */
    public void deleteField(String sessionId, String objectId,
            String fieldId) throws RemoteException {
        Object result = simulateCall("deleteField",
                new Object[] {sessionId, objectId, fieldId});
        // Null or any non-"void" value becomes StubNotFoundException("deleteField").
        if (!"void".equals(result)) {
            throw new StubNotFoundException("deleteField");
        }
    }

    /**
     * Registers the field list for {sessionId, trackerId} under "getFields".
     */
    public void prepareGetFields(String sessionId, String trackerId,
            Object result) {
        addSimulatedResult("getFields",
                new Object[] {sessionId, trackerId}, result);
    }

    /**
     * The prepared result must really be a TrackerFieldSoapDO[] (or null). A plain Object[] fails
     * this cast even when every element is a TrackerFieldSoapDO.
     */
    public TrackerFieldSoapDO[] getFields(String sessionId, String trackerId)
            throws RemoteException {
        return (TrackerFieldSoapDO[]) simulateCall("getFields",
                new Object[] {sessionId, trackerId});
    }

    /**
     * Same layout as prepareGetFields under the name "getFields2".
     */
    public void prepareGetFields2(String sessionId, String trackerId,
            Object result) {
        addSimulatedResult("getFields2",
                new Object[] {sessionId, trackerId}, result);
    }

    /**
     * Casts to TrackerField2SoapDO[]; the array's runtime component type must match for the cast
     * to succeed.
     */
    public TrackerField2SoapDO[] getFields2(String sessionId, String trackerId)
            throws RemoteException {
        return (TrackerField2SoapDO[]) simulateCall("getFields2",
                new Object[] {sessionId, trackerId});
    }

    /**
     * Two-element array {trackerId, loggedInUser} with no session id.
     */
    public void prepareVerifyAndGetFields(String trackerId, String loggedInUser,
            Object result) {
        addSimulatedResult("verifyAndGetFields",
                new Object[] {trackerId, loggedInUser}, result);
    }

    /**
     * Casts to FieldDO[]; as with getFields, the array's component type has to be FieldDO or a
     * subclass.
     */
    public FieldDO[] verifyAndGetFields(String trackerId, String loggedInUser)
            throws RemoteException {
        return (FieldDO[]) simulateCall("verifyAndGetFields",
                new Object[] {trackerId, loggedInUser});
    }

    /**
     * Success variant for addSeparator with four elements.
     */
    public void prepareAddSeparator(String sessionId, String trackerId,
            String separatorType, String separatorLabel) {
        addSimulatedResult("addSeparator",
                new Object[] {sessionId, trackerId, separatorType,
                        separatorLabel}, "void");
    }

    /**
     * Failure variant for addSeparator.
     */
    public void prepareAddSeparator(String sessionId, String trackerId,
            String separatorType, String separatorLabel, Exception exception) {
        addSimulatedResult("addSeparator",
                new Object[] {sessionId, trackerId, separatorType,
                        separatorLabel}, exception);
    }

    /**
     * Builds the four-element array and checks for "void".
     */
    public void addSeparator(String sessionId, String trackerId,
            String separatorType, String separatorLabel) throws RemoteException {
        Object result = simulateCall("addSeparator",
                new Object[] {sessionId, trackerId, separatorType,
                        separatorLabel});
        // Non-"void" results raise StubNotFoundException("addSeparator").
        if (!"void".equals(result)) {
            throw new StubNotFoundException("addSeparator");
        }
    }

    /**
     * Success variant for deleteSeparator with {sessionId, trackerId, layoutId}.
     */
    public void prepareDeleteSeparator(String sessionId, String trackerId,
            String layoutId) {
        addSimulatedResult("deleteSeparator",
                new Object[] {sessionId, trackerId, layoutId}, "void");
    }

    /**
     * Failure variant for deleteSeparator.
     */
    public void prepareDeleteSeparator(String sessionId, String trackerId,
            String layoutId, Exception exception) {
        addSimulatedResult("deleteSeparator",
                new Object[] {sessionId, trackerId, layoutId}, exception);
    }

    /**
     * Passes the three-element array and checks the result.
     */
    public void deleteSeparator(String sessionId, String trackerId, String layoutId)
            throws RemoteException {
        Object result = simulateCall("deleteSeparator",
                new Object[] {sessionId, trackerId, layoutId});
        // Rejects every result but "void".
        if (!"void".equals(result)) {
            throw new StubNotFoundException("deleteSeparator");
        }
    }

    /**
     * Registers the ordered field list under "getOrderedTrackerFields" with {sessionId,
     * trackerId}.
     */
    public void prepareGetOrderedTrackerFields(String sessionId,
            String trackerId, Object result) {
        addSimulatedResult("getOrderedTrackerFields",
                new Object[] {sessionId, trackerId}, result);
    }

    /**
     * Casts to OrderedTrackerFieldSoapList.
     */
    public OrderedTrackerFieldSoapList getOrderedTrackerFields(
            String sessionId, String trackerId) throws RemoteException {
        return (OrderedTrackerFieldSoapList) simulateCall(
                "getOrderedTrackerFields", new Object[] {sessionId, trackerId});
    }

    /**
     * Success variant; the layoutIds array is one slot of a three-element array.
     */
    public void prepareReorderTrackerFields(String sessionId,
            String trackerId, String[] layoutIds) {
        addSimulatedResult("reorderTrackerFields",
                new Object[] {sessionId, trackerId, layoutIds}, "void");
    }

    /**
     * Failure variant for reorderTrackerFields.
     */
    public void prepareReorderTrackerFields(String sessionId,
            String trackerId, String[] layoutIds, Exception exception) {
        addSimulatedResult("reorderTrackerFields",
                new Object[] {sessionId, trackerId, layoutIds}, exception);
    }

    /**
     * Passes the layoutIds array reference in slot 2 and checks for "void".
     */
    public void reorderTrackerFields(String sessionId, String trackerId,
            String[] layoutIds) throws RemoteException {
        Object result = simulateCall("reorderTrackerFields",
                new Object[] {sessionId, trackerId, layoutIds});
        // Anything other than "void" raises StubNotFoundException("reorderTrackerFields").
        if (!"void".equals(result)) {
            throw new StubNotFoundException("reorderTrackerFields");
        }
    }

    /**
     * Three-element array with sessionId first: {sessionId, containerId, filters}.
     */
    public void prepareGetArtifactList(String sessionId,
            String containerId, SoapFilter[] filters, Object result) {
        addSimulatedResult("getArtifactList",
                new Object[] {sessionId, containerId, filters}, result);
    }

    /**
     * Casts to ArtifactSoapList. It shares the name "getArtifactList" with the overload that puts
     * sessionId last.
     */
    public ArtifactSoapList getArtifactList(String sessionId,
            String containerId, SoapFilter[] filters) throws RemoteException {
        return (ArtifactSoapList) simulateCall("getArtifactList",
                new Object[] {sessionId, containerId, filters});
    }

    /**
     * Same sessionId-first layout under "getArtifactList2".
     */
    public void prepareGetArtifactList2(String sessionId,
            String containerId, SoapFilter[] filters, Object result) {
        addSimulatedResult("getArtifactList2",
                new Object[] {sessionId, containerId, filters}, result);
    }

    /**
     * Casts to Artifact2SoapList.
     */
    public Artifact2SoapList getArtifactList2(String sessionId,
            String containerId, SoapFilter[] filters) throws RemoteException {
        return (Artifact2SoapList) simulateCall("getArtifactList2",
                new Object[] {sessionId, containerId, filters});
    }

    /**
     * Same name and length as the sessionId-first variant, but ordered {containerId, filters,
     * sessionId}. The two overloads therefore pass arrays that differ in slot order.
     */
    public void prepareGetArtifactList(String containerId, SoapFilter[] filters,
            String sessionId, Object result) {
        addSimulatedResult("getArtifactList",
                new Object[] {containerId, filters, sessionId}, result);
    }

    /**
     * Casts to ArtifactList, so a result prepared through this overload must be an ArtifactList or
     * null.
     */
    public ArtifactList getArtifactList(String containerId, SoapFilter[] filters,
            String sessionId) throws RemoteException {
        return (ArtifactList) simulateCall("getArtifactList",
                new Object[] {containerId, filters, sessionId});
    }

    /**
     * Four-element array {sessionId, containerId, filters, selectedColumns}.
     */
    public void prepareGetCrossTrackerArtifactList(String sessionId,
            String containerId, SoapFilter[] filters, String[] selectedColumns,
            Object result) {
        addSimulatedResult("getCrossTrackerArtifactList",
                new Object[] {sessionId, containerId, filters, selectedColumns},
                result);
    }

    /**
     * Casts to ArtifactDetailSoapList; it shares its name with the sessionId-last overload.
     */
    public ArtifactDetailSoapList getCrossTrackerArtifactList(
            String sessionId, String containerId, SoapFilter[] filters,
            String[] selectedColumns) throws RemoteException {
        return (ArtifactDetailSoapList) simulateCall(
                "getCrossTrackerArtifactList", new Object[] {sessionId, containerId,
                        filters, selectedColumns});
    }

    /**
     * Same four-element layout under "getCrossTrackerArtifactList2".
     */
    public void prepareGetCrossTrackerArtifactList2(String sessionId,
            String containerId, SoapFilter[] filters, String[] selectedColumns,
            Object result) {
        addSimulatedResult("getCrossTrackerArtifactList2",
                new Object[] {sessionId, containerId, filters, selectedColumns},
                result);
    }

    /**
     * Casts to ArtifactDetail2SoapList.
     */
    public ArtifactDetail2SoapList getCrossTrackerArtifactList2(
            String sessionId, String containerId, SoapFilter[] filters,
            String[] selectedColumns) throws RemoteException {
        return (ArtifactDetail2SoapList) simulateCall(
                "getCrossTrackerArtifactList2", new Object[] {sessionId, containerId,
                        filters, selectedColumns});
    }

    /**
     * Same name as the sessionId-first overload, but ordered {containerId, filters,
     * selectedColumns, sessionId}.
     */
    public void prepareGetCrossTrackerArtifactList(String containerId,
            SoapFilter[] filters, String[] selectedColumns, String sessionId,
            Object result) {
        addSimulatedResult("getCrossTrackerArtifactList",
                new Object[] {containerId, filters, selectedColumns, sessionId},
                result);
    }

    /**
     * Casts to ArtifactDetailList.
     */
    public ArtifactDetailList getCrossTrackerArtifactList(String containerId,
            SoapFilter[] filters, String[] selectedColumns, String sessionId)
            throws RemoteException {
        return (ArtifactDetailList) simulateCall(
                "getCrossTrackerArtifactList", new Object[] {containerId, filters,
                        selectedColumns, sessionId});
    }

    /**
     * Nine-element array built in a local before registration. startIndex and maxRows are boxed at
     * indexes 5 and 6, and the two flags at 7 and 8. For example, startIndex 0 and maxRows 25 give
     * Integer 0 and Integer 25.
     */
    public void prepareGetArtifactDetailList(String sessionId,
            String trackerId, String[] selectedColumns, SoapFilter[] filters,
            SoapSortKey[] sortKeys, int startIndex, int maxRows,
            boolean exceptionIfExpiredCache,
            boolean forceNewQuery, Object result) {
        // The C-style declaration Object argList[] is the same type as Object[] argList.
        Object argList[] =
                new Object[] {sessionId, trackerId, selectedColumns, filters,
                        sortKeys, Integer.valueOf(startIndex),
                        Integer.valueOf(maxRows),
                        Boolean.valueOf(exceptionIfExpiredCache),
                        Boolean.valueOf(forceNewQuery)};
        addSimulatedResult("getArtifactDetailList", argList, result);
    }

    /**
     * Rebuilds the nine-element array with the same boxing as the prepare method.
     */
    public ArtifactDetailSoapList getArtifactDetailList(String sessionId,
            String trackerId, String[] selectedColumns, SoapFilter[] filters,
            SoapSortKey[] sortKeys, int startIndex, int maxRows,
            boolean exceptionIfExpiredCache,
            boolean forceNewQuery) throws RemoteException {
        // Element order here must stay identical to the array in prepareGetArtifactDetailList.
        Object argList[] = new Object[] {sessionId, trackerId, selectedColumns,
                filters, sortKeys, Integer.valueOf(startIndex),
                Integer.valueOf(maxRows),
                Boolean.valueOf(exceptionIfExpiredCache),
                Boolean.valueOf(forceNewQuery)};
        return (ArtifactDetailSoapList) simulateCall("getArtifactDetailList",
                argList);
    }

    /**
     * Same nine-element layout as prepareGetArtifactDetailList, registered under
     * "getArtifactDetailList2".
     */
    public void prepareGetArtifactDetailList2(String sessionId,
            String trackerId, String[] selectedColumns, SoapFilter[] filters,
            SoapSortKey[] sortKeys, int startIndex, int maxRows,
            boolean exceptionIfExpiredCache,
            boolean forceNewQuery, Object result) {
        // The array is kept in a local only for readability; it is passed straight to
        // addSimulatedResult.
        Object argList[] = new Object[] {sessionId, trackerId, selectedColumns,
                filters, sortKeys, Integer.valueOf(startIndex),
                Integer.valueOf(maxRows),
                Boolean.valueOf(exceptionIfExpiredCache),
                Boolean.valueOf(forceNewQuery)};
        addSimulatedResult("getArtifactDetailList2", argList, result);
    }

    /**
     * Rebuilds the nine-element array and casts the result to ArtifactDetail2SoapList.
     */
    public ArtifactDetail2SoapList getArtifactDetailList2(String sessionId,
            String trackerId, String[] selectedColumns, SoapFilter[] filters,
            SoapSortKey[] sortKeys, int startIndex, int maxRows,
            boolean exceptionIfExpiredCache,
            boolean forceNewQuery) throws RemoteException {
        // Boxing and order mirror prepareGetArtifactDetailList2 exactly.
        Object argList[] = new Object[] {sessionId, trackerId, selectedColumns,
                filters, sortKeys, Integer.valueOf(startIndex),
                Integer.valueOf(maxRows),
                Boolean.valueOf(exceptionIfExpiredCache),
                Boolean.valueOf(forceNewQuery)};
        return (ArtifactDetail2SoapList) simulateCall(
                "getArtifactDetailList2", argList);
    }

    /**
     * Overload with trackerId first and sessionId last. It has the same length, nine, and the same
     * name "getArtifactDetailList" as the sessionId-first overload, but different slot order.
     */
    public void prepareGetArtifactDetailList(String trackerId,
            String[] selectedColumns, SoapFilter[] filters,
            SoapSortKey[] sortKeys, int startIndex, int maxRows,
            boolean exceptionIfExpiredCache,
            boolean forceNewQuery, String sessionId, Object result) {
        // Both ints and both flags move one position earlier here (indexes 4 to 7), because
        // sessionId is appended at index 8 instead of leading.
        Object argList[] = new Object[] {trackerId, selectedColumns, filters,
                sortKeys, Integer.valueOf(startIndex), Integer.valueOf(maxRows),
                Boolean.valueOf(exceptionIfExpiredCache),
                Boolean.valueOf(forceNewQuery), sessionId};
        addSimulatedResult("getArtifactDetailList", argList, result);
    }

    /**
     * Casts to ArtifactDetailArrangedList rather than to ArtifactDetailSoapList.
     */
    public ArtifactDetailArrangedList getArtifactDetailList(String trackerId,
            String[] selectedColumns, SoapFilter[] filters,
            SoapSortKey[] sortKeys, int startIndex, int maxRows,
            boolean exceptionIfExpiredCache,
            boolean forceNewQuery, String sessionId)
            throws RemoteException {
        // Same sessionId-last order as the matching prepare overload.
        Object argList[] = new Object[] {trackerId, selectedColumns, filters,
                sortKeys, Integer.valueOf(startIndex), Integer.valueOf(maxRows),
                Boolean.valueOf(exceptionIfExpiredCache),
                Boolean.valueOf(forceNewQuery), sessionId};
        return (ArtifactDetailArrangedList) simulateCall("getArtifactDetailList",
                argList);
    }

    /**
     * Success variant; the Collection and the sort-key array each take one slot.
     */
    public void prepareValidateSelectedColumns(Collection selectedColumns,
            SoapSortKey[] sortKeys) {
        addSimulatedResult("validateSelectedColumns",
                new Object[] {selectedColumns, sortKeys}, "void");
    }

    /**
     * Failure variant for validateSelectedColumns.
     */
    public void prepareValidateSelectedColumns(Collection selectedColumns,
            SoapSortKey[] sortKeys, Exception exception) {
        addSimulatedResult("validateSelectedColumns",
                new Object[] {selectedColumns, sortKeys}, exception);
    }

    /**
     * Passes {selectedColumns, sortKeys} and checks for "void".
     */
    public void validateSelectedColumns(Collection selectedColumns,
            SoapSortKey[] sortKeys) throws RemoteException {
        Object result = simulateCall("validateSelectedColumns",
                new Object[] {selectedColumns, sortKeys});
        // Any non-"void" value raises StubNotFoundException("validateSelectedColumns").
        if (!"void".equals(result)) {
            throw new StubNotFoundException("validateSelectedColumns");
        }
    }

    /**
     * Nine-element array with a Set first and no startIndex. maxRows is boxed at index 2, the
     * flags at 3 and 4, and trackerId, sessionId, filters and loggedInUser follow.
     */
    public void prepareGetArtifactDetailsQueryResults(Set selectedColumns,
            SoapSortKey[] sortKeys, int maxRows,
            boolean exceptionIfExpiredCache,
            boolean forceNewQuery, String trackerId,
            String sessionId, SoapFilter[] filters,
            String loggedInUser, Object result) {
        // Only one int is boxed here, because this operation takes maxRows without a start index.
        Object argList[] = new Object[] {selectedColumns, sortKeys,
                Integer.valueOf(maxRows),
                Boolean.valueOf(exceptionIfExpiredCache),
                Boolean.valueOf(forceNewQuery), trackerId, sessionId,
                filters, loggedInUser};
        addSimulatedResult("getArtifactDetailsQueryResults", argList,
                result);
    }

    /**
     * Casts to SortableArtifactDetailArrangedList after building the same nine-element array.
     */
    public SortableArtifactDetailArrangedList getArtifactDetailsQueryResults(
            Set selectedColumns, SoapSortKey[] sortKeys, int maxRows,
            boolean exceptionIfExpiredCache,
            boolean forceNewQuery, String trackerId,
            String sessionId, SoapFilter[] filters,
            String loggedInUser) throws RemoteException {
        // Slot order must stay aligned with prepareGetArtifactDetailsQueryResults.
        Object argList[] = new Object[] {selectedColumns, sortKeys,
                Integer.valueOf(maxRows),
                Boolean.valueOf(exceptionIfExpiredCache),
                Boolean.valueOf(forceNewQuery), trackerId, sessionId,
                filters, loggedInUser};
        return (SortableArtifactDetailArrangedList) simulateCall(
                "getArtifactDetailsQueryResults", argList);
    }

    /**
     * Three-element array {startIndex, maxRows, list}, with both ints boxed. For example, (10, 5,
     * list) gives {Integer 10, Integer 5, list}.
     */
    public void prepareGetArtifactDetailArrangedList(int startIndex, int maxRows,
            ArtifactDetailArrangedList artifactDetailArrangedList, Object result) {
        addSimulatedResult("getArtifactDetailArrangedList",
                new Object[] {Integer.valueOf(startIndex),
                        Integer.valueOf(maxRows), artifactDetailArrangedList},
                result);
    }

    /**
     * Returns the simulated value cast to ArtifactDetailArrangedList, the same type as the list
     * argument.
     */
    public ArtifactDetailArrangedList getArtifactDetailArrangedList(int startIndex,
            int maxRows, ArtifactDetailArrangedList artifactDetailArrangedList)
            throws RemoteException {
        return (ArtifactDetailArrangedList) simulateCall(
                "getArtifactDetailArrangedList",
                new Object[] {Integer.valueOf(startIndex),
                        Integer.valueOf(maxRows), artifactDetailArrangedList});
    }

    /**
     * Four-element array with sessionId first and searchAttachments boxed at index 3.
     */
    public void prepareFindArtifacts(String sessionId, String queryString,
            String projectId, boolean searchAttachments, Object result) {
        addSimulatedResult("findArtifacts",
                new Object[] {sessionId, queryString, projectId,
                        Boolean.valueOf(searchAttachments)}, result);
    }

    /**
     * Casts to ArtifactSoapList; it shares the name "findArtifacts" with the sessionId-last
     * overload.
     */
    public ArtifactSoapList findArtifacts(String sessionId, String queryString,
            String projectId, boolean searchAttachments) throws RemoteException {
        return (ArtifactSoapList) simulateCall("findArtifacts",
                new Object[] {sessionId, queryString, projectId,
                        Boolean.valueOf(searchAttachments)});
    }

    /**
     * Same layout under "findArtifacts2".
     */
    public void prepareFindArtifacts2(String sessionId, String queryString,
            String projectId, boolean searchAttachments, Object result) {
        addSimulatedResult("findArtifacts2",
                new Object[] {sessionId, queryString, projectId,
                        Boolean.valueOf(searchAttachments)}, result);
    }

    /**
     * Casts to Artifact2SoapList.
     */
    public Artifact2SoapList findArtifacts2(String sessionId, String queryString,
            String projectId, boolean searchAttachments) throws RemoteException {
        return (Artifact2SoapList) simulateCall("findArtifacts2",
                new Object[] {sessionId, queryString, projectId,
                        Boolean.valueOf(searchAttachments)});
    }

    /**
     * Same name and length as the sessionId-first overload, but ordered {queryString, projectId,
     * Boolean, sessionId}.
     */
    public void prepareFindArtifacts(String queryString, String projectId,
            boolean searchAttachments, String sessionId, Object result) {
        addSimulatedResult("findArtifacts",
                new Object[] {queryString, projectId,
                        Boolean.valueOf(searchAttachments), sessionId}, result);
    }

    /**
     * Casts to ArtifactList.
     */
    public ArtifactList findArtifacts(String queryString, String projectId,
            boolean searchAttachments, String sessionId) throws RemoteException {
        return (ArtifactList) simulateCall("findArtifacts",
                new Object[] {queryString, projectId,
                        Boolean.valueOf(searchAttachments), sessionId});
    }

    /**
     * Registers the artifact for {sessionId, artifactId} under "getArtifactData".
     */
    public void prepareGetArtifactData(String sessionId,
            String artifactId, Object result) {
        addSimulatedResult("getArtifactData",
                new Object[] {sessionId, artifactId}, result);
    }

    /**
     * Casts to ArtifactSoapDO.
     */
    public ArtifactSoapDO getArtifactData(String sessionId,
            String artifactId) throws RemoteException {
        return (ArtifactSoapDO) simulateCall("getArtifactData",
                new Object[] {sessionId, artifactId});
    }

    /**
     * Same layout under "getArtifactData2".
     */
    public void prepareGetArtifactData2(String sessionId, String artifactId,
            Object result) {
        addSimulatedResult("getArtifactData2",
                new Object[] {sessionId, artifactId}, result);
    }

    /**
     * Casts to Artifact2SoapDO.
     */
    public Artifact2SoapDO getArtifactData2(String sessionId,
            String artifactId) throws RemoteException {
        return (Artifact2SoapDO) simulateCall("getArtifactData2",
                new Object[] {sessionId, artifactId});
    }

    /**
     * Same layout under "getArtifactData3".
     */
    public void prepareGetArtifactData3(String sessionId, String artifactId,
            Object result) {
        addSimulatedResult("getArtifactData3",
                new Object[] {sessionId, artifactId}, result);
    }

    /**
     * Casts to Artifact3SoapDO.
     */
    public Artifact3SoapDO getArtifactData3(String sessionId,
            String artifactId) throws RemoteException {
        return (Artifact3SoapDO) simulateCall("getArtifactData3",
                new Object[] {sessionId, artifactId});
    }

    /**
     * Six-element success registration: session, artifact, comment, then attachment file name,
     * MIME type and file id as separate strings.
     */
    public void prepareSetArtifactData(String sessionId, ArtifactSoapDO artifactData,
            String comment, String attachmentFileName, String attachmentMimeType,
            String attachmentFileId) {
        addSimulatedResult("setArtifactData",
                new Object[] {sessionId, artifactData, comment,
                        attachmentFileName, attachmentMimeType, attachmentFileId},
                "void");
    }

    /**
     * Failure variant for setArtifactData with the same six slots.
     */
    public void prepareSetArtifactData(String sessionId, ArtifactSoapDO artifactData,
            String comment, String attachmentFileName, String attachmentMimeType,
            String attachmentFileId, Exception exception) {
        addSimulatedResult("setArtifactData",
                new Object[] {sessionId, artifactData, comment,
                        attachmentFileName, attachmentMimeType, attachmentFileId},
                exception);
    }

    /**
     * Builds the six-element array and checks for "void".
     */
    public void setArtifactData(String sessionId, ArtifactSoapDO artifactData,
            String comment, String attachmentFileName, String attachmentMimeType,
            String attachmentFileId) throws RemoteException {
        Object result = simulateCall("setArtifactData",
                new Object[] {sessionId, artifactData, comment,
                        attachmentFileName, attachmentMimeType, attachmentFileId});
        // Non-"void" results raise StubNotFoundException("setArtifactData").
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setArtifactData");
        }
    }

    /**
     * Four-element array in which the attachments array replaces the three attachment strings of
     * setArtifactData.
     */
    public void prepareSetArtifactData2(String sessionId, ArtifactSoapDO artifactData,
            String comment, AttachmentSoapDO[] attachments) {
        addSimulatedResult("setArtifactData2",
                new Object[] {sessionId, artifactData, comment, attachments},
                "void");
    }

    /**
     * Failure variant for setArtifactData2.
     */
    public void prepareSetArtifactData2(String sessionId, ArtifactSoapDO artifactData,
            String comment, AttachmentSoapDO[] attachments, Exception exception) {
        addSimulatedResult("setArtifactData2",
                new Object[] {sessionId, artifactData, comment, attachments},
                exception);
    }

    /**
     * Passes the attachments array as a single slot.
     */
    public void setArtifactData2(String sessionId, ArtifactSoapDO artifactData,
            String comment, AttachmentSoapDO[] attachments) throws RemoteException {
        Object result = simulateCall("setArtifactData2",
                new Object[] {sessionId, artifactData, comment, attachments});
        // Only "void" is treated as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setArtifactData2");
        }
    }

    /**
     * Like setArtifactData2, but the artifact slot holds an Artifact2SoapDO.
     */
    public void prepareSetArtifactData3(String sessionId, Artifact2SoapDO artifactData,
            String comment, AttachmentSoapDO[] attachments) {
        addSimulatedResult("setArtifactData3",
                new Object[] {sessionId, artifactData, comment, attachments},
                "void");
    }

    /**
     * Failure variant for setArtifactData3.
     */
    public void prepareSetArtifactData3(String sessionId, Artifact2SoapDO artifactData,
            String comment, AttachmentSoapDO[] attachments, Exception exception) {
        addSimulatedResult("setArtifactData3",
                new Object[] {sessionId, artifactData, comment, attachments},
                exception);
    }

    /**
     * Same check-only pattern under "setArtifactData3".
     */
    public void setArtifactData3(String sessionId, Artifact2SoapDO artifactData,
            String comment, AttachmentSoapDO[] attachments) throws RemoteException {
        Object result = simulateCall("setArtifactData3",
                new Object[] {sessionId, artifactData, comment, attachments});
        // Anything but "void" raises StubNotFoundException("setArtifactData3").
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setArtifactData3");
        }
    }

    /**
     * Like setArtifactData3, but the artifact slot holds an Artifact3SoapDO.
     */
    public void prepareSetArtifactData4(String sessionId, Artifact3SoapDO artifactData,
            String comment, AttachmentSoapDO[] attachments) {
        addSimulatedResult("setArtifactData4",
                new Object[] {sessionId, artifactData, comment, attachments},
                "void");
    }

    /**
     * Failure variant for setArtifactData4.
     */
    public void prepareSetArtifactData4(String sessionId, Artifact3SoapDO artifactData,
            String comment, AttachmentSoapDO[] attachments, Exception exception) {
        addSimulatedResult("setArtifactData4",
                new Object[] {sessionId, artifactData, comment, attachments},
                exception);
    }

    /**
     * Same check-only pattern under "setArtifactData4".
     */
    public void setArtifactData4(String sessionId, Artifact3SoapDO artifactData,
            String comment, AttachmentSoapDO[] attachments) throws RemoteException {
        Object result = simulateCall("setArtifactData4",
                new Object[] {sessionId, artifactData, comment, attachments});
        // Anything but "void" raises StubNotFoundException("setArtifactData4").
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setArtifactData4");
        }
    }

    /**
     * Twenty-element array in parameter order. For example, priority 1, estimatedEffort 8,
     * remainingEffort 4, autosumming false and points 3 become Integer 1, Integer 8, Integer 4,
     * Boolean.FALSE and Integer 3 at indexes 8 to 12.
     */
    public void prepareCreateArtifact(String sessionId, String trackerId,
            String title, String description, String group, String category,
            String status, String customer, int priority, int estimatedEffort,
            int remainingEffort, boolean autosumming, int points,
            String assignedUsername, String releaseId,
            String planningFolderId, SoapFieldValues flexFields,
            String attachmentFileName, String attachmentMimeType,
            String attachmentFileId, Object result) {
        addSimulatedResult("createArtifact",
                new Object[] {sessionId, trackerId, title, description, group,
                        category, status, customer, Integer.valueOf(priority),
                        Integer.valueOf(estimatedEffort),
                        Integer.valueOf(remainingEffort),
                        Boolean.valueOf(autosumming), Integer.valueOf(points),
                        assignedUsername, releaseId, planningFolderId,
                        flexFields, attachmentFileName, attachmentMimeType,
                        attachmentFileId}, result);
    }

    /**
     * Rebuilds the twenty-element array and casts to ArtifactSoapDO. It shares the name
     * "createArtifact" with the twenty-one-element sessionId-last overload.
     */
    public ArtifactSoapDO createArtifact(String sessionId, String trackerId,
            String title, String description, String group, String category,
            String status, String customer, int priority, int estimatedEffort,
            int remainingEffort, boolean autosumming, int points,
            String assignedUsername, String releaseId,
            String planningFolderId, SoapFieldValues flexFields,
            String attachmentFileName, String attachmentMimeType,
            String attachmentFileId) throws RemoteException {
        return (ArtifactSoapDO) simulateCall("createArtifact",
                new Object[] {sessionId, trackerId, title, description, group,
                        category, status, customer, Integer.valueOf(priority),
                        Integer.valueOf(estimatedEffort),
                        Integer.valueOf(remainingEffort),
                        Boolean.valueOf(autosumming), Integer.valueOf(points),
                        assignedUsername, releaseId, planningFolderId,
                        flexFields, attachmentFileName, attachmentMimeType,
                        attachmentFileId});
    }

    /**
     * Eighteen-element array in which the attachments array, in the last slot, replaces the three
     * attachment strings.
     */
    public void prepareCreateArtifact2(String sessionId, String trackerId,
            String title, String description, String group, String category,
            String status, String customer, int priority, int estimatedEffort,
            int remainingEffort, boolean autosumming, int points,
            String assignedUsername, String releaseId,
            String planningFolderId, SoapFieldValues flexFields,
            AttachmentSoapDO[] attachments, Object result) {
        addSimulatedResult("createArtifact2",
                new Object[] {sessionId, trackerId, title, description, group,
                        category, status, customer, Integer.valueOf(priority),
                        Integer.valueOf(estimatedEffort),
                        Integer.valueOf(remainingEffort),
                        Boolean.valueOf(autosumming), Integer.valueOf(points),
                        assignedUsername, releaseId, planningFolderId,
                        flexFields, attachments}, result);
    }

    /**
     * Same eighteen slots as prepareCreateArtifact2, cast to ArtifactSoapDO.
     */
    public ArtifactSoapDO createArtifact2(String sessionId, String trackerId,
            String title, String description, String group, String category,
            String status, String customer, int priority, int estimatedEffort,
            int remainingEffort, boolean autosumming, int points,
            String assignedUsername, String releaseId,
            String planningFolderId, SoapFieldValues flexFields,
            AttachmentSoapDO[] attachments) throws RemoteException {
        return (ArtifactSoapDO) simulateCall(
            "createArtifact2",
                new Object[] {sessionId, trackerId, title, description, group,
                        category, status, customer, Integer.valueOf(priority),
                        Integer.valueOf(estimatedEffort),
                        Integer.valueOf(remainingEffort),
                        Boolean.valueOf(autosumming), Integer.valueOf(points),
                        assignedUsername, releaseId, planningFolderId,
                        flexFields, attachments});
    }

    /**
     * Twenty-element array. autoSummingPoints is boxed at index 13 right after points, and teamId
     * sits at index 17 between planningFolderId and flexFields.
     */
    public void prepareCreateArtifact3(String sessionId, String trackerId,
            String title, String description, String group, String category,
            String status, String customer, int priority, int estimatedEffort,
            int remainingEffort, boolean autosumming, int points,
            boolean autoSummingPoints, String assignedUsername,
            String releaseId, String planningFolderId, String teamId,
            SoapFieldValues flexFields, AttachmentSoapDO[] attachments,
            Object result) {
        addSimulatedResult("createArtifact3",
                new Object[] {sessionId, trackerId, title, description, group,
                        category, status, customer, Integer.valueOf(priority),
                        Integer.valueOf(estimatedEffort),
                        Integer.valueOf(remainingEffort),
                        Boolean.valueOf(autosumming), Integer.valueOf(points),
                        Boolean.valueOf(autoSummingPoints), assignedUsername,
                        releaseId, planningFolderId, teamId, flexFields,
                        attachments}, result);
    }

    /**
     * Casts to Artifact2SoapDO after building the same twenty slots.
     */
    public Artifact2SoapDO createArtifact3(String sessionId, String trackerId,
            String title, String description, String group, String category,
            String status, String customer, int priority, int estimatedEffort,
            int remainingEffort, boolean autosumming, int points,
            boolean autoSummingPoints, String assignedUsername,
            String releaseId, String planningFolderId, String teamId,
            SoapFieldValues flexFields, AttachmentSoapDO[] attachments)
            throws RemoteException {
        return (Artifact2SoapDO) simulateCall("createArtifact3",
                new Object[] {sessionId, trackerId, title, description, group,
                        category, status, customer, Integer.valueOf(priority),
                        Integer.valueOf(estimatedEffort),
                        Integer.valueOf(remainingEffort),
                        Boolean.valueOf(autosumming), Integer.valueOf(points),
                        Boolean.valueOf(autoSummingPoints), assignedUsername,
                        releaseId, planningFolderId, teamId, flexFields,
                        attachments});
    }

    /**
     * Twenty-one elements: the createArtifact3 layout plus the tagNames array in the last slot.
     */
    public void prepareCreateArtifact4(String sessionId, String trackerId,
            String title, String description, String group, String category,
            String status, String customer, int priority, int estimatedEffort,
            int remainingEffort, boolean autosumming, int points,
            boolean autoSummingPoints, String assignedUsername,
            String releaseId, String planningFolderId, String teamId,
            SoapFieldValues flexFields, AttachmentSoapDO[] attachments, String[] tagNames,
            Object result) {
        addSimulatedResult("createArtifact4",
                new Object[] {sessionId, trackerId, title, description, group,
                        category, status, customer, Integer.valueOf(priority),
                        Integer.valueOf(estimatedEffort),
                        Integer.valueOf(remainingEffort),
                        Boolean.valueOf(autosumming), Integer.valueOf(points),
                        Boolean.valueOf(autoSummingPoints), assignedUsername,
                        releaseId, planningFolderId, teamId, flexFields,
                        attachments, tagNames}, result);
    }

    /**
     * Casts to Artifact3SoapDO.
     */
    public Artifact3SoapDO createArtifact4(String sessionId, String trackerId,
            String title, String description, String group, String category,
            String status, String customer, int priority, int estimatedEffort,
            int remainingEffort, boolean autosumming, int points,
            boolean autoSummingPoints, String assignedUsername,
            String releaseId, String planningFolderId, String teamId,
            SoapFieldValues flexFields, AttachmentSoapDO[] attachments, String[] tagNames)
            throws RemoteException {
        return (Artifact3SoapDO) simulateCall("createArtifact4",
                new Object[] {sessionId, trackerId, title, description, group,
                        category, status, customer, Integer.valueOf(priority),
                        Integer.valueOf(estimatedEffort),
                        Integer.valueOf(remainingEffort),
                        Boolean.valueOf(autosumming), Integer.valueOf(points),
                        Boolean.valueOf(autoSummingPoints), assignedUsername,
                        releaseId, planningFolderId, teamId, flexFields,
                        attachments, tagNames});
    }

    /**
     * Uses the name "createArtifact" like the twenty-element overload, but with twenty-one
     * elements, trackerId first, tagNames at index 19 and sessionId at index 20.
     */
    public void prepareCreateArtifact(String trackerId, String title,
            String description, String group, String category, String status,
            String customer, int priority, int estimatedEffort,
            int remainingEffort, boolean autosumming, int points,
            boolean autoSummingPoints, String assignedUsername,
            String releaseId, String planningFolderId, String teamId,
            SoapFieldValues flexFields, AttachmentSoapDO[] attachments, String[] tagNames,
            String sessionId, Object result) {
        // Each boxed value sits one index lower than in createArtifact4 because sessionId is moved
        // from the front to the end.
        addSimulatedResult("createArtifact",
                new Object[] {trackerId, title, description, group, category,
                        status, customer, Integer.valueOf(priority),
                        Integer.valueOf(estimatedEffort),
                        Integer.valueOf(remainingEffort),
                        Boolean.valueOf(autosumming), Integer.valueOf(points),
                        Boolean.valueOf(autoSummingPoints), assignedUsername,
                        releaseId, planningFolderId, teamId, flexFields,
                        attachments, tagNames, sessionId}, result);
    }

    /**
     * Casts to ArtifactDO, the services-package type, rather than to a SOAP data object.
     */
    public ArtifactDO createArtifact(String trackerId, String title,
            String description, String group, String category, String status,
            String customer, int priority, int estimatedEffort,
            int remainingEffort, boolean autosumming, int points,
            boolean autoSummingPoints, String assignedUsername,
            String releaseId, String planningFolderId, String teamId,
            SoapFieldValues flexFields, AttachmentSoapDO[] attachments, String[] tagNames,
            String sessionId) throws RemoteException {
        return (ArtifactDO) simulateCall(
            "createArtifact",
                new Object[] {trackerId, title, description, group, category,
                        status, customer, Integer.valueOf(priority),
                        Integer.valueOf(estimatedEffort),
                        Integer.valueOf(remainingEffort),
                        Boolean.valueOf(autosumming), Integer.valueOf(points),
                        Boolean.valueOf(autoSummingPoints), assignedUsername,
                        releaseId, planningFolderId, teamId, flexFields,
                        attachments, tagNames, sessionId});
    }

    /**
     * Four-element array {sessionId, artifactId, targetFolderId, newAssignee}.
     */
    public void prepareMoveArtifact(String sessionId, String artifactId,
            String targetFolderId, String newAssignee, Object result) {
        addSimulatedResult("moveArtifact",
                new Object[] {sessionId, artifactId, targetFolderId, newAssignee},
                result);
    }

    /**
     * Casts to ArtifactSoapDO.
     */
    public ArtifactSoapDO moveArtifact(String sessionId, String artifactId,
            String targetFolderId, String newAssignee) throws RemoteException {
        return (ArtifactSoapDO) simulateCall("moveArtifact",
                new Object[] {sessionId, artifactId, targetFolderId, newAssignee});
    }

    /**
     * Same layout under "moveArtifact2".
     */
    public void prepareMoveArtifact2(String sessionId, String artifactId,
            String targetFolderId, String newAssignee, Object result) {
        addSimulatedResult("moveArtifact2",
                new Object[] {sessionId, artifactId, targetFolderId, newAssignee},
                result);
    }

    /**
     * Casts to Artifact2SoapDO.
     */
    public Artifact2SoapDO moveArtifact2(String sessionId, String artifactId,
            String targetFolderId, String newAssignee) throws RemoteException {
        return (Artifact2SoapDO) simulateCall("moveArtifact2",
                new Object[] {sessionId, artifactId, targetFolderId, newAssignee});
    }

    /**
     * sessionId moves to the end here, but the distinct name "moveArtifactData" keeps it from
     * sharing a key string with moveArtifact.
     */
    public void prepareMoveArtifactData(String artifactId, String targetFolderId,
            String newAssignee, String sessionId, Object result) {
        addSimulatedResult("moveArtifactData",
                new Object[] {artifactId, targetFolderId, newAssignee, sessionId},
                result);
    }

    /**
     * Casts to ArtifactDO.
     */
    public ArtifactDO moveArtifactData(String artifactId, String targetFolderId,
            String newAssignee, String sessionId) throws RemoteException {
        return (ArtifactDO) simulateCall("moveArtifactData",
                new Object[] {artifactId, targetFolderId, newAssignee, sessionId});
    }

    /**
     * Success variant for deleteArtifact with {sessionId, artifactId}.
     */
    public void prepareDeleteArtifact(String sessionId,
            String artifactId) {
        addSimulatedResult("deleteArtifact",
                new Object[] {sessionId, artifactId}, "void");
    }

    /**
     * Failure variant for deleteArtifact.
     */
    public void prepareDeleteArtifact(String sessionId,
            String artifactId, Exception exception) {
        addSimulatedResult("deleteArtifact",
                new Object[] {sessionId, artifactId}, exception);
    }

    /**
     * Passes the two-element array and checks the result.
     */
    public void deleteArtifact(String sessionId,
            String artifactId) throws RemoteException {
        Object result = simulateCall("deleteArtifact",
                new Object[] {sessionId, artifactId});
        // Non-"void" results raise StubNotFoundException("deleteArtifact").
        if (!"void".equals(result)) {
            throw new StubNotFoundException("deleteArtifact");
        }
    }

    /**
     * Registers the transition list under "getAllowedWorkflowTransitionList" with {sessionId,
     * trackerId}.
     */
    public void prepareGetAllowedWorkflowTransitionList(String sessionId,
            String trackerId, Object result) {
        addSimulatedResult("getAllowedWorkflowTransitionList",
                new Object[] {sessionId, trackerId}, result);
    }

    /**
     * Casts to WorkflowTransitionSoapList.
     */
    public WorkflowTransitionSoapList getAllowedWorkflowTransitionList(
            String sessionId, String trackerId) throws RemoteException {
        return (WorkflowTransitionSoapList) simulateCall(
                "getAllowedWorkflowTransitionList",
                new Object[] {sessionId, trackerId});
    }

    /**
     * Same layout under the name ending in 2.
     */
    public void prepareGetAllowedWorkflowTransitionList2(String sessionId,
            String trackerId, Object result) {
        addSimulatedResult("getAllowedWorkflowTransitionList2",
                new Object[] {sessionId, trackerId}, result);
    }

    /**
     * Casts to WorkflowTransition2SoapList.
     */
    public WorkflowTransition2SoapList getAllowedWorkflowTransitionList2(
            String sessionId, String trackerId) throws RemoteException {
        return (WorkflowTransition2SoapList) simulateCall(
                "getAllowedWorkflowTransitionList2",
                new Object[] {sessionId, trackerId});
    }

    /**
     * Four-element array; both Map arguments are stored as single slots, not as their entries.
     */
    public void prepareGetTransactionDataList(String loggedInUser, String trackerId,
            Map possibleReqFieldIdToNameMap, Map fieldValueMap, Object result) {
        addSimulatedResult("getTransactionDataList",
                new Object[] {loggedInUser, trackerId,
                        possibleReqFieldIdToNameMap, fieldValueMap}, result);
    }

    /**
     * Casts to the raw List type, so the element types of the prepared list are not checked.
     */
    public List getTransactionDataList(String loggedInUser, String trackerId,
            Map possibleReqFieldIdToNameMap, Map fieldValueMap)
            throws RemoteException {
        return (List) simulateCall("getTransactionDataList",
                new Object[] {loggedInUser, trackerId,
                        possibleReqFieldIdToNameMap, fieldValueMap});
    }

    /**
     * Two-element array {loggedInUser, prjPath}.
     */
    public void prepareGetRoleKeys(String loggedInUser, ProjectPath prjPath,
            Object result) {
        addSimulatedResult("getRoleKeys",
                new Object[] {loggedInUser, prjPath}, result);
    }

    /**
     * Casts to RoleKey[]; the prepared array's component type must be RoleKey.
     */
    public RoleKey[] getRoleKeys(String loggedInUser, ProjectPath prjPath)
            throws RemoteException {
        return (RoleKey[]) simulateCall("getRoleKeys",
                new Object[] {loggedInUser, prjPath});
    }

    /**
     * Success variant with {sessionId, srcTrackerId, dstTrackerId}; source comes before
     * destination.
     */
    public void prepareCopyWorkflowTransitions(String sessionId,
            String srcTrackerId, String dstTrackerId) {
        addSimulatedResult("copyWorkflowTransitions",
                new Object[] {sessionId, srcTrackerId, dstTrackerId}, "void");
    }

    /**
     * Failure variant for copyWorkflowTransitions.
     */
    public void prepareCopyWorkflowTransitions(String sessionId,
            String srcTrackerId, String dstTrackerId, Exception exception) {
        addSimulatedResult("copyWorkflowTransitions",
                new Object[] {sessionId, srcTrackerId, dstTrackerId}, exception);
    }

    /**
     * Passes the three-element array and checks for "void".
     */
    public void copyWorkflowTransitions(String sessionId,
            String srcTrackerId, String dstTrackerId) throws RemoteException {
        Object result = simulateCall("copyWorkflowTransitions",
                new Object[] {sessionId, srcTrackerId, dstTrackerId});
        // Anything other than "void" raises StubNotFoundException("copyWorkflowTransitions").
        if (!"void".equals(result)) {
            throw new StubNotFoundException("copyWorkflowTransitions");
        }
    }

    /**
     * Four-element array {sessionId, srcTrackerId, destTrackerTitle, destTrackerDescription}.
     */
    public void prepareCloneTracker(String sessionId,
            String srcTrackerId, String destTrackerTitle,
            String destTrackerDescription, Object result) {
        addSimulatedResult("cloneTracker",
                new Object[] {sessionId, srcTrackerId, destTrackerTitle,
                        destTrackerDescription}, result);
    }

    /**
     * Casts to Tracker2SoapDO.
     */
    public Tracker2SoapDO cloneTracker(String sessionId, String srcTrackerId,
            String destTrackerTitle, String destTrackerDescription)
            throws RemoteException {
        return (Tracker2SoapDO) simulateCall("cloneTracker",
                new Object[] {sessionId, srcTrackerId, destTrackerTitle,
                        destTrackerDescription});
    }

    /**
     * Five-element array with destProjectId inserted at index 2.
     */
    public void prepareCloneTrackerAcrossProject(String sessionId,
            String srcTrackerId, String destProjectId, String destTrackerTitle,
            String destTrackerDescription, Object result) {
        addSimulatedResult("cloneTrackerAcrossProject",
                new Object[] {sessionId, srcTrackerId, destProjectId,
                        destTrackerTitle, destTrackerDescription}, result);
    }

    /**
     * Casts to Tracker2SoapDO, the same type as cloneTracker.
     */
    public Tracker2SoapDO cloneTrackerAcrossProject(String sessionId,
            String srcTrackerId, String destProjectId,
            String destTrackerTitle, String destTrackerDescription)
            throws RemoteException {
        return (Tracker2SoapDO) simulateCall("cloneTrackerAcrossProject",
                new Object[] {sessionId, srcTrackerId, destProjectId,
                        destTrackerTitle, destTrackerDescription});
    }

    /**
     * Success variant with {sessionId, originId, targetId, desc}.
     */
    public void prepareCreateArtifactDependency(String sessionId,
            String originId, String targetId, String desc) {
        addSimulatedResult("createArtifactDependency",
                new Object[] {sessionId, originId, targetId, desc}, "void");
    }

    /**
     * Failure variant for createArtifactDependency.
     */
    public void prepareCreateArtifactDependency(String sessionId,
            String originId, String targetId, String desc,
            Exception exception) {
        addSimulatedResult("createArtifactDependency",
                new Object[] {sessionId, originId, targetId, desc}, exception);
    }

    /**
     * Passes the four-element array and checks the result.
     */
    public void createArtifactDependency(String sessionId, String originId,
            String targetId, String desc) throws RemoteException {
        Object result = simulateCall("createArtifactDependency",
                new Object[] {sessionId, originId, targetId, desc});
        // Non-"void" results raise StubNotFoundException("createArtifactDependency").
        if (!"void".equals(result)) {
            throw new StubNotFoundException("createArtifactDependency");
        }
    }

    /**
     * Success variant with {sessionId, originId, targetId}; there is no description slot, unlike
     * creation.
     */
    public void prepareRemoveArtifactDependency(String sessionId,
            String originId, String targetId) {
        addSimulatedResult("removeArtifactDependency",
                new Object[] {sessionId, originId, targetId}, "void");
    }

    /**
     * Failure variant for removeArtifactDependency.
     */
    public void prepareRemoveArtifactDependency(String sessionId,
            String originId, String targetId, Exception exception) {
        addSimulatedResult("removeArtifactDependency",
                new Object[] {sessionId, originId, targetId}, exception);
    }

    /**
     * Passes the three-element array and checks the result.
     */
    public void removeArtifactDependency(String sessionId, String originId,
            String targetId) throws RemoteException {
        Object result = simulateCall("removeArtifactDependency",
                new Object[] {sessionId, originId, targetId});
        // Only "void" is treated as success.
        if (!"void".equals(result)) {
            throw new StubNotFoundException("removeArtifactDependency");
        }
    }

    /**
     * Success variant with five elements: session, planning folder, the artifact to rank, then its
     * before and after neighbours.
     */
    public void prepareSetArtifactRank(String sessionId, String planningFolderId,
            String artfToRankId, String artfBeforeId, String artfAfterId) {
        addSimulatedResult("setArtifactRank",
                new Object[] {sessionId, planningFolderId, artfToRankId,
                        artfBeforeId, artfAfterId}, "void");
    }

    /**
     * Failure variant for setArtifactRank.
     */
    public void prepareSetArtifactRank(String sessionId, String planningFolderId,
            String artfToRankId, String artfBeforeId, String artfAfterId,
            Exception exception) {
        addSimulatedResult("setArtifactRank",
                new Object[] {sessionId, planningFolderId, artfToRankId,
                        artfBeforeId, artfAfterId}, exception);
    }

    /**
     * Passes the five-element array and checks for "void".
     */
    public void setArtifactRank(String sessionId, String planningFolderId,
            String artfToRankId, String artfBeforeId, String artfAfterId)
            throws RemoteException {
        Object result = simulateCall("setArtifactRank",
                new Object[] {sessionId, planningFolderId, artfToRankId,
                        artfBeforeId, artfAfterId});
        // Anything other than "void" raises StubNotFoundException("setArtifactRank").
        if (!"void".equals(result)) {
            throw new StubNotFoundException("setArtifactRank");
        }
    }

    /**
     * Six-element array built from key objects plus two strings. The result must be a Boolean for
     * validateMove to read it.
     */
    public void prepareValidateMove(UserSessionKey sessionKey, ArtifactKey artfToRankId,
            ArtifactKey artfBeforeId,
            ArtifactKey artfAfterId,
            String planningFolderPath, String loggedInUser,
            Object result) {
        addSimulatedResult("validateMove",
                new Object[] {sessionKey, artfToRankId, artfBeforeId,
                        artfAfterId, planningFolderPath, loggedInUser}, result);
    }

    /**
     * Casts to Boolean and unboxes. A prepared null throws NullPointerException at booleanValue,
     * and a non-Boolean throws ClassCastException.
     */
    public boolean validateMove(UserSessionKey sessionKey, ArtifactKey artfToRankId,
            ArtifactKey artfBeforeId,
            ArtifactKey artfAfterId,
            String planningFolderPath, String loggedInUser) throws RemoteException {
        return ((Boolean) simulateCall("validateMove",
                new Object[] {sessionKey, artfToRankId, artfBeforeId,
                        artfAfterId, planningFolderPath, loggedInUser})).booleanValue();
    }

    /**
     * Four-element array {sessionKey, artifactDO, planningFolderPath, loggedInUser}.
     */
    public void prepareGetParentKeyIfArtifactSeenAsAChildInPf(
            UserSessionKey sessionKey, ArtifactDO artifactDO,
            String planningFolderPath, String loggedInUser, Object result) {
        addSimulatedResult("getParentKeyIfArtifactSeenAsAChildInPf",
                new Object[] {sessionKey, artifactDO, planningFolderPath,
                        loggedInUser}, result);
    }

    /**
     * Casts to ArtifactKey; a null result is returned as null.
     */
    public ArtifactKey getParentKeyIfArtifactSeenAsAChildInPf(
            UserSessionKey sessionKey, ArtifactDO artifactDO,
            String planningFolderPath, String loggedInUser) throws RemoteException {
        return (ArtifactKey) simulateCall("getParentKeyIfArtifactSeenAsAChildInPf",
                new Object[] {sessionKey, artifactDO, planningFolderPath,
                        loggedInUser});
    }

    /**
     * Four-element array {sessionKey, username, originKey, targetKey}; the result must be a
     * Boolean.
     */
    public void prepareCheckPermissionForRemoveDependency(
            UserSessionKey sessionKey, String username,
            ArtifactKey originKey, ArtifactKey targetKey, Object result) {
        addSimulatedResult("checkPermissionForRemoveDependency",
                new Object[] {sessionKey, username, originKey, targetKey},
                result);
    }

    /**
     * Unboxes like validateMove, so null or non-Boolean results fail here with
     * NullPointerException or ClassCastException.
     */
    public boolean checkPermissionForRemoveDependency(
            UserSessionKey sessionKey, String username,
            ArtifactKey originKey, ArtifactKey targetKey) throws RemoteException {
        return ((Boolean) simulateCall("checkPermissionForRemoveDependency",
                new Object[] {sessionKey, username, originKey, targetKey})).booleanValue();
    }

    /**
     * Registers under "getChildDependencyList" with {sessionId, artifactId}.
     */
    public void prepareGetChildDependencyList(String sessionId, String artifactId, Object result) {
        addSimulatedResult("getChildDependencyList",
                new Object[] {sessionId, artifactId}, result);
    }

    /**
     * Casts to ArtifactDependencySoapList.
     */
    public ArtifactDependencySoapList getChildDependencyList(String sessionId, String artifactId)
            throws RemoteException {
        return (ArtifactDependencySoapList) simulateCall("getChildDependencyList",
                new Object[] {sessionId, artifactId});
    }

    /**
     * Same layout under "getParentDependencyList".
     */
    public void prepareGetParentDependencyList(String sessionId, String artifactId, Object result) {
        addSimulatedResult("getParentDependencyList",
                new Object[] {sessionId, artifactId}, result);
    }

    /**
     * Casts to the same list type as getChildDependencyList; only the name string differs.
     */
    public ArtifactDependencySoapList getParentDependencyList(String sessionId, String artifactId)
            throws RemoteException {
        return (ArtifactDependencySoapList) simulateCall("getParentDependencyList",
                new Object[] {sessionId, artifactId});
    }

    /**
     * Success variant; the trackerIds array is the second of two slots.
     */
    public void prepareReorderTrackers(String sessionId, String[] trackerIds) {
        addSimulatedResult("reorderTrackers",
                new Object[] {sessionId, trackerIds}, "void");
    }

    /**
     * Failure variant for reorderTrackers.
     */
    public void prepareReorderTrackers(String sessionId, String[] trackerIds,
            Exception exception) {
        addSimulatedResult("reorderTrackers",
                new Object[] {sessionId, trackerIds}, exception);
    }

    /**
     * Passes {sessionId, trackerIds} and checks the result.
     */
    public void reorderTrackers(String sessionId, String[] trackerIds) throws RemoteException {
        Object result = simulateCall("reorderTrackers",
                new Object[] {sessionId, trackerIds});
        // Non-"void" results raise StubNotFoundException("reorderTrackers").
        if (!"void".equals(result)) {
            throw new StubNotFoundException("reorderTrackers");
        }
    }

    /**
     * Registers under "getUnitsByProject" with {sessionId, projectId}.
     */
    public void prepareGetUnitsByProject(String sessionId, String projectId, Object result) {
        addSimulatedResult("getUnitsByProject",
                new Object[] {sessionId, projectId}, result);
    }

    /**
     * Casts to TrackerUnitSoapList.
     */
    public TrackerUnitSoapList getUnitsByProject(String sessionId, String projectId) throws RemoteException {
        return (TrackerUnitSoapList) simulateCall("getUnitsByProject",
                new Object[] {sessionId, projectId});
    }

    /**
     * Third transition list variant, registered with {sessionId, trackerId}.
     */
    public void prepareGetAllowedWorkflowTransitionList3(String sessionId, String trackerId,
            Object result) {
        addSimulatedResult("getAllowedWorkflowTransitionList3",
                new Object[] {sessionId, trackerId}, result);
    }

    /**
     * Casts to WorkflowTransition3SoapList after building the same two-element array.
     */
    public WorkflowTransition3SoapList getAllowedWorkflowTransitionList3(String sessionId, String trackerId) throws RemoteException {
        return (WorkflowTransition3SoapList) simulateCall("getAllowedWorkflowTransitionList3",
                new Object[] {sessionId, trackerId});
    }
}
