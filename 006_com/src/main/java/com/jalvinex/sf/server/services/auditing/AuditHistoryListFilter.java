package com.jalvinex.sf.server.services.auditing;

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
 * Audit history filters: seven string fields, one date field and one numeric field. Each is found
 * by the same name its getFieldName returns. Any other name, and every other filter kind, is
 * handled by FilterableCollection.
 */
public class AuditHistoryListFilter extends FilterableCollection {

  //-----------------------------------------------------------------------------------------------------------------
  // Audit history specific fields
  //-----------------------------------------------------------------------------------------------------------------
  public static final ObjectIdFilter OBJECT_ID = new ObjectIdFilter();
  /**
   * The filter classes hold no state, so one shared static instance per field serves every caller.
   */
  private static class ObjectIdFilter implements StringFilterable {
    public String getFieldName() {
      return "objectId";
    }

    public int[] getStringFilterOperations() {
      // The operation codes are passed on as given. All seven string fields share this list, so
      // changing one copy leaves the fields supporting different operations.
      return new int[] {2, 3, 1, 6};
    }
  }

  public static final PropertyNameFilter PROPERTY_NAME = new PropertyNameFilter();
  private static class PropertyNameFilter implements StringFilterable {
    public String getFieldName() {
      return "propertyName";
    }

    public int[] getStringFilterOperations() {
      return new int[] {2, 3, 1, 6};
    }
  }

  public static final PropertyTypeFilter PROPERTY_TYPE = new PropertyTypeFilter();
  private static class PropertyTypeFilter implements StringFilterable {
    public String getFieldName() {
      return "propertyType";
    }

    public int[] getStringFilterOperations() {
      return new int[] {2, 3, 1, 6};
    }
  }

  public static final OldValueFilter OLD_VALUE = new OldValueFilter();
  private static class OldValueFilter implements StringFilterable {
    public String getFieldName() {
      return "oldValue";
    }

    public int[] getStringFilterOperations() {
      return new int[] {2, 3, 1, 6};
    }
  }

  public static final NewValueFilter NEW_VALUE = new NewValueFilter();
  private static class NewValueFilter implements StringFilterable {
    public String getFieldName() {
      return "newValue";
    }

    public int[] getStringFilterOperations() {
      return new int[] {2, 3, 1, 6};
    }
  }

  public static final CreatedByFilter CREATED_BY = new CreatedByFilter();
  private static class CreatedByFilter implements StringFilterable {
    public String getFieldName() {
      return "createdBy";
    }

    public int[] getStringFilterOperations() {
      return new int[] {2, 3, 1, 6};
    }
  }

  public static final CreatorFullNameFilter CREATOR_FULL_NAME = new CreatorFullNameFilter();
  private static class CreatorFullNameFilter implements StringFilterable {
    public String getFieldName() {
      return "creatorFullName";
    }

    public int[] getStringFilterOperations() {
      return new int[] {2, 3, 1, 6};
    }
  }

  public static final DateCreatedFilter DATE_CREATED = new DateCreatedFilter();
  private static class DateCreatedFilter implements DateFilterable {
    public String getFieldName() {
      return "dateCreated";
    }

    public int[] getDateFilterOperations() {
      // The date field supports only these two codes.
      return new int[] {202, 203};
    }
  }

  public static final ChangeStatusFilter CHANGE_STATUS = new ChangeStatusFilter();
  private static class ChangeStatusFilter implements NumericFilterable {
    public String getFieldName() {
      return "changeStatus";
    }

    public int[] getNumericFilterOperations() {
      // Codes for changeStatus, which is the only numeric field in this collection.
      return new int[] {107, 101, 106, 104, 105, 103, 102};
    }

  }

  /**
   * Returns the NumericFilterable with the specified name.
   *
   * @param filterName the name of the NumericFilterable.
   * @return the NumericFilterable.
   * @throws NoSuchFilterException the NumericFilterable doesn't exist in this FilterableCollection.
   */
  public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
    // The literal comes first, so a null filterName gives false here and reaches the superclass
    // instead of throwing. The name must match CHANGE_STATUS.getFieldName(), or the filter can be
    // listed by that name but never found.
    if ("changeStatus".equals(filterName)) {
      return CHANGE_STATUS;
    }
    return super.getNumericFilterable(filterName);
  }

  /**
   * Whether this FilterableCollection has a NumericFilterable with the specified name.
   *
   * @param filterName the name of the NumericFilterable.
   * @return <code>true</code> if a NumericFilterable with the specified name exists in this FilterableCollection;
   *         <code>false</code> otherwise.
   */
  public boolean isNumericFilterable(String filterName) {
    // This must accept exactly the names that getNumericFilterable resolves. Otherwise a caller
    // that checks first and then fetches gets NoSuchFilterException.
    if ("changeStatus".equals(filterName)) {
      return true;
    }
    return super.isNumericFilterable(filterName);
  }

  /**
   * Returns the DateFilterable with the specified name.
   *
   * @param filterName the name of the DateFilterable.
   * @return the DateFilterable.
   * @throws NoSuchFilterException the DateFilterable doesn't exist in this FilterableCollection.
   */
  public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
    // This is paired with isDateFilterable: a name added here needs adding there as well.
    if ("dateCreated".equals(filterName)) {
      return DATE_CREATED;
    }
    return super.getDateFilterable(filterName);
  }

  /**
   * Whether this FilterableCollection has a DateFilterable with the specified name.
   *
   * @param filterName the name of the DateFilterable.
   * @return <code>true</code> if a DateFilterable with the specified name exists in this FilterableCollection;
   *         <code>false</code> otherwise.
   */
  public boolean isDateFilterable(String filterName) {
    if ("dateCreated".equals(filterName)) {
      return true;
    }
    return super.isDateFilterable(filterName);
  }

  /**
   * Returns the MultiselectFilterable with the specified name.
   *
   * @param filterName the name of the MultiselectFilterable.
   * @return the MultiselectFilterable.
   * @throws NoSuchFilterException the MultiselectFilterable doesn't exist in this FilterableCollection.
   */
  public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {
    // This collection adds no multiselect, search, object type, field value or boolean filters, so
    // those lookups give the superclass answer unchanged.
    return super.getMultiselectFilterable(filterName);
  }

  /**
   * Whether this FilterableCollection has a MultiselectFilterable with the specified name.
   *
   * @param filterName the name of the MultiselectFilterable.
   * @return <code>true</code> if a MultiselectFilterable with the specified name exists in this FilterableCollection;
   *         <code>false</code> otherwise.
   */
  public boolean isMultiselectFilterable(String filterName) {
    return super.isMultiselectFilterable(filterName);
  }

  /**
   * Returns the SearchFilterable with the specified name.
   *
   * @param filterName the name of the SearchFilterable.
   * @return the SearchFilterable.
   * @throws NoSuchFilterException the SearchFilterable doesn't exist in this FilterableCollection.
   */
  public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
    return super.getSearchFilterable(filterName);
  }

  /**
   * Whether this FilterableCollection has a SearchFilterable with the specified name.
   *
   * @param filterName the name of the SearchFilterable.
   * @return <code>true</code> if a SearchFilterable with the specified name exists in this FilterableCollection;
   *         <code>false</code> otherwise.
   */
  public boolean isSearchFilterable(String filterName) {
    return super.isSearchFilterable(filterName);
  }

  /**
   * Returns the StringFilterable with the specified name.
   *
   * @param filterName the name of the StringFilterable.
   * @return the StringFilterable.
   * @throws NoSuchFilterException the StringFilterable doesn't exist in this FilterableCollection.
   */
  public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
    // Each name here must also appear in isStringFilterable and must equal the matching filter's
    // getFieldName. The checks are independent of each other, so their order has no effect.
    if ("objectId".equals(filterName)) {
      return OBJECT_ID;
    }
    if ("propertyName".equals(filterName)) {
      return PROPERTY_NAME;
    }
    if ("propertyType".equals(filterName)) {
      return PROPERTY_TYPE;
    }
    if ("oldValue".equals(filterName)) {
      return OLD_VALUE;
    }
    if ("newValue".equals(filterName)) {
      return NEW_VALUE;
    }
    if ("createdBy".equals(filterName)) {
      return CREATED_BY;
    }
    if ("creatorFullName".equals(filterName)) {
      return CREATOR_FULL_NAME;
    }
    // Unmatched names, null included, fall back to the superclass, which may throw
    // NoSuchFilterException.
    return super.getStringFilterable(filterName);
  }

  /**
   * Whether this FilterableCollection has a StringFilterable with the specified name.
   *
   * @param filterName the name of the StringFilterable.
   * @return <code>true</code> if a StringFilterable with the specified name exists in this FilterableCollection;
   *         <code>false</code> otherwise.
   */
  public boolean isStringFilterable(String filterName) {
    // This mirrors getStringFilterable name for name, so that checking and fetching always agree.
    if ("objectId".equals(filterName)) {
      return true;
    }
    if ("propertyName".equals(filterName)) {
      return true;
    }
    if ("propertyType".equals(filterName)) {
      return true;
    }
    if ("oldValue".equals(filterName)) {
      return true;
    }
    if ("newValue".equals(filterName)) {
      return true;
    }
    if ("createdBy".equals(filterName)) {
      return true;
    }
    if ("creatorFullName".equals(filterName)) {
      return true;
    }
    return super.isStringFilterable(filterName);
  }

  /**
   * Returns the ObjectTypeFilterable with the specified name.
   *
   * @param filterName the name of the ObjectTypeFilterable.
   * @return the ObjectTypeFilterable.
   * @throws NoSuchFilterException the ObjectTypeFilterable doesn't exist in this FilterableCollection.
   */
  public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {
    return super.getObjectTypeFilterable(filterName);
  }

  /**
   * Whether this FilterableCollection has a ObjectTypeFilterable with the specified name.
   *
   * @param filterName the name of the ObjectTypeFilterable.
   * @return <code>true</code> if a ObjectTypeFilterable with the specified name exists in this FilterableCollection;
   *         <code>false</code> otherwise.
   */
  public boolean isObjectTypeFilterable(String filterName) {
    return super.isObjectTypeFilterable(filterName);
  }

  /**
   * Returns the FieldValueFilterable with the specified name.
   *
   * @param filterName the name of the FieldValueFilterable.
   * @return the FieldValueFilterable.
   * @throws NoSuchFilterException the FieldValueFilterable doesn't exist in this FilterableCollection.
   */
  public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException {
    return super.getFieldValueFilterable(filterName);
  }

  /**
   * Whether this FilterableCollection has a FieldValueFilterable with the specified name.
   *
   * @param filterName the name of the FieldValueFilterable.
   * @return <code>true</code> if a FieldValueFilterable with the specified name exists in this FilterableCollection;
   *         <code>false</code> otherwise.
   */
  public boolean isFieldValueFilterable(String filterName) {
    return super.isFieldValueFilterable(filterName);
  }

  /**
   * Returns the BooleanFilterable with the specified name.
   *
   * @param filterName the name of the BooleanFilterable.
   * @return the BooleanFilterable.
   * @throws NoSuchFilterException the BooleanFilterable doesn't exist in this FilterableCollection.
   */
  public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException {
    return super.getBooleanFilterable(filterName);
  }

  /**
   * Whether this FilterableCollection has a BooleanFilterable with the specified name.
   *
   * @param filterName the name of the BooleanFilterable.
   * @return <code>true</code> if a BooleanFilterable with the specified name exists in this FilterableCollection;
   *         <code>false</code> otherwise.
   */
  public boolean isBooleanFilterable(String filterName) {
    return super.isBooleanFilterable(filterName);
  }

}
