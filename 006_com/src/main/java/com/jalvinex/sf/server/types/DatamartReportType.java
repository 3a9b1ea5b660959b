/*
 * Describes the DatamartReport object type of the Datamart application through one shared
 * instance. Callers reach it with getType, which ties it to DatamartReportKey and the "dmrt"
 * prefix. Operation names are looked up in a static map. Field metadata is built by reflection on
 * each getFields call.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class DatamartReportType extends ObjectType implements Serializable {

    /**
     * Created when the class is initialized, so every getType call returns this same object.
     */
    private static ObjectType smType = new DatamartReportType();

    private DatamartReportType() {
        super("Datamart", "DatamartReport");
    }

    protected DatamartReportType(final String applicationName, final String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    /** get the instance of DatamartReportType */
    public static ObjectType getType() {
        return smType;
    }

    // Implementation of abstract methods specified by the superclass
    public String getPrefix() {
        return "dmrt";
    }

    public Class getKeyClass() {
		return DatamartReportKey.class;
	}

    /**
     * No entries are put into this map, so every findOperationByName call on this type ends in
     * NoSuchOperationException.
     */
    private static HashMap mOperationMap = new HashMap();
    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        final Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

	public AbstractFields getFields() {
		try {
			// A new fields object is built on each call. If the class is absent, the method
			// returns null and callers must handle that. Instantiation or access failures are
			// wrapped in SfSystemException.
			return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.datamart.DatamartReportFields").newInstance();
		}
        catch (InstantiationException e) { throw new SfSystemException(e); }
        catch (IllegalAccessException e) { throw new SfSystemException(e); }
        catch (ClassNotFoundException e) { return null; }
	}
    
}
