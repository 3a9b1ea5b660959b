/*
 * Builds lookup paths for metric records, rooted at "Datamart.DatamartMetric" unless a prefix is
 * given. Each scalar accessor returns the prefix joined to its member name with a dot. createdBy
 * and lastModifiedBy instead return UserFields rooted at that longer path, so user members can be
 * chained after them.
 */
package com.jalvinex.sf.server.fields.datamart;

import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.fields.sfmain.UserFields;

public class DatamartMetricFields extends AbstractFields {

    public DatamartMetricFields( String aPrefix ) {
        super( aPrefix );
    }

    public DatamartMetricFields() {
        super( "Datamart.DatamartMetric" );
    }

    public String id() {
        return append( "id" );
    }

    /**
     * A plain string such as "Datamart.DatamartMetric.reportId", with no DatamartReportFields
     * wrapper to chain through.
     */
    public String reportId() {
        return append( "reportId" );
    }

    public String datamartVersion() {
        return append( "datamartVersion" );
    }

    public String label() {
        return append( "label" );
    }

    public String family() {
        return append( "family" );
    }

    public String query() {
        return append( "query" );
    }

    public String permission() {
        return append( "permission" );
    }

    public String description() {
        return append( "description" );
    }

    /**
     * new DatamartMetricFields().createdBy().toString() gives "Datamart.DatamartMetric.createdBy",
     * since toString returns the prefix.
     */
    public UserFields createdBy() {
        return new UserFields( append( "createdBy" ) );
    }

    public UserFields lastModifiedBy() {
        return new UserFields( append( "lastModifiedBy" ) );
    }

    public String enabled() {
        return append( "enabled" );
    }

    public String version() {
        return append( "version" );
    }

    public String dateCreated() {
        return append( "dateCreated" );
    }

    public String dateLastModified() {
        return append( "dateLastModified" );
    }

    public String deleted() {
        return append( "deleted" );
    }

}
