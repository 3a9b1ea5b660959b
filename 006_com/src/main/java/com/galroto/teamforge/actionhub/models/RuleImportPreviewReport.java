/*
 * Collects, per rule id, the list of issue messages found while previewing an import, in a map
 * whose equality, hash and text form depend only on its contents.
 */
package com.galroto.teamforge.actionhub.models;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Report of potential issues for import operation.
 */
public class RuleImportPreviewReport {
    /**
     * A LinkedHashMap keeps rule ids in the order they were first added, so toString lists them in
     * that order. The getter hands out this live map, so callers add issues to it directly. The
     * setter may replace it with any map, including null.
     */
    Map<String, List<String>> ruleIdToIssuesMultiMap = new LinkedHashMap<>();

    public Map<String, List<String>> getRuleIdToIssuesMultiMap() {
        return ruleIdToIssuesMultiMap;
    }

    public void setRuleIdToIssuesMultiMap(Map<String, List<String>> ruleIdToIssuesMultiMap) {
        this.ruleIdToIssuesMultiMap = ruleIdToIssuesMultiMap;
    }

    @java.lang.Override
    public boolean equals(java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof RuleImportPreviewReport)) return false;
        final RuleImportPreviewReport other = (RuleImportPreviewReport) o;
        if (!other.canEqual((java.lang.Object) this)) return false;
        final java.lang.Object this$ruleIdToIssuesMultiMap = this.getRuleIdToIssuesMultiMap();
        final java.lang.Object other$ruleIdToIssuesMultiMap = other.getRuleIdToIssuesMultiMap();
        if (this$ruleIdToIssuesMultiMap == null ? other$ruleIdToIssuesMultiMap != null : !this$ruleIdToIssuesMultiMap.equals(other$ruleIdToIssuesMultiMap))
            return false;
        return true;
    }

    protected boolean canEqual(java.lang.Object other) {
        return other instanceof RuleImportPreviewReport;
    }

    /**
     * An empty map hashes to 0, giving 1*59+0 = 59; a null map gives 59+43 = 102.
     */
    @java.lang.Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $ruleIdToIssuesMultiMap = this.getRuleIdToIssuesMultiMap();
        result = result * PRIME + ($ruleIdToIssuesMultiMap == null ? 43 : $ruleIdToIssuesMultiMap.hashCode());
        return result;
    }

    @java.lang.Override
    public java.lang.String toString() {
        return "RuleImportPreviewReport(ruleIdToIssuesMultiMap=" + this.getRuleIdToIssuesMultiMap() + ")";
    }
}
