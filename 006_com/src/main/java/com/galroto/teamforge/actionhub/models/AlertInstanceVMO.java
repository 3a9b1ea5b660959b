/*
 * View model filled once from an AlertInstance by copying each of its fields. Lombok @Data adds
 * accessors, equals, hashCode and toString, and because a constructor is declared there is no
 * no-argument one.
 */
package com.galroto.teamforge.actionhub.models;

import com.galroto.teamforge.common.Constants;
import com.galroto.teamforge.dal.AlertInstance;

import java.util.Date;

import lombok.Data;

/**
 * View model of an alert.
 */
@Data
public class AlertInstanceVMO {

    private Long id;
    private Date dateCreated;
    private long ruleId;
    private long eventId;
    private String name;
    private String details;
    private Constants.Alert.Severity severity;
    private String valueStream;
    private String sourceId;
    private String sourceName;
    private String phase;
    /**
     * Primitive boolean, unlike acknowledgedBy and acknowledgedDatetime, which record who
     * acknowledged the alert and when.
     */
    private boolean acknowledged;
    private String acknowledgedBy;
    private Date acknowledgedDatetime;

    /**
     * A null alert throws NullPointerException at the first getter call.
     */
    public AlertInstanceVMO(AlertInstance alert) {
        this.id = alert.getId();
        this.dateCreated = alert.getDateCreated();
        this.ruleId = alert.getRuleId();
        this.eventId = alert.getEventId();
        this.name = alert.getName();
        this.details = alert.getDetails();
        this.severity = alert.getSeverity();
        this.valueStream = alert.getValueStream();
        this.sourceId = alert.getSourceId();
        this.sourceName = alert.getSourceName();
        this.phase = alert.getPhase();
        this.acknowledged = alert.isAcknowledged();
        this.acknowledgedBy = alert.getAcknowledgedBy();
        this.acknowledgedDatetime = alert.getAcknowledgedDatetime();
    }
}
