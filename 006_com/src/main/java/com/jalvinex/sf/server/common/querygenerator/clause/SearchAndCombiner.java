/*
 * AND variant of the search combiner. The constructors pass the attachment, comment and object
 * search settings straight to SearchCombiner. The same " AND " joins both the index search terms
 * and the SQL conditions, and getSearchCombiner supplies a matching AndCombiner.
 */
package com.jalvinex.sf.server.common.querygenerator.clause;

import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.types.ObjectType;

/**
 * This class represents the AndCombiner clause in the index field query argument
 *
 */
public class SearchAndCombiner extends SearchCombiner {

    public static final String AND = " AND ";

    public SearchAndCombiner(String queryStringForAttachmentComment,
        FieldElement pkFieldForSearchAttachment,
        ObjectType objectTypeForSearchAttachment, boolean searchObject,
        boolean searchComments, boolean searchAttachments) {
        super(queryStringForAttachmentComment, pkFieldForSearchAttachment,
            objectTypeForSearchAttachment, searchObject, searchComments,
            searchAttachments);
    }

    public SearchAndCombiner(String queryStringForAttachmentComment, boolean searchObject,
        boolean searchComments, boolean searchAttachments) {
        super(queryStringForAttachmentComment, searchObject, searchComments,
            searchAttachments);
    }

    public SearchAndCombiner() {
    }

    /**
     * Gets the combinerString attribute of the SearchCombiner object.
     *
     * @return The combinerString value
     */
    public String getSearchCombinerString() {
        return AND;
    }

    /**
     * Returns a new, empty AndCombiner on each call, so callers never share one instance.
     */
    protected WhereCombiner getSearchCombiner() {
        return new AndCombiner();
    }

    /**
     * Same separator as getSearchCombinerString, so SQL conditions are joined like search terms.
     */
    public String getCombinerString() {
        return AND;
    }
}
