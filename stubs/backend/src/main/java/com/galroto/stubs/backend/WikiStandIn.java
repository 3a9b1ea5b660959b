// Stand-in for the backend's host side: WikiService, the wiki pages of projects.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.wiki.WikiPageDO;
import com.jalvinex.sf.server.services.wiki.WikiPageList;
import com.jalvinex.sf.server.services.wiki.WikiPageRow;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.WikiApplication;
import com.jalvinex.sf.server.types.WikiPageKey;
import com.jalvinex.sf.server.types.WikiPageType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Wiki pages are kept below their project, each at the path of its name in the project's wiki
 * folder; a page's text is the stored file its DO names.
 */
public class WikiStandIn extends StandIn {

    public WikiPageDO createWikiPage(ProjectKey projectKey, String name, String title, String versionComment,
            GuidKey fileKey, long fileSize, StoredFileDO[] attachments, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        ProjectDO project = Stored.get(projectKey, ProjectDO.class);
        ItemPath path = new ItemPath(WikiApplication.getApplicationFolder(project.getPath()), name);
        synchronized (STORE) {
            if (CoreStandIn.find(path, WikiPageDO.class) != null) {
                throw new ObjectAlreadyExistsException(name);
            }
            WikiPageKey id = new WikiPageKey(STORE.newId(WikiPageType.getType()));
            WikiPageDO page = new WikiPageDO();
            page.setProjectId(projectKey);
            page.setPath(path);
            page.setTitle(title);
            page.setWikiPageVersion(1);
            page.setLatestVersion(1);
            page.setVersionComment(versionComment);
            page.setFileKey(fileKey);
            page.setFileSize(fileSize);
            Dos.create(page, id, projectKey.getGuid(), sessionKeys);
            Stored.attach(id, attachments, Dos.username(sessionKeys));
            page.setVersionCreatedBy(page.getCreatedBy());
            page.setDateVersionCreated(page.getCreatedDate());
            return Dos.copy(page);
        }
    }

    public WikiPageDO getWikiPageData(WikiPageKey wikiPageKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        return Dos.get(wikiPageKey.getGuid(), WikiPageDO.class);
    }

    /** A change is a new version of the page: its text, size and comment. */
    public void setWikiPageData(WikiPageDO wikiPageData, StoredFileDO[] attachments, UserSessionKey[] sessionKeys)
            throws VersionMismatchException, NoSuchObjectException {
        synchronized (STORE) {
            WikiPageDO page = Dos.get(wikiPageData.getId().getGuid(), WikiPageDO.class);
            page.setVersion(wikiPageData.getVersion());
            page.setWikiPageVersion(page.getLatestVersion() + 1);
            page.setLatestVersion(page.getWikiPageVersion());
            page.setVersionComment(wikiPageData.getVersionComment());
            page.setFileKey(wikiPageData.getFileKey());
            page.setFileSize(wikiPageData.getFileSize());
            page = Dos.set(page, WikiPageDO.class, sessionKeys);
            Stored.attach(page.getId(), attachments, Dos.username(sessionKeys));
            page.setVersionCreatedBy(page.getLastModifiedBy());
            page.setDateVersionCreated(page.getLastModifiedDate());
        }
    }

    public void addAttachment(WikiPageKey wikiPageKey, StoredFileDO storedFile, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        addAttachment(wikiPageKey, new StoredFileDO[] { storedFile }, sessionKeys);
    }

    public void addAttachment(WikiPageKey wikiPageKey, StoredFileDO[] storedFiles, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        Stored.attach(Stored.get(wikiPageKey, WikiPageDO.class).getId(), storedFiles, Dos.username(sessionKeys));
    }

    public void deleteWikiPage(WikiPageKey wikiPageKey, UserSessionKey[] sessionKeys) {
        STORE.remove(wikiPageKey.getGuid());
    }

    /** The project's pages; there are no other versions or filters to choose among here. */
    public WikiPageList listWikiPages(ProjectPath projectPath, Collection pageNames, Filter filter,
            boolean latestOnly, boolean includeHomePage, boolean rbacCheck, UserSessionKey[] sessionKeys) {
        WikiPageList list = new WikiPageList();
        ProjectDO project = CoreStandIn.find(projectPath, ProjectDO.class);
        for (WikiPageDO page : project == null ? new ArrayList<WikiPageDO>()
                : STORE.children(project.getId().getGuid(), WikiPageDO.class)) {
            WikiPageRow row = new WikiPageRow();
            row.setId(new WikiPageKey(page.getId().getGuid()));
            row.setName(page.getName());
            row.setTitle(page.getTitle());
            row.setProjectId(page.getProjectId());
            row.setProjectTitle(project.getTitle());
            row.setProjectPathString(projectPath.getPathString());
            row.setFolderPathString(page.getPath().getFolderPathString());
            row.setCreatedBy(page.getCreatedBy());
            row.setDateCreated(page.getCreatedDate());
            row.setLastModifiedBy(page.getLastModifiedBy());
            row.setDateLastModified(page.getLastModifiedDate());
            row.setLatestVersion(page.getLatestVersion());
            row.setVersionNumber(page.getWikiPageVersion());
            row.setVersionComment(page.getVersionComment());
            row.setFileSize(page.getFileSize());
            list.add(row);
        }
        return list;
    }

    /**
     * The names of the pages of the page's wiki: a name the page refers to exists if it is among
     * them.
     */
    public Collection getReferencedExistingPageNames(WikiPageKey wikiPageKey, UserSessionKey[] sessionKeys) {
        List<String> names = new ArrayList<String>();
        WikiPageDO page = STORE.get(wikiPageKey.getGuid(), WikiPageDO.class);
        if (page != null) {
            for (WikiPageDO other : STORE.children(page.getProjectId().getGuid(), WikiPageDO.class)) {
                names.add(other.getName());
            }
        }
        return names;
    }
}
