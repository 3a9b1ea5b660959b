/*
 * Declares which change-approval item list columns can be filtered and how. Each supported column
 * has a private nested class; its single static instance reports the column name from
 * ChangeApprovalItemListAlias and the operation codes that column allows. The get methods return
 * that instance by name, and the matching is methods answer the same name test with true. Any name
 * not matched falls through to FilterableCollection. Ten columns are string-filterable,
 * dateCreated is date-filterable and fieldsCount is numeric; every other filter kind is left
 * entirely to the superclass.
 */
package com.jalvinex.sf.server.services.changeapproval;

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

public class ChangeApprovalItemListFilter extends FilterableCollection
{
  /**
   * Shared instance returned by getStringFilterable for the id column. The filter classes hold no
   * state, so one copy serves every caller.
   */
  public static final IdFilter ID = new IdFilter ();

  /**
   * Exposes the id column as a string filter by name, although the row stores it as a
   * ChangeTransactionKey.
   */
  private static class IdFilter implements StringFilterable
  {
    public String getFieldName ()
    {
      return ChangeApprovalItemListAlias.ID;
    }

    public int [] getStringFilterOperations ()
    {
      // A new array is built on each call, so a caller that changes the returned codes does not
      // affect later calls. Every string filter here returns the same four codes.
      return new int [] { 2, 3, 1, 6 };
    }
  }
  /**
   * Same shape as IdFilter, for the project path string column; the string filters that follow
   * differ only in the field name they return.
   */
  public static final ProjectPathStringFilter PROJECT_PATH_STRING = new ProjectPathStringFilter ();

  private static class ProjectPathStringFilter implements StringFilterable
  {
    public String getFieldName ()
    {
      return ChangeApprovalItemListAlias.PROJECT_PATH_STRING;
    }

    public int [] getStringFilterOperations ()
    {
      return new int [] { 2, 3, 1, 6 };
    }
  }
  public static final ProjectTitleFilter PROJECT_TITLE = new ProjectTitleFilter ();

  private static class ProjectTitleFilter implements StringFilterable
  {
    public String getFieldName ()
    {
      return ChangeApprovalItemListAlias.PROJECT_TITLE;
    }

    public int [] getStringFilterOperations ()
    {
      return new int [] { 2, 3, 1, 6 };
    }
  }
  public static final FolderPathStringFilter FOLDER_PATH_STRING = new FolderPathStringFilter ();

  private static class FolderPathStringFilter implements StringFilterable
  {
    public String getFieldName ()
    {
      return ChangeApprovalItemListAlias.FOLDER_PATH_STRING;
    }

    public int [] getStringFilterOperations ()
    {
      return new int [] { 2, 3, 1, 6 };
    }
  }
  public static final ItemNameFilter ITEM_NAME = new ItemNameFilter ();

  private static class ItemNameFilter implements StringFilterable
  {
    public String getFieldName ()
    {
      return ChangeApprovalItemListAlias.ITEM_NAME;
    }

    public int [] getStringFilterOperations ()
    {
      return new int [] { 2, 3, 1, 6 };
    }
  }
  public static final FolderTitleFilter FOLDER_TITLE = new FolderTitleFilter ();

  private static class FolderTitleFilter implements StringFilterable
  {
    public String getFieldName ()
    {
      return ChangeApprovalItemListAlias.FOLDER_TITLE;
    }

    public int [] getStringFilterOperations ()
    {
      return new int [] { 2, 3, 1, 6 };
    }
  }
  public static final ItemIdFilter ITEM_ID = new ItemIdFilter ();

  /**
   * itemId is likewise offered as a string filter, even though the row holds an ItemKey.
   */
  private static class ItemIdFilter implements StringFilterable
  {
    public String getFieldName ()
    {
      return ChangeApprovalItemListAlias.ITEM_ID;
    }

    public int [] getStringFilterOperations ()
    {
      return new int [] { 2, 3, 1, 6 };
    }
  }
  public static final TitleFilter TITLE = new TitleFilter ();

  private static class TitleFilter implements StringFilterable
  {
    public String getFieldName ()
    {
      return ChangeApprovalItemListAlias.TITLE;
    }

    public int [] getStringFilterOperations ()
    {
      return new int [] { 2, 3, 1, 6 };
    }
  }
  public static final CreatedByFullNameFilter CREATED_BY_FULL_NAME = new CreatedByFullNameFilter ();

  private static class CreatedByFullNameFilter implements StringFilterable
  {
    public String getFieldName ()
    {
      return ChangeApprovalItemListAlias.CREATED_BY_FULL_NAME;
    }

    public int [] getStringFilterOperations ()
    {
      return new int [] { 2, 3, 1, 6 };
    }
  }
  public static final CreatedByUsernameFilter CREATED_BY_USERNAME = new CreatedByUsernameFilter ();

  private static class CreatedByUsernameFilter implements StringFilterable
  {
    public String getFieldName ()
    {
      return ChangeApprovalItemListAlias.CREATED_BY_USERNAME;
    }

    public int [] getStringFilterOperations ()
    {
      return new int [] { 2, 3, 1, 6 };
    }
  }
  public static final DateCreatedFilter DATE_CREATED = new DateCreatedFilter ();

  /**
   * The only date-filterable column; getDateFilterable and isDateFilterable both test for its
   * name.
   */
  private static class DateCreatedFilter implements DateFilterable
  {
    public String getFieldName ()
    {
      return ChangeApprovalItemListAlias.DATE_CREATED;
    }

    public int [] getDateFilterOperations ()
    {
      // Only two codes, taken from a different set than the string and numeric filters use.
      return new int [] { 202, 203 };
    }
  }
  public static final FieldsCountFilter FIELDS_COUNT = new FieldsCountFilter ();

  /**
   * The only numeric filter, for the Integer field-count column, allowing the single code 101.
   */
  private static class FieldsCountFilter implements NumericFilterable
  {
    public String getFieldName ()
    {
      return ChangeApprovalItemListAlias.FIELDS_COUNT;
    }

    public int [] getNumericFilterOperations ()
    {
      return new int [] { 101 };
    }
  }
  /**
   * Returns the fieldsCount filter for its exact name. Any other name goes to the superclass,
   * which may throw NoSuchFilterException; null goes there too, because equals on the constant is
   * then false.
   */
  public NumericFilterable getNumericFilterable (String filterName)
    throws NoSuchFilterException
  {
    if (ChangeApprovalItemListAlias.FIELDS_COUNT.equals (filterName))
    {
      return FIELDS_COUNT;
    }
    return super.getNumericFilterable (filterName);
  }

  /**
   * Must stay in step with getNumericFilterable, answering true for exactly the name handled there
   * before asking the superclass.
   */
  public boolean isNumericFilterable (String filterName)
  {
    if (ChangeApprovalItemListAlias.FIELDS_COUNT.equals (filterName))
    {
      return true;
    }
    return super.isNumericFilterable (filterName);
  }

  /**
   * Same pattern as getNumericFilterable, applied to dateCreated.
   */
  public DateFilterable getDateFilterable (String filterName)
    throws NoSuchFilterException
  {
    if (ChangeApprovalItemListAlias.DATE_CREATED.equals (filterName))
    {
      return DATE_CREATED;
    }
    return super.getDateFilterable (filterName);
  }

  public boolean isDateFilterable (String filterName)
  {
    if (ChangeApprovalItemListAlias.DATE_CREATED.equals (filterName))
    {
      return true;
    }
    return super.isDateFilterable (filterName);
  }

  /**
   * No column of this list is multiselect-filterable here, so the answer comes from the superclass
   * alone.
   */
  public MultiselectFilterable getMultiselectFilterable (String filterName)
    throws NoSuchFilterException
  {
    return super.getMultiselectFilterable (filterName);
  }

  public boolean isMultiselectFilterable (String filterName)
  {
    return super.isMultiselectFilterable (filterName);
  }

  /**
   * Search filtering is likewise left wholly to the superclass.
   */
  public SearchFilterable getSearchFilterable (String filterName)
    throws NoSuchFilterException
  {
    return super.getSearchFilterable (filterName);
  }

  public boolean isSearchFilterable (String filterName)
  {
    return super.isSearchFilterable (filterName);
  }

  /**
   * Checks the ten string column names in turn and returns the singleton for the first match; the
   * order does not matter because the names are distinct. Adding a string column needs a branch
   * here and in isStringFilterable, or the two methods will disagree.
   */
  public StringFilterable getStringFilterable (String filterName)
    throws NoSuchFilterException
  {
    if (ChangeApprovalItemListAlias.ID.equals (filterName))
    {
      return ID;
    }
    if (ChangeApprovalItemListAlias.PROJECT_PATH_STRING.equals (filterName))
    {
      return PROJECT_PATH_STRING;
    }
    if (ChangeApprovalItemListAlias.PROJECT_TITLE.equals (filterName))
    {
      return PROJECT_TITLE;
    }
    if (ChangeApprovalItemListAlias.FOLDER_PATH_STRING.equals (filterName))
    {
      return FOLDER_PATH_STRING;
    }
    if (ChangeApprovalItemListAlias.ITEM_NAME.equals (filterName))
    {
      return ITEM_NAME;
    }
    if (ChangeApprovalItemListAlias.FOLDER_TITLE.equals (filterName))
    {
      return FOLDER_TITLE;
    }
    if (ChangeApprovalItemListAlias.ITEM_ID.equals (filterName))
    {
      return ITEM_ID;
    }
    if (ChangeApprovalItemListAlias.TITLE.equals (filterName))
    {
      return TITLE;
    }
    if (ChangeApprovalItemListAlias.CREATED_BY_FULL_NAME.equals (filterName))
    {
      return CREATED_BY_FULL_NAME;
    }
    if (ChangeApprovalItemListAlias.CREATED_BY_USERNAME.equals (filterName))
    {
      return CREATED_BY_USERNAME;
    }
    return super.getStringFilterable (filterName);
  }
  /**
   * Answers true for the same ten names that getStringFilterable returns a filter for, then defers
   * to the superclass.
   */
  public boolean isStringFilterable (String filterName)
  {
    if (ChangeApprovalItemListAlias.ID.equals (filterName))
    {
      return true;
    }
    if (ChangeApprovalItemListAlias.PROJECT_PATH_STRING.equals (filterName))
    {
      return true;
    }
    if (ChangeApprovalItemListAlias.PROJECT_TITLE.equals (filterName))
    {
      return true;
    }
    if (ChangeApprovalItemListAlias.FOLDER_PATH_STRING.equals (filterName))
    {
      return true;
    }
    if (ChangeApprovalItemListAlias.ITEM_NAME.equals (filterName))
    {
      return true;
    }
    if (ChangeApprovalItemListAlias.FOLDER_TITLE.equals (filterName))
    {
      return true;
    }
    if (ChangeApprovalItemListAlias.ITEM_ID.equals (filterName))
    {
      return true;
    }
    if (ChangeApprovalItemListAlias.TITLE.equals (filterName))
    {
      return true;
    }
    if (ChangeApprovalItemListAlias.CREATED_BY_FULL_NAME.equals (filterName))
    {
      return true;
    }
    if (ChangeApprovalItemListAlias.CREATED_BY_USERNAME.equals (filterName))
    {
      return true;
    }
    return super.isStringFilterable (filterName);
  }

  /**
   * Object-type, field-value and boolean filtering add nothing here and defer to the superclass.
   */
  public ObjectTypeFilterable getObjectTypeFilterable (String filterName)
    throws NoSuchFilterException
  {
    return super.getObjectTypeFilterable (filterName);
  }

  public boolean isObjectTypeFilterable (String filterName)
  {
    return super.isObjectTypeFilterable (filterName);
  }

  public FieldValueFilterable getFieldValueFilterable (String filterName)
    throws NoSuchFilterException
  {
    return super.getFieldValueFilterable (filterName);
  }

  public boolean isFieldValueFilterable (String filterName)
  {
    return super.isFieldValueFilterable (filterName);
  }

  public BooleanFilterable getBooleanFilterable (String filterName)
    throws NoSuchFilterException
  {
    return super.getBooleanFilterable (filterName);
  }

  public boolean isBooleanFilterable (String filterName)
  {
    return super.isBooleanFilterable (filterName);
  }

}
