/*
 * Statistic request of type "artifact" that also carries a count, set at construction, next to the
 * usual context, date, property and action.
 */
package com.galroto.ctf.statistics;

import java.util.Date;

public class ArtifactStatisticRequest extends StatisticRequest {

    public static final String TYPE_ARTIFACT = "artifact";
    public static final String PROPERTY_OPEN = "open";
    public static final String PROPERTY_EDITED = "edited";
    public static final String PROPERTY_CREATED = "created";
    public static final String PROPERTY_CLOSED = "closed";

    /**
     * Starts at 1, but the only constructor replaces it with its count argument right after the
     * superclass fields are set.
     */
    private int mCount = 1;

    public ArtifactStatisticRequest(String context, Date statDate, String property, int action,
                                    int count) {
        super(context, statDate, TYPE_ARTIFACT, property, action);
        setCount(count);
    }

    public void setCount(int count) {
        mCount = count;
    }

    public int getCount() {
        return mCount;
    }

}
