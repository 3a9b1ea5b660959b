/*
 * Builds lookup paths for records with metricId, key and value members, rooted at
 * "Datamart.DatamartMetricProperty" by default. Each accessor appends a dot and the member name to
 * the prefix.
 */
package com.jalvinex.sf.server.fields.datamart;

import com.jalvinex.sf.server.fields.AbstractFields;

public class DatamartMetricPropertyFields extends AbstractFields {

    public DatamartMetricPropertyFields( String aPrefix ) {
        super( aPrefix );
    }

    public DatamartMetricPropertyFields() {
        super( "Datamart.DatamartMetricProperty" );
    }

    public String id() {
        return append( "id" );
    }

    /**
     * Returned as a plain string, so metric members cannot be chained from here.
     */
    public String metricId() {
        return append( "metricId" );
    }

    public String key() {
        return append( "key" );
    }

    public String value() {
        return append( "value" );
    }

}
