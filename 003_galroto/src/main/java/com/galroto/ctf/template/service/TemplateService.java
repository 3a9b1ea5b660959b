/*
 * Declares the contract for turning an existing project into a template, creating new projects
 * from templates, and finding, listing, counting and deleting templates. Templates and created
 * projects alike come back as ProjectDO or ProjectList values, so a template is handled as a kind
 * of project. Every operation except the initialize and deinitialize pair ends in optional
 * UserSessionKey varargs, so callers may pass session keys or none.
 */
package com.galroto.ctf.template.service;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.jalvinex.sf.server.services.ServiceMetaData;
import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * Callers reach an implementation of this contract by looking up one of the JNDI names below
 * rather than constructing it.
 */
public interface TemplateService {

	/**
	 * A plain service name, separate from the two JNDI lookup strings.
	 */
	public final static String SERVICE_NAME = "TemplateService";
	/**
	 * Follows the portable java:global/app/module/bean!interface form and names the local
	 * TemplateService view of the TemplateServiceImpl bean.
	 */
	public final static String GLOBAL_JNDI_NAME = "java:global/teamforge/core"
		+ "/TemplateServiceImpl" + "!"
		+ "com.galroto.ctf.template.service.TemplateService";
	/**
	 * Uses the ejb: client namespace and names the TemplateServiceRemote interface, so a lookup
	 * through it returns the remote view rather than this interface.
	 */
	public final static String REMOTE_JNDI_NAME = "ejb:teamforge/core"
		+ "/TemplateServiceImpl" + "!"
		+ "com.galroto.ctf.template.service.TemplateServiceRemote";
	
    
	/**
	 * The template is built under the given parent project key and returned as a ProjectDO for the
	 * new template.
	 */
	public com.jalvinex.sf.server.services.core.ProjectDO createProjectTemplate(com.jalvinex.sf.server.types.ProjectKey parentProjectKey, java.lang.String templateName, java.lang.String projectPath, com.jalvinex.sf.server.types.UserSessionKey... optionalKeys) throws com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException, com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException, com.jalvinex.sf.server.services.application.ApplicationTemplatingException, com.galroto.ctf.common.exceptions.NoSuchObjectException, com.jalvinex.sf.common.ParentRoleUsedInChildProjectsException, com.jalvinex.sf.common.ChildProjectsFoundException;
	
	
	/**
	 * Takes the same inputs as createProjectTemplate plus an options array, a description and an
	 * active flag, and declares the same exceptions.
	 */
	public com.jalvinex.sf.server.services.core.ProjectDO createOrReplaceProjectTemplate(com.jalvinex.sf.server.types.ProjectKey parentProjectKey, java.lang.String templateName, java.lang.String projectPath, java.lang.String[] options, java.lang.String description, boolean isActive, com.jalvinex.sf.server.types.UserSessionKey... optionalKeys) throws com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException, com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException, com.jalvinex.sf.server.services.application.ApplicationTemplatingException, com.galroto.ctf.common.exceptions.NoSuchObjectException, com.jalvinex.sf.common.ParentRoleUsedInChildProjectsException, com.jalvinex.sf.common.ChildProjectsFoundException;
	
	
	/**
	 * Starts from a template key and returns the newly created project; unlike the
	 * template-building methods it declares InvalidNameException and not NoSuchObjectException.
	 */
	public com.jalvinex.sf.server.services.core.ProjectDO createProjectFromTemplate(com.jalvinex.sf.server.types.ProjectKey templateKey, java.lang.String projectPath, java.lang.String description, java.lang.String userNamePrefix, com.jalvinex.sf.server.types.UserSessionKey... optionalKeys) throws com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException, com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException, com.jalvinex.sf.server.services.application.ApplicationTemplatingException, com.jalvinex.sf.common.InvalidNameException;
	
	
	/**
	 * Same as the previous overload plus projectMap, a raw java.util.Map whose key and value types
	 * the compiler does not check.
	 */
	public com.jalvinex.sf.server.services.core.ProjectDO createProjectFromTemplate(com.jalvinex.sf.server.types.ProjectKey templateKey, java.lang.String projectPath, java.lang.String description, java.lang.String userNamePrefix, java.util.Map projectMap, com.jalvinex.sf.server.types.UserSessionKey... optionalKeys) throws com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException, com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException, com.jalvinex.sf.server.services.application.ApplicationTemplatingException, com.jalvinex.sf.common.InvalidNameException;
	
	
	/**
	 * The isNestedSearch flag is passed explicitly here; the overload below leaves it out.
	 */
	public void deleteTemplate(com.jalvinex.sf.server.types.ProjectKey parentProjectKey, boolean isNestedSearch, com.jalvinex.sf.server.types.UserSessionKey... optionalKeys) throws com.galroto.ctf.common.exceptions.NoSuchObjectException, com.jalvinex.sf.common.ParentRoleUsedInChildProjectsException, com.jalvinex.sf.common.ChildProjectsFoundException;
	
	
	public void deleteTemplate(com.jalvinex.sf.server.types.ProjectKey parentProjectKey, com.jalvinex.sf.server.types.UserSessionKey... optionalKeys) throws com.galroto.ctf.common.exceptions.NoSuchObjectException, com.jalvinex.sf.common.ParentRoleUsedInChildProjectsException, com.jalvinex.sf.common.ChildProjectsFoundException;
	
	
	/**
	 * Looks a template up by a relative name string instead of a ProjectKey and declares no
	 * checked exceptions.
	 */
	public com.jalvinex.sf.server.services.core.ProjectDO getProjectTemplate(java.lang.String relativeProjectTemplateName, com.jalvinex.sf.server.types.UserSessionKey... optionalKeys);
	
	
	/**
	 * Takes a filter and declares SearchQuerySyntaxException, the one checked exception on the
	 * listing calls.
	 */
	public com.jalvinex.sf.server.services.core.ProjectList listTemplates(com.jalvinex.sf.common.filter.Filter filter, com.jalvinex.sf.server.types.UserSessionKey... optionalKeys) throws com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
	
	
	/**
	 * Adds the isNestedSearch flag to the filter-based listing; both overloads return a
	 * ProjectList.
	 */
	public com.jalvinex.sf.server.services.core.ProjectList listTemplates(com.jalvinex.sf.common.filter.Filter filter, boolean isNestedSearch, com.jalvinex.sf.server.types.UserSessionKey... optionalKeys) throws com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
	
	
	/**
	 * Returns a raw Map for the given parent project key, with no typed keys or values.
	 */
	public java.util.Map listTemplateFolderDetail(com.jalvinex.sf.server.types.ProjectKey parentProjectKey, com.jalvinex.sf.server.types.UserSessionKey... optionalKeys) throws com.galroto.ctf.common.exceptions.NoSuchObjectException;
	
	
	/**
	 * Like listTemplateFolderDetail, but for item detail; it likewise returns a raw Map and
	 * declares NoSuchObjectException.
	 */
	public java.util.Map listTemplateItemDetail(com.jalvinex.sf.server.types.ProjectKey parentProjectKey, com.jalvinex.sf.server.types.UserSessionKey... optionalKeys) throws com.galroto.ctf.common.exceptions.NoSuchObjectException;
    
    /**
     * Called by the JE4 services container during service startup.
     * The EJB implement of this service can include the following JE4 DI annotations:
     * <code>@PersistenceContext(unitName="sageframe")</code> for JPA.
     * <code>@Inject</code> for DSA DAOs or any DI injection by the container (EJBs, etc.)
     * @param metaData service container metadata
     * @throws SfApplicationException
     */
    void initialize(ServiceMetaData metaData) throws SfApplicationException;
    
    /**
     * Called by the JE4 services container during service shutdown.
     * @param metaData service container metadata
     * @throws SfApplicationException
     */
    void deinitialize(ServiceMetaData metaData) throws SfApplicationException;
    
    /**
     * Differs from the other createProjectFromTemplate overloads by taking a projectName and
     * declaring InvalidUsernameException; its first key is named parentProjectKey rather than
     * templateKey.
     */
    public com.jalvinex.sf.server.services.core.ProjectDO createProjectFromTemplate(
            com.jalvinex.sf.server.types.ProjectKey parentProjectKey, java.lang.String projectPath,
            java.lang.String description, java.lang.String userNamePrefix, java.lang.String projectName,
            java.util.Map projectMap, com.jalvinex.sf.server.types.UserSessionKey... optionalKeys)
            throws com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException,
            com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException,
            com.galroto.ctf.common.exceptions.InvalidUsernameException,
            com.jalvinex.sf.server.services.application.ApplicationTemplatingException,
            com.jalvinex.sf.common.InvalidNameException;

    /**
     * Identifies the template by a path string and returns a plain int count with no checked
     * exceptions.
     */
    public int getProjectCountCreatedByTemplate(String templatePath, UserSessionKey... key);

}
