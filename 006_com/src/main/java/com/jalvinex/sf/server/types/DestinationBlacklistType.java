/*
 * Describes the DestinationBlacklist object type of the SfMain application through one shared
 * instance. The type is tied to DestinationBlacklistKey and the "blst" prefix. Operation names are
 * resolved through a static map, and field metadata is loaded by class name each time getFields is
 * called.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class DestinationBlacklistType extends ObjectType implements Serializable {

    /**
     * Created once during class initialization, so getType hands every caller the same object.
     */
    private static ObjectType smType = new DestinationBlacklistType();

    private DestinationBlacklistType() {
        super("SfMain", "DestinationBlacklist");
    }

    protected DestinationBlacklistType(final String applicationName, final String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    /** get the instance of DestinationBlacklistType */
    public static ObjectType getType() {
        return smType;
    }

    // Implementation of abstract methods specified by the superclass
    public String getPrefix() {
        // Same four letters that begin the placeholder key "blst0000" built by
        // DestinationBlacklistKey.typeHandler.
        return "blst";
    }

    public Class getKeyClass() {
		return DestinationBlacklistKey.class;
	}

    /**
     * Nothing is added to this map, so any name given to findOperationByName misses and raises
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
			// Builds a new fields object per call. A missing class returns null instead of
			// throwing, while instantiation and access errors become SfSystemException.
			return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.sfmain.DestinationBlacklistFields").newInstance();
		}
        catch (InstantiationException e) { throw new SfSystemException(e); }
        catch (IllegalAccessException e) { throw new SfSystemException(e); }
        catch (ClassNotFoundException e) { return null; }
	}

}
