/*
 * Statistic request for documents: the constructor fixes the type to "document" and takes the
 * property, such as one of the three constants below, from the caller.
 */
package com.galroto.ctf.statistics;

import java.util.Date;

public class DocumentStatisticRequest extends StatisticRequest {
    public static final String TYPE_DOCUMENT = "document";
    public static final String PROPERTY_DOWNLOADED = "downloaded";
    public static final String PROPERTY_EDITED = "edited";
    public static final String PROPERTY_CREATED = "created";
    
    public DocumentStatisticRequest(String context,Date statDate, String property, int action) {
        super(context, statDate, TYPE_DOCUMENT, property, action);
    }
}
