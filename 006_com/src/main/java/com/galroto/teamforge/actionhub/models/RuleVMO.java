/*
 * Builds a flat, display-ready copy of a stored Rule. It copies the rule's plain fields and
 * resolves its source and target ids into names through lookup maps supplied by the caller. The
 * constructor does all the work in one pass: plain fields first, then the source lookup that may
 * overwrite sourceType, then the target name, and last the display expression. The display
 * expression uses the source's status map when one is available. Setters let callers adjust the
 * result afterwards, and equals, hashCode and toString cover all eleven fields.
 */
package com.galroto.teamforge.actionhub.models;

import com.galroto.teamforge.dal.Rule;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

/**
 * View optimized model object for Rule
 */
public class RuleVMO {

    /**
     * id is a boxed Long and may be null; equals and hashCode treat that null as an ordinary
     * value.
     */
    private Long id;
    private String sourceDisplayName;
    private String targetDisplayName;
    private String name;
    private String description;
    /**
     * Holds either the rule's own source type or, when the source is found, the source's formatted
     * type-and-subtype text.
     */
    private String sourceType;
    private boolean enabled;
    private Date last_mod_date;
    private String displayExpression;
    private String targetWorkflow;
    private String ruleType;

    /**
     * rule, sourceIdToNames and targetIdToNames are all dereferenced, so each must be non-null;
     * ruleOperatorNames is only passed on to the rule. The source lookup is keyed by the rule's
     * source system id, and the target lookup by its target tool id.
     */
    public RuleVMO(Rule rule, Map<String, SourceInfo> sourceIdToNames, Map<String, String> targetIdToNames, Map<String, String> ruleOperatorNames) {
        this.id = rule.getId();
        this.name = rule.getName();
        this.description = rule.getDescription();
        // Set from the rule first so the field has a value when no source matches; the block below
        // replaces it when one does.
        this.sourceType = rule.getSourceType();
        this.enabled = rule.isEnabled();
        this.last_mod_date = rule.getLast_mod_date();
        this.targetWorkflow = rule.getTargetWorkflow();
        this.ruleType = rule.getRuleType();
        // A key missing from the map yields null here, which leaves sourceDisplayName null and
        // keeps the rule's own sourceType.
        SourceInfo source = sourceIdToNames.get(rule.getSourceSystemId());
        if (source != null) {
            this.sourceDisplayName = source.getDisplay_name();
            // The source's formatted value wins even when it is null, so a matching source with no
            // formatted text ends with sourceType null rather than the rule's value.
            this.sourceType = source.getTypeAndSubTypeFormatted();
        }
        // An id absent from targetIdToNames leaves targetDisplayName null; there is no fallback to
        // the raw id.
        this.targetDisplayName = targetIdToNames.get(rule.getTargetToolId());

        // Reads the status map from the source's public field, not its getter. The map is used
        // only when a source was found and its map has at least one entry. A missing source, a
        // null map and an empty map all fall through to the same call with an immutable empty map,
        // so getDisplayExpression never receives null as its status map here.
        if (source != null && source.status_map != null && !source.status_map.isEmpty()) {
            displayExpression = rule.getDisplayExpression(ruleOperatorNames, source.status_map);
        } else {
            displayExpression = rule.getDisplayExpression(ruleOperatorNames, Collections.emptyMap());
        }
    }

    public Long getId() {
        return id;
    }

    public String getSourceDisplayName() {
        return sourceDisplayName;
    }

    public String getTargetDisplayName() {
        return targetDisplayName;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getSourceType() {
        return sourceType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Date getLast_mod_date() {
        return last_mod_date;
    }

    public String getDisplayExpression() {
        return displayExpression;
    }

    public String getTargetWorkflow() {
        return targetWorkflow;
    }

    public String getRuleType() {
        return ruleType;
    }

    /**
     * Setters overwrite single fields and recompute nothing, so displayExpression and the display
     * names stay as the constructor built them.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setSourceDisplayName(String sourceDisplayName) {
        this.sourceDisplayName = sourceDisplayName;
    }

    public void setTargetDisplayName(String targetDisplayName) {
        this.targetDisplayName = targetDisplayName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLast_mod_date(Date last_mod_date) {
        this.last_mod_date = last_mod_date;
    }

    public void setDisplayExpression(String displayExpression) {
        this.displayExpression = displayExpression;
    }

    public void setTargetWorkflow(String targetWorkflow) {
        this.targetWorkflow = targetWorkflow;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    /**
     * Compares all eleven fields, including the derived display names and expression. Two views of
     * the same rule id therefore differ if they were built with different lookup maps.
     */
    @java.lang.Override
    public boolean equals(java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof RuleVMO)) return false;
        final RuleVMO other = (RuleVMO) o;
        if (!other.canEqual((java.lang.Object) this)) return false;
        final java.lang.Object this$id = this.getId();
        final java.lang.Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final java.lang.Object this$sourceDisplayName = this.getSourceDisplayName();
        final java.lang.Object other$sourceDisplayName = other.getSourceDisplayName();
        if (this$sourceDisplayName == null ? other$sourceDisplayName != null : !this$sourceDisplayName.equals(other$sourceDisplayName))
            return false;
        final java.lang.Object this$targetDisplayName = this.getTargetDisplayName();
        final java.lang.Object other$targetDisplayName = other.getTargetDisplayName();
        if (this$targetDisplayName == null ? other$targetDisplayName != null : !this$targetDisplayName.equals(other$targetDisplayName))
            return false;
        final java.lang.Object this$name = this.getName();
        final java.lang.Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final java.lang.Object this$description = this.getDescription();
        final java.lang.Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final java.lang.Object this$sourceType = this.getSourceType();
        final java.lang.Object other$sourceType = other.getSourceType();
        if (this$sourceType == null ? other$sourceType != null : !this$sourceType.equals(other$sourceType))
            return false;
        if (this.isEnabled() != other.isEnabled()) return false;
        final java.lang.Object this$last_mod_date = this.getLast_mod_date();
        final java.lang.Object other$last_mod_date = other.getLast_mod_date();
        if (this$last_mod_date == null ? other$last_mod_date != null : !this$last_mod_date.equals(other$last_mod_date))
            return false;
        final java.lang.Object this$displayExpression = this.getDisplayExpression();
        final java.lang.Object other$displayExpression = other.getDisplayExpression();
        if (this$displayExpression == null ? other$displayExpression != null : !this$displayExpression.equals(other$displayExpression))
            return false;
        final java.lang.Object this$targetWorkflow = this.getTargetWorkflow();
        final java.lang.Object other$targetWorkflow = other.getTargetWorkflow();
        if (this$targetWorkflow == null ? other$targetWorkflow != null : !this$targetWorkflow.equals(other$targetWorkflow))
            return false;
        final java.lang.Object this$ruleType = this.getRuleType();
        final java.lang.Object other$ruleType = other.getRuleType();
        if (this$ruleType == null ? other$ruleType != null : !this$ruleType.equals(other$ruleType)) return false;
        return true;
    }

    /**
     * Lets a subclass refuse equality with plain RuleVMO instances so equals stays symmetric.
     */
    protected boolean canEqual(java.lang.Object other) {
        return other instanceof RuleVMO;
    }

    /**
     * Each field adds result * 59 + part, with 43 for a null reference and 79 or 97 for enabled
     * true or false. A null id gives 1*59+43 = 102 as the first step. Int arithmetic wraps, so
     * over eleven fields the result is often negative; only agreement with equals matters.
     */
    @java.lang.Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final java.lang.Object $sourceDisplayName = this.getSourceDisplayName();
        result = result * PRIME + ($sourceDisplayName == null ? 43 : $sourceDisplayName.hashCode());
        final java.lang.Object $targetDisplayName = this.getTargetDisplayName();
        result = result * PRIME + ($targetDisplayName == null ? 43 : $targetDisplayName.hashCode());
        final java.lang.Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final java.lang.Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final java.lang.Object $sourceType = this.getSourceType();
        result = result * PRIME + ($sourceType == null ? 43 : $sourceType.hashCode());
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        final java.lang.Object $last_mod_date = this.getLast_mod_date();
        result = result * PRIME + ($last_mod_date == null ? 43 : $last_mod_date.hashCode());
        final java.lang.Object $displayExpression = this.getDisplayExpression();
        result = result * PRIME + ($displayExpression == null ? 43 : $displayExpression.hashCode());
        final java.lang.Object $targetWorkflow = this.getTargetWorkflow();
        result = result * PRIME + ($targetWorkflow == null ? 43 : $targetWorkflow.hashCode());
        final java.lang.Object $ruleType = this.getRuleType();
        result = result * PRIME + ($ruleType == null ? 43 : $ruleType.hashCode());
        return result;
    }

    /**
     * Unresolved names print as null, and the date prints through Date's own toString.
     */
    @java.lang.Override
    public java.lang.String toString() {
        return "RuleVMO(id=" + this.getId() + ", sourceDisplayName=" + this.getSourceDisplayName() + ", targetDisplayName=" + this.getTargetDisplayName() + ", name=" + this.getName() + ", description=" + this.getDescription() + ", sourceType=" + this.getSourceType() + ", enabled=" + this.isEnabled() + ", last_mod_date=" + this.getLast_mod_date() + ", displayExpression=" + this.getDisplayExpression() + ", targetWorkflow=" + this.getTargetWorkflow() + ", ruleType=" + this.getRuleType() + ")";
    }
}
