/*
 * Turns a boolean filter into a JPA predicate on the attribute that the path locator resolves from
 * the filter's field name, choosing the comparison by the filter's operator.
 */
package com.galroto.ctf.ejb.processor;

import com.galroto.ctf.common.field.Field;
import com.galroto.ctf.common.filter.BooleanFilterOperator;
import com.galroto.ctf.common.filter.Filter;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;

public class BooleanFilterProcessor<F extends Field, T> implements FilterProcessor<Field, T> {

    @Override
    public Predicate processFilter(CriteriaBuilder builder,
        CriteriaQuery<? extends T> criteria,
        PathLocator pathLocator,
        Filter<Field> filter) {
        Path<Boolean> expression = pathLocator.getPath(filter.getField().getFieldName());
        // The filter value must be a Boolean and the operator a BooleanFilterOperator, or these
        // casts throw ClassCastException.
        Boolean targetObject = (Boolean) filter.getValue();
        BooleanFilterOperator booleanFilterOperator = (BooleanFilterOperator) filter.getFilterOperator();

        Predicate predicate;

        switch (booleanFilterOperator) {
            case EQUALS:
                predicate = builder.equal(expression, targetObject);
                break;
            // The OR with isNull lets rows with no stored value pass as well; for example, value
            // true matches true and null rows but not false ones.
            case EQUALS_OR_NULL:    predicate = builder.or(
                    builder.equal(expression, targetObject),
                    builder.isNull(expression)
            );
                break;
            case NOT_EQUALS:
                predicate = builder.notEqual(expression, targetObject);
                break;
            // Matches rows that differ from the value or hold null, since a plain SQL not-equal
            // leaves null rows out.
            case NOT_EQUALS_OR_NULL:    predicate = builder.or(
                    builder.notEqual(expression, targetObject),
                    builder.isNull(expression)
            );
                break;
            default:
                throw new IllegalArgumentException("Unknown input filter criteria" + booleanFilterOperator);
        }

        return predicate;
    }
}
