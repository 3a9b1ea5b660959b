/*
 * Tells the filtering framework which task graph fields can be filtered and how, by overriding
 * FilterableCollection's paired is…Filterable and get…Filterable lookups. Eight static singleton
 * filter objects describe fields by their TaskGraphListAlias names: id, project path and folder id
 * as string filters, priority and count as numeric filters, and status and the two assignee fields
 * as both string and search filters. Each lookup matches the requested name against those alias
 * strings and returns the singleton or true, and any other name falls through to the superclass.
 * Date, multiselect, object-type, field-value and boolean lookups are left wholly to the
 * superclass.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.common.filter.BooleanFilterable;
import com.jalvinex.sf.common.filter.DateFilterable;
import com.jalvinex.sf.common.filter.FieldValueFilterable;
import com.jalvinex.sf.common.filter.FilterableCollection;
import com.jalvinex.sf.common.filter.MultiselectFilterable;
import com.jalvinex.sf.common.filter.NoSuchFilterException;
import com.jalvinex.sf.common.filter.NumericFilterable;
import com.jalvinex.sf.common.filter.ObjectTypeFilterable;
import com.jalvinex.sf.common.filter.SearchFilterable;
import com.jalvinex.sf.common.filter.StringFilterable;
import com.jalvinex.sf.server.types.ObjectType;

public class TaskGraphListFilter
    extends FilterableCollection
{
    /**
     * Shared singleton: every getStringFilterable call for "id" returns this same instance, and it
     * holds no state.
     */
    public static final IdFilter ID = new IdFilter();

    private static class IdFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return TaskGraphListAlias.ID;
        }


        /**
         * The string operations are a fixed array of codes in this order; every string filter in
         * this class returns the same four, and a new array is built on each call, so a caller
         * that changes it does not affect later calls.
         */
        public int[] getStringFilterOperations()
        {
            return new int[]{2, 3, 1, 6};
        }
    }


    public static final ProjectPathFilter PROJECT_PATH = new ProjectPathFilter();

    private static class ProjectPathFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return TaskGraphListAlias.PROJECT_PATH;
        }


        public int[] getStringFilterOperations()
        {
            return new int[]{2, 3, 1, 6};
        }
    }


    public static final FolderIdFilter FOLDER_ID = new FolderIdFilter();

    private static class FolderIdFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return TaskGraphListAlias.FOLDER_ID;
        }


        public int[] getStringFilterOperations()
        {
            return new int[]{2, 3, 1, 6};
        }
    }


    public static final StatusFilter STATUS = new StatusFilter();

    /**
     * Status implements two filter interfaces, so this one instance is returned both from
     * getStringFilterable and from getSearchFilterable under the same name.
     */
    private static class StatusFilter implements StringFilterable, SearchFilterable
    {
        public String getFieldName()
        {
            return TaskGraphListAlias.STATUS;
        }


        public int[] getStringFilterOperations()
        {
            return new int[]{2, 3, 1, 6};
        }


        /**
         * The search filters here name "id" as their primary key and return null from
         * getObjectType; all three search filters in this class answer identically.
         */
        public String getPrimaryKeyName()
        {
            return "id";
        }


        public ObjectType getObjectType()
        {
            return null;
        }
    }


    public static final PriorityFilter PRIORITY = new PriorityFilter();

    /**
     * Priority and count are the only numeric filters here; both return the same seven operation
     * codes in the same order, again as a fresh array each call.
     */
    private static class PriorityFilter implements NumericFilterable
    {
        public String getFieldName()
        {
            return TaskGraphListAlias.PRIORITY;
        }


        public int[] getNumericFilterOperations()
        {
            return new int[]{107, 101, 106, 104, 105, 103, 102};
        }
    }


    public static final AssignedToUsernameFilter ASSIGNED_TO_USERNAME = new AssignedToUsernameFilter();

    private static class AssignedToUsernameFilter implements StringFilterable, SearchFilterable
    {
        public String getFieldName()
        {
            return TaskGraphListAlias.ASSIGNED_TO_USERNAME;
        }


        public int[] getStringFilterOperations()
        {
            return new int[]{2, 3, 1, 6};
        }


        public String getPrimaryKeyName()
        {
            return "id";
        }


        public ObjectType getObjectType()
        {
            return null;
        }
    }


    public static final AssignedToFullNameFilter ASSIGNED_TO_FULL_NAME = new AssignedToFullNameFilter();

    private static class AssignedToFullNameFilter implements StringFilterable, SearchFilterable
    {
        public String getFieldName()
        {
            return TaskGraphListAlias.ASSIGNED_TO_FULL_NAME;
        }


        public int[] getStringFilterOperations()
        {
            return new int[]{2, 3, 1, 6};
        }


        public String getPrimaryKeyName()
        {
            return "id";
        }


        public ObjectType getObjectType()
        {
            return null;
        }
    }


    public static final CountFilter COUNT = new CountFilter();

    private static class CountFilter implements NumericFilterable
    {
        public String getFieldName()
        {
            return TaskGraphListAlias.COUNT;
        }


        public int[] getNumericFilterOperations()
        {
            return new int[]{107, 101, 106, 104, 105, 103, 102};
        }
    }


    /**
     * Names are compared with equals on the alias constant, so a null or differently cased name
     * matches nothing and is handed to the superclass, which decides the outcome.
     */
    public NumericFilterable getNumericFilterable( String filterName )
        throws NoSuchFilterException
    {
        if ( TaskGraphListAlias.PRIORITY.equals( filterName ) )
        {
            return PRIORITY;
        }
        else if ( TaskGraphListAlias.COUNT.equals( filterName ) )
        {
            return COUNT;
        }
        return super.getNumericFilterable( filterName );
    }


    /**
     * Accepts exactly the names getNumericFilterable resolves locally, so a caller that checks
     * here first and then fetches gets a filter back; a new numeric field needs both methods
     * updated.
     */
    public boolean isNumericFilterable( String filterName )
    {
        if ( TaskGraphListAlias.PRIORITY.equals( filterName ) )
        {
            return true;
        }
        else if ( TaskGraphListAlias.COUNT.equals( filterName ) )
        {
            return true;
        }
        return super.isNumericFilterable( filterName );
    }


    /**
     * No date field is declared in this class, so both date lookups rely entirely on the
     * superclass.
     */
    public DateFilterable getDateFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getDateFilterable( filterName );
    }


    public boolean isDateFilterable( String filterName )
    {
        return super.isDateFilterable( filterName );
    }


    /**
     * Multiselect lookups likewise add nothing here and pass every name to the superclass.
     */
    public MultiselectFilterable getMultiselectFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getMultiselectFilterable( filterName );
    }


    public boolean isMultiselectFilterable( String filterName )
    {
        return super.isMultiselectFilterable( filterName );
    }


    /**
     * Search lookup covers status and the two assignee fields only; id, project path and folder id
     * are string-only and reach the superclass here.
     */
    public SearchFilterable getSearchFilterable( String filterName )
        throws NoSuchFilterException
    {
        if ( TaskGraphListAlias.STATUS.equals( filterName ) )
        {
            return STATUS;
        }
        else if ( TaskGraphListAlias.ASSIGNED_TO_USERNAME.equals( filterName ) )
        {
            return ASSIGNED_TO_USERNAME;
        }
        else if ( TaskGraphListAlias.ASSIGNED_TO_FULL_NAME.equals( filterName ) )
        {
            return ASSIGNED_TO_FULL_NAME;
        }
        return super.getSearchFilterable( filterName );
    }


    /**
     * Lists the same three names as getSearchFilterable; keep the two in step when a search field
     * changes.
     */
    public boolean isSearchFilterable( String filterName )
    {
        if ( TaskGraphListAlias.STATUS.equals( filterName ) )
        {
            return true;
        }
        else if ( TaskGraphListAlias.ASSIGNED_TO_USERNAME.equals( filterName ) )
        {
            return true;
        }
        else if ( TaskGraphListAlias.ASSIGNED_TO_FULL_NAME.equals( filterName ) )
        {
            return true;
        }
        return super.isSearchFilterable( filterName );
    }


    /**
     * Example: getStringFilterable("folderId") returns FOLDER_ID, while "parentFolderId" and
     * "searchScore", which are columns in TaskGraphListAlias, have no filter in this class and go
     * to the superclass.
     */
    public StringFilterable getStringFilterable( String filterName )
        throws NoSuchFilterException
    {
        if ( TaskGraphListAlias.ID.equals( filterName ) )
        {
            return ID;
        }
        else if ( TaskGraphListAlias.PROJECT_PATH.equals( filterName ) )
        {
            return PROJECT_PATH;
        }
        else if ( TaskGraphListAlias.FOLDER_ID.equals( filterName ) )
        {
            return FOLDER_ID;
        }
        else if ( TaskGraphListAlias.STATUS.equals( filterName ) )
        {
            return STATUS;
        }
        else if ( TaskGraphListAlias.ASSIGNED_TO_USERNAME.equals( filterName ) )
        {
            return ASSIGNED_TO_USERNAME;
        }
        else if ( TaskGraphListAlias.ASSIGNED_TO_FULL_NAME.equals( filterName ) )
        {
            return ASSIGNED_TO_FULL_NAME;
        }
        return super.getStringFilterable( filterName );
    }


    /**
     * Lists the same six names as getStringFilterable; keep the two in step when a string field is
     * added or removed.
     */
    public boolean isStringFilterable( String filterName )
    {
        if ( TaskGraphListAlias.ID.equals( filterName ) )
        {
            return true;
        }
        else if ( TaskGraphListAlias.PROJECT_PATH.equals( filterName ) )
        {
            return true;
        }
        else if ( TaskGraphListAlias.FOLDER_ID.equals( filterName ) )
        {
            return true;
        }
        else if ( TaskGraphListAlias.STATUS.equals( filterName ) )
        {
            return true;
        }
        else if ( TaskGraphListAlias.ASSIGNED_TO_USERNAME.equals( filterName ) )
        {
            return true;
        }
        else if ( TaskGraphListAlias.ASSIGNED_TO_FULL_NAME.equals( filterName ) )
        {
            return true;
        }
        return super.isStringFilterable( filterName );
    }


    /**
     * Object-type, field-value and boolean lookups add nothing over the superclass; each passes
     * the name through unchanged.
     */
    public ObjectTypeFilterable getObjectTypeFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getObjectTypeFilterable( filterName );
    }


    public boolean isObjectTypeFilterable( String filterName )
    {
        return super.isObjectTypeFilterable( filterName );
    }


    public FieldValueFilterable getFieldValueFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getFieldValueFilterable( filterName );
    }


    public boolean isFieldValueFilterable( String filterName )
    {
        return super.isFieldValueFilterable( filterName );
    }


    public BooleanFilterable getBooleanFilterable( String filterName )
        throws NoSuchFilterException
    {
        return super.getBooleanFilterable( filterName );
    }


    public boolean isBooleanFilterable( String filterName )
    {
        return super.isBooleanFilterable( filterName );
    }
}
