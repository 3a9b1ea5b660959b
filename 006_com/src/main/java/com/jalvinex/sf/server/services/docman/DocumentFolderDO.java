package com.jalvinex.sf.server.services.docman;

import java.util.Collection;

/**
 *
 * A bean object for document folders. It adds no fields of its own to the base folder.
 * 
 */
public class DocumentFolderDO extends com.jalvinex.sf.server.services.core.FolderDO implements Cloneable, java.io.Serializable {

    /**
     * This class has no fields of its own, so the base class clone is the whole copy.
     */
    public Object clone() throws CloneNotSupportedException {
        DocumentFolderDO cloneObj = (DocumentFolderDO)super.clone();
        return cloneObj;
    }

    /**
     * @see java.lang.Object#equals(Object)
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        // Requires the exact same class, so an instance of a subclass never equals a
        // DocumentFolderDO.
        if (getClass() != object.getClass()) {
            return false;
        }

        DocumentFolderDO otherDO = (DocumentFolderDO)object;

        if (super.equals(otherDO) ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Delegates to the superclass hash code.
     * @return hash code for this object
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * @return string describing this object
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer("[DocumentFolderDO ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }


    /**
     * @see com.jalvinex.sf.server.services.core.FolderDO#auditableChanges(com.jalvinex.sf.server.services.core.EntityDO)
     */
    public Collection auditableChanges(com.jalvinex.sf.server.services.core.EntityDO object) {
        // The argument must be a DocumentFolderDO, or this throws ClassCastException. Only base
        // folder changes are reported.
        DocumentFolderDO otherDO = (DocumentFolderDO)object;

        Collection changes = super.auditableChanges(otherDO);

        return changes;
    }

    /**
     * @see com.jalvinex.sf.server.services.core.FolderDO#getType()
     */
    public com.jalvinex.sf.server.types.ObjectType getType() {
        return com.jalvinex.sf.server.types.DocumentFolderType.getType();
    }

    /**
     * @see com.jalvinex.sf.server.services.core.FolderDO#setType(com.jalvinex.sf.server.types.ObjectType)
     */
    public void setType(com.jalvinex.sf.server.types.ObjectType objectType) {
        // Only checks the type; nothing is stored. A different type string throws
        // SfSystemException.
        if (!objectType.getTypeString().equals(com.jalvinex.sf.server.types.DocumentFolderType.getType().getTypeString())) {
            throw new com.jalvinex.sf.common.SfSystemException();
        }
    }

    /**
     * Returns object key for this object
     */
    public com.jalvinex.sf.server.types.DocumentFolderKey key() {
        // The id must be set first, since getId() is dereferenced here.
        return new com.jalvinex.sf.server.types.DocumentFolderKey(this.getId().getGuid());
    }

}
