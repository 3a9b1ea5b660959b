/*
 * Describes the UserLogin object type of the SfMain application as one shared instance that gives
 * its key prefix, key class, field definitions and operation lookup. Callers reach it through
 * getType rather than constructing it. The private constructor and static block create a single
 * instance per class loader, while the protected constructor lets subclasses name another
 * application and type.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class UserLoginType extends ObjectType implements Serializable {

	private static ObjectType smType;
	static {
	    smType = new UserLoginType();
	}

    private UserLoginType () {
        super("SfMain", "UserLogin");
        
    }

    protected UserLoginType(String applicationName, String objectTypeName) {
	    super(applicationName, objectTypeName);
	}


    public static ObjectType getType() {
            return smType;
        }


        public String getPrefix() {
            return "usrLg";
        }



    public Class getKeyClass() {
        return UserLoginKey.class;
    }

    public boolean isEJB3MercuryObject() {
    	return true;
    }

    private static HashMap mOperationMap = new HashMap();


    public Operation findOperationByName(String operationName)
            throws NoSuchOperationException {

        // Operation names are looked up exactly as given in the static map; a miss raises
        // NoSuchOperationException naming this type.
        Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    public AbstractFields getFields() {
		try {
			// The fields class is loaded by name at runtime; if the class is absent the method
			// returns null, so callers must handle null, while instantiation and access failures
			// become SfSystemException.
			return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.sfmain.UserLoginFields").newInstance();
		} catch (InstantiationException e) {
			throw new SfSystemException(e);
		} catch (IllegalAccessException e) {
			throw new SfSystemException(e);
		} catch (ClassNotFoundException e) {
            return null;
        }
	}
	
}
