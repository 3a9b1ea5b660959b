/*
 * Holds one tracker unit's record on top of the state inherited from ObjectDO: a name, the owning
 * project, a base unit and a conversion unit (each given by key, name and integer multiplier), and
 * a display order. Each field has a private compare method built on DOUtil.compare. equals and
 * auditableChanges both go through that same set of compare methods, so a field that equals treats
 * as unchanged never produces an audit entry. auditableChanges takes this object as the old state
 * and its argument as the new one, and adds one AuditChange per differing field to the collection
 * the superclass builds. key() rebuilds a TrackerUnitKey from the inherited id.
 */
package com.jalvinex.sf.server.services.tracker;

import com.jalvinex.sf.common.SfSystemException;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.services.core.EntityDO;
import com.jalvinex.sf.server.services.core.ObjectDO;
import com.jalvinex.sf.server.types.ObjectType;
import com.jalvinex.sf.server.types.ProjectKey;
import com.jalvinex.sf.server.types.TrackerUnitKey;
import com.jalvinex.sf.server.types.TrackerUnitType;

import java.io.Serializable;
import java.util.Collection;

/**
 * This is the DO class for the TrackerUnit.
 */

public class TrackerUnitDO extends ObjectDO implements Cloneable, Serializable {

    /**
     * Starts from super.clone() and then sets each of the nine fields declared here through its
     * setter. The copy holds the same name, keys and numbers, and its key and String fields refer
     * to the same objects as this instance. Keep this list of setters in step with the fields.
     */
    public Object clone() throws CloneNotSupportedException {
        TrackerUnitDO cloneObj = (TrackerUnitDO) super.clone();


        cloneObj.setName( getName() );

        cloneObj.setProjectId( getProjectId() );

        cloneObj.setBaseUnitId( getBaseUnitId() );

        cloneObj.setBaseUnitName( getBaseUnitName() );

        cloneObj.setBaseUnitMultiplier( getBaseUnitMultiplier() );

        cloneObj.setConversionUnitId( getConversionUnitId() );

        cloneObj.setConversionUnitName( getConversionUnitName() );

        cloneObj.setConversionUnitMultiplier( getConversionUnitMultiplier() );

        cloneObj.setDisplayOrder( getDisplayOrder() );

        return cloneObj;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** private comparison method */
    private boolean compareName(TrackerUnitDO otherDO) {
        // equals and auditableChanges both call this, so changing how names compare changes both
        // equality and auditing.
        return DOUtil.compare( getName(), otherDO.getName() );
    }





    /**
     * Key of the project this unit belongs to; auditableChanges records it by its guid.
     */
    private ProjectKey projectId;

    public ProjectKey getProjectId() {
        return projectId;
    }

    public void setProjectId(ProjectKey projectId) {
        this.projectId = projectId;
    }

    /** private comparison method */
    private boolean compareProjectId(TrackerUnitDO otherDO) {
        return DOUtil.compare( getProjectId(), otherDO.getProjectId() );
    }





    /**
     * Key of the unit this one is measured against; a null key is audited as a null value rather
     * than a guid.
     */
    private TrackerUnitKey baseUnitId;

    public TrackerUnitKey getBaseUnitId() {
        return baseUnitId;
    }

    public void setBaseUnitId(TrackerUnitKey baseUnitId) {
        this.baseUnitId = baseUnitId;
    }

    /** private comparison method */
    private boolean compareBaseUnitId(TrackerUnitDO otherDO) {
        return DOUtil.compare( getBaseUnitId(), otherDO.getBaseUnitId() );
    }





    private String baseUnitName;

    public String getBaseUnitName() {
        return baseUnitName;
    }

    public void setBaseUnitName(String baseUnitName) {
        this.baseUnitName = baseUnitName;
    }

    /** private comparison method */
    private boolean compareBaseUnitName(TrackerUnitDO otherDO) {
        return DOUtil.compare( getBaseUnitName(), otherDO.getBaseUnitName() );
    }





    /**
     * Compared and audited as a plain int, so it reads 0 until set.
     */
    private int baseUnitMultiplier;

    public int getBaseUnitMultiplier() {
        return baseUnitMultiplier;
    }

    public void setBaseUnitMultiplier(int baseUnitMultiplier) {
        this.baseUnitMultiplier = baseUnitMultiplier;
    }

    /** private comparison method */
    private boolean compareBaseUnitMultiplier(TrackerUnitDO otherDO) {
        return DOUtil.compare( getBaseUnitMultiplier(), otherDO.getBaseUnitMultiplier() );
    }





    /**
     * Key of the unit used for conversion; audited by guid like the base unit key.
     */
    private TrackerUnitKey conversionUnitId;

    public TrackerUnitKey getConversionUnitId() {
        return conversionUnitId;
    }

    public void setConversionUnitId(TrackerUnitKey conversionUnitId) {
        this.conversionUnitId = conversionUnitId;
    }

    /** private comparison method */
    private boolean compareConversionUnitId(TrackerUnitDO otherDO) {
        return DOUtil.compare( getConversionUnitId(), otherDO.getConversionUnitId() );
    }





    private String conversionUnitName;

    public String getConversionUnitName() {
        return conversionUnitName;
    }

    public void setConversionUnitName(String conversionUnitName) {
        this.conversionUnitName = conversionUnitName;
    }

    /** private comparison method */
    private boolean compareConversionUnitName(TrackerUnitDO otherDO) {
        return DOUtil.compare( getConversionUnitName(), otherDO.getConversionUnitName() );
    }





    /**
     * Compared and audited as a plain int, like the base multiplier.
     */
    private int conversionUnitMultiplier;

    public int getConversionUnitMultiplier() {
        return conversionUnitMultiplier;
    }

    public void setConversionUnitMultiplier(int conversionUnitMultiplier) {
        this.conversionUnitMultiplier = conversionUnitMultiplier;
    }

    /** private comparison method */
    private boolean compareConversionUnitMultiplier(TrackerUnitDO otherDO) {
        return DOUtil.compare( getConversionUnitMultiplier(), otherDO.getConversionUnitMultiplier() );
    }





    /**
     * Audited as an INTEGER change; reads 0 until set.
     */
    private int displayOrder;

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    /** private comparison method */
    private boolean compareDisplayOrder(TrackerUnitDO otherDO) {
        return DOUtil.compare( getDisplayOrder(), otherDO.getDisplayOrder() );
    }




    /** equals method */
    public boolean equals( Object object ) {
        // A null argument is simply unequal rather than throwing.
        if ( object == null )
            return false;
        // Exact class match, not instanceof, so an instance of a subclass never equals a
        // TrackerUnitDO.
        if ( this.getClass() != object.getClass() )
            return false;
        TrackerUnitDO otherDO = (TrackerUnitDO) object;
        // Inherited state is checked first, then the nine fields in declaration order; && stops at
        // the first mismatch, so the later compare methods are not called.
        if ( super.equals( otherDO ) &&
        
            compareName( otherDO )
        &&
            compareProjectId( otherDO )
        &&
            compareBaseUnitId( otherDO )
        &&
            compareBaseUnitName( otherDO )
        &&
            compareBaseUnitMultiplier( otherDO )
        &&
            compareConversionUnitId( otherDO )
        &&
            compareConversionUnitName( otherDO )
        &&
            compareConversionUnitMultiplier( otherDO )
        &&
            compareDisplayOrder( otherDO )
        ) {
            return true;
        }
        return false;
    }

    /** hashCode method */
    public int hashCode() {
        // The hash comes only from the inherited state, which equals also requires to match
        // through super.equals. Objects that differ only in the fields declared here therefore
        // share a hash.
        return super.hashCode();
    }

    /** toString method */
    public String toString() {
        // Lists this class's fields first, each followed by a comma, then appends super.toString()
        // and closes the bracket; a null field prints as null.
        StringBuffer buffer = new StringBuffer( "[TrackerUnitDO " );
        buffer.append("name = "+name+", ");
        buffer.append("projectId = "+projectId+", ");
        buffer.append("baseUnitId = "+baseUnitId+", ");
        buffer.append("baseUnitName = "+baseUnitName+", ");
        buffer.append("baseUnitMultiplier = "+baseUnitMultiplier+", ");
        buffer.append("conversionUnitId = "+conversionUnitId+", ");
        buffer.append("conversionUnitName = "+conversionUnitName+", ");
        buffer.append("conversionUnitMultiplier = "+conversionUnitMultiplier+", ");
        buffer.append("displayOrder = "+displayOrder+", ");
        buffer.append(super.toString()+"]");
        return buffer.toString();
    }

    /** auditableChanges method */
    public Collection auditableChanges( EntityDO object ) {
        // The cast is unchecked, so an EntityDO of another type throws ClassCastException. This
        // object supplies the old values and the argument supplies the new ones. The collection
        // returned by super.auditableChanges is the one filled here and returned.
        TrackerUnitDO otherDO = (TrackerUnitDO) object;
        Collection changes = super.auditableChanges( otherDO );
        if (!compareName( otherDO )) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

        
            // String fields are audited with their raw values, either of which may be null.
            propertyType = AuditingPropertyType.STRING;
            oldValue = getName();
            newValue = otherDO.getName();
        
            if ( !changeAdded ) {
                changes.add( new AuditChange( "name", propertyType, oldValue, newValue ) );
            }
        }
        if (!compareProjectId( otherDO )) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

        
            com.jalvinex.sf.server.types.ProjectKey projectId = getProjectId();
            com.jalvinex.sf.server.types.ProjectKey projectId1 = otherDO.getProjectId();

            // Key fields use the audit type looked up by the key's type name and are recorded by
            // guid. Setting a project where there was none gives an old value of null and a new
            // value of the project's guid.
            propertyType = AuditingPropertyType.lookup("ProjectKey");
            oldValue = projectId == null ? null : projectId.getGuid();
            newValue = projectId1 == null ? null : projectId1.getGuid();
        
            if ( !changeAdded ) {
                changes.add( new AuditChange( "projectId", propertyType, oldValue, newValue ) );
            }
        }
        if (!compareBaseUnitId( otherDO )) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

        
            com.jalvinex.sf.server.types.TrackerUnitKey baseUnitId = getBaseUnitId();
            com.jalvinex.sf.server.types.TrackerUnitKey baseUnitId1 = otherDO.getBaseUnitId();

            propertyType = AuditingPropertyType.lookup("TrackerUnitKey");
            oldValue = baseUnitId == null ? null : baseUnitId.getGuid();
            newValue = baseUnitId1 == null ? null : baseUnitId1.getGuid();
        
            if ( !changeAdded ) {
                changes.add( new AuditChange( "baseUnitId", propertyType, oldValue, newValue ) );
            }
        }
        if (!compareBaseUnitName( otherDO )) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

        
            propertyType = AuditingPropertyType.STRING;
            oldValue = getBaseUnitName();
            newValue = otherDO.getBaseUnitName();
        
            if ( !changeAdded ) {
                changes.add( new AuditChange( "baseUnitName", propertyType, oldValue, newValue ) );
            }
        }
        if (!compareBaseUnitMultiplier( otherDO )) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

        
            // Int fields are written as decimal strings: a base multiplier changed from 1 to 60
            // yields an entry with old value "1" and new value "60".
            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(getBaseUnitMultiplier());
            newValue = Integer.toString(otherDO.getBaseUnitMultiplier());
        
            if ( !changeAdded ) {
                changes.add( new AuditChange( "baseUnitMultiplier", propertyType, oldValue, newValue ) );
            }
        }
        if (!compareConversionUnitId( otherDO )) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

        
            com.jalvinex.sf.server.types.TrackerUnitKey conversionUnitId = getConversionUnitId();
            com.jalvinex.sf.server.types.TrackerUnitKey conversionUnitId1 = otherDO.getConversionUnitId();

            propertyType = AuditingPropertyType.lookup("TrackerUnitKey");
            oldValue = conversionUnitId == null ? null : conversionUnitId.getGuid();
            newValue = conversionUnitId1 == null ? null : conversionUnitId1.getGuid();
        
            if ( !changeAdded ) {
                changes.add( new AuditChange( "conversionUnitId", propertyType, oldValue, newValue ) );
            }
        }
        if (!compareConversionUnitName( otherDO )) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

        
            propertyType = AuditingPropertyType.STRING;
            oldValue = getConversionUnitName();
            newValue = otherDO.getConversionUnitName();
        
            if ( !changeAdded ) {
                changes.add( new AuditChange( "conversionUnitName", propertyType, oldValue, newValue ) );
            }
        }
        if (!compareConversionUnitMultiplier( otherDO )) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

        
            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(getConversionUnitMultiplier());
            newValue = Integer.toString(otherDO.getConversionUnitMultiplier());
        
            if ( !changeAdded ) {
                changes.add( new AuditChange( "conversionUnitMultiplier", propertyType, oldValue, newValue ) );
            }
        }
        // Last check, so when several fields differ their entries follow the superclass's entries
        // in declaration order, ending with displayOrder.
        if (!compareDisplayOrder( otherDO )) {
            AuditingPropertyType propertyType = null;
            String oldValue = null;
            String newValue = null;
            boolean changeAdded = false;

        
            propertyType = AuditingPropertyType.INTEGER;
            oldValue = Integer.toString(getDisplayOrder());
            newValue = Integer.toString(otherDO.getDisplayOrder());
        
            if ( !changeAdded ) {
                changes.add( new AuditChange( "displayOrder", propertyType, oldValue, newValue ) );
            }
        }
        return changes;
    }

    public ObjectType getType() {
        // Always the tracker unit type, whatever setType was given.
        return TrackerUnitType.getType();
    }

    public void setType( ObjectType objectType ) {
        // Stores nothing; it only checks that the given type's string matches the tracker unit
        // type and throws SfSystemException when it does not. A null objectType throws
        // NullPointerException here.
        if (!objectType.getTypeString().equals( TrackerUnitType.getType().getTypeString())) {
            throw new SfSystemException();
        }
    }

    public TrackerUnitKey key() {
	// Builds a new key from the guid of the inherited id on each call; if getId() returns null
	// this throws NullPointerException.
	return new TrackerUnitKey( getId().getGuid() );
    }
}
