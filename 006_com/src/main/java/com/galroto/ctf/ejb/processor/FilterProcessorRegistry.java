/*
 * Maps each filter operator constant to the processor that handles its type, so callers can fetch
 * a processor by operator alone. After injection, initialize registers every constant of the
 * boolean, string, date and numeric operator enums against the matching injected processor. From
 * then on, getFilterProcessor only reads the map.
 */
package com.galroto.ctf.ejb.processor;

import com.galroto.ctf.common.field.Field;
import com.galroto.ctf.common.filter.BooleanFilterOperator;
import com.galroto.ctf.common.filter.DateFilterOperator;
import com.galroto.ctf.common.filter.FilterOperator;
import com.galroto.ctf.common.filter.NumericFilterOperator;
import com.galroto.ctf.common.filter.StringFilterOperator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.PostConstruct;
import javax.inject.Inject;

public class FilterProcessorRegistry<F extends Field, T> {

    @Inject
    private BooleanFilterProcessor<F, T> booleanFilterProcessor;

    @Inject
    private StringFilterProcessor<F, T> stringFilterProcessor;

    @Inject
    private DateFilterProcessor<F, T> dateFilterProcessor;

    @Inject
    private NumericFilterProcessor<F, T> numericFilterProcessor;

    /**
     * Keys are enum constants of different operator types, which never compare equal, so no
     * registration overwrites another.
     */
    private Map<FilterOperator, FilterProcessor<Field, T>> registry = new ConcurrentHashMap<FilterOperator, FilterProcessor<Field, T>>();

    private FilterProcessorRegistry() {
    }

    /**
     * Runs after the fields are injected, so the processors stored here are the injected instances
     * rather than null.
     */
    @PostConstruct
    public void initialize() {

        for (BooleanFilterOperator booleanFilterOperator : BooleanFilterOperator.values()) {
            registerFilterProcessor(booleanFilterOperator, booleanFilterProcessor);
        }

        for (StringFilterOperator stringFilterOperator : StringFilterOperator.values()) {
            registerFilterProcessor(stringFilterOperator, stringFilterProcessor);
        }

        for (DateFilterOperator dateFilterOperator : DateFilterOperator.values()) {
            registerFilterProcessor(dateFilterOperator, dateFilterProcessor);
        }

        for (NumericFilterOperator numericFilterOperator : NumericFilterOperator.values()) {
        	registerFilterProcessor(numericFilterOperator, numericFilterProcessor);
        }
    }

    private void registerFilterProcessor(FilterOperator filterOperator, FilterProcessor<Field, T> filterProcessor) {
        registry.put(filterOperator, filterProcessor);
    }

    public FilterProcessor<Field, T> getFilterProcessor(FilterOperator filterOperator) {
        // Gives null for an operator not registered in initialize.
        return registry.get(filterOperator);
    }

}
