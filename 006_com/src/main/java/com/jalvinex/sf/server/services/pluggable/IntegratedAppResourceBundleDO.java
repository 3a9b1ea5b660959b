package com.jalvinex.sf.server.services.pluggable;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

/**
 * Entity data object holding a locale and a map of resources. Equality covers both fields plus
 * inherited state, but auditing records only locale changes.
 */
public class IntegratedAppResourceBundleDO extends EntityDO
    implements Cloneable, Serializable
{
    private String locale;
    private Map resources;

    /**
     * Copying operation.
     *
     * @return a copy of the object - all moot attributes are memberwise copies.
     * @see java.lang.Object#clone
     */
    public Object clone() throws CloneNotSupportedException
    {
        // Shallow copy first
        IntegratedAppResourceBundleDO cloneObj = (IntegratedAppResourceBundleDO)super.clone();

        // String
        cloneObj.setLocale( getLocale() );

        // Map
        cloneObj.setResources( getResources() );

        // The clone keeps the same locale String and the same Map instance as the original, so a
        // resource put through either object shows in both.
        return cloneObj;
    }

    /**
     * Returns the locale field for the IntegratedAppResourceBundleDO bean.
     *
     * @return Returns the locale.
     */

    public String getLocale()
    {
        return locale;
    }

    /**
     * Sets the locale field for the IntegratedAppResourceBundleDO bean.
     *
     * @param locale The locale to set.
     */

    public void setLocale(String locale)
    {
        this.locale = locale;
    }

    /**
     * Compares the two locale fields.
     *
     * @param otherDO The object containing locale to compare.
     * @return true if the two fields are equal, else false.
     */

    private boolean compareLocale(IntegratedAppResourceBundleDO otherDO)
    {
        return DOUtil.compare( getLocale(), otherDO.getLocale() );
    }

    /**
     * Returns the resources field for the IntegratedAppResourceBundleDO bean.
     *
     * @return Returns the resources.
     */

    public Map getResources()
    {
        return resources;
    }

    /**
     * Sets the resources field for the IntegratedAppResourceBundleDO bean.
     *
     * @param resources The resources to set.
     */

    public void setResources(Map resources)
    {
        this.resources = resources;
    }

    /**
     * Compares the two resources fields.
     *
     * @param otherDO The object containing resources to compare.
     * @return true if the two fields are equal, else false.
     */

    private boolean compareResources(IntegratedAppResourceBundleDO otherDO)
    {
        return DOUtil.compare( getResources(), otherDO.getResources() );
    }

    /**
     * Override of <code>equals</code> method in Object. Determine whether the given
     * object contains equivalent data to the object this method is being called on.
     *
     * @param object The object to compare with.
     * @return <code>true</code> if the objects are equal, <code>false</code> if not.
     * @see java.lang.Object#equals
     */
    public boolean equals(Object object)
    {
        if (object == null)
        {
            return false;
        }

        // Exact class match, so an instance of a subclass never equals an instance of this class,
        // even with the same field values.
        if (getClass() != object.getClass())
        {
            return false;
        }

        IntegratedAppResourceBundleDO otherDO = (IntegratedAppResourceBundleDO)object;

        // Inherited fields are compared first; if they differ, locale and resources are never
        // looked at.
        if (!super.equals(otherDO))
        {
            return false;
        }

        if (!compareLocale(otherDO))
        {
            return false;
        }
        if (!compareResources(otherDO))
        {
            return false;
        }

        return true;
    }

    /**
     * Returns the hash code for the super class.
     *
     * @return The hash code for the super class.
     */
    public int hashCode()
    {
        // Only inherited state feeds the hash. Objects equal under equals always pass
        // super.equals, so this stays consistent as long as the inherited hashCode agrees with the
        // inherited equals.
        return super.hashCode();
    }

    /**
     * Provides the string representation of the object.
     *
     * @return the string representation of the object.
     */
    public String toString()
    {
        // Start with this class
        StringBuffer buffer = new StringBuffer( "[IntegratedAppResourceBundleDO " );

        buffer.append( "locale = " + locale + ", " );
        // The whole map is printed through its own toString, so the output grows with the number
        // of resources.
        buffer.append( "resources = " + resources + ", " );
        buffer.append( super.toString() + "]" );

        return buffer.toString();
    }

    /**
     * Compare this DO with its Database form.
     *
     * @return A collection with the changed fields.
     */
    public Collection auditableChanges(EntityDO object)
    {
        // The argument must be of this class; any other EntityDO fails this cast with a
        // ClassCastException.
        IntegratedAppResourceBundleDO otherDO = (IntegratedAppResourceBundleDO)object;

        Collection changes = super.auditableChanges(otherDO);

        // Resource changes are not audited. Only a differing locale adds an entry, with this
        // object's locale as the old value and the argument's as the new one.
        if (!compareLocale(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getLocale();
            newValue = otherDO.getLocale();
            if (!changeAdded)
            {
                changes.add( new AuditChange( "locale",
                    propertyType,
                    oldValue,
                    newValue ) );
            }
        }
        return changes;
    }
}
