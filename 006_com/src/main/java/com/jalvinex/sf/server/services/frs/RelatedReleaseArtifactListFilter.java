/*
 * Declares the named filters that a relatedReleaseArtifactList query may apply, and answers
 * lookups by filter name for each filter kind. Each filter is a stateless singleton held in a
 * public static constant. Its nested class supplies the field name and the allowed string
 * operation codes, and search filters add a primary key name and an object type. The get and is
 * methods for string and search filters test the requested name against a fixed chain of literal
 * names and return the matching constant or true; any other name falls through to the superclass.
 * The lookups for every other filter kind pass the name straight to the superclass, so no numeric,
 * date, multiselect, object type, field value or boolean filters are added here.
 */
package com.jalvinex.sf.server.services.frs;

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
import com.jalvinex.sf.server.types.PackageType;

public class RelatedReleaseArtifactListFilter extends FilterableCollection
{
    /**
     * Shared instance; the filter holds no state, so one object serves every query. It is a string
     * filter only, so the search lookups do not return it.
     */
    public static final ArtifactIdFilter ARTIFACT_ID = new ArtifactIdFilter();

    private static class ArtifactIdFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return "artifactId";
        }

        /**
         * Builds a new four-element array on each call, so a caller that changes it cannot affect
         * later calls. Every string filter in this class returns the same codes in the same order.
         */
        public int[] getStringFilterOperations()
        {
            return new int[] {2, 3, 1, 6};
        }
    }

    /**
     * Delegates unchanged: no numeric filters are declared here, so the superclass decides whether
     * a name resolves or throws NoSuchFilterException.
     */
    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException
    {
        return super.getNumericFilterable(filterName);
    }

    public boolean isNumericFilterable(String filterName)
    {
        return super.isNumericFilterable(filterName);
    }

    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException
    {
        return super.getDateFilterable(filterName);
    }

    public boolean isDateFilterable(String filterName)
    {
        return super.isDateFilterable(filterName);
    }

    /**
     * Multiselect lookups delegate unchanged as well; none of the filters below implement
     * MultiselectFilterable.
     */
    public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException
    {
        return super.getMultiselectFilterable(filterName);
    }

    public boolean isMultiselectFilterable(String filterName)
    {
        return super.isMultiselectFilterable(filterName);
    }

    public static final ArtifactNameFilter ARTIFACT_NAME = new ArtifactNameFilter();

    /**
     * Implements both interfaces, so the string lookup and the search lookup each return this same
     * constant for the name artifactName.
     */
    private static class ArtifactNameFilter implements StringFilterable, SearchFilterable
    {
        public String getFieldName()
        {
            return "artifactName";
        }

        public int[] getStringFilterOperations()
        {
            return new int[] {2, 3, 1, 6};
        }

        /**
         * Search results are keyed on the column named id.
         */
        public String getPrimaryKeyName()
        {
            return "id";
        }

        /**
         * Returns null rather than a type; PACKAGE is the only filter here with a non-null object
         * type.
         */
        public ObjectType getObjectType()
        {
            return null;
        }
    }

    /**
     * Differs from the name filter only in its field name; all six artifact search filters share
     * the operation codes, the key name id and a null object type.
     */
    public static final ArtifactTitleFilter ARTIFACT_TITLE = new ArtifactTitleFilter();

    private static class ArtifactTitleFilter implements StringFilterable, SearchFilterable
    {
        public String getFieldName()
        {
            return "artifactTitle";
        }

        public int[] getStringFilterOperations()
        {
            return new int[] {2, 3, 1, 6};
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

    public static final ArtifactProjectTitleFilter ARTIFACT_PROJECT_TITLE = new ArtifactProjectTitleFilter();

    private static class ArtifactProjectTitleFilter implements StringFilterable, SearchFilterable
    {
        public String getFieldName()
        {
            return "artifactProjectTitle";
        }

        public int[] getStringFilterOperations()
        {
            return new int[] {2, 3, 1, 6};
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

    public static final ArtifactProjectPathStringFilter ARTIFACT_PROJECT_PATH_STRING = new ArtifactProjectPathStringFilter();

    private static class ArtifactProjectPathStringFilter implements StringFilterable, SearchFilterable
    {
        public String getFieldName()
        {
            return "artifactProjectPathString";
        }

        public int[] getStringFilterOperations()
        {
            return new int[] {2, 3, 1, 6};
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

    public static final ArtifactFolderTitleFilter ARTIFACT_FOLDER_TITLE = new ArtifactFolderTitleFilter();

    private static class ArtifactFolderTitleFilter implements StringFilterable, SearchFilterable
    {
        public String getFieldName()
        {
            return "artifactFolderTitle";
        }

        public int[] getStringFilterOperations()
        {
            return new int[] {2, 3, 1, 6};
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

    public static final ArtifactFolderPathStringFilter ARTIFACT_FOLDER_PATH_STRING = new ArtifactFolderPathStringFilter();

    private static class ArtifactFolderPathStringFilter implements StringFilterable, SearchFilterable
    {
        public String getFieldName()
        {
            return "artifactFolderPathString";
        }

        public int[] getStringFilterOperations()
        {
            return new int[] {2, 3, 1, 6};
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

    /**
     * Like artifactId, this filter and the relationship filter are string-only, so only the string
     * lookups return them.
     */
    public static final ReleaseIdFilter RELEASE_ID = new ReleaseIdFilter();

    private static class ReleaseIdFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return "releaseId";
        }

        public int[] getStringFilterOperations()
        {
            return new int[] {2, 3, 1, 6};
        }
    }

    public static final RelationshipNameFilter RELATIONSHIP_NAME = new RelationshipNameFilter();

    private static class RelationshipNameFilter implements StringFilterable
    {
        public String getFieldName()
        {
            return "relationshipName";
        }

        public int[] getStringFilterOperations()
        {
            return new int[] {2, 3, 1, 6};
        }
    }

    public static final PackageFilter PACKAGE = new PackageFilter();

    /**
     * Search-only, with a null field name and PackageType as its object type. No name in the
     * lookups below resolves to it, so it is reached only through the public constant.
     */
    private static class PackageFilter implements SearchFilterable
    {
        public String getFieldName()
        {
            return null;
        }

        public String getPrimaryKeyName()
        {
            return "id";
        }

        public ObjectType getObjectType()
        {
            return PackageType.getType();
        }
    }

    /**
     * Checks the six artifact search names in order using literal.equals(filterName), so a null
     * name matches none and goes to the superclass. For example, artifactFolderTitle returns
     * ARTIFACT_FOLDER_TITLE, while artifactId, a string-only filter, falls through.
     */
    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException
    {
        if ("artifactName".equals(filterName))
            return ARTIFACT_NAME;
        else if ("artifactTitle".equals(filterName))
            return ARTIFACT_TITLE;
        else if ("artifactProjectTitle".equals(filterName))
            return ARTIFACT_PROJECT_TITLE;
        else if ("artifactProjectPathString".equals(filterName))
            return ARTIFACT_PROJECT_PATH_STRING;
        else if ("artifactFolderTitle".equals(filterName))
            return ARTIFACT_FOLDER_TITLE;
        else if ("artifactFolderPathString".equals(filterName))
            return ARTIFACT_FOLDER_PATH_STRING;
        else
            return super.getSearchFilterable(filterName);
    }

    /**
     * Accepts the same six names that getSearchFilterable resolves; adding a search filter means
     * adding its name to both chains, or a name could be reported as filterable yet not resolve
     * here.
     */
    public boolean isSearchFilterable(String filterName)
    {
        if ("artifactName".equals(filterName))
            return true;
        else if ("artifactTitle".equals(filterName))
            return true;
        else if ("artifactProjectTitle".equals(filterName))
            return true;
        else if ("artifactProjectPathString".equals(filterName))
            return true;
        else if ("artifactFolderTitle".equals(filterName))
            return true;
        else if ("artifactFolderPathString".equals(filterName))
            return true;
        else
            return super.isSearchFilterable(filterName);
    }

    /**
     * Covers all nine string filters: the six artifact search filters, which are also string
     * filters, plus artifactId, releaseId and relationshipName. Unknown or null names are left to
     * the superclass, which may throw NoSuchFilterException.
     */
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException
    {
        if ("artifactId".equals(filterName))
            return ARTIFACT_ID;
        else if ("artifactName".equals(filterName))
            return ARTIFACT_NAME;
        else if ("artifactTitle".equals(filterName))
            return ARTIFACT_TITLE;
        else if ("artifactProjectTitle".equals(filterName))
            return ARTIFACT_PROJECT_TITLE;
        else if ("artifactProjectPathString".equals(filterName))
            return ARTIFACT_PROJECT_PATH_STRING;
        else if ("artifactFolderTitle".equals(filterName))
            return ARTIFACT_FOLDER_TITLE;
        else if ("artifactFolderPathString".equals(filterName))
            return ARTIFACT_FOLDER_PATH_STRING;
        else if ("releaseId".equals(filterName))
            return RELEASE_ID;
        else if ("relationshipName".equals(filterName))
            return RELATIONSHIP_NAME;
        else
            return super.getStringFilterable(filterName);
    }

    /**
     * Mirrors getStringFilterable name for name; keep the two chains in step.
     */
    public boolean isStringFilterable(String filterName)
    {
        if ("artifactId".equals(filterName))
            return true;
        else if ("artifactName".equals(filterName))
            return true;
        else if ("artifactTitle".equals(filterName))
            return true;
        else if ("artifactProjectTitle".equals(filterName))
            return true;
        else if ("artifactProjectPathString".equals(filterName))
            return true;
        else if ("artifactFolderTitle".equals(filterName))
            return true;
        else if ("artifactFolderPathString".equals(filterName))
            return true;
        else if ("releaseId".equals(filterName))
            return true;
        else if ("relationshipName".equals(filterName))
            return true;
        else
            return super.isStringFilterable(filterName);
    }

    /**
     * Object type, field value and boolean lookups also delegate unchanged, so filters of those
     * kinds come only from the superclass.
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException
    {
        return super.getObjectTypeFilterable(filterName);
    }

    public boolean isObjectTypeFilterable(String filterName)
    {
        return super.isObjectTypeFilterable(filterName);
    }

    public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException
    {
        return super.getFieldValueFilterable(filterName);
    }

    public boolean isFieldValueFilterable(String filterName)
    {
        return super.isFieldValueFilterable(filterName);
    }

    public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException
    {
        return super.getBooleanFilterable(filterName);
    }

    public boolean isBooleanFilterable(String filterName)
    {
        return super.isBooleanFilterable(filterName);
    }
}
