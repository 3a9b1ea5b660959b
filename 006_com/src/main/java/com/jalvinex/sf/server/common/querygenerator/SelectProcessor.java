package com.jalvinex.sf.server.common.querygenerator;

import java.util.Collection;
import java.util.List;

/**
 * Interface that defines methods for postprocessing of data as it is pulled from the DB.
 *
 * This allows the caller to map the data onto custom interfaces as the data is
 * pulled from the result set.
 */
public interface SelectProcessor
{
    /**
     * Method that can be used to validate that the given set of select fields
     * are valid. This should be checked before the processRowData method is called.
     *
     * @param selectList the list of select fields
     */
    public boolean isValidSelectList(List selectList);

    /**
     * Processes an individual row of data and feeds the results into the
     * incoming container.
     *
     * @param container the container of results
     * @param data the row of data
     */
    public void processRowData(Collection container, Object[] data);
}
