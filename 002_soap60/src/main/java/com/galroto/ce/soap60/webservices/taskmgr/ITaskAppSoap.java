/*
 * Declares the remote operations of the task service: managing task groups under a parent folder;
 * reading, searching, creating, editing and moving tasks; and linking tasks through dependencies.
 * Every operation takes the session id first and throws RemoteException. Task groups travel as
 * TaskGroupSoapDO or TaskGroupSoapList, and tasks as TaskSoapDO or TaskSoapList.
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.types.SoapFilter;

import java.rmi.RemoteException;
import java.util.Date;

/**
 * Remote contract of the taskmgr SOAP service, as served by TaskAppSoap and called through TaskAppSoapStub.
 */
public interface ITaskAppSoap {
    public TaskGroupSoapList getTaskGroupList(String sessionId, String parentId) throws RemoteException;

    public void reorderTaskGroups(String sessionId, String parentFolderId, String[] taskGroupIds) throws RemoteException;

    public TaskGroupSoapDO createTaskGroup(String sessionId, String parentId, String title, String description) throws RemoteException;

    public void deleteTaskGroup(String sessionId, String taskGroupId) throws RemoteException;

    /**
     * Takes the same SoapFilter array type that TaskFilterUtils.marshalFilters turns into a
     * backend filter.
     */
    public TaskSoapList getTaskList(String sessionId, String containerId, SoapFilter[] filters) throws RemoteException;

    public TaskSoapList findTasks(String sessionId, String queryString, String projectId, boolean searchAttachments) throws RemoteException;

    public TaskGroupSoapDO getTaskGroupData(String sessionId, String taskGroupId) throws RemoteException;

    public TaskGroupSoapDO renameTaskGroup(String sessionId, String taskGroupId, String newTitle) throws RemoteException;

    public TaskGroupSoapDO moveTaskGroup(String sessionId, String taskGroupId, String targetTaskGroupId) throws RemoteException;

    public TaskSoapDO getTaskData(String sessionId, String taskId) throws RemoteException;

    public void setTaskData(String sessionId, TaskSoapDO taskData, String comment) throws RemoteException;

    /**
     * Priority and both hour counts are plain ints, so a caller cannot leave them out. The two
     * dates are Date objects and so may be null at the Java level.
     */
    public TaskSoapDO createTask(String sessionId, String taskGroupId, String title, String description, int priority, String userAssignedTo, String status, Date startDate, Date endDate, int estimatedHours, int requiredHours, boolean includeWeekends) throws RemoteException;

    public void deleteTask(String sessionId, String taskId) throws RemoteException;

    public TaskSoapDO moveTask(String sessionId, String taskId, String targetTaskGroupId) throws RemoteException;

    /**
     * A dependency is named by an origin task id and a target task id. getSuccessorTaskList takes
     * an origin id and getPredecessorTaskList takes a target id.
     */
    public void createTaskDependency(String sessionId, String originTaskId, String targetTaskId) throws RemoteException;

    public void deleteTaskDependency(String sessionId, String originTaskId, String targetTaskId) throws RemoteException;

    public TaskSoapList getPredecessorTaskList(String sessionId, String targetTaskId) throws RemoteException;

    public boolean hasTasksWithPendingChanges(String sessionId, String taskGroupId) throws RemoteException;

    public TaskSoapList getSuccessorTaskList(String sessionId, String originTaskId) throws RemoteException;
}
