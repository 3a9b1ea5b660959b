/*
 * Exposes the page application over SOAP: pages, page components, their display order and project
 * page images. Every public method first calls checkAndSaveSessionId, and later steps use
 * getSessionKey() for that saved session. Most methods then check a permission on a folder path,
 * call the page service from getPages(), and convert between server data objects and SOAP objects
 * with the marshaler singletons (soapToRmi on the way in, rmiToSoap on the way out). Server
 * exceptions are caught and rethrown as the matching SOAP fault, and each handler logs the
 * exception only when debug logging is on.
 */
package com.galroto.ce.soap60.webservices.page;

import com.galroto.ce.soap60.fault.CannotDeleteHomePageFault;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidComponentTypeFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.types.NamedValuesMarshaler;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapList;
import com.galroto.ce.soap60.webservices.cemain.AttachmentSoapListMarshaler;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.common.pce.ComponentVisibility;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.attachment.AttachmentDO;
import com.jalvinex.sf.server.services.attachment.AttachmentList;
import com.jalvinex.sf.server.services.field.FieldValueLengthException;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.page.CannotDeleteHomePageException;
import com.jalvinex.sf.server.services.page.PageComponentDO;
import com.jalvinex.sf.server.services.page.PageComponentSettingDO;
import com.jalvinex.sf.server.services.page.PageDO;
import com.jalvinex.sf.server.services.page.PageList;
import com.jalvinex.sf.server.services.page.PageRow;
import com.jalvinex.sf.server.types.AttachmentKey;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.PageAppFolderType;
import com.jalvinex.sf.server.types.PageApplication;
import com.jalvinex.sf.server.types.PageComponentKey;
import com.jalvinex.sf.server.types.PageComponentType;
import com.jalvinex.sf.server.types.PageKey;
import com.jalvinex.sf.server.types.PageType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.ProjectType;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Iterator;

/**
 * Implementation of the Page App web service.
 */
public class PageAppSoap extends WebService implements IPageAppSoap {

    /**
     * Shared by all calls. Each catch block writes to it only when debug logging is enabled, and a
     * few methods also write a warning every time an SfSystemException occurs.
     */
    private static final Logger smLogger = Logger.getLogger(PageAppSoap.class);


    @Override
    public PageSoapDO getPageData(String sessionId, String pageId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        // Validates and stores the session before anything else, because getFolderPath and
        // checkPermission below work under that session.
        checkAndSaveSessionId(sessionId);
        // The permission check runs outside the try block, so its PermissionDeniedFault reaches
        // the caller directly and is not converted by the handlers below.
        checkPermission(getFolderPath(pageId), PageType.CATEGORY_VIEW.VIEW);
        try {
            PageDO result =
                    getPages()
                            .getPageData(new PageKey(pageId), getSessionKey());
            // Converts the server PageDO into the SOAP type the interface returns; the cast relies
            // on this marshaler producing a PageSoapDO.
            return (PageSoapDO) PageSoapDOMarshaler.getInstance().rmiToSoap(
                    result);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    @Override
    public String getTextComponentContent(String sessionId, String pageCompId)
            throws InvalidSessionFault, NoSuchObjectFault,
            InvalidComponentTypeFault, PermissionDeniedFault, SystemFault {
        // There is no checkPermission call up front; the view check happens inside the try, after
        // the component is loaded, because it needs the component's page key.
        checkAndSaveSessionId(sessionId);

        try {
            // The component is loaded before the permission check, so an unknown id yields
            // NoSuchObjectFault even for a caller who could not view it.
            PageComponentDO pageCompDO =
                    getPages().getPageComponentData(
                            new PageComponentKey(pageCompId), getSessionKey());

            // Resolves the component id to an item path so that the folder path of the page
            // holding the component can be checked.
            ItemPath itemPath =
                    getItemPath(pageCompId, PageComponentType.getType());
            // Uses this class's hasViewPermission, which treats a project's home page differently
            // from other pages. The folder id of a component is cast to PageKey, so it is expected
            // to be the key of its owning page.
            if (!hasViewPermission(getSessionKey(), itemPath.getFolderPath(),
                    ((PageKey) pageCompDO.getFolderId()))) {
                throw new PermissionDeniedFault(
                        "User does not have view access to the component");
            }

            // getHTMLSource rejects any component whose type is not "html" with
            // InvalidComponentTypeFault and otherwise returns the text of the file named in the
            // first setting.
            return getHTMLSource(pageCompDO);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    @Override
    public void setTextComponentContent(String sessionId, String pageCompId, String content)
            throws InvalidSessionFault, NoSuchObjectFault,
            InvalidComponentTypeFault, VersionMismatchFault,
            IllegalArgumentFault, PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        // The item path is resolved before the permission check, so it is outside the try block
        // and its faults are not converted here.
        ItemPath itemPath =
                getItemPath(pageCompId, PageComponentType.getType());
        // Replacing HTML text needs EDIT_HTML on the page folder, a narrower permission than the
        // EDIT_PAGE used for other component edits.
        checkPermission(itemPath.getFolderPath(),
                PageType.CATEGORY_EDIT.EDIT_HTML);
        try {
            PageComponentDO pageCompDO =
                    getPages().getPageComponentData(
                            new PageComponentKey(pageCompId), getSessionKey());

            // Only "html" components keep their text in a stored file referenced by the first
            // setting, so other types are refused before any file is written.
            if (!"html".equals(pageCompDO.getComponentType())) {
                throw new InvalidComponentTypeFault();
            }

            // The new content is written as a new stored file first; the component then points at
            // it through the GUID of that file.
            GuidKey rawFileKey = storeTextFile(content);

            // The first setting is the one getHTMLSource reads, so the write path and the read
            // path agree on where the file GUID lives.
            PageComponentSettingDO settingDO =
                    (PageComponentSettingDO) pageCompDO.getSettings().get(0);
            settingDO.setSettingValue(rawFileKey.getGuid());

            // Saves the whole component with the changed setting. A VersionMismatchException from
            // here means the component changed since it was read, and a FieldValueLengthException
            // is reported as IllegalArgumentFault.
            getPages().setPageComponentData(pageCompDO, getSessionKey());
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        }
        catch (FieldValueLengthException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    @Override
    public void setLifecycleMetricComponentContent(String sessionId,
            PageComponent2SoapDO pageComponent, String content)
            throws InvalidSessionFault, NoSuchObjectFault,
            InvalidComponentTypeFault, VersionMismatchFault,
            IllegalArgumentFault, PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        // Permission is checked on the page given by the SOAP object's folder id, not on a
        // component id, so the caller's folder id decides which page is checked.
        checkPermission(getFolderPath(pageComponent.getFolderId()),
                PageType.CATEGORY_EDIT.EDIT_PAGE);
        try {
            // Only components of type "metrics" are accepted. The check is inside the try, but
            // InvalidComponentTypeFault is not one of the caught types, so it goes straight to the
            // caller.
            if (!"metrics".equals(pageComponent.getComponentType())) {
                throw new InvalidComponentTypeFault();
            }
            // The SOAP settings are converted to NamedValues only so their values can be checked
            // for view permission before anything is stored.
            NamedValues rmiAttribs = (NamedValues) NamedValuesMarshaler.getInstance().
              soapToRmi(pageComponent.getSettings());
            // Runs before storeTextFile, so a PermissionDeniedFault for any referenced object
            // leaves no new file behind. An InvalidUsernameException from it becomes
            // IllegalArgumentFault below.
            validateMetricProperties(getSessionKey(), rmiAttribs);
            PageComponentDO rmiDO =
                    (PageComponentDO) PageComponent2SoapDOMarshaler
                            .getInstance().soapToRmi(pageComponent);
            // The content is stored as a new file whose GUID replaces the value of the "htmlFile"
            // setting.
            GuidKey rawFileKey = storeTextFile(content);
            // We are assuming there is only one htmlFile setting
            for (Iterator i = rmiDO.getSettings().iterator(); i.hasNext();) {
                PageComponentSettingDO settingDO =
                        (PageComponentSettingDO) i.next();
                if ("htmlFile".equals(settingDO.getSettingKey())) {
                    settingDO.setSettingValue(rawFileKey.getGuid());
                    break;
                }
            }
            // Saves the component built from the caller's SOAP object, so every other field and
            // setting is taken as the client sent it.
            getPages().setPageComponentData(rmiDO, getSessionKey());
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        }
        catch (FieldValueLengthException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (InvalidUsernameException e){
        	if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    @Override
    public PageSoapList getPageList(String sessionId, String projectId) throws InvalidSessionFault, NoSuchObjectFault,
            SystemFault {
        // No permission check is made up front; instead the result is narrowed to the pages the
        // caller may view.
        checkAndSaveSessionId(sessionId);
        try {
        	// Get the user session key
        	UserSessionKey sessionKey = getSessionKey();
        	
        	// Fetch all the pages for the given project.
        	// This list includes pages which user does not have permission to view
        	
            PageList allPages = getPages().getProjectPages(
                    new ProjectKey(projectId), sessionKey);

			// Keep only the pages the user may view
			PageList filteredPages = new PageList();
			// Each row is kept only if hasViewPermission passes for its path and id. For example,
			// three project pages of which the caller may view two give a two-row list. Rows keep
			// the order the service returned them in.
			for (Iterator it = allPages.iterator(); it.hasNext();)
			{
				PageRow row = (PageRow) it.next();
				if (hasViewPermission(sessionKey, row.getPath(), row.getId()))
				{
					filteredPages.add(row);
				}
			}
            
            // Only the filtered list is marshaled, so pages the caller cannot view are left out of
            // the result rather than raising a fault.
            return (PageSoapList) PageSoapListMarshaler.getInstance()
                    .rmiToSoap(filteredPages);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    @Override
    public PageSoapDO createPage(String sessionId, String projectId, String parentId,
            String title, boolean visible, boolean freeform)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        FolderPath parentFolderPath = null;
        Operation operation = null;
        // With a parent id, the new page goes under that page and CREATE_PAGE on the page type is
        // needed. Without one, it goes at the top of the project's page application folder and the
        // folder-level CREATE_PAGE is needed.
        if (!isStrEmpty(parentId)) {
            parentFolderPath = getFolderPath(parentId);
            operation = PageType.CATEGORY_CREATE.CREATE_PAGE;
        }
        else {
            parentFolderPath =
                    PageApplication.getApplicationFolder(getProjectPath(projectId));
            operation = PageAppFolderType.CATEGORY_CREATE.CREATE_PAGE;
        }
        // Runs outside the try, so a denied permission reaches the caller directly as
        // PermissionDeniedFault.
        checkPermission(parentFolderPath, operation);
        try {
            // The parent folder is passed as null when parentId is empty, which matches the
            // top-level branch chosen above. The session key is wrapped in a one-element array, as
            // the service expects.
            PageDO result =
                    getPages().createPage(
                            new ProjectKey(projectId),
                            isStrEmpty(parentId) ? null : getFolderPath(parentId),
                            title, visible, freeform, new UserSessionKey[] {getSessionKey()});
            // The created page is returned to the client, so it gets the server-assigned id and
            // data in one round trip.
            return (PageSoapDO) PageSoapDOMarshaler.getInstance().rmiToSoap(
                    result);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (SfSystemException e) {
            throw new SystemFault(e);
        }
    }

    @Override
    public void setPageData(String sessionId, PageSoapDO pageData) throws InvalidSessionFault,
            PermissionDeniedFault, NoSuchObjectFault, VersionMismatchFault,
            SystemFault {
        checkAndSaveSessionId(sessionId);
        // The SOAP object is converted before the permission check, so a conversion failure
        // surfaces before any permission is tested.
        PageDO rmiDO =
                (PageDO) PageSoapDOMarshaler.getInstance().soapToRmi(pageData);
        // Edit permission is checked on the page named by the SOAP object's own id.
        checkPermission(getFolderPath(pageData.getId()),
                PageType.CATEGORY_EDIT.EDIT_PAGE);

        try {
            // The server detects concurrent edits; a stale version in pageData comes back as
            // VersionMismatchFault.
            getPages().setPageData(rmiDO, getSessionKey());
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    @Override
    public PageComponentSoapDO[] getPageComponents(String sessionId, String pageId)
            throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        try {
            // The page key is built once and used both for the permission check and to load the
            // components.
            PageKey pageKey = new PageKey(pageId);

            // Denied viewers get PermissionDeniedFault. The fault is thrown inside the try but is
            // not one of the caught types, so it passes through unchanged.
            if (!hasViewPermission(getSessionKey(), getFolderPath(pageId),
                    pageKey)) {
                throw new PermissionDeniedFault("Insufficient previleges.");
            }

            PageComponentDO[] rmiDO =
                    getPages().getPageComponentData(pageKey, getSessionKey());
            PageComponentSoapDO[] soapDO = null;

            // A null array from the service is returned as null. Otherwise the SOAP array has the
            // same length and order, one marshaled element per component.
            if (rmiDO != null) {
                soapDO = new PageComponentSoapDO[rmiDO.length];
                for (int i = 0; i < rmiDO.length; i++) {
                    soapDO[i] =
                            (PageComponentSoapDO) PageComponentSoapDOMarshaler
                                    .getInstance().rmiToSoap(rmiDO[i]);
                }
            }

            return soapDO;
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    @Override
    public void deletePage(String sessionId, String pageId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault,
            CannotDeleteHomePageFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        // Delete permission is checked on the page's folder first. The service then raises
        // CannotDeleteHomePageException for a project home page, which becomes
        // CannotDeleteHomePageFault.
        checkPermission(getFolderPath(pageId),
                PageType.CATEGORY_DELETE.DELETE_PAGE);
        try {
            getPages().deletePage(new PageKey(pageId), getSessionKey());
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (CannotDeleteHomePageException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("CannotDeleteHomePageException: ", e);
            }
            throw new CannotDeleteHomePageFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    @Override
    public void deletePageComponent(String sessionId, String pageComponentId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        // The component id is resolved to its page folder so that the delete permission is checked
        // on the page that owns the component.
        ItemPath itemPath =
                getItemPath(pageComponentId, PageComponentType.getType());
        checkPermission(itemPath.getFolderPath(),
                PageType.CATEGORY_DELETE.DELETE_PAGE_COMPONENT);
        try {
            getPages().deletePageComponent(
                    new PageComponentKey(pageComponentId), getSessionKey());
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    @Override
    public void setComponentDisplayOrder(String sessionId, String pageId, String[] componentIds)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        // EDIT_PAGE on the page is needed to reorder its components.
        checkPermission(getFolderPath(pageId),
                PageType.CATEGORY_EDIT.EDIT_PAGE);
        try {
            // Each id is loaded as a full component, in the order given, and that array defines
            // the new display order. For example, ids {"c3","c1"} produce an array with c3 at
            // index 0 and c1 at index 1. Any unknown id stops the call with NoSuchObjectFault
            // before the order is saved.
            PageComponentDO[] components =
                    new PageComponentDO[componentIds.length];
            for (int i = 0; i < componentIds.length; i++) {
                components[i] =
                        getPages().getPageComponentData(
                                new PageComponentKey(componentIds[i]),
                                getSessionKey());
            }
            getPages().setComponentDisplayOrder(new PageKey(pageId),
                    components, getSessionKey());
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    @Override
    public PageComponentSoapDO createComponent(String sessionId, String pageId,
            String compName, String componentType, boolean topOfPage,
            int visibility, SoapNamedValues attributes, String content)
            throws InvalidSessionFault, NoSuchObjectFault,
            IllegalArgumentFault, PermissionDeniedFault,
            ObjectAlreadyExistsFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        // One permission, CREATE_PAGE_COMPONENT on the page, covers all component types. The type
        // string then selects which page-service factory method is called.
        checkPermission(getFolderPath(pageId),
                PageType.CATEGORY_CREATE.CREATE_PAGE_COMPONENT);
        try {
            PageComponentDO rmiDO = null;
            // "documents" needs a non-empty "documentFolder" attribute; a missing one gives
            // IllegalArgumentFault naming that attribute.
            if ("documents".equals(componentType)) {
                // assertAttributesNotEmpty fails when the attributes, or their names or values,
                // are null, before they are converted.
                assertAttributesNotEmpty(attributes);
                NamedValues rmiAttribs = (NamedValues) NamedValuesMarshaler
                        .getInstance().soapToRmi(
                                attributes);
                String documentFolder =
                        rmiAttribs.get("documentFolder");

                if (isStrEmpty(documentFolder)) {
                    throw new IllegalArgumentFault("documentFolder",
                            "Document foldername should be specified.");
                }

                // Visibility arrives as an int and is converted through
                // ComponentVisibility.getVisibilityFromId for every component type.
                rmiDO =
                        getPages().createDocumentsComponent(
                                new PageKey(pageId), compName,
                                documentFolder, topOfPage,
                                ComponentVisibility
                                        .getVisibilityFromId(visibility),
                                getSessionKey());
            }
            else if ("graphs".equals(componentType)) {
                // "graphs" and "news" components take no attributes and no content.
                rmiDO =
                        getPages().createGraphComponent(new PageKey(pageId),
                                compName, topOfPage,
                                ComponentVisibility
                                        .getVisibilityFromId(visibility),
                                getSessionKey());
            }
            else if ("html".equals(componentType)) {
                // Only the "html" type passes the content argument on; every other type ignores
                // it.
                rmiDO =
                        getPages().createHtmlComponent(new PageKey(pageId),
                                compName, content, topOfPage,
                                ComponentVisibility
                                        .getVisibilityFromId(visibility),
                                getSessionKey());
            }
            else if ("news".equals(componentType)) {
                rmiDO =
                    getPages().createNewsComponent(new PageKey(pageId),
                            compName, topOfPage,
                            ComponentVisibility
                                    .getVisibilityFromId(visibility),
                            getSessionKey());
            }
            else if ("tracker".equals(componentType)) {
                // "tracker" needs both "trackerSearchesIds" and "trackerSearchesCount" to be
                // non-empty.
                assertAttributesNotEmpty(attributes);
                NamedValues rmiAttribs = (NamedValues) NamedValuesMarshaler
                        .getInstance().soapToRmi(
                                attributes);
                String trackerSearchesIds =
                        rmiAttribs.get("trackerSearchesIds");
                String count = rmiAttribs.get("trackerSearchesCount");

                if (isStrEmpty(trackerSearchesIds)) {
                    throw new IllegalArgumentFault("trackerSearchesIds",
                            "Tracker search IDs should be specified.");
                }
                if (isStrEmpty(count)) {
                    throw new IllegalArgumentFault("trackerSearchesCount",
                            "Number of tracker searches to display should be specified.");
                }

                // The ids attribute is a comma-separated list. For example, "12,34" is split into
                // {"12","34"}, while the count is passed on as the raw string.
                rmiDO =
                        getPages().createTrackerComponent(new PageKey(pageId),
                                compName,
                                trackerSearchesIds.split(","), count,
                                topOfPage,
                                ComponentVisibility
                                        .getVisibilityFromId(visibility),
                                getSessionKey());
            }
            else if ("wiki".equals(componentType)) {
                // "wiki" needs a non-empty "wikiTopic" attribute.
                assertAttributesNotEmpty(attributes);
                NamedValues rmiAttribs = (NamedValues) NamedValuesMarshaler
                        .getInstance().soapToRmi(
                                attributes);
                String wikiTopic = rmiAttribs.get("wikiTopic");

                if (isStrEmpty(wikiTopic)) {
                    throw new IllegalArgumentFault("wikiTopic",
                            "Wiki topic should be specified.");
                }

                rmiDO =
                        getPages().createWikiComponent(new PageKey(pageId),
                                compName, wikiTopic, topOfPage,
                                ComponentVisibility
                                        .getVisibilityFromId(visibility),
                                getSessionKey());
            }
            else if ("subprojects".equals(componentType)) {
                // "subprojects" needs a non-empty "subprojectsCount" attribute, which is passed on
                // as a string.
                assertAttributesNotEmpty(attributes);
                NamedValues rmiAttribs = (NamedValues) NamedValuesMarshaler
                        .getInstance().soapToRmi(
                                attributes);
                String noOfSubprojects =
                        rmiAttribs.get("subprojectsCount");

                if (isStrEmpty(noOfSubprojects)) {
                    throw new IllegalArgumentFault("subprojectsCount",
                            "Number of sub projects to display should be specified.");
                }

                rmiDO =
                        getPages().createSubprojectsComponent(
                                new PageKey(pageId), compName,
                                noOfSubprojects, topOfPage,
                                ComponentVisibility
                                        .getVisibilityFromId(visibility),
                                getSessionKey());

                String count = rmiAttribs.get("subprojectsCount");
                if (isStrEmpty(count)) {
                    throw new IllegalArgumentFault("subprojectsCount",
                            "Number of subprojects to display should be specified.");
                }
            }
            else {
                // Any other type string, including null, ends here. The fault text includes the
                // rejected type, for example "componentType, foo".
                throw new IllegalArgumentFault("componentType, " + componentType,
                        "Specified component type is not supported");
            }

            // Marshals with the first-generation SOAP type; createComponent2 below returns
            // PageComponent2SoapDO instead.
            return (PageComponentSoapDO) PageComponentSoapDOMarshaler
                    .getInstance().rmiToSoap(rmiDO);
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (ObjectAlreadyExistsException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("ObjectAlreadyExistsException: ", e);
            }
            throw new ObjectAlreadyExistsFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

	/**
	 * Creates a page component the same way as createComponent and also accepts a "metrics" type.
	 * The result uses the PageComponent2 SOAP type, and InvalidUsernameException from metric
	 * validation is reported as IllegalArgumentFault.
	 */
	@Override
	public PageComponent2SoapDO createComponent2(String sessionId, String pageId,
			String compName, String componentType, boolean topOfPage,
			int visibility, SoapNamedValues attributes, String content)
			throws InvalidSessionFault, NoSuchObjectFault,
			IllegalArgumentFault, PermissionDeniedFault,
			ObjectAlreadyExistsFault, SystemFault
	{
		checkAndSaveSessionId(sessionId);
		checkPermission(getFolderPath(pageId),
		        PageType.CATEGORY_CREATE.CREATE_PAGE_COMPONENT);
		try {
		    PageComponentDO rmiDO = null;
		    if ("documents".equals(componentType)) {
		        assertAttributesNotEmpty(attributes);
		        NamedValues rmiAttribs = (NamedValues) NamedValuesMarshaler
		                .getInstance().soapToRmi(
		                        attributes);
		        String documentFolder =
		                rmiAttribs.get("documentFolder");

		        if (isStrEmpty(documentFolder)) {
		            throw new IllegalArgumentFault("documentFolder",
		                    "Document foldername should be specified.");
		        }

		        rmiDO =
		                getPages().createDocumentsComponent(
		                        new PageKey(pageId), compName,
		                        documentFolder, topOfPage,
		                        ComponentVisibility
		                                .getVisibilityFromId(visibility),
		                        getSessionKey());
		    }
		    else if ("graphs".equals(componentType)) {
		        rmiDO =
		                getPages().createGraphComponent(new PageKey(pageId),
		                        compName, topOfPage,
		                        ComponentVisibility
		                                .getVisibilityFromId(visibility),
		                        getSessionKey());
		    }
		    else if ("html".equals(componentType)) {
		        rmiDO =
		                getPages().createHtmlComponent(new PageKey(pageId),
		                        compName, content, topOfPage,
		                        ComponentVisibility
		                                .getVisibilityFromId(visibility),
		                        getSessionKey());
		    }
		    else if ("metrics".equals(componentType)) {
		        // The "metrics" branch skips assertAttributesNotEmpty and sends the converted
		        // attributes straight to validateMetricProperties.
		        NamedValues rmiAttribs = (NamedValues) NamedValuesMarshaler
		                .getInstance().soapToRmi(
		                        attributes);
		        // Every attribute value must name an object the caller may view; one that does not
		        // resolve is skipped, and one that is not viewable raises PermissionDeniedFault.
		        validateMetricProperties(getSessionKey(), rmiAttribs);
		        // Unlike the other branches, the metric factory receives both the content and the
		        // full attribute set.
		        rmiDO =
		                getPages().createLifeCycleMetricComponent(
		                        new PageKey(pageId), compName, content,
		                        rmiAttribs, topOfPage, ComponentVisibility
		                                .getVisibilityFromId(visibility),
		                        getSessionKey());
		    }
		    else if ("news".equals(componentType)) {
		        rmiDO =
		                getPages().createNewsComponent(new PageKey(pageId),
		                        compName, topOfPage,
		                        ComponentVisibility
		                                .getVisibilityFromId(visibility),
		                        getSessionKey());
		    }
		    else if ("tracker".equals(componentType)) {
		        assertAttributesNotEmpty(attributes);
		        NamedValues rmiAttribs = (NamedValues) NamedValuesMarshaler
		                .getInstance().soapToRmi(
		                        attributes);
		        String trackerSearchesIds =
		                rmiAttribs.get("trackerSearchesIds");
		        String count = rmiAttribs.get("trackerSearchesCount");

		        if (isStrEmpty(trackerSearchesIds)) {
		            throw new IllegalArgumentFault("trackerSearchesIds",
		                    "Tracker search IDs should be specified.");
		        }
		        if (isStrEmpty(count)) {
		            throw new IllegalArgumentFault("trackerSearchesCount",
		                    "Number of tracker searches to display should be specified.");
		        }

		        rmiDO =
		                getPages().createTrackerComponent(new PageKey(pageId),
		                        compName,
		                        trackerSearchesIds.split(","), count,
		                        topOfPage,
		                        ComponentVisibility
		                                .getVisibilityFromId(visibility),
		                        getSessionKey());
		    }
		    else if ("wiki".equals(componentType)) {
		        assertAttributesNotEmpty(attributes);
		        NamedValues rmiAttribs = (NamedValues) NamedValuesMarshaler
		                .getInstance().soapToRmi(
		                        attributes);
		        String wikiTopic = rmiAttribs.get("wikiTopic");

		        if (isStrEmpty(wikiTopic)) {
		            throw new IllegalArgumentFault("wikiTopic",
		                    "Wiki topic should be specified.");
		        }

		        rmiDO =
		                getPages().createWikiComponent(new PageKey(pageId),
		                        compName, wikiTopic, topOfPage,
		                        ComponentVisibility
		                                .getVisibilityFromId(visibility),
		                        getSessionKey());
		    }
		    else if ("subprojects".equals(componentType)) {
		        assertAttributesNotEmpty(attributes);
		        NamedValues rmiAttribs = (NamedValues) NamedValuesMarshaler
		                .getInstance().soapToRmi(
		                        attributes);
		        String noOfSubprojects =
		                rmiAttribs.get("subprojectsCount");

		        if (isStrEmpty(noOfSubprojects)) {
		            throw new IllegalArgumentFault("subprojectsCount",
		                    "Number of sub projects to display should be specified.");
		        }

		        rmiDO =
		                getPages().createSubprojectsComponent(
		                        new PageKey(pageId), compName,
		                        noOfSubprojects, topOfPage,
		                        ComponentVisibility
		                                .getVisibilityFromId(visibility),
		                        getSessionKey());

		        String count = rmiAttribs.get("subprojectsCount");
		        if (isStrEmpty(count)) {
		            throw new IllegalArgumentFault("subprojectsCount",
		                    "Number of subprojects to display should be specified.");
		        }
		    }
		    else {
		        throw new IllegalArgumentFault("componentType, " + componentType,
		                "Specified component type is not supported");
		    }

		    // The result type matches what getPageComponent and setLifecycleMetricComponentContent
		    // use, so a client can read the component back and send it again.
		    return (PageComponent2SoapDO) PageComponent2SoapDOMarshaler
		            .getInstance().rmiToSoap(rmiDO);
		}
		catch (NoSuchObjectException e) {
		    if (smLogger.isDebugEnabled()) {
		        smLogger.error("NoSuchObjectException: ", e);
		    }
		    throw new NoSuchObjectFault(e);
		}
		catch (ObjectAlreadyExistsException e) {
		    if (smLogger.isDebugEnabled()) {
		        smLogger.error("ObjectAlreadyExistsException: ", e);
		    }
		    throw new ObjectAlreadyExistsFault(e);
		}
		catch (InvalidUsernameException e){
			if (smLogger.isDebugEnabled()) {
	            smLogger.error("InvalidUsernameException: ", e);
	        }
	        throw new IllegalArgumentFault(e);
		}
		catch (SfSystemException e) {
		    if (smLogger.isDebugEnabled()) {
		        smLogger.error("SfSystemException: ", e);
		    }
		    throw new SystemFault(e);
		}
	}

    @Override
    public void setPageComponentData(String sessionId, PageComponentSoapDO pageComponent)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, VersionMismatchFault,
            IllegalArgumentFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        // Edit permission is checked on the page named by the component's folder id, using
        // EDIT_PAGE rather than a component-specific operation.
        checkPermission(getFolderPath(pageComponent.getFolderId()),
                PageType.CATEGORY_EDIT.EDIT_PAGE);
        try {
            // The caller's SOAP component replaces the stored one as a whole; field-length
            // violations come back as IllegalArgumentFault and stale versions as
            // VersionMismatchFault.
            PageComponentDO rmiDO =
                    (PageComponentDO) PageComponentSoapDOMarshaler
                            .getInstance().soapToRmi(pageComponent);
            getPages().setPageComponentData(rmiDO, getSessionKey());
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (VersionMismatchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("VersionMismatchException: ", e);
            }
            throw new VersionMismatchFault(e);
        }
        catch (FieldValueLengthException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("FieldValueLengthException: ", e);
            }
            throw new IllegalArgumentFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * Used before attributes are converted. A null object gives "Attributes cannot be null.", and
     * a non-null object passes only when both getNames() and getValues() are non-null; otherwise
     * it gives "Attributes cannot be empty.".
     */
    private void assertAttributesNotEmpty(SoapNamedValues attributes)
            throws IllegalArgumentFault {
        if (attributes == null) {
            throw new IllegalArgumentFault("attributes",
                    "Attributes cannot be null.");
        }
        else if (attributes.getNames() != null && attributes.getValues() != null) {
            return;
        }
        throw new IllegalArgumentFault("attributes", "Attributes cannot be empty.");
    }

    /**
     * Checks each metric setting value by resolving it to an object key through the core service
     * and asking the access control service whether the current user may view that object. A value
     * that resolves to nothing is logged at debug and skipped, so only resolvable references need
     * permission. The first object the user may not view ends the loop with PermissionDeniedFault.
     */
    private void validateMetricProperties(UserSessionKey sessionKey,
            NamedValues metricProperties) throws InvalidSessionFault,
            InvalidUsernameException, PermissionDeniedFault {
    	// Called before getObjectKey below; the returned list is not used
    	getCoreService().getObjectTypePrefixList(sessionKey);
        for (Iterator i = metricProperties.keySet().iterator(); i.hasNext();) {
            String settingKey = (String) i.next();
            String settingValue = metricProperties.get(settingKey);
            try {
                ObjectKey objectKey =
                        getCoreService().getObjectKey(settingValue, new UserSessionKey[] { sessionKey }); 
					boolean hasViewPermission = getAccessControlService().hasViewPermission(getUserName(), objectKey, new UserSessionKey[] { sessionKey });
                if (!hasViewPermission) {
                    throw new PermissionDeniedFault(
                            "You do not have view permission for " + objectKey);
                }
            }
            catch (NoSuchObjectException e) {
                if (smLogger.isDebugEnabled()) {
                    smLogger.error("NoSuchObjectException: ", e);
                }
            }
        }
    }

    /**
     * Reads the text of an "html" component from the stored file whose GUID is in the first
     * setting, the same place setTextComponentContent writes it.
     */
    private String getHTMLSource(PageComponentDO htmlPageCompDO)
            throws InvalidComponentTypeFault, InvalidSessionFault, SystemFault {
        if (!"html".equals(htmlPageCompDO.getComponentType())) {
            throw new InvalidComponentTypeFault();
        }

        PageComponentSettingDO settingDO =
                (PageComponentSettingDO) htmlPageCompDO.getSettings().get(0);

        String source = getStoredFileText(new GuidKey(settingDO.getSettingValue()));
        return source;
    }

    /**
     * Decides view access in one of two ways. For a project's home page it checks project VIEW on
     * the project path, so anyone who can view the project can view its home page. For any other
     * page it checks page VIEW on that page's folder path. The home-page test uses the saved
     * session key, while both permission checks use the sessionKey argument.
     */
    private boolean hasViewPermission(UserSessionKey sessionKey,
            FolderPath folderPath, PageKey pageKey)
            throws InvalidSessionFault, NoSuchObjectException {
        ProjectPath projectPath = getProjectPath(folderPath);
        boolean hasViewPermission;
        if (getPages().isHomePage(pageKey, getSessionKey())) {
            hasViewPermission =
                    getAccessControlService().hasPermission(
                            projectPath,
                            ProjectType.CATEGORY_VIEW.VIEW, projectPath, new UserSessionKey[] { sessionKey });
        }
        else {
            hasViewPermission =
                    getAccessControlService().hasPermission(
                            projectPath,
                            PageType.CATEGORY_VIEW.VIEW, folderPath, new UserSessionKey[] { sessionKey });
        }
        return hasViewPermission;
    }

    @Override
    public boolean setPageDisplayOrder(String sessionId, String folderId, String[] childrenPageIds)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        // Reordering needs the folder-level CREATE_PAGE on the project's page application folder,
        // the same permission used to create top-level pages.
        checkPermission(PageApplication.getApplicationFolder(getProjectPath(folderId)),
                 PageAppFolderType.CATEGORY_CREATE.CREATE_PAGE);
        // Page keys are built from the ids in the given order, and that array order becomes the
        // new display order.
        PageKey[] pages = new PageKey[childrenPageIds.length];
        for (int i=0; i < childrenPageIds.length; i++){
        	pages[i] = new PageKey(childrenPageIds[i]);
        }
        try {
        	// The application folder is resolved to a folder key because the page service reorders
        	// children by folder key rather than by path.
        	FolderPath parentFolderPath = PageApplication.getApplicationFolder(getProjectPath(folderId));
        	FolderKey folderKey = getCoreService().getFolderKey(parentFolderPath, getSessionKey());
            // Returns the page service's boolean result unchanged.
            return getPages().setPageDisplayOrder(folderKey, pages, getSessionKey());
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            // This warning is written whatever the debug setting, so display-order failures always
            // reach the log.
            smLogger.warn("Exception in PageAppSoap::setPageDisplayOrder() " + e.getMessage(),e);
            throw new SystemFault(e);
        }
    }

    @Override
    public void movePage(String sessionId, String pageFolderPath, String destPath)
            throws InvalidSessionFault, PermissionDeniedFault,
            NoSuchObjectFault, SystemFault {
        checkAndSaveSessionId(sessionId);
        // No checkPermission is done here; the page service enforces access, and its
        // RBACPermissionDeniedException is handled ahead of the general SfSystemException handler
        // so it maps to PermissionDeniedFault.
        try {
            getPages().movePage(getFolderPath(pageFolderPath),
                    getFolderPath(destPath), getSessionKey());
        }
        catch (RBACPermissionDeniedException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("RBACPermissionDeniedException: ", e);
            }
            throw new PermissionDeniedFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.warn("Exception in PageAppSoap::movePage" + e.getMessage(),e);
            throw new SystemFault(e);
        }
    }

	@Override
	public String addPageImage(String sessionId, String projectId, String fileId, String filename,
            String mimetype) throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            
            // We need to check whether user has permission to add images to 
            // any one of the pages within this project. In that case this API will
            // be successful.
            
            // Get all the top level pages of the given project
            PageList pageList = getPages().getTopLevelProjectPages(
                    new ProjectKey(projectId), getSessionKey());

            // Check whether this user has edit html permission on any 
            // of the pages in this project
            boolean hasPermission = false;
            
            // Stops at the first page that grants permission. If the project has no top-level
            // pages, hasPermission stays false and the call is denied.
            for (Iterator page = pageList.iterator(); page.hasNext();) {
                PageRow pageRow = (PageRow) page.next();
                hasPermission = hasPermission(pageRow.getId(),  
                        PageType.CATEGORY_EDIT.EDIT_HTML, getProjectPath(projectId)); 
                if (hasPermission) {
                    break;
                }
            }
            
            if (!hasPermission) {
                throw new PermissionDeniedFault(
                        "User does not have edit-html permission to any of the project pages.");
            }
            
            // The uploaded file named by fileId is stored first, and its size is then read back
            // from storage rather than taken from the client.
            GuidKey imageFileKey = storeFile(fileId);

            // Describes the stored image for the attachment; the file name and MIME type come from
            // the caller unchanged.
            StoredFileDO imageFile = new StoredFileDO();
            imageFile.setRawFileId(imageFileKey);
            imageFile.setFileName(filename);
            imageFile.setMimeType(mimetype);
            imageFile.setFileSize(getStoredFileSize(imageFileKey));

            AttachmentDO imageAttachment =
                    getPages().addImage(new ProjectKey(projectId), imageFile,
                            getSessionKey());
            // The GUID of the new attachment is what listPageImages, getPageImageUrl and
            // deletePageImage take as attachmentId.
            return imageAttachment.getId().getGuid();
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.warn("Exception in PageAppSoap::addPageImage" + e.getMessage(),e);
            throw new SystemFault(e);
        }
    }

    @Override
    public AttachmentSoapList listPageImages(String sessionId, String projectId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault {
        checkAndSaveSessionId(sessionId);
        // Listing images needs folder-level VIEW on the project's page application folder.
        checkPermission(
                PageApplication.getApplicationFolder(getProjectPath(projectId)),
                PageAppFolderType.CATEGORY_VIEW.VIEW);
        AttachmentList imageList;
        try {
            // Only NoSuchObjectException is translated here; marshaling runs after the try.
            imageList =
                    getPages().listImages(new ProjectKey(projectId),
                            getSessionKey());
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        return (AttachmentSoapList) AttachmentSoapListMarshaler.getInstance()
                .rmiToSoap(imageList);
    }

    @Override
    public String getPageImageUrl(String sessionId, String projectId, String attachmentId)
            throws InvalidSessionFault, PermissionDeniedFault, SystemFault,
            NoSuchObjectFault {
        checkAndSaveSessionId(sessionId);
        // The application folder is computed once and used both for the permission check and to
        // look up the attachment.
        FolderPath pageAppFolderPath =
                PageApplication.getApplicationFolder(getProjectPath(projectId));
        checkPermission(pageAppFolderPath, PageAppFolderType.CATEGORY_VIEW.VIEW);
        try {
            // The attachment is looked up under the project's page application folder, and only
            // its file name is used in the result.
            AttachmentDO imageData =
                    getAttachment().getAttachmentData(pageAppFolderPath,
                            new AttachmentKey(attachmentId), getSessionKey());
            return "/sf/page/do/viewImage/"
                    + pageAppFolderPath.getProjectPathString() + "/page/"
                    + imageData.getFileName();
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
    }

    @Override
    public void deletePageImage(String sessionId, String projectId, String attachmentId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            FolderPath pageAppFolderPath =
                    PageApplication
                            .getApplicationFolder(getProjectPath(projectId));
            // Deleting an image needs the same folder-level CREATE_PAGE as adding top-level pages,
            // not a separate delete operation.
            checkPermission(pageAppFolderPath,
                    PageAppFolderType.CATEGORY_CREATE.CREATE_PAGE);
            // The attachment is read through the page application folder first, and the id from
            // that record, not the raw argument, is the one deleted.
            AttachmentDO imageData =
                    getAttachment().getAttachmentData(pageAppFolderPath,
                            new AttachmentKey(attachmentId), getSessionKey());
            getAttachment().deleteAttachment(imageData.getId(),
                    getSessionKey());
        }
        catch (NoSuchObjectException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
            throw new NoSuchObjectFault(e);
        }
        catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            smLogger.warn("Exception in PageAppSoap::deletePageImage" + e.getMessage(),e);
            throw new SystemFault(e);
        }
    }

	@Override
	public PageComponent2SoapDO getPageComponent(String sessionId, String pageComponentId)
			throws InvalidSessionFault, PermissionDeniedFault,
			NoSuchObjectFault, SystemFault
	{
		checkAndSaveSessionId(sessionId);

		try
		{
			// Built before the permission check but used only once the check has passed.
			PageComponentKey pageComponentKey = new PageComponentKey(
					pageComponentId);

			// First let's get folderpath / componentpath from componentId for permission checking
	        ItemPath itemPath = null;
	        try {
	        	// A NoSuchObjectFault while resolving the component's path is logged at debug and
	        	// reported as SystemFault, not NoSuchObjectFault.
	        	itemPath = getItemPath(pageComponentId);
	        } catch (NoSuchObjectFault e) {
	        	if (smLogger.isDebugEnabled()) {
	                smLogger.error("NoSuchObjectFault: ", e);
	            }
	            throw new SystemFault(e);

	        }
	        // The folder key of the component's folder is cast to PageKey for the view check, so
	        // that folder is expected to be the owning page.
	        FolderKey pageKey = getCoreService().getFolderKey(itemPath.getFolderPath(), getSessionKey());
	        
	        // Uses the same home-page rule as the other view checks, so components on a home page
	        // are visible to anyone who can view the project.
	        if (!hasViewPermission(getSessionKey(), itemPath.getFolderPath(),
	        		(PageKey)pageKey))
	        {
	        	throw new PermissionDeniedFault("Insufficient previleges.");
	        }

			// The component is loaded only after the view check passes, so a denied caller learns
			// nothing about its data.
			PageComponentDO rmiDO = getPages().getPageComponentData(
					pageComponentKey, getSessionKey());
			PageComponent2SoapDO soapDO = (PageComponent2SoapDO) PageComponent2SoapDOMarshaler
					.getInstance().rmiToSoap(rmiDO);

			return soapDO;
		}
		catch (NoSuchObjectException e)
		{
			if (smLogger.isDebugEnabled()) {
                smLogger.error("NoSuchObjectException: ", e);
            }
			throw new NoSuchObjectFault(e);
		}
		catch (SfSystemException e)
		{
			if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
			throw new SystemFault(e);
		}
	}

}
