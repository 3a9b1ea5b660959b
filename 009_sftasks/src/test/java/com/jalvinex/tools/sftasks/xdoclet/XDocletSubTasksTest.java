/*
 * Runs every XDoclet sub-task once, through the all target of a test Ant build file, over the
 * tagged sample sources, writing into a shared temporary folder. Each test then reads generated
 * files by their relative paths and checks key fragments, which ties each expected fragment to a
 * tag in the sample beans, service, daemon and form. Adding a test means reading from the same
 * single run, since the sub-tasks are not run again.
 */
package com.jalvinex.tools.sftasks.xdoclet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The XDoclet sub-tasks run through Ant and XDoclet 1.2.3 on the tagged sample sources, with
 * the module descriptor and templates shipped in the main resources.
 */
public class XDocletSubTasksTest {

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    /** A second XDoclet run in the same JVM generated nothing here, so the sub-tasks run once for all tests. */
    @BeforeClass
    public static void runAll() {
        Project project = new Project();
        project.init();
        File buildFile = new File("src/test/resources/xdoclet/build.xml").getAbsoluteFile();
        project.setUserProperty("ant.file", buildFile.getPath());
        // The build file writes all generated output under out.dir, which read resolves against.
        project.setUserProperty("out.dir", folder.getRoot().getPath());
        ProjectHelper.configureProject(project, buildFile);
        project.executeTarget("all");
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(folder.getRoot(), path).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void fieldsSubTaskGeneratesFieldsClasses() throws Exception {
        // Generated from the Note bean: the application name Sample and the bean name Note give
        // the "Sample.Note" prefix.
        String fields = read("com/jalvinex/sf/server/fields/sample/NoteFields.java");
        assertTrue(fields, fields.contains("super(\"Sample.Note\");"));
        assertTrue(fields, fields.contains("public String title()"));
        // The Folder relation becomes a nested fields object whose path is extended with "folder".
        assertTrue(fields, fields.contains("return new FolderFields(append(\"folder\"));"));
        // getRevision has no sf.type, so no member is generated for it.
        assertFalse(fields, fields.contains("revision"));
        String alias = read("com/jalvinex/sf/server/fields/tracker/MemoFields.java");
        // The tracker.Memo alias yields a tracker-package class that extends the original fields
        // class.
        assertTrue(alias, alias.contains("public class MemoFields extends com.jalvinex.sf.server.fields.sample.NoteFields"));
    }

    /**
     * The other sub-tasks: only tagged methods make it into interfaces, each generator of sfapi
     * writes its file with its own JNDI prefix, parameters and place (integration stubs go to one
     * package, secure daemons get a suffix), and forms are grouped by application.
     */
    @Test
    public void otherSubTasksGenerateTheirFiles() throws Exception {
        String service = read("com/jalvinex/sf/server/apps/sample/NoteService.java");
        // Included because getNoteTitle carries an sf.interface tag; the throws clause is copied
        // from the method.
        assertTrue(service, service.contains("getNoteTitle(java.lang.String noteId,int revision)throws java.io.IOException;"));
        // start has no tag and purge has service="false", so both are left out of the service
        // interface.
        assertFalse(service, service.contains("start(") || service.contains("purge("));
        String api = read("com/jalvinex/sf/server/apps/sample/api/NoteBean.java");
        // Only getNoteTitle lists both rmi and soap, and the tag carries both flags.
        assertTrue(api, api.contains("@sf.api rmi=\"true\" soap=\"true\""));
        assertTrue(api, api.contains("public java.util.Date nextReview(java.lang.String noteId);"));
        // The RMI and local stubs of one bean differ only in the JNDI prefix the build file gives
        // each generator.
        assertTrue(read("com/jalvinex/sf/server/apps/sample/NoteManagerRmiStub.java").contains("\"ejb:saturn/NoteManager\""));
        assertTrue(read("com/jalvinex/sf/server/apps/sample/NoteManagerLocalStub.java").contains("\"java:app/NoteManager\""));
        String config = read("com/jalvinex/sf/server/apps/sample/NoteManager.properties");
        // The properties file names the generated SOAP stub class and the home interface.
        assertTrue(config, config.contains("stub.soap=com.jalvinex.sf.server.apps.sample.NoteManagerSoapStub"));
        assertTrue(config, config.contains("home=NoteManagerHome"));
        // Integration SOAP stubs are written into the integration scm soap package, not beside the
        // daemon.
        assertTrue(read("com/jalvinex/sf/server/integration/scm/soap/SampleSoapStub.java").contains("public class SampleSoapStub"));
        // The sf.webservice name NoteApp is worked into the stub's text; SampleScm has no such
        // tag, so its stub falls back to the plain wording below.
        assertTrue(read("com/jalvinex/sf/server/apps/sample/NoteManagerSoapStub.java").contains("the address of the NoteApp web service"));
        assertTrue(read("com/jalvinex/sf/server/apps/sample/SampleScmSoapStub.java").contains("the address of the web service"));
        // The secure daemon gets the Secure suffix and extends the daemon bean.
        assertTrue(read("com/jalvinex/sf/server/apps/sample/SampleScmServerDaemonSecure.java").contains("extends com.jalvinex.sf.server.apps.sample.SampleScmServerDaemon"));
        assertTrue(read("com/jalvinex/sf/server/apps/tracker/Memo.xml").contains("alias-of=\"com.jalvinex.sf.server.apps.sample.Note\""));
        String validation = read("sample/config/validation.xml");
        // The required validator on setTitle becomes the title field rule in the validation file
        // for the sample application.
        assertTrue(validation, validation.contains("<field property=\"title\" depends=\"required\">"));
    }
}
