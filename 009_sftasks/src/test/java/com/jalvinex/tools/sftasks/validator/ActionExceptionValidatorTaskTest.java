/*
 * Runs ActionExceptionValidatorTask through the validate target of a sample Ant build file, with
 * the struts config, the action source pattern, a DTD folder and a report path passed in as user
 * properties. It then reads the XML report the task writes, checking both the error count and the
 * entries for each kind of fault, and checks that faults make the build fail.
 */
package com.jalvinex.tools.sftasks.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * ActionExceptionValidatorTask run from the sample Ant build file on sample struts-config,
 * web.xml and actions.
 */
public class ActionExceptionValidatorTaskTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The config is a file name the build file resolves itself; actions is an Ant include pattern
     * for the sample sources.
     */
    private String validate(String config, String actions) throws Exception {
        File report = new File(folder.getRoot(), "report.xml");
        Project project = new Project();
        project.init();
        project.setUserProperty("config", config);
        project.setUserProperty("actions.includes", actions);
        // A fresh empty folder each call, so the run cannot depend on DTDs left by another test.
        project.setUserProperty("dtd.dir", folder.newFolder("dtd").getPath());
        project.setUserProperty("report", report.getPath());
        // Relative to the working directory, so the test expects to run from the module root.
        File buildFile = new File("src/test/resources/validator/build.xml").getAbsoluteFile();
        project.setUserProperty("ant.file", buildFile.getPath());
        ProjectHelper.configureProject(project, buildFile);
        project.executeTarget("validate");
        // Only reached when the target succeeds; on failure the report must be read separately, as
        // the error test does.
        return new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void passesActionsWhoseExceptionsAreHandled() throws Exception {
        String report = validate("struts-config-ok.xml", "**/sample/ViewAction.java");
        // A count of 0 means every exception ViewAction declares, IOException and SQLException, is
        // accounted for in the ok config.
        assertTrue(report, report.contains("<sf-action-errors count=\"0\">"));
    }

    /**
     * Each kind of fault is reported: an exception thrown but not handled, one handled but never
     * thrown, an action type with no class, a second default action for one object type, and an
     * action without protectedExecute. Exceptions with a web.xml error page count as handled.
     */
    @Test
    public void reportsEachFaultAndFailsTheBuild() throws Exception {
        // fail throws an AssertionError, not a BuildException, so it escapes the catch and a build
        // that passes fails the test.
        try {
            validate("struts-config-errors.xml", "**/sample/*Action.java");
            fail();
        } catch (BuildException e) {
            // The exact message shows the task itself failed the build after reporting, rather
            // than some other build error.
            assertEquals("Validator failed", e.getMessage());
        }
        // The report is still written even though the build failed, so it is read after the
        // exception.
        String report = new String(Files.readAllBytes(new File(folder.getRoot(), "report.xml").toPath()), StandardCharsets.UTF_8);
        // Five entries, one for each fault kind described above.
        assertTrue(report, report.contains("<sf-action-errors count=\"5\">"));
        // SaveAction is the only sample declaring NamingException.
        assertTrue(report, report.contains("exception=\"javax.naming.NamingException\""));
        assertTrue(report, report.contains("exception=\"java.lang.IllegalStateException\""));
        assertTrue(report, report.contains("action-class=\"com.jalvinex.tools.sftasks.validator.sample.GoneAction\""));
        assertTrue(report, report.contains("<duplicate-default-action "));
        // BrokenAction has no protectedExecute, so it is reported as an invalid action.
        assertTrue(report, report.contains("<invalid-action name=\"com.jalvinex.tools.sftasks.validator.sample.BrokenAction\" />"));
    }
}
