/*
 * Maps a rule's scope to the rule_scope table, one-to-one with its Rule through rule_id. Because
 * equals and hashCode skip the rule, two scopes of different rules with the same settings compare
 * equal. Leaving out the rule also keeps them from recursing through the rule back into this
 * scope. The back-reference is likewise left out of JSON.
 */
package com.galroto.teamforge.dal;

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
 * Limits a manual rule to some applications and/or some project roles. The ids are kept as CSV.
 * Two scopes are equal when their flags and CSVs are equal.
 */
@Entity
@Table(name = "rule_scope")
@Getter
@Setter
@EqualsAndHashCode(callSuper = false, exclude = "rule")
public class RuleScope extends BaseEntityImpl {

    @Column
    private boolean appScopeEnabled;

    @Column
    private boolean roleScopeEnabled;

    @Column(columnDefinition = "TEXT")
    private String appIdsCSV;

    @Column(columnDefinition = "TEXT")
    private String roleIdsCSV;

    @OneToOne
    @JoinColumn(name = "rule_id")
    @JsonBackReference
    private Rule rule;

    public RuleScope() {
    }

    /**
     * Copies the id and shares the same Rule object, so the copy refers to the same stored row and
     * the same rule.
     */
    public RuleScope(RuleScope other) {
        setId(other.getId());
        this.appScopeEnabled = other.appScopeEnabled;
        this.roleScopeEnabled = other.roleScopeEnabled;
        this.appIdsCSV = other.appIdsCSV;
        this.roleIdsCSV = other.roleIdsCSV;
        this.rule = other.rule;
    }
}
