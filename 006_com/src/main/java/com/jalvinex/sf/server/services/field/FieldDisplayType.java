package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.Auditable;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.types.EnumeratedType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * <code>FieldDisplayType</code> represents various display types for a specific field.
 */
public class FieldDisplayType extends EnumeratedType implements Auditable {

    /**
     * The option set shared by every FieldDisplayType constant.
     */
    private static Collection<String> smOptions = new HashSet<String>(2);

    /** Field is displayed in a dropdown menu. */
    public static final FieldDisplayType DROPDOWN = new FieldDisplayType("DROPDOWN");

    /** Field is displayed in a text box (varchar). */
    public static final FieldDisplayType TEXT = new FieldDisplayType("TEXT");

    /** Field is displayed in a date input box . */
    public static final FieldDisplayType DATE = new FieldDisplayType("DATE");

    /** Field is displayed in a multiselect-list box. */
    public static final FieldDisplayType MULTISELECT = new FieldDisplayType("MULTISELECT");

    /** Field is displayed in a user selet menu */
    public static final FieldDisplayType USER = new FieldDisplayType("USER");

    /** Field is displayed in a folder selet menu */
    public static final FieldDisplayType FOLDER = new FieldDisplayType("FOLDER");

    /**
     * Builds one constant; the string passed in becomes its value.
     */
    protected FieldDisplayType(String value) {

        super(value);

    }

    /**
     * A no-argument constructor, with no value set.
     */
    public FieldDisplayType() {}

    protected Collection<String> optionsCollection() {

        return smOptions;

    }

    public String toString() {

        return this.getValue();

    }

    /**
     * Returns the constant corresponding to the specified string.
     *
     * @param theValue  a string representing a particular field display type
     */
    public static FieldDisplayType getFieldDisplayType(String theValue) {

        if (DROPDOWN.getValue().equals(theValue)) {

            return DROPDOWN;

        } else if (TEXT.getValue().equals(theValue)) {

            return TEXT;

        } else if (DATE.getValue().equals(theValue)) {

            return DATE;

        } else if (MULTISELECT.getValue().equals(theValue)) {

            return MULTISELECT;

        } else if (USER.getValue().equals(theValue)) {

            return USER;

        } else if (FOLDER.getValue().equals(theValue)) {

            return FOLDER;

        } else {

            throw new SfSystemException();

        }

    }

    /**
     * Precondition: theObject is a FieldDisplayType or null; any other type throws
     * ClassCastException. Returns at most one change, with the current value first and the other
     * value second.
     */
    public Collection getAuditingChanges(Auditable theObject) {

        Collection aChanges = new ArrayList();
        FieldDisplayType aOtherValue = (FieldDisplayType) theObject;

        String aCurrentValue = this.getValue();
        String aOtherStringValue = (aOtherValue == null) ? null : aOtherValue.getValue();

        // Treats null as a value. null against null records nothing, and "TEXT" against null
        // records a change.
        if (aCurrentValue != null && !aCurrentValue.equals(aOtherStringValue)
                || aCurrentValue == null && aOtherStringValue != null) {

            aChanges.add(new AuditChange("FieldDisplayType", AuditingPropertyType.STRING, aCurrentValue, aOtherStringValue));

        }

        return aChanges;

    }

}
