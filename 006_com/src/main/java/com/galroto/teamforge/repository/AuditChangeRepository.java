/*
 * Reads the audit changes of a set of audit entries in id order; the guarded default method is the
 * one to call.
 */
package com.galroto.teamforge.repository;

import com.galroto.teamforge.dal.AuditChange;
import com.galroto.teamforge.dal.AuditEntry;

import java.util.ArrayList;
import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface AuditChangeRepository extends PagingAndSortingRepository<AuditChange, Long> {

    /**
     * Derived from the auditentry field: returns changes whose entry is in the list, ordered by
     * ascending id.
     */
    List<AuditChange> findByAuditentryInOrderById(List<AuditEntry> auditEntries);

    /**
     * The changes of the given entries in the order they were made. No entries give no changes
     * (an empty IN list is not valid SQL).
     */
    default List<AuditChange> getAuditChangesByAuditEntryIds(List<AuditEntry> auditEntries) {
        return auditEntries.isEmpty() ? new ArrayList<>() : findByAuditentryInOrderById(auditEntries);
    }
}
