/*
 * Declares which fields of the SCM file list can be filtered, and how. All ten columns are exposed
 * as string filters. Each column has one shared static instance reporting its field name and the
 * same set of four operation codes. getStringFilterable and isStringFilterable match the requested
 * name against these ten names and fall back to FilterableCollection for anything else. Every
 * other filter kind (numeric, date, multiselect, search, object type, field value, boolean) simply
 * delegates to the parent, so this class adds no filters of those kinds.
 */
package com.jalvinex.sf.server.services.scm;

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

/**
 * The field names used here match the column names in ScmFileListAlias.
 */
public class ScmFileListFilter
    extends FilterableCollection
{

    /**
     * One static instance per column is shared by all callers, which is possible because these
     * filter classes hold no state.
     */
    public static final ScmFileListFilter.IdFilter ID = new ScmFileListFilter.IdFilter();
    /**
     * Filters on the file id, which is treated as a string.
     */
    private static class IdFilter
        implements StringFilterable
    {

        public String getFieldName()
        {
            return "id";
        }

        /**
         * Builds a new array on every call, so a caller that modifies the result does not affect
         * later callers. The same four codes appear in each filter of this class.
         */
        public int[] getStringFilterOperations()
        {
            return new int[]
                {
                    2, 3, 1, 6
                };
        }

    }

    public static final ScmFileListFilter.VersionIdFilter VERSION_ID = new ScmFileListFilter.VersionIdFilter();
    /**
     * Filters on the version id. It offers the same operations as IdFilter.
     */
    private static class VersionIdFilter
        implements StringFilterable
    {

        public String getFieldName()
        {
            return "versionId";
        }

        public int[] getStringFilterOperations()
        {
            return new int[]
                {
                    2, 3, 1, 6
                };
        }

    }

    public static final ScmFileListFilter.FilenameFilter FILENAME = new ScmFileListFilter.FilenameFilter();
    /**
     * Filters on the filename, with the same operation set.
     */
    private static class FilenameFilter
        implements StringFilterable
    {

        public String getFieldName()
        {
            return "filename";
        }

        public int[] getStringFilterOperations()
        {
            return new int[]
                {
                    2, 3, 1, 6
                };
        }

    }

    public static final ScmFileListFilter.VersionFilter VERSION = new ScmFileListFilter.VersionFilter();
    /**
     * Filters on the version value, with the same operation set.
     */
    private static class VersionFilter
        implements StringFilterable
    {

        public String getFieldName()
        {
            return "version";
        }

        public int[] getStringFilterOperations()
        {
            return new int[]
                {
                    2, 3, 1, 6
                };
        }

    }

    public static final ScmFileListFilter.StatusFilter STATUS = new ScmFileListFilter.StatusFilter();
    /**
     * Filters on the status value, with the same operation set.
     */
    private static class StatusFilter
        implements StringFilterable
    {

        public String getFieldName()
        {
            return "status";
        }

        public int[] getStringFilterOperations()
        {
            return new int[]
                {
                    2, 3, 1, 6
                };
        }

    }

    public static final ScmFileListFilter.RefFilenameFilter REF_FILENAME = new ScmFileListFilter.RefFilenameFilter();
    /**
     * Filters on the reference filename, with the same operation set.
     */
    private static class RefFilenameFilter
        implements StringFilterable
    {

        public String getFieldName()
        {
            return "refFilename";
        }

        public int[] getStringFilterOperations()
        {
            return new int[]
                {
                    2, 3, 1, 6
                };
        }

    }

    public static final ScmFileListFilter.RefVersionFilter REF_VERSION = new ScmFileListFilter.RefVersionFilter();
    /**
     * Filters on the reference version, with the same operation set.
     */
    private static class RefVersionFilter
        implements StringFilterable
    {

        public String getFieldName()
        {
            return "refVersion";
        }

        public int[] getStringFilterOperations()
        {
            return new int[]
                {
                    2, 3, 1, 6
                };
        }

    }

    public static final ScmFileListFilter.CommitIdFilter COMMIT_ID = new ScmFileListFilter.CommitIdFilter();
    /**
     * Filters on the commit id as a string, with the same operation set.
     */
    private static class CommitIdFilter
        implements StringFilterable
    {

        public String getFieldName()
        {
            return "commitId";
        }

        public int[] getStringFilterOperations()
        {
            return new int[]
                {
                    2, 3, 1, 6
                };
        }

    }

    public static final ScmFileListFilter.RepositoryIdFilter REPOSITORY_ID = new ScmFileListFilter.RepositoryIdFilter();
    /**
     * Filters on the repository id as a string, with the same operation set.
     */
    private static class RepositoryIdFilter
        implements StringFilterable
    {

        public String getFieldName()
        {
            return "repositoryId";
        }

        public int[] getStringFilterOperations()
        {
            return new int[]
                {
                    2, 3, 1, 6
                };
        }

    }

    public static final ScmFileListFilter.RepositoryTitleFilter REPOSITORY_TITLE = new ScmFileListFilter.RepositoryTitleFilter();
    /**
     * Filters on the repository title, with the same operation set.
     */
    private static class RepositoryTitleFilter
        implements StringFilterable
    {

        public String getFieldName()
        {
            return "repositoryTitle";
        }

        public int[] getStringFilterOperations()
        {
            return new int[]
                {
                    2, 3, 1, 6
                };
        }

    }

    /**
     * The file list adds no numeric filters. The result depends only on the parent.
     */
    public NumericFilterable getNumericFilterable(String filterName)
                                           throws NoSuchFilterException
    {
        return super.getNumericFilterable(filterName);
    }

    public boolean isNumericFilterable(String filterName)
    {
        return super.isNumericFilterable(filterName);
    }

    /**
     * The file list adds no date filters.
     */
    public DateFilterable getDateFilterable(String filterName)
                                     throws NoSuchFilterException
    {
        return super.getDateFilterable(filterName);
    }

    public boolean isDateFilterable(String filterName)
    {
        return super.isDateFilterable(filterName);
    }

    /**
     * The file list adds no multiselect filters.
     */
    public MultiselectFilterable getMultiselectFilterable(String filterName)
                                               throws NoSuchFilterException
    {
        return super.getMultiselectFilterable(filterName);
    }

    public boolean isMultiselectFilterable(String filterName)
    {
        return super.isMultiselectFilterable(filterName);
    }

    /**
     * The file list adds no search filters.
     */
    public SearchFilterable getSearchFilterable(String filterName)
                                         throws NoSuchFilterException
    {
        return super.getSearchFilterable(filterName);
    }

    public boolean isSearchFilterable(String filterName)
    {
        return super.isSearchFilterable(filterName);
    }

    /**
     * Names are matched exactly and case-sensitively. A null name matches none of the ten, because
     * "id".equals(null) is false, and so reaches the parent. For example, "filename" returns
     * FILENAME, while "Filename" falls through.
     */
    public StringFilterable getStringFilterable(String filterName)
                                         throws NoSuchFilterException
    {
        if ("id".equals(filterName))
        {
            return ID;
        }
        if ("versionId".equals(filterName))
        {
            return VERSION_ID;
        }
        if ("filename".equals(filterName))
        {
            return FILENAME;
        }
        if ("version".equals(filterName))
        {
            return VERSION;
        }
        if ("status".equals(filterName))
        {
            return STATUS;
        }
        if ("refFilename".equals(filterName))
        {
            return REF_FILENAME;
        }
        if ("refVersion".equals(filterName))
        {
            return REF_VERSION;
        }
        if ("commitId".equals(filterName))
        {
            return COMMIT_ID;
        }
        if ("repositoryId".equals(filterName))
        {
            return REPOSITORY_ID;
        }
        if ("repositoryTitle".equals(filterName))
        {
            return REPOSITORY_TITLE;
        }
        return super.getStringFilterable(filterName);
    }

    /**
     * Must accept exactly the names that getStringFilterable resolves. A name added to one method
     * must be added to the other, or callers would see a field reported as filterable but
     * unresolvable, or the reverse.
     */
    public boolean isStringFilterable(String filterName)
    {
        if ("id".equals(filterName))
        {
            return true;
        }
        if ("versionId".equals(filterName))
        {
            return true;
        }
        if ("filename".equals(filterName))
        {
            return true;
        }
        if ("version".equals(filterName))
        {
            return true;
        }
        if ("status".equals(filterName))
        {
            return true;
        }
        if ("refFilename".equals(filterName))
        {
            return true;
        }
        if ("refVersion".equals(filterName))
        {
            return true;
        }
        if ("commitId".equals(filterName))
        {
            return true;
        }
        if ("repositoryId".equals(filterName))
        {
            return true;
        }
        if ("repositoryTitle".equals(filterName))
        {
            return true;
        }
        return super.isStringFilterable(filterName);
    }

    /**
     * The file list adds no object-type filters.
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName)
                                                 throws NoSuchFilterException
    {
        return super.getObjectTypeFilterable(filterName);
    }

    public boolean isObjectTypeFilterable(String filterName)
    {
        return super.isObjectTypeFilterable(filterName);
    }

    /**
     * The file list adds no field-value filters.
     */
    public FieldValueFilterable getFieldValueFilterable(String filterName)
                                                 throws NoSuchFilterException
    {
        return super.getFieldValueFilterable(filterName);
    }

    public boolean isFieldValueFilterable(String filterName)
    {
        return super.isFieldValueFilterable(filterName);
    }

    /**
     * The file list adds no boolean filters. Both boolean methods rely on the parent alone.
     */
    public BooleanFilterable getBooleanFilterable(String filterName)
                                           throws NoSuchFilterException
    {
        return super.getBooleanFilterable(filterName);
    }

    public boolean isBooleanFilterable(String filterName)
    {
        return super.isBooleanFilterable(filterName);
    }

}
