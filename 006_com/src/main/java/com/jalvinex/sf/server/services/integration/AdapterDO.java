/*
 * Models an adapter entity on top of the inherited EntityDO state: a name, category, version,
 * title and description, plus two arrays of named values for its parameters and their types.
 * Getters hand back an empty array instead of null for the two arrays. The private compare helpers
 * feed both equals and auditableChanges through DOUtil.compare. clone fills the copy through the
 * same getters and setters. auditableChanges takes whatever the parent reports and appends one
 * AuditChange for each of the five string fields that differs from the other object.
 */
package com.jalvinex.sf.server.services.integration;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.types.NamedValue;

import java.io.Serializable;
import java.util.Collection;

public class AdapterDO
    extends EntityDO
    implements Cloneable, Serializable
{
    private String                   adapterName;
    private String                   adapterCategory;
    private String                   adapterVersion;
    private String                   title;
    private String                   description;
    /**
     * Both array fields may stay null; only the getters turn null into an empty array, while
     * toString reads the fields directly.
     */
    private NamedValue[]             adapterParams;
    private NamedValue[]             adapterParamTypes;


    public Object clone()
        throws CloneNotSupportedException
    {
        // The inherited clone runs first, then each field is set again from this object's getters.
        AdapterDO cloneObj = (AdapterDO)super.clone();
        cloneObj.setAdapterName( getAdapterName() );
        cloneObj.setAdapterCategory( getAdapterCategory() );
        cloneObj.setAdapterVersion( getAdapterVersion() );
        cloneObj.setTitle( getTitle() );
        cloneObj.setDescription( getDescription() );
        // The arrays are passed by reference, so the clone and this object share the same
        // NamedValue array. Because the getter swaps null for an empty array, a null field here
        // becomes a zero-length array in the clone.
        cloneObj.setAdapterParams( getAdapterParams() );
        cloneObj.setAdapterParamTypes( getAdapterParamTypes() );
        return cloneObj;
    }

    public String getAdapterName()
    {
        return adapterName;
    }

    public void setAdapterName( String adapterName )
    {
        this.adapterName = adapterName;
    }

    private boolean compareAdapterName( AdapterDO otherDO )
    {
        return DOUtil.compare( getAdapterName(), otherDO.getAdapterName() );
    }

    public String getAdapterCategory()
    {
        return adapterCategory;
    }

    public void setAdapterCategory( String adapterCategory )
    {
        this.adapterCategory = adapterCategory;
    }

    private boolean compareAdapterCategory( AdapterDO otherDO )
    {
        return DOUtil.compare( getAdapterCategory(), otherDO.getAdapterCategory() );
    }

    public String getAdapterVersion()
    {
        return adapterVersion;
    }

    public void setAdapterVersion( String adapterVersion )
    {
        this.adapterVersion = adapterVersion;
    }

    private boolean compareAdapterVersion( AdapterDO otherDO )
    {
        return DOUtil.compare( getAdapterVersion(), otherDO.getAdapterVersion() );
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle( String title )
    {
        this.title = title;
    }

    private boolean compareTitle( AdapterDO otherDO )
    {
        return DOUtil.compare( getTitle(), otherDO.getTitle() );
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription( String description )
    {
        this.description = description;
    }

    private boolean compareDescription( AdapterDO otherDO )
    {
        return DOUtil.compare( getDescription(), otherDO.getDescription() );
    }

    /**
     * Returns a fresh zero-length array on each call while the field is null, so callers need no
     * null check, but writes into that array are not kept.
     */
    public NamedValue[] getAdapterParams()
    {
        if( adapterParams == null )
        {
            return new NamedValue[0];
        }
        return adapterParams;
    }

    public void setAdapterParams( NamedValue[] adapterParams )
    {
        this.adapterParams = adapterParams;
    }

    private boolean compareAdapterParams( AdapterDO otherDO )
    {
        // Both sides come from the getters, so a null array and an empty array reach
        // DOUtil.compare as two zero-length arrays.
        return DOUtil.compare( getAdapterParams(), otherDO.getAdapterParams() );
    }

    public NamedValue[] getAdapterParamTypes()
    {
        if( adapterParamTypes == null )
        {
            return new NamedValue[0];
        }
        return adapterParamTypes;
    }

    public void setAdapterParamTypes( NamedValue[] adapterParamTypes )
    {
        this.adapterParamTypes = adapterParamTypes;
    }

    private boolean compareAdapterParamTypes( AdapterDO otherDO )
    {
        return DOUtil.compare( getAdapterParamTypes(), otherDO.getAdapterParamTypes() );
    }

    /**
     * Requires the exact same runtime class and matching inherited state, then all seven fields.
     * The parameter arrays take part here even though auditableChanges does not report them.
     */
    public boolean equals( Object object )
    {
        if( object == null )
        {
            return false;
        }
        if( getClass() != object.getClass() )
        {
            return false;
        }
        AdapterDO otherDO = (AdapterDO)object;
        if( super.equals( otherDO ) && compareAdapterName( otherDO ) && compareAdapterCategory( otherDO ) &&
            compareAdapterVersion( otherDO ) && compareTitle( otherDO ) && compareDescription( otherDO ) &&
            compareAdapterParams( otherDO ) && compareAdapterParamTypes( otherDO ) )
        {
            return true;
        }
        return false;
    }

    /**
     * Only the inherited hash is used, so objects that differ only in the fields declared here
     * hash alike.
     */
    public int hashCode()
    {
        return super.hashCode();
    }

    /**
     * Reads the array fields directly, so a null array prints as an empty bracket pair, while the
     * elements of a non-empty array are joined with " ,".
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer( "[AdapterDO " );
        buffer.append( "adapterName = " + adapterName + ", " );
        buffer.append( "adapterCategory = " + adapterCategory + ", " );
        buffer.append( "adapterVersion = " + adapterVersion + ", " );
        buffer.append( "title = " + title + ", " );
        buffer.append( "description = " + description + ", " );
        buffer.append( "adapterParams = Array: [" );
        if( adapterParams != null )
        {
            for( int i = 0; i < adapterParams.length; i++ )
            {
                buffer.append( adapterParams[i] );
                if( i != adapterParams.length - 1 )
                {
                    buffer.append( " ," );
                }
                else
                {
                    buffer.append( "]" );
                }
            }
        }
        buffer.append( " ], " );
        buffer.append( "adapterParamTypes = Array: [" );
        if( adapterParamTypes != null )
        {
            for( int i = 0; i < adapterParamTypes.length; i++ )
            {
                buffer.append( adapterParamTypes[i] );
                if( i != adapterParamTypes.length - 1 )
                {
                    buffer.append( " ," );
                }
                else
                {
                    buffer.append( "]" );
                }
            }
        }
        buffer.append( " ], " );
        // The inherited description is nested at the end, before the closing bracket.
        buffer.append( super.toString() + "]" );
        return buffer.toString();
    }

    /**
     * For each differing string field, records an AuditChange holding the field name, the STRING
     * type, this object's value as the old value and the argument's value as the new one. For
     * example, a title of "A" here and "B" in the argument adds ("title", STRING, "A", "B"). The
     * argument is cast without a check, so another EntityDO subtype raises ClassCastException. The
     * two NamedValue arrays are never recorded.
     */
    public Collection auditableChanges( EntityDO object )
    {
        AdapterDO otherDO = (AdapterDO)object;

        // The parent's changes come first and are added to directly, so the returned collection is
        // the very one the parent built.
        Collection changes = super.auditableChanges( otherDO );

        if( !compareAdapterName( otherDO ) )
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getAdapterName();
            newValue = otherDO.getAdapterName();
            if( !changeAdded )
            {
                changes.add( new AuditChange( "adapterName", propertyType, oldValue, newValue ) );
            }
        }

        if( !compareAdapterCategory( otherDO ) )
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getAdapterCategory();
            newValue = otherDO.getAdapterCategory();
            if( !changeAdded )
            {
                changes.add( new AuditChange( "adapterCategory", propertyType, oldValue, newValue ) );
            }
        }

        if( !compareAdapterVersion( otherDO ) )
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getAdapterVersion();
            newValue = otherDO.getAdapterVersion();
            if( !changeAdded )
            {
                changes.add( new AuditChange( "adapterVersion", propertyType, oldValue, newValue ) );
            }
        }

        if( !compareTitle( otherDO ) )
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getTitle();
            newValue = otherDO.getTitle();
            if( !changeAdded )
            {
                changes.add( new AuditChange( "title", propertyType, oldValue, newValue ) );
            }
        }

        if( !compareDescription( otherDO ) )
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;
            propertyType = AuditingPropertyType.STRING;
            oldValue = getDescription();
            newValue = otherDO.getDescription();
            if( !changeAdded )
            {
                changes.add( new AuditChange( "description", propertyType, oldValue, newValue ) );
            }
        }

        return changes;
    }
}
