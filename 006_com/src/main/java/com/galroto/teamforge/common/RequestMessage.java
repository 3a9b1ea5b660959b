/*
 * Lombok bean of a request type, Heartbeat or GetActions, and a message type string.
 */
package com.galroto.teamforge.common;

import lombok.Data;

/**
 * A request sent to a workflow system over AMQP RPC.
 */
@Data
public class RequestMessage {

    private Constants.WorkflowSystem.RequestType requestType;
    private String messageType;
}
