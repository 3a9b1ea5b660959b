/*
 * Maps one changed property to the audit_change table; many changes point to one AuditEntry
 * through audit_entry_id. Derived query names must spell these field names as they stand, as
 * findByAuditentryInOrderById does with auditentry.
 */
package com.galroto.teamforge.dal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * One changed property of an audit entry, with its old and new value as text.
 */
@Entity
@Table(name = "audit_change")
@Getter
@Setter
public class AuditChange extends BaseEntityImpl {

    @Column(columnDefinition = "TEXT")
    private String old_value;

    @Column(columnDefinition = "TEXT")
    private String new_value;

    @Column(columnDefinition = "VARCHAR(255)")
    private String property_name;

    @ManyToOne
    @JoinColumn(name = "audit_entry_id")
    private AuditEntry auditentry;
}
