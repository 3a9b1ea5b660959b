/*
 * Holds an insertion-ordered set of filters joined by the subclass's combiner type, plus search
 * options and optional access-control parameters. add() checks every nested combiner or
 * SearchFilter against the primary key alias and object type set by the first member that had
 * them, throwing SfSystemException on a mismatch, so all checked members agree on both values. The
 * access-control getters all read one RBACParameters object, so a setRBACParameters overload must
 * run before any of them; hasRBACParameters() tells whether one has. Equality and hashing cover
 * only the filter set and the combiner type.
 */
package com.jalvinex.sf.common.filter;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ProjectPath;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class FilterCombiner implements Filter {

    private static final long serialVersionUID = 1L;

    public static final String AND = "AND";
    public static final String OR = "OR";

    /**
     * LinkedHashSet keeps filters in insertion order and rejects a filter equal to one already
     * present.
     */
    protected Set mFilterSet = new LinkedHashSet();

    private ProjectPath[] mProjectsSelected;

    /**
     * These three flags and the query string are set only by the four-argument constructor;
     * otherwise they stay false and null.
     */
    private boolean mSearchObject;
    private boolean mSearchComments;
    private boolean mSearchAttachments;

    private String mQueryStringForAttachmentComment;

    public FilterCombiner(String queryStringForAttachmentComment, boolean searchObject,
                          boolean searchComments, boolean searchAttachments) {
        mSearchObject = searchObject;
        mSearchComments = searchComments;
        mSearchAttachments = searchAttachments;
        mQueryStringForAttachmentComment = queryStringForAttachmentComment;
    }

    public FilterCombiner() {
    }


    /**
     * The array must be non-null; each element is passed to add(), so its rules apply element by
     * element.
     */
    void setWhereArray(Filter[] filterArray) {
        for (int i = 0; i < filterArray.length; i++) {
            Filter filter = filterArray[i];
            add(filter);
        }
    }


    public boolean add(Filter filter) {
        // A null filter is ignored and reported as not added, as is an empty combiner below.
        if (filter == null) return false;
        if (filter instanceof FilterCombiner) {
            FilterCombiner combiner = (FilterCombiner) filter;
            if (combiner.size() == 0) return false;
            // Example: adding a combiner with alias "a" to an empty one sets the alias to "a"; a
            // later member with "b" throws, while one with a null alias is accepted without
            // changing it.
            if (mPkAlias == null) {
                // if empty...take the pk alias of the first combiner added
                mPkAlias = combiner.getPkAlias();
            } else if (combiner.getPkAlias() != null && !mPkAlias.equals(combiner.getPkAlias())) {
                throw new SfSystemException("pk alias differ "
                    + combiner.getPkAlias() + " - " + mPkAlias);
            }

            // Same rule as the alias: the first non-null object type sticks, and a later member
            // with a different non-null type throws.
            if (mObjectType == null) {
                // if empty...take the object type of the first combiner added
                mObjectType = combiner.getObjectType();
            } else if (combiner.getObjectType() != null
                && !mObjectType.equals(combiner.getObjectType())) {
                throw new SfSystemException("object type differ "
                    + combiner.getObjectType() + " - " + mObjectType);
            }
        } else if (filter instanceof SearchFilter) {
            // SearchFilter members follow the same alias and object-type rules as nested
            // combiners; any other filter kind goes straight into the set unchecked.
            SearchFilter sfilter = (SearchFilter) filter;
            if (mPkAlias == null) {
                mPkAlias = sfilter.getPkAlias();
            } else if (sfilter.getPkAlias() != null
                && !mPkAlias.equals(sfilter.getPkAlias())) {
                throw new SfSystemException("pk alias differ "
                    + sfilter.getPkAlias() + " - " + mPkAlias);
            }

            if (mObjectType == null) {
                mObjectType = sfilter.getObjectType();
            }
            // Runs after the possible assignment above; if mObjectType is still null here, the
            // member's type was null too, so the short-circuit skips the comparison.
            if (sfilter.getObjectType() != null && !mObjectType.equals(sfilter.getObjectType())) {
                throw new SfSystemException("object type differ "
                    + sfilter.getObjectType() + " - " + mObjectType);
            }
        }
        // Returns false when an equal filter is already present, leaving the set unchanged.
        return mFilterSet.add(filter);

    }

    /**
     * Returns false for null or for a filter not in the set. Alias and object type are not reset,
     * even when the set becomes empty.
     */
    public boolean remove(Filter filter) {
        if ((filter != null) && mFilterSet.contains(filter)) {
            return mFilterSet.remove(filter);
        }
        return false;
    }

    /**
     * Returns the set itself, not a copy, so additions made through it bypass add()'s checks.
     */
    public Set getFilterSet() {
        return mFilterSet;
    }

    public int size() {
        return mFilterSet.size();
    }

    public abstract String getCombinerType();

    /**
     * Search options, selected projects, alias, object type and access-control parameters are not
     * compared; hashCode covers the same two values.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterCombiner)) return false;

        final FilterCombiner filterCombiner = (FilterCombiner) o;

        if (mFilterSet != null ? !mFilterSet.equals(filterCombiner.mFilterSet) : filterCombiner.mFilterSet != null) return false;
        if (getCombinerType() != null ? !getCombinerType().equals(filterCombiner.getCombinerType()) : filterCombiner.getCombinerType() != null) return false;

        return true;
    }

    public int hashCode() {
        int result;
        result = (mFilterSet != null ? mFilterSet.hashCode() : 0);
        result = 29 * result + (getCombinerType() != null ? getCombinerType().hashCode() : 0);
        return result;
    }

    public ProjectPath[] getProjectsSelected() {
        return mProjectsSelected;
    }

    /**
     * Stores the array reference as passed.
     */
    public void setProjectPathsSelected(ProjectPath projectPaths[]) {
        mProjectsSelected = projectPaths;
    }

    public boolean isSearchObject() {
        return mSearchObject;
    }

    public boolean isSearchComments() {
        return mSearchComments;
    }

    public boolean isSearchAttachments() {
        return mSearchAttachments;
    }

    /**
     * The comment and attachment alias and type are kept apart from mPkAlias and mObjectType, and
     * add() never checks against them.
     */
    public void setPkAliasForSearchCommentAttachment(String pkAliasForSearchCommentAttachment) {
        mPkAliasForSearchCommentAttachment = pkAliasForSearchCommentAttachment;
    }

    public void setObjectTypeForSearchCommentAttachment(ObjectType objectTypeForSearchCommentAttachment) {
        mObjectTypeForSearchCommentAttachment = objectTypeForSearchCommentAttachment;
    }

    public ObjectType getObjectTypeForSearchCommentAttachment() {
        return mObjectTypeForSearchCommentAttachment;
    }

    public String getPkAliasForSearchCommentAttachment() {
        return mPkAliasForSearchCommentAttachment;
    }

    public String getPkAlias() {
        return mPkAlias;
    }

    /**
     * Sets the alias directly without add()'s check; later adds compare against this value.
     */
    public void setPkAlias(String pkAlias) {
        mPkAlias = pkAlias;
    }

    public ObjectType getObjectType() {
        return mObjectType;
    }

    public void setObjectType(ObjectType objectType) {
        mObjectType = objectType;
    }

    private String mPkAlias = null;
    private String mPkAliasForSearchCommentAttachment = null;
    private ObjectType mObjectType = null;
    private ObjectType mObjectTypeForSearchCommentAttachment = null;

    /**
     * Groups the access-control inputs; each constructor fills a different subset and the rest
     * keep Java defaults (null or false).
     */
    private class RBACParameters implements Serializable {
        private FolderPath mFolderPath;
        private ProjectPath[] mProjectPaths;
        private boolean mIsRootFolder;
        private boolean mIsHierarchyTypeFolder;
        private Operation mOperation;
        private SearchFilterable mFolderPathFilter;
        private SearchFilterable mProjectPathFilter;
        /**
         * Stays true unless the project-paths-only constructor is used.
         */
        private boolean mRbacAppliedInSearch = true;

        private RBACParameters(FolderPath folderPath, ProjectPath projectPath, Operation operation,
                               SearchFilterable folderPathFilter, SearchFilterable projectPathFilter,
                               boolean isRootFolder, boolean isHierarchyTypeFolder) {
            mFolderPath = folderPath;
            // A single project path is wrapped in a one-element array so getProjectPaths() has one
            // shape for every constructor.
            mProjectPaths = new ProjectPath[1];
            mProjectPaths[0] = projectPath;
            mIsRootFolder = isRootFolder;
            mOperation = operation;
            mFolderPathFilter = folderPathFilter;
            mProjectPathFilter = projectPathFilter;
            mIsHierarchyTypeFolder = isHierarchyTypeFolder;
        }

        private RBACParameters(ProjectPath[] projectPaths, Operation operation,
                               SearchFilterable folderPathFilter, SearchFilterable projectPathFilter,
                               boolean isHierarchyTypeFolder) {
            // This form always starts from the root folder, with no folder path.
            mFolderPath = null;
            mProjectPaths = projectPaths;
            mIsRootFolder = true;
            mOperation = operation;
            mFolderPathFilter = folderPathFilter;
            mProjectPathFilter = projectPathFilter;
            mIsHierarchyTypeFolder = isHierarchyTypeFolder;
        }

        /**
         * Only project paths are set; operation, folder path and both filterables stay null, the
         * flags false, and access control is marked as not applied in search.
         */
        private RBACParameters(ProjectPath[] projectPaths) {
            mProjectPaths = projectPaths;
            mRbacAppliedInSearch = false;
        }

        public FolderPath getFolderPath() {
            return mFolderPath;
        }

        public ProjectPath[] getProjectPaths() {
            return mProjectPaths;
        }

        public boolean isRootFolder() {
            return mIsRootFolder;
        }

        public boolean isHierarchyTypeFolder() {
            return mIsHierarchyTypeFolder;
        }

        public Operation getOperation() {
            return mOperation;
        }

        public SearchFilterable getFolderPathFilter() {
            return mFolderPathFilter;
        }

        public SearchFilterable getProjectPathFilter() {
            return mProjectPathFilter;
        }

        public boolean isRbacAppliedInSearch() {
            return mRbacAppliedInSearch;
        }

        public void setOperation(Operation operation) {
            mOperation = operation;
        }
    }

    public String getQueryStringForAttachmentComment() {
        return mQueryStringForAttachmentComment;
    }

    /**
     * Null until a setRBACParameters overload runs; each overload replaces any earlier parameters.
     */
    private RBACParameters mRbacParameters = null;

    public void setRBACParameters(FolderPath folderPath, ProjectPath projectPath,
                                  Operation operation, SearchFilterable folderPathFilter,
                                  SearchFilterable projectPathFilter, boolean isRootFolder,
                                  boolean isHierarchyTypeFolder) {
        mRbacParameters = new RBACParameters(folderPath, projectPath, operation, folderPathFilter,
            projectPathFilter, isRootFolder, isHierarchyTypeFolder);
    }

    public void setRBACParameters(ProjectPath[] projectPaths, Operation operation,
                                  SearchFilterable folderPathFilter,
                                  SearchFilterable projectPathFilter, boolean isHierarchyTypeFolder) {
        mRbacParameters = new RBACParameters(projectPaths, operation, folderPathFilter,
            projectPathFilter, isHierarchyTypeFolder);
    }

    public void setRBACParameters(ProjectPath[] projectPaths) {
        mRbacParameters = new RBACParameters(projectPaths);
    }

    /**
     * The getters below dereference mRbacParameters, so they throw NullPointerException until this
     * returns true.
     */
    public boolean hasRBACParameters() {
        return mRbacParameters != null;
    }

    /**
     * Returns the folder filterable's field name, or null when none was given, as with the
     * project-paths-only overload.
     */
    public String getFolderFieldForRBAC() {
        if (mRbacParameters.getFolderPathFilter() != null) {
            return mRbacParameters.getFolderPathFilter().getFieldName();
        }
        return null;
    }

    public String getProjectFieldForRBAC() {
        if (mRbacParameters.getProjectPathFilter() != null) {
            return mRbacParameters.getProjectPathFilter().getFieldName();
        }
        return null;
    }

    public boolean getIsRootFolder() {
        return mRbacParameters.isRootFolder();
    }

    public Operation getOperation() {
        return mRbacParameters.getOperation();
    }

    public FolderPath getFolderPath() {
        return mRbacParameters.getFolderPath();
    }

    public ProjectPath[] getProjectPaths() {
        return mRbacParameters.getProjectPaths();
    }

    public boolean isHierarchyTypeFolder() {
        return mRbacParameters.isHierarchyTypeFolder();
    }

    public boolean isRbacAppliedInSearch() {
        return mRbacParameters.isRbacAppliedInSearch();
    }

    /**
     * Changes the operation inside the current parameters, so these must already be set.
     */
    public void setOperation(Operation operation) {
        mRbacParameters.setOperation(operation);
    }
}
