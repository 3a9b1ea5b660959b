/*
 * Runs the query generator against a live PostgreSQL database. The class setup writes bean and
 * table descriptors for a two-bean model, creates and fills the matching tables, and binds proxies
 * for the core and registry services by their JNDI names. The registry proxy answers descriptor
 * lookups from two maps. The core proxy hands each executeQuery call back to the query's own
 * transactedProtectedExecute, so generated SQL runs against those tables. The tests check joins,
 * filters, ordering, paging, parameter binding, an RBAC search restriction and search-string
 * cleaning, and they only read the rows, so they may run in any order.
 */
package com.jalvinex.sf.server.common.querygenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galroto.ctf.appregistry.service.RestrictedAppRegistryService;
import com.galroto.ctf.core.service.RestrictedCoreService;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.apps.sfmain.access.rbac.RbacPermissionQueryIF;
import com.jalvinex.sf.server.common.querygenerator.clause.EqualityClause;
import com.jalvinex.sf.server.common.querygenerator.clause.RBACSearchElement;
import com.jalvinex.sf.server.common.querygenerator.clause.SearchElement;
import com.jalvinex.sf.server.common.querygenerator.element.FieldElement;
import com.jalvinex.sf.server.common.querygenerator.element.QueryField;
import com.jalvinex.sf.server.services.application.EntityBeanDef;
import com.jalvinex.sf.server.services.core.DataList;
import com.jalvinex.sf.server.services.core.GenericDataList;
import com.jalvinex.sf.server.services.application.TableSchemaDef;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.FolderPath;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.testsupport.TestBeans;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.postgresql.ds.PGSimpleDataSource;

/**
 * SQL from bean-member paths, with the joins the paths need and bound filter values. The bean
 * and table descriptors come from the application registry (a test stand-in here).
 */
public class QueryTest {

    /**
     * Class-wide, so the descriptor files exist for the whole run; JUnit deletes the folder after
     * the last test.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes the XML as UTF-8 into the class folder and returns its URL, the form
     * readFromDescriptor takes; a second call with the same name overwrites the file.
     */
    private static URL write(String name, String xml) throws Exception {
        File file = new File(tmp.getRoot(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(xml.getBytes("UTF-8"));
        out.close();
        return file.toURI().toURL();
    }

    /**
     * Every member gets String as its sftype, and a non-null relation is inserted raw as the
     * relation element's body. That body is what points a member at another bean's member:
     * createdBy below relates to User.id, which gives the join
     * demo_project.created_by=demo_user.id that the first test expects.
     */
    private static String member(String name, String type, String table, String column, String relation) {
        return "<member><member-name>" + name + "</member-name><member-type>" + type + "</member-type><member-sftype>String</member-sftype>"
                + (relation == null ? "" : "<relation>" + relation + "</relation>")
                + "<db-info><table-name>" + table + "</table-name><column-name>" + column + "</column-name></db-info></member>";
    }

    /**
     * Binds each value as a string in order; JDBC parameter positions start at 1, hence i + 1.
     */
    private static void insert(Connection conn, String sql, String... values) throws Exception {
        PreparedStatement st = conn.prepareStatement(sql);
        for (int i = 0; i < values.length; i++) {
            st.setString(i + 1, values[i]);
        }
        st.executeUpdate();
        st.close();
    }

    /**
     * Descriptors are written before any table exists. The tables are dropped and recreated so
     * that rows left by an earlier run that stopped before dropTables cannot change the counts the
     * tests assert.
     */
    @BeforeClass
    public static void registerBeans() throws Exception {
        // The registry proxy looks beans up by its second argument and tables by its first, so
        // these keys must equal the names the generator passes for those arguments.
        final Map<String, EntityBeanDef> beans = new HashMap<String, EntityBeanDef>();
        final Map<String, TableSchemaDef> tables = new HashMap<String, TableSchemaDef>();
        EntityBeanDef project = new EntityBeanDef("demo");
        // The relation on createdBy names the application, bean and member it points to, which
        // lets the path demo.Project.createdBy.username walk from Project into User.
        project.readFromDescriptor(write("project.xml", "<bean><bean-name>Project</bean-name>"
                + member("id", "string", "demo_project", "id", null)
                + member("title", "string", "demo_project", "title", null)
                + member("createdBy", "string", "demo_project", "created_by",
                        "<application-name>demo</application-name><bean-name>User</bean-name><member-name>id</member-name>")
                + "<primary-key>id</primary-key></bean>"));
        EntityBeanDef user = new EntityBeanDef("demo");
        user.readFromDescriptor(write("user.xml", "<bean><bean-name>User</bean-name>"
                + member("id", "string", "demo_user", "id", null)
                + member("username", "string", "demo_user", "username", null)
                + "<primary-key>id</primary-key></bean>"));
        beans.put("Project", project);
        beans.put("User", user);
        TableSchemaDef projectTable = new TableSchemaDef();
        // Each table descriptor lists the columns and primary key of a table named in the members'
        // db-info, and its key in the tables map must equal that table name.
        projectTable.readFromDescriptor(write("demo_project.xml", "<table name=\"demo_project\">"
                + "<field name=\"id\" type=\"varchar\"/><field name=\"title\" type=\"varchar\"/>"
                + "<field name=\"created_by\" type=\"varchar\"/><primary-key name=\"pk\"><fieldname>id</fieldname></primary-key></table>"));
        TableSchemaDef userTable = new TableSchemaDef();
        userTable.readFromDescriptor(write("demo_user.xml", "<table name=\"demo_user\">"
                + "<field name=\"id\" type=\"varchar\"/><field name=\"username\" type=\"varchar\"/>"
                + "<primary-key name=\"pk\"><fieldname>id</fieldname></primary-key></table>"));
        tables.put("demo_project", projectTable);
        tables.put("demo_user", userTable);
        TestBeans.install();
        // The same data source is bound by name here and fetched back from that name in
        // dropTables.
        PGSimpleDataSource dataSource = new PGSimpleDataSource();
        dataSource.setUrl("jdbc:postgresql://localhost:5432/sqlrunner");
        dataSource.setUser("ce");
        dataSource.setPassword("ce");
        TestBeans.bind("SourceForgeDS", dataSource);
        Connection conn = dataSource.getConnection();
        try {
            Statement st = conn.createStatement();
            // IF EXISTS lets the very first run, with no tables yet, get past the drops.
            st.execute("DROP TABLE IF EXISTS demo_project");
            st.execute("DROP TABLE IF EXISTS demo_user");
            st.execute("CREATE TABLE demo_user (id varchar(32) PRIMARY KEY, username varchar(32))");
            st.execute("CREATE TABLE demo_project (id varchar(32) PRIMARY KEY, title varchar(64), created_by varchar(32))");
            insert(conn, "INSERT INTO demo_user VALUES (?, ?)", "user1001", "ann");
            insert(conn, "INSERT INTO demo_user VALUES (?, ?)", "user1002", "bob");
            // Three titles start with Build: tools (ann), farm (bob) and server (bob), while Docs
            // belongs to ann; the paging assertions depend on exactly these rows.
            insert(conn, "INSERT INTO demo_project VALUES (?, ?, ?)", "proj1001", "Build tools", "user1001");
            insert(conn, "INSERT INTO demo_project VALUES (?, ?, ?)", "proj1002", "Build farm", "user1002");
            insert(conn, "INSERT INTO demo_project VALUES (?, ?, ?)", "proj1003", "Docs", "user1001");
            insert(conn, "INSERT INTO demo_project VALUES (?, ?, ?)", "proj1004", "Build server", "user1002");
        } finally {
            conn.close();
        }
        // Every method other than executeQuery answers null, and the casts fix the argument order
        // as the query, then the result collection, then the bound values.
        TestBeans.bind(RestrictedCoreService.GLOBAL_JNDI_NAME, RestrictedCoreService.class, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                return method.getName().equals("executeQuery")
                        ? ((AbstractQuery) args[0]).transactedProtectedExecute((Collection) args[1], (Object[]) args[2]) : null;
            }
        });
        TestBeans.bind(RestrictedAppRegistryService.GLOBAL_JNDI_NAME, RestrictedAppRegistryService.class,
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // The bean name is the second argument and the member name the third; an
                        // unknown bean makes getBeanMemberDef throw a NullPointerException.
                        if (method.getName().equals("getEntityBeanDef")) {
                            return beans.get(args[1]);
                        } else if (method.getName().equals("getBeanMemberDef")) {
                            return beans.get(args[1]).getMember((String) args[2]);
                        } else if (method.getName().equals("getTableSchemaDef")) {
                            return tables.get(args[0]);
                        }
                        return null;
                    }
                });
    }

    /**
     * Depends on registerBeans having bound the data source, since the connection comes from the
     * bound name.
     */
    @AfterClass
    public static void dropTables() throws Exception {
        Connection conn = ((PGSimpleDataSource) TestBeans.lookup("SourceForgeDS")).getConnection();
        try {
            Statement st = conn.createStatement();
            st.execute("DROP TABLE demo_project");
            st.execute("DROP TABLE demo_user");
        } finally {
            conn.close();
        }
    }

    @Test
    public void selectsJoinsFiltersAndPages() throws Exception {
        // Title is both selected and filtered, and the second select follows the createdBy
        // relation into User, which is what forces the join asserted below.
        Query query = new Query();
        FieldElement title = query.addMember("demo.Project.title", "title");
        query.addSelect(title);
        query.addSelect(query.addMember("demo.Project.createdBy.username", "creator"));
        query.addWhere(new EqualityClause(title, EqualityClause.LIKE, "Build%"));
        query.addOrderByColumn(title);
        String sql = query.getQuery();
        assertTrue(sql, sql.contains("demo_project.created_by=demo_user.id"));
        assertTrue(sql, sql.contains("demo_project.title LIKE ?"));
        // rows 1 and 2 (from 0) of the three projects whose title starts with "Build", by title
        DataList rows = query.execute(new GenericDataList(), null, 1, 2);
        // Sorted by title, the matches are Build farm, Build server, Build tools; skipping row 0
        // and taking two leaves server (bob) then tools (ann).
        assertEquals(Arrays.asList("Build server", "Build tools"), rows.getColumnList("title"));
        assertEquals(Arrays.asList("bob", "ann"), rows.getColumnList("creator"));
    }

    @Test
    public void bindsSelectValuesBeforeWhereValuesOnEveryRun() throws Exception {
        Query query = new Query();
        FieldElement title = query.addMember("demo.Project.title", "title");
        // The literal "!" becomes a bound value in the select list and "Docs" a bound value in the
        // where clause, and the select placeholder comes first in the SQL, so binding in the other
        // order would not find Docs.
        query.addSelect(query.addOperator("CONCAT", new Object[] {title, "!"}, "label"));
        query.addWhere(new EqualityClause(title, EqualityClause.EQUAL, "Docs"));
        assertEquals(Arrays.asList("Docs!"), query.execute().getColumnList("label"));
        query.addOrderByColumn(title); // the SQL is generated again
        // Checks that after the SQL is regenerated the select value is still bound ahead of the
        // where value.
        assertEquals(Arrays.asList("Docs!"), query.execute().getColumnList("label"));
    }

    @Test
    public void searchLimitsAProjectToTheFoldersTheUserMayView() throws Exception {
        // Seeds the user resource cache for ann, this project and this operation, with one row
        // permitting the folder tracker.tasks, so the search element finds her permitted folders
        // there.
        Operation view = new Operation(null, "view", "view", "View", "View");
        GenericDataList resources = new GenericDataList();
        resources.setColumnNames(new String[] {"rbac_project_path_string", "rbac_resource_name", "rbac_resource_value"});
        resources.addRow(new Object[] {"projects.alpha", "folder", "tracker.tasks"});
        RbacPermissionQueryIF.USER_RESOURCE_CACHE.addToCache("ann", new ProjectPath("projects.alpha"), view, false, resources);
        UserDO ann = new UserDO();
        ann.setUsername("ann");
        QueryField folder = new QueryField("folder");
        folder.setSearchAlias("f");
        QueryField project = new QueryField("project");
        project.setSearchAlias("p");
        // ann may view the tracker "tasks" only, and searches in the tracker "bugs"
        RBACSearchElement rbac = new RBACSearchElement(folder, project, ann, new FolderPath("projects.alpha", "tracker.bugs"),
                new ProjectPath[] {new ProjectPath("projects.alpha")}, view, false, false, false, true);
        // The expected string restricts only on the project alias p and names neither folder,
        // because the searched folder is not among the permitted ones.
        assertEquals("(p:0)", rbac.extractRBACQueryString());
    }

    @Test
    public void searchStringGroupsAnOperatorAfterTwoTerms() {
        // x gets the field prefix on its own, while y AND z share one prefix inside parentheses.
        assertEquals(" a:x  a:(y AND z)", SearchElement.getCleanedSearchString("a", "x y AND z", false));
    }
}
