/*
 * Statistic request whose type is fixed to "file_release"; the caller supplies context, date,
 * property and action, with the property such as one of the constants below.
 */
package com.galroto.ctf.statistics;

import java.util.Date;

public class FrsStatisticRequest extends StatisticRequest {
    public static final String TYPE_FILE_RELEASE = "file_release";
    public static final String PROPERTY_DOWNLOADED = "downloaded";
    public static final String PROPERTY_EDITED = "edited";
    public static final String PROPERTY_CREATED = "created";
    
    public FrsStatisticRequest(String context,Date statDate, String property, int action) {
        super(context,statDate,TYPE_FILE_RELEASE,property,action);
    }
}
