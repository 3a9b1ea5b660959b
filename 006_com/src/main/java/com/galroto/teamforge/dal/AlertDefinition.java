/*
 * Maps the alert template a rule produces to the alert_definition table, one-to-one with its Rule
 * through rule_id. The rule side is left out of JSON and out of equals and hashCode, so
 * serializing or comparing a definition never walks back into its rule.
 */
package com.galroto.teamforge.dal;

import com.galroto.teamforge.common.Constants;
import com.fasterxml.jackson.annotation.JsonBackReference;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * What an alert rule creates when it fires. Name and details may hold {%ref:...%} tokens. Two
 * definitions are equal when their fields other than the rule are equal.
 */
@Entity
@Table(name = "alert_definition")
@Getter
@Setter
@EqualsAndHashCode(callSuper = false, exclude = "rule")
public class AlertDefinition extends BaseEntityImpl {

    @Column(columnDefinition = "VARCHAR(255)")
    private String name;

    @Column(columnDefinition = "TEXT")
    private String details;

    @Column(columnDefinition = "VARCHAR(64)")
    private String phase;

    @Column
    private Constants.Alert.Severity severity;

    @Column
    private Long eventId;

    @OneToOne
    @JoinColumn(name = "rule_id")
    @JsonBackReference
    private Rule rule;

    public AlertDefinition() {
    }

    /**
     * Shallow copy that keeps the id, so the copy stands for the same stored row; the Rule object
     * is shared, not copied.
     */
    public AlertDefinition(AlertDefinition other) {
        setId(other.getId());
        this.name = other.name;
        this.details = other.details;
        this.phase = other.phase;
        this.severity = other.severity;
        this.eventId = other.eventId;
        this.rule = other.rule;
    }
}
