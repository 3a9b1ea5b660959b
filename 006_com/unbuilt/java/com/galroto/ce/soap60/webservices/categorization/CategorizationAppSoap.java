/*
 * Exposes category operations over SOAP by delegating to the categorization backend. Each method
 * follows the same order: validate and record the caller's session, apply any permission check the
 * operation needs, wrap string ids in CategoryKey or ProjectKey, call the backend with
 * getSessionKey(), then convert the result to SOAP types through a marshaler singleton. Backend
 * exceptions are translated one to one into SOAP faults: object already exists, no such object,
 * version mismatch, RBAC denial and system failure. Each is logged first only when debug logging
 * is on.
 */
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
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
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

/**
 * Categorization service
 *
 */
public class CategorizationAppSoap extends WebService implements ICategorizationAppSoap
{
    /**
     * Shared by all methods. The catch blocks log at error level, but only after an isDebugEnabled
     * check, so with debug off a fault is returned with no log entry.
     */
    private static final Logger smLogger = Logger.getLogger(CategorizationAppSoap.class);


    public boolean isCategorizationEnabled(String sessionId) throws InvalidSessionFault, SystemFault
    {
        try
        {
            // Runs before getSessionKey() is read, as in every method here. This query applies no
            // permission check.
            checkAndSaveSessionId(sessionId);

            return getCategorization().isCategorizationEnabled( getSessionKey());
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }

            // The backend's SfSystemException is the only failure mapped here, and it always
            // becomes a SystemFault.
            throw new SystemFault(e);
        }
    }


    public CategorySoapDO createCategory(String sessionId, String parentId, String title, String description)
    throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault, ObjectAlreadyExistsFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);

            // Creating a category needs the site-wide create permission. This check runs before
            // any backend call, so a denied caller never reaches the backend.
            if ( !hasSiteWidePermission(CategoryType.CATEGORY_CREATE.CREATE) )
                throw new PermissionDeniedFault("Only users having Create permission can create new category.");

            // An unknown parent id comes back from the backend as NoSuchObjectException and is
            // reported as NoSuchObjectFault.
            CategoryKey parentKey = new CategoryKey(parentId);

            // Passes null as the second argument. The backend returns the newly created category,
            // which is converted back to the SOAP form.
            CategoryDO rmiDO = getCategorization().createCategory(parentKey, null, title, description, getSessionKey());

            // The marshaler returns a general type, so the result is cast to CategorySoapDO.
            return (CategorySoapDO)CategorySoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }

            throw new ObjectAlreadyExistsFault(e);
        }
        catch (InvalidNameException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("InvalidNameException: ", e);
            }

            // There is no SOAP fault for an invalid name, so the exception is wrapped in an
            // SfSystemException and reported as a SystemFault.
            throw new SystemFault(new SfSystemException(e));
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }

            throw new NoSuchObjectFault(e);
        }
        catch (RBACPermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }

            // The backend can still refuse the operation after the site-wide check has passed.
            // That refusal is reported the same way as a failed local check.
            throw new PermissionDeniedFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }

            throw new SystemFault(e);
        }
    }


    public CategorySoapDO getCategoryData(String sessionId, String categoryId)
    throws InvalidSessionFault, NoSuchObjectFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);

            // No permission check: any valid session can read a category by id.
            CategoryKey categoryKey = new CategoryKey(categoryId);
            CategoryDO rmiDO = getCategorization().getCategoryData(categoryKey, getSessionKey());

            return (CategorySoapDO)CategorySoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }

            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }

            throw new NoSuchObjectFault(e);
        }
    }


    public CategorySoapDO getRootCategoryData(String sessionId) throws InvalidSessionFault, NoSuchObjectFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);

            // Uses the fixed ROOT_CATEGORY_ID constant instead of a caller-supplied id. Otherwise
            // this works exactly like getCategoryData.
            CategoryDO rmiDO = getCategorization().getCategoryData(CategorizationServiceConstants.ROOT_CATEGORY_ID, getSessionKey());

            return (CategorySoapDO)CategorySoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }

            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }

            throw new NoSuchObjectFault(e);
        }
    }


    public void setCategoryData(String sessionId, CategorySoapDO categoryData)
    throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault,
           IllegalArgumentFault, VersionMismatchFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);

            // Editing needs the site-wide edit permission, checked before the SOAP data is
            // converted.
            if ( !hasSiteWidePermission(CategoryType.CATEGORY_EDIT.EDIT) )
                throw new PermissionDeniedFault("Only users having Edit permission can edit categories");

            // The whole SOAP object is converted back to the backend form, so the category to
            // update is identified by the data it carries, not by a separate id argument.
            CategoryDO rmiDO = (CategoryDO)CategorySoapDOMarshaler.getInstance().soapToRmi(categoryData);

            // A VersionMismatchException from this call becomes a VersionMismatchFault.
            getCategorization().setCategoryData(rmiDO, getSessionKey()); 
        }
        catch (VersionMismatchException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("VersionMismatchException: ", e);
            }

            throw new VersionMismatchFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }

            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }

            throw new SystemFault(e);
        }
    }


    public void deleteCategory(String sessionId, String categoryId)
    throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);

            // Deleting needs the site-wide delete permission. An unknown category id surfaces as
            // NoSuchObjectFault.
            if ( !hasSiteWidePermission(CategoryType.CATEGORY_DELETE.DELETE) )
                throw new PermissionDeniedFault("Only users having Delete permission can delete categories");

            CategoryKey categoryKey = new CategoryKey(categoryId);  

            getCategorization().deleteCategory(categoryKey, getSessionKey());
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }

            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }

            throw new NoSuchObjectFault(e);
        }
    }


    public CategorySoapList getAllCategories(String sessionId) throws InvalidSessionFault, NoSuchObjectFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);

            // Lists every category visible to the session, with no permission check here. Only
            // SfSystemException is translated.
            CategoryList categoryList = getCategorization().listCategories(getSessionKey());

            return (CategorySoapList)CategorySoapListMarshaler.getInstance().rmiToSoap(categoryList);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }

            throw new SystemFault(e);
        }
    }


    public CategorySoapList getSubcategories(String sessionId, String categoryId, boolean recursive)
    throws InvalidSessionFault, NoSuchObjectFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);

            CategoryKey categoryKey = new CategoryKey(categoryId);

            // recursive is passed straight to the backend, which decides whether nested
            // subcategories are included.
            CategoryList categoryList = getCategorization().listSubcategories(categoryKey, recursive, getSessionKey());

            return (CategorySoapList)CategorySoapListMarshaler.getInstance().rmiToSoap(categoryList);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }

            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }

            throw new NoSuchObjectFault(e);
        }
    }


    public void moveCategory(String sessionId, String categoryId, String dstCategoryId)
    throws InvalidSessionFault, PermissionDeniedFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);

            // Moving requires both the site-wide edit and delete permissions. If either is
            // missing, the call is rejected before any key is built.
            if ( !hasSiteWidePermission(CategoryType.CATEGORY_EDIT.EDIT) || 
                    !hasSiteWidePermission(CategoryType.CATEGORY_DELETE.DELETE) )
                throw new PermissionDeniedFault("Only users having Edit and Delete permission can move categories");

            CategoryKey categoryKey = new CategoryKey(categoryId);
            CategoryKey dstCategoryKey = new CategoryKey(dstCategoryId);

            // An RBAC denial from the backend during the move is translated into
            // PermissionDeniedFault below.
            getCategorization().moveCategory(categoryKey, dstCategoryKey, getSessionKey());
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }

            throw new SystemFault(e);
        }
        catch (RBACPermissionDeniedException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }

            throw new PermissionDeniedFault(e);
        }
    }


    public void addProjectToCategory(String sessionId, String projectId, String categoryId) 
    throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);

            // Superusers skip the per-project check. Everyone else needs CATEGORY_ADMIN on the
            // project, whose path is resolved from projectId first.
            if ( !isSuperUser())
            {
                ProjectPath projectPath = getProjectPath(projectId);

                checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
            }

            CategoryKey categoryKey = new CategoryKey(categoryId);
            ProjectKey projectKey = new ProjectKey(projectId);

            // An ObjectAlreadyExistsException from this call is reported as
            // ObjectAlreadyExistsFault. A missing project or category is reported as
            // NoSuchObjectFault.
            getCategorization().addProjectToCategory(projectKey, categoryKey, getSessionKey());
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }

            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }

            throw new NoSuchObjectFault(e);
        }
        catch (ObjectAlreadyExistsException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }

            throw new ObjectAlreadyExistsFault(e);
        }
    }


    public void removeProjectFromCategory(String sessionId, String projectId, String categoryId)
    throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);

            // Uses the same superuser bypass and CATEGORY_ADMIN project check as
            // addProjectToCategory.
            if ( !isSuperUser())
            {
                ProjectPath projectPath = getProjectPath(projectId);

                checkPermission(projectPath, ProjectType.CATEGORY_ADMIN.ADMIN);
            }

            CategoryKey categoryKey = new CategoryKey(categoryId);
            ProjectKey projectKey = new ProjectKey(projectId);

            // Removal maps only missing objects and system errors. There is no already-exists case
            // here.
            getCategorization().removeProjectFromCategory(projectKey, categoryKey, getSessionKey());
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }

            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }

            throw new NoSuchObjectFault(e);
        }
 
    }


    public CategorySoapList getProjectCategories(String sessionId, String projectId)
    throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);

            // Reading a project's categories needs CATEGORY_VIEW on that project. Unlike add and
            // remove, there is no superuser bypass here. The project path is resolved before the
            // ProjectKey is built.
            checkPermission(getProjectPath(projectId), ProjectType.CATEGORY_VIEW.VIEW);

            ProjectKey projectKey = new ProjectKey(projectId);

            CategoryList categoryList = getCategorization().getProjectCategories(projectKey, getSessionKey());

            return (CategorySoapList)CategorySoapListMarshaler.getInstance().rmiToSoap(categoryList);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }

            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }

            throw new NoSuchObjectFault(e);
        }
    }
    

    public ProjectSoapList getCategoryProjects(String sessionId, String categoryId, boolean includeSubcategories)
    throws InvalidSessionFault, NoSuchObjectFault, SystemFault
    {
        try
        {
            checkAndSaveSessionId(sessionId);

            CategoryKey categoryKey = new CategoryKey(categoryId);

            // includeSubcategories is forwarded unchanged. The resulting project list is converted
            // with the ProjectSoapListMarshaler from the core package, not the category list
            // marshaler.
            ProjectList projectList = getCategorization().getCategoryProjects(categoryKey, includeSubcategories, getSessionKey());
            
            return (ProjectSoapList)ProjectSoapListMarshaler.getInstance().rmiToSoap(projectList);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }

            throw new SystemFault(e);
        }
        catch (NoSuchObjectException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("NoSuchObjectException: ", e);
            }

            throw new NoSuchObjectFault(e);
        }
    }


    public ProjectSoapList getUncategorizedProjects(String sessionId) throws InvalidSessionFault, SystemFault
    { 
        try
        {
            checkAndSaveSessionId(sessionId);

            // Returns the projects assigned to no category. Like the other read methods here, it
            // has no permission check of its own.
            ProjectList projectList = getCategorization().getUncategorizedProjects(getSessionKey()); 
            
            return (ProjectSoapList)ProjectSoapListMarshaler.getInstance().rmiToSoap(projectList);
        }
        catch (SfSystemException e)
        {
            if (smLogger.isDebugEnabled())
            {
                smLogger.error("SfSystemException: ", e);
            }

            // As in isCategorizationEnabled, a system failure is the only backend error mapped,
            // and it always becomes a SystemFault.
            throw new SystemFault(e);
        }
    }

}
