/*
 * Adds no state to the server-types NamedValue it extends; the constructor hands name and value
 * straight to its parent.
 */
package com.galroto.ctf.dataobject.field;

/**
 * A name/value pair of strings as carried by the field data objects, for example a role id and
 * its title on a workflow transition.
 */
public class NamedValue extends com.jalvinex.sf.server.types.NamedValue {

    private static final long serialVersionUID = 1L;

    public NamedValue(String name, String value) {
        super(name, value);
    }
}
