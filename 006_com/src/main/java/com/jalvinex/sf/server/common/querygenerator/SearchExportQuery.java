package com.jalvinex.sf.server.common.querygenerator;

import com.jalvinex.sf.server.services.core.DataList;

import java.util.Map;

/**
 * Runs an export search with the given bind variable values and returns a DataList.
 */
public interface SearchExportQuery
{
    DataList execute(Map queryBindVariables);
}
