// Stand-in for the backend's host side: CategorizationService, the site's tree of project categories.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.categorization.CategorizationServiceConstants;
import com.jalvinex.sf.server.services.categorization.CategoryDO;
import com.jalvinex.sf.server.services.categorization.CategoryList;
import com.jalvinex.sf.server.services.categorization.CategoryRow;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.core.ProjectList;
import com.jalvinex.sf.server.types.CategorizationApplication;
import com.jalvinex.sf.server.types.CategoryKey;
import com.jalvinex.sf.server.types.CategoryType;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Categories are folders of the site's root project's categorization folder: the root category (the id
 * the code names) at its top, each other category below its parent (its folder name is its id).
 * The projects of a category are the set "category:" + its id.
 */
public class CategorizationStandIn extends StandIn {

    private static final String ROOT = CategorizationServiceConstants.ROOT_CATEGORY_ID.getGuid();

    /** Categorization is on if the setting backend.categorization.enabled is true. */
    public boolean isCategorizationEnabled(UserSessionKey[] sessionKeys) {
        return Boolean.parseBoolean(Stored.setting("backend.categorization.enabled"));
    }

    public CategoryDO createCategory(CategoryKey parentKey, String name, String title, String description,
            UserSessionKey[] sessionKeys) throws NoSuchObjectException, ObjectAlreadyExistsException,
            InvalidNameException {
        if (title == null || title.trim().length() == 0) {
            throw new InvalidNameException(title);
        }
        synchronized (STORE) {
            CategoryDO parent = category(parentKey);
            for (CategoryDO sibling : STORE.children(parent.getId().getGuid(), CategoryDO.class)) {
                if (sibling.getTitle().equals(title)) {
                    throw new ObjectAlreadyExistsException(title);
                }
            }
            CategoryKey id = new CategoryKey(STORE.newId(CategoryType.getType()));
            CategoryDO category = Stored.placed(new CategoryDO(), parent.getProjectId(), parentKey,
                    new FolderPath(parent.getPath(), name == null ? id.getGuid() : name));
            category.setTitle(title);
            category.setDescription(description);
            return Dos.copy(Dos.create(category, id, parent.getId().getGuid(), sessionKeys));
        }
    }

    public CategoryDO getCategoryData(CategoryKey categoryKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        return Dos.copy(category(categoryKey));
    }

    public void setCategoryData(CategoryDO categoryData, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, VersionMismatchException {
        synchronized (STORE) {
            CategoryDO changed = Dos.copy(category((CategoryKey) categoryData.getId()));
            changed.setVersion(categoryData.getVersion());
            changed.setTitle(categoryData.getTitle());
            changed.setDescription(categoryData.getDescription());
            Dos.set(changed, CategoryDO.class, sessionKeys);
        }
    }

    /** Deletes the category and those below it. */
    public void deleteCategory(CategoryKey categoryKey, UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        STORE.remove(category(categoryKey).getId().getGuid());
    }

    /** @return every category below the root */
    public CategoryList listCategories(UserSessionKey[] sessionKeys) {
        try {
            return listSubcategories(CategorizationServiceConstants.ROOT_CATEGORY_ID, true, sessionKeys);
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    public CategoryList listSubcategories(CategoryKey categoryKey, boolean recursive, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        CategoryList list = new CategoryList();
        for (CategoryDO category : below(category(categoryKey), recursive)) {
            list.add(Stored.row(new CategoryRow(), category));
        }
        return list;
    }

    /** Moves the category, with those below it, below the destination. */
    public void moveCategory(CategoryKey categoryKey, CategoryKey destinationKey, UserSessionKey[] sessionKeys) {
        try {
            synchronized (STORE) {
                CategoryDO category = category(categoryKey);
                CategoryDO destination = category(destinationKey);
                if (destination == category || below(category, true).contains(destination)) {
                    throw new SfSystemException("A category cannot be moved below itself");
                }
                STORE.move(categoryKey.getGuid(), destinationKey.getGuid());
                Folders.rehome(category, destination);
            }
        } catch (NoSuchObjectException e) {
            throw new SfSystemException(e);
        }
    }

    public void addProjectToCategory(ProjectKey projectKey, CategoryKey categoryKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException {
        Stored.get(projectKey, ProjectDO.class);
        if (!STORE.set("category:" + category(categoryKey).getId().getGuid()).add(projectKey.getGuid())) {
            throw new ObjectAlreadyExistsException(projectKey.getGuid());
        }
    }

    public void removeProjectFromCategory(ProjectKey projectKey, CategoryKey categoryKey,
            UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        if (!STORE.set("category:" + category(categoryKey).getId().getGuid()).remove(projectKey.getGuid())) {
            throw new NoSuchObjectException(projectKey.getGuid());
        }
    }

    public CategoryList getProjectCategories(ProjectKey projectKey, UserSessionKey[] sessionKeys)
            throws NoSuchObjectException {
        Stored.get(projectKey, ProjectDO.class);
        CategoryList list = new CategoryList();
        for (CategoryDO category : STORE.children(null, CategoryDO.class)) {
            if (STORE.set("category:" + category.getId().getGuid()).contains(projectKey.getGuid())) {
                list.add(Stored.row(new CategoryRow(), category));
            }
        }
        return list;
    }

    public ProjectList getCategoryProjects(CategoryKey categoryKey, boolean includeSubcategories,
            UserSessionKey[] sessionKeys) throws NoSuchObjectException {
        List<CategoryDO> categories = includeSubcategories ? below(category(categoryKey), true)
                : new ArrayList<CategoryDO>();
        categories.add(0, category(categoryKey));
        List<ProjectDO> projects = new ArrayList<ProjectDO>();
        for (ProjectDO project : STORE.children(null, ProjectDO.class)) {
            for (CategoryDO category : categories) {
                if (STORE.set("category:" + category.getId().getGuid()).contains(project.getId().getGuid())) {
                    projects.add(project);
                    break;
                }
            }
        }
        return CoreStandIn.rows(projects, new ProjectList(), false);
    }

    /** @return the projects (but the site's root project) in no category */
    public ProjectList getUncategorizedProjects(UserSessionKey[] sessionKeys) {
        List<ProjectDO> projects = new ArrayList<ProjectDO>();
        for (ProjectDO project : STORE.children(null, ProjectDO.class)) {
            if (!project.getPath().equals(ProjectPath.SITE_LINKED_APPLICATIONS_BRANCH) && !categorized(project)) {
                projects.add(project);
            }
        }
        return CoreStandIn.rows(projects, new ProjectList(), false);
    }

    private static boolean categorized(ProjectDO project) {
        for (CategoryDO category : STORE.children(null, CategoryDO.class)) {
            if (STORE.set("category:" + category.getId().getGuid()).contains(project.getId().getGuid())) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the stored category; the root category is made when first asked, in the categorization
     *         folder of the site's root project (CoreStandIn.site)
     */
    private static CategoryDO category(CategoryKey key) throws NoSuchObjectException {
        synchronized (STORE) {
            if (ROOT.equals(key.getGuid()) && STORE.get(ROOT, CategoryDO.class) == null) {
                ProjectDO site = CoreStandIn.site();
                CategoryDO root = Stored.placed(new CategoryDO(), site.key(), null,
                        CategorizationApplication.getApplicationFolder(site.getPath()));
                root.setId(key);
                root.setVersion(1);
                STORE.put(ROOT, null, root);
            }
            return Stored.get(key, CategoryDO.class);
        }
    }

    private static List<CategoryDO> below(CategoryDO category, boolean recursive) {
        List<CategoryDO> found = new ArrayList<CategoryDO>();
        for (CategoryDO child : STORE.children(category.getId().getGuid(), CategoryDO.class)) {
            found.add(child);
            if (recursive) {
                found.addAll(below(child, true));
            }
        }
        return found;
    }
}
