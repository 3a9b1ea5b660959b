/*
 * Describes the TaskAlertPreference object type of the TaskMgr application as a single instance
 * made at class load and returned by getType. It links the type to TaskAlertPreferenceKey and the
 * talpr prefix, and it loads its fields class by name.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.util.HashMap;

public class TaskAlertPreferenceType extends ObjectType implements java.io.Serializable {
    private static ObjectType smType = new TaskAlertPreferenceType();

    private TaskAlertPreferenceType() {
        super("TaskMgr", "TaskAlertPreference");
    }

    protected TaskAlertPreferenceType(String applicationName, String name) {
        super(applicationName, name);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "talpr";
    }

    public Class getKeyClass() {
        return TaskAlertPreferenceKey.class;
    }

    /**
     * No entries are ever added here, so findOperationByName rejects every name with
     * NoSuchOperationException.
     */
    private static HashMap mOperationMap = new HashMap();

    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        Operation o = (Operation) mOperationMap.get(operationName);
        if (o == null) {
            throw new NoSuchOperationException(operationName, getType());
        } else {
            return o;
        }
    }

    /**
     * Each call creates a new TaskAlertPreferenceFields through reflection. If that class cannot
     * be found the result is null, while instantiation and access errors are rethrown as
     * SfSystemException.
     */
    public AbstractFields getFields() {
        try {
            return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.taskmgr.TaskAlertPreferenceFields")
                    .newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

}
