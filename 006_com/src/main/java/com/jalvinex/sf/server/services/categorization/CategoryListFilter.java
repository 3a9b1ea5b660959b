/*
 * Exposes the folder list's named filter lookups for category lists, passing each typed getter and
 * checker straight to FolderListFilter. It also supplies CATEGORY, a single shared search
 * filterable whose object type is the category type and whose primary key is named id. Category
 * lists therefore filter exactly as folder lists do, with one ready-made search target for
 * categories added.
 */
package com.jalvinex.sf.server.services.categorization;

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
import com.jalvinex.sf.server.types.CategoryType;
import com.jalvinex.sf.server.types.ObjectType;

/**
 * Holds no state; every lookup reaches FolderListFilter unchanged, and any NoSuchFilterException
 * it throws reaches the caller.
 */
public class CategoryListFilter extends FolderListFilter {

    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
        return super.getNumericFilterable(filterName);
    }

    public boolean isNumericFilterable(String filterName) {
        return super.isNumericFilterable(filterName);
    }

    /**
     * The remaining get and is pairs repeat this pass-through for date, multiselect, search,
     * string, object-type, field-value and boolean filters.
     */
    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
        return super.getDateFilterable(filterName);
    }

    public boolean isDateFilterable(String filterName) {
        return super.isDateFilterable(filterName);
    }

    public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {
        return super.getMultiselectFilterable(filterName);
    }

    public boolean isMultiselectFilterable(String filterName) {
        return super.isMultiselectFilterable(filterName);
    }

    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
        return super.getSearchFilterable(filterName);
    }

    public boolean isSearchFilterable(String filterName) {
        return super.isSearchFilterable(filterName);
    }

    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        return super.getStringFilterable(filterName);
    }

    public boolean isStringFilterable(String filterName) {
        return super.isStringFilterable(filterName);
    }

    public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(filterName);
    }

    public boolean isObjectTypeFilterable(String filterName) {
        return super.isObjectTypeFilterable(filterName);
    }

    public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException {
        return super.getFieldValueFilterable(filterName);
    }

    public boolean isFieldValueFilterable(String filterName) {
        return super.isFieldValueFilterable(filterName);
    }

    public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException {
        return super.getBooleanFilterable(filterName);
    }

    public boolean isBooleanFilterable(String filterName) {
        return super.isBooleanFilterable(filterName);
    }

    /**
     * Stateless search target for categories, identified only by a primary key name and an object
     * type.
     */
    private static class CategoryFilter implements SearchFilterable {
        public String getFieldName() {
            // Names no field: callers get null here, so only the primary key and object type
            // describe the target.
            return null;
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return CategoryType.getType();
        }
    }

    /**
     * Created once when the class loads and shared by all callers, which works because the filter
     * keeps no state.
     */
    public static final CategoryFilter CATEGORY = new CategoryFilter();
}
