package com.galroto.ctf.applicationimport.service;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.server.services.applicationimport.ApplicationImportHandle;
import com.jalvinex.sf.server.services.applicationimport.NoSuchImportHandleException;
import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * Import counterpart of ApplicationExportService. Unlike the export side, both methods take a
 * trailing UserSessionKey varargs, so callers may pass a session key or none. Handle names still
 * have to be fetched from getHandleNamesByApplication before getHandle is called.
 */
public interface ApplicationImportService {

    String SERVICE_NAME = "ApplicationImportService";

    /**
     * This method is used to get all available handle names by application
     *
     * @return an array of all import handle names for the specified application
     * @throws com.galroto.ctf.common.exceptions.SfApplicationException
     */
    String[] getHandleNamesByApplication(String applicationName, UserSessionKey... userSessionKey) throws SfApplicationException;

    /**
     * This method is used to retrieve an ApplicationImportHandle object for use in importing application data,
     * either as an instance of the binary or proprietary ImportHandleDO type or Java serialized objects, given the
     * known name of the handle. The name of the handle must first be discovered via the
     * getHandleNamesByApplication method.
     *
     * @return an ApplicationImportHandle object associated with the name
     * @throws NoSuchImportHandleException
     */
    ApplicationImportHandle getHandle(String applicationName, String handleName, UserSessionKey... userSessionKey) throws NoSuchImportHandleException;
}
