package com.jalvinex.sf.server.services.applicationimport;

/**
 * Imports one kind of an application's data. Handles are found by name through the
 * ApplicationImportService.
 */
public interface ApplicationImportHandle {
}
