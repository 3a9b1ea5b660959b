/*
 * Maps a schema version string of up to 32 characters to the schema_version table; nothing here
 * makes it unique.
 */
package com.galroto.teamforge.dal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * A version of the Action Hub database schema.
 */
@Entity
@Table(name = "schema_version")
@Getter
@Setter
public class SchemaVersion extends BaseEntityImpl {

    @Column(columnDefinition = "VARCHAR(32)")
    private String version;
}
