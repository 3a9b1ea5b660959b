/*
 * Extends the external-system list filter with string filters for the two user fields and date
 * filters for the two date fields defined in ScmExternalSystemListAlias. Each filter kind has a
 * get/is pair: the string and date pairs recognise their two field names and hand every other name
 * to the superclass, while the numeric, multiselect, search, object-type, field-value and boolean
 * pairs delegate unchanged. The four filter descriptors are stateless singletons held in public
 * constants, so the same instance is returned on every lookup.
 */
package com.jalvinex.sf.server.services.scm;

import com.jalvinex.sf.common.filter.BooleanFilterable;
import com.jalvinex.sf.common.filter.DateFilterable;
import com.jalvinex.sf.common.filter.FieldValueFilterable;
import com.jalvinex.sf.common.filter.MultiselectFilterable;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.common.filter.NumericFilterable;
import com.jalvinex.sf.common.filter.ObjectTypeFilterable;
import com.jalvinex.sf.common.filter.SearchFilterable;
import com.jalvinex.sf.common.filter.StringFilterable;
import com.jalvinex.sf.server.services.integration.ExternalSystemListFilter;

public class ScmExternalSystemListFilter extends ExternalSystemListFilter
{
    /**
     * Each descriptor only reports its field name and the operation codes it allows; the codes are
     * returned as given and are interpreted by whatever code reads them.
     */
    public static final CreatedByFilter    CREATED_BY        = new CreatedByFilter();
    private static class CreatedByFilter implements StringFilterable
    {
        public String getFieldName() { return ScmExternalSystemListAlias.CREATED_BY; }
        /**
         * A new array is built on every call, so a caller that changes it does not affect later
         * lookups. The created-by and last-modified-by descriptors return the same code list.
         */
        public int[] getStringFilterOperations() { return new int[] { 2, 3, 1, 6 }; }
    }

    public static final DateCreatedFilter    DATE_CREATED        = new DateCreatedFilter();
    private static class DateCreatedFilter implements DateFilterable
    {
        public String getFieldName() { return ScmExternalSystemListAlias.DATE_CREATED; }
        /**
         * Both date descriptors return the same three codes, again in a new array per call.
         */
        public int[] getDateFilterOperations() { return new int[] { 202, 203, 204 }; }        
    }

    public static final LastModifiedByFilter    LAST_MODIFIED_BY        = new LastModifiedByFilter();
    private static class LastModifiedByFilter implements StringFilterable
    {
        public String getFieldName() { return ScmExternalSystemListAlias.LAST_MODIFIED_BY; }
        public int[] getStringFilterOperations() { return new int[] { 2, 3, 1, 6 }; }
    }

    public static final DateLastModifiedFilter    DATE_LAST_MODIFIED        = new DateLastModifiedFilter();
    private static class DateLastModifiedFilter implements DateFilterable
    {
        public String getFieldName() { return ScmExternalSystemListAlias.DATE_LAST_MODIFIED; }
        public int[] getDateFilterOperations() { return new int[] { 202, 203, 204 }; }        
    }

    
    /**
     * Delegates only; this list adds no numeric filter, so numeric support is exactly the
     * superclass's.
     */
    public NumericFilterable getNumericFilterable( String fieldName )
        throws NoSuchFilterException
    {
        return super.getNumericFilterable(fieldName);
    }

    public boolean isNumericFilterable( String fieldName )
    {
        return super.isNumericFilterable(fieldName);
    }

    public DateFilterable getDateFilterable( String fieldName )
        throws NoSuchFilterException
    {
        // The constant is the receiver of equals, so a null fieldName simply fails both tests and
        // reaches the superclass instead of throwing here.
        if( ScmExternalSystemListAlias.DATE_CREATED.equals( fieldName ) )
        {
            return DATE_CREATED;
        }
        else if( ScmExternalSystemListAlias.DATE_LAST_MODIFIED.equals( fieldName ) )
        {
            return DATE_LAST_MODIFIED;
        }
        else
        {
            return super.getDateFilterable( fieldName );
        }
    }

    /**
     * Must accept the same names getDateFilterable resolves locally; a name added to one method
     * but not the other makes the two disagree.
     */
    public boolean isDateFilterable( String fieldName )
    {
        if( ScmExternalSystemListAlias.DATE_CREATED.equals( fieldName ) )
        {
            return true;
        }
        else if( ScmExternalSystemListAlias.DATE_LAST_MODIFIED.equals( fieldName ) )
        {
            return true;
        }
        else
        {
            return super.isDateFilterable( fieldName );
        }
    }

    /**
     * The multiselect, search, object-type, field-value and boolean lookups from here on pass
     * straight to the superclass with no local fields.
     */
    public MultiselectFilterable getMultiselectFilterable( String fieldName )
        throws NoSuchFilterException
    {
        return super.getMultiselectFilterable(fieldName);
    }

    public boolean isMultiselectFilterable( String fieldName )
    {
        return super.isMultiselectFilterable(fieldName);
    }

    public SearchFilterable getSearchFilterable( String fieldName )
        throws NoSuchFilterException
    {
        return super.getSearchFilterable(fieldName);
    }

    public boolean isSearchFilterable( String fieldName )
    {
        return super.isSearchFilterable(fieldName);
    }

    public StringFilterable getStringFilterable( String fieldName )
        throws NoSuchFilterException
    {
        // Any other name goes to super.getStringFilterable, which may throw NoSuchFilterException
        // as this method declares.
        if( ScmExternalSystemListAlias.CREATED_BY.equals( fieldName ) )
        {
            return CREATED_BY;
        }
        else if( ScmExternalSystemListAlias.LAST_MODIFIED_BY.equals( fieldName ) )
        {
            return LAST_MODIFIED_BY;
        }
        else
        {
            return super.getStringFilterable( fieldName );
        }
    }

    /**
     * Kept in step with getStringFilterable: true for the two local user fields, otherwise
     * whatever the superclass answers.
     */
    public boolean isStringFilterable( String fieldName )
    {
        if( ScmExternalSystemListAlias.CREATED_BY.equals( fieldName ) )
        {
            return true;
        }
        else if( ScmExternalSystemListAlias.LAST_MODIFIED_BY.equals( fieldName ) )
        {
            return true;
        }
        else
        {
            return super.isStringFilterable( fieldName );
        }
    }

    public ObjectTypeFilterable getObjectTypeFilterable( String fieldName )
        throws NoSuchFilterException
    {
        return super.getObjectTypeFilterable(fieldName);
    }

    public boolean isObjectTypeFilterable( String fieldName )
    {
        return super.isObjectTypeFilterable(fieldName);
    }

    public FieldValueFilterable getFieldValueFilterable( String fieldName )
        throws NoSuchFilterException
    {
        return super.getFieldValueFilterable(fieldName);
    }

    public boolean isFieldValueFilterable( String fieldName )
    {
        return super.isFieldValueFilterable(fieldName);
    }

    public BooleanFilterable getBooleanFilterable( String fieldName )
        throws NoSuchFilterException
    {
        return super.getBooleanFilterable(fieldName);
    }

    public boolean isBooleanFilterable( String fieldName )
    {
        return super.isBooleanFilterable(fieldName);
    }

}
