/*
 * Declares a service contract over news posts: creating and updating them by project or item path,
 * reading them back as NewsPostDO or as lists of NewsPostData, listing them through a Filter,
 * counting recent ones and deleting them. It also holds two string constants naming where an
 * implementation is bound for lookup. Most operations take trailing UserSessionKey varargs, so a
 * caller may pass zero, one or several keys without building an array.
 */
package com.galroto.ctf.news.service;

import com.galroto.ctf.core.model.Item;
import com.galroto.ctf.dataobject.news.NewsPostData;
import com.jalvinex.sf.common.filter.Filter;
import com.jalvinex.sf.server.services.access.rbac.RBACPermissionDeniedException;
import com.jalvinex.sf.server.services.news.NewsPostDO;
import com.jalvinex.sf.server.services.news.NewsPostList;
import com.jalvinex.sf.server.services.search.SearchQuerySyntaxException;
import com.jalvinex.sf.server.types.FolderKey;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.List;

public interface NewsService
{
    /**
     * Portable java:global name in the EJB form app/module/bean!interface; only literals are
     * joined, so the compiler folds it into one constant string.
     */
    public static final String GLOBAL_JNDI_NAME = "java:global/teamforge/core/NewsServiceImpl" + "!"
            + "com.galroto.ctf.news.service.NewsService";

    /**
     * This ejb: name ends in NewsServiceRemote rather than this interface, so a remote lookup
     * resolves a different view type than the global name does.
     */
    public static final String REMOTE_JNDI_NAME = "ejb:teamforge/core/NewsServiceImpl" + "!"
            + "com.galroto.ctf.news.service.NewsServiceRemote";
    
    
    NewsPostDO createNewsPost(ProjectPath projectPath, String subject, String content,
            UserSessionKey... sessionKeys);    
    
    void setNewsPost(ItemPath newsPostPath, String subject, String content,
            UserSessionKey... sessionKeys);
    
    NewsPostDO getNewsPostData(ItemPath newsPostPath, UserSessionKey... sessionKeys);
    
    List<NewsPostData> getNews(ProjectPath projectPath, UserSessionKey... sessionKeys);
    
    List<NewsPostData> getNewsForWorkspace(UserSessionKey... sessionKeys);
    
    List<NewsPostData> getNewsForSOAP(ProjectPath projectPath, UserSessionKey... sessionKeys);
    
    List<NewsPostData> getSiteNews(int limit, UserSessionKey... sessionKeys);
    
    List<NewsPostData> getNewsForRest(int offset, int limit, UserSessionKey... sessionKeys);
    
    /**
     * One of three methods here that declare SearchQuerySyntaxException, with listFeedNewsPosts
     * and getDirectProjectNewsForSoap; a caller passing a custom Filter must handle it.
     */
    NewsPostList listNewsPosts(ProjectPath projectPath, Filter customFilter, boolean useScope, 
            UserSessionKey... sessionKeys) throws SearchQuerySyntaxException;
    
    List<NewsPostData> getCommunityNews(UserSessionKey... sessionKeys);
    
    List<NewsPostData> listFeedNewsPosts (int limit, UserSessionKey... sessionKeys) 
        throws SearchQuerySyntaxException,  RBACPermissionDeniedException;
    
    int getRecentNewsCount(int days, String folderId, UserSessionKey... sessionKeys);
    
    List<NewsPostData> getDirectProjectNewsForSoap(UserSessionKey... sessionKeys) throws SearchQuerySyntaxException;
    
    void deleteNewsPost(ItemPath newsPostPath, UserSessionKey... sessionKeys);
    
    void initialize(ProjectKey projectKey, FolderKey folderKey, UserSessionKey... sessionKeys);
    
    /**
     * These two prepareForDelete methods and clearCache take no session keys, unlike the other
     * operations in this contract.
     */
    void prepareForDeleteNewsPost(Item newsPostItem, boolean isProjectDelete);
    
    void prepareForDeleteNewsApp(FolderKey newsKey, boolean isProjectDelete);
    
    void clearCache(String projectCacheKey);
}
