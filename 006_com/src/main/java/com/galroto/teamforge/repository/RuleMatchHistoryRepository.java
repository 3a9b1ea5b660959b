/*
 * Keeps the match log that count-based rules fire on. addMatch records a match at the current
 * time, and getMatchCount counts a rule's matches after a cutoff. deleteByRule and
 * removeInapplicableMatches remove rows that should no longer count.
 */
package com.galroto.teamforge.repository;

import com.galroto.teamforge.common.Constants;
import com.galroto.teamforge.dal.Rule;
import com.galroto.teamforge.dal.RuleMatchHistory;

import java.util.Date;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;
import org.springframework.transaction.annotation.Transactional;

public interface RuleMatchHistoryRepository extends PagingAndSortingRepository<RuleMatchHistory, Long> {

    /**
     * The derived name reaches through the rule relation to its id; After is a strict comparison.
     */
    long countByRuleIdAndMatchDateAfter(Long ruleId, Date since);

    /**
     * Records one match of the rule, now.
     */
    default void addMatch(Rule rule) {
        RuleMatchHistory match = new RuleMatchHistory();
        match.setRule(rule);
        match.setMatchDate(new Date());
        save(match);
    }

    /**
     * The number of matches of the rule recorded after the given time.
     */
    default int getMatchCount(Long ruleId, Date since) {
        return (int) countByRuleIdAndMatchDateAfter(ruleId, since);
    }

    @Modifying
    @Transactional
    @Query("delete from RuleMatchHistory m where m.rule.id = ?1")
    void deleteByRule(Long ruleId);

    /**
     * Deletes the matches that can no longer count: those of rules that are disabled or no longer
     * count matches, and those older than their rule's match window.
     */
    @Transactional
    default void removeInapplicableMatches() {
        long now = new Date().getTime();
        for (RuleMatchHistory match : findAll()) {
            Rule rule = match.getRule();
            // With no duration value, or a unit other than the three handled, the window stays 0,
            // so every match dated before now is removed. Example: 5 Minutes gives 300 seconds, so
            // a match made at now minus 301000 ms falls before the cutoff and is deleted.
            long windowSeconds = 0;
            if (rule.getMatchDurationValue() != null) {
                if (rule.getMatchDurationUnit() == Constants.Rule.MatchDuration.Hours) {
                    windowSeconds = rule.getMatchDurationValue() * 60 * 60;
                } else if (rule.getMatchDurationUnit() == Constants.Rule.MatchDuration.Minutes) {
                    windowSeconds = rule.getMatchDurationValue() * 60;
                } else if (rule.getMatchDurationUnit() == Constants.Rule.MatchDuration.Seconds) {
                    windowSeconds = rule.getMatchDurationValue();
                }
            }
            // Disabled rules and rules that no longer count matches lose all their matches,
            // whatever their age.
            if (!rule.isEnabled() || !rule.isMatchCountSupported()
                    || match.getMatchDate().getTime() < now - windowSeconds * 1000) {
                delete(match);
            }
        }
    }
}
