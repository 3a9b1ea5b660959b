/*
 * Holds the definition of one field (folder, names, display settings, value type, flags, default
 * text and users, help text, parent field and pattern) as a cloneable, serializable domain object
 * built on ObjectDO. Plain getters and setters keep the state. Private compare helpers each test
 * one property through DOUtil.compare, and both equals and auditableChanges use them, so both
 * judge a property the same way. auditableChanges turns each differing property into AuditChange
 * entries in a fixed order and recurses into the display type and the parent field. The two array
 * getters never return null, and clone, equals and auditing all see that.
 */
package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.Auditable;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.FieldType;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.UserKey;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A domain object for a Field.
 */
public class FieldDO extends ObjectDO implements Cloneable, Serializable {
    /*************************************************************************
    * Member variables
    *************************************************************************/

    /**
    * Id of field's folder
    **********************************************************************/
    private FolderKey folderId;

    /**
    * Path of field's folder
    **********************************************************************/
    private FolderPath folderPath;

    /**
    * Name of field
    **********************************************************************/
    private String name;

    /**
    * Member name of field
    **********************************************************************/
    private String memberName;

    /**
    * Display type of field
    **********************************************************************/
    private FieldDisplayType fieldDisplayType;

    /**
    * Display size of field
    **********************************************************************/
    private int displaySize;

    /**
    * Display lines of field value
    **********************************************************************/
    private int displayLines;

    /**
    * Value type of value
    **********************************************************************/
    private String valueType;

    /**
    * Indicates if value is required
    **********************************************************************/
    private boolean isRequired;

    /**
    * Indicates if field is disabled
    **********************************************************************/
    private boolean isDisabled;

    /**
    * Indicates if field is hidden on create
    **********************************************************************/
    private boolean isHiddenOnCreate;

    /**
    * Default value of field for text fields
    **********************************************************************/
    private String defaultTextValue;

    /**
    * User filter for the field
    **********************************************************************/
    private String userFilter;

    /**
    * Array of FieldValues. Used only to load data.
    **********************************************************************/
    private FieldValueDO[] fieldValues;

    /**
     * Keys of the field's default users, stored exactly as set (null allowed); readers go through
     * getDefaultUserKeys, which hands out an empty array instead of null.
     */
    private UserKey[] defaultUserKeys;

    /**
    * Help text(definition).
    **********************************************************************/
    private String helpText;

    /**
    * Parent field
    **********************************************************************/
    private FieldDO parentField;

    /**
    * Pattern string. Used if value type is 'string'.
    **********************************************************************/
    private String pattern;

    /*************************************************************************
    * Clone
    *************************************************************************/

    public Object clone() throws CloneNotSupportedException{
        // super.clone supplies the new FieldDO instance; the setter calls that follow copy each
        // property by reference, so the clone and the original share the same arrays, display type
        // and parent FieldDO objects rather than copies of them.
        FieldDO cloneObj = (FieldDO)super.clone();
        cloneObj.setFolderId(this.getFolderId());
        cloneObj.setFolderPath(this.getFolderPath());
        cloneObj.setName(this.getName());
        cloneObj.setMemberName(this.getMemberName());
        cloneObj.setFieldDisplayType(this.getFieldDisplayType());
        cloneObj.setDisplaySize(this.getDisplaySize());
        cloneObj.setDisplayLines(this.getDisplayLines());
        cloneObj.setValueType(this.getValueType());
        cloneObj.setIsRequired(this.getIsRequired());
        cloneObj.setIsDisabled(this.getIsDisabled());
        cloneObj.setIsHiddenOnCreate(this.getIsHiddenOnCreate());
        cloneObj.setDefaultTextValue(this.getDefaultTextValue());
        cloneObj.setUserFilter(this.getUserFilter());
        // getFieldValues turns a null array into a new zero-length one, so cloning a field whose
        // fieldValues was null leaves the clone holding an empty array, not null; a non-null array
        // is shared as is.
        cloneObj.setFieldValues(this.getFieldValues());
        // Same mapping as for field values: a null defaultUserKeys becomes a zero-length array in
        // the clone.
        cloneObj.setDefaultUserKeys(this.getDefaultUserKeys());
        cloneObj.setHelpText(this.getHelpText());
        // Only the reference is copied, so editing the parent through either object changes it for
        // both.
        cloneObj.setParentField(this.getParentField());
        cloneObj.setPattern(this.getPattern());
        return cloneObj;
    }

    /*************************************************************************
    * Getter/Setter methods
    *************************************************************************/

    /**
    * Get id of field's folder
    **********************************************************************/
    public FolderKey getFolderId() {
        return folderId;
    }

    /**
    * Set id of field's folder
    **********************************************************************/
    public void setFolderId(FolderKey folderId) {
        this.folderId = folderId;
    }

    /**
    * Compare this objects Id of field's folder to another objects
    **********************************************************************/
    private boolean compareFolderId(FieldDO otherDO) {
        // Every compare helper reads both sides through the getters, so any null-to-empty mapping
        // a getter performs also applies to the comparison.
        return (DOUtil.compare(this.getFolderId(), otherDO.getFolderId()));
    }

    /**
    * Get path of field's folder
    **********************************************************************/
    public FolderPath getFolderPath() {
        return folderPath;
    }

    /**
    * Set path of field's folder
    **********************************************************************/
    public void setFolderPath(FolderPath folderPath) {
        this.folderPath = folderPath;
    }

    /**
    * Compare this objects Path of field's folder to another objects
    **********************************************************************/
    private boolean compareFolderPath(FieldDO otherDO) {
        return (DOUtil.compare(this.getFolderPath(), otherDO.getFolderPath()));
    }

    /**
    * Get name of field
    **********************************************************************/
    public String getName() {
        return name;
    }

    /**
    * Set name of field
    **********************************************************************/
    public void setName(String name) {
        this.name = name;
    }

    /**
    * Compare this objects Name of field to another objects
    **********************************************************************/
    private boolean compareName(FieldDO otherDO) {
        return (DOUtil.compare(this.getName(), otherDO.getName()));
    }

    /**
    * Get member name of field
    **********************************************************************/
    public String getMemberName() {
        return memberName;
    }

    /**
    * Set member name of field
    **********************************************************************/
    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
    * Compare this objects Member name of field to another objects
    **********************************************************************/
    private boolean compareMemberName(FieldDO otherDO) {
        return (DOUtil.compare(this.getMemberName(), otherDO.getMemberName()));
    }

    /**
    * Get display type of field
    **********************************************************************/
    public FieldDisplayType getFieldDisplayType() {
        return fieldDisplayType;
    }

    /**
    * Set display type of field
    **********************************************************************/
    public void setFieldDisplayType(FieldDisplayType fieldDisplayType) {
        this.fieldDisplayType = fieldDisplayType;
    }

    /**
    * Compare this objects Display type of field to another objects
    **********************************************************************/
    private boolean compareFieldDisplayType(FieldDO otherDO) {
        return (DOUtil.compare(this.getFieldDisplayType(), otherDO.getFieldDisplayType()));
    }

    /**
    * Get display size of field
    **********************************************************************/
    public int getDisplaySize() {
        return displaySize;
    }

    /**
    * Set display size of field
    **********************************************************************/
    public void setDisplaySize(int displaySize) {
        this.displaySize = displaySize;
    }

    /**
    * Compare this objects Display size of field to another objects
    **********************************************************************/
    private boolean compareDisplaySize(FieldDO otherDO) {
        // The two int values go straight to DOUtil.compare; there is no null case for these
        // primitive properties.
        return (DOUtil.compare(this.getDisplaySize(), otherDO.getDisplaySize()));
    }

    /**
    * Get display lines of field value
    **********************************************************************/
    public int getDisplayLines() {
        return displayLines;
    }

    /**
    * Set display lines of field value
    **********************************************************************/
    public void setDisplayLines(int displayLines) {
        this.displayLines = displayLines;
    }

    /**
    * Compare this objects Display lines of field value to another objects
    **********************************************************************/
    private boolean compareDisplayLines(FieldDO otherDO) {
        return (DOUtil.compare(this.getDisplayLines(), otherDO.getDisplayLines()));
    }

    /**
    * Get value type of value
    **********************************************************************/
    public String getValueType() {
        return valueType;
    }

    /**
    * Set value type of value
    **********************************************************************/
    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    /**
    * Compare this objects Value type of value to another objects
    **********************************************************************/
    private boolean compareValueType(FieldDO otherDO) {
        return (DOUtil.compare(this.getValueType(), otherDO.getValueType()));
    }

    /**
    * Get is value required
    **********************************************************************/
    public boolean getIsRequired() {
        return isRequired;
    }

    /**
    * Set is value required
    **********************************************************************/
    public void setIsRequired(boolean isRequired) {
        this.isRequired = isRequired;
    }

    /**
    * Compare this objects Is value required to another objects
    **********************************************************************/
    private boolean compareIsRequired(FieldDO otherDO) {
        return (DOUtil.compare(this.getIsRequired(), otherDO.getIsRequired()));
    }

    /**
    * Get is field disabled
    **********************************************************************/
    public boolean getIsDisabled() {
        return isDisabled;
    }

    /**
    * Set is field disabled
    **********************************************************************/
    public void setIsDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    /**
    * Compare this objects Is field disabled to another objects
    **********************************************************************/
    private boolean compareIsDisabled(FieldDO otherDO) {
        return (DOUtil.compare(this.getIsDisabled(), otherDO.getIsDisabled()));
    }

    /**
    * Get is field hidden on create page
    **********************************************************************/
    public boolean getIsHiddenOnCreate() {
        return isHiddenOnCreate;
    }

    /**
    * Set is field hidden on create page
    **********************************************************************/
    public void setIsHiddenOnCreate(boolean isHiddenOnCreate) {
        this.isHiddenOnCreate = isHiddenOnCreate;
    }

    /**
    * Compare this objects Is field hidden on create page to another objects
    **********************************************************************/
    private boolean compareIsHiddenOnCreate(FieldDO otherDO) {
        return (DOUtil.compare(this.getIsHiddenOnCreate(), otherDO.getIsHiddenOnCreate()));
    }

    /**
    * Get default value of field for text fields
    **********************************************************************/
    public String getDefaultTextValue() {
        return defaultTextValue;
    }

    /**
    * Set default value of field for text fields
    **********************************************************************/
    public void setDefaultTextValue(String defaultTextValue) {
        this.defaultTextValue = defaultTextValue;
    }

    /**
    * Compare this objects Default value of field for text fields to another objects
    **********************************************************************/
    private boolean compareDefaultTextValue(FieldDO otherDO) {
        return (DOUtil.compare(this.getDefaultTextValue(), otherDO.getDefaultTextValue()));
    }

    /**
    * Get user filter for the field
    **********************************************************************/
    public String getUserFilter() {
        return userFilter;
    }

    /**
    * Set user filter for the field
    **********************************************************************/
    public void setUserFilter(String userFilter) {
        this.userFilter = userFilter;
    }

    /**
     * Role filter names for the field; the setter keeps the given list reference and the getter
     * returns it, so callers that modify the list modify this object's state.
     */
    private List<String> fieldRoleFilters;

    /**
    * Get the role filters for the field
    **********************************************************************/
    public List<String> getFieldRoleFilters() {
        return fieldRoleFilters;
    }

    /**
    * Set the role filters for the field
    **********************************************************************/
    public void setFieldRoleFilters(List<String> fieldRoleFilters) {
        this.fieldRoleFilters = fieldRoleFilters;
    }

    /**
    * Compare this objects User filter for the field to another objects
    **********************************************************************/
    private boolean compareUserFilter(FieldDO otherDO) {
        return (DOUtil.compare(this.getUserFilter(), otherDO.getUserFilter()));
    }

    /**
    * Get array of FieldValues. Used only to load data.
    **********************************************************************/
    public FieldValueDO[] getFieldValues() {
        // A null array is reported as a fresh zero-length array so callers can loop without a null
        // check; each such call allocates a new empty array. A non-null array is returned itself,
        // so writing to its elements changes this object.
        if (fieldValues == null) {
            return new FieldValueDO[0];
        } else {
            return fieldValues;
        }
    }

    /**
    * Set array of FieldValues. Used only to load data.
    **********************************************************************/
    public void setFieldValues(FieldValueDO[] fieldValues) {
        this.fieldValues = fieldValues;
    }

    /**
    * Compare this objects Array of FieldValues. Used only to load data. to another objects
    **********************************************************************/
    private boolean compareFieldValues(FieldDO otherDO) {
        return (DOUtil.compare(this.getFieldValues(), otherDO.getFieldValues()));
    }

    /**
     * Returns the stored keys, or a new zero-length array when none were set, so callers never
     * receive null.
     */
    public UserKey[] getDefaultUserKeys() {
        if (defaultUserKeys == null) {
            return new UserKey[0];
        } else {
            return defaultUserKeys;
        }
    }

    /**
     * Stores the array reference as given, null included; the getter later maps null to an empty
     * array.
     */
    public void setDefaultUserKeys(UserKey[] defaultUserKeys) {
        this.defaultUserKeys = defaultUserKeys;
    }

    /**
     * Reads both sides through getDefaultUserKeys, so a null array reaches DOUtil.compare as an
     * empty one. Called only from equals.
     */
    private boolean compareDefaultUserKeys(FieldDO otherDO) {
        return (DOUtil.compare(this.getDefaultUserKeys(), otherDO.getDefaultUserKeys()));
    }

    /**
    * Get help text(definition).
    **********************************************************************/
    public String getHelpText() {
        return helpText;
    }

    /**
    * Set help text(definition).
    **********************************************************************/
    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    /**
    * Compare this objects Help text(definition). to another objects
    **********************************************************************/
    private boolean compareHelpText(FieldDO otherDO) {
        return (DOUtil.compare(this.getHelpText(), otherDO.getHelpText()));
    }

    /**
    * Get parent field
    **********************************************************************/
    public FieldDO getParentField() {
        return parentField;
    }

    /**
    * Set parent field
    **********************************************************************/
    public void setParentField(FieldDO parentField) {
        this.parentField = parentField;
    }

    /**
    * Compare this objects Parent field to another objects
    **********************************************************************/
    private boolean compareParentField(FieldDO otherDO) {
        return (DOUtil.compare(this.getParentField(), otherDO.getParentField()));
    }

    /**
    * Get pattern string. Used if value type is 'string'.
    **********************************************************************/
    public String getPattern() {
        return pattern;
    }

    /**
    * Set pattern string. Used if value type is 'string'.
    **********************************************************************/
    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    /**
    * Compare this objects Pattern string. Used if value type is 'string'. to another objects
    **********************************************************************/
    private boolean comparePattern(FieldDO otherDO) {
        return (DOUtil.compare(this.getPattern(), otherDO.getPattern()));
    }

    /*************************************************************************
    * Utility methods
    *************************************************************************/

    /**
    * Compares other object. Does a deep compare
    **********************************************************************/
    public boolean equals(Object object) {
        // Null, or an object of any other runtime class, is never equal; because getClass is
        // compared, a subclass instance never equals a plain FieldDO even with identical values.
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }

        FieldDO otherDO = (FieldDO)object;
        // ObjectDO's own state is checked first; only when it matches are the field properties
        // compared one by one, returning false at the first difference.
        if (super.equals(otherDO) == false) {
            return false;
        }
        if (compareFolderId(otherDO) == false) {
            return false;
        }
        if (compareFolderPath(otherDO) == false) {
            return false;
        }
        if (compareName(otherDO) == false) {
            return false;
        }
        if (compareMemberName(otherDO) == false) {
            return false;
        }
        if (compareFieldDisplayType(otherDO) == false) {
            return false;
        }
        if (compareDisplaySize(otherDO) == false) {
            return false;
        }
        if (compareDisplayLines(otherDO) == false) {
            return false;
        }
        if (compareValueType(otherDO) == false) {
            return false;
        }
        if (compareIsRequired(otherDO) == false) {
            return false;
        }
        if (compareIsDisabled(otherDO) == false) {
            return false;
        }
        if (compareIsHiddenOnCreate(otherDO) == false) {
            return false;
        }
        if (compareDefaultTextValue(otherDO) == false) {
            return false;
        }
        if (compareUserFilter(otherDO) == false) {
            return false;
        }
        // Array properties are compared through their getters, so on each side a null array and a
        // zero-length array reach DOUtil.compare in the same form.
        if (compareFieldValues(otherDO) == false) {
            return false;
        }
        if (compareDefaultUserKeys(otherDO) == false) {
            return false;
        }

        if (compareHelpText(otherDO) == false) {
            return false;
        }
        if (compareParentField(otherDO) == false) {
            return false;
        }
        if (comparePattern(otherDO) == false) {
            return false;
        }

        return true;
    }

    /**
    * Hash code for field. Currently uses super hash code.
    **********************************************************************/
    public int hashCode() {
        // Equal FieldDOs have already passed super.equals, so reusing ObjectDO's hash keeps them
        // hashing alike as long as ObjectDO's hashCode agrees with its equals; fields differing
        // only in FieldDO properties share a hash.
        return super.hashCode();
    }

    /**
    * Returns string representation of field
    **********************************************************************/
    public String toString() {
        // Fields are read directly rather than through getters, so the raw stored values, null
        // arrays included, are what get printed.
        StringBuffer buffer = new StringBuffer("[FieldDO ");

        buffer.append("folderId = " + this.folderId + ", ");
        buffer.append("folderPath = " + this.folderPath + ", ");
        buffer.append("name = " + this.name + ", ");
        buffer.append("memberName = " + this.memberName + ", ");
        buffer.append("fieldDisplayType = " + this.fieldDisplayType + ", ");
        buffer.append("displaySize = " + this.displaySize + ", ");
        buffer.append("displayLines = " + this.displayLines + ", ");
        buffer.append("valueType = " + this.valueType + ", ");
        buffer.append("isRequired = " + this.isRequired + ", ");
        buffer.append("isDisabled = " + this.isDisabled + ", ");
        buffer.append("isHiddenOnCreate = " + this.isHiddenOnCreate + ", ");
        buffer.append("defaultTextValue = " + this.defaultTextValue + ", ");
        buffer.append("userFilter = " + this.userFilter + ", ");

        buffer.append("fieldValues = Array: [");
        // When the array is null nothing is written between the brackets, giving "fieldValues =
        // Array: [ ], "; otherwise each element is printed with its own toString, separated by "
        // ,".
        if (this.fieldValues != null) {
            for (int i=0; i<this.fieldValues.length; i++) {
                buffer.append(this.fieldValues[i]);
                if (i != this.fieldValues.length - 1) {
                    buffer.append(" ,");
                } else {
                    buffer.append("]");
                }
            }
        }
        buffer.append(" ], ");

        buffer.append("defaultUserKeys = Array: [");
        // Same layout as the field values; a null key array prints as "defaultUserKeys = Array: [
        // ], ".
        if (this.defaultUserKeys != null) {
            for (int i = 0; i < this.defaultUserKeys.length; i++) {
                buffer.append(this.defaultUserKeys[i]);
                if (i != this.defaultUserKeys.length - 1) {
                    buffer.append(" ,");
                } else {
                    buffer.append("]");
                }
            }
        }
        buffer.append(" ], ");

        buffer.append("helpText = " + this.helpText + ", ");
        // String concatenation calls the parent FieldDO's toString, which prints its own parent in
        // turn, so the text grows with each level of the parent chain.
        buffer.append("parentField = " + this.parentField + ", ");
        buffer.append("pattern = " + this.pattern + ", ");

        // ObjectDO's string comes last, just before the closing bracket of this object's text.
        buffer.append(super.toString() + "]");

        return buffer.toString();
    }

    /**
    * Gets a Collection of AuditChanges associated with this object.
    **********************************************************************/
    public Collection auditableChanges(EntityDO object) {
        // The argument must be a FieldDO, or this cast throws ClassCastException. The collection
        // returned by ObjectDO, holding its changes, is the one appended to and returned, so
        // superclass changes come first, followed by this class's changes in the order of the
        // blocks below.
        FieldDO otherDO = (FieldDO)object;
        Collection changes = super.auditableChanges(otherDO);
        // When the helper reports a difference, the old value is taken from this object and the
        // new value from the argument, so callers must pass the updated object as the argument to
        // get the direction right.
        if (!compareName(otherDO)) {
            //
            // Name property
            //
            AuditingPropertyType propertyType = null;
            // Each block declares its own propertyType, oldValue, newValue and changeAdded locals.
            // In the plain-value blocks changeAdded is never set to true, so exactly one
            // AuditChange named after the property is always added.
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;




            // STRING
            propertyType = AuditingPropertyType.STRING;
            // Values are recorded as they are, so a name going from null to "Status" is logged
            // with a null old value and "Status" as the new one.
            oldValue = this.getName();
            newValue = otherDO.getName();

            if (!changeAdded) {
                changes.add(new AuditChange("name", propertyType, oldValue, newValue));
            }
        }
        if (!compareMemberName(otherDO)) {
            //
            // MemberName property
            //
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;




            // STRING
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getMemberName();
            newValue = otherDO.getMemberName();

            if (!changeAdded) {
                changes.add(new AuditChange("memberName", propertyType, oldValue, newValue));
            }
        }
        if (!compareFieldDisplayType(otherDO)) {
            //
            // FieldDisplayType property
            //
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            Collection fieldChanges = null;
            Auditable thisField = null;
            Auditable otherField = null;


            // OBJECT
            thisField = this.getFieldDisplayType();
            otherField = otherDO.getFieldDisplayType();
            if (thisField == null) {
                thisField = new FieldDisplayType();
            }
            if (otherField == null) {
                otherField = new FieldDisplayType();
            }
            // Compare the objects
            fieldChanges = thisField.getAuditingChanges(otherField);
            // getAuditingChanges yields the display type's own differences, which are copied into
            // this collection with rewritten names.
            Iterator iter = fieldChanges.iterator();
            // Reset the property names, making them
            // period-delimited (i.e. userGroups.users.userId)
            while (iter.hasNext()) {
                // Each nested change keeps its property type and its old and new values; only the
                // property name is replaced.
                AuditChange fieldChange = (AuditChange)iter.next();
                String propertyName = "fieldDisplayType";
                // Names get a prefix only when there are several nested changes: nested changes a
                // and b become "fieldDisplayType.a" and "fieldDisplayType.b", while a single
                // nested change is reported as plain "fieldDisplayType". If the nested comparison
                // returns nothing, no entry is added for this property.
                if (fieldChanges.size() > 1) {
                    propertyName += "." + fieldChange.getPropertyName();
                }
                // Add the change
                changes.add(new AuditChange(propertyName,
                                            fieldChange.getPropertyType(),
                                            fieldChange.getOldValue(),
                                            fieldChange.getNewValue()));
            }
            // Set this so another change isn't added later
            changeAdded = true;

            // changeAdded has just been set to true, so this fallback entry is skipped and the
            // nested entries stand for the display type change.
            if (!changeAdded) {
                changes.add(new AuditChange("fieldDisplayType", propertyType, oldValue, newValue));
            }
        }
        if (!compareDisplaySize(otherDO)) {
            //
            // DisplaySize property
            //
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;



            // INTEGER
            propertyType = AuditingPropertyType.INTEGER;
            // Integers are logged as their decimal text under the INTEGER type; a display size
            // going from 20 to 40 is recorded as old "20" and new "40".
            oldValue = Integer.toString(this.getDisplaySize());
            newValue = Integer.toString(otherDO.getDisplaySize());

            if (!changeAdded) {
                changes.add(new AuditChange("displaySize", propertyType, oldValue, newValue));
            }
        }
        if (!compareDisplayLines(otherDO)) {
            //
            // DisplayLines property
            //
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;



            // INTEGER
            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(this.getDisplayLines());
            newValue = Integer.toString(otherDO.getDisplayLines());

            if (!changeAdded) {
                changes.add(new AuditChange("displayLines", propertyType, oldValue, newValue));
            }
        }
        if (!compareValueType(otherDO)) {
            //
            // ValueType property
            //
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;




            // STRING
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getValueType();
            newValue = otherDO.getValueType();

            if (!changeAdded) {
                changes.add(new AuditChange("valueType", propertyType, oldValue, newValue));
            }
        }
        if (!compareIsRequired(otherDO)) {
            //
            // IsRequired property
            //
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;



            // BOOLEAN
            propertyType = AuditingPropertyType.BOOLEAN;
            // Booleans are logged as "true" or "false" under the BOOLEAN type, e.g. turning the
            // required flag on gives old "false" and new "true".
            oldValue = Boolean.toString(this.getIsRequired());
            newValue = Boolean.toString(otherDO.getIsRequired());

            if (!changeAdded) {
                changes.add(new AuditChange("isRequired", propertyType, oldValue, newValue));
            }
        }
        if (!compareIsDisabled(otherDO)) {
            //
            // IsDisabled property
            //
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;



            // BOOLEAN
            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(this.getIsDisabled());
            newValue = Boolean.toString(otherDO.getIsDisabled());

            if (!changeAdded) {
                changes.add(new AuditChange("isDisabled", propertyType, oldValue, newValue));
            }
        }
        if (!compareIsHiddenOnCreate(otherDO)) {
            //
            // IsHiddenOnCreate property
            //
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;



            // BOOLEAN
            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(this.getIsHiddenOnCreate());
            newValue = Boolean.toString(otherDO.getIsHiddenOnCreate());

            if (!changeAdded) {
                changes.add(new AuditChange("isHiddenOnCreate", propertyType, oldValue, newValue));
            }
        }
        if (!compareDefaultTextValue(otherDO)) {
            //
            // DefaultTextValue property
            //
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;




            // STRING
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getDefaultTextValue();
            newValue = otherDO.getDefaultTextValue();

            if (!changeAdded) {
                changes.add(new AuditChange("defaultTextValue", propertyType, oldValue, newValue));
            }
        }
        if (!compareUserFilter(otherDO)) {
            //
            // UserFilter property
            //
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;




            // STRING
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getUserFilter();
            newValue = otherDO.getUserFilter();

            if (!changeAdded) {
                changes.add(new AuditChange("userFilter", propertyType, oldValue, newValue));
            }
        }
        if (!compareHelpText(otherDO)) {
            //
            // HelpText property
            //
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;




            // STRING
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getHelpText();
            newValue = otherDO.getHelpText();

            if (!changeAdded) {
                changes.add(new AuditChange("helpText", propertyType, oldValue, newValue));
            }
        }
        if (!compareParentField(otherDO)) {
            //
            // ParentField property
            //
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            Collection fieldChanges = null;
            FieldDO thisFieldDO = null;
            FieldDO otherFieldDO = null;


            // OBJECT
            thisFieldDO = this.getParentField();
            otherFieldDO = otherDO.getParentField();
            if (thisFieldDO == null) {
                thisFieldDO = new FieldDO();
            }
            if (otherFieldDO == null) {
                otherFieldDO = new FieldDO();
            }
            // Compare the objects
            fieldChanges = thisFieldDO.auditableChanges(otherFieldDO);
            Iterator iter = fieldChanges.iterator();
            // Reset the property names, making them
            // period-delimited (i.e. userGroups.users.userId)
            while (iter.hasNext()) {
                AuditChange fieldChange = (AuditChange)iter.next();
                String propertyName = "parentField";
                // As with the display type, a single nested change is logged under plain
                // "parentField", while several are named like "parentField.name" and
                // "parentField.pattern".
                if (fieldChanges.size() > 1) {
                    propertyName += "." + fieldChange.getPropertyName();
                }
                // Add the change
                changes.add(new AuditChange(propertyName,
                                            fieldChange.getPropertyType(),
                                            fieldChange.getOldValue(),
                                            fieldChange.getNewValue()));
            }
            // Set this so another change isn't added later
            changeAdded = true;

            // changeAdded is already true here, so the nested entries are the only record of a
            // parent change.
            if (!changeAdded) {
                changes.add(new AuditChange("parentField", propertyType, oldValue, newValue));
            }
        }
        if (!comparePattern(otherDO)) {
            //
            // Pattern property
            //
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;




            // STRING
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getPattern();
            newValue = otherDO.getPattern();

            if (!changeAdded) {
                changes.add(new AuditChange("pattern", propertyType, oldValue, newValue));
            }
        }

        return changes;
    }

    /**
    * Get type of field. Returns appropiate ObjectType.
    **********************************************************************/
    public ObjectType getType() {
        // The type is fixed; it always comes from FieldType, whatever setType was given.
        return FieldType.getType();
    }

    /**
    * Set type of field. Checks for valid ObjectType.
    **********************************************************************/

    public void setType(ObjectType objectType) {
        // Nothing is stored: the call only checks that the given type has the same type string as
        // FieldType's and throws SfSystemException when it does not. A null objectType fails with
        // NullPointerException at getTypeString.
        if (!objectType.getTypeString().equals(FieldType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    /**
    * Get field's PK.
    **********************************************************************/
    public FieldKey key() {
        // Builds a new FieldKey from the guid of the id held by ObjectDO, so a new key object
        // comes back on each call; if getId returns null this throws NullPointerException.
        return new FieldKey(this.getId().getGuid());
    }
}
