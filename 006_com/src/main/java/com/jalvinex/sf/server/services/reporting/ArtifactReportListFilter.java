/*
 * Registers the filters a report list of artifacts can apply. Each public constant is one shared,
 * stateless object that gives a field name and the integer operation codes that field accepts. The
 * paired lookup methods are grouped by kind: numeric, date, multiselect, search, string, object
 * type, field value and boolean. Each one compares the requested name with equals against its own
 * constants in a fixed order, returns the first match, and otherwise passes the name to the
 * FilterableCollection implementation. One constant can serve several kinds, so the same object
 * may come back from more than one lookup. Field-value and multiselect filters offer string
 * matching through a nested view object rather than directly.
 */
package com.jalvinex.sf.server.services.reporting;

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
import com.jalvinex.sf.server.types.ArtifactType;
import com.jalvinex.sf.server.types.AttachmentType;
import com.jalvinex.sf.server.types.CommentType;
import com.jalvinex.sf.server.types.ObjectType;

/**
 * Overrides the is/get pairs of FilterableCollection, and the two methods of a pair must test
 * exactly the same names. Otherwise isX could answer true for a name whose getX call falls through
 * to the superclass, or the reverse. Every pair below lists the same constants in the same order,
 * and a new filter has to be added to both methods of each kind it belongs to.
 */
public class ArtifactReportListFilter extends FilterableCollection {
    /**
     * First entry of getStringFilterable and isStringFilterable, so a request for "id" matches on
     * the first comparison. It is a string filter only: isSearchFilterable("id") goes to the
     * superclass, even though every search filter here names "id" as its primary key.
     */
    public static final IdFilter ID = new IdFilter();
    /**
     * Has no fields, so the one shared instance behaves identically for every caller. Outside this
     * class, callers work with the constant through the StringFilterable interface it implements.
     */
    private static class IdFilter implements StringFilterable {
        public String getFieldName() {
            return "id";
        }

        /**
         * Allocates a new four-element array on every call, so a caller that sorts or overwrites
         * the result does not change what the next caller receives. The same four codes in the
         * same order are written out again in every four-code string filter below, so changing the
         * supported string operations means editing each copy.
         */
        public int[] getStringFilterOperations() {
            return new int[]{
                    2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * First entry of the numeric lookups: getNumericFilterable("priority") returns after one
     * comparison, while "points" needs five before the superclass would be asked.
     */
    public static final PriorityFilter PRIORITY = new PriorityFilter();
    /**
     * Implements only NumericFilterable, so asking for "priority" through any other lookup, such
     * as getStringFilterable, gets no local match and ends in the superclass.
     */
    private static class PriorityFilter implements NumericFilterable {
        public String getFieldName() {
            return "priority";
        }

        /**
         * The seven codes cover every integer from 101 to 107 with none missing. ACTUAL_EFFORT,
         * ESTIMATED_EFFORT, REMAINING_EFFORT and POINTS return the same seven in the same order,
         * and each call allocates its own array.
         */
        public int[] getNumericFilterOperations() {
            return new int[]{
                    107,
                    101,
                    106,
                    104,
                    105,
                    103,
                    102
            };
        }
    }
    /**
     * Second in the string chain: getStringFilterable("projectPathString") fails the "id" test,
     * then matches.
     */
    public static final ProjectPathStringFilter PROJECT_PATH_STRING = new ProjectPathStringFilter();
    /**
     * A string filter only, so it is absent from the search and field-value lookups.
     */
    private static class ProjectPathStringFilter implements StringFilterable {
        public String getFieldName() {
            return "projectPathString";
        }

        /**
         * The opening brace shares its line with the first code here, but the array holds the same
         * four codes, in the same order, that IdFilter returns.
         */
        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Third in the string chain. Unlike TITLE it has no SearchFilterable side, so
     * isSearchFilterable("projectTitle") is answered by the superclass.
     */
    public static final ProjectTitleFilter PROJECT_TITLE = new ProjectTitleFilter();
    private static class ProjectTitleFilter implements StringFilterable {
        public String getFieldName() {
            return "projectTitle";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Fourth in the string chain, matched after the "id", "projectPathString" and "projectTitle"
     * tests fail.
     */
    public static final ProjectIdFilter PROJECT_ID = new ProjectIdFilter();
    private static class ProjectIdFilter implements StringFilterable {
        public String getFieldName() {
            return "projectId";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Fifth in the string chain; a string filter only, like the project filters above it.
     */
    public static final FolderTitleFilter FOLDER_TITLE = new FolderTitleFilter();
    private static class FolderTitleFilter implements StringFilterable {
        public String getFieldName() {
            return "folderTitle";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Sixth in the string chain and the last of the project and folder fields;
     * getStringFilterable("folderId") makes six equals calls before returning.
     */
    public static final FolderIdFilter FOLDER_ID = new FolderIdFilter();
    private static class FolderIdFilter implements StringFilterable {
        public String getFieldName() {
            return "folderId";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Seventh in the string chain and first in the search chain. Both lookups return this one
     * instance, so a search for "title" needs one comparison, while a string match for "title"
     * needs seven.
     */
    public static final TitleFilter TITLE = new TitleFilter();
    /**
     * Implementing both interfaces on one object means getSearchFilterable("title") and
     * getStringFilterable("title") return the identical reference. Code holding either view can
     * cast it to the other without a lookup.
     */
    private static class TitleFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "title";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }

        /**
         * Every search filter in this class answers "id" here, including the three object-level
         * filters at the end of the class.
         */
        public String getPrimaryKeyName() {
            return "id";
        }

        /**
         * Null marks a field-level search. In each search filter shown, exactly one of
         * getFieldName and getObjectType is non-null: these field filters give a name and no type,
         * and ARTIFACT, COMMENT and ATTACHMENT give a type and no name.
         */
        public ObjectType getObjectType() {
            return null;
        }
    }
    /**
     * Eighth in the string chain and second in the search chain; the same instance is returned by
     * both lookups.
     */
    public static final NameFilter NAME = new NameFilter();
    /**
     * Has the same shape as TitleFilter, differing only in the field name it reports.
     */
    private static class NameFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "name";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }

        /**
         * Matches the "id" key that every other search filter here reports.
         */
        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }
    /**
     * Ninth in the string chain and third in the search chain. It is the last of the three text
     * fields that are both string- and search-filterable before the field-value filters start.
     */
    public static final DescriptionFilter DESCRIPTION = new DescriptionFilter();
    /**
     * Holds no state; its four string codes and its search answers are the same as those of
     * TitleFilter and NameFilter.
     */
    private static class DescriptionFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "description";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }
    /**
     * Fourth in the search chain and first in the field-value chain. It is not in the string
     * chain, so isStringFilterable("artifactGroup") is decided by the superclass.
     */
    public static final ArtifactGroupFilter ARTIFACT_GROUP = new ArtifactGroupFilter();
    /**
     * Combines field-value and search behaviour. String matching on this field is reached through
     * getStringFilterable() on the filter object, not through the collection's name-based string
     * lookup.
     */
    private static class ArtifactGroupFilter implements FieldValueFilterable, SearchFilterable {
        public String getFieldName() {
            return "artifactGroup";
        }

        /**
         * Because it extends the outer class, the string view inherits getFieldName,
         * getPrimaryKeyName, getObjectType and getStringFilterable. It therefore reports
         * "artifactGroup" as its field, and it is both a search filter and a field-value filter as
         * well as a string filter.
         */
        private static class ArtifactGroupFilterStringFilter extends ArtifactGroupFilter implements StringFilterable {
            /**
             * Offers the same four string codes as the plain string filters, in the same order, as
             * a fresh array on each call.
             */
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        /**
         * Built once, when ArtifactGroupFilter is initialised, and shared by all callers. Being
         * static, it is the same view whichever ArtifactGroupFilter instance, including the view
         * itself, asks for it.
         */
        private static final StringFilterable smStringFilter = new ArtifactGroupFilterStringFilter();

        /**
         * Returns the shared view. The view inherits this method, so asking the view for its own
         * string view returns the view again instead of creating a chain of new objects.
         */
        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }

        /**
         * Primary key shared with every other search filter in the class.
         */
        public String getPrimaryKeyName() {
            return "id";
        }

        /**
         * Null here, with the non-null field name, places this among the field-level searches.
         */
        public ObjectType getObjectType() {
            return null;
        }
    }
    /**
     * Second in the field-value chain and fifth in the search chain. Both lookups hand back this
     * one object, and its string behaviour lives in the nested view.
     */
    public static final StatusFilter STATUS = new StatusFilter();
    /**
     * Has the same structure as ArtifactGroupFilter: field-value and search, with no direct
     * StringFilterable.
     */
    private static class StatusFilter implements FieldValueFilterable, SearchFilterable {
        public String getFieldName() {
            return "status";
        }

        /**
         * The view reports "status" as its field through the inherited getFieldName, so code that
         * reads the field name from the view sees the same name as the outer filter.
         */
        private static class StatusFilterStringFilter extends StatusFilter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        /**
         * A single view shared by every caller, created while StatusFilter is being initialised.
         */
        private static final StringFilterable smStringFilter = new StatusFilterStringFilter();

        /**
         * Always returns the same reference, so two calls compare equal with ==.
         */
        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }
    /**
     * Sixth in the search chain and tenth in the string chain. Unlike STATUS, it implements
     * StringFilterable directly and is not a field-value filter, so
     * getFieldValueFilterable("statusClass") reaches the superclass.
     */
    public static final StatusClassFilter STATUS_CLASS = new StatusClassFilter();
    /**
     * A plain string and search filter like TitleFilter; only the field name differs.
     */
    private static class StatusClassFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "statusClass";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }
    /**
     * Third in the field-value chain and seventh in the search chain. Like STATUS, it is left out
     * of the string chain.
     */
    public static final CategoryFilter CATEGORY = new CategoryFilter();
    private static class CategoryFilter implements FieldValueFilterable, SearchFilterable {
        public String getFieldName() {
            return "category";
        }

        /**
         * Inherits "category" as its field name and the "id" primary key from the outer class.
         */
        private static class CategoryFilterStringFilter extends CategoryFilter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        /**
         * Created once and returned by every call to getStringFilterable on a CategoryFilter or on
         * the view itself.
         */
        private static final StringFilterable smStringFilter = new CategoryFilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }
    /**
     * Fourth in the field-value chain and eighth in the search chain. It is the last of the four
     * filters that are both field-value and search filters.
     */
    public static final CustomerFilter CUSTOMER = new CustomerFilter();
    private static class CustomerFilter implements FieldValueFilterable, SearchFilterable {
        public String getFieldName() {
            return "customer";
        }

        /**
         * A string view with the same four codes as the other views. It shares its field name with
         * the outer filter through inheritance.
         */
        private static class CustomerFilterStringFilter extends CustomerFilter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        /**
         * The one shared view for the customer field, built during class initialisation.
         */
        private static final StringFilterable smStringFilter = new CustomerFilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }
    /**
     * Eleventh in the string chain and ninth in the search chain; the same object answers both
     * lookups.
     */
    public static final SubmittedByUsernameFilter SUBMITTED_BY_USERNAME = new SubmittedByUsernameFilter();
    /**
     * Both string- and search-filterable; no field-value or nested view is involved.
     */
    private static class SubmittedByUsernameFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "submittedByUsername";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }
    /**
     * Twelfth in the string chain and tenth in the search chain.
     */
    public static final SubmittedByFullnameFilter SUBMITTED_BY_FULLNAME = new SubmittedByFullnameFilter();
    /**
     * Implements the same two interfaces as SubmittedByUsernameFilter and differs only in the
     * field name.
     */
    private static class SubmittedByFullnameFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "submittedByFullname";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }
    /**
     * First in the date chain, so getDateFilterable("submittedDate") returns after a single
     * comparison.
     */
    public static final SubmittedDateFilter SUBMITTED_DATE = new SubmittedDateFilter();
    /**
     * A date filter only; it does not appear in any other lookup.
     */
    private static class SubmittedDateFilter implements DateFilterable {
        public String getFieldName() {
            return "submittedDate";
        }

        /**
         * Two codes, 202 and 203, and every date filter in the class returns this same pair in the
         * same order as a new array per call.
         */
        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Thirteenth in the string chain and eleventh in the search chain.
     */
    public static final AssignedToUsernameFilter ASSIGNED_TO_USERNAME = new AssignedToUsernameFilter();
    private static class AssignedToUsernameFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "assignedToUsername";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }
    /**
     * Fourteenth in the string chain and twelfth, the last, in the search chain. A search-name
     * miss makes twelve comparisons before the superclass is asked.
     */
    public static final AssignedToFullnameFilter ASSIGNED_TO_FULLNAME = new AssignedToFullnameFilter();
    private static class AssignedToFullnameFilter implements StringFilterable, SearchFilterable {
        public String getFieldName() {
            return "assignedToFullname";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        public ObjectType getObjectType() {
            return null;
        }
    }
    /**
     * Second in the date chain; a date filter only.
     */
    public static final LastModifiedDateFilter LAST_MODIFIED_DATE = new LastModifiedDateFilter();
    private static class LastModifiedDateFilter implements DateFilterable {
        public String getFieldName() {
            return "lastModifiedDate";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Third in the date chain and the last named date field before the thirty custom date slots.
     */
    public static final CloseDateFilter CLOSE_DATE = new CloseDateFilter();
    private static class CloseDateFilter implements DateFilterable {
        public String getFieldName() {
            return "closeDate";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Second in the numeric chain, matched once "priority" fails.
     */
    public static final ActualEffortFilter ACTUAL_EFFORT = new ActualEffortFilter();
    private static class ActualEffortFilter implements NumericFilterable {
        public String getFieldName() {
            return "actualEffort";
        }

        public int[] getNumericFilterOperations() {
            return new int[]{107,
                    101,
                    106,
                    104,
                    105,
                    103,
                    102
            };
        }
    }
    /**
     * Third in the numeric chain.
     */
    public static final EstimatedEffortFilter ESTIMATED_EFFORT = new EstimatedEffortFilter();
    private static class EstimatedEffortFilter implements NumericFilterable {
        public String getFieldName() {
            return "estimatedEffort";
        }

        public int[] getNumericFilterOperations() {
            return new int[]{107,
                    101,
                    106,
                    104,
                    105,
                    103,
                    102
            };
        }
    }
    /**
     * Fourth in the numeric chain, one ahead of POINTS.
     */
    public static final RemainingEffortFilter REMAINING_EFFORT = new RemainingEffortFilter();
    private static class RemainingEffortFilter implements NumericFilterable {
        public String getFieldName() {
            return "remainingEffort";
        }

        public int[] getNumericFilterOperations() {
            return new int[]{107,
                    101,
                    106,
                    104,
                    105,
                    103,
                    102
            };
        }
    }
    /**
     * First in the boolean chain, which holds two entries.
     */
    public static final AutosummingFilter AUTOSUMMING = new AutosummingFilter();
    /**
     * Registered only through the boolean lookups, with no other interface.
     */
    private static class AutosummingFilter implements BooleanFilterable {
        public String getFieldName() {
            return "autosumming";
        }

        /**
         * Returns a zero-length array rather than null, so a loop over the result runs zero times.
         * The field is still reported as boolean-filterable by isBooleanFilterable.
         */
        public int[] getBooleanFilterOperations() {
            return new int[0];
        }
    }
    /**
     * Fifth and last numeric entry. Any other numeric name, such as "priorityX", fails all five
     * comparisons and is passed to the superclass.
     */
    public static final PointsFilter POINTS = new PointsFilter();
    private static class PointsFilter implements NumericFilterable {
        public String getFieldName() {
            return "points";
        }

        /**
         * Returns the same seven codes as the other numeric filters.
         */
        public int[] getNumericFilterOperations() {
            return new int[]{107,
                    101,
                    106,
                    104,
                    105,
                    103,
                    102
            };
        }
    }
    /**
     * Second and last boolean entry. Its name differs from "autosumming" in case and spelling, and
     * equals is exact, so each name matches only its own filter.
     */
    public static final AutoSummingPointsFilter AUTO_SUMMING_POINTS = new AutoSummingPointsFilter();
    private static class AutoSummingPointsFilter implements BooleanFilterable {
        public String getFieldName() {
            return "autoSummingPoints";
        }

        /**
         * Also a zero-length array, the same as AutosummingFilter.
         */
        public int[] getBooleanFilterOperations() {
            return new int[0];
        }
    }
    /**
     * Fifth in the field-value chain. Unlike the four field-value filters above it, it has no
     * search side, so isSearchFilterable("groupValue") goes to the superclass.
     */
    public static final GroupValueFilter GROUP_VALUE = new GroupValueFilter();
    /**
     * Field-value only, with the string matching reached through the nested view.
     */
    private static class GroupValueFilter implements FieldValueFilterable {
        public String getFieldName() {
            return "groupValue";
        }

        /**
         * Because GroupValueFilter is not a SearchFilterable, neither is this view; it is only a
         * field-value filter and a string filter.
         */
        private static class GroupValueFilterStringFilter extends GroupValueFilter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        /**
         * A single view shared by all callers of getStringFilterable on this filter.
         */
        private static final StringFilterable smStringFilter = new GroupValueFilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Fifteenth in the string chain.
     */
    public static final ReportedInReleaseTitleFilter REPORTED_IN_RELEASE_TITLE = new ReportedInReleaseTitleFilter();
    private static class ReportedInReleaseTitleFilter implements StringFilterable {
        public String getFieldName() {
            return "reportedInReleaseTitle";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Sixteenth in the string chain.
     */
    public static final ReportedInReleaseIdFilter REPORTED_IN_RELEASE_ID = new ReportedInReleaseIdFilter();
    private static class ReportedInReleaseIdFilter implements StringFilterable {
        public String getFieldName() {
            return "reportedInReleaseId";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Seventeenth in the string chain.
     */
    public static final ResolvedInReleaseTitleFilter RESOLVED_IN_RELEASE_TITLE = new ResolvedInReleaseTitleFilter();
    private static class ResolvedInReleaseTitleFilter implements StringFilterable {
        public String getFieldName() {
            return "resolvedInReleaseTitle";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Eighteenth in the string chain and the last of the four release fields.
     */
    public static final ResolvedInReleaseIdFilter RESOLVED_IN_RELEASE_ID = new ResolvedInReleaseIdFilter();
    private static class ResolvedInReleaseIdFilter implements StringFilterable {
        public String getFieldName() {
            return "resolvedInReleaseId";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Nineteenth in the string chain.
     */
    public static final DependencyParentFilter DEPENDENCY_PARENT = new DependencyParentFilter();
    private static class DependencyParentFilter implements StringFilterable {
        public String getFieldName() {
            return "dependencyParent";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Twentieth in the string chain, directly after DEPENDENCY_PARENT.
     */
    public static final DependencyChildrenFilter DEPENDENCY_CHILDREN = new DependencyChildrenFilter();
    private static class DependencyChildrenFilter implements StringFilterable {
        public String getFieldName() {
            return "dependencyChildren";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Twenty-first in the string chain and the last named string field before the thirty custom
     * text slots.
     */
    public static final MonitoringUserIdFilter MONITORING_USER_ID = new MonitoringUserIdFilter();
    private static class MonitoringUserIdFilter implements StringFilterable {
        public String getFieldName() {
            return "monitoringUserId";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Sixth in the field-value chain. Custom field-value slot n is the (n+6)th comparison, so
     * "fv0" matches on the sixth equals call.
     */
    public static final Fv0Filter FV0 = new Fv0Filter();
    /**
     * Field-value only; the custom slots have no search side, so isSearchFilterable("fv0") is
     * answered by the superclass.
     */
    private static class Fv0Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv0";
        }

        /**
         * The view inherits "fv0" as its field name. All thirty custom slots are built the same
         * way, each with its own nested view class and shared instance.
         */
        private static class Fv0FilterStringFilter extends Fv0Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        /**
         * Created once for slot 0 and shared by every caller.
         */
        private static final StringFilterable smStringFilter = new Fv0FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Seventh in the field-value chain, matched after six misses.
     */
    public static final Fv1Filter FV1 = new Fv1Filter();
    private static class Fv1Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv1";
        }

        private static class Fv1FilterStringFilter extends Fv1Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv1FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Eighth in the field-value chain.
     */
    public static final Fv2Filter FV2 = new Fv2Filter();
    private static class Fv2Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv2";
        }

        private static class Fv2FilterStringFilter extends Fv2Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv2FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Ninth in the field-value chain.
     */
    public static final Fv3Filter FV3 = new Fv3Filter();
    private static class Fv3Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv3";
        }

        private static class Fv3FilterStringFilter extends Fv3Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv3FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Tenth in the field-value chain.
     */
    public static final Fv4Filter FV4 = new Fv4Filter();
    private static class Fv4Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv4";
        }

        private static class Fv4FilterStringFilter extends Fv4Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv4FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Eleventh in the field-value chain.
     */
    public static final Fv5Filter FV5 = new Fv5Filter();
    private static class Fv5Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv5";
        }

        private static class Fv5FilterStringFilter extends Fv5Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv5FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Twelfth in the field-value chain.
     */
    public static final Fv6Filter FV6 = new Fv6Filter();
    private static class Fv6Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv6";
        }

        private static class Fv6FilterStringFilter extends Fv6Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv6FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Thirteenth in the field-value chain.
     */
    public static final Fv7Filter FV7 = new Fv7Filter();
    private static class Fv7Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv7";
        }

        private static class Fv7FilterStringFilter extends Fv7Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv7FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Fourteenth in the field-value chain.
     */
    public static final Fv8Filter FV8 = new Fv8Filter();
    private static class Fv8Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv8";
        }

        private static class Fv8FilterStringFilter extends Fv8Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv8FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Fifteenth in the field-value chain.
     */
    public static final Fv9Filter FV9 = new Fv9Filter();
    private static class Fv9Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv9";
        }

        private static class Fv9FilterStringFilter extends Fv9Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv9FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Sixteenth in the field-value chain. equals is exact, so "fv1" never matches this "fv10"
     * entry: the fv1 test succeeds first, and a request for "fv10" fails the "fv1" test on its way
     * here.
     */
    public static final Fv10Filter FV10 = new Fv10Filter();
    private static class Fv10Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv10";
        }

        /**
         * Like every custom slot, the view reports the slot's own field name, here "fv10", through
         * inheritance.
         */
        private static class Fv10FilterStringFilter extends Fv10Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv10FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Seventeenth in the field-value chain.
     */
    public static final Fv11Filter FV11 = new Fv11Filter();
    private static class Fv11Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv11";
        }

        private static class Fv11FilterStringFilter extends Fv11Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv11FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Eighteenth in the field-value chain; getFieldValueFilterable("fv12") makes eighteen equals
     * calls before returning this object.
     */
    public static final Fv12Filter FV12 = new Fv12Filter();
    private static class Fv12Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv12";
        }

        private static class Fv12FilterStringFilter extends Fv12Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv12FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Nineteenth in the field-value chain.
     */
    public static final Fv13Filter FV13 = new Fv13Filter();
    private static class Fv13Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv13";
        }

        private static class Fv13FilterStringFilter extends Fv13Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv13FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Twentieth in the field-value chain.
     */
    public static final Fv14Filter FV14 = new Fv14Filter();
    private static class Fv14Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv14";
        }

        private static class Fv14FilterStringFilter extends Fv14Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv14FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Twenty-first in the field-value chain.
     */
    public static final Fv15Filter FV15 = new Fv15Filter();
    private static class Fv15Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv15";
        }

        private static class Fv15FilterStringFilter extends Fv15Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv15FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Twenty-second in the field-value chain.
     */
    public static final Fv16Filter FV16 = new Fv16Filter();
    private static class Fv16Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv16";
        }

        private static class Fv16FilterStringFilter extends Fv16Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv16FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Twenty-third in the field-value chain.
     */
    public static final Fv17Filter FV17 = new Fv17Filter();
    private static class Fv17Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv17";
        }

        private static class Fv17FilterStringFilter extends Fv17Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv17FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Twenty-fourth in the field-value chain.
     */
    public static final Fv18Filter FV18 = new Fv18Filter();
    private static class Fv18Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv18";
        }

        private static class Fv18FilterStringFilter extends Fv18Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv18FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Twenty-fifth in the field-value chain.
     */
    public static final Fv19Filter FV19 = new Fv19Filter();
    private static class Fv19Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv19";
        }

        private static class Fv19FilterStringFilter extends Fv19Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv19FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Twenty-sixth in the field-value chain.
     */
    public static final Fv20Filter FV20 = new Fv20Filter();
    private static class Fv20Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv20";
        }

        private static class Fv20FilterStringFilter extends Fv20Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv20FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Twenty-seventh in the field-value chain.
     */
    public static final Fv21Filter FV21 = new Fv21Filter();
    private static class Fv21Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv21";
        }

        private static class Fv21FilterStringFilter extends Fv21Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv21FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Twenty-eighth in the field-value chain.
     */
    public static final Fv22Filter FV22 = new Fv22Filter();
    private static class Fv22Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv22";
        }

        private static class Fv22FilterStringFilter extends Fv22Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv22FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Twenty-ninth in the field-value chain.
     */
    public static final Fv23Filter FV23 = new Fv23Filter();
    private static class Fv23Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv23";
        }

        private static class Fv23FilterStringFilter extends Fv23Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv23FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Thirtieth in the field-value chain.
     */
    public static final Fv24Filter FV24 = new Fv24Filter();
    private static class Fv24Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv24";
        }

        private static class Fv24FilterStringFilter extends Fv24Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv24FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Thirty-first in the field-value chain.
     */
    public static final Fv25Filter FV25 = new Fv25Filter();
    private static class Fv25Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv25";
        }

        private static class Fv25FilterStringFilter extends Fv25Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv25FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Thirty-second in the field-value chain.
     */
    public static final Fv26Filter FV26 = new Fv26Filter();
    private static class Fv26Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv26";
        }

        private static class Fv26FilterStringFilter extends Fv26Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv26FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Thirty-third in the field-value chain.
     */
    public static final Fv27Filter FV27 = new Fv27Filter();
    private static class Fv27Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv27";
        }

        private static class Fv27FilterStringFilter extends Fv27Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv27FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Thirty-fourth in the field-value chain.
     */
    public static final Fv28Filter FV28 = new Fv28Filter();
    private static class Fv28Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv28";
        }

        private static class Fv28FilterStringFilter extends Fv28Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        private static final StringFilterable smStringFilter = new Fv28FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Thirty-fifth and last field-value entry. A name that matches no field-value filter makes
     * thirty-five comparisons before the superclass is asked.
     */
    public static final Fv29Filter FV29 = new Fv29Filter();
    private static class Fv29Filter implements FieldValueFilterable {
        public String getFieldName() {
            return "fv29";
        }

        private static class Fv29FilterStringFilter extends Fv29Filter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{2,
                        3,
                        1,
                        6
                };
            }
        }

        /**
         * The last of the thirty shared string views for the custom field-value slots.
         */
        private static final StringFilterable smStringFilter = new Fv29FilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Twenty-second in the string chain. Custom text slot n is the (n+22)th comparison, so "text0"
     * matches after the twenty-one named string fields fail.
     */
    public static final Text0Filter TEXT0 = new Text0Filter();
    /**
     * A plain string filter. The text slots have no field-value or search side, unlike the fv
     * slots, which have no direct string side.
     */
    private static class Text0Filter implements StringFilterable {
        public String getFieldName() {
            return "text0";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Twenty-third in the string chain.
     */
    public static final Text1Filter TEXT1 = new Text1Filter();
    private static class Text1Filter implements StringFilterable {
        public String getFieldName() {
            return "text1";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Twenty-fourth in the string chain.
     */
    public static final Text2Filter TEXT2 = new Text2Filter();
    private static class Text2Filter implements StringFilterable {
        public String getFieldName() {
            return "text2";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Twenty-fifth in the string chain.
     */
    public static final Text3Filter TEXT3 = new Text3Filter();
    private static class Text3Filter implements StringFilterable {
        public String getFieldName() {
            return "text3";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Twenty-sixth in the string chain.
     */
    public static final Text4Filter TEXT4 = new Text4Filter();
    private static class Text4Filter implements StringFilterable {
        public String getFieldName() {
            return "text4";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Twenty-seventh in the string chain.
     */
    public static final Text5Filter TEXT5 = new Text5Filter();
    private static class Text5Filter implements StringFilterable {
        public String getFieldName() {
            return "text5";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Twenty-eighth in the string chain.
     */
    public static final Text6Filter TEXT6 = new Text6Filter();
    private static class Text6Filter implements StringFilterable {
        public String getFieldName() {
            return "text6";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Twenty-ninth in the string chain.
     */
    public static final Text7Filter TEXT7 = new Text7Filter();
    private static class Text7Filter implements StringFilterable {
        public String getFieldName() {
            return "text7";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Thirtieth in the string chain.
     */
    public static final Text8Filter TEXT8 = new Text8Filter();
    private static class Text8Filter implements StringFilterable {
        public String getFieldName() {
            return "text8";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Thirty-first in the string chain.
     */
    public static final Text9Filter TEXT9 = new Text9Filter();
    private static class Text9Filter implements StringFilterable {
        public String getFieldName() {
            return "text9";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Thirty-second in the string chain. A request for "text10" does not stop at TEXT1, because
     * equals compares whole strings.
     */
    public static final Text10Filter TEXT10 = new Text10Filter();
    private static class Text10Filter implements StringFilterable {
        public String getFieldName() {
            return "text10";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Thirty-third in the string chain.
     */
    public static final Text11Filter TEXT11 = new Text11Filter();
    private static class Text11Filter implements StringFilterable {
        public String getFieldName() {
            return "text11";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Thirty-fourth in the string chain.
     */
    public static final Text12Filter TEXT12 = new Text12Filter();
    private static class Text12Filter implements StringFilterable {
        public String getFieldName() {
            return "text12";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Thirty-fifth in the string chain.
     */
    public static final Text13Filter TEXT13 = new Text13Filter();
    private static class Text13Filter implements StringFilterable {
        public String getFieldName() {
            return "text13";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Thirty-sixth in the string chain.
     */
    public static final Text14Filter TEXT14 = new Text14Filter();
    private static class Text14Filter implements StringFilterable {
        public String getFieldName() {
            return "text14";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Thirty-seventh in the string chain.
     */
    public static final Text15Filter TEXT15 = new Text15Filter();
    private static class Text15Filter implements StringFilterable {
        public String getFieldName() {
            return "text15";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Thirty-eighth in the string chain.
     */
    public static final Text16Filter TEXT16 = new Text16Filter();
    private static class Text16Filter implements StringFilterable {
        public String getFieldName() {
            return "text16";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Thirty-ninth in the string chain.
     */
    public static final Text17Filter TEXT17 = new Text17Filter();
    private static class Text17Filter implements StringFilterable {
        public String getFieldName() {
            return "text17";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Fortieth in the string chain.
     */
    public static final Text18Filter TEXT18 = new Text18Filter();
    private static class Text18Filter implements StringFilterable {
        public String getFieldName() {
            return "text18";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Forty-first in the string chain.
     */
    public static final Text19Filter TEXT19 = new Text19Filter();
    private static class Text19Filter implements StringFilterable {
        public String getFieldName() {
            return "text19";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Forty-second in the string chain.
     */
    public static final Text20Filter TEXT20 = new Text20Filter();
    private static class Text20Filter implements StringFilterable {
        public String getFieldName() {
            return "text20";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Forty-third in the string chain.
     */
    public static final Text21Filter TEXT21 = new Text21Filter();
    private static class Text21Filter implements StringFilterable {
        public String getFieldName() {
            return "text21";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Forty-fourth in the string chain.
     */
    public static final Text22Filter TEXT22 = new Text22Filter();
    private static class Text22Filter implements StringFilterable {
        public String getFieldName() {
            return "text22";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Forty-fifth in the string chain.
     */
    public static final Text23Filter TEXT23 = new Text23Filter();
    private static class Text23Filter implements StringFilterable {
        public String getFieldName() {
            return "text23";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Forty-sixth in the string chain.
     */
    public static final Text24Filter TEXT24 = new Text24Filter();
    private static class Text24Filter implements StringFilterable {
        public String getFieldName() {
            return "text24";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Forty-seventh in the string chain.
     */
    public static final Text25Filter TEXT25 = new Text25Filter();
    private static class Text25Filter implements StringFilterable {
        public String getFieldName() {
            return "text25";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Forty-eighth in the string chain.
     */
    public static final Text26Filter TEXT26 = new Text26Filter();
    private static class Text26Filter implements StringFilterable {
        public String getFieldName() {
            return "text26";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Forty-ninth in the string chain.
     */
    public static final Text27Filter TEXT27 = new Text27Filter();
    private static class Text27Filter implements StringFilterable {
        public String getFieldName() {
            return "text27";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Fiftieth in the string chain.
     */
    public static final Text28Filter TEXT28 = new Text28Filter();
    private static class Text28Filter implements StringFilterable {
        public String getFieldName() {
            return "text28";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Fifty-first in the string chain: 22 + 29 = 51, and it is the last text slot before
     * PLANNING_FOLDER_ID and TEAM_ID.
     */
    public static final Text29Filter TEXT29 = new Text29Filter();
    private static class Text29Filter implements StringFilterable {
        public String getFieldName() {
            return "text29";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Fourth in the date chain. Custom date slot n is the (n+4)th comparison, after
     * "submittedDate", "lastModifiedDate" and "closeDate".
     */
    public static final D0Filter D0 = new D0Filter();
    /**
     * A date filter only; like the named date fields, it accepts the two date codes.
     */
    private static class D0Filter implements DateFilterable {
        public String getFieldName() {
            return "d0";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Fifth in the date chain.
     */
    public static final D1Filter D1 = new D1Filter();
    private static class D1Filter implements DateFilterable {
        public String getFieldName() {
            return "d1";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Sixth in the date chain.
     */
    public static final D2Filter D2 = new D2Filter();
    private static class D2Filter implements DateFilterable {
        public String getFieldName() {
            return "d2";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Seventh in the date chain.
     */
    public static final D3Filter D3 = new D3Filter();
    private static class D3Filter implements DateFilterable {
        public String getFieldName() {
            return "d3";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Eighth in the date chain.
     */
    public static final D4Filter D4 = new D4Filter();
    private static class D4Filter implements DateFilterable {
        public String getFieldName() {
            return "d4";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Ninth in the date chain.
     */
    public static final D5Filter D5 = new D5Filter();
    private static class D5Filter implements DateFilterable {
        public String getFieldName() {
            return "d5";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Tenth in the date chain.
     */
    public static final D6Filter D6 = new D6Filter();
    private static class D6Filter implements DateFilterable {
        public String getFieldName() {
            return "d6";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Eleventh in the date chain: getDateFilterable("d7") fails ten tests (three named dates and
     * d0 to d6) and matches on the eleventh.
     */
    public static final D7Filter D7 = new D7Filter();
    private static class D7Filter implements DateFilterable {
        public String getFieldName() {
            return "d7";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Twelfth in the date chain.
     */
    public static final D8Filter D8 = new D8Filter();
    private static class D8Filter implements DateFilterable {
        public String getFieldName() {
            return "d8";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Thirteenth in the date chain.
     */
    public static final D9Filter D9 = new D9Filter();
    private static class D9Filter implements DateFilterable {
        public String getFieldName() {
            return "d9";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Fourteenth in the date chain. "d1" and "d10" are different strings to equals, so neither
     * entry can answer for the other.
     */
    public static final D10Filter D10 = new D10Filter();
    private static class D10Filter implements DateFilterable {
        public String getFieldName() {
            return "d10";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Fifteenth in the date chain.
     */
    public static final D11Filter D11 = new D11Filter();
    private static class D11Filter implements DateFilterable {
        public String getFieldName() {
            return "d11";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Sixteenth in the date chain.
     */
    public static final D12Filter D12 = new D12Filter();
    private static class D12Filter implements DateFilterable {
        public String getFieldName() {
            return "d12";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Seventeenth in the date chain.
     */
    public static final D13Filter D13 = new D13Filter();
    private static class D13Filter implements DateFilterable {
        public String getFieldName() {
            return "d13";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Eighteenth in the date chain.
     */
    public static final D14Filter D14 = new D14Filter();
    private static class D14Filter implements DateFilterable {
        public String getFieldName() {
            return "d14";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Nineteenth in the date chain.
     */
    public static final D15Filter D15 = new D15Filter();
    private static class D15Filter implements DateFilterable {
        public String getFieldName() {
            return "d15";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Twentieth in the date chain.
     */
    public static final D16Filter D16 = new D16Filter();
    private static class D16Filter implements DateFilterable {
        public String getFieldName() {
            return "d16";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Twenty-first in the date chain.
     */
    public static final D17Filter D17 = new D17Filter();
    private static class D17Filter implements DateFilterable {
        public String getFieldName() {
            return "d17";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Twenty-second in the date chain.
     */
    public static final D18Filter D18 = new D18Filter();
    private static class D18Filter implements DateFilterable {
        public String getFieldName() {
            return "d18";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Twenty-third in the date chain.
     */
    public static final D19Filter D19 = new D19Filter();
    private static class D19Filter implements DateFilterable {
        public String getFieldName() {
            return "d19";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Twenty-fourth in the date chain.
     */
    public static final D20Filter D20 = new D20Filter();
    private static class D20Filter implements DateFilterable {
        public String getFieldName() {
            return "d20";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Twenty-fifth in the date chain.
     */
    public static final D21Filter D21 = new D21Filter();
    private static class D21Filter implements DateFilterable {
        public String getFieldName() {
            return "d21";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Twenty-sixth in the date chain.
     */
    public static final D22Filter D22 = new D22Filter();
    private static class D22Filter implements DateFilterable {
        public String getFieldName() {
            return "d22";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Twenty-seventh in the date chain.
     */
    public static final D23Filter D23 = new D23Filter();
    private static class D23Filter implements DateFilterable {
        public String getFieldName() {
            return "d23";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Twenty-eighth in the date chain.
     */
    public static final D24Filter D24 = new D24Filter();
    private static class D24Filter implements DateFilterable {
        public String getFieldName() {
            return "d24";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Twenty-ninth in the date chain.
     */
    public static final D25Filter D25 = new D25Filter();
    private static class D25Filter implements DateFilterable {
        public String getFieldName() {
            return "d25";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Thirtieth in the date chain.
     */
    public static final D26Filter D26 = new D26Filter();
    private static class D26Filter implements DateFilterable {
        public String getFieldName() {
            return "d26";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Thirty-first in the date chain.
     */
    public static final D27Filter D27 = new D27Filter();
    private static class D27Filter implements DateFilterable {
        public String getFieldName() {
            return "d27";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Thirty-second in the date chain.
     */
    public static final D28Filter D28 = new D28Filter();
    private static class D28Filter implements DateFilterable {
        public String getFieldName() {
            return "d28";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }
    /**
     * Thirty-third and last date entry. An unknown date name fails all thirty-three tests before
     * reaching the superclass.
     */
    public static final D29Filter D29 = new D29Filter();
    private static class D29Filter implements DateFilterable {
        public String getFieldName() {
            return "d29";
        }

        public int[] getDateFilterOperations() {
            return new int[]{202,
                    203
            };
        }
    }

    /**
     * First of the two multiselect entries.
     */
    public static final MultiselectFilter MULTISELECT = new MultiselectFilter();
    /**
     * Implements only MultiselectFilterable. Its string behaviour comes from the nested view,
     * which offers fewer codes than the field-value views do.
     */
    private static class MultiselectFilter implements MultiselectFilterable {
        public String getFieldName() {
            return "multiselect";
        }

        /**
         * The view accepts a single code, 6, which is also the last of the four codes the plain
         * string filters offer. It inherits "multiselect" as its field name.
         */
        private static class MultiselectFilterStringFilter extends MultiselectFilter implements StringFilterable {
            public int[] getStringFilterOperations() {
                // A new one-element array on each call, so callers cannot change the shared
                // answer.
                return new int[]{6};
            }
        }

        /**
         * The one shared view for this filter, built during class initialisation.
         */
        private static final StringFilterable smStringFilter = new MultiselectFilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }
    /**
     * Second and last multiselect entry. Its name, "user", is distinct from the "...Username"
     * string fields, and equals does not match partial names.
     */
    public static final UserFilter USER = new UserFilter();
    private static class UserFilter implements MultiselectFilterable {
        public String getFieldName() {
            return "user";
        }

        /**
         * Also limited to the single code 6, like the other multiselect view.
         */
        private static class UserFilterStringFilter extends UserFilter implements StringFilterable {
            public int[] getStringFilterOperations() {
                return new int[]{6};
            }
        }

        private static final StringFilterable smStringFilter = new UserFilterStringFilter();

        public StringFilterable getStringFilterable() {
            return smStringFilter;
        }
    }

    /**
     * Fifty-second in the string chain, placed after the thirty text slots.
     */
    public static final PlanningFolderIdFilter PLANNING_FOLDER_ID = new PlanningFolderIdFilter();
    private static class PlanningFolderIdFilter implements StringFilterable {
        public String getFieldName() {
            return "planningFolderId";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }
    /**
     * Fifty-third and last string entry. An unmatched string name makes fifty-three equals calls
     * before the superclass decides.
     */
    public static final TeamIdFilter TEAM_ID = new TeamIdFilter();
    private static class TeamIdFilter implements StringFilterable {
        public String getFieldName() {
            return "teamId";
        }

        public int[] getStringFilterOperations() {
            return new int[]{2,
                    3,
                    1,
                    6
            };
        }
    }



    /**
     * Returns the first constant whose field name equals filterName. A null filterName makes every
     * equals call return false and so is passed to the superclass. This method never throws
     * itself; any NoSuchFilterException comes from the superclass.
     */
    public NumericFilterable getNumericFilterable(String filterName) throws NoSuchFilterException {
        if (PRIORITY.getFieldName().equals(filterName)) {
            return PRIORITY;
        }
        if (ACTUAL_EFFORT.getFieldName().equals(filterName)) {
            return ACTUAL_EFFORT;
        }
        if (ESTIMATED_EFFORT.getFieldName().equals(filterName)) {
            return ESTIMATED_EFFORT;
        }
        if (REMAINING_EFFORT.getFieldName().equals(filterName)) {
            return REMAINING_EFFORT;
        }
        if (POINTS.getFieldName().equals(filterName)) {
            return POINTS;
        }
        // Names registered here under other kinds, such as "submittedDate", also arrive here,
        // because this lookup checks only its own five entries.
        return super.getNumericFilterable(filterName);
    }

    /**
     * Must list the same five names as getNumericFilterable, so that a true answer here means the
     * matching get call returns a local filter.
     */
    public boolean isNumericFilterable(String filterName) {
        if (PRIORITY.getFieldName().equals(filterName)) {
            return true;
        }
        if (ACTUAL_EFFORT.getFieldName().equals(filterName)) {
            return true;
        }
        if (ESTIMATED_EFFORT.getFieldName().equals(filterName)) {
            return true;
        }
        if (REMAINING_EFFORT.getFieldName().equals(filterName)) {
            return true;
        }
        if (POINTS.getFieldName().equals(filterName)) {
            return true;
        }
        // The superclass answers for every name that is not one of the five local numeric fields.
        return super.isNumericFilterable(filterName);
    }

    /**
     * Checks the three named date fields first and then d0 to d29, thirty-three entries in all.
     * The names are distinct, so the order changes only how many comparisons a lookup makes, not
     * which filter it returns.
     */
    public DateFilterable getDateFilterable(String filterName) throws NoSuchFilterException {
        if (SUBMITTED_DATE.getFieldName().equals(filterName)) {
            return SUBMITTED_DATE;
        }
        if (LAST_MODIFIED_DATE.getFieldName().equals(filterName)) {
            return LAST_MODIFIED_DATE;
        }
        if (CLOSE_DATE.getFieldName().equals(filterName)) {
            return CLOSE_DATE;
        }
        // The custom date slots start here, with slot n tested at comparison n+4.
        if (D0.getFieldName().equals(filterName)) {
            return D0;
        }
        if (D1.getFieldName().equals(filterName)) {
            return D1;
        }
        if (D2.getFieldName().equals(filterName)) {
            return D2;
        }
        if (D3.getFieldName().equals(filterName)) {
            return D3;
        }
        if (D4.getFieldName().equals(filterName)) {
            return D4;
        }
        if (D5.getFieldName().equals(filterName)) {
            return D5;
        }
        if (D6.getFieldName().equals(filterName)) {
            return D6;
        }
        if (D7.getFieldName().equals(filterName)) {
            return D7;
        }
        if (D8.getFieldName().equals(filterName)) {
            return D8;
        }
        if (D9.getFieldName().equals(filterName)) {
            return D9;
        }
        if (D10.getFieldName().equals(filterName)) {
            return D10;
        }
        if (D11.getFieldName().equals(filterName)) {
            return D11;
        }
        if (D12.getFieldName().equals(filterName)) {
            return D12;
        }
        if (D13.getFieldName().equals(filterName)) {
            return D13;
        }
        if (D14.getFieldName().equals(filterName)) {
            return D14;
        }
        if (D15.getFieldName().equals(filterName)) {
            return D15;
        }
        if (D16.getFieldName().equals(filterName)) {
            return D16;
        }
        if (D17.getFieldName().equals(filterName)) {
            return D17;
        }
        if (D18.getFieldName().equals(filterName)) {
            return D18;
        }
        if (D19.getFieldName().equals(filterName)) {
            return D19;
        }
        if (D20.getFieldName().equals(filterName)) {
            return D20;
        }
        if (D21.getFieldName().equals(filterName)) {
            return D21;
        }
        if (D22.getFieldName().equals(filterName)) {
            return D22;
        }
        if (D23.getFieldName().equals(filterName)) {
            return D23;
        }
        if (D24.getFieldName().equals(filterName)) {
            return D24;
        }
        if (D25.getFieldName().equals(filterName)) {
            return D25;
        }
        if (D26.getFieldName().equals(filterName)) {
            return D26;
        }
        if (D27.getFieldName().equals(filterName)) {
            return D27;
        }
        if (D28.getFieldName().equals(filterName)) {
            return D28;
        }
        if (D29.getFieldName().equals(filterName)) {
            return D29;
        }
        // Reached after thirty-three failed comparisons, for example for "d30", which has no local
        // slot.
        return super.getDateFilterable(filterName);
    }

    /**
     * Mirrors getDateFilterable entry for entry; adding a date slot to one and not the other would
     * make the two disagree about that name.
     */
    public boolean isDateFilterable(String filterName) {
        if (SUBMITTED_DATE.getFieldName().equals(filterName)) {
            return true;
        }
        if (LAST_MODIFIED_DATE.getFieldName().equals(filterName)) {
            return true;
        }
        if (CLOSE_DATE.getFieldName().equals(filterName)) {
            return true;
        }
        // The custom slots begin at the same position as in getDateFilterable.
        if (D0.getFieldName().equals(filterName)) {
            return true;
        }
        if (D1.getFieldName().equals(filterName)) {
            return true;
        }
        if (D2.getFieldName().equals(filterName)) {
            return true;
        }
        if (D3.getFieldName().equals(filterName)) {
            return true;
        }
        if (D4.getFieldName().equals(filterName)) {
            return true;
        }
        if (D5.getFieldName().equals(filterName)) {
            return true;
        }
        if (D6.getFieldName().equals(filterName)) {
            return true;
        }
        if (D7.getFieldName().equals(filterName)) {
            return true;
        }
        if (D8.getFieldName().equals(filterName)) {
            return true;
        }
        if (D9.getFieldName().equals(filterName)) {
            return true;
        }
        if (D10.getFieldName().equals(filterName)) {
            return true;
        }
        if (D11.getFieldName().equals(filterName)) {
            return true;
        }
        if (D12.getFieldName().equals(filterName)) {
            return true;
        }
        if (D13.getFieldName().equals(filterName)) {
            return true;
        }
        if (D14.getFieldName().equals(filterName)) {
            return true;
        }
        if (D15.getFieldName().equals(filterName)) {
            return true;
        }
        if (D16.getFieldName().equals(filterName)) {
            return true;
        }
        if (D17.getFieldName().equals(filterName)) {
            return true;
        }
        if (D18.getFieldName().equals(filterName)) {
            return true;
        }
        if (D19.getFieldName().equals(filterName)) {
            return true;
        }
        if (D20.getFieldName().equals(filterName)) {
            return true;
        }
        if (D21.getFieldName().equals(filterName)) {
            return true;
        }
        if (D22.getFieldName().equals(filterName)) {
            return true;
        }
        if (D23.getFieldName().equals(filterName)) {
            return true;
        }
        if (D24.getFieldName().equals(filterName)) {
            return true;
        }
        if (D25.getFieldName().equals(filterName)) {
            return true;
        }
        if (D26.getFieldName().equals(filterName)) {
            return true;
        }
        if (D27.getFieldName().equals(filterName)) {
            return true;
        }
        if (D28.getFieldName().equals(filterName)) {
            return true;
        }
        if (D29.getFieldName().equals(filterName)) {
            return true;
        }
        // Local entries are tested first, so a local name hides any entry the superclass might
        // hold under the same name.
        return super.isDateFilterable(filterName);
    }

    /**
     * Only two names are local; "multiselect" is tested before "user".
     */
    public MultiselectFilterable getMultiselectFilterable(String filterName) throws NoSuchFilterException {
        if (MULTISELECT.getFieldName().equals(filterName)) {
            return MULTISELECT;
        }
        if (USER.getFieldName().equals(filterName)) {
            return USER;
        }
        // Unmatched multiselect names, including null, are resolved by the superclass.
        return super.getMultiselectFilterable(filterName);
    }

    /**
     * Kept in step with getMultiselectFilterable.
     */
    public boolean isMultiselectFilterable(String filterName) {
        if (MULTISELECT.getFieldName().equals(filterName)) {
            return true;
        }
        if (USER.getFieldName().equals(filterName)) {
            return true;
        }
        return super.isMultiselectFilterable(filterName);
    }

    /**
     * Twelve field-level search filters, in the order TITLE through ASSIGNED_TO_FULLNAME.
     * GROUP_VALUE, the fv slots and the three object-level filters are not tested here, so their
     * names go to the superclass.
     */
    public SearchFilterable getSearchFilterable(String filterName) throws NoSuchFilterException {
        if (TITLE.getFieldName().equals(filterName)) {
            return TITLE;
        }
        if (NAME.getFieldName().equals(filterName)) {
            return NAME;
        }
        if (DESCRIPTION.getFieldName().equals(filterName)) {
            return DESCRIPTION;
        }
        // The next entries, ARTIFACT_GROUP, STATUS, CATEGORY and CUSTOMER, also come back from
        // getFieldValueFilterable as the same objects.
        if (ARTIFACT_GROUP.getFieldName().equals(filterName)) {
            return ARTIFACT_GROUP;
        }
        if (STATUS.getFieldName().equals(filterName)) {
            return STATUS;
        }
        if (STATUS_CLASS.getFieldName().equals(filterName)) {
            return STATUS_CLASS;
        }
        if (CATEGORY.getFieldName().equals(filterName)) {
            return CATEGORY;
        }
        if (CUSTOMER.getFieldName().equals(filterName)) {
            return CUSTOMER;
        }
        if (SUBMITTED_BY_USERNAME.getFieldName().equals(filterName)) {
            return SUBMITTED_BY_USERNAME;
        }
        if (SUBMITTED_BY_FULLNAME.getFieldName().equals(filterName)) {
            return SUBMITTED_BY_FULLNAME;
        }
        if (ASSIGNED_TO_USERNAME.getFieldName().equals(filterName)) {
            return ASSIGNED_TO_USERNAME;
        }
        if (ASSIGNED_TO_FULLNAME.getFieldName().equals(filterName)) {
            return ASSIGNED_TO_FULLNAME;
        }
        // Reached, for example, for "groupValue" or "fv0", which are field-value filters without a
        // search side.
        return super.getSearchFilterable(filterName);
    }

    /**
     * Tests the same twelve names as getSearchFilterable in the same order.
     */
    public boolean isSearchFilterable(String filterName) {
        if (TITLE.getFieldName().equals(filterName)) {
            return true;
        }
        if (NAME.getFieldName().equals(filterName)) {
            return true;
        }
        if (DESCRIPTION.getFieldName().equals(filterName)) {
            return true;
        }
        // ARTIFACT_GROUP counts as searchable here even though isStringFilterable does not list
        // it.
        if (ARTIFACT_GROUP.getFieldName().equals(filterName)) {
            return true;
        }
        if (STATUS.getFieldName().equals(filterName)) {
            return true;
        }
        if (STATUS_CLASS.getFieldName().equals(filterName)) {
            return true;
        }
        if (CATEGORY.getFieldName().equals(filterName)) {
            return true;
        }
        if (CUSTOMER.getFieldName().equals(filterName)) {
            return true;
        }
        if (SUBMITTED_BY_USERNAME.getFieldName().equals(filterName)) {
            return true;
        }
        if (SUBMITTED_BY_FULLNAME.getFieldName().equals(filterName)) {
            return true;
        }
        if (ASSIGNED_TO_USERNAME.getFieldName().equals(filterName)) {
            return true;
        }
        if (ASSIGNED_TO_FULLNAME.getFieldName().equals(filterName)) {
            return true;
        }
        // The superclass answers for all other names.
        return super.isSearchFilterable(filterName);
    }

    /**
     * Fifty-three entries: twenty-one named fields, text0 to text29, then the planning folder and
     * team IDs. The field-value filters are absent, so their names reach the superclass.
     */
    public StringFilterable getStringFilterable(String filterName) throws NoSuchFilterException {
        if (ID.getFieldName().equals(filterName)) {
            return ID;
        }
        if (PROJECT_PATH_STRING.getFieldName().equals(filterName)) {
            return PROJECT_PATH_STRING;
        }
        if (PROJECT_TITLE.getFieldName().equals(filterName)) {
            return PROJECT_TITLE;
        }
        if (PROJECT_ID.getFieldName().equals(filterName)) {
            return PROJECT_ID;
        }
        if (FOLDER_TITLE.getFieldName().equals(filterName)) {
            return FOLDER_TITLE;
        }
        if (FOLDER_ID.getFieldName().equals(filterName)) {
            return FOLDER_ID;
        }
        // TITLE, NAME, DESCRIPTION and STATUS_CLASS return the same instances that
        // getSearchFilterable returns for those names.
        if (TITLE.getFieldName().equals(filterName)) {
            return TITLE;
        }
        if (NAME.getFieldName().equals(filterName)) {
            return NAME;
        }
        if (DESCRIPTION.getFieldName().equals(filterName)) {
            return DESCRIPTION;
        }
        // STATUS_CLASS appears here while STATUS does not, because only the former implements
        // StringFilterable itself.
        if (STATUS_CLASS.getFieldName().equals(filterName)) {
            return STATUS_CLASS;
        }
        if (SUBMITTED_BY_USERNAME.getFieldName().equals(filterName)) {
            return SUBMITTED_BY_USERNAME;
        }
        if (SUBMITTED_BY_FULLNAME.getFieldName().equals(filterName)) {
            return SUBMITTED_BY_FULLNAME;
        }
        if (ASSIGNED_TO_USERNAME.getFieldName().equals(filterName)) {
            return ASSIGNED_TO_USERNAME;
        }
        if (ASSIGNED_TO_FULLNAME.getFieldName().equals(filterName)) {
            return ASSIGNED_TO_FULLNAME;
        }
        if (REPORTED_IN_RELEASE_TITLE.getFieldName().equals(filterName)) {
            return REPORTED_IN_RELEASE_TITLE;
        }
        if (REPORTED_IN_RELEASE_ID.getFieldName().equals(filterName)) {
            return REPORTED_IN_RELEASE_ID;
        }
        if (RESOLVED_IN_RELEASE_TITLE.getFieldName().equals(filterName)) {
            return RESOLVED_IN_RELEASE_TITLE;
        }
        if (RESOLVED_IN_RELEASE_ID.getFieldName().equals(filterName)) {
            return RESOLVED_IN_RELEASE_ID;
        }
        if (DEPENDENCY_PARENT.getFieldName().equals(filterName)) {
            return DEPENDENCY_PARENT;
        }
        if (DEPENDENCY_CHILDREN.getFieldName().equals(filterName)) {
            return DEPENDENCY_CHILDREN;
        }
        if (MONITORING_USER_ID.getFieldName().equals(filterName)) {
            return MONITORING_USER_ID;
        }
        // The text slots occupy comparisons twenty-two to fifty-one.
        if (TEXT0.getFieldName().equals(filterName)) {
            return TEXT0;
        }
        if (TEXT1.getFieldName().equals(filterName)) {
            return TEXT1;
        }
        if (TEXT2.getFieldName().equals(filterName)) {
            return TEXT2;
        }
        if (TEXT3.getFieldName().equals(filterName)) {
            return TEXT3;
        }
        if (TEXT4.getFieldName().equals(filterName)) {
            return TEXT4;
        }
        if (TEXT5.getFieldName().equals(filterName)) {
            return TEXT5;
        }
        if (TEXT6.getFieldName().equals(filterName)) {
            return TEXT6;
        }
        if (TEXT7.getFieldName().equals(filterName)) {
            return TEXT7;
        }
        if (TEXT8.getFieldName().equals(filterName)) {
            return TEXT8;
        }
        if (TEXT9.getFieldName().equals(filterName)) {
            return TEXT9;
        }
        if (TEXT10.getFieldName().equals(filterName)) {
            return TEXT10;
        }
        if (TEXT11.getFieldName().equals(filterName)) {
            return TEXT11;
        }
        if (TEXT12.getFieldName().equals(filterName)) {
            return TEXT12;
        }
        if (TEXT13.getFieldName().equals(filterName)) {
            return TEXT13;
        }
        if (TEXT14.getFieldName().equals(filterName)) {
            return TEXT14;
        }
        if (TEXT15.getFieldName().equals(filterName)) {
            return TEXT15;
        }
        if (TEXT16.getFieldName().equals(filterName)) {
            return TEXT16;
        }
        if (TEXT17.getFieldName().equals(filterName)) {
            return TEXT17;
        }
        if (TEXT18.getFieldName().equals(filterName)) {
            return TEXT18;
        }
        if (TEXT19.getFieldName().equals(filterName)) {
            return TEXT19;
        }
        if (TEXT20.getFieldName().equals(filterName)) {
            return TEXT20;
        }
        if (TEXT21.getFieldName().equals(filterName)) {
            return TEXT21;
        }
        if (TEXT22.getFieldName().equals(filterName)) {
            return TEXT22;
        }
        if (TEXT23.getFieldName().equals(filterName)) {
            return TEXT23;
        }
        if (TEXT24.getFieldName().equals(filterName)) {
            return TEXT24;
        }
        if (TEXT25.getFieldName().equals(filterName)) {
            return TEXT25;
        }
        if (TEXT26.getFieldName().equals(filterName)) {
            return TEXT26;
        }
        if (TEXT27.getFieldName().equals(filterName)) {
            return TEXT27;
        }
        if (TEXT28.getFieldName().equals(filterName)) {
            return TEXT28;
        }
        if (TEXT29.getFieldName().equals(filterName)) {
            return TEXT29;
        }
        // The two entries after the text slots are matched last, at comparisons fifty-two and
        // fifty-three.
        if (PLANNING_FOLDER_ID.getFieldName().equals(filterName)) {
            return PLANNING_FOLDER_ID;
        }
        if (TEAM_ID.getFieldName().equals(filterName)) {
            return TEAM_ID;
        }
        // Reached for "status", "category" and similar field-value names, whose string behaviour
        // is obtained from the filter object instead.
        return super.getStringFilterable(filterName);
    }

    /**
     * Lists the same fifty-three names as getStringFilterable, in the same order.
     */
    public boolean isStringFilterable(String filterName) {
        if (ID.getFieldName().equals(filterName)) {
            return true;
        }
        if (PROJECT_PATH_STRING.getFieldName().equals(filterName)) {
            return true;
        }
        if (PROJECT_TITLE.getFieldName().equals(filterName)) {
            return true;
        }
        if (PROJECT_ID.getFieldName().equals(filterName)) {
            return true;
        }
        if (FOLDER_TITLE.getFieldName().equals(filterName)) {
            return true;
        }
        if (FOLDER_ID.getFieldName().equals(filterName)) {
            return true;
        }
        if (TITLE.getFieldName().equals(filterName)) {
            return true;
        }
        if (NAME.getFieldName().equals(filterName)) {
            return true;
        }
        if (DESCRIPTION.getFieldName().equals(filterName)) {
            return true;
        }
        if (STATUS_CLASS.getFieldName().equals(filterName)) {
            return true;
        }
        if (SUBMITTED_BY_USERNAME.getFieldName().equals(filterName)) {
            return true;
        }
        if (SUBMITTED_BY_FULLNAME.getFieldName().equals(filterName)) {
            return true;
        }
        if (ASSIGNED_TO_USERNAME.getFieldName().equals(filterName)) {
            return true;
        }
        if (ASSIGNED_TO_FULLNAME.getFieldName().equals(filterName)) {
            return true;
        }
        if (REPORTED_IN_RELEASE_TITLE.getFieldName().equals(filterName)) {
            return true;
        }
        if (REPORTED_IN_RELEASE_ID.getFieldName().equals(filterName)) {
            return true;
        }
        if (RESOLVED_IN_RELEASE_TITLE.getFieldName().equals(filterName)) {
            return true;
        }
        if (RESOLVED_IN_RELEASE_ID.getFieldName().equals(filterName)) {
            return true;
        }
        if (DEPENDENCY_PARENT.getFieldName().equals(filterName)) {
            return true;
        }
        if (DEPENDENCY_CHILDREN.getFieldName().equals(filterName)) {
            return true;
        }
        if (MONITORING_USER_ID.getFieldName().equals(filterName)) {
            return true;
        }
        // Same starting position for the text slots as in getStringFilterable.
        if (TEXT0.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT1.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT2.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT3.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT4.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT5.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT6.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT7.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT8.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT9.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT10.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT11.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT12.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT13.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT14.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT15.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT16.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT17.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT18.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT19.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT20.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT21.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT22.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT23.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT24.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT25.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT26.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT27.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT28.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEXT29.getFieldName().equals(filterName)) {
            return true;
        }
        if (PLANNING_FOLDER_ID.getFieldName().equals(filterName)) {
            return true;
        }
        if (TEAM_ID.getFieldName().equals(filterName)) {
            return true;
        }
        // Unmatched names, including null, fall through here.
        return super.isStringFilterable(filterName);
    }

    /**
     * No object-type filters are defined locally, so both methods of this pair defer entirely to
     * the superclass.
     */
    public ObjectTypeFilterable getObjectTypeFilterable(String filterName) throws NoSuchFilterException {
        return super.getObjectTypeFilterable(filterName);
    }

    /**
     * Answers exactly as FilterableCollection does, since there is no local entry.
     */
    public boolean isObjectTypeFilterable(String filterName) {
        return super.isObjectTypeFilterable(filterName);
    }

    /**
     * Thirty-five entries: four named fields that are also search filters, GROUP_VALUE, then fv0
     * to fv29. A match hands back the outer filter, and string matching is reached through its
     * getStringFilterable().
     */
    public FieldValueFilterable getFieldValueFilterable(String filterName) throws NoSuchFilterException {
        if (ARTIFACT_GROUP.getFieldName().equals(filterName)) {
            return ARTIFACT_GROUP;
        }
        if (STATUS.getFieldName().equals(filterName)) {
            return STATUS;
        }
        if (CATEGORY.getFieldName().equals(filterName)) {
            return CATEGORY;
        }
        if (CUSTOMER.getFieldName().equals(filterName)) {
            return CUSTOMER;
        }
        // GROUP_VALUE is the only named field-value filter that is not also returned by
        // getSearchFilterable.
        if (GROUP_VALUE.getFieldName().equals(filterName)) {
            return GROUP_VALUE;
        }
        // The custom field-value slots run from comparison six to thirty-five.
        if (FV0.getFieldName().equals(filterName)) {
            return FV0;
        }
        if (FV1.getFieldName().equals(filterName)) {
            return FV1;
        }
        if (FV2.getFieldName().equals(filterName)) {
            return FV2;
        }
        if (FV3.getFieldName().equals(filterName)) {
            return FV3;
        }
        if (FV4.getFieldName().equals(filterName)) {
            return FV4;
        }
        if (FV5.getFieldName().equals(filterName)) {
            return FV5;
        }
        if (FV6.getFieldName().equals(filterName)) {
            return FV6;
        }
        if (FV7.getFieldName().equals(filterName)) {
            return FV7;
        }
        if (FV8.getFieldName().equals(filterName)) {
            return FV8;
        }
        if (FV9.getFieldName().equals(filterName)) {
            return FV9;
        }
        if (FV10.getFieldName().equals(filterName)) {
            return FV10;
        }
        if (FV11.getFieldName().equals(filterName)) {
            return FV11;
        }
        if (FV12.getFieldName().equals(filterName)) {
            return FV12;
        }
        if (FV13.getFieldName().equals(filterName)) {
            return FV13;
        }
        if (FV14.getFieldName().equals(filterName)) {
            return FV14;
        }
        if (FV15.getFieldName().equals(filterName)) {
            return FV15;
        }
        if (FV16.getFieldName().equals(filterName)) {
            return FV16;
        }
        if (FV17.getFieldName().equals(filterName)) {
            return FV17;
        }
        if (FV18.getFieldName().equals(filterName)) {
            return FV18;
        }
        if (FV19.getFieldName().equals(filterName)) {
            return FV19;
        }
        if (FV20.getFieldName().equals(filterName)) {
            return FV20;
        }
        if (FV21.getFieldName().equals(filterName)) {
            return FV21;
        }
        if (FV22.getFieldName().equals(filterName)) {
            return FV22;
        }
        if (FV23.getFieldName().equals(filterName)) {
            return FV23;
        }
        if (FV24.getFieldName().equals(filterName)) {
            return FV24;
        }
        if (FV25.getFieldName().equals(filterName)) {
            return FV25;
        }
        if (FV26.getFieldName().equals(filterName)) {
            return FV26;
        }
        if (FV27.getFieldName().equals(filterName)) {
            return FV27;
        }
        if (FV28.getFieldName().equals(filterName)) {
            return FV28;
        }
        if (FV29.getFieldName().equals(filterName)) {
            return FV29;
        }
        // Reached after thirty-five misses, for example for "fv30".
        return super.getFieldValueFilterable(filterName);
    }

    /**
     * Tests the same thirty-five names as getFieldValueFilterable.
     */
    public boolean isFieldValueFilterable(String filterName) {
        if (ARTIFACT_GROUP.getFieldName().equals(filterName)) {
            return true;
        }
        if (STATUS.getFieldName().equals(filterName)) {
            return true;
        }
        if (CATEGORY.getFieldName().equals(filterName)) {
            return true;
        }
        if (CUSTOMER.getFieldName().equals(filterName)) {
            return true;
        }
        if (GROUP_VALUE.getFieldName().equals(filterName)) {
            return true;
        }
        // The fv slots start at the sixth comparison here too.
        if (FV0.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV1.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV2.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV3.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV4.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV5.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV6.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV7.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV8.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV9.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV10.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV11.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV12.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV13.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV14.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV15.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV16.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV17.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV18.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV19.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV20.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV21.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV22.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV23.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV24.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV25.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV26.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV27.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV28.getFieldName().equals(filterName)) {
            return true;
        }
        if (FV29.getFieldName().equals(filterName)) {
            return true;
        }
        // Everything not matched locally is decided by the superclass.
        return super.isFieldValueFilterable(filterName);
    }

    /**
     * Two local entries; both return filters whose operation arrays are empty.
     */
    public BooleanFilterable getBooleanFilterable(String filterName) throws NoSuchFilterException {
        if (AUTOSUMMING.getFieldName().equals(filterName)) {
            return AUTOSUMMING;
        }
        if (AUTO_SUMMING_POINTS.getFieldName().equals(filterName)) {
            return AUTO_SUMMING_POINTS;
        }
        // Unmatched boolean names go to the superclass.
        return super.getBooleanFilterable(filterName);
    }

    /**
     * Kept in step with getBooleanFilterable.
     */
    public boolean isBooleanFilterable(String filterName) {
        if (AUTOSUMMING.getFieldName().equals(filterName)) {
            return true;
        }
        if (AUTO_SUMMING_POINTS.getFieldName().equals(filterName)) {
            return true;
        }
        // The superclass answers for all other names.
        return super.isBooleanFilterable(filterName);
    }

    /**
     * An object-level search filter. It is not tested by any lookup in this class, so callers use
     * the constant directly.
     */
    public static final ArtifactFilter ARTIFACT = new ArtifactFilter();
    /**
     * Provides only the three SearchFilterable methods and has no operation codes.
     */
    private static class ArtifactFilter implements SearchFilterable {
        /**
         * Null instead of a field name marks a search over a whole object type. Because it is
         * null, this filter must stay out of the name-matching chains, where getFieldName().equals
         * would be called on it.
         */
        public String getFieldName() {
            return null;
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        /**
         * Returns whatever ArtifactType.getType() provides on each call; nothing is cached here.
         */
        public ObjectType getObjectType() {
            return ArtifactType.getType();
        }
    }

    /**
     * The object-level search counterpart of ARTIFACT for comments, with the same "id" key and a
     * null field name.
     */
    public static final CommentFilter COMMENT = new CommentFilter();
    private static class CommentFilter implements SearchFilterable {
        public String getFieldName() {
            return null;
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        /**
         * Looked up from CommentType on every call rather than stored.
         */
        public ObjectType getObjectType() {
            return CommentType.getType();
        }
    }

    /**
     * The third object-level search filter, for attachments. Like ARTIFACT and COMMENT, it is
     * absent from getSearchFilterable.
     */
    public static final AttachmentFilter ATTACHMENT = new AttachmentFilter();
    private static class AttachmentFilter implements SearchFilterable {
        public String getFieldName() {
            return null;
        }

        public String getPrimaryKeyName() {
            return "id";
        }

        /**
         * Delegates to AttachmentType.getType() each time it is called.
         */
        public ObjectType getObjectType() {
            return AttachmentType.getType();
        }
    }

}
