/*
 * Turns one string filter into a JPA criteria predicate on the field's path, chosen by the
 * filter's operator. An EQUALS filter may carry child filters. The private helpers fold these
 * recursively into one predicate of equalities joined by AND or OR. Every other operator builds a
 * single comparison, LIKE pattern or IN list from the filter's value.
 */
package com.galroto.ctf.ejb.processor;

import com.galroto.ctf.common.field.Field;
import com.galroto.ctf.common.filter.Filter;
import com.galroto.ctf.common.filter.FilterCombiner;
import com.galroto.ctf.common.filter.StringFilterOperator;

import java.util.Arrays;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;

public class StringFilterProcessor<F, T> implements FilterProcessor<Field, T> {

	@Override
	public Predicate processFilter(CriteriaBuilder builder, CriteriaQuery<? extends T> criteria, PathLocator pathLocator, 
			Filter<Field> filter) {
		// The path is resolved from the field name before the switch and used by every case except
		// EQUALS, which resolves its paths through the helpers.
		Path<String> path = pathLocator.getPath(filter.getField().getFieldName());
		// The cast throws ClassCastException if the filter carries an operator of another type.
		StringFilterOperator filterOperator = (StringFilterOperator) filter.getFilterOperator();
		StringBuilder queryString = new StringBuilder();
		Predicate predicate = null;
		Predicate where = null;
			
		switch (filterOperator) {
		
			case EQUALS:
				// The fold starts with no predicate, so the first child equality found becomes the
				// base that later ones are linked onto.
				predicate = getPredicate(filter, where, builder,pathLocator);
				break;
				
			case NOT_EQUALS:
				predicate = builder.notEqual(path,
						(String) filter.getValue());
				break;
			case CONTAINS:
				queryString = new StringBuilder("%")
						.append((String) filter.getValue()).append("%");
				predicate = builder.like(path, queryString.toString());
				break;
			case CONTAINS_IGNORE_CASE:
				queryString = new StringBuilder("%")
						.append((String) filter.getValue()).append("%");
				// Both the column and the pattern are lowercased, so case is ignored: value "Ab"
				// becomes pattern "%ab%", which matches a stored "xAB" as "xab".
				predicate = builder.like(builder.lower(path), queryString.toString().toLowerCase());
				break;
			case STARTS_WITH:
				queryString = new StringBuilder((String) filter.getValue())
						.append("%");
				predicate = builder.like(path, queryString.toString());
				break;
			case ENDS_WITH:
				queryString = new StringBuilder("%")
						.append((String) filter.getValue());
				predicate = builder.like(path, queryString.toString());
				break;
			case IN:
				// Here the value must be a String array rather than a single string, or the cast
				// fails.
				String[] values = (String[]) filter.getValue();
				predicate = path.in(
						Arrays.asList(values));
				break;
			default:
				throw new IllegalArgumentException(
						"Unknown input filter criteria"
								+ filterOperator);
	
		}
		return predicate;

	}
	/**
	 * A filter without children is a plain equality on its own field. Otherwise, equalities of
	 * nested children are folded into the passed predicate, each child's equality is linked with
	 * its combiner (the first one starting the predicate), and the filter's own equality last.
	 */
	private Predicate getPredicate(Filter<Field> filter,
			Predicate predicate, CriteriaBuilder builder, PathLocator pathLocator){
		
		if(filter.getChildren().isEmpty()){
			Path<String> path = pathLocator.getPath(filter.getField().getFieldName());
			return builder.equal(
					path,
					(String) filter.getValue());
		}else{
			// Example: filter A with combiner AND has plain children B and C (OR). B starts the
			// predicate, C gives or(C=c, B=b), and A's own equality then gives and(A=a, or(C=c,
			// B=b)). The first child's combiner is never read.
			for(Filter<Field> childFilter : filter.getChildren()){
				if(!childFilter.getChildren().isEmpty()){
					// For a child with its own children, the recursive call first folds those
					// children, and the child's own equality, into the running predicate.
					predicate =  getPredicate(childFilter,predicate,builder,pathLocator);
				}
				Predicate pred = getPredicateCriteria(builder, childFilter, pathLocator);
				if(predicate == null){
					predicate = pred;
					continue;
				}
				
				
				predicate= linkPredicates(builder, childFilter, predicate,pathLocator);
				
			}
			predicate= linkPredicates(builder, filter, predicate,pathLocator);
			
		}
		return predicate;
	}
	private Predicate linkPredicates(CriteriaBuilder builder, Filter<Field> childFilter, Predicate predicate, PathLocator pathLocator){
		Predicate local = getPredicateCriteria(builder, childFilter,pathLocator);
		
		// The local equality goes first. A combiner that is neither AND nor OR leaves the
		// predicate unchanged and the local equality unused.
		if(childFilter.getFilterCombiner().equals(FilterCombiner.AND)){
			predicate = 
					builder.and(local,
							predicate);
		}else if(childFilter.getFilterCombiner().equals(FilterCombiner.OR)){
			predicate = 
					builder.or(local, predicate);
		}
		return predicate;
	}
	private Predicate getPredicateCriteria(
			CriteriaBuilder builder, Filter<Field> childFilter,
			PathLocator pathLocator) {
		// Each child is compared on its own field, so children may test different fields from
		// their parent.
		Path<String> fieldName = pathLocator.getPath(childFilter.getField().getFieldName());
			return builder.equal(
					fieldName,
					(String) childFilter.getValue());
		
	}

}
