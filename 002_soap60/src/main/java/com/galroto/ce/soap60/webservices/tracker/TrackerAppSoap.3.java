package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.fault.FaultSummary;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidOperationFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.base.SfSystemException;
import com.galroto.ctf.base.logging.Logger;
import com.galroto.ctf.base.text.StringUtil;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.field.DisabledAndRequiredException;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.field.FieldDisplayType;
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
import com.jalvinex.sf.server.services.field.NoMoreFlexFieldsAvailableException;
import com.jalvinex.sf.server.services.tracker.CannotDisableFieldException;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.TrackerKey;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserSessionKey;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * SOAP entry points that add fields to a tracker. Each method validates the session, resolves the
 * tracker's folder, checks that the caller holds the folder type's "admin.admin" operation, and
 * only then calls the tracker service. Service exceptions are translated into the SOAP faults
 * declared on each method.
 */
public class TrackerAppSoap extends 	WebService
									implements 	ITrackerAppSoap
{
	/**
	 * Caught exceptions go to this logger at error level, but only when debug is enabled, so in
	 * normal operation they reach the caller only as faults.
	 */
	private static final Logger smLogger = Logger.getLogger(TrackerAppSoap.class);

	/**
	* This service can be used to add a single-select field to tracker.
	* @param sessionId - The sessionId string representing this
	*   login session.
	* @param trackerId - The trackerId string identifying the tracker concerned.
	* @param fieldName -  The name of the field.
	* @param fieldValues - The legal values of the single select field.
	* @param parentFieldId The trackerFieldId identifying the parent 
	* field. The values in the child field will depends on values in the 
	* parent field.
	* @param parentChildFieldValueMap The mappings of values defined in 
	* the parent field and the values in the child field. For example, 
	* parent field "Area" contains 3 values: A1, A2, A3; and child field 
	* "Componet" contains 4 values: B1, B2, B3, B4, the mapping could be:
	* <Child FieldValue="B1"><Parent FieldValue="A1"/></Child>
	* <Child FieldValue="B2"><Parent FieldValue="A1"/></Child>
	* <Child FieldValue="B3"><Parent FieldValue="A2"/></Child>
	* <Child FieldValue="B4"><Parent FieldValue="A2"/></Child>
	* <Child FieldValue="B1"><Parent FieldValue="A3"/></Child>
	* @param helpText The help text
	* @throws IllegalArgumentFault { @value FaultSummary.DUPLICATE_FIELD_VALUE }, { @value FaultSummary.REQUIRED_FIELD_MISSING }, { @value FaultSummary.INVALID_FIELD_VALUE_LENGTH },{  @value FaultSummary.INVALID_FIELD_VALUE }, { @value FaultSummary.INVALID_DEFAULT_VALUE }, { @value FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED }, { @value FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN } in case of invalid values for parameters supplied.
	* @throws NoSuchObjectFault { @value FaultSummary.MISSING_TRACKERID }
	* @throws PermissionDeniedFault { @value FaultSummary.USER_HAS_NO_TRACKERACCESS }
	* @throws InvalidSessionFault { @value FaultSummary.INVALID_SESSION }
	* @throws InvalidOperationFault { @value FaultSummary.DUPLICATE_FIELD }, { @value FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED } in cases like creating a duplicate field and reaching the maximum number of flex fields.
	* @throws SystemFault In case of an internal failure. The detail part of the fault contains more information.
	* @throws VersionMismatchFault { @value FaultSummary.SOAP_API_MISMATCH }
	*
	*/
	@Override
	public void addSingleSelectChildField(
			String sessionId, String trackerId, String fieldName, 
			String[] fieldValues, String parentFieldId, 
			SoapNamedValues parentChildFieldValueMap,
			String helpText)
			throws  NoSuchObjectFault,
			InvalidSessionFault,
			PermissionDeniedFault,
			VersionMismatchFault,
			IllegalArgumentFault,
			InvalidOperationFault,
			SystemFault
	{
		// The session, tracker and permission checks sit inside this try, unlike in the other add
		// methods. Their checked exceptions are therefore translated by the catches below. If one
		// of the caught exception types extends another, its catch must stay above the parent's,
		// or the compiler rejects it.
		try
		{
			String loggedInUser = validateTokenAndExactUsername(sessionId);
			// The parent id is rejected as soon as the session is validated, before any tracker
			// lookup. Both null and empty strings fail here.
			if (StringUtil.isEmpty(parentFieldId))
			{
				throw new IllegalArgumentFault("Parent field id must be specified.");	
			}
						
			// Path and key are both resolved from the same trackerId. The path is used for the
			// permission check, and the key is used for the folder lookup and as the tracker
			// passed to addField.
			final FolderPath folderPath = getFolderPath(trackerId, loggedInUser);		
			FolderKey folderKey = getFolderKey(trackerId, loggedInUser);
			final FolderDO folderData = getCoreService().getFolderData(folderKey,
                      new UserSessionKey[]{createUserSessionKey(loggedInUser)});

        	// The permission check uses the operation named "admin.admin" on the folder's own
        	// type. The caller must hold it on this tracker's path before anything is created.
        	final Operation operation = folderData.getType().findOperationByName("admin.admin");			       

        	// check login user's permission
        	checkPermission(folderPath, operation, loggedInUser);
        	
        	// Without a mapping, the value comparison is skipped and null goes to the marshaler as
        	// is.
        	if (parentChildFieldValueMap != null) 
        	{
	        	// check field values within mapping match the given field values
        		String[] mapChildValues = parentChildFieldValueMap.getValues();
        		// The comparison is between sets, so order and repeats are ignored. In the mapping
        		// example above, B1 appears twice (under A1 and A3), yet the child values
        		// {B1,B2,B3,B4,B1} still equal the given values {B1,B2,B3,B4}. A value given but
        		// never mapped, or mapped but not given, fails the check.
        		Set childValueSet = new HashSet(Arrays.asList(mapChildValues));
        		// fieldValues must not be null when a mapping is supplied, because Arrays.asList
        		// on a null array throws a NullPointerException. None of the catches below handle
        		// that exception.
        		Set givenValueSet = new HashSet(Arrays.asList(fieldValues));
        		// This check runs before the parent field is loaded, so a mismatched mapping is
        		// rejected without touching the field service.
        		if (!childValueSet.equals(givenValueSet))
	    		{
	    			// This check runs before anything is created, so a mismatch leaves the tracker
	    			// unchanged.
	    			throw new IllegalArgumentFault("Values in ParentChildFieldValueMap must match given field values.");	
	    		}
        	}
        	// The parent field is read for two reasons: its required, disabled and
        	// hidden-on-create flags are copied onto the new child field, and it is passed to the
        	// marshaler with the mapping.
        	FieldDO parentFieldDO = ServiceUtil.getFieldService().getFieldData(
        			new FieldKey(parentFieldId),
        			new UserSessionKey[]{createUserSessionKey(loggedInUser)});
        	
        	//convert from soap to RMI object
        	FieldValueHierarchyHelper fvhh = (FieldValueHierarchyHelper)
       			FieldValueHierarchyHelperMarshaler.getInstance().soapToRmi(
    					parentChildFieldValueMap, parentFieldDO);
        	
        	// the child field takes its required, disabled and hidden options from the parent field
			getTracker().addField(
		    		(TrackerKey)folderKey, 
		    		fieldName, 
		    		FieldDisplayType.DROPDOWN, 
		    		-1, 
		    		-1, 
		    		parentFieldDO.getIsRequired(), 
		    		parentFieldDO.getIsDisabled(), 
		    		parentFieldDO.getIsHiddenOnCreate(), 
		    		fieldValues, 
		    		new String[0], 
		    		helpText, 
		    		fvhh, null, 
		    		new UserSessionKey[]{createUserSessionKey(loggedInUser)});
		    		
		}
		catch(FieldValueAlreadyExistsException e)
		{
			// The same log-then-translate pattern repeats in every catch. Each catch maps one
			// service exception to a single FaultSummary code, and the original exception travels
			// as the fault's cause.
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("FieldValueAlreadyExistsException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
		}
		catch(FieldValueRequiredException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("FieldValueRequiredException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
		}
		catch(FieldValueLengthException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("FieldValueLengthException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
		}
		catch(InvalidFieldValueException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("InvalidFieldValueException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
		}
		catch(InvalidDefaultFieldValueException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("InvalidDefaultFieldValueException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
		}
        catch(DisabledAndRequiredException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("DisabledAndRequiredException: ", e);
        	}
        	throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        }
        catch(HiddenAndRequiredException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("HiddenAndRequiredException: ", e);
        	}
        	throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN, e);
        }
        catch(NoMoreFlexFieldsAvailableException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("NoMoreFlexFieldsAvailableException: ", e);
        	}
        	// Running out of flex fields is reported as an invalid operation, not an illegal
        	// argument. Only a rule outside the request caused the failure.
        	throw new InvalidOperationFault(FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED, e);
        }
        catch(ObjectAlreadyExistsException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("ObjectAlreadyExistsException: ", e);
        	}
        	// An existing field with the same name becomes DUPLICATE_FIELD. A repeated value
        	// inside the field becomes DUPLICATE_FIELD_VALUE, which is a different fault type.
        	throw new InvalidOperationFault(FaultSummary.DUPLICATE_FIELD, e);
        }
        catch(SfSystemException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("SfSystemException: ", e);
        	}
			throw new SystemFault(e);
		}
        catch(NoSuchObjectException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("NoSuchObjectException: ", e);
        	}
        	throw new NoSuchObjectFault(e);
        }
        catch(CannotDisableFieldException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("CannotDisableFieldException: ", e);
        	}
			// CannotDisableFieldException has no dedicated summary and is reported as a generic
			// SystemFault.
			throw new SystemFault(e);
		}
        catch(InvalidFieldPatternException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("InvalidFieldPatternException: ", e);
        	}
		        	
        	// INVALID_FIELD_PATTERN is thrown here although the javadoc above does not list it.
        	throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_PATTERN, e);     
        }
        catch(InvalidFlagFieldHierarchyException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("InvalidFlagFieldHierarchyException: ", e);
        	}
        	// INVALID_OPTION_FLAG_FIELD_HIERARCHY arrives as an InvalidOperationFault, not an
        	// IllegalArgumentFault. It is not listed in the javadoc.
        	throw new InvalidOperationFault(FaultSummary.INVALID_OPTION_FLAG_FIELD_HIERARCHY, e);
        }
	}	
	
	/**
	 * This service can be used to add a single-select field to tracker.
	 * @param sessionId - The sessionId string representing this
	 *   login session.
	 * @param trackerId - The trackerId string identifying the tracker concerned.
	 * @param fieldName -  The name of the field.
	 * @param isRequired - Indicate if the field is required or not.
	 * @param isDisabled - Indicate if the field is disabled or not.
	 * @param isHiddenOnCreate - indicate if the field is hidden on create or not
	 * @param fieldValues - The legal values of the single select field.
	 * @param defaultValue - The default value of the single-select field.
	 * @param helpText - Help text that is shown by tooltip for the field on artifact forms.
	 * @throws IllegalArgumentFault { @value FaultSummary.DUPLICATE_FIELD_VALUE }, { @value FaultSummary.REQUIRED_FIELD_MISSING }, { @value FaultSummary.INVALID_FIELD_VALUE_LENGTH },{  @value FaultSummary.INVALID_FIELD_VALUE }, { @value FaultSummary.INVALID_DEFAULT_VALUE }, { @value FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED }, { @value FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN } in case of invalid values for parameters supplied.
	 * @throws NoSuchObjectFault { @value FaultSummary.MISSING_TRACKERID }
	 * @throws PermissionDeniedFault { @value FaultSummary.USER_HAS_NO_TRACKERACCESS }
	 * @throws InvalidSessionFault { @value FaultSummary.INVALID_SESSION }
	 * @throws InvalidOperationFault { @value FaultSummary.DUPLICATE_FIELD }, { @value FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED } in cases like creating a duplicate field and reaching the maximum number of flex fields.
	 * @throws SystemFault In case of an internal failure. The detail part of the fault contains more information.
	 * @throws VersionMismatchFault { @value FaultSummary.SOAP_API_MISMATCH }
	 * 
	 */
	@Override
	public void addSingleSelectField(
		String sessionId, String trackerId, String fieldName, 
		boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, 
		String[] fieldValues, String defaultValue, String helpText)
		   throws  NoSuchObjectFault,
						  InvalidSessionFault,
						  PermissionDeniedFault,
						  VersionMismatchFault,
						  IllegalArgumentFault,
						  InvalidOperationFault,
						  SystemFault
	{
		// The single default is wrapped in a one-element array. A null defaultValue becomes
		// {null}, not an empty array, and addField receives it that way. The two -1 arguments fill
		// the same positions as in addMultiSelectField, where the second one carries displayLines.
		addField(
			sessionId, trackerId, fieldName, FieldDisplayType.DROPDOWN, 
			-1, -1, isRequired, isDisabled, isHiddenOnCreate, fieldValues,
			new String[]{defaultValue}, helpText, null);
	}

	/**
	 * This service can be used to add a multi-select field to tracker.
	 * @param sessionId - The sessionId string representing this
	 *   login session.
	 * @param trackerId - The trackerId string identifying the tracker concerned.
	 * @param fieldName -  The name of the field.
	 * @param displayLines - The number of display lines for the field.
	 * @param isRequired - Indicates if the field is required or not.
	 * @param isDisabled - Indicate if the field is disabled or not.
	 * @param isHiddenOnCreate - indicate if the field is hidden on create or not
	 * @param fieldValues - The legal values of the field.
	 * @param defaultValues - The default values of the field.
	 * @param helpText - Help text that is shown by tooltip for the field on artifact forms.
	 * @throws IllegalArgumentFault { @value FaultSummary.DUPLICATE_FIELD_VALUE }, { @value FaultSummary.REQUIRED_FIELD_MISSING }, { @value FaultSummary.INVALID_FIELD_VALUE_LENGTH },{  @value FaultSummary.INVALID_FIELD_VALUE }, { @value FaultSummary.INVALID_DEFAULT_VALUE }, { @value FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED }, { @value FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN } in case of invalid values for parameters supplied.
	 * @throws NoSuchObjectFault { @value FaultSummary.MISSING_TRACKERID }
	 * @throws PermissionDeniedFault { @value FaultSummary.USER_HAS_NO_TRACKERACCESS }
	 * @throws InvalidSessionFault { @value FaultSummary.INVALID_SESSION }
	 * @throws InvalidOperationFault { @value FaultSummary.DUPLICATE_FIELD }, { @value FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED } in cases like creating a duplicate field and reaching the maximum number of flex fields.
	 * @throws SystemFault In case of an internal failure. The detail part of the fault contains more information.
	 * @throws VersionMismatchFault { @value FaultSummary.SOAP_API_MISMATCH }
	 * 
	 */
	@Override
	public void addMultiSelectField(
		String sessionId, String trackerId, String fieldName, 
		int displayLines, boolean isRequired, boolean isDisabled, 
		boolean isHiddenOnCreate, String[] fieldValues, String[] defaultValues, 
		String helpText)
		   throws  NoSuchObjectFault,
						  InvalidSessionFault,
						  PermissionDeniedFault,
						  VersionMismatchFault,
						  IllegalArgumentFault,
						  InvalidOperationFault,
						  SystemFault
	{
		// The first -1 fills the slot that no caller shown here sets. displayLines goes in the
		// second slot, where the single-select methods pass -1.
		addField(
			sessionId, trackerId, fieldName, FieldDisplayType.MULTISELECT,
			-1, displayLines, isRequired, isDisabled, isHiddenOnCreate, 
			fieldValues, defaultValues, helpText, null);
	}
	
	/**
	 * This service can be used to add a user-select field to the tracker.
	 * @param sessionId - The sessionId string representing this
	 *   login session.
	 * @param trackerId - The trackerId string identifying the tracker concerned.
	 * @param fieldName - The name of the field.
	 * @param displayLines - The number of display lines for field.
	 * @param isRequired - Indicates if the field is required or not.
	 * @param isDisabled - Indicate if the field is disabled or not.
	 * @param isHiddenOnCreate - indicate if the field is hidden on create or not
	 * @param defaultValues - The default values of field.
	 * @param userFilter - Filter of technically feasible users for field.
	 * @param helpText - Help text that is shown by tooltip for the field on artifact forms.
	 * @throws IllegalArgumentFault { @value FaultSummary.DUPLICATE_FIELD_VALUE }, { @value FaultSummary.REQUIRED_FIELD_MISSING }, { @value FaultSummary.INVALID_FIELD_VALUE_LENGTH },{  @value FaultSummary.INVALID_FIELD_VALUE }, { @value FaultSummary.INVALID_DEFAULT_VALUE }, { @value FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED }, { @value FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN } in case of invalid values for parameters supplied.
	 * @throws NoSuchObjectFault { @value FaultSummary.MISSING_TRACKERID }
	 * @throws PermissionDeniedFault { @value FaultSummary.USER_HAS_NO_TRACKERACCESS }
	 * @throws InvalidSessionFault { @value FaultSummary.INVALID_SESSION }
	 * @throws InvalidOperationFault { @value FaultSummary.DUPLICATE_FIELD }, { @value FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED } in cases like creating a duplicate field and reaching the maximum number of flex fields.
	 * @throws SystemFault In case of an internal failure. The detail part of the fault contains more information.
	 * @throws VersionMismatchFault { @value FaultSummary.SOAP_API_MISMATCH }
	 * 
	 */
	@Override
	public void addUserSelectField(
		String sessionId, String trackerId, String fieldName, int displayLines,
		boolean isRequired, boolean isDisabled, boolean isHiddenOnCreate, 
		String[] defaultValues, String userFilter, String helpText)
		   throws  NoSuchObjectFault,
						  InvalidSessionFault,
						  PermissionDeniedFault,
						  VersionMismatchFault,
						  IllegalArgumentFault,
						  InvalidOperationFault,
						  SystemFault
	{
		// Session validation and folder resolution run outside any try. Their faults reach the
		// caller directly. Only the folder-data lookup below needs its NoSuchObjectException
		// translated.
		String loggedInUser = validateTokenAndExactUsername(sessionId);
		
		FolderPath folderPath = getFolderPath(trackerId, loggedInUser);
		
		FolderKey folderKey = getFolderKey(trackerId, loggedInUser);
		FolderDO folderData;
		try 
		{
			// A missing folder for an already resolved key is reported as NoSuchObjectFault before
			// the permission check runs.
			folderData = getCoreService().getFolderData(folderKey,
				  new UserSessionKey[]{createUserSessionKey(loggedInUser)});
		} 
		catch (NoSuchObjectException e) 
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		}
		// This is the same "admin.admin" requirement as the other add methods, checked before any
		// user lookup.
		final Operation operation = folderData.getType().findOperationByName("admin.admin");						          
			
		// check login user's permission
		checkPermission(folderPath, operation, loggedInUser);
		
		// Default values arrive as usernames and are converted to user keys under the caller's
		// session. The conversion happens only after the permission check has passed, so
		// unauthorised callers never trigger user lookups.
		UserKey[] userKeys = TrackerSoapUtil.convUsernameToUserId(
                createUserSessionKey(loggedInUser), 
                defaultValues);
		
		// add the user field through the tracker service
		try 
		{
			// The cast assumes the key resolved from trackerId is a TrackerKey. Any other
			// FolderKey fails with a ClassCastException that no catch here handles.
			getTracker().addUserField(
                (TrackerKey) folderKey, 
                fieldName, 
                displayLines, 
                isRequired, isDisabled, isHiddenOnCreate, 
                userKeys, 
                userFilter, helpText, 
                new UserSessionKey[]{createUserSessionKey(loggedInUser)});
		}
		catch(FieldValueAlreadyExistsException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("FieldValueAlreadyExistsException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
		}
		catch(FieldValueRequiredException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("FieldValueRequiredException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
		}
		catch(FieldValueLengthException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("FieldValueLengthException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
		}
		catch(InvalidFieldValueException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("InvalidFieldValueException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
		}
		catch(InvalidDefaultFieldValueException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("InvalidDefaultFieldValueException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
		}
        catch(DisabledAndRequiredException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("DisabledAndRequiredException: ", e);
        	}
        	throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        }
        catch(HiddenAndRequiredException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("HiddenAndRequiredException: ", e);
        	}
        	throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN, e);
        }
        catch(NoMoreFlexFieldsAvailableException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("NoMoreFlexFieldsAvailableException: ", e);
        	}
        	throw new InvalidOperationFault(FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED, e);
        }
        catch(ObjectAlreadyExistsException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("ObjectAlreadyExistsException: ", e);
        	}
        	throw new InvalidOperationFault(FaultSummary.DUPLICATE_FIELD, e);
        }
        catch(SfSystemException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("SfSystemException: ", e);
        	}
			throw new SystemFault(e);
		}
        catch(NoSuchObjectException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("NoSuchObjectException: ", e);
        	}
        	throw new NoSuchObjectFault(e);
        }
        catch(InvalidFieldUserFilterException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("InvalidFieldUserFilterException: ", e);
        	}
        	// A user filter the service rejects is reported under its own summary. The javadoc
        	// above does not list it.
        	throw new IllegalArgumentFault(FaultSummary.INVALID_OPTION_INVALID_USER_FILTER_VALUE, e);
        }
	}
	
	/**
	 * This service can be used to add a date field to the tracker.
	 * @param sessionId - The sessionId string representing this
	 *   login session.
	 * @param trackerId - The trackerId string identifying the tracker concerned.
	 * @param fieldName -  The name of the field.
	 * @param isRequired - Indicates if the field is a required field
	 * @param isDisabled - Indicate if the field is disabled or not.
	 * @param isHiddenOnCreate - indicate if the field is hidden on create or not
	 * @param helpText Help text that is shown on tooltip(?) for the field on 
	 * artifact forms.
	 * @throws IllegalArgumentFault { @value FaultSummary.DUPLICATE_FIELD_VALUE }, { @value FaultSummary.REQUIRED_FIELD_MISSING }, { @value FaultSummary.INVALID_FIELD_VALUE_LENGTH },{  @value FaultSummary.INVALID_FIELD_VALUE }, { @value FaultSummary.INVALID_DEFAULT_VALUE }, { @value FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED }, { @value FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN } in case of invalid values for parameters supplied.
	 * @throws NoSuchObjectFault { @value FaultSummary.MISSING_TRACKERID }
	 * @throws PermissionDeniedFault { @value FaultSummary.USER_HAS_NO_TRACKERACCESS }
	 * @throws InvalidSessionFault { @value FaultSummary.INVALID_SESSION }
	 * @throws InvalidOperationFault { @value FaultSummary.DUPLICATE_FIELD }, { @value FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED } in cases like creating a duplicate field and reaching the maximum number of flex fields.
	 * @throws SystemFault In case of an internal failure. The detail part of the fault contains more information.
	 * @throws VersionMismatchFault { @value FaultSummary.SOAP_API_MISMATCH }
	 * 
	 */
	@Override
	public void addDateField(String sessionId, String trackerId, 
			String fieldName, boolean isRequired, boolean isDisabled, 
			boolean isHiddenOnCreate, String helpText)
			   throws  NoSuchObjectFault,
							  InvalidSessionFault,
							  PermissionDeniedFault,
							  VersionMismatchFault,
							  IllegalArgumentFault,
							  InvalidOperationFault,
							  SystemFault
	{
		// This follows the same order as addUserSelectField: session, path, key, folder data, then
		// permission. A date field has no values or defaults to convert.
		String loggedInUser = validateTokenAndExactUsername(sessionId);
		
		FolderPath folderPath = getFolderPath(trackerId, loggedInUser);
		
		FolderKey folderKey = getFolderKey(trackerId, loggedInUser);
		FolderDO folderData;
		try 
		{
			folderData = getCoreService().getFolderData(folderKey,
				  new UserSessionKey[]{createUserSessionKey(loggedInUser)});
		} 
		catch (NoSuchObjectException e) 
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("NoSuchObjectException: ", e);
			}
			throw new NoSuchObjectFault(e);
		}
		// Only callers holding "admin.admin" on the folder's type can add a date field.
		final Operation operation = folderData.getType().findOperationByName("admin.admin");						          
			
		// check login user's permission
		checkPermission(folderPath, operation, loggedInUser);
		
		try 
		{
			// No default or legal values are passed for a date field. The value-related catches
			// below only translate whatever the service reports.
			getTracker().addDateField(
				(TrackerKey)folderKey, 
				fieldName, isRequired, isDisabled, isHiddenOnCreate, 
				helpText, new UserSessionKey[]{createUserSessionKey(loggedInUser)});
		}
		catch(FieldValueAlreadyExistsException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("FieldValueAlreadyExistsException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.DUPLICATE_FIELD_VALUE, e);
		}
		catch(FieldValueRequiredException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("FieldValueRequiredException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.REQUIRED_FIELD_MISSING, e);
		}
		catch(FieldValueLengthException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("FieldValueLengthException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE_LENGTH, e);
		}
		catch(InvalidFieldValueException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("InvalidFieldValueException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_VALUE, e);
		}
		catch(InvalidDefaultFieldValueException e)
		{
			if (smLogger.isDebugEnabled())
			{
				smLogger.error("InvalidDefaultFieldValueException: ", e);
			}
			throw new IllegalArgumentFault(FaultSummary.INVALID_DEFAULT_VALUE, e);
		}
		catch(DisabledAndRequiredException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("DisabledAndRequiredException: ", e);
        	}
        	throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_DISABLED, e);
        }
        catch(HiddenAndRequiredException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("HiddenAndRequiredException: ", e);
        	}
        	throw new IllegalArgumentFault(FaultSummary.INVALID_FIELD_OPTIONS_REQUIRED_HIDDEN, e);
        }
        catch(NoMoreFlexFieldsAvailableException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("NoMoreFlexFieldsAvailableException: ", e);
        	}
        	throw new InvalidOperationFault(FaultSummary.MAX_NUMBER_FLEX_FIELDS_REACHED, e);
        }
        catch(ObjectAlreadyExistsException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("ObjectAlreadyExistsException: ", e);
        	}
        	throw new InvalidOperationFault(FaultSummary.DUPLICATE_FIELD, e);
        }
        catch(SfSystemException e)
        {
        	// Any SfSystemException from the service becomes a SystemFault that carries the
        	// original exception.
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("SfSystemException: ", e);
        	}
			throw new SystemFault(e);
		}
        catch(NoSuchObjectException e)
        {
        	if (smLogger.isDebugEnabled())
        	{
        		smLogger.error("NoSuchObjectException: ", e);
        	}
        	throw new NoSuchObjectFault(e);
        }
	}

}
