/*
 * Maps one raised alert to the alert_instance table as a flat row. The rule and event are held as
 * plain ids rather than relations, and name, details, severity and phase are copied in, so the row
 * stands on its own. projectId, dateCreated, phase, severity and acknowledged are the columns the
 * alert paging and count queries filter and group by.
 */
package com.galroto.teamforge.dal;

import com.galroto.teamforge.common.Constants;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Getter;
import lombok.Setter;

/**
 * An alert raised by a rule, acknowledged (dismissed) or active.
 */
@Entity
@Table(name = "alert_instance")
@Getter
@Setter
public class AlertInstance extends BaseEntityImpl {

    @Temporal(TemporalType.TIMESTAMP)
    @Column
    private Date dateCreated;

    /**
     * Primitive long, so an unset rule or event id is stored as 0, never null.
     */
    @Column
    private long ruleId;

    @Column
    private long eventId;

    @Column(columnDefinition = "VARCHAR(255)")
    private String name;

    @Column(columnDefinition = "TEXT")
    private String details;

    @Column
    private Constants.Alert.Severity severity;

    @Column(columnDefinition = "VARCHAR(255)")
    private String valueStream;

    @Column(columnDefinition = "VARCHAR(128)")
    private String sourceId;

    @Column(columnDefinition = "VARCHAR(255)")
    private String sourceName;

    @Column(columnDefinition = "VARCHAR(64)")
    private String phase;

    @Column(columnDefinition = "VARCHAR(32)")
    private String projectId;

    @Column
    private boolean acknowledged;

    @Column(columnDefinition = "VARCHAR(255)")
    private String acknowledgedBy;

    @Temporal(TemporalType.TIMESTAMP)
    @Column
    private Date acknowledgedDatetime;
}
