/*
 * Describes the attachment object type in the SfMain application as one shared instance, with
 * prefix "atch", AttachmentKey as its key class and a fields class loaded by name. It declares no
 * operations, so its operation map stays empty.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class AttachmentType
        extends ObjectType
        implements Serializable {

    private static ObjectType smType = new AttachmentType();

    private AttachmentType() {
        super("SfMain", "Attachment");
    }

    protected AttachmentType(String applicationName, String name) {
        super(applicationName, name);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "atch";
    }

    public Class getKeyClass() {
        return AttachmentKey.class;
    }

    private static HashMap mOperationMap = new HashMap();

    /**
     * With nothing registered, every call ends in NoSuchOperationException naming this type's
     * singleton.
     */
    public Operation findOperationByName(String operationName)
            throws NoSuchOperationException {
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null) { throw new NoSuchOperationException(operationName, getType()); }
        return operation;
    }

    /**
     * Returns a new fields object on each call, throws SfSystemException when the object cannot be
     * created, and returns null when the class is not found.
     */
    public AbstractFields getFields() {
        try {
            return (AbstractFields) Class.forName(
                "com.jalvinex.sf.server.fields.sfmain.AttachmentFields").newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
