/*
 * Declares the contract for a service that registers, edits, enables and deletes integrated
 * applications and links them to projects. It also covers converting between plug, link, project
 * and prefix ids, permissions, configuration parameters and snippets, localized strings, SCM
 * commit hooks, recent-access records and tool mappings. The bean is located through the JNDI
 * names below, and PluggableServiceRemote exposes the same methods to remote clients. Every method
 * ends with a UserSessionKey varargs, so a call compiles with zero, one or several keys. Failures
 * are declared per method as checked exceptions, most often NoSuchObjectException, rather than
 * returned as codes.
 */
package com.galroto.ctf.pluggable.service;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.core.model.Project;
import com.galroto.ctf.pluggable.model.IAConfigParam;
import com.galroto.ctf.pluggable.model.IAConfigParamOption;
import com.galroto.ctf.pluggable.model.IAConfigSnippet;
import com.galroto.ctf.pluggable.model.IAMessageResource;
import com.galroto.ctf.pluggable.model.IAPermission;
import com.galroto.ctf.pluggable.model.IAProjectAssociation;
import com.galroto.ctf.pluggable.model.IARecentAccessObj;
import com.galroto.ctf.pluggable.model.IntegratedAppCategory;
import com.galroto.ctf.pluggable.model.IntegratedApplication;
import com.galroto.ctf.pluggable.model.ToolMapping;
import com.galroto.teamforge.ia.IntegratedAppFault;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.apps.pluggable.InvalidApplicationProperties;
import com.jalvinex.sf.server.apps.pluggable.InvalidDeploymentProperties;
import com.jalvinex.sf.server.apps.search.SearchInfo;
import com.jalvinex.sf.server.common.pluggable.IntegratedAppPreCommitResponse;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.pluggable.IntegratedAppDisabledException;
import com.jalvinex.sf.server.services.pluggable.IntegratedAppPrefixAlreadyExistsException;
import com.jalvinex.sf.server.services.pluggable.IntegratedAppRemoteException;
import com.jalvinex.sf.server.services.pluggable.IntegratedAppSearchDataList;
import com.jalvinex.sf.server.services.pluggable.LinkPluggableComponentList;
import com.jalvinex.sf.server.services.pluggable.PluggableComponentDO;
import com.jalvinex.sf.server.services.pluggable.PluggableComponentList;
import com.jalvinex.sf.server.services.pluggable.PluggableComponentParameterDO;
import com.jalvinex.sf.server.services.pluggable.PluggablePermissionDO;
import com.jalvinex.sf.server.services.scm.CommitDO;
import com.jalvinex.sf.server.services.scm.DetailedSCMPreCommitDO;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.LinkPluggableComponentFolderKey;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.PluggableComponentKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.RecentAccessKey;
import com.jalvinex.sf.server.types.RepositoryKey;
import com.jalvinex.sf.server.types.StoredFileKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface PluggableService
{
	/**
	 * Bare service identifier; unlike the two JNDI names it carries no namespace, application or
	 * module path.
	 */
	public static final String SERVICE_NAME = "PluggableService";

	/**
	 * Portable global name in the java:global/application/module/bean!interface form, so a lookup
	 * returns PluggableServiceImpl typed as this PluggableService interface.
	 */
	public static final String GLOBAL_JNDI_NAME =
			"java:global/teamforge/integrated-application/PluggableServiceImpl!com.galroto.ctf.pluggable.service.PluggableService";

	/**
	 * Names the same bean in the ejb: client namespace but qualified with PluggableServiceRemote,
	 * so a remote lookup yields that subinterface; a rename of the application, module or bean
	 * must be applied to both strings.
	 */
	public static final String REMOTE_JNDI_NAME =
			"ejb:teamforge/integrated-application/PluggableServiceImpl!com.galroto.ctf.pluggable.service.PluggableServiceRemote";

	/**
	 * Declares no checked exceptions, so any failure can reach the caller only as an unchecked
	 * exception.
	 */
	public abstract void enableApplication(
			ProjectKey projectKey, FolderKey folderKey,
			UserSessionKey... sessionKey);

	/**
	 * Both overloads take and return a PluggableComponentDO; the second also carries icon data as
	 * a GuidKey with its file name, MIME type and byte length, and both declare
	 * ObjectAlreadyExistsException.
	 */
	public abstract PluggableComponentDO createIntegratedApplication(
			PluggableComponentDO pluggableComponentDO, UserSessionKey... sessionKey)
			throws ObjectAlreadyExistsException;

	public abstract PluggableComponentDO createIntegratedApplication(
			PluggableComponentDO pluggableComponentDO, GuidKey guidKey,
			String fileName, String mimeType, long length,
			UserSessionKey... sessionKey) throws ObjectAlreadyExistsException;

	/**
	 * Same two shapes as createIntegratedApplication, with InvalidDeploymentProperties and
	 * InvalidApplicationProperties added to the throws clause.
	 */
	public abstract PluggableComponentDO validateAndCreateIntegratedApplication(
			PluggableComponentDO pluggableComponentDO, UserSessionKey... sessionKey)
			throws ObjectAlreadyExistsException, InvalidDeploymentProperties,
			InvalidApplicationProperties;

	public abstract PluggableComponentDO validateAndCreateIntegratedApplication(
			PluggableComponentDO pluggableComponentDO, GuidKey iconDataGuidKey,
			String fileName, String mimeType, long length,
			UserSessionKey... sessionKey) throws ObjectAlreadyExistsException,
			InvalidDeploymentProperties, InvalidApplicationProperties;

	/**
	 * Three overloads look the application up by PluggableComponentKey, by key plus link prefix,
	 * or by a String id; each declares NoSuchObjectException.
	 */
	public abstract PluggableComponentDO getPluggableAppData(
			PluggableComponentKey plugKey, UserSessionKey... sessionKey)
			throws NoSuchObjectException;

	public abstract PluggableComponentDO getPluggableAppData(
			PluggableComponentKey plugKey, String linkPrefix,
			UserSessionKey... sessionKey) throws NoSuchObjectException;

	public abstract PluggableComponentDO getPluggableAppData(String pluggableId,
			UserSessionKey... sessionKey) throws NoSuchObjectException;

	public abstract String[] getPageComponentParameters(
			PluggableComponentKey pluggableComponentKey, String pageName,
			String pageComponentName, UserSessionKey... sessionKey)
			throws NoSuchObjectException;

	/**
	 * The column offset is an int while the row offset is a String, so callers must pass the row
	 * as text.
	 */
	public abstract String getPageComponentContent(
			PluggableComponentKey pluggableComponentKey, String pageName,
			String pageComponentName, String versionId, int offsetColumn,
			String offsetRow, UserSessionKey... sessionKey)
			throws NoSuchObjectException;

	/**
	 * The listPluggableComponents overloads differ in return type: the no-argument, category and
	 * isTemplate forms return PluggableComponentList, while the ProjectKey forms return
	 * LinkPluggableComponentList.
	 */
	public abstract PluggableComponentList listPluggableComponents(
			UserSessionKey... sessionKey) throws RBACPermissionDeniedException;

	public abstract PluggableComponentList listPluggableComponents(
			String category, boolean includeChildCategories,
			UserSessionKey... sessionKey) throws RBACPermissionDeniedException;

	/**
	 * Returns a raw Set, so the element type is not fixed by the signature and callers must cast
	 * each element.
	 */
	public abstract Set listAllPrefixes(boolean isAdminSection,
			UserSessionKey... sessionKey);

	public abstract LinkPluggableComponentList listProjectPluggableComponents(
			UserSessionKey... sessionKey) throws RBACPermissionDeniedException;

	/**
	 * The first overload takes the key, a parameter array and a link prefix; the second takes only
	 * a plug name. Both return NamedValues and declare the same three exceptions.
	 */
	public abstract NamedValues enablePluggableComponent(
			ProjectKey projectKey, PluggableComponentKey plugKey,
			PluggableComponentParameterDO[] params, String linkPrefix,
			UserSessionKey... sessionKey) throws NoSuchObjectException,
			RBACPermissionDeniedException, IntegratedAppDisabledException;

	public abstract NamedValues enablePluggableComponent(
			ProjectKey projectKey, String plugName, UserSessionKey... sessionKey)
			throws NoSuchObjectException, RBACPermissionDeniedException,
			IntegratedAppDisabledException;

	/**
	 * Three overloads exist; the one taking a Project and a removeIA flag declares only
	 * NoSuchObjectException, not RBACPermissionDeniedException.
	 */
	public abstract void removeProjectIntegratedApplication(
			LinkPluggableComponentFolderKey projectFolderKey,
			UserSessionKey... sessionKey) throws NoSuchObjectException,
			RBACPermissionDeniedException;

	public abstract void removeProjectIntegratedApplication(
			LinkPluggableComponentFolderKey projectFolderKey,
			boolean isTemplateInstantiation, UserSessionKey... sessionKey)
			throws NoSuchObjectException, RBACPermissionDeniedException;

	public abstract LinkPluggableComponentList listPluggableComponents(
			ProjectKey projectKey, UserSessionKey... sessionKey)
			throws NoSuchObjectException, RBACPermissionDeniedException;

	public abstract LinkPluggableComponentList listPluggableComponents(
			ProjectKey projectKey, boolean includeTrackerTools,
			UserSessionKey... sessionKey) throws RBACPermissionDeniedException,
			NoSuchObjectException;

	/**
	 * Takes a raw HashMap rather than Map, so callers must pass that concrete class. A call such
	 * as getPluggablePermission(null) does not compile, because it matches both this overload and
	 * the single-String one and neither is more specific.
	 */
	public abstract Map getPluggablePermission(HashMap permissionNames,
			UserSessionKey... sessionKey);
	
	/**
	 * Same raw HashMap parameter and raw Map result as getPluggablePermission above.
	 */
	public abstract Map getAdminPluggablePermission(HashMap userIdentity,
		UserSessionKey... sessionKey);

	public abstract PluggablePermissionDO getPluggablePermission(
			String pluggableId, String permissionName,
			UserSessionKey... sessionKey) throws NoSuchObjectException;

	public abstract PluggablePermissionDO getPluggablePermission(
			String permissionId, UserSessionKey... sessionKey)
			throws NoSuchObjectException;

	/**
	 * Unlike most sibling id getters, this one declares no NoSuchObjectException, so a missing
	 * entry cannot be reported through that checked exception.
	 */
	public abstract String getPlugIdByBaseUrl(String baseURL,
			UserSessionKey... sessionKey);

	public abstract String getLinkIdByProjectAndPlugId(String projectId,
			String plugId, UserSessionKey... sessionKey)
			throws NoSuchObjectException;

	public abstract String getBaseUrlByPlugName(String plugName,
			UserSessionKey... sessionKey) throws NoSuchObjectException;

	public abstract String getBaseUrlByLinkId(String linkId,
			UserSessionKey... sessionKey) throws NoSuchObjectException;

	public abstract String getPlugIdByLinkId(String linkId,
			UserSessionKey... sessionKey) throws NoSuchObjectException;

	/**
	 * Also declares no NoSuchObjectException, unlike getPlugIdByLinkId and getBaseUrlByLinkId
	 * beside it.
	 */
	public abstract String getProjectIdByLinkId(String linkId,
			UserSessionKey... sessionKey);

	public abstract String getPlugIdByPrefix(String prefix,
			UserSessionKey... sessionKey) throws NoSuchObjectException;

	/**
	 * Takes plugName first and projectId second, whereas getLinkIdByProjectAndPlugId takes
	 * projectId first; since all are Strings, a swapped argument compiles without warning.
	 */
	public abstract String getLinkIdByPlugName(String plugName,
			String projectId, UserSessionKey... sessionKey)
			throws NoSuchObjectException;

	public abstract StoredFileDO getPluggableApplicationIconData(
			PluggableComponentKey plugKey, UserSessionKey... sessionKey)
			throws NoSuchObjectException;

	public abstract PluggableComponentParameterDO[] getProjectConfigParameterData(
			LinkPluggableComponentFolderKey project,
			UserSessionKey... sessionKey) throws NoSuchObjectException;

	public abstract String getProjectIntegratedAppName(
			LinkPluggableComponentFolderKey project,
			UserSessionKey... sessionKey) throws NoSuchObjectException;

	/**
	 * Parameter order is params, linkPrefix, projectKey, the reverse of enablePluggableComponent,
	 * where projectKey comes first.
	 */
	public abstract NamedValues editProjectConfigurationParameters(
			PluggableComponentParameterDO[] params, String linkPrefix,
			ProjectKey projectKey, UserSessionKey... sessionKey)
			throws NoSuchObjectException;

	/**
	 * Returns a boxed Boolean; using the result directly in a condition throws
	 * NullPointerException on unboxing if null comes back.
	 */
	public abstract Boolean isPrefixExists(String linkPrefix,
			UserSessionKey... sessionKey);

	public abstract String findAllDuplicatePrefixes(String prefix,
			UserSessionKey... sessionKey);

	public abstract String getProjectIdByPrefix(String prefix,
			UserSessionKey... sessionKey) throws NoSuchObjectException;

	public abstract String getPrefixByLinkId(String linkId,
			UserSessionKey... sessionKey) throws NoSuchObjectException;

	public abstract String getPlugIdByPlugName(String plugName,
			UserSessionKey... sessionKey) throws NoSuchObjectException;

	/**
	 * The validating edit adds ObjectAlreadyExistsException, InvalidDeploymentProperties and
	 * InvalidApplicationProperties to the exceptions of editIntegratedApplication.
	 */
	public abstract void validateAndEditIntegratedApplication(
			PluggableComponentDO pluggableComponent, UserSessionKey... sessionKey)
			throws ObjectAlreadyExistsException, InvalidDeploymentProperties,
			InvalidApplicationProperties, NoSuchObjectException,
			IntegratedAppDisabledException;

	public abstract void editIntegratedApplication(
			PluggableComponentDO pluggableComponent, UserSessionKey... sessionKey)
			throws NoSuchObjectException, IntegratedAppDisabledException;

	/**
	 * Takes two InputStreams and a descriptor StoredFileKey and declares IOException, which the
	 * DO-based edit above does not.
	 */
	public abstract void editIntegratedApplication(String pluggableId,
			InputStream iconInputStream, InputStream prevIconInputStream,
			StoredFileKey descriptorFileKey, UserSessionKey... sessionKey)
			throws NoSuchObjectException, IntegratedAppDisabledException,
			InvalidApplicationProperties, InvalidDeploymentProperties, IOException;

	/**
	 * Argument order is MIME type, title, then size, unlike the create overloads, which take file
	 * name, MIME type, then length.
	 */
	public abstract void setIntegratedApplicationIcon(String pluggableId,
			GuidKey iconDataGuidKey, String iconMimeType, String title,
			long iconSize, UserSessionKey... sessionKey)
			throws NoSuchObjectException;

	public abstract void addOperationClusters(String inputStream,
			UserSessionKey... sessionKey) throws NoSuchObjectException;

	public abstract String findIntegratedAppIdByLinkId(String projectLinkId,
			UserSessionKey... sessionKey) throws NoSuchObjectException;

	/**
	 * Returns a raw List, so callers must cast its elements.
	 */
	public abstract List getProjectsByIntegratedAppId(String projectLinkId,
			UserSessionKey... sessionKey) throws NoSuchObjectException;

	public abstract String getPCEInputTypeByPlugName(String plugName,
			UserSessionKey... sessionKey) throws NoSuchObjectException;

	public abstract String getPermissionByDefaultMappedTo(String pluggableId,
			String permName, UserSessionKey... sessionKey)
			throws NoSuchObjectException;

	public abstract void enableOrDisableAnIntegratedApplication(
			String integratedAppId, boolean enableIFlag,
			UserSessionKey... sessionKey) throws NoSuchObjectException;

	public abstract void deleteIntegratedApplication(String integratedAppId,
			UserSessionKey... sessionKey) throws NoSuchObjectException;

	/**
	 * Mirrors the isTemplateInstantiation overload of removeProjectIntegratedApplication.
	 */
	public abstract void deleteIntegratedApplication(String integratedAppId,
			boolean isTemplateInstantiation, UserSessionKey... sessionKey)
			throws NoSuchObjectException;

	/**
	 * Both template methods take a raw ArrayList of folder keys, not any List, and return a raw
	 * Map.
	 */
	public abstract Map getTemplateContentDetail(ArrayList folderKeys,
			String ptId, String module, String term, UserSessionKey... sessionKey)
			throws NoSuchObjectException;

	public abstract Map getTemplateContentTypes(ArrayList folderKeys,
			String ptId, String templateUsage, UserSessionKey... sessionKey)
			throws NoSuchObjectException;

	/**
	 * Stream-based creation; this overload takes a StoredFileKey, while the next takes a GuidKey
	 * with path, format and length. Both declare RBACPermissionDeniedException and IOException,
	 * which the DO-based overloads do not.
	 */
	public abstract PluggableComponentDO createIntegratedApplication(
			InputStream iconFileInputStream, InputStream iconFileDeltaInputStream,
			StoredFileKey storedFileKey, UserSessionKey... sessionKey)
			throws ObjectAlreadyExistsException, RBACPermissionDeniedException,
			InvalidApplicationProperties, InvalidDeploymentProperties, IOException;

	public abstract PluggableComponentDO createIntegratedApplication(
			InputStream iconFileInputStream, InputStream iconFileDeltaInputStream,
			GuidKey guidKey, String path, String fileFormat, long length,
			UserSessionKey... sessionKey) throws ObjectAlreadyExistsException,
			RBACPermissionDeniedException, InvalidApplicationProperties,
			InvalidDeploymentProperties, IOException;

	public abstract PluggableComponentDO parseDescriptor(
			InputStream iconFileInputStream, InputStream storedFileKey,
			UserSessionKey... sessionKey) throws InvalidApplicationProperties,
			InvalidDeploymentProperties, IOException;

	/**
	 * Adds a PluggableComponentKey to the parameters and NoSuchObjectException to the exceptions
	 * of the overload above.
	 */
	public abstract PluggableComponentDO parseDescriptor(
			InputStream iconFileInputStream, InputStream storedFileKey,
			PluggableComponentKey pluggableComponentKey,
			UserSessionKey... sessionKey) throws InvalidApplicationProperties,
			InvalidDeploymentProperties, IOException, NoSuchObjectException;

	/**
	 * The raw List overload returns an array of parameters; the two-String overload below returns
	 * a single one.
	 */
	public abstract PluggableComponentParameterDO[] getPluggableComponentSnippetParameters(
			List parameters, UserSessionKey... sessionKey)
			throws NoSuchObjectException;

	/**
	 * Declares no checked exceptions and reports its answer as a primitive boolean.
	 */
	public abstract boolean snippetExists(String pluggableComponentName,
			String templateName, String templateContentName,
			UserSessionKey... sessionKey);

	/**
	 * Three String keys in the order key, bundleKey, resourceKey; the setter below takes
	 * pluggableId, locale, bundleKey and key, so the two orders do not line up.
	 */
	public abstract String getLocalizedString(String key, String bundleKey,
			String resourceKey, UserSessionKey... sessionKey);

	public abstract void setPluggableAppMessageResource(String pluggableId,
			String locale, String bundleKey, String key,
			UserSessionKey... sessionKey);

	public abstract PluggableComponentParameterDO getPluggableComponentSnippetParameters(
			String pluggableComponentName, String snippetKey,
			UserSessionKey... sessionKey) throws NoSuchObjectException;

	public abstract PluggablePermissionDO getDefaultAccessPermissionView(
			String pluggableId, UserSessionKey... sessionKey)
			throws NoSuchObjectException;

	public abstract List findIntegratedAppProjectAssociations(
			String integratedAppId, UserSessionKey... sessionKey)
			throws NoSuchObjectException;

	public abstract String getIdPatternByPrefix(String prefix,
			UserSessionKey... sessionKey) throws NoSuchObjectException;

	public abstract String getIntegratedAppObjectTitle(
			String integratedAppObjectId, UserSessionKey... sessionKey)
			throws NoSuchObjectException;

	public abstract String getProjectIdByIntegratedAppObjectId(
			String integratedAppObjectId, UserSessionKey... sessionKey)
			throws NoSuchObjectException;

	public abstract IntegratedAppSearchDataList getIntegratedAppSearchResults(
			SearchInfo searchInfo, String projectId,
			UserSessionKey... sessionKey) throws NoSuchObjectException;

	/**
	 * The parameter dictionary is a raw Map, and IntegratedAppRemoteException is declared next to
	 * NoSuchObjectException.
	 */
	public abstract void validateParametersForTemplatizedProject(
			PluggableComponentKey pluggableComponent, Map paramDictionary,
			UserSessionKey... sessionKey) throws NoSuchObjectException,
			IntegratedAppRemoteException;

	/**
	 * The pre-commit hook returns an IntegratedAppPreCommitResponse, while the post-commit hook
	 * below returns nothing and takes the rollback branches as a raw List.
	 */
	public abstract IntegratedAppPreCommitResponse detailedSCMPreCommit(
			String plugId, DetailedSCMPreCommitDO preCommitDO,
			UserSessionKey... sessionKey) throws NoSuchObjectException,
			IntegratedAppRemoteException;

	public abstract void detailedSCMPostCommit(String pluggableId,
			CommitDO commitDO, RepositoryKey repoKey, String branchReference,
			List rollbackBranches, UserSessionKey... sessionKey)
			throws NoSuchObjectException, IntegratedAppRemoteException;

	/**
	 * Takes only the session keys and declares no checked exceptions.
	 */
	public abstract void clearIAFCache(UserSessionKey... sessionKey);

	/**
	 * Declares six exceptions, more than any other method in this interface, so callers have the
	 * most failure paths to handle here.
	 */
	public abstract void copyApplicationSettings(ProjectKey srcProjectId,
			ProjectKey destProjectId, UserSessionKey... sessionKey)
			throws NoSuchObjectException, RBACPermissionDeniedException,
			SfSystemException, IntegratedAppDisabledException,
			IntegratedAppRemoteException, IntegratedAppPrefixAlreadyExistsException;

	public abstract Collection<IAConfigParam> findSnippetConfigParameters(
			String integratedApplicationId, UserSessionKey... sessionKey);

	/**
	 * Returns the IntegratedApplication model type rather than the PluggableComponentDO returned
	 * by getPluggableAppData.
	 */
	public abstract IntegratedApplication getPluggableHandle(
			PluggableComponentKey plugKey, UserSessionKey... sessionKey)
			throws NoSuchObjectException;

	public abstract String getLinkPluggableComponent(String plugID, String projectId,
			UserSessionKey... sessionKey) throws NoSuchObjectException;

	/**
	 * The map returned is raw, so key and value types must be cast by the caller.
	 */
	public abstract Map getCategoryAndPageSizeMap(boolean includeAllResults,
			UserSessionKey... sessionKey);

	public abstract boolean hasAdminPermission(String pluggableId,
			UserSessionKey... sessionKey);

	public abstract PluggableComponentList listPluggableComponents(
			boolean isTemplate, UserSessionKey... sessionKey)
			throws RBACPermissionDeniedException;

	/**
	 * Returns a Collection yet still declares NoSuchObjectException, unlike
	 * findByPluggableComponentName and findByPluggableComponentPrefix.
	 */
	public abstract Collection<IAProjectAssociation> findByLinkPluggableComponentPrefixAndProject(
			String prefix, String projectKey, UserSessionKey... sessionKey)
			throws NoSuchObjectException;

	public abstract IntegratedApplication findByIntegratedApplicationId(
			String integratedAppId, UserSessionKey... userSessionKeys)
			throws NoSuchObjectException;

	/**
	 * String-based counterpart of detailedSCMPostCommit; it takes eight Strings whose order must
	 * be kept, and declares java.rmi.RemoteException and IntegratedAppFault instead of
	 * IntegratedAppRemoteException.
	 */
	public abstract void callScmPostCommit(String plugId, String projectId,
			String repositoryId, String branch, String commitId,
			String description, String xmlRollback, String xmlContent,
			UserSessionKey... userSessionKeys) throws NoSuchObjectException,
			RemoteException, IntegratedAppFault;

	/**
	 * Returns a String rather than an IntegratedAppPreCommitResponse, and takes the files as a
	 * String array.
	 */
	public abstract String callScmPreCommit(String plugId, String projectId,
			String string, String[] files, UserSessionKey... userSessionKeys)
			throws RemoteException, IntegratedAppFault, NoSuchObjectException;

	public abstract IAProjectAssociation getIAProjectAssociation(
			String integratedAppId, UserSessionKey... userSessionKeys)
			throws NoSuchObjectException;

	/**
	 * Declares no checked exceptions; the record it returns is the kind that findRecentAccessById
	 * and removeRecentAccess below work with.
	 */
	public abstract IARecentAccessObj create(RecentAccessKey rAObjKey,
			String Url, UserSessionKey... userSessionKeys);

	public abstract IARecentAccessObj findRecentAccessById(
			String recentAcessObjectId, UserSessionKey... userSessionKeys)
			throws NoSuchObjectException;

	public abstract void removeRecentAccess(IARecentAccessObj rAObj,
			UserSessionKey... userSessionKeys);

	public abstract Collection<IAPermission> findByPluggableComponentId(
			String projectId, UserSessionKey... userSessionKeys);

	public abstract IntegratedApplication getIntegratedApplication(
			String integratedAppId, UserSessionKey... userSessionKeys)
			throws NoSuchObjectException;

	/**
	 * Takes a full Project object rather than a ProjectKey.
	 */
	public abstract void enablePluggableComponentToProjectGroup(Project project,
			PluggableComponentKey plugKey, String linkPrefix,
			UserSessionKey... sessionKey) throws RBACPermissionDeniedException,
			NoSuchObjectException;

	public abstract void removeProjectIntegratedApplication(
			LinkPluggableComponentFolderKey projectFolderKey, Project project,
			boolean removeIA, UserSessionKey... sessionKey)
			throws NoSuchObjectException;

	public abstract IntegratedApplication findByPluggableComponentUrl(
			String integratedAppId, UserSessionKey... userSessionKeys)
			throws NoSuchObjectException;

	/**
	 * These two Collection finders declare no checked exceptions, so callers receive the
	 * collection directly with no NoSuchObjectException to catch.
	 */
	public abstract Collection<IntegratedApplication> findByPluggableComponentName(
			String prefix, UserSessionKey... userSessionKeys);

	public abstract Collection<IntegratedApplication> findByPluggableComponentPrefix(
			String prefix, UserSessionKey... userSessionKeys);

	/**
	 * Both permission finders return a single IAPermission and declare NoSuchObjectException.
	 */
	public abstract IAPermission findByPluggableIdAndPermission(
			String pluggableComponentId, String permissionName, UserSessionKey... userSessionKeys)
			throws NoSuchObjectException;

	public abstract IAPermission findByPlugIdAndDefaultPerm(String pluggableComponentId,
			String permissionName, UserSessionKey... userSessionKeys)
			throws NoSuchObjectException;

	public abstract Collection<IAMessageResource> findMessageResourceStringsByIntegratedApplication(
			String integrationPluggableId, UserSessionKey... userSessionKeys);

	public abstract Collection<IAConfigSnippet> findPluggableComponentSnippets(
			String pluggableId, UserSessionKey... userSessionKeys);

	public abstract Collection<IAPermission> findAllPermissions(
			String pluggableId, UserSessionKey... userSessionKeys);

	public abstract Collection<IAConfigParam> findGlobalConfigParameters(
			String PID, UserSessionKey... userSessionKeys);

	public abstract Collection<IAConfigParam> findNonSnippetConfigParameters(
			String integratedApplicationId, UserSessionKey... userSessionKeys);

	public abstract Collection<IAConfigParamOption> findPluggableComponentParameterValues(
			String plugId, UserSessionKey... userSessionKeys);

	public abstract IntegratedAppCategory findById(String id,
			UserSessionKey... userSessionKeys) throws NoSuchObjectException;
	
	/**
	 * Declares ObjectAlreadyExistsException, so a duplicate mapping must be handled by the caller.
	 */
	public abstract ToolMapping createToolMapping(String queriedPrefix, String toolId,
			UserSessionKey... userSessionKeys) throws ObjectAlreadyExistsException;

	public abstract ToolMapping findToolMappingById(String toolMappingId, UserSessionKey... userSessionKeys)
			throws NoSuchObjectException;

	public abstract ToolMapping findToolMappingByToolId(String toolId, UserSessionKey... userSessionKeys)
			throws NoSuchObjectException;

	/**
	 * Declares no exceptions, unlike the two finders above.
	 */
	public abstract void deleteToolMappingById(String toolMappingId, UserSessionKey... userSessionKeys);
	
	/**
	 * Uses generic List types, so element types are checked by the compiler, unlike the raw
	 * collections elsewhere in this interface.
	 */
	public abstract List<ToolMapping> findToolMappingsByToolIds(List<String> toolIds,
			UserSessionKey... userSessionKeys);
	
}
