package com.jalvinex.sf.server.services.applicationexport;

import java.io.Serializable;

/**
 * How a data list is exported. Handles override AbstractQueryBasedExportHandle's
 * getDataListExportOptions to give their own; the default has no settings.
 */
public class DataListExportOptions implements Serializable {
}
