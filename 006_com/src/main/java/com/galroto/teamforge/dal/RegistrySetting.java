/*
 * Maps one setting to the registry_setting table. name is unique, so there is at most one row per
 * setting, and numbers are stored as text that readers parse.
 */
package com.galroto.teamforge.dal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * A named setting of the Action Hub, kept as text.
 */
@Entity
@Table(name = "registry_setting")
@Getter
@Setter
public class RegistrySetting extends BaseEntityImpl {

    @Column(columnDefinition = "VARCHAR(255)", unique = true)
    private String name;

    @Column(columnDefinition = "TEXT")
    private String value;
}
