/*
 * Bundles the two objects an import passes along: the name mappings and the preview report of
 * issues per rule. It only holds references. Both start null, and nothing here creates or checks
 * them, so a caller that needs a non-null mapping can route the field through
 * RuleImportMapping.getInstance.
 */
package com.galroto.teamforge.actionhub.models;

/**
 * A view model object to pass parameters for the the import operation.
 *
 *
 */
public class RuleImportVMO {
    /**
     * Both references are stored as given, so the mapping and report are shared with whoever set
     * them, and later changes to either show through this object.
     */
    private RuleImportMapping ruleImportMappingObject;
    private RuleImportPreviewReport ruleImportPreviewReportObject;

    public RuleImportMapping getRuleImportMappingObject() {
        return ruleImportMappingObject;
    }

    public RuleImportPreviewReport getRuleImportPreviewReportObject() {
        return ruleImportPreviewReportObject;
    }

    public void setRuleImportMappingObject(
            RuleImportMapping ruleImportMappingObject) {
        this.ruleImportMappingObject = ruleImportMappingObject;
    }

    public void setRuleImportPreviewReportObject(
            RuleImportPreviewReport ruleImportPreviewReportObject) {
        this.ruleImportPreviewReportObject = ruleImportPreviewReportObject;
    }

    /**
     * Equality delegates to RuleImportMapping.equals and RuleImportPreviewReport.equals. Two view
     * objects therefore match when their nested wrappers and issue maps match, not only when they
     * hold the same instances.
     */
    @java.lang.Override
    public boolean equals(java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof RuleImportVMO)) return false;
        final RuleImportVMO other = (RuleImportVMO) o;
        if (!other.canEqual((java.lang.Object) this)) return false;
        final java.lang.Object this$ruleImportMappingObject = this.getRuleImportMappingObject();
        final java.lang.Object other$ruleImportMappingObject = other.getRuleImportMappingObject();
        if (this$ruleImportMappingObject == null ? other$ruleImportMappingObject != null : !this$ruleImportMappingObject.equals(other$ruleImportMappingObject))
            return false;
        final java.lang.Object this$ruleImportPreviewReportObject = this.getRuleImportPreviewReportObject();
        final java.lang.Object other$ruleImportPreviewReportObject = other.getRuleImportPreviewReportObject();
        if (this$ruleImportPreviewReportObject == null ? other$ruleImportPreviewReportObject != null : !this$ruleImportPreviewReportObject.equals(other$ruleImportPreviewReportObject))
            return false;
        return true;
    }

    protected boolean canEqual(java.lang.Object other) {
        return other instanceof RuleImportVMO;
    }

    /**
     * With both fields null the hash is 1*59+43 = 102, then 102*59+43 = 6061.
     */
    @java.lang.Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $ruleImportMappingObject = this.getRuleImportMappingObject();
        result = result * PRIME + ($ruleImportMappingObject == null ? 43 : $ruleImportMappingObject.hashCode());
        final java.lang.Object $ruleImportPreviewReportObject = this.getRuleImportPreviewReportObject();
        result = result * PRIME + ($ruleImportPreviewReportObject == null ? 43 : $ruleImportPreviewReportObject.hashCode());
        return result;
    }

    @java.lang.Override
    public java.lang.String toString() {
        return "RuleImportVMO(ruleImportMappingObject=" + this.getRuleImportMappingObject() + ", ruleImportPreviewReportObject=" + this.getRuleImportPreviewReportObject() + ")";
    }
}
