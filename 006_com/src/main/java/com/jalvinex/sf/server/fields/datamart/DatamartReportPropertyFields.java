/*
 * Builds lookup paths for records with reportId, key and value members, rooted at
 * "Datamart.DatamartReportProperty" by default. Each accessor appends a dot and its name to the
 * prefix.
 */
package com.jalvinex.sf.server.fields.datamart;

import com.jalvinex.sf.server.fields.AbstractFields;

public class DatamartReportPropertyFields extends AbstractFields {

    public DatamartReportPropertyFields( String aPrefix ) {
        super( aPrefix );
    }

    public DatamartReportPropertyFields() {
        super( "Datamart.DatamartReportProperty" );
    }

    public String id() {
        return append( "id" );
    }

    public String reportId() {
        return append( "reportId" );
    }

    /**
     * For example, this yields "Datamart.DatamartReportProperty.key" with the default root.
     */
    public String key() {
        return append( "key" );
    }

    public String value() {
        return append( "value" );
    }

}
