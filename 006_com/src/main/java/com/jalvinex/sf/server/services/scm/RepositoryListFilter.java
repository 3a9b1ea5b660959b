/*
 * Extends the folder list filter with three repository fields: a search filter on repositoryPath
 * and string filters on systemId and systemTitle. Each field is one stateless instance held in a
 * public constant. The search and string lookups (both get and is) test the caller's name against
 * these fields before falling back to the parent, so a parent filter with the same name is
 * shadowed. Every other filter kind is passed to the parent unchanged.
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
import com.jalvinex.sf.server.types.RepositoryType;

/**
 * RepositoryListFilter is a filter for lists of Repositories.
 * It adds the following published fields:
 *
 * <ul>
 *  <li>repositoryPath
 *  <li>systemId
 *  <li>systemTitle
 * </ul>
 */
public class RepositoryListFilter extends com.jalvinex.sf.server.services.core.FolderListFilter {
    /**
     * One shared instance is enough because the nested class holds no state; getSearchFilterable
     * hands out this same object every time.
     */
    public static final com.jalvinex.sf.server.services.scm.RepositoryListFilter.RepositoryPathFilter REPOSITORY_PATH = new com.jalvinex.sf.server.services.scm.RepositoryListFilter.RepositoryPathFilter();
    /**
     * Search filter on repositoryPath keyed by the primary key id; it reports no object type,
     * which sets it apart from REPOSITORY further down.
     */
    private static class RepositoryPathFilter implements SearchFilterable {
        public String getFieldName() {
            return "repositoryPath";
        }

        /** Gets the internal primary key for this field. */
        public String getPrimaryKeyName() {
            return "id";
        }

        /** Gets the object type for this sql search filter. */
        public com.jalvinex.sf.server.types.ObjectType getObjectType() {
            return null;
        }
    }


    /**
     * Single shared instance returned by getStringFilterable for the exact name systemId.
     */
    public static final com.jalvinex.sf.server.services.scm.RepositoryListFilter.SystemIdFilter SYSTEM_ID = new com.jalvinex.sf.server.services.scm.RepositoryListFilter.SystemIdFilter();
    private static class SystemIdFilter implements StringFilterable {
        public String getFieldName() {
            return "systemId";
        }

        /**
         * A fresh array is built on each call, so a caller that edits it cannot change what the
         * next caller gets; SYSTEM_TITLE offers the same four operation codes.
         */
        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }

    }


    public static final com.jalvinex.sf.server.services.scm.RepositoryListFilter.SystemTitleFilter SYSTEM_TITLE = new com.jalvinex.sf.server.services.scm.RepositoryListFilter.SystemTitleFilter();
    private static class SystemTitleFilter implements StringFilterable {
        public String getFieldName() {
            return "systemTitle";
        }

        public int[] getStringFilterOperations() {
            return new int[] {2, 3, 1, 6};
        }

    }

    // Inherited methods
    public NumericFilterable getNumericFilterable(String filterName)
                throws NoSuchFilterException {
        // Numeric, date and multiselect lookups add nothing here and return whatever the parent
        // returns for the same name.
        return super.getNumericFilterable(filterName);
    }

    public boolean isNumericFilterable(String filterName) {
        return super.isNumericFilterable(filterName);
    }

    public DateFilterable getDateFilterable(String filterName)
                throws NoSuchFilterException {
        return super.getDateFilterable(filterName);
    }

    public boolean isDateFilterable(String filterName) {
        return super.isDateFilterable(filterName);
    }

    public MultiselectFilterable getMultiselectFilterable(String filterName)
                throws NoSuchFilterException {
        return super.getMultiselectFilterable(filterName);
    }

    public boolean isMultiselectFilterable(String filterName) {
        return super.isMultiselectFilterable(filterName);
    }

    /**
     * The name match is exact and case-sensitive: repositoryPath returns REPOSITORY_PATH, while
     * RepositoryPath goes to the parent. A null name fails the equals test and is handed to the
     * parent as well.
     */
    public SearchFilterable getSearchFilterable(String filterName)
                throws NoSuchFilterException {
        if ("repositoryPath".equals(filterName)) {
            return REPOSITORY_PATH;
        }

        return super.getSearchFilterable(filterName);
    }

    /**
     * Must stay in step with getSearchFilterable: any name answered true here has to be served
     * there without NoSuchFilterException.
     */
    public boolean isSearchFilterable(String filterName) {
        if ("repositoryPath".equals(filterName)) return true;
        return super.isSearchFilterable(filterName);
    }

    /**
     * systemId and systemTitle are checked before the parent, so a parent string filter with
     * either name is never reached through this class.
     */
    public StringFilterable getStringFilterable(String filterName)
                throws NoSuchFilterException {
        if ("systemId".equals(filterName)) {
            return SYSTEM_ID;
        }

        if ("systemTitle".equals(filterName)) {
            return SYSTEM_TITLE;
        }

        return super.getStringFilterable(filterName);
    }

    /**
     * Mirrors getStringFilterable; add or remove a name in both methods together.
     */
    public boolean isStringFilterable(String filterName) {
        if ("systemId".equals(filterName)) return true;
        if ("systemTitle".equals(filterName)) return true;
        return super.isStringFilterable(filterName);
    }

    /**
     * Object type, field value and boolean lookups likewise defer to the parent and have no names
     * of their own.
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName)
                throws NoSuchFilterException {
        return super.getObjectTypeFilterable(filterName);
    }

    public boolean isObjectTypeFilterable(String filterName) {
        return super.isObjectTypeFilterable(filterName);
    }

    public FieldValueFilterable getFieldValueFilterable(String filterName)
                throws NoSuchFilterException {
        return super.getFieldValueFilterable(filterName);
    }

    public boolean isFieldValueFilterable(String filterName) {
        return super.isFieldValueFilterable(filterName);
    }

    public BooleanFilterable getBooleanFilterable(String filterName)
                throws NoSuchFilterException {
        return super.getBooleanFilterable(filterName);
    }

    public boolean isBooleanFilterable(String filterName) {
        return super.isBooleanFilterable(filterName);
    }


    /**
     * Shared search filter bound to the repository object type through RepositoryType.getType(),
     * with id as its primary key and no field name.
     */
    public static final com.jalvinex.sf.server.services.scm.RepositoryListFilter.RepositoryFilter REPOSITORY = new com.jalvinex.sf.server.services.scm.RepositoryListFilter.RepositoryFilter();
    private static class RepositoryFilter implements SearchFilterable {
        public String getFieldName() {
            return null;
        }

        /** Gets the internal primary key for this field. */
        public String getPrimaryKeyName() {
            return "id";
        }

        /** Gets the object type for this sql search filter. */
        public com.jalvinex.sf.server.types.ObjectType getObjectType() {
            return RepositoryType.getType();
        }
    }

}
