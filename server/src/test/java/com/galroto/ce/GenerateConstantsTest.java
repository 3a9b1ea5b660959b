/*
 * Runs the soap50 and soap60 generators for operation constants and operation cluster constants
 * into a temporary source tree, then compiles both outputs with the system Java compiler. The
 * compiled classes are loaded in a fresh class loader and checked by reflection for known constant
 * values and cluster rules, and every public field of the soap60 OperationConstants class on the
 * classpath must appear with the same value in each generated class.
 */
package com.galroto.ce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Both generations of the constants generators write sources that compile and answer as the
 * generators' lists say.
 */
public class GenerateConstantsTest {

    /**
     * TemporaryFolder creates a new directory for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder mTemp = new TemporaryFolder();

    @Test
    public void generatedConstantsCompileAndAnswer() throws Exception {
        File src = mTemp.newFolder("src");
        File classes = mTemp.newFolder("classes");
        String[] versions = {"soap50", "soap60"};
        for (String version : versions) {
            String pkg = "com.galroto.ce." + version + ".webservices.cemain.";
            // Each generator takes the output source root and the fully qualified name of the
            // class to write.
            String[] opArgs = {src.getPath(), pkg + "OperationConstants"};
            String[] clusterArgs = {src.getPath(), pkg + "OperationClusterConstants"};
            if (version.equals("soap50")) {
                com.galroto.ce.soap50.GenerateOperationConstants.main(opArgs);
                com.galroto.ce.soap50.GenerateOperationClusterConstants.main(clusterArgs);
            } else {
                com.galroto.ce.soap60.GenerateOperationConstants.main(opArgs);
                com.galroto.ce.soap60.GenerateOperationClusterConstants.main(clusterArgs);
            }
            // The generator writes the class under folders that follow its package, so the file
            // paths are rebuilt from the version here.
            String dir = src.getPath() + "/com/galroto/ce/" + version + "/webservices/cemain/";
            // run() returns 0 only if both files compile; the null streams mean standard input,
            // output and error. getSystemJavaCompiler() returns null when no compiler is present,
            // so the test needs a JDK.
            assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-nowarn", "-d",
                    classes.getPath(), dir + "OperationConstants.java", dir + "OperationClusterConstants.java"));
        }

        // A null parent leaves only the bootstrap loader above, so the generated classes are
        // loaded rather than the same-named classes on the test classpath.
        ClassLoader loader = new URLClassLoader(new URL[] {classes.toURI().toURL()}, null);
        for (String version : versions) {
            String pkg = "com.galroto.ce." + version + ".webservices.cemain.";
            Class<?> ops = loader.loadClass(pkg + "OperationConstants");
            assertEquals("Project.admin.admin", ops.getField("PROJECT_ADMIN_ADMIN").get(null));
            assertEquals("TrackerAppFolder.create.createTracker",
                    ops.getField("TRACKERAPPFOLDER_CREATE_CREATETRACKER").get(null));
            // The checked-in soap60 class is the reference for both versions, so the soap50
            // generator must also produce every one of those names with equal values.
            for (Field checkedIn : com.galroto.ce.soap60.webservices.cemain.OperationConstants.class.getFields()) {
                assertEquals(checkedIn.get(null), ops.getField(checkedIn.getName()).get(null));
            }

            Class<?> clusters = loader.loadClass(pkg + "OperationClusterConstants");
            Method isTrackerApp = clusters.getMethod("isTrackerApp", String.class);
            assertTrue((Boolean) isTrackerApp.invoke(null, "tracker_view"));
            assertFalse((Boolean) isTrackerApp.invoke(null, "docman_view"));
            assertTrue((Boolean) clusters.getMethod("isValidClusterName", String.class).invoke(null, "scm_fgp"));
            Method resource = clusters.getMethod("getClusterResource", String.class, boolean.class);
            // getClusterResource gives "folder" or "*" for the same cluster depending on its
            // boolean argument.
            assertEquals("folder", resource.invoke(null, "tracker_view", true));
            assertEquals("*", resource.invoke(null, "tracker_view", false));
            Method starStar = clusters.getMethod("isStarStarCluster", String.class);
            assertTrue((Boolean) starStar.invoke(null, "project_admin"));
            assertFalse((Boolean) starStar.invoke(null, "tracker_view"));
        }
    }
}
