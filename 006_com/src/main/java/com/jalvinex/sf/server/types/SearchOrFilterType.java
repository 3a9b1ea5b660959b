/*
 * Describes the SearchOrFilter object type of the Search application as one shared instance that
 * is built at class load and returned by getType. Its keys are SearchOrFilterKey objects with the
 * srch prefix, and its field definitions are loaded by class name through reflection.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.util.HashMap;

public class SearchOrFilterType extends ObjectType implements java.io.Serializable {
    private static ObjectType smType = new SearchOrFilterType();

    private SearchOrFilterType() {
        super("Search", "SearchOrFilter");
    }

    protected SearchOrFilterType(String applicationName, String name) {
        super(applicationName, name);
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "srch";
    }

    public Class getKeyClass() {
        return SearchOrFilterKey.class;
    }

    /**
     * Nothing in this class puts entries here, so findOperationByName throws
     * NoSuchOperationException for every name, for example "view.view".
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
     * Returns a fresh fields instance on each call. A missing class gives null rather than an
     * exception, instantiation or access failures are wrapped in SfSystemException, and a loaded
     * class that is not an AbstractFields fails the cast.
     */
    public AbstractFields getFields() {
        try {
            return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.search.SearchOrFilterFields").newInstance();
        } catch (InstantiationException e) {
            throw new SfSystemException(e);
        } catch (IllegalAccessException e) {
            throw new SfSystemException(e);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

}
