/*
 * Loads eight Account rows into an in-memory database and builds a PaginationDetailProcessorImpl
 * by reflection, giving it a filter registry and a configuration whose every getter answers 3.
 * Each test then sends a pagination detail through the processor and compares the usernames it
 * gets back. The factory, entity manager and processor are static fields that setUp builds once;
 * every test only reads the rows, so the tests can run in any order. The two user-listing tests
 * send UserService batch loads through this same processor, so they use the same filtering and
 * batch-size cap.
 */
package com.galroto.ctf.ejb.processor;

import static org.junit.Assert.assertEquals;

import com.galroto.ctf.common.configuration.Configuration;
import com.galroto.ctf.common.field.Field;
import com.galroto.ctf.common.field.UserField;
import com.galroto.ctf.common.filter.BooleanFilterOperator;
import com.galroto.ctf.common.filter.DateFilterOperator;
import com.galroto.ctf.common.filter.Filter;
import com.galroto.ctf.common.filter.FilterCombiner;
import com.galroto.ctf.common.filter.FilterImpl;
import com.galroto.ctf.common.filter.PaginationDetailImpl;
import com.galroto.ctf.common.filter.SortCriteria;
import com.galroto.ctf.common.filter.SortCriteriaImpl;
import com.galroto.ctf.common.filter.StringFilterOperator;
import com.galroto.ctf.common.pagination.PaginationDetail;
import com.galroto.ctf.common.services.configuration.ConfigurationService;
import com.galroto.ctf.common.services.user.UserService;
import com.galroto.ctf.saturn.common.user.UserSortAndFilterProviderImpl;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Id;
import javax.persistence.Persistence;

import org.hibernate.annotations.Proxy;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Pagination, filter and sort processing into JPA criteria, run by Hibernate over in-memory H2
 * (persistence unit in src/test/resources/META-INF/persistence.xml); also the user listing that
 * hides the built-in accounts, whose filters go through the same processor.
 */
public class PaginationDetailProcessorImplTest {

    /** Not lazy, so Hibernate makes no proxy class for it. */
    @Entity
    @Proxy(lazy = false)
    public static class Account {
        /**
         * The key column. Tests that give no sort key get id descending, and the single-digit ids
         * u1 to u8 give the same order as text or as numbers.
         */
        @Id
        public String id;
        public String username;
        public String fullName;
        /**
         * A Boolean object, not a primitive, so that carol can hold null and the NULL branch of
         * NOT_EQUALS_OR_NULL has a row to match.
         */
        public Boolean superUser;
        /**
         * The times are 100 to 800 milliseconds in steps of 100, so the strict BEFORE and AFTER
         * boundaries fall exactly on stored rows.
         */
        public Date dateCreated;
    }

    private static EntityManagerFactory emf;
    private static EntityManager em;
    private static PaginationDetailProcessorImpl<Field, Account> processor;

    @BeforeClass
    public static void setUp() throws Exception {
        // The name must match a persistence unit on the test classpath, or creating the factory
        // fails.
        emf = Persistence.createEntityManagerFactory("processor-test");
        em = emf.createEntityManager();
        // The rows are committed in one transaction before any query runs, so every test sees all
        // eight.
        em.getTransaction().begin();
        // The columns are id, username, full name, superUser as text, and creation time in
        // milliseconds. Only admin is true and only carol is null. bob, carol and erin contain
        // "Brown". nobody, guest and system are the accounts the user listing leaves out.
        String[][] rows = {{"u1", "admin", "Ada Admin", "true", "100"}, {"u2", "bob", "Bob Brown", "false", "200"},
                {"u3", "carol", "Carol Brown", null, "300"}, {"u4", "dave", "Dave Dent", "false", "400"},
                {"u5", "erin", "Erin Brown", "false", "500"}, {"u6", "nobody", "Nobody", "false", "600"},
                {"u7", "guest", "Guest", "false", "700"}, {"u8", "system", "System", "false", "800"}};
        for (String[] r : rows) {
            Account a = new Account();
            a.id = r[0];
            a.username = r[1];
            a.fullName = r[2];
            // Boolean.valueOf turns "true" into TRUE and "false" into FALSE. The null entry stays
            // null and is not read as false.
            a.superUser = r[3] == null ? null : Boolean.valueOf(r[3]);
            a.dateCreated = new Date(Long.parseLong(r[4]));
            em.persist(a);
        }
        em.getTransaction().commit();

        // The no-argument constructor is looked up as declared and made accessible, so the
        // registry can be built outside its own package setup.
        Constructor<FilterProcessorRegistry> c = FilterProcessorRegistry.class.getDeclaredConstructor();
        c.setAccessible(true);
        FilterProcessorRegistry<Field, Account> registry = c.newInstance();
        set(registry, "booleanFilterProcessor", new BooleanFilterProcessor<Field, Account>());
        set(registry, "stringFilterProcessor", new StringFilterProcessor<Field, Account>());
        set(registry, "dateFilterProcessor", new DateFilterProcessor<Field, Account>());
        set(registry, "numericFilterProcessor", new NumericFilterProcessor<Field, Account>());
        // Runs after all four filter processors have been set, so it sees every one of them.
        registry.initialize();
        // batch size 3
        Configuration configuration = proxy(Configuration.class, 3);
        processor = new PaginationDetailProcessorImpl<Field, Account>();
        set(processor, "registry", registry);
        set(processor, "configurationService", proxy(ConfigurationService.class, configuration));
    }

    @AfterClass
    public static void tearDown() {
        em.close();
        emf.close();
    }

    /**
     * The count query ignores paging and counts every matching row, here carol and erin.
     */
    @Test
    public void filtersSortsAndPages() {
        // "Brown" in the full name, but not bob; ascending by username; pages of the batch size
        PaginationDetail<Field, Account> pd = detail(
                Arrays.<Filter<Field>>asList(
                        new FilterImpl<Field>(UserField.FULLNAME, StringFilterOperator.CONTAINS_IGNORE_CASE, "brown"),
                        new FilterImpl<Field>(UserField.USERNAME, StringFilterOperator.NOT_EQUALS, "bob")),
                Arrays.<SortCriteria<Field>>asList(new SortCriteriaImpl<Field>(UserField.USERNAME, true)), 0);
        // nextPage is called before the first query, and the results that follow are the first
        // window of rows.
        pd.nextPage();
        assertEquals("[carol, erin]", names(pd));
        assertEquals(Long.valueOf(2), processor.processPaginationDetailReturnCountQuery(em, pd, Account.class).getSingleResult());

        // no sort key: the default sort is id descending; the limit is capped at the batch size 3
        PaginationDetail<Field, Account> all = detail(new ArrayList<Filter<Field>>(), new ArrayList<SortCriteria<Field>>(), 50);
        all.nextPage();
        assertEquals("[system, guest, nobody]", names(all));
        all.nextPage();
        assertEquals("[erin, dave, carol]", names(all));
        // Right after the second page, offset 1 moves the window one row further. It returns u4,
        // u3 and u2 instead of u5, u4 and u3.
        all.setOffset(1);
        assertEquals("[dave, carol, bob]", names(all));
    }

    @Test
    public void booleanAndDateOperators() {
        // superUser not false, or null, leaves admin (true) and carol (null). Both were created
        // before 500 (at 100 and 300). In default id-descending order they come back as carol,
        // admin. erin, at exactly 500, would fail the strict BEFORE anyway.
        PaginationDetail<Field, Account> notSuper = detail(Arrays.<Filter<Field>>asList(
                new FilterImpl<Field>(UserField.SUPERUSER, BooleanFilterOperator.NOT_EQUALS_OR_NULL, Boolean.FALSE),
                new FilterImpl<Field>(UserField.DATE_CREATED, DateFilterOperator.BEFORE, new Date(500))),
                new ArrayList<SortCriteria<Field>>(), 0);
        notSuper.nextPage();
        assertEquals("[carol, admin]", names(notSuper));

        // AFTER is strict: guest at exactly 700 is left out, and only system at 800 is returned.
        PaginationDetail<Field, Account> after = detail(Arrays.<Filter<Field>>asList(
                new FilterImpl<Field>(UserField.DATE_CREATED, DateFilterOperator.AFTER, new Date(700))),
                new ArrayList<SortCriteria<Field>>(), 0);
        after.nextPage();
        assertEquals("[system]", names(after));
    }

    @Test
    public void userListingHidesBuiltInAccounts() throws Exception {
        // findAll and sort build the listing. The handler below answers only loadNextBatch, using
        // the detail the provider passes, and returns null for every other call.
        UserSortAndFilterProviderImpl provider = new UserSortAndFilterProviderImpl();
        // the user service answers each batch through the processor
        set(provider, "userService", java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {UserService.class},
                (p, m, args) -> "loadNextBatch".equals(m.getName())
                        ? processor.processPaginationDetail(em, cast(args[0]), Account.class).getResultList() : null));
        List<String> names = new ArrayList<String>();
        // Every batch goes through the processor, which returns at most three rows at a time. The
        // five visible users therefore need more than one loadNextBatch call.
        for (Object a : provider.findAll("key").sort(UserField.USERNAME, true)) {
            names.add(((Account) a).username);
        }
        assertEquals("[admin, bob, carol, dave, erin]", names.toString());
    }

    @Test
    public void userListingCanBeIteratedTwice() throws Exception {
        UserSortAndFilterProviderImpl provider = new UserSortAndFilterProviderImpl();
        set(provider, "userService", java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {UserService.class},
                (p, m, args) -> processor.processPaginationDetail(em, cast(args[0]), Account.class).getResultList()));
        Iterable<?> users = provider.findAll("key");
        int first = 0, second = 0;
        // The same Iterable is walked twice. Each walk must start again from the first user, so
        // both counts are 5.
        for (Object u : users) first++;
        for (Object u : users) second++;
        assertEquals(5, first);
        assertEquals(5, second);
    }

    @Test
    public void equalsWithChildrenKeepsEveryCondition() {
        // username admin, or (child) bob
        List<Filter<Field>> children = Arrays.<Filter<Field>>asList(
                new FilterImpl<Field>(UserField.USERNAME, StringFilterOperator.EQUALS, "bob", FilterCombiner.OR));
        PaginationDetail<Field, Account> pd = detail(Arrays.<Filter<Field>>asList(new FilterImpl<Field>(UserField.USERNAME,
                StringFilterOperator.EQUALS, "admin", FilterCombiner.OR, children)), new ArrayList<SortCriteria<Field>>(), 0);
        pd.nextPage();
        // Both rows match, and they come back in default id-descending order: bob (u2), then admin
        // (u1).
        assertEquals("[bob, admin]", names(pd));
    }

    @SuppressWarnings("unchecked")
    private static PaginationDetail<Field, Account> cast(Object o) {
        return (PaginationDetail<Field, Account>) o;
    }

    private static PaginationDetail<Field, Account> detail(List<Filter<Field>> filters, List<SortCriteria<Field>> sort,
            int limit) {
        // Offset is always 0 here; only the filters, the sort keys and the requested limit change.
        return new PaginationDetailImpl<Field, Account>(filters, sort, 0, limit);
    }

    private static String names(PaginationDetail<Field, Account> pd) {
        // Runs the page query and collects usernames in the order returned, for example "[carol,
        // erin]".
        List<String> names = new ArrayList<String>();
        for (Account a : processor.processPaginationDetail(em, pd, Account.class).getResultList()) {
            names.add(a.username);
        }
        return names.toString();
    }

    /** A proxy whose every method returns the given value. */
    private static <I> I proxy(Class<I> type, Object value) {
        // One handler answers every method of the interface, so the value must fit the return type
        // of whatever method the code calls.
        return type.cast(java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> value));
    }

    private static void set(Object target, String name, Object value) throws Exception {
        // getDeclaredField searches only the target's own class, so the field must be declared
        // there and not in a superclass.
        java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }
}
