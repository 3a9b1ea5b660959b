/*
 * Turns a date filter into a JPA predicate on the resolved attribute: AFTER and BEFORE are strict
 * comparisons and ON is an equality test.
 */
package com.galroto.ctf.ejb.processor;

import com.galroto.ctf.common.field.Field;
import com.galroto.ctf.common.filter.DateFilterOperator;
import com.galroto.ctf.common.filter.Filter;

import java.util.Date;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;

public class DateFilterProcessor<F, T> implements FilterProcessor<Field, T> {

    @Override
    public Predicate processFilter(CriteriaBuilder builder,
        CriteriaQuery<? extends T> criteria,
        PathLocator pathLocator,
        Filter<Field> filter) {
        Path<Date> expression = pathLocator.getPath(filter.getField().getFieldName());
        // The value must be a java.util.Date; nothing here truncates it to a day, so ON compares
        // the Date exactly as given.
        Date targetObject = (Date) filter.getValue();
        DateFilterOperator dateFilterOperator = (DateFilterOperator) filter.getFilterOperator();

        Predicate predicate = null;

        switch (dateFilterOperator) {
            case AFTER:
                // Strict, so rows equal to the given Date are excluded.
                predicate = builder.greaterThan(expression, targetObject);
                break;
            case BEFORE:
                predicate = builder.lessThan(expression, targetObject);
                break;
            case ON:
                predicate = builder.equal(expression, targetObject);
                break;
            default:
                // Reached for any DateFilterOperator constant with no case above.
                throw new IllegalArgumentException("Unknown input filter criteria" + dateFilterOperator);
        }

        return predicate;
    }
}
