/*
 * Declares the string filters available on a report list as ten singleton StringFilterable
 * descriptors, each naming one field and offering the same four operation codes.
 * getStringFilterable and isStringFilterable turn a filter name into one of these descriptors by
 * exact, case-sensitive matching, and hand any other name to FilterableCollection. The other typed
 * lookups (numeric, date, multiselect, search, object type, field value, boolean) pass straight to
 * the superclass, so this class adds no filters of those kinds. The two string methods must list
 * the same names, or they will give different answers for the same name.
 */
package com.jalvinex.sf.server.services.reporting;

import com.jalvinex.sf.common.filter.FilterableCollection;
import com.jalvinex.sf.common.filter.StringFilterable;

/**
 * Each nested descriptor has no fields, so one shared instance per field can be handed to every
 * caller.
 */
public class ReportListFilter extends FilterableCollection {
   
	/**
	 * A public constant whose type is a private class, so outside code can use it only as a
	 * StringFilterable.
	 */
	public static final IdFilter ID = new IdFilter();
	
	private static class IdFilter implements StringFilterable {
	   /**
	    * The returned name matches the key that getStringFilterable tests before returning ID, so
	    * the lookup name and the descriptor's field name agree.
	    */
	   public String getFieldName() {
	      return "id";
	   }

		/**
		 * A new array is built on each call, so a caller that changes the returned codes does not
		 * affect later callers; every descriptor here returns the codes in the order 2, 3, 1, 6.
		 */
		public int [] getStringFilterOperations() {
			return new int [] {
					2,
					3,
					1
					,6
			};
		}
	}
	
	/**
	 * Renaming this field means changing getFieldName, getStringFilterable and isStringFilterable
	 * together, since each holds the string "projectId" separately.
	 */
	public static final ProjectIdFilter PROJECT_ID = new ProjectIdFilter();
	
	private static class ProjectIdFilter implements StringFilterable {
	   public String getFieldName() {
	      return "projectId";
	   }

		public int [] getStringFilterOperations() {
			return new int [] {
					2,
					3,
					1
					,6
			};
		}
	}
	
	public static final NameFilter NAME = new NameFilter();
	
	private static class NameFilter implements StringFilterable {
	   public String getFieldName() {
	      return "name";
	   }

		public int [] getStringFilterOperations() {
			return new int [] {
					2,
					3,
					1
					,6
			};
		}
	}

	/**
	 * The folder path is filtered as a plain string field, with the same four operation codes as
	 * the simpler text fields.
	 */
	public static final FolderPathStringFilter FOLDER_PATH_STRING = new FolderPathStringFilter();

	private static class FolderPathStringFilter implements StringFilterable {
		public String getFieldName() {
			return "folderPathString";
		}

		public int [] getStringFilterOperations() {
			return new int [] {
					2,
					3,
					1
					,6
			};
		}
	}

	public static final ProjectPathStringFilter PROJECT_PATH_STRING = new ProjectPathStringFilter();

	private static class ProjectPathStringFilter implements StringFilterable {
		public String getFieldName() {
			return "projectPathString";
		}

		public int [] getStringFilterOperations() {
			return new int [] {
					2,
					3,
					1
					,6
			};
		}
	}
	
	/**
	 * The description field takes the same four operation codes as every other descriptor in this
	 * class.
	 */
	public static final DescriptionFilter DESCRIPTION = new DescriptionFilter();
	
	private static class DescriptionFilter implements StringFilterable {
	   public String getFieldName() {
	      return "description";
	   }

		public int [] getStringFilterOperations() {
			return new int [] {
					2,
					3,
					1
					,6
			};
		}
	}
	
	/**
	 * The report type is offered as a string filter, so it takes the same string operation codes
	 * as names and titles.
	 */
	public static final ReportTypeFilter REPORT_TYPE = new ReportTypeFilter();
	
	private static class ReportTypeFilter implements StringFilterable {
	   public String getFieldName() {
	      return "reportType";
	   }

		public int [] getStringFilterOperations() {
			return new int [] {
					2,
					3,
					1
					,6
			};
		}
	}
	
	public static final TitleFilter TITLE = new TitleFilter();
	
	private static class TitleFilter implements StringFilterable {
	   public String getFieldName() {
	      return "title";
	   }

		public int [] getStringFilterOperations() {
			return new int [] {
					2,
					3,
					1
					,6
			};
		}
	}
	
	/**
	 * createdBy and createdByFullName are separate filters, so a caller picks which of the two
	 * fields its value is compared against.
	 */
	public static final CreatedByFilter CREATED_BY = new CreatedByFilter();
	
	private static class CreatedByFilter implements StringFilterable {
	   public String getFieldName() {
	      return "createdBy";
	   }

		public int [] getStringFilterOperations() {
			return new int [] {
					2,
					3,
					1
					,6
			};
		}
	}
	
	public static final CreatedByFullNameFilter CREATED_BY_FULL_NAME = new CreatedByFullNameFilter();
	
	private static class CreatedByFullNameFilter implements StringFilterable {
	   public String getFieldName() {
	      return "createdByFullName";
	   }

		public int [] getStringFilterOperations() {
			return new int [] {
					2,
					3,
					1
					,6
			};
		}
	}
	
	/* (non-Javadoc)
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#getNumericFilterable(java.lang.String)
	 */
	public com.jalvinex.sf.common.filter.NumericFilterable getNumericFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
		// Defers wholly to the superclass; none of the ten descriptors here is numeric.
		return super.getNumericFilterable(filterName);
	}

	/* (non-Javadoc)
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#isNumericFilterable(java.lang.String)
	 */
	public boolean isNumericFilterable(String filterName) {
		return super.isNumericFilterable(filterName);
	}

	/* (non-Javadoc)
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#getDateFilterable(java.lang.String)
	 */
	public com.jalvinex.sf.common.filter.DateFilterable getDateFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
		return super.getDateFilterable(filterName);
	}

	/* (non-Javadoc)
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#isDateFilterable(java.lang.String)
	 */
	public boolean isDateFilterable(String filterName) {
		// Date filtering is left entirely to the superclass.
		return super.isDateFilterable(filterName);
	}

	/* (non-Javadoc)
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#getMultiselectFilterable(java.lang.String)
	 */
	public com.jalvinex.sf.common.filter.MultiselectFilterable getMultiselectFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
		return super.getMultiselectFilterable(filterName);
	}

	/* (non-Javadoc)
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#isMultiselectFilterable(java.lang.String)
	 */
	public boolean isMultiselectFilterable(String filterName) {
		return super.isMultiselectFilterable(filterName);
	}

	/* (non-Javadoc)
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#getSearchFilterable(java.lang.String)
	 */
	public com.jalvinex.sf.common.filter.SearchFilterable getSearchFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
		// Search filters are not declared here, so the superclass answers.
		return super.getSearchFilterable(filterName);
	}

	/* (non-Javadoc)
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#isSearchFilterable(java.lang.String)
	 */
	public boolean isSearchFilterable(String filterName) {
		return super.isSearchFilterable(filterName);
	}

	/* (non-Javadoc)
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#getStringFilterable(java.lang.String)
	 */
	public com.jalvinex.sf.common.filter.StringFilterable getStringFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
		// Names are tested in order with an exact match; for example "title" fails the first seven
		// tests and returns TITLE, while "Title" matches none and falls through to the superclass.
		if ("id".equals(filterName)) {
			return ID;
		}
		if ("projectId".equals(filterName)) {
			return PROJECT_ID;
		}
		if ("name".equals(filterName)) {
			return NAME;
		}
		if ("folderPathString".equals(filterName)) {
			return FOLDER_PATH_STRING;
		}
		if ("projectPathString".equals(filterName)) {
			return PROJECT_PATH_STRING;
		}
		if ("description".equals(filterName)) {
			return DESCRIPTION;
		}
		if ("reportType".equals(filterName)) {
			return REPORT_TYPE;
		}
		if ("title".equals(filterName)) {
			return TITLE;
		}
		if ("createdBy".equals(filterName)) {
			return CREATED_BY;
		}
		if ("createdByFullName".equals(filterName)) {
			return CREATED_BY_FULL_NAME;
		}
		// Any unmatched name, including null (a literal's equals returns false for null), is
		// resolved by the superclass, which also settles whether NoSuchFilterException is raised.
		return super.getStringFilterable(filterName);
	}

	/* (non-Javadoc)
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#isStringFilterable(java.lang.String)
	 */
	public boolean isStringFilterable(String filterName) {
		// Mirrors the name checks in getStringFilterable one for one; adding a descriptor means
		// adding a branch to both methods.
		if ("id".equals(filterName)) {
			return true;
		}
		if ("projectId".equals(filterName)) {
			return true;
		}
		if ("name".equals(filterName)) {
			return true;
		}
		if ("folderPathString".equals(filterName)) {
			return true;
		}
		if ("projectPathString".equals(filterName)) {
			return true;
		}
		if ("description".equals(filterName)) {
			return true;
		}
		if ("reportType".equals(filterName)) {
			return true;
		}
		if ("title".equals(filterName)) {
			return true;
		}
		if ("createdBy".equals(filterName)) {
			return true;
		}
		if ("createdByFullName".equals(filterName)) {
			return true;
		}
		// For names not declared here, the answer comes from the superclass, just as
		// getStringFilterable falls back to it.
		return super.isStringFilterable(filterName);
	}

	/* (non-Javadoc)
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#getObjectTypeFilterable(java.lang.String)
	 */
	public com.jalvinex.sf.common.filter.ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
		return super.getObjectTypeFilterable(filterName);
	}

	/* (non-Javadoc)
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#isObjectTypeFilterable(java.lang.String)
	 */
	public boolean isObjectTypeFilterable(String filterName) {
		// Object type filtering adds nothing here and defers to the superclass.
		return super.isObjectTypeFilterable(filterName);
	}

	/* (non-Javadoc)
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#getFieldValueFilterable(java.lang.String)
	 */
	public com.jalvinex.sf.common.filter.FieldValueFilterable getFieldValueFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
		return super.getFieldValueFilterable(filterName);
	}

	/* (non-Javadoc)
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#isFieldValueFilterable(java.lang.String)
	 */
	public boolean isFieldValueFilterable(String filterName) {
		// Field value filtering is left to the superclass, like every kind of filter other than
		// string.
		return super.isFieldValueFilterable(filterName);
	}

	/* (non-Javadoc)
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#getBooleanFilterable(java.lang.String)
	 */
	public com.jalvinex.sf.common.filter.BooleanFilterable getBooleanFilterable(String filterName) throws com.jalvinex.sf.common.filter.NoSuchFilterException {
		return super.getBooleanFilterable(filterName);
	}

	/* (non-Javadoc)
	 * @see com.jalvinex.sf.common.filter.FilterableCollection#isBooleanFilterable(java.lang.String)
	 */
	public boolean isBooleanFilterable(String filterName) {
		// Boolean filtering is likewise passed through, so this class changes behaviour only for
		// string filters.
		return super.isBooleanFilterable(filterName);
	}

}
