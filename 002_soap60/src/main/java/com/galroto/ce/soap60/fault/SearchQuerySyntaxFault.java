package com.galroto.ce.soap60.fault;

import com.galroto.ce.soap60.types.SfQName;

import javax.xml.namespace.QName;

/**
 * The syntax of the query is not correct.
 */
public class SearchQuerySyntaxFault extends WebServiceFault {
    public static final QName FAULT_CODE =
        SfQName.getQName(SearchQuerySyntaxFault.class);

    /**
     * Only a wrapping constructor; the offending query is not a parameter.
     */
    public SearchQuerySyntaxFault(Throwable t) {
        super(FAULT_CODE, t);
    }

}
