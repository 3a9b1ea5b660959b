package com.jalvinex.sf.server.services.wiki;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.types.GuidKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.SfKey;
import com.jalvinex.sf.server.types.SfTypeHelper;
import com.jalvinex.sf.server.types.WikiPageKey;
import com.jalvinex.sf.server.types.WikiPageType;
import com.jalvinex.sf.server.types.WikiPageVersionKey;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

/**
 * Data object for a wiki page.
 *
 */
@SuppressWarnings("serial")
public class WikiPageDO extends ItemDO
    implements Cloneable, Serializable
{
    
    /** 
     * Clones the object and returns a new instance.
     * 
     * @return Object
     * @throws CloneNotSupportedException
     */
    public Object clone() throws CloneNotSupportedException
    {
        // Each field of this class is set again after super.clone, whatever the inherited clone
        // copies. In particular, setDateVersionCreated gives the clone its own Date instance, so a
        // later change to one page's version date cannot reach the other.
        WikiPageDO cloneObj = (WikiPageDO)super.clone();
        
        cloneObj.setVersionId(getVersionId());
        cloneObj.setWikiPageVersion(getWikiPageVersion());
        cloneObj.setLatestVersion(getLatestVersion());
        cloneObj.setDateVersionCreated(getDateVersionCreated());
        cloneObj.setVersionCreatedBy(getVersionCreatedBy());
        cloneObj.setFileKey(getFileKey());
        cloneObj.setFileSize(getFileSize());
        cloneObj.setVersionComment(getVersionComment());
        return cloneObj;
    }
    
    /**
     * Key of the page version
     */
    public WikiPageVersionKey getVersionId()
    {
        return this.versionId;
    }
    
    /** 
     * Set method for versionId property
     */
    public void setVersionId(WikiPageVersionKey versionId)
    {
        this.versionId = versionId;
    }
    
    /**
     * Compare method for versionId property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareVersionId(WikiPageDO otherDO)
    {
        return DOUtil.compare(getVersionId(), otherDO.getVersionId() );
    }
    
    /**
     * Version number of the page
     */
    public int getWikiPageVersion()
    {
        return this.wikiPageVersion;
    }
    
    /** 
     * Set method for wikiPageVersion property
     */
    public void setWikiPageVersion(int wikiPageVersion)
    {
        this.wikiPageVersion = wikiPageVersion;
    }
    
    /**
     * Compare method for wikiPageVersion property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareWikiPageVersion(WikiPageDO otherDO)
    {
        return DOUtil.compare(getWikiPageVersion(), otherDO.getWikiPageVersion() );
    }
    
    /**
     * Latest version number of the page
     */
    public int getLatestVersion()
    {
        return this.latestVersion;
    }
    
    /** 
     * Set method for latestVersion property
     */
    public void setLatestVersion(int latestVersion)
    {
        this.latestVersion = latestVersion;
    }
    
    /**
     * Compare method for latestVersion property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareLatestVersion(WikiPageDO otherDO)
    {
        return DOUtil.compare(getLatestVersion(), otherDO.getLatestVersion() );
    }
    
    /**
     * When the page version was created
     */
    public Date getDateVersionCreated()
    {
        // Hands out a copy, so the stored version date cannot be changed through the result; an
        // unset date returns null.
        if (this.dateVersionCreated==null) {
            return null;
        }
        return (Date)this.dateVersionCreated.clone();
    }
    
    /** 
     * Set method for dateVersionCreated property
     */
    public void setDateVersionCreated(Date dateVersionCreated)
    {
        // A null argument clears the date; any other Date is copied, so the caller keeps ownership
        // of the instance it passed.
        if (dateVersionCreated==null) {
            this.dateVersionCreated=null;        
        } else {
            this.dateVersionCreated=new Date(dateVersionCreated.getTime());
        }
    }
    
    /**
     * Compare method for dateVersionCreated property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareDateVersionCreated(WikiPageDO otherDO)
    {
        return DOUtil.compare(getDateVersionCreated(), otherDO.getDateVersionCreated() );
    }
    
    /**
     * Name of the user who created the page version
     */
    public String getVersionCreatedBy()
    {
        return this.versionCreatedBy;
    }
    
    /** 
     * Set method for versionCreatedBy property
     */
    public void setVersionCreatedBy(String versionCreatedBy)
    {
        this.versionCreatedBy = versionCreatedBy;
    }
    
    /**
     * Compare method for versionCreatedBy property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareVersionCreatedBy(WikiPageDO otherDO)
    {
        return DOUtil.compare(getVersionCreatedBy(), otherDO.getVersionCreatedBy() );
    }
    
    /**
     * Key of the file holding the page content
     */
    public GuidKey getFileKey()
    {
        return this.fileKey;
    }
    
    /** 
     * Set method for fileKey property
     */
    public void setFileKey(GuidKey fileKey)
    {
        this.fileKey = fileKey;
    }
    
    /**
     * Compare method for fileKey property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareFileKey(WikiPageDO otherDO)
    {
        return DOUtil.compare(getFileKey(), otherDO.getFileKey() );
    }
    
    /**
     * Size of the file holding the page content
     */
    public long getFileSize()
    {
        return this.fileSize;
    }
    
    /** 
     * Set method for fileSize property
     */
    public void setFileSize(long fileSize)
    {
        this.fileSize = fileSize;
    }
    
    /**
     * Compare method for fileSize property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareFileSize(WikiPageDO otherDO)
    {
        return DOUtil.compare(getFileSize(), otherDO.getFileSize() );
    }
    
    /**
     * Comment of the page version
     */
    public String getVersionComment()
    {
        return this.versionComment;
    }
    
    /** 
     * Set method for versionComment property
     */
    public void setVersionComment(String versionComment)
    {
        this.versionComment = versionComment;
    }
    
    /**
     * Compare method for versionComment property
     * @param otherDO - compare with
     * @return true if other & this has equal values, else false
     */
    private boolean compareVersionComment(WikiPageDO otherDO)
    {
        return DOUtil.compare(getVersionComment(), otherDO.getVersionComment() );
    }
    
    /**
     * Key of the page version
     */
    private WikiPageVersionKey versionId;

    /**
     * Version number of the page
     */
    private int wikiPageVersion;

    /**
     * Latest version number of the page
     */
    private int latestVersion;

    /**
     * When the page version was created
     */
    private Date dateVersionCreated;

    /**
     * Name of the user who created the page version
     */
    private String versionCreatedBy;

    /**
     * Key of the file holding the page content
     */
    private GuidKey fileKey;

    /**
     * Size of the file holding the page content
     */
    private long fileSize;

    /**
     * Comment of the page version
     */
    private String versionComment;

    /**
     * Indicates whether some other object is "equal to" this one.
     *
     * @param object 
     * @return true if equal else false
     */
    public boolean equals(Object object)
    {
        if (object==null) {
            return false;
        }
        // An exact class match is required, so subclass instances never compare equal to a
        // WikiPageDO. This keeps equals symmetric.
        if (this.getClass()!=object.getClass() ) {
            return false;
        }
        WikiPageDO otherDO=(WikiPageDO)object;
        // Inherited item state is compared first, then the version fields in declaration order;
        // the first mismatch ends the check.
        if (super.equals(otherDO)  &&
            compareVersionId(otherDO)  &&
            compareWikiPageVersion(otherDO)  &&
            compareLatestVersion(otherDO)  &&
            compareDateVersionCreated(otherDO)  &&
            compareVersionCreatedBy(otherDO)  &&
            compareFileKey(otherDO)  &&
            compareFileSize(otherDO)  &&
            compareVersionComment(otherDO) ) {
            return true;
        }
        return false;
    }

    /**
     * Returns a hash code value for the object.
     *
     * @return int hashcode value
     */
    public int hashCode()
    {
        // Only inherited state feeds the hash. Two pages that differ only in version data share a
        // hash code, which equals still tells apart.
        return super.hashCode();
    }

    /**
     * Output the data of this object for debugging.
     */
    public String toString()
    {
        // Fields of this class are printed first, then the inherited text, all inside one bracket
        // pair.
        StringBuffer buffer = new StringBuffer();
        buffer.append("[WikiPageDO ");
        buffer.append("versionId = " + (versionId) + ", ");
        buffer.append("wikiPageVersion = " + (wikiPageVersion) + ", ");
        buffer.append("latestVersion = " + (latestVersion) + ", ");
        buffer.append("dateVersionCreated = " + (dateVersionCreated) + ", ");
        buffer.append("versionCreatedBy = " + (versionCreatedBy) + ", ");
        buffer.append("fileKey = " + (fileKey) + ", ");
        buffer.append("fileSize = " + (fileSize) + ", ");
        buffer.append("versionComment = " + (versionComment) + ", ");
        buffer.append(super.toString()+"]");
        return buffer.toString();
    }

    /**
     * Return a list of AuditChange instances for all auditable fields in the type WikiPage
     * that have changed between this and the otherDO passed to this method.
     *
     * @param object the EntityDO to compare against
     * @return Collection a list of AuditChange objects
     */
    public Collection auditableChanges(EntityDO object)
    {
        // The argument must be a WikiPageDO; any other EntityDO fails here with
        // ClassCastException. This object supplies the old values and the argument supplies the
        // new ones.
        WikiPageDO otherDO = (WikiPageDO) object;
        // Inherited changes come first. The returned collection must accept add, because each
        // field of this class that differs appends exactly one AuditChange to it, in declaration
        // order.
        Collection changes = super.auditableChanges(otherDO);

        // versionId
        if (!compareVersionId(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            WikiPageVersionKey versionId = getVersionId();
            WikiPageVersionKey versionId1 = otherDO.getVersionId();
            // Version keys are recorded by their GUID string; a missing key on either side records
            // null for that side.
            propertyType = AuditingPropertyType.lookup("WikiPageVersionKey");
            oldValue = (versionId == null) ? null : ((SfKey)versionId).getGuid();
            newValue = (versionId1 == null) ? null : ((SfKey)versionId1).getGuid();
            if (!changeAdded) {
                changes.add(new AuditChange("versionId", propertyType, oldValue, newValue));
            }
        }
        // wikiPageVersion
        if (!compareWikiPageVersion(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.INTEGER;
            // The field is a primitive int and is never null. A move from version 3 to 4 records
            // "3" and "4".
            oldValue = Integer.toString(getWikiPageVersion());
            newValue = Integer.toString(otherDO.getWikiPageVersion());
            if (!changeAdded) {
                changes.add(new AuditChange("wikiPageVersion", propertyType, oldValue, newValue));
            }
        }
        // latestVersion
        if (!compareLatestVersion(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.INTEGER;
            // Recorded the same way as wikiPageVersion: a latest version that goes from 5 to 6
            // records "5" and "6".
            oldValue = Integer.toString(getLatestVersion());
            newValue = Integer.toString(otherDO.getLatestVersion());
            if (!changeAdded) {
                changes.add(new AuditChange("latestVersion", propertyType, oldValue, newValue));
            }
        }
        // dateVersionCreated
        if (!compareDateVersionCreated(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.DATE;
            // Dates are turned into strings by SfTypeHelper under the "Date" type name, not by
            // Date.toString.
            oldValue = SfTypeHelper.convertToString("Date", getDateVersionCreated());
            newValue = SfTypeHelper.convertToString("Date", otherDO.getDateVersionCreated());
            if (!changeAdded) {
                changes.add(new AuditChange("dateVersionCreated", propertyType, oldValue, newValue));
            }
        }
        // versionCreatedBy
        if (!compareVersionCreatedBy(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.USERNAME;
            // The username property type's own string form selects the conversion that
            // SfTypeHelper applies.
            oldValue = SfTypeHelper.convertToString(propertyType.toString(), getVersionCreatedBy());
            newValue = SfTypeHelper.convertToString(propertyType.toString(), otherDO.getVersionCreatedBy());
            if (!changeAdded) {
                changes.add(new AuditChange("versionCreatedBy", propertyType, oldValue, newValue));
            }
        }
        // fileKey
        if (!compareFileKey(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            // The property type is looked up by the "GuidKey" name, and its string form then
            // drives the conversion of both keys.
            propertyType = AuditingPropertyType.lookup("GuidKey");
            oldValue = SfTypeHelper.convertToString(propertyType.toString(), getFileKey());
            newValue = SfTypeHelper.convertToString(propertyType.toString(), otherDO.getFileKey());
            if (!changeAdded) {
                changes.add(new AuditChange("fileKey", propertyType, oldValue, newValue));
            }
        }
        // fileSize
        if (!compareFileSize(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.LONG;
            // The field is a primitive long, so it is never null. A size change from 2048 to 4096
            // records "2048" and "4096".
            oldValue = Long.toString(getFileSize());
            newValue = Long.toString(otherDO.getFileSize());
            if (!changeAdded) {
                changes.add(new AuditChange("fileSize", propertyType, oldValue, newValue));
            }
        }
        // versionComment
        if (!compareVersionComment(otherDO)) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            // Comments are recorded as they are, with no conversion, and a null comment is
            // recorded as null.
            oldValue = getVersionComment();
            newValue = otherDO.getVersionComment();
            if (!changeAdded) {
                changes.add(new AuditChange("versionComment", propertyType, oldValue, newValue));
            }
        }
        return changes;
    }

    /**
     * Return the type for this instance
     *
     * @return typeObjectType
     */
    public ObjectType getType()
    {
        // The type never depends on stored state; every instance reports the wiki page type.
        return WikiPageType.getType();
    }

    /**
     * The type is fixed; this only guards against setting any type other than
     * the wiki page type.
     *
     * @param objectType
     */
    public void setType(ObjectType objectType)
    {
        // Nothing is stored. A matching type string is accepted silently, any other type string
        // throws, and a null objectType throws NullPointerException before the comparison.
        if( !objectType.getTypeString().equals(WikiPageType.getType().getTypeString()) ) {
            throw new SfSystemException();
        }
    }
    
    // key()
    public WikiPageKey key() { return new WikiPageKey( this.getId().getGuid() ); }

}
