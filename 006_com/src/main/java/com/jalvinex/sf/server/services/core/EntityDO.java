/*
 * Ends the super chains that data objects build on: Object.clone for copying, an empty change list
 * that subclass auditableChanges add to, equality and hashing by class alone, and a fixed toString
 * tail. compare and toSafeString are the null-safe helpers subclasses use when turning field
 * differences into audit entries.
 */
package com.jalvinex.sf.server.services.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * The base class of all data objects (DOs). It holds no state of its own: subclasses add their
 * fields and chain clone, equals, hashCode, toString and auditableChanges through super.
 */
public abstract class EntityDO implements Cloneable, Serializable {

    /**
     * Shallow copy of this object; subclasses cast the result to their own class.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Returns the changes from this object (the old values) to the given object (the new
     * values) as AuditChange entries. EntityDO has no fields, so this is a new, empty and
     * modifiable collection that subclasses append their own changes to, in order.
     *
     * @param otherDO the object holding the new values
     * @return the AuditChange entries; never null
     */
    public Collection auditableChanges(EntityDO otherDO) {
        // A new list on every call, so a subclass can add to it without affecting the result of
        // any other call.
        return new ArrayList();
    }

    /**
     * Null-safe comparison of two property values for the audit code of subclasses, with the
     * rules of DOUtil.compare: two nulls match, arrays match element by element.
     *
     * @return true if the values are the same
     */
    protected boolean compare(Object one, Object two) {
        return DOUtil.compare(one, two);
    }

    /**
     * Null-safe string form of a property value for an audit entry: null stays null.
     */
    protected String toSafeString(Object value) {
        // For an Integer 5 this gives "5"; for null it gives null, not the text "null" that string
        // concatenation would produce.
        return value == null ? null : value.toString();
    }

    /**
     * With no state here, the EntityDO part of two objects matches whenever they are of the same
     * class. Subclasses compare their own fields on top of this.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Testing getClass rather than instanceof keeps a DO from equaling an instance of its
        // subclass in one direction only.
        return o != null && getClass() == o.getClass();
    }

    /**
     * Depends on the class only, so it agrees with equals here and in every subclass whose
     * equals requires super.equals.
     */
    public int hashCode() {
        // Every instance of one class shares this value, so hash-based collections of DOs rely on
        // equals to tell them apart.
        return getClass().getName().hashCode();
    }

    /**
     * The text subclasses put last inside their own brackets.
     */
    public String toString() {
        return "[EntityDO]";
    }
}
