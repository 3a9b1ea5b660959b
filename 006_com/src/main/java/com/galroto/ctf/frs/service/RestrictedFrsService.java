/*
 * Declares a file-release lookup that resolves a FolderPath to release data or package data, each
 * call taking the caller's user session keys as trailing varargs. Only the release lookup declares
 * NoSuchObjectException. GLOBAL_JNDI_NAME is a java:global name that pairs the implementation bean
 * with this interface.
 */
package com.galroto.ctf.frs.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.server.services.frs.PackageDO;
import com.jalvinex.sf.server.services.frs.ReleaseDO;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.UserSessionKey;

public interface RestrictedFrsService {

    String GLOBAL_JNDI_NAME = "java:global/teamforge/file-release/"
            + "RestrictedFrsServiceImpl!com.galroto.ctf.frs.service."
            + "RestrictedFrsService";

    ReleaseDO getReleaseData(FolderPath releasePath, UserSessionKey... userSessionKeys) throws NoSuchObjectException;
    PackageDO getPackageData(FolderPath fullPath, UserSessionKey... userSessionKeys);
}
