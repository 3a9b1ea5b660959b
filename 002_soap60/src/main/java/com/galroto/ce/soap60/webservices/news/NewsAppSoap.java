/*
 * Exposes project news over SOAP: each public method resolves the session id to the exact
 * username, turns ids into server paths, checks permissions where the operation changes data, and
 * calls the news or search service with a one-element UserSessionKey array for that user. Results
 * come back to the client in SOAP form, either copied row by row by getNewsPostSoapList (raw
 * NewsPostData lists) or converted by a marshaler singleton (created posts and search hits).
 * Server exceptions are caught per method and rethrown as the matching SOAP fault. The only state
 * held is the static logger.
 */
package com.galroto.ce.soap60.webservices.news;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SearchQuerySyntaxFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.webservices.WebService;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.logger.Logger;
import com.galroto.ctf.dataobject.news.NewsPostData;
import com.jalvinex.sf.common.access.rbac.Operation;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewsAppSoap extends WebService implements INewsAppSoap {

	/**
	 * Shared by every instance. Each catch block logs through it only when debug is enabled,
	 * though at error level, and throws the fault either way.
	 */
	private static final Logger smLogger = Logger.getLogger(NewsAppSoap.class);

	public NewsAppSoap() {
		super();
	}

	/**
	 * @see INewsAppSoap#getNewsPostList
	 */
	public NewsPostSoapList getNewsPostList(String sessionId, String projectId) throws
		InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
		try {
			// Every later service call in this method acts as the username returned here.
			String loggedInUser = validateTokenAndExactUsername(sessionId);
			// No explicit permission check is made for reading, unlike the create, edit and delete
			// methods.
			ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
            // The news service returns a raw List of NewsPostData, which the helper below casts
            // element by element.
            List newsDataList = getNews().getNewsForSOAP(projectPath, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
            return getNewsPostSoapList(newsDataList);
		}
		catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			// Only SfSystemException is caught here, so the other declared faults pass through as
			// thrown.
			throw new SystemFault(e);
		}
	}

	/**
	 * Copies each NewsPostData into a NewsPostSoapRow, keeping list order. An empty list gives a
	 * list with a zero-length row array, not null. Any element that is not a NewsPostData fails
	 * the cast with ClassCastException.
	 */
	private NewsPostSoapList getNewsPostSoapList(List newsDataList) {
		NewsPostSoapList soapList = new NewsPostSoapList();
		List newsRows = new ArrayList();
                for (Iterator iterator = newsDataList.iterator(); iterator.hasNext();) {
	            NewsPostData newsPost = (NewsPostData)iterator.next();
	            NewsPostSoapRow soapRow = new NewsPostSoapRow();
	            // The id setters are skipped for null item or project ids. The other fields are
	            // copied even when they are null.
	            if(newsPost.getItemId() != null){
	                soapRow.setId(newsPost.getItemId());
	            }
	            soapRow.setProjectTitle(newsPost.getProjectTitle());
	            if(newsPost.getProjectId() != null){
	                soapRow.setProjectId(newsPost.getProjectId());
	            }
	            soapRow.setProjectPathString(newsPost.getProjectPath());
	            soapRow.setFolderPathString(newsPost.getFolderPath());
	            soapRow.setTitle(newsPost.getTitle());
	            soapRow.setBody(newsPost.getNewsPostBody());
	            soapRow.setCreatedOn(newsPost.getDateCreated());
	            soapRow.setCreatedByUsername(newsPost.getCreatedByUserName());
	            soapRow.setCreatedByFullName(newsPost.getCreatedByFullName());
	            
	            newsRows.add(soapRow);
	            
	        }
                // The zero-length array only gives toArray the element type. A right-sized array
                // is allocated whenever there are rows.
                soapList.setDataRows((NewsPostSoapRow[]) newsRows.toArray(new NewsPostSoapRow[0]));
    return soapList;
            }

	/**
	 * @see INewsAppSoap#getAllNewsPostList
	 */
	public NewsPostSoapList getAllNewsPostList(String sessionId) throws
		InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault, SystemFault {
	    try {
		String loggedInUser = validateTokenAndExactUsername(sessionId);
	            // No project id is resolved here; the service chooses the projects from the user's
	            // session key alone.
	            List newsPostList = getNews().getDirectProjectNewsForSoap(new UserSessionKey[]{createUserSessionKey(loggedInUser)});
	
		return getNewsPostSoapList(newsPostList);
	    }
	    catch (SearchQuerySyntaxException e) {

		    // Here a query syntax problem becomes a general SystemFault, whereas findNews maps it
		    // to SearchQuerySyntaxFault.
		    if (smLogger.isDebugEnabled()) {
			smLogger.error("SearchQuerySyntaxException: ", e);
		    }
		    throw new SystemFault(e);
		
	    }catch (SfSystemException e) {

			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			throw new SystemFault(e);
		}
		
	}

	/**
	 * @see INewsAppSoap#createNewsPost
	 */
	public NewsPostSoapDO createNewsPost(String sessionId, String projectId,
			String title, String body) throws InvalidSessionFault,
			NoSuchObjectFault, IllegalArgumentFault, PermissionDeniedFault,
			SystemFault {

		// These checks run before the try, so whatever they throw is not converted by the handlers
		// below, and the session is not looked at for a rejected title or body.
		validateString("title", title);
		validateString("body", body);

		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);

			ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
			// The post does not exist yet, so permission is checked on the project's news
			// application folder rather than on an item.
			FolderPath newsFolderPath = NewsApplication.getApplicationFolder(projectPath);

			Operation operation = NewsAppFolderType.CATEGORY_CREATE.CREATE_POST;
			checkPermission(newsFolderPath, operation, loggedInUser);
			NewsPostDO newsPostData = getNews().createNewsPost(
					projectPath,
					title,
					body,
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });
			// The cast relies on the marshaler turning a NewsPostDO into a NewsPostSoapDO.
			return (NewsPostSoapDO) NewsPostSoapDOMarshaler.getInstance()
					.rmiToSoap(newsPostData);
		}

		catch (IllegalArgumentException e) {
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
	 * @see INewsAppSoap#editNewsPost
	 */
	public void editNewsPost(String sessionId, String postId, String title,
			String body) throws InvalidSessionFault, NoSuchObjectFault,
			IllegalArgumentFault, PermissionDeniedFault, SystemFault {

		validateString("title", title);
		validateString("body", body);

		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);
			// The post id is resolved together with the expected news post type. The EDIT check
			// then applies to the post itself, not to its folder.
			ItemPath postPath = getItemPath(postId, NewsPostType.getType(), loggedInUser);
			checkPermission(postPath, NewsPostType.CATEGORY_EDIT.EDIT, loggedInUser);
			getNews().setNewsPost(postPath, title, body, new UserSessionKey[] { createUserSessionKey(loggedInUser) });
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
	 * @see INewsAppSoap#deleteNewsPost
	 */
	public void deleteNewsPost(String sessionId, String postId)
			throws InvalidSessionFault, NoSuchObjectFault,
			PermissionDeniedFault, SystemFault {
		try {
			String loggedInUser = validateTokenAndExactUsername(sessionId);
			ItemPath postPath = getItemPath(postId, NewsPostType.getType(), loggedInUser);
			// Deleting needs DELETE on the post, and that check comes before the delete call.
			checkPermission(postPath, NewsPostType.CATEGORY_DELETE.DELETE, loggedInUser);
			getNews().deleteNewsPost(postPath,
					new UserSessionKey[] { createUserSessionKey(loggedInUser) });
		} catch (SfSystemException e) {
			if (smLogger.isDebugEnabled()) {
				smLogger.error("SfSystemException: ", e);
			}
			throw new SystemFault(e);
		}

	}

	/**
	 * @see INewsAppSoap#findNews
	 */
	public NewsPostSoapList findNews(String sessionId, String queryString,
			String projectId, boolean searchAttachments)
			throws InvalidSessionFault, NoSuchObjectFault, PermissionDeniedFault,
			SearchQuerySyntaxFault, SystemFault {
		
		try {
		    String loggedInUser = validateTokenAndExactUsername(sessionId);
			
		    // Stays null when projectId is null or an empty string, and the null is handed to the
		    // search as is. Otherwise it holds the single resolved project path.
		    ProjectPath[] projectPaths = null;
		    
			if (projectId != null && !"".equals(projectId)){
				ProjectPath projectPath = getProjectPath(projectId, loggedInUser);
				projectPaths = new ProjectPath[]{projectPath};
			}

		    // Only searchAttachments comes from the caller; the three true flags are fixed for
		    // every news search. The cast relies on a news post type search returning a
		    // NewsPostList.
		    NewsPostList newsPostList = (NewsPostList)
			getSearch().findSomething(queryString, NewsPostType.getType(),
						  projectPaths,
						  true, searchAttachments,
						  true, true,
						  new UserSessionKey[] { createUserSessionKey(loggedInUser) });

		    return (NewsPostSoapList) NewsPostSoapListMarshaler.getInstance().rmiToSoap(newsPostList);
		} catch (SearchException e) {
		    if (smLogger.isDebugEnabled()) {
			    smLogger.error("SearchException: ", e);
		    }
		    throw new SystemFault(e);

		} catch (SearchQuerySyntaxException e) {
		    if (smLogger.isDebugEnabled()) {
			    smLogger.error("SearchQuerySyntaxException: ", e);
		    }
		    // This is the only handler that gives the client SearchQuerySyntaxFault. Every other
		    // search failure in this method becomes SystemFault.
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
