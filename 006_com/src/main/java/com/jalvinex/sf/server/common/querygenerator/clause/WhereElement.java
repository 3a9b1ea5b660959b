package com.jalvinex.sf.server.common.querygenerator.clause;

import com.jalvinex.sf.server.common.querygenerator.BindVariable;
import com.jalvinex.sf.server.common.querygenerator.BindVariableContainer;
import com.jalvinex.sf.server.common.querygenerator.MetaDataContainer;
import com.jalvinex.sf.server.common.querygenerator.Preparable;
import com.jalvinex.sf.server.common.querygenerator.Query;
import com.jalvinex.sf.server.common.querygenerator.ResultMetaData;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.common.querygenerator.element.QueryOperation;
import com.jalvinex.sf.server.common.querygenerator.operator.FieldAggregation;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/**
 * The Where class contains element representing the filtering constraints.
 */
public abstract class WhereElement implements Serializable, BindVariableContainer, MetaDataContainer, Preparable {
    /**
     * A list, so bind variables keep their order and any repeats.
     */
    private Collection mBindVars = new ArrayList();
    private boolean mIsPrepared = false;
    /** true if this element represents a degenerate query. */
    protected boolean mDegenerate = false;
    // true if this criteria has search criteria that has been truncated
    private boolean mIsTruncated = false;

    /**
     * A condition that is never true, so an element rendered with it matches no rows.
     */
    protected static final String DEGENERATE_ELEMENT = "0=1";

    public void addBindVariable(BindVariable bindVar) {
        mBindVars.add(bindVar);
    }

    public void addAllBindVariables(Collection bindVariables) {
        mBindVars.addAll(bindVariables);
    }

    public Collection getBindVariables() {
        // The live collection is returned, so adding to it changes what prepare passes to the
        // query.
        return mBindVars;
    }

    public void processFieldBindVars(FieldElement field) {
        // Only fields that are bind variable containers contribute; all other fields are ignored.
        if (field instanceof BindVariableContainer) {
            BindVariableContainer queryOp = (BindVariableContainer) field;
            addAllBindVariables(queryOp.getBindVariables());
        }
    }

    public abstract Set getTableSet();

    public abstract String getElementString();
    public abstract String getElementStringAlias();

    /**
     * Prepares the element; bind variables are only added to the query
     * when this is not an additional validation pass.
     */
    public void prepare(Query query, boolean additionalValidation) throws SearchQuerySyntaxException {
        if (!isPrepared()) {
            prepareElement(query, additionalValidation);
            // On an additional validation pass, prepareElement runs but no bind variables reach
            // the query and the element stays unprepared. A later normal pass therefore runs
            // prepareElement again.
            if (!additionalValidation) {
                query.addAllBindVariables(getBindVariables());
                mIsPrepared = true;
            }
        }
    }
    
    /**
     * Does nothing by default; WhereCombiner overrides it to collect bind variables. It may run
     * more than once for the same element.
     */
    public void prepareElement(Query query, boolean additionalValidation) throws SearchQuerySyntaxException {}
    /**
     * 
     * {@inheritDoc}
     * @see com.jalvinex.sf.server.common.querygenerator.Preparable#isPrepared()
     */
    public boolean isPrepared() {
        return mIsPrepared;
    }

    public abstract boolean containsAggregator();

    /* (non-Javadoc)
     * @see com.jalvinex.sf.server.common.querygenerator.MetaDataContainer#getMetaData()
     */
    public ResultMetaData[] getMetaData() {
        // Empty array by default, never null.
        return new ResultMetaData[0];
    }

    protected boolean isAggregator(FieldElement field) {
        if (field == null)
            return false;

        // Only a QueryOperation whose operator is a FieldAggregation counts as an aggregator; a
        // null field gives false.
        if (field instanceof QueryOperation) {

            QueryOperation fieldOp = (QueryOperation) field;
            if (fieldOp.getOperator() instanceof FieldAggregation)
                return true;

        }
        return false;
    }

    /**
     * @return Set of Connections. 
     */
    public abstract Set getTableConnections();

    /**
     * 
     * @return boolean True if this where clause represents a degenerate query
     */
    public boolean isDegenerate() {
        return mDegenerate;
    }        
    
    /**
     * 
     * @param    degenerate true if this element represents a degenerate query
     */
    protected void setDegenerate(boolean degenerate) {
        mDegenerate = degenerate;
    }
    
    /**
     * 
     * @param    isTruncated true if criteria is truncated
     */
    public void setIsTruncated(boolean isTruncated) {
        mIsTruncated = isTruncated;
    }
    
    /**
     * 
     * @return boolean true if criteria is truncated
     */
    public boolean isTruncated() {
        return mIsTruncated;
    }

}
