/*
 * Maps one audited operation to the audit_entry table; its per-property old and new values live in
 * AuditChange rows that reference it. object_id is a primitive long holding the audited object's
 * id, and object_type tells which kind of object that id belongs to.
 */
package com.galroto.teamforge.dal;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Getter;
import lombok.Setter;

/**
 * One audited operation on an object (e.g. a rule), by whom and when.
 */
@Entity
@Table(name = "audit_entry")
@Getter
@Setter
public class AuditEntry extends BaseEntityImpl {

    @Column(columnDefinition = "VARCHAR(64)")
    private String object_type;

    @Column(columnDefinition = "VARCHAR(64)")
    private String operation;

    @Column(columnDefinition = "VARCHAR(255)")
    private String created_by_id;

    @Column
    private long object_id;

    @Temporal(TemporalType.TIMESTAMP)
    @Column
    private Date date_created;
}
