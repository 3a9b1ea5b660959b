/*
 * Base for name/id entities such as Role and Application, with a shared lookup by id over a list
 * of any subclass.
 */
package com.galroto.teamforge.actionhub.models;

import java.beans.ConstructorProperties;
import java.util.List;
import java.util.Optional;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public abstract class NameIdPair {

    @ConstructorProperties({"name", "id"})
    public NameIdPair(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public NameIdPair() {
    }

    public String name;

    public String id;

    /**
     * Lowercases each element's id and compares it exactly with the given id, returning the first
     * match or empty; the cast holds because every element is a NameIdPair.
     */
    public static Optional<NameIdPair> getById(List<? extends NameIdPair> nameIdPairs, String id) {
        return (Optional<NameIdPair>) nameIdPairs.stream()
                .filter(o -> o.getId().toLowerCase().equals(id))
                .findFirst();
    }
}
