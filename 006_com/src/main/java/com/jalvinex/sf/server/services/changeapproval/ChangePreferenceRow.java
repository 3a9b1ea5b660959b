package com.jalvinex.sf.server.services.changeapproval;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ChangePreferenceKey;

import java.io.Serializable;

/**
 * One row of a ChangePreferenceList. It has five fields, addressed by the column ids in
 * ChangePreferenceListAlias.
 */
public class ChangePreferenceRow
    extends CustomDataRow
    implements Cloneable, Serializable
{
    /** Holds value of property id. */
    private ChangePreferenceKey id;

    /** Holds value of property 'context'. */
    private String context;

    /** Holds value of property 'preferenceName'. */
    private String preferenceName;

    /** Holds value of property 'preferenceValue'. */
    private String preferenceValue;

    /** Holds value of property 'objectTypeString'. */
    private String objectTypeString;

    public ChangePreferenceRow() {
    }

    /**
     * This method copies no fields itself; the clone holds only what super.clone produces.
     * ChangeTransactionDO.clone, by contrast, sets each field again.
     */
    public Object clone() throws CloneNotSupportedException {
        //
        // IMPROVEME - Consider adding a deep clone functionality.
        //

        ChangePreferenceRow cloneObj = (ChangePreferenceRow) super.clone();

        return cloneObj;
    }

    /**
     * Getter for property id.
     *
     * @return Value of property id.
     */
    public ChangePreferenceKey getId() {
        return this.id;
    }

    /**
     * Setter for property id.
     *
     * @param id New value of property id.
     */
    public void setId(ChangePreferenceKey id) {
        this.id = id;
    }

    private boolean compareId(ChangePreferenceRow otherDO) {
        return (DOUtil.compare(this.getId(), otherDO.getId()));
    }

    /**
     * Getter for property 'context'.
     *
     * @return Value of property 'context'.
     */
    public String getContext() {
        return this.context;
    }

    /**
     * Setter for property 'context'.
     *
     * @param context New value of property 'context'.
     */
    public void setContext(String context) {
        this.context = context;
    }

    private boolean compareContext(ChangePreferenceRow otherDO) {
        return (DOUtil.compare(this.getContext(), otherDO.getContext()));
    }

    /**
     * Getter for property 'preferenceName'.
     *
     * @return Value of property 'preferenceName'.
     */
    public String getPreferenceName() {
        return this.preferenceName;
    }

    /**
     * Setter for property 'preferenceName'.
     *
     * @param preferenceName New value of property 'preferenceName'.
     */
    public void setPreferenceName(String preferenceName) {
        this.preferenceName = preferenceName;
    }

    private boolean comparePreferenceName(ChangePreferenceRow otherDO) {
        return (DOUtil.compare(this.getPreferenceName(), otherDO.getPreferenceName()));
    }

    /**
     * Getter for property 'preferenceValue'.
     *
     * @return Value of property 'preferenceValue'.
     */
    public String getPreferenceValue() {
        return this.preferenceValue;
    }

    /**
     * Setter for property 'preferenceValue'.
     *
     * @param preferenceValue New value of property 'preferenceValue'.
     */
    public void setPreferenceValue(String preferenceValue) {
        this.preferenceValue = preferenceValue;
    }

    private boolean comparePreferenceValue(ChangePreferenceRow otherDO) {
        return (DOUtil.compare(this.getPreferenceValue(), otherDO.getPreferenceValue()));
    }

    /**
     * Getter for property 'objectTypeString'.
     *
     * @return Value of property 'objectTypeString'.
     */
    public String getObjectTypeString() {
        return this.objectTypeString;
    }

    /**
     * Setter for property 'objectTypeString'.
     *
     * @param objectTypeString New value of property 'objectTypeString'.
     */
    public void setObjectTypeString(String objectTypeString) {
        this.objectTypeString = objectTypeString;
    }

    private boolean compareObjectTypeString(ChangePreferenceRow otherDO) {
        return (DOUtil.compare(this.getObjectTypeString(), otherDO.getObjectTypeString()));
    }

    /**
     * The cases must cover every id in ChangePreferenceListAlias. An id with no case, such as 5,
     * throws IllegalArgumentException("columnId: 5").
     */
    public Object getColumnDataById(int columnId) {
        switch (columnId) {
            case ChangePreferenceListAlias.i_ID: {
                return this.getId();
            }

            case ChangePreferenceListAlias.i_CONTEXT: {
                return this.getContext();
            }

            case ChangePreferenceListAlias.i_PREFERENCE_NAME: {
                return this.getPreferenceName();
            }

            case ChangePreferenceListAlias.i_PREFERENCE_VALUE: {
                return this.getPreferenceValue();
            }

            case ChangePreferenceListAlias.i_OBJECT_TYPE_STRING: {
                return this.getObjectTypeString();
            }

        }

        String msg = "columnId: " +  columnId;
        throw new IllegalArgumentException(msg);
    }

    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        // The classes must match exactly, so a subclass instance is never equal to a plain
        // ChangePreferenceRow, or the other way round.
        if (this.getClass() != object.getClass()) {
            return false;
        }

        ChangePreferenceRow otherDO = (ChangePreferenceRow) object;

        // The superclass state is checked first, then the five fields in declaration order. The
        // check stops at the first difference.
        return
            ((super.equals(otherDO)) &&
            (compareId(otherDO)) &&
            (compareContext(otherDO)) &&
            (comparePreferenceName(otherDO)) &&
            (comparePreferenceValue(otherDO)) &&
            (compareObjectTypeString(otherDO)));
    }

    /**
     * Two rows are equal only when super.equals holds, so reusing the superclass hash keeps equal
     * rows at equal hashes, provided the superclass pair is consistent.
     */
    public int hashCode() {
        return super.hashCode();
    }

    public String toString() {
        // Null fields print as "null". Example: "[ChangePreferenceRow id = null, context = a,
        // ...". The superclass text comes last, before the closing bracket.
        StringBuffer buffer = new StringBuffer("[ChangePreferenceRow ");

        buffer.append("id = " + this.id + ", ");
        buffer.append("context = " + this.context + ", ");
        buffer.append("preferenceName = " + this.preferenceName + ", ");
        buffer.append("preferenceValue = " + this.preferenceValue + ", ");
        buffer.append("objectTypeString = " + this.objectTypeString + ", ");

        buffer.append(super.toString() + "]");

        return buffer.toString();
    }

}
