/*
 * Holds a news post's body text on top of ItemDO's shared item data, and adds the body to cloning,
 * equality, string output and change auditing. equals and auditableChanges both go through
 * compareBody, so a body difference breaks equality and yields one audit entry. The object reports
 * a fixed news post type, and key() builds a NewsPostKey from its id's GUID.
 */
package com.jalvinex.sf.server.services.news;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ItemDO;
import com.jalvinex.sf.server.types.NewsPostKey;
import com.jalvinex.sf.server.types.NewsPostType;
import com.jalvinex.sf.server.types.ObjectType;

import java.io.Serializable;
import java.util.Collection;

public class NewsPostDO extends ItemDO implements Cloneable, Serializable {
    private String body;

    public Object clone() throws CloneNotSupportedException {
        NewsPostDO cloneObj = (NewsPostDO)super.clone();
        // The body String is immutable, so the clone can share it with the original.
        cloneObj.setBody(getBody());
        return cloneObj;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    private boolean compareBody(NewsPostDO otherDO) {
        return DOUtil.compare(getBody(), otherDO.getBody());
    }


    /**
     * Requires the exact same runtime class, so a subclass instance never equals a NewsPostDO; the
     * body is compared only after ItemDO's own equals has passed.
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        NewsPostDO otherDO = (NewsPostDO) object;

        if (super.equals(otherDO) &&
            compareBody(otherDO) ) {
            return true;
        }
        return false;
    }

    /**
     * Leaving the body out of the hash keeps it consistent with equals, since objects equal here
     * are also equal under ItemDO and so share its hash.
     */
    public int hashCode() {
        return super.hashCode();
    }


    public String toString() {
        StringBuffer buffer = new StringBuffer("[NewsPostDO ");
        buffer.append("body = " + body + ", ");
        buffer.append( super.toString() + "]");
        return buffer.toString();
    }
    
    //******************************************************************
    // Auditing Changes
    //******************************************************************

    public Collection auditableChanges(EntityDO object) {
        // The argument is treated as the newer state: for body "a" here and "b" there, one
        // AuditChange("body", STRING, "a", "b") is appended to ItemDO's list. Passing any other
        // EntityDO type throws ClassCastException.
        NewsPostDO otherDO = (NewsPostDO) object;
        Collection changes = super.auditableChanges(otherDO);

        if (!compareBody(otherDO) ) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = getBody();
            newValue = otherDO.getBody();
            
            if(!changeAdded) {
                changes.add(new AuditChange("body",
                                            propertyType,
                                            oldValue,
                                            newValue));
            }
        }
        return changes;
    }

    public ObjectType getType() {
        return NewsPostType.getType();
    }

    /**
     * Nothing is stored because getType always returns the news post type; the call only rejects,
     * with SfSystemException, an argument whose type string differs, and a null argument throws
     * NullPointerException.
     */
    public void setType(ObjectType objectType) {
        // Ensure that the call is valid
        if (!objectType.getTypeString().equals(NewsPostType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }
        
    /**
     * @return NewsPostKey
     */
    public NewsPostKey key() {
        // An id must already be set; the key carries only its GUID.
        return new NewsPostKey(getId().getGuid());
    }
}
