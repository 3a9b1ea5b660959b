/*
 * Combiner whose type is OR; equals and hashCode use that type, so it never equals an AND combiner
 * holding the same filters.
 */
package com.jalvinex.sf.common.filter;

public class FilterOrCombiner extends FilterCombiner {
    /**
     * Each element goes through add(), so nulls, empty combiners and duplicates are skipped.
     */
    public FilterOrCombiner(Filter[] filterArray) {
        this.setWhereArray(filterArray);
    }

    public FilterOrCombiner() {

    }

    public FilterOrCombiner(String queryStringForAttachmentComment, boolean searchObject,
                            boolean searchComments, boolean searchAttachments) {
        super(queryStringForAttachmentComment, searchObject, searchComments, searchAttachments);
    }

    public String getCombinerType() {
        return OR;
    }
}
