// Stand-in for the backend's host side: Event2Service, the delivery of events to listeners by topic.
package com.galroto.stubs.backend;

import com.galroto.ctf.common.exceptions.SfApplicationException;
import com.galroto.ctf.event2.AsynchronousEvent2ListenerWrap;
import com.galroto.ctf.event2.Event2ListenerWrap;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.services.event2.AsynchronousEvent2Listener;
import com.jalvinex.sf.server.services.event2.Event2;
import com.jalvinex.sf.server.services.event2.Event2Filter;
import com.jalvinex.sf.server.services.event2.SynchronousEvent2Listener;
import com.jalvinex.sf.server.types.SfKey;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps the registered listeners with their rank, filter and topics. An event goes, in the
 * order of rank, to each synchronous listener whose topics and filter match it, on the caller's
 * thread; then to each matching asynchronous one, on the stand-in's own delivery thread.
 */
public class Event2StandIn extends StandIn {

    private static final Logger smLogger = Logger.getLogger(Event2StandIn.class);

    private final List<Event2ListenerWrap<SynchronousEvent2Listener>> synchronous =
            new CopyOnWriteArrayList<Event2ListenerWrap<SynchronousEvent2Listener>>();
    private final List<AsynchronousEvent2ListenerWrap> asynchronous = new CopyOnWriteArrayList<AsynchronousEvent2ListenerWrap>();
    private final AtomicInteger ids = new AtomicInteger();
    private final ExecutorService delivery = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "backend-async-events");
        thread.setDaemon(true);
        return thread;
    });

    public void registerSynchronousEventListener(SynchronousEvent2Listener listener, int rank, Event2Filter filter,
            String... topic) {
        add(synchronous, new Event2ListenerWrap<SynchronousEvent2Listener>(ids.incrementAndGet(), rank, listener, filter, topic));
    }

    public void registerAsynchronousEventListener(AsynchronousEvent2Listener listener, int rank, Event2Filter filter,
            String... topic) {
        add(asynchronous, new AsynchronousEvent2ListenerWrap(ids.incrementAndGet(), rank, listener, filter, topic));
    }

    private static <W extends Event2ListenerWrap<?>> void add(List<W> listeners, W wrap) {
        synchronized (listeners) {
            List<W> ranked = new ArrayList<W>(listeners);
            ranked.add(wrap);
            ranked.sort(Comparator.comparingInt(Event2ListenerWrap::getRank));
            listeners.clear();
            listeners.addAll(ranked);
        }
    }

    public void notifyEvent(SfKey key, Event2 event) throws SfApplicationException {
        for (Event2ListenerWrap<SynchronousEvent2Listener> wrap : synchronous) {
            if (wrap.matchesTopic(event.getTopic()) && event.matches(wrap.getEventFilter())) {
                wrap.getEventListener().notifySynchronousEvent(key, event);
            }
        }
        for (final AsynchronousEvent2ListenerWrap wrap : asynchronous) {
            if (wrap.matchesTopic(event.getTopic()) && event.matches(wrap.getEventFilter())) {
                delivery.execute(() -> {
                    try {
                        wrap.getEventListener().notifyAsynchronousEvent(key, event);
                    } catch (SfApplicationException | RuntimeException e) {
                        smLogger.error("Asynchronous listener failed on " + event, e);
                    }
                });
            }
        }
    }
}
