/*
 * A named, identified tool, built on NameIdPair, with a flag for whether it applies to the current
 * project.
 */
package com.galroto.teamforge.actionhub.models;

import com.fasterxml.jackson.annotation.JsonIgnore;

import lombok.Data;

@Data
public class Tool extends NameIdPair {
    public Tool(){}
    public Tool(String name, String id) {
        super(name, id);
    }
    public Tool(String name, String id, boolean applicableForCurrentProject) {
        super(name, id);
        this.applicableForCurrentProject = applicableForCurrentProject;
    }
    /**
     * Jackson leaves this flag out of JSON, so it is only set in code and otherwise defaults to
     * false.
     */
    @JsonIgnore
    private boolean applicableForCurrentProject;

    public boolean isApplicableForCurrentProject() {
        return applicableForCurrentProject;
    }

    public void setApplicableForCurrentProject(boolean applicableForCurrentProject) {
        this.applicableForCurrentProject = applicableForCurrentProject;
    }
}
