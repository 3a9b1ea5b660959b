/*
 * Maps a workflow argument to the rule_argument table; many arguments belong to one Rule through
 * rule_id. The back-reference is left out of JSON, so serializing a rule together with its
 * arguments does not loop.
 */
package com.galroto.teamforge.dal;

import com.fasterxml.jackson.annotation.JsonBackReference;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * One key/value argument passed to the target workflow of a rule. The value may hold
 * {%ref:...%} tokens that are filled from the event message.
 */
@Entity
@Table(name = "rule_argument")
@Getter
@Setter
public class RuleArgument extends BaseEntityImpl {

    @Column(columnDefinition = "VARCHAR(255)")
    private String key;

    @Column(columnDefinition = "TEXT")
    private String value;

    @ManyToOne
    @JoinColumn(name = "rule_id")
    @JsonBackReference
    private Rule rule;

    public RuleArgument() {
    }

    /**
     * Copies id, key, value and the owning rule.
     */
    public RuleArgument(RuleArgument other) {
        // Keeping the id makes the copy stand for the same stored row.
        setId(other.getId());
        this.key = other.key;
        this.value = other.value;
        this.rule = other.rule;
    }
}
