/*
 * Exposes the news posts of projects as SOAP operations: listing them per project or across the
 * user's projects, creating, editing, deleting, and full-text search. Each public method first
 * calls checkAndSaveSessionId and only afterwards uses getSessionKey, getUserName or the project
 * and item lookups inherited from WebService, so that call order must be kept. Results from the
 * news and search services become SOAP types through the list and DO marshalers. Caught server
 * exceptions are rethrown as SOAP faults, mostly SystemFault.
 */
package com.galroto.ce.soap60.webservices.news;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.galroto.ctf.common.exceptions.InvalidUsernameException;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.services.core.ProjectList;
import com.jalvinex.sf.server.services.core.ProjectRow;
import com.jalvinex.sf.server.services.news.NewsPostDO;
import com.jalvinex.sf.server.services.news.NewsPostList;
import com.jalvinex.sf.server.services.search.SearchException;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.services.search.UnsearchableObjectTypeException;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.NewsAppFolderType;
import com.jalvinex.sf.server.types.NewsApplication;
import com.jalvinex.sf.server.types.NewsPostType;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.Iterator;

/**
 * @see INewsAppSoap
 */
public class NewsAppSoap extends WebService implements INewsAppSoap {
    /**
     * Used only inside isDebugEnabled checks, so caught exceptions are written at error level only
     * when debug logging is on. Otherwise they are rethrown as faults with no log entry.
     */
    private static final Logger smLogger = Logger.getLogger(NewsAppSoap.class);

    /**
     * @see INewsAppSoap#getNewsPostList(String, String)
     */
    @Override
    public NewsPostSoapList getNewsPostList(final String sessionId,
            final String projectId) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            final ProjectPath projectPath = getProjectPath(projectId);
            // The project id is resolved to a path by getProjectPath before the news service is
            // asked for that project's posts.
            final NewsPostList newsPostList = getNews().listNewsPosts(projectPath, null, false, getSessionKey());
            return (NewsPostSoapList)NewsPostSoapListMarshaler.getInstance().rmiToSoap(newsPostList);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            // A query syntax problem is reported here as SystemFault, unlike findNews, which maps
            // the same exception to SearchQuerySyntaxFault.
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }
    
    /**
     * @see INewsAppSoap#getAllNewsPostList(java.lang.String)
     */
    @Override
    public NewsPostSoapList getAllNewsPostList(String sessionId)
            throws InvalidSessionFault, NoSuchObjectFault,
            PermissionDeniedFault, SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            // Gathers the projects the session's user belongs to, then asks the news service for
            // posts across all of them in a single call.
            final ProjectList myProjects = getCoreService()
                    .getUserProjects(getUserName(),
                            new UserSessionKey[] { getSessionKey() });
            // The array is sized from the list and filled in iteration order, with i tracking the
            // slot. With no projects the array is empty and is still passed on.
            ProjectPath[] myProjectsArray = new ProjectPath[myProjects.size()];
            int i = 0;
            for (final Iterator iter = myProjects.iterator(); iter.hasNext();) {
                ProjectRow projectRow = (ProjectRow) iter.next();
                myProjectsArray[i] = projectRow.getPath();
                i++;
            }

            final NewsPostList newsPostList = getNews().listNewsPosts(
                    myProjectsArray, null, false, getSessionKey());
            return (NewsPostSoapList) NewsPostSoapListMarshaler.getInstance()
                    .rmiToSoap(newsPostList);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SystemFault(e);
        } catch (InvalidUsernameException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("InvalidUsernameException: ", e);
            }
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }


    /**
     * @see INewsAppSoap#createNewsPost(String, String, String, String)
     */
    @Override
    public NewsPostSoapDO createNewsPost(final String sessionId,
            final String projectId, final String title, final String body)
            throws InvalidSessionFault, NoSuchObjectFault,
            IllegalArgumentFault, PermissionDeniedFault, SystemFault {
        // Title and body are validated before the try block and before the session check, so any
        // fault validateString raises reaches the caller unwrapped and unlogged.
        validateString("title", title);
        validateString("body", body);
        try {
            checkAndSaveSessionId(sessionId);
            final ProjectPath projectPath = getProjectPath(projectId);
            // The create permission is checked on the project's news application folder, not on
            // the project itself, and must pass before createNewsPost runs.
            final FolderPath newsFolderPath = NewsApplication.getApplicationFolder(projectPath);
            final Operation operation = NewsAppFolderType.CATEGORY_CREATE.CREATE_POST;
            checkPermission(newsFolderPath, operation);

            final NewsPostDO newsPostData = getNews().createNewsPost(projectPath, title, body, getSessionKey());
            return (NewsPostSoapDO)NewsPostSoapDOMarshaler.getInstance().rmiToSoap(newsPostData);
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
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
     * @see INewsAppSoap#editNewsPost(String, String, String, String)
     */
    @Override
    public void editNewsPost(final String sessionId, final String postId,
            final String title, final String body) throws InvalidSessionFault,
            NoSuchObjectFault, IllegalArgumentFault, PermissionDeniedFault,
            SystemFault {
        validateString("title", title);
        validateString("body", body);
        try {
            checkAndSaveSessionId(sessionId);
            // The post id is resolved as a news post item, and the EDIT operation on that item is
            // checked before setNewsPost replaces the title and body.
            final ItemPath postPath = getItemPath(postId, (NewsPostType) NewsPostType.getType());
            checkPermission(postPath, NewsPostType.CATEGORY_EDIT.EDIT);
            getNews().setNewsPost(postPath, title, body, getSessionKey());
        } catch (IllegalArgumentException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("IllegalArgumentException: ", e);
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
     * Deletes one news post after resolving its id as a news post item and checking the DELETE
     * operation on it. Only SfSystemException is translated here; declared faults such as
     * PermissionDeniedFault are not caught.
     */
    @Override
    public void deleteNewsPost(final String sessionId, final String postId)
            throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
            SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            final ItemPath postPath = getItemPath(postId, (NewsPostType) NewsPostType.getType());
            checkPermission(postPath, NewsPostType.CATEGORY_DELETE.DELETE);
            getNews().deleteNewsPost(postPath, getSessionKey());
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }

    /**
     * @see INewsAppSoap#findNews(java.lang.String, java.lang.String,
     *      java.lang.String, boolean)
     */
    @Override
    public NewsPostSoapList findNews(final String sessionId,
            final String queryString, final String projectId,
            final boolean searchAttachments) throws InvalidSessionFault,
            NoSuchObjectFault, PermissionDeniedFault, SearchQuerySyntaxFault,
            SystemFault {
        try {
            checkAndSaveSessionId(sessionId);
            ProjectPath[] projectPaths = null;
            // A null or empty project id leaves projectPaths null, so the search receives null as
            // its project scope instead of a one-element array.
            if (projectId != null && !"".equals(projectId)) {
                final ProjectPath projectPath = getProjectPath(projectId);
                projectPaths = new ProjectPath[] { projectPath};
            }
            // The cast assumes the search service returns a NewsPostList when asked for the news
            // post type.
            NewsPostList newsPostList = (NewsPostList)
                    getSearch().findSomething(queryString, NewsPostType.getType(), projectPaths,
                            true, searchAttachments, true, true,
                            new UserSessionKey[] { getSessionKey()});
            return (NewsPostSoapList) NewsPostSoapListMarshaler.getInstance()
                    .rmiToSoap(newsPostList);
        } catch (SearchException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchException: ", e);
            }
            throw new SystemFault(e);
        } catch (SearchQuerySyntaxException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SearchQuerySyntaxException: ", e);
            }
            throw new SearchQuerySyntaxFault(e);
        } catch (UnsearchableObjectTypeException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("UnsearchableObjectTypeException: ", e);
            }
            throw new SystemFault(e);
        } catch (SfSystemException e) {
            if (smLogger.isDebugEnabled()) {
                smLogger.error("SfSystemException: ", e);
            }
            throw new SystemFault(e);
        }
    }
}
