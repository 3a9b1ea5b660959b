package com.galroto.ctf.ejb.processor;

import java.util.Map;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

/**
 * Supplies the extra predicates of a multi-root query, such as the joins between its roots.
 */
public interface CriteriaCallBack {

    /**
     * @param builder the criteria builder of the query
     * @param roots   the query roots by their alias
     * @return the predicates to AND with the filters; may be empty
     */
    Predicate[] getCriteriaPredicates(CriteriaBuilder builder, Map<String, Root> roots);
}
