/*
 * Exposes the inherited BaseService create, get, update, delete and paging operations for
 * AuditEntry.
 */
package com.galroto.teamforge.actionhub.services;

import com.galroto.teamforge.dal.AuditEntry;

import org.springframework.stereotype.Service;

@Service
public class AuditEntryService extends BaseService<AuditEntry> {
}
