/*
 * Defines the DocumentAppFolder type of the DocMan application as one shared instance, the folder
 * whose contained type is DocumentFolder. Its single view category holds one operation, registered
 * in a static map under "view.view". Any other name passed to findOperationByName raises
 * NoSuchOperationException. Field metadata is loaded by class name on each getFields call.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class DocumentAppFolderType extends FolderType implements Serializable {

    /**
     * Has to be declared before CATEGORY_VIEW. The VIEW operation reads smType while the category
     * is being initialized, and static fields run in textual order.
     */
    private static ObjectType smType = new DocumentAppFolderType();

    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();
    public static final class ViewCategory extends OperationCategory {
        public final String getName() { return "view"; }
        public final ObjectType getObjectType() { return DocumentAppFolderType.smType; }
        public final Operation VIEW =
            new Operation(DocumentAppFolderType.smType, "view", "view","View Document Application", "View the document manager." );

        public final Operation[] getOperationArray() {
            return new Operation[]{ VIEW };
        }
    }

    private DocumentAppFolderType() {
        super("DocMan", "DocumentAppFolder");
    }

    protected DocumentAppFolderType(final String applicationName, final String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    /** get the instance of DocumentAppFolderType */
    public static ObjectType getType() {
        return smType;
    }

    // Implementation of abstract methods specified by the superclass
    public String getPrefix() {
        return "DocumentApp";
    }

    public Class getKeyClass() {
		return DocumentAppFolderKey.class;
	}

    private static HashMap mOperationMap = new HashMap();
    static {
    	// The only registered name. The key is the category name, a dot, then the operation name.
    	mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
    }
    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        final Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    /**
     * Document folders sit under this folder. DocumentFolderType in turn reports DocumentType as
     * its contents, giving the chain app folder, document folder, document.
     */
    public ObjectType getContainedType() {
		return DocumentFolderType.getType();
	}

	public AbstractFields getFields() {
		try {
			// Returns null when the fields class cannot be found. Instantiation and access
			// failures are wrapped in SfSystemException.
			return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.docman.DocumentAppFolderFields").newInstance();
		}
        catch (InstantiationException e) { throw new SfSystemException(e); }
        catch (IllegalAccessException e) { throw new SfSystemException(e); }
        catch (ClassNotFoundException e) { return null; }
	}

}
