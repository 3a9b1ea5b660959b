/*
 * Builds lookup paths for metric parameter records, rooted at "Datamart.DatamartMetricParameter"
 * by default. For example, name() returns "Datamart.DatamartMetricParameter.name".
 */
package com.jalvinex.sf.server.fields.datamart;

import com.jalvinex.sf.server.fields.AbstractFields;

public class DatamartMetricParameterFields extends AbstractFields {

    public DatamartMetricParameterFields( String aPrefix ) {
        super( aPrefix );
    }

    public DatamartMetricParameterFields() {
        super( "Datamart.DatamartMetricParameter" );
    }

    public String id() {
        return append( "id" );
    }

    /**
     * metricId is returned as a string path, not as DatamartMetricFields.
     */
    public String metricId() {
        return append( "metricId" );
    }

    public String name() {
        return append( "name" );
    }

}
