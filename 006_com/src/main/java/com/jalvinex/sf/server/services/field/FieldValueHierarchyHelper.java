/*
 * Holds a parent field and a map from parent values to allowed child values in final fields that
 * the constructor sets once. The map is kept as given, not copied, so later changes the caller
 * makes to it show through getParentChildValueMap.
 */
package com.jalvinex.sf.server.services.field;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries the value hierarchy of a field to the services that create or change the field: its
 * parent field and, for each value of the parent field, the values of the child field allowed
 * under it.
 */
public class FieldValueHierarchyHelper implements Serializable {

    private final FieldDO mParentField;

    /**
     * A raw Map, so the compiler does not check its key and value types.
     */
    private final Map mParentChildValueMap;

    /**
     * @param parentField the parent field
     * @param parentChildValueMap the values of the child field, keyed by the parent field value
     */
    public FieldValueHierarchyHelper(FieldDO parentField, Map parentChildValueMap) {
        mParentField = parentField;
        mParentChildValueMap = parentChildValueMap;
    }

    public FieldDO getParentField() {
        return mParentField;
    }

    public Map getParentChildValueMap() {
        return mParentChildValueMap;
    }
}
