/*
 * Lombok bean carrying the workflow to run with its arguments, the original event text, and the
 * sender and rule details; every part is null until set.
 */
package com.galroto.teamforge.common;

import java.util.List;

import lombok.Data;

/**
 * The message published to a workflow system when a rule fires: the workflow to run, its
 * arguments, the event that caused it, and who sent it for which rule.
 */
@Data
public class ActionMessage {

    private String workflowId;
    private String workflowName;
    private List<WorkflowArgument> workflowArguments;
    private String originalMessage;
    private EventRouterSenderInformation senderInformation;
    private RuleInformation ruleInformation;
}
