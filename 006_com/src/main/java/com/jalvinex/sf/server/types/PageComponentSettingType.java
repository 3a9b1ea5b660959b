/*
 * Describes the page component setting type. It has one shared instance, no operation categories,
 * and a lookup by name of its fields class. Because its operation map stays empty, every call to
 * findOperationByName ends in NoSuchOperationException. It reports its keys as not user-friendly.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;

public class PageComponentSettingType extends ObjectType implements Serializable {
    /**
     * The shared instance returned by getType and named in the exception thrown by
     * findOperationByName.
     */
    private static ObjectType smType = new PageComponentSettingType();
    
    private PageComponentSettingType() {
        super("Page", "PageComponentSetting");
    }

    /**
     * Subclasses may pass other names, but getType still returns the PageComponentSettingType
     * singleton.
     */
    protected PageComponentSettingType(String applicationName,
            String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "pgcs";
    }

    public Class getKeyClass() {
        return PageComponentSettingKey.class;
    }

    /**
     * Reports false for the keys of this type, which come from GuidGenerator in
     * PageComponentSettingKey.
     */
    public boolean isKeyUserFriendly() {
        return false;
    }

    // No operations are registered for this type.
    private static java.util.HashMap mOperationMap = new java.util.HashMap();

    /**
     * With the map empty, any name, including null, reaches the throw.
     */
    public Operation findOperationByName(String operationName)
            throws NoSuchOperationException {
        Operation operation = (Operation)mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    /**
     * Loads the fields class by name and returns a new instance each call. A missing class gives
     * null, and instantiation or access failures are wrapped in SfSystemException.
     */
    public AbstractFields getFields() {
        try {
            Class clazz = Class
                    .forName("com.jalvinex.sf.server.fields.page.PageComponentSettingFields");
            return (AbstractFields)clazz.newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
