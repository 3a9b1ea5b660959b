/*
 * Supplies the filter lookups for forum lists by handing every get and is query (numeric, date,
 * multiselect, search, string, object-type, field-value and boolean) unchanged to
 * FolderListFilter, so a forum list accepts the same keys, results and NoSuchFilterException cases
 * as its parent. A nested SearchFilterable, shared through the static FORUM constant, describes a
 * search over forum objects keyed by their id.
 */
package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.common.filter.BooleanFilterable;
import com.jalvinex.sf.common.filter.DateFilterable;
import com.jalvinex.sf.common.filter.FieldValueFilterable;
import com.jalvinex.sf.common.filter.MultiselectFilterable;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.common.filter.NumericFilterable;
import com.jalvinex.sf.common.filter.ObjectTypeFilterable;
import com.jalvinex.sf.common.filter.SearchFilterable;
import com.jalvinex.sf.common.filter.StringFilterable;
import com.jalvinex.sf.server.services.core.FolderListFilter;
import com.jalvinex.sf.server.types.ForumType;
import com.jalvinex.sf.server.types.ObjectType;

/**
 * Implements filtering functions available to <code>ForumList</code> objects.
 */
public class ForumListFilter extends FolderListFilter
{
    /**
     * Pure delegation; to add a forum-only key, check for it here before falling through to super,
     * and keep the matching is-method in step.
     */
    public NumericFilterable getNumericFilterable(String key) throws NoSuchFilterException
    {
        return super.getNumericFilterable(key);
    }

    public boolean isNumericFilterable(String key)
    {
        return super.isNumericFilterable(key);
    }

    public DateFilterable getDateFilterable(String key) throws NoSuchFilterException
    {
        return super.getDateFilterable(key);
    }

    public boolean isDateFilterable(String key)
    {
        return super.isDateFilterable(key);
    }

    public MultiselectFilterable getMultiselectFilterable(String key) throws NoSuchFilterException
    {
        return super.getMultiselectFilterable(key);
    }

    public boolean isMultiselectFilterable(String key)
    {
        return super.isMultiselectFilterable(key);
    }

    public SearchFilterable getSearchFilterable(String key) throws NoSuchFilterException
    {
        return super.getSearchFilterable(key);
    }

    public boolean isSearchFilterable(String key)
    {
        return super.isSearchFilterable(key);
    }

    public StringFilterable getStringFilterable(String key) throws NoSuchFilterException
    {
        return super.getStringFilterable(key);
    }

    public boolean isStringFilterable(String key)
    {
        return super.isStringFilterable(key);
    }

    public ObjectTypeFilterable getObjectTypeFilterable(String key) throws NoSuchFilterException
    {
        return super.getObjectTypeFilterable(key);
    }

    public boolean isObjectTypeFilterable(String key)
    {
        return super.isObjectTypeFilterable(key);
    }

    public FieldValueFilterable getFieldValueFilterable(String key) throws NoSuchFilterException
    {
        return super.getFieldValueFilterable(key);
    }

    public boolean isFieldValueFilterable(String key)
    {
        return super.isFieldValueFilterable(key);
    }

    public BooleanFilterable getBooleanFilterable(String key) throws NoSuchFilterException
    {
        return super.getBooleanFilterable(key);
    }

    public boolean isBooleanFilterable(String key)
    {
        return super.isBooleanFilterable(key);
    }

    /**
     * Stateless, so the single shared FORUM instance can serve all callers.
     */
    private static class ForumFilter implements SearchFilterable
    {
        /**
         * Returns null, naming no single field for this search target.
         */
        public String getFieldName()
        {
            return null;
        }

        /**
         * Forum results are matched on the "id" key.
         */
        public String getPrimaryKeyName()
        {
            return "id";
        }

        /**
         * Ties the search to the forum object type.
         */
        public ObjectType getObjectType()
        {
            return ForumType.getType();
        }
    }

    /**
     * The only instance of the nested filter; getSearchFilterable above does not reference it, so
     * callers reach it through this constant.
     */
    public static final ForumFilter FORUM = new ForumFilter();
}
