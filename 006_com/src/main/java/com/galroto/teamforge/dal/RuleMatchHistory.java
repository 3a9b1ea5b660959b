/*
 * Maps one counted match to the rule_match_history table, tied to its Rule through rule_id. Rows
 * are added by RuleMatchHistoryRepository.addMatch, counted by time through
 * countByRuleIdAndMatchDateAfter, and pruned by removeInapplicableMatches or deleteByRule.
 */
package com.galroto.teamforge.dal;

import com.fasterxml.jackson.annotation.JsonBackReference;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Getter;
import lombok.Setter;

/**
 * One match of a rule that counts matches, kept until the rule fires or the match falls out of
 * the rule's time window.
 */
@Entity
@Table(name = "rule_match_history")
@Getter
@Setter
public class RuleMatchHistory extends BaseEntityImpl {

    @ManyToOne
    @JoinColumn(name = "rule_id")
    @JsonBackReference
    private Rule rule;

    @Temporal(TemporalType.TIMESTAMP)
    @Column
    private Date matchDate;
}
