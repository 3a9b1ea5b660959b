package com.galroto.ctf.field.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.core.model.Folder;
import com.galroto.ctf.dataobject.field.FieldData;
import com.galroto.ctf.dataobject.field.FieldValueData;
import com.galroto.ctf.dataobject.field.TransitionData;
import com.galroto.ctf.field.model.Field;
import com.galroto.ctf.field.model.FieldValue;
import com.jalvinex.sf.server.services.access.rbac.RoleNotFoundException;
import com.jalvinex.sf.server.services.field.DisabledAndRequiredException;
import com.jalvinex.sf.server.services.field.FieldDO;
import com.jalvinex.sf.server.services.field.FieldDefaultUserList;
import com.jalvinex.sf.server.services.field.FieldException;
import com.jalvinex.sf.server.services.field.FieldList;
import com.jalvinex.sf.server.services.field.FieldValueAlreadyExistsException;
import com.jalvinex.sf.server.services.field.FieldValueDO;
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
import com.jalvinex.sf.server.services.field.NoMoreFlexFieldsAvailableException;
import com.jalvinex.sf.server.services.field.TransitionViolationException;
import com.jalvinex.sf.server.services.planning.PlanningFolderDO;
import com.jalvinex.sf.server.services.tracker.CannotDisableFieldException;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.FieldValueKey;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.NamedValue;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.RoleKey;
import com.jalvinex.sf.server.types.TrackerKey;
import com.jalvinex.sf.server.types.TransitionKey;
import com.jalvinex.sf.server.types.UserKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Public interface of the field service
 */

public interface FieldService {

    /**
     * The part after '!' selects the business interface, and it must equal this interface's fully
     * qualified name. REMOTE_JNDI_NAME below names FieldServiceRemote instead, so the two
     * constants reach different views of FieldServiceImpl.
     */
    public static final String GLOBAL_JNDI_NAME = "java:global/teamforge/tracker/FieldServiceImpl!com.galroto.ctf.field.service.FieldService";
    /**
     * JNDI name for remote access
     */
    public static final String REMOTE_JNDI_NAME = "ejb:teamforge/tracker/FieldServiceImpl!com.galroto.ctf.field.service.FieldServiceRemote";

    /**
     * create a text field
     *
     * @param folderId     The parent folder ID
     * @param name         the field name
     * @param label        the field label
     * @param minLength    the minimum field text length
     * @param maxLength    the maximum field text length
     * @param pattern      the reg-exp pattern for the field
     * @param required     is required
     * @param hidden       is hidden
     * @param disabled     is disabled
     * @param defaultValue the default value for the field
     * @param description  the description of the field
     * @param helpText     the field help text
     * @param sessionKeys  the session keys
     * @return the TF field data object of the newly created field
     * @throws FieldValueAlreadyExistsException exception if the field already exists
     * @throws InvalidFieldValueException       exception if the field value is not valid
     * @throws DisabledAndRequiredException     exception if the field is disabled and required
     * @throws InvalidDefaultFieldValueException
     *                                          exception if the default value is not valid
     * @throws ObjectAlreadyExistsException     exception if the field object already exists
     * @throws InvalidFieldPatternException     exception if the pattern for the field is not valid
     * @throws FieldValueLengthException        exception if the value does not fulfill the length constraint
     * @throws HiddenAndRequiredException       exception if the field is hidden and required
     */
    FieldDO createTextField(FolderKey folderId, String name, String label, int minLength, int maxLength, String pattern, boolean required, boolean hidden, boolean disabled, String defaultValue, String description, String helpText, UserSessionKey... sessionKeys) throws FieldValueAlreadyExistsException,
            InvalidFieldValueException, DisabledAndRequiredException,
            InvalidDefaultFieldValueException, ObjectAlreadyExistsException,
            FieldValueLengthException, InvalidFieldPatternException,
            HiddenAndRequiredException;

    /**
     * create a date field
     *
     * @param folderId     The parent folder ID
     * @param name         the field name
     * @param label        the field label
     * @param required     is required
     * @param hidden       is hidden
     * @param disabled     is disabled
     * @param defaultValue the default value for the field
     * @param sessionKeys  the session keys
     * @return the TF field data object of the newly created field
     * @throws FieldValueAlreadyExistsException exception if the field already exists
     * @throws InvalidFieldValueException       exception if the field value is not valid
     * @throws DisabledAndRequiredException     exception if the field is disabled and required
     * @throws InvalidDefaultFieldValueException
     *                                          exception if the default value is not valid
     * @throws ObjectAlreadyExistsException     exception if the field object already exists
     * @throws FieldValueLengthException        exception if the value does not fulfill the length constraint
     * @throws HiddenAndRequiredException       exception if the field is hidden and required
     */
    FieldDO createDateField(FolderKey folderId, String name, String label, boolean required, boolean hidden, boolean disabled, String defaultValue, UserSessionKey... sessionKeys) throws FieldValueAlreadyExistsException,
            InvalidFieldValueException, DisabledAndRequiredException,
            InvalidDefaultFieldValueException, ObjectAlreadyExistsException,
            FieldValueLengthException, HiddenAndRequiredException;

    /**
     * create a multi-select field
     *
     * @param folderId      The parent folder ID
     * @param name          the field name
     * @param size          the size of the field lookup
     * @param label         the field label
     * @param required      is required
     * @param hidden        is hidden
     * @param disabled      is disabled
     * @param values        the field values
     * @param defaultValues the default values for the field
     * @param helpText      the field help text
     * @param sessionKeys   the session keys
     * @return the TF field data object of the newly created field
     * @throws FieldValueAlreadyExistsException exception if the field already exists
     * @throws InvalidFieldValueException       exception if the field value is not valid
     * @throws DisabledAndRequiredException     exception if the field is disabled and required
     * @throws InvalidDefaultFieldValueException
     *                                          exception if the default value is not valid
     * @throws ObjectAlreadyExistsException     exception if the field object already exists
     * @throws FieldValueRequiredException      exception if the field value is required
     * @throws HiddenAndRequiredException       exception if the field is hidden and required
     */
    FieldDO createMultiselectField(FolderKey folderId, String name, int size, String label, boolean required, boolean hidden, boolean disabled, String[] values, String[] defaultValues, String helpText, UserSessionKey... sessionKeys) throws DisabledAndRequiredException,
            ObjectAlreadyExistsException, FieldValueAlreadyExistsException,
            FieldValueRequiredException, InvalidFieldValueException,
            InvalidDefaultFieldValueException, HiddenAndRequiredException;


    /**
     * @param folderId     The parent folder ID
     * @param name         The field name
     * @param size         The size of the field lookup
     * @param required     Is required
     * @param hidden       Is hidden
     * @param disabled     Is disabled
     * @param label        The field label
     * @param validUsers   The users who have roles in the planning folder or assignees
     * @param fieldFilters filters which must be applied when creating a user field
     * @param sessionKeys  The session keys
     * @return The TF field data object of the newly created field
     * @throws DisabledAndRequiredException
     * @throws ObjectAlreadyExistsException
     * @throws InvalidDefaultFieldValueException
     * @throws HiddenAndRequiredException
     */
    FieldDO createUserField(FolderKey folderId, String name, int size, boolean required, boolean hidden, boolean disabled, String label, UserKey[] validUsers, String fieldFilters, UserSessionKey... sessionKeys) throws DisabledAndRequiredException,
            ObjectAlreadyExistsException, FieldValueAlreadyExistsException,
            FieldValueRequiredException, InvalidDefaultFieldValueException,
            InvalidFieldUserFilterException, HiddenAndRequiredException;

    /**
     * @param folderId     The parent folder ID
     * @param name         The field name
     * @param label        The field label
     * @param size         The size of the field lookup
     * @param description  The field description
     * @param required     Is required
     * @param hidden       Is hidden
     * @param disabled     Is disabled
     * @param helpText     The field help text
     * @param validUsers   The users who have roles in the planning folder or assignees
     * @param fieldFilters filters which must be applied when creating a user field
     * @param sessionKeys  The session keys
     * @return the TF field data object of the newly created field
     * @throws DisabledAndRequiredException
     * @throws ObjectAlreadyExistsException
     * @throws InvalidDefaultFieldValueException
     * @throws HiddenAndRequiredException
     */
    FieldDO createUserDropDownField(FolderKey folderId, String name, String label,
                                    int size, String description, boolean required, boolean hidden, boolean disabled, String helpText,
                                    UserKey[] validUsers, String fieldFilters,
                                    UserSessionKey... sessionKeys) throws DisabledAndRequiredException,
            ObjectAlreadyExistsException, FieldValueAlreadyExistsException,
            FieldValueRequiredException, InvalidDefaultFieldValueException,
            InvalidFieldUserFilterException, HiddenAndRequiredException;

    /**
     * create a drop-down field
     *
     * @param folderId     The parent folder ID
     * @param name         the field name
     * @param label        the field label
     * @param description  the description of the field
     * @param required     is required
     * @param hidden       is hidden
     * @param disabled     is disabled
     * @param values       the field values
     * @param defaultValue the default value for the field
     * @param helpText     the field help text
     * @param sessionKeys  the session keys
     * @return the TF field data object of the newly created field
     * @throws FieldValueAlreadyExistsException exception if the field already exists
     * @throws InvalidFieldValueException       exception if the field value is not valid
     * @throws DisabledAndRequiredException     exception if the field is disabled and required
     * @throws InvalidDefaultFieldValueException
     *                                          exception if the default value is not valid
     * @throws ObjectAlreadyExistsException     exception if the field object already exists
     * @throws FieldValueRequiredException      exception if the field value is required
     * @throws HiddenAndRequiredException       exception if the field is hidden and required
     */
    FieldDO createDropdownField(FolderKey folderId, String name, String label, String description, boolean required, boolean hidden, boolean disabled, String[] values, String defaultValue, String helpText, UserSessionKey... sessionKeys) throws FieldValueAlreadyExistsException,
            InvalidFieldValueException, DisabledAndRequiredException,
            InvalidDefaultFieldValueException, ObjectAlreadyExistsException,
            FieldValueRequiredException, CannotDisableFieldException,
            HiddenAndRequiredException;

    /**
     * create a folder field
     *
     * @param folderId      The parent folder ID
     * @param name          the field name
     * @param label         the field label
     * @param required      is required
     * @param hidden        is hidden
     * @param disabled      is disabled
     * @param defaultFolder the default folder for the field
     * @param sessionKeys   the session keys
     * @return the TF field data object of the newly created field
     * @throws FieldValueAlreadyExistsException exception if the field already exists
     * @throws DisabledAndRequiredException     exception if the field is disabled and required
     * @throws ObjectAlreadyExistsException     exception if the field object already exists
     * @throws FieldValueRequiredException      exception if the field value is required
     * @throws InvalidDefaultFieldValueException
     *                                          exception if the default value is not valid
     * @throws HiddenAndRequiredException       exception if the field is hidden and required
     */
    FieldDO createFolderField(FolderKey folderId, String name, String label, boolean required, boolean hidden, boolean disabled, String defaultFolder, UserSessionKey... sessionKeys) throws DisabledAndRequiredException,
            ObjectAlreadyExistsException, FieldValueAlreadyExistsException,
            FieldValueRequiredException, InvalidDefaultFieldValueException,
            HiddenAndRequiredException;

    /**
     * create a drop-down with class field
     *
     * @param folderId     The parent folder ID
     * @param name         the field name
     * @param label        the field label
     * @param description  the description of the field
     * @param required     is required
     * @param hidden       is hidden
     * @param disabled     is disabled
     * @param values       the field values
     * @param classes      the field classes
     * @param defaultValue the default value for the field
     * @param defaultClass the default class for the field
     * @param helpText     the field help text
     * @param sessionKeys  the session keys
     * @return the TF field data object of the newly created field
     * @throws FieldValueAlreadyExistsException exception if the field already exists
     * @throws InvalidFieldValueException       exception if the field value is not valid
     * @throws DisabledAndRequiredException     exception if the field is disabled and required
     * @throws InvalidDefaultFieldValueException
     *                                          exception if the default value is not valid
     * @throws ObjectAlreadyExistsException     exception if the field object already exists
     * @throws FieldValueRequiredException      exception if the field value is required
     * @throws CannotDisableFieldException      exception if the field cannot be disabled
     * @throws HiddenAndRequiredException       exception if the field is hidden and required
     */
    FieldDO createDropdownWithClassField(FolderKey folderId, String name, String label, String description, boolean required, boolean hidden, boolean disabled, String[] values, String[] classes, String defaultValue, String defaultClass, String helpText, UserSessionKey... sessionKeys) throws FieldValueAlreadyExistsException,
            InvalidFieldValueException, DisabledAndRequiredException,
            InvalidDefaultFieldValueException, ObjectAlreadyExistsException,
            FieldValueRequiredException, CannotDisableFieldException,
            HiddenAndRequiredException;

    /**
     * create a hierarchical field
     *
     * @param folderId     The parent folder ID
     * @param name         the field name
     * @param label        the field label
     * @param description  the description of the field
     * @param required     is required
     * @param hidden       is hidden
     * @param disabled     is disabled
     * @param values       the field values
     * @param defaultValue the default value for the field
     * @param helpText     the field help text
     * @param helper       the field hierarchy
     * @param sessionKeys  the session keys
     * @return the TF field data object of the newly created field
     * @throws FieldValueAlreadyExistsException exception if the field already exists
     * @throws InvalidFieldValueException       exception if the field value is not valid
     * @throws DisabledAndRequiredException     exception if the field is disabled and required
     * @throws InvalidDefaultFieldValueException
     *                                          exception if the default value is not valid
     * @throws ObjectAlreadyExistsException     exception if the field object already exists
     * @throws FieldValueRequiredException      exception if the field value is required
     * @throws CannotDisableFieldException      exception if the field cannot be disabled
     * @throws InvalidFlagFieldHierarchyException
     *                                          exception if the field hierarchy is not valid
     * @throws HiddenAndRequiredException       exception if the field is hidden and required
     */
    FieldDO createHierarchicalField(FolderKey folderId, String name, String label, String description, boolean required, boolean hidden, boolean disabled, String[] values, String defaultValue, String helpText, FieldValueHierarchyHelper helper, UserSessionKey... sessionKeys) throws FieldValueAlreadyExistsException,
            InvalidFieldValueException, DisabledAndRequiredException,
            InvalidDefaultFieldValueException, ObjectAlreadyExistsException,
            FieldValueRequiredException, CannotDisableFieldException,
            InvalidFlagFieldHierarchyException, HiddenAndRequiredException;

    /**
     * get the field data
     *
     * @param folderId    The parent folder ID
     * @param name        the field name
     * @param sessionKeys the session keys
     * @return the TF field data object
     * @throws NoSuchObjectException exception if the field object is not found
     */
    FieldDO getFieldData(FolderKey folderId, String name, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * get the field data
     *
     * @param fieldId     The unique field ID
     * @param sessionKeys the session keys
     * @return the TF field data object
     * @throws NoSuchObjectException exception if the field object is not found
     */
    FieldDO getFieldData(FieldKey fieldId, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * get all fields from a folder
     *
     * @param folderId        The parent folder ID
     * @param includeDisabled should include disabled fields
     * @param sessionKeys     the session keys
     * @return array of field data object
     * @throws NoSuchObjectException exception if the field object is not found
     */
    FieldDO[] getAllFields(FolderKey folderId, boolean includeDisabled, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * get all enabled fields from a folder
     *
     * @param folderId    The parent folder ID
     * @param sessionKeys the session keys
     * @return array of field data object
     * @throws NoSuchObjectException exception if the field object is not found
     */
    FieldDO[] getAllFields(FolderKey folderId, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * get all standard fields for the given folder
     *
     * @param folderId The parent folder ID
     * @return set of field name strings
     * @throws NoSuchObjectException exception if the field object is not found
     */
    Set<String> getStandardFields(FolderKey folderId) throws NoSuchObjectException;

    /**
     * get all fields from a folder or the default fields which do not exist in
     * the database
     *
     * @param folderId    The parent folder ID
     * @param sessionKeys the session keys
     * @return array of field data object
     * @throws NoSuchObjectException exception if the field object is not found
     */
    FieldDO[] getAllFieldsWithNulls(FolderKey folderId, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * store all field data.
     *
     * @param field       the field data object
     * @param sessionKeys the session keys
     * @throws VersionMismatchException         exception if different versions
     * @throws CannotDisableFieldException      exception if the field cannot be disabled
     * @throws FieldValueAlreadyExistsException exception if the field already exists
     * @throws FieldValueRequiredException      exception if the field value is required
     * @throws InvalidFieldValueException       exception if the field value is not valid
     * @throws InvalidDefaultFieldValueException
     *                                          exception if the default value is not valid
     * @throws DisabledAndRequiredException     exception if the field is disabled and required
     * @throws FieldValueLengthException        exception if the value does not fulfill the length constraint
     * @throws FieldException                   generic exception
     * @throws InvalidFieldPatternException     exception if the pattern for the field is not valid
     * @throws InvalidParentFieldException      exception if the parent field is not valid
     * @throws InvalidFlagFieldHierarchyException
     *                                          exception if field hierarchy is not valid
     * @throws HiddenAndRequiredException       exception if the field is hidden and required
     */
    void setFieldData(FieldDO field, UserSessionKey... sessionKeys) throws VersionMismatchException,
            CannotDisableFieldException, FieldValueAlreadyExistsException,
            FieldValueRequiredException, InvalidFieldValueException,
            InvalidDefaultFieldValueException, DisabledAndRequiredException,
            FieldValueLengthException, FieldException,
            InvalidFieldPatternException, InvalidParentFieldException,
            InvalidFlagFieldHierarchyException, HiddenAndRequiredException;

    /**
     * store all field data.
     *
     * @param field          the field data object
     * @param helper         the field hierarchy
     * @param sessionKeys    the session keys
     * @throws VersionMismatchException         exception if different versions
     * @throws CannotDisableFieldException      exception if the field cannot be disabled
     * @throws FieldValueAlreadyExistsException exception if the field already exists
     * @throws FieldValueRequiredException      exception if the field value is required
     * @throws InvalidFieldValueException       exception if the field value is not valid
     * @throws InvalidDefaultFieldValueException
     *                                          exception if the default value is not valid
     * @throws DisabledAndRequiredException     exception if the field is disabled and required
     * @throws FieldValueLengthException        exception if the value does not fulfill the length constraint
     * @throws FieldException                   generic exception
     * @throws InvalidFieldPatternException     exception if the pattern for the field is not valid
     * @throws InvalidParentFieldException      exception if the parent field is not valid
     * @throws NoSuchObjectException            exception if an object is not found
     * @throws InvalidFlagFieldHierarchyException
     *                                          exception if field hierarchy is not valid
     * @throws HiddenAndRequiredException       exception if the field is hidden and required
     */
    void setFieldDataWithHierarchy(FieldDO field, FieldValueHierarchyHelper helper, UserSessionKey... sessionKeys) throws VersionMismatchException,
            CannotDisableFieldException, HiddenAndRequiredException,
            FieldValueAlreadyExistsException, FieldValueRequiredException,
            InvalidFieldValueException, InvalidDefaultFieldValueException,
            DisabledAndRequiredException, FieldValueLengthException,
            FieldException, InvalidFieldPatternException,
            InvalidParentFieldException, NoSuchObjectException,
            InvalidFlagFieldHierarchyException;

    /**
     * get a list of all fields which depend on the given field
     * this also mean provider
     *
     * @param provider    the field
     * @param sessionKeys the session keys
     * @return list of field IDs
     */
    List<String> getFieldDescendants(FieldDO provider, UserSessionKey... sessionKeys);

    /**
     * copy the metadata (values, defaults, permissions) from one field to another
     *
     * @param source salve field
     * @param folder the folder
     * @param name   name of the new field
     * @throws ObjectAlreadyExistsException
     * @throws FieldValueAlreadyExistsException
     * @throws InvalidDefaultFieldValueException
     */
    void copyField(FieldDO source, FolderKey folder, String name, UserSessionKey... sessionKeys) throws InvalidFieldValueException,
            FieldValueAlreadyExistsException, HiddenAndRequiredException,
            DisabledAndRequiredException, FieldValueRequiredException,
            InvalidDefaultFieldValueException, ObjectAlreadyExistsException,
            FieldValueLengthException, CannotDisableFieldException,
            InvalidFieldPatternException, InvalidParentFieldException,
            InvalidFlagFieldHierarchyException;

    /**
     * get the next available flex member name for a tracker
     *
     * @param prefix      the prefix of the field
     * @param offset      the offset the of the field
     * @param sessionKeys the session keys
     * @return next flex member name
     * @throws NoMoreFlexFieldsAvailableException
     */
    String getNextAvailableMemberName(FolderKey trackerId, String prefix, int offset, UserSessionKey... sessionKeys) throws NoMoreFlexFieldsAvailableException;

    /**
     * This returns model Field objects in a List, while getAllFields returns FieldDO arrays for
     * the same FolderKey. Pick the overload by the type the caller needs, not by content.
     */
    List<Field> getFieldList(FolderKey folderId, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * The tracker is passed as a plain String rather than a FolderKey. No checked exception is
     * declared, so NoSuchObjectException can never reach the caller from this call.
     */
    List<FieldData> getFlexFieldListByName(String trackerId, UserSessionKey... sessionKeys);

    /**
     * get simple disabled field for the given project
     *
     * @param projectKey  the project ID
     * @param sessionKeys the session keys
     * @return the field representation which includes label and values (no
     *         object)
     * @throws NoSuchObjectException
     */
    List<Field> listSimpleDisabledFieldList(ProjectKey projectKey, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * list the field values of a field
     *
     * @param fieldId     The unique field ID
     * @param sessionKeys the session keys
     * @return list field value objects
     * @throws NoSuchObjectException exception if the field object is not found
     */
    List<FieldValueData> listFieldValues(FieldKey fieldId, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * get the field value string representation
     *
     * @param fieldValueKey the field value ID
     * @param sessionKeys   the session keys
     * @return the field value string
     * @throws NoSuchObjectException exception if the field object is not found
     */
    String getFieldValueString(FieldValueKey fieldValueKey, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * get the field value string representations for the given values
     *
     * @param fieldValueKeys array of field value IDs
     * @param sessionKeys    the session keys
     * @return array of strings
     * @throws NoSuchObjectException exception if the field object is not found
     */
    String[] getFieldValueStrings(FieldValueKey[] fieldValueKeys, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * get the field value key
     *
     * @param folderId    the folder
     * @param fieldName   the field name
     * @param value       the field value
     * @param sessionKeys the session keys
     * @return the field value ID
     * @throws InvalidFieldValueException
     * @throws NoSuchObjectException
     */
    FieldValueKey getFieldValueKey(FolderKey folderId, String fieldName, String value, UserSessionKey... sessionKeys) throws InvalidFieldValueException, NoSuchObjectException;

    /**
     * get field value keys for the given values
     *
     * @param folderId    the folder
     * @param fieldName   the field name
     * @param values      array of values
     * @param sessionKeys the session keys
     * @return array of field value IDs
     * @throws InvalidFieldValueException exception if the field value is not valid
     * @throws NoSuchObjectException      exception if the field object is not found
     */
    FieldValueKey[] getFieldValueKeys(FolderKey folderId, String fieldName, String[] values, UserSessionKey... sessionKeys) throws InvalidFieldValueException, NoSuchObjectException;

    /**
     * get field value data for the given field value ID
     *
     * @param fieldValueKey the field value ID
     * @param sessionKeys   the session keys
     * @return the field value bean
     * @throws NoSuchObjectException exception if the field object is not found
     */
    FieldValueDO getFieldValueData(FieldValueKey fieldValueKey, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * list default users for the field
     *
     * @param fieldId     The unique field ID
     * @param sessionKeys the session keys
     * @return list of default user login names
     * @throws NoSuchObjectException exception if the field object is not found
     */
    FieldDefaultUserList listDefaultUsers(FieldKey fieldId, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * This overload is keyed by folder rather than by field. Java picks the overload by the static
     * type of the first argument, so a FieldKey and a FolderKey holding the same id reach
     * different methods.
     */
    FieldDefaultUserList listDefaultUsers(FolderKey folderId, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * Only NoSuchObjectException is declared. Any other failure can reach the caller only as an
     * unchecked exception.
     */
    void deleteField(FieldKey fieldKey, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * The flag is asked per folder, while the transition methods below are all keyed by a
     * FieldKey.
     */
    boolean isWorkflowEnabled(FolderKey folder, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * From and to values are FieldValueKeys, but required and hidden fields are plain String id
     * arrays, so the compiler cannot tie them to real fields. This returns the new TransitionKey,
     * unlike setTransition, which returns nothing.
     */
    TransitionKey createTransition(FieldKey fieldId, FieldValueKey fromFieldValueId, FieldValueKey toFieldValueId, String[] requiredFieldIds, String[] hiddenFieldIds, UserSessionKey... sessionKeys) throws NoSuchObjectException, FieldValueAlreadyExistsException, RoleNotFoundException, TransitionViolationException;

    /**
     * With only two folder keys and any number of session keys, the call resolves here. Passing a
     * boolean as the third argument selects the overload that takes copyDisabledTransitions
     * instead.
     */
    void copyWorkflowTransitions(FolderKey sourceTracker, FolderKey destinationTracker, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * This returns NamedValue pairs rather than FieldDO objects. excludeDisabled is the only
     * filter here; the hierarchy variant below also takes includeHiddenFields.
     */
    NamedValue[] listPossibleTransitionRequiredFields(FolderKey folderId, boolean excludeDisabled, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * The raw List gives no element type, so callers cast each element themselves, and a wrong
     * cast fails only at run time.
     */
    List listPossibleTransitionRequiredFieldsWithHierarchy(FolderKey folderKey, boolean excludeDisabled, boolean includeHiddenFields, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * The source value is a FieldValueKey but the target is given as a String value. Callers must
     * pass the target in that form, not as a key id.
     */
    String[] listRequiredFieldIdsForTransition(FieldKey fieldKey, FieldValueKey fromValue, String toValue, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * This takes the same argument shape as listRequiredFieldIdsForTransition: source by key,
     * target by String.
     */
    String[] listHiddenFieldIdsForTransition(FieldKey fieldId, FieldValueKey fromFieldValueId, String toValue, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * No checked exception is declared, so an unknown field cannot be reported through
     * NoSuchObjectException here.
     */
    List<TransitionData> listTransitions(FieldKey fieldId, UserSessionKey... sessionKeys);

    /**
     * This overload adds a source value and narrows the result to transitions from that value. It
     * also declares no checked exception.
     */
    List<TransitionData> listTransitions(FieldKey fieldKey, FieldValueKey fromFieldValueId, UserSessionKey... sessionKeys);

    /**
     * The raw Collection carries no element type. Adding a third FieldValueKey selects the
     * overload that returns a single TransitionData instead.
     */
    Collection getTransition(FieldKey fieldKey, FieldValueKey fromFieldValueId, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * This returns a raw List of target value names. grantedRoleIdKeys is an array of RoleKey, and
     * excludeReleasedOnlyTransitions is passed as given.
     */
    List listAllowedToValueNames(FieldKey fieldKey, FieldValueKey fromFieldValueId, RoleKey[] grantedRoleIdKeys, boolean excludeReleasedOnlyTransitions, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * This takes the same role array as listAllowedToValueNames but returns TransitionData, and
     * its boolean is isEditOnly rather than excludeReleasedOnlyTransitions.
     */
    List<TransitionData> listAllowedTransitions(FieldKey fieldKey, FieldValueKey fromFieldValueKey, RoleKey[] grantedRoleIdKeys, boolean isEditOnly, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * The target is a String value while the source is a FieldValueKey, matching
     * listRequiredFieldIdsForTransition. The roles and flag are the same as in
     * listAllowedToValueNames.
     */
    boolean isAllowedTransition(FieldKey fieldKey, FieldValueKey fromValue, String toValue, RoleKey[] grantedRoleIdKeys, boolean excludeReleasedOnlyTransitions, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * This takes a FieldKey and a TrackerKey and declares no checked exception. The result is a
     * plain boolean.
     */
    boolean isFieldRequiredInAnyTransitions(FieldKey fieldUuid, TrackerKey trackerId, UserSessionKey... sessionKeys);

    /**
     * Unlike isFieldRequiredInAnyTransitions, this takes no TrackerKey, only the field.
     */
    boolean isFieldRequiredInTransitionsfromValueNew(FieldKey fieldUuid, UserSessionKey... sessionKeys);

    /**
     * Roles are passed as a String array, while the listing methods take RoleKey arrays. This
     * declares RoleNotFoundException and returns nothing.
     */
    void setTransition(FieldKey fieldKey, FieldValueKey fromValue, FieldValueKey toValue, String[] requiredFields, String[] hiddenFields, String[] allowedRoles, UserSessionKey... sessionKeys) throws RoleNotFoundException,
            NoSuchObjectException, TransitionViolationException;

    /**
     * Both source and target are keys here, and no checked exception is declared, unlike the
     * two-key getTransition overload.
     */
    TransitionData getTransition(FieldKey fieldId, FieldValueKey fromValue, FieldValueKey toValue, UserSessionKey... sessionKeys);

    /**
     * This removes the one transition named by both source and target keys.
     */
    void deleteTransition(FieldKey fieldId, FieldValueKey fromValue, FieldValueKey toValue, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * This takes only the target value key, so it can match more than one transition.
     */
    void deleteTransitionsByToValue(FieldKey fieldKey, FieldValueKey toFieldValueId, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * This takes a single value key without saying whether it is the source or the target.
     */
    void deleteTransitionsWithValue(FieldKey fieldKey, FieldValueKey fieldValueId, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * The raw Collection is keyed by a parent FieldValueKey, and callers cast the elements
     * themselves.
     */
    Collection getByParentValue(FieldValueKey parentFieldValueId, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * This is the child-side counterpart of getByParentValue, again returning a raw Collection.
     */
    Collection getByChildValue(FieldValueKey childValueId, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * This works at field level, keyed by FieldKey, rather than at value level like
     * getByChildValue.
     */
    Collection getAllFieldRelationshipsByChild(FieldKey childFieldId, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * This returns a FieldDO for the given FieldKey and declares NoSuchObjectException.
     */
    FieldDO getChildFieldData(FieldKey fieldKey, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * This is the parent-side counterpart of getAllFieldRelationshipsByChild, with the same raw
     * Collection result.
     */
    Collection getAllFieldRelationshipsByParent(FieldKey parentFieldId, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * This returns a FieldList rather than an array or List, scoped to one folder.
     */
    FieldList listValidParentFields(FolderKey folderId, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * Both the key and the result are plain Strings, and no checked exception is declared.
     */
    String getFieldType(String fieldKey, UserSessionKey... sessionKeys);

    /**
     * This takes a whole FieldDO rather than a key and returns a plain boolean.
     */
    boolean fieldBelongsToFieldHierarchyBlock(FieldDO field, UserSessionKey... sessionKeys);

    /**
     * This overload takes no session keys. A call with two folder keys and nothing else goes to
     * the varargs overload, not here.
     */
    void copyWorkflowTransitions(FolderKey sourceTracker, FolderKey destinationTracker, boolean copyDisabledTransitions) throws NoSuchObjectException;

    /**
     * Find all records which have the role ID set to the specified value.
     *
     * @param columnNameFilter
     * @return find objects by a given property value
     */
    Collection findByRoleId(String columnNameFilter);

    /**
     * This takes a Folder model named projectId rather than a FolderKey, and no session keys.
     */
    boolean doesFieldExistInFolder(String fieldName, Folder projectId);

    /**
     * This overload takes a FieldValueKey and no session keys. The one taking a String id also
     * needs a PlanningFolderDO.
     */
    FieldValue getFieldValue(FieldValueKey childValueKey) throws NoSuchObjectException;

    /**
     * This returns UserKey ids as an array, while listDefaultUsers returns a FieldDefaultUserList
     * for the same FieldKey type.
     */
    public UserKey[] listDefaultUserIds(FieldKey fieldKey, UserSessionKey... sessionKeys);

    /**
     * Both arguments are plain Strings and the result is a raw Collection, so its element type is
     * unchecked.
     */
    public Collection findByArtifactAndField(String artifactId, String fieldMapping, UserSessionKey... sessionKeys);

    /**
     * This overload takes the id as a String together with a PlanningFolderDO. It declares no
     * checked exception, unlike the FieldValueKey overload.
     */
    FieldValue getFieldValue(String fieldValueId, PlanningFolderDO planningFolder, UserSessionKey... sessionKeys);

    /**
     * Roles are given as a List of Strings for a field named by String id. No checked exception is
     * declared.
     */
    void setFieldRoles(String fieldId, List<String> roles, UserSessionKey... sessionKeys);

    /**
     * This takes only the String field id and declares no checked exception.
     */
    void deleteFieldRoles(String fieldId, UserSessionKey... sessionKeys);

    /**
     * A boolean result and NoMoreFlexFieldsAvailableException are both possible, so callers handle
     * a false return and the exception separately.
     */
    boolean canCreateFlexField(FolderKey folderId, String logicalTypeId, UserSessionKey... sessionKeys) throws NoMoreFlexFieldsAvailableException;

}
