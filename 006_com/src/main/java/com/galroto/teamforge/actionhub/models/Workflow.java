/*
 * A NameIdPair workflow with a public description, a configuration URL and string-keyed input
 * definitions.
 */
package com.galroto.teamforge.actionhub.models;

import java.util.Map;

public class Workflow extends NameIdPair {

    public String description;
    public String configurationUrl;

    public Map<String, InputDefinition> parameters;
}
