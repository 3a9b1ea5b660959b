package com.galroto.ce.soap60.webservices.tracker;
import com.galroto.ce.soap60.fault.FaultSummary;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidFilterFault;
import com.galroto.ce.soap60.fault.InvalidOperationFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.cemain.TrackerFieldSoapDO;
import com.galroto.ctf.base.SfSystemException;
import com.galroto.ctf.base.logging.Logger;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.field.DisabledAndRequiredException;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.field.FieldDisplayType;
import com.jalvinex.sf.server.services.field.FieldValueAlreadyExistsException;
import com.jalvinex.sf.server.services.field.FieldValueLengthException;
import com.jalvinex.sf.server.services.field.FieldValueRequiredException;
import com.jalvinex.sf.server.services.field.FolderLayoutDO;
import com.jalvinex.sf.server.services.field.HiddenAndRequiredException;
import com.jalvinex.sf.server.services.field.InvalidDefaultFieldValueException;
import com.jalvinex.sf.server.services.field.InvalidFieldPatternException;
import com.jalvinex.sf.server.services.field.InvalidFieldValueException;
import com.jalvinex.sf.server.services.field.InvalidFlagFieldHierarchyException;
import com.jalvinex.sf.server.services.field.NoMoreFlexFieldsAvailableException;
import com.jalvinex.sf.server.services.tracker.ArtifactList;
import com.jalvinex.sf.server.services.tracker.CannotDeleteFieldException;
import com.jalvinex.sf.server.services.tracker.CannotDisableFieldException;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.FieldType;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderLayoutKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.TrackerKey;
import com.jalvinex.sf.server.types.TrackerType;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * SOAP service for tracker fields, layout separators, field ordering and artifact lists. Each
 * operation validates the session and resolves the tracker. It then checks the required permission
 * and delegates to the services, translating service exceptions into SOAP faults.
 */
public class TrackerAppSoap extends WebService implements ITrackerAppSoap {

    /**
     * Every catch block below logs only when debug logging is enabled, and then logs at error
     * level. With debug off, the exception reaches the caller only as the fault it is wrapped in.
     */
    private static final Logger smLogger = 
        com.galroto.ctf.base.logging.Logger.getLogger(TrackerAppSoap.class);

    
    /**
     * Adds a new field to the given tracker.
     *
     * @param sessionId
     *            The session ID for the web service session
     * @param objectId
     *            The SourceForge.net ID number of the folder object from which the tracker
     *            object is retrieved of type GalroTo.SourceForge.Tracker
     * @param fieldName
     *            The display name of the field to be added
     * @param fieldType
     *            The display type of the field
     * @param displayColumns
     *            The number of display columns
     * @param displayRows
     *            The number of display rows
     * @param isRequired
     *            Set to true if this field must have a value when the artifact is saved.
     * @param isDisabled
     *            Set to true if this field cannot be edited.
     * @param isHiddenOnCreate
     *            set to true if this field should not be shown on the create artifact page.
     * @param fieldValues
     *            The available field options for this field 
     * @param defaultFieldValues
     *            The default field values
     * @param helpText
     *            The help text string for this field
     * @param fieldPattern
     *            The value pattern for this field (regular expression)
     * @throws NoSuchObjectFault
     *             if the tracker with the given ID cannot be found
     * @throws InvalidSessionFault
     *             If the ID of the user session is invalid
     * @throws PermissionDeniedFault
     *             If the user session does not have appropriate permission
     * @throws IllegalArgumentFault
     *             If restrictions for parameters is not met or if the parameter is invalid
     * @throws InvalidOperationFault
     *             If a field cannot be added due to some constraint
     * @throws SystemFault
     *             for any other error
     */
    private void addField(String sessionId, String objectId, String fieldName, 
            FieldDisplayType fieldType, int displayColumns,
            int displayRows, boolean isRequired, boolean isDisabled, 
            boolean isHiddenOnCreate, String[] fieldValues, 
            String[] defaultFieldValues, String helpText, 
            String fieldPattern) throws 
            NoSuchObjectFault, InvalidSessionFault,
            PermissionDeniedFault, IllegalArgumentFault, InvalidOperationFault,
            SystemFault {
        try {
            // The session must resolve to a user before anything else is done. Every later lookup
            // and permission check runs as that user.
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            FolderPath folderPath = getFolderPath(objectId, loggedInUser);
            FolderKey folderKey = getFolderKey(objectId, loggedInUser);
            FolderDO folderData = getCoreService().getFolderData(folderKey, 
                    new UserSessionKey[] {createUserSessionKey(loggedInUser) });
            // The admin operation is looked up on the folder's own type, so the permission checked
            // is the one that type defines under that name.
            Operation operation = 
                folderData.getType().findOperationByName("admin.admin");
            // Admin permission is required before any change is made to the tracker's fields.
            checkPermission(folderPath, operation, loggedInUser);
            // The key from getFolderKey is cast to TrackerKey, so objectId must resolve to a
            // tracker. Any other folder type fails with a ClassCastException, which none of the
            // handlers below catch.
            getTracker().addField((TrackerKey)folderKey, fieldName, fieldType, 
                    displayColumns, displayRows, isRequired, isDisabled, 
                    isHiddenOnCreate, fieldValues, defaultFieldValues, helpText, 
                    null, fieldPattern, new UserSessionKey[] {
                    createUserSessionKey(loggedInUser) });
        }
        catch (FieldValueAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("FieldValueAlreadyExistsException: ", e);
            }
            throw new IllegalArgumentFault(
                    FaultSummary.DUPLICATE_FIELD_VALUE, e);
        }
        catch (FieldValueRequiredException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("FieldValueRequiredException: ", e);
            }
            throw new IllegalArgumentFault(
                    FaultSummary.REQUIRED_FIELD_MISSING, e);
        }
        catch (FieldValueLengthException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new IllegalArgumentFault(
                    FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        }
        catch (InvalidFieldValueException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(
                    FaultSummary.INVALID_FIELD_VALUE, e);
        }
        catch (InvalidDefaultFieldValueException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidDefaultFieldValueException: ", e);
            }
            throw new IllegalArgumentFault(
                    FaultSummary.INVALID_DEFAULT_VALUE, e);
        }
        catch (DisabledAndRequiredException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("DisabledAndRequiredException: ", e);
            }
            throw new IllegalArgumentFault(
                    FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        }
        catch (HiddenAndRequiredException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("HiddenAndRequiredException: ", e);
            }
            throw new IllegalArgumentFault(
                    FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN, e);
        }
        catch (NoMoreFlexFieldsAvailableException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoMoreFlexFieldsAvailableException: ", e);
            }
            throw new InvalidOperationFault(
                    FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED, e);
        }
        catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new InvalidOperationFault(
                    FaultSummary.DUPLICATE_FIELD, e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (com.galroto.ctf.common.exceptions.NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (CannotDisableFieldException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("CannotDisableFieldException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (InvalidFieldPatternException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidFieldPatternException: ", e);
            }
            throw new IllegalArgumentFault( FaultSummary.INVALID_FIELD_PATTERN, e);
        }
        catch (InvalidFlagFieldHierarchyException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidFlagFieldHierarchyException: ", e);
            }
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_FLAG_FIELD_HIERARCHY, e);
        }
    }
    
    /**
     * Delete the selected field.
     *
     * @param sessionId
     *            The session ID for the web service session
     * @param objectId
     *            The SourceForge.net ID number of the folder object from which the tracker
     *            object is retrieved of type GalroTo.SourceForge.Tracker
     * @param fieldId
     *            The SourceForge.net ID for the field
     * @throws NoSuchObjectFault
     *             if the tracker with the given ID cannot be found
     * @throws InvalidSessionFault
     *             If the ID of the user session is invalid
     * @throws PermissionDeniedFault
     *             If the user session does not have appropriate permission for the operation
     * @throws InvalidOperationFault
     *             If the field cannot be deleted
     * @throws SystemFault
     *             for any other error
     */
    @Override
    public void deleteField(String sessionId, String objectId, String fieldId) 
            throws NoSuchObjectFault, InvalidSessionFault, 
            PermissionDeniedFault, InvalidOperationFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            FolderPath folderPath = getFolderPath(objectId, loggedInUser);
            FolderKey folderKey = getFolderKey(objectId, loggedInUser);
            FolderDO folderData = getCoreService().getFolderData(folderKey, 
                    new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            Operation operation =
                folderData.getType().findOperationByName("admin.admin");
            checkPermission(folderPath, operation, loggedInUser); 
            // The ID is checked only after admin permission on the folder has been confirmed. A
            // caller without permission gets PermissionDeniedFault even for a malformed ID. A null
            // ID, or one without the field type prefix, is reported as a missing object rather
            // than an illegal argument.
            if (fieldId == null || !fieldId.startsWith(FieldType.getType().getPrefix())) {
                throw new NoSuchObjectFault("invalid field Id");
            }
            getTracker().deleteField(new FieldKey(fieldId), new UserSessionKey[] {createUserSessionKey(loggedInUser) });
        }
        catch (CannotDeleteFieldException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("CannotDeleteFieldException: ", e);
            }
            throw new InvalidOperationFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }
    
    
    /**
     * Returns the current set of fields for the given tracker.
     *
     * @param sessionId
     *            The session ID of the web service session
     * @param trackerId
     *            The SourceForge.net (SF) ID number of the Tracker (GalroTo.SourceForge.Tracker) object for which
     *            the TrackerField(GalroTo.SourceForge.TrackerField) objects are retrieved.
     * @return Returns the fields of the tracker, or null if the field
     *         service returned none.
     * @throws NoSuchObjectFault
     *             If the tracker with the given ID cannot be found
     * @throws InvalidSessionFault
     *             If the ID of the user session is invalid
     * @throws PermissionDeniedFault
     *             If the user session does not have appropriate permission for the operation
     * @throws SystemFault
     *             for any other error
     */
    @Override
    public TrackerFieldSoapDO[] getFields(String sessionId, String trackerId)
            throws InvalidSessionFault, 
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            FieldDO[] fieldDO = verifyAndGetFields(trackerId, loggedInUser);
            // The list is created before the null check. A null result from the field service
            // gives null, while a tracker with no fields gives an empty array.
            ArrayList soapFields = new ArrayList();
            if (fieldDO == null) {
                return null;
            }
            for (int i = 0; i < fieldDO.length; i++) {
                FieldDO fieldData = fieldDO[i];
                // Each field is converted with a marshaler obtained for the calling user's
                // session.
                soapFields.add(TrackerFieldSoapDOMarshaler.getInstance(
                        createUserSessionKey(loggedInUser)).rmiToSoap(fieldData));
            }
            // The typed empty array makes toArray return a TrackerFieldSoapDO[], so the cast
            // succeeds.
            return (TrackerFieldSoapDO[]) soapFields.toArray(new TrackerFieldSoapDO[0]);
        }catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (com.galroto.ctf.common.exceptions.NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }
    
    
    /**
     * Returns the current set of fields for the given tracker.
     *
     * @param sessionId
     *            The session ID of the web service session
     * @param trackerId
     *            The SourceForge.net (SF) ID number of the Tracker (GalroTo.SourceForge.Tracker) object for which
     *            the TrackerField(GalroTo.SourceForge.TrackerField) objects are retrieved.
     * @return Returns the fields of the tracker, or null if the field
     *         service returned none.
     * @throws NoSuchObjectFault
     *             If the tracker with the given ID cannot be found
     * @throws InvalidSessionFault
     *             If the ID of the user session is invalid
     * @throws PermissionDeniedFault
     *             If the user session does not have appropriate permission for the operation
     * @throws SystemFault
     *             for any other error
     */
   @Override
   public TrackerField2SoapDO[] getFields2(String sessionId, String trackerId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
    try {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        FieldDO[] fieldDO = verifyAndGetFields(trackerId, loggedInUser);
            ArrayList soapFields = new ArrayList();
            if (fieldDO == null) {
                return null;
            }
            for (int i = 0; i < fieldDO.length; i++) {
                FieldDO fieldData = fieldDO[i];
                // This is the same conversion as getFields, producing the version 2 field objects.
                soapFields.add(TrackerField2SoapDOMarshaler.getInstance(createUserSessionKey(loggedInUser)).rmiToSoap(fieldData));
            }
            // The typed empty array makes toArray return a TrackerField2SoapDO[], so the cast
            // succeeds.
            return (TrackerField2SoapDO[]) soapFields.toArray(new TrackerField2SoapDO[0]);
        }catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
        catch (com.galroto.ctf.common.exceptions.NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Only view permission on the tracker is required to read its fields. A NoSuchObjectException
     * from the lookup is left for the caller to turn into a fault.
     */
    private FieldDO[] verifyAndGetFields(String trackerId, String loggedInUser) throws InvalidSessionFault, NoSuchObjectFault, NoSuchObjectException, PermissionDeniedFault, SystemFault {
        FolderPath folderPath = getFolderPath(trackerId, loggedInUser);
        FolderKey folderKey = getFolderKey(trackerId, loggedInUser);
        FolderDO folderData = getCoreService().getFolderData(folderKey, 
                new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        Operation operation =
            folderData.getType().findOperationByName("view.view");

        checkPermission(folderPath, operation, loggedInUser);
        FieldDO[] fieldDO = ServiceUtil.getFieldService().getAllFields(folderKey,
                new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        return fieldDO;
    }
    
    /**
     * Add a row/column/section separator with the given label.
     * 
     * @param sessionId
     *          The session ID for the web service session
     * @param trackerId
     *          The SourceForge.net (SF) ID number of the tracker to add the separator
     * @param separatorType
     *          The type of separator to add. This must be either "rowSeparator", 
     *          "columnSeparator" or "sectionSeparator".
     * @param separatorLabel
     *          The label for the separator.
     * @throws NoSuchObjectFault
     *              if the tracker with the given ID cannot be found
     * @throws InvalidSessionFault
     *              If the user session is invalid
     * @throws PermissionDeniedFault
     *              If the user session does not have appropriate permission for the operation
     * @throws SystemFault
     *              for any other error
     * @throws IllegalArgumentFault
     *              if an argument is illegal
     * @throws ObjectAlreadyExistsFault
     *              if the separator already exists
     */
    @Override
    public void addSeparator(String sessionId, String trackerId, String separatorType, String separatorLabel) throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault, SystemFault, ObjectAlreadyExistsFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        FolderKey trackerKey = getFolderKey(trackerId, loggedInUser);        
        // Permission is checked before separatorType is validated. A caller without admin rights
        // gets PermissionDeniedFault even for an invalid type.
        checkPermission(getFolderPath(trackerId, loggedInUser), TrackerType.CATEGORY_ADMIN.ADMIN, loggedInUser);
        // Only these three literal type strings are accepted. Any other value, including null,
        // ends in IllegalArgumentFault.
        if("rowSeparator".equals(separatorType) || "columnSeparator".equals(separatorType) || "sectionSeparator".equals(separatorType)) {
            try {
                // The "separator" field type written here is the value deleteSeparator requires
                // before it will remove a layout entry.
                ServiceUtil.getFolderLayoutService().createFolderLayout(trackerKey, null, separatorType, separatorLabel, "separator", new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            } catch(NoSuchObjectException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
                throw new NoSuchObjectFault(e);
            } catch (ObjectAlreadyExistsException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("ObjectAlreadyExistsException: ", e);
                }
                throw new ObjectAlreadyExistsFault(e);
            }
        } else {
            throw new IllegalArgumentFault("separatorType must be either " + "OrderedTrackerFieldSoapRow.ROW_SEPARATOR, OrderedTrackerFieldSoapRow.COLUMN_SEPARATOR or OrderedTrackerFieldSoapRow.SECTION_SEPARATOR ");
        }
    }
    
    /**
     * Remove the separator from the tracker. A separator can be row separator, 
     * column separator and section separator.
     * 
     * @param sessionId
     *          The session ID for the web service session
     * @param trackerId
     *          The SourceForge.net (SF) ID number of the tracker to remove the separator from
     * @param layoutId
     *          The ID of the folder layout of the separator.
     * @throws NoSuchObjectFault
     *              if the tracker or the layout with the given ID cannot be found
     * @throws InvalidSessionFault
     *              If the user session is invalid
     * @throws PermissionDeniedFault
     *              If the user session does not have appropriate permission for the operation
     * @throws SystemFault
     *              for any other error
     * @throws IllegalArgumentFault
     *              if any arguments passed in are illegal
     * @throws InvalidOperationFault
     *              if the separator cannot be removed
     */
    @Override
    public void deleteSeparator(String sessionId, String trackerId, String layoutId) throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, IllegalArgumentFault, InvalidOperationFault, SystemFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        FolderKey trackerKey = getFolderKey(trackerId, loggedInUser);        
        checkPermission(getFolderPath(trackerId, loggedInUser), TrackerType.CATEGORY_ADMIN.ADMIN, loggedInUser);
        // The layout key is built from the raw layoutId without a prefix check. An unknown ID
        // surfaces as NoSuchObjectFault from the lookup below.
        FolderLayoutKey folderLayoutKey = new FolderLayoutKey(layoutId);
        FolderLayoutDO folderLayoutDO = null;
        try {
            folderLayoutDO = ServiceUtil.getFolderLayoutService().getFolderLayoutData(folderLayoutKey, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        } catch (NoSuchObjectException e) {
         if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        // The layout must belong to the tracker whose admin permission was just checked. Without
        // this, admin rights on one tracker could be used to delete a layout entry of another
        // tracker.
        if(!folderLayoutDO.getFolderKey().equals(trackerKey)) {
            throw new IllegalArgumentFault("Given layoutId " + layoutId + " does not exist in the tracker " + trackerId);
        }
        // Only layout entries created with the "separator" field type can be removed here. Field
        // layout entries are refused.
        if(!"separator".equals(folderLayoutDO.getFieldType())) {
            throw new IllegalArgumentFault("Given layoutId " + layoutId + " is not for a separator.");
        }
        ServiceUtil.getFolderLayoutService().deleteFolderLayout(folderLayoutKey, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
    }
    
    
    /**
     * Retrieves the field layout information used in a tracker. Field layout
     * information includes information on separators as well as the layout
     * information for each field.
     * 
     * @param sessionId
     *          The session ID for the web service session
     * @param trackerId
     *          The SourceForge.net (SF) ID number of the tracker (object of type 
     *          GalroTo.SourceForge.Tracker) containing the fields from which to retrieve the layout information
     * @return Returns layout information for all of the tracker item's fields.
     * @throws NoSuchObjectFault
     *              If the tracker with the given ID cannot be found
     * @throws InvalidSessionFault
     *              If the user session is invalid
     * @throws PermissionDeniedFault
     *              If the user session does not have appropriate permission
     *              for the operation
     * @throws SystemFault
     *              for any other error
     */
    @Override
    public OrderedTrackerFieldSoapList getOrderedTrackerFields(String sessionId, String trackerId) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            // Get all the layout for the current tracker in system
            FolderPath folderPath = getFolderPath(trackerId, loggedInUser);
            FolderKey folderKey = getFolderKey(trackerId, loggedInUser);        
            // Reading the layout needs only view permission, while changing it needs admin
            // permission.
            checkPermission(folderPath, TrackerType.CATEGORY_VIEW.VIEW, loggedInUser);
            List<FolderLayoutDO> folderLayoutList = ServiceUtil.getFolderLayoutService().getFolderLayout(folderKey, 
                    new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            // A null layout list from the service is returned as null rather than as an empty
            // list.
            if(folderLayoutList == null){
                return null;
            }
            return (OrderedTrackerFieldSoapList)OrderedTrackerFieldSoapListMarshaler.getInstance(createUserSessionKey(loggedInUser)).rmiToSoap(folderLayoutList);
        }  catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }
    
    
    /**
     * Reorder all the fields and separators of a tracker.
     * 
     * @param sessionId
     *          The session ID of web service session
     * @param trackerId
     *          The SourceForge.net (SF) ID number of the tracker (object of type 
     *          GalroTo.SourceForge.Tracker) for which to reorder all of the fields and separators
     * @param layoutIds
     *          The ordered list of layout IDs. The layoutIds list must have same 
     *          number of layoutIds as the number of fields and separators in the tracker.
     * @throws InvalidSessionFault
     *              If the user session is invalid
     * @throws NoSuchObjectFault
     *              If the tracker with the given ID cannot be found
     * @throws IllegalArgumentFault
     *              If any arguments passed in are illegal
     * @throws PermissionDeniedFault
     *              If the user session does not have appropriate permission
     *              for the operation
     * @throws SystemFault
     *              For any other error
     */
    @Override
    public void reorderTrackerFields(String sessionId, String trackerId, String[] layoutIds) throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault, PermissionDeniedFault, SystemFault {
        String loggedInUser = validateTokenAndExactUsername(sessionId);
        // A null array is rejected, while an empty one is accepted as a no-op.
        if(layoutIds == null) {
            throw new IllegalArgumentFault("layoutIds are not set.");
        }
        // An empty array returns before the tracker is resolved or admin permission is checked. It
        // succeeds silently even for a tracker ID that does not resolve.
        if(layoutIds.length == 0) {
            return;
        }
        FolderKey trackerKey = getFolderKey(trackerId, loggedInUser);        
        checkPermission(getFolderPath(trackerId, loggedInUser), TrackerType.CATEGORY_ADMIN.ADMIN, loggedInUser);
        // The current layout is read under the same admin check that guards the write below.
        List<FolderLayoutDO> folderLayoutList = ServiceUtil.getFolderLayoutService().getFolderLayout(trackerKey, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        // The number of IDs must equal the number of layout entries the tracker has now, fields
        // and separators together. A tracker with 5 entries needs exactly 5 IDs, or the call fails
        // before anything is changed. Only the count is checked, so a repeated ID still passes
        // this test.
        if(folderLayoutList.size() != layoutIds.length) {
            throw new IllegalArgumentFault("Number of layoutId (" + layoutIds.length + ") doesn't match the number of fields and separators (" + folderLayoutList.size() + ") in the given tracker.");
        }
        // Layout entries are indexed by their key GUID, so the caller's layout IDs are matched
        // against the GUIDs.
        Map<String, FolderLayoutDO> idFolderLayoutDOMap = new HashMap<String, FolderLayoutDO>(folderLayoutList.size());
        Iterator<FolderLayoutDO> itr = folderLayoutList.iterator();
        while(itr.hasNext()) {
            FolderLayoutDO folderLayoutDO = (FolderLayoutDO)itr.next();
            idFolderLayoutDOMap.put(folderLayoutDO.getKey().getGuid(), folderLayoutDO);
        }
        // Each entry's display order becomes the zero-based position of its ID in layoutIds. For
        // IDs [a, x, b] where x matches no entry, a gets 0 and b gets 2. An ID that matches
        // nothing is skipped without error, and any entry not named keeps its old display order.
        for (int i = 0; i < layoutIds.length; i++) {
            String id = (String) layoutIds[i];
            FolderLayoutDO folderLayoutDO = idFolderLayoutDOMap.get(id);
            if(folderLayoutDO != null){
                 // The entries are changed in place, inside the same list that is handed to
                 // setFolderLayout below.
                 folderLayoutDO.setDisplayOrder(i);
            }
        }
        try {
            ServiceUtil.getFolderLayoutService().setFolderLayout(trackerKey, 
                    folderLayoutList, new UserSessionKey[]{
                    createUserSessionKey(loggedInUser)});
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }
    
    
    /**
     * Retrieves a list of tracker items from the given tracker.
     * 
     * @param sessionId
     *            The session ID for the web service session
     * @param containerId
     *            The SourceForge.net (SF) id of the tracker (object of type
     *            GalroTo.SourceForge.Tracker) for which the tracker items
     *            (objects of type GalroTo.SourceForge.Artifact) are retrieved
     * @param filters
     *            The set of query filters for this method
     * @return Returns a list of tracker items belonging to the tracker
     *         of type Artifact (GalroTo.SourceForge.Artifact).
     * @throws NoSuchObjectFault
     *              If the tracker with the given ID cannot be found
     * @throws InvalidSessionFault
     *              If the ID of the user session is invalid
     * @throws InvalidFilterFault
     *              If there is a problem with the filter
     * @throws PermissionDeniedFault
     *              If the user session does not have appropriate permission for the operation
     * @throws SystemFault
     *              for any other error
     */
    @Override
    public ArtifactSoapList getArtifactList(String sessionId, String containerId,   
            SoapFilter[] filters) throws InvalidSessionFault, 
            NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault, SystemFault {
        // The three-argument overload takes the session ID last. Swapping the arguments here would
        // treat the container ID as the session.
        ArtifactList artifactList = getArtifactList(containerId, filters, sessionId);
        return (ArtifactSoapList)ArtifactSoapListMarshaler.getInstance().rmiToSoap(artifactList);
    }
    
    
    /**
     * Retrieves a list of tracker items from the given tracker.
     * 
     * @param sessionId
     *            The session ID for the web service session
     * @param containerId
     *            The SourceForge.net (SF) id of the tracker (object of type
     *            GalroTo.SourceForge.Tracker) for which the tracker items
     *            (objects of type GalroTo.SourceForge.Artifact) are retrieved
     * @param filters
     *            The set of query filters for this method
     * @return Returns a list of tracker items belonging to the tracker
     *         of type Artifact (GalroTo.SourceForge.Artifact).
     * @throws NoSuchObjectFault
     *              If the tracker with the given ID cannot be found
     * @throws InvalidSessionFault
     *              If the ID of the user session is invalid
     * @throws InvalidFilterFault
     *              If there is a problem with the filter
     * @throws PermissionDeniedFault
     *              If the user session does not have appropriate permission for the operation
     * @throws SystemFault
     *              for any other error
     */
    @Override
    public Artifact2SoapList getArtifactList2(String sessionId, String containerId, 
            SoapFilter[] filters) throws InvalidSessionFault, 
            NoSuchObjectFault, PermissionDeniedFault, InvalidFilterFault, SystemFault {
        ArtifactList artifactList = getArtifactList(containerId, filters, sessionId);
        // This reads the same artifact list as getArtifactList, marshaled into the version 2 list
        // type.
        return (Artifact2SoapList)Artifact2SoapListMarshaler.getInstance().rmiToSoap(artifactList);
    }
    
}
