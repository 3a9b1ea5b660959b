package com.jalvinex.sf.server.services.discussion;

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

/**
 * Declares which fields of the forum summary list can be filtered and with which kind of filter.
 * Each get method returns the filter object for a name, and each is method answers whether such a
 * filter exists. Names not matched here fall through to FilterableCollection, and so does null,
 * because a literal's equals(null) is false. The field names are the same strings as the alias
 * names in ForumSummaryListAlias.
 */
public class ForumSummaryListFilter extends FilterableCollection {
    /**
     * The Filterable for the corresponding property.
     */
    public static final IdFilter ID = new IdFilter();

    /**
     * Implements both StringFilterable and SearchFilterable, so the same ID instance is returned
     * by getStringFilterable and by getSearchFilterable for "id".
     */
    private static class IdFilter implements StringFilterable, SearchFilterable {
        @Override
        public String getFieldName() {
            return "id";
        }

        public int[] getStringFilterOperations() {
            // This is the same four-code set, in the same order, as every other string field in
            // this class. Changing one copy gives this field a different set of operations from
            // the rest.
            return new int[]{2, 3, 1, 6};
        }

        /**
         * All three search filters report "id" as their primary key name, including the id filter
         * itself.
         */
        public String getPrimaryKeyName() {
            return "id";
        }

        /**
         * None of the three search filters here supplies an object type; each returns null.
         */
        public ObjectType getObjectType() {
            return null;
        }
    }

    /**
     * The Filterable for the corresponding property.
     */
    public static final TitleFilter TITLE = new TitleFilter();

    /**
     * As with IdFilter, one instance serves both the string and the search lookups for "title".
     */
    private static class TitleFilter implements StringFilterable, SearchFilterable {
        @Override
        public String getFieldName() {
            return "title";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    /**
     * The Filterable for the corresponding property.
     */
    public static final DescriptionFilter DESCRIPTION = new DescriptionFilter();

    /**
     * As with IdFilter, one instance serves both the string and the search lookups for
     * "description".
     */
    private static class DescriptionFilter implements StringFilterable, SearchFilterable {
        @Override
        public String getFieldName() {
            return "description";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }

    /**
     * The Filterable for the corresponding property.
     */
    public static final ProjectPathStringFilter PROJECT_PATH_STRING = new ProjectPathStringFilter();

    /**
     * This is string-only, with no SearchFilterable, so isSearchFilterable passes
     * "projectPathString" to the superclass.
     */
    private static class ProjectPathStringFilter implements StringFilterable {
        @Override
        public String getFieldName() {
            return "projectPathString";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    /**
     * The Filterable for the corresponding property.
     */
    public static final FolderNameFilter FOLDER_NAME = new FolderNameFilter();

    private static class FolderNameFilter implements StringFilterable {
        @Override
        public String getFieldName() {
            return "folderName";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    /**
     * The Filterable for the corresponding property.
     */
    public static final TopicCountFilter TOPIC_COUNT = new TopicCountFilter();

    /**
     * All four count filters share the same seven numeric codes in the same order. Changing one
     * copy makes that count field differ from the others.
     */
    private static class TopicCountFilter implements NumericFilterable {
        @Override
        public String getFieldName() {
            return "topicCount";
        }

        public int[] getNumericFilterOperations() {
            return new int[]{107, 101, 106, 104, 105, 103, 102};
        }
    }

    /**
     * The Filterable for the corresponding property.
     */
    public static final PostCountFilter POST_COUNT = new PostCountFilter();

    private static class PostCountFilter implements NumericFilterable {
        @Override
        public String getFieldName() {
            return "postCount";
        }

        public int[] getNumericFilterOperations() {
            return new int[]{107, 101, 106, 104, 105, 103, 102};
        }
    }

    /**
     * The Filterable for the corresponding property.
     */
    public static final PendingPostCountFilter PENDING_POST_COUNT = new PendingPostCountFilter();

    private static class PendingPostCountFilter implements NumericFilterable {
        @Override
        public String getFieldName() {
            return "pendingPostCount";
        }

        public int[] getNumericFilterOperations() {
            return new int[]{107, 101, 106, 104, 105, 103, 102};
        }
    }

    /**
     * The Filterable for the corresponding property.
     */
    public static final ParticipantCountFilter PARTICIPANT_COUNT = new ParticipantCountFilter();

    private static class ParticipantCountFilter implements NumericFilterable {
        @Override
        public String getFieldName() {
            return "participantCount";
        }

        public int[] getNumericFilterOperations() {
            return new int[]{107, 101, 106, 104, 105, 103, 102};
        }
    }

    /**
     * The Filterable for the corresponding property.
     */
    public static final LastPostByUserNameFilter LAST_POST_BY_USER_NAME = new LastPostByUserNameFilter();

    private static class LastPostByUserNameFilter implements StringFilterable {
        @Override
        public String getFieldName() {
            return "lastPostByUserName";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    /**
     * The Filterable for the corresponding property.
     */
    public static final LastPostByFullNameFilter LAST_POST_BY_FULL_NAME = new LastPostByFullNameFilter();

    private static class LastPostByFullNameFilter implements StringFilterable {
        @Override
        public String getFieldName() {
            return "lastPostByFullName";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    /**
     * The Filterable for the corresponding property.
     */
    public static final LastPostDateFilter LAST_POST_DATE = new LastPostDateFilter();

    /**
     * Date fields accept only the two codes listed here, fewer than the string or numeric fields.
     * createdDate uses the same pair.
     */
    private static class LastPostDateFilter implements DateFilterable {
        @Override
        public String getFieldName() {
            return "lastPostDate";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202, 203};
        }
    }

    /**
     * The Filterable for the corresponding property.
     */
    public static final CreatedByUserNameFilter CREATED_BY_USER_NAME = new CreatedByUserNameFilter();

    private static class CreatedByUserNameFilter implements StringFilterable {
        @Override
        public String getFieldName() {
            return "createdByUserName";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    /**
     * The Filterable for the corresponding property.
     */
    public static final CreatedByFullNameFilter CREATED_BY_FULL_NAME = new CreatedByFullNameFilter();

    private static class CreatedByFullNameFilter implements StringFilterable {
        @Override
        public String getFieldName() {
            return "createdByFullName";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    /**
     * The Filterable for the corresponding property.
     */
    public static final CreatedDateFilter CREATED_DATE = new CreatedDateFilter();

    private static class CreatedDateFilter implements DateFilterable {
        @Override
        public String getFieldName() {
            return "createdDate";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202, 203};
        }
    }

    /**
     * The Filterable for the corresponding property.
     */
    public static final MonitoringUserIdFilter MONITORING_USER_ID = new MonitoringUserIdFilter();

    /**
     * Although the name ends in Id, this field is filtered as a string with the string operation
     * codes, not as a number. subscriptionType is handled the same way.
     */
    private static class MonitoringUserIdFilter implements StringFilterable {
        @Override
        public String getFieldName() {
            return "monitoringUserId";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    /**
     * The Filterable for the corresponding property.
     */
    public static final SubscriptionTypeFilter SUBSCRIPTION_TYPE = new SubscriptionTypeFilter();

    private static class SubscriptionTypeFilter implements StringFilterable {
        @Override
        public String getFieldName() {
            return "subscriptionType";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2, 3, 1, 6};
        }
    }

    /**
     * Gets the NumericFilterable corresponding to the specified fieldName. If the fieldName is not known by the
     * collection it should go to the superclass to find it.
     *
     * @param fieldName name of the requested filter
     * @return NumericFilterable corresponding to the specified fieldName
     * @throws NoSuchFilterException If the collection cannot find a filter corresponding to the specified fieldName.
     */

    @Override
    public NumericFilterable getNumericFilterable(String fieldName) throws NoSuchFilterException {
        // This must list exactly the names that isNumericFilterable accepts. If the two drift
        // apart, isNumericFilterable could answer true for a name that this method passes to the
        // superclass, which may then throw NoSuchFilterException.
        if ("topicCount".equals(fieldName)) {
            return TOPIC_COUNT;
        } else if ("postCount".equals(fieldName)) {
            return POST_COUNT;
        } else if ("pendingPostCount".equals(fieldName)) {
            return PENDING_POST_COUNT;
        } else if ("participantCount".equals(fieldName)) {
            return PARTICIPANT_COUNT;
        } else {
            return super.getNumericFilterable(fieldName);
        }
    }

    /**
     * Determines whether there is a NumericFilterable corresponding to the specified fieldName. If the fieldName
     * is not known by the collection it should go to the superclass to find it.
     *
     * @param fieldName name of the requested filter
     * @return whether there is a NumericFilterable corresponding to the specified fieldName
     */

    @Override
    public boolean isNumericFilterable(String fieldName) {
        // Kept in step with getNumericFilterable, which returns a filter for the same four count
        // fields.
        if ("topicCount".equals(fieldName)) {
            return true;
        } else if ("postCount".equals(fieldName)) {
            return true;
        } else if ("pendingPostCount".equals(fieldName)) {
            return true;
        } else if ("participantCount".equals(fieldName)) {
            return true;
        } else {
            return super.isNumericFilterable(fieldName);
        }
    }

    /**
     * Gets the DateFilterable corresponding to the specified fieldName. If the fieldName is not known by the collection
     * it should go to the superclass to find it.
     *
     * @param fieldName name of the requested filter
     * @return DateFilterable corresponding to the specified fieldName
     * @throws NoSuchFilterException If the collection cannot find a filter corresponding to the specified fieldName.
     */

    @Override
    public DateFilterable getDateFilterable(String fieldName) throws NoSuchFilterException {
        // The same pairing rule applies with isDateFilterable. Only lastPostDate and createdDate
        // are date fields here.
        if ("lastPostDate".equals(fieldName)) {
            return LAST_POST_DATE;
        } else if ("createdDate".equals(fieldName)) {
            return CREATED_DATE;
        } else {
            return super.getDateFilterable(fieldName);
        }
    }

    /**
     * Determines whether there is a DateFilterable corresponding to the specified fieldName. If the fieldName is not
     * known by the collection it should go to the superclass to find it.
     *
     * @param fieldName name of the requested filter
     * @return whether there is a DateFilterable corresponding to the specified fieldName
     */

    @Override
    public boolean isDateFilterable(String fieldName) {
        // Kept in step with getDateFilterable.
        if ("lastPostDate".equals(fieldName)) {
            return true;
        } else if ("createdDate".equals(fieldName)) {
            return true;
        } else {
            return super.isDateFilterable(fieldName);
        }
    }

    /**
     * Gets the MultiselectFilterable corresponding to the specified fieldName. If the fieldName is not known by the
     * collection it should go to the superclass to find it.
     *
     * @param fieldName name of the requested filter
     * @return MultiselectFilterable corresponding to the specified fieldName
     * @throws NoSuchFilterException If the collection cannot find a filter corresponding to the specified fieldName.
     */

    @Override
    public MultiselectFilterable getMultiselectFilterable(String fieldName) throws NoSuchFilterException {
        // This list defines no multiselect filters, so both multiselect methods give whatever
        // FilterableCollection gives.
        return super.getMultiselectFilterable(fieldName);
    }

    /**
     * Determines whether there is a MultiselectFilterable corresponding to the specified fieldName. If the fieldName
     * is not known by the collection it should go to the superclass to find it.
     *
     * @param fieldName name of the requested filter
     * @return whether there is a MultiselectFilterable corresponding to the specified fieldName
     */

    @Override
    public boolean isMultiselectFilterable(String fieldName) {
        return super.isMultiselectFilterable(fieldName);
    }

    /**
     * Gets the SearchFilterable corresponding to the specified fieldName. If the fieldName is not known by the
     * collection it should go to the superclass to find it.
     *
     * @param fieldName name of the requested filter
     * @return SearchFilterable corresponding to the specified fieldName
     * @throws NoSuchFilterException If the collection cannot find a filter corresponding to the specified fieldName.
     */

    @Override
    public SearchFilterable getSearchFilterable(String fieldName) throws NoSuchFilterException {
        // Only id, title and description are searchable. The other string fields, such as
        // folderName, are answered by the superclass here.
        if ("id".equals(fieldName)) {
            return ID;
        } else if ("title".equals(fieldName)) {
            return TITLE;
        } else if ("description".equals(fieldName)) {
            return DESCRIPTION;
        } else {
            return super.getSearchFilterable(fieldName);
        }
    }

    /**
     * Determines whether there is a SearchFilterable corresponding to the specified fieldName. If the fieldName is not
     * known by the collection it should go to the superclass to find it.
     *
     * @param fieldName name of the requested filter
     * @return whether there is a SearchFilterable corresponding to the specified fieldName
     */

    @Override
    public boolean isSearchFilterable(String fieldName) {
        // Kept in step with getSearchFilterable, which returns a filter for the same three names.
        if ("id".equals(fieldName)) {
            return true;
        } else if ("title".equals(fieldName)) {
            return true;
        } else if ("description".equals(fieldName)) {
            return true;
        } else {
            return super.isSearchFilterable(fieldName);
        }
    }

    /**
     * Gets the StringFilterable corresponding to the specified fieldName. If the fieldName is not known by the
     * collection it should go to the superclass to find it.
     *
     * @param fieldName name of the requested filter
     * @return StringFilterable corresponding to the specified fieldName
     * @throws NoSuchFilterException If the collection cannot find a filter corresponding to the specified fieldName.
     */

    @Override
    public StringFilterable getStringFilterable(String fieldName) throws NoSuchFilterException {
        // There are eleven string fields. lastPostByPosterId, privateForum and searchScore have no
        // filter of any kind in this class and are always handed to the superclass.
        if ("id".equals(fieldName)) {
            return ID;
        } else if ("title".equals(fieldName)) {
            return TITLE;
        } else if ("description".equals(fieldName)) {
            return DESCRIPTION;
        } else if ("projectPathString".equals(fieldName)) {
            return PROJECT_PATH_STRING;
        } else if ("folderName".equals(fieldName)) {
            return FOLDER_NAME;
        } else if ("lastPostByUserName".equals(fieldName)) {
            return LAST_POST_BY_USER_NAME;
        } else if ("lastPostByFullName".equals(fieldName)) {
            return LAST_POST_BY_FULL_NAME;
        } else if ("createdByUserName".equals(fieldName)) {
            return CREATED_BY_USER_NAME;
        } else if ("createdByFullName".equals(fieldName)) {
            return CREATED_BY_FULL_NAME;
        } else if ("monitoringUserId".equals(fieldName)) {
            return MONITORING_USER_ID;
        } else if ("subscriptionType".equals(fieldName)) {
            return SUBSCRIPTION_TYPE;
        } else {
            return super.getStringFilterable(fieldName);
        }
    }

    /**
     * Determines whether there is a StringFilterable corresponding to the specified fieldName. If the fieldName is not
     * known by the collection it should go to the superclass to find it.
     *
     * @param fieldName name of the requested filter
     * @return whether there is a StringFilterable corresponding to the specified fieldName
     */

    @Override
    public boolean isStringFilterable(String fieldName) {
        // This must accept exactly the eleven names for which getStringFilterable returns a filter
        // here, in the same pairing as the numeric and date methods.
        if ("id".equals(fieldName)) {
            return true;
        } else if ("title".equals(fieldName)) {
            return true;
        } else if ("description".equals(fieldName)) {
            return true;
        } else if ("projectPathString".equals(fieldName)) {
            return true;
        } else if ("folderName".equals(fieldName)) {
            return true;
        } else if ("lastPostByUserName".equals(fieldName)) {
            return true;
        } else if ("lastPostByFullName".equals(fieldName)) {
            return true;
        } else if ("createdByUserName".equals(fieldName)) {
            return true;
        } else if ("createdByFullName".equals(fieldName)) {
            return true;
        } else if ("monitoringUserId".equals(fieldName)) {
            return true;
        } else if ("subscriptionType".equals(fieldName)) {
            return true;
        } else {
            return super.isStringFilterable(fieldName);
        }
    }

    /**
     * Gets the ObjectTypeFilterable corresponding to the specified fieldName. If the fieldName is not known by the
     * collection it should go to the superclass to find it.
     *
     * @param fieldName name of the requested filter
     * @return ObjectTypeFilterable corresponding to the specified fieldName
     * @throws NoSuchFilterException If the collection cannot find a filter corresponding to the specified fieldName.
     */

    @Override
    public ObjectTypeFilterable getObjectTypeFilterable(String fieldName) throws NoSuchFilterException {
        // No object-type filters are defined for this list; the answer comes from the superclass.
        return super.getObjectTypeFilterable(fieldName);
    }

    /**
     * Determines whether there is a ObjectTypeFilterable corresponding to the specified fieldName. If the fieldName
     * is not known by the collection it should go to the superclass to find it.
     *
     * @param fieldName name of the requested filter
     * @return whether there is a ObjectTypeFilterable corresponding to the specified fieldName
     */

    @Override
    public boolean isObjectTypeFilterable(String fieldName) {
        return super.isObjectTypeFilterable(fieldName);
    }

    /**
     * Gets the FieldValueFilterable corresponding to the specified fieldName. If the fieldName is not known by the
     * collection it should go to the superclass to find it.
     *
     * @param fieldName name of the requested filter
     * @return FieldValueFilterable corresponding to the specified fieldName
     * @throws NoSuchFilterException If the collection cannot find a filter corresponding to the specified fieldName.
     */

    @Override
    public FieldValueFilterable getFieldValueFilterable(String fieldName) throws NoSuchFilterException {
        // No field-value filters are defined for this list; the answer comes from the superclass.
        return super.getFieldValueFilterable(fieldName);
    }

    /**
     * Determines whether there is a FieldValueFilterable corresponding to the specified fieldName. If the fieldName
     * is not known by the collection it should go to the superclass to find it.
     *
     * @param fieldName name of the requested filter
     * @return whether there is a FieldValueFilterable corresponding to the specified fieldName
     */

    @Override
    public boolean isFieldValueFilterable(String fieldName) {
        return super.isFieldValueFilterable(fieldName);
    }

    /**
     * Gets the BooleanFilterable corresponding to the specified fieldName. If the fieldName is not known by the
     * collection it should go to the superclass to find it.
     *
     * @param fieldName name of the requested filter
     * @return BooleanFilterable corresponding to the specified fieldName
     * @throws NoSuchFilterException If the collection cannot find a filter corresponding to the specified fieldName.
     */

    @Override
    public BooleanFilterable getBooleanFilterable(String fieldName) throws NoSuchFilterException {
        // No boolean filters are defined here, so privateForum is not offered as a boolean filter
        // by this class.
        return super.getBooleanFilterable(fieldName);
    }

    /**
     * Determines whether there is a BooleanFilterable corresponding to the specified fieldName. If the fieldName
     * is not known by the collection it should go to the superclass to find it.
     *
     * @param fieldName name of the requested filter
     * @return whether there is a BooleanFilterable corresponding to the specified fieldName
     */

    @Override
    public boolean isBooleanFilterable(String fieldName) {
        return super.isBooleanFilterable(fieldName);
    }
}
