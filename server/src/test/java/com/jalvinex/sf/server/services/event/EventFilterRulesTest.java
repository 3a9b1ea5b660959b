/*
 * Publishes events through the item and role membership notify helpers and runs them through the
 * filters and listener wrappers that decide delivery. A JNDI context factory, selected by a system
 * property, answers every lookup with a proxy. Named services share one handler that appends
 * published events and cache calls to static lists, and the transaction registry fails on every
 * call. Each test starts from cleared lists and no auto-monitoring descriptor, so list positions
 * count only that test's calls.
 */
package com.jalvinex.sf.server.services.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jalvinex.sf.server.apps.sfmain.auditing.AuditingEventFilter;
import com.jalvinex.sf.server.apps.sfmain.monitoring.MonitoringEventFilter;
import com.jalvinex.sf.server.apps.sfmain.monitoring.automonitoring.AutoMonitoringEventFilter;
import com.jalvinex.sf.server.services.access.rbac.RoleDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.services.event2.Event2;
import com.jalvinex.sf.server.services.event2.IfChangedFilter;
import com.jalvinex.sf.server.services.event2.SynchronousEventListenerWrap;
import com.jalvinex.sf.server.services.monitoring.AutoMonitoringDescriptor;
import com.jalvinex.sf.server.services.user.UserCacheEventHandler;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.ArtifactKey;
import com.jalvinex.sf.server.types.ArtifactType;
import com.jalvinex.sf.server.types.ItemPath;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.ProjectPath;
import com.jalvinex.sf.server.types.RoleKey;
import com.jalvinex.sf.server.types.UserKey;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;
import javax.transaction.TransactionSynchronizationRegistry;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Events published through the notify helpers, and the rules of the filters and listener
 * wrappers they are delivered through. The backend beans the events look up by JNDI are answered
 * by proxies here: no session, no transaction, and an event service that keeps what it is given.
 */
public class EventFilterRulesTest {

    /**
     * Every event handed to notifyEvent of any looked-up service, in publish order.
     */
    private static final List<Event> PUBLISHED = new ArrayList<Event>();

    /**
     * Calls to the user caches recorded as text in call order, compared whole in the cache
     * eviction test.
     */
    private static final List<String> CACHE_CALLS = new ArrayList<String>();

    /**
     * Returned by getAutoMonitoringDescriptor; it stays null until a test sets it, so
     * auto-monitoring then finds no descriptor.
     */
    private static AutoMonitoringDescriptor sDescriptor;

    /**
     * Methods with a primitive boolean return get FALSE, because a proxy returning null for a
     * primitive return type throws a NullPointerException. Every other method, including the
     * recording ones, returns null.
     */
    private static final InvocationHandler SERVICES = (proxy, method, args) -> {
        if (method.getName().equals("notifyEvent")) {
            PUBLISHED.add((Event) args[0]);
        } else if (method.getName().equals("getAutoMonitoringDescriptor")) {
            return sDescriptor;
        } else if (method.getName().equals("removeCachedObject")) {
            CACHE_CALLS.add("remove " + args[0] + " " + args[1]);
        } else if (method.getName().equals("getUserPOJOUsingCache")) {
            CACHE_CALLS.add("load " + args[0]);
        }
        return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
    };

    /** JNDI for the test: services by the interface after '!', a registry outside any transaction. */
    public static class TestContextFactory implements InitialContextFactory {
        @Override
        public Context getInitialContext(Hashtable<?, ?> environment) {
            // Methods other than lookup return null.
            return proxy(Context.class, (proxy, method, args) -> {
                String name = method.getName().equals("lookup") ? (String) args[0] : null;
                if (name == null) {
                    return null;
                } else if (name.endsWith("TransactionSynchronizationRegistry")) {
                    return proxy(TransactionSynchronizationRegistry.class, (p, m, a) -> {
                        throw new IllegalStateException("no transaction");
                    });
                }
                // The interface is the text after '!'. In a name without '!', indexOf gives -1, so
                // the whole name is taken as the class name, and an unknown class makes the lookup
                // fail.
                return proxy(Class.forName(name.substring(name.indexOf('!') + 1)), SERVICES);
            });
        }
    }

    /**
     * Proxies are defined in the test's class loader, which must see the requested interface.
     */
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(EventFilterRulesTest.class.getClassLoader(),
                new Class[] {type}, handler));
    }

    @BeforeClass
    public static void useTestJndi() {
        // Each new InitialContext created after this reads the property and uses
        // TestContextFactory; the property is cleared after the class so other test classes get
        // the default.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, TestContextFactory.class.getName());
    }

    @AfterClass
    public static void dropTestJndi() {
        System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
    }

    @Before
    public void clear() {
        PUBLISHED.clear();
        CACHE_CALLS.clear();
        sDescriptor = null;
    }

    /**
     * Sets only the id, type and title; the path stays unset unless a test adds it.
     */
    private static ItemDO artifact(String guid, String title) {
        ItemDO item = new ItemDO();
        item.setId(new ArtifactKey(guid));
        item.setType(ArtifactType.getType());
        item.setTitle(title);
        return item;
    }

    /**
     * The old and new artifact differ only in title. Removing the single event empties the list
     * again, so later calls and index lookups in the same test start from zero.
     */
    private static ItemEvent publishedUpdate(String comment) {
        ItemEvent.notifyUpdate(artifact("artf1001", "a"), artifact("artf1001", "b"), comment);
        assertEquals(1, PUBLISHED.size());
        return (ItemEvent) PUBLISHED.remove(0);
    }

    /**
     * A null category or operation leaves that criterion unset, and the tests show an unset
     * criterion passes every event.
     */
    private static EventFilter category(String category, String operation) throws Exception {
        EventCategoryFilter filter = new EventCategoryFilter();
        filter.passEventCategory(category);
        filter.passEventOperation(operation);
        return filter;
    }

    @Test
    public void publishedItemEventAndCategoryFilter() throws Exception {
        ItemEvent event = publishedUpdate("why");
        assertEquals("object.item.Artifact", event.getEventCategory());
        assertEquals("update", event.getEventOperation());
        assertNull(event.getUsername());

        // object.item passes the category object.item.Artifact while object.it does not, so a
        // prefix must match whole segments; Update fails against update, so operations compare
        // case-sensitively.
        assertTrue(category("object.item", null).filterPass(event));
        assertTrue(category(null, "update").filterPass(event));
        assertFalse(category("object.it", null).filterPass(event));
        assertFalse(category("object", "Update").filterPass(event));
    }

    @Test
    public void unionIntersectionInverse() throws Exception {
        Event event = publishedUpdate(null);
        EventFilter pass = category("object", null);
        EventFilter fail = category("project", null);

        assertTrue(new UnionEventFilter(Arrays.asList(fail, pass)).filterPass(event));
        // An empty union passes nothing, and an element that is not an EventFilter makes the union
        // fail even next to a passing filter.
        assertFalse(new UnionEventFilter(Collections.emptyList()).filterPass(event));
        assertFalse(new UnionEventFilter(Arrays.asList("not a filter", pass)).filterPass(event));

        assertFalse(new IntersectionEventFilter(Arrays.asList(pass, fail)).filterPass(event));
        // An empty intersection passes everything, and a non-filter element makes it fail as well.
        assertTrue(new IntersectionEventFilter(Collections.emptyList()).filterPass(event));
        assertFalse(new IntersectionEventFilter(Arrays.asList(pass, "not a filter")).filterPass(event));

        assertTrue(new InverseEventFilter(fail).filterPass(event));
        assertFalse(new InverseEventFilter(pass).filterPass(event));
    }

    @Test
    public void monitoringTakesBypassFromPublishingThread() throws Exception {
        assertTrue(new MonitoringEventFilter().filterPass(publishedUpdate(null)));
        // The flag is set before the event is published, and the filter then rejects that event;
        // the finally block resets it so later tests are not bypassed.
        MonitoringEventFilter.setBypassingMonitoring(true);
        try {
            assertFalse(new MonitoringEventFilter().filterPass(publishedUpdate(null)));
        } finally {
            MonitoringEventFilter.setBypassingMonitoring(false);
        }
    }

    @Test
    public void auditingDropsItemEventsOfProjectDelete() throws Exception {
        ItemDO item = artifact("artf1002", "a");
        ItemEvent.notifyDelete(item, false);
        // The true flag publishes the delete as part of a project delete, which auditing drops,
        // while the plain delete passes.
        ItemEvent.notifyDelete(item, true);
        assertTrue(new AuditingEventFilter().filterPass(PUBLISHED.get(0)));
        assertFalse(new AuditingEventFilter().filterPass(PUBLISHED.get(1)));
    }

    @Test
    public void autoMonitoringNeedsSubscribersAndQualifyingOperation() throws Exception {
        AutoMonitoringEventFilter filter = new AutoMonitoringEventFilter();
        // With no descriptor, no event passes.
        assertFalse(filter.filterPass(publishedUpdate("why")));

        Map<String, Boolean> subscribers = new HashMap<String, Boolean>();
        // getTriggerSet answers with the title member and every other method with the subscribers
        // map, which the test fills later; the filter sees the change on its next call.
        sDescriptor = proxy(AutoMonitoringDescriptor.class,
                (p, m, a) -> m.getName().equals("getTriggerSet") ? Collections.singleton("title") : subscribers);
        // Title is a trigger and changed from a to b, but with no subscribers the event is still
        // dropped.
        assertFalse(filter.filterPass(publishedUpdate("why")));
        subscribers.put("user1", Boolean.TRUE);
        assertTrue(filter.filterPass(publishedUpdate("why")));

        // A delete does not pass even with a subscriber present; index 0 is this delete because
        // publishedUpdate removed the earlier events.
        ItemEvent.notifyDelete(artifact("artf1003", "a"), false);
        assertFalse(filter.filterPass(PUBLISHED.get(0)));
    }

    @Test
    public void ifChangedAndListenerWrap() throws Exception {
        Object shown = new Object();
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put(Event2.UPDATED_OBJECT_FIELD, shown);
        properties.put(Event2.USER_UPDATED_OBJECT_FIELD, shown);
        // Both update fields hold the same object, so IfChangedFilter sees no change.
        Event2 unchanged = new Event2("object.item.Artifact", properties, null);
        assertFalse(unchanged.matches(new IfChangedFilter()));
        // The map is changed after the event was built, and the next assertion expects the event
        // to see the different object.
        properties.put(Event2.USER_UPDATED_OBJECT_FIELD, new Object());
        assertTrue(unchanged.matches(new IfChangedFilter()));

        List<Event> heard = new ArrayList<Event>();
        Event event = publishedUpdate(null);
        // The project filter rejects the wrapped event, so the listener hears nothing.
        new SynchronousEventListenerWrap(heard::add, category("project", null))
                .notifySynchronousEvent(null, new Event2("t", properties, event));
        // There is no filter, but this Event2 wraps no event, and the final count shows nothing
        // was delivered.
        new SynchronousEventListenerWrap(heard::add, null).notifySynchronousEvent(null, unchanged);
        new SynchronousEventListenerWrap(heard::add, category("object", null))
                .notifySynchronousEvent(null, new Event2("t", properties, event));
        // Only the object filter delivered, and the listener received the wrapped Event rather
        // than the Event2 around it.
        assertEquals(1, heard.size());
        assertSame(event, heard.get(0));
    }

    @Test
    public void userCacheEvictsByNameAndId() throws Exception {
        Map<String, Object> password = new HashMap<String, Object>();
        password.put(Event2.CATEGORY_FIELD, "userPassword");
        password.put(Event2.USER_FIELD, "jdoe");
        // A password change names the user in the event, so the name cache entry is dropped and
        // the user reloaded by that name.
        new UserCacheEventHandler().notifySynchronousEvent(null, new Event2("userPassword.change", password, null));

        UserDO user = new UserDO();
        user.setUsername("asmith");
        user.setId(new UserKey("user1001"));
        Map<String, Object> update = new HashMap<String, Object>();
        update.put(Event2.ORIGINAL_OBJECT_FIELD, user);
        // An update carries the user object, so the entries keyed by name and by id are both
        // dropped before the reload, in the order asserted below.
        new UserCacheEventHandler().notifySynchronousEvent(null, new Event2("object.user.update", update, null));

        assertEquals(Arrays.asList("remove UserNameToPojoCache jdoe", "load jdoe",
                "remove UserNameToPojoCache asmith", "remove UserIdToUsernameCache user1001", "load asmith"),
                CACHE_CALLS);
    }

    @Test
    public void itemFilterPassesItemsOfItsProject() throws Exception {
        ItemDO item = artifact("artf1004", "a");
        item.setPath(new ItemPath("projects.alpha", "tracker.bugs", "artf1004"));
        ItemEvent.notifyDelete(item);
        ItemEventFilter filter = new ItemEventFilter();
        filter.passItemInProject(new ProjectPath("projects.alpha"));
        // Passes because the project in the item's path equals the project the filter was given.
        assertTrue(filter.filterPass(PUBLISHED.get(0)));
    }

    @Test
    public void roleMembershipRemovalOfEachMemberIsPublished() throws Exception {
        RoleDO role = new RoleDO();
        role.setId(new RoleKey("role1001"));
        // One event is published per member, in array order, so the second event carries asmith as
        // its first member.
        RoleMembershipEvent.notifyRemoveMembers(role, new ProjectKey("proj1001"),
                new ProjectPath("projects.alpha"), new String[] {"jdoe", "asmith"});
        assertEquals(2, PUBLISHED.size());
        assertEquals("asmith", ((RoleMembershipEvent) PUBLISHED.get(1)).getRoleMembers()[0]);
    }
}
