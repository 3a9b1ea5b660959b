package com.galroto.ctf.wiki.service;

import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.common.exceptions.ObjectAlreadyExistsException;
import com.galroto.ctf.common.exceptions.PermissionDeniedException;
import com.galroto.ctf.common.exceptions.VersionMismatchException;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.common.util.NoSuchVersionedObjectException;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.field.FieldValueLengthException;
import com.jalvinex.sf.server.services.filestorage.StoredFileDO;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.wiki.WikiException;
import com.jalvinex.sf.server.services.wiki.WikiPageDO;
import com.jalvinex.sf.server.services.wiki.WikiPageList;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.StoredFileKey;
import com.jalvinex.sf.server.types.UserSessionKey;
import com.jalvinex.sf.server.types.VersionedObject;
import com.jalvinex.sf.server.types.WikiPageKey;
import com.jalvinex.sf.server.types.WikiPageVersionKey;

import java.util.Collection;
import java.util.Set;

/**
 * The Project Wiki service interface
 * <p>
 * This service provides the primary interface for accessing wiki pages. The wiki service
 * exposes methods to perform the following operations on a project wiki:
 * <ul>
 * <li>create a wiki page</li>
 * <li>update a wiki page</li>
 * <li>add attachments</li>
 * <li>obtain wiki page content</li>
 * <li>obtain a summary list of wiki pages</li>
 * <li>obtain referenced existing wiki page names</li>
 * <li>obtain all referenced wiki page attachments</li>
 * <li>initialize default wiki content</li>
 * <li>obtain wiki page backlinks</li>
 * <li>determine if the project wiki contains a home page</li>
 * </ul>
 */
public interface WikiService {
  /**
   * The name of the service
   */
  public static final String SERVICE_NAME = "WikiService";

  /**
   * The name under which the service is found via <code>JNDI</code>
   */
  public static final String GLOBAL_JNDI_NAME = "java:global/teamforge/wiki/WikiServiceImpl" +
      "!com.galroto.ctf.wiki.service.WikiService";

  /**
   * The name under which the service is found via <code>JNDI</code> to obtain the <code>EJB</code> remote interface
   */
  public static final String REMOTE_JNDI_NAME = "ejb:" + "teamforge/wiki/WikiServiceImpl" +
      "!com.galroto.ctf.wiki.service.WikiServiceRemote";

  /**
   * Create a wiki page.
   *
   * @param projectKey the key of the project in which this wiki page will reside
   * @param title the title of the wiki page
   * @param description description for the page
   * @param name CamelCase name of the wiki page to uniquely identify it within the project
   * @param categoryGuid key of the desired wiki page category to link the page
   * @param parentFolder id of the folder that contains the page
   * @param attachments array of <code>StoredFileDOs</code> to attach
   * @param sessionKeys the session keys of the current user for validating permission to create
   * @return the created wiki page
   * @throws NoSuchObjectException if a referenced object does not exist
   * @throws ObjectAlreadyExistsException if a wiki page with <code>name</code> already exists
   * @throws PermissionDeniedException if attempt to create a wiki page is denied
   */
  public WikiPageDO createWikiPage(ProjectKey projectKey, String title, String description, String name,
      GuidKey categoryGuid, long parentFolder, StoredFileDO[] attachments, UserSessionKey ... sessionKeys)
      throws NoSuchObjectException, ObjectAlreadyExistsException, PermissionDeniedException;

  /**
   * Create a wiki page with attachments given by their stored file keys.
   *
   * @param projectKey the key of the project in which this wiki page will reside
   * @param title the title of the wiki page
   * @param description description for the page
   * @param name CamelCase name of the wiki page to uniquely identify it within the project
   * @param categoryGuid key of the desired wiki page category to link the page
   * @param parentFolder id of the folder that contains the page
   * @param attachmentKeys array of <code>StoredFileKeys</code> to attach
   * @param convertContentType whether to auto convert content type if client submitted content type
   *        is invalid
   * @param sessionKeys the session keys of the current user for validating permission to create
   * @return the created wiki page
   * @throws NoSuchObjectException if a referenced object does not exist
   * @throws ObjectAlreadyExistsException if a wiki page with <code>name</code> already exists
   * @throws PermissionDeniedException if attempt to create a wiki page is denied
   */
  public WikiPageDO createWikiPage(ProjectKey projectKey, String title, String description, String name,
      GuidKey categoryGuid, long parentFolder, StoredFileKey[] attachmentKeys, boolean convertContentType,
      UserSessionKey ... sessionKeys) throws NoSuchObjectException, ObjectAlreadyExistsException,
      PermissionDeniedException;

  /**
   * Returns the wiki page data for the specified <code>WikiPageKey</code>.
   *
   * @param pageKey the key of the wiki page to load
   * @param sessionKeys the session keys of the current user for validating permission to read
   * @return the <code>WikiPageDO</code> corresponding to <code>pageKey</code>
   * @throws NoSuchObjectException if the wiki page does not exist
   * @throws PermissionDeniedException if the attempt to read the wiki page data is denied
   */
  public WikiPageDO getWikiPageData(WikiPageKey pageKey, UserSessionKey ... sessionKeys)
      throws NoSuchObjectException, PermissionDeniedException;

  /**
   * Returns the version-specific wiki page data for the specified <code>WikiPageKey</code>.
   *
   * @param pageKey the key of the wiki page to load
   * @param version the version of the wiki page to load
   * @param sessionKeys the session keys of the current user for validating permission to read
   * @return the <code>WikiPageDO</code> corresponding to <code>pageKey</code>
   * @throws NoSuchObjectException if the wiki page does not exist
   * @throws PermissionDeniedException if the attempt to read the wiki page data is denied
   */
  public WikiPageDO getWikiPageData(WikiPageKey pageKey, int version,  UserSessionKey ... sessionKeys)
      throws NoSuchObjectException, PermissionDeniedException;

  /**
   * Add an attachment specified by a <code>StoredFileDO</code> object to the Wiki Page specified by
   * <code>pageKey</code>.
   *
   * @param pageKey the key of the wiki page to which to add attachment
   * @param fileData data that describes the file
   * @param sessionKeys the session keys of the current user for validating permission
   * @throws NoSuchObjectException if wiki page object does not exist
   * @throws PermissionDeniedException if the action to add the attachment is denied
   */
  public void addAttachment(WikiPageKey pageKey, StoredFileDO fileData, UserSessionKey ... sessionKeys)
      throws NoSuchObjectException, PermissionDeniedException;

  /**
   * Add an array of attachments specified by <code>StoredFileDO</code> objects to the Wiki Page specified by
   * <code>pageKey</code>.
   *
   * @param pageKey the key of the wiki page to which to add attachment
   * @param filesData list of data that describe the files
   * @param sessionKeys the session keys of the current user for validating permission
   * @throws NoSuchObjectException if wiki page object does not exist
   * @throws PermissionDeniedException if the action to add the attachment is denied
   */
  public void addAttachment(WikiPageKey pageKey, StoredFileDO filesData[], UserSessionKey ... sessionKeys)
      throws NoSuchObjectException, PermissionDeniedException;

  /**
   * Updates the wiki page with the specified page data.
   *
   * @param pageData the <code>WikiPageDO</code> with the information necessary to update the wiki page
   * @param fileData the collection of <code>StoredFileDO</code>s to attach
   * @param sessionKeys the session keys of the current user for validating permission to update
   * @throws VersionMismatchException if the versions of the entity do not match
   * @throws NoSuchObjectException if the wiki page does not exist
   * @throws InvalidUsernameException if a user name is invalid
   * @throws FieldValueLengthException if an attempt is made to set the length of a
   *                                   field that exceeds the maximum length
   * @throws PermissionDeniedException if the attempt to update the wiki page is denied
   */
  public void setWikiPageData(WikiPageDO pageData, StoredFileDO[] fileData, UserSessionKey ... sessionKeys)
      throws VersionMismatchException, NoSuchObjectException, InvalidUsernameException, FieldValueLengthException,
      PermissionDeniedException;

  /**
   * Returns the list of Wiki Pages that match the filter criteria.
   *
   * @param projectPath the path of the project for which to list the wiki pages
   * @param fields the fields to include in the result
   * @param filter the list of filter expressions to use as filter criteria
   * @param includeSubfolders flag to include wiki pages found in subfolders in the result
   * @param includeDeleted flag to include deleted wiki pages in the result
   * @param sortAscending the order to return the results
   * @param sessionKeys the session keys of the current user for authentication and validating permission to read
   * @return a <code>WikiPageList</code> object with the matching wiki pages
   * @throws RBACPermissionDeniedException if the user does not have permission to list wiki pages
   * @throws SearchQuerySyntaxException if the search query is not valid
   * @throws PermissionDeniedException if the user does not have permission to list wiki pages
   */
  public WikiPageList listWikiPages(ProjectPath projectPath, Collection fields, Filter filter, boolean includeSubfolders,
      boolean includeDeleted, boolean sortAscending, UserSessionKey ... sessionKeys)
      throws RBACPermissionDeniedException, SearchQuerySyntaxException,
      PermissionDeniedException;

  /**
   * Returns the list of orphaned Wiki Pages of a project.
   *
   * @param projectPath the path of the project for which to list the wiki pages
   * @param sessionKeys the session keys of the current user for authentication
   * @return the list of orphaned wiki pages
   * @throws PermissionDeniedException when attempt to list orphaned wiki pages is denied
   */
  public WikiPageList listOrphanedWikiPages(ProjectPath projectPath, UserSessionKey ... sessionKeys)
      throws PermissionDeniedException;

  /**
   * Return a set specifying the names of all wiki pages in a project.
   *
   * @param projectKey the key of the project for which to list pages
   * @param sessionKeys the session keys of the current user
   * @return set of names (String)
   * @throws PermissionDeniedException if the user does not have permission to list pages
   */
  public Set getWikiPageNames(ProjectKey projectKey, UserSessionKey ... sessionKeys)
      throws PermissionDeniedException;

  /**
   * Deletes the wiki page.
   *
   * @param pageKey <code>WikiPageKey</code> of the wiki page to be deleted
   * @param sessionKeys the session keys of the current user for validating permission to delete
   * @throws PermissionDeniedException if there is no permission to delete wiki pages
   */
  public void deleteWikiPage(WikiPageKey pageKey, UserSessionKey ... sessionKeys) throws PermissionDeniedException;

  /**
   * Returns the object key of the indicated object.
   *
   * @param vobj instance of <code>VersionedObject</code> for which to generate the key.
   * @param sessionKeys the session keys of the current user
   * @return the <code>ObjectKey</code> corresponding to the versioned object
   * @throws NoSuchVersionedObjectException if <code>vobj</code> does not identify an object that exists
   * @throws PermissionDeniedException if there is no permission
   */
  public ObjectKey getVersionedObjectKey(VersionedObject vobj, UserSessionKey ... sessionKeys)
      throws NoSuchVersionedObjectException, PermissionDeniedException;

  /**
   * Returns an instance of the indicated object.
   *
   * @param objectKey key of the identified object
   * @param sessionKeys the session keys of the current user
   * @return the specified object
   * @throws NoSuchObjectException if no version-specific object matches this key
   * @throws PermissionDeniedException if permission is denied
   */
  public VersionedObject getVersionedObject(ObjectKey objectKey, UserSessionKey ... sessionKeys)
      throws NoSuchObjectException, PermissionDeniedException;

  /**
   * Validates the specified wiki page version.
   *
   * @param versionKey the key of the wiki page version to validate
   * @param sessionKeys the session keys of the current user
   * @throws NoSuchObjectException if <code>versionKey</code> does not identify a wiki page version that exists
   * @throws PermissionDeniedException if there is no permission
   */
  public void validateWikiPageVersion(WikiPageVersionKey versionKey, UserSessionKey ... sessionKeys)
      throws NoSuchObjectException, PermissionDeniedException;

  /**
   * Returns the names of the existing wiki pages that are referenced from the specified page.
   *
   * @param pageKey the key of the page for which to obtain the list of referenced existing pages
   * @param sessionKeys the session keys of the current user
   * @return A collection of the referenced existing page names (String)
   * @throws PermissionDeniedException if the user does not have permission to list referenced pages
   */
  public Collection getReferencedExistingPageNames(WikiPageKey pageKey, UserSessionKey ... sessionKeys)
      throws PermissionDeniedException;

  /**
   * Returns the names of all wiki pages that are referenced from the specified page.
   *
   * @param pageKey the key of the page for which to obtain the list of referenced pages
   * @param sessionKeys the session keys of the current user
   * @return A collection of the referenced page names (String)
   * @throws PermissionDeniedException if the user does not have permission to list referenced pages
   */
  public Collection getReferencedPageNames(WikiPageKey pageKey, UserSessionKey ... sessionKeys)
      throws PermissionDeniedException;

  /**
   * Returns the names of all wiki page attachments that are referenced from the specified page.
   *
   * @param pageKey the key of the page for which to obtain the list of referenced attachments
   * @param sessionKeys the session keys of the current user
   * @return A collection of the referenced attachment names (String)
   * @throws PermissionDeniedException if the user does not have permission to list referenced pages
   */
  public Collection getReferencedPageAttachments(WikiPageKey pageKey, UserSessionKey ... sessionKeys)
      throws PermissionDeniedException;

  /**
   * Returns the names of all wiki page attachments for the specified project that match the specified name pattern.
   *
   * @param projectKey the key of the project for which to obtain the list of attachments
   * @param pattern the name pattern to match attachment names against
   * @param sessionKeys the session keys of the current user
   * @return A collection of the attachment names (String)
   * @throws PermissionDeniedException if the user does not have permission to access the project
   */
  public Collection getAllPageAttachments(ProjectKey projectKey, String pattern, UserSessionKey ... sessionKeys)
      throws PermissionDeniedException;

  /**
   * Setup default wiki content for a project.
   *
   * @param projectKey the key of the project in which the wiki content should be setup
   * @param folderKey the key of the parent folder in which the content should be placed
   * @param initHomePage flag to create the Homepage for the project
   * @param sessionKeys the session keys of the current user for validation of permissions
   * @throws PermissionDeniedException if the user does not have permission to initialize the wiki
   */
  public void initialize(ProjectKey projectKey, FolderKey folderKey, boolean initHomePage,
      UserSessionKey ... sessionKeys) throws PermissionDeniedException;

  /**
   * Returns the list of pages that link back to the specified wiki page.
   *
   * @param pageKey the key of the page for which to obtain the back links
   * @param sessionKeys the session keys of the current user
   * @return the list of back link pages
   * @throws PermissionDeniedException if the user does not have permission to list referenced pages
   */
  public WikiPageList getPageBackLinks(WikiPageKey pageKey, UserSessionKey ... sessionKeys)
      throws PermissionDeniedException;

  /**
   * Update internal indexes for page references in specified wiki page.
   *
   * @param wikiPageDO the wiki page to process for references
   * @param sessionKeys the session keys of the current user
   * @throws WikiException if some part of the operation fails
   * @throws PermissionDeniedException if the user does not have permission to update the references
   */
  public void processWikiPageReferences(WikiPageDO wikiPageDO, UserSessionKey ... sessionKeys)
      throws WikiException, PermissionDeniedException;

  /**
   * Returns <code>true</code> if the project has a wiki home page.
   *
   * @param projectKey
   *          the key of the project to check
   * @param sessionKeys
   *          session keys of the current user
   * @return <code>true</code> if the page is found, false otherwise
   * @throws NoSuchObjectException
   *           if a requested object does not exist
   * @throws PermissionDeniedException
   *           if the user does not have the required permission
   */
  public boolean hasWikiHomePage(ProjectKey projectKey, UserSessionKey ... sessionKeys)
      throws NoSuchObjectException, PermissionDeniedException;
}
