/*
 * Derived Spring Data lookups of rules by enabled state, modification or creation date, source
 * system, project, manual flag and rule id. Each method name is parsed into its query, so renaming
 * a Rule property means renaming these methods.
 */
package com.galroto.teamforge.repository;

import com.galroto.teamforge.dal.Rule;

import java.util.Date;
import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface RuleRepository extends PagingAndSortingRepository<Rule, Long> {

    List<Rule> findByEnabled(Boolean enabled);

    List<Rule> findBylastModDateAfter(Date date);

    List<Rule> findBylastModDateBefore(Date date);

    List<Rule> findBydateCreatedAfter(Date date);

    List<Rule> findBysourceSystemId(String sourceSystemId);

    List<Rule> findByProjectId(String projectId);

    /**
     * Queries a ruleId property, which is distinct from the numeric key id; it returns null when
     * nothing matches.
     */
    Rule findByRuleId(String ruleId);

    List<Rule> findByProjectIdOrSourceSystemId(String projectId, String sourceSystemId);

    List<Rule> findByProjectIdAndSourceSystemId(String projectId, String sourceSystemId);

    List<Rule> findByProjectIdAndSourceSystemIdAndEnabled(String projectId, String sourceSystemId, Boolean enabled);

    List<Rule> findByProjectIdAndEnabled(String projectId, Boolean enabled);

    List<Rule> findBysourceSystemIdAndEnabled(String sourceSystemId, Boolean enabled);

    List<Rule> findByProjectIdAndManualAndEnabled(String projectId, Boolean manual, Boolean enabled);

    Rule findByIdAndManualAndEnabled(Long id, Boolean manual, Boolean enabled);
}
