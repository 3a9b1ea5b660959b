// Stand-in for the backend's host side: LinkedApplicationService, links of projects and the site to other applications.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.linkedapplication.LinkedApplicationDO;
import com.jalvinex.sf.server.services.linkedapplication.LinkedApplicationList;
import com.jalvinex.sf.server.services.linkedapplication.LinkedApplicationRow;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.LinkedApplicationApplication;
import com.jalvinex.sf.server.types.LinkedApplicationKey;
import com.jalvinex.sf.server.types.LinkedApplicationType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.StoredFileKey;
import com.jalvinex.sf.server.types.StoredFileType;
import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * A linked application is a LinkedApplicationDO in the store, below its project (the site's below
 * the site's root project, CoreStandIn.site), in the project's linked application
 * folder; its icon is a StoredFileDO below it.
 */
public class LinkedApplicationStandIn extends StandIn {

    /** Read as the SOAP layer passes it: project, title, URL, icon, single sign-on. */
    public LinkedApplicationDO createLinkedApplication(ProjectKey projectKey, String title, String url,
            StoredFileDO icon, boolean singleSignon, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        return create(projectKey, title, url, null, icon, singleSignon, sessionKeys);
    }

    /** Read as the SOAP layer passes it: title, URL, application type, single sign-on. */
    public LinkedApplicationDO createSiteLinkedApplication(String title, String url, String applicationType,
            boolean singleSignon, UserSessionKey... userSessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        return create(CoreStandIn.site().key(), title, url, applicationType, null, singleSignon, userSessionKeys);
    }

    public LinkedApplicationDO getLinkedApplicationData(LinkedApplicationKey linkedApplicationKey,
            UserSessionKey... sessionKeys) throws NoSuchObjectException {
        return Dos.get(linkedApplicationKey.getGuid(), LinkedApplicationDO.class);
    }

    public void setLinkedApplicationData(LinkedApplicationDO linkedApplicationDO, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, VersionMismatchException {
        Dos.set(linkedApplicationDO, LinkedApplicationDO.class, sessionKeys);
    }

    /** Sets the data and a new icon. */
    public void editLinkedApplicationData(LinkedApplicationDO linkedApplicationDataDO, StoredFileDO storedFileDO,
            UserSessionKey... sessionKeys) throws NoSuchObjectException, VersionMismatchException {
        Dos.get(linkedApplicationDataDO.getId().getGuid(), LinkedApplicationDO.class);
        linkedApplicationDataDO.setIconKey(icon(linkedApplicationDataDO.getId().getGuid(), storedFileDO));
        Dos.set(linkedApplicationDataDO, LinkedApplicationDO.class, sessionKeys);
    }

    public void deleteLinkedApplication(LinkedApplicationKey linkedApplicationKey, UserSessionKey... sessionKeys)
            throws NoSuchObjectException {
        Dos.get(linkedApplicationKey.getGuid(), LinkedApplicationDO.class);
        STORE.remove(linkedApplicationKey.getGuid());
    }

    public LinkedApplicationList listLinkedApplications(ProjectKey projectKey, UserSessionKey... sessionKeys) {
        LinkedApplicationList list = new LinkedApplicationList();
        for (LinkedApplicationDO application : STORE.children(projectKey.getGuid(), LinkedApplicationDO.class)) {
            LinkedApplicationRow row = new LinkedApplicationRow();
            row.setId(application.key());
            row.setProjectId(application.getProjectId());
            row.setName(application.getPath().getItemName());
            row.setTitle(application.getTitle());
            row.setApplicationUrl(application.getApplicationUrl());
            row.setApplicationType(application.getApplicationType());
            row.setIconKey(application.getIconKey());
            row.setDisplayOrder(application.getDisplayOrder());
            row.setSingleSignonEnabled(application.getSingleSignonEnabled());
            row.setVisible(application.getVisible());
            row.setTooltype(application.getTooltype());
            row.setDateCreated(application.getCreatedDate());
            row.setDateLastModified(application.getLastModifiedDate());
            row.setCreatedByUsername(application.getCreatedBy());
            row.setLastModifiedByUsername(application.getLastModifiedBy());
            list.add(row);
        }
        return list;
    }

    public LinkedApplicationList listSiteLinkedApplications(UserSessionKey... userSessionKeys) {
        return listLinkedApplications(CoreStandIn.site().key(), userSessionKeys);
    }

    /** Titles are unique in a project; the display order is the order of creation. */
    private static LinkedApplicationDO create(ProjectKey projectKey, String title, String url, String applicationType,
            StoredFileDO icon, boolean singleSignon, UserSessionKey... keys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        ProjectPath projectPath = (ProjectPath) ServiceUtil.getCoreService().getObjectPath(projectKey, keys);
        int count = 0;
        for (LinkedApplicationDO other : STORE.children(projectKey.getGuid(), LinkedApplicationDO.class)) {
            if (other.getTitle().equals(title)) {
                throw new ObjectAlreadyExistsException(title);
            }
            count++;
        }
        String id = STORE.newId(LinkedApplicationType.getType());
        LinkedApplicationDO application = new LinkedApplicationDO();
        application.setProjectId(projectKey);
        application.setPath(new ItemPath(LinkedApplicationApplication.getApplicationFolder(projectPath), id));
        application.setTitle(title);
        application.setApplicationUrl(url);
        application.setApplicationType(applicationType);
        application.setSingleSignonEnabled(singleSignon);
        application.setVisible(true);
        application.setDisplayOrder(count + 1);
        Dos.create(application, new LinkedApplicationKey(id), projectKey.getGuid(), keys);
        application.setIconKey(icon(id, icon));
        return Dos.copy(application);
    }

    /** Keeps the icon, if any, below the linked application; @return its key, or null */
    private static StoredFileKey icon(String applicationId, StoredFileDO icon) {
        if (icon == null) {
            return null;
        }
        icon.setId(new StoredFileKey(STORE.newId(StoredFileType.getType())));
        STORE.put(icon.getId().getGuid(), applicationId, icon);
        return icon.getId();
    }
}
