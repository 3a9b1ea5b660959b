package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.fault.DependencyViolationFault;
import com.galroto.ce.soap60.fault.FaultSummary;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidOperationFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.cemain.TrackerFieldSoapDO;
import com.galroto.ctf.base.SfSystemException;
import com.galroto.ctf.base.logging.Logger;
import com.galroto.ctf.base.text.StringUtil;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.field.service.FieldService;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.field.DisabledAndRequiredException;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.field.FieldDisplayType;
import com.jalvinex.sf.server.services.field.FieldException;
import com.jalvinex.sf.server.services.field.FieldValueAlreadyExistsException;
import com.jalvinex.sf.server.services.field.FieldValueHierarchyHelper;
import com.jalvinex.sf.server.services.field.FieldValueLengthException;
import com.jalvinex.sf.server.services.field.FieldValueRequiredException;
import com.jalvinex.sf.server.services.field.HiddenAndRequiredException;
import com.jalvinex.sf.server.services.field.InvalidDefaultFieldValueException;
import com.jalvinex.sf.server.services.field.InvalidFieldPatternException;
import com.jalvinex.sf.server.services.field.InvalidFieldUserFilterException;
import com.jalvinex.sf.server.services.field.InvalidFieldValueException;
import com.jalvinex.sf.server.services.field.InvalidFlagFieldHierarchyException;
import com.jalvinex.sf.server.services.field.InvalidParentFieldException;
import com.jalvinex.sf.server.services.tracker.CannotDisableFieldException;
import com.jalvinex.sf.server.services.tracker.DependencyViolationException;
import com.jalvinex.sf.server.services.tracker.FieldValueInUseException;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.UserSessionKey;
import java.util.HashMap;
import java.util.Map;

/**
 * SOAP endpoint for tracker field changes. Each public method checks the caller's session and
 * admin rights on the tracker, then turns server-side exceptions into SOAP faults that carry a
 * FaultSummary code.
 */
public class TrackerAppSoap extends WebService implements ITrackerAppSoap
{
    private static final Logger smLogger = Logger.getLogger(TrackerAppSoap.class);

    /**
     * Updates one tracker field. The steps run in order: session check, folder resolution, admin
     * permission check, field lookup, marshalling, then the update. The field is not read or
     * changed until the permission check has passed.
     */
    @Override
    public void setField(String sessionId, String objectId, TrackerFieldSoapDO field)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, VersionMismatchFault,
            IllegalArgumentFault, InvalidOperationFault, SystemFault, DependencyViolationFault
    {

        try {

            // Every later call runs as the user returned here. An invalid session stops the method
            // before any folder is read.
            String loggedInUser = validateTokenAndExactUsername(sessionId);
            FolderPath folderPath = getFolderPath(objectId, loggedInUser);
            FolderKey folderKey = getFolderKey(objectId, loggedInUser);
            // The folder's data is loaded only to get its type, which supplies the "admin.admin"
            // operation that the permission check tests.
            FolderDO folderData = getCoreService().getFolderData(folderKey, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            Operation operation = folderData.getType().findOperationByName("admin.admin");
            checkPermission(folderPath, operation, loggedInUser);
            // Accepts a field given by id or by name. See getFieldDO for the rules.
            FieldDO fieldData = getFieldDO(field.getId(), field.getName(), folderPath, folderKey, loggedInUser);
            // The resolved GUID replaces whatever id the caller sent. The marshaler then works on
            // the real field even when the caller gave only a name.
            field.setId(fieldData.getId().getGuid());
            // Context the marshaler needs that is not part of the SOAP object: the tracker path,
            // the caller's objectId and the stored field's member name.
            Map additionalInfo = new HashMap();
            additionalInfo.put("folderPath", folderPath);
            additionalInfo.put("folderId", objectId);
            additionalInfo.put("memberName", fieldData.getMemberName());
            TrackerFieldSoapDOMarshaler marshaler = (TrackerFieldSoapDOMarshaler) TrackerFieldSoapDOMarshaler.getInstance(createUserSessionKey(loggedInUser));
            FieldDO rmiDO = (FieldDO) marshaler.soapToRmi(field, additionalInfo);

            // A value hierarchy is built only for fields with a parent field. Otherwise null is
            // passed to setFieldData.
            FieldValueHierarchyHelper fvhh = null;
            if (rmiDO.getParentField() != null) {
                fvhh = (FieldValueHierarchyHelper) FieldValueHierarchyHelperMarshaler.getInstance().soapToRmi(field.getParentChildFieldValueMap(), rmiDO.getParentField());
            }

            // This is the only call that changes the field. Any failure before it leaves the field
            // as it was.
            getTracker().setFieldData(rmiDO, fvhh, new UserSessionKey[]{createUserSessionKey(loggedInUser)});

        } catch (VersionMismatchException e) {
            // Stack traces are written only while debug logging is on. Otherwise each exception is
            // mapped to its fault without being logged.
            if (smLogger.isDebugEnabled()) smLogger.error("VersionMismatchException: ", e);
            throw new VersionMismatchFault(e);
        } catch (FieldException e) {
            // Field errors are reported as an illegal field value. Exceptions caught further down
            // map to more specific summaries.
            if (smLogger.isDebugEnabled()) smLogger.error("FieldException: ", e);
            throw new IllegalArgumentFault(FaultSummary.ILLEGAL_FIELD_VALUE, e);
        } catch (FieldValueAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("FieldValueAlreadyExistsException: ", e);
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("ObjectAlreadyExistsException: ", e);
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD, e);
        } catch (FieldValueRequiredException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("FieldValueRequiredException: ", e);
            throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
        } catch (InvalidFieldValueException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidFieldValueException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
        } catch (InvalidDefaultFieldValueException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidDefaultFieldValueException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
        } catch (DisabledAndRequiredException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("DisabledAndRequiredException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        } catch (FieldValueLengthException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("FieldValueLengthException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        } catch (CannotDisableFieldException e) {
            // Refusals to disable a field, and flag-field hierarchy errors, map to
            // InvalidOperationFault rather than IllegalArgumentFault, because the request is well
            // formed but not allowed.
            if (smLogger.isDebugEnabled()) smLogger.error("CannotDisableFieldException: ", e);
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_DISABLE_RESERVED_FIELD, e);
        } catch (FieldValueInUseException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("FieldValueInUseException: ", e);
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_DISABLE_IN_USE_FIELD, e);
        } catch (InvalidFieldUserFilterException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidFieldUserFilterException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_USER_CONTEXT, e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);
            throw new NoSuchObjectFault(e);
        } catch (DependencyViolationException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("DependencyViolationException: ", e);
            throw new DependencyViolationFault(e);
        } catch (SfSystemException e) {
            // System errors become SystemFault. Exceptions not listed here propagate unchanged.
            if (smLogger.isDebugEnabled()) smLogger.error("SfSystemException: ", e);
            throw new SystemFault(e);
        } catch (InvalidFieldPatternException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidFieldPatternException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_PATTERN, e);
        } catch (InvalidFlagFieldHierarchyException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidFlagFieldHierarchyException: ", e);
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_FLAG_FIELD_HIERARCHY, e);
        } catch (InvalidParentFieldException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidParentFieldException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_PARENT_FIELD, e);
        } catch (HiddenAndRequiredException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("HiddenAndRequiredException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN, e);
        }

    }

    /**
     * Same steps and the same exception-to-fault mapping as setField, but for TrackerField2SoapDO
     * and its own marshaler. Changes to one method usually need matching changes to the other.
     */
    @Override
    public void setField2(String sessionId, String objectId, TrackerField2SoapDO field)
            throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, VersionMismatchFault,
            IllegalArgumentFault, InvalidOperationFault, SystemFault, DependencyViolationFault
    {

        try {

            String loggedInUser = validateTokenAndExactUsername(sessionId);
            FolderPath folderPath = getFolderPath(objectId, loggedInUser);
            FolderKey folderKey = getFolderKey(objectId, loggedInUser);
            FolderDO folderData = getCoreService().getFolderData(folderKey, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
            Operation operation = folderData.getType().findOperationByName("admin.admin");
            checkPermission(folderPath, operation, loggedInUser);
            FieldDO fieldData = getFieldDO(field.getId(), field.getName(), folderPath, folderKey, loggedInUser);
            // The resolved GUID overwrites the caller's id, as in setField.
            field.setId(fieldData.getId().getGuid());
            Map additionalInfo = new HashMap();
            additionalInfo.put("folderPath", folderPath);
            additionalInfo.put("folderId", objectId);
            additionalInfo.put("memberName", fieldData.getMemberName());
            TrackerField2SoapDOMarshaler marshaler = (TrackerField2SoapDOMarshaler) TrackerField2SoapDOMarshaler.getInstance(createUserSessionKey(loggedInUser));
            FieldDO rmiDO = (FieldDO) marshaler.soapToRmi(field, additionalInfo);

            FieldValueHierarchyHelper fvhh = null;
            // A hierarchy helper is built only when the field has a parent field.
            if (rmiDO.getParentField() != null) {
                fvhh = (FieldValueHierarchyHelper) FieldValueHierarchyHelperMarshaler.getInstance().soapToRmi(field.getParentChildFieldValueMap(), rmiDO.getParentField());
            }

            getTracker().setFieldData(rmiDO, fvhh, new UserSessionKey[]{createUserSessionKey(loggedInUser)});

        } catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("VersionMismatchException: ", e);
            throw new VersionMismatchFault(e);
        } catch (FieldException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("FieldException: ", e);
            throw new IllegalArgumentFault(FaultSummary.ILLEGAL_FIELD_VALUE, e);
        } catch (FieldValueAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("FieldValueAlreadyExistsException: ", e);
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("ObjectAlreadyExistsException: ", e);
            throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD, e);
        } catch (FieldValueRequiredException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("FieldValueRequiredException: ", e);
            throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
        } catch (InvalidFieldValueException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidFieldValueException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
        } catch (InvalidDefaultFieldValueException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidDefaultFieldValueException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
        } catch (DisabledAndRequiredException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("DisabledAndRequiredException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        } catch (FieldValueLengthException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("FieldValueLengthException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
        } catch (CannotDisableFieldException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("CannotDisableFieldException: ", e);
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_DISABLE_RESERVED_FIELD, e);
        } catch (FieldValueInUseException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("FieldValueInUseException: ", e);
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_DISABLE_IN_USE_FIELD, e);
        } catch (InvalidFieldUserFilterException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidFieldUserFilterException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_USER_CONTEXT, e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("NoSuchObjectException: ", e);
            throw new NoSuchObjectFault(e);
        } catch (DependencyViolationException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("DependencyViolationException: ", e);
            throw new DependencyViolationFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("SfSystemException: ", e);
            throw new SystemFault(e);
        } catch (InvalidFieldPatternException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidFieldPatternException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_PATTERN, e);
        } catch (InvalidFlagFieldHierarchyException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidFlagFieldHierarchyException: ", e);
            throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_FLAG_FIELD_HIERARCHY, e);
        } catch (InvalidParentFieldException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("InvalidParentFieldException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_PARENT_FIELD, e);
        } catch (HiddenAndRequiredException e) {
            if (smLogger.isDebugEnabled()) smLogger.error("HiddenAndRequiredException: ", e);
            throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN, e);
        }

    }

    /**
     * Finds the field to update. A non-empty fieldId takes priority; only when it is empty is the
     * field looked up by name inside folderKey. The result must exist and must live in folderPath,
     * and a field with a null member name may not take a different name. The name check can only
     * fail on an id lookup, because a name lookup returns a field with that name.
     */
    private FieldDO getFieldDO(String fieldId, String name, FolderPath folderPath, FolderKey folderKey, String loggedInUser)
            throws InvalidSessionFault, NoSuchObjectException, IllegalArgumentFault, InvalidOperationFault {

        FieldDO field = null;
        FieldService fieldService = ServiceUtil.getFieldService();

        // StringUtil.isEmpty decides the lookup mode, so both null and "" fall back to the name.
        if (StringUtil.isEmpty(fieldId)) {
            field = fieldService.getFieldData(folderKey, name, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        } else {
            field = fieldService.getFieldData(new FieldKey(fieldId), new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        }

        // A missing field is reported as an illegal argument, not as NoSuchObjectFault, so callers
        // see it as bad input.
        if (field == null) {
            throw new IllegalArgumentFault("Specified field does not exist in objectId " + folderKey.getGuid());
        }

        // An id can point at a field in another tracker. Comparing path strings rejects it before
        // any update happens.
        if (!field.getFolderPath().getPathString().equals(folderPath.getPathString())) {
            throw new IllegalArgumentFault("Specified field does not belong to objectId " + folderKey.getGuid());
        }

        // Fields with a null member name keep their current name, so a differing name is refused
        // rather than applied.
        if (field.getMemberName() == null && !field.getName().equals(name)) {
            throw new InvalidOperationFault("Can only change names of user defined fields.");
        }

        return field;
    }

    /**
     * Adds a text field by delegating to addField with FieldDisplayType.TEXT. The single default
     * value is wrapped in a one-element array, so a null defaultValue becomes an array holding one
     * null, not an empty array.
     */
    @Override
    public void addTextField(String sessionId, String trackerId, String fieldName, int displayColumns, int displayLines, boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, String defaultValue, String helpText, String pattern) throws NoSuchObjectFault, InvalidSessionFault, PermissionDeniedFault, VersionMismatchFault, IllegalArgumentFault, InvalidOperationFault, SystemFault {
        addField(sessionId, trackerId, fieldName, FieldDisplayType.TEXT, displayColumns, displayLines, isRequired, isDisabled, isHiddenOnCreate, null, new String[] {defaultValue}, helpText, pattern);
    }
}
