/*
 * Contract for building JPA queries from a pagination detail. The plain overloads work on one
 * domain class, the others add extra roots and predicates, and two methods count instead of
 * listing.
 */
package com.galroto.ctf.ejb.processor;

import com.galroto.ctf.common.field.Field;
import com.galroto.ctf.common.pagination.PaginationDetail;
import com.galroto.ctf.common.util.Triple;
import com.galroto.ctf.server.user.jpa.JPAObject;

import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;

/**
 * Converts a pagination detail (filters, sort criteria, page) into a query ready to execute.
 */
public interface PaginationDetailProcessor<F extends Field, T> {

    TypedQuery<? extends T> processPaginationDetail(EntityManager em, PaginationDetail<Field, T> paginationDetail,
            Class<? extends T> domainClass);

    /**
     * Each triple of criteriaList gives an alias, a JPA entity class and a string map. The
     * CriteriaCallBack gets the roots by alias and returns predicates to combine with the filters.
     */
    TypedQuery<? extends T> processPaginationDetail(EntityManager em, PaginationDetail<Field, T> paginationDetail,
            Class<? extends T> domainClass,
            List<Triple<String, Class<? extends JPAObject>, Map<String, String>>> criteriaList,
            CriteriaCallBack criteriaFunction);

    TypedQuery<Long> processPaginationDetailReturnCountQuery(EntityManager em,
            PaginationDetail<Field, T> paginationDetail, Class<? extends T> domainClass);

    /**
     * Returns the count itself, while processPaginationDetailReturnCountQuery returns the query
     * for the caller to run.
     */
    int processPaginationDetailReturnCount(EntityManager em, PaginationDetail<Field, T> paginationDetail,
            Class<? extends T> domainClass,
            List<Triple<String, Class<? extends JPAObject>, Map<String, String>>> criteriaList,
            CriteriaCallBack criteriaFunction);
}
