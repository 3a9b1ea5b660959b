/*
 * Reads rule execution history in pages for a project or a rule, and builds per-rule execution
 * counts grouped by day or hour between two dates. Every query casts the inherited repo to
 * RuleExecutionHistoryRepository. The repository Spring injects for RuleExecutionHistory must
 * therefore be of that type, or each call throws ClassCastException.
 */
package com.galroto.teamforge.actionhub.services;

import com.galroto.teamforge.actionhub.controllers.RuleExecutionHistoryController;
import com.galroto.teamforge.actionhub.models.RuleExecutionHistoryReportVMO;
import com.galroto.teamforge.common.Constants;
import com.galroto.teamforge.dal.RuleExecutionHistory;
import com.galroto.teamforge.repository.RuleExecutionHistoryRepository;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class RuleExecutionHistoryService extends BaseService<RuleExecutionHistory> {
    private static final Logger log = LoggerFactory.getLogger(RuleExecutionHistoryService.class);

    public Page<RuleExecutionHistory> getByProjectIdPaged(String projectId, Pageable page){
        return ((RuleExecutionHistoryRepository)repo).findByProjectId(projectId, page);
    }

    public Page<RuleExecutionHistory> getByRuleIdPaged(Long ruleId, Pageable page){
        return ((RuleExecutionHistoryRepository)repo).findByRuleId(ruleId, page);
    }

    public List<RuleExecutionHistoryReportVMO> getExecutionSummary(String projectId, Date from, Date to, RuleExecutionHistoryController.SummaryType type) {
        List<Object[]> retData = new ArrayList<>();
        String dateFormat = "";
        // The summary type selects both the query and the date pattern, so the bucket strings from
        // that query can be parsed back. Any other type logs an error, leaves both empty and
        // yields an empty list.
        switch (type) {
            case daily:
                dateFormat = Constants.DateFormat.DATE;
                retData = ((RuleExecutionHistoryRepository) repo).getExecutionSummaryByDate(projectId, from, to);
                break;
            case hourly:
                dateFormat = Constants.DateFormat.DateWithHour;
                retData = ((RuleExecutionHistoryRepository) repo).getExecutionSummaryByHour(projectId, from, to);
                break;
            default:
                log.error("Invalid summary type");
                break;
        }
        List<RuleExecutionHistoryReportVMO> resultVMOs = new LinkedList<>();
        // A new formatter is created on each call because SimpleDateFormat holds mutable state and
        // this singleton service is shared.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        for (Object[] o : retData) {
            RuleExecutionHistoryReportVMO vmoResult = new RuleExecutionHistoryReportVMO();
            // Each row holds the rule name, the execution count as a Long and the bucket date as a
            // string, in that order.
            vmoResult.setName((String) o[0]);
            vmoResult.setExecutions((Long) o[1]);
            String dateString = (String) o[2];
            try {
                vmoResult.setDate(formatter.parse(dateString));
            } catch (ParseException e) {
                log.error("Unable to parse date", e);
            }
            resultVMOs.add(vmoResult);
        }

        return resultVMOs;
    }
}
