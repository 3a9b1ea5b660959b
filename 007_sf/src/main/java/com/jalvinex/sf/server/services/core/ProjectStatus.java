package com.jalvinex.sf.server.services.core;

import com.jalvinex.sf.server.types.EnumeratedType;

import java.util.Collection;
import java.util.HashSet;

/**
 * The project Status
 */
public class ProjectStatus extends EnumeratedType {


    /**
     * The possible options.
     */
    private static Collection smOptions = new HashSet(2);


    /**
     * Construct a project Status with the given value.
     * The value must be included in the static options collection.
     */
    protected ProjectStatus(String value) {
        super(value);
    }

    /**
     * The Active project status
     */
    public static final ProjectStatus ACTIVE = new ProjectStatus("Active");

    /**
     * The template disabled project status
     */
    public static final ProjectStatus TEMPLATE_DISABLED = new ProjectStatus("Template_Disabled");

    /**
     * Default constructor.
     */
    public ProjectStatus() {
    }


    /**
     * Returns the list of valid options for this instance.
     */
    protected Collection optionsCollection() {
        // smOptions is declared above ACTIVE and TEMPLATE_DISABLED, so it is already assigned when
        // they are built. The same set is shared by every instance.
        return smOptions;
    }

}
