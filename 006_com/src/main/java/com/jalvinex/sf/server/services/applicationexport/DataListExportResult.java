/*
 * Carries a data list and its export options together as one ExportResult. The constructor stores
 * both references as given, and the getters return those same objects with no null check or copy.
 */
package com.jalvinex.sf.server.services.applicationexport;

import com.jalvinex.sf.server.services.core.DataList;

/**
 * An export result that is a data list, with the options it is to be exported with.
 */
public class DataListExportResult implements ExportResult {

    private DataList mDataList;

    private DataListExportOptions mOptions;

    public DataListExportResult(DataList dataList, DataListExportOptions options) {
        mDataList = dataList;
        mOptions = options;
    }

    public DataList getDataList() {
        return mDataList;
    }

    public DataListExportOptions getOptions() {
        return mOptions;
    }
}
