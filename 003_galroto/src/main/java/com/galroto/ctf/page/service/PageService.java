/*
 * Declares the contract for project pages and the components placed on them: creating, moving,
 * ordering, reading and deleting pages, and creating typed components such as HTML, news, graph,
 * documents, tracker, subprojects, wiki, reports, lifecycle metric, chart and integrated-app ones.
 * It also covers images held as attachments and setup, teardown and pre-delete hooks. Most calls
 * take trailing UserSessionKey varargs and report a missing target with NoSuchObjectException.
 * Most creation calls add ObjectAlreadyExistsException, and the three updates that write whole
 * data objects add VersionMismatchException. Setup comes in two forms: initialize with project and
 * folder keys, or initialize and deinitialize with ServiceMetaData.
 */
package com.galroto.ctf.page.service;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.dataobject.attachment.AttachmentData;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.common.pce.ComponentVisibility;
import com.jalvinex.sf.server.services.ServiceMetaData;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.attachment.AttachmentDO;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.field.FieldValueLengthException;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.page.CannotDeleteHomePageException;
import com.jalvinex.sf.server.services.page.PageComponentDO;
import com.jalvinex.sf.server.services.page.PageDO;
import com.jalvinex.sf.server.services.page.PageList;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.PageComponentKey;
import com.jalvinex.sf.server.types.PageKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.List;
import java.util.Map;

public interface PageService {
    /**
     * Plain service name, kept separate from the two lookup names below.
     */
    public static final String SERVICE_NAME = "PageService";

    /**
     * Portable java:global lookup name for this interface; the concatenated literals fold into a
     * single compile-time constant.
     */
    public static final String GLOBAL_JNDI_NAME = "java:global/teamforge/core/PageServiceImpl" + "!"
            + "com.galroto.ctf.page.service.PageService";
    
    /**
     * Remote lookup name, pointing at a PageServiceRemote view rather than this interface.
     */
    public static final String REMOTE_JNDI_NAME = "ejb:teamforge/core/PageServiceImpl" + "!"
            + "com.galroto.ctf.page.service.PageServiceRemote";
    
   
    /**
     * This overload takes no session keys and declares no checked exceptions, unlike the
     * ServiceMetaData overload further down, which declares SfApplicationException.
     */
    void initialize(ProjectKey projectKey, FolderKey folderKey);

    /**
     * The four createPage overloads are told apart by argument types: with a FolderPath the
     * optional extra boolean is isInsert, and with a String name it is isFileLifeCycle. For
     * example, createPage(key, path, "Tab", true, session) binds here, because session is not a
     * boolean. createPage(key, path, "Tab", true, false, session) binds to the isInsert overload.
     */
    PageDO createPage(ProjectKey projectKey, FolderPath pagesPath, String tabTitle, boolean freeformPage,
            UserSessionKey... sessionKeys) throws NoSuchObjectException, ObjectAlreadyExistsException;

    PageDO createPage(ProjectKey projectKey, FolderPath pagesPath, String tabTitle, boolean freeformPage,
            boolean isInsert, UserSessionKey... sessionKeys) throws NoSuchObjectException, ObjectAlreadyExistsException;

    /**
     * Writes back a whole PageDO rather than single fields, and declares VersionMismatchException
     * besides NoSuchObjectException.
     */
    void setPageData(PageDO pageData, UserSessionKey... sessionKeys) throws NoSuchObjectException,
            VersionMismatchException;
    
    PageDO createPage(ProjectKey projectKey, String name, boolean freeformPage,
            UserSessionKey... sessionKeys) throws NoSuchObjectException, ObjectAlreadyExistsException;
    
    PageDO createPage(ProjectKey projectKey, String name, boolean freeformPage,
            boolean isFileLifeCycle, UserSessionKey... sessionKeys) throws NoSuchObjectException, ObjectAlreadyExistsException;

    /**
     * Moves by folder path and reports refusal with RBACPermissionDeniedException rather than
     * NoSuchObjectException.
     */
    void movePage(FolderPath sourceFolderPath, FolderPath destinationFolderPath,
            UserSessionKey... sessionKeys) throws RBACPermissionDeniedException;

    PageList getProjectPages(ProjectKey projectKey, UserSessionKey... sessionKeys)
            throws NoSuchObjectException;
    
    PageList getTopLevelProjectPages(ProjectKey projectKey, UserSessionKey... sessionKeys)
            throws NoSuchObjectException;
    
    PageList getFreeformPages(PageKey pageKey, UserSessionKey... sessionKeys)
            throws NoSuchObjectException;

    PageDO getPageData(PageKey path, UserSessionKey... sessionKeys) throws NoSuchObjectException;
    
    /**
     * Declares no checked exceptions, unlike getPageComponentData(PageKey), which returns the same
     * array type but declares NoSuchObjectException.
     */
    PageComponentDO[] getPageComponentDataWithVersionCheck(PageKey pageKey, UserSessionKey... sessionKeys);

    boolean isHomePage(PageKey pageKey, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    PageKey getProjectHomeKey(ProjectKey projectKey, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    PageComponentDO createHtmlComponent(PageKey pageKey, String title, String htmlContent, boolean isPublic,
            ComponentVisibility componentVisibility, UserSessionKey... sessionKeys) throws NoSuchObjectException,
            ObjectAlreadyExistsException;

    PageComponentDO createLifeCycleMetricComponent(PageKey pageKey, String title, String artifactTypeId, NamedValues metricNameValues, boolean isPublic,
            ComponentVisibility componentVisibility, UserSessionKey... sessionKeys) throws NoSuchObjectException,
            ObjectAlreadyExistsException;
    
    PageComponentDO createNewsComponent(PageKey pageKey, String title, boolean isPublic,
            ComponentVisibility componentVisibility, UserSessionKey... sessionKeys) throws NoSuchObjectException,
            ObjectAlreadyExistsException;

    PageComponentDO createGraphComponent(PageKey pageKey, String title, boolean isPublic,
            ComponentVisibility componentVisibility, UserSessionKey... sessionKeys) throws NoSuchObjectException,
            ObjectAlreadyExistsException;

    PageComponentDO createDocumentsComponent(PageKey pageKey, String title, String folderPath, boolean isPublic,
            ComponentVisibility componentVisibility, UserSessionKey... sessionKeys) throws NoSuchObjectException,
            ObjectAlreadyExistsException;

    PageComponentDO createTrackerComponent(PageKey pageKey, String title, String[] trackerIds, String query,
            boolean isPublic, ComponentVisibility componentVisibility, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException;
    
    PageComponentDO createSubprojectsComponent(PageKey pageKey, String title, String query, boolean isPublic,
            ComponentVisibility componentVisibility, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException;
    
    PageComponentDO createWikiComponent(PageKey pageKey, String title, String wikiPageName, boolean isPublic,
            ComponentVisibility componentVisibility, UserSessionKey... sessionKeys)
            		throws NoSuchObjectException, ObjectAlreadyExistsException;

    PageComponentDO createReportsComponent(PageKey pageKey, String title, Map<String, String> parameters,
            boolean isPublic, ComponentVisibility componentVisibility, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, ObjectAlreadyExistsException;

    /**
     * getPageComponentData is overloaded: a PageComponentKey yields one component, and a PageKey
     * yields an array for that page.
     */
    PageComponentDO getPageComponentData(PageComponentKey componentKey, UserSessionKey... sessionKeys)
            throws NoSuchObjectException;

    PageComponentDO[] getPageComponentData(PageKey path, UserSessionKey... sessionKeys)
            throws NoSuchObjectException;
    
    boolean setPageDisplayOrder(FolderKey projectKey, PageKey[] pageKeys, UserSessionKey... sessionKeys)
            throws NoSuchObjectException;
    
    /**
     * Component order is passed as full PageComponentDO objects, whereas setPageDisplayOrder takes
     * page order as an array of keys.
     */
    void setComponentDisplayOrder(PageKey pagePath, PageComponentDO[] componentData,
            UserSessionKey... sessionKeys) throws NoSuchObjectException;


    void setPageComponentData(PageComponentDO componentData, UserSessionKey... sessionKeys)
            throws NoSuchObjectException, VersionMismatchException, FieldValueLengthException;

    /**
     * Besides a missing page, deletion declares CannotDeleteHomePageException; isHomePage and
     * getProjectHomeKey let a caller identify that page beforehand.
     */
    void deletePage(PageKey path, UserSessionKey... sessionKeys) throws NoSuchObjectException,
            CannotDeleteHomePageException;

    void deletePageComponent(PageComponentKey componentKey, UserSessionKey... sessionKeys)
            throws NoSuchObjectException;
    
    void updateProjectHome(ProjectKey projectKey, UserSessionKey... sessionKeys) 
    throws NoSuchObjectException;

    /**
     * Images are handled as attachments: addImage takes a StoredFileDO and returns an
     * AttachmentDO, while listImages returns AttachmentData.
     */
    AttachmentDO addImage(ProjectKey projectKey, StoredFileDO fileData, UserSessionKey... sessionKeys)
            throws NoSuchObjectException;
    
    List<AttachmentData> listImages(ProjectKey projectKey, UserSessionKey... sessionKeys) throws NoSuchObjectException;

    /**
     * The list methods report refusal with RBACPermissionDeniedException, whereas the get methods
     * for pages declare NoSuchObjectException; listPages also declares SearchQuerySyntaxException
     * for its Filter.
     */
    PageList listProjectPages(ProjectKey projectKey, UserSessionKey... sessionKeys)
            throws RBACPermissionDeniedException;
    
    PageComponentDO[] listPageComponets(PageKey pageKey, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException;
    
    /**
     * Returns nothing and declares no checked exceptions; the isBackgroundAction flag comes from
     * the caller.
     */
    void transformHtmlLinks(ProjectKey projectKey, ProjectDO projectData, String[] attachmentTitles, boolean isBackgroundAction,  UserSessionKey... sessionKeys);
     
    PageList listPages(Filter filter, UserSessionKey... sessionKeys) throws RBACPermissionDeniedException, SearchQuerySyntaxException ;
    
    /**
     * Unlike the other component creators, this one declares only NoSuchObjectException and not
     * ObjectAlreadyExistsException; the app service name sits just before the session keys.
     */
    PageComponentDO createIntegratedAppPageComponent(PageKey pageKey, String title, String url, 
    		String[] authentications, boolean isPublic,	
    		ComponentVisibility componentVisibility, String appServiceName, UserSessionKey... sessionKeys) throws NoSuchObjectException;
    
    /**
     * Creation takes categories and field values, while setChartComponentData takes categories,
     * values and a series array, so an update carries series data that creation does not.
     */
    PageComponentDO createChartComponent(PageKey pageKey, String title, String[] trackerKeys,
            String[] categories, String[] fieldValues, boolean isPublic,
            ComponentVisibility componentVisibility, UserSessionKey... sessionKeys) throws NoSuchObjectException,
            ObjectAlreadyExistsException;
    
    void setChartComponentData(PageComponentDO componentData, String[] categories,
            String[] values, String[] series, UserSessionKey... sessionKeys) throws NoSuchObjectException,
            VersionMismatchException, FieldValueLengthException;
    
	/**
	 * Second initialize overload, driven by ServiceMetaData and paired with deinitialize below;
	 * both declare SfApplicationException and take no session keys.
	 */
	void initialize(ServiceMetaData metaData) throws SfApplicationException;	
	
	void deinitialize(ServiceMetaData metaData) throws SfApplicationException;
	
	/**
	 * Both prepareForDelete hooks carry an isFolderDelete flag and declare no checked exceptions.
	 */
	void prepareForDeletePageComponent(PageComponentKey componentKey, boolean isFolderDelete, UserSessionKey... sessionKeys);
	
	void prepareForDeletePage(PageKey pageKey, boolean isFolderDelete, UserSessionKey... sessionKeys);
	
	/**
	 * Copies from templateKey into projectKey, and may fail with ObjectAlreadyExistsException as
	 * well as NoSuchObjectException.
	 */
	void copyApplicationItems(ProjectKey templateKey, ProjectKey projectKey, UserSessionKey... sessionKeys) throws NoSuchObjectException, ObjectAlreadyExistsException;
	
	/**
	 * This setter takes a ProjectPath, while the matching getter, getProjectHomeKey, takes a
	 * ProjectKey; the setter declares no checked exceptions.
	 */
	void setProjectHomeKey(ProjectPath projectPath, PageKey pageKey, UserSessionKey... sessionKeys);

}
