package com.jalvinex.sf.server.services.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.oauth.OAuthSoapTokenGenerator;
import com.galroto.ce.soap60.webservices.cemain.GalroToSoap;
import com.galroto.ce.soap60.webservices.cemain.UserSoapDO;
import com.galroto.ce.soap60.webservices.tracker.ArtifactSoapDO;
import com.galroto.ce.soap60.webservices.tracker.TrackerAppSoap;
import com.galroto.ctf.cache.service.CacheService;
import com.galroto.ctf.event.custom.service.CustomEventHandlerService;
import com.galroto.ctf.event.service.EventService;
import com.galroto.ctf.event2.custom.service.CustomEvent2Service;
import com.galroto.ctf.event2.service.Event2Service;
import com.galroto.ctf.events.EventContext;
import com.galroto.ctf.oauth.OAuthSoapTokenParser;
import com.jalvinex.sf.server.apps.sfmain.event.InvalidEventJarException;
import com.jalvinex.sf.server.apps.sfmain.monitoring.MonitoringEventFilter;
import com.jalvinex.sf.server.apps.sfmain.monitoring.automonitoring.AutoMonitoringEventFilter;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.event2.Event2;
import com.jalvinex.sf.server.services.event2.IfChangedFilter;
import com.jalvinex.sf.server.services.event2.SynchronousEvent2Listener;
import com.jalvinex.sf.server.services.group.GroupDO;
import com.jalvinex.sf.server.services.user.UserDO;
import com.jalvinex.sf.server.types.GroupKey;
import com.jalvinex.sf.server.types.UserKey;
import com.nimbusds.jwt.ReadOnlyJWTClaimsSet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.enterprise.inject.spi.CDI;
import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.jboss.weld.environment.se.Weld;
import org.junit.Test;

/**
 * Events fired through 008's notify helpers (by hand, and by the backend's stand-ins as
 * SOAP calls change objects), delivered by the backend's event service (its stand-in) to listeners
 * and to custom event handlers.
 */
public class EventDeliveryTest {

    private static final EventService EVENTS = (EventService) ServiceUtilRestrictedIF.lookupService(EventService.GLOBAL_JNDI_NAME);
    private static final Event2Service EVENTS2 = (Event2Service) ServiceUtilRestrictedIF.lookupService(Event2Service.GLOBAL_JNDI_NAME);

    private static UserDO user(String username, String fullName) {
        UserDO user = new UserDO();
        user.setId(new UserKey("user" + Math.abs(username.hashCode())));
        user.setUsername(username);
        user.setFullName(fullName);
        return user;
    }

    private static EventCategoryFilter category(String category) throws Exception {
        EventCategoryFilter filter = new EventCategoryFilter();
        filter.passEventCategory(category);
        return filter;
    }

    @Test
    public void firedEventReachesTheListenerWhoseFilterPasses() throws Exception {
        SampleListener users = new SampleListener();
        SampleListener folders = new SampleListener();
        EVENTS.registerEventListener(users, category(UserEvent.USER_CATEGORY));
        EVENTS.registerEventListener(folders, category(FolderEvent.FOLDER_CATEGORY));

        UserEvent.notifyCreate(user("admin", "Site Admin"));

        assertEquals(1, users.events.size());
        assertEquals("object.user", users.events.get(0).getEventCategory());
        assertEquals("create", users.events.get(0).getEventOperation());
        assertEquals("admin", ((UserDO) ((UserEvent) users.events.get(0)).getOriginalDO()).getUsername());
        assertTrue(folders.events.isEmpty());
    }

    @Test
    public void customHandlerGetsTheEventAndItsDataAndLeavesMessages() throws Exception {
        CustomEventHandlerService handlers = (CustomEventHandlerService) ServiceUtilRestrictedIF
                .lookupService(CustomEventHandlerService.GLOBAL_JNDI_NAME);
        handlers.addCustomEventHandler("watcher.jar", new ByteArrayInputStream(handlerJar(
                "package watch;\n"
                + "import com.galroto.ctf.events.*;\n"
                + "@EventListener(version = SoapVersion.SOAP_60)\n"
                + "public class Watcher {\n"
                + "  @Synchronous(topic = \"object.user.update\")\n"
                + "  public void onUser(EventContext context) throws Exception {\n"
                + "    Object original = context.getOriginalData(), updated = context.getUpdatedData();\n"
                + "    if (original.getClass().getMethod(\"getFullName\").invoke(original).equals(\"Nobody\")) {\n"
                + "      throw new IllegalStateException(\"no name\");\n"
                + "    }\n"
                + "    context.addSuccessMessage(context.getEventTopic() + \" \" + original.getClass().getSimpleName() + \" \"\n"
                + "        + original.getClass().getMethod(\"getFullName\").invoke(original) + \" -> \"\n"
                + "        + updated.getClass().getMethod(\"getFullName\").invoke(updated));\n"
                + "  }\n"
                + "}\n")));
        CustomEvent2Service messages = (CustomEvent2Service) ServiceUtilRestrictedIF
                .lookupService(CustomEvent2Service.GLOBAL_JNDI_NAME);

        UserEvent.notifyUpdate(user("admin", "John Doe"), user("admin", "John A. Doe"));
        UserEvent.notifyCreate(user("admin", "Not for the handler"));
        UserEvent.notifyUpdate(user("admin", "Nobody"), user("admin", "Somebody"));

        assertTrue(messages.retrieveSuccessMessages().toString(), messages.retrieveSuccessMessages()
                .contains("object.user.update UserSoapDO John Doe -> John A. Doe"));
        assertTrue(messages.retrieveErrorMessages().toString().contains("no name"));
        assertFalse(messages.retrieveSuccessMessages().toString().contains("Not for the handler"));

        try {
            handlers.addCustomEventHandler("empty.jar", new ByteArrayInputStream(handlerJar("class Plain {}\n")));
            fail("a jar without handlers was taken");
        } catch (InvalidEventJarException expected) {
        }
    }

    @Test
    public void deliveryRules() throws Exception {
        // in order of rank; an IfChangedFilter passes only once a listener has changed the object
        List<String> calls = Collections.synchronizedList(new ArrayList<String>());
        UserDO changed = user("rank", "Changed");
        SynchronousEvent2Listener second = (key, event) -> calls.add("second");
        SynchronousEvent2Listener first = (key, event) -> {
            calls.add("first");
            if ("update".equals(event.getProperty(Event2.OPERATION_FIELD))) {
                event.updateDO(changed);
            }
        };
        SynchronousEvent2Listener ifChanged = (key, event) -> calls.add("ifChanged " + event.getProperty(Event2.UPDATED_OBJECT_FIELD).equals(changed));
        EVENTS2.registerSynchronousEventListener(second, 20, null, "object.group.*");
        EVENTS2.registerSynchronousEventListener(first, 10, null, "object.group.*");
        EVENTS2.registerSynchronousEventListener(ifChanged, 30, new IfChangedFilter(), "object.group.*");
        GroupEvent.notifyCreate(group("create"));
        GroupEvent.notifyUpdate(group("before"), group("after"));
        assertEquals("[first, second, first, second, ifChanged true]", calls.toString());

        // an event made while the thread bypasses monitoring does not pass the monitoring filter
        SampleListener monitoring = new SampleListener();
        EVENTS.registerEventListener(monitoring, new MonitoringEventFilter());
        MonitoringEventFilter.setBypassingMonitoring(true);
        GroupEvent.notifyCreate(group("bypassed"));
        MonitoringEventFilter.setBypassingMonitoring(false);
        GroupEvent.notifyCreate(group("monitored"));
        assertEquals(1, monitoring.events.size());

        // asynchronous listeners are called off the caller's thread
        CountDownLatch delivered = new CountDownLatch(1);
        Thread[] thread = new Thread[1];
        EVENTS.registerAsynchronousEventListener((id, event) -> {
            thread[0] = Thread.currentThread();
            delivered.countDown();
        }, category("userPassword"));
        UserPasswordEvent.notifyChange("admin", "secret", "crypted");
        assertTrue(delivered.await(10, TimeUnit.SECONDS));
        assertNotEquals(Thread.currentThread(), thread[0]);
    }

    @Test
    public void soapChangesArePublished() throws Exception {
        // the stand-in's first user (backend.properties) calls with a token as login makes it, through
        // test-only SOAP classes that leave out only the licence check (which always refuses)
        new Weld().disableDiscovery().addBeanClasses(OAuthSoapTokenGenerator.class, OAuthSoapTokenParser.class)
                .initialize();
        String admin = CDI.current().select(OAuthSoapTokenGenerator.class).get().generateToken("admin", "admin", false);
        String jane = "jane" + System.nanoTime();
        GalroToSoap soap = new GalroToSoap() {
            @Override
            protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                    throws InvalidSessionFault {
                return super.validateTokenAndExactUsername(token, false);
            }
        };
        TrackerAppSoap trackers = new TrackerAppSoap() {
            @Override
            protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                    throws InvalidSessionFault {
                return super.validateTokenAndExactUsername(token, false);
            }
        };
        CacheService cache = (CacheService) ServiceUtilRestrictedIF.lookupService(CacheService.GLOBAL_JNDI_NAME);
        SampleListener monitoring = new SampleListener();
        EVENTS.registerEventListener(new SampleListener(), new AutoMonitoringEventFilter());
        EVENTS.registerEventListener(monitoring, new MonitoringEventFilter());
        ((CustomEventHandlerService) ServiceUtilRestrictedIF.lookupService(CustomEventHandlerService.GLOBAL_JNDI_NAME))
                .addCustomEventHandler("artifacts.jar", new ByteArrayInputStream(handlerJar(
                "package watch;\n"
                + "import com.galroto.ctf.events.*;\n"
                + "@EventListener(version = SoapVersion.SOAP_60)\n"
                + "public class Watcher {\n"
                + "  @Synchronous(topic = \"object.item.Artifact.update\")\n"
                + "  public void onArtifact(EventContext context) throws Exception {\n"
                + "    Object original = context.getOriginalData(), updated = context.getUpdatedData();\n"
                + "    context.addSuccessMessage(original.getClass().getMethod(\"getTitle\").invoke(original) + \" -> \"\n"
                + "        + updated.getClass().getMethod(\"getTitle\").invoke(updated));\n"
                + "  }\n"
                + "}\n")));

        // a user edit clears the user's cache entries
        UserSoapDO user = soap.createUser(admin, jane, jane + "@example.org", "Jane Smith", "Acme", "en", "UTC", "ALM",
                false, false, "Secret123");
        cache.putCachedObject("UserNameToPojoCache", jane, "stale");
        user.setFullName("Jane Q. Smith");
        soap.setUserData(admin, user);
        assertNull(cache.getCachedObject("UserNameToPojoCache", jane));

        // an artifact update reaches a monitoring listener and the custom handler, with its artifact data
        String project = soap.createProject(admin, jane, "Events", "For events").getId();
        String tracker = trackers.createTracker(admin, project, "bugs", "Bugs", "", "").getId();
        ArtifactSoapDO artifact = trackers.createArtifact(admin, tracker, "Crash", "On start", "", "", "Open", "", 1, 0,
                0, false, 0, null, null, null, null, null, null, null);
        artifact.setTitle("Crash on start");
        trackers.setArtifactData(admin, artifact, "Retitled", null, null, null);
        assertTrue(monitoring.events.get(monitoring.events.size() - 1).toString()
                .startsWith("object.item.Artifact#update"));
        assertTrue(((CustomEvent2Service) ServiceUtilRestrictedIF.lookupService(CustomEvent2Service.GLOBAL_JNDI_NAME))
                .retrieveSuccessMessages().contains("Crash -> Crash on start"));
    }

    private static GroupDO group(String fullName) {
        GroupDO group = new GroupDO();
        group.setId(new GroupKey("group" + Math.abs(fullName.hashCode())));
        group.setFullName(fullName);
        return group;
    }

    /** A jar of the class compiled against the custom event handlers' API (004) alone. */
    private static byte[] handlerJar(String source) throws Exception {
        File dir = Files.createTempDirectory("handler").toFile();
        String name = source.contains("class Watcher") ? "watch/Watcher" : "Plain";
        File file = new File(dir, name + ".java");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), source.getBytes("UTF-8"));
        String api = new File(EventContext.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        assertEquals(0, compiler.run(null, null, null, "-cp", api, "-d", dir.getPath(), file.getPath()));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        JarOutputStream jar = new JarOutputStream(bytes);
        jar.putNextEntry(new JarEntry(name + ".class"));
        jar.write(Files.readAllBytes(new File(dir, name + ".class").toPath()));
        jar.close();
        return bytes.toByteArray();
    }

    private static class SampleListener implements EventListener {
        final List<Event> events = new ArrayList<Event>();

        public void notifyEvent(Event event) {
            events.add(event);
        }
    }
}
