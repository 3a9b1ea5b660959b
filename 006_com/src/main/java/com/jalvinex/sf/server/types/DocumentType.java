/*
 * Defines the DocMan "Document" object type as a shared singleton built on ItemType. It has four
 * operation categories (view, edit, admin, delete), each a nested class holding one Operation
 * bound to that singleton. A static block puts those four operations into a private map under
 * "category.operation" keys, and findOperationByName resolves names against that map. Static
 * initialization order matters: smType is built first, then the category instances whose Operation
 * fields use it, then the map and the block that fills it. Field definitions are loaded by
 * reflection and may be absent.
 */
package com.jalvinex.sf.server.types;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.common.access.rbac.Operation;
import com.jalvinex.sf.server.fields.AbstractFields;
import com.jalvinex.sf.server.services.access.rbac.OperationCategory;
import com.jalvinex.sf.server.services.application.NoSuchOperationException;

import java.io.Serializable;
import java.util.HashMap;

public class DocumentType
        extends ItemType
        implements Serializable {

    /**
     * Declared before the CATEGORY_* fields. Static initializers run in textual order, so smType
     * is already set when their Operation fields are built; declared below them, those operations
     * would get a null type.
     */
    private static ObjectType smType = new DocumentType();

    /**
     * Only this class can create the shared instance, passing application "DocMan" and type
     * "Document" up to ItemType.
     */
    private DocumentType() {
        super( "DocMan", "Document" );
    }

    /**
     * Subclasses should use this protected constructor.
     *
     * @exclude
     */
    protected DocumentType( String applicationName, String objectTypeName ) {
        super( applicationName, objectTypeName );
    }

    public static ObjectType getType() {
        return smType;
    }

    public String getPrefix() {
        return "doc";
    }

    public Class getKeyClass() {
        return DocumentKey.class;
    }

    public boolean isEJB3Object() {
        return true;
    }


    ///////////////////////////////////////////////////
    //
    // OperationCategory membership
    //
    // * View
    // * Edit
    // * Delete
    // * Admin
    //
    ///////////////////////////////////////////////////

    /**
     * {@link OperationCategory} for the view operation.
     */
    public static final ViewCategory CATEGORY_VIEW = new ViewCategory();

    /**
     * {@link OperationCategory} for the view operation.
     */
    public final static class ViewCategory extends OperationCategory {
        /**
         * The category name is also the first half of the map key for this category's operation,
         * as in "view.view".
         */
        public final String getName() {
            return "view";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        /**
         * An instance field, so each ViewCategory has its own Operation; the one registered in the
         * map is the one held by CATEGORY_VIEW. The arguments are the type, category "view",
         * operation "view", then a title and a description.
         */
        public final Operation VIEW =
                new Operation( smType, "view", "view",
                        "View Document", "View document." );

        /**
         * Builds a new one-element array on each call, so a caller that changes the array does not
         * change the category.
         */
        public final Operation[] getOperationArray() {
            return new Operation[] {VIEW};
        }
    }

    /**
     * {@link OperationCategory} for the edit operation.
     */
    public static final EditCategory CATEGORY_EDIT = new EditCategory();

    /**
     * {@link OperationCategory} for the edit operation.
     */
    public final static class EditCategory extends OperationCategory {
        public final String getName() {
            return "edit";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        /**
         * Built from the shared type with category and operation both "edit"; it is registered
         * under the key "edit.edit".
         */
        public final Operation EDIT =
                new Operation( smType, "edit", "edit",
                        "Edit Document",
                        "Edit document content or properties." );

        public final Operation[] getOperationArray() {
            return new Operation[] {EDIT};
        }
    }

    /**
     * {@link OperationCategory} for the admin operation.
     */
    public static final AdminCategory CATEGORY_ADMIN = new AdminCategory();

    /**
     * {@link OperationCategory} for the admin operation.
     */
    public final static class AdminCategory extends OperationCategory {
        public final String getName() {
            return "admin";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        /**
         * The only admin operation. Its map key is "admin.force_unlock", so a lookup of
         * "force_unlock" alone finds nothing.
         */
        public final Operation FORCE_UNLOCK =
                new Operation( smType, "admin", "force_unlock",
                        "Forcibly Unlock a Document",
                        "Unlock a document that was locked by another user." );

        public final Operation[] getOperationArray() {
            return new Operation[] {FORCE_UNLOCK};
        }
    }

    /**
     * {@link OperationCategory} for the delete operation.
     */
    public static final DeleteCategory CATEGORY_DELETE = new DeleteCategory();

    /**
     * {@link OperationCategory} for the delete operation.
     */
    public final static class DeleteCategory extends OperationCategory {
        public final String getName() {
            return "delete";
        }

        public final ObjectType getObjectType() {
            return smType;
        }

        /**
         * Registered under "delete.delete"; the only operation in the delete category.
         */
        public final Operation DELETE =
                new Operation( smType, "delete", "delete",
                        "Delete Document",
                        "Delete a document." );

        public final Operation[] getOperationArray() {
            return new Operation[] {DELETE};
        }
    }

    //////////////////////////////////////////////////////////////////////////
    //  Operation support
    //////////////////////////////////////////////////////////////////////////

    private static HashMap mOperationMap = new HashMap();

    /**
     * Exact-match lookup of a "category.operation" string. For example, "edit.edit" returns
     * CATEGORY_EDIT.EDIT, while "edit" or "EDIT.EDIT" finds no entry and throws
     * NoSuchOperationException with the shared type.
     */
    public Operation findOperationByName( String operationName )
            throws NoSuchOperationException {
        Operation operation = (Operation) mOperationMap.get( operationName );
        if ( operation == null ) {
            throw new NoSuchOperationException( operationName, getType() );
        }
        return operation;
    }

    static {
        // Runs after mOperationMap and all CATEGORY_* fields are set, because it comes after them
        // in the class; placed before the map's declaration, it would find the map still null.
        // Each key is the category name, a dot and the operation name.
        mOperationMap.put( "view" + "." + "view", CATEGORY_VIEW.VIEW );
        mOperationMap.put( "edit" + "." + "edit", CATEGORY_EDIT.EDIT );
        mOperationMap.put( "admin" + "." + "force_unlock", CATEGORY_ADMIN.FORCE_UNLOCK );
        mOperationMap.put( "delete" + "." + "delete", CATEGORY_DELETE.DELETE );
    }

    //////////////////////////////////////////////////////////////////////////
    //  Field support
    //////////////////////////////////////////////////////////////////////////

    public AbstractFields getFields() {
        // Document is in an optional component, so we need to
        // load the fields dynamically.
        try {
            // Each call makes a new DocumentFields object. It returns null when the docman fields
            // class is not on the classpath and throws SfSystemException when the class exists but
            // cannot be instantiated or accessed.
            return (AbstractFields) Class.forName(
                    "com.jalvinex.sf.server.fields.docman.DocumentFields" ).newInstance();
        }
        catch ( InstantiationException e ) {
            throw new SfSystemException( e );
        }
        catch ( IllegalAccessException e ) {
            throw new SfSystemException( e );
        }
        catch ( ClassNotFoundException e ) {
            return null;
        }
    }

}
