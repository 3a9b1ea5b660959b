/*
 * Turns a numeric filter into a JPA predicate that compares the resolved attribute with an Integer
 * value, one comparison per NumericFilterOperator constant.
 */
package com.galroto.ctf.ejb.processor;

import com.galroto.ctf.common.field.Field;
import com.galroto.ctf.common.filter.Filter;
import com.galroto.ctf.common.filter.NumericFilterOperator;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;

public class NumericFilterProcessor<F, T> implements FilterProcessor<Field, T> {
	@Override
	public Predicate processFilter(CriteriaBuilder builder,
			CriteriaQuery<? extends T> criteria, PathLocator pathLocator,
			Filter<Field> filter) {
		Path<Integer> expression = pathLocator.getPath(filter.getField().getFieldName());
        // The value must be exactly an Integer; a Long or other Number fails this cast with
        // ClassCastException.
        Integer targetObject = (Integer) filter.getValue();
        NumericFilterOperator numericFilterOperator = (NumericFilterOperator) filter.getFilterOperator();
        
        Predicate predicate = null;
		switch (numericFilterOperator) {
		case EQUAL:
			predicate = builder.equal(expression, targetObject);
		break;
		case GREATER:
			// gt, ge, lt and le are strict or inclusive as named; for example, GREATER with 5
			// excludes 5, while GREATER_EQUAL includes it.
			predicate = builder.gt(expression, targetObject);
		break;
		case GREATER_EQUAL:
			predicate = builder.ge(expression, targetObject);
		break;
		case LESS:
			predicate = builder.lt(expression, targetObject);
		break;
		case LESS_EQUAL:
			predicate = builder.le(expression, targetObject);
		break;
		case NOT_EQUAL:
			predicate = builder.notEqual(expression, targetObject);
		break;
		default:
			// Reached for any NumericFilterOperator constant with no case above.
			throw new IllegalArgumentException("Unknown input filter criteria" + numericFilterOperator);
		}
		
		return predicate;
	}
}
