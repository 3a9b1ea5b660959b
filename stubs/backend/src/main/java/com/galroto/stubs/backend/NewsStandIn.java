// Stand-in for the backend's host side: NewsService, the news posts of projects.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.dataobject.news.NewsPostData;
import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.core.DataList;
import com.jalvinex.sf.server.services.core.ProjectDO;
import com.jalvinex.sf.server.services.news.NewsPostDO;
import com.jalvinex.sf.server.services.news.NewsPostList;
import com.jalvinex.sf.server.services.news.NewsPostRow;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.NewsApplication;
import com.jalvinex.sf.server.types.NewsPostKey;
import com.jalvinex.sf.server.types.NewsPostType;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.List;
/**
 * News posts are kept below their project, at a path in the project's news folder; the search
 * finds them by title or text.
 */
public class NewsStandIn extends StandIn {

    static {
        SearchStandIn.searchable(NewsPostType.getType(), new SearchStandIn.Finder() {
            public DataList find(String query, ProjectPath[] projectPaths, UserSessionKey... keys) {
                NewsPostList list = new NewsPostList();
                for (NewsPostDO post : STORE.children(null, NewsPostDO.class)) {
                    if (Stored.inProjects(post.getPath(), projectPaths)
                            && SearchStandIn.matches(query, post.getTitle(), post.getBody())) {
                        NewsPostRow row = new NewsPostRow();
                        row.setId(post.key());
                        row.setProjectId(post.getProjectId());
                        row.setProjectTitle(STORE.get(post.getProjectId().getGuid(), ProjectDO.class).getTitle());
                        row.setProjectPathString(post.getPath().getProjectPathString());
                        row.setFolderPathString(post.getPath().getFolderPathString());
                        row.setName(post.getName());
                        row.setTitle(post.getTitle());
                        row.setBody(post.getBody());
                        row.setCreatedByUsername(post.getCreatedBy());
                        row.setDateCreated(post.getCreatedDate());
                        list.add(row);
                    }
                }
                return list;
            }
        });
    }

    public NewsPostDO createNewsPost(ProjectPath projectPath, String subject, String content,
            UserSessionKey[] sessionKeys) {
        ProjectDO project = project(projectPath);
        NewsPostKey id = new NewsPostKey(STORE.newId(NewsPostType.getType()));
        NewsPostDO post = new NewsPostDO();
        post.setProjectId(project.key());
        post.setPath(new ItemPath(NewsApplication.getApplicationFolder(projectPath), id.getGuid()));
        post.setTitle(subject);
        post.setBody(content);
        return Dos.copy(Dos.create(post, id, project.getId().getGuid(), sessionKeys));
    }

    public void setNewsPost(ItemPath newsPostPath, String subject, String content, UserSessionKey[] sessionKeys) {
        NewsPostDO post = Dos.copy(post(newsPostPath));
        post.setTitle(subject);
        post.setBody(content);
        try {
            Dos.set(post, NewsPostDO.class, sessionKeys);
        } catch (SfApplicationException e) {
            throw new SfSystemException(e);
        }
    }

    public void deleteNewsPost(ItemPath newsPostPath, UserSessionKey[] sessionKeys) {
        STORE.remove(post(newsPostPath).getId().getGuid());
    }

    public List<NewsPostData> getNewsForSOAP(ProjectPath projectPath, UserSessionKey[] sessionKeys) {
        return news(project(projectPath));
    }

    /** @return the news of the projects the user is a member of */
    public List<NewsPostData> getDirectProjectNewsForSoap(UserSessionKey[] sessionKeys) {
        List<NewsPostData> news = new ArrayList<NewsPostData>();
        for (ProjectDO project : STORE.children(null, ProjectDO.class)) {
            if (STORE.set("members:" + project.getId().getGuid()).contains(Dos.username(sessionKeys))) {
                news.addAll(news(project));
            }
        }
        return news;
    }

    private static List<NewsPostData> news(ProjectDO project) {
        List<NewsPostData> news = new ArrayList<NewsPostData>();
        for (NewsPostDO post : STORE.children(project.getId().getGuid(), NewsPostDO.class)) {
            NewsPostData data = new NewsPostData();
            data.setItemId(post.getId().getGuid());
            data.setTitle(post.getTitle());
            data.setNewsPostBody(post.getBody());
            data.setProjectId(project.getId().getGuid());
            data.setProjectTitle(project.getTitle());
            data.setProjectPath(project.getPath().getPathString());
            data.setFolderPath(post.getPath().getFolderPathString());
            data.setDateCreated(post.getCreatedDate());
            data.setCreatedByUserName(post.getCreatedBy());
            news.add(data);
        }
        return news;
    }

    private static ProjectDO project(ProjectPath projectPath) {
        return Stored.found(projectPath, ProjectDO.class);
    }

    private static NewsPostDO post(ItemPath newsPostPath) {
        return Stored.found(newsPostPath, NewsPostDO.class);
    }
}
