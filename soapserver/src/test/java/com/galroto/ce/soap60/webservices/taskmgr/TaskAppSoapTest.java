package com.galroto.ce.soap60.webservices.taskmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galroto.ce.soap60.fault.IllegalArgumentFault;
import com.galroto.ce.soap60.fault.InvalidSessionFault;
import com.galroto.ce.soap60.fault.NoSuchObjectFault;
import com.galroto.ce.soap60.fault.NoSuchRelationshipFault;
import com.galroto.ce.soap60.fault.SystemFault;
import com.galroto.ce.soap60.fault.VersionMismatchFault;
import com.galroto.ce.soap60.webservices.BehindLicence;
import com.nimbusds.jwt.ReadOnlyJWTClaimsSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Tasks and task groups, through TaskAppSoap, behind the licence check.
 */
public class TaskAppSoapTest {

    private final TaskAppSoap soap = new TaskAppSoap() {
        @Override
        protected ReadOnlyJWTClaimsSet validateTokenAndExactUsername(String token, boolean triggerLicenseCheck)
                throws InvalidSessionFault {
            return super.validateTokenAndExactUsername(token, false);
        }
    };

    @Test
    public void taskGroupsAndTasks() throws Exception {
        String token = BehindLicence.adminToken();
        String admin = BehindLicence.adminSetting("username");
        String projectId = BehindLicence.project(token, "tasks");

        String plans = soap.createTaskGroup(token, projectId, "Plans", "first").getId();
        String chores = soap.createTaskGroup(token, projectId, "Chores", "second").getId();
        String later = soap.createTaskGroup(token, plans, "Later", "below Plans").getId();
        String soon = soap.createTaskGroup(token, plans, "Soon", "below Plans").getId();
        assertEquals(2, soap.getTaskGroupList(token, projectId).getDataRows().length);
        soap.reorderTaskGroups(token, plans, new String[] { soon, later });
        assertEquals(soon, soap.getTaskGroupList(token, plans).getDataRows()[0].getId());
        try {
            soap.createTaskGroup(token, projectId, "", "no title");
            fail("a task group needs a title");
        } catch (IllegalArgumentFault expected) {
        }

        TaskSoapDO draft = soap.createTask(token, plans, "Draft", "write it", 2, admin, "NotStarted", null, null, 8,
                0, false);
        TaskSoapDO review = soap.createTask(token, plans, "Review", "read it", 3, "", "OK", null, null, 2, 0, true);
        assertEquals(2, soap.getTaskList(token, plans, null).getDataRows().length);
        TaskSoapRow[] ok = soap.getTaskList(token, plans, BehindLicence.filter("status", "OK")).getDataRows();
        assertEquals(1, ok.length);
        assertEquals("Review", ok[0].getTitle());
        assertEquals(review.getId(), soap.findTasks(token, "read it", projectId, false).getDataRows()[0].getId());

        draft.setTitle("Draft two");
        soap.setTaskData(token, draft, "retitled");
        assertEquals("Draft two", soap.getTaskData(token, draft.getId()).getTitle());
        try {
            soap.setTaskData(token, draft, "stale");
            fail("the version read before the change is stale");
        } catch (VersionMismatchFault expected) {
        }

        soap.createTaskDependency(token, draft.getId(), review.getId());
        assertEquals(review.getId(), soap.getSuccessorTaskList(token, draft.getId()).getDataRows()[0].getId());
        assertEquals(draft.getId(), soap.getPredecessorTaskList(token, review.getId()).getDataRows()[0].getId());
        soap.deleteTaskDependency(token, draft.getId(), review.getId());
        try {
            soap.deleteTaskDependency(token, draft.getId(), review.getId());
            fail("no dependency is left");
        } catch (NoSuchRelationshipFault expected) {
        }

        assertEquals(chores, soap.moveTask(token, review.getId(), chores).getFolderId());
        assertEquals(1, soap.getTaskList(token, chores, null).getDataRows().length);
        soap.moveTaskGroup(token, later, chores);
        assertEquals(1, soap.getTaskGroupList(token, chores).getDataRows().length);
        try {
            soap.moveTaskGroup(token, chores, later);
            fail("a group cannot move below itself");
        } catch (IllegalArgumentFault expected) {
        }
        assertEquals("Errands", soap.renameTaskGroup(token, chores, "Errands").getTitle());
        assertFalse(soap.hasTasksWithPendingChanges(token, chores));

        soap.deleteTask(token, draft.getId());
        try {
            soap.getTaskData(token, draft.getId());
            fail("the task is deleted");
        } catch (NoSuchObjectFault expected) {
        }
        soap.deleteTaskGroup(token, chores);
        assertEquals(1, soap.getTaskGroupList(token, projectId).getDataRows().length);
    }

    @Test
    public void theTaskApplicationFolderHoldsTheTopLevelGroups() throws Exception {
        String token = BehindLicence.adminToken();
        String projectId = BehindLicence.project(token, "toplevel");
        TaskGroupSoapDO first = soap.createTaskGroup(token, projectId, "First", "");
        String application = first.getParentFolderId();
        String second = soap.createTaskGroup(token, application, "Second", "").getId();
        soap.reorderTaskGroups(token, application, new String[] { second, first.getId() });
        assertEquals(second, soap.getTaskGroupList(token, application).getDataRows()[0].getId());
        String below = soap.createTaskGroup(token, second, "Below", "").getId();
        assertEquals(application, soap.moveTaskGroup(token, below, application).getParentFolderId());
        String task = soap.createTask(token, second, "Task", "", 1, "", "OK", null, null, 1, 0, false).getId();
        try {
            soap.getTaskList(token, task, null);
            fail("a task is no task group");
        } catch (NoSuchObjectFault expected) {
        }
    }

    @Test
    public void assigneesAndListScopes() throws Exception {
        String token = BehindLicence.adminToken();
        String admin = BehindLicence.adminSetting("username");
        String projectId = BehindLicence.project(token, "assign");
        String name = BehindLicence.user(token, "outsider");
        String group = soap.createTaskGroup(token, projectId, "Work", "work").getId();

        try {
            soap.createTask(token, group, "Outside", "", 1, name, "OK", null, null, 1, 0, false);
            fail("the user may not edit tasks of the project");
        } catch (IllegalArgumentFault expected) {
        }
        try {
            soap.createTask(token, group, "Nobody", "", 1, "nobody-" + name, "OK", null, null, 1, 0, false);
            fail("no such user");
        } catch (SystemFault expected) {
        }
        TaskSoapDO open = soap.createTask(token, group, "Open", "", 1, "nobody", "OK", null, null, 1, 0, false);
        TaskSoapDO done = soap.createTask(token, group, "Done", "", 5, admin, "Complete", null, null, 1, 1, false);
        open.setAssignedTo(name);
        try {
            soap.setTaskData(token, open, "reassigned");
            fail("the new assignee may not edit the task");
        } catch (IllegalArgumentFault expected) {
        }

        // a project lists its open tasks, all projects list all tasks
        assertEquals(open.getId(), soap.getTaskList(token, projectId, null).getDataRows()[0].getId());
        assertEquals(1, soap.getTaskList(token, projectId, null).getDataRows().length);
        List<String> all = new ArrayList<String>();
        for (TaskSoapRow row : soap.getTaskList(token, "", null).getDataRows()) {
            all.add(row.getId());
        }
        assertTrue(all.containsAll(Arrays.asList(open.getId(), done.getId())));
    }
}
