/*
 * A field row that extends FieldRow with audit dates, creator and modifier names, a default text
 * value, folder and project path strings, a member name, a value type, a version, help text and a
 * parent field key. Callers read these either through typed getters or by numeric column id
 * through getColumnDataById, which hands ids it does not recognise to the superclass. The two Date
 * fields are copied on every get and set, so no caller shares the stored instances. equals
 * requires superclass equality and then runs one private compare helper per added field, while
 * hashCode stays with the superclass.
 */
package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.FolderPath;

import java.io.Serializable;
import java.util.Date;

public class DetailedFieldRow extends FieldRow implements Cloneable, Serializable {

    /**
     * Delegates entirely to the superclass clone and copies none of this class's fields
     * separately, so the Date and FieldKey references in the copy are whatever that call produces.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Returns a fresh copy, so a caller that calls setTime on the result leaves the stored
     * creation date unchanged; a null date stays null.
     */
    public Date getDateCreated() {
        if (dateCreated == null) {
            return null;
        } else {
            return (Date) dateCreated.clone();
        }
    }

    /**
     * Stores a new Date built from the millisecond value, so a caller who later changes its own
     * Date does not alter this row. For example, passing a Date at 1000 ms and then setting it to
     * 2000 still leaves this row at 1000.
     */
    public void setDateCreated(Date dateCreated) {
        if (dateCreated == null) {
            this.dateCreated = null;
        } else {
            this.dateCreated = new Date(dateCreated.getTime());
        }
    }

    /**
     * Goes through the getter, so the comparison works on a copy of each date rather than on the
     * stored objects.
     */
    private boolean compareDateCreated(final DetailedFieldRow otherDO) {
        return DOUtil.compare(this.getDateCreated(), otherDO.getDateCreated());
    }

    public Date getDateLastModified() {
        if (dateLastModified == null) {
            return null;
        } else {
            // Same defensive copy as getDateCreated, applied to the last-modified timestamp.
            return (Date) dateLastModified.clone();
        }
    }

    public void setDateLastModified(Date dateLastModified) {
        if (dateLastModified == null) {
            this.dateLastModified = null;
        } else {
            // Copies by millisecond value for the same reason as setDateCreated.
            this.dateLastModified = new Date(dateLastModified.getTime());
        }
    }

    private boolean compareDateLastModified(final DetailedFieldRow otherDO) {
        return DOUtil.compare(this.getDateLastModified(), otherDO.getDateLastModified());
    }

    public String getCreatedByUsername() {
        return this.createdByUsername;
    }

    public void setCreatedByUsername(String createdByUsername) {
        this.createdByUsername = createdByUsername;
    }

    private boolean compareCreatedByUsername(final DetailedFieldRow otherDO) {
        return DOUtil.compare(this.getCreatedByUsername(), otherDO.getCreatedByUsername());
    }

    public String getCreatedByFullName() {
        return this.createdByFullName;
    }

    public void setCreatedByFullName(String createdByFullName) {
        this.createdByFullName = createdByFullName;
    }

    private boolean compareCreatedByFullName(final DetailedFieldRow otherDO) {
        return DOUtil.compare(this.getCreatedByFullName(), otherDO.getCreatedByFullName());
    }

    public String getLastModifiedByUsername() {
        return this.lastModifiedByUsername;
    }

    public void setLastModifiedByUsername(String lastModifiedByUsername) {
        this.lastModifiedByUsername = lastModifiedByUsername;
    }

    private boolean compareLastModifiedByUsername(final DetailedFieldRow otherDO) {
        return DOUtil.compare(this.getLastModifiedByUsername(), otherDO.getLastModifiedByUsername());
    }

    public String getLastModifiedByFullName() {
        return this.lastModifiedByFullName;
    }

    public void setLastModifiedByFullName(String lastModifiedByFullName) {
        this.lastModifiedByFullName = lastModifiedByFullName;
    }

    private boolean compareLastModifiedByFullName(final DetailedFieldRow otherDO) {
        return DOUtil.compare(this.getLastModifiedByFullName(), otherDO.getLastModifiedByFullName());
    }

    public String getDefaultTextValue() {
        return this.defaultTextValue;
    }

    public void setDefaultTextValue(String defaultTextValue) {
        this.defaultTextValue = defaultTextValue;
    }

    private boolean compareDefaultTextValue(final DetailedFieldRow otherDO) {
        return DOUtil.compare(this.getDefaultTextValue(), otherDO.getDefaultTextValue());
    }

    public String getFolderPathString() {
        return this.folderPathString;
    }

    public void setFolderPathString(String folderPathString) {
        this.folderPathString = folderPathString;
    }

    private boolean compareFolderPathString(final DetailedFieldRow otherDO) {
        return DOUtil.compare(this.getFolderPathString(), otherDO.getFolderPathString());
    }

    public String getProjectPathString() {
        return this.projectPathString;
    }

    public void setProjectPathString(String projectPathString) {
        this.projectPathString = projectPathString;
    }

    private boolean compareProjectPathString(final DetailedFieldRow otherDO) {
        return DOUtil.compare(this.getProjectPathString(), otherDO.getProjectPathString());
    }

    /**
     * Builds a new FolderPath on every call, passing the project string first and the folder
     * string second, and caches nothing. A change to either string therefore shows up on the next
     * call.
     */
    public FolderPath getFolderPath() {
        return FolderPath.createFolderPathFromString(getProjectPathString(), getFolderPathString());
    }

    public String getMemberName() {
        return this.memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    private boolean compareMemberName(final DetailedFieldRow otherDO) {
        return DOUtil.compare(this.getMemberName(), otherDO.getMemberName());
    }

    public String getValueType() {
        return this.valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    private boolean compareValueType(final DetailedFieldRow otherDO) {
        return DOUtil.compare(this.getValueType(), otherDO.getValueType());
    }

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Passes the two primitive ints straight to DOUtil.compare, unlike the other helpers, which
     * pass object values.
     */
    private boolean compareVersion(final DetailedFieldRow otherDO) {
        return DOUtil.compare(this.getVersion(), otherDO.getVersion());
    }

    public String getHelpText() {
        return this.helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    private boolean compareHelpText(final DetailedFieldRow otherDO) {
        return DOUtil.compare(this.getHelpText(), otherDO.getHelpText());
    }

    public FieldKey getParentField() {
        return this.parentField;
    }

    public void setParentField(FieldKey parentField) {
        this.parentField = parentField;
    }

    private boolean compareParentField(final DetailedFieldRow otherDO) {
        // Compares the FieldKey references returned by the getters; setParentField stores the
        // caller's key without copying it.
        return DOUtil.compare(this.getParentField(), otherDO.getParentField());
    }

    /**
     * Tests the id against each DetailedFieldListAlias constant in turn and returns the first
     * match. Ids outside this class's columns fall through to FieldRow, so one id space covers
     * both classes. Date columns come back as copies through the getters.
     */
    public Object getColumnDataById(int columnId) {
        if (columnId == DetailedFieldListAlias.i_DATE_CREATED) {
            return this.getDateCreated();
        } else if (columnId == DetailedFieldListAlias.i_DATE_LAST_MODIFIED) {
            return this.getDateLastModified();
        } else if (columnId == DetailedFieldListAlias.i_CREATED_BY_USERNAME) {
            return this.getCreatedByUsername();
        } else if (columnId == DetailedFieldListAlias.i_CREATED_BY_FULL_NAME) {
            return this.getCreatedByFullName();
        } else if (columnId == DetailedFieldListAlias.i_LAST_MODIFIED_BY_USERNAME) {
            return this.getLastModifiedByUsername();
        } else if (columnId == DetailedFieldListAlias.i_LAST_MODIFIED_BY_FULL_NAME) {
            return this.getLastModifiedByFullName();
        } else if (columnId == DetailedFieldListAlias.i_DEFAULT_TEXT_VALUE) {
            return this.getDefaultTextValue();
        } else if (columnId == DetailedFieldListAlias.i_FOLDER_PATH_STRING) {
            return this.getFolderPathString();
        } else if (columnId == DetailedFieldListAlias.i_PROJECT_PATH_STRING) {
            return this.getProjectPathString();
        } else if (columnId == DetailedFieldListAlias.i_MEMBER_NAME) {
            return this.getMemberName();
        } else if (columnId == DetailedFieldListAlias.i_VALUE_TYPE) {
            return this.getValueType();
        } else if (columnId == DetailedFieldListAlias.i_VERSION) {
            // The return type is Object, so the primitive version is boxed; a row that never had
            // setVersion called returns Integer 0.
            return new Integer(this.getVersion());
        } else if (columnId == DetailedFieldListAlias.i_HELP_TEXT) {
            return this.getHelpText();
        } else if (columnId == DetailedFieldListAlias.i_PARENT_FIELD) {
            return this.getParentField();
        } else {
            // Any id that matches none of the constants above, including one that is unknown
            // everywhere, is handled by FieldRow.
            return super.getColumnDataById(columnId);
        }
    }

    /**
     * The exact getClass check means an instance of a subclass is never equal to a plain
     * DetailedFieldRow, even when every compared field matches.
     */
    public boolean equals(final Object object) {
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        } else {
            final DetailedFieldRow otherDO = (DetailedFieldRow) object;
            // Superclass fields are checked first, and the && chain stops at the first field that
            // differs. Every field added in this class has a compare helper in this chain, so a
            // new field also needs a helper here.
            if (super.equals(otherDO)
                    && this.compareDateCreated(otherDO)
                    && this.compareDateLastModified(otherDO)
                    && this.compareCreatedByUsername(otherDO)
                    && this.compareCreatedByFullName(otherDO)
                    && this.compareLastModifiedByUsername(otherDO)
                    && this.compareLastModifiedByFullName(otherDO)
                    && this.compareDefaultTextValue(otherDO)
                    && this.compareFolderPathString(otherDO)
                    && this.compareProjectPathString(otherDO)
                    && this.compareMemberName(otherDO)
                    && this.compareValueType(otherDO)
                    && this.compareVersion(otherDO)
                    && this.compareHelpText(otherDO)
                    && this.compareParentField(otherDO)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Uses only the superclass hash. Two rows equal under equals have already passed super.equals,
     * so they get the same hash as long as FieldRow keeps its own equals and hashCode consistent.
     * Rows that differ only in this class's fields collide.
     */
    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {
        // Reads the fields directly rather than through the getters, so dates print through
        // Date.toString with no copy. The superclass text is appended last, inside the same
        // brackets.
        return "[DetailedFieldRow "
                + "dateCreated = " + dateCreated + ", "
                + "dateLastModified = " + dateLastModified + ", "
                + "createdByUsername = " + createdByUsername + ", "
                + "createdByFullName = " + createdByFullName + ", "
                + "lastModifiedByUsername = " + lastModifiedByUsername + ", "
                + "lastModifiedByFullName = " + lastModifiedByFullName + ", "
                + "defaultTextValue = " + defaultTextValue + ", "
                + "folderPathString = " + folderPathString + ", "
                + "projectPathString = " + projectPathString + ", "
                + "memberName = " + memberName + ", "
                + "valueType = " + valueType + ", "
                + "version = " + version + ", "
                + "helpText = " + helpText + ", "
                + "parentField = " + parentField + ", "
                + super.toString() + "]";
    }

    /**
     * Held privately and reached only through the copying getter and setter, so no outside
     * reference to this Date exists.
     */
    private Date dateCreated;
    /**
     * Kept isolated in the same way as dateCreated.
     */
    private Date dateLastModified;
    private String createdByUsername;
    private String createdByFullName;
    private String lastModifiedByUsername;
    private String lastModifiedByFullName;
    private String defaultTextValue;
    private String folderPathString;
    private String projectPathString;
    private String memberName;
    private String valueType;
    /**
     * A primitive int, so it is never null and starts at 0 until setVersion is called.
     */
    private int version;
    private String helpText;
    /**
     * Stored by reference, unlike the Date fields, so changes made to the caller's FieldKey object
     * are visible through this row.
     */
    private FieldKey parentField;
}
