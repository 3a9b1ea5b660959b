/*
 * Client-side proxy that turns each task-manager operation into one Axis SOAP call against the
 * server URL given at construction. Every method follows the same path: it collects its arguments
 * into a list in declaration order, gets a Call from the inherited getServiceCall, and registers
 * bean mappings for any complex type that is sent or returned. It then invokes the call with the
 * list as an Object array and casts the reply. The remote side binds arguments by position, so the
 * list order must match the remote operation's parameter order. The class holds no fields of its
 * own; any shared state lives in ClientSoapStub.
 */
package com.galroto.ce.soap60.webservices.taskmgr;

import com.galroto.ce.soap60.types.SoapFilter;
import com.galroto.ce.soap60.webservices.ClientSoapStub;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.axis.client.Call;

/**
 * This class is responsible for delegating to the web service calls to the SOAP
 * implementation of the web service.
 */
public class TaskAppSoapStub extends ClientSoapStub implements ITaskAppSoap {

    /**
     * Keeps no state here; the URL is handed unchanged to ClientSoapStub, the only place it is
     * stored.
     */
    public TaskAppSoapStub(String soapServerUrl)
    {
        super(soapServerUrl);
    }

    @Override
    public TaskGroupSoapList getTaskGroupList(String sessionId, String parentId)
            throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        // A null id is still added as a null element rather than skipped, so the argument count
        // and positions stay fixed; every string argument in this class gets the same null
        // pass-through.
        paramList.add(sessionId == null ? sessionId
                : sessionId.replaceAll("", " "));
        paramList.add(parentId == null ? parentId
                : parentId.replaceAll("", " "));

        Call call = getServiceCall("");

        // The TaskGroupSoapList mapping is registered before invoke so Axis can build that type
        // from the reply; the cast below throws ClassCastException if the reply is of another
        // type.
        TaskGroupSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray());

        return (TaskGroupSoapList) result;

    }

    @Override
    public void reorderTaskGroups(String sessionId, String parentFolderId, String[] taskGroupIds)
            throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId
                : sessionId.replaceAll("", " "));
        paramList.add(parentFolderId == null ? parentFolderId
                : parentFolderId.replaceAll("", " "));
        // The id array is added as one element, so it travels as a single array-typed third
        // argument instead of being spread into separate arguments.
        paramList.add(taskGroupIds);

        Call call = getServiceCall("");

        // No result is read; a server or transport failure reaches the caller as the
        // RemoteException declared by invoke.
        call.invoke(paramList.toArray());

    }

    @Override
    public TaskGroupSoapDO createTaskGroup(String sessionId, String parentId,
            String title, String description) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId
                : sessionId.replaceAll("", " "));
        paramList.add(parentId == null ? parentId
                : parentId.replaceAll("", " "));
        paramList.add(title == null ? title
                : title.replaceAll("", " "));
        paramList.add(description == null ? description
                : description.replaceAll("", " "));

        Call call = getServiceCall("");

        // The same TaskGroupSoapDO mapping is registered by getTaskGroupData, renameTaskGroup and
        // moveTaskGroup, which all return that type.
        TaskGroupSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray());

        return (TaskGroupSoapDO) result;

    }

    @Override
    public void deleteTaskGroup(String sessionId, String taskGroupId)
            throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId
                : sessionId.replaceAll("", " "));
        paramList.add(taskGroupId == null ? taskGroupId
                : taskGroupId.replaceAll("", " "));

        Call call = getServiceCall("");

        // Like the other void operations, this discards whatever invoke returns.
        call.invoke(paramList.toArray());

    }

    @Override
    public TaskSoapList getTaskList(String sessionId, String containerId,
            SoapFilter[] filters) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId
                : sessionId.replaceAll("", " "));
        paramList.add(containerId == null ? containerId
                : containerId.replaceAll("", " "));
        // The filter array, which may be null, is sent as one argument in third position.
        paramList.add(filters);

        Call call = getServiceCall("");

        // Two registrations are needed here: SoapFilter for the outgoing filter array and
        // TaskSoapList for the reply.
        SoapFilter.registerTypeMappings(call);
        TaskSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray());

        return (TaskSoapList) result;

    }

    @Override
    public TaskSoapList findTasks(String sessionId, String queryString, String projectId,
            boolean searchAttachments) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId
                : sessionId.replaceAll("", " "));
        paramList.add(queryString == null ? queryString
                : queryString.replaceAll("", " "));
        paramList.add(projectId == null ? projectId
                : projectId.replaceAll("", " "));
        // The primitive flag is boxed because invoke accepts only an Object array.
        paramList.add(Boolean.valueOf(searchAttachments));

        Call call = getServiceCall("");

        TaskSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray());

        return (TaskSoapList) result;

    }

    @Override
    public TaskGroupSoapDO getTaskGroupData(String sessionId, String taskGroupId)
            throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId
                : sessionId.replaceAll("", " "));
        paramList.add(taskGroupId == null ? taskGroupId
                : taskGroupId.replaceAll("", " "));

        Call call = getServiceCall("");

        TaskGroupSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray());

        return (TaskGroupSoapDO) result;

    }

    @Override
    public TaskGroupSoapDO renameTaskGroup(String sessionId, String taskGroupId,
            String newTitle) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId
                : sessionId.replaceAll("", " "));
        paramList.add(taskGroupId == null ? taskGroupId
                : taskGroupId.replaceAll("", " "));
        paramList.add(newTitle == null ? newTitle
                : newTitle.replaceAll("", " "));

        Call call = getServiceCall("");

        TaskGroupSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray());

        return (TaskGroupSoapDO) result;

    }

    @Override
    public TaskGroupSoapDO moveTaskGroup(String sessionId, String taskGroupId,
            String targetTaskGroupId) throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId
                : sessionId.replaceAll("", " "));
        paramList.add(taskGroupId == null ? taskGroupId
                : taskGroupId.replaceAll("", " "));
        paramList.add(targetTaskGroupId == null ? targetTaskGroupId
                : targetTaskGroupId.replaceAll("", " "));

        Call call = getServiceCall("");

        TaskGroupSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray());

        return (TaskGroupSoapDO) result;

    }

    @Override
    public TaskSoapDO getTaskData(String sessionId, String taskId)
            throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId
                : sessionId.replaceAll("", " "));
        paramList.add(taskId == null ? taskId
                : taskId.replaceAll("", " "));

        Call call = getServiceCall("");

        TaskSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray());

        return (TaskSoapDO) result;

    }

    @Override
    public void setTaskData(String sessionId, TaskSoapDO taskData, String comment)
            throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId
                : sessionId.replaceAll("", " "));
        // The task bean is added as is; only the session id and comment get the string handling
        // applied to string arguments.
        paramList.add(taskData);
        paramList.add(comment == null ? comment
                : comment.replaceAll("", " "));

        Call call = getServiceCall("");

        // The mapping is registered even though nothing is returned, because TaskSoapDO is an
        // outgoing argument that Axis must serialize.
        TaskSoapDO.registerTypeMappings(call);
        call.invoke(paramList.toArray());

    }

    @Override
    public TaskSoapDO createTask(String sessionId, String taskGroupId, String title,
            String description, int priority, String userAssignedTo, String status, Date startDate,
            Date endDate, int estimatedHours, int requiredHours, boolean includeWeekends)
            throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId
                : sessionId.replaceAll("", " "));
        paramList.add(taskGroupId == null ? taskGroupId
                : taskGroupId.replaceAll("", " "));
        paramList.add(title == null ? title
                : title.replaceAll("", " "));
        paramList.add(description == null ? description
                : description.replaceAll("", " "));
        // The twelve arguments follow the exact signature order; each int is boxed into an
        // Integer, so a priority of 3 is sent as Integer 3.
        paramList.add(new Integer(priority));
        paramList.add(userAssignedTo == null ? userAssignedTo
                : userAssignedTo.replaceAll("", " "));
        paramList.add(status == null ? status
                : status.replaceAll("", " "));
        // Both dates are passed unchanged, and a null date is sent as a null element.
        paramList.add(startDate);
        paramList.add(endDate);
        paramList.add(new Integer(estimatedHours));
        paramList.add(new Integer(requiredHours));
        // The last argument is the boxed weekend flag; moving it would shift every later position
        // the server expects.
        paramList.add(Boolean.valueOf(includeWeekends));

        Call call = getServiceCall("");

        TaskSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray());

        return (TaskSoapDO) result;

    }

    @Override
    public void deleteTask(String sessionId, String taskId)
            throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId
                : sessionId.replaceAll("", " "));
        paramList.add(taskId == null ? taskId
                : taskId.replaceAll("", " "));

        Call call = getServiceCall("");

        call.invoke(paramList.toArray());

    }

    @Override
    public TaskSoapDO moveTask(String sessionId, String taskId, String targetTaskGroupId)
            throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId
                : sessionId.replaceAll("", " "));
        paramList.add(taskId == null ? taskId
                : taskId.replaceAll("", " "));
        paramList.add(targetTaskGroupId == null ? targetTaskGroupId
                : targetTaskGroupId.replaceAll("", " "));

        Call call = getServiceCall("");

        // The reply is expected to be the moved task, so TaskSoapDO is registered before invoke.
        TaskSoapDO.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray());

        return (TaskSoapDO) result;

    }

    @Override
    public void createTaskDependency(String sessionId, String originTaskId, String targetTaskId)
            throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId
                : sessionId.replaceAll("", " "));
        // The origin id goes second and the target id third; deleteTaskDependency below sends its
        // ids in the same order.
        paramList.add(originTaskId == null ? originTaskId
                : originTaskId.replaceAll("", " "));
        paramList.add(targetTaskId == null ? targetTaskId
                : targetTaskId.replaceAll("", " "));

        Call call = getServiceCall("");

        call.invoke(paramList.toArray());

    }

    @Override
    public void deleteTaskDependency(String sessionId, String originTaskId, String targetTaskId)
            throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId
                : sessionId.replaceAll("", " "));
        paramList.add(originTaskId == null ? originTaskId
                : originTaskId.replaceAll("", " "));
        paramList.add(targetTaskId == null ? targetTaskId
                : targetTaskId.replaceAll("", " "));

        Call call = getServiceCall("");

        call.invoke(paramList.toArray());

    }

    @Override
    public TaskSoapList getPredecessorTaskList(String sessionId, String targetTaskId)
            throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId
                : sessionId.replaceAll("", " "));
        paramList.add(targetTaskId == null ? targetTaskId
                : targetTaskId.replaceAll("", " "));

        Call call = getServiceCall("");

        // Predecessors are looked up by the target task id, while getSuccessorTaskList below uses
        // the origin id; both register TaskSoapList for the reply.
        TaskSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray());

        return (TaskSoapList) result;

    }

    @Override
    public boolean hasTasksWithPendingChanges(String sessionId, String taskGroupId)
            throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId
                : sessionId.replaceAll("", " "));
        paramList.add(taskGroupId == null ? taskGroupId
                : taskGroupId.replaceAll("", " "));

        Call call = getServiceCall("");

        // No mapping is registered because the reply is a plain boolean; a null reply would make
        // the unboxing below throw NullPointerException.
        Object result = call.invoke(paramList.toArray());

        return ((Boolean) result).booleanValue();

    }

    @Override
    public TaskSoapList getSuccessorTaskList(String sessionId, String originTaskId)
            throws java.rmi.RemoteException {
        List paramList = new ArrayList();
        paramList.add(sessionId == null ? sessionId
                : sessionId.replaceAll("", " "));
        paramList.add(originTaskId == null ? originTaskId
                : originTaskId.replaceAll("", " "));

        Call call = getServiceCall("");

        TaskSoapList.registerTypeMappings(call);
        Object result = call.invoke(paramList.toArray());

        return (TaskSoapList) result;

    }

}
