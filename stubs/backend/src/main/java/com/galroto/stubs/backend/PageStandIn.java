// Stand-in for the backend's host side: PageService, the pages of projects and their components.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.dataobject.attachment.AttachmentData;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.configuration.SfConfiguration;
import com.jalvinex.sf.common.filestorage.RawFileStorage;
import com.jalvinex.sf.server.common.pce.ComponentVisibility;
import com.jalvinex.sf.server.services.attachment.AttachmentDO;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.page.CannotDeleteHomePageException;
import com.jalvinex.sf.server.services.page.PageComponentDO;
import com.jalvinex.sf.server.services.page.PageComponentSettingDO;
import com.jalvinex.sf.server.services.page.PageDO;
import com.jalvinex.sf.server.services.page.PageList;
import com.jalvinex.sf.server.services.page.PageRow;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.PageAppFolderKey;
import com.jalvinex.sf.server.types.PageAppFolderType;
import com.jalvinex.sf.server.types.PageApplication;
import com.jalvinex.sf.server.types.PageComponentKey;
import com.jalvinex.sf.server.types.PageComponentType;
import com.jalvinex.sf.server.types.PageKey;
import com.jalvinex.sf.server.types.PageType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A project's page folder is made with the project; pages are kept below it (top pages) or below
 * their parent page (a page's folder name is its id), components below their page (an item named
 * by its id). The order of a folder's pages, and of a page's components, is the named set
 * "order:" + the folder's id. A project's home page is the page its ProjectDO names; images of its
 * pages are attachments of its page folder.
 */
public class PageStandIn extends StandIn {

    /** Makes the new project's page folder, as the host does when it makes a project. */
    static void applications(ProjectDO project, UserSessionKey... keys) {
        Folders.application(project, PageApplication.getApplicationFolder(project.getPath()),
                new PageAppFolderKey(STORE.newId(PageAppFolderType.getType())), PageApplication.getTitle(),
                PageApplication.getDescription(), keys);
    }

    public PageDO createPage(ProjectKey projectKey, FolderPath parentPath, String title, boolean visible,
            boolean freeForm, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        synchronized (STORE) {
            FolderDO parent = parentPath == null ? pageFolder(projectKey) : Stored.byPath(parentPath, PageDO.class);
            PageKey id = new PageKey(STORE.newId(PageType.getType()));
            PageDO page = Stored.placed(new PageDO(), projectKey, (FolderKey) parent.getId(),
                    new FolderPath(parent.getPath(), id.getGuid()));
            page.setTitle(title);
            page.setVisible(visible);
            page.setFreeForm(freeForm);
            Dos.create(page, id, parent.getId().getGuid(), sessionKeys);
            STORE.set("order:" + parent.getId().getGuid()).add(id.getGuid());
            return Dos.copy(page);
        }
    }

    public PageDO getPageData(PageKey pageKey, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        PageDO page = Dos.get(pageKey.getGuid(), PageDO.class);
        page.setComponents(getPageComponentData(pageKey, sessionKeys));
        return page;
    }

    public void setPageData(PageDO pageData, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, VersionMismatchException {
        synchronized (STORE) {
            PageDO page = Dos.get(pageData.getId().getGuid(), PageDO.class);
            page.setVersion(pageData.getVersion());
            page.setTitle(pageData.getTitle());
            page.setDescription(pageData.getDescription());
            page.setVisible(pageData.getVisible());
            page.setFreeForm(pageData.getFreeForm());
            Dos.set(page, PageDO.class, sessionKeys);
        }
    }

    /** @return the project's pages, each parent's in their order, a page's child pages after it */
    public PageList getProjectPages(ProjectKey projectKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        return pages(pageFolder(projectKey).getId().getGuid(), true, new PageList());
    }

    public PageList getTopLevelProjectPages(ProjectKey projectKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        return pages(pageFolder(projectKey).getId().getGuid(), false, new PageList());
    }

    public boolean isHomePage(PageKey pageKey, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        PageDO page = Stored.get(pageKey, PageDO.class);
        return pageKey.getGuid().equals(Stored.get(page.getProjectId(), ProjectDO.class).getHomePage());
    }

    /** Puts the given pages first among their siblings, in the order given. */
    public boolean setPageDisplayOrder(FolderKey folderKey, PageKey[] pageKeys, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        synchronized (STORE) {
            List<String> ids = new ArrayList<String>();
            for (PageKey key : pageKeys) {
                ids.add(Stored.get(key, PageDO.class).getId().getGuid());
            }
            reorder(ids);
        }
        return true;
    }

    /** Moves the page, with those below it, below the destination: a page, or a project's page folder. */
    public void movePage(FolderPath pagePath, FolderPath destinationPath, UserSessionKey[] sessionKeys) {
        synchronized (STORE) {
            PageDO page = Stored.found(pagePath, PageDO.class);
            FolderDO destination = Stored.found(destinationPath, FolderDO.class);
            if (!(destination instanceof PageDO || PageAppFolderType.getType().equals(destination.getType()))
                    || pagePath.isSubFolderOrSame(destinationPath)) {
                throw new SfSystemException("A page cannot be moved to " + destinationPath.getPathString());
            }
            String id = page.getId().getGuid();
            String parentId = destination.getId().getGuid();
            STORE.set("order:" + STORE.parentOf(id)).remove(id);
            STORE.move(id, parentId);
            STORE.set("order:" + parentId).add(id);
            page.setParentFolderId((FolderKey) destination.getId());
            page.setProjectId(destination.getProjectId());
            repath(page, destinationPath);
        }
    }

    public void deletePage(PageKey pageKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, CannotDeleteHomePageException {
        if (isHomePage(pageKey, sessionKeys)) {
            throw new CannotDeleteHomePageException(pageKey.getGuid());
        }
        STORE.remove(pageKey.getGuid());
    }

    public PageComponentDO createHtmlComponent(PageKey pageKey, String name, String content, boolean topOfPage,
            ComponentVisibility visibility, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        return component(pageKey, "html", name, topOfPage, visibility, sessionKeys, "htmlFile", stored(content));
    }

    public PageComponentDO createLifeCycleMetricComponent(PageKey pageKey, String name, String content,
            NamedValues properties, boolean topOfPage, ComponentVisibility visibility, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        List<Object> settings = new ArrayList<Object>(Arrays.<Object>asList("htmlFile", stored(content)));
        for (Object entry : properties.entrySet()) {
            settings.add(((Map.Entry) entry).getKey());
            settings.add(((Map.Entry) entry).getValue());
        }
        return component(pageKey, "metrics", name, topOfPage, visibility, sessionKeys, settings.toArray());
    }

    public PageComponentDO createNewsComponent(PageKey pageKey, String name, boolean topOfPage,
            ComponentVisibility visibility, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        return component(pageKey, "news", name, topOfPage, visibility, sessionKeys);
    }

    public PageComponentDO createGraphComponent(PageKey pageKey, String name, boolean topOfPage,
            ComponentVisibility visibility, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        return component(pageKey, "graphs", name, topOfPage, visibility, sessionKeys);
    }

    public PageComponentDO createDocumentsComponent(PageKey pageKey, String name, String documentFolder,
            boolean topOfPage, ComponentVisibility visibility, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        return component(pageKey, "documents", name, topOfPage, visibility, sessionKeys, "documentFolder",
                documentFolder);
    }

    public PageComponentDO createTrackerComponent(PageKey pageKey, String name, String[] trackerSearchIds,
            String count, boolean topOfPage, ComponentVisibility visibility, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        StringBuilder ids = new StringBuilder();
        for (String id : trackerSearchIds) {
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        return component(pageKey, "tracker", name, topOfPage, visibility, sessionKeys, "trackerSearchesIds",
                ids.toString(), "trackerSearchesCount", count);
    }

    public PageComponentDO createSubprojectsComponent(PageKey pageKey, String name, String count,
            boolean topOfPage, ComponentVisibility visibility, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        return component(pageKey, "subprojects", name, topOfPage, visibility, sessionKeys, "subprojectsCount",
                count);
    }

    public PageComponentDO createWikiComponent(PageKey pageKey, String name, String wikiTopic, boolean topOfPage,
            ComponentVisibility visibility, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        return component(pageKey, "wiki", name, topOfPage, visibility, sessionKeys, "wikiTopic", wikiTopic);
    }

    public PageComponentDO getPageComponentData(PageComponentKey componentKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        return Dos.get(componentKey.getGuid(), PageComponentDO.class);
    }

    /** @return the page's components, in their order */
    public PageComponentDO[] getPageComponentData(PageKey pageKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        List<PageComponentDO> components = new ArrayList<PageComponentDO>();
        for (PageComponentDO component : order(Stored.get(pageKey, PageDO.class).getId().getGuid(),
                PageComponentDO.class)) {
            components.add(Dos.copy(component));
        }
        return components.toArray(new PageComponentDO[components.size()]);
    }

    public void setPageComponentData(PageComponentDO componentData, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, VersionMismatchException {
        synchronized (STORE) {
            PageComponentDO component = Dos.get(componentData.getId().getGuid(), PageComponentDO.class);
            component.setVersion(componentData.getVersion());
            if (componentData.getTitle() != null) {
                component.setTitle(componentData.getTitle());
            }
            component.setVisibility(componentData.getVisibility());
            component.setSettings(componentData.getSettings());
            Dos.set(component, PageComponentDO.class, sessionKeys);
        }
    }

    /** Puts the given components first on the page, in the order given. */
    public void setComponentDisplayOrder(PageKey pageKey, PageComponentDO[] components, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        String pageId = Stored.get(pageKey, PageDO.class).getId().getGuid();
        synchronized (STORE) {
            List<String> ids = new ArrayList<String>();
            for (PageComponentDO component : components) {
                String id = component.getId().getGuid();
                if (!pageId.equals(STORE.parentOf(id))) {
                    throw new NoSuchObjectException(id);
                }
                ids.add(id);
            }
            reorder(ids);
        }
    }

    public void deletePageComponent(PageComponentKey componentKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        STORE.remove(Stored.get(componentKey, PageComponentDO.class).getId().getGuid());
    }

    /** Images of a project's pages are attachments of its page folder. */
    public AttachmentDO addImage(ProjectKey projectKey, StoredFileDO image, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        return Stored.attach(pageFolder(projectKey).getId(), new StoredFileDO[] { image },
                Dos.username(sessionKeys));
    }

    public List<AttachmentData> listImages(ProjectKey projectKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        return new AttachmentStandIn().listAttachments(pageFolder(projectKey).getId(), false,
                sessionKeys);
    }

    /**
     * Makes a component of the type on the page, first or last, with the settings given as key,
     * value, ...; a page's components have different names.
     */
    private static PageComponentDO component(PageKey pageKey, String componentType, String name, boolean topOfPage,
            ComponentVisibility visibility, UserSessionKey[] sessionKeys, Object... settings)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        synchronized (STORE) {
            PageDO page = Stored.get(pageKey, PageDO.class);
            String pageId = page.getId().getGuid();
            for (PageComponentDO other : STORE.children(pageId, PageComponentDO.class)) {
                if (other.getTitle().equals(name)) {
                    throw new ObjectAlreadyExistsException(name);
                }
            }
            PageComponentKey id = new PageComponentKey(STORE.newId(PageComponentType.getType()));
            PageComponentDO component = new PageComponentDO();
            component.setProjectId(page.getProjectId());
            component.setFolderId(page.key());
            component.setPath(new ItemPath(page.getPath(), id.getGuid()));
            component.setTitle(name);
            component.setComponentType(componentType);
            component.setVisibility(visibility.getId());
            List<PageComponentSettingDO> list = new ArrayList<PageComponentSettingDO>();
            for (int i = 0; i < settings.length; i += 2) {
                PageComponentSettingDO setting = new PageComponentSettingDO();
                setting.setComponentId(id.getGuid());
                setting.setSettingKey((String) settings[i]);
                setting.setSettingValue((String) settings[i + 1]);
                list.add(setting);
            }
            component.setSettings(list);
            Dos.create(component, id, pageId, sessionKeys);
            Set<String> order = STORE.set("order:" + pageId);
            order.add(id.getGuid());
            if (topOfPage) {
                reorder(Arrays.asList(id.getGuid()));
            }
            return Dos.copy(component);
        }
    }

    /**
     * @return the project's page folder
     * @throws NoSuchObjectException if the project, or its page folder, is not there
     */
    private static FolderDO pageFolder(ProjectKey projectKey) throws NoSuchObjectException {
        return Stored.byPath(PageApplication.getApplicationFolder(Stored.get(projectKey, ProjectDO.class).getPath()),
                FolderDO.class);
    }

    /** @return the guid of the file the content is stored in, in the site's file storage */
    private static String stored(String content) {
        try {
            return new RawFileStorage(new File(SfConfiguration.getConfiguration().getFileStorageLocation()))
                    .storeTextFile(content).getGuid();
        } catch (IOException e) {
            throw new SfSystemException(e);
        }
    }

    /** @return the parent's children of the type (pages or components) in their order */
    private static <T> List<T> order(String parentId, Class<T> type) {
        List<T> children = new ArrayList<T>();
        synchronized (STORE) {
            for (String id : STORE.set("order:" + parentId)) {
                T child = STORE.get(id, type);
                if (child != null) {
                    children.add(child);
                }
            }
        }
        return children;
    }

    /** Puts the ids, all children of one parent, first in its order, in the order given. */
    private static void reorder(List<String> ids) {
        if (ids.isEmpty()) {
            return;
        }
        Set<String> order = STORE.set("order:" + STORE.parentOf(ids.get(0)));
        List<String> rest = new ArrayList<String>(order);
        rest.removeAll(ids);
        order.clear();
        order.addAll(ids);
        order.addAll(rest);
    }

    private static PageList pages(String parentId, boolean recursive, PageList list) {
        int position = 0;
        for (PageDO page : order(parentId, PageDO.class)) {
            PageRow row = Stored.row(new PageRow(), page);
            row.setId(page.key());
            row.setVisible(page.getVisible());
            row.setFreeform(page.getFreeForm());
            row.setDisplayPosition(position++);
            list.add(row);
            if (recursive) {
                pages(page.getId().getGuid(), true, list);
            }
        }
        return list;
    }

    private static void repath(PageDO page, FolderPath parentPath) {
        String id = page.getId().getGuid();
        page.setPath(new FolderPath(parentPath, page.getPath().getFolderName()));
        for (PageComponentDO component : STORE.children(id, PageComponentDO.class)) {
            component.setPath(new ItemPath(page.getPath(), component.getPath().getItemName()));
            component.setProjectId(page.getProjectId());
        }
        for (PageDO child : STORE.children(id, PageDO.class)) {
            child.setProjectId(page.getProjectId());
            repath(child, page.getPath());
        }
    }
}
