/*
 * Builds lookup paths for records with drillDownId, key and value members, rooted at
 * "Datamart.DatamartDrillDownProperty" by default. Every accessor returns the prefix, a dot and
 * the member name.
 */
package com.jalvinex.sf.server.fields.datamart;

import com.jalvinex.sf.server.fields.AbstractFields;

public class DatamartDrillDownPropertyFields extends AbstractFields {

    public DatamartDrillDownPropertyFields( String aPrefix ) {
        super( aPrefix );
    }

    public DatamartDrillDownPropertyFields() {
        super( "Datamart.DatamartDrillDownProperty" );
    }

    public String id() {
        return append( "id" );
    }

    /**
     * Gives drillDownId as a plain path string, not wrapped in DatamartDrillDownFields, so no
     * further members can be chained from it.
     */
    public String drillDownId() {
        return append( "drillDownId" );
    }

    public String key() {
        return append( "key" );
    }

    public String value() {
        return append( "value" );
    }

}
