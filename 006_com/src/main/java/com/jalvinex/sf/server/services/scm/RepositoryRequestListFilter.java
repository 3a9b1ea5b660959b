/*
 * Declares which repository request columns can be filtered and with which operations, layered
 * over the generic FilterableCollection. Each column gets a stateless nested filter, exposed as a
 * shared public constant, that reports its column name from RepositoryRequestListAlias and a list
 * of permitted operation codes. The get and is methods answer by column name: eleven text columns
 * resolve as string filters, createdDate resolves only as a date filter, and any unmatched name
 * falls through to the superclass. Every other filter category also falls through. Within each get
 * and is pair the recognised names must stay identical.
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

public class RepositoryRequestListFilter extends FilterableCollection {

	/**
	 * Each filter class carries no state; it only reports a column name and the string operation
	 * codes it allows. All eleven string columns return the same four codes.
	 */
	private static class IdFilter implements StringFilterable {
		public String getFieldName() {
			return RepositoryRequestListAlias.ID;
		}

		/**
		 * A fresh array is built on every call, so a caller that edits or reorders the result
		 * cannot change what the next caller receives.
		 */
		public int[] getStringFilterOperations() {
			return new int[] {2, 3, 1, 6};
		}
	}
	/**
	 * This is a shared singleton, and getStringFilterable hands out this same instance each time
	 * the name "id" is requested.
	 */
	public static final IdFilter ID = new IdFilter();

	private static class ProjectFilter implements StringFilterable {
		public String getFieldName() {
			return RepositoryRequestListAlias.PROJECT;
		}

		public int[] getStringFilterOperations() {
			return new int[] {2, 3, 1, 6};
		}
	}
	public static final ProjectFilter PROJECT = new ProjectFilter();

	private static class ProjectTitleFilter implements StringFilterable {
		public String getFieldName() {
			return RepositoryRequestListAlias.PROJECT_TITLE;
		}

		public int[] getStringFilterOperations() {
			return new int[] {2, 3, 1, 6};
		}
	}
	public static final ProjectTitleFilter PROJECT_TITLE = new ProjectTitleFilter();

	private static class NameFilter implements StringFilterable {
		public String getFieldName() {
			return RepositoryRequestListAlias.NAME;
		}

		public int[] getStringFilterOperations() {
			return new int[] {2, 3, 1, 6};
		}
	}
	public static final NameFilter NAME = new NameFilter();

	private static class TitleFilter implements StringFilterable {
		public String getFieldName() {
			return RepositoryRequestListAlias.TITLE;
		}

		public int[] getStringFilterOperations() {
			return new int[] {2, 3, 1, 6};
		}
	}
	public static final TitleFilter TITLE = new TitleFilter();

	private static class PathFilter implements StringFilterable {
		public String getFieldName() {
			return RepositoryRequestListAlias.PATH;
		}

		public int[] getStringFilterOperations() {
			return new int[] {2, 3, 1, 6};
		}
	}
	public static final PathFilter PATH = new PathFilter();

	private static class SystemFilter implements StringFilterable {
		public String getFieldName() {
			return RepositoryRequestListAlias.SYSTEM;
		}

		public int[] getStringFilterOperations() {
			return new int[] {2, 3, 1, 6};
		}
	}
	public static final SystemFilter SYSTEM = new SystemFilter();

	private static class SystemTitleFilter implements StringFilterable {
		public String getFieldName() {
			return RepositoryRequestListAlias.SYSTEM_TITLE;
		}

		public int[] getStringFilterOperations() {
			return new int[] {2, 3, 1, 6};
		}
	}
	public static final SystemTitleFilter SYSTEM_TITLE = new SystemTitleFilter();

	private static class CommentFilter implements StringFilterable {
		public String getFieldName() {
			return RepositoryRequestListAlias.COMMENT;
		}

		public int[] getStringFilterOperations() {
			return new int[] {2, 3, 1, 6};
		}
	}
	public static final CommentFilter COMMENT = new CommentFilter();

	private static class CreatedByUsernameFilter implements StringFilterable {
		public String getFieldName() {
			return RepositoryRequestListAlias.CREATED_BY_USERNAME;
		}

		public int[] getStringFilterOperations() {
			return new int[] {2, 3, 1, 6};
		}
	}
	public static final CreatedByUsernameFilter CREATED_BY_USERNAME = new CreatedByUsernameFilter();

	private static class CreatedByFullNameFilter implements StringFilterable {
		public String getFieldName() {
			return RepositoryRequestListAlias.CREATED_BY_FULL_NAME;
		}

		public int[] getStringFilterOperations() {
			return new int[] {2, 3, 1, 6};
		}
	}
	public static final CreatedByFullNameFilter CREATED_BY_FULL_NAME = new CreatedByFullNameFilter();

	/**
	 * This is the only non-string column. It accepts a separate pair of date operation codes and
	 * is absent from the string dispatch, so a request for createdDate as a string filter goes to
	 * the superclass.
	 */
	private static class CreatedDateFilter implements DateFilterable {
		public String getFieldName() {
			return RepositoryRequestListAlias.CREATED_DATE;
		}

		public int[] getDateFilterOperations() {
			return new int[] {202, 203};
		}
	}
	public static final CreatedDateFilter CREATED_DATE = new CreatedDateFilter();

	/**
	 * Numeric filtering adds nothing for this list. The override only forwards to the superclass,
	 * like the other categories not handled in this class.
	 */
	public NumericFilterable getNumericFilterable(final String filterName) throws NoSuchFilterException {
		return super.getNumericFilterable(filterName);
	}

	public boolean isNumericFilterable(final String filterName) {
		return super.isNumericFilterable(filterName);
	}

	/**
	 * Matches createdDate by exact string equality. A null name fails equals and is passed on to
	 * the superclass.
	 */
	public DateFilterable getDateFilterable(final String filterName) throws NoSuchFilterException {
		if (RepositoryRequestListAlias.CREATED_DATE.equals(filterName)) {
			return RepositoryRequestListFilter.CREATED_DATE;
		}
		return super.getDateFilterable(filterName);
	}

	/**
	 * Must stay in step with getDateFilterable, since both recognise only createdDate before
	 * deferring to the superclass.
	 */
	public boolean isDateFilterable(final String filterName) {
		if (RepositoryRequestListAlias.CREATED_DATE.equals(filterName)) {
			return true;
		}
		return super.isDateFilterable(filterName);
	}

	public MultiselectFilterable getMultiselectFilterable(final String filterName) throws NoSuchFilterException {
		return super.getMultiselectFilterable(filterName);
	}

	public boolean isMultiselectFilterable(final String filterName) {
		return super.isMultiselectFilterable(filterName);
	}

	public SearchFilterable getSearchFilterable(final String filterName) throws NoSuchFilterException {
		return super.getSearchFilterable(filterName);
	}

	public boolean isSearchFilterable(final String filterName) {
		return super.isSearchFilterable(filterName);
	}

	/**
	 * Tests the eleven string column names in the order of the alias constants and returns the
	 * shared instance on the first exact match. createdDate is not in this chain, so it falls
	 * through to the superclass.
	 */
	public StringFilterable getStringFilterable(final String filterName) throws NoSuchFilterException {
		if (RepositoryRequestListAlias.ID.equals(filterName)) {
			return RepositoryRequestListFilter.ID;
		} else if (RepositoryRequestListAlias.PROJECT.equals(filterName)) {
			return RepositoryRequestListFilter.PROJECT;
		} else if (RepositoryRequestListAlias.PROJECT_TITLE.equals(filterName)) {
			return RepositoryRequestListFilter.PROJECT_TITLE;
		} else if (RepositoryRequestListAlias.NAME.equals(filterName)) {
			return RepositoryRequestListFilter.NAME;
		} else if (RepositoryRequestListAlias.TITLE.equals(filterName)) {
			return RepositoryRequestListFilter.TITLE;
		} else if (RepositoryRequestListAlias.PATH.equals(filterName)) {
			return RepositoryRequestListFilter.PATH;
		} else if (RepositoryRequestListAlias.SYSTEM.equals(filterName)) {
			return RepositoryRequestListFilter.SYSTEM;
		} else if (RepositoryRequestListAlias.SYSTEM_TITLE.equals(filterName)) {
			return RepositoryRequestListFilter.SYSTEM_TITLE;
		} else if (RepositoryRequestListAlias.COMMENT.equals(filterName)) {
			return RepositoryRequestListFilter.COMMENT;
		} else if (RepositoryRequestListAlias.CREATED_BY_USERNAME.equals(filterName)) {
			return RepositoryRequestListFilter.CREATED_BY_USERNAME;
		} else if (RepositoryRequestListAlias.CREATED_BY_FULL_NAME.equals(filterName)) {
			return RepositoryRequestListFilter.CREATED_BY_FULL_NAME;
		}
		return super.getStringFilterable(filterName);
	}

	/**
	 * Mirrors getStringFilterable name for name. Adding a string column means adding a filter
	 * constant above and a branch to both chains.
	 */
	public boolean isStringFilterable(final String filterName) {
		if (RepositoryRequestListAlias.ID.equals(filterName)) {
			return true;
		} else if (RepositoryRequestListAlias.PROJECT.equals(filterName)) {
			return true;
		} else if (RepositoryRequestListAlias.PROJECT_TITLE.equals(filterName)) {
			return true;
		} else if (RepositoryRequestListAlias.NAME.equals(filterName)) {
			return true;
		} else if (RepositoryRequestListAlias.TITLE.equals(filterName)) {
			return true;
		} else if (RepositoryRequestListAlias.PATH.equals(filterName)) {
			return true;
		} else if (RepositoryRequestListAlias.SYSTEM.equals(filterName)) {
			return true;
		} else if (RepositoryRequestListAlias.SYSTEM_TITLE.equals(filterName)) {
			return true;
		} else if (RepositoryRequestListAlias.COMMENT.equals(filterName)) {
			return true;
		} else if (RepositoryRequestListAlias.CREATED_BY_USERNAME.equals(filterName)) {
			return true;
		} else if (RepositoryRequestListAlias.CREATED_BY_FULL_NAME.equals(filterName)) {
			return true;
		}
		return super.isStringFilterable(filterName);
	}

	/**
	 * Object type, field value and boolean filtering are left entirely to the superclass for this
	 * list.
	 */
	public ObjectTypeFilterable getObjectTypeFilterable(final String filterName) throws NoSuchFilterException {
		return super.getObjectTypeFilterable(filterName);
	}

	public boolean isObjectTypeFilterable(final String filterName) {
		return super.isObjectTypeFilterable(filterName);
	}

	public FieldValueFilterable getFieldValueFilterable(final String filterName) throws NoSuchFilterException {
		return super.getFieldValueFilterable(filterName);
	}

	public boolean isFieldValueFilterable(final String filterName) {
		return super.isFieldValueFilterable(filterName);
	}

	public BooleanFilterable getBooleanFilterable(final String filterName) throws NoSuchFilterException {
		return super.getBooleanFilterable(filterName);
	}

	public boolean isBooleanFilterable(final String filterName) {
		return super.isBooleanFilterable(filterName);
	}
}
