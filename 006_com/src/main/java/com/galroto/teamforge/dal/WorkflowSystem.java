/*
 * Maps a known workflow system to the workflow_system table. It is found by name and plug id
 * together, as WorkflowSystemRepository.findByNameAndPlugId shows, and lastCheckin keeps both date
 * and time.
 */
package com.galroto.teamforge.dal;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Getter;
import lombok.Setter;

/**
 * A workflow system (tool) known by name and plug id, with the time of its last heartbeat.
 */
@Entity
@Table(name = "workflow_system")
@Getter
@Setter
public class WorkflowSystem extends BaseEntityImpl {

    @Column(columnDefinition = "VARCHAR(255)")
    private String name;

    @Column(columnDefinition = "VARCHAR(128)")
    private String plugId;

    @Temporal(TemporalType.TIMESTAMP)
    @Column
    private Date lastCheckin;
}
