/*
 * Extends the item list filter with the news post fields that can be filtered: project title as a
 * string filter and body as a search filter. Each get/is pair checks its field name first and
 * otherwise defers to ItemListFilter, so both methods of a pair must change together to keep them
 * in agreement. The numeric, date, multiselect, object type, field value and boolean pairs add
 * nothing and only delegate. The filters are stateless singletons held in public constants.
 */
package com.jalvinex.sf.server.services.news;

import com.jalvinex.sf.common.filter.BooleanFilterable;
import com.jalvinex.sf.common.filter.DateFilterable;
import com.jalvinex.sf.common.filter.FieldValueFilterable;
import com.jalvinex.sf.common.filter.MultiselectFilterable;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.common.filter.NumericFilterable;
import com.jalvinex.sf.common.filter.ObjectTypeFilterable;
import com.jalvinex.sf.common.filter.SearchFilterable;
import com.jalvinex.sf.common.filter.StringFilterable;
import com.jalvinex.sf.server.services.core.ItemListFilter;
import com.jalvinex.sf.server.types.NewsPostType;
import com.jalvinex.sf.server.types.ObjectType;

public class NewsPostListFilter extends ItemListFilter {

    public NewsPostListFilter() {
    }



    /**
     * Describes project title as a string filter under its list alias.
     */
    private static class ProjectTitleFilter implements StringFilterable {

        public String getFieldName() {
            return NewsPostListAlias.PROJECT_TITLE;
        }

        /**
         *
         * @return integer codes of the filtering operations supported by this field.
         */
        public int[] getStringFilterOperations() {
            // A new array is created on each call, so a caller may change it without affecting
            // later calls.
            return new int[] {2, 3, 1, 6};
        }

    }

    public static final ProjectTitleFilter PROJECT_TITLE = new ProjectTitleFilter();



    /**
     * Search filter on the body column, keyed by the "id" primary key name; it names no linked
     * object type.
     */
    private static class BodyFilter implements SearchFilterable {

        public String getFieldName() {
            return NewsPostListAlias.BODY;
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    public static final BodyFilter BODY = new BodyFilter();



    /***********************************************
     * Overridden Methods
     ***********************************************/

    public NumericFilterable getNumericFilterable(String fieldName)
        throws NoSuchFilterException {
        return super.getNumericFilterable(fieldName);
    }

    public boolean isNumericFilterable(String fieldName) {
        return super.isNumericFilterable(fieldName);
    }

    public DateFilterable getDateFilterable(String fieldName)
        throws NoSuchFilterException {
        return super.getDateFilterable(fieldName);
    }

    public boolean isDateFilterable(String fieldName) {
        return super.isDateFilterable(fieldName);
    }

    public MultiselectFilterable getMultiselectFilterable(String fieldName)
        throws NoSuchFilterException {
        return super.getMultiselectFilterable(fieldName);
    }

    public boolean isMultiselectFilterable(String fieldName) {
        return super.isMultiselectFilterable(fieldName);
    }

    public SearchFilterable getSearchFilterable(String fieldName)
        throws NoSuchFilterException {
        // Exact, case-sensitive match on the body alias; a null field name fails this test and
        // goes to the superclass.
        if (NewsPostListAlias.BODY.equals(fieldName)) {
            return BODY;
        }
        return super.getSearchFilterable(fieldName);
    }

    public boolean isSearchFilterable(String fieldName) {
        // Kept in step with getSearchFilterable, which returns BODY for this same name.
        if (NewsPostListAlias.BODY.equals(fieldName)) {
            return true;
        }
        return super.isSearchFilterable(fieldName);
    }

    public StringFilterable getStringFilterable(String fieldName)
        throws NoSuchFilterException {

        // Same pattern as the search pair: project title is answered here and every other name
        // goes to ItemListFilter.
        if (NewsPostListAlias.PROJECT_TITLE.equals(fieldName)) {
            return PROJECT_TITLE;
        }
        return super.getStringFilterable(fieldName);
    }
	
    public boolean isStringFilterable(String fieldName) {
        if (NewsPostListAlias.PROJECT_TITLE.equals(fieldName)) {
            return true;
        }
        return super.isStringFilterable(fieldName);
    }

    public ObjectTypeFilterable getObjectTypeFilterable(String fieldName)
        throws NoSuchFilterException {
        return super.getObjectTypeFilterable(fieldName);
    }

    public boolean isObjectTypeFilterable(String fieldName) {
        return super.isObjectTypeFilterable(fieldName);
    }

    public FieldValueFilterable getFieldValueFilterable(String fieldName)
        throws NoSuchFilterException {
        return super.getFieldValueFilterable(fieldName);
    }

    public boolean isFieldValueFilterable(String fieldName) {
        return super.isFieldValueFilterable(fieldName);
    }

    public BooleanFilterable getBooleanFilterable(String fieldName)
        throws NoSuchFilterException {
        return super.getBooleanFilterable(fieldName);
    }

    public boolean isBooleanFilterable(String fieldName) {
        return super.isBooleanFilterable(fieldName);
    }


    /**
     * Search filter for the news post itself rather than a column: it gives no field name, links
     * by the "id" primary key and names the news post object type.
     */
    private static class NewsPostFilter implements SearchFilterable {
        /**
         *
         * @return field name in the database search index
         */
        public String getFieldName() {
            return null;
        }

        /**
         *
         * @return primary key field name for the linked object
         */
        public String getPrimaryKeyName() {
            return "id";
        }

        /**
         *
         * @return linked object type
         */
        public ObjectType getObjectType() {
            return NewsPostType.getType();
        }
    }

    /**
     * No lookup method in this class returns it; callers reference the constant directly.
     */
    public static final NewsPostFilter NEWS_POST = new NewsPostFilter();

}
