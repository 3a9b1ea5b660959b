/*
 * Defines the single ObjectType for wiki page versions, returned by getType, with key prefix
 * "wikiv" and WikiPageVersionKey as its key class. Unlike WikiPageType, it declares no operation
 * categories, and getFields resolves its fields class by name at run time.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Predefined ObjectType class for the WikiPageVersionType object.
 */
public class WikiPageVersionType extends ObjectType implements Serializable {
    private static ObjectType smType = new WikiPageVersionType();

    private WikiPageVersionType() {
        super("Wiki", "WikiPageVersion");
    }

    protected WikiPageVersionType(String applicationName, String label) {
        super(applicationName, label);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "wikiv";
    }

    public Class getKeyClass() {
        return WikiPageVersionKey.class;
    }

    public boolean isEJB3Object() {
        return true;
    }

    /**
     * No entries are added to this map here, so findOperationByName throws
     * NoSuchOperationException for any name.
     */
    private static HashMap mOperationMap = new HashMap();

    public Operation findOperationByName(String operationName)
            throws NoSuchOperationException {
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName, getType());
        } else {
            return operation;
        }
    }

    /**
     * Creates a new fields object on each call. It returns null when the class cannot be found and
     * throws SfSystemException when the class cannot be instantiated or accessed.
     */
    public AbstractFields getFields() {
        AbstractFields fields;
        try {
            Class fieldsClass = Class.forName("com.jalvinex.sf.server.fields.wiki" + "." + "WikiPageVersionFields");
            fields = (AbstractFields) fieldsClass.newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            return null;
        }
        return fields;
    }
}
