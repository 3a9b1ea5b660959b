/*
 * Serves Rule records by passing each query straight to an injected RuleRepository. It also copies
 * display names for a rule's source system, target tool and project into registry settings through
 * RegistrySettingService. The names come either from maps the caller supplies or, in the
 * request-based overload, from session attributes keyed per project, which must be stored before
 * that overload is called. A missing entry or a blank name skips only the matching registry
 * update.
 */
package com.galroto.teamforge.actionhub.services;

import com.galroto.teamforge.actionhub.models.SourceInfo;
import com.galroto.teamforge.actionhub.util.SessionHelper;
import com.galroto.teamforge.dal.Rule;
import com.galroto.teamforge.repository.RuleRepository;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RuleService extends BaseService<Rule> {

	private RuleRepository rulerepo;
	private RegistrySettingService registrySettingService;

	public RuleRepository getRulerepo() {
		return rulerepo;
	}

	/**
	 * Both collaborators arrive through setter injection, so every query and update here assumes
	 * the container has called these setters first.
	 */
	@Autowired
	public void setRulerepo(RuleRepository rulerepo) {
		this.rulerepo = rulerepo;
	}
	
	public RegistrySettingService getRegistrySettingService() {
		return registrySettingService;
	}

	@Autowired
	public void setRegistrySettingService(RegistrySettingService registrySettingService) {
		this.registrySettingService = registrySettingService;
	}

	public List<Rule> findByEnabled(Boolean isenabled) {
		return rulerepo.findByEnabled(isenabled);
	}

	public List<Rule> findBylastModDateAfter(Date date){
		return rulerepo.findBylastModDateAfter(date);
	}
	
	public List<Rule> findBylastModDateBefore(Date date){
		return rulerepo.findBylastModDateBefore(date);
	}
	
	public List<Rule> findBydateCreatedAfter(Date date){
		return rulerepo.findBydateCreatedAfter(date);
	}

	/**
	 * The system id is matched against the rule's source system id, not any other system field.
	 */
	public List<Rule> findBysystemId(String id){
		return rulerepo.findBysourceSystemId(id);
	}
	
	public List<Rule> findByProjectId(String projectId){
		return rulerepo.findByProjectId(projectId);
	}
	
	public Rule findByRuleId(String ruleId){
		return rulerepo.findByRuleId(ruleId);
	}

	/**
	 * Returns rules matching either id, so a rule in another project still comes back when its
	 * source system id matches.
	 */
	public List<Rule> findByProjectIdOrSystemId(String projectId, String systemId){
		return rulerepo.findByProjectIdOrSourceSystemId(projectId, systemId);
	}

	public List<Rule> findByProjectIdAndSystemId(String projectId, String systemId){
		return rulerepo.findByProjectIdAndSourceSystemId(projectId, systemId);
	}

	public List<Rule> findByProjectIdAndSystemIdAndEnabled(String projectId, String systemId, Boolean enabled){
		return rulerepo.findByProjectIdAndSourceSystemIdAndEnabled(projectId, systemId, enabled);
	}
	
	public List<Rule> findByProjectIdAndEnabled(String projectId, Boolean enabled){
		return rulerepo.findByProjectIdAndEnabled(projectId, enabled);
	}
	
	public List<Rule> findBySystemIdAndEnabled(String systemId, Boolean enabled){
		return rulerepo.findBysourceSystemIdAndEnabled(systemId, enabled);
	}

	public List<Rule> findByProjectIdAndManualAndEnabled(String projectId,
			Boolean manual, Boolean enabled) {
		return rulerepo.findByProjectIdAndManualAndEnabled(projectId,manual,enabled);
	}

	/**
	 * Unlike findByRuleId, this matches the numeric Long id rather than the string rule id.
	 */
	public Rule findByIdAndManualAndEnabled(Long ruleId, Boolean manual,
			Boolean enabled) {
		return rulerepo.findByIdAndManualAndEnabled(ruleId,manual,enabled);
	}
	
	/**
	 * A null rule writes nothing; otherwise up to three registry keys are written, for example
	 * with source id s1, tool id t1 and project id p1: Source.s1.Name and Source.s1.SchemaType,
	 * Target.t1.Name, and p1.Name, the last having no prefix.
	 */
	public void updateInformationalProps(Map<String, SourceInfo> sourceInfoValues,Map<String, String> toolNameValues, Rule rule, String projectName){
		if (rule != null) {
			SourceInfo source = sourceInfoValues.get(rule.getSourceSystemId());
			// Both source keys are written only when the map holds an entry for this source id;
			// the schema type comes from the already formatted typeAndSubTypeFormatted field.
			if(source != null) {
				// Update the source name into registry
				registrySettingService.updateMappingValue("Source." + rule.getSourceSystemId() + ".Name",source.getDisplay_name());
				// Update the source type upon a save in a registry property
				registrySettingService.updateMappingValue("Source." + rule.getSourceSystemId() + ".SchemaType",source.typeAndSubTypeFormatted);
			}
			String toolName = toolNameValues.get(rule.getTargetToolId());
			// A missing map entry yields null, which isNotBlank treats like an empty or whitespace
			// name, so no tool key is written.
			if(StringUtils.isNotBlank(toolName)){
				// Update the tool name into registry
				registrySettingService.updateMappingValue("Target." + rule.getTargetToolId() + ".Name", toolName);
			}
			if(StringUtils.isNotBlank(projectName)){
				// Update the project name into registry
				registrySettingService.updateMappingValue(rule.getProjectId() + ".Name", projectName);
			}
		}
	}
	
	public void updateInformationalProps(HttpServletRequest request, Rule rule) {
		// Session keys are the attribute name with the project id appended, so project p1 reads
		// SourceNameValuesp1; the cast is unchecked because session attributes are untyped.
		@SuppressWarnings("unchecked")
		Map<String, SourceInfo> sourceInfoValues = (Map<String, SourceInfo>) request
				.getSession().getAttribute(SessionHelper.GetSessionKey("SourceNameValues", rule.getProjectId()));
		@SuppressWarnings("unchecked")
		Map<String, String> toolNameValues = (Map<String, String>) request
				.getSession().getAttribute(SessionHelper.GetSessionKey("ToolNameValues", rule.getProjectId()));
		String projectName = (String)request
				.getSession().getAttribute(SessionHelper.GetSessionKey("projectName", rule.getProjectId()));
		updateInformationalProps(sourceInfoValues, toolNameValues, rule, projectName);
	}
}
