/*
 * Builds and runs one SQL SELECT from dotted bean-member paths, literal and operator fields,
 * filter trees, and explicit WHERE, HAVING, GROUP BY and ORDER BY elements. The addMember methods
 * resolve each path into tables, join clauses and a field registered under a long alias and a
 * short SQL alias. addSelect then puts registered fields into the select list, and addFilter turns
 * filter trees into WHERE elements, folding full-text search filters into search combiners that
 * can carry a role-based access element. getQuery prepares the expressions and the where clause,
 * assembles SELECT, FROM, WHERE, GROUP BY, HAVING, ORDER BY and a row limit, and caches the text
 * until a builder method clears the cache. Bind variables form one ordered list with the
 * select-list block in front; their values come from constants or from a per-thread map that
 * execute and the select methods fill, use and then clear.
 */
package com.jalvinex.sf.server.common.querygenerator;

import com.galroto.ctf.authentication.service.RestrictedAuthService;
import com.galroto.ctf.common.server.user.domain.User;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.filter.ArtifactMultiselectFilter;
import com.jalvinex.sf.common.filter.BooleanFilter;
import com.jalvinex.sf.common.filter.DateFilter;
import com.jalvinex.sf.common.filter.FieldValueFilter;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.filter.FilterCombiner;
import com.jalvinex.sf.common.filter.NumericFilter;
import com.jalvinex.sf.common.filter.ObjectCategoryFilter;
import com.jalvinex.sf.common.filter.ObjectTypeFilter;
import com.jalvinex.sf.common.filter.SearchFilter;
import com.jalvinex.sf.common.filter.StringFilter;
import com.jalvinex.sf.server.common.DataSource;
import com.jalvinex.sf.server.common.querygenerator.clause.AndCombiner;
import com.jalvinex.sf.server.common.querygenerator.clause.EqualityClause;
import com.jalvinex.sf.server.common.querygenerator.clause.HavingClause;
import com.jalvinex.sf.server.common.querygenerator.clause.JoinClause;
import com.jalvinex.sf.server.common.querygenerator.clause.OrCombiner;
import com.jalvinex.sf.server.common.querygenerator.clause.OrderByClause;
import com.jalvinex.sf.server.common.querygenerator.clause.RBACSearchElement;
import com.jalvinex.sf.server.common.querygenerator.clause.SearchAndCombiner;
import com.jalvinex.sf.server.common.querygenerator.clause.SearchClause;
import com.jalvinex.sf.server.common.querygenerator.clause.SearchCombiner;
import com.jalvinex.sf.server.common.querygenerator.clause.SearchOrCombiner;
import com.jalvinex.sf.server.common.querygenerator.clause.WhereClause;
import com.jalvinex.sf.server.common.querygenerator.clause.WhereCombiner;
import com.jalvinex.sf.server.common.querygenerator.clause.WhereElement;
import com.jalvinex.sf.server.common.querygenerator.element.CaseExpression;
import com.jalvinex.sf.server.common.querygenerator.element.FieldCombiner;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.common.querygenerator.element.QueryExpression;
import com.jalvinex.sf.server.common.querygenerator.element.QueryField;
import com.jalvinex.sf.server.common.querygenerator.element.QueryOperation;
import com.jalvinex.sf.server.common.querygenerator.element.QueryTable;
import com.jalvinex.sf.server.common.querygenerator.element.TableElement;
import com.jalvinex.sf.server.common.querygenerator.element.TableElementSet;
import com.jalvinex.sf.server.common.querygenerator.element.TableGroup;
import com.jalvinex.sf.server.common.querygenerator.filter.ArtifactMultiselectFilterElement;
import com.jalvinex.sf.server.common.querygenerator.filter.ArtifactMultiselectUserFilterElement;
import com.jalvinex.sf.server.common.querygenerator.filter.BooleanFilterElement;
import com.jalvinex.sf.server.common.querygenerator.filter.DateFilterElement;
import com.jalvinex.sf.server.common.querygenerator.filter.FilterElement;
import com.jalvinex.sf.server.common.querygenerator.filter.NumericFilterElement;
import com.jalvinex.sf.server.common.querygenerator.filter.ObjectCategoryFilterElement;
import com.jalvinex.sf.server.common.querygenerator.filter.SearchFilterElement;
import com.jalvinex.sf.server.common.querygenerator.filter.StringFilterElement;
import com.jalvinex.sf.server.common.querygenerator.operator.FieldAggregation;
import com.jalvinex.sf.server.common.querygenerator.operator.FieldOperator;
import com.jalvinex.sf.server.common.querygenerator.operator.ScalarFunctionFactory;
import com.jalvinex.sf.server.fields.sfmain.FolderFields;
import com.jalvinex.sf.server.fields.sfmain.ItemFields;
import com.jalvinex.sf.server.fields.sfmain.UserFields;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.application.BeanMemberDef;
import com.jalvinex.sf.server.services.application.TableFieldDef;
import com.jalvinex.sf.server.services.core.DataList;
import com.jalvinex.sf.server.services.core.GenericDataList;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.services.wiki.WikiPageListFilter;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.SfTypeHelper;
import com.jalvinex.sf.server.types.TypeHandler;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Every field here is plain instance state filled by the builder methods and read by getQuery,
 * except the bind-variable values, which are kept per thread.
 */
public class Query extends AbstractQuery {

    /**
     * Candidate bind-variable names get numeric suffixes 0 to 99; if all of them are taken,
     * addUniqueBindVariable throws.
     */
    private static final int BIND_VAR_COUNT_LIMIT = 100;
    
    /**
     * Upper bound for the numeric suffixes used when generating field aliases, table aliases and
     * shortened SQL aliases.
     */
    private static final int ALIAS_COUNT_LIMIT = 100;
    
    /**
     * Tables keyed by table name + "_" + path alias (see getQueryTable), one QueryTable per key,
     * so every path that reaches the same key reuses the same FROM entry.
     */
    private Map mTableMap = new HashMap();

    /**
     * Selected elements in SELECT order; getQuery writes them in this order and
     * getColumnValue(int, String) indexes into it.
     */
    private List mSelectList = new ArrayList();

    /**
     * Holds filter, explicit and join conditions; generateQueryField adds a JoinClause here for
     * every tie table and foreign-key hop it resolves.
     */
    private WhereClause mWhereClause = new WhereClause();

    /**
     * Short SQL alias to FieldElement for every field registered through assignAlias.
     */
    private Map mFieldMap = new HashMap();

    /**
     * Keeps the two-way mapping between caller-supplied long aliases and the short aliases written
     * into the SQL.
     */
    private FieldAliases mFieldAliases = new FieldAliases();

    /**
     * Long alias of each aggregating field; the value stays null until the field is selected and
     * then holds its short alias, so getQuery can tell aggregated select fields from plain ones.
     */
    private Map mAggregationMap = new HashMap();

    /**
     * Long alias to the CaseExpression added by addSelectCase; prepare and getMetaData walk this
     * map separately from the where clause.
     */
    private Map mCaseMap = new HashMap();

    /**
     * Long alias to the QueryExpression added by addSelectQuery, handled like the case map.
     */
    private Map mQueryMap = new HashMap();

    /**
     * Long alias to the BeanMemberDef of each path field that resolved to a column; getColumnValue
     * uses its type to convert result strings.
     */
    private Map mBeanMemberMap = new HashMap();

    private OrderByClause mOrderByClause = new OrderByClause();

    private HavingClause mHavingClause = new HavingClause();

    /**
     * Insertion-ordered and duplicate-free; getQuery adds every non-aggregated select field here
     * whenever at least one aggregation was registered.
     */
    private Set mGroupBySet = new LinkedHashSet();

    /**
     * Bind variables in placeholder order of the generated SQL; the first mSelectBindVarCount
     * entries come from the select list.
     */
    private ArrayList mBindVars = new ArrayList();

    /**
     * Every bind-variable name added so far, recorded once each; addUniqueBindVariable checks
     * candidates against it.
     */
    private Set mBindVarNames = new HashSet();

    /**
     * Size of the select-list block at the front of mBindVars, so getQuery can remove that block
     * before inserting a fresh one.
     */
    private int mSelectBindVarCount = 0;

    /**
     * Holds a HashMap of name to value for the current thread; it is set through
     * setBindVariableValue(s) and reset to null when an execute or select call finishes.
     */
    private ThreadLocal mBindVarValues = new ThreadLocal();

    /**
     * Table key (name + "_" + alias) to the SQL alias chosen for it; getNextAlias scans these
     * values to avoid collisions.
     */
    private Map mTableAliases = new HashMap();

    /**
     * Boolean includeOrderByClause to generated SQL text; invalidateCache replaces the whole map.
     */
    private Map mQueryCache = new HashMap();

    public Query() {}

    /**
     * The description is only written to the debug log by getQuery.
     */
    public Query(String queryDescription) {
        setQueryDescription(queryDescription);
    }

    // Merges the connection groups of the two tables' aliases: every alias mapped to the
    // first alias' group is remapped to the group of the second alias.
    private void connectTables(Map connectionMap, Map sizeMap, TableElement table1, TableElement table2) {
        String alias1 = table1.getAlias();
        String alias2 = table2.getAlias();

        if (!connectionMap.containsKey(alias1)) {
            connectionMap.put(alias1, alias1);
            sizeMap.put(alias1, ZERO);
        }
        if (!connectionMap.containsKey(alias2)) {
            connectionMap.put(alias2, alias2);
            sizeMap.put(alias2, ZERO);
        }

        String test = (String) connectionMap.get(alias1);

        if (test.equals(alias2)) {
            // connections are already made
            return;
        }

        Set keys = new HashSet(connectionMap.keySet());
        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            String alias = (String) iterator.next();
            if (connectionMap.get(alias).equals(test)) {
                connectionMap.put(alias, connectionMap.get(alias2));
            }
        }
    }

    /**
     * Called by builder methods that change the SQL text, so the next getQuery call regenerates
     * both cached variants.
     */
    private void invalidateCache() {
        mQueryCache = new HashMap();
    }

    private String getCachedQuery(Object options) {
        return (String) mQueryCache.get(options);
    }

    private void setCachedQuery(Object options, String queryString) {
        mQueryCache.put(options, queryString);
    }

    /**
     * The lock only makes getQueryTable log a debug message when a new table is added; the table
     * is still added.
     */
    public boolean getTableLock() {
        return mTableLock;
    }

    public void setTableLock(boolean tableLock) {
        mTableLock = tableLock;
    }

    /**
     * The current path is the table-alias prefix built while one dotted path is resolved, such as
     * "app_bean" then "app_bean_member"; "" means no path is in progress.
     */
    protected String getCurrentPath() {
        return mCurrentPath;
    }

    protected void setCurrentPath(String currentPath) {
        mCurrentPath = currentPath;
    }

    /**
     * Each call appends, so a repeated variable stays in the list once per placeholder, while the
     * name set records each name only once.
     */
    public void addBindVariable(BindVariable bindVar) {
        if (bindVar == null) {
            throw new QueryException("Caught null bind variable");
        }

        mBindVars.add(bindVar);
        if (!mBindVarNames.contains(bindVar.getName())) {
            mBindVarNames.add(bindVar.getName());
        }
    }

    /**
     * A null collection is ignored; the first element that is not a BindVariable throws, and the
     * variables before it stay added.
     */
    public void addAllBindVariables(Collection bindVars) {
        if (bindVars == null) {
            return;
        }
        
        Iterator iterator = bindVars.iterator();
        while (iterator.hasNext()) {
            Object bindVariable = iterator.next();
            if (bindVariable instanceof BindVariable == false) {
                throw new QueryException("Invalid BindVariable class: " + bindVariable.getClass().getName());
            }
            
            this.addBindVariable((BindVariable) bindVariable);
        }
    }

    /**
     * Example: prefix "p" with "p0" and "p1" already added returns a variable named "p2". The
     * variable is not added here, so until it is passed to addBindVariable the same name can be
     * returned again.
     */
    public BindVariable addUniqueBindVariable(String prefix) {
        for (int i = 0; i < BIND_VAR_COUNT_LIMIT; i++) {
            if (!mBindVarNames.contains(prefix + i)) {
                return new BindVariable(prefix + i);
            }
        }

        throw new QueryException("Maximum count exceeded for unique bind variable name search");
    }

    /**
     * Checks candidates against the keys of mFieldMap, which are short aliases; prefix "f" with
     * "f0" taken yields "f1".
     */
    public String generateUniqueFieldAlias(String prefix) {
        Set usedAliases = mFieldMap.keySet();
        for (int i = 0; i < ALIAS_COUNT_LIMIT; i++) {
            if (!usedAliases.contains(prefix + i)) {
                return prefix + i;
            }
        }
        throw new QueryException("Maximum count exceeded for unique field alias search");
    }

    /**
     * Values go into this thread's map; a second value for the same name or a null value throws,
     * so each name gets exactly one non-null value per execution.
     */
    public void setBindVariableValue(String bindVarName, Object bindVarValue) {
        HashMap bindVarValues = (HashMap) mBindVarValues.get();
        if (bindVarValues == null) {
            bindVarValues = new HashMap();
            mBindVarValues.set(bindVarValues);
        }

        if (bindVarValues.containsKey(bindVarName)) {
            throw new QueryException("The bind variable [Name: " + bindVarName + "] was already assigned a value");
        }

        if (bindVarValue == null) {
            throw new QueryException("Attempted to set null value for a bind variable: " + bindVarName);
        }

        bindVarValues.put(bindVarName, bindVarValue);
    }

    /**
     * A null map is a no-op; each entry passes through setBindVariableValue, so a duplicate or
     * null value throws and leaves the entries before it set.
     */
    public void setBindVariableValues(Map paramMap) {
        if (paramMap == null) {
            return;
        }

        if (mBindVarValues.get() == null) {
            mBindVarValues.set(new HashMap());
        }

        Iterator iter = paramMap.entrySet().iterator();
        while (iter.hasNext()) {
            Entry entrySet = (Entry) iter.next();
            setBindVariableValue((String) entrySet.getKey(), entrySet.getValue());
        }
    }

    /**
     * Registers a field under a long alias (checked case-insensitively against existing long
     * aliases) and the short alias derived from it. The field itself receives both aliases, and
     * mFieldMap is keyed by the short one, which is why lookups go long to short to field.
     */
    private FieldElement assignAlias(String alias, FieldElement field) {
        if (isLongAliasUsed(alias)) {
            throw new QueryException("Alias already used: {0}", new Object[] { alias });
        }

        if (field == null) {
            throw new QueryException("Cannot assign null field to alias: {0}", new Object[] { alias });
        }

        String shortAlias = mFieldAliases.addFieldAlias(alias);

        field.setLongAlias(alias);
        field.setAlias(shortAlias);
        mFieldMap.put(shortAlias, field);

        return (FieldElement) mFieldMap.get(shortAlias);
    }

    /**
     * An aggregating combiner is entered in the aggregation map before it is aliased, so getQuery
     * keeps it out of GROUP BY once it is selected.
     */
    public void addFieldCombiner(FieldCombiner fieldCombiner) {
        invalidateCache();
        if (fieldCombiner.isAggregator()) {
            mAggregationMap.put(fieldCombiner.getAlias(), null);
        }

        assignAlias(fieldCombiner.getAlias(), fieldCombiner);
    }

    /**
     * The field must already be registered (its short alias known), and the same field cannot be
     * selected twice. For an aggregate, the aggregation entry is filled with the short alias here,
     * which marks it as a selected aggregate.
     */
    public void addSelect(FieldElement field) {
        invalidateCache();
        if (!isAliasUsed(field.getAlias())) {
            throw new QueryException("Unknown alias referenced by query: {0}", new Object[] { field.getAlias() });
        }

        if (mSelectList.contains(field)) {
            throw new QueryException("Alias already used: {0}", new Object[] { field.getAlias() });
        }

        mSelectList.add(field);

        if (mAggregationMap.containsKey(field.getLongAlias())) {
            mAggregationMap.put(field.getLongAlias(), field.getAlias());
        }
    }

    /**
     * The CASE column goes into the select list and the case map under fieldAlias but is not
     * entered in mFieldMap; its sfType drives conversion in getColumnValue, and its metadata is
     * added by getMetaData.
     */
    public void addSelectCase(String fieldAlias, Query caseWhenQuery, String queryCondition, String result1, String result2, String sfType) {
        CaseExpression queryField = new CaseExpression(fieldAlias, caseWhenQuery, queryCondition, result1, result2, sfType);
        queryField.setLongAlias(fieldAlias);
        mSelectList.add(queryField);
        mCaseMap.put(fieldAlias, queryField);
    }

    /**
     * Like addSelectCase: the subquery column is kept in the select list and the query map, and
     * its sfType drives value conversion.
     */
    public void addSelectQuery(String alias, Query query, String sfType) {
        QueryExpression queryExpression = new QueryExpression(alias, query, sfType);
        queryExpression.setLongAlias(alias);
        mSelectList.add(queryExpression);
        mQueryMap.put(alias, queryExpression);
    }

    /**
     * Conditions on aggregated fields are rejected here; they have to go through addHaving
     * instead.
     */
    public boolean addWhere(WhereElement whereElement) {
        invalidateCache();

        if (whereElement.containsAggregator()) {
            throw new QueryException("Where elements that contain aggregated fields must be added to the HAVING clause");
        }

        return mWhereClause.add(whereElement);
    }

    public boolean addHaving(WhereElement whereElement) {
        invalidateCache();
        return mHavingClause.add(whereElement);
    }

    /**
     * Returns false, adding nothing, when the filter yields no element, such as a null filter or a
     * combiner whose children produced nothing.
     */
    public boolean addFilter(com.jalvinex.sf.common.filter.Filter filter) throws SearchQuerySyntaxException {
        invalidateCache();

        WhereElement whereElement = processFilter(filter);
        if (whereElement != null) {
            return mWhereClause.add(whereElement);
        }

        return false;
    }

    private WhereElement processFilter(com.jalvinex.sf.common.filter.Filter filter) throws SearchQuerySyntaxException {
        return processFilter(filter, 0);
    }

    /**
     * Walks a filter tree depth first; level is 0 for the top combiner and grows by one per nested
     * combiner. Each combiner produces a pair: a WHERE combiner for regular filters and a search
     * combiner for full-text search clauses. Only the top combiner (level 1 after its increment)
     * prepares its search combiner and adds it to the WHERE combiner. Nested combiners return
     * their search combiner to the parent, which merges it.
     */
    private WhereElement processFilter(com.jalvinex.sf.common.filter.Filter filter, int level) throws SearchQuerySyntaxException {
        if (filter == null) {
            return null;
        }

        if (filter instanceof FilterCombiner) {
            OrCombiner orCombiner = null;
            WhereCombiner combiner;
            SearchCombiner searchCombiner;
            FilterCombiner filterCombiner = (FilterCombiner) filter;

            // The combiner type picks matching AND or OR implementations for both the regular and
            // the search side; any other type throws.
            if ("AND".equals(filterCombiner.getCombinerType())) {
                combiner = new AndCombiner();
                searchCombiner = new SearchAndCombiner(filterCombiner.getQueryStringForAttachmentComment(), filterCombiner.isSearchObject(), filterCombiner
                        .isSearchComments(), filterCombiner.isSearchAttachments());
            } else if ("OR".equals(filterCombiner.getCombinerType())) {
                combiner = new OrCombiner();
                searchCombiner = new SearchOrCombiner(filterCombiner.getQueryStringForAttachmentComment(), filterCombiner.isSearchObject(), filterCombiner
                        .isSearchComments(), filterCombiner.isSearchAttachments());
            } else {
                throw new QueryException("Invalid filter method: {0}");
            }

            // RBAC search
            boolean rbacParametersSet = false;
            RBACSearchElement rbacSearchElement = null;
            // The level is tested before it is incremented, so both the top combiner (0) and its
            // direct child combiners (1) can get an RBAC element. Folder and project fields are
            // resolved only when RBAC is applied in the search itself, and the current user's data
            // comes from the authentication service.
            if (level <= 1 && filterCombiner.hasRBACParameters()) {
                FieldElement folderField = null;
                FieldElement projectField = null;

                if (filterCombiner.isRbacAppliedInSearch()) {
                    if (filterCombiner.getFolderFieldForRBAC() != null) {
                        folderField = getFieldElement(filterCombiner.getFolderFieldForRBAC());
                    }
                    projectField = getFieldElement(filterCombiner.getProjectFieldForRBAC());
                }
                RestrictedAuthService authenticationService = ServiceUtilRestrictedIF.getAuthenticationService();
                UserDO userDO = authenticationService.getCurrentUserData(false);
                rbacSearchElement = new RBACSearchElement(folderField, projectField, userDO, filterCombiner.getFolderPath(), filterCombiner.getProjectPaths(),
                        filterCombiner.getOperation(), filterCombiner.getIsRootFolder(), filterCombiner.isHierarchyTypeFolder(), mRbacAlreadyVerifiedBeforeSearch,
                        filterCombiner.isRbacAppliedInSearch());

                searchCombiner.setRbacSearchElement(rbacSearchElement);
                rbacParametersSet = true;
            }

            Set filterSet = filterCombiner.getFilterSet();
            boolean hasSearchFilter = false;
            boolean hasRegularFilter = false;
            // Children are processed one level deeper, and the later level checks use this
            // incremented value.
            ++level;

            Iterator iterator = filterSet.iterator();
            while (iterator.hasNext()) {
                com.jalvinex.sf.common.filter.Filter pendingFilter = (com.jalvinex.sf.common.filter.Filter) iterator.next();

                WhereElement element = processFilter(pendingFilter, level);
                // A child that is a single search filter contributes its clause, and a child
                // search combiner is merged whole. In both cases the search flags are copied only
                // if none are set yet. Every other child, including a null result from an empty
                // nested combiner, goes into the regular combiner.
                if (element instanceof SearchFilterElement) {
                    SearchFilterElement search = (SearchFilterElement) element;
                    SearchClause searchClause = search.getSearchClause();

                    searchCombiner.add(searchClause);
                    searchCombiner
                            .setFlagsIfNoneSet(searchClause.isSearchObject(), searchClause.isSearchComments(), searchClause.isSearchAttachments());
                    hasSearchFilter = true;
                } else if (element instanceof SearchCombiner) {
                    SearchCombiner search = (SearchCombiner) element;
                    searchCombiner.add(search);
                    searchCombiner.setFlagsIfNoneSet(search.isSearchObject(), search.isSearchComments(), search.isSearchAttachments());
                    hasSearchFilter = true;
                } else {
                    hasRegularFilter = true;
                    combiner.add(element);
                }
            }

            // if more than one level will contain both search and regular filter (and - or)
            // exception can only be in this case
            if (hasSearchFilter && hasRegularFilter && level > 1) {
                throw new SfSystemException("filter not supported: combination of search filters and non search filters");
            }

            // search filters found, add search field, adjust query limit
            if (level <= 1 && !searchCombiner.isEmpty()) {
                // Mixing search and regular filters at the top marks the search to fetch more hits
                // and caps the query at 500 rows; execute later flags a 500-row result as
                // truncated.
                if (hasRegularFilter) {
                    searchCombiner.setIncreaseNumHits(true);
                    // cap the results when search filters are combined with regular filters
                    setLimit(500);
                    mHasCombinedFilter = true;
                }

                // When comments or attachments are searched and their key alias differs from the
                // main key alias, the search is split: one search on the comment/attachment key
                // and the main search are joined by OR.
                if ((filterCombiner.isSearchAttachments() || filterCombiner.isSearchComments()) && filterCombiner.getPkAliasForSearchCommentAttachment() != null
                        && !(filterCombiner.getPkAliasForSearchCommentAttachment().equals(filterCombiner.getPkAlias()))) {
                    orCombiner = new OrCombiner();
                    FieldElement pkFiedSearchAttachementComment = this.getFieldElement(filterCombiner.getPkAliasForSearchCommentAttachment());
                    ObjectType objectTypeAttachmentComment = filterCombiner.getObjectTypeForSearchCommentAttachment();
                    SearchAndCombiner onAttachmentOrComment = new SearchAndCombiner(filterCombiner.getQueryStringForAttachmentComment(), pkFiedSearchAttachementComment,
                            objectTypeAttachmentComment, false, filterCombiner.isSearchComments(), filterCombiner.isSearchAttachments());
                    // The comment/attachment search also matches the wiki page content field with
                    // the same query string.
                    com.jalvinex.sf.common.filter.SearchFilter wikiPageContentFilter = com.jalvinex.sf.common.filter.SearchFilter.newSearchFilter(
                            WikiPageListFilter.WIKI_PAGE_CONTENT, filterCombiner.getQueryStringForAttachmentComment(), true);
                    onAttachmentOrComment.add(((SearchFilterElement) getFilterElement(wikiPageContentFilter)).getSearchClause());

                    if (rbacParametersSet && rbacSearchElement != null) {
                        //set rbac search element on the search combiner for comment/attachment
                        onAttachmentOrComment.setRbacSearchElement(rbacSearchElement);
                    }
                    orCombiner.add(onAttachmentOrComment);
                    orCombiner.add(searchCombiner);
                } else if (searchCombiner != null) {
                    searchCombiner.prepare(this, true);
                    if (searchCombiner.isTruncated()) {
                        this.setIsTruncated(true);
                    }

                    combiner.add(searchCombiner);
                    if (rbacParametersSet) {
                        mRbacDoneInSearch = true;
                    }
                }

            }

            // The OR of the comment/attachment search and the main search is prepared and added to
            // the regular combiner, and the row cap of 500 is applied, which execute uses for its
            // truncation flag.
            if (level <= 1 && orCombiner != null) {
                orCombiner.prepare(this, true);
                if (orCombiner.isTruncated()) {
                    this.setIsTruncated(true);
                }
                combiner.add(orCombiner);
                if (rbacParametersSet) {
                    mRbacDoneInSearch = true;
                }
                mSeparateSearchQueryForCommentAttachment = true;
                this.setLimit(500);
            }

            // A non-empty regular combiner wins; a nested combiner that held only search clauses
            // returns its search combiner for the parent to merge; an empty combiner returns null.
            if (!combiner.isEmpty()) {
                return (WhereElement) combiner;
            }
            if (!searchCombiner.isEmpty()) {
                return searchCombiner;
            }
            return null;
        }

        // Any filter that is not a combiner is a leaf and is turned straight into a filter
        // element.
        return getFilterElement(filter);
    }

    /**
     * The first matching instanceof branch wins. An ArtifactMultiselectFilter is handled here only
     * for filter type MULTISELECT_FIELD_TYPE or MULTISELECT_USER_TYPE; any other type falls through
     * to the later checks and then to the exception.
     */
    private FilterElement getFilterElement(com.jalvinex.sf.common.filter.Filter filter) throws SearchQuerySyntaxException {
        if (filter instanceof DateFilter) {
            return new DateFilterElement((DateFilter) filter);
        } else if (filter instanceof NumericFilter) {
            return new NumericFilterElement((NumericFilter) filter);
        } else if (filter instanceof StringFilter) {
            return new StringFilterElement((StringFilter) filter);
        } else if (filter instanceof FieldValueFilter) {
            return new StringFilterElement(((FieldValueFilter) filter).getStringFilter());
        } else if (filter instanceof ArtifactMultiselectFilter && ArtifactMultiselectFilter.MULTISELECT_FIELD_TYPE == (((ArtifactMultiselectFilter) filter).getmFilterType())) {
            return new ArtifactMultiselectFilterElement((ArtifactMultiselectFilter) filter);
        } else if (filter instanceof ArtifactMultiselectFilter && ArtifactMultiselectFilter.MULTISELECT_USER_TYPE == (((ArtifactMultiselectFilter) filter).getmFilterType())) {
            return new ArtifactMultiselectUserFilterElement((ArtifactMultiselectFilter) filter);
        } else if (filter instanceof SearchFilter) {
            return new SearchFilterElement(this, (com.jalvinex.sf.common.filter.SearchFilter) filter);
        } else if (filter instanceof BooleanFilter) {
            return new BooleanFilterElement((BooleanFilter) filter);
        } else if (filter instanceof ObjectCategoryFilter) {
            return new ObjectCategoryFilterElement((ObjectCategoryFilter) filter);
        } else if (filter instanceof ObjectTypeFilter) {
            return new StringFilterElement(((ObjectTypeFilter) filter).getStringFilter());
        }
        throw new QueryException("Invalid filter method: {0}");
    }

    /**
     * Without forceAlias the SQL alias is generated from the table name by getNextAlias.
     */
    QueryTable getQueryTable(String name, String alias) {
        return this.getQueryTable(name, alias, false);
    }
    
    /**
     * Returns the one QueryTable for name + "_" + alias. Example: name "T" and alias "app_bean"
     * give key "T_app_bean"; the first call picks a SQL alias ("T", or "T2" if "T" is taken), and
     * every later call with the same key returns the same table and alias. With forceAlias the
     * caller's alias becomes the SQL alias directly.
     */
    QueryTable getQueryTable(String name, String alias, boolean forceAlias) {
        String key = name + "_" + alias;

        String tableAlias = (String) mTableAliases.get(key);
        if (tableAlias == null) {
            if (!forceAlias) {
                tableAlias = this.getNextAlias(name);
            }
            else {
                tableAlias = alias;
            }
            
            mTableAliases.put(key, tableAlias);
        }

        if (mTableMap.get(key) == null) {
            if (getTableLock()) {
                if (smLogger.isDebugEnabled()) {
                    smLogger
                            .debug("The query is adding a new table when it "
                                    + "has been asked not to.  This could lead to cartesian joins.");
                }
            }
            mTableMap.put(key, new QueryTable(name, tableAlias));
        }

        return (QueryTable) mTableMap.get(key);
    }

    /**
     * Example: if "T" and "T2" are both in use, the loop tries 2 and 3 and returns "T3"; suffixes
     * stop below ALIAS_COUNT_LIMIT and exhaustion throws.
     */
    private String getNextAlias(String prefix) {
        Collection usedAliases = mTableAliases.values();
        if (usedAliases.contains(prefix) == false) {
            return prefix;
        }
        
        int i = 2;
        while (usedAliases.contains(prefix + i) && i < ALIAS_COUNT_LIMIT) {
            i++;
        }

        if (i < ALIAS_COUNT_LIMIT) {
            return prefix + i;
        }
        else {
            throw new QueryException("Alias already used: {0}");
        }
    }

    /**
     * Throws for an unknown long alias; otherwise maps it to its short alias and returns the
     * registered field.
     */
    public FieldElement getFieldElement(String alias) {
        if (!isLongAliasUsed(alias)) {
            throw new QueryException("Unknown alias referenced by query: {0}", new String[] { alias });
        }

        return (FieldElement) mFieldMap.get(mFieldAliases.getShortFromLong(alias));
    }

    /**
     * Checks short aliases, ignoring case; a null alias throws.
     */
    public boolean isAliasUsed(String alias) {
        if (alias == null) {
            throw new QueryException("Null alias was passed into query");
        }
        
        return mFieldAliases.isShortAliasUsed(alias);
    }

    /**
     * Checks long aliases, ignoring case; a null alias throws.
     */
    public boolean isLongAliasUsed(String alias) {
        if (alias == null) {
            throw new QueryException("Null alias was passed into query");
        }

        return mFieldAliases.isLongAliasUsed(alias);
    }

    public FieldElement addMember(String field, String alias) {
        return this.addMember(field, alias, null);
    }

    public FieldElement addMember(String field, String fieldAlias, String tableAlias) {
        return this.addMember(field, fieldAlias, tableAlias, false);
    }

    /**
     * Clears the cache, rejects a null or empty path, resolves the path into tables and joins, and
     * registers the resulting field under fieldAlias.
     */
    public FieldElement addMember(String field, String fieldAlias, String tableAlias, boolean forceTableAlias) {
        invalidateCache();
        validateFieldPath(field);
        return assignAlias(fieldAlias, generateQueryField(field, fieldAlias, tableAlias, forceTableAlias));
    }

    /**
     * Doubling single quotes keeps the value inside the SQL string literal, e.g. O'Neil becomes
     * 'O''Neil'; a null value becomes the literal 'null' through String.valueOf.
     */
    public FieldElement addStringMember(String value, String alias) {
        invalidateCache();
        // escape single quotes so the value stays inside the SQL string literal
        FieldElement fieldElement = new QueryField(null, "'" + String.valueOf(value).replace("'", "''") + "'", alias, FieldElement.getTypeId("String"));

        return assignAlias(alias, fieldElement);
    }

    /**
     * Booleans become the numeric literals 1 and 0, typed as Boolean.
     */
    public FieldElement addBooleanMember(boolean value, String alias) {
        invalidateCache();
        FieldElement fieldElement = new QueryField(null, value ? "1" : "0", alias, FieldElement.getTypeId("Boolean"));
        return assignAlias(alias, fieldElement);
    }

    /**
     * Registers a typed SQL null literal, giving a column of the requested type that always reads
     * as null.
     */
    public FieldElement addNullMember(String alias, String type) {
        invalidateCache();
        FieldElement fieldElement = new QueryField(null, "null", alias, FieldElement.getTypeId(type));
        return assignAlias(alias, fieldElement);
    }

    private void validateFieldPath(String field) {
        if ((field == null) || "".equals(field)) {
            throw new QueryException("Invalid field information: {0}");
        }
    }

    /**
     * Wraps the single field into the argument array of the name-based overload.
     */
    public FieldElement addOperator(String scalarOpName, FieldElement field, String alias) {
        return this.addOperator(scalarOpName, new Object[] { field }, alias);
    }

    /**
     * The factory builds the operator from its name and arguments; such operators are not entered
     * in the aggregation map.
     */
    public FieldElement addOperator(String scalarOpName, Object[] varArray, String alias) {
        invalidateCache();
        FieldOperator fieldOp = ScalarFunctionFactory.getFieldOperator(scalarOpName, varArray);

        return assignAlias(alias, new QueryOperation(fieldOp, alias));
    }

    /**
     * An aggregation operator is entered in the aggregation map before aliasing, so GROUP BY
     * treats the result as aggregated.
     */
    public FieldElement addOperator(FieldOperator operator, FieldElement field, String alias) {
        invalidateCache();

        if (operator instanceof FieldAggregation) {
            mAggregationMap.put(alias, null);
        }

        return assignAlias(alias, new QueryOperation(field, operator, alias));
    }

    /**
     * Returns false when the field is already in the GROUP BY set.
     */
    public boolean addGroupByColumn(FieldElement field) {
        return mGroupBySet.add(field);
    }

    public void addOrderByColumn(FieldElement field) {
        addOrderByColumn(field, OrderByClause.ASC);
    }

    /**
     * The field must be one of this query's registered fields (matched by value in mFieldMap),
     * otherwise it throws.
     */
    public void addOrderByColumn(FieldElement field, int direction) {
        invalidateCache();

        if (!mFieldMap.containsValue(field)) {
            throw new QueryException("Invalid field information: {0}");
        }

        mOrderByClause.add(field, direction);
    }

    public OrderByClause getOrderByClause() {
        return mOrderByClause;
    }

    String[] getSelectData() {
        return mSelectData;
    }

    void setSelectData(String[] selectData) {
        mSelectData = selectData;
    }

    /**
     * Splits a token such as "relationship name=x type=y" on spaces: the first word picks the join
     * kind and each later word is split on "=" into an attribute, here {name=x, type=y}. Every
     * later word must contain "=", and any other join kind throws.
     */
    BeanMemberDef getAbstractJoinMemberDef(String joinText) {
        String[] joinInstructions = joinText.split(" ");

        Map attributeMap = new HashMap();
        String joinCommand = joinInstructions[0];

        for (int i = 1; i < joinInstructions.length; i++) {
            String attribute = joinInstructions[i];
            String[] attr = attribute.split("=");
            String value = attr[1];
            attributeMap.put(attr[0], value);
        }

        if (joinCommand.equals(RELATION_JOIN)) {
            return AbstractJoin.getRelationMemberDef(this, attributeMap);
        }

        if (joinCommand.equals(EXTENSION_JOIN)) {
            return AbstractJoin.getExtensionMemberDef(this, attributeMap);
        }

        throw new QueryException("An unknown type of abstract join was attempted: {0}", new Object[] { joinCommand });
    }

    /**
     * The origin map is created on first use, and a second origin for the same relationship name
     * replaces the first.
     */
    void addRelationOriginFieldElement(String relationshipName, FieldElement originField) {
        if (mRelationshipOrigins == null) {
            mRelationshipOrigins = new HashMap();
        }

        mRelationshipOrigins.put(relationshipName, originField);
    }

    public FieldElement getRelationOrigin(String relationshipName) {
        if (mRelationshipOrigins == null) {
            return null;
        }

        return (FieldElement) mRelationshipOrigins.get(relationshipName);
    }

    /**
     * Resolves one dotted path (app.bean.member[.more...]) into a field. Three parts name a column
     * of the current table and end the recursion. A longer path joins the current column to the
     * foreign member's table, extends the current path by "_" + memberName, and recurses on
     * foreignApp.foreignBean.rest. The current path is reset to "" at the end, so the next path
     * starts fresh.
     */
    private FieldElement generateQueryField(String field, String alias, String finalTableAlias, boolean forceTableAlias) {
        if (isLongAliasUsed(alias)) {
            throw new QueryException("Alias already used: {0}", new String[] { alias });
        }

        //  ------------------------------------------
        // | When the selection element is an id field, the query technology
        // | does not need to join with the entire table to include that field.
        // | The pk value is the same as the fk value in the join between tables,
        // | so the trailing id element is taken off the field path.
        //  ------------------------------------------
        String[] selectData = field.split("\\.");
        // Example: "app.bean.owner.id" (four parts) becomes "app.bean.owner", so the field ends at
        // the foreign-key column; a three-part path ending in id is kept as is.
        if (selectData.length > 3) {
            if (selectData[selectData.length - 1].equals("id")) {
                field = field.substring(0, field.lastIndexOf("."));
                selectData = field.split("\\.");
            }
        }
        // Stored on the query so the abstract-join lookup, which receives this query, can read it.
        setSelectData(selectData);

        String appName = selectData[0];
        String beanName = selectData[1];
        String memberName = selectData[2];
        // An empty current path means this is the outermost call for this path, so the alias
        // prefix starts as app_bean.
        if (getCurrentPath().length() == 0) {
            setCurrentPath(appName + "_" + beanName);
        }

        BeanMemberDef memberDef;
        // A member such as "{@extension type=item}" is an abstract join: the braces and @ are
        // stripped and the rest is parsed by getAbstractJoinMemberDef.
        if (memberName.substring(0, 2).equals("{@")) {
            // Abstract joins are specified in the form of:
            // {@relationship name=xxxx type=xxxx} or {@extension type=xxxx}
            memberDef = getAbstractJoinMemberDef(memberName.substring(2, memberName.length() - 1));
            appName = memberDef.getApplicationName();
            beanName = memberDef.getBeanName();
            memberName = memberDef.getName();

            // The path parts are read back from the query after the lookup and rejoined with dots,
            // so the rest of this method works on the path as stored there.
            selectData = getSelectData();
            
            StringBuffer newField = new StringBuffer();
            int i = 0;
            while (i < selectData.length) {
                String pathBit =  selectData[i];
                newField.append(pathBit);
                i++;
                if (i < selectData.length) {
                    newField.append(".");
                }
            }
            
            field = newField.toString();
        } else {
            memberDef = QueryDataFactory.getBeanMemberDef(appName, beanName, memberName);
        }

        TableFieldDef fieldDef = QueryDataFactory.getMemberField(memberDef);
        String tableAlias;
        // A caller-supplied table alias applies only at the final three-part level; intermediate
        // hops always use the generated current path.
        if (selectData.length == 3 && finalTableAlias != null ) {
            tableAlias = finalTableAlias;
        }
        else {
            tableAlias = getCurrentPath();
        }
        
        QueryTable currentTable;
        // A member stored in a tie table needs two tables: the tie table under alias + "_tie", and
        // the bean's primary-key table joined to it on the tie column.
        if (memberDef.getTieTableName() != null
                && memberDef.getTieTableColumnName() != null) {
            currentTable = getQueryTable(fieldDef.getTableName(), tableAlias + "_tie");

            TableFieldDef beanPrimaryKey = QueryDataFactory.getPrimaryKey(
                    appName, beanName);
            QueryTable primKeyTable = getQueryTable(beanPrimaryKey
                    .getTableName(), tableAlias);

            TableFieldDef tieField = QueryDataFactory.getFieldDef(appName,
                    memberDef.getTieTableName(), memberDef
                            .getTieTableColumnName());

            mWhereClause.add(new JoinClause(new QueryField(primKeyTable,
                    beanPrimaryKey.getName()), 
                    new QueryField(currentTable, tieField.getName())));
        } else {
            currentTable = getQueryTable(fieldDef.getTableName(), tableAlias, forceTableAlias);
        }

        FieldElement queryField = null;
        // Three parts: remember the member definition for value conversion and build the final
        // column field.
        if (selectData.length == 3) {
            mBeanMemberMap.put(alias, memberDef);
            setCurrentPath("");
            queryField = new QueryField(currentTable, fieldDef.getName(), alias, FieldElement.getTypeId(fieldDef.getType()));

            return queryField;
        }

        // A longer path continues only through a member that names a foreign app, bean and member;
        // anything else falls through to the exception below.
        if (selectData.length > 3 && memberDef.getForeignApp() != null 
                && memberDef.getForeignBean() != null
                && memberDef.getForeignMember() != null) {
            setCurrentPath(getCurrentPath() + "_" + memberName);
            TableFieldDef fkFieldDef = QueryDataFactory.getMemberField(
                    memberDef.getForeignApp(), 
                    memberDef.getForeignBean(), 
                    memberDef.getForeignMember());

            QueryTable foreignKeyTable = getQueryTable(fkFieldDef.getTableName(), getCurrentPath());

            mWhereClause.add(new JoinClause(
                    new QueryField(currentTable, fieldDef.getName()), 
                    new QueryField(foreignKeyTable, fkFieldDef.getName())));

            // Cuts off the first three parts and their dots, e.g. "a.b.c.d.e" leaves "d.e", which
            // is appended to the foreign app and bean for the recursive call.
            String searchAliasTmp = field.substring(appName.length() + 1 + beanName.length() + 1 + memberName.length() + 1);
            String searchAlias = null;
            String newField = memberDef.getForeignApp() + "." + memberDef.getForeignBean() + "." + searchAliasTmp;
            // The search alias is built from the remainder alone when it begins with an extension
            // token, otherwise from the whole path.
            if (searchAliasTmp.startsWith("{@extension")) {
                searchAlias = getSearchAlias(searchAliasTmp);
            } else {
                searchAlias = getSearchAlias(field);
            }

            // The recursion receives the same field alias and final table alias; the search alias
            // is set on the field it returns.
            queryField = generateQueryField(newField, alias, finalTableAlias, forceTableAlias);
            queryField.setSearchAlias(searchAlias);
            return queryField;
        }

        throw new QueryException("Invalid field information: {0}");
    }

    public List getSelectList() {
        return mSelectList;
    }

    /**
     * Long aliases in select order, one per select element.
     */
    public String[] getSelectAliases() {
        List selectList = getSelectList();
        String[] aliasArray = new String[selectList.size()];
        Iterator iter = selectList.iterator();
        int i = 0;

        while (iter.hasNext()) {
            FieldElement fieldElement = (FieldElement) iter.next();
            aliasArray[i++] = fieldElement.getLongAlias();
        }

        return aliasArray;
    }

    /**
     * Looks the alias up in order: path member type, aggregation, CASE expression, subquery, then
     * any known alias (raw string); anything else throws. Aggregates converted through a derived
     * operation take the underlying field's type when there is one, otherwise a type taken from
     * the operation's SQL type.
     */
    public Object getColumnValue(String alias, String value) {
        BeanMemberDef memberDef = (BeanMemberDef) mBeanMemberMap.get(mFieldAliases.getLongFromShort(alias));
        if (memberDef != null) {
            String sfType = memberDef.getSfType();
            return convertValue(sfType, value);
        } else if (mAggregationMap.containsKey(mFieldAliases.getLongFromShort(alias))) {
            String longAlias = mFieldAliases.getLongFromShort(alias);
            if (this.getFieldElement(longAlias) instanceof QueryOperation) {
                QueryOperation operation = (QueryOperation) this.getFieldElement(longAlias);
                if (operation.isDerived()) {
                    memberDef = (BeanMemberDef) mBeanMemberMap.get(mFieldAliases.getLongFromShort(operation.getFieldAlias()));

                    String sfType;
                    if (memberDef != null) {
                        sfType = memberDef.getSfType();
                    } else // check the sql type and translate it to an SfType.
                    {
                        // Only VARCHAR maps to String; every other SQL type is converted as
                        // Number.
                        switch (operation.getSqlType())
                        {
                            case Types.VARCHAR:
                                sfType = "String";
                                break;

                            default:
                                sfType = "Number";
                                break;
                        }
                    }

                    return convertValue(sfType, value);
                }

                // A non-derived aggregate operation is always read as Number.
                return convertValue("Number", value);
            }

            // Aggregating combiners are not QueryOperations, so their values come back as raw
            // strings.
            return value;
        } else if (mCaseMap.get(alias) != null) {
            CaseExpression caseExpression = (CaseExpression) mCaseMap.get(alias);
            return convertValue(caseExpression.getSfType(), value);
        } else if (mQueryMap.get(alias) != null) {
            QueryExpression queryExpression = (QueryExpression) mQueryMap.get(alias);
            return convertValue(queryExpression.getSfType(), value);
        } else if (isAliasUsed(alias)) {
            return value;
        } else {
            throw new QueryException("Unknown alias referenced by query: {0}", new Object[]{alias});
        }
    }

    /**
     * A null column value stays null; otherwise the handler for the type parses the string.
     */
    private Object convertValue(String sfType, String value) {
        if (value == null) {
            return null;
        }

        TypeHandler handler = SfTypeHelper.getHandler(sfType);
        return handler.convertFromString(value);
    }

    /**
     * Maps a result column index to its select element and converts by that element's short alias.
     */
    public Object getColumnValue(int index, String value) {
        FieldElement thisField = (FieldElement) getSelectList().get(index);
        return this.getColumnValue(thisField.getAlias(), value);
    }

    public String getQuery() {
        return getQuery(true);
    }

    /**
     * Metadata comes out in this order: where-clause entries, then CASE expressions, then
     * subqueries, the last two in HashMap iteration order rather than select order.
     */
    public ResultMetaData[] getMetaData() {
        ResultMetaData[] metaData = mWhereClause.getMetaData();

        // We need to capture ResultMetaData information from CaseExpression
        // Objects and QueryExpression Objects.
        ResultMetaData[] finalMetaData = new ResultMetaData[metaData.length + mCaseMap.size() + mQueryMap.size()];
        for (int i = 0; i < metaData.length; i++) {
            finalMetaData[i] = metaData[i];
        }

        Iterator iterator = mCaseMap.entrySet().iterator();
        int j = metaData.length;
        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            finalMetaData[j++] = ((CaseExpression) entry.getValue()).getMetaData();
        }

        iterator = mQueryMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            finalMetaData[j++] = ((QueryExpression) entry.getValue()).getMetaData();
        }

        return finalMetaData;
    }

    /**
     * Builds the SQL once per value of includeOrderByClause and caches it. Bind variables, WHERE
     * text, GROUP BY, HAVING, ORDER BY and limit are all derived here. An empty select list always
     * throws, even when a cached text exists.
     */
    public String getQuery(boolean includeOrderByClause) {
        if ((mQueryDescription != null) && (mQueryDescription.length() > 0)) {
            smLogger.debug("in getQuery " + mQueryDescription);
        }

        if (getSelectList().size() == 0) {
            throw new QueryException("At least one field must be added to the SELECT list: ");
        }

        if (getCachedQuery(includeOrderByClause) == null) {
            Iterator iterator = getSelectList().iterator();
            // Example: with mBindVars [w1, w2] and no select block, a select variable s1 is
            // appended, cut off the end, and inserted at the front, giving [s1, w1, w2] with count
            // 1. Regenerating appends s1 again, cuts it, removes the old front s1 and inserts it
            // again, so the list returns to [s1, w1, w2].
            int start = mBindVars.size();
            while (iterator.hasNext()) {
                Object selectItem = iterator.next();
                if ((selectItem instanceof BindVariableContainer) && (!(selectItem instanceof CaseExpression)) && (!(selectItem instanceof QueryExpression))) {
                    BindVariableContainer bindable = (BindVariableContainer) selectItem;
                    addAllBindVariables(bindable.getBindVariables());
                }
            }
            List selectBindVars = new ArrayList(mBindVars.subList(start, mBindVars.size()));
            mBindVars.subList(start, mBindVars.size()).clear();
            // The select block stays first, even when prepare ran before this (as in execute),
            // and replaces the block of an earlier generation.
            mBindVars.subList(0, mSelectBindVarCount).clear();
            mBindVars.addAll(0, selectBindVars);
            mSelectBindVarCount = selectBindVars.size();

            try {
                prepare();
            } catch (SearchQuerySyntaxException e) {
                throw new SfSystemException(e);
            }

            // Aggregate conditions held by the where clause are copied into HAVING after
            // preparation.
            Set aggregateElements = mWhereClause.getAggregateElements();
            Iterator iterator1 = aggregateElements.iterator();
            while (iterator1.hasNext()) {
                WhereElement element = (WhereElement) iterator1.next();

                mHavingClause.add(element);
            }

            StringBuffer query = new StringBuffer("SELECT");

            if (isDistinct()) {
                query.append(" DISTINCT");
            }

            // FROM collects tables from plain select fields and the where clause; CASE and
            // subquery columns add no tables.
            TableElementSet tableSet = new TableElementSet();

            Iterator iter = getSelectList().iterator();
            while (iter.hasNext()) {
                Object fieldElement = iter.next();

                if (fieldElement instanceof CaseExpression) {
                    CaseExpression caseExpression = (CaseExpression) fieldElement;
                    query.append("\n       ").append(caseExpression.getLongName());
                }
                else if (fieldElement instanceof QueryExpression) {
                    QueryExpression queryExpression = (QueryExpression) fieldElement;
                    query.append("\n       ").append(queryExpression.getLongName());
                }
                else {
                    query.append("\n       ").append(((FieldElement) fieldElement).getLongName());
                    tableSet.addAll(((FieldElement) fieldElement).getTableSet());
                }

                if (iter.hasNext()) {
                    query.append(",");
                }
            }

            query.append("\nFROM");

            // Grouping failures are rethrown as system exceptions.
            TableGroup tableGroup = new TableGroup();
            tableSet.addAll(mWhereClause.getTableSet());
            try {
                tableGroup.addAll(tableSet);
            } catch (QueryException e) {
                throw new SfSystemException(e);
            }

            Iterator iter2 = tableGroup.getTableSet().iterator();
            while (iter2.hasNext()) {
                TableElement tableElement = (TableElement) iter2.next();

                query.append("\n       ").append(tableElement.getLongName());
                if (iter2.hasNext()) {
                    query.append(",");
                }
            }

            String clause = mWhereClause.getClauseString();
            query.append("\n").append(clause);

            // Degenerate and truncated states of the where clause are copied onto the query.
            if (mWhereClause.isDegenerate()) {
                this.setDegenerate(true);
            }
            if (mWhereClause.isTruncated()) {
                this.setIsTruncated(true);
            }

            String dbType = DataSource.getDatabaseType();
            boolean applyLimit = false;
            int limit = this.getLimit();

            // A positive limit becomes an extra rownum condition appended after the WHERE text for
            // Oracle, and a LIMIT clause at the end for PostgreSQL; other database types get no
            // limit clause.
            if (limit > 0) {
                applyLimit = true;

                if ("Oracle".equals(dbType)) {
                    query.append("       ").append(" AND ").append("rownum <= ").append(limit).append("\n");
                }
            }

            // With any aggregation registered, every select field whose aggregation entry is null
            // goes to GROUP BY: plain fields are not in the map at all, while selected aggregates
            // hold their short alias.
            if (mAggregationMap.size() > 0) {
                iter = this.getSelectList().iterator();
                while (iter.hasNext()) {
                    FieldElement fieldElement = (FieldElement) iter.next();
                    if (mAggregationMap.get(fieldElement.getLongAlias()) == null) {
                        mGroupBySet.add(fieldElement);
                    }
                }

                if (mGroupBySet.size() > 0) {
                    query.append("GROUP BY\n");
                    Iterator iter4 = mGroupBySet.iterator();
                    while (iter4.hasNext()) {
                        FieldElement field = (FieldElement) iter4.next();
                        query.append("       ").append(field.getName());
                        if (iter4.hasNext()) {
                            query.append(",");
                        }
                        query.append("\n");
                    }
                }
            }

            query.append(mHavingClause.getClauseString());

            // ORDER BY is written only when requested and at least one column was added; the
            // select list is passed so the clause can refer to selected fields.
            if (includeOrderByClause) {
                if (mOrderByClause.hasColumns()) {
                    mOrderByClause.setSelectList(this.getSelectList());
                    query.append(mOrderByClause.getClauseString());
                }
            }

            if (applyLimit && "PostgreSQL".equals(dbType)) {
                query.append("LIMIT ").append(limit);
            }

            // The Boolean key is autoboxed, so true and false keep separate cached texts.
            setCachedQuery(includeOrderByClause, query.toString());
        }

        return getCachedQuery(includeOrderByClause);
    }

    /**
     * Calls getQuery first so mBindVars is complete and ordered. Each variable's constant value
     * wins; otherwise its value comes from this thread's map, and a variable with neither throws.
     * The array index matches the placeholder order.
     */
    public Object[] processBindVariables() {
        this.getQuery();

        HashMap bindVarValues = (HashMap) mBindVarValues.get();
        Object[] params = new Object[mBindVars.size()];
        int i = 0;

        Iterator iterator = mBindVars.iterator();
        while (iterator.hasNext()) {
            BindVariable var = (BindVariable) iterator.next();
            if ((var.getConstantValue() == null) && ((bindVarValues == null) || (!bindVarValues.containsKey(var.getName())))) {
                throw new QueryException("Bind Variable defined with no corresponding value: " + var.getName());
            } else {
                params[i] = (var.getConstantValue() != null) ? var.getConstantValue() : bindVarValues.get(var.getName());
            }

            i++;
        }

        return params;
    }

    /**
     * For logging only: after conversion to native SQL, each parameter is quoted into the first
     * remaining "?", or else into ":n" with n = position + 1. At 50 or more parameters the text is
     * left alone and the values are appended, separated by "|".
     */
    public String getDebugQuery(Connection conn) {
        Object[] params = processBindVariables();
        String queryString;
        try {
            queryString = conn.nativeSQL(this.getQuery());
        } catch (SQLException e) {
            return "[sql exception]: " + e.getMessage() + " original query: " + getQuery();
        }

        if (params != null) {
            if (params.length < 50) {
                // only try to replace params if the number of params is working ok
                // across different db's
                for (int j = 0; j < params.length; j++) {

                    Object param = params[j];

                    // Each pass searches from the start of the text, because the placeholders
                    // already filled no longer contain "?".
                    int index = queryString.indexOf("?");
                    int paramLength = "?".length();
                    if (index < 0) {
                        String parameterVar = ":" + (j+1);
                        index = queryString.indexOf(parameterVar);
                        paramLength = parameterVar.length();
                    }
                    if (index < 0) {
                        smLogger.warn("Unknown parameter variable (not '?' or ':#')");                        
                    }
                    else {
                        queryString = queryString.substring(0, index) + "'" + param.toString() + "'" + queryString.substring(index + paramLength);
                    }
                }
            } else {
                StringBuilder sb = new StringBuilder();
                for (Object param : params) {
                    sb.append(param + "|");
                }
                queryString = queryString + " with parameters:" + sb.toString();
            }
        }

        return queryString;
    }

    public DataList execute(DataList dataList) {
        return execute(dataList, null);
    }
    
    public DataList execute(DataList dataList, int startWith, int endAt) {
        return execute(dataList, null, startWith, endAt);
    }

    public DataList execute() {
        return execute(new GenericDataList(), null);
    }

    public DataList execute(Map params) {
        return execute(new GenericDataList(), params);
    }

    public DataList execute(DataList dataList, Map params) {
        return execute(dataList, params, -1, -1);
    }
        
    /**
     * Prepares, stores this call's values for the current thread, resolves them, and runs the SQL.
     * A start and end of -1 are passed when no range is requested.
     */
    public DataList execute(DataList dataList, Map params, int startWith, int endAt) {
        try {
            try {
                prepare();
                this.setBindVariableValues(params);

                DataList returnedDataList = (DataList) protectedExecute(dataList, processBindVariables(), startWith, endAt);
                
                // Both search modes cap the query at 500 rows, so exactly 500 rows means more may
                // exist.
                if ((mHasCombinedFilter || mSeparateSearchQueryForCommentAttachment) && returnedDataList != null && returnedDataList.size() == 500) {
                    returnedDataList.setIsTruncated(true);
                }

                return returnedDataList;
            } catch (SearchQuerySyntaxException e) {
                throw new SfSystemException(e);
            }
        } finally {
            // Clearing the per-thread values lets the next call on this thread set the same names
            // again without the duplicate check throwing.
            mBindVarValues.set(null);
        }
    }

    /**
     * More than one column is allowed only when a select processor accepts the select list. The
     * values are cleared in finally, as in execute.
     */
    public Collection selectSingle(Collection bucket, Map params) {
        if (mSelectList.size() != 1) {
            if (getSelectProcessor() != null) {
                if (getSelectProcessor().isValidSelectList(mSelectList) == false) {
                    throw new QueryException("The select processor [" + getSelectProcessor().getClass().getName()
                            + "] failed to validate the selected columns.");
                }
            } else {
                throw new QueryException("Single select query should have 1 column. Instead found " + mSelectList.size());
            }
        }

        try {
            prepare();
        } catch (SearchQuerySyntaxException e) {
            throw new SfSystemException(e);
        }

        try {
            this.setBindVariableValues(params);
            return protectedExecute(bucket, processBindVariables());
        } finally {
            mBindVarValues.set(null);
        }
    }

    public List selectSingle(Map params) {
        return (List) selectSingle(new ArrayList(), params);
    }

    /**
     * Requires at least two columns; the values are cleared in finally so the same names can be
     * set on the next call.
     */
    public List selectMultiple(Map params) {
        if (mSelectList.size() <= 1) {
            throw new QueryException("Not enough columns in multiple select query.");
        }

        try {
            this.setBindVariableValues(params);
            return (List) protectedExecute(new ArrayList(), processBindVariables());
        } finally {
            mBindVarValues.set(null);
        }
    }

    /**
     * Prepares CASE expressions, then subqueries, then the where clause, passing this query to
     * each.
     */
    public void prepare() throws SearchQuerySyntaxException {
        Iterator iterator = mCaseMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            CaseExpression caseExpression = (CaseExpression) entry.getValue();
            caseExpression.prepare(this, false);
        }

        iterator = mQueryMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry entry = (Entry) iterator.next();
            QueryExpression queryExpression = (QueryExpression) entry.getValue();
            queryExpression.prepare(this, false);
        }

        mWhereClause.prepare(this, false);
    }

    /**
     * The clause is added when the condition is not RBAC-restricted or when the current user is a
     * superuser; otherwise nothing is added.
     */
    public void addProjectOrSubprojectCondition(String projectPathFieldString, String projectPathString, boolean recursive, boolean rbaced) {
        RestrictedAuthService authenticationService = ServiceUtilRestrictedIF.getAuthenticationService();
        User userDO = authenticationService.getCurrentUserPOJO();
        if (!rbaced || (rbaced && userDO.isSuperUser())) {
            addWhere(constructProjectOrSubprojectClause(projectPathFieldString, projectPathString, recursive));
        }
    }

    /**
     * Non-recursive: one equality on the path. Recursive: the path itself OR a LIKE comparison
     * against the path plus ".%", e.g. "projects.p" with "projects.p.%".
     */
    public WhereElement constructProjectOrSubprojectClause(String projectPathFieldString, String projectPathString, boolean recursive) {
        EqualityClause equalsProjectPath = new EqualityClause(getFieldElement(projectPathFieldString), EqualityClause.EQUAL, projectPathString);
        if (recursive) {
            OrCombiner orCombiner = new OrCombiner();
            orCombiner.add(equalsProjectPath);
            orCombiner.add(new EqualityClause(getFieldElement(projectPathFieldString), EqualityClause.LIKE, projectPathString + "." + "%"));

            return orCombiner;
        } else {
            return equalsProjectPath;
        }
    }

    /**
     * Matches every path under the projects branch, i.e. PROJECTS_BRANCH + ".%", under the same
     * superuser rule as addProjectOrSubprojectCondition.
     */
    public void addIsProjectCondition(String projectPathFieldString, boolean rbaced) {
        RestrictedAuthService authenticationService = ServiceUtilRestrictedIF.getAuthenticationService();
        UserDO userDO = authenticationService.getCurrentUserData(false);
        if (!rbaced || (rbaced && userDO.getIsSuperUser())) {
            addWhere(new EqualityClause(getFieldElement(projectPathFieldString), EqualityClause.LIKE, ProjectPath.PROJECTS_BRANCH + "." + "%"));
        }
    }

    /**
     * Same as addIsProjectCondition but for the project-groups branch.
     */
    public void addIsProjectGroupCondition(String projectPathFieldString, boolean rbaced) {
        RestrictedAuthService authenticationService = ServiceUtilRestrictedIF.getAuthenticationService();
        UserDO userDO = authenticationService.getCurrentUserData(false);
        if (!rbaced || (rbaced && userDO.getIsSuperUser())) {
            addWhere(new EqualityClause(getFieldElement(projectPathFieldString), EqualityClause.LIKE, ProjectPath.PROJECT_GROUPS_BRANCH + "." + "%"));
        }
    }

    /**
     * Maps caller-facing long aliases to short SQL aliases. The used-alias sets hold lowercase
     * forms, so collisions are detected without regard to case, while the two maps look aliases up
     * with their exact case.
     */
    private class FieldAliases {

        private Map mShortToLongMap = new HashMap();

        private Map mLongToShortMap = new HashMap();

        private Set mUsedShortAliases = new HashSet();

        private Set mUsedLongAliases = new HashSet();

        public FieldAliases() {
        }

        /**
         * Derives the short alias, records both directions, and marks both aliases as used.
         */
        public String addFieldAlias(String longAlias) {
            String shortAlias = this.getNextShortAlias(longAlias);
            mShortToLongMap.put(shortAlias, longAlias);
            mLongToShortMap.put(longAlias, shortAlias);
            mUsedShortAliases.add(shortAlias.toLowerCase());
            mUsedLongAliases.add(longAlias.toLowerCase());
            return shortAlias;
        }

        public String getLongFromShort(String shortAlias) {
            return (String) mShortToLongMap.get(shortAlias);
        }

        public String getShortFromLong(String longAlias) {
            return (String) mLongToShortMap.get(longAlias);
        }

        public boolean isShortAliasUsed(String shortAlias) {
            if (shortAlias == null) {
                throw new QueryException("null alias");
            }
            
            return mUsedShortAliases.contains(shortAlias.toLowerCase());
        }

        public boolean isLongAliasUsed(String longAlias) {
            if (longAlias == null) {
                throw new QueryException("null alias");
            }

            return mUsedLongAliases.contains(longAlias.toLowerCase());
        }

        /**
         * Keeps an alias of up to 29 characters that is free. Otherwise it appends a counter to
         * the first 28 characters: a 35-character alias becomes its first 28 characters + "0" (29
         * in all), or "1" and so on if that is taken, and throws once the counter reaches
         * ALIAS_COUNT_LIMIT.
         */
        private String getNextShortAlias(String longAlias) {
            if ((longAlias.length() <= 29)
                    && (this.isShortAliasUsed(longAlias) == false)) {
                return longAlias;
            }
            
            String prefix = longAlias.substring(0, 28);
            int i = 0;
            while (isShortAliasUsed(prefix + i) && i < ALIAS_COUNT_LIMIT) {
                i++;
            }

            if (i < ALIAS_COUNT_LIMIT) {
                return prefix + i;
            }
            else {
                throw new QueryException("Alias already used: {0}");
            }
        }
    }

    /**
     * Returns the live list; getQuery reorders and trims it in place.
     */
    public ArrayList getBindVars() {
        return mBindVars;
    }

    /**
     * Replaces item and folder extension tokens and any relationship token ending in "Assignment"
     * with the text of the matching fields objects, then turns dots into underscores, e.g. "a.b.c"
     * becomes "a_b_c".
     */
    public static String getSearchAlias(String field) {
        ItemFields itemFields = new ItemFields();
        FolderFields folderFields = new FolderFields();
        UserFields userFields = new UserFields();
        field = field.replaceAll("\\{@extension type=item\\}", itemFields.toString());
        field = field.replaceAll("\\{@extension type=folder\\}", folderFields.toString());
        field = field.replaceAll("\\{@relationship name=.+Assignment\\}", userFields.toString());
        return field.replace('.', '_');
    }

    /**
     * Set by processFilter when RBAC parameters were folded into a prepared search combiner.
     */
    public boolean isRbacDoneInSearch() {
        return mRbacDoneInSearch;
    }

    /**
     * Passed into each RBACSearchElement built by later addFilter calls.
     */
    public void setRbacAlreadyVerifiedBeforeSearch(boolean rbacAlreadyVerifiedBeforeSearch) {
        mRbacAlreadyVerifiedBeforeSearch = rbacAlreadyVerifiedBeforeSearch;

    }

    public WhereClause getWhereClause() {
        return this.mWhereClause;
    }

    /**
     * First word of an abstract-join token that selects a relationship join.
     */
    private static final String RELATION_JOIN = "relationship";

    /**
     * First word of an abstract-join token that selects an extension join.
     */
    private static final String EXTENSION_JOIN = "extension";

    public static final Integer ZERO = new Integer(0);

    /**
     * Path parts of the field being resolved by generateQueryField.
     */
    private String[] mSelectData;

    /**
     * Alias prefix of the path being resolved; "" between paths.
     */
    private String mCurrentPath = "";

    private boolean mTableLock = false;

    /**
     * Relationship name to origin field; stays null until the first origin is added.
     */
    private Map mRelationshipOrigins = null;
    
    private boolean mRbacDoneInSearch = false;

    private boolean mRbacAlreadyVerifiedBeforeSearch = false;
    
    /**
     * Set when search and regular filters were combined at the top level; execute then flags a
     * 500-row result as truncated.
     */
    private boolean mHasCombinedFilter = false;
    
    // used in query for search comment/attachment
    private boolean mSeparateSearchQueryForCommentAttachment = false;
    
}
