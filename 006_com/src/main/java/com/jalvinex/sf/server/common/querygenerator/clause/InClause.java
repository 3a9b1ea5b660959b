/*
 * Builds a "field IN (...)" or "field NOT IN (...)" condition from a value list or a subquery.
 * Values are split into InnerInClause chunks of at most ORACLE_INCLAUSE_LIMITATION items, held in
 * a WhereCombiner: OR for IN, AND for NOT IN. The combiner renders the clause, reports its tables
 * and aggregators, and prepares it. Each chunk writes values as "?" placeholders with bind
 * variables, unless binding is prevented, in which case plain alphanumeric strings are inlined in
 * quotes. A subquery's text is captured when the clause is built; prepareElement prepares the
 * subquery and collects its bind variables.
 */
package com.jalvinex.sf.server.common.querygenerator.clause;

import com.galroto.ctf.common.util.GuidGenerator;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.common.querygenerator.BindVariable;
import com.jalvinex.sf.server.common.querygenerator.BindVariableContainer;
import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.QueryException;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Where clause class which represents a 'IN' clause.
 */
public class InClause extends AbstractJDBCWhereElement implements BindVariableContainer {

    public static final int ORACLE_INCLAUSE_LIMITATION = 1000;
    /**
     * Binding is skipped only when preventBinding is set and the chunk has more than this many
     * items, so a 5-item chunk is always bound.
     */
    public static final int BINDING_LIMIT = 5;

    //private attributes
    private FieldElement mField = null;
    private Object[] mInArray = null;
    private WhereCombiner mWhereCombiner = null;
    private boolean mNotMode = false;
    private boolean mPreventBinding = false;
    private Query mSubQuery = null;

    /**
     * Matches only letters and digits, including the empty string; only values that match may be
     * inlined without binding.
     */
    private static final Pattern VALID_CHARS_PATTERN = validCharsPattern();

    private static Pattern validCharsPattern() {
        String validChars = "[a-zA-Z0-9]*";
        return Pattern.compile(validChars);
    }

    public InClause(FieldElement field, Object[] inArray) {
        this(field, inArray, false, false);
    }

    public InClause(FieldElement field, Object[] inArray, boolean notMode) {
        this(field, inArray, notMode, false);
    }

    /**
     * preventBinding must be stored before setNot, because setNot builds the chunks and each chunk
     * copies the flag when it is constructed.
     */
    public InClause(FieldElement field, Object[] inArray, boolean notMode, boolean preventBinding) {
        mField = field;
        mInArray = inArray;
        setPreventBinding(preventBinding);
        setNot(notMode);
    }

    public InClause(FieldElement field, Query subQuery) {
        this(field, subQuery, false);
    }

    /**
     * Sets mNotMode directly instead of calling setNot, because setNot would also build chunks
     * from mInArray, which is null here, and would throw.
     */
    public InClause(FieldElement field, Query subQuery, boolean notMode) {
        mField = field;
        mSubQuery = subQuery;
        mNotMode = notMode;
        setCombiner();
        setInString(mSubQuery);
    }

    public InClause(FieldElement field, List inList, boolean notMode, boolean preventBinding) {
        this(field, inList.toArray(new Object[0]), notMode, preventBinding);
    }

    public InClause(FieldElement field, List inList) {
        this(field, inList.toArray(new Object[0]));
    }

    InClause(FieldElement field) {
        this(field, new Object[0], false, false);
    }

    FieldElement getField() {
        return mField;
    }

    /**
     * Replaces the combiner and rebuilds every chunk from mInArray, dropping the earlier chunks
     * and their bind variables. It throws QueryException on a subquery clause, where mInArray is
     * null.
     */
    public void setNot(boolean notMode) {
        mNotMode = notMode;
        setCombiner();
        setInString(mInArray);
    }

    public void setPreventBinding(boolean preventBinding) {
        mPreventBinding = preventBinding;
    }

    /**
     * OR-ing IN lists matches the same rows as one IN over all values, and AND-ing NOT IN lists
     * matches the same rows as one NOT IN over all values, so splitting keeps the meaning.
     */
    private void setCombiner() {
        // In not mode, we want to create a AND clause, 'AND' all the InClauses together, else create OR clause
        mWhereCombiner = mNotMode ? new AndCombiner() : new OrCombiner();
    }

    void setInString(Object[] inArray) {
        if (inArray == null) throw new QueryException("got null in array");

        // Up to 1000 values make a single chunk; 2500 values become chunks of 1000, 1000 and 500,
        // each built from a subList view of the array.
        if (inArray.length < ORACLE_INCLAUSE_LIMITATION + 1) {
            mWhereCombiner.add(new InnerInClause(mField, inArray, mPreventBinding));
        } else {
            int total = inArray.length;
            List inList = Arrays.asList(inArray);
            int pos = 0;
            while (total - pos > 0) {
                int max = Math.min(ORACLE_INCLAUSE_LIMITATION, total - pos);
                mWhereCombiner.add(new InnerInClause(mField, inList.subList(pos, pos + max), mPreventBinding));
                pos += max;
            }
        }
    }

    void setInString(Query subQuery) {
        if (subQuery == null) throw new QueryException("got null subQuery");

        mWhereCombiner.add(new InnerInClause(mField, subQuery));
    }

    /**
     * Should only return the table(s) of the field inside this In Clause.
     * All tables associated with the individual string items should not be used.
     * For example:
     * select * from item item where item.id  IN ('select id from item item where title ='',...'
     * The list of tables for this outer query should only have 'item item' even though the 'title' field
     * is from table 'item item'.
     *
     * @return The table(s) of the defining field.
     * @see WhereElement#getTableSet()
     */
    public Set getTableSet() {
        return mWhereCombiner.getTableSet();
    }

    public String getElementString() {
        return mWhereCombiner.getElementString();
    }

    public String getElementStringAlias() {
        return mWhereCombiner.getElementStringAlias();
    }

    /**
     * @see WhereElement#containsAggregator()
     */
    public boolean containsAggregator() {
        return mWhereCombiner.containsAggregator();
    }

    /**
     * @see WhereElement#getTableConnections()
     */
    public Set getTableConnections() {
        return new HashSet();
    }

    /**
     * The subquery is prepared before its bind variables are read and added to this clause; the
     * combiner then prepares its chunks against the outer query.
     */
    public void prepareElement(Query query, boolean validateSearchQueryString) throws SearchQuerySyntaxException {
        if (mSubQuery != null) {
            mSubQuery.prepare();
            addAllBindVariables(mSubQuery.getBindVars());
        }
        mWhereCombiner.prepare(query, validateSearchQueryString);
    }

    // A single 'IN' list of at most ORACLE_INCLAUSE_LIMITATION items, or a subquery
    private class InnerInClause extends AbstractJDBCWhereElement {
        //private attributes
        private FieldElement mField = null;
        private String mInString = null;
        private boolean mPreventBinding = false;

        //Constructor
        public InnerInClause(FieldElement field, Object[] inArray, boolean preventBinding) {
            mField = field;
            mPreventBinding = preventBinding;
            setInString(inArray);
        }

        /**
         * Stores the subquery's text once, at construction; no bind variables are taken here,
         * since InClause.prepareElement collects them.
         */
        public InnerInClause(FieldElement field, Query subQuery) {
            mInString = subQuery.getQuery();
            mField = field;
        }

        //package private methods
        void setInString(Object[] inArray) {
            StringBuilder inString = new StringBuilder();
            if (inArray.length > ORACLE_INCLAUSE_LIMITATION)
                throw new QueryException("in clause list too long");

            boolean noBindVar = false;
            // Inlining needs the flag and more than BINDING_LIMIT items: with the flag set, 3
            // values are still bound while 6 are inlined.
            final boolean preventBinding = mPreventBinding && inArray.length > BINDING_LIMIT;
            for (int i = 0; i < inArray.length; i++) {
                final Object item = inArray[i];
                // Null items are skipped and get no placeholder.
                if (item == null) {
                    continue;
                }

                if (noBindVar || inString.length() > 0)
                    inString.append(", ");

                // FieldElement and BindVariable items always become "?", and an item whose text is
                // exactly "?" is written as it is, whatever preventBinding says.
                if (item instanceof FieldElement) {
                    inString.append("?");
                    processFieldBindVars((FieldElement) item);
                } else if (item instanceof BindVariable) {
                    inString.append("?");
                    addBindVariable((BindVariable) item);
                } else if (isJDBCParameter(item.toString())) {
                    inString.append(item);
                } else if (preventBinding) {
                    noBindVar = true;
                    final String itemString = item.toString();
                    // Only letters and digits are inlined between single quotes, e.g. "abc1"
                    // becomes 'abc1'; a value such as "a b" throws SfSystemException.
                    if (validateString(itemString)) {
                        inString.append("'").append(itemString).append("'");
                    } else {
                        throw new SfSystemException("trying to use InClause with no bindings and invalid characters");
                    }
                } else {
                    // Any other value is bound under a freshly generated name, keeping the
                    // original object rather than its string form.
                    inString.append("?");
                    addBindVariable(new BindVariable(GuidGenerator.newGuid("incl"), item));
                }
            }
            // If nothing was written, e.g. for an empty or all-null list, the chunk renders IN
            // (NULL) or NOT IN (NULL), which is valid SQL where an empty list would not be.
            if (!noBindVar && inString.length() <= 0) {
                mInString = "NULL";
            } else {
                mInString = inString.toString();
            }
        }

        private boolean validateString(String stringTovalidate) {
            final Matcher pathMatcher = VALID_CHARS_PATTERN.matcher(stringTovalidate);
            return pathMatcher.matches();
        }

        /**
         * @param field The field of the query.
         * @param inList The list of strings to perform the 'IN' query.
         */
        public InnerInClause(FieldElement field, List inList, boolean preventBinding) {
            this(field, inList.toArray(new Object[0]), preventBinding);
        }

        /**
         * @return The field of the query.
         */
        FieldElement getField() {
            return mField;
        }

        //public methods
        public Set getTableSet() {
            if (mField == null) return null;

            HashSet tableSet = new HashSet();
            tableSet.add(mField.getTable());

            return tableSet;
        }

        /**
         * @see WhereElement#getTableConnections()
         */
        public Set getTableConnections() {
            return new HashSet();
        }

        public String getElementStringAlias() {
            if (mField == null) return null;

            // Reads the enclosing InClause's mNotMode at render time, e.g. alias f in not mode
            // with two bound values gives "f NOT IN (?, ?)".
            return mField.getAlias() + ((mNotMode) ? " NOT " : " ") + "IN (" + mInString + ")";
        }

        public String getElementString() {
            if (mField == null) return null;

            return mField.getName() + ((mNotMode) ? " NOT " : " ") + "IN (" + mInString + ")";
        }

        public boolean containsAggregator() {
            return isAggregator(mField);
        }
    }

}
