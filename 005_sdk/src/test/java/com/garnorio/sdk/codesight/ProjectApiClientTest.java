/*
 * Exercises project administration end to end through the generated ProjectApi client against a
 * CodeSearchServer started once per class: create, read, rename, search, hide, grant and revoke
 * search permission, then delete. The helpers are static so SearchApiClientTest can reuse the same
 * server setup. The server keeps its state across calls, so the single test depends on the order
 * of its steps.
 */
package com.garnorio.sdk.codesight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.stubs.codesearch.CodeSearchServer;
import com.garnorio.sdk.codesight.project.AbstractUserRoleNamePair;
import com.garnorio.sdk.codesight.project.CodeLocation;
import com.garnorio.sdk.codesight.project.Project;
import com.garnorio.sdk.codesight.project.ProjectApi;
import com.garnorio.sdk.codesight.project.ProjectApiService;
import com.garnorio.sdk.codesight.project.ProjectPageFilter;
import com.garnorio.sdk.codesight.project.ProjectRequest;
import com.garnorio.sdk.codesight.project.ProjectUpdateRequest;
import com.garnorio.sdk.codesight.project.RepositoryType;
import com.garnorio.sdk.codesight.project.SearchAccessType;
import com.garnorio.sdk.codesight.project.UserGroupRoleNamePair;
import com.garnorio.sdk.codesight.project.UserRoleNamePair;
import com.garnorio.sdk.fault.ErrorCode;
import com.garnorio.sdk.fault.SdkFault;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

import javax.xml.ws.BindingProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Project administration through the SDK's client classes and its WSDL, against the
 * code-search stand-in.
 */
public class ProjectApiClientTest {

    /**
     * Static because class-level setup creates it; SearchApiClientTest also reaches it through the
     * static helpers.
     */
    static CodeSearchServer server;
    static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        // Binds port 0 to obtain a free port number, then closes the socket so the server can bind
        // that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            base = "http://localhost:" + socket.getLocalPort() + "/sdk";
        }
        server = new CodeSearchServer(base);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static ProjectApi projectApi() {
        // The WSDL is read from the classpath, so the proxy is built without contacting a server;
        // the endpoint address is then pointed at the local server.
        ProjectApiService service = new ProjectApiService(ProjectApiClientTest.class.getResource("/META-INF/WSDL/SDK2_1/projectApi.wsdl"));
        ProjectApi port = service.getProjectApiPort();
        ((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, base + "/ProjectApi");
        return port;
    }

    /**
     * Builds a project with one file-system code location; administersProjects passes a directory
     * that does not exist, and creation still returns an id.
     */
    static Long createProject(ProjectApi api, String name, String directory) throws SdkFault {
        ProjectRequest request = new ProjectRequest();
        request.setProjectName(name);
        CodeLocation location = new CodeLocation();
        location.setScmType(RepositoryType.FILE_SYSTEM);
        location.setConnectionString(directory);
        request.getCodeLocations().add(location);
        return api.createProject(request);
    }

    @Test
    public void administersProjects() throws Exception {
        ProjectApi api = projectApi();
        Long alpha = createProject(api, "alpha", "/no/such/dir");
        // Capitalised so the later search for A shows that matching ignores case.
        Long beta = createProject(api, "Beta", "/no/such/dir");

        Project project = api.getProjectById(alpha);
        assertEquals("alpha", project.getProjectName());
        assertEquals(alpha, project.getProjectId());
        assertEquals(RepositoryType.FILE_SYSTEM, project.getCodeLocations().get(0).getScmType());

        ProjectUpdateRequest update = new ProjectUpdateRequest();
        update.setProjectId(beta);
        update.setProjectName("gamma");
        api.updateProject(update);
        assertEquals("gamma", api.getProjectById(beta).getProjectName());

        // Expects alpha and gamma, the renamed Beta, in that order for the term A; the new filter
        // object sets no paging.
        List<Project> found = api.searchProjects("A", new ProjectPageFilter());
        assertEquals(Arrays.asList("alpha", "gamma"), Arrays.asList(found.get(0).getProjectName(), found.get(1).getProjectName()));

        assertTrue(api.setProjectSearchAccess(alpha, SearchAccessType.HIDE));
        assertEquals(SearchAccessType.HIDE, api.getProjectSearchAccess(alpha));

        UserRoleNamePair user = new UserRoleNamePair();
        user.setUserName("jdoe");
        user.setProjectRoleName("reader");
        UserGroupRoleNamePair group = new UserGroupRoleNamePair();
        group.setUserGroupName("devs");
        group.setProjectRoleName("reader");
        // Grants a user pair and a group pair, then removes the user pair, so only the group pair
        // remains.
        api.assignProjectSearchPermission(alpha, Arrays.<AbstractUserRoleNamePair>asList(user, group));
        api.removeProjectSearchPermission(alpha, Arrays.<AbstractUserRoleNamePair>asList(user));
        List<AbstractUserRoleNamePair> permissions = api.getProjectSearchPermission(alpha);
        assertEquals(1, permissions.size());
        assertEquals("devs", ((UserGroupRoleNamePair) permissions.get(0)).getUserGroupName());

        // After deletion the lookup must fault with PROJECT_NOT_FOUND; fail catches the case where
        // it returns normally.
        api.deleteProject(beta);
        try {
            api.getProjectById(beta);
            fail();
        } catch (SdkFault e) {
            assertEquals(ErrorCode.PROJECT_NOT_FOUND, e.getFaultInfo().getErrorCode());
        }
    }
}
