/*
 * Runs a text search and turns the ids it finds into a where element on a primary-key field. On
 * the first non-validating prepareElement call, setInString calls the search service, which
 * returns ids mapped to scores. Unless permission filtering was already applied,
 * applyRBACToResults runs the ids in batches through permission queries built by getIdQuery. The
 * surviving ids become an InClause that supplies the SQL text, bind variables and tables. An empty
 * outcome makes the clause degenerate ("0=1"). The score map is exposed as result metadata, and
 * the search runs at most once per instance because mSearchResults is no longer null afterwards.
 */
package com.jalvinex.sf.server.common.querygenerator.clause;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.server.user.domain.User;
import com.galroto.ctf.search.service.RestrictedSearchService;
import com.galroto.ctf.user.service.RestrictedUserService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.apps.search.SearchResults;
import com.jalvinex.sf.server.apps.sfmain.access.rbac.RbacPermissionQueryIF;
import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.QueryDataFactory;
import com.jalvinex.sf.server.common.querygenerator.QueryException;
import com.jalvinex.sf.server.common.querygenerator.QuerySearchExecutionException;
import com.jalvinex.sf.server.common.querygenerator.ResultMetaData;
import com.jalvinex.sf.server.common.querygenerator.SearchResultMetaData;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.fields.FolderExtensionFields;
import com.jalvinex.sf.server.fields.ItemExtensionFields;
import com.jalvinex.sf.server.fields.sfmain.FolderFields;
import com.jalvinex.sf.server.fields.sfmain.ProjectFields;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.application.BeanMemberDef;
import com.jalvinex.sf.server.services.search.SearchException;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ProjectPath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Where element that stands in for a text search. Until prepareElement has run the search, it
 * renders as the always-false "0=1" and reports no tables.
 */
public class SearchClause extends WhereElement {

    private static final char PLUS = '+';
    private static final char MINUS = '-';
    private static final char SINGLE_QUOTE = '\'';
    private static final char DOUBLE_QUOTE = '\"';
    private static final char OPEN_PARENTHESIS = '(';
    private static final char CLOSE_PARENTHESIS = ')';
    private static final char BACKSLASH = '\\';

    /**
     * Batch size for each permission query, and the most ids ever placed in the final IN clause.
     */
    public static final int MAX_RESULTS_PER_QUERY = 500;

    // used to limit the number of search results to go through in order to grab
    // the first (top scored) items that the user is allowed to see.
    public static final int MAX_RESULTS_TO_PROCESS = 10000;

    /**
     * Matched ignoring case against the primary-key object type's string to pick the private-view
     * operation for forums.
     */
    private static final String DISCUSSION_FORUM = "Discussion.Forum";

    private static final String DISCUSSION_TOPIC = "Discussion.Topic";

    private static final String DISCUSSION_POST = "Discussion.Post";

    /**
     * Compared ignoring case with the application name to decide whether a second, private-view
     * permission pass is needed.
     */
    private static final String DISCUSSION = "Discussion";

    private static final Logger smLogger = Logger.getLogger(SearchClause.class);

    /**
     * Query text sent to the search service for object fields.
     */
    private String mSearchQueryObject;
    /**
     * Maps each found id to its search score. It stays null until the search has run, so a
     * non-null value means the work in setInString is already done.
     */
    private Map mSearchResults;
    private ObjectType mPkObjectType;
    /**
     * Stays null when there are no results, and the string and table methods test for that.
     */
    private InClause mInClause;
    private FieldElement mSearchField;
    private FieldElement mPkField;

    /**
     * Separate query string for comments and attachments; it is left null by the constructors that
     * do not take it.
     */
    private String mQueryStringForAttachmentComment;
    private String mQueryStringRBAC;
    private boolean mSearchObject;
    private boolean mSearchComments;
    private boolean mSearchAttachments;
    /**
     * Asks the search service for more hits. setInString forces it to true whenever permission
     * filtering still has to drop ids.
     */
    private boolean mIncreaseNumHits = false;
    private SearchResultMetaData mResultMetaData;
    private boolean mFullText;
    /**
     * When true, search hits are used as they are, with no permission queries; the first and third
     * constructors leave it false.
     */
    private boolean mRbacAlreadyApplied;
    /**
     * Set when the search engine capped its hits, when the permission loops stop at the processing
     * limit, or when more than MAX_RESULTS_PER_QUERY ids survive.
     */
    private boolean mIsTruncated;

    /**
     * Null means the permission check is not limited to particular projects.
     */
    private ProjectPath[] mProjectPaths;

    /**
     * Takes the query text and key field from a prepared SearchElement. The comment/attachment and
     * permission query strings are left null.
     */
    public SearchClause(SearchElement searchElement, boolean searchObject, boolean searchComments,
            boolean searchAttachments) {
        mSearchQueryObject = searchElement.extractQuery();
        mPkField = searchElement.getPkField();
        // mPkField must already be set here, because setObjectType falls back to deriving the type
        // from it when the element gives no type.
        setObjectType(searchElement.getPkObjectType());
        mInClause = null;

        mSearchAttachments = searchAttachments;
        mSearchComments = searchComments;
        mSearchObject = searchObject;
    }

    /**
     * constructor for rbac filtering
     */
    public SearchClause(FieldElement pkField, ObjectType objectType, String queryStringObject,
            String queryStringCommentAndAttachment, String queryStringRBAC, boolean isSearchObject,
            boolean isSearchComment, boolean isSearchAttachment, boolean rbacAlreadyApplied, boolean increaseNumHits) {

        mSearchQueryObject = queryStringObject;
        mPkField = pkField;
        mInClause = null;
        // Called after mPkField is assigned for the same fallback reason as in the other
        // constructors.
        setObjectType(objectType);

        mSearchAttachments = isSearchAttachment;
        mSearchComments = isSearchComment;
        mSearchObject = isSearchObject;
        mRbacAlreadyApplied = rbacAlreadyApplied;
        mQueryStringForAttachmentComment = queryStringCommentAndAttachment;
        mQueryStringRBAC = queryStringRBAC;
        mIncreaseNumHits = increaseNumHits;
    }

    public SearchClause(FieldElement pkField, FieldElement searchField, String criteria, ObjectType objectType,
            boolean searchObject, boolean searchComments, boolean searchAttachments, boolean fullText) {

        // Builds a SearchElement only to produce the query string; the element itself is not kept.
        SearchElement searchElement = new SearchElement(pkField, searchField, criteria, objectType, fullText);

        mSearchQueryObject = searchElement.extractQuery();
        mInClause = null;

        mPkField = pkField;
        // Order matters: setObjectType may read mPkField when objectType is null.
        setObjectType(objectType);

        mSearchAttachments = searchAttachments;
        mSearchComments = searchComments;
        mSearchObject = searchObject;
        mFullText = fullText;
    }

    public String getSearchQueryObject() {
        return mSearchQueryObject;
    }

    public ObjectType getPkObjectType() {
        return mPkObjectType;
    }

    public FieldElement getPkField() {
        return mPkField;
    }

    /**
     * Checks the query strings without running a search. Service errors are wrapped in the
     * unchecked SfSystemException, while syntax errors propagate to the caller as the checked
     * exception.
     */
    private void validateQueryString() throws SearchQuerySyntaxException {
        // validate the query
        RestrictedSearchService searchService = ServiceUtilRestrictedIF.getSearchService();
        try {
            searchService.validateQueryString(mSearchQueryObject, mQueryStringForAttachmentComment, mSearchComments,
                    mSearchAttachments);
        } catch (SearchException e) {
            throw new SfSystemException(e);
        }
    }

    public void setProjectPath(ProjectPath[] projectPaths) {
        mProjectPaths = projectPaths;
    }

    /**
     * Runs the search, filters the hits, and builds or updates mInClause. Metadata is set only
     * when at least one id survives; otherwise the clause becomes degenerate.
     */
    private void setInString() {
        if (mSearchResults == null) {
            RestrictedSearchService searchService = ServiceUtilRestrictedIF.getSearchService();
            try {
                if (!mRbacAlreadyApplied) {
                    // we need to search for more results since we need to do
                    // permission filtering;
                    mIncreaseNumHits = true;
                }

                // Returns the id-to-score map together with the total hit count and the hit cap
                // used.
                SearchResults searchResultsWithCount = searchService.findIds(mSearchQueryObject,
                        mQueryStringForAttachmentComment, mQueryStringRBAC, mPkObjectType, mSearchObject, mSearchComments,
                        mSearchAttachments, mIncreaseNumHits);
                mSearchResults = searchResultsWithCount.getResults();
                // A total above the cap means the map holds only part of the hits. For example,
                // 12000 found with a cap of 10000 marks the clause truncated.
                if (searchResultsWithCount.getTotalNumResults() > searchResultsWithCount.getMaxNumHits()) {
                    if (smLogger.isDebugEnabled()) {
                        smLogger.debug("lucene found " + searchResultsWithCount.getTotalNumResults() +
                                "; returning only " + mSearchResults.size() + "; maxNumHits was " +
                                searchResultsWithCount.getMaxNumHits());
                    }
                    mIsTruncated = true;
                }
            } catch (SearchException e) {
                // this is a local/server error so we'll just pass up a general
                // exception.
                throw new QueryException("Query generator error", e);
            } catch (SearchQuerySyntaxException e) {
                // if the syntax is wrong, this is a problem
                throw new QuerySearchExecutionException("Unable to execute lucene search.", e);
            }

            // Replacing a null map with an empty one keeps the size calls below safe and stops the
            // search from running again.
            if (mSearchResults == null) {
                mSearchResults = new HashMap();
            }

            smLogger.debug("after search in search engine number results found: " + mSearchResults.size());

            Object[] results = null;
            if (mSearchResults.size() > 0 && !mRbacAlreadyApplied) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.debug("need to do RBAC filtering on search results");
                }
                // Only here do permission queries run; an empty map skips them, because there is
                // nothing to filter.
                results = applyRBACToResults();
            } else if (mSearchResults != null) {
                results = mSearchResults.keySet().toArray(new Object[mSearchResults.keySet().size()]);
            }

            // Covers both no hits and hits that permission filtering removed entirely.
            if (results != null && results.length > 0) {
                if (mInClause == null) {
                    mInClause = new InClause(mPkField, results, false, true);

                } else {
                    mInClause.setInString(results);
                }
                setMetaData();
                // Passes on the truncation flag gathered from the search and from permission
                // filtering.
                setIsTruncated(mIsTruncated);
            } else {
                if (smLogger.isDebugEnabled()) {
                    smLogger.debug("No search results found for query '" + mSearchQueryObject + "'");
                }

                mInClause = null;
                // Degenerate clauses render as "0=1", so the enclosing query returns no rows.
                setDegenerate(true);
            }
        }
    }

    /**
     * Returns at most MAX_RESULTS_PER_QUERY ids the current user may view. It finds the type's
     * project path and then queries permissions batch by batch over the search hits. Permission or
     * user errors yield an empty result instead of an exception.
     */
    private Object[] applyRBACToResults() {
        User currentUser = ServiceUtilRestrictedIF.getAuthenticationService().getCurrentUserPOJO();
        String username = currentUser.getUsername();
        AbstractFields fields = (AbstractFields) mPkObjectType.getFields();
        // Query path of the id member, for example a prefix of "x" gives "x.id".
        String idQueryPath = fields.getPrefix() + ".id";
        String projectQueryPath = null;

        // Each fields kind reaches its project path through its own chain of parents. Types that
        // match none of these leave the path null.
        if (fields instanceof ItemExtensionFields) {
            ItemExtensionFields itemFields = (ItemExtensionFields) fields;
            projectQueryPath = itemFields.extensionItem().folder().project().path();
        } else if (fields instanceof FolderExtensionFields) {
            FolderExtensionFields folderFields = (FolderExtensionFields) fields;
            projectQueryPath = folderFields.extensionFolder().project().path();
        } else if (fields instanceof FolderFields) {
            FolderFields folderFields = (FolderFields) fields;
            projectQueryPath = folderFields.project().path();
        } else if (fields instanceof ProjectFields) {
            ProjectFields projectFields = (ProjectFields) fields;

            projectQueryPath = projectFields.path();
        }

        Object[] results;

        if (projectQueryPath == null) {
            // if there's no inherent project-path on this object, then just return all values; we
            // cannot do any other RBAC filtering on this object.
            results = new Object[Math.min(MAX_RESULTS_PER_QUERY, mSearchResults.size())];
            mIsTruncated = MAX_RESULTS_PER_QUERY < mSearchResults.size();
            Iterator iter = mSearchResults.keySet().iterator();
            for (int i = 0; i < results.length; i++) {
                results[i] = iter.next();
            }
        } else { // do rbac filtering
            Operation viewOp;
            // Base operation every type is checked against.
            String quickFindRBACMethod = "view.view";
            viewOp = mPkObjectType.findOperationByName(quickFindRBACMethod);

            Operation viewDiscussionPrivateOp = null;
            // For the discussion application a second operation is looked up. Any type string
            // other than forum or topic falls back to the post operation.
            if (mPkObjectType.getApplicationName().equalsIgnoreCase(DISCUSSION)) {
                if (mPkObjectType.getTypeString().equalsIgnoreCase(DISCUSSION_FORUM)) {
                    quickFindRBACMethod = "view.viewPrivateForum";
                } else if (mPkObjectType.getTypeString().equalsIgnoreCase(DISCUSSION_TOPIC)) {
                    quickFindRBACMethod = "view.viewPrivateTopic";
                } else {
                    quickFindRBACMethod = "view.viewPrivatePost";
                }
                viewDiscussionPrivateOp = mPkObjectType.findOperationByName(quickFindRBACMethod);
            }

            Object[] truncatedResults;
            int startingIndex = 0;
            Query idQuery;
            Collection validIds = new ArrayList();
            ArrayList allForumValidIds;

            results = mSearchResults.keySet().toArray();

            long startingTime = System.currentTimeMillis();
            int truncationQueryCount = 0;
            // use rbac to filter the search results.
            try {
                // Checks hits in slices of 500. It stops when all hits are checked, when the next
                // slice would start past MAX_RESULTS_TO_PROCESS, or once more than 500 ids are
                // valid. For 1200 hits the slices start at 0, 500 and 1000, and the loop ends with
                // startingIndex 1500.
                while (startingIndex <= MAX_RESULTS_TO_PROCESS && startingIndex < results.length &&
                        validIds.size() <= MAX_RESULTS_PER_QUERY) {
                    int potentialSize = (results.length - startingIndex);
                    // The last slice can be shorter; with 1200 hits the third slice holds 200 ids.
                    truncatedResults = new Object[Math.min(MAX_RESULTS_PER_QUERY, potentialSize)];
                    System.arraycopy(results, startingIndex, truncatedResults, 0, truncatedResults.length);
                    idQuery = getIdQuery(idQueryPath, projectQueryPath, truncatedResults, fields, mProjectPaths, username,
                            viewOp);
                    // Permitted ids from this slice are gathered into validIds, whose size is part
                    // of the loop condition.
                    idQuery.selectSingle(validIds, null);
                    startingIndex += MAX_RESULTS_PER_QUERY;
                    truncationQueryCount++;
                }
                // if it breaks out of the while loop before going through all
                // search results, set the flag
                mIsTruncated = (startingIndex > MAX_RESULTS_TO_PROCESS);
            } catch (RBACPermissionDeniedException e) {
                // no search results, leave results array empty
                validIds.clear();
            } catch (InvalidUsernameException e) {
                // this should never happen, the user is currently authenticated
                validIds.clear();
            }

            if (viewDiscussionPrivateOp != null) {
                // now do rbac filtering for the viewPrivate* permission if it was a discussion
                // search
                startingIndex = 0;
                // Starts from the ids that passed the base operation, so this pass adds privately
                // visible ids on top of them.
                allForumValidIds = new ArrayList(validIds);
                try {
                    while (startingIndex <= MAX_RESULTS_TO_PROCESS && startingIndex < results.length &&
                            allForumValidIds.size() <= MAX_RESULTS_PER_QUERY) {
                        int potentialSize = results.length - startingIndex;

                        truncatedResults = new Object[Math.min(MAX_RESULTS_PER_QUERY, potentialSize)];
                        System.arraycopy(results, startingIndex, truncatedResults, 0, truncatedResults.length);
                        // get the id query for the private permission
                        idQuery = getIdQuery(idQueryPath, projectQueryPath, truncatedResults, fields, mProjectPaths,
                                username, viewDiscussionPrivateOp);
                        idQuery.selectSingle(allForumValidIds, null);
                        startingIndex += MAX_RESULTS_PER_QUERY;
                        truncationQueryCount++;
                    }
                } catch (RBACPermissionDeniedException e) {
                    // no search results, leave results array empty
                    allForumValidIds.clear();
                } catch (InvalidUsernameException e) {
                    // this should never happen, the user is currently authenticated
                    allForumValidIds.clear();
                }

                // Keeps any truncation already found by the first pass.
                mIsTruncated = mIsTruncated || startingIndex > MAX_RESULTS_TO_PROCESS;

                // This list is empty only when an exception cleared it. In that case the first
                // pass's ids are kept.
                if (allForumValidIds.size() > 0) {
                    // if there are some from the private results then include
                    // them in the valid ids
                    validIds = allForumValidIds;
                }

                if (smLogger.isDebugEnabled()) {
                    smLogger.debug("Ran " + truncationQueryCount + " queries (" +
                            (System.currentTimeMillis() - startingTime) + " ms total duration) to find " +
                            validIds.size() + " valid search results " +
                            "from " + mSearchResults.size() + " possibilities.");
                }
            }

            Iterator iter = validIds.iterator();
            if (iter.hasNext()) {
                // Caps the answer at MAX_RESULTS_PER_QUERY, taking ids in collection order.
                results = new Object[Math.min(MAX_RESULTS_PER_QUERY, validIds.size())];
                for (int i = 0; i < results.length; i++) {
                    results[i] = iter.next();
                }
            } else {
                results = new Object[0];
            }
            // More valid ids than could be returned also counts as truncation.
            mIsTruncated = mIsTruncated || MAX_RESULTS_PER_QUERY < validIds.size();
        }
        return results;
    }

    /**
     * Builds a query that selects ids from one slice that the user may see. Superusers asking for
     * specific projects get an exact project-path match. Superusers asking for only the projects
     * branch, or for an empty array, get no project restriction. Other users get the permission
     * subquery limited to the given paths. A null array gives the permission subquery with no path
     * limit.
     */
    private Query getIdQuery(String idQueryPath, String projectQueryPath, Object[] truncatedResults,
            AbstractFields fields, ProjectPath[] projectPaths, String username, Operation viewOp)
            throws InvalidUsernameException, RBACPermissionDeniedException {

        FieldElement idField;
        Query idQuery;
        FieldElement projectPathField;
        idQuery = new Query("SearchClause::setInString()");
        idField = idQuery.addMember(idQueryPath, "id");
        projectPathField = idQuery.addMember(projectQueryPath, "projectPath");

        idQuery.addSelect(idField);
        idQuery.addWhere(new InClause(idField, truncatedResults, false, true));
        if (projectPaths != null) {
            RestrictedUserService userService = ServiceUtilRestrictedIF.getUserService();
            User user = userService.getUserPOJOUsingCache(username);
            // Compares by reference with the branch constant, so only a single path identical to
            // it skips the exact-match filter.
            if (user.isSuperUser() && (projectPaths.length > 1 ||
                    (projectPaths.length == 1 && projectPaths[0] != ProjectPath.PROJECTS_BRANCH))) {
                /*
                 * instead of adding in the RBAC subquery to only include projects the user
                 * is a member of, let's just do an exact match and get that out of the way.
                 */
                WhereElement exactMatch = new InClause(projectPathField, projectPaths);
                idQuery.addWhere(exactMatch);
            } else if (!user.isSuperUser()) {
                RbacPermissionQueryIF.addPermissionCheckToQuery(idQuery, fields, projectPathField,
                    projectPaths, username, viewOp);
            }
        } else {
            RbacPermissionQueryIF.addPermissionCheckToQuery(idQuery, fields, projectPathField, username, viewOp);
        }
        return idQuery;
    }

    /**
     * Exposes the id-to-score map as metadata keyed by the key field's alias, with the score
     * reported in a "searchScore" column.
     */
    private void setMetaData() {
        mResultMetaData = new SearchResultMetaData();
        mResultMetaData.setMetaDataMap(mSearchResults);
        mResultMetaData.setMetaDataKeyColumn(mPkField.getAlias());
        mResultMetaData.setMetaDataValueColumn("searchScore");
    }

    private static String generateSearchAlias(String application, String bean, String member) {
        return application + "_" + bean + "_" + member;
    }

    /**
     * Null until setInString has produced at least one id.
     */
    @Override
    public ResultMetaData[] getMetaData() {
        return (mResultMetaData != null ? new ResultMetaData[]{mResultMetaData} : null);
    }

    @Override
    public void prepareElement(Query query, boolean validateQueryString) throws SearchQuerySyntaxException {
        if (validateQueryString) {
            validateQueryString();
        } else {

            setInString();

            if (mInClause != null) {
                addAllBindVariables(mInClause.getBindVariables());
            }

            if (mInClause != null) {
                mInClause.prepare(query, false);
            }
        }
    }

    @Override
    public String getElementString() {
        // "0=1" is always false, so a clause with no matching ids filters out every row.
        if (mInClause != null) {
            return mInClause.getElementString();
        } else {
            return "0=1";
        }
    }

    @Override
    public String getElementStringAlias() {
        if (mInClause != null) {
            return mInClause.getElementStringAlias();
        } else {
            return "0=1";
        }
    }

    public FieldElement getSearchField() {
        return mSearchField;
    }

    @Override
    public Set getTableSet() {
        if (mInClause == null) {
            return new HashSet();
        } else {
            return mInClause.getTableSet();
        }
    }

    @Override
    public boolean containsAggregator() {
        // Depends only on the key field, not on the search results.
        return isAggregator(mPkField);
    }

    @Override
    public Set getTableConnections() {
        // The search adds no join conditions of its own; any tables come from the InClause.
        return new HashSet();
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
     * When no type is given, it is looked up by the key field's application name and bean name
     * joined with a dot. This requires mPkField to be set first.
     */
    private void setObjectType(ObjectType objectType) {
        if (objectType == null) {
            BeanMemberDef pkBeanMember = QueryDataFactory.getBeanMemberDef(mPkField);
            mPkObjectType = ObjectType.findObjectType(pkBeanMember.getApplicationName() + "." + pkBeanMember.getBeanName());
        } else {
            mPkObjectType = objectType;
        }
    }

    public boolean isFullText() {
        return mFullText;
    }
}
