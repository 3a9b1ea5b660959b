/*
 * Maps one execution log line to the rule_execution_history table; rows are written by
 * RuleExecutionHistoryRepository.addExecution. The alert, like the rule, is kept as a plain id, so
 * deleting it leaves the row in place. projectId and dateCreated drive the per-day and per-hour
 * summary queries.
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
 * One firing of a rule: which rule (by id and name, so the entry outlives the rule), who sent it,
 * the event message and the alert created, if any.
 */
@Entity
@Table(name = "rule_execution_history")
@Getter
@Setter
public class RuleExecutionHistory extends BaseEntityImpl {

    @Column
    private Long ruleId;

    @Column(columnDefinition = "VARCHAR(128)")
    private String ruleName;

    @Column(columnDefinition = "VARCHAR(32)")
    private String projectId;

    @Column
    private Constants.SenderType senderType;

    @Column(columnDefinition = "TEXT")
    private String message;

    /**
     * Null when the firing raised no alert.
     */
    @Column
    private Long alertId;

    @Temporal(TemporalType.TIMESTAMP)
    @Column
    private Date dateCreated;
}
