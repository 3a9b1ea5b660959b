/*
 * Builds lookup paths for report records, rooted at "Datamart.DatamartReport" unless a prefix is
 * passed. Scalar members such as label, timeScale and chartUrl are returned as prefix, dot and
 * name. createdBy and lastModifiedBy wrap their path in UserFields so user members can follow.
 */
package com.jalvinex.sf.server.fields.datamart;

import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.fields.sfmain.UserFields;

public class DatamartReportFields extends AbstractFields {

    public DatamartReportFields( String aPrefix ) {
        super( aPrefix );
    }

    public DatamartReportFields() {
        super( "Datamart.DatamartReport" );
    }

    public String id() {
        return append( "id" );
    }

    /**
     * On the default root this yields UserFields whose toString() is
     * "Datamart.DatamartReport.createdBy".
     */
    public UserFields createdBy() {
        return new UserFields( append( "createdBy" ) );
    }

    public UserFields lastModifiedBy() {
        return new UserFields( append( "lastModifiedBy" ) );
    }

    /**
     * objectType is a plain string path, not an ObjectTypeFields wrapper.
     */
    public String objectType() {
        return append( "objectType" );
    }

    public String timeScale() {
        return append( "timeScale" );
    }

    public String label() {
        return append( "label" );
    }

    public String description() {
        return append( "description" );
    }

    public String chartUrl() {
        return append( "chartUrl" );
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
