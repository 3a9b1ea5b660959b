/*
 * Builds a paged audit history for one rule by joining two repositories in memory. It finds the
 * rule's audit entries, loads every change recorded under them, and flattens each change together
 * with its parent entry's operation, author and date into one view row. Paging and sorting run
 * afterwards over the full list, so the cost grows with the rule's whole history rather than with
 * the page size.
 */
package com.galroto.teamforge.actionhub.services;

import com.galroto.teamforge.actionhub.models.AuditChangeEntryVMO;
import com.galroto.teamforge.dal.AuditChange;
import com.galroto.teamforge.dal.AuditEntry;
import com.galroto.teamforge.repository.AuditChangeRepository;
import com.galroto.teamforge.repository.AuditEntryRepository;
import com.galroto.teamforge.utils.PageAndSortUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.NonNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
@AllArgsConstructor(access = AccessLevel.PACKAGE, onConstructor = @__(@Autowired) )
public class AuditChangeService extends BaseService<AuditChange> {

	@NonNull	private final AuditEntryRepository auditEntryRepository;
	@NonNull	private final AuditChangeRepository auditChangeRepository;

	@SuppressWarnings("unchecked")
	public Map<String, Object> getAuditChangesByRule(final long ruleid, final Pageable pageable) {

		List<AuditEntry> auditEntries = auditEntryRepository.listAuditEntryIdsByRuleId(ruleid);
		List<AuditChange> changes = auditChangeRepository.getAuditChangesByAuditEntryIds(auditEntries);

		List<AuditChangeEntryVMO> auditChangeVMOs = new ArrayList<>();
		for (AuditChange change : changes) {
			// Each row is an anonymous subclass that is filled in its instance initializer.
			AuditChangeEntryVMO newEntry = new AuditChangeEntryVMO() {
				{
					setId(change.getId());
					setOld_value(change.getOld_value());
					setNew_value(change.getNew_value());
					setOperation(change.getAuditentry().getOperation());
					setCreated_by_id(change.getAuditentry().getCreated_by_id());
					setDate(change.getAuditentry().getDate_created());
					setProperty_name(change.getProperty_name());
				}
			};
			auditChangeVMOs.add(newEntry);
		}

		return new PageAndSortUtil().pageAndSortResultSet(pageable, auditChangeVMOs);
	}

}
