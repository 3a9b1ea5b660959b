/*
 * Declares the contract for grouping projects into a tree of categories: creating, reading,
 * updating, moving and deleting categories, linking projects to them, and listing categories or
 * projects by various criteria. Callers reach an implementation through one of two lookup names,
 * the global one for the local view and the ejb-scheme one for the remote subinterface. Most
 * operations take a trailing varargs of session keys, so they can be called with none, one or
 * several. The two prepare methods take no session and work on core item and folder objects
 * instead.
 */
package com.galroto.ctf.categorization.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.core.IFolder;
import com.galroto.ctf.core.IItem;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.categorization.CategoryDO;
import com.jalvinex.sf.server.services.categorization.CategoryList;
import com.jalvinex.sf.server.services.core.ProjectList;
import com.jalvinex.sf.server.types.CategoryKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.UserSessionKey;

public interface CategorizationService {

    public static final String SERVICE_NAME = "CategorizationService";

    /**
     * Portable global JNDI name of the implementation bean; the part after the '!' names this
     * local interface, so a lookup returns this type.
     */
    public static final String GLOBAL_JNDI_NAME = "java:global/teamforge/core/CategorizationServiceImpl!com.galroto.ctf.categorization.service.CategorizationService";

    /**
     * Remote lookup name using the ejb: client scheme; it names CategorizationServiceRemote, which
     * adds nothing beyond this interface.
     */
    public static final String REMOTE_JNDI_NAME = "ejb:teamforge/core/CategorizationServiceImpl!com.galroto.ctf.categorization.service.CategorizationServiceRemote";

    public boolean isCategorizationEnabled(UserSessionKey... sessionKeys);

    public void setCategorizationEnabled(boolean enable, UserSessionKey... sessionKeys);

    public CategoryDO createCategory(CategoryKey parentKey, String name,
                                     String title, String description, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, RBACPermissionDeniedException,
            ObjectAlreadyExistsException, InvalidNameException;

    public CategoryDO getCategoryData(CategoryKey categoryKey,
                                      UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * Takes the whole data object back; the VersionMismatchException in the signature lets an
     * implementation reject an update made from stale data.
     */
    public void setCategoryData(CategoryDO categoryData,
                                UserSessionKey... sessionKeys) throws NoSuchObjectException,
            VersionMismatchException;

    public void deleteCategory(CategoryKey categoryKey,
                               UserSessionKey... sessionKeys) throws NoSuchObjectException;

    public CategoryList listCategories(UserSessionKey... sessionKeys);

    public CategoryList listCategories(Filter filter,
                                       UserSessionKey... sessionKeys);

    public CategoryList listSubcategories(CategoryKey categoryKey,
                                          boolean recursive, UserSessionKey... sessionKeys)
            throws NoSuchObjectException;

    /**
     * Callers need handle only a permission failure here, since no checked exception is declared
     * for a missing category or parent.
     */
    public void moveCategory(CategoryKey categoryToMove,
                             CategoryKey newParentKey, UserSessionKey... sessionKeys)
            throws RBACPermissionDeniedException;

    public void addProjectToCategory(ProjectKey projectKey,
                                     CategoryKey categoryKey, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException;

    public void removeProjectFromCategory(ProjectKey projectKey,
                                          CategoryKey categoryKey, UserSessionKey... sessionKeys)
            throws NoSuchObjectException;

    public CategoryList getProjectCategories(ProjectKey projectKey, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    public ProjectList getCategoryProjects(CategoryKey categoryKey,
                                           boolean includeSubcategoryProjects, UserSessionKey... sessionKeys)
            throws NoSuchObjectException;

    public ProjectList getUncategorizedProjects(UserSessionKey... sessionKeys);

    public void prepareForDeleteCategoryLink(IItem item, boolean recursive);

    public void prepareForDeleteCategory(IFolder folder, boolean recursive);
}
