/*
 * Declares which commit-list columns can be filtered and how, and answers the FilterableCollection
 * lookups by column name. Each nested class describes one column: its field name, the same string
 * as the matching CommitListAlias name, plus either the operation codes it allows or, for search
 * filters, a primary key name and an object type. One shared instance of each is exposed as a
 * public constant. Each get/is pair compares the requested name with those instances' field names,
 * returns the first match, and defers to the superclass when nothing matches. The filter classes
 * have no fields, so one instance serves every list.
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
import com.jalvinex.sf.server.types.CommitType;
import com.jalvinex.sf.server.types.ObjectType;

/**
 * For each filter kind the get and is methods must list the same constants, so a name reported as
 * filterable is also returned by the getter; a name matched by neither falls through to the
 * superclass in both.
 */
public class CommitListFilter
		extends FilterableCollection
{
	/**
	 * A string filter carries only a column name and its list of operation codes; the id column is
	 * filtered as a string here even though CommitList stores it as a CommitKey.
	 */
	private static class IdFilter implements StringFilterable
	{
		public String getFieldName()
		{
			return "id";
		}
		public int[] getStringFilterOperations()
		{
			// Every string filter in this class returns these same four codes in this order, and
			// each call builds a new array, so a caller that changes it does not affect later
			// calls.
			return new int[] {2, 3, 1, 6};
		}
	}

	/**
	 * The lookups return this very instance, so callers can compare a result with the constant by
	 * identity.
	 */
	public static final IdFilter ID = new IdFilter();

	private static class ProjectPathStringFilter
			implements StringFilterable
	{
		public String getFieldName()
		{
			return "projectPathString";
		}
		public int[] getStringFilterOperations()
		{
			return new int[] {2, 3, 1, 6};
		}
	}

	public static final ProjectPathStringFilter PROJECT_PATH_STRING = new ProjectPathStringFilter();

	private static class ProjectTitleFilter
			implements StringFilterable
	{
		public String getFieldName()
		{
			return "projectTitle";
		}
		public int[] getStringFilterOperations()
		{
			return new int[] {2, 3, 1, 6};
		}
	}

	public static final ProjectTitleFilter PROJECT_TITLE = new ProjectTitleFilter();

	/**
	 * projectId is offered only as a string filter, like id, although the row holds a ProjectKey.
	 */
	private static class ProjectIdFilter
			implements StringFilterable
	{
		public String getFieldName()
		{
			return "projectId";
		}
		public int[] getStringFilterOperations()
		{
			return new int[] {2, 3, 1, 6};
		}
	}

	public static final ProjectIdFilter PROJECT_ID = new ProjectIdFilter();

	private static class FolderPathStringFilter
			implements StringFilterable
	{
		public String getFieldName()
		{
			return "folderPathString";
		}
		public int[] getStringFilterOperations()
		{
			return new int[] {2, 3, 1, 6};
		}
	}

	public static final FolderPathStringFilter FOLDER_PATH_STRING = new FolderPathStringFilter();

	/**
	 * Implements both SearchFilterable and StringFilterable, so getSearchFilterable and
	 * getStringFilterable both return this one instance; TITLE and COMMIT_MESSAGE follow the same
	 * pattern.
	 */
	private static class NameFilter
			implements SearchFilterable, StringFilterable
	{
		public String getFieldName()
		{
			return "name";
		}
		public int[] getStringFilterOperations()
		{
			return new int[] {2, 3, 1, 6};
		}
		/**
		 * The search side names "id" as the primary key column, the alias CommitList binds to the
		 * commit id.
		 */
		public String getPrimaryKeyName()
		{
			return "id";
		}
		public ObjectType getObjectType()
		{
			// The per-field search filters report a null object type; only COMMIT below supplies
			// one.
			return null;
		}
	}

	public static final NameFilter NAME = new NameFilter();

	private static class TitleFilter
			implements SearchFilterable, StringFilterable
	{
		public String getFieldName()
		{
			return "title";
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

	public static final TitleFilter TITLE = new TitleFilter();

	private static class CreatedByFilter
			implements StringFilterable
	{
		public String getFieldName()
		{
			return "createdBy";
		}
		public int[] getStringFilterOperations()
		{
			return new int[] {2, 3, 1, 6};
		}
	}

	public static final CreatedByFilter CREATED_BY = new CreatedByFilter();

	private static class CreatedByFullnameFilter
			implements StringFilterable
	{
		public String getFieldName()
		{
			return "createdByFullname";
		}
		public int[] getStringFilterOperations()
		{
			return new int[] {2, 3, 1, 6};
		}
	}

	public static final CreatedByFullnameFilter CREATED_BY_FULLNAME = new CreatedByFullnameFilter();

	/**
	 * Date columns implement only DateFilterable, so only getDateFilterable and isDateFilterable
	 * find them, never the string lookups.
	 */
	private static class DateCreatedFilter
			implements DateFilterable
	{
		public String getFieldName()
		{
			return "dateCreated";
		}
		public int[] getDateFilterOperations()
		{
			// Both date filters share this three-code list, which is separate from the string
			// codes; a new array is built on each call.
			return new int[] {202, 203, 204};
		}
	}

	public static final DateCreatedFilter DATE_CREATED = new DateCreatedFilter();

	private static class LastModifiedByFilter
			implements StringFilterable
	{
		public String getFieldName()
		{
			return "lastModifiedBy";
		}
		public int[] getStringFilterOperations()
		{
			return new int[] {2, 3, 1, 6};
		}
	}

	public static final LastModifiedByFilter LAST_MODIFIED_BY = new LastModifiedByFilter();

	private static class DateLastModifiedFilter
			implements DateFilterable
	{
		public String getFieldName()
		{
			return "dateLastModified";
		}
		public int[] getDateFilterOperations()
		{
			return new int[] {202, 203, 204};
		}
	}

	public static final DateLastModifiedFilter DATE_LAST_MODIFIED = new DateLastModifiedFilter();

	private static class CommitMessageFilter
			implements StringFilterable, SearchFilterable
	{
		public String getFieldName()
		{
			return "commitMessage";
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

	public static final CommitMessageFilter COMMIT_MESSAGE = new CommitMessageFilter();

	/**
	 * No numeric filters are declared here, so this lookup and the other plain pass-throughs below
	 * (multiselect, object type, field value, boolean) give whatever FilterableCollection gives
	 * for the name.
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
	 * Names are compared with equals on the constant's field name, so a null filterName matches
	 * nothing and reaches the superclass instead of throwing; the match is case-sensitive, so
	 * "DateCreated" is not found here.
	 */
	public DateFilterable getDateFilterable(String filterName)
			throws NoSuchFilterException
	{
		if (DATE_CREATED.getFieldName().equals(filterName))
		{
			return DATE_CREATED;
		}
		if (DATE_LAST_MODIFIED.getFieldName().equals(filterName))
		{
			return DATE_LAST_MODIFIED;
		}
		return super.getDateFilterable(filterName);
	}

	/**
	 * Must stay in step with getDateFilterable: each name returned there answers true here.
	 */
	public boolean isDateFilterable(String filterName)
	{
		if (DATE_CREATED.getFieldName().equals(filterName))
			return true;
		if (DATE_LAST_MODIFIED.getFieldName().equals(filterName))
			return true;
		return super.isDateFilterable(filterName);
	}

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
	 * Only name, title and commitMessage are searchable by column; the checks run in order, but
	 * the names differ, so at most one can match.
	 */
	public SearchFilterable getSearchFilterable(String filterName)
			throws NoSuchFilterException
	{
		if (NAME.getFieldName().equals(filterName))
		{
			return NAME;
		}
		if (TITLE.getFieldName().equals(filterName))
		{
			return TITLE;
		}
		if (COMMIT_MESSAGE.getFieldName().equals(filterName))
		{
			return COMMIT_MESSAGE;
		}
		return super.getSearchFilterable(filterName);
	}

	public boolean isSearchFilterable(String filterName)
	{
		if (NAME.getFieldName().equals(filterName))
			return true;
		if (TITLE.getFieldName().equals(filterName))
			return true;
		if (COMMIT_MESSAGE.getFieldName().equals(filterName))
			return true;
		return super.isSearchFilterable(filterName);
	}

	/**
	 * Covers eleven columns, every declared one except the two dates; for example, "createdBy"
	 * returns CREATED_BY, while "dateCreated" falls through to super.getStringFilterable.
	 */
	public StringFilterable getStringFilterable(String filterName)
			throws NoSuchFilterException
	{
		if (ID.getFieldName().equals(filterName))
		{
			return ID;
		}
		if (PROJECT_PATH_STRING.getFieldName().equals(filterName))
		{
			return PROJECT_PATH_STRING;
		}
		if (PROJECT_TITLE.getFieldName().equals(filterName))
		{
			return PROJECT_TITLE;
		}
		if (PROJECT_ID.getFieldName().equals(filterName))
		{
			return PROJECT_ID;
		}
		if (FOLDER_PATH_STRING.getFieldName().equals(filterName))
		{
			return FOLDER_PATH_STRING;
		}
		if (NAME.getFieldName().equals(filterName))
		{
			return NAME;
		}
		if (TITLE.getFieldName().equals(filterName))
		{
			return TITLE;
		}
		if (CREATED_BY.getFieldName().equals(filterName))
		{
			return CREATED_BY;
		}
		if (CREATED_BY_FULLNAME.getFieldName().equals(filterName))
		{
			return CREATED_BY_FULLNAME;
		}
		if (LAST_MODIFIED_BY.getFieldName().equals(filterName))
		{
			return LAST_MODIFIED_BY;
		}
		if (COMMIT_MESSAGE.getFieldName().equals(filterName))
		{
			return COMMIT_MESSAGE;
		}
		return super.getStringFilterable(filterName);
	}

	/**
	 * Mirrors the eleven names in getStringFilterable; a column added to one list must be added to
	 * the other.
	 */
	public boolean isStringFilterable(String filterName)
	{
		if (ID.getFieldName().equals(filterName))
			return true;
		if (PROJECT_PATH_STRING.getFieldName().equals(filterName))
			return true;
		if (PROJECT_TITLE.getFieldName().equals(filterName))
			return true;
		if (PROJECT_ID.getFieldName().equals(filterName))
			return true;
		if (FOLDER_PATH_STRING.getFieldName().equals(filterName))
			return true;
		if (NAME.getFieldName().equals(filterName))
			return true;
		if (TITLE.getFieldName().equals(filterName))
			return true;
		if (CREATED_BY.getFieldName().equals(filterName))
			return true;
		if (CREATED_BY_FULLNAME.getFieldName().equals(filterName))
			return true;
		if (LAST_MODIFIED_BY.getFieldName().equals(filterName))
			return true;
		if (COMMIT_MESSAGE.getFieldName().equals(filterName))
			return true;
		return super.isStringFilterable(filterName);
	}

	public ObjectTypeFilterable getObjectTypeFilterable(String filterName)
			throws NoSuchFilterException
	{
		return super.getObjectTypeFilterable(filterName);
	}

	public boolean isObjectTypeFilterable(String filterName)
	{
		return super.isObjectTypeFilterable(filterName);
	}

	public FieldValueFilterable getFieldValueFilterable(String filterName)
			throws NoSuchFilterException
	{
		return super.getFieldValueFilterable(filterName);
	}

	public boolean isFieldValueFilterable(String filterName)
	{
		return super.isFieldValueFilterable(filterName);
	}

	public BooleanFilterable getBooleanFilterable(String filterName)
			throws NoSuchFilterException
	{
		return super.getBooleanFilterable(filterName);
	}

	public boolean isBooleanFilterable(String filterName)
	{
		return super.isBooleanFilterable(filterName);
	}

	/**
	 * Search filter for the commit object as a whole: it has no field name, takes its object type
	 * from CommitType.getType() and uses "id" as the primary key.
	 */
	private static class CommitFilter implements SearchFilterable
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
			return CommitType.getType();
		}
	}

	/**
	 * No name lookup in this class matches COMMIT, since its field name is null, so here it is
	 * reachable only through this constant.
	 */
	public static final CommitFilter COMMIT = new CommitFilter();
}
