/*
 * Maps a last-seen property value to the property_value table. name is the compound key and is
 * unique in the database, so a second row with the same name fails to save; the existing row found
 * by name must be updated instead.
 */
package com.galroto.teamforge.dal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * The last value seen of one event property, keyed by source, item and property name, so that
 * "has changed" criteria can compare against it.
 */
@Entity
@Table(name = "property_value")
@Getter
@Setter
public class PropertyValue extends BaseEntityImpl {

    @Column(columnDefinition = "VARCHAR(512)", unique = true)
    private String name;

    @Column(columnDefinition = "TEXT")
    private String value;
}
