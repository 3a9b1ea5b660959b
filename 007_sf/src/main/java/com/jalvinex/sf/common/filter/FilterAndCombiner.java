/*
 * Combiner whose type is AND; equals and hashCode use that type, so it never equals an OR combiner
 * holding the same filters.
 */
package com.jalvinex.sf.common.filter;

public class FilterAndCombiner extends FilterCombiner {
    /**
     * Each element goes through add(), so nulls, empty combiners and duplicates are skipped.
     */
    public FilterAndCombiner(Filter[] filterArray) {
        this.setWhereArray(filterArray);
    }

    public FilterAndCombiner(String queryStringForAttachmentComment, boolean searchObject,
                             boolean searchComments, boolean searchAttachments) {
        super(queryStringForAttachmentComment, searchObject, searchComments, searchAttachments);
    }

    public FilterAndCombiner() {
    }


    public String getCombinerType() {
        return AND;
    }

}
