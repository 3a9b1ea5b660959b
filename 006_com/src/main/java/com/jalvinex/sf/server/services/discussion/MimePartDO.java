/*
 * Represents one MIME part as an ItemDO: its own key, a parent part key, the key of the post it
 * belongs to, raw header text, multipart and primary flags, a MIME type string and a stored-file
 * key. Besides plain accessors it provides field-by-field equality and a clone that assigns each
 * field onto the superclass copy. auditableChanges extends the superclass audit list with one
 * AuditChange for each field that differs from another instance. getType and setType tie the
 * object type to MimePartType, and key builds a new MimePartKey from the stored id's GUID.
 */
package com.jalvinex.sf.server.services.discussion;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.types.MimePartKey;
import com.jalvinex.sf.server.types.MimePartType;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.PostKey;
import com.jalvinex.sf.server.types.StoredFileKey;

import java.util.Collection;

/**
 * equals here also requires the exact same class, so a subclass instance never equals a
 * MimePartDO.
 */
public class MimePartDO extends ItemDO implements java.lang.Cloneable, java.io.Serializable
{
    private MimePartKey         id;

    /**
     * A MimePartKey, like id; auditableChanges records it by GUID, or as null when it is unset.
     */
    private MimePartKey         parentMimeId;

    private PostKey      postId;

    private String                    header;

    /**
     * Primitive, so it defaults to false; auditableChanges records it as the string true or false.
     */
    private boolean                   isMultipart;

    private boolean                   isPrimary;

    private String                    mimeType;

    /**
     * Recorded by GUID in the audit trail, like the other key fields.
     */
    private StoredFileKey             storedFileId;

    /**
     * Clones the current object.
     *
     * @return copied object
     */
    public Object clone() throws CloneNotSupportedException
    {
        // super.clone makes the copy first; the setters below then assign each field of this class
        // onto it, so the copy refers to the same key and string instances as this object.
        MimePartDO cloneObj = (MimePartDO) super.clone();
        cloneObj.setId(this.getId());
        cloneObj.setParentMimeId(this.getParentMimeId());
        cloneObj.setPostId(this.getPostId());
        cloneObj.setHeader(this.getHeader());
        cloneObj.setIsMultipart(this.getIsMultipart());
        cloneObj.setIsPrimary(this.getIsPrimary());
        cloneObj.setMimeType(this.getMimeType());
        cloneObj.setStoredFileId(this.getStoredFileId());
        return cloneObj;
    }

    // property accessors

    public MimePartKey getId()
    {
        return this.id;
    }

    /**
     * Accepts null; key() then throws, and auditableChanges records the id as null.
     */
    public void setId(MimePartKey id)
    {
        this.id = id;
    }

    /**
     * Compares id for currentDO and otherDO objects
     */
    private boolean compareId(MimePartDO otherDO)
    {
        return DOUtil.compare(this.getId(), otherDO.getId());
    }

    public MimePartKey getParentMimeId()
    {
        return this.parentMimeId;
    }

    public void setParentMimeId(MimePartKey parentMimeId)
    {
        this.parentMimeId = parentMimeId;
    }

    /**
     * Compares parentMimeId for currentDO and otherDO objects
     */
    private boolean compareParentMimeId(MimePartDO otherDO)
    {
        return DOUtil.compare(this.getParentMimeId(), otherDO.getParentMimeId());
    }

    public PostKey getPostId()
    {
        return this.postId;
    }

    public void setPostId(PostKey postId)
    {
        this.postId = postId;
    }

    /**
     * Compares postId for currentDO and otherDO objects
     */
    private boolean comparePostId(MimePartDO otherDO)
    {
        return DOUtil.compare(this.getPostId(), otherDO.getPostId());
    }

    public String getHeader()
    {
        return this.header;
    }

    public void setHeader(String header)
    {
        this.header = header;
    }

    /**
     * Compares header for currentDO and otherDO objects
     */
    private boolean compareHeader(MimePartDO otherDO)
    {
        return DOUtil.compare(this.getHeader(), otherDO.getHeader());
    }

    public boolean getIsMultipart()
    {
        return this.isMultipart;
    }

    public void setIsMultipart(boolean isMultipart)
    {
        this.isMultipart = isMultipart;
    }

    /**
     * Compares isMultipart for currentDO and otherDO objects
     */
    private boolean compareIsMultipart(MimePartDO otherDO)
    {
        return DOUtil.compare(this.getIsMultipart(), otherDO.getIsMultipart());
    }

    public boolean getIsPrimary()
    {
        return this.isPrimary;
    }

    public void setIsPrimary(boolean isPrimary)
    {
        this.isPrimary = isPrimary;
    }

    /**
     * Compares isPrimary for currentDO and otherDO objects
     */
    private boolean compareIsPrimary(MimePartDO otherDO)
    {
        return DOUtil.compare(this.getIsPrimary(), otherDO.getIsPrimary());
    }

    public String getMimeType()
    {
        return this.mimeType;
    }

    public void setMimeType(String mimeType)
    {
        this.mimeType = mimeType;
    }

    /**
     * Compares mimeType for currentDO and otherDO objects
     */
    private boolean compareMimeType(MimePartDO otherDO)
    {
        return DOUtil.compare(this.getMimeType(), otherDO.getMimeType());
    }

    public StoredFileKey getStoredFileId()
    {
        return this.storedFileId;
    }

    public void setStoredFileId(StoredFileKey storedFileId)
    {
        this.storedFileId = storedFileId;
    }

    /**
     * Compares storedFileId for currentDO and otherDO objects
     */
    private boolean compareStoredFileId(MimePartDO otherDO)
    {
        return DOUtil.compare(this.getStoredFileId(), otherDO.getStoredFileId());
    }

    public boolean equals(Object object)
    {
        if (object == null)
            return false;
        if (getClass() != object.getClass())
            return false;
        // The cast cannot fail after the exact-class check above.
        MimePartDO otherDO = (MimePartDO) object;
        // Stops at the first differing value, checking superclass state before the eight fields of
        // this class.
        if (super.equals(otherDO) && compareId(otherDO) && compareParentMimeId(otherDO)
                && comparePostId(otherDO) && compareHeader(otherDO) && compareIsMultipart(otherDO)
                && compareIsPrimary(otherDO) && compareMimeType(otherDO) && compareStoredFileId(otherDO))
        {
            return true;
        }
        return false;
    }

    public int hashCode()
    {
        // Only superclass state feeds the hash; since equals also requires super.equals, parts
        // that differ only in the fields declared here get the same hash.
        return super.hashCode();
    }

    public String toString()
    {
        // Appends each field as name = value with a trailing comma, then the superclass text and
        // the closing bracket.
        StringBuffer buffer = new StringBuffer("[MimePartDO ");
        buffer.append("id = " + id + ", ");
        buffer.append("parentMimeId = " + parentMimeId + ", ");
        buffer.append("postId = " + postId + ", ");
        buffer.append("header = " + header + ", ");
        buffer.append("isMultipart = " + isMultipart + ", ");
        buffer.append("isPrimary = " + isPrimary + ", ");
        buffer.append("mimeType = " + mimeType + ", ");
        buffer.append("storedFileId = " + storedFileId + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /**
     * Returns the superclass change collection, extended with one AuditChange for each field of
     * this class whose compare helper reports a difference, in declaration order. Each entry holds
     * the field name, a property type, this object's value as the old value and the argument's
     * value as the new value. The argument is cast to MimePartDO, so any other EntityDO subtype
     * throws ClassCastException.
     */
    public Collection auditableChanges(EntityDO object)
    {
        MimePartDO otherDO = (MimePartDO) object;

        // New entries are added to the collection the superclass returns, so that collection must
        // support add.
        Collection changes = super.auditableChanges(otherDO);

        if (!compareId(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            MimePartKey id = this.getId();
            MimePartKey id1 = otherDO.getId();
            // Key fields look up their property type by key class name and are recorded as GUID
            // strings read through SfKey. A null key is recorded as null, so an id that is null
            // here and set on the argument yields old null and new GUID.
            propertyType = AuditingPropertyType.lookup("MimePartKey");
            oldValue = (id == null) ? null : ((com.jalvinex.sf.server.types.SfKey) id)
                    .getGuid();
            newValue = (id1 == null) ? null : ((com.jalvinex.sf.server.types.SfKey) id1)
                    .getGuid();

            if (!changeAdded)
                changes.add(new AuditChange("id", propertyType, oldValue, newValue));
        }
        if (!compareParentMimeId(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            MimePartKey parentMimeId = this.getParentMimeId();
            MimePartKey parentMimeId1 = otherDO.getParentMimeId();
            propertyType = AuditingPropertyType.lookup("MimePartKey");
            oldValue = (parentMimeId == null) ? null : ((com.jalvinex.sf.server.types.SfKey) parentMimeId)
                    .getGuid();
            newValue = (parentMimeId1 == null) ? null : ((com.jalvinex.sf.server.types.SfKey) parentMimeId1)
                    .getGuid();

            if (!changeAdded)
                changes.add(new AuditChange("parentMimeId", propertyType, oldValue, newValue));
        }
        if (!comparePostId(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            PostKey postId = this.getPostId();
            PostKey postId1 = otherDO.getPostId();
            propertyType = AuditingPropertyType.lookup("PostKey");
            oldValue = (postId == null) ? null : ((com.jalvinex.sf.server.types.SfKey) postId)
                    .getGuid();
            newValue = (postId1 == null) ? null : ((com.jalvinex.sf.server.types.SfKey) postId1)
                    .getGuid();

            if (!changeAdded)
                changes.add(new AuditChange("postId", propertyType, oldValue, newValue));
        }
        if (!compareHeader(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            // Strings are recorded as they are under the STRING property type, null included.
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getHeader();
            newValue = otherDO.getHeader();

            if (!changeAdded)
                changes.add(new AuditChange("header", propertyType, oldValue, newValue));
        }
        if (!compareIsMultipart(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            // Booleans are recorded as "true" or "false"; for example, if this part is multipart
            // and the argument is not, the entry holds old "true" and new "false".
            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(this.getIsMultipart());
            newValue = Boolean.toString(otherDO.getIsMultipart());

            if (!changeAdded)
                changes.add(new AuditChange("isMultipart", propertyType, oldValue, newValue));
        }
        if (!compareIsPrimary(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(this.getIsPrimary());
            newValue = Boolean.toString(otherDO.getIsPrimary());

            if (!changeAdded)
                changes.add(new AuditChange("isPrimary", propertyType, oldValue, newValue));
        }
        if (!compareMimeType(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getMimeType();
            newValue = otherDO.getMimeType();

            if (!changeAdded)
                changes.add(new AuditChange("mimeType", propertyType, oldValue, newValue));
        }
        if (!compareStoredFileId(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            StoredFileKey storedFileId = this.getStoredFileId();
            StoredFileKey storedFileId1 = otherDO.getStoredFileId();
            propertyType = AuditingPropertyType.lookup("StoredFileKey");
            oldValue = (storedFileId == null) ? null : ((com.jalvinex.sf.server.types.SfKey) storedFileId)
                    .getGuid();
            newValue = (storedFileId1 == null) ? null : ((com.jalvinex.sf.server.types.SfKey) storedFileId1)
                    .getGuid();

            if (!changeAdded)
                changes.add(new AuditChange("storedFileId", propertyType, oldValue, newValue));
        }
        return changes;
    }

    /**
     * Always the MimePartType type, whatever value was passed to setType.
     */
    public ObjectType getType()
    {
        return MimePartType.getType();
    }

    public void setType(ObjectType objectType)
    {
        // Only validates: a type whose string differs from MimePartType's throws
        // SfSystemException, a matching one is accepted, and nothing is stored. A null argument
        // throws NullPointerException.
        if (!objectType.getTypeString().equals(MimePartType.getType().getTypeString()))
            throw new SfSystemException();
    }

    public MimePartKey key()
    {
        // Builds a new key from the stored id's GUID rather than returning the id itself; calling
        // it while id is null throws NullPointerException.
        return new MimePartKey(this.getId().getGuid());
    }
}
