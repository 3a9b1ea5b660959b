/*
 * A row of the detail list: a SearchOrFilterRow with one extra ValueMap column, the criteria
 * field. getColumnDataById answers that column itself and hands every other column id to the base
 * row, and equals adds the criteria comparison to the base row's check.
 */
package com.jalvinex.sf.server.services.search;

import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.ValueMap;

import java.io.Serializable;

/**
 * SystemServices 'SearchOrFilterDetailRow' DataRow Object for 'SearchOrFilterDetail' List.
 */
public class SearchOrFilterDetailRow extends SearchOrFilterRow implements Cloneable, Serializable
{
    /**
     * Filled by SearchOrFilterDetailList.addRow when the criteria column is among the available
     * columns.
     */
    private ValueMap criteriaField;

    /**
     * copy DO
     */
    public Object clone() throws CloneNotSupportedException
    {
        // No field is reassigned here, so criteriaField reaches the copy however super.clone
        // copies fields.
        SearchOrFilterDetailRow cloneObj = (SearchOrFilterDetailRow) super.clone();

        return cloneObj;
    }

    public ValueMap getCriteriaField()
    {
        return criteriaField;
    }

    public void setCriteriaField(ValueMap criteriaField)
    {
        this.criteriaField = criteriaField;
    }

    private boolean compareCriteriaField(SearchOrFilterDetailRow otherDO)
    {
        if (DOUtil.compare(getCriteriaField(), otherDO.getCriteriaField()) == false) {
            return false;
        }

        return true;
    }

    /**
     * The criteria column id is 0 + 7 = 7, the first id after the base list's seven columns; any
     * other id goes to the base row.
     */
    public Object getColumnDataById(int columnId)
    {
        if (columnId == SearchOrFilterDetailListAlias.i_CRITERIA_FIELD) {
            return getCriteriaField();
        }
        else {
            return super.getColumnDataById(columnId);
        }
    }

    /**
     * Requires the exact same class; super.equals is checked before the criteria map.
     */
    public boolean equals(Object object)
    {
        if (object == null) {
            return false;
        }
        if (this.getClass() != object.getClass()) {
            return false;
        }
        SearchOrFilterDetailRow otherDO = (SearchOrFilterDetailRow) object;

        if (super.equals(otherDO) == false
                || compareCriteriaField(otherDO) == false) {
            return false;
        }

        return true;
    }

    /**
     * Uses only the base row's hash, which equals permits because it also requires super.equals to
     * hold.
     */
    public int hashCode()
    {
        return super.hashCode();
    }

    public String toString()
    {
        return "[SearchOrFilterDetailRow criteriaField = " + criteriaField + ", " +

                super.toString() +
                "]";
    }
}
