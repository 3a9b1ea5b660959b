/*
 * Builds an export view of a Rule by turning ids into readable names. The constructor looks up the
 * rule's source system to fill a SourceSakIdentifier and status map, then rewrites the target tool
 * id and the scope's role and application id CSVs directly on the passed Rule, so the caller's
 * Rule object changes too.
 */
package com.galroto.teamforge.actionhub.models;

import com.galroto.teamforge.dal.Rule;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;
import org.apache.commons.lang3.StringUtils;

@NoArgsConstructor
@ToString
@Data
public class RuleExportVMO {

    private Rule rule;

    private SourceSakIdentifier sourceSakIdentifier;

    private Map<String, String> statusMap;

    public RuleExportVMO(Rule rule, Map<String, SourceInfo> sourceIdToNames,
                         Map<String, String> targetIdToNames, List<Role> roles, List<Application> applications) {

        this.rule = rule;

        SourceInfo source = sourceIdToNames.get(rule.getSourceSystemId());

        if (source != null) {
            this.sourceSakIdentifier = new SourceSakIdentifier();
            this.sourceSakIdentifier.setDisplayName(source.getDisplay_name());
            this.sourceSakIdentifier.setType(source.get_type());
            this.sourceSakIdentifier.setCustomSubType(source.getCustomSubType());
        }
        // Replaces the id with its name; if the map has no entry, the target tool id becomes null.
        rule.setTargetToolId(targetIdToNames.get(rule.getTargetToolId()));

        // statusMap stays null unless the source exists and has a non-empty map.
        if (source != null && source.status_map != null && !source.status_map.isEmpty()) {
            this.statusMap = source.status_map;
        }

        if (rule.getScope() != null && StringUtils.isNotBlank(rule.getScope().getRoleIdsCSV())) {
            replaceRoleIdsWithRoleNames(rule, roles);
        }

        if (rule.getScope() != null && StringUtils.isNotBlank(rule.getScope().getAppIdsCSV())) {
            replaceApplicationIdsWithApplicationNames(rule, applications);
        }
    }

    /**
     * Each role whose id appears anywhere in the CSV has every occurrence replaced by its name, in
     * list order; e.g. "r1,r2" with r1→Admin and r2→Dev becomes "Admin,Dev".
     */
    private void replaceRoleIdsWithRoleNames(Rule rule, List<Role> roles) {
        String roleIdsCSV = rule.getScope().getRoleIdsCSV();
        for (Role role : roles) {
            if (roleIdsCSV.contains(role.getId())) {
                roleIdsCSV = StringUtils.replace(roleIdsCSV, role.getId(), role.getName());
            }
        }
        rule.getScope().setRoleIdsCSV(roleIdsCSV);
    }

    /**
     * Same substitution as for roles, applied to application ids.
     */
    private void replaceApplicationIdsWithApplicationNames(Rule rule, List<Application> applications) {
        String appIdsCSV = rule.getScope().getAppIdsCSV();
        for (Application application : applications) {
            if (appIdsCSV.contains(application.getId())) {
                appIdsCSV = StringUtils.replace(appIdsCSV, application.getId(), application.getName());
            }
        }
        rule.getScope().setAppIdsCSV(appIdsCSV);
    }
}
