/*
 * Looks up audit entries by the audited object's id. The JPQL names the snake_case field
 * object_id, so renaming that field breaks this query.
 */
package com.galroto.teamforge.repository;

import com.galroto.teamforge.dal.AuditEntry;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

public interface AuditEntryRepository extends PagingAndSortingRepository<AuditEntry, Long> {

    /**
     * The audit entries of one rule.
     */
    @Query("select e from AuditEntry e where e.object_id = ?1")
    List<AuditEntry> listAuditEntryIdsByRuleId(long ruleId);
}
