/*
 * Tests drive the integrated-application SOAP service end to end against the backend reached
 * through BehindLicence. They create applications either from arguments or from deployment and
 * application XML, edit them, and enable them in projects with parameters. They then read back
 * link ids, prefixes, paths and base urls, remove a project link and delete an application. The
 * second test checks the rejections: a duplicate name or prefix, a prefix with a space, enabling a
 * disabled application, and a recent-access id without its title part. The create and param
 * helpers build the long argument lists and parameter objects the service expects.
 */
package com.galroto.ce.soap60.webservices.pluggable;

import static com.galroto.ce.soap60.webservices.BehindLicence.GALROTO;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.IntegratedAppDisabledFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.ObjectAlreadyExistsFault;
import com.galroto.ce.soap60.types.SoapNamedValues;
import com.galroto.ce.soap60.webservices.BehindLicence;
import com.galroto.ce.soap60.webservices.cemain.ProjectSoapDO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Integrated (pluggable) applications, through PluggableAppSoap.
 */
public class PluggableAppTest {

    /**
     * The service object comes from BehindLicence, the same one RbacAppSoapTest uses as PLUGGABLE,
     * so both test classes work on one instance and one store.
     */
    private final PluggableAppSoap soap = BehindLicence.PLUGGABLE;

    /**
     * JUnit makes a new instance for each test method, so each test gets its own suffix; names and
     * prefixes must be unique, and the suffix keeps repeated runs against the same store from
     * colliding.
     */
    private final String unique = Long.toString(System.nanoTime());

    @Test
    public void integratedApplications() throws Exception {
        String token = BehindLicence.adminToken();
        // The first project is created directly so that the test holds the ProjectSoapDO and its
        // path, which the path lookups below compare against; the second project is only needed by
        // id.
        ProjectSoapDO first = GALROTO.createProject(token, "iafirst" + unique, "IA first " + unique, "First");
        String second = BehindLicence.project(token, "iasecond");
        String build = create(token, "Build" + unique, "B" + unique).getId();
        // The deployment XML gives the base url and endpoint, and the application XML gives name,
        // prefix and description; the base url given here is what getBaseUrlByName returns just
        // below.
        String wiki = soap.createIntegratedApplicationFromXMLFiles2(token,
                ("<deployment><baseurl>http://wiki/" + unique + "</baseurl><endpoint>http://wiki/soap</endpoint>"
                        + "</deployment>").getBytes("UTF-8"),
                ("<application><name>Wiki" + unique + "</name><prefix>W" + unique + "</prefix>"
                        + "<description>Pages</description></application>").getBytes("UTF-8"), null).getId();
        assertEquals("http://wiki/" + unique, soap.getBaseUrlByName(token, "Wiki" + unique));
        assertTrue(names(soap.listPluggableComponents2(token)).containsAll(
                Arrays.asList("Build" + unique, "Wiki" + unique)));

        PluggableComponent2SoapDO edited = soap.getIntegratedApplicationByName2(token, "Build" + unique);
        edited.setDescription("Builds and tests");
        soap.editIntegratedApplication2(token, edited);
        // The new deployment has only a base url and the application element is empty, yet the
        // lookup by the old name still works afterwards, so the edit changes the url without
        // clearing the name.
        soap.editIntegratedApplicationFromXMLFiles(token, wiki,
                ("<deployment><baseurl>http://wiki2/" + unique + "</baseurl></deployment>").getBytes("UTF-8"),
                "<application/>".getBytes("UTF-8"), null);
        assertEquals("Builds and tests", soap.getIntegratedApplicationByName2(token, "Build" + unique).getDescription());
        assertEquals("http://wiki2/" + unique, soap.getBaseUrlByName(token, "Wiki" + unique));

        // The returned named values list the parameters that were not accepted, so zero names
        // means "branch" was taken; "BF" plus the suffix is the project prefix read back through
        // the link later.
        assertEquals(0, soap.enablePluggableComponent(token, first.getId(), build,
                new PluggableComponentParameterSoapDO[] { param("branch", "dev") }, "BF" + unique).getNames().length);
        soap.enablePluggableComponent(token, first.getId(), wiki, null, null);
        soap.enablePluggableComponent(token, second, wiki, null, null);
        // The link plug id names the pairing of project and application, and it differs from the
        // application id; the parameter, path and prefix calls below take the link, not the
        // application.
        String link = soap.getLinkPlugIdByPlugId(token, first.getId(), build);
        assertEquals("dev", soap.getProjectConfigParameterData(token, link)[0].getDefaultValue());
        // "branch" is a parameter the application declares and "colour" is not, so only "colour"
        // comes back as an error, while "branch" is still updated to "release" as the next
        // assertion shows.
        SoapNamedValues errors = soap.editProjectConfigurationParameters2(token, build, first.getId(),
                new PluggableComponentParameterSoapDO[] { param("branch", "release"), param("colour", "red") });
        assertArrayEquals(new String[] { "colour" }, errors.getNames());
        assertEquals("release", soap.getProjectConfigParameterData(token, link)[0].getDefaultValue());

        assertEquals(first.getPath(), soap.getProjectPathByIntegratedAppId(token, link));
        assertEquals("BF" + unique, soap.getProjectPrefix(token, link));
        assertEquals(link, soap.getLinkPlugId(token, first.getPath(), "http://build/" + unique));
        assertEquals(build, soap.getPlugIdByBaseUrl(token, "http://build/" + unique));
        // Two rows: Build and Wiki are both enabled in the first project, while the Wiki link in
        // the second project is not counted here.
        assertEquals(2, soap.listPluggableComponentsForProject(token, first.getId()).getDataRows().length);
        // read once per process (PluggablePrefixUtil), through the service's remote ("ejb:") name
        assertNotNull(soap.getIntegratedAppPrefixes(token));
        // The recent-access id is built as "glpl_", the link id, the project prefix, "42" and a
        // title, joined by underscores; the second test shows that an id lacking the title part is
        // rejected.
        soap.updateRecentAccess(GALROTO.getUserData(token, BehindLicence.adminSetting("username")).getId(),
                "glpl_" + link + "_BF" + unique + "_42_Nightly");

        String secondWiki = soap.getLinkPlugIdByPlugId(token, second, wiki);
        // Only the second project's link is removed first, so the delete below runs while the
        // first project still has the Wiki enabled.
        soap.removeProjectIntegratedApplication(token, secondWiki);
        soap.deleteIntegratedApplication(token, "Wiki" + unique);
        try {
            soap.getIntegratedApplicationByName2(token, "Wiki" + unique);
            fail("deleted application");
        } catch (NoSuchObjectFault expected) {
        }
    }

    @Test
    public void applicationsAreUniqueEnabledAndAccessedByWellFormedIds() throws Exception {
        String token = BehindLicence.adminToken();
        String project = BehindLicence.project(token, "iarules");
        // The created application is kept so that it can be disabled further down.
        PluggableComponent2SoapDO app = create(token, "Rules" + unique, "R" + unique);
        try {
            // Same name, new prefix: the name alone is enough for ObjectAlreadyExistsFault.
            create(token, "Rules" + unique, "S" + unique);
            fail("same name");
        } catch (ObjectAlreadyExistsFault expected) {
        }
        try {
            // New name, same prefix: the prefix alone is enough as well.
            create(token, "Other" + unique, "R" + unique);
            fail("same prefix");
        } catch (ObjectAlreadyExistsFault expected) {
        }
        try {
            // "B " plus the suffix is a new prefix, yet the space makes it an IllegalArgumentFault
            // rather than a duplicate.
            create(token, "Bad" + unique, "B " + unique);
            fail("prefix with a space");
        } catch (IllegalArgumentFault expected) {
        }
        // The object returned by create is edited and sent back, so its other fields stay as
        // created, and the disabled flag then blocks enabling it in a project.
        app.setEnabled(false);
        soap.editIntegratedApplication2(token, app);
        try {
            soap.enablePluggableComponent(token, project, app.getId(), null, null);
            fail("disabled application");
        } catch (IntegratedAppDisabledFault expected) {
        }
        try {
            soap.updateRecentAccess(GALROTO.getUserData(token, BehindLicence.adminSetting("username")).getId(),
                    "glpl_prpl1_R_42");
            fail("id without title");
        } catch (IllegalArgumentFault expected) {
        }
    }

    /**
     * Only name and prefix vary between calls; the base url is fixed per test instance, the flags
     * are passed as the strings "false", and there is one parameter "branch" with default "main"
     * and no permissions.
     */
    private PluggableComponent2SoapDO create(String token, String name, String prefix) throws Exception {
        return soap.createIntegratedApplication2(token, name, "Builds", "http://build/" + unique, "http://build/go",
                prefix, "false", "false", null, "http://build/soap",
                new PluggableComponentParameterSoapDO[] { param("branch", "main") }, "http://build/admin",
                new PluggablePermissionSoapDO[0], "false", null, null, null, null, "\\d+", "SOAP");
    }

    /**
     * The title is set equal to the name, and options is an empty array rather than null.
     */
    private static PluggableComponentParameterSoapDO param(String name, String value) {
        PluggableComponentParameterSoapDO param = new PluggableComponentParameterSoapDO();
        param.setName(name);
        param.setTitle(name);
        param.setDefaultValue(value);
        param.setOptions(new PluggableComponentParameterValueSoapDO[0]);
        return param;
    }

    /**
     * Collects the row names in the order the service returns them, for containment checks.
     */
    private static List<String> names(PluggableComponent2SoapList list) {
        List<String> names = new ArrayList<String>();
        for (PluggableComponent2SoapRow row : list.getDataRows()) {
            names.add(row.getName());
        }
        return names;
    }
}
