/*
 * Starts one Jetty server on a free port that holds two contexts: the SOAP server's AxisServlet
 * under /ce-soap60 and the example web application under /example. An override descriptor points
 * the example's ctfbaseurl at this same server, so calls the example makes to the main server come
 * back here. The tests then call the example's SOAP and REST endpoints with keys built for the
 * right app and for another app, load an edit page, and poll the backend Store until the
 * recent-object rows that the example reports show up. The server is started once for the class
 * and stopped after all tests.
 */
package com.galroto.ce.soap60.integratedapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.integratedapps.util.RecentAccessManager;
import com.galroto.stubs.backend.Store;
import com.galroto.teamforge.ia.consumer.util.IntegratedAppSecretKeyGenerator;
import com.jalvinex.sf.server.common.util.IntegratedAppRemoteService;
import com.jalvinex.sf.server.services.auditing.RecentObjectRow;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import org.apache.axis.AxisFault;
import org.apache.axis.transport.http.AxisServlet;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The example integrated application started on Jetty, beside the SOAP server's AxisServlet
 * (over the backend stand-in), as an integrated application and its main server run.
 */
public class IntegratedAppExampleTest {

    /**
     * Shared by every test and set once in start(); tests build all URLs from base, which always
     * ends in "/".
     */
    private static Server server;
    private static String base;

    @BeforeClass
    public static void start() throws Exception {
        // Binding to port 0 lets the OS pick a free port, which is read and then released so Jetty
        // can bind it; nothing holds the port between close() and server.start().
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        base = "http://localhost:" + port + "/";
        server = new Server(port);

        // Sessions are enabled on the SOAP context, and its resource base is a path relative to
        // the working directory, so the test must run from the example module's directory for the
        // sibling module's webapp to resolve.
        ServletContextHandler soap = new ServletContextHandler(ServletContextHandler.SESSIONS);
        soap.setContextPath("/ce-soap60");
        soap.setResourceBase("../002_soap60/src/main/webapp");
        soap.addServlet(AxisServlet.class, "/services/*");

        // the main server's base URL, here where the test serves
        File override = File.createTempFile("override-web", ".xml");
        // The same base URL goes both into the context parameter and into the RecentAccessFilter's
        // init-param, because each is read separately; with only one set, that part of the example
        // would address some other server.
        Files.write(override.toPath(), ("<web-app xmlns=\"http://xmlns.jcp.org/xml/ns/javaee\" version=\"3.1\">"
                + "<context-param><param-name>ctfbaseurl</param-name><param-value>" + base + "</param-value></context-param>"
                + "<filter><filter-name>RecentAccessFilter</filter-name><init-param><param-name>ctfbaseurl</param-name>"
                + "<param-value>" + base + "</param-value></init-param></filter></web-app>").getBytes("UTF-8"));
        WebAppContext example = new WebAppContext("src/main/webapp", "/example");
        example.addOverrideDescriptor(override.getPath());
        // Parent-first loading makes the example use the test classpath's classes rather than
        // copies under its own WEB-INF.
        example.setParentLoaderPriority(true);
        // Without the Jasper initializer and the starter bean that runs container initializers at
        // start, edit.jsp would not be compiled or served.
        example.setAttribute("org.eclipse.jetty.containerInitializers",
                Collections.singletonList(new ContainerInitializer(new JettyJasperInitializer(), null)));
        example.addBean(new ServletContainerInitializersStarter(example), true);

        // The collection sends each request to the context whose path matches, so both apps share
        // one port and one base URL.
        ContextHandlerCollection contexts = new ContextHandlerCollection();
        contexts.addHandler(soap);
        contexts.addHandler(example);
        server.setHandler(contexts);
        server.start();
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    @Test
    public void callWithTheAppsKeyIsLetThroughAndOneWithAWrongKeyRefused() throws Exception {
        String service = base + "example/services/Version";
        // The call is made with the key for "exampleapp" and is expected to reach Axis's Version
        // service, whose answer contains "Apache Axis"; a key for "otherapp" must come back as an
        // AxisFault whose fault string is "Access Denied".
        Object version = new IntegratedAppRemoteService(service, "exampleapp").getCall("getVersion").invoke(new Object[0]);
        assertTrue(String.valueOf(version), String.valueOf(version).contains("Apache Axis"));
        try {
            new IntegratedAppRemoteService(service, "otherapp").getCall("getVersion").invoke(new Object[0]);
            fail("a key made for another app was taken");
        } catch (AxisFault e) {
            assertEquals("Access Denied", e.getFaultString());
        }

        // The REST resource must answer 200 for the hash of the example app's key and 500 for the
        // hash of another app's key.
        assertEquals(200, rest(IntegratedAppSecretKeyGenerator.constructAuthKeyHash("exampleapp")));
        assertEquals(500, rest(IntegratedAppSecretKeyGenerator.constructAuthKeyHash("otherapp")));
    }

    /**
     * Only the status code is read; getResponseCode() sends the request, so the body is never
     * fetched.
     */
    private static int rest(String authKey) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "example/rest/status.txt").openConnection();
        connection.setRequestProperty("authkey", authKey);
        return connection.getResponseCode();
    }

    @Test
    public void pageViewShowsTheHeaderUrlAndReportsTheEditedObject() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(base
                + "example/edit.jsp?user=user1001&object=glpl_prpl1001_EXA_obj42_Plan&project=projects.alpha&linkId=plug1001")
                .openConnection();
        assertEquals(200, connection.getResponseCode());
        // The "\A" delimiter makes the whole response one token, so next() returns the complete
        // page.
        Scanner page = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
        assertEquals(base + "sf/sfmain/do/topInclude/projects.alpha?base=" + base.substring(0, base.length() - 1)
                + "&linkId=plug1001", page.next().trim());
        page.close();

        // the filter reports the edited object to the SOAP server, which records it in the backend
        long until = System.currentTimeMillis() + 20000;
        List<RecentObjectRow> recent = Collections.emptyList();
        while (recent.isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(200);
            recent = Store.STORE.children("user1001", RecentObjectRow.class);
        }
        // Exactly one row proves the page view was reported once; its guid must end in "obj42" and
        // its title must be "Plan", the last part of the object parameter.
        assertEquals(1, recent.size());
        assertTrue(recent.get(0).getId().getGuid(), recent.get(0).getId().getGuid().endsWith("obj42"));
        assertEquals("Plan", recent.get(0).getTitle());
    }

    @Test
    public void visitsAfterABatchSmallerThanTheOneBeforeAreStillReported() throws Exception {
        RecentAccessManager manager = RecentAccessManager.getInstance(base);
        // Three batches of sizes 2, 1 and 1 for the same user; the test waits for each running
        // total before enqueueing the next, so a smaller batch always follows a larger one that
        // has already been sent.
        manager.enqueue("user1002", new String[] { "glpl_prpl1001_EXA_obj1_One", "glpl_prpl1001_EXA_obj2_Two" });
        recent("user1002", 2);
        manager.enqueue("user1002", new String[] { "glpl_prpl1001_EXA_obj3_Three" });
        recent("user1002", 3);
        manager.enqueue("user1002", new String[] { "glpl_prpl1001_EXA_obj4_Four" });
        assertEquals(4, recent("user1002", 4));
    }

    /**
     * Polls every 200 ms for up to 25 seconds until the user has at least the expected number of
     * recent rows, then returns the real count; a timeout therefore gives a smaller number for the
     * caller's assertion rather than an error.
     */
    private static int recent(String user, int expected) throws Exception {
        long until = System.currentTimeMillis() + 25000;
        while (Store.STORE.children(user, RecentObjectRow.class).size() < expected && System.currentTimeMillis() < until) {
            Thread.sleep(200);
        }
        return Store.STORE.children(user, RecentObjectRow.class).size();
    }
}
