// Stand-in for the backend's host side: CustomEventHandlerService, which loads custom event handler jars.
package com.galroto.stubs.backend;

import com.galroto.ctf.events.Asynchronous;
import com.galroto.ctf.events.EventListener;
import com.galroto.ctf.events.Synchronous;
import com.jalvinex.sf.common.InvalidNameException;
import com.jalvinex.sf.server.apps.sfmain.event.CustomEventConstants;
import com.jalvinex.sf.server.apps.sfmain.event.InvalidEventJarException;
import com.jalvinex.sf.server.services.event2.AsynchronousEvent2Listener;
import com.jalvinex.sf.server.services.event2.Event2;
import com.jalvinex.sf.server.services.event2.SynchronousEvent2Listener;
import com.jalvinex.sf.server.types.SfKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * A handler jar is kept in a folder of the stand-in's, its classes are loaded, and each method of
 * a class marked @EventListener that is marked @Synchronous or @Asynchronous is registered with
 * the event service for its topics and rank. Called with an EventContext, a handler's messages
 * go to CustomEvent2Service; a handler that throws leaves its error there.
 */
public class CustomEventHandlerStandIn extends StandIn {

    private final Event2StandIn event2;
    private final CustomEvent2StandIn messages;
    private final File folder;

    CustomEventHandlerStandIn(Event2StandIn event2, CustomEvent2StandIn messages) {
        this.event2 = event2;
        this.messages = messages;
        try {
            folder = Files.createTempDirectory("custom-event-handlers").toFile();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot make the folder of the custom event handlers", e);
        }
    }

    public void addCustomEventHandler(String fileName, InputStream is, UserSessionKey... sessionKeys)
            throws InvalidNameException, InvalidEventJarException {
        File jar = new File(folder, fileName);
        if (!jar.getParentFile().equals(folder) || !fileName.endsWith(".jar")) {
            throw new InvalidNameException(fileName);
        }
        int handlers = 0;
        try {
            Files.copy(is, jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
            ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
            JarFile entries = new JarFile(jar);
            try {
                for (Enumeration<JarEntry> e = entries.entries(); e.hasMoreElements();) {
                    String name = e.nextElement().getName();
                    if (name.endsWith(".class")) {
                        handlers += register(loader.loadClass(name.substring(0, name.length() - 6).replace('/', '.')));
                    }
                }
            } finally {
                entries.close();
            }
        } catch (IOException | ReflectiveOperationException | LinkageError e) {
            throw new InvalidEventJarException(fileName, new Exception(e));
        }
        if (handlers == 0) {
            throw new InvalidEventJarException(fileName + " holds no event handler");
        }
    }

    private int register(Class<?> type) throws ReflectiveOperationException {
        if (type.getAnnotation(EventListener.class) == null) {
            return 0;
        }
        Object handler = type.newInstance();
        int handlers = 0;
        for (Method method : type.getMethods()) {
            Synchronous synchronous = method.getAnnotation(Synchronous.class);
            Asynchronous asynchronous = method.getAnnotation(Asynchronous.class);
            if (synchronous != null) {
                event2.registerSynchronousEventListener(new Handler(handler, method, synchronous.user()),
                        synchronous.rank(), null, synchronous.topic());
                handlers++;
            }
            if (asynchronous != null) {
                event2.registerAsynchronousEventListener(new Handler(handler, method, asynchronous.user()),
                        asynchronous.rank(), null, asynchronous.topic());
                handlers++;
            }
        }
        return handlers;
    }

    /** One handler method, called with the event's context. */
    private final class Handler implements SynchronousEvent2Listener, AsynchronousEvent2Listener {

        private final Object handler;
        private final Method method;
        private final String user;

        Handler(Object handler, Method method, String user) {
            this.handler = handler;
            this.method = method;
            this.user = user;
        }

        public void notifySynchronousEvent(SfKey sender, Event2 event) {
            call(event);
        }

        public void notifyAsynchronousEvent(SfKey sender, Event2 event) {
            call(event);
        }

        private void call(Event2 event) {
            try {
                method.invoke(handler, new EventContextStandIn(event, CustomEventConstants.API_LEVEL_61, user, messages));
            } catch (InvocationTargetException e) {
                messages.addMessage(false, method.getName() + ": " + e.getCause());
            } catch (IllegalAccessException e) {
                messages.addMessage(false, method.getName() + ": " + e);
            }
        }
    }
}
