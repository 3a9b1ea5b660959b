package com.jalvinex.sf.server.apps.search;

import java.io.Serializable;
import java.util.Map;

/**
 * Holds the results of a search together with the total number of results
 * and the maximum number of hits (500 unless given).
 */
public class SearchResults implements Serializable
{

    private Map mResults;
    private int mTotalNumResults;
    private int mMaxNumHits;

    /**
     * The map is stored as given, not copied, so later changes to it show through getResults.
     */
    public SearchResults(Map results, int totalNumResults, int maxNumHits)
    {
        mResults = results;
        mTotalNumResults = totalNumResults;
        mMaxNumHits = maxNumHits;
    }

    /**
     * Caps hits at 500; callers needing another cap use the three-argument constructor.
     */
    public SearchResults(Map results, int totalNumResults)
    {
        this(results, totalNumResults, 500);
    }

    public Map getResults()
    {
        return mResults;
    }

    public int getTotalNumResults()
    {
        return mTotalNumResults;
    }

    public int getMaxNumHits()
    {
        return mMaxNumHits;
    }

}
