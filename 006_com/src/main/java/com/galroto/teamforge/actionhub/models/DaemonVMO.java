/*
 * Lombok bean whose all-arguments constructor takes port, hostName, lastCheckin and status in
 * field order, so reordering the fields changes that constructor.
 */
package com.galroto.teamforge.actionhub.models;

import com.galroto.teamforge.actionhub.util.ServerConstants.HealthStatus;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * View model of a daemon and its health.
 */
@Data
@AllArgsConstructor
public class DaemonVMO {

    private int port;
    private String hostName;
    private Date lastCheckin;
    private HealthStatus status;
}
