/*
 * Stores one history row per rule firing and reads the rows back paged by project or rule. It can
 * also summarize them per rule name and day or hour over a time range. addExecution copies the
 * rule's id, name and project into the row, so the history keeps reading correctly after the rule
 * changes.
 */
package com.galroto.teamforge.repository;

import com.galroto.teamforge.common.Constants;
import com.galroto.teamforge.dal.AlertInstance;
import com.galroto.teamforge.dal.Rule;
import com.galroto.teamforge.dal.RuleExecutionHistory;

import java.util.Date;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

/**
 * The summary queries return rows of rule name (String), executions (Long) and the day
 * ("yyyy-MM-dd") or hour ("yyyy-MM-dd HH") as text; they use PostgreSQL's to_char.
 */
public interface RuleExecutionHistoryRepository extends PagingAndSortingRepository<RuleExecutionHistory, Long> {

    Page<RuleExecutionHistory> findByProjectId(String projectId, Pageable page);

    Page<RuleExecutionHistory> findByRuleId(Long ruleId, Pageable page);

    /**
     * between includes both ends. Grouping is by ruleName, not ruleId, so two rules with the same
     * name are counted together, and a renamed rule shows under each name it fired with.
     */
    @Query("select h.ruleName, count(h), function('to_char', h.dateCreated, 'YYYY-MM-DD') from RuleExecutionHistory h"
            + " where h.projectId = ?1 and h.dateCreated between ?2 and ?3"
            + " group by h.ruleName, function('to_char', h.dateCreated, 'YYYY-MM-DD')")
    List<Object[]> getExecutionSummaryByDate(String projectId, Date from, Date to);

    @Query("select h.ruleName, count(h), function('to_char', h.dateCreated, 'YYYY-MM-DD HH24') from RuleExecutionHistory h"
            + " where h.projectId = ?1 and h.dateCreated between ?2 and ?3"
            + " group by h.ruleName, function('to_char', h.dateCreated, 'YYYY-MM-DD HH24')")
    List<Object[]> getExecutionSummaryByHour(String projectId, Date from, Date to);

    /**
     * Records one firing of the rule, now.
     */
    default void addExecution(Rule rule, Constants.SenderType senderType, String message, AlertInstance alert) {
        RuleExecutionHistory execution = new RuleExecutionHistory();
        execution.setRuleId(rule.getId());
        execution.setRuleName(rule.getName());
        execution.setProjectId(rule.getProjectId());
        execution.setSenderType(senderType);
        execution.setMessage(message);
        execution.setAlertId(alert == null ? null : alert.getId());
        // The timestamp is taken here, when the row is built, not from the event.
        execution.setDateCreated(new Date());
        save(execution);
    }
}
