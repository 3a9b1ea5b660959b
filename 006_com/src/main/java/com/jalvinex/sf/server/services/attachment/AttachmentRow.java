package com.jalvinex.sf.server.services.attachment;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.AttachmentKey;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.StoredFileKey;
import com.jalvinex.sf.server.types.TransactionKey;

import java.io.Serializable;
import java.util.Date;

/**
 * Class AttachmentRow holds the data of a single attachment.
 */
public class AttachmentRow
    extends CustomDataRow
    implements Cloneable, Serializable {
    
    /**
     * Object fields start as null, and fileSize and deleted start as 0 and false, until set. The
     * fields follow the column order of AttachmentListAlias.
     */
    private AttachmentKey        id;
    private ObjectKey           objectId;
    private TransactionKey      transactionId;
    private StoredFileKey       storedFileId;
    private GuidKey             rawFileId;
    private String              fileName;
    private String              mimeType;
    private long                fileSize;
    private String              createdBy;
    private String              createdByFullname;
    private Date                dateCreated;
    private boolean             deleted;

    /**
     * Returns a shallow copy of this row.
     *
     * @exception CloneNotSupportedException if the superclass does not support cloning.
     */
    public Object clone() throws
                               CloneNotSupportedException
    {
        // This is a shallow copy: the clone shares key objects, strings and the dateCreated Date
        // with this row. Sharing the Date does no harm, because nothing in this class changes it
        // in place: the getter returns copies and the setter replaces it.
        return (super.clone());
    }

    /**
     * Get the id field.
     *
     * @return The id field.
     */   
    public AttachmentKey getId() {
        return this.id;
    }   
        
    /**
     * Set the id field.
     * 
     * @param id value.
     */  
    public void setId(AttachmentKey id) {
        // Apart from setDateCreated, setters store the object passed in, not a copy.
        this.id = id;
    }

    /**
     * @param otherDO The AttachmentRow object we're going to compare to.
     * @return true if this field values match.
     */
    private boolean compareId(AttachmentRow otherDO)
    {
        // Each compareX method is used only by equals.
        return DOUtil.compare(getId(), otherDO.getId());
    }


    /**
     * Get the objectId field.
     *
     * @return The objectId field.
     */   
    public ObjectKey getObjectId() {
        return this.objectId;
    }   
        
    /**
     * Set the objectId field.
     * 
     * @param objectId value.
     */  
    public void setObjectId(ObjectKey objectId) {
        this.objectId = objectId;
    }

    /**
     * @param otherDO The AttachmentRow object we're going to compare to.
     * @return true if this field values match.
     */
    private boolean compareObjectId(AttachmentRow otherDO)
    {
        return DOUtil.compare(getObjectId(), otherDO.getObjectId());
    }


    /**
     * Get the transactionId field.
     *
     * @return The transactionId field.
     */   
    public TransactionKey getTransactionId() {
        return this.transactionId;
    }   
        
    /**
     * Set the transactionId field.
     * 
     * @param transactionId value.
     */  
    public void setTransactionId(TransactionKey transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * @param otherDO The AttachmentRow object we're going to compare to.
     * @return true if this field values match.
     */
    private boolean compareTransactionId(AttachmentRow otherDO)
    {
        return DOUtil.compare(getTransactionId(), otherDO.getTransactionId());
    }


    /**
     * Get the storedFileId field.
     *
     * @return The storedFileId field.
     */   
    public StoredFileKey getStoredFileId() {
        return this.storedFileId;
    }   
        
    /**
     * Set the storedFileId field.
     * 
     * @param storedFileId value.
     */  
    public void setStoredFileId(StoredFileKey storedFileId) {
        this.storedFileId = storedFileId;
    }

    /**
     * @param otherDO The AttachmentRow object we're going to compare to.
     * @return true if this field values match.
     */
    private boolean compareStoredFileId(AttachmentRow otherDO)
    {
        return DOUtil.compare(getStoredFileId(), otherDO.getStoredFileId());
    }


    /**
     * Get the rawFileId field.
     *
     * @return The rawFileId field.
     */   
    public GuidKey getRawFileId() {
        return this.rawFileId;
    }   
        
    /**
     * Set the rawFileId field.
     * 
     * @param rawFileId value.
     */  
    public void setRawFileId(GuidKey rawFileId) {
        this.rawFileId = rawFileId;
    }

    /**
     * @param otherDO The AttachmentRow object we're going to compare to.
     * @return true if this field values match.
     */
    private boolean compareRawFileId(AttachmentRow otherDO)
    {
        return DOUtil.compare(getRawFileId(), otherDO.getRawFileId());
    }


    /**
     * Get the fileName field.
     *
     * @return The fileName field.
     */   
    public String getFileName() {
        return this.fileName;
    }   
        
    /**
     * Set the fileName field.
     * 
     * @param fileName value.
     */  
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * @param otherDO The AttachmentRow object we're going to compare to.
     * @return true if this field values match.
     */
    private boolean compareFileName(AttachmentRow otherDO)
    {
        return DOUtil.compare(getFileName(), otherDO.getFileName());
    }


    /**
     * Get the mimeType field.
     *
     * @return The mimeType field.
     */   
    public String getMimeType() {
        return this.mimeType;
    }   
        
    /**
     * Set the mimeType field.
     * 
     * @param mimeType value.
     */  
    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * @param otherDO The AttachmentRow object we're going to compare to.
     * @return true if this field values match.
     */
    private boolean compareMimeType(AttachmentRow otherDO)
    {
        return DOUtil.compare(getMimeType(), otherDO.getMimeType());
    }


    /**
     * Get the fileSize field.
     *
     * @return The fileSize field.
     */   
    public long getFileSize() {
        return this.fileSize;
    }   
        
    /**
     * Set the fileSize field.
     * 
     * @param fileSize value.
     */  
    public void setFileSize(long fileSize) {
        // There is no range check; any long, negative included, is stored as given.
        this.fileSize = fileSize;
    }

    /**
     * @param otherDO The AttachmentRow object we're going to compare to.
     * @return true if this field values match.
     */
    private boolean compareFileSize(AttachmentRow otherDO)
    {
        return DOUtil.compare(getFileSize(), otherDO.getFileSize());
    }


    /**
     * Get the createdBy field.
     *
     * @return The createdBy field.
     */   
    public String getCreatedBy() {
        return this.createdBy;
    }   
        
    /**
     * Set the createdBy field.
     * 
     * @param createdBy value.
     */  
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * @param otherDO The AttachmentRow object we're going to compare to.
     * @return true if this field values match.
     */
    private boolean compareCreatedBy(AttachmentRow otherDO)
    {
        return DOUtil.compare(getCreatedBy(), otherDO.getCreatedBy());
    }


    /**
     * Get the createdByFullname field.
     *
     * @return The createdByFullname field.
     */   
    public String getCreatedByFullname() {
        return this.createdByFullname;
    }   
        
    /**
     * Set the createdByFullname field.
     * 
     * @param createdByFullname value.
     */  
    public void setCreatedByFullname(String createdByFullname) {
        this.createdByFullname = createdByFullname;
    }

    /**
     * @param otherDO The AttachmentRow object we're going to compare to.
     * @return true if this field values match.
     */
    private boolean compareCreatedByFullname(AttachmentRow otherDO)
    {
        return DOUtil.compare(getCreatedByFullname(), otherDO.getCreatedByFullname());
    }


    /**
     * Get the dateCreated field.
     *
     * @return The dateCreated field.
     */   
    public Date getDateCreated() {
    	if (this.dateCreated == null) {
    		return null;
    	} else {
    		// A copy is handed out so callers cannot change the stored date in place; null stays
    		// null.
    		return (Date) this.dateCreated.clone();    		    		
    	}
    }   
        
    /**
     * Set the dateCreated field.
     * 
     * @param dateCreated value.
     */  
    public void setDateCreated(Date dateCreated) {
    	if (dateCreated == null) {
    		// A null argument clears the date; only non-null values are copied.
    		this.dateCreated = null;
    	} else {
            // Stores a fresh Date built from the millisecond value, so later changes to the
            // caller's object do not reach the row. A java.sql.Timestamp argument is kept as a
            // plain Date, and its sub-millisecond part is dropped.
            this.dateCreated = new Date(dateCreated.getTime());    		
    	} 
    }

    /**
     * @param otherDO The AttachmentRow object we're going to compare to.
     * @return true if this field values match.
     */
    private boolean compareDateCreated(AttachmentRow otherDO)
    {
        // Both sides go through getDateCreated, so the comparison sees copies, never the stored
        // objects.
        return DOUtil.compare(getDateCreated(), otherDO.getDateCreated());
    }


    /**
     * Get the deleted field.
     *
     * @return The deleted field.
     */   
    public boolean getDeleted() {
        return this.deleted;
    }   
        
    /**
     * Set the deleted field.
     * 
     * @param deleted value.
     */  
    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * @param otherDO The AttachmentRow object we're going to compare to.
     * @return true if this field values match.
     */
    private boolean compareDeleted(AttachmentRow otherDO)
    {
        return DOUtil.compare(getDeleted(), otherDO.getDeleted());
    }

    /**
    * Generic accessor method which returns the column corresponding to the specified column id.
    * See the i_XXX constants in AttachmentListAlias for valid values for the columnId parameter.
    *
    */
    public Object getColumnDataById(int columnId) {
        // The case labels are the i_ constants of AttachmentListAlias, ids 0 to 11. Any other id
        // raises IllegalArgumentException with the same message form as
        // AttachmentListAlias.getColumnName.
        switch (columnId) {        
            case AttachmentListAlias.i_ID:
                 return getId();              
            case AttachmentListAlias.i_OBJECT_ID:
                 return getObjectId();              
            case AttachmentListAlias.i_TRANSACTION_ID:
                 return getTransactionId();              
            case AttachmentListAlias.i_STORED_FILE_ID:
                 return getStoredFileId();              
            case AttachmentListAlias.i_RAW_FILE_ID:
                 return getRawFileId();              
            case AttachmentListAlias.i_FILE_NAME:
                 return getFileName();              
            case AttachmentListAlias.i_MIME_TYPE:
                 return getMimeType();              
            case AttachmentListAlias.i_FILE_SIZE:
                 // Primitive values are boxed so every column comes back as an Object; fileSize
                 // comes back as a Long.
                 return new Long(getFileSize());              
            case AttachmentListAlias.i_CREATED_BY:
                 return getCreatedBy();              
            case AttachmentListAlias.i_CREATED_BY_FULLNAME:
                 return getCreatedByFullname();              
            case AttachmentListAlias.i_DATE_CREATED:
                 // The date comes back as a copy, so changing it does not alter the row.
                 return getDateCreated();              
            case AttachmentListAlias.i_DELETED:
                 // deleted is autoboxed to Boolean.
                 return getDeleted();              
            default: {
                String msg =  "columnId: " + columnId;
                throw new IllegalArgumentException(msg);
            }
        }

    }

    /**
     * Compares this to the specified DO for equality in all fields.
     *
     */
    public boolean equals(Object object)
    {
        // This is an exact class match, not instanceof, so a subclass instance never equals an
        // AttachmentRow and equals stays symmetric.
        if (object == null || !this.getClass().equals(object.getClass())) {
            return false;
        }

        AttachmentRow otherDO = (AttachmentRow)object;

        // The CustomDataRow part is compared first, then each column; evaluation stops at the
        // first mismatch.
        if (super.equals(otherDO) &&
			compareId(otherDO) &&
			compareObjectId(otherDO) &&
			compareTransactionId(otherDO) &&
			compareStoredFileId(otherDO) &&
			compareRawFileId(otherDO) &&
			compareFileName(otherDO) &&
			compareMimeType(otherDO) &&
			compareFileSize(otherDO) &&
			compareCreatedBy(otherDO) &&
			compareCreatedByFullname(otherDO) &&
			compareDateCreated(otherDO) &&
			compareDeleted(otherDO)) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Returns the hashcode for this object.
     */
    public int hashCode()
    {
        // Only the CustomDataRow part is hashed, so rows that differ only in the columns declared
        // here share a hash code; equals still tells them apart.
        return super.hashCode();
    }


    /**
     * Returns a String containing the value of this object in a human readable format.
     */
    public String toString ()
    {
        // Fields are read directly, so unlike getDateCreated no copy is made. The CustomDataRow
        // part is appended last, inside the brackets.
        return "[AttachmentRow id = " + 
			id + ", " + 
			"objectId = " + 
			objectId + ", " + 
			"transactionId = " + 
			transactionId + ", " + 
			"storedFileId = " + 
			storedFileId + ", " + 
			"rawFileId = " + 
			rawFileId + ", " + 
			"fileName = " + 
			fileName + ", " + 
			"mimeType = " + 
			mimeType + ", " + 
			"fileSize = " + 
			fileSize + ", " + 
			"createdBy = " + 
			createdBy + ", " + 
			"createdByFullname = " + 
			createdByFullname + ", " + 
			"dateCreated = " + 
			dateCreated + ", " + 
			"deleted = " + 
			deleted + ", " + 
			super.toString() + "]";
    }


} // End of class AttachmentRow
