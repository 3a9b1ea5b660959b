/*
 * Holds one selectable value of a field as an entity: an ObjectKey id, the value text, a value
 * class, a default flag, a display order and a visibility flag. equals, clone and toString extend
 * the EntityDO versions with these properties, and auditableChanges turns differences between this
 * object and another copy into AuditChange records. The object type is fixed: getType always
 * reports FieldValueType, setType accepts only that same type, and key derives a FieldValueKey
 * from the id's GUID.
 */
package com.jalvinex.sf.server.services.field;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.types.FieldValueKey;
import com.jalvinex.sf.server.types.FieldValueType;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.SfKey;

import java.io.Serializable;
import java.util.Collection;

/**
 * Data object for a field value
*/
public class FieldValueDO
    extends EntityDO
    implements Cloneable, Serializable
{

    private ObjectKey id;
    private String value;
    private String valueClass;
    /**
     * isDefault and displayOrder are primitives, so a new object starts with false and 0 rather
     * than null.
     */
    private boolean isDefault;
    private int displayOrder;


    /**
     * @see java.lang.Object#clone()
    */
    public Object clone() throws CloneNotSupportedException { 
        // super.clone makes the copy, then the setters reassign the five listed properties; id and
        // the strings are shared by reference with the original, not duplicated.
        FieldValueDO cloneObj = (FieldValueDO) super.clone() ;
        cloneObj.setId(getId()) ;
        cloneObj.setValue(getValue()) ;
        cloneObj.setValueClass(getValueClass()) ;
        cloneObj.setIsDefault(getIsDefault()) ;
        cloneObj.setDisplayOrder(getDisplayOrder()) ;
        return cloneObj ;
    }

    /**
     * 
     * Returns the id
     * 
     * @return the id
    */
    public ObjectKey getId()
    {
        return this.id;
    }

    /**
     * 
     * sets the id
     * 
     * @param id the id
    */
    public void setId(ObjectKey id)
    {
        this.id = id;
    }

    /**
     * The private compare helpers pass this object's getter and the other object's getter to
     * DOUtil.compare; equals uses all five, and auditableChanges uses four of them.
     */
    private boolean compareId(FieldValueDO otherDO)
    {
        return DOUtil.compare(this.getId(), otherDO.getId());
    }


    /**
     * 
     * Returns the value
     * 
     * @return the value
    */
    public String getValue()
    {
        return this.value;
    }

    /**
     * 
     * sets the value
     * 
     * @param value the value
    */
    public void setValue(String value)
    {
        this.value = value;
    }

    private boolean compareValue(FieldValueDO otherDO)
    {
        return DOUtil.compare(this.getValue(), otherDO.getValue());
    }


    /**
     * 
     * Returns the value class
     * 
     * @return the value class
    */
    public String getValueClass()
    {
        return this.valueClass;
    }

    /**
     * 
     * sets the value class
     * 
     * @param valueClass the value class
    */
    public void setValueClass(String valueClass)
    {
        this.valueClass = valueClass;
    }

    private boolean compareValueClass(FieldValueDO otherDO)
    {
        return DOUtil.compare(this.getValueClass(), otherDO.getValueClass());
    }


    /**
     * 
     * Returns the is default flag
     * 
     * @return the is default flag
    */
    public boolean getIsDefault()
    {
        return this.isDefault;
    }

    /**
     * 
     * sets the is default flag
     * 
     * @param isDefault the is default flag
    */
    public void setIsDefault(boolean isDefault)
    {
        this.isDefault = isDefault;
    }

    private boolean compareIsDefault(FieldValueDO otherDO)
    {
        return DOUtil.compare(this.getIsDefault(), otherDO.getIsDefault());
    }


    /**
     * 
     * Returns the display order
     * 
     * @return the display order
    */
    public int getDisplayOrder()
    {
        return this.displayOrder;
    }

    /**
     * 
     * sets the display order
     * 
     * @param displayOrder the display order
    */
    public void setDisplayOrder(int displayOrder)
    {
        this.displayOrder = displayOrder;
    }

    /**
     * clone does not set this flag explicitly, and equals, toString and auditableChanges do not
     * read it.
     */
    private boolean visible;

    public boolean getVisible()
    {
        return this.visible;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    private boolean compareDisplayOrder(FieldValueDO otherDO)
    {
        return DOUtil.compare(this.getDisplayOrder(), otherDO.getDisplayOrder());
    }



    public boolean equals(Object object)
    {
        if ( object == null )
        {
            return false;
        }

        // Requires the exact same class, so a subclass instance never compares equal and the cast
        // below cannot throw.
        if ( this.getClass() != object.getClass() )
        {
            return false;
        }

        final FieldValueDO otherDO = (FieldValueDO)object;

        // EntityDO state is checked first, then id, value, valueClass, isDefault and displayOrder;
        // the first mismatch ends the check.
        if ( !(super.equals(otherDO)) ||
              !compareId(otherDO) ||
              !compareValue(otherDO) ||
              !compareValueClass(otherDO) ||
              !compareIsDefault(otherDO) ||
              !compareDisplayOrder(otherDO) )
        {
            return false;
        }

        return true;
    }


    /**
     * Uses the EntityDO hash only; equal objects share it because equals requires super.equals to
     * agree first.
     */
    public int hashCode()
    {
        return super.hashCode();
    }


    public String toString()
    {
        // Prints the five properties that equals compares, then the EntityDO text before the
        // closing bracket.
        final StringBuffer buffer = new StringBuffer( "[FieldValueDO " );

        buffer.append( "id = " + this.id + ", " );
        buffer.append( "value = " + this.value + ", " );
        buffer.append( "valueClass = " + this.valueClass + ", " );
        buffer.append( "isDefault = " + this.isDefault + ", " );
        buffer.append( "displayOrder = " + this.displayOrder + ", " );
        buffer.append( super.toString() + "]" );

        return buffer.toString();
    }

    /**
     * Treats this object as the old state and the argument as the new one: each changed property
     * adds an AuditChange carrying this object's value as old and the argument's as new, appended
     * to the collection the superclass returns. Only id, value, valueClass and isDefault are
     * audited here, so a change that touches only displayOrder adds nothing at this level.
     */
    public Collection auditableChanges( EntityDO object )
    {
        // The argument must be a FieldValueDO; any other EntityDO fails here with
        // ClassCastException.
        final FieldValueDO otherDO = (FieldValueDO)object;

        final Collection changes = super.auditableChanges(otherDO);
        if (!this.compareId(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            ObjectKey id = this.getId();
            ObjectKey id1 = otherDO.getId();

            // Ids are recorded as their GUID strings under the property type looked up by the name
            // "ObjectKey"; a null key on either side becomes a null old or new value.
            propertyType = AuditingPropertyType.lookup("ObjectKey");
            oldValue = (id == null) ? null : ((SfKey)id).getGuid();
            newValue = (id1 == null) ? null : ((SfKey)id1).getGuid();

            if (!changeAdded)
                changes.add(new AuditChange("id", propertyType, oldValue, newValue));
        }
        if (!this.compareValue(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getValue();
            newValue = otherDO.getValue();

            if (!changeAdded)
                changes.add(new AuditChange("value", propertyType, oldValue, newValue));
        }
        if (!this.compareValueClass(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            propertyType = AuditingPropertyType.STRING;
            oldValue = this.getValueClass();
            newValue = otherDO.getValueClass();

            if (!changeAdded)
                changes.add(new AuditChange("valueClass", propertyType, oldValue, newValue));
        }
        if (!this.compareIsDefault(otherDO))
        {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

            // The flag is stored as text, so a switch from false to true is recorded with old
            // value "false" and new value "true".
            propertyType = AuditingPropertyType.BOOLEAN;
            oldValue = Boolean.toString(this.getIsDefault());
            newValue = Boolean.toString(otherDO.getIsDefault());

            if (!changeAdded)
                changes.add(new AuditChange("isDefault", propertyType, oldValue, newValue));
        }

        return changes;

    }

    /**
     * Returns the sf object type of this object.
     * 
     * @return type the sf object type of this object.
    */
    public ObjectType getType() {
        return FieldValueType.getType();
    }

    /**
     * Sets the sf object type of this object.
     *
     * @param objectType the ObjectType
    */
    public void setType(ObjectType objectType) {
        // Accepts only an ObjectType whose type string equals FieldValueType's and throws
        // SfSystemException for any other; a matching type changes nothing, because getType never
        // reads stored state.
        if (!objectType.getTypeString().equals(FieldValueType.getType().getTypeString())) {

          throw new SfSystemException();
        }
        //Do Nothing
    }

    /**
     * Returns the key for this object.
     *
     * @return the key.
     */
    public FieldValueKey key() {
        // Needs a non-null id, since getId().getGuid() throws NullPointerException otherwise; each
        // call builds a new key object.
        return new FieldValueKey(this.getId().getGuid());
    }
}
