/*
 * Describes the MimePart type of the Discussion application as one shared instance, which keys
 * reach through getType. It pairs the type with MimePartKey and the mime prefix, looks up
 * operations in a static map, and creates its field set by reflection.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class MimePartType extends ObjectType implements Serializable {
    /**
     * Created once when the class initializes, and getType always returns this same object.
     */
    private static ObjectType smType = new MimePartType();

    // Constructors
    private MimePartType() {
        super("Discussion", "MimePart");
    }

    protected MimePartType(String applicationName, String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    // Static methods
    public static ObjectType getType() {
        return smType;
    }

    // Inherited methods
    public String getPrefix() {
        return "mime";
    }

    public Class getKeyClass() {
        return MimePartKey.class;
    }

    /**
     * Static, so all instances share it, and findOperationByName only reads from it.
     */
    private static HashMap mOperationMap = new HashMap();

    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        Operation operation = (Operation)mOperationMap.get(operationName);
        if (operation == null) {
            // Any unmapped name lands here, a null name included.
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    public AbstractFields getFields() {
        try {
            return (AbstractFields)Class
                    .forName("com.jalvinex.sf.server.fields.discussion.MimePartFields")
                    .newInstance();
        }
        catch (InstantiationException e) {
            throw new SfSystemException(e);
        }
        catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        }
        catch (ClassNotFoundException e) {
            // A missing fields class gives null, not an exception, so callers must check for null.
            return null;
        }
    }
}
