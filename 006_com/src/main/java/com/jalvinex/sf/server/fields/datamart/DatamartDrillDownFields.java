/*
 * Builds dotted lookup paths for drill-down records, rooted at "Datamart.DatamartDrillDown" unless
 * a prefix is passed. For example, fromMetricId() returns
 * "Datamart.DatamartDrillDown.fromMetricId".
 */
package com.jalvinex.sf.server.fields.datamart;

import com.jalvinex.sf.server.fields.AbstractFields;

public class DatamartDrillDownFields extends AbstractFields {

    /**
     * The prefix is used as given; a null one makes each path start with "null.".
     */
    public DatamartDrillDownFields( String aPrefix ) {
        super( aPrefix );
    }

    public DatamartDrillDownFields() {
        super( "Datamart.DatamartDrillDown" );
    }

    public String id() {
        return append( "id" );
    }

    public String toReportId() {
        return append( "toReportId" );
    }

    public String fromMetricId() {
        return append( "fromMetricId" );
    }

}
