package com.galroto.ce.soap60.webservices.categorization;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.cemain.ProjectSoapList;
import com.galroto.ce.soap60.webservices.cemain.ProjectSoapListMarshaler;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.categorization.CategorizationServiceConstants;
import com.jalvinex.sf.server.services.categorization.CategoryDO;
import com.jalvinex.sf.server.services.categorization.CategoryList;
import com.jalvinex.sf.server.services.core.ProjectList;
import com.jalvinex.sf.server.types.CategoryKey;
import com.jalvinex.sf.server.types.CategoryType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * WebService for managing the project categorization system.
 *
 * <p>This class contains methods for creating, deleting, editing and moving
 * categories as well as for assigning projects to and removing them from
 * these categories. Also, there are methods for listing all categories,
 * the subcategories of a category, the categories of a project and the
 * projects under a particular category.</p>
 *
 */
public class CategorizationAppSoap extends WebService
    implements ICategorizationAppSoap {
    /**
     * Shared by every method to record a caught exception just before it is rethrown to the SOAP
     * caller as a fault.
     */
    private static final Logger smLogger = Logger
        .getLogger(CategorizationAppSoap.class);
        
    /**
     * Checks if categorization service is enabled. 
     * <p/>Returns <i>true</i> if categorization is enabled, else <i>false</i>.
     *
     *
     * @param sessionId The security token
     * @return True if categorization is enabled, else false.
     *
     * @throws InvalidSessionFault If sessionId is invalid
     * @throws SystemFault If internal system failure
     * <br>
     * <br><span class="inlinejavadoccode">categorization.isCategorizationEnabled ( sessionId );</span> 
     */
    @Override
    public boolean isCategorizationEnabled(String sessionId)
        throws InvalidSessionFault, SystemFault {
        // Starts false, but it is only returned after the service call has assigned it. On failure
        // a fault is thrown instead, so the default never reaches the caller.
        boolean result = false;

        try {
            // Session validation runs first in every method, so an invalid token stops the call
            // before any service work. The returned username drives every later permission check
            // and session key.
            String username = validateTokenAndExactUsername(sessionId);

            // The caller's session key goes in a one-element array, the form every service call in
            // this class takes.
            result = getCategorization().isCategorizationEnabled(
                    new UserSessionKey[] { createUserSessionKey(username) });
        } catch (SfSystemException e) {
            // Logged at error level, but only when debug logging is on. Otherwise the exception
            // reaches the caller only as the cause of the fault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            // Throughout this class, SfSystemException is returned to SOAP callers as SystemFault.
            throw new SystemFault(e);
        }

        return result;
    }

    /**
     * Creates a new subcategory under the specified <i>parentId</i>
     *
     * <p>Returns the category details of the newly created category containing category id etc.</p>
     *
     * <p>A user who has Create permission can execute this method.</p>
     *
     *
     *
     * @param sessionId The security token
     * @param parentId Parent Id of new category
     * @param title Name of the new category
     * @param description Category description
     * @return The properties of the new category
     *
     * @throws InvalidSessionFault If sessionId is invalid
     * @throws PermissionDeniedFault If does not have permissions to perform this action
     * @throws SystemFault If internal system failure
     * @throws NoSuchObjectFault If no such category exists
     * @throws ObjectAlreadyExistsFault If a category having a duplicate name exists
     * <br>
     * <br><span class="inlinejavadoccode">CategorySoapDO categoryData = categorization.createCategory ( sessionId, parentId, title, description );</span> 
     */
    @Override
    public CategorySoapDO createCategory(String sessionId, String parentId,
        String title, String description)
        throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault, ObjectAlreadyExistsFault {
        CategorySoapDO result = null;

        try {

            String username = validateTokenAndExactUsername(sessionId);

            // The site-wide Create check comes before any key is built or the service is called,
            // so a caller without it changes nothing. The check depends only on the user, not on
            // which parent category is named.
            if (!hasSiteWidePermission(CategoryType.CATEGORY_CREATE.CREATE,
                        username)) {
                throw new PermissionDeniedFault(
                    "Only users having Create permission can create new category.");
            }

            // The parent id is wrapped exactly as the caller gave it. Any NoSuchObjectException
            // from the service call below is returned as NoSuchObjectFault.
            CategoryKey parentKey = new CategoryKey(parentId);

            CategoryDO rmiDO = getCategorization().createCategory(parentKey,
                    null, title, description,
                    new UserSessionKey[] { createUserSessionKey(username) });

            // The cast relies on the marshaler returning a CategorySoapDO when given a CategoryDO.
            result = (CategorySoapDO) CategorySoapDOMarshaler.getInstance()
                                                    .rmiToSoap(rmiDO);
        } catch (ObjectAlreadyExistsException e) {
            // A category whose name duplicates an existing one is reported to the caller as
            // ObjectAlreadyExistsFault.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        } catch (InvalidNameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidNameException: ", e);
            }
            throw new SystemFault(new SfSystemException(e));
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                // A denial raised by the service itself also becomes PermissionDeniedFault, even
                // after the site-wide check above has passed.
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }

        return result;
    }

    /**
     * Gets the properties of a particular category object, corresponding to the passed <i>categoryId</i>.
     * <br>Returns the category object.
     *
     *
     * @param sessionId The security token
     * @param categoryId Id of the category whose details are needed
     * @return The properties of the category object.
     *
     * @throws InvalidSessionFault If sessionId is invalid
     * @throws SystemFault If internal system failure
     * @throws NoSuchObjectFault If no such category exists
     * <br>
     * <br><span class="inlinejavadoccode">CategorySoapDO categoryData = categorization.getCategoryData ( sessionId, categoryId );</span> 
     */
    @Override
    public CategorySoapDO getCategoryData(String sessionId, String categoryId)
        throws InvalidSessionFault, NoSuchObjectFault, SystemFault {
        CategorySoapDO result = null;

        try {
            String username = validateTokenAndExactUsername(sessionId);

            // This method checks no permission; the service receives the caller's session key
            // along with the category key.
            CategoryKey categoryKey = new CategoryKey(categoryId);

            CategoryDO rmiDO = getCategorization().getCategoryData(categoryKey,
                    new UserSessionKey[] { createUserSessionKey(username) });

            result = (CategorySoapDO) CategorySoapDOMarshaler.getInstance()
                                                    .rmiToSoap(rmiDO);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }

        return result;
    }

    /**
     * Returns the data for the root category.
     *
     *
     * @param sessionId The security token
     * @return The properties of the root category.
     *
     * @throws InvalidSessionFault If sessionID is invalid
     * @throws NoSuchObjectFault If such a category object does not exist.
     * @throws SystemFault If internal system failure
     * <br>
     * <br><span class="inlinejavadoccode">CategorySoapDO categoryData = categorization.getRootCategoryData ( sessionId );</span> 
     */
    @Override
    public CategorySoapDO getRootCategoryData(String sessionId)
        throws InvalidSessionFault, NoSuchObjectFault, SystemFault {
        CategorySoapDO result = null;

        try {
            String username = validateTokenAndExactUsername(sessionId);

            // Uses the fixed root id, so this method can only ever return the root category.
            CategoryDO rmiDO = getCategorization().getCategoryData(CategorizationServiceConstants.ROOT_CATEGORY_ID,
                    new UserSessionKey[] { createUserSessionKey(username) });

            result = (CategorySoapDO) CategorySoapDOMarshaler.getInstance()
                                                    .rmiToSoap(rmiDO);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }

        return result;
    }

    /**
     * Updates the data for this category.
     *
     * <p>A user who has Edit permission can execute this method.</p>
     *
     *
     *
     * @param sessionId The security token
     * @param categoryData The data for the category
     *
     * @throws VersionMismatchFault If the category properties have been modified  between the last <i>getCategoryData ()</i> call and now
     * @throws NoSuchObjectFault If no such category exists
     * @throws PermissionDeniedFault If does not have permissions to perform this action
     * @throws SystemFault If internal system failure
     * @throws InvalidSessionFault If sessionId is invalid
     * @throws IllegalArgumentFault If any of the arguments is invalid
     * <br>
     * <br><span class="inlinejavadoccode">categorization.setCategoryData ( sessionId, categoryData );</span> 
     */
    @Override
    public void setCategoryData(String sessionId,
        CategorySoapDO categoryData)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            SystemFault, IllegalArgumentFault, VersionMismatchFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);

            // Edit permission is checked before the SOAP data is converted, so an unauthorised
            // call does no marshalling and reaches no service.
            if (!hasSiteWidePermission(CategoryType.CATEGORY_EDIT.EDIT,
                        username)) {
                throw new PermissionDeniedFault(
                    "Only users having Edit permission can edit categories");
            }

            // This converted object is what the service saves. A change made to the category since
            // the caller's last getCategoryData call is reported below as VersionMismatchFault.
            CategoryDO rmiDO = (CategoryDO) CategorySoapDOMarshaler.getInstance()
                                                              .soapToRmi(categoryData);

            getCategorization().setCategoryData(rmiDO,
                new UserSessionKey[] { createUserSessionKey(username) });
        } catch (VersionMismatchException e) {
            // The caller has to fetch the category again before retrying, because resending the
            // same data meets the same mismatch.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Deletes a particular category object corresponding to the <i>categoryId</i>.
     *
     * <p>A user who has Delete permission can execute this method.</p>
     *
     * @param sessionId The security token
     * @param categoryId Id of the category that needs to be deleted.
     *
     * @throws InvalidSessionFault If SessionId is invalid
     * @throws NoSuchObjectFault If no such category exists
     * @throws PermissionDeniedFault If does not have permissions to perform this action
     * @throws SystemFault If internal system failure
     * <br>
     * <br><span class="inlinejavadoccode">categorization.deleteCategory ( sessionId, categoryId );</span> 
     */
    @Override
    public void deleteCategory(String sessionId, String categoryId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            SystemFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);

            // Delete permission is checked before the key is built or the service is called, so a
            // refused caller deletes nothing.
            if (!hasSiteWidePermission(CategoryType.CATEGORY_DELETE.DELETE, username)) {
                throw new PermissionDeniedFault(
                    "Only users having Delete permission can delete categories");
            }

            CategoryKey categoryKey = new CategoryKey(categoryId);
            getCategorization().deleteCategory(categoryKey,
                    new UserSessionKey[] { createUserSessionKey(username) });
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Lists all categories defined in the categorization system.
     *
     *
     * @param sessionId The security token
     * @return List of all categories
     *
     * @throws InvalidSessionFault If sessionId is invalid
     * @throws NoSuchObjectFault If no such category exists
     * @throws SystemFault If internal system failure
     * <br>
     * <br><span class="inlinejavadoccode">CategorySoapList categoryList = categorization.getAllCategories ( sessionId );</span> 
     */
    @Override
    public CategorySoapList getAllCategories(String sessionId)
        throws InvalidSessionFault, NoSuchObjectFault, SystemFault {
        CategorySoapList result = null;

        try {
            // Only the session is validated here; no permission check limits who may list
            // categories.
            String username = validateTokenAndExactUsername(sessionId);

            // Every category comes back in one list, with no paging or filtering applied in this
            // method.
            CategoryList categoryList = getCategorization().listCategories(new UserSessionKey[] {
                        createUserSessionKey(username)
                    });

            result = (CategorySoapList) CategorySoapListMarshaler.getInstance()
                                                           .rmiToSoap(categoryList);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }

        return result;
    }

    /**
     * Returns a list of subcategories of the given category.
     *
     * <p>The subcategory recursion is controlled by the <i>recursive</i> flag.</p>
     *
     *
     * @param sessionId The security token
     * @param categoryId Id of parent category whose subcategories are required
     * @param recursive True -> include descendants, false -> only subcategories
     * @return List of subcategories of the given category.
     *
     * @throws InvalidSessionFault If sessionId is invalid
     * @throws NoSuchObjectFault If such a category does not exist
     * @throws SystemFault If internal system failure
     * <br>
     * <br><span class="inlinejavadoccode">CategorySoapList categoryList = categorization.getSubcategories ( sessionId, categoryId, recursive );</span> 
     */
    @Override
    public CategorySoapList getSubcategories(String sessionId,
        String categoryId, boolean recursive)
        throws InvalidSessionFault, NoSuchObjectFault, SystemFault {
        CategorySoapList result = null;

        try {
            String username = validateTokenAndExactUsername(sessionId);

            // The recursive flag is passed through unchanged. Per the method contract, true
            // returns all descendants and false returns only direct subcategories.
            CategoryKey categoryKey = new CategoryKey(categoryId);

            CategoryList categoryList = getCategorization().listSubcategories(categoryKey,
                    recursive,
                    new UserSessionKey[] { createUserSessionKey(username) });

            result = (CategorySoapList) CategorySoapListMarshaler.getInstance()
                                                           .rmiToSoap(categoryList);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }

        return result;
    }

    /**
     * Moves an existing category node <i>A</i> to a new parent node <i>B</i>.
     *
     * <p>A user who has Edit permission and Delete permission can execute this method.</p>
     *
     *
     *
     * @param sessionId The security token
     * @param categoryId Id of the category that needs to be moved
     * @param dstCategoryId Id of destination category
     *
     * @throws InvalidSessionFault If sessionID is invalid
     * @throws SystemFault If internal system failure
     * @throws PermissionDeniedFault Only users having Edit and Delete permissions can move categories.
     * <br>
     * <br><span class="inlinejavadoccode">categorization.moveCategory ( sessionId, categoryId, dstCategoryId );</span> 
     */
    @Override
    public void moveCategory(String sessionId, String categoryId,
        String dstCategoryId)
        throws InvalidSessionFault, PermissionDeniedFault, SystemFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);

            // A move needs both Edit and Delete. Because || short-circuits, Delete is not checked
            // when Edit is already missing; either one missing gives the same fault.
            if (!hasSiteWidePermission(CategoryType.CATEGORY_EDIT.EDIT, username) ||
                    !hasSiteWidePermission(CategoryType.CATEGORY_DELETE.DELETE,
                        username)) {
                throw new PermissionDeniedFault(
                    "Only users having Edit and Delete permission can move categories");
            }

            // Both ids are wrapped as given. The service takes the category being moved first and
            // the destination second, so swapping these arguments would move the wrong node.
            CategoryKey categoryKey = new CategoryKey(categoryId);
            CategoryKey dstCategoryKey = new CategoryKey(dstCategoryId);

            getCategorization().moveCategory(categoryKey, dstCategoryKey,
                new UserSessionKey[] { createUserSessionKey(username) });
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (RBACPermissionDeniedException e) {
            // A denial raised by the service after the site-wide checks have passed is reported
            // the same way as a failed check above.
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
    }

    /**
     * Adds this project to this category.
     *
     * <p>A super user, or a user who has category admin permission on the project, can execute this method.</p>
     *
     *
     * @param sessionId The security token
     * @param projectId Id of the project that should be added
     * @param categoryId Id of the category to which project needs to be added
     *
     * @throws InvalidSessionFault If sessionID is invalid
     * @throws SystemFault If internal system failure
     * @throws ObjectAlreadyExistsFault If the project is already in this category
     * @throws NoSuchObjectFault If such a category does not exist
     * @throws PermissionDeniedFault If user does not have privilege to do this operation
     * <br>
     * <br><span class="inlinejavadoccode">categorization.addProjectToCategory ( sessionId, projectId, categoryId );</span> 
     */
    @Override
    public void addProjectToCategory(String sessionId, String projectId,
        String categoryId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            ObjectAlreadyExistsFault, SystemFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);

            // Super users skip both the project path lookup and the permission check. Every other
            // user needs CATEGORY_ADMIN.ADMIN on this specific project, not a site-wide category
            // permission.
            if (!isSuperUser(username)) {
                // The project path resolved from projectId is the scope of the check, and both run
                // before any change is made.
                ProjectPath projectPath = getProjectPath(projectId, username);
                checkPermission(projectPath,
                    ProjectType.CATEGORY_ADMIN.ADMIN, username);
            }

            CategoryKey categoryKey = new CategoryKey(categoryId);
            // The project key is built from the same id that was checked, so the permission check
            // and the change refer to the same project.
            ProjectKey projectKey = new ProjectKey(projectId);

            // Adding a project already in the category is reported below as
            // ObjectAlreadyExistsFault, not silently ignored.
            getCategorization().addProjectToCategory(projectKey, categoryKey,
                new UserSessionKey[] { createUserSessionKey(username) });
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        } catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        }
    }

    /**
     * Removes this project from this category.
     * <p>
     * A super user, or a user who has category admin permission on the project, can execute this method.
     * </p>
     *
     *
     * @param sessionId The security token
     * @param projectId Id of the project that should be removed
     * @param categoryId Id of the category from which project should be removed
     *
     * @throws InvalidSessionFault If sessionId is invalid
     * @throws SystemFault If internal system failure
     * @throws NoSuchObjectFault If no such category exists
     * @throws PermissionDeniedFault If user does not have privilege to do this operation
     * <br>
     * <br><span class="inlinejavadoccode">categorization.removeProjectFromCategory ( sessionId, projectId, categoryId );</span> 
     */
    @Override
    public void removeProjectFromCategory(String sessionId, String projectId,
        String categoryId)
        throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            SystemFault {
        try {
            String username = validateTokenAndExactUsername(sessionId);

            // The same rule as in addProjectToCategory applies here, so anyone who can add a
            // project to a category can also remove it.
            if (!isSuperUser(username)) {
                ProjectPath projectPath = getProjectPath(projectId, username);
                checkPermission(projectPath,
                    ProjectType.CATEGORY_ADMIN.ADMIN, username);
            }

            CategoryKey categoryKey = new CategoryKey(categoryId);
            ProjectKey projectKey = new ProjectKey(projectId);

            getCategorization().removeProjectFromCategory(projectKey,
                categoryKey,
                new UserSessionKey[] { createUserSessionKey(username) });
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    /**
     * Gets all the <b>assigned</b> categories that a project has.
     *
     *
     * <p>A user who has category view permission on the given project can execute this method.</p>
     *
     *
     * @param sessionId The security token
     * @param projectId Id of the project whose categories are required
     * @return List of all the categories assigned to this project
     *
     * @throws InvalidSessionFault If sessionID is invalid
     * @throws SystemFault If internal system failure
     * @throws NoSuchObjectFault If such a project does not exist
     * @throws PermissionDeniedFault If user does not have privilege to do this operation
     * <br>
     * <br><span class="inlinejavadoccode">CategorySoapList categoryList = categorization.getProjectCategories ( sessionId, projectId );</span> 
     */
    @Override
    public CategorySoapList getProjectCategories(String sessionId,
        String projectId)
        throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault,
            SystemFault {
        CategorySoapList result = null;

        try {
            String username = validateTokenAndExactUsername(sessionId);
            // CATEGORY_VIEW.VIEW on the project is required before anything is read. Unlike add
            // and remove, this method has no super-user bypass, so every caller goes through the
            // path lookup and the check.
            checkPermission(getProjectPath(projectId, username),
                ProjectType.CATEGORY_VIEW.VIEW, username);

            ProjectKey projectKey = new ProjectKey(projectId);

            // get the list of categories of a particular project
            CategoryList categoryList = getCategorization().getProjectCategories(projectKey,
                    new UserSessionKey[] { createUserSessionKey(username) });

            // The cast relies on the marshaler returning a CategorySoapList when given a
            // CategoryList.
            result = (CategorySoapList) CategorySoapListMarshaler.getInstance()
                                                           .rmiToSoap(categoryList);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }

        return result;
    }

    /**
     * Gets a list of projects associated with a category.
     *
     * <p>Whether projects of the subcategories are included is controlled by
     * the <i>includeSubcategories</i> flag.</p>
     *
     *
     * @param sessionId The security token
     * @param categoryId Id of the category whose projects list is required
     * @param includeSubcategories True -> include subcategories, false -> this category only
     * @return List of projects of the given category.
     *
     * @throws InvalidSessionFault If sessionID is invalid
     * @throws NoSuchObjectFault If such a category does not exist
     * @throws SystemFault If internal system failure
     * <br>
     * <br><span class="inlinejavadoccode">ProjectSoapList projectList = categorization.getCategoryProjects ( sessionId, categoryId, includeSubcategories );</span> 
     */
    @Override
    public ProjectSoapList getCategoryProjects(String sessionId,
        String categoryId, boolean includeSubcategories)
        throws InvalidSessionFault, NoSuchObjectFault, SystemFault {
        ProjectSoapList result = null;

        try {
            String username = validateTokenAndExactUsername(sessionId);
            // Only the session is validated here; no site-wide or project permission is checked
            // before the service call. The includeSubcategories flag is passed through unchanged.
            CategoryKey categoryKey = new CategoryKey(categoryId);

            // Get the list of projects of a particular category
            ProjectList projectList = getCategorization().getCategoryProjects(categoryKey,
                    includeSubcategories,
                    new UserSessionKey[] { createUserSessionKey(username) });

            // The cast relies on the marshaler returning a ProjectSoapList when given a
            // ProjectList.
            result = (ProjectSoapList) ProjectSoapListMarshaler.getInstance()
                                                         .rmiToSoap(projectList);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        } catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }

        return result;
    }

    /**
     * Gets a list of projects that are uncategorized.
     *
     *
     * @param sessionId The security token
     * @return List of projects that are not categorized at all
     *
     * @throws InvalidSessionFault If sessionID is invalid
     * @throws SystemFault If internal system failure
     * <br>
     * <br><span class="inlinejavadoccode">ProjectSoapList projectList = categorization.getUncategorizedProjects ( sessionId );</span> 
     */
    @Override
    public ProjectSoapList getUncategorizedProjects(String sessionId)
        throws InvalidSessionFault, SystemFault {
        ProjectSoapList result = null;

        try {
            // As in getCategoryProjects, only the session is validated here. The service receives
            // the caller's session key and no other filter.
            String username = validateTokenAndExactUsername(sessionId);

            // Get the list of uncategorized projects
            ProjectList projectList = getCategorization().getUncategorizedProjects(
                    new UserSessionKey[] { createUserSessionKey(username) });

            result = (ProjectSoapList) ProjectSoapListMarshaler.getInstance()
                                                         .rmiToSoap(projectList);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }

        return result;
    }
}
