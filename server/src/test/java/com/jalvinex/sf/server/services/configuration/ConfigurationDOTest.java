/*
 * Checks that a cloned site configuration equals the original, has the same hash and shows no
 * audited changes. Changed settings must break equality and be reported as one audit change per
 * property, with old and new values. Secret settings appear in the audit masked on both sides.
 */
package com.jalvinex.sf.server.services.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvinex.sf.server.services.auditing.AuditChange;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Equality and the audited changes of the site configuration.
 */
public class ConfigurationDOTest {

    @Test
    public void changedSettingsAreEqualityBreakingAndAudited() throws Exception {
        ConfigurationDO current = new ConfigurationDO();
        current.setMinimumPasswordLength(8);
        current.setServerName("old.example");
        ConfigurationDO copy = (ConfigurationDO) current.clone();
        assertTrue(current.equals(copy));
        assertEquals(current.hashCode(), copy.hashCode());
        // auditableChanges treats the receiver as holding the old values and its argument as
        // holding the new ones, as the 8->12 expected below shows.
        assertTrue(current.auditableChanges(copy).isEmpty());

        ConfigurationDO changed = (ConfigurationDO) current.clone();
        changed.setMinimumPasswordLength(12);
        changed.setServerName("new.example");
        assertFalse(current.equals(changed));

        List<String> described = new ArrayList<String>();
        for (Object o : current.auditableChanges(changed)) {
            AuditChange change = (AuditChange) o;
            described.add(change.getPropertyName() + ":" + change.getOldValue() + "->" + change.getNewValue());
        }
        // Exactly two entries, so the properties the clone left unchanged produce no change
        // records.
        assertEquals(2, described.size());
        assertTrue(described.toString(), described.contains("minimumPasswordLength:8->12"));
        assertTrue(described.toString(), described.contains("serverName:old.example->new.example"));
    }

    @Test
    public void maxPasswordLengthIsComparedAndSecretsAreMaskedInTheAudit() throws Exception {
        ConfigurationDO current = new ConfigurationDO();
        current.setMaxPasswordLength(16);
        current.setSoapSharedSecret("old-secret");
        ConfigurationDO changed = (ConfigurationDO) current.clone();
        changed.setMaxPasswordLength(32);
        changed.setSoapSharedSecret("new-secret");
        assertFalse(current.equals(changed));

        String described = "";
        for (Object o : current.auditableChanges(changed)) {
            AuditChange change = (AuditChange) o;
            described += change.getPropertyName() + ":" + change.getOldValue() + "->" + change.getNewValue() + ";";
        }
        // The exact string also fixes the order, max password length before the shared secret, and
        // shows that masking hides both the old and the new value.
        assertEquals("maxPasswordLength:16->32;soapSharedSecret:********->********;", described);
    }
}
