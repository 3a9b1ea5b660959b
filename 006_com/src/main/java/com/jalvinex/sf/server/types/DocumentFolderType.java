/*
 * Defines the DocumentFolder type of the DocMan application as one shared instance. Its permission
 * operations are split into view, edit, create, admin and delete categories. Each category is a
 * static singleton whose Operation fields refer to that instance. A static map indexes the same
 * objects by "category.name" strings for findOperationByName. The folder holds DocumentType
 * objects, reports itself as an EJB3 object, and loads its field metadata by class name.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class DocumentFolderType extends FolderType implements Serializable {

    /**
     * Must precede every category constant. Their Operation initializers read smType, and because
     * static fields initialize in textual order, placing this later would hand them null.
     */
    private static ObjectType smType = new DocumentFolderType();

    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();
    public static final class ViewCategory extends OperationCategory {
        public final String getName() { return "view"; }
        public final ObjectType getObjectType() { return DocumentFolderType.smType; }
        public final Operation VIEW =
            new Operation(DocumentFolderType.smType, "view", "view","View Document Folder", "View document folder." );

        public final Operation[] getOperationArray() {
            return new Operation[]{ VIEW };
        }
    }

    public static final EditCategory CATEGORY_EDIT = new EditCategory();
    public static final class EditCategory extends OperationCategory {
        public final String getName() { return "edit"; }
        public final ObjectType getObjectType() { return DocumentFolderType.smType; }
        public final Operation EDIT =
            new Operation(DocumentFolderType.smType, "edit", "edit", "Edit Document Folder", "Edit document folder properties." );

        public final Operation[] getOperationArray() {
            return new Operation[]{ EDIT };
        }
    }

    public static final CreateCategory CATEGORY_CREATE = new CreateCategory();
    public static final class CreateCategory extends OperationCategory {
        public final String getName() { return "create"; }
        public final ObjectType getObjectType() { return DocumentFolderType.smType; }
        /**
         * Both create operations share the "create" category and differ only in their operation
         * name. That gives the keys "create.createDocumentFolder" and "create.createDocument".
         */
        public final Operation CREATE_DOCUMENT_FOLDER =
            new Operation(DocumentFolderType.smType, "create", "createDocumentFolder", "Create Document Folder", "Create a new document folder." );
        public final Operation CREATE_DOCUMENT =
            new Operation(DocumentFolderType.smType, "create", "createDocument", "Create Document", "Create a new document." );

        /**
         * The array lists folder creation first, then document creation. A new array is built on
         * each call around the shared Operation objects.
         */
        public final Operation[] getOperationArray() {
            return new Operation[]{ CREATE_DOCUMENT_FOLDER, CREATE_DOCUMENT };
        }
    }

    public static final AdminCategory CATEGORY_ADMIN = new AdminCategory();
    public static final class AdminCategory extends OperationCategory {
        public final String getName() { return "admin"; }
        public final ObjectType getObjectType() { return DocumentFolderType.smType; }
        public final Operation ADMIN =
            new Operation(DocumentFolderType.smType, "admin", "admin", "Document Folder Adiministration", "Document folder administration." );

        public final Operation[] getOperationArray() {
            return new Operation[]{ ADMIN };
        }
    }

    public static final DeleteCategory CATEGORY_DELETE = new DeleteCategory();
    public static final class DeleteCategory extends OperationCategory {
        public final String getName() { return "delete"; }
        public final ObjectType getObjectType() { return DocumentFolderType.smType; }
        public final Operation DELETE =
            new Operation(DocumentFolderType.smType, "delete", "delete", "Delete Document Folder", "Delete a document folder." );

        public final Operation[] getOperationArray() {
            return new Operation[]{ DELETE };
        }
    }

    private DocumentFolderType() {
        super("DocMan", "DocumentFolder");
    }

    protected DocumentFolderType(final String applicationName, final String objectTypeName) {
        super(applicationName, objectTypeName);
    }

    /** get the instance of DocumentFolderType */
    public static ObjectType getType() {
        return smType;
    }

    // Implementation of abstract methods specified by the superclass
    public String getPrefix() {
        return "docf";
    }

    public Class getKeyClass() {
		return DocumentFolderKey.class;
	}

	/**
	 * Returns true unconditionally for document folders.
	 */
	public boolean isEJB3Object() {
    	return true;
    }

    /**
     * Six entries, one for each Operation across the five categories. An operation can only be
     * found by name once it is also put here, and the static block has to follow the category
     * constants it reads.
     */
    private static HashMap mOperationMap = new HashMap();
    static {
    	mOperationMap.put("view.view", CATEGORY_VIEW.VIEW);
    	mOperationMap.put("edit.edit", CATEGORY_EDIT.EDIT);
    	mOperationMap.put("create.createDocumentFolder", CATEGORY_CREATE.CREATE_DOCUMENT_FOLDER);
    	mOperationMap.put("create.createDocument", CATEGORY_CREATE.CREATE_DOCUMENT);
    	mOperationMap.put("admin.admin", CATEGORY_ADMIN.ADMIN);
    	mOperationMap.put("delete.delete", CATEGORY_DELETE.DELETE);
    }
    /**
     * Requires the exact "category.name" key, for example "delete.delete". A bare operation name
     * such as "delete" misses and throws NoSuchOperationException.
     */
    public Operation findOperationByName(String operationName) throws NoSuchOperationException {
        final Operation operation = (Operation) mOperationMap.get(operationName);
        if (operation == null) {
            throw new NoSuchOperationException(operationName, getType());
        }
        return operation;
    }

    /**
     * Document folders hold documents. DocumentAppFolderType names this type as its own contents.
     */
    public ObjectType getContainedType() {
		return DocumentType.getType();
	}

	public AbstractFields getFields() {
		try {
			// Each call instantiates a new DocumentFolderFields. A missing class gives null to the
			// caller, and other reflection failures are rethrown as SfSystemException.
			return (AbstractFields) Class.forName("com.jalvinex.sf.server.fields.docman.DocumentFolderFields").newInstance();
		}
        catch (InstantiationException e) { throw new SfSystemException(e); }
        catch (IllegalAccessException e) { throw new SfSystemException(e); }
        catch (ClassNotFoundException e) { return null; }
	}

}
