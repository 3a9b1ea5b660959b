/*
 * Produces field-name strings for one changed property within an audit entry, starting from
 * "SfMain.AuditChange". auditEntry leads back into AuditEntryFields, and the property and value
 * fields are plain append results.
 */
package com.jalvinex.sf.server.fields.sfmain;

import com.jalvinex.sf.server.fields.AbstractFields;

/**
 * Fields interface for SfMain.AuditChange
 */
public class AuditChangeFields extends AbstractFields {

    public AuditChangeFields(String fieldCollectionString) {

        super(fieldCollectionString);
    }

    public AuditChangeFields() {

        super("SfMain.AuditChange");
    }

    public String id() {

        return append("id");
    }

    public AuditEntryFields auditEntry() {

        // The AuditEntryFields built here takes "auditEntry" as its base, so for example
        // auditEntry().operation() names the entry's operation as seen from this change.
        return new AuditEntryFields(append("auditEntry"));
    }

    public String propertyName() {

        return append("propertyName");
    }

    public String propertyType() {

        return append("propertyType");
    }

    public String oldValue() {

        return append("oldValue");
    }

    public String newValue() {

        return append("newValue");
    }

    public String flexField() {

        return append("flexField");
    }
}
