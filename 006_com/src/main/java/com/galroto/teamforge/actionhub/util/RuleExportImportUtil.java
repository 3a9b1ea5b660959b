/*
 * Rewrites rules exported from one project so they can be stored in a destination project. It
 * turns origin target tool names, source identifiers, status ids in rule criteria, and role and
 * application names in the rule scope into destination ids. Each value that cannot be resolved is
 * recorded twice: as an issue message for its rule in the preview report, and as a "FILL IN" entry
 * in the mapping object sent back to the caller, which can be completed and resubmitted.
 * importRules first resolves target tools for all rules, then resolves each rule's source,
 * statuses and scope in that order. Rules are written only when the serialized mapping holds no
 * "FILL IN" and the mode is not "preview".
 */
package com.galroto.teamforge.actionhub.util;

import com.galroto.teamforge.actionhub.controllers.RuleController;
import com.galroto.teamforge.actionhub.controllers.WsUiRest;
import com.galroto.teamforge.actionhub.models.Application;
import com.galroto.teamforge.actionhub.models.ApplicationNameMapper;
import com.galroto.teamforge.actionhub.models.ApplicationNamesMappingWrapper;
import com.galroto.teamforge.actionhub.models.OAuthToken;
import com.galroto.teamforge.actionhub.models.Role;
import com.galroto.teamforge.actionhub.models.RoleNameMapper;
import com.galroto.teamforge.actionhub.models.RoleNamesMappingWrapper;
import com.galroto.teamforge.actionhub.models.RuleExportVMO;
import com.galroto.teamforge.actionhub.models.RuleExportVmoWrapper;
import com.galroto.teamforge.actionhub.models.RuleImportMapping;
import com.galroto.teamforge.actionhub.models.RuleImportPreviewReport;
import com.galroto.teamforge.actionhub.models.RuleImportVMO;
import com.galroto.teamforge.actionhub.models.SourceInfo;
import com.galroto.teamforge.actionhub.models.SourceMapping;
import com.galroto.teamforge.actionhub.models.SourceMappingWrapper;
import com.galroto.teamforge.actionhub.models.SourceSakMapping;
import com.galroto.teamforge.actionhub.models.StatusMapping;
import com.galroto.teamforge.actionhub.models.TargetMappingWrapper;
import com.galroto.teamforge.actionhub.models.TargetToolNameMapper;
import com.galroto.teamforge.dal.Rule;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

/**
 * Has no fields, so all working state lives in the objects that importRules creates or receives
 * and passes down to the helpers.
 */
@Component
public class RuleExportImportUtil {

	/**
	 * Returns the completed mapping object and the preview report in every mode.
	 * ruleImportMappingObject may be null on a first pass; its user answers are used to resolve
	 * values that have no direct name match. Rules may be written to the database only on a call
	 * whose mapping ends with no placeholder left.
	 */
	public RuleImportVMO importRules(RuleController ruleController, OAuthToken oAuthToken,
			RuleExportVmoWrapper importedRuleList, String mode, String dupsAction, String projectPath, String projectName,
			String projectId, String userName, WsUiRest wsuirest, RuleImportMapping ruleImportMappingObject)
					throws JsonProcessingException {

		// The OAuth access token serves as the session id for the destination source and tool
		// lookups below.
		String sessionid = oAuthToken.getAccess_token();
		
		// Map for source system ids and source info for the destination project
		Map<String, SourceInfo> sourceIdToInfoMappingDestinationProject = wsuirest
				.populateSourceIdInfoMappings(sessionid, projectPath, new ArrayList<>(),
						RestRequestHandler.getBaseUrl(ruleController.TEAM_FORGE_BASEURL, "", false));

		// Map for target tool ids and target tool names for the destination
		// project
		Map<String, String> targetIdToNamesMappingDestinationProject = wsuirest
				.populateToolIdNameMappings(sessionid, projectId);
		

		// Both stay null here. setRuleScopeForDestinationProject fetches the destination roles and
		// applications itself whenever a rule's scope needs them.
		List<Role> roles = null;

		List<Application> applications = null;
				
		 // create template import mapping object now so we can set user input on it later
		RuleImportMapping ruleImportMapping = RuleImportMapping.getInstance(ruleImportMappingObject);

		// create target mapping object now so we can set user input on it later
		TargetMappingWrapper targetMappingWrapper = TargetMappingWrapper
				.getInstance(ruleImportMapping.getTargetToolNameMapper());

		// create import preview report object now so we can set errors on it
		// later
		RuleImportPreviewReport ruleImportPreviewReport = new RuleImportPreviewReport();
		
		// An empty user list counts as no user mapping, so the target step then starts from a
		// fresh list.
		List<TargetToolNameMapper> targetToolNameMapperUserMapping = null;

		// get target tool name mappings provided by user (if provided)
		if (ruleImportMappingObject != null && ruleImportMappingObject.getTargetToolNameMapper() != null
				&& !ruleImportMappingObject.getTargetToolNameMapper().getTargetToolNameMapList().isEmpty()) {
			targetToolNameMapperUserMapping = ruleImportMappingObject.getTargetToolNameMapper()
					.getTargetToolNameMapList();
		}

		// Corrects the target tool id of every imported rule; the user provided
		// mapping is used where no direct name match exists
		setRuleTargetToolIdForDestinationProject(importedRuleList, targetIdToNamesMappingDestinationProject,
				targetMappingWrapper, ruleImportPreviewReport.getRuleIdToIssuesMultiMap(),
				targetToolNameMapperUserMapping);
		
		// set target mapping object on import mapping object now so we can send
		// it back as part of the response
		ruleImportMapping.setTargetToolNameMapper(targetMappingWrapper);

		// create source (source) mapping object now so we can set user input on
		// it later
		SourceMappingWrapper sourceMappingWrapper = SourceMappingWrapper
				.getInstance(ruleImportMapping.getSourceInfoMapper());

		// Shared by all rules in the loop below, so a source that cannot be resolved gets one
		// entry no matter how many rules use it.
		List<SourceMapping> sourceMappingList = sourceMappingWrapper.getSourceMapping();

		// create role ids mapping object now so we can set user input on it
		// later
		RoleNamesMappingWrapper roleNamesMappingWrapper = RoleNamesMappingWrapper
				.getInstance(ruleImportMapping.getRoleNamesMapper());

		List<RoleNameMapper> roleNameMapperUserMapping = null;

		// When the user sent role mappings, that same list becomes the working list, so the user's
		// answers and any new placeholders are returned together.
		if (ruleImportMappingObject != null && ruleImportMappingObject.getRoleNamesMapper() != null) {
			roleNameMapperUserMapping = ruleImportMappingObject.getRoleNamesMapper().getRoleNameMapList();
		}

		List<RoleNameMapper> roleNameMapperList = null;

		if (roleNameMapperUserMapping != null) {
			roleNameMapperList = roleNameMapperUserMapping;
		} else {
			roleNameMapperList = new ArrayList<>();
		}

		// create application ids mapping object now so we can set user input on
		// it later
		ApplicationNamesMappingWrapper appNamesMappingWrapper = ApplicationNamesMappingWrapper
				.getInstance(ruleImportMapping.getApplicationNamesMapper());

		List<ApplicationNameMapper> appNameMapperUserMapping = null;

		// Applications follow the same pattern as roles: the user's list is reused as the working
		// list, or a new list is created.
		if (ruleImportMappingObject != null && ruleImportMappingObject.getApplicationNamesMapper() != null) {
			appNameMapperUserMapping = ruleImportMappingObject.getApplicationNamesMapper().getApplicationNameMapList();
		}

		List<ApplicationNameMapper> appNameMapperList = null;

		if (appNameMapperUserMapping != null) {
			appNameMapperList = appNameMapperUserMapping;
		} else {
			appNameMapperList = new ArrayList<>();
		}

		// Prepare the rule export vmo's before checking if user has provided completely filled mappings
		// and proceeding to inserting the new rules to the table
		for (RuleExportVMO data : importedRuleList.getExportedRules()) {

			// The lookup must run before setRuleSourceSystemIdForDestinationProject rewrites the
			// id, because it compares the origin id that placeholder entries store. The status
			// step must follow the source step, because it looks up the destination source by the
			// rewritten id.
			SourceMapping userSourceMapping = null;

			if (ruleImportMappingObject != null && ruleImportMappingObject.getSourceInfoMapper() != null) {
				for (SourceMapping sourceMapping : ruleImportMappingObject.getSourceInfoMapper().getSourceMapping()) {
					// There is no break, so if several user entries carry the same id, the last
					// one wins.
					if (sourceMapping.getSourceSystemId().equals(data.getRule().getSourceSystemId())) {
						userSourceMapping = sourceMapping;
					}
				}
			}

			// corrects the source system id of the rule, using the user provided
			// preview mapping when no direct match exists
			setRuleSourceSystemIdForDestinationProject(sourceIdToInfoMappingDestinationProject, data, sourceMappingList,
					ruleImportPreviewReport.getRuleIdToIssuesMultiMap(), userSourceMapping);

			// Used User override mapping provided in ImportMapping
			// object to correct the source status map within the rule
			replaceRuleCriteriaStatusMappingsWithTargetStatusMappings(sourceIdToInfoMappingDestinationProject, data,
					sourceMappingList, ruleImportPreviewReport.getRuleIdToIssuesMultiMap(), userSourceMapping);

			// Retrieve list of roles and applications for current
			// project to be imported into and build corrective mappings off of
			// them
			setRuleScopeForDestinationProject(ruleController.TEAM_FORGE_BASEURL, roles, applications, oAuthToken, projectId, data,
					ruleImportPreviewReport.getRuleIdToIssuesMultiMap(), roleNameMapperList, appNameMapperList);
		}

		// The lists go back onto their wrappers only after every rule has been processed, so the
		// JSON check below sees every placeholder that any rule added.
		sourceMappingWrapper.setSourceMapping(sourceMappingList);
		ruleImportMapping.setSourceInfoMapper(sourceMappingWrapper);
		roleNamesMappingWrapper.setRoleNameMapList(roleNameMapperList);
		ruleImportMapping.setRoleNamesMapper(roleNamesMappingWrapper);
		appNamesMappingWrapper.setApplicationNameMapList(appNameMapperList);
		ruleImportMapping.setApplicationNamesMapper(appNamesMappingWrapper);

		ObjectMapper mapper = new ObjectMapper();
		// Any "FILL IN" left anywhere in the mapping blocks the write. That includes placeholders
		// added in this call and user answers reset by the *AlreadyExists helpers. Because the
		// check covers the whole mapping, one unresolved value holds back all rules.
		String ObjAsString = mapper.writeValueAsString(ruleImportMapping);

		for (RuleExportVMO data : importedRuleList.getExportedRules()) {
			// The string does not change inside the loop, so either every rule goes on to the mode
			// check or none does.
			if (!ObjAsString.contains("FILL IN")) {

				// == binds tighter than ||, so a rule is written unless mode equals "preview"
				// exactly. For example, a blank mode or "import" writes the rule, while "preview"
				// only returns the report.
				if (StringUtils.isBlank(mode)
						|| (StringUtils.isNotBlank(mode) && mode.equals("preview")) == false) {

					// The rule goes into the destination project.
					data.getRule().setProjectId(projectId);

					// The rule id carried over from the export decides whether the imported rule
					// counts as a duplicate.
					if (ruleController.getRuleService().findByRuleId(data.getRule().getRuleId()) == null) {
						createRuleAndUpdateInformationalProps(ruleController, data,
								sourceIdToInfoMappingDestinationProject, targetIdToNamesMappingDestinationProject,
								projectName, userName);
					} else {

						// With "overwriteDups" the stored rule is replaced. With "skipDups" it is
						// left as it is and no issue is recorded. Any other value only records an
						// issue. dupsAction must be non-null once a duplicate is met.
						if (dupsAction.equals("overwriteDups") || dupsAction.equals("skipDups")) {
							if (dupsAction.equals("overwriteDups")) {
								Rule existingRuleInDB = ruleController.getRuleService()
										.findByRuleId(data.getRule().getRuleId());
								// The existing row is deleted by its database id before the
								// imported rule, which has the same rule id, is created again.
								ruleController.getRuleService().delete(existingRuleInDB.getId());
								createRuleAndUpdateInformationalProps(ruleController, data,
										sourceIdToInfoMappingDestinationProject,
										targetIdToNamesMappingDestinationProject, projectName, userName);
							}
						} else {
							// This issue is added after the JSON check, so it shows in the report
							// but never adds a placeholder to the mapping.
							constructUserMappingReport(ruleImportPreviewReport.getRuleIdToIssuesMultiMap(), data,
									"Rule already exists in the database.");
						}
					}
				}
			}
		}

		RuleImportVMO ruleImportVMO = new RuleImportVMO();
		ruleImportVMO.setRuleImportMappingObject(ruleImportMapping);
		ruleImportVMO.setRuleImportPreviewReportObject(ruleImportPreviewReport);

		return ruleImportVMO;
	}

	/**
	 * Informational properties and the audit entry both use the rule returned by create, not the
	 * imported object.
	 */
	private void createRuleAndUpdateInformationalProps(RuleController ruleController, RuleExportVMO data,
			Map<String, SourceInfo> sourceIdToInfoMappingDestinationProject,
			Map<String, String> targetIdToNamesMappingDestinationProject, String projectName, String userName) {
		Rule createdRule = ruleController.getRuleService().create(data.getRule());
		ruleController.getRuleService().updateInformationalProps(sourceIdToInfoMappingDestinationProject,
				targetIdToNamesMappingDestinationProject, createdRule, projectName);
		ruleController.createImportAuditEntry(userName, createdRule);
	}

	/**
	 * On entry, each rule's target tool id field holds the origin tool name, matched ignoring
	 * case. For example, with destination tools {"t7": "Jenkins"}, a rule whose id field holds
	 * "jenkins" gets "t7". The user mapping is tried only when no destination name matches.
	 */
	private void setRuleTargetToolIdForDestinationProject(RuleExportVmoWrapper importedRuleList,
			Map<String, String> targetIdToNamesMappingDestinationProject, TargetMappingWrapper targetToolNameWrapper,
			Map<String, List<String>> ruleIdToIssuesMultiMap, List<TargetToolNameMapper> targetToolNameMapperListFromUser) {
		// The user's own list, when given, becomes the returned list, so new placeholders are
		// appended next to the user's answers.
		List<TargetToolNameMapper> targetToolNameMapperList = null;

		// set target mapping list with user specified mapping list if provided
		if (targetToolNameMapperListFromUser != null) {
			targetToolNameMapperList = targetToolNameMapperListFromUser;
		} else {
			targetToolNameMapperList = new ArrayList<>();
		}

		// update ruleExportVmo list with target qualified names against
		// destination project target ids if matches found, else constructs the
		// preview mapping report to let user correct errors
		for (RuleExportVMO data : importedRuleList.getExportedRules()) {
			boolean targetNameMatchFound = false;
			// With no destination tools and no user mapping, the rule keeps its origin name and no
			// issue is recorded for it.
			if (targetIdToNamesMappingDestinationProject.isEmpty()
					&& (targetToolNameMapperListFromUser == null || targetToolNameMapperListFromUser.size() <= 0)) {

				continue;
			}

			// There is no break, so when several destination tools match ignoring case, the last
			// one in map order wins.
			for (Map.Entry<String, String> entry : targetIdToNamesMappingDestinationProject.entrySet()) {
				if (entry.getValue().equalsIgnoreCase(data.getRule().getTargetToolId())) {
					data.getRule().setTargetToolId(entry.getKey());
					targetNameMatchFound = true;
				}
			}

			// The user mapping is resolved in two steps. The origin name finds the user's entry,
			// and that entry's destination name is then matched against destination tool names to
			// get the id.
			if (targetNameMatchFound == false && targetToolNameMapperListFromUser != null
					&& targetToolNameMapperListFromUser.size() > 0) {
				for (TargetToolNameMapper targetToolNameMapper : targetToolNameMapperListFromUser) {
					if (data.getRule().getTargetToolId()
							.equalsIgnoreCase(targetToolNameMapper.getOriginProject_TargetToolName())) {
						for (Map.Entry<String, String> entry : targetIdToNamesMappingDestinationProject.entrySet()) {
							if (entry.getValue()
									.equalsIgnoreCase(targetToolNameMapper.getDestinationProject_TargetToolName())) {
								data.getRule().setTargetToolId(entry.getKey());
								targetNameMatchFound = true;
							}
						}
					}
				}
			}

			// The id field was not rewritten on this path, so the message quotes the origin tool
			// name.
			if (targetNameMatchFound == false) {
				constructUserMappingReport(ruleIdToIssuesMultiMap, data,
						"Could not find destination target tool Name for origin target Tool name : " + 
				data.getRule().getTargetToolId());
				// Only one placeholder is added per origin name. If an entry for that name already
				// exists, it is reset to "FILL IN" so the user must answer again.
				if (targetToolNameMapperAlreadyExists(targetToolNameMapperList, data.getRule().getTargetToolId()) == false) {
					TargetToolNameMapper targetToolNameMapper = new TargetToolNameMapper();
					targetToolNameMapper.setOriginProject_TargetToolName(data.getRule().getTargetToolId());
					targetToolNameMapper.setDestinationProject_TargetToolName("FILL IN");
					targetToolNameMapperList.add(targetToolNameMapper);
				}
			}
		}

		targetToolNameWrapper.setTargetToolNameMapList(targetToolNameMapperList);
	}

	/**
	 * Keyed by rule id. The first issue creates the list, and later issues for the same rule are
	 * appended, including repeated messages.
	 */
	private void constructUserMappingReport(Map<String, List<String>> ruleIdToIssuesMultiMap, RuleExportVMO data,
			String errorMessage) {
		if (ruleIdToIssuesMultiMap.get(data.getRule().getRuleId()) == null) {
			List<String> issues = new LinkedList<String>();
			issues.add(errorMessage);
			ruleIdToIssuesMultiMap.put(data.getRule().getRuleId(), issues);
		} else {
			ruleIdToIssuesMultiMap.get(data.getRule().getRuleId()).add(errorMessage);
		}

	}

	/**
	 * Returns true at the first entry whose origin name matches ignoring case. It also resets that
	 * entry's destination to "FILL IN", so an answer that did not resolve shows up again as a
	 * placeholder and blocks the write.
	 */
	private boolean targetToolNameMapperAlreadyExists(List<TargetToolNameMapper> targetToolNameMapperList,
			String targetName) {
		boolean targetToolNameMapperAlreadyExists = false;

		if (targetToolNameMapperList != null && targetToolNameMapperList.size() > 0) {
			for (TargetToolNameMapper targetToolNameMapper : targetToolNameMapperList) {
				if (targetToolNameMapper.getOriginProject_TargetToolName().equalsIgnoreCase(targetName)) {
					targetToolNameMapper.setDestinationProject_TargetToolName("FILL IN");
					targetToolNameMapperAlreadyExists = true;
					break;
				}
			}
		}
		return targetToolNameMapperAlreadyExists;
	}

	/**
	 * Works like targetToolNameMapperAlreadyExists for role names, including the reset of the
	 * matched entry's destination to "FILL IN".
	 */
	private boolean roleNameMapperAlreadyExists(List<RoleNameMapper> roleNameMapperList, String roleName) {
		boolean roleNameMapperAlreadyExists = false;

		if (roleNameMapperList != null && roleNameMapperList.size() > 0) {
			for (RoleNameMapper roleNameMapper : roleNameMapperList) {
				if (roleNameMapper.getOriginProject_RoleName().equalsIgnoreCase(roleName)) {
					roleNameMapper.setDestinationProject_RoleName("FILL IN");
					roleNameMapperAlreadyExists = true;
					break;
				}
			}
		}

		return roleNameMapperAlreadyExists;
	}

	/**
	 * Works like targetToolNameMapperAlreadyExists for application names, including the reset to
	 * "FILL IN".
	 */
	private boolean appNameMapperAlreadyExists(List<ApplicationNameMapper> appNameMapperList, String appName) {
		boolean appNameMapperAlreadyExists = false;

		if (appNameMapperList != null && appNameMapperList.size() > 0) {
			for (ApplicationNameMapper appNameMapper : appNameMapperList) {
				if (appNameMapper.getOriginProject_ApplicationName().equalsIgnoreCase(appName)) {
					appNameMapper.setDestinationProject_ApplicationName("FILL IN");
					appNameMapperAlreadyExists = true;
					break;
				}
			}
		}
		return appNameMapperAlreadyExists;
	}

	/**
	 * A destination source matches when its display name, type and custom subtype all equal,
	 * ignoring case, the origin source identifier carried with the exported rule. Its map key then
	 * becomes the rule's source system id. Failing that, the destination triple in the user's
	 * mapping is tried in the same way.
	 */
	private void setRuleSourceSystemIdForDestinationProject(
			Map<String, SourceInfo> sourceIdToInfoMappingDestinationProject, RuleExportVMO data,
			List<SourceMapping> sourceMappingList, Map<String, List<String>> ruleIdToIssuesMultiMap,
			SourceMapping userSourceMapping) {

		boolean matchFound = false;

		// There is no break, so the last matching destination source in map order wins.
		for (Map.Entry<String, SourceInfo> entry : sourceIdToInfoMappingDestinationProject.entrySet()) {
			SourceInfo destinationProjectSourceIdToInfo = entry.getValue();
			// if displayname, type and subtype match then return ruleSourceId
			// for destination project
			if (destinationProjectSourceIdToInfo.getDisplay_name()
					.equalsIgnoreCase(data.getSourceSakIdentifier().getDisplayName())
					&& destinationProjectSourceIdToInfo.get_type()
							.equalsIgnoreCase(data.getSourceSakIdentifier().getType())
					&& destinationProjectSourceIdToInfo.getCustomSubType()
							.equalsIgnoreCase(data.getSourceSakIdentifier().getCustomSubType())) {
				data.getRule().setSourceSystemId(entry.getKey());
				matchFound = true;
			}
		}

		if (matchFound == false) {
			// The user's destination triple is compared the same way the origin triple was in the
			// first loop.
			if (userSourceMapping != null) {
				for (Map.Entry<String, SourceInfo> entry : sourceIdToInfoMappingDestinationProject.entrySet()) {
					SourceInfo destinationProjectSourceIdToInfo = entry.getValue();
					// if displayname, type and subtype match then return
					// ruleSourceId for destination project
					if (destinationProjectSourceIdToInfo.getDisplay_name()
							.equalsIgnoreCase(
									userSourceMapping.getSourceSakMapping().getDestinationProjectSakInfo().getDisplayName())
							&& destinationProjectSourceIdToInfo.get_type()
									.equalsIgnoreCase(
											userSourceMapping.getSourceSakMapping().getDestinationProjectSakInfo().getType())
							&& destinationProjectSourceIdToInfo.getCustomSubType()
							.equalsIgnoreCase(
									userSourceMapping.getSourceSakMapping().getDestinationProjectSakInfo().getCustomSubType())) {
						data.getRule().setSourceSystemId(entry.getKey());
						matchFound = true;
					}
				}
			}
		}

		// Unresolved: the issue names the origin display name.
		if (matchFound == false) {
			constructUserMappingReport(ruleIdToIssuesMultiMap, data,
					"Could not find source Id mapping in destination project for origin source name :" + 
			data.getSourceSakIdentifier().getDisplayName());

			// If a placeholder for this origin source already exists, the helper records an extra
			// issue and resets the entry instead of adding a new one.
			if (sourceMappingAlreadyExists(sourceMappingList, data, ruleIdToIssuesMultiMap) == false) {

				// set source info mapping object now so we can send it back as
				// part of the response

				SourceMapping sourceMapping = new SourceMapping();
				// The rule's source system id was not rewritten on this path, so the entry stores
				// the origin id. importRules later compares against this id to find the
				// resubmitted entry for the rule.
				sourceMapping.setSourceType(data.getRule().getSourceType());
				sourceMapping.setSourceSystemId(data.getRule().getSourceSystemId());
				SourceSakMapping sourceSakMapping = new SourceSakMapping();
				sourceSakMapping.getOriginProjectSakInfo().setDisplayName(data.getSourceSakIdentifier().getDisplayName());
				sourceSakMapping.getOriginProjectSakInfo().setType(data.getSourceSakIdentifier().getType());
				sourceSakMapping.getOriginProjectSakInfo().setCustomSubType(data.getSourceSakIdentifier().getCustomSubType());
				// Only the destination display name is left open. Type and subtype are copied from
				// the origin, so the user chooses a destination source by name within the same
				// type.
				sourceSakMapping.getDestinationProjectSakInfo().setDisplayName("FILL IN");
				sourceSakMapping.getDestinationProjectSakInfo().setType(data.getSourceSakIdentifier().getType());
				sourceSakMapping.getDestinationProjectSakInfo().setCustomSubType(data.getSourceSakIdentifier().getCustomSubType());
				sourceMapping.setSourceSakMapping(sourceSakMapping);
				sourceMappingList.add(sourceMapping);

			}
		}
	}

	/**
	 * An entry matches when its origin display name, type and custom subtype all equal the rule's
	 * origin source identifier, ignoring case. On a match it records an issue that quotes the
	 * destination display name currently in the entry, which is "FILL IN" when the entry was added
	 * earlier in this call. It then resets that name to "FILL IN".
	 */
	private boolean sourceMappingAlreadyExists(List<SourceMapping> sourceMappingList, RuleExportVMO data,
			Map<String, List<String>> ruleIdToIssuesMultiMap) {
		boolean sourceMappingAlreadyExists = false;

		if (sourceMappingList != null && sourceMappingList.size() > 0) {
			for (SourceMapping sourceMapping : sourceMappingList) {
				if (sourceMapping.getSourceSakMapping().getOriginProjectSakInfo().getDisplayName()
						.equalsIgnoreCase(data.getSourceSakIdentifier().getDisplayName())
						&& sourceMapping.getSourceSakMapping().getOriginProjectSakInfo().getType()
								.equalsIgnoreCase(data.getSourceSakIdentifier().getType())
						&& sourceMapping.getSourceSakMapping().getOriginProjectSakInfo().getCustomSubType()
								.equalsIgnoreCase(data.getSourceSakIdentifier().getCustomSubType())) {
					
					sourceMappingAlreadyExists = true;
					
					constructUserMappingReport(ruleIdToIssuesMultiMap, data,
							"Incorrect source Id mapping provided for destination project :" + 
					sourceMapping.getSourceSakMapping().getDestinationProjectSakInfo().getDisplayName());
					
					sourceMapping.getSourceSakMapping().getDestinationProjectSakInfo().setDisplayName("FILL IN");
					break;
				}
			}
		}
		return sourceMappingAlreadyExists;
	}

	/**
	 * Replaces each origin status id found in the rule criteria text with the matching destination
	 * status id. It needs the rule's source system id to have been rewritten already.
	 */
	private void replaceRuleCriteriaStatusMappingsWithTargetStatusMappings(
			Map<String, SourceInfo> sourceIdToInfoMappingDestinationProject, RuleExportVMO data,
			List<SourceMapping> sourceMappingList, Map<String, List<String>> ruleIdToIssuesMultiMap,
			SourceMapping userSourceMapping) {
		// Map of key value pair(source status id, destination status id)
		// configured for rule criteria in source TF
		Map<String, String> mapSourceStatusIdAndTargetStatusId = null;

		SourceInfo sourceInfoForDestinationProject = null;

		// If the rule's source system id is not a key of the destination map, the lookup returns
		// null. Nothing is then replaced and no status issue is recorded.
		sourceInfoForDestinationProject = sourceIdToInfoMappingDestinationProject
				.get(data.getRule().getSourceSystemId());

		// The gate only decides whether the id map is built. Whether each id is actually replaced
		// is decided by the case-sensitive check further down.
		if (checkIfStatusIdExistsInRule(data.getRule(), data.getStatusMap())) {

			if (sourceInfoForDestinationProject != null) {
				// Function that returns key value pair(source status id, target
				// status id) configured for rule criteria in source TF
				mapSourceStatusIdAndTargetStatusId = createMapOriginProjectStatusIdAndDestinationProjectStatusId(
						data.getStatusMap(), sourceInfoForDestinationProject.status_map, userSourceMapping);
			}
		}

		// The map is still null when no status id appears in the criteria text or the destination
		// source was not found.
		if (mapSourceStatusIdAndTargetStatusId != null) {
			// Iterate through status id replacing every occurrence with its
			// corresponding maching target status id inside rule criteria
			List<String> sourceStatusIds = new ArrayList<>(mapSourceStatusIdAndTargetStatusId.keySet());
			// Longer ids come first, so an id that is a prefix of another does not take its place.
			sourceStatusIds.sort((a, b) -> b.length() - a.length());
			List<String> searchStatusIds = new ArrayList<>();
			List<String> replacementStatusIds = new ArrayList<>();
			for (String sourceStatusId : sourceStatusIds) {
				// Only ids that actually occur in the criteria text are mapped or reported.
				if (data.getRule().getRule().contains(sourceStatusId)) {
					// A null or blank destination id means the status could not be resolved by
					// name or by the user's mapping.
					if (StringUtils.isNotBlank(mapSourceStatusIdAndTargetStatusId.get(sourceStatusId))) {
						// All origin ids are replaced together in one pass below, so a destination
						// id is never translated again. For example, with {"s1" -> "d9"},
						// "status == s1" becomes "status == d9".
						searchStatusIds.add(sourceStatusId);
						replacementStatusIds.add(mapSourceStatusIdAndTargetStatusId.get(sourceStatusId));
					} else {
						// use previously created map to get source status name
						// for current source status id
						// and put it into the prepared format in the mapping
						// list
						// and put it inside target status name field
						addMissingTargetStatusToSourceMapper(sourceStatusId, data, sourceMappingList);
						constructUserMappingReport(ruleIdToIssuesMultiMap, data,
								"Status Map in origin project did not match the status map in the destination project");
					}
				}
			}
			// replaceEach with two empty arrays leaves the text unchanged. Ids without a
			// destination stay as origin ids in the criteria.
			data.getRule().setRule(StringUtils.replaceEach(data.getRule().getRule(),
					searchStatusIds.toArray(new String[0]), replacementStatusIds.toArray(new String[0])));
		}
	}

	/**
	 * Only rules whose scope has a non-blank role or application CSV trigger a lookup. Roles come
	 * from the SOAP handler and applications from the REST handler.
	 */
	private void setRuleScopeForDestinationProject(String teamForgeBaseUrl, List<Role> roles,
			List<Application> applications, OAuthToken oAuthToken, String projectid, RuleExportVMO data,
			Map<String, List<String>> ruleIdToIssuesMultiMap, List<RoleNameMapper> roleNameMapperList,
			List<ApplicationNameMapper> appNameMapperList) {
		// check if rule has scope specified
		if (data.getRule().getScope() != null) {
			if (StringUtils.isNotBlank(data.getRule().getScope().getRoleIdsCSV())) {

				// if roles are not already set get them for current project and
				// build corrective mapping off of them
				if (roles == null) {
					roles = SoapRequestHandler.getRoles(teamForgeBaseUrl, oAuthToken.getAccess_token(), projectid);
				}
				setRoleIdsForDestinationProject(data, roles, roleNameMapperList, ruleIdToIssuesMultiMap);
			}
			if (StringUtils.isNotBlank(data.getRule().getScope().getAppIdsCSV())) {

				// if applications are already set don't get them again
				if (applications == null) {

					applications = RestRequestHandler.getApplications(projectid,
							RestRequestHandler.getBaseUrl(teamForgeBaseUrl, "", false), oAuthToken);
				}
				setApplicationIdsForDestinationProject(data, applications, appNameMapperList, ruleIdToIssuesMultiMap);
			}
		}
	}

	/**
	 * On entry, the role CSV holds origin role names. It is rewritten to destination role ids only
	 * when every name resolves. For example, "Dev,QA" with destination roles Dev as r1 and QA as
	 * r2 becomes "r1,r2".
	 */
	private void setRoleIdsForDestinationProject(RuleExportVMO data, List<Role> destinationProjectRoles,
			List<RoleNameMapper> roleNameMapperList, Map<String, List<String>> ruleIdToIssuesMultiMap) {
		List<String> originProjectRuleRoleNames = new ArrayList<>();
		Map<String, String> originProjectRoleNameToDestinationProjectRoleIdMap = new HashMap<>();

		// A value without a comma is used whole. Otherwise StringUtils.split drops empty tokens,
		// and the tokens are compared exactly as split, without trimming.
		if (data.getRule().getScope().getRoleIdsCSV().contains(",")) {
			originProjectRuleRoleNames = Arrays.asList(StringUtils.split(data.getRule().getScope().getRoleIdsCSV(), ","));
		} else {
			originProjectRuleRoleNames.add(data.getRule().getScope().getRoleIdsCSV());
		}

		Role destinationProjectRole = null;
		for (String originProjectRuleRoleName : originProjectRuleRoleNames) {
			boolean roleNameFoundInDestinationProject = false;
			// Stops at the first destination role whose name matches ignoring case.
			for (Iterator<Role> iterator = destinationProjectRoles.iterator(); iterator.hasNext();) {
				destinationProjectRole = iterator.next();
				if (destinationProjectRole.getName().equalsIgnoreCase(originProjectRuleRoleName)) {
					originProjectRoleNameToDestinationProjectRoleIdMap.put(originProjectRuleRoleName,
							destinationProjectRole.getId());
					roleNameFoundInDestinationProject = true;
					break;
				}
			}

			if (roleNameFoundInDestinationProject == false) {
				if (roleNameMapperList != null && roleNameMapperList.size() > 0) {
					// The user mapping is searched without a break, so if several destination
					// roles match the user's destination name, the last one wins.
					for (RoleNameMapper roleNameMapper : roleNameMapperList) {
						if (originProjectRuleRoleName.equalsIgnoreCase(roleNameMapper.getOriginProject_RoleName())) {
							for (Iterator<Role> iterator = destinationProjectRoles.iterator(); iterator.hasNext();) {
								destinationProjectRole = iterator.next();
								if (destinationProjectRole.getName()
										.equalsIgnoreCase(roleNameMapper.getDestinationProject_RoleName())) {
									originProjectRoleNameToDestinationProjectRoleIdMap.put(originProjectRuleRoleName,
											destinationProjectRole.getId());
									roleNameFoundInDestinationProject = true;
								}
							}
						}
					}
				}
			}

			if (roleNameFoundInDestinationProject == false) {
				// A null id marks a name that was not resolved, for the join loop below.
				originProjectRoleNameToDestinationProjectRoleIdMap.put(originProjectRuleRoleName, null);
			}
		}

		StringJoiner destinationProjectRoleNameStringJoiner = new StringJoiner(",");
		boolean allDestinationRoleNamesFound = true;
		// Ids are joined in the CSV's own order, so a name listed twice gives its id twice.
		for (String originProjectRuleRoleName : originProjectRuleRoleNames) {
			if (originProjectRoleNameToDestinationProjectRoleIdMap.get(originProjectRuleRoleName) != null) {
				destinationProjectRoleNameStringJoiner
						.add(originProjectRoleNameToDestinationProjectRoleIdMap.get(originProjectRuleRoleName));
			} else {
				allDestinationRoleNamesFound = false;

				constructUserMappingReport(ruleIdToIssuesMultiMap, data,
						"Could not find destination role name for origin role name :" + originProjectRuleRoleName);
				// A name listed twice is reported twice but gets only one placeholder. On the
				// second pass the existing entry is just reset.
				if (roleNameMapperAlreadyExists(roleNameMapperList, originProjectRuleRoleName) == false) {
					RoleNameMapper roleNameMapper = new RoleNameMapper();
					roleNameMapper.setOriginProject_RoleName(originProjectRuleRoleName);
					roleNameMapper.setDestinationProject_RoleName("FILL IN");
					roleNameMapperList.add(roleNameMapper);
				}
			}
		}

		// This is all or nothing. If any name is missing, the CSV keeps every origin name,
		// including the names that did resolve.
		if (allDestinationRoleNamesFound) {
			data.getRule().getScope().setRoleIdsCSV(destinationProjectRoleNameStringJoiner.toString());
		}

	}

	/**
	 * Same pattern as setRoleIdsForDestinationProject, applied to the application CSV. For
	 * example, "Wiki" with destination application Wiki as a3 becomes "a3".
	 */
	private void setApplicationIdsForDestinationProject(RuleExportVMO data,
			List<Application> destinationProjectApplications, List<ApplicationNameMapper> appNameMapperList,
			Map<String, List<String>> ruleIdToIssuesMultiMap) {
		List<String> originProjectRuleApplicationNames = new ArrayList<>();
		Map<String, String> originProjectApplicationNameToDestinationProjectApplicationIdMap = new HashMap<>();

		if (data.getRule().getScope().getAppIdsCSV().contains(",")) {
			originProjectRuleApplicationNames = Arrays.asList(StringUtils.split(data.getRule().getScope().getAppIdsCSV(), ","));

		} else {
			originProjectRuleApplicationNames.add(data.getRule().getScope().getAppIdsCSV());
		}

		for (String originProjectRuleApplicationName : originProjectRuleApplicationNames) {
			boolean appNameFoundInDestinationProject = false;
			// Stops at the first destination application whose name matches ignoring case.
			for (Application destinationProjectApp : destinationProjectApplications) {
				if (destinationProjectApp.getName().equalsIgnoreCase(originProjectRuleApplicationName)) {
					originProjectApplicationNameToDestinationProjectApplicationIdMap.put(originProjectRuleApplicationName,
							destinationProjectApp.getId());
					appNameFoundInDestinationProject = true;
					break;
				}
			}

			if (appNameFoundInDestinationProject == false) {
				if (appNameMapperList != null && appNameMapperList.size() > 0) {
					for (ApplicationNameMapper appNameMapper : appNameMapperList) {
						if (originProjectRuleApplicationName
								.equalsIgnoreCase(appNameMapper.getOriginProject_ApplicationName())) {
							// There is no break here, so the last destination application matching
							// the user's name wins.
							for (Application destinationProjectApp : destinationProjectApplications) {
								if (destinationProjectApp.getName()
										.equalsIgnoreCase(appNameMapper.getDestinationProject_ApplicationName())) {
									originProjectApplicationNameToDestinationProjectApplicationIdMap.put(
											originProjectRuleApplicationName, destinationProjectApp.getId());
									appNameFoundInDestinationProject = true;
								}
							}
						}
					}
				}
			}
			if (appNameFoundInDestinationProject == false) {
				originProjectApplicationNameToDestinationProjectApplicationIdMap.put(originProjectRuleApplicationName,
						null);
			}
		}

		StringJoiner destinationProjectAppNameStringJoiner = new StringJoiner(",");
		boolean allDestinationAppNamesFound = true;
		for (String originProjectRuleApplicationName : originProjectRuleApplicationNames) {
			if (originProjectApplicationNameToDestinationProjectApplicationIdMap
					.get(originProjectRuleApplicationName) != null) {
				destinationProjectAppNameStringJoiner.add(
						originProjectApplicationNameToDestinationProjectApplicationIdMap.get(originProjectRuleApplicationName));
			} else {

				allDestinationAppNamesFound = false;

				constructUserMappingReport(ruleIdToIssuesMultiMap, data,
						"Could not find destination app name for origin app name :" + originProjectRuleApplicationName);

				if (appNameMapperAlreadyExists(appNameMapperList, originProjectRuleApplicationName) == false) {
					ApplicationNameMapper appNameMapper = new ApplicationNameMapper();
					appNameMapper.setOriginProject_ApplicationName(originProjectRuleApplicationName);
					appNameMapper.setDestinationProject_ApplicationName("FILL IN");
					appNameMapperList.add(appNameMapper);
				}
			}
		}
		// The CSV keeps its origin names unless every application resolved.
		if (allDestinationAppNamesFound) {
			data.getRule().getScope().setAppIdsCSV(destinationProjectAppNameStringJoiner.toString());
		}
	}

	/**
	 * Adds a status placeholder whose origin name is looked up from the exported status map by id.
	 * The placeholder goes into each source entry whose origin triple matches the rule's origin
	 * source identifier.
	 */
	private void addMissingTargetStatusToSourceMapper(String sourceStatusId, RuleExportVMO data,
			List<SourceMapping> sourceMappingList) {
		boolean sourceMappingFound = false;
		List<StatusMapping> statusMappingList = new ArrayList<StatusMapping>();

		for (SourceMapping sourceMapping : sourceMappingList) {
			if (sourceMapping.getSourceSakMapping().getOriginProjectSakInfo().getDisplayName()
					.equalsIgnoreCase(data.getSourceSakIdentifier().getDisplayName())
					&& sourceMapping.getSourceSakMapping().getOriginProjectSakInfo().getType()
							.equalsIgnoreCase(data.getSourceSakIdentifier().getType())
					&& sourceMapping.getSourceSakMapping().getOriginProjectSakInfo().getCustomSubType()
							.equalsIgnoreCase(data.getSourceSakIdentifier().getCustomSubType())) {

				statusMappingList = sourceMapping.getStatusMapping();

				sourceMappingFound = true;
				// Status mappings are compared by status name, not id. An existing entry for the
				// name is reset to "FILL IN" rather than added again.
				if (statusMappingAlreadyExists(sourceMapping, data.getStatusMap().get(sourceStatusId)) == false) {
					StatusMapping statusMapping = new StatusMapping();
					statusMapping.setOriginProjectStatusName((data.getStatusMap().get(sourceStatusId)));
					statusMapping.setDestinationProjectStatusName("FILL IN");
					statusMappingList.add(statusMapping);
				}
				sourceMapping.setStatusMapping(statusMappingList);
			}
		}

		// No source entry matched this rule's origin triple, as after a direct source match, where
		// the destination source shares the rule's display name, type and subtype.
		if (sourceMappingFound == false) {
			SourceMapping sourceMapping = null;
			boolean sourceMapAlreadyExists = false;
			if (sourceMappingList != null) {
				for (SourceMapping sourceMap : sourceMappingList) {
					// An entry with the same source system id, compared ignoring case, is reused.
					// If several match, the last one is used.
					if (sourceMap.getSourceSystemId().equalsIgnoreCase(data.getRule().getSourceSystemId())) {
						sourceMapping = sourceMap;
						sourceMapAlreadyExists = true;
					}
				}
			}
			if (sourceMapAlreadyExists == false) {
				sourceMapping = new SourceMapping();
			}
			sourceMapping.setSourceSystemId(data.getRule().getSourceSystemId());
			sourceMapping.setSourceType(data.getRule().getSourceType());
			// Both sides take the rule's own source identifier, so only the destination status
			// name is left for the user to fill.
			sourceMapping.getSourceSakMapping().setOriginProjectSakInfo(data.getSourceSakIdentifier());
			sourceMapping.getSourceSakMapping().setDestinationProjectSakInfo(data.getSourceSakIdentifier());
			StatusMapping statusMapping = new StatusMapping();
			statusMapping.setOriginProjectStatusName((data.getStatusMap().get(sourceStatusId)));
			statusMapping.setDestinationProjectStatusName("FILL IN");
			statusMappingList.add(statusMapping);
			sourceMapping.setStatusMapping(statusMappingList);
			sourceMappingList.add(sourceMapping);
		}
	}

	/**
	 * Returns true at the first status entry whose origin name matches ignoring case, and resets
	 * that entry's destination name to "FILL IN".
	 */
	private boolean statusMappingAlreadyExists(SourceMapping sourceMapping, String ruleOriginProjectStatusName) {
		boolean statusMappingAlreadyExists = false;
		if (sourceMapping.getStatusMapping() != null && sourceMapping.getStatusMapping().size() > 0) {
			for (StatusMapping statusMapping : sourceMapping.getStatusMapping()) {
				if (statusMapping.getOriginProjectStatusName().equalsIgnoreCase(ruleOriginProjectStatusName)) {
					statusMapping.setDestinationProjectStatusName("FILL IN");
					statusMappingAlreadyExists = true;
					break;
				}
			}
		}
		return statusMappingAlreadyExists;
	}

	// Creates a map of key value pairs of every Status ID and Name matching with
	// its counter part in the destination Project
	private Map<String, String> createMapOriginProjectStatusIdAndDestinationProjectStatusId(
			Map<String, String> originProjectStatusMap, Map<String, String> destinationProjectStatusMap,
			SourceMapping userSourceMapping) {
		// Both maps go from status id to status name. The result maps each origin id to a
		// destination id, or to null when unresolved.
		Map<String, String> mapSourceStatusIdAndTargetStatusId = new HashMap<>();
		// For example, origin {"s1": "Open"} with destination {"d4": "open"} gives {"s1": "d4"},
		// because names match ignoring case.
		for (Map.Entry<String, String> originEntry : originProjectStatusMap.entrySet()) {
			boolean matchFound = false;
			for (Map.Entry<String, String> destinationEntry : destinationProjectStatusMap.entrySet()) {
				// There is no break, so if several destination statuses share a name, the last one
				// in map order wins.
				if (originEntry.getValue().equalsIgnoreCase(destinationEntry.getValue())) {
					matchFound = true;
					mapSourceStatusIdAndTargetStatusId.put(originEntry.getKey(), destinationEntry.getKey());
				}
			}
			if (matchFound == false) {
				// The user's status mappings are resolved by name on both sides. Only a pair whose
				// origin name resolves to this origin status and whose destination name is found is
				// added and counts as a match.
				if (userSourceMapping != null && userSourceMapping.getStatusMapping() != null) {
					for (StatusMapping statusMapping : userSourceMapping.getStatusMapping()) {
						String sourceStatusId = null;
						String targetStatusId = null;
						for (Map.Entry<String, String> sourceStatusNameAndId : originProjectStatusMap.entrySet()) {
							if (statusMapping.getOriginProjectStatusName()
									.equalsIgnoreCase(sourceStatusNameAndId.getValue())) {
								sourceStatusId = sourceStatusNameAndId.getKey();
							}
						}
						for (Map.Entry<String, String> targetStatusNameAndId : destinationProjectStatusMap.entrySet()) {
							if (statusMapping.getDestinationProjectStatusName()
									.equalsIgnoreCase(targetStatusNameAndId.getValue())) {
								targetStatusId = targetStatusNameAndId.getKey();
							}
						}
						
						// The pair counts only for the origin status being checked. For example,
						// the user pair "Done" to "Closed", with origin {"s2": "Done"} and
						// destination {"d5": "Closed"}, adds s2 to d5 while s2 is checked.
						if (originEntry.getKey().equals(sourceStatusId) && StringUtils.isNotBlank(targetStatusId)) {
							mapSourceStatusIdAndTargetStatusId.put(sourceStatusId, targetStatusId);
							matchFound = true;
						}
					}
				}
			}
			if (matchFound == false) {
				// A null value tells the caller this status needs a placeholder if its id occurs
				// in the criteria.
				mapSourceStatusIdAndTargetStatusId.put(originEntry.getKey(), null);
			}
		}
		return mapSourceStatusIdAndTargetStatusId;
	}

	// Checks if any of the Ids of statuses mentioned inside rule criteria exist
	// in statusList submitted
	private boolean checkIfStatusIdExistsInRule(Rule rule, Map<String, String> statusMap) {
		// A null status map gives false. Ids are searched ignoring case, and the loop stops at the
		// first id found.
		boolean statusIdInRuleFound = false;
		if (statusMap != null) {
			for (String statusId : statusMap.keySet()) {
				if (StringUtils.containsIgnoreCase(rule.getRule(), statusId)) {
					statusIdInRuleFound = true;
					break;
				}
			}
		}
		return statusIdInRuleFound;
	}

}
