/*
 * Exercises the news, integration data, tag, document and team SOAP classes in the same JVM, each
 * as an anonymous subclass that always validates tokens with triggerLicenseCheck set to false. The
 * constructor fetches one admin token that every test method uses. Each method creates its own
 * project through BehindLicence.project, so the methods share only that token and the nanoTime
 * suffix. Each test runs create, change, read and delete calls in a fixed order and asserts on the
 * returned rows. It then ends with one or more calls that must fail with a specific fault.
 */
package com.galroto.ce.soap60.webservices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.DeleteTeamFault;
import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.InvalidTeamFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.webservices.docman.DocumentAppSoap;
import com.galroto.ce.soap60.webservices.integrationdata.IntegrationDataAppSoap;
import com.galroto.ce.soap60.webservices.news.NewsAppSoap;
import com.galroto.ce.soap60.webservices.news.NewsPostSoapRow;
import com.galroto.ce.soap60.webservices.tag.TagAppSoap;
import com.galroto.ce.soap60.webservices.tag.TagSoapDO;
import com.galroto.ce.soap60.webservices.tag.TagSoapRow;
import com.galroto.ce.soap60.webservices.team.TeamAppSoap;
import com.galroto.ce.soap60.webservices.team.TeamSoapDO;
import com.galroto.ce.soap60.webservices.team.TeamSoapRow;
import com.nimbusds.jwt.ReadOnlyJWTClaimsSet;

import org.junit.Test;

/**
 * The tools of a project, each through its SOAP class: integration data, tags, teams, news.
 */
public class ProjectToolsTest {

    /**
     * The override ignores the caller's triggerLicenseCheck and always passes false to the
     * superclass, so every news call here checks the token and exact username without the licence
     * check; the four fields below repeat the same pattern for their services.
     */
    private final NewsAppSoap news = new NewsAppSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
    };

    private final IntegrationDataAppSoap integrationData = new IntegrationDataAppSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
    };

    private final TagAppSoap tags = new TagAppSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
    };

    private final DocumentAppSoap docs = new DocumentAppSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
    };

    private final TeamAppSoap teams = new TeamAppSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
    };

    /**
     * JUnit 4 builds a new instance for each test method, so this admin token is fetched again for
     * every test.
     */
    private final String token;

    /**
     * Differs per instance and is appended to the namespace name and to the tag name that must not
     * exist, so those names do not match ones made by other test instances.
     */
    private final String unique = Long.toString(System.nanoTime());

    public ProjectToolsTest() throws Exception {
        token = BehindLicence.adminToken();
    }

    /** News posts of a project. */
    @Test
    public void news() throws Exception {
        String projectId = BehindLicence.project(token, "news");
        // Only the first post's id is kept; the second post is later found by a search rather than
        // by id.
        String first = news.createNewsPost(token, projectId, "Release", "Version one is out").getId();
        news.createNewsPost(token, projectId, "Outage", "Down tonight");
        // Changes both title and body of the first post, which the next assertions read back.
        news.editNewsPost(token, first, "Release 1", "Version one is out now");
        NewsPostSoapRow[] rows = news.getNewsPostList(token, projectId).getDataRows();
        // Two posts are listed, and the assertions on rows[0] rely on the edited, first-created
        // post coming first.
        assertEquals(2, rows.length);
        assertEquals("Release 1", rows[0].getTitle());
        assertEquals("Version one is out now", rows[0].getBody());
        // The lower-case query "down" must match the post whose body is "Down tonight", so the
        // search is expected to ignore case.
        assertEquals("Outage", news.findNews(token, "down", projectId, false).getDataRows()[0].getTitle());
        news.deleteNewsPost(token, first);
        // Deleting by the kept id leaves only the second post.
        assertEquals(1, news.getNewsPostList(token, projectId).getDataRows().length);
        try {
            // An empty title must raise IllegalArgumentFault; fail is reached only if no fault is
            // thrown, and the empty catch accepts the expected one.
            news.createNewsPost(token, projectId, "", "No title");
            fail("empty title");
        } catch (IllegalArgumentFault expected) {
        }
    }

    /** Key/value data of an object in a namespace. */
    @Test
    public void integrationData() throws Exception {
        String projectId = BehindLicence.project(token, "data");
        // registerNamespace returns an id, which getNamespaceId must return again when given the
        // same name.
        String namespace = integrationData.registerNamespace(token, "sync" + unique);
        assertEquals(namespace, integrationData.getNamespaceId(token, "sync" + unique));
        // Stores the key/value set built by BehindLicence.values on the project; the next call
        // overwrites the single key "state".
        integrationData.putData(token, namespace, projectId, BehindLicence.values("remoteId", "R-7", "state", "open"));
        integrationData.putDataByKey(token, namespace, projectId, "state", "closed");
        // The single-key write replaced "open", so reading "state" gives "closed".
        assertEquals("closed", integrationData.getDataByKey(token, namespace, projectId, "state"));
        integrationData.removeDataByKey(token, namespace, projectId, "remoteId");
        // After "remoteId" is removed, getNames must list exactly one name, "state".
        assertArrayEquals(new String[] { "state" }, integrationData.getData(token, namespace, projectId).getNames());
        try {
            // Registering the same name a second time must raise ObjectAlreadyExistsFault rather
            // than return the same id.
            integrationData.registerNamespace(token, "sync" + unique);
            fail("namespace twice");
        } catch (ObjectAlreadyExistsFault expected) {
        }
    }

    /** The tags of a project, and of an artifact and a document. */
    @Test
    public void tags() throws Exception {
        String projectId = BehindLicence.project(token, "tags");
        TagSoapDO urgent = tags.createTag(token, projectId, "urgent", "Do it now");
        TagSoapDO later = tags.createTag(token, projectId, "later", "Some day");
        // Renaming keeps the tag id, as the lookup by the new name shows, and the returned version
        // must be 2 after this one update.
        TagSoapDO renamed = tags.updateTag(token, urgent.getId(), "asap", "Do it now");
        assertEquals(2, renamed.getVersion());
        assertEquals(urgent.getId(), tags.getTagByName(token, projectId, "asap").getId());
        TagSoapRow[] rows = tags.listTags(token, projectId).getDataRows();
        // Still two tags, so the rename changed the existing tag instead of adding a new one.
        assertEquals(2, rows.length);
        tags.deleteTag(token, urgent.getId());
        // With "asap" deleted, "later" is the only remaining row.
        assertEquals("later", tags.listTags(token, projectId).getDataRows()[0].getName());
        try {
            // A second tag named "later" in the same project must raise ObjectAlreadyExistsFault.
            tags.createTag(token, projectId, "later", "Again");
            fail("name twice");
        } catch (ObjectAlreadyExistsFault expected) {
        }

        HostSide.unit(projectId, "Hours", 0);
        // A tracker and an artifact in this project give the tag call below an object to tag; the
        // long argument list passes empty strings, zeros, false and nulls for everything except
        // title, description, status and the value 1.
        String bugs = BehindLicence.TRACKERS.createTracker2(token, projectId, "bugs", "bugs", "", "", null).getId();
        String crash = BehindLicence.TRACKERS.createArtifact4(token, bugs, "Crash", "On start", "", "", "Open", "", 1,
                0, 0, false, 0, false, null, null, null, null, null, null, null).getId();
        // setObjectTags returns the tags now on the artifact, which is just the one passed.
        assertEquals(1, tags.setObjectTags(token, crash, new String[] { later.getId() }).getDataRows().length);
        // Takes the first folder row as the parent for the new document.
        String rootId = docs.getDocumentFolderList(token, projectId, false).getDataRows()[0].getId();
        String guide = docs.createDocument(token, rootId, "Guide", "the guide", "first", "Draft", false, "guide.txt",
                "text/plain", BehindLicence.upload(token, "one"), null, null).getId();
        try {
            // The value matches no existing tag id, so setting it on the document must raise
            // IllegalArgumentFault.
            tags.setObjectTags(token, guide, new String[] { "tag" + unique });
            fail("no such tag");
        } catch (IllegalArgumentFault expected) {
        }
    }

    /** The teams of a project, a team below another. */
    @Test
    public void teams() throws Exception {
        String projectId = BehindLicence.project(token, "teams");
        // A top-level team: the three trailing nulls leave parent, owner and members unset.
        TeamSoapDO dev = teams.createTeam(token, projectId, "Development", "Builds it", null, null, null);
        String admin = BehindLicence.adminSetting("username");
        // The third-from-last argument makes Development the parent of Web, and the admin name is
        // passed as owner.
        TeamSoapDO web = teams.createTeam(token, projectId, "Web", "The site", dev.getId(), admin, null);
        // Passes the version returned by createTeam, so the update is made against the team as
        // created; it renames the team and sets the admin as both owner and sole member.
        teams.setTeamData(token, web.getId(), "Web site", "The site", admin, new String[] { admin },
                web.getVersion());
        TeamSoapDO changed = teams.getTeamData(token, web.getId());
        assertEquals("Web site", changed.getTitle());
        assertEquals(admin, changed.getTeamOwnerUserName());
        // The member list read back is exactly the one passed to setTeamData.
        assertArrayEquals(new String[] { admin }, changed.getMemberUserNames());
        assertEquals(admin, teams.getTeamMemberList(token, web.getId()).getDataRows()[0].getUserName());
        // Only Web is a child of Development, and it keeps the id it had before the update.
        TeamSoapRow[] children = teams.getChildTeamList(token, dev.getId()).getDataRows();
        assertEquals(1, children.length);
        assertEquals(web.getId(), children[0].getId());
        // The project list counts both teams, so it includes child teams as well as top-level
        // ones.
        assertEquals(2, teams.getTeamListForProject(token, projectId).getDataRows().length);
        try {
            // Development still has Web below it, so deleting it must raise DeleteTeamFault.
            teams.deleteTeam(token, dev.getId());
            fail("a team with a child team");
        } catch (DeleteTeamFault expected) {
        }
        try {
            // A duplicate team title raises InvalidTeamFault, not the ObjectAlreadyExistsFault
            // that duplicate tags raise.
            teams.createTeam(token, projectId, "Development", "Again", null, null, null);
            fail("title twice");
        } catch (InvalidTeamFault expected) {
        }
    }
}
