package com.jalvinex.sf.server.services.applicationexport;

import java.util.Map;

/**
 * Exports one kind of an application's data. Handles are found by name through the
 * ApplicationExportService.
 */
public interface ApplicationExportHandle {

    /**
     * @param options options of the export, as the handle understands them
     * @return the exported data
     * @throws CouldNotExportException if the export fails
     */
    ExportResult doExport(Map options) throws CouldNotExportException;
}
