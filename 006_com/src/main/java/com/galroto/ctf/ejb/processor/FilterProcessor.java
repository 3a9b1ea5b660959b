/*
 * Contract for turning one filter into a JPA predicate on a given criteria query.
 */
package com.galroto.ctf.ejb.processor;

import com.galroto.ctf.common.field.Field;
import com.galroto.ctf.common.filter.Filter;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;

/**
 * Turns one filter into a JPA criteria predicate.
 */
public interface FilterProcessor<F extends Field, T> {

    /**
     * The PathLocator resolves the filter's field name to the path the predicate is built on, so
     * the processor need not know the query roots.
     */
    Predicate processFilter(CriteriaBuilder builder, CriteriaQuery<? extends T> criteria, PathLocator pathLocator,
            Filter<Field> filter);
}
