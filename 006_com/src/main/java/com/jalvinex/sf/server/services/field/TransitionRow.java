/*
 * Holds one transition as eight typed values. It exposes them through named getters and through
 * getColumnDataById, which is keyed by the same TransitionListAlias ids that TransitionList.addRow
 * uses to fill rows. Equality requires inherited equality and then a match on all eight values via
 * DOUtil.compare, while hashing uses only inherited state. The two array getters never return
 * null, which also shapes what equals and column reads see.
 */
package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.FieldKey;
import com.jalvinex.sf.server.types.NamedValue;
import com.jalvinex.sf.server.types.TransitionKey;

import java.io.Serializable;

public class TransitionRow extends CustomDataRow implements Cloneable, Serializable {
    
    /**
     * The fields line up one to one with TransitionListAlias ids 0 to 7, in declaration order.
     */
    private TransitionKey id;    
    private String fromValue;    
    private String toValue;    
    private FieldKey fieldId;    
    private String toValueName;    
    private Integer displayOrder;    
    private NamedValue[] roles;    
    private String[] requiredFields;    
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates entirely to the inherited clone; no field, including the two arrays, is
        // handled here.
        return super.clone();
    }

    public TransitionKey getId() {
        return id;
    }

    public void setId(final TransitionKey id) {
        this.id = id;
    }    

    private boolean compareId(TransitionRow otherDO) {
        return DOUtil.compare(this.getId(), otherDO.getId());
    }

    public String getFromValue() {
        return fromValue;
    }

    public void setFromValue(final String fromValue) {
        this.fromValue = fromValue;
    }    

    private boolean compareFromValue(TransitionRow otherDO) {
        return DOUtil.compare(this.getFromValue(), otherDO.getFromValue());
    }

    public String getToValue() {
        return toValue;
    }

    public void setToValue(final String toValue) {
        this.toValue = toValue;
    }    

    private boolean compareToValue(TransitionRow otherDO) {
        return DOUtil.compare(this.getToValue(), otherDO.getToValue());
    }

    public FieldKey getFieldId() {
        return fieldId;
    }

    public void setFieldId(final FieldKey fieldId) {
        this.fieldId = fieldId;
    }    

    private boolean compareFieldId(TransitionRow otherDO) {
        return DOUtil.compare(this.getFieldId(), otherDO.getFieldId());
    }

    public String getToValueName() {
        return toValueName;
    }

    public void setToValueName(final String toValueName) {
        this.toValueName = toValueName;
    }    

    private boolean compareToValueName(TransitionRow otherDO) {
        return DOUtil.compare(this.getToValueName(), otherDO.getToValueName());
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(final Integer displayOrder) {
        this.displayOrder = displayOrder;
    }    

    private boolean compareDisplayOrder(TransitionRow otherDO) {
        return DOUtil.compare(this.getDisplayOrder(), otherDO.getDisplayOrder());
    }

    public NamedValue[] getRoles() {
        // A null field yields a new empty array on each call. Otherwise the stored array itself is
        // returned, so changing its elements changes this row.
        if (roles == null) {
            return new NamedValue[0];
        }

        return roles;
    }

    public void setRoles(final NamedValue[] roles) {
        this.roles = roles;
    }    

    private boolean compareRoles(TransitionRow otherDO) {
        // Goes through the getter, so a null roles field is compared as an empty array, never as
        // null.
        return DOUtil.compare(this.getRoles(), otherDO.getRoles());
    }

    public String[] getRequiredFields() {
        // Same rule as getRoles: null becomes a fresh empty array, and a set array is returned as
        // is.
        if (requiredFields == null) {
            return new String[0];
        }

        return requiredFields;
    }

    public void setRequiredFields(final String[] requiredFields) {
        this.requiredFields = requiredFields;
    }    

    private boolean compareRequiredFields(TransitionRow otherDO) {
        // As with roles, a null array is compared as an empty one.
        return DOUtil.compare(this.getRequiredFields(), otherDO.getRequiredFields());
    }

     /**
      * Each TransitionListAlias id returns its getter's value, so ids 6 and 7 give empty arrays
      * rather than null. Any other id, such as 8, throws IllegalArgumentException with "columnId:
      * 8".
      */
     public Object getColumnDataById(int columnId) {
         switch(columnId) {
             case TransitionListAlias.i_ID:
                 return getId();

             case TransitionListAlias.i_FROM_VALUE:
                 return getFromValue();

             case TransitionListAlias.i_TO_VALUE:
                 return getToValue();

             case TransitionListAlias.i_FIELD_ID:
                 return getFieldId();

             case TransitionListAlias.i_TO_VALUE_NAME:
                 return getToValueName();

             case TransitionListAlias.i_DISPLAY_ORDER:
                 return getDisplayOrder();

             case TransitionListAlias.i_ROLES:
                 return getRoles();

             case TransitionListAlias.i_REQUIRED_FIELDS:
                 return getRequiredFields();

             default: {
                 String msg = "columnId: " + columnId;
                 throw new IllegalArgumentException(msg);
             }
         }
     }

    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        // The class must match exactly, so a subclass instance never equals a TransitionRow.
        if (this.getClass() != object.getClass()) {
            return false;
        }

        TransitionRow otherDO = (TransitionRow)object;
        // Stops at the first mismatch, starting with the inherited state.
        if (super.equals(otherDO) &&
            compareId(otherDO) &&
            compareFromValue(otherDO) &&
            compareToValue(otherDO) &&
            compareFieldId(otherDO) &&
            compareToValueName(otherDO) &&
            compareDisplayOrder(otherDO) &&
            compareRoles(otherDO) &&
            compareRequiredFields(otherDO)) {
            return true;
        }

        return false;
    }

    public int hashCode() {
        // Hashes only inherited state; since equals also requires super.equals, rows that differ
        // only in these eight fields share a hash.
        return super.hashCode();
    }

	public String toString() {
	   // Reads the fields directly, so null arrays print as null and set arrays print as
	   // StringBuilder's default array text rather than their elements.
	   return new StringBuilder().append("[TransitionRow id = ").append(id).append(", ").append("fromValue = ").append(fromValue).append(", ").append("toValue = ").append(toValue).append(", ").append("fieldId = ").append(fieldId).append(", ").append("toValueName = ").append(toValueName).append(", ").append("displayOrder = ").append(displayOrder).append(", ").append("roles = ").append(roles).append(", ").append("requiredFields = ").append(requiredFields).append(", ").append(super.toString()).append("]").toString();
	}


}
