/*
 * Lombok bean of one name and value pair, both strings.
 */
package com.galroto.teamforge.common;

import lombok.Data;

/**
 * One named argument handed to a workflow.
 */
@Data
public class WorkflowArgument {

    private String name;
    private String value;
}
