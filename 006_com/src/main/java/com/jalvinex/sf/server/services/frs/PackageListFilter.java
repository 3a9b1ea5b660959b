/*
 * Declares which package list columns can be filtered, and how. StatusFilter serves status for
 * both string and search filtering, and MonitoringUserIdFilter serves monitoringUserId for string
 * filtering only. Each get/is pair answers for these names first and passes every other name to
 * FolderListFilter. The numeric, date, multiselect, object-type, field-value and boolean lookups
 * only delegate. PackageFilter is a separate search filter that names no field and reports the
 * package object type.
 */
package com.jalvinex.sf.server.services.frs;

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

public class PackageListFilter extends FolderListFilter
{
  public final static StatusFilter STATUS = new StatusFilter();

  /**
   * As a search filter it reports id as the primary key and no object type.
   */
  private static class StatusFilter implements StringFilterable, SearchFilterable
  {
    public String getFieldName()
    {
      return PackageListAlias.STATUS;
    }

    public int[] getStringFilterOperations()
    {
      // The operation codes are returned as given. A new array is built on each call, so a caller
      // may change it without affecting later calls.
      return new int[] { 2, 3, 1, 6 };
    }

    public String getPrimaryKeyName()
    {
      return "id";
    }

    public com.jalvinex.sf.server.types.ObjectType getObjectType()
    {
      return null;
    }
  }

  public final static MonitoringUserIdFilter MONITORING_USER_ID = new MonitoringUserIdFilter();

  /**
   * This class implements only StringFilterable, so it is offered for string filtering and never
   * as a search filter.
   */
  private static class MonitoringUserIdFilter implements StringFilterable
  {
    public String getFieldName()
    {
      return PackageListAlias.MONITORING_USER_ID;
    }

    public int[] getStringFilterOperations()
    {
      return new int[] { 2, 3, 1, 6 };
    }

  }

  /**
   * This and the following numeric, date and multiselect methods add no package filters and only
   * forward to the parent.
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

  public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException
  {
    return super.getMultiselectFilterable(filterName);
  }

  public boolean isMultiselectFilterable(String filterName)
  {
    return super.isMultiselectFilterable(filterName);
  }

  public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException
  {
    // The name is checked before the parent is consulted, so the package status filter wins over
    // any parent filter of the same name. Calling equals on the constant lets a null name fall
    // through to the parent.
    if (PackageListAlias.STATUS.equals(filterName))
      return STATUS;

    return super.getSearchFilterable(filterName);
  }

  public boolean isSearchFilterable(String filterName)
  {
    if (PackageListAlias.STATUS.equals(filterName))
      return true;

    return super.isSearchFilterable(filterName);
  }

  public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException
  {
    if (PackageListAlias.STATUS.equals(filterName))
      return STATUS;

    if (PackageListAlias.MONITORING_USER_ID.equals(filterName))
      return MONITORING_USER_ID;

    return super.getStringFilterable(filterName);
  }

  public boolean isStringFilterable(String filterName)
  {
    // For status and monitoringUserId these answers match getStringFilterable, which returns a
    // filter for both without consulting the parent.
    if (PackageListAlias.STATUS.equals(filterName))
      return true;

    if (PackageListAlias.MONITORING_USER_ID.equals(filterName))
      return true;

    return super.isStringFilterable(filterName);
  }

  /**
   * The object-type, field-value and boolean lookups likewise only forward to the parent.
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

  public final static PackageFilter PACKAGE = new PackageFilter();

  /**
   * Unlike StatusFilter, it returns null as its field name and the package type as its object
   * type, with id as the primary key.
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

    public com.jalvinex.sf.server.types.ObjectType getObjectType()
    {
      return com.jalvinex.sf.server.types.PackageType.getType();
    }
  }



}
