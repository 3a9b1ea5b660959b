package com.jalvinex.sf.server.common.querygenerator.clause;

import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;

import java.util.HashSet;
import java.util.Set;

/**
 * <p>
 * Title: NullClause
 * </p>
 * <p>
 * Description: This class represents the IS NULL/IS NOT NULL clause where the users will
 * check if a field has been set or not set.
 * </p>
 * 
 */
public class NullClause extends WhereElement {
    /**
     * These constants index mNullArray, so the type must be 0 or 1; any other value throws
     * ArrayIndexOutOfBoundsException when the string is built, not in the constructor.
     */
    public static final int NULL = 0;
    public static final int NOT_NULL = 1;
    private final String[] mNullArray = {" IS NULL", " IS NOT NULL"};
    private FieldElement mField = null;
    private int mNullType = NOT_NULL;
    
    public NullClause(FieldElement field, int type) {
        mField = field;
        mNullType = type;
    }
    
    /**
     * Returns null rather than an empty set when there is no field.
     */
    public Set getTableSet() {
        if( mField == null ) {
            return null;
        } else {
            HashSet tableSet = new HashSet();
            tableSet.add(mField.getTable());
            return tableSet;
        }
    }

    public String getElementStringAlias() {
        if( mField == null ) {
            return null;
        } else {
            return mField.getAlias() + mNullArray[mNullType];
        }
    }

    public String getElementString() {
        if( mField == null ) {
            return null;
        } else {
            return mField.getName() + mNullArray[mNullType];
        }      
    }

    public boolean containsAggregator() {
        return isAggregator(mField);
    }

    /**
     * A null test joins no tables, so it reports no connections.
     */
    public Set getTableConnections() {
        return new HashSet();
    }


}
