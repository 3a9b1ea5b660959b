/*
 * Keeps an artifact listing together with the sort keys, filters and selected columns it was built
 * for, so callers can reuse it. The list is sorted on construction. getArtifactDetailArrangedList
 * sorts it again only when the requested sort keys differ from the stored ones.
 * hasExactTheseFiltersAndSelectedColumns lets a caller check whether the stored list matches a new
 * request before reusing it.
 */
package com.galroto.ce.soap60.webservices.tracker;

import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.types.SoapSortKey;
import com.jalvinex.sf.common.listing.DataListSortOrder;
import com.jalvinex.sf.server.services.core.ColumnComparator;
import com.jalvinex.sf.server.services.core.DataListComparator;
import com.jalvinex.sf.server.services.core.DataListSorter;
import com.jalvinex.sf.server.services.tracker.ArtifactDetailArrangedList;

import java.util.Collection;
import java.util.Iterator;

public class SortableArtifactDetailArrangedList {
    private SoapSortKey[] mSoapKeys;
    private SoapFilter[] mFilters;
    private Collection mSelectedColumns;
    private ArtifactDetailArrangedList mArtifactDetailArrangedList;
    
    public SortableArtifactDetailArrangedList(SoapSortKey[] soapKeys, SoapFilter[] filters, 
        Collection selectedColumns, ArtifactDetailArrangedList artifactDetailArrangedList) {
        
        mSoapKeys = soapKeys;
        mFilters = filters;
        mSelectedColumns = selectedColumns;
        mArtifactDetailArrangedList = artifactDetailArrangedList;
        
        // Sorting at once keeps the stored keys describing the list's current order.
        sort();
    }
    
    public ArtifactDetailArrangedList getArtifactDetailArrangedList(SoapSortKey[] newSoapKeys) {
        // Keys are compared element by element; on a match the already sorted list is returned as
        // is, otherwise the new keys are stored and the list is sorted again.
        if(isEqualsToPreviosSortKeys(newSoapKeys)){
            // no need to resort
        }
        else{
            mSoapKeys = newSoapKeys;
            sort();
        }
        return mArtifactDetailArrangedList;
    }

    public int size() {
        return mArtifactDetailArrangedList.size();
    }

    /**
     * Compare current SoapSortKey with the previous SoapSortKeys.
     * 
     * @param newSoapKeys
     * @return True if it is equal to the previous SoapSortKeys.
     * @see com.galroto.ce.soap60.types.SoapSortKey
     * 
     */
    private boolean isEqualsToPreviosSortKeys(SoapSortKey[] newSoapKeys) {
        // Two null arrays count as equal, while null and non-null never do; order matters, so keys
        // [a, b] and [b, a] differ.
        if (mSoapKeys == null) {
            return (newSoapKeys == null);
        }

        if (newSoapKeys == null) {
            return false;
        }

        if (mSoapKeys.length != newSoapKeys.length) {
            return false;
        }

        for (int i = 0; i < newSoapKeys.length; i++) {
            if (!mSoapKeys[i].equals(newSoapKeys[i])) {
                return false;
            }
        }

        return true;
    }
    
    /**
     * Sets up and calls Sorter.
     * 
     *
     */
    private void sort () {
        // Comparators apply in the order added: each requested key first, then id descending as
        // the final tie-breaker, so with no keys the list is ordered by id from highest to lowest.
        DataListSorter sorter = new DataListSorter();
        
        if(mSoapKeys != null){
            for(int i=0; i<mSoapKeys.length; i++){
                DataListComparator comparator = new ColumnComparator(mSoapKeys[i].getName(), mSoapKeys[i]
                    .isAscending() ? DataListSortOrder.ASCENDING : DataListSortOrder.DESCENDING);
                
                sorter.addComparator(comparator);
            }
        }

        // default sorting
        DataListComparator dateDefaultcomparator = new ColumnComparator("id",
            DataListSortOrder.DESCENDING);

        sorter.addComparator(dateDefaultcomparator);
        
        // The held list itself is reordered and then returned by getArtifactDetailArrangedList, so
        // callers already holding it see the new order.
        sorter.sort(mArtifactDetailArrangedList);
        
    }
    
    public boolean hasExactTheseFiltersAndSelectedColumns(SoapFilter[] filters, Collection selectedColumns){
        return (hasExactTheseFilters(filters) && hasTheseSelectedColumns(selectedColumns));
    }
    
    /**
     * Filters must match position by position with equals, and null matches only null.
     */
    private boolean hasExactTheseFilters(SoapFilter[] filters){
        if(mFilters == null){
            return filters == null;
        }
        if(filters == null){
            return false;
        }
        
        if(mFilters.length != filters.length){
            return false;
        }
        
        for(int i=0; i<mFilters.length; i++){
            if(!mFilters[i].equals(filters[i])){
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Column order is ignored: null and empty count as the same, otherwise sizes must match and
     * each requested column must be stored, so requested [b, a] matches stored [a, b].
     */
    private boolean hasTheseSelectedColumns(Collection selectedColumns){
        if(selectedColumns == null || selectedColumns.size() == 0){
            return mSelectedColumns == null || mSelectedColumns.size() == 0;
        }
        
        if(mSelectedColumns == null || mSelectedColumns.size() != selectedColumns.size()){
            return false;
        }
        
        Iterator iter = selectedColumns.iterator();
        while(iter.hasNext()){
            if(!mSelectedColumns.contains(iter.next())){
                return false;
            }
        }
        
        return true;
    }
}
