package com.jalvinex.sf.common.util;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.Auditable;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.types.EnumeratedType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * An enumerated type representing an SfServer license type.
 */
public class LicenseType extends EnumeratedType implements Auditable {

    /**
     *  The allocated set of options for this type
     */
    private static Collection smOptions = new HashSet(2);


    /**
     * LicenseType identifier for SCM license type.
     */

    public static final LicenseType SCM = new LicenseType("SCM");

    /**
     * LicenseType identifier for ALM license type.
     */

    public static final LicenseType ALM = new LicenseType("ALM");

        /**
     * LicenseType identifier  ANY  license possible.
     */

    public static final LicenseType ANY = new LicenseType("ANY");

    /**
     * Protected constructor, use getInstance() instead
     */
    protected LicenseType(String value) {
        // Runs while SCM, ALM and ANY are initialized. smOptions is declared above them, and
        // static fields initialize in textual order, so it already exists then.
        super(value);        // adds this to options
    }

    /**
     * Deserialization constructor
     */
    public LicenseType() {

    }

    /**
     * Returns a new LicenseType for the given value, which must be one of the known options.
     */
    public static LicenseType getInstance(String value) {
        // Returns a new object, never SCM, ALM or ANY itself, so == against a constant is false.
        // Unknown values throw IllegalArgumentException.
        if (smOptions.contains(value)) {
            return new LicenseType(value);
        } else {
            throw new IllegalArgumentException("Invalid LicenseType value: " + value);
        }
    }

    /**
     * Returns a new LicenseType for each of the given values, in their order. An unknown value
     * throws IllegalArgumentException.
     */
    public static List<LicenseType> getInstance(List<String> values) {
        List<LicenseType> licenseTypes = new ArrayList<LicenseType>();
        for (String value : values) {
            licenseTypes.add(getInstance(value));
        }
        return licenseTypes;
    }

    /**
     * Returns the collection of options for this type
     */
    protected Collection optionsCollection() {
        return smOptions;
    }

    /**
     * Returns a string representation of this enumerated value
     */
    public String toString() {
        return getValue();
    }

    /**
     * For auditing interface
     */
	public Collection getAuditingChanges(Auditable obj) {
        // this holds the old value and obj the new one, and a null obj counts as a null new value.
        // A change is recorded only when the values differ, nulls included. An obj of another
        // class throws ClassCastException.
        Collection auditingChanges = new ArrayList();
        LicenseType otherLicenseType = (LicenseType) obj;
        String oldLicenseType = getValue();
        String newLicenseType = otherLicenseType == null ? null : otherLicenseType.getValue();
        if ((oldLicenseType != null && !oldLicenseType.equals(newLicenseType)) || (oldLicenseType == null && newLicenseType != null)) {
            auditingChanges.add(
                    new AuditChange("LicenseType", AuditingPropertyType.STRING, oldLicenseType, newLicenseType));
        }
        return auditingChanges;

	}

   /**
     * Converts a string representation of the type to the respective object
     *
     * @param string the string representation
     * @return the corresponding object representation
     * @throws IllegalArgumentException if the string representation is not a valid type identifier
     */

    public LicenseType convertFromString(String string) {
        return getInstance(string);
    }

    /**
     * For now, these are immutable
     */
	protected boolean isMutable() {
        return false;
    }

     /**
     * Create new LicenseType based on external types.
     *
     * @param value      Value associated with LicenseType
     * @return           LicenseType instance
     */
    public LicenseType fromMercury(String value){
        // Unlike getInstance, any value is accepted without checking smOptions.
        return new LicenseType(value);
    }
}
