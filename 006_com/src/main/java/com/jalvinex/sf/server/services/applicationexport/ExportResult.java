package com.jalvinex.sf.server.services.applicationexport;

import java.io.Serializable;

/**
 * The data an ApplicationExportHandle exported; each kind of result carries it in its own form.
 */
public interface ExportResult extends Serializable {
}
