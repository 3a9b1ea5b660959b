/*
 * Role entry carrying a name and id inherited from NameIdPair.
 */
package com.galroto.teamforge.actionhub.models;

public class Role extends NameIdPair {

    public Role() {
        super();
    }

    public Role(String name, String id) {
        super(name, id);
    }
}
