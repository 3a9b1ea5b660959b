/*
 * Defines the three roles a record can take in a relationship: ORIGIN, TARGET and ALL. The private
 * constructor limits instances to these constants, which callers compare by identity.
 */
package com.jalvinex.sf.server.common.relationship;

/**
 * Indicates the role an record plays in a relationship.
 */
public class RelationshipRole {

    public static final RelationshipRole ORIGIN = new RelationshipRole("ORIGIN");

    public static final RelationshipRole TARGET = new RelationshipRole("TARGET");

    public static final RelationshipRole ALL = new RelationshipRole("ALL");

    private final String mName;

    private RelationshipRole(String name) {
        mName = name;
    }

    public String toString() {
        return mName;
    }
}
