/*
 * Integration tests that need a running PostgreSQL database reachable at URL. SQLRunner.main is
 * driven directly with the connection details and SQL file paths, while SQLRunnerTask is driven
 * through the sample Ant build file's run target, with the SQL directory, include pattern and
 * failure switch passed in as user properties. After each run the tests read the table back
 * through names, ordered by id, and compare the rows that the files left committed.
 */
package com.jalvinex.tools.sftasks.schemerator;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * SQL files run against the PostgreSQL database (localhost:5432, sqlrunner, ce/ce) by
 * SQLRunner's main and by SQLRunnerTask from an Ant build file.
 */
public class SQLRunnerTest {

    static final String URL = "jdbc:postgresql://localhost:5432/sqlrunner";
    /**
     * Relative to the working directory, so the tests expect to run from the module root.
     */
    static final File SAMPLES = new File("src/test/resources/sqlrunner");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Opens a fresh connection per call, so it sees only what the runner committed; rows come
     * ordered by id, which makes index-based checks stable.
     */
    static List<String> names(String table) throws Exception {
        List<String> names = new ArrayList<String>();
        try (Connection connection = DriverManager.getConnection(URL, "ce", "ce");
             Statement statement = connection.createStatement();
             ResultSet rows = statement.executeQuery("SELECT name FROM " + table + " ORDER BY id")) {
            while (rows.next()) {
                names.add(rows.getString(1));
            }
        }
        return names;
    }

    /**
     * User properties are set before configureProject, so the build file's own property elements
     * cannot override them.
     */
    static void runBuild(String sqlDir, String includes, String failOnQueryError) {
        Project project = new Project();
        // init loads Ant's default task and type definitions, which configureProject needs before
        // it can parse the build file.
        project.init();
        project.setUserProperty("sql.dir", sqlDir);
        project.setUserProperty("sql.includes", includes);
        project.setUserProperty("fail.on.query.error", failOnQueryError);
        File buildFile = new File(SAMPLES, "build.xml").getAbsoluteFile();
        project.setUserProperty("ant.file", buildFile.getPath());
        ProjectHelper.configureProject(project, buildFile);
        // A failing statement or task surfaces here as an Ant BuildException and fails the test.
        project.executeTarget("run");
    }

    @Test
    public void mainRunsAndCommitsEachFile() throws Exception {
        File more = folder.newFile("more.sql");
        // This file checks the parser rules: the whole-line comment is skipped, a statement may
        // span lines, and the note after ';' is not taken as a statement.
        Files.write(more.toPath(), ("-- a comment line\nINSERT INTO sqlrunner_sample\n  VALUES (3, 'three'); -- a note\n"
                + "INSERT INTO sqlrunner_sample VALUES (4, 'four');\n").getBytes(StandardCharsets.UTF_8));
        // Argument order is URL, user, password, then each file to run in turn.
        SQLRunner.main(new String[] { URL, "ce", "ce", new File(SAMPLES, "sample.sql").getPath(), more.getPath() });
        // Two rows come from sample.sql and two from more.sql, giving 4.
        assertEquals(4, names("sqlrunner_sample").size());
        // The row at index 1 holds a ';' inside a quoted literal, showing that a semicolon in a
        // string does not end the statement.
        assertEquals("two; not the end of the statement", names("sqlrunner_sample").get(1));
    }

    @Test
    public void taskRunsTheBuildFilesSqlFiles() throws Exception {
        // The count of 2 holds whichever test ran first only if sample.sql starts the table
        // afresh.
        runBuild(SAMPLES.getAbsolutePath(), "sample.sql", "true");
        assertEquals(2, names("sqlrunner_sample").size());
    }

    /**
     * With failOnQueryError off, a failing statement ends its file and rolls it back, and the next
     * file still runs; text after the last ';' is never executed.
     */
    @Test
    public void taskSkipsFailingFilesWhenAsked() throws Exception {
        // a.sql must run before b.sql and c.sql, since it creates the table they insert into; the
        // expected result assumes name order.
        Files.write(folder.newFile("a.sql").toPath(), ("DROP TABLE IF EXISTS sqlrunner_rules;\n"
                + "CREATE TABLE sqlrunner_rules (id INT, name VARCHAR(10));\n").getBytes(StandardCharsets.UTF_8));
        // The middle insert fails, so b1 is rolled back with its file and b3 is never reached.
        Files.write(folder.newFile("b.sql").toPath(), ("INSERT INTO sqlrunner_rules VALUES (1, 'b1');\n"
                + "INSERT INTO no_such_table VALUES (2);\n"
                + "INSERT INTO sqlrunner_rules VALUES (3, 'b3');\n").getBytes(StandardCharsets.UTF_8));
        // The second insert lacks a trailing ';', so only c4 is executed.
        Files.write(folder.newFile("c.sql").toPath(), ("INSERT INTO sqlrunner_rules VALUES (4, 'c4');\n"
                + "INSERT INTO sqlrunner_rules VALUES (5, 'c5')\n").getBytes(StandardCharsets.UTF_8));
        // With "false" the failure in b.sql does not stop the build, which is what lets c.sql run
        // at all.
        runBuild(folder.getRoot().getPath(), "*.sql", "false");
        List<String> expected = new ArrayList<String>();
        expected.add("c4");
        assertEquals(expected, names("sqlrunner_rules"));
    }
}
