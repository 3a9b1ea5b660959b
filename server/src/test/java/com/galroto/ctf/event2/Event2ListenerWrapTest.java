/*
 * Checks which event topics a registered listener accepts: an exact topic, a "prefix.*" pattern,
 * "*", a null topic list and an empty one.
 */
package com.galroto.ctf.event2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Topic matching of a registered event2 listener: exact topics, "prefix.*" and "*".
 */
public class Event2ListenerWrapTest {

    private static Event2ListenerWrap<Object> wrap(String... topics) {
        // Every argument except the topics is fixed, so each assertion depends only on the topic
        // list.
        return new Event2ListenerWrap<Object>(1, 0, new Object(), null, topics);
    }

    @Test
    public void matchesTopics() {
        Event2ListenerWrap<Object> listener = wrap("artifact.update", "doc.*");
        assertTrue(listener.matchesTopic("artifact.update"));
        // Exact entries must match the whole topic; one extra trailing character fails.
        assertFalse(listener.matchesTopic("artifact.updated"));
        assertTrue(listener.matchesTopic("doc.create"));
        // "doc.*" needs the text "doc." including the dot. "docs.create" fails, and so does the
        // bare "doc", which has no dot.
        assertFalse(listener.matchesTopic("docs.create"));
        assertFalse(listener.matchesTopic("doc"));

        assertTrue(wrap("*").matchesTopic("anything"));
        // no topic list listens to every topic; an empty one to none
        assertTrue(wrap((String[]) null).matchesTopic("anything"));
        assertFalse(wrap().matchesTopic("anything"));
    }
}
