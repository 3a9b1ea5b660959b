/*
 * Builds JPA criteria queries from a PaginationDetail: its filters become the where clause, its
 * sort list plus a trailing descending id becomes the order, and its offset, page number and limit
 * become first-result and max-results. Each filter goes to the processor the registry holds for
 * its operator, along with a PathLocator that turns field names into paths. Single-entity methods
 * resolve names against one root. The multi-root methods add a root per criteria entry, select
 * aliased attributes, resolve names through those aliases and add the callback's own predicates.
 */
package com.galroto.ctf.ejb.processor;

import com.galroto.ctf.common.field.Field;
import com.galroto.ctf.common.filter.Filter;
import com.galroto.ctf.common.filter.SortCriteria;
import com.galroto.ctf.common.pagination.PaginationDetail;
import com.galroto.ctf.common.services.configuration.ConfigurationService;
import com.galroto.ctf.common.util.Pair;
import com.galroto.ctf.common.util.Triple;
import com.galroto.ctf.server.user.jpa.JPAObject;
import com.jalvinex.sf.common.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.criteria.Selection;

import org.apache.commons.lang.ArrayUtils;

/**
 * Implementation of PaginationDetailProcessor.java which converts the given pagination detail to a ready to execute TypedQuery
 * using the passed in domainClass and entity manager;
 *
 *
 */

public class PaginationDetailProcessorImpl<F extends Field, T> implements PaginationDetailProcessor<Field, T> {

	private static Logger logger = Logger.getLogger(PaginationDetailProcessorImpl.class);
    
    @Inject
    private FilterProcessorRegistry<F, T> registry;
    
    @Inject
    private ConfigurationService configurationService;

    /**
     * Sorting is applied before filtering here but after it in the multi-root variant; both only
     * set clauses on the same criteria query, so the order of these calls does not change the
     * query.
     */
    @Override
	public TypedQuery<? extends T> processPaginationDetail(EntityManager em, PaginationDetail<Field, T> paginationDetail, Class<? extends T> domainClass) {
		CriteriaBuilder builder = em.getCriteriaBuilder();
		CriteriaQuery<? extends T> criteria = builder.createQuery(domainClass);
		Root<? extends T> entityRoot = criteria.from(domainClass);

        PathLocator pathLocator = new PathLocatorDelegate(entityRoot);

		applySortCriteria(paginationDetail, criteria, builder, pathLocator);
		applyFilterCriteria(paginationDetail, builder, criteria, pathLocator);

		return applyPaginationDetails(em, paginationDetail, criteria);
	}
    
    /**
     * Multi-root variant: each criteria entry adds a root, and filter and sort field names must be
     * the selection aliases declared in those entries, not attribute names.
     */
    @Override
	public TypedQuery<? extends T> processPaginationDetail(EntityManager em, PaginationDetail<Field, T> paginationDetail,
			Class<? extends T> domainClass,
			List<Triple<String, Class<? extends JPAObject>, Map<String, String>>> criteriaList,
			CriteriaCallBack criteriaFunction) {
		CriteriaBuilder builder = em.getCriteriaBuilder();
		CriteriaQuery<? extends T> criteriaQuery = builder.createQuery(domainClass);
		Map<String, Root> aliasRootEntityMap = new HashMap<String, Root>();
		List<Selection> fieldSelections = new ArrayList<Selection>();
		
		Map<String, Pair<Path, String>> aliasStringPathMap = getFieldAliasStringPathMap(criteriaList, criteriaQuery,
				aliasRootEntityMap, fieldSelections);
		
		criteriaQuery.multiselect(fieldSelections.toArray(new Selection[fieldSelections.size()]));
		// The callback receives the alias-to-root map to build extra conditions over those roots;
		// its predicates are ANDed with the filter predicates.
		Predicate[] predicates = criteriaFunction.getCriteriaPredicates(builder, aliasRootEntityMap);
		PathLocator pathLocator = (PathLocator) new MultiPathLocatorDelegate(aliasStringPathMap);
		applyFilterCriteria(paginationDetail, builder, criteriaQuery, pathLocator, predicates);
        // The default id sort needs a selection aliased id, since this locator resolves only
        // aliases.
        applySortCriteria(paginationDetail, criteriaQuery, builder, pathLocator);
        return applyPaginationDetails(em, paginationDetail, criteriaQuery);
    }
	
	@Override
	public TypedQuery<Long> processPaginationDetailReturnCountQuery(EntityManager em, PaginationDetail<Field, T> paginationDetail,
			Class<? extends T> domainClass)
	{
		CriteriaBuilder builder = em.getCriteriaBuilder();
		CriteriaQuery<Long> criteriaQuery = builder.createQuery(Long.class);
		Root<? extends T> entityRoot = criteriaQuery.from(domainClass);
		criteriaQuery.select(builder.count(entityRoot));
		// No sort or paging here: a count query needs only the same where clause as the page
		// query.
		applyFilterCriteria(paginationDetail, builder, criteriaQuery, new PathLocatorDelegate(entityRoot));
		
		return em.createQuery(criteriaQuery);
	}
	
	@Override
	public int processPaginationDetailReturnCount(EntityManager em, PaginationDetail<Field, T> paginationDetail,
			Class<? extends T> domainClass,
			List<Triple<String, Class<? extends JPAObject>, Map<String, String>>> criteriaList,
			CriteriaCallBack criteriaFunction) {
		CriteriaBuilder builder = em.getCriteriaBuilder();
		CriteriaQuery<? extends T> criteriaQuery = builder.createQuery(domainClass);
		Map<String, Root> aliasRootEntityMap = new HashMap<String, Root>();
		List<Selection> fieldSelections = new ArrayList<Selection>();
		
		Map<String, Pair<Path, String>> aliasStringPathMap = getFieldAliasStringPathMap(criteriaList, criteriaQuery,
				aliasRootEntityMap, fieldSelections);
		
		criteriaQuery.multiselect(fieldSelections.toArray(new Selection[fieldSelections.size()]));
		Predicate[] predicates = criteriaFunction.getCriteriaPredicates(builder, aliasRootEntityMap);
		applyFilterCriteria(paginationDetail, builder, criteriaQuery, new MultiPathLocatorDelegate(aliasStringPathMap), predicates);
		// Counts by fetching every matching row and taking the list size, so no paging is applied.
		return em.createQuery(criteriaQuery).getResultList().size();
	}

	private Map<String, Pair<Path, String>> getFieldAliasStringPathMap(
			List<Triple<String, Class<? extends JPAObject>, Map<String, String>>> criteriaList,
			CriteriaQuery criteriaQuery, Map<String, Root> aliasRootEntityMap,
			List<Selection> fieldSelections) {
		Map<String, Pair<Path, String>> fieldAliasPathMap = new HashMap<String, Pair<Path, String>>();
		Root entity;
		for(Triple<String, Class<? extends JPAObject>, Map<String, String>> criteria : criteriaList)
        {
            // Each entry adds another root with from, so the entries form a cross product unless
            // the callback's predicates tie them together.
            entity = criteriaQuery.from(criteria.getSecond());
            aliasRootEntityMap.put(criteria.getFirst(), entity);
            for(Map.Entry<String, String> selectionMap : criteria.getThird().entrySet())
            {
            	// In the third map the key is the attribute name and the value is the alias; for
            	// example, an entry name to userName selects entity.name as userName and maps
            	// userName back to this root and name.
            	fieldSelections.add(entity.get(selectionMap.getKey()).alias(selectionMap.getValue()));
            	// A repeated alias across entries overwrites the earlier mapping, while both
            	// selections stay in the list.
            	fieldAliasPathMap.put(selectionMap.getValue(), new Pair<Path, String>(entity, selectionMap.getKey()));
            }
        }
		return fieldAliasPathMap;
	}

	/**
	 * Applies the filters of the pagination detail as the where clause of the query.
	 * @param paginationDetail
	 * @param builder
	 * @param criteriaQuery
	 * @param pathLocator 
	 */
	private void applyFilterCriteria(PaginationDetail<Field, T> paginationDetail,
			CriteriaBuilder builder, CriteriaQuery criteriaQuery, PathLocator pathLocator) {
		Predicate[] filterPredicates = getFilterPredicates(paginationDetail, builder, criteriaQuery, pathLocator);
		// With no filters, the and of an empty array is a true conjunction, so every row
		// qualifies.
		criteriaQuery.where(builder.and(filterPredicates));		
	}
	
	private void applyFilterCriteria(PaginationDetail<Field, T> paginationDetail,
			CriteriaBuilder builder, CriteriaQuery criteriaQuery, PathLocator pathLocator, Predicate[] predicates) {
		Predicate[] filterPredicates = getFilterPredicates(paginationDetail, builder, criteriaQuery, pathLocator);
		// Filter predicates come first, followed by the callback's.
		Predicate[] allPredicates  =  (Predicate[]) ArrayUtils.addAll(filterPredicates, predicates);
		criteriaQuery.where(builder.and(allPredicates));
	}

	private Predicate[] getFilterPredicates(PaginationDetail<Field, T> paginationDetail,
			CriteriaBuilder builder, CriteriaQuery criteriaQuery, PathLocator pathLocator) {
		List<Filter<Field>> filters = paginationDetail.getFilters();
		List<Predicate> predicates = new ArrayList<Predicate>();
		for (Filter<Field> filter : filters) {
			Predicate predicate = processFilterCriteria(builder, criteriaQuery, pathLocator, filter);
			// Null predicates are skipped so they never reach builder.and.
			if (predicate != null) {
				predicates.add(predicate);
			}
		}
		return predicates.toArray(new Predicate[0]);
	}

	private Predicate processFilterCriteria(CriteriaBuilder builder, CriteriaQuery<? extends T> criteriaQuery, PathLocator pathLocator, Filter<Field> filter) {
		
		// The operator must be registered, since the returned processor is used directly.
		return registry.getFilterProcessor(filter.getFilterOperator()).processFilter(builder, criteriaQuery, pathLocator, filter);
	}

	/**
	 * Returns a typed query suitable to be executed.
	 * Applies batch size, offset and page number.
	 * @param em
	 * @param paginationDetail
	 * @param criteriaQuery
	 * @return the query limited to the requested page
	 */
	private TypedQuery<? extends T> applyPaginationDetails(EntityManager em, PaginationDetail<Field, T> paginationDetail, CriteriaQuery<? extends T> criteriaQuery) {
		// Example: limit 20 with a configured batch of 50 gives 20; a limit of 0 or below gives
		// 50.
		int batchSize = (paginationDetail.getLimit() > 0) ? Math.min(paginationDetail.getLimit(), getBatchSize()) : getBatchSize();
		// Example: offset 5, page 2, batch 20 starts at 5 + 2*20 = 45; page 0 starts at the offset
		// itself.
		int startPosition = paginationDetail.getOffset() + (paginationDetail.getCurrentPageNumber() * batchSize);

		TypedQuery<? extends T> query = em.createQuery(criteriaQuery).setFirstResult(startPosition);
		query.setMaxResults(batchSize);
		return query;
		
	}
	
	private void applySortCriteria(PaginationDetail<Field, T> paginationDetail, CriteriaQuery<? extends T> criteriaQuery, CriteriaBuilder builder, PathLocator pathLocator) {
		List<Order> orderByList = new ArrayList<Order>();
		Order order;
		for (SortCriteria<Field> sortCriteria : paginationDetail.getSortCriteriaList()) {
			order = applySort(criteriaQuery, builder, pathLocator, sortCriteria.getField().getFieldName(), sortCriteria.isAscending());
			orderByList.add(order);
		}

		//default sort on id
		order = applySort(criteriaQuery, builder, pathLocator, "id", false);
		orderByList.add(order);
		criteriaQuery.orderBy(orderByList);
	}

	private Order applySort(CriteriaQuery<? extends T> criteriaQuery, CriteriaBuilder builder, PathLocator pathLocator, String key, Boolean value) {

		Path path = pathLocator.getPath(key);
		// true gives ascending order and false gives descending.
		return value ? builder.asc(path) : builder.desc(path);
		
	}

	private int getBatchSize() {
		
		int batchSize = 0;
		try{
			// Any exception here is logged, and the method then returns 0 instead of propagating
			// it.
			batchSize = configurationService.getConfiguration().getBatchSize();
		}catch(Exception ex) {
			logger.error("Error in fetching batch size "+ex);
		}
		return batchSize;
	}
}
