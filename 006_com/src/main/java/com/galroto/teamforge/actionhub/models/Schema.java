/*
 * Lombok bean of a schema's name, store id and field names; the list may be null.
 */
package com.galroto.teamforge.actionhub.models;

import java.util.List;

import lombok.Data;

/**
 * A custom message schema of the orchestrate service, used by XDS sources.
 */
@Data
public class Schema {

    private String name;
    private String custom_schema_store_id;
    private List<String> fields;
}
