package com.jalvinex.sf.server.services.core;

/**
 * Contains methods for column based sorting used in <code>DataList</code>.
 * Implementations of this interface must also be java.util.Comparator.
 */
public interface DataListComparator
{
    
    /**
     * Initialize the comparator object with the input DataList.  If the
     * comparator requires any preprocessing or caching of values, this
     * would be the place to do it.
     * 
     * @param dataList the data list to use with the comparator
     */
    public void initialize(DataList dataList);
    
    
    /**
     * Returns the name of the column by which the comparison will be done.
     * 
     * @return the name of the column for comparison
     */
    public String getColumnName();

}
