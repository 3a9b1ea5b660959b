/*
 * Checks the member-path strings that the field accessors build. Each path starts with the type's
 * default prefix, such as Tracker.Artifact, and adds one segment per accessor, with extensions and
 * relationships written as braced selectors. Trackers build their paths the same way, and the task
 * group type returns the task manager's field class.
 */
package com.jalvinex.sf.server.fields.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalvinex.sf.server.types.ArtifactType;
import com.jalvinex.sf.server.types.TaskGroupType;
import com.jalvinex.sf.server.types.TrackerType;

import org.junit.Test;

/**
 * The member paths the query generator is given for artifacts, trackers and task groups.
 */
public class ArtifactFieldsTest {

    @Test
    public void pathsChainFromTheTypeDefaultPrefix() {
        ArtifactFields fields = (ArtifactFields) ArtifactType.getType().getFields();
        assertEquals("Tracker.Artifact.status.valueClass", fields.status().valueClass());
        assertEquals("Tracker.Artifact.fv3.id", fields.fv3().id());
        assertEquals("Tracker.Artifact.{@extension type=item}.title", fields.extensionItem().title());
        assertEquals("Tracker.Artifact.{@relationship name=ArtifactAssignment}.username",
                fields.relationshipUser("ArtifactAssignment").username());
        assertEquals("Tracker.Tracker.{@extension type=folder}.id",
                ((TrackerFields) TrackerType.getType().getFields()).extensionFolder().id());
        // Only the class is checked here; no task group path is built.
        assertTrue(TaskGroupType.getType().getFields() instanceof com.jalvinex.sf.server.fields.taskmgr.TaskGroupFields);
    }
}
