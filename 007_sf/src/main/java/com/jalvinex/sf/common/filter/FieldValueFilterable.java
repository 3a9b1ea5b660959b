/*
 * Supplies the StringFilterable that field value filters actually query.
 */
package com.jalvinex.sf.common.filter;

public interface FieldValueFilterable extends Filterable {
    public StringFilterable getStringFilterable();
}
