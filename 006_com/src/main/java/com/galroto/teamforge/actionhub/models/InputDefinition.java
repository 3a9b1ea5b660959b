/*
 * Describes one input's type, requirement, default value and allowed values, as read from JSON.
 */
package com.galroto.teamforge.actionhub.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class InputDefinition {

    public String description;

    public Boolean required;

    public String type;

    /**
     * Renamed because default and enum are Java keywords.
     */
    @JsonProperty("default")
    public Object defaultValue;

    @JsonProperty("enum")
    public List<String> enumValues;
}
