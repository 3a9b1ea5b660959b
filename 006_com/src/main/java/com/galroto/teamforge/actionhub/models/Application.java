/*
 * Application entry carrying a name and id inherited from NameIdPair.
 */
package com.galroto.teamforge.actionhub.models;

public class Application extends NameIdPair {

    public Application() {
    }

    public Application(String name, String id) {
        super(name, id);
    }
}
