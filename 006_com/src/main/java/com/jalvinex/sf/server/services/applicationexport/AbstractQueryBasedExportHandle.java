package com.jalvinex.sf.server.services.applicationexport;

import com.jalvinex.sf.server.common.querygenerator.SearchExportQuery;
import com.jalvinex.sf.server.services.core.DataList;

import java.util.Map;

/**
 * Abstract ApplicationExportHandle object.
 */
public abstract class AbstractQueryBasedExportHandle implements ApplicationExportHandle {

    private SearchExportQuery mQuery;

    /**
     * Constructor
     */
    public AbstractQueryBasedExportHandle() {
        // getQuery runs inside this constructor, before subclass constructors and field
        // initializers. An override that reads subclass fields sees their default values.
        mQuery = getQuery();
    }

    /**
     *  Executes the query with the given options and wraps the result.
     *
     * @param options options to apply
     * @return the export result, or null if the query returned no list
     * @throws CouldNotExportException could not export
     */
    public ExportResult doExport(Map options) throws CouldNotExportException {

        DataList dataList = mQuery.execute(options);

        // If the query returns no list, the result is null rather than an empty result. Callers
        // must check for null.
        if (dataList == null) {
            return null;
        }

        ExportResult result = new DataListExportResult(dataList, getDataListExportOptions());

        return result;
    }

    /**
     * Builds default options on every export. Subclasses override this to change how the list is
     * exported.
     */
    protected DataListExportOptions getDataListExportOptions() {
        return new DataListExportOptions();
    }


    /**
     * @return the query
     */
    protected abstract SearchExportQuery getQuery();
}
