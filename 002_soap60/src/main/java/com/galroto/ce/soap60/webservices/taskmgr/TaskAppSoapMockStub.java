/*
 * Simulates the task manager SOAP service for tests, with no server behind it. Each operation of
 * ITaskAppSoap has a prepare method that records an outcome under the operation's name and an
 * argument array; the operation itself passes the same name and argument layout to the inherited
 * simulateCall and acts on what comes back. A test therefore prepares each call before making it,
 * and the recorded outcomes are held in the ClientSoapMockStub superclass. A RemoteException or
 * RuntimeException outcome is thrown as is, and any other Exception is wrapped in a
 * RuntimeException. Null becomes StubNotFoundException, and any other value is cast and returned;
 * void operations instead require the string "void".
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.webservices.ClientSoapMockStub;

import java.rmi.RemoteException;
import java.rmi.StubNotFoundException;
import java.util.Date;

/**
 * Every operation body repeats the same outcome dispatch, so any change to how outcomes are turned
 * into results or exceptions has to be made in each body alike.
 */
public class TaskAppSoapMockStub extends ClientSoapMockStub implements
        ITaskAppSoap {

    /**
     * Only forwards the server URL to the superclass; this class keeps no fields of its own.
     */
    public TaskAppSoapMockStub(String soapServerUrl) {
        super(soapServerUrl);
    }

    /**
     * Records returnValue as the outcome of getTaskGroupList for this session and parent id.
     * Because the parameter is typed Object, passing an Exception here makes the later call throw
     * instead of return.
     */
    public void prepareGetTaskGroupList(String sessionId, String parentId,
            Object returnValue) {
        // The argument array must hold the same values in the same order as the one built in
        // getTaskGroupList, or the prepared outcome and the call no longer describe the same
        // request.
        addSimulatedResult("getTaskGroupList", new Object[] { sessionId,
                parentId }, returnValue);
    }

    @Override
    public TaskGroupSoapList getTaskGroupList(String sessionId, String parentId)
            throws RemoteException {
        // Asks the superclass for the outcome recorded under this operation name and argument
        // array.
        Object result = simulateCall("getTaskGroupList", new Object[] {
                sessionId, parentId });
        // Exceptions are tested before anything else, so an Exception passed as a return value is
        // thrown rather than cast to the return type.
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        } else if (result == null) {
            // A null outcome ends here whether nothing was prepared or null itself was prepared as
            // the return value, so a test cannot make this method return null.
            throw new StubNotFoundException("getTaskGroupList");
        } else {
            // A recorded value of the wrong type fails at this cast with ClassCastException, not
            // StubNotFoundException.
            return (TaskGroupSoapList) result;
        }
    }

    /**
     * A void operation has no value to record, so the string "void" marks a successful call; the
     * overload below records an exception to throw instead.
     */
    public void prepareReorderTaskGroups(String sessionId,
            String parentFolderId, String[] taskGroupIds) {
        Object result = "void";
        // taskGroupIds is stored as a single element of the argument array. Java arrays inherit
        // identity equals, so if recorded arguments are compared with equals, the test should pass
        // the same array instance to prepare and to the call.
        addSimulatedResult("reorderTaskGroups", new Object[] { sessionId,
                parentFolderId, taskGroupIds }, result);
    }

    /**
     * Failure variant: the exception is stored in place of the "void" marker and is dispatched
     * like any exception outcome in reorderTaskGroups.
     */
    public void prepareReorderTaskGroups(String sessionId,
            String parentFolderId, String[] taskGroupIds,
            Exception exception) {
        addSimulatedResult("reorderTaskGroups", new Object[] { sessionId,
                parentFolderId, taskGroupIds }, exception);
    }

    @Override
    public void reorderTaskGroups(String sessionId, String parentFolderId,
            String[] taskGroupIds) throws RemoteException {
        Object result = simulateCall("reorderTaskGroups", new Object[] {
                sessionId, parentFolderId, taskGroupIds });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("reorderTaskGroups");
        } else if (!"void".equals(result)) {
            throw new StubNotFoundException("reorderTaskGroups");
        }
    }

    /**
     * The argument order is sessionId, parentId, title, description, matching createTaskGroup;
     * either a TaskGroupSoapDO or an Exception may be passed as returnValue.
     */
    public void prepareCreateTaskGroup(String sessionId, String parentId,
            String title, String description, Object returnValue) {
        addSimulatedResult("createTaskGroup", new Object[] { sessionId,
                parentId, title, description }, returnValue);
    }

    @Override
    public TaskGroupSoapDO createTaskGroup(String sessionId, String parentId,
            String title, String description) throws RemoteException {
        // Builds the four-element argument array in the same order as prepareCreateTaskGroup.
        Object result = simulateCall("createTaskGroup", new Object[] {
                sessionId, parentId, title, description });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("createTaskGroup");
        } else {
            // The prepared TaskGroupSoapDO is returned as recorded; this stub neither builds nor
            // changes it.
            return (TaskGroupSoapDO) result;
        }
    }

    /**
     * Records a successful delete by storing the "void" marker for this session and task group id.
     */
    public void prepareDeleteTaskGroup(String sessionId, String taskGroupId) {
        Object result = "void";
        addSimulatedResult("deleteTaskGroup", new Object[] { sessionId,
                taskGroupId }, result);
    }

    /**
     * Records an exception for deleteTaskGroup. A RemoteException or RuntimeException is rethrown
     * as is, and any other exception comes out wrapped.
     */
    public void prepareDeleteTaskGroup(String sessionId, String taskGroupId,
            Exception exception) {
        addSimulatedResult("deleteTaskGroup", new Object[] { sessionId,
                taskGroupId }, exception);
    }

    @Override
    public void deleteTaskGroup(String sessionId, String taskGroupId)
            throws RemoteException {
        Object result = simulateCall("deleteTaskGroup", new Object[] {
                sessionId, taskGroupId });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("deleteTaskGroup");
        } else if (!"void".equals(result)) {
            throw new StubNotFoundException("deleteTaskGroup");
        }
    }

    /**
     * filters is recorded as one array element, like taskGroupIds in reorderTaskGroups, so the
     * same identity consideration applies to it.
     */
    public void prepareGetTaskList(String sessionId, String containerId,
            SoapFilter[] filters, Object returnValue) {
        addSimulatedResult("getTaskList", new Object[] { sessionId,
                containerId, filters }, returnValue);
    }

    @Override
    public TaskSoapList getTaskList(String sessionId, String containerId,
            SoapFilter[] filters) throws RemoteException {
        // The argument layout is sessionId, containerId, filters, the same three positions used by
        // prepareGetTaskList.
        Object result = simulateCall("getTaskList", new Object[] { sessionId,
                containerId, filters });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("getTaskList");
        } else {
            // Returns the prepared TaskSoapList; a TaskSoapDO or any other type recorded here
            // fails the cast.
            return (TaskSoapList) result;
        }
    }

    /**
     * Boxes searchAttachments with Boolean.valueOf, so the array holds Boolean.TRUE or
     * Boolean.FALSE in the fourth position.
     */
    public void prepareFindTasks(String sessionId, String queryString,
            String projectId, boolean searchAttachments, Object returnValue) {
        addSimulatedResult("findTasks", new Object[] { sessionId, queryString,
                projectId, Boolean.valueOf(searchAttachments) }, returnValue);
    }

    @Override
    public TaskSoapList findTasks(String sessionId, String queryString,
            String projectId, boolean searchAttachments)
            throws RemoteException {
        // searchAttachments is autoboxed here, which also goes through Boolean.valueOf, so both
        // sides hold the same canonical Boolean object.
        Object result = simulateCall("findTasks", new Object[] { sessionId,
                queryString, projectId, searchAttachments });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("findTasks");
        } else {
            return (TaskSoapList) result;
        }
    }

    /**
     * Records the outcome for reading one task group's data by id.
     */
    public void prepareGetTaskGroupData(String sessionId, String taskGroupId,
            Object returnValue) {
        addSimulatedResult("getTaskGroupData", new Object[] { sessionId,
                taskGroupId }, returnValue);
    }

    @Override
    public TaskGroupSoapDO getTaskGroupData(String sessionId, String taskGroupId)
            throws RemoteException {
        // The two-element layout of sessionId and taskGroupId matches prepareGetTaskGroupData.
        Object result = simulateCall("getTaskGroupData", new Object[] {
                sessionId, taskGroupId });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("getTaskGroupData");
        } else {
            return (TaskGroupSoapDO) result;
        }
    }

    /**
     * Records the outcome of a rename. The new title is part of the argument array, so a rename
     * prepared for one title does not describe a call with another.
     */
    public void prepareRenameTaskGroup(String sessionId, String taskGroupId,
            String newTitle, Object returnValue) {
        addSimulatedResult("renameTaskGroup", new Object[] { sessionId,
                taskGroupId, newTitle }, returnValue);
    }

    @Override
    public TaskGroupSoapDO renameTaskGroup(String sessionId,
            String taskGroupId, String newTitle) throws RemoteException {
        // The array order is sessionId, taskGroupId, newTitle, as in prepareRenameTaskGroup.
        Object result = simulateCall("renameTaskGroup", new Object[] {
                sessionId, taskGroupId, newTitle });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("renameTaskGroup");
        } else {
            return (TaskGroupSoapDO) result;
        }
    }

    /**
     * Records the outcome of moving taskGroupId under targetTaskGroupId. Swapping the two ids
     * produces a different argument array.
     */
    public void prepareMoveTaskGroup(String sessionId, String taskGroupId,
            String targetTaskGroupId, Object returnValue) {
        addSimulatedResult("moveTaskGroup", new Object[] { sessionId,
                taskGroupId, targetTaskGroupId }, returnValue);
    }

    @Override
    public TaskGroupSoapDO moveTaskGroup(String sessionId, String taskGroupId,
            String targetTaskGroupId) throws RemoteException {
        // The id being moved comes before the target id, as in prepareMoveTaskGroup.
        Object result = simulateCall("moveTaskGroup", new Object[] { sessionId,
                taskGroupId, targetTaskGroupId });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("moveTaskGroup");
        } else {
            return (TaskGroupSoapDO) result;
        }
    }

    /**
     * Records the outcome for reading one task by id; the outcome may be a TaskSoapDO or an
     * Exception.
     */
    public void prepareGetTaskData(String sessionId, String taskId,
            Object returnValue) {
        addSimulatedResult("getTaskData", new Object[] { sessionId, taskId },
                returnValue);
    }

    @Override
    public TaskSoapDO getTaskData(String sessionId, String taskId)
            throws RemoteException {
        // The two-element layout matches prepareGetTaskData.
        Object result = simulateCall("getTaskData", new Object[] { sessionId,
                taskId });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("getTaskData");
        } else {
            return (TaskSoapDO) result;
        }
    }

    /**
     * Records a successful setTaskData with the "void" marker. The taskData object reference
     * itself is stored as one argument.
     */
    public void prepareSetTaskData(String sessionId, TaskSoapDO taskData,
            String comment) {
        Object result = "void";
        addSimulatedResult("setTaskData", new Object[] { sessionId,
                taskData, comment }, result);
    }

    /**
     * Failure variant for setTaskData; the exception takes the place of the "void" marker.
     */
    public void prepareSetTaskData(String sessionId, TaskSoapDO taskData,
            String comment, Exception exception) {
        addSimulatedResult("setTaskData", new Object[] { sessionId,
                taskData, comment }, exception);
    }

    @Override
    public void setTaskData(String sessionId, TaskSoapDO taskData,
            String comment) throws RemoteException {
        // The array order is sessionId, taskData, comment, the same as in both prepareSetTaskData
        // overloads.
        Object result = simulateCall("setTaskData", new Object[] { sessionId,
                taskData, comment });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("setTaskData");
        } else if (!"void".equals(result)) {
            throw new StubNotFoundException("setTaskData");
        }
    }

    /**
     * createTask has twelve argument positions. The three int parameters are boxed with new
     * Integer and the boolean with Boolean.valueOf, so every position holds an object.
     */
    public void prepareCreateTask(String sessionId, String taskGroupId,
            String title, String description, int priority,
            String userAssignedTo, String status, Date startDate,
            Date endDate, int estimatedHours, int requiredHours,
            boolean includeWeekends, Object returnValue) {
        // The order must stay identical to the array in createTask. For example, swapping
        // estimatedHours and requiredHours here would record a different call whenever the two
        // numbers differ.
        addSimulatedResult("createTask", new Object[] { sessionId,
                taskGroupId, title, description, new Integer(priority),
                userAssignedTo, status, startDate, endDate,
                new Integer(estimatedHours), new Integer(requiredHours),
                Boolean.valueOf(includeWeekends) }, returnValue);
    }

    @Override
    public TaskSoapDO createTask(String sessionId, String taskGroupId,
            String title, String description, int priority,
            String userAssignedTo, String status, Date startDate,
            Date endDate, int estimatedHours, int requiredHours,
            boolean includeWeekends) throws RemoteException {
        // new Integer creates a fresh object on each side, so the values are equal by equals but
        // never identical objects. includeWeekends is autoboxed to the same canonical Boolean that
        // prepareCreateTask stores.
        Object result = simulateCall("createTask", new Object[] { sessionId,
                taskGroupId, title, description, new Integer(priority),
                userAssignedTo, status, startDate, endDate,
                new Integer(estimatedHours), new Integer(requiredHours),
                includeWeekends });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("createTask");
        } else {
            // Returns the prepared TaskSoapDO; the many input values are used only to build the
            // argument array.
            return (TaskSoapDO) result;
        }
    }

    /**
     * Records a successful deleteTask by storing the "void" marker.
     */
    public void prepareDeleteTask(String sessionId, String taskId) {
        Object result = "void";
        addSimulatedResult("deleteTask", new Object[] { sessionId, taskId },
                result);
    }

    /**
     * Failure variant for deleteTask, dispatched like every other exception outcome.
     */
    public void prepareDeleteTask(String sessionId, String taskId,
            Exception exception) {
        addSimulatedResult("deleteTask", new Object[] { sessionId, taskId },
                exception);
    }

    @Override
    public void deleteTask(String sessionId, String taskId)
            throws RemoteException {
        Object result = simulateCall("deleteTask", new Object[] { sessionId,
                taskId });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("deleteTask");
        } else if (!"void".equals(result)) {
            throw new StubNotFoundException("deleteTask");
        }
    }

    /**
     * Records the outcome of moving taskId into targetTaskGroupId; the outcome may be a TaskSoapDO
     * or an Exception.
     */
    public void prepareMoveTask(String sessionId, String taskId,
            String targetTaskGroupId, Object returnValue) {
        addSimulatedResult("moveTask", new Object[] { sessionId, taskId,
                targetTaskGroupId }, returnValue);
    }

    @Override
    public TaskSoapDO moveTask(String sessionId, String taskId,
            String targetTaskGroupId) throws RemoteException {
        // The task id comes before the target group id, matching prepareMoveTask.
        Object result = simulateCall("moveTask", new Object[] { sessionId,
                taskId, targetTaskGroupId });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("moveTask");
        } else {
            return (TaskSoapDO) result;
        }
    }

    /**
     * Records a successful dependency creation from originTaskId to targetTaskId. The two ids are
     * ordered, so preparing the reverse direction does not match this call.
     */
    public void prepareCreateTaskDependency(String sessionId,
            String originTaskId, String targetTaskId) {
        Object result = "void";
        addSimulatedResult("createTaskDependency", new Object[] { sessionId,
                originTaskId, targetTaskId }, result);
    }

    /**
     * Failure variant for createTaskDependency; the exception replaces the "void" marker.
     */
    public void prepareCreateTaskDependency(String sessionId,
            String originTaskId, String targetTaskId, Exception exception) {
        addSimulatedResult("createTaskDependency", new Object[] { sessionId,
                originTaskId, targetTaskId }, exception);
    }

    @Override
    public void createTaskDependency(String sessionId, String originTaskId,
            String targetTaskId) throws RemoteException {
        // The array order of origin and then target must match both prepareCreateTaskDependency
        // overloads.
        Object result = simulateCall("createTaskDependency", new Object[] {
                sessionId, originTaskId, targetTaskId });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("createTaskDependency");
        } else if (!"void".equals(result)) {
            throw new StubNotFoundException("createTaskDependency");
        }
    }

    /**
     * Records a successful dependency removal, ordered by origin and then target in the same way
     * as creation.
     */
    public void prepareDeleteTaskDependency(String sessionId,
            String originTaskId, String targetTaskId) {
        Object result = "void";
        addSimulatedResult("deleteTaskDependency", new Object[] { sessionId,
                originTaskId, targetTaskId }, result);
    }

    /**
     * Failure variant for deleteTaskDependency.
     */
    public void prepareDeleteTaskDependency(String sessionId,
            String originTaskId, String targetTaskId, Exception exception) {
        addSimulatedResult("deleteTaskDependency", new Object[] { sessionId,
                originTaskId, targetTaskId }, exception);
    }

    @Override
    public void deleteTaskDependency(String sessionId, String originTaskId,
            String targetTaskId) throws RemoteException {
        Object result = simulateCall("deleteTaskDependency", new Object[] {
                sessionId, originTaskId, targetTaskId });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("deleteTaskDependency");
        } else if (!"void".equals(result)) {
            throw new StubNotFoundException("deleteTaskDependency");
        }
    }

    /**
     * Records the outcome for listing predecessors of targetTaskId; only the session and target id
     * form the argument array.
     */
    public void prepareGetPredecessorTaskList(String sessionId,
            String targetTaskId, Object returnValue) {
        addSimulatedResult("getPredecessorTaskList", new Object[] { sessionId,
                targetTaskId }, returnValue);
    }

    @Override
    public TaskSoapList getPredecessorTaskList(String sessionId,
            String targetTaskId) throws RemoteException {
        // Uses the same two-element layout as prepareGetPredecessorTaskList.
        Object result = simulateCall("getPredecessorTaskList", new Object[] {
                sessionId, targetTaskId });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("getPredecessorTaskList");
        } else {
            return (TaskSoapList) result;
        }
    }

    /**
     * The method returns a primitive boolean, so returnValue should be a Boolean, or an Exception
     * to make the call fail.
     */
    public void prepareHasTasksWithPendingChanges(String sessionId,
            String taskGroupId, Object returnValue) {
        addSimulatedResult("hasTasksWithPendingChanges", new Object[] {
                sessionId, taskGroupId }, returnValue);
    }

    @Override
    public boolean hasTasksWithPendingChanges(String sessionId,
            String taskGroupId) throws RemoteException {
        // The argument layout matches prepareHasTasksWithPendingChanges.
        Object result = simulateCall("hasTasksWithPendingChanges", new Object[] {
                sessionId, taskGroupId });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        } else if (result == null) {
            // Because null means a missing stub, this method cannot fall back to false; an
            // unprepared call always throws.
            throw new StubNotFoundException("hasTasksWithPendingChanges");
        } else {
            // Unboxes the recorded value, so a prepared Boolean.TRUE yields true. A non-Boolean
            // value, such as the string "true", throws ClassCastException.
            return ((Boolean) result).booleanValue();
        }
    }

    /**
     * Records the outcome for listing successors of originTaskId. It mirrors
     * prepareGetPredecessorTaskList, but under a separate operation name.
     */
    public void prepareGetSuccessorTaskList(String sessionId,
            String originTaskId, Object returnValue) {
        addSimulatedResult("getSuccessorTaskList", new Object[] { sessionId,
                originTaskId }, returnValue);
    }

    @Override
    public TaskSoapList getSuccessorTaskList(String sessionId,
            String originTaskId) throws RemoteException {
        // The name string must be the same as in prepareGetSuccessorTaskList, because the name is
        // part of what identifies the call.
        Object result = simulateCall("getSuccessorTaskList", new Object[] {
                sessionId, originTaskId });
        if (result instanceof Exception) {
            if (result instanceof RemoteException) {
                throw (RemoteException) result;
            } else if (result instanceof RuntimeException) {
                throw (RuntimeException) result;
            } else {
                throw new RuntimeException("Invalid exception",
                        (Exception) result);
            }
        } else if (result == null) {
            throw new StubNotFoundException("getSuccessorTaskList");
        } else {
            // Returns the prepared TaskSoapList as recorded.
            return (TaskSoapList) result;
        }
    }

}
