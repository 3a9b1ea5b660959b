package com.jalvinex.sf.common.util;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.Auditable;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.types.EnumeratedType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * Type of project taxonomy (arrangement of the root folders in the planning folder).
 * 
 */
public class EnumPlanningFolderType extends EnumeratedType implements Auditable {
    
    /**
     * Values that getInstance accepts. optionsCollection hands this same set out. The capacity of
     * 3 matches the three constants below.
     */
    private static Collection smOptions = new HashSet(3);
    
    /**
     * The planning folder taxonomy doesn't include either Release folders or Iteration folders.
     */
    public static final EnumPlanningFolderType FOLDER = new EnumPlanningFolderType("standard");

    /**
     * The planning folder taxonomy includes Release folders above other folders and documents.
     */
    public static final EnumPlanningFolderType RELEASE = new EnumPlanningFolderType("release");
    
    /**
     * The planning folder taxonomy includes Iteration folders above other folders and documents.
     */
    public static final EnumPlanningFolderType ITERATION = new EnumPlanningFolderType("iteration");
    
    protected EnumPlanningFolderType(String value) {
        super(value);
    }
    
    public EnumPlanningFolderType() {}
    
    /**
     * Returns a new object, not one of the constants, so an == test against FOLDER and the others
     * is false. Unknown values throw IllegalArgumentException.
     */
    public static EnumPlanningFolderType getInstance(String value) {
        if (smOptions.contains(value)) {
            return new EnumPlanningFolderType(value);
        }
        throw new IllegalArgumentException("Invalid EnumPlanningFolderType value: " + value);
    }

    protected Collection optionsCollection() {
        return smOptions;
    }

    public String toString() {
        return getValue();
    }
    
    /**
     * Yields at most one change, from this type to the type of obj. A null obj counts as a null
     * new value. Other Auditable types fail the cast.
     */
    public Collection getAuditingChanges(Auditable obj) {
        Collection auditingChanges = new ArrayList();
        EnumPlanningFolderType otherType = (EnumPlanningFolderType)obj;
        String oldType = getValue();
        String newType = otherType == null ? null : otherType.getValue();

        // Check for a change in values
        if (oldType !=  null && ! oldType.equals(newType) || oldType == null && newType != null) {
            auditingChanges.add(new AuditChange("PlanningFolderType", AuditingPropertyType.STRING, oldType, newType));
        }
        return auditingChanges;
    }

    public EnumPlanningFolderType convertFromString(String string) {
        // Throws for strings outside smOptions, like getInstance.
        return getInstance(string);
    }

    protected boolean isMutable() {
        return false;
    }

    // Conversion from Mercury
    public EnumPlanningFolderType fromMercury(String value) {
        // This instance method ignores its receiver's value and does not check the value against
        // smOptions.
        return new EnumPlanningFolderType(value);
    }
}
