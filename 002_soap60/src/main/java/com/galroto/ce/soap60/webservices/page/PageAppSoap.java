/*
 * Serves page-application operations over SOAP: reading, creating, editing, reordering and
 * deleting pages, page components and page images. Every public method first turns the session id
 * into a user name with validateTokenAndExactUsername. Most methods then check a permission on a
 * folder path before calling the page service from getPages(). Each service call gets a
 * one-element UserSessionKey array built from that user name. Marshaler singletons convert data
 * objects between the SOAP and service forms, and service exceptions are mapped to the SOAP faults
 * that each method declares.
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
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.galroto.ctf.dataobject.attachment.AttachmentData;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.common.pce.ComponentVisibility;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.attachment.AttachmentDO;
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
import java.util.List;

/**
 * SOAP endpoint class that gets its session, permission, path and storage helpers from WebService.
 * Its only field is the static logger, so the methods share no per-call state.
 */
public class PageAppSoap extends WebService implements IPageAppSoap {

  /**
   * Shared by every method. Most catch blocks write the stack trace only when debug logging is on,
   * and then still throw the mapped fault.
   */
  private static final Logger smLogger = Logger.getLogger(PageAppSoap.class);

  /**
   * Requires page VIEW on the page's folder path before the page is fetched. A user without that
   * right gets a fault without any page lookup being made.
   */
  @Override
  public PageSoapDO getPageData(final String sessionId, final String pageId)
      throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {

    String loggedInUser = validateTokenAndExactUsername(sessionId);
    // This check is outside the try, so its faults reach the client unchanged and are not mapped
    // by the catch blocks below.
    checkPermission(getFolderPath(pageId, loggedInUser), PageType.CATEGORY_VIEW.VIEW, loggedInUser);

    try {
      /*
       * Call the real API to get the page info.
       */
      PageDO pageData = getPages().getPageData(new PageKey(pageId),
          new UserSessionKey[] { createUserSessionKey(loggedInUser) });
      // The marshaler turns the service PageDO into the SOAP form, and the cast expects that form
      // to be a PageSoapDO.
      return (PageSoapDO) PageSoapDOMarshaler.getInstance().rmiToSoap(pageData);
    } catch (NoSuchObjectException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("NoSuchObjectException: ", e);
      }
      // A missing page at the service level becomes NoSuchObjectFault, and any other
      // SfSystemException becomes SystemFault.
      throw new NoSuchObjectFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Fetches the component first because the view check needs the component's folder id, which is
   * used as the page key. It then reads the HTML text from the stored file the component points
   * to.
   */
  @Override
  public String getTextComponentContent(String sessionId, String pageCompId)
      throws InvalidSessionFault, NoSuchObjectFault, InvalidComponentTypeFault,
      PermissionDeniedFault, SystemFault {
    PageComponentDO pageCompDO = null;
    String loggedInUser = validateTokenAndExactUsername(sessionId);
    try {
      pageCompDO = getPages().getPageComponentData(new PageComponentKey(pageCompId),
          new UserSessionKey[] { createUserSessionKey(loggedInUser) });

      // check that the user has view permission on the component's page
      ItemPath itemPath = getItemPath(pageCompId, (PageComponentType) PageComponentType.getType(),
          loggedInUser);
      // Uses hasViewPermission, so a component on the project's home page is visible to anyone
      // with project VIEW, and a component on any other page needs page VIEW on that page.
      if (!hasViewPermission(createUserSessionKey(loggedInUser), itemPath.getFolderPath(),
          (PageKey) pageCompDO.getFolderId(), loggedInUser)) {
        throw new PermissionDeniedFault("User does not have view access to the component");
      }
      // getHTMLSource throws InvalidComponentTypeFault for a component that is not HTML. That
      // fault is not caught here, so it reaches the client as is.
      return getHTMLSource(pageCompDO, loggedInUser);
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
   * Replaces the text of an HTML component. It needs EDIT_HTML on the folder path of the
   * component's page, checks that the stored component is HTML, stores the text as a new raw file,
   * points the component's first setting at that file and saves the component.
   */
  @Override
  public void setTextComponentContent(String sessionId, String pageCompId, String content)
      throws InvalidSessionFault, NoSuchObjectFault, InvalidComponentTypeFault,
      VersionMismatchFault, IllegalArgumentFault, PermissionDeniedFault, SystemFault {
    String loggedInUser = validateTokenAndExactUsername(sessionId);

    // find if user has access to EDIT_HTML
    ItemPath itemPath = getItemPath(pageCompId, (PageComponentType) PageComponentType.getType(),
        loggedInUser);
    // The permission is checked before the component is loaded, so a user without EDIT_HTML never
    // reaches the service.
    checkPermission(itemPath.getFolderPath(), PageType.CATEGORY_EDIT.EDIT_HTML, loggedInUser);

    // Make sure it's HTML
    try {
      PageComponentDO pageCompDO = getPages().getPageComponentData(new PageComponentKey(pageCompId),
          new UserSessionKey[] { createUserSessionKey(loggedInUser) });
      // The type comes from the stored component, not from the caller. Any type other than "html"
      // is rejected before any file is stored.
      if (!("html".equals(pageCompDO.getComponentType()))) {
        throw new InvalidComponentTypeFault();
      }

      // To update HTML we should create a new raw stored file
      GuidKey rawFileKey = storeTextFile(content, loggedInUser);
      // The text is stored first and its GUID goes into setting index 0. getHTMLSource reads the
      // file from that same index, so the read path and the write path must keep using the same
      // position.
      PageComponentSettingDO settingDO = (PageComponentSettingDO) pageCompDO.getSettings().get(0);
      settingDO.setSettingValue(rawFileKey.getGuid());
      // The whole component object, with the changed setting, is sent back. The service's version
      // and length errors are mapped below.
      getPages().setPageComponentData(pageCompDO,
          new UserSessionKey[] { createUserSessionKey(loggedInUser) });
    } catch (NoSuchObjectException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("NoSuchObjectException: ", e);
      }
      throw new NoSuchObjectFault(e);
    } catch (VersionMismatchException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("VersionMismatchException: ", e);
      }
      throw new VersionMismatchFault(e);
    } catch (FieldValueLengthException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("FieldValueLengthException: ", e);
      }
      throw new IllegalArgumentFault(e);
    } catch (SfSystemException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("SfSystemException: ", e);
      }
      throw new SystemFault(e);
    }
  }

  /**
   * Updates a lifecycle-metric component from a full object sent by the client. It needs EDIT_PAGE
   * both on the page of the stored component, found by id, and on the folder the submitted object
   * names. It then checks that every referenced object is viewable, stores the content as a new
   * file, links it through the "htmlFile" setting and saves the component.
   */
  @Override
  public void setLifecycleMetricComponentContent(String sessionId,
      PageComponent2SoapDO pageComponent, String content) throws InvalidSessionFault,
      NoSuchObjectFault, InvalidComponentTypeFault, VersionMismatchFault, IllegalArgumentFault,
      PermissionDeniedFault, SystemFault {
    String loggedInUser = validateTokenAndExactUsername(sessionId);

    ItemPath componentPath = getItemPath(pageComponent.getId(),
        (PageComponentType) PageComponentType.getType(), loggedInUser);
    // The first check uses the component's real location as looked up by its id.
    checkPermission(componentPath.getFolderPath(), PageType.CATEGORY_EDIT.EDIT_PAGE, loggedInUser);
    // The second check uses the folder id carried in the submitted object. Both checks must pass,
    // so the object cannot name a page the user cannot edit.
    checkPermission(getFolderPath(pageComponent.getFolderId(), loggedInUser),
        PageType.CATEGORY_EDIT.EDIT_PAGE, loggedInUser);
    try {
      // Unlike setTextComponentContent, the type tested here is the one the client sent, not the
      // stored one.
      if (!("metrics".equals(pageComponent.getComponentType()))) {
        throw new InvalidComponentTypeFault();
      }

      // The settings are converted to NamedValues only so they can be validated. A value that
      // resolves to an object the user cannot view stops the update with PermissionDeniedFault
      // before anything is stored.
      NamedValues rmiAttribs = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(
          pageComponent.getSettings());
      validateMetricProperties(createUserSessionKey(loggedInUser), rmiAttribs, loggedInUser);

      // The object sent to the service is built from the whole SOAP component, so every setting
      // the client supplied is saved.
      PageComponentDO rmiDO = (PageComponentDO) PageComponent2SoapDOMarshaler.getInstance()
          .soapToRmi(pageComponent);

      // To update HTML we should create a new raw stored file
      GuidKey rawFileKey = storeTextFile(content, loggedInUser);
      // Looks for the first setting whose key is "htmlFile" and points it at the new file, then
      // stops. If no setting has that key, the loop changes nothing and the component is saved
      // with its settings as sent.
      Iterator i = rmiDO.getSettings().iterator();
      while (i.hasNext()) {
        PageComponentSettingDO settingDO = (PageComponentSettingDO) i.next();
        if ("htmlFile".equals(settingDO.getSettingKey())) {
          settingDO.setSettingValue(rawFileKey.getGuid());
          break;
        }
      }
      getPages().setPageComponentData(rmiDO,
          new UserSessionKey[] { createUserSessionKey(loggedInUser) });
    } catch (NoSuchObjectException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("NoSuchObjectException: ", e);
      }
      throw new NoSuchObjectFault(e);
    } catch (VersionMismatchException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("VersionMismatchException: ", e);
      }
      throw new VersionMismatchFault(e);
    } catch (FieldValueLengthException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("FieldValueLengthException: ", e);
      }
      throw new IllegalArgumentFault(e);
    } catch (InvalidUsernameException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("InvalidUsernameException: ", e);
      }
      throw new IllegalArgumentFault(e);
    } catch (SfSystemException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("SfSystemException: ", e);
      }
      throw new SystemFault(e);
    }
  }

  /**
   * Lists a project's pages, keeping only those the user may view. There is no up-front permission
   * check, and a project where no page is viewable gives an empty list rather than a fault.
   */
  @Override
  public PageSoapList getPageList(final String sessionId, final String projectId)
      throws InvalidSessionFault, NoSuchObjectFault, SystemFault {
    String loggedInUser = validateTokenAndExactUsername(sessionId);
    try {
      PageList allPages;
      // One session key is used both for the service call and for every per-row permission check.
      UserSessionKey sessionKey = createUserSessionKey(loggedInUser);
      allPages = getPages().getProjectPages(new ProjectKey(projectId), new UserSessionKey[] { sessionKey });

      // filter the pages under which the user does not have PageType.VIEW access
      PageList filteredPages = new PageList();
      // Each row is checked on its own. The home page uses the project VIEW rule and other pages
      // use page VIEW on their own path (see hasViewPermission).
      Iterator it = allPages.iterator();
      while (it.hasNext()) {
        PageRow row = (PageRow) it.next();
        if (hasViewPermission(sessionKey, row.getPath(), row.getId(), loggedInUser)) {
          filteredPages.add(row);
        }
      }
      return (PageSoapList) PageSoapListMarshaler.getInstance().rmiToSoap(filteredPages);
    } catch (NoSuchObjectException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("NoSuchObjectException: ", e);
      }
      throw new NoSuchObjectFault(e);
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Creates a page either under a parent page or at the top level of the project's page
   * application. The permission that is checked and the parent that is passed to the service both
   * depend on whether parentId is empty as judged by isStrEmpty.
   */
  @Override
  public PageSoapDO createPage(String sessionId, String projectId, String parentId, String title,
      boolean visible, boolean freeform) throws InvalidSessionFault, NoSuchObjectFault,
      PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault {

    String loggedInUser = validateTokenAndExactUsername(sessionId);
    FolderPath parentFolderPath = null;
    Operation operation = null;

    // With a parent, the check is PageType CREATE_PAGE on the parent's folder path.
    if (!isStrEmpty(parentId)) {
      parentFolderPath = getFolderPath(parentId, loggedInUser);
      operation = PageType.CATEGORY_CREATE.CREATE_PAGE;
    } else {
      // Without a parent, the check is the page-application folder's CREATE_PAGE on the project's
      // application folder.
      parentFolderPath = PageApplication.getApplicationFolder(getProjectPath(projectId,
          loggedInUser));
      operation = PageAppFolderType.CATEGORY_CREATE.CREATE_PAGE;
    }
    checkPermission(parentFolderPath, operation, loggedInUser);

    try {
      // parentFolderPath is not reused here. In the top-level case it holds the application
      // folder, while the service expects null for "no parent", so the parent path is resolved
      // again only when parentId is set.
      PageDO pageData = getPages().createPage(new ProjectKey(projectId),
          isStrEmpty(parentId) ? null : getFolderPath(parentId, loggedInUser), title, visible,
          freeform, new UserSessionKey[] { createUserSessionKey(loggedInUser) });

      return (PageSoapDO) PageSoapDOMarshaler.getInstance().rmiToSoap(pageData);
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
    } catch (SfSystemException e) {
      throw new SystemFault(e);
    }
  }

  /**
   * Saves changed page data sent by the client. The object is converted before the permission
   * checks because the second check needs the path inside the converted object.
   */
  @Override
  public void setPageData(final String sessionId, PageSoapDO pageData) throws InvalidSessionFault,
      PermissionDeniedFault, NoSuchObjectFault, VersionMismatchFault, SystemFault {
    String loggedInUser = validateTokenAndExactUsername(sessionId);
    /*
     * Convert the SOAP PageDO to RMI PageDO
     */
    PageDO rmiDO = (PageDO) PageSoapDOMarshaler.getInstance().soapToRmi(pageData);

    // EDIT_PAGE is needed on the stored page, and CREATE_PAGE on the path carried in the
    // submitted object.
    checkPermission(getFolderPath(pageData.getId(), loggedInUser),
        PageType.CATEGORY_EDIT.EDIT_PAGE, loggedInUser);
    // If the submitted path differs from the stored one, this is the check that covers the new
    // location. Both checks must pass before the service is called.
    checkPermission(rmiDO.getPath(), PageType.CATEGORY_CREATE.CREATE_PAGE, loggedInUser);

    try {
      // Only a missing page, a version clash or a system error are mapped. Permission faults come
      // only from the checks above.
      getPages().setPageData(rmiDO, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
    } catch (NoSuchObjectException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("NoSuchObjectException: ", e);
      }
      throw new NoSuchObjectFault(e);
    } catch (VersionMismatchException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("VersionMismatchException: ", e);
      }
      throw new VersionMismatchFault(e);
    } catch (SfSystemException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("SfSystemException: ", e);
      }
      throw new SystemFault(e);
    }
  }

  /**
   * Returns every component of a page after a view check that follows the home-page rule. The
   * components are fetched by the page key and converted one by one to the SOAP form.
   */
  @Override
  public PageComponentSoapDO[] getPageComponents(String sessionId, String pageId)
      throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {
    String loggedInUser = validateTokenAndExactUsername(sessionId);
    try {
      // One key object serves both the permission check and the component fetch.
      PageKey pageKey = new PageKey(pageId);

      /*
       * Check if the user have permission to view the page
       */
      if (!hasViewPermission(createUserSessionKey(loggedInUser), getFolderPath(pageId, loggedInUser), pageKey, loggedInUser)) {
        // A failed view check is thrown inside the try. PermissionDeniedFault is not a service
        // exception, so no catch block here remaps it.
        throw new PermissionDeniedFault("Insufficient previleges.");
      }

      /*
       * Call the RMI API.
       */

      PageComponentDO[] rmiDO = getPages().getPageComponentData(pageKey,
          new UserSessionKey[] { createUserSessionKey(loggedInUser) });

      // If the service returns null, the method returns null. A zero-length result gives a
      // zero-length array.
      PageComponentSoapDO[] soapDO = null;
      if (rmiDO != null) {
        soapDO = new PageComponentSoapDO[rmiDO.length];
        for (int i = 0; i < rmiDO.length; i++) {
          // Each element is converted on its own, so the result keeps the service's order and
          // length.
          soapDO[i] = (PageComponentSoapDO) PageComponentSoapDOMarshaler.getInstance().rmiToSoap(
              rmiDO[i]);
        }
      }
      return soapDO;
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
   * Deletes a page after checking DELETE_PAGE on its folder path. The service's refusal to delete
   * a project home page is passed on as CannotDeleteHomePageFault.
   */
  @Override
  public void deletePage(String sessionId, String pageId) throws InvalidSessionFault,
      NoSuchObjectFault, PermissionDeniedFault, CannotDeleteHomePageFault, SystemFault {
    String loggedInUser = validateTokenAndExactUsername(sessionId);
    checkPermission(getFolderPath(pageId, loggedInUser), PageType.CATEGORY_DELETE.DELETE_PAGE,
        loggedInUser);
    try {
      getPages().deletePage(new PageKey(pageId),
          new UserSessionKey[] { createUserSessionKey(loggedInUser) });
    } catch (NoSuchObjectException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("NoSuchObjectException: ", e);
      }
      throw new NoSuchObjectFault(e);
    } catch (CannotDeleteHomePageException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("CannotDeleteHomePageException: ", e);
      }
      throw new CannotDeleteHomePageFault(e);
    } catch (SfSystemException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("SfSystemException: ", e);
      }
      throw new SystemFault(e);
    }
  }

  /**
   * Deletes a component after checking DELETE_PAGE_COMPONENT on the folder path of the page that
   * holds the component.
   */
  @Override
  public void deletePageComponent(String sessionId, String pageComponentId)
      throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
    String loggedInUser = validateTokenAndExactUsername(sessionId);
    ItemPath itemPath = getItemPath(pageComponentId,
        (PageComponentType) PageComponentType.getType(), loggedInUser);
    checkPermission(itemPath.getFolderPath(), PageType.CATEGORY_DELETE.DELETE_PAGE_COMPONENT,
        loggedInUser);
    try {
      getPages().deletePageComponent(new PageComponentKey(pageComponentId),
          new UserSessionKey[] { createUserSessionKey(loggedInUser) });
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
   * Reorders a page's components. It needs EDIT_PAGE on the page, loads each given component in
   * turn and passes the loaded objects to the service in the order of componentIds.
   */
  @Override
  public void setComponentDisplayOrder(String sessionId, String pageId, String[] componentIds)
      throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
    String loggedInUser = validateTokenAndExactUsername(sessionId);
    checkPermission(getFolderPath(pageId, loggedInUser), PageType.CATEGORY_EDIT.EDIT_PAGE,
        loggedInUser);
    try {
      // The array index is the display position. For example, ids {"c2", "c1"} put c2 first and c1
      // second.
      PageComponentDO[] components = new PageComponentDO[componentIds.length];
      for (int i = 0; i < componentIds.length; i++) {
        // Each id costs one service lookup. An unknown id ends the call with NoSuchObjectFault
        // before the order is changed.
        components[i] = getPages().getPageComponentData(new PageComponentKey(componentIds[i]),
            new UserSessionKey[] { createUserSessionKey(loggedInUser) });
      }
      getPages()
          .setComponentDisplayOrder(new PageKey(pageId), components,
              new UserSessionKey[] { createUserSessionKey(loggedInUser) });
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
   * Creates a component of one of seven types named by componentType: documents, graphs, html,
   * news, tracker, wiki or subprojects. It needs CREATE_PAGE_COMPONENT on the page, checks the
   * attributes each type requires, maps the visibility id through ComponentVisibility and returns
   * the new component in the SOAP form.
   */
  @Override
  public PageComponentSoapDO createComponent(String sessionId, String pageId, String compName,
      String componentType, boolean topOfPage, int visibility, SoapNamedValues attributes,
      String content) throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault,
      PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault {
    String loggedInUser = validateTokenAndExactUsername(sessionId);
    checkPermission(getFolderPath(pageId, loggedInUser),
        PageType.CATEGORY_CREATE.CREATE_PAGE_COMPONENT, loggedInUser);

    try {
      PageComponentDO rmiDO = null;
      if ("documents".equals(componentType)) {
        // Only the types that read attributes call this. graphs, html and news accept a null
        // attributes value.
        assertAttributesNotEmpty(attributes);
        NamedValues rmiAttribs = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(
            attributes);
        // documentFolder is required, and a missing or empty value produces a fault that names
        // this key.
        String documentFolder = rmiAttribs.get("documentFolder");
        if (isStrEmpty(documentFolder)) {
          throw new IllegalArgumentFault("documentFolder",
              "Document foldername should be specified.");
        }
        rmiDO = getPages().createDocumentsComponent(new PageKey(pageId), compName,
            documentFolder, topOfPage, ComponentVisibility.getVisibilityFromId(visibility),
            new UserSessionKey[] { createUserSessionKey(loggedInUser) });
      } else if ("graphs".equals(componentType)) {
        rmiDO = getPages().createGraphComponent(new PageKey(pageId), compName, topOfPage,
            ComponentVisibility.getVisibilityFromId(visibility),
            new UserSessionKey[] { createUserSessionKey(loggedInUser) });
      } else if ("html".equals(componentType)) {
        // content is used only by the html type. The other types ignore it.
        rmiDO = getPages().createHtmlComponent(new PageKey(pageId), compName, content, topOfPage,
            ComponentVisibility.getVisibilityFromId(visibility),
            new UserSessionKey[] { createUserSessionKey(loggedInUser) });
      } else if ("news".equals(componentType)) {
        rmiDO = getPages().createNewsComponent(new PageKey(pageId), compName, topOfPage,
            ComponentVisibility.getVisibilityFromId(visibility),
            new UserSessionKey[] { createUserSessionKey(loggedInUser) });
      } else if ("tracker".equals(componentType)) {
        assertAttributesNotEmpty(attributes);
        NamedValues rmiAttribs = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(
            attributes);
        // Both tracker keys are read before either one is checked. The ids fault is reported first
        // when both are missing.
        String trackerSearchesIds = rmiAttribs.get("trackerSearchesIds");
        String count = rmiAttribs.get("trackerSearchesCount");
        if (isStrEmpty(trackerSearchesIds)) {
          throw new IllegalArgumentFault("trackerSearchesIds",
              "Tracker search IDs should be specified.");
        }
        if (isStrEmpty(count)) {
          throw new IllegalArgumentFault("trackerSearchesCount",
              "Number of tracker searches to display should be specified.");
        }
        // The ids value is a comma-separated list, and String.split drops trailing empty strings,
        // so "11,12," becomes {"11", "12"}. The count is passed on as text without being parsed.
        rmiDO = getPages().createTrackerComponent(new PageKey(pageId), compName,
            trackerSearchesIds.split(","), count, topOfPage,
            ComponentVisibility.getVisibilityFromId(visibility),
            new UserSessionKey[] { createUserSessionKey(loggedInUser) });
      } else if ("wiki".equals(componentType)) {
        assertAttributesNotEmpty(attributes);
        NamedValues rmiAttribs = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(
            attributes);
        // wikiTopic is the only attribute the wiki type needs.
        String wikiTopic = rmiAttribs.get("wikiTopic");
        if (isStrEmpty(wikiTopic)) {
          throw new IllegalArgumentFault("wikiTopic", "Wiki topic should be specified.");
        }
        rmiDO = getPages().createWikiComponent(new PageKey(pageId), compName, wikiTopic, topOfPage,
            ComponentVisibility.getVisibilityFromId(visibility),
            new UserSessionKey[] { createUserSessionKey(loggedInUser) });
      } else if ("subprojects".equals(componentType)) {
        assertAttributesNotEmpty(attributes);
        NamedValues rmiAttribs = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(
            attributes);
        // The subprojects count is required and is passed to the service as text.
        String noOfSubprojects = rmiAttribs.get("subprojectsCount");
        if (isStrEmpty(noOfSubprojects)) {
          throw new IllegalArgumentFault("subprojectsCount",
              "Number of sub projects to display should be specified.");
        }
        rmiDO = getPages().createSubprojectsComponent(new PageKey(pageId), compName,
            noOfSubprojects, topOfPage, ComponentVisibility.getVisibilityFromId(visibility),
            new UserSessionKey[] { createUserSessionKey(loggedInUser) });
        String count = rmiAttribs.get("subprojectsCount");
        if (isStrEmpty(count)) {
          throw new IllegalArgumentFault("subprojectsCount",
              "Number of subprojects to display should be specified.");
        }
      }

      else {
        // The unsupported value is put into the fault's first argument. "charts" gives
        // "componentType, charts", and a null type matches no branch and gives "componentType,
        // null".
        throw new IllegalArgumentFault("componentType, " + componentType,
            "Specified component type is not supported");
      }
      // Only a created component reaches this line, because every branch either assigns rmiDO or
      // throws.
      return (PageComponentSoapDO) PageComponentSoapDOMarshaler.getInstance().rmiToSoap(rmiDO);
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
    } catch (SfSystemException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("SfSystemException: ", e);
      }
      throw new SystemFault(e);
    }
  }

  /**
   * Works like createComponent but also accepts the "metrics" type and returns the
   * PageComponent2SoapDO form, the same form that setLifecycleMetricComponentContent takes in.
   */
  @Override
  public PageComponent2SoapDO createComponent2(String sessionId, String pageId, String compName,
      String componentType, boolean topOfPage, int visibility, SoapNamedValues attributes,
      String content) throws InvalidSessionFault, NoSuchObjectFault, IllegalArgumentFault,
      PermissionDeniedFault, ObjectAlreadyExistsFault, SystemFault {
    String loggedInUser = validateTokenAndExactUsername(sessionId);
    checkPermission(getFolderPath(pageId, loggedInUser),
        PageType.CATEGORY_CREATE.CREATE_PAGE_COMPONENT, loggedInUser);

    try {
      PageComponentDO rmiDO = null;
      if ("documents".equals(componentType)) {
        assertAttributesNotEmpty(attributes);
        NamedValues rmiAttribs = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(
            attributes);
        String documentFolder = rmiAttribs.get("documentFolder");
        if (isStrEmpty(documentFolder)) {
          throw new IllegalArgumentFault("documentFolder",
              "Document foldername should be specified.");
        }
        rmiDO = getPages().createDocumentsComponent(new PageKey(pageId), compName,
            documentFolder, topOfPage, ComponentVisibility.getVisibilityFromId(visibility),
            new UserSessionKey[] { createUserSessionKey(loggedInUser) });
      } else if ("graphs".equals(componentType)) {
        rmiDO = getPages().createGraphComponent(new PageKey(pageId), compName, topOfPage,
            ComponentVisibility.getVisibilityFromId(visibility),
            new UserSessionKey[] { createUserSessionKey(loggedInUser) });
      } else if ("html".equals(componentType)) {
        rmiDO = getPages().createHtmlComponent(new PageKey(pageId), compName, content, topOfPage,
            ComponentVisibility.getVisibilityFromId(visibility),
            new UserSessionKey[] { createUserSessionKey(loggedInUser) });
      } else if ("metrics".equals(componentType)) {
        // The metrics branch does not call assertAttributesNotEmpty. Its attributes are converted
        // directly and then validated.
        NamedValues rmiAttribs = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(
            attributes);
        // Validation runs before creation, so no metric component is created if any attribute
        // value resolves to an object the user cannot view.
        validateMetricProperties(createUserSessionKey(loggedInUser), rmiAttribs, loggedInUser);
        // Unlike the other types, the metric component gets both the content and the full set of
        // attributes.
        rmiDO = getPages().createLifeCycleMetricComponent(new PageKey(pageId), compName, content,
            rmiAttribs, topOfPage, ComponentVisibility.getVisibilityFromId(visibility),
            new UserSessionKey[] { createUserSessionKey(loggedInUser) });
      } else if ("news".equals(componentType)) {
        rmiDO = getPages().createNewsComponent(new PageKey(pageId), compName, topOfPage,
            ComponentVisibility.getVisibilityFromId(visibility),
            new UserSessionKey[] { createUserSessionKey(loggedInUser) });
      } else if ("tracker".equals(componentType)) {
        assertAttributesNotEmpty(attributes);
        NamedValues rmiAttribs = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(
            attributes);
        String trackerSearchesIds = rmiAttribs.get("trackerSearchesIds");
        String count = rmiAttribs.get("trackerSearchesCount");
        if (isStrEmpty(trackerSearchesIds)) {
          throw new IllegalArgumentFault("trackerSearchesIds",
              "Tracker search IDs should be specified.");
        }
        if (isStrEmpty(count)) {
          throw new IllegalArgumentFault("trackerSearchesCount",
              "Number of tracker searches to display should be specified.");
        }
        rmiDO = getPages().createTrackerComponent(new PageKey(pageId), compName,
            trackerSearchesIds.split(","), count, topOfPage,
            ComponentVisibility.getVisibilityFromId(visibility),
            new UserSessionKey[] { createUserSessionKey(loggedInUser) });
      } else if ("wiki".equals(componentType)) {
        assertAttributesNotEmpty(attributes);
        NamedValues rmiAttribs = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(
            attributes);
        String wikiTopic = rmiAttribs.get("wikiTopic");
        if (isStrEmpty(wikiTopic)) {
          throw new IllegalArgumentFault("wikiTopic", "Wiki topic should be specified.");
        }
        rmiDO = getPages().createWikiComponent(new PageKey(pageId), compName, wikiTopic, topOfPage,
            ComponentVisibility.getVisibilityFromId(visibility),
            new UserSessionKey[] { createUserSessionKey(loggedInUser) });
      } else if ("subprojects".equals(componentType)) {
        assertAttributesNotEmpty(attributes);
        NamedValues rmiAttribs = (NamedValues) NamedValuesMarshaler.getInstance().soapToRmi(
            attributes);
        String noOfSubprojects = rmiAttribs.get("subprojectsCount");
        if (isStrEmpty(noOfSubprojects)) {
          throw new IllegalArgumentFault("subprojectsCount",
              "Number of sub projects to display should be specified.");
        }
        rmiDO = getPages().createSubprojectsComponent(new PageKey(pageId), compName,
            noOfSubprojects, topOfPage, ComponentVisibility.getVisibilityFromId(visibility),
            new UserSessionKey[] { createUserSessionKey(loggedInUser) });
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
      return (PageComponent2SoapDO) PageComponent2SoapDOMarshaler.getInstance().rmiToSoap(
          rmiDO);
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
    } catch (InvalidUsernameException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("InvalidUsernameException: ", e);
      }
      throw new IllegalArgumentFault(e);
    } catch (SfSystemException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("SfSystemException: ", e);
      }
      throw new SystemFault(e);
    }
  }

  /**
   * Saves a whole component sent in the older SOAP form. It uses the same two EDIT_PAGE checks as
   * the metric update but does no type check and no settings validation.
   */
  @Override
  public void setPageComponentData(String sessionId, PageComponentSoapDO pageComponent)
      throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, VersionMismatchFault,
      IllegalArgumentFault, SystemFault {
    String loggedInUser = validateTokenAndExactUsername(sessionId);
    ItemPath componentPath = getItemPath(pageComponent.getId(),
        (PageComponentType) PageComponentType.getType(), loggedInUser);
    checkPermission(componentPath.getFolderPath(), PageType.CATEGORY_EDIT.EDIT_PAGE, loggedInUser);
    checkPermission(getFolderPath(pageComponent.getFolderId(), loggedInUser),
        PageType.CATEGORY_EDIT.EDIT_PAGE, loggedInUser);
    try {
      // The conversion is inside the try, but only service exceptions are mapped. The fault list
      // follows the save call below.
      PageComponentDO rmiDO = (PageComponentDO) PageComponentSoapDOMarshaler.getInstance()
          .soapToRmi(pageComponent);
      getPages().setPageComponentData(rmiDO,
          new UserSessionKey[] { createUserSessionKey(loggedInUser) });
    } catch (NoSuchObjectException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("NoSuchObjectException: ", e);
      }
      throw new NoSuchObjectFault(e);
    } catch (VersionMismatchException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("VersionMismatchException: ", e);
      }
      throw new VersionMismatchFault(e);
    } catch (FieldValueLengthException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("FieldValueLengthException: ", e);
      }
      throw new IllegalArgumentFault(e);
    } catch (SfSystemException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("SfSystemException: ", e);
      }
      throw new SystemFault(e);
    }
  }
  
  /**
   * Rejects a null attributes object and one whose names or values array is null. Zero-length
   * arrays pass, because only null is tested.
   */
  private void assertAttributesNotEmpty(SoapNamedValues attributes)
      throws IllegalArgumentFault {
    if (attributes == null) {
      throw new IllegalArgumentFault("attributes",
          "Attributes cannot be null.");
    }
    if ((attributes.getNames() == null) || (attributes.getValues() == null)) {
      throw new IllegalArgumentFault("attributes",
          "Attributes cannot be empty.");
    }
  }

  /**
   * Checks every metric setting value that names a real object and requires the user to have view
   * permission on it. Values that do not resolve to an object are skipped, and an empty map passes
   * without any checks.
   */
  private void validateMetricProperties(UserSessionKey sessionKey, NamedValues metricProperties,
      String loggedInUser) throws InvalidSessionFault, InvalidUsernameException,
      PermissionDeniedFault {
    getCoreService().getObjectTypePrefixList(new UserSessionKey[] { sessionKey });
    // Settings are visited in the map's key order. The first one that fails stops the loop with
    // PermissionDeniedFault.
    Iterator i = metricProperties.keySet().iterator();
    while (i.hasNext()) {
      String settingKey = (String) i.next();
      String settingValue = metricProperties.get(settingKey);
      try {
        // Resolves the text value to an object key. A NoSuchObjectException means the value is not
        // an object reference, and it lands in the catch below.
        ObjectKey objectKey = getCoreService().getObjectKey(settingValue,
            new UserSessionKey[] { sessionKey });
        // Check if the user has view permission for referenced object
        boolean hasViewPermission = getAccessControlService().hasViewPermission(loggedInUser,
            objectKey, new UserSessionKey[] { sessionKey });
        if (!hasViewPermission) {
          // The fault message includes the object key that was refused.
          throw new PermissionDeniedFault("You do not have view permission for " + objectKey);
        }
      } catch (NoSuchObjectException e) {
        // Only NoSuchObjectException is swallowed. Permission and username errors still leave the
        // method.
        if (smLogger.isDebugEnabled()) {
          smLogger.error("NoSuchObjectException: ", e);
        }
        // We ignore invalid value settings
      }
    }
  }

  /**
   * Reads the HTML text of a component. It serves getTextComponentContent and is the read side of
   * the convention used by setTextComponentContent.
   */
  private String getHTMLSource(PageComponentDO htmlPageCompDO, String loggedInUser)
      throws InvalidComponentTypeFault, InvalidSessionFault, SystemFault {
    // Fetch the HTML content from the stored file referenced by the first setting
    if (!("html".equals(htmlPageCompDO.getComponentType()))) {
      // Checked here as well as when writing, so a non-HTML component is never read as a stored
      // file.
      throw new InvalidComponentTypeFault();
    }
    PageComponentSettingDO settingDO = (PageComponentSettingDO) htmlPageCompDO.getSettings()
        .get(0);
    // The value of the first setting is taken as the GUID of the stored raw file, and its text is
    // returned.
    return getStoredFileText(new GuidKey(settingDO.getSettingValue()), loggedInUser);
  }

  /**
   * Decides page visibility. For the project's home page, project VIEW on the project path is
   * required, and for any other page, page VIEW on that page's folder path. NoSuchObjectException
   * is left to callers, which map it to NoSuchObjectFault.
   */
  private boolean hasViewPermission(UserSessionKey sessionKey, FolderPath folderPath,
      PageKey pageKey, String loggedInUser) throws InvalidSessionFault, NoSuchObjectException {

    // The project path is derived from the page's folder path and is the scope of both checks.
    ProjectPath projectPath = getProjectPath(folderPath);

    // check whether it is the home page of the project
    boolean hasViewPermission;
    // The home-page test builds its own session key from the user name, while the access checks
    // below use the key the caller passed in.
    if (getPages().isHomePage(pageKey, new UserSessionKey[] { createUserSessionKey(loggedInUser) })) {
      hasViewPermission = getAccessControlService().hasPermission(projectPath,
          ProjectType.CATEGORY_VIEW.VIEW, projectPath, new UserSessionKey[] { sessionKey });
    } else {
      hasViewPermission = getAccessControlService().hasPermission(projectPath,
          PageType.CATEGORY_VIEW.VIEW, folderPath, new UserSessionKey[] { sessionKey });
    }
    return hasViewPermission;
  }

  /**
   * Reorders the top-level pages of a project. folderId is used only to find the project, so the
   * order applies to the project's page-application folder. The method needs that folder's
   * CREATE_PAGE right and returns the service's boolean result.
   */
  @Override
  public boolean setPageDisplayOrder(String sessionId, String folderId, String[] childrenPageIds)
      throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
    String loggedInUser = validateTokenAndExactUsername(sessionId);
    checkPermission(PageApplication.getApplicationFolder(getProjectPath(folderId, loggedInUser)),
        PageAppFolderType.CATEGORY_CREATE.CREATE_PAGE, loggedInUser);

    // Keys are built before the try, in the given order. An empty id array gives an empty key
    // array.
    PageKey pages[] = new PageKey[childrenPageIds.length];
    for (int i = 0; i < childrenPageIds.length; i++) {
      pages[i] = new PageKey(childrenPageIds[i]);
    }
    try {
      // The application folder path is worked out again, and the core service turns it into the
      // folder key the page service expects.
      FolderPath parentFolderPath = PageApplication.getApplicationFolder(getProjectPath(folderId,
          loggedInUser));
      FolderKey folderKey = getCoreService().getFolderKey(parentFolderPath,
          new UserSessionKey[] { createUserSessionKey(loggedInUser) });
      boolean result = getPages().setPageDisplayOrder(folderKey, pages,
          new UserSessionKey[] { createUserSessionKey(loggedInUser) });
      return result;
    } catch (NoSuchObjectException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("NoSuchObjectException: ", e);
      }
      throw new NoSuchObjectFault(e);
    } catch (SfSystemException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("SfSystemException: ", e);
      }
      // Unlike most methods, this one also logs the system error at warn level whether or not
      // debug logging is on.
      smLogger.warn("Exception in PageAppSoap::setPageDisplayOrder() " + e.getMessage(), e);
      throw new SystemFault(e);
    }
  }

  /**
   * Moves a page to a new folder path. Both id arguments are resolved to folder paths, and no
   * permission is checked in this class.
   */
  @Override
  public void movePage(String sessionId, String pageFolderPath, String destPath)
      throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {
    String loggedInUser = validateTokenAndExactUsername(sessionId);
    try {
      // Permission is enforced by the services layer
      getPages().movePage(getFolderPath(pageFolderPath, loggedInUser),
          getFolderPath(destPath, loggedInUser),
          new UserSessionKey[] { createUserSessionKey(loggedInUser) });
    } catch (RBACPermissionDeniedException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("RBACPermissionDeniedException: ", e);
      }
      // The service's RBAC refusal is turned into PermissionDeniedFault so the client sees the
      // same fault as for a local check.
      throw new PermissionDeniedFault(e);
    } catch (SfSystemException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("SfSystemException: ", e);
      }
      smLogger.warn("Exception in PageAppSoap::movePage" + e.getMessage(), e);
      throw new SystemFault(e);
    }
  }

  /**
   * Uploads an image for a project's pages. The user needs EDIT_HTML on at least one top-level
   * project page. The file is stored, described with its name, mime type and size, and attached to
   * the project, and the attachment GUID is returned.
   */
  @Override
  public String addPageImage(String sessionId, String projectId, String fileId, String filename,
      String mimetype) throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
      SystemFault {
    AttachmentDO imageAttachment;
    try {
      // Session validation is inside the try here, but its InvalidSessionFault is not caught, so
      // it still reaches the client unchanged.
      String loggedInUser = validateTokenAndExactUsername(sessionId);

      // Does the user have Edit-HTML permission for one of the project pages
      PageList pageList = getPages().getTopLevelProjectPages(new ProjectKey(projectId),
          new UserSessionKey[] { createUserSessionKey(loggedInUser) });
      // With no top-level pages the loop never runs, the flag stays false and the upload is
      // refused.
      boolean hasPermission = false;
      Iterator page = pageList.iterator();
      while (page.hasNext()) {
        PageRow pageRow = (PageRow) page.next();
        hasPermission = hasPermission(pageRow.getId(), PageType.CATEGORY_EDIT.EDIT_HTML,
            getProjectPath(projectId, loggedInUser), loggedInUser);
        // The scan stops at the first page that grants EDIT_HTML, so one such page is enough.
        if (hasPermission) {
          break;
        }
      }
      if (!hasPermission) {
        throw new PermissionDeniedFault(
            "User does not have edit-html permission to any of the project pages.");
      }

      // Store image data file
      GuidKey imageFileKey = storeFile(fileId, loggedInUser);

      // Store an imageFileDO to hold information about the image
      StoredFileDO imageFile = new StoredFileDO();
      // The stored raw file's GUID links the description to the uploaded bytes.
      imageFile.setRawFileId(imageFileKey);
      imageFile.setFileName(filename);
      imageFile.setMimeType(mimetype);
      // The size is read back from the stored file, since the client supplies no size.
      imageFile.setFileSize(getStoredFileSize(imageFileKey, loggedInUser));

      // Add the image to the project's pages
      imageAttachment = getPages().addImage(new ProjectKey(projectId), imageFile,
          new UserSessionKey[] { createUserSessionKey(loggedInUser) });
      // The attachment id is returned as its plain GUID string.
      return imageAttachment.getId().getGuid();
    } catch (NoSuchObjectException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("NoSuchObjectException: ", e);
      }
      throw new NoSuchObjectFault(e);
    } catch (SfSystemException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("SfSystemException: ", e);
      }
      smLogger.warn("Exception in PageAppSoap::addPageImage" + e.getMessage(), e);
      throw new SystemFault(e);
    }
  }

  /**
   * Lists a project's page images after checking VIEW on the project's page-application folder.
   * Only a missing project or folder is mapped here, to NoSuchObjectFault.
   */
  @Override
  public AttachmentSoapList listPageImages(String sessionId, String projectId)
      throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {

    String loggedInUser = validateTokenAndExactUsername(sessionId);
    checkPermission(PageApplication.getApplicationFolder(getProjectPath(projectId, loggedInUser)),
        PageAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);

    List<AttachmentData> imageList;
    try {
      imageList = getPages().listImages(new ProjectKey(projectId),
          new UserSessionKey[] { createUserSessionKey(loggedInUser) });
    } catch (NoSuchObjectException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("NoSuchObjectException: ", e);
      }
      throw new NoSuchObjectFault(e);
    }

    // The service's attachment list is converted as a whole into the SOAP list.
    return (AttachmentSoapList) AttachmentSoapListMarshaler.getInstance().rmiToSoap(imageList);
  }

  /**
   * Builds a relative URL for viewing a page image. It needs VIEW on the project's
   * page-application folder and looks up the attachment in that folder to get its file name.
   */
  @Override
  public String getPageImageUrl(String sessionId, String projectId, String attachmentId)
      throws InvalidSessionFault, PermissionDeniedFault, SystemFault, NoSuchObjectFault {
    String loggedInUser = validateTokenAndExactUsername(sessionId);
    FolderPath pageAppFolderPath = PageApplication.getApplicationFolder(getProjectPath(projectId,
        loggedInUser));
    checkPermission(pageAppFolderPath, PageAppFolderType.CATEGORY_VIEW.VIEW, loggedInUser);

    try {
      AttachmentDO imageData = getAttachment().getAttachmentData(pageAppFolderPath, new AttachmentKey(attachmentId),
          new UserSessionKey[] { createUserSessionKey(loggedInUser) });
      // The URL joins a fixed prefix, the project path string, "/page/" and the file name. A
      // project path string P and the file logo.png give "/sf/page/do/viewImage/P/page/logo.png".
      return "/sf/page/do/viewImage/" + pageAppFolderPath.getProjectPathString() + "/page/"
          + imageData.getFileName();
    } catch (NoSuchObjectException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("NoSuchObjectException: ", e);
      }
      throw new NoSuchObjectFault(e);
    }
  }

  /**
   * Deletes a page image. Deleting requires the application folder's CREATE_PAGE right, not a
   * delete right.
   */
  @Override
  public void deletePageImage(String sessionId, String projectId, String attachmentId)
      throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
    try {
      String loggedInUser = validateTokenAndExactUsername(sessionId);
      FolderPath pageAppFolderPath = PageApplication.getApplicationFolder(getProjectPath(projectId,
          loggedInUser));
      checkPermission(pageAppFolderPath, PageAppFolderType.CATEGORY_CREATE.CREATE_PAGE,
          loggedInUser);

      // The attachment is first fetched through the application folder path and the given key, and
      // is then deleted by the id the service returns.
      AttachmentDO imageData = getAttachment().getAttachmentData(pageAppFolderPath, new AttachmentKey(attachmentId),
          new UserSessionKey[] { createUserSessionKey(loggedInUser) });
      getAttachment().deleteAttachment(imageData.getId(),
          new UserSessionKey[] { createUserSessionKey(loggedInUser) });
    } catch (NoSuchObjectException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("NoSuchObjectException: ", e);
      }
      throw new NoSuchObjectFault(e);
    } catch (SfSystemException e) {
      if (smLogger.isDebugEnabled()) {
        smLogger.error("SfSystemException: ", e);
      }
      smLogger.warn("Exception in PageAppSoap::deletePageImage" + e.getMessage(), e);
      throw new SystemFault(e);
    }
  }

  /**
   * Returns one component in the newer SOAP form. It finds the component's page through its item
   * path, applies the home-page view rule and then fetches and converts the component.
   */
  @Override
  public PageComponent2SoapDO getPageComponent(String sessionId, String pageComponentId)
      throws InvalidSessionFault, PermissionDeniedFault, NoSuchObjectFault, SystemFault {
    String loggedInUser = validateTokenAndExactUsername(sessionId);
    try {
      PageComponentKey pageComponentKey = new PageComponentKey(pageComponentId);

      /*
       * Get the page id and check if the user has permission for the page to
       * view component.
       */
      ItemPath itemPath = null;

      try {
        // This uses the two-argument getItemPath, without a component type.
        itemPath = getItemPath(pageComponentId, loggedInUser);
      } catch (NoSuchObjectFault e) {
        if (smLogger.isDebugEnabled()) {
          smLogger.error("NoSuchObjectFault: ", e);
        }
        throw new SystemFault(e);
      }
      /*
       * Check if the user have permission to view the page
       */
      FolderKey pageKey = getCoreService().getFolderKey(itemPath.getFolderPath(),
          new UserSessionKey[] { createUserSessionKey(loggedInUser) });
      // The core service's folder key for the component's folder is used as the page key in the
      // view check.
      if (!hasViewPermission(createUserSessionKey(loggedInUser), itemPath.getFolderPath(),
          (PageKey) pageKey, loggedInUser)) {
        throw new PermissionDeniedFault("Insufficient previleges.");
      }

      /*
       * Call the RMI API.
       */

      PageComponentDO rmiDO = getPages().getPageComponentData(pageComponentKey,
          new UserSessionKey[] { createUserSessionKey(loggedInUser) });

      // Converts with the PageComponent2SoapDO marshaler, the form that createComponent2 also
      // returns.
      PageComponent2SoapDO soapDO = (PageComponent2SoapDO) PageComponent2SoapDOMarshaler.getInstance().rmiToSoap(
          rmiDO);

      return soapDO;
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
}
