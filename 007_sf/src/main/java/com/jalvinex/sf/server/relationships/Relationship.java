package com.jalvinex.sf.server.relationships;

import java.io.Serializable;

/**
 * Abstract class that represents a permanent relationship between two system objects.
 */
public abstract class Relationship implements Serializable {
    /**
     * The name of the relationship.
     */
    private String mName;

    /**
     * Constructs a new relationship with the specified name.  This constructor will be called by
     * subclasses.
     *
     * @param name the name of this relationship
     */
    public Relationship(String name) {
        // The name is set only here, since there is no setter, so it stays fixed for the life of
        // the object.
        mName = name;
    }

    /**
     * Returns the name of this relationship.
     *
     * @return the name of this relationship
     */
	public String getName() {
		return mName;
	}
}
