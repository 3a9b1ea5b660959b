package com.galroto.ce.soap60.webservices;

import static com.galroto.ce.soap60.webservices.BehindLicence.upload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.fault.PermissionDeniedFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.categorization.CategorizationAppSoap;
import com.galroto.ce.soap60.webservices.categorization.CategorySoapDO;
import com.galroto.ce.soap60.webservices.discussion.DiscussionAppSoap;
import com.galroto.ce.soap60.webservices.discussion.PostSoapRow;
import com.galroto.ce.soap60.webservices.monitoring.MonitoringAppSoap;
import com.galroto.ce.soap60.webservices.monitoring.MonitoringSubscriptionSoapRow;
import com.galroto.ce.soap60.webservices.page.PageAppSoap;
import com.galroto.ce.soap60.webservices.page.PageComponentSoapDO;
import com.galroto.ce.soap60.webservices.page.PageSoapDO;
import com.galroto.ce.soap60.webservices.wiki.WikiAppSoap;
import com.galroto.ce.soap60.webservices.wiki.WikiPageSoapDO;
import com.nimbusds.jwt.ReadOnlyJWTClaimsSet;


import org.junit.Test;

/**
 * The content of projects and the site, each through its SOAP class: pages, discussions,
 * categories, monitoring, wiki.
 */
public class ProjectContentTest {

    private final PageAppSoap pages = new PageAppSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
    };

    private final DiscussionAppSoap discussions = new DiscussionAppSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
    };

    private final CategorizationAppSoap categories = new CategorizationAppSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
    };

    private final MonitoringAppSoap monitoring = new MonitoringAppSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
    };

    private final WikiAppSoap wiki = new WikiAppSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
    };

    private final String token;

    private final String unique = Long.toString(System.nanoTime());

    public ProjectContentTest() throws Exception {
        token = BehindLicence.adminToken();
    }

    /** Pages of a project, a page below another, and their components. */
    @Test
    public void pages() throws Exception {
        String projectId = BehindLicence.project(token, "pages");
        PageSoapDO home = pages.createPage(token, projectId, null, "Welcome", true, false);
        pages.createPage(token, projectId, home.getId(), "Team", true, true);
        assertEquals(2, pages.getPageList(token, projectId).getDataRows().length);
        assertEquals(home.getPath(), pages.getPageList(token, projectId).getDataRows()[0].getPath());
        String intro = pages.createComponent(token, home.getId(), "Intro", "html", false, 1, null, "<p>Hello</p>")
                .getId();
        String topic = pages.createComponent(token, home.getId(), "Wiki", "wiki", true, 1,
                BehindLicence.values("wikiTopic", "HomePage"), null).getId();
        PageComponentSoapDO[] components = pages.getPageComponents(token, home.getId());
        assertEquals(topic, components[0].getId());
        assertEquals(intro, components[1].getId());
        pages.setTextComponentContent(token, intro, "<p>Hello again</p>");
        assertEquals("<p>Hello again</p>", pages.getTextComponentContent(token, intro));
        pages.deletePageComponent(token, topic);
        assertEquals(1, pages.getPageComponents(token, home.getId()).length);
        String imageId = pages.addPageImage(token, projectId, upload(token, "PNG"), "logo.png",
                "image/png");
        assertEquals(imageId, pages.listPageImages(token, projectId).getDataRows()[0].getId());
        try {
            pages.createComponent(token, home.getId(), "Intro", "html", false, 1, null, "<p>Twice</p>");
            fail("a component name twice on a page");
        } catch (ObjectAlreadyExistsFault expected) {
        }
    }

    /** A page is edited only with edit rights on it, whatever path the page sent carries. */
    @Test
    public void aPageIsEditedOnlyWithRightsOnIt() throws Exception {
        String name = BehindLicence.user(token, "editor");
        String own = BehindLicence.project(token, "ownpages");
        BehindLicence.GALROTO.addProjectMember(token, own, name);
        PageSoapDO mine = pages.createPage(token, own, null, "Mine", true, false);
        PageSoapDO foreign = pages.createPage(token, BehindLicence.project(token, "foreignpages"), null, "Foreign",
                true, false);
        foreign.setPath(mine.getPath());
        foreign.setTitle("Taken");
        try {
            pages.setPageData(BehindLicence.token(name, BehindLicence.PASSWORD), foreign);
            fail("no edit rights on the foreign page");
        } catch (PermissionDeniedFault expected) {
        }
    }

    /** A forum of a project, its topics and posts. */
    @Test
    public void discussions() throws Exception {
        String projectId = BehindLicence.project(token, "forums");
        String forumId = discussions.createForum(token, projectId, null, "help", "Questions", false, null, null,
                "UF", null, null, "REPLYTOSENDER", 100).getId();
        String topicId = discussions.createTopic(token, forumId, "Install", "How do I install it?", null, null, null,
                null).getId();
        String upgrade = discussions.createTopic(token, forumId, "Upgrade", "How do I upgrade?", null, null, null,
                null).getPath();
        assertEquals(2, discussions.getTopicList(token, forumId).getDataRows().length);
        assertEquals(upgrade, discussions.getTopicList(token, forumId).getDataRows()[1].getPath());
        String firstPostId = discussions.getPostList(token, topicId).getDataRows()[0].getId();
        String replyId = discussions.createPost(token, firstPostId, "Re: Install", "Run the installer", null, null,
                null, null).getId();
        PostSoapRow[] posts = discussions.getPostList(token, topicId).getDataRows();
        assertEquals(2, posts.length);
        assertEquals(firstPostId, posts[1].getReplyToId());
        assertEquals(replyId, discussions.findPosts(token, "installer", projectId, false).getDataRows()[0].getId());
        try {
            discussions.deletePost(token, firstPostId);
            fail("the first post of a topic");
        } catch (IllegalArgumentFault expected) {
        }
        discussions.deletePost(token, replyId);
        assertEquals(1, discussions.getPostList(token, topicId).getDataRows().length);
        discussions.deleteTopic(token, topicId);
        assertEquals(1, discussions.getTopicList(token, forumId).getDataRows().length);
        assertEquals(1, discussions.getForumList(token, projectId).getDataRows().length);
    }

    /** Categories of the site, and the projects in them. */
    @Test
    public void categories() throws Exception {
        String projectId = BehindLicence.project(token, "categorized");
        String rootId = categories.getRootCategoryData(token).getId();
        CategorySoapDO tools = categories.createCategory(token, rootId, "Tools " + unique, "Tools");
        CategorySoapDO editors = categories.createCategory(token, tools.getId(), "Editors", "Text editors");
        assertEquals(editors.getPath(), categories.getSubcategories(token, tools.getId(), true).getDataRows()[0]
                .getPath());
        CategorySoapDO software = categories.createCategory(token, rootId, "Software " + unique, "Software");
        categories.moveCategory(token, editors.getId(), software.getId());
        assertEquals(0, categories.getSubcategories(token, tools.getId(), true).getDataRows().length);
        assertEquals(editors.getId(), categories.getSubcategories(token, software.getId(), true).getDataRows()[0]
                .getId());
        categories.addProjectToCategory(token, projectId, editors.getId());
        assertEquals(projectId, categories.getCategoryProjects(token, software.getId(), true).getDataRows()[0]
                .getId());
        assertEquals(0, categories.getCategoryProjects(token, software.getId(), false).getDataRows().length);
        try {
            categories.addProjectToCategory(token, projectId, editors.getId());
            fail("a project twice in a category");
        } catch (ObjectAlreadyExistsFault expected) {
        }
        categories.deleteCategory(token, software.getId());
        assertEquals(0, categories.getProjectCategories(token, projectId).getDataRows().length);
    }

    /** The admin monitors two objects, then stops monitoring one. */
    @Test
    public void monitoring() throws Exception {
        String projectId = BehindLicence.project(token, "monitored");
        String wikiPageId = wiki.createWikiPage(token, projectId, "Watched", "Watch this", null).getId();
        monitoring.startMonitoring(token, projectId);
        monitoring.startMonitoring(token, wikiPageId);
        assertTrue(monitoring.isMonitoring(token, wikiPageId));
        assertEquals(BehindLicence.adminSetting("username"),
                monitoring.listMonitoringUsers(token, wikiPageId).getDataRows()[0].getUserName());
        monitoring.stopMonitoring(token, projectId);
        assertFalse(monitoring.isMonitoring(token, projectId));
        MonitoringSubscriptionSoapRow[] rows = monitoring.getMonitoringSubscriptions(token,
                BehindLicence.filter("projectId", projectId)).getDataRows();
        assertEquals(1, rows.length);
        assertEquals(wikiPageId, rows[0].getObjectId());
        try {
            monitoring.startMonitoring(token, "wiki" + unique);
            fail("an unknown object");
        } catch (NoSuchObjectFault expected) {
        }
    }

    /** Wiki pages of a project and their formatted text. */
    @Test
    public void wiki() throws Exception {
        String projectId = BehindLicence.project(token, "wiki");
        wiki.createWikiPage(token, projectId, "HomePage", "Start at [Guide]", "first");
        WikiPageSoapDO guide = wiki.createWikiPage(token, projectId, "Guide", "Read this", "first");
        guide.setWikiText("Read this first");
        wiki.setWikiPageData(token, guide);
        WikiPageSoapDO changed = wiki.getWikiPageDataByName(token, projectId, "Guide");
        assertEquals("Read this first", changed.getWikiText());
        assertEquals(2, changed.getWikiPageVersion());
        assertEquals(2, wiki.getWikiPageList(token, projectId).getDataRows().length);
        String home = wiki.getWikiPageDataByName(token, projectId, "HomePage").getId();
        assertTrue(wiki.getFormattedWikiPageText(token, home).contains("Guide"));
        try {
            wiki.createWikiPage(token, projectId, "Guide", "Again", null);
            fail("a page name twice");
        } catch (ObjectAlreadyExistsFault expected) {
        }
        wiki.deleteWikiPage(token, guide.getId());
        assertEquals(1, wiki.getWikiPageList(token, projectId).getDataRows().length);
    }

    /**
     * Rules the operations rest on: a stale wiki page is not saved; a page or a category is not moved
     * below itself, though a page moves below another.
     */
    @Test
    public void rules() throws Exception {
        String projectId = BehindLicence.project(token, "rules");
        WikiPageSoapDO stale = wiki.createWikiPage(token, projectId, "Notes", "One", null);
        WikiPageSoapDO fresh = wiki.getWikiPageData(token, stale.getId());
        fresh.setWikiText("Two");
        wiki.setWikiPageData(token, fresh);
        stale.setWikiText("Three");
        try {
            wiki.setWikiPageData(token, stale);
            fail("a stale version");
        } catch (VersionMismatchFault expected) {
        }
        String top = pages.createPage(token, projectId, null, "Top", true, false).getId();
        String child = pages.createPage(token, projectId, top, "Child", true, false).getId();
        String other = pages.createPage(token, projectId, null, "Other", true, false).getId();
        try {
            pages.movePage(token, top, child);
            fail("a page below its child");
        } catch (SystemFault expected) {
        }
        pages.movePage(token, other, child);
        assertEquals(3, pages.getPageList(token, projectId).getDataRows().length);
        String rootId = categories.getRootCategoryData(token).getId();
        String outer = categories.createCategory(token, rootId, "Outer " + unique, "Outer").getId();
        String inner = categories.createCategory(token, outer, "Inner", "Inner").getId();
        try {
            categories.moveCategory(token, outer, inner);
            fail("a category below its child");
        } catch (SystemFault expected) {
        }
    }
}
