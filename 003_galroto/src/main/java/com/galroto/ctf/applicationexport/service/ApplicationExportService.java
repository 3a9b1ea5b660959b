package com.galroto.ctf.applicationexport.service;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.server.services.applicationexport.ApplicationExportHandle;
import com.jalvinex.sf.server.services.applicationexport.NoSuchExportHandleException;

/**
 * Handle names come from getHandleNamesByApplication and go back to getHandle with the same
 * application name; an unknown pair surfaces as NoSuchExportHandleException.
 */
public interface ApplicationExportService {

    String SERVICE_NAME = "ApplicationExportService";
    /**
     * Portable java:global name: application teamforge, module core, bean
     * ApplicationExportServiceImpl, then this interface's fully qualified name after the '!'.
     * Renaming the interface, its package or the bean breaks lookups by this string.
     */
    String GLOBAL_JNDI_NAME = "java:global/teamforge/core/ApplicationExportServiceImpl!com.galroto.ctf.applicationexport.service.ApplicationExportService";

    /**
     * This method is used to get all available handle names by application
     *
     * @return an array of all export handle names for the specified application
     * @throws com.galroto.ctf.common.exceptions.SfApplicationException
     */
    String[] getHandleNamesByApplication(String applicationName) throws SfApplicationException;

    /**
     * This method is used to retrieve an <code>ApplicationExportHandle</code> object for use in exporting
     * application data, either as an instance of the binary or proprietary ExportHandleDO type or Java serialized
     * objects, given the known name of the handle. The name of the handle must first be discovered via the
     * getHandleNamesByApplication method.
     *
     * @return an <code>ApplicationExportHandle</code> object associated with the name
     * @throws com.jalvinex.sf.server.services.applicationexport.NoSuchExportHandleException
     */
    ApplicationExportHandle getHandle(String applicationName, String handleName) throws NoSuchExportHandleException;
}
