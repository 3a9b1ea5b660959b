/*
 * Marks a search combination as an OR: its search combiner string is a single space, its plain
 * combiner string is " OR ", and its nested combiner is a new OrCombiner. The constructors only
 * forward their settings to SearchCombiner.
 */
package com.jalvinex.sf.server.common.querygenerator.clause;

public class SearchOrCombiner extends SearchCombiner
{
    /**
     * The string used to join search terms
     */
    public static final String OR = " ";

    public SearchOrCombiner()
    {
    }

    /**
     * Passes the query string and the three search flags unchanged to the parent constructor.
     */
    public SearchOrCombiner(String queryStringForAttachmentComment, boolean searchObject, boolean searchComments,
            boolean searchAttachments)
    {
        super(queryStringForAttachmentComment, searchObject, searchComments, searchAttachments);
    }

    /* (non-Javadoc)
     * @see com.jalvinex.sf.server.common.querygenerator.clause.SearchCombiner#getSearchCombinerString()
     */
    public String getSearchCombinerString()
    {
        return OR;
    }

    /* (non-Javadoc)
     * @see com.jalvinex.sf.server.common.querygenerator.clause.WhereCombiner#checkDegenerate(com.jalvinex.sf.server.common.querygenerator.clause.WhereElement)
     */
    protected void checkDegenerate(WhereElement whereElement)
    {
        super.checkDegenerate(whereElement);
    }
    /**
     * @{inheritDoc}
     */
    protected WhereCombiner getSearchCombiner()
    {
        // Each call returns a fresh OrCombiner instance.
        return new OrCombiner();
    }

    public String getCombinerString()
    {
        // Unlike the single space from getSearchCombinerString, this wraps OR in spaces.
        return " OR ";
    }

}
