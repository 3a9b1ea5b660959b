package com.jalvinex.sf.server.services.monitoring;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.types.MonitoringTemplateLinkKey;
import com.jalvinex.sf.server.types.MonitoringTemplateLinkType;
import com.jalvinex.sf.server.types.ObjectType;

import java.io.Serializable;
import java.util.Collection;

/**
 * Links an event operation and event category to a messaging template key.
 */
public class MonitoringTemplateLinkDO
    extends com.jalvinex.sf.server.services.core.ObjectDO
    implements Cloneable, Serializable
{
    public Object clone()
        throws CloneNotSupportedException
    {
        MonitoringTemplateLinkDO bean = (MonitoringTemplateLinkDO)super.clone();
        // The three fields are set to the same references, not copies, so they stay shared with
        // the original.
        bean.setEventOperation(getEventOperation());
        bean.setEventCategory(getEventCategory());
        bean.setTemplate(getTemplate());
        return bean;
    }
    
    /**
     * Event operation string
     */
    private String eventOperation;
    public String getEventOperation()
    {
        return eventOperation;
    }
    public void setEventOperation(String eventOperation)
    {
        this.eventOperation = eventOperation;
    }

    private boolean compareEventOperation(MonitoringTemplateLinkDO otherDO)
    {
        return DOUtil.compare(getEventOperation(), otherDO.getEventOperation());
    }
    
    /**
     * Event category string
     */
    private String eventCategory;
    public String getEventCategory()
    {
        return eventCategory;
    }
    public void setEventCategory(String eventCategory)
    {
        this.eventCategory = eventCategory;
    }

    private boolean compareEventCategory(MonitoringTemplateLinkDO otherDO)
    {
        return DOUtil.compare(getEventCategory(), otherDO.getEventCategory());
    }
    
    /**
     * Template used for this eventOperation and eventCategory
     */
    private com.jalvinex.sf.server.types.MessagingTemplateKey template;
    public com.jalvinex.sf.server.types.MessagingTemplateKey getTemplate()
    {
        return template;
    }
    public void setTemplate(com.jalvinex.sf.server.types.MessagingTemplateKey template)
    {
        this.template = template;
    }

    private boolean compareTemplate(MonitoringTemplateLinkDO otherDO)
    {
        return DOUtil.compare(getTemplate(), otherDO.getTemplate());
    }
    
    /**
     * Returns <code>true</code> if the specified object is equal to this one.
     * <p>
     * The object must be of the same class, be equal according to the
     * superclass and have equal eventOperation, eventCategory and template.
     *
     * @param object The object to compare to.
     * @return <code>true</code> if the specified object is equal to this one.
     * @see #hashCode
     */
    public boolean equals(Object object)
    {
        if (object == null)
        {
            return false;
        }

        // Requires an exact class match, so subclass instances never compare equal.
        if (this.getClass() != object.getClass())
        {
            return false;
        }

        MonitoringTemplateLinkDO otherDO = (MonitoringTemplateLinkDO)object;
        if (
            super.equals(otherDO) &&
            compareEventOperation(otherDO) &&
            compareEventCategory(otherDO) &&
            compareTemplate(otherDO)
        )
        {
            return true;
        }
        return false;
    }

    /**
     * Returns a hash code value for the object.
     *
     * @return a hash code value for the object.
     * @see #equals
     */
    public int hashCode()
    {
        // Uses superclass state only. Objects that are equal also pass super.equals, so they get
        // the same hash.
        return super.hashCode();
    }

    /**
     * Returns a textual representation of the object.
     *
     * @return A text string representing the state of the object.
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer("[MonitoringTemplateLinkDO ");
        buffer.append("eventOperation = " + eventOperation + ", ");
        buffer.append("eventCategory = " + eventCategory + ", ");
        buffer.append("template = " + template + ", ");
        buffer.append(super.toString() + "]");
        return buffer.toString();
    }

    /**
     * Computes which properties would change if passed the DO object.
     *
     * @param object The object to compare to.
     * @return a collection of properties that would change.
     */
    public Collection auditableChanges(EntityDO object)
    {
        // Reports only the superclass's changes; eventOperation, eventCategory and template never
        // appear. Passing another EntityDO type throws ClassCastException.
        MonitoringTemplateLinkDO otherDO = (MonitoringTemplateLinkDO)object;
        return super.auditableChanges(otherDO);
    }
    
    public ObjectType getType()
    {
        return MonitoringTemplateLinkType.getType();
    }

    /**
     * The type is fixed and nothing is stored. A type string other than the link type's throws
     * SfSystemException, and a null objectType throws NullPointerException.
     */
    public void setType(ObjectType objectType)
    {
        if (! objectType.getTypeString().equals(MonitoringTemplateLinkType.getType().getTypeString()))
        {
            throw new SfSystemException();
        } 
    }
    
    public MonitoringTemplateLinkKey key()
    {
        // Builds a new key from the guid of getId() on every call.
        return new MonitoringTemplateLinkKey(getId().getGuid());
    }
}
