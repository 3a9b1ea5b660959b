/*
 * Lombok bean whose all-arguments constructor takes name, plugId, lastCheckin and status in field
 * order; reordering the fields changes that constructor's signature.
 */
package com.galroto.teamforge.actionhub.models;

import com.galroto.teamforge.actionhub.util.ServerConstants.HealthStatus;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * View model of a workflow system and its health.
 */
@Data
@AllArgsConstructor
public class WorkflowSystemVMO {

    private String name;
    private String plugId;
    private Date lastCheckin;
    private HealthStatus status;
}
