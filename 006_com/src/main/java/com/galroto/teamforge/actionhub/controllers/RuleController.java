/*
 * Serves the HTTP endpoints for a project's rules: listing and paging them, exporting and
 * importing them with an OAuth token, listing and running manual rules, creating, updating and
 * deleting them, bulk enabling, disabling and deleting, and reading a rule's audit history.
 * Session endpoints check permission with PermissionsChecker.hasMinimumPermissionInSession against
 * the projectid parameter. Token endpoints build a PermissionsChecker from the project name and
 * the access token instead. Each change loads a copy of the rule from cloneRule before it is
 * modified, then buildAuditChanges compares it field by field with the saved rule and writes
 * AuditChange rows under one AuditEntry. Source and tool name maps come from session attributes
 * keyed per project through SessionHelper.GetSessionKey, so an earlier request in the same session
 * must have stored them.
 */
package com.galroto.teamforge.actionhub.controllers;

import com.galroto.ce.soap60.webservices.ClientSoapStubFactory;
import com.galroto.ce.soap60.webservices.rbac.IRbacAppSoap;
import com.galroto.ce.soap60.webservices.rbac.RoleSoapList;
import com.galroto.ce.soap60.webservices.rbac.RoleSoapRow;
import com.galroto.teamforge.actionhub.common.InsufficientPermissionsException;
import com.galroto.teamforge.actionhub.common.InvalidApplicationException;
import com.galroto.teamforge.actionhub.common.InvalidProjectNameException;
import com.galroto.teamforge.actionhub.models.Application;
import com.galroto.teamforge.actionhub.models.ManualRuleVMO;
import com.galroto.teamforge.actionhub.models.NameIdPair;
import com.galroto.teamforge.actionhub.models.OAuthToken;
import com.galroto.teamforge.actionhub.models.Role;
import com.galroto.teamforge.actionhub.models.RuleExportVMO;
import com.galroto.teamforge.actionhub.models.RuleExportVmoWrapper;
import com.galroto.teamforge.actionhub.models.RuleImportMapping;
import com.galroto.teamforge.actionhub.models.RuleImportVMO;
import com.galroto.teamforge.actionhub.models.RuleVMO;
import com.galroto.teamforge.actionhub.models.SourceInfo;
import com.galroto.teamforge.actionhub.services.AuditChangeService;
import com.galroto.teamforge.actionhub.services.AuditEntryService;
import com.galroto.teamforge.actionhub.services.RegistrySettingService;
import com.galroto.teamforge.actionhub.services.RuleService;
import com.galroto.teamforge.actionhub.util.PermissionsChecker;
import com.galroto.teamforge.actionhub.util.RestRequestHandler;
import com.galroto.teamforge.actionhub.util.RuleExportImportUtil;
import com.galroto.teamforge.actionhub.util.SessionHelper;
import com.galroto.teamforge.actionhub.util.SoapRequestHandler;
import com.galroto.teamforge.amqp.MessageSender;
import com.galroto.teamforge.amqp.PublisherConfig;
import com.galroto.teamforge.amqp.RabbitConnectionFactoryCreator;
import com.galroto.teamforge.common.Constants;
import com.galroto.teamforge.common.InvalidRuleExpressionException;
import com.galroto.teamforge.dal.AMQPConnection;
import com.galroto.teamforge.dal.AlertDefinition;
import com.galroto.teamforge.dal.AuditChange;
import com.galroto.teamforge.dal.AuditEntry;
import com.galroto.teamforge.dal.Rule;
import com.galroto.teamforge.dal.RuleArgument;
import com.galroto.teamforge.dal.RuleScope;
import com.galroto.teamforge.repository.AMQPConnectionRepository;
import com.galroto.teamforge.repository.RegistrySettingRepository;
import com.galroto.teamforge.repository.RuleMatchHistoryRepository;
import com.galroto.teamforge.rule.EventMessage;
import com.galroto.teamforge.rule.RuleExpression;
import com.galroto.teamforge.utils.CSVUtil;
import com.galroto.teamforge.utils.ObfuscatorSettings;
import com.galroto.teamforge.utils.PageAndSortUtil;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.wordnik.swagger.annotations.ApiOperation;
import com.wordnik.swagger.annotations.ApiParam;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.sql.Date;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.EnumUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.TopicExchange;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.amqp.RabbitProperties;
import org.springframework.data.domain.Pageable;
import org.springframework.data.web.PageableDefault;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.HttpSessionRequiredException;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

/**
 * The inherited service field and the injected ruleService are both used to load and change rules;
 * some methods call one and some the other for the same ids.
 */
@RestController
@RequestMapping({ "/actionhub/rules", "/actionhub/rule" })
public class RuleController extends BaseController<Rule, RuleService> {

	private static final Logger log = LoggerFactory.getLogger(RuleController.class);

	// Gives the display names of rule criteria operators, used when rules are shown as view
	// objects and when criteria changes are written to the audit.
	@Autowired
	RegistrySettingService registrySettingService;
	
	// Sends the message when a manual rule is executed, using the RabbitTemplate built by
	// setUpRabbitTemplate.
	@Autowired
	private MessageSender messageSender;

	// Holds the stored AMQP connection settings; the Publisher entry supplies the user, password
	// and URL for each manual execution.
	@Autowired
	protected AMQPConnectionRepository amqpRepo;

	// Passed through to RabbitConnectionFactoryCreator together with the stored connection
	// credentials.
	@Autowired
	protected ObfuscatorSettings obfSettings;

	// Supplies the topic exchange whose name becomes the default exchange of each template built
	// here.
	@Autowired
	private PublisherConfig publisherConfig;

	// Spring Boot AMQP properties, forwarded to RabbitConnectionFactoryCreator when a connection
	// factory is built.
	@Autowired
	private RabbitProperties rabbitProperties;

	// Read for the AmqpRpcTimeoutMilliseconds setting that sets the template's reply timeout.
	@Autowired
	private RegistrySettingRepository registryRepo;

	// Match history is cleared for a rule after every successful update through the update
	// endpoint.
	@Autowired
	private RuleMatchHistoryRepository ruleMatchRepo;

	// Base URL for the permission checks, the SOAP role lookups and the REST application lookups
	// made by this controller.
	@Value("${teamforge.base.url}")
	public String TEAM_FORGE_BASEURL;

	// Passed to every PermissionsChecker this controller builds.
	@Value("${eventrouter.IAF.base.url}")
	public String EVENTROUTER_IAF_URL;

	// Set by the autowired setter below rather than by field injection.
	private RuleService ruleService;
	
	// Does the import work; importRules hands it this controller instance along with the token,
	// project data and mapping.
	@Autowired
	public RuleExportImportUtil ruleExportImportUtil;

	public RuleService getRuleService() {
		return ruleService;
	}

	// Setter injection, so ruleService is set when Spring builds the controller, before any
	// request reaches it.
	@Autowired
	public void setRuleService(RuleService ruleService) {
		this.ruleService = ruleService;
	}

	// Both audit services are set through the setters below; every audit entry and change in this
	// class is written through them.
	private AuditEntryService auditEntryService;
	private AuditChangeService auditChangeService;
	
	// Builds the source and tool id-to-name maps from the remote services for export, where no
	// HTTP session holds them.
	@Autowired
	private WsUiRest wsuirest;
	
	@Autowired
	public void setAuditEntryService(AuditEntryService aeService) {
		auditEntryService = aeService;
	}

	@Autowired
	public void setAuditChangeService(AuditChangeService aeService) {
		auditChangeService = aeService;
	}

	// Other end points /////////////////////////////////////////////////////////////////////
	@RequestMapping(value = "/api/byproject", method = RequestMethod.GET)
	public Map<String, Object> getRules(HttpServletRequest request,
			@RequestParam(value = "projectid", required = true) String pid, @RequestParam("sessionid") String sessionid,
			@RequestParam(value = "enabledOptionSelected", required = true) String enabledOptionSelected,
			@PageableDefault(page = 0, size = Integer.MAX_VALUE) Pageable pageable)
			throws InsufficientPermissionsException, HttpSessionRequiredException {

		// Stops the request through the declared exceptions when the session lacks view-level
		// permission for this project.
		PermissionsChecker.hasMinimumPermissionInSession(request, "isViewUser", pid);
		List<Rule> rules = null;

		// A blank enabledOptionSelected means All; a value that is not an EnabledOptions constant
		// name makes valueOf throw IllegalArgumentException.
		rules = getRulesBasedOnRuleStatus(pid, enabledOptionSelected);

		// These maps are whatever the session stored earlier for this project; if nothing was
		// stored the cast yields null and RuleVMO receives null.
		@SuppressWarnings("unchecked")
		Map<String, SourceInfo> sourceIdToInfo = (Map<String, SourceInfo>) request.getSession().
				getAttribute(SessionHelper.GetSessionKey("SourceNameValues", pid));

		@SuppressWarnings("unchecked")
		Map<String, String> targetIdToNames = (Map<String, String>) request.getSession().
				getAttribute(SessionHelper.GetSessionKey("ToolNameValues", pid));

		// Operator display names are read once per request and shared by every RuleVMO below.
		Map<String, String> ruleOperatorNames = registrySettingService.getRuleCriteriaOperators();

		// Each rule becomes a RuleVMO that carries names resolved from the session maps instead of
		// bare ids.
		List<RuleVMO> ruleVMOs = rules.stream().map(rule -> new RuleVMO(rule, sourceIdToInfo, targetIdToNames, ruleOperatorNames)).collect(Collectors.toList());

		// The default page size is Integer.MAX_VALUE, so a request without paging parameters gets
		// every matching rule in one page.
		return new PageAndSortUtil().pageAndSortResultSet(pageable, ruleVMOs);
	}
	
	// Exports rules of a named project for a caller who holds an OAuth token rather than a
	// session; it gathers the name maps, roles and applications once, then builds one
	// RuleExportVMO per rule.
	@RequestMapping(value = "/api/export/byProject", method = RequestMethod.GET)
	public ResponseEntity<?> exportRules(@RequestParam(value = "oAuthToken", required = true) String oAuthToken,
			@RequestParam(value = "projectName", required = true) String projectName,
			@RequestParam(value = "ruleId", required = false) String ruleIds,
			@RequestParam(value = "ruleStatus", required = false) String ruleStatus)
					throws JsonParseException, JsonMappingException, IOException, InvalidProjectNameException {
		// The oAuthToken parameter carries JSON text; malformed text fails here with
		// JsonParseException or JsonMappingException before any remote call is made.
		ObjectMapper mapper = new ObjectMapper();
		OAuthToken authToken = mapper.readValue(oAuthToken, OAuthToken.class);
		
		// The access token serves as the session id for every SOAP and REST call below.
		String sessionid = authToken.getAccess_token();
		
		// An unknown project name turns into InvalidProjectNameException inside
		// setUpPermissionChecker.
		PermissionsChecker permChecker = setUpPermissionChecker(projectName, sessionid);
		
		// The maps are fetched from the remote services, not the session, because token callers
		// have no HTTP session that holds them.
		Map<String, SourceInfo> sourceIdToInfo = wsuirest.populateSourceIdInfoMappings(sessionid, 
				permChecker.getProjectPath(), new ArrayList<>(), RestRequestHandler.getBaseUrl(TEAM_FORGE_BASEURL, "", false));
		
		Map<String, String> targetIdToNames = wsuirest.populateToolIdNameMappings(sessionid, permChecker.getProjectId());
		
		// Roles and applications are loaded once per export and passed to every RuleExportVMO so
		// ids in the scope can carry names.
		List<Role> roles = SoapRequestHandler.getRoles(TEAM_FORGE_BASEURL, authToken.getAccess_token(), permChecker.getProjectId());
		
		List<Application> applications = RestRequestHandler.getApplications(permChecker.getProjectId(), 
				RestRequestHandler.getBaseUrl(TEAM_FORGE_BASEURL, "", false), authToken);
		
		List<String> ruleIdList = null;
		
		// The ruleId text is split on commas: "12,15" gives ids 12 and 15, "12" gives 12, and a
		// blank value gives an empty list, which means export by status. StringUtils.split drops
		// empty tokens, so "12,,15" also gives two ids.
		if (StringUtils.isNotBlank(ruleIds) && ruleIds.contains(",")) {
			String[] specificRuleIds = StringUtils.split(ruleIds, ",");
			ruleIdList = new ArrayList<>(Arrays.asList(specificRuleIds));
		} else if (StringUtils.isNotBlank(ruleIds) && !ruleIds.contains(",")) {
			ruleIdList = new ArrayList<>();
			ruleIdList.add(ruleIds);
		} else {
			ruleIdList = new ArrayList<>();
		}
		
		List<RuleExportVMO> ruleVMOs = new ArrayList<>();

		// With explicit ids the ruleStatus parameter is ignored; without them every rule matching
		// that status is exported.
		if (ruleIdList.size() > 0) {
			for (String ruleId : ruleIdList) {
				// A non-numeric id throws NumberFormatException, and a missing rule or one from
				// another project fails checkResourceFound; either way the whole export stops and
				// nothing is returned.
				Rule specificRule = service.get(Integer.parseInt(ruleId));
				checkResourceFound(ruleInProject(specificRule, permChecker.getProjectId()));
				ruleVMOs.add(new RuleExportVMO(specificRule, sourceIdToInfo, targetIdToNames, roles, applications));
			}
		} else {
			// A blank ruleStatus exports every rule of the project.
			List<Rule> rules = getRulesBasedOnRuleStatus(permChecker.getProjectId(), ruleStatus);
			for (Rule rule : rules) {
				ruleVMOs.add(new RuleExportVMO(rule, sourceIdToInfo, targetIdToNames, roles, applications));
			}
		}

		// The list is wrapped in the same type that the import endpoint takes as its request body,
		// so an export can be posted back as an import.
		RuleExportVmoWrapper ruleExpVmoWrapper = new RuleExportVmoWrapper(ruleVMOs);
		
		return new ResponseEntity<>(ruleExpVmoWrapper, HttpStatus.OK);
	}
	
	@RequestMapping(value = "/api/import/byProject", method = RequestMethod.POST)
	@ResponseStatus(HttpStatus.CREATED)
	@ApiOperation(value = "Import Rule Object", notes = "Returns the ID of the new resource in the Response Body.")
	public ResponseEntity<?> importRules(@RequestParam(value = "oAuthToken", required = true) String oAuthToken, @RequestParam(value = "projectName", required = true) String projectName,
			@RequestParam(value = "mode", required = false) String mode,
			@RequestParam(value = "dupsAction", required = false) String dupsAction,
			@RequestParam(value = "ruleImportMappingObject", required = false) String ruleImportMappingObjectString,
			@RequestBody RuleExportVmoWrapper importedRuleList, HttpServletResponse response) throws JsonParseException, JsonMappingException, IOException, InvalidProjectNameException {
		
		ObjectMapper mapper = new ObjectMapper();
		// Same JSON token parsing as the export; a bad token fails before any mapping or
		// permission work.
		OAuthToken authToken = mapper.readValue(oAuthToken, OAuthToken.class);

		RuleImportMapping ruleImportMappingObject = null;
		
		// The mapping object is optional; without it the import util receives null.
		if (StringUtils.isNotBlank(ruleImportMappingObjectString)) {
			ruleImportMappingObject = mapper.readValue(ruleImportMappingObjectString, RuleImportMapping.class);
		}
		
		String sessionid = authToken.getAccess_token();
		
		// Resolves project id, path and user name from the project name; an unknown name ends the
		// request with InvalidProjectNameException.
		PermissionsChecker permChecker = setUpPermissionChecker(projectName, sessionid);
		
		// All import work, including mode and duplicate handling, happens in the util; it receives
		// this controller and wsuirest along with the project data.
		RuleImportVMO ruleImportVMO = ruleExportImportUtil.importRules(this, authToken, importedRuleList, 
				mode, dupsAction, permChecker.getProjectPath(), projectName, permChecker.getProjectId(), permChecker.getUserName(), wsuirest, ruleImportMappingObject);
		
		// The import result is turned into a JSON string here and sent as the response body.
		return new ResponseEntity<>(mapper.writeValueAsString(ruleImportVMO), HttpStatus.OK);
	}
	
	// Builds the PermissionsChecker for token-based endpoints. A RemoteException whose message
	// names the server's InvalidPathException becomes InvalidProjectNameException; any other
	// RemoteException is rethrown unchanged.
	private PermissionsChecker setUpPermissionChecker(String projectName, String sessionid) throws InvalidProjectNameException, RemoteException {
		
		PermissionsChecker permChecker = null;
		
		try {
			permChecker = new PermissionsChecker(TEAM_FORGE_BASEURL, EVENTROUTER_IAF_URL, projectName, "", sessionid);
		} catch(RemoteException e) {
			if(e.getMessage().contains("com.jalvinex.sf.server.services.core.InvalidPathException")){
				log.error("Invalid project name", e);
				throw new InvalidProjectNameException("Invalid Project Name. Please try again by providing a valid project name.");
			}else{
				throw e;
			}
		}
		return permChecker;
	}

	// Lists the manual, enabled rules that the caller may run. A user without Execute permission
	// gets an empty list rather than an error.
	@RequestMapping(value = "/api/manualrulesbyproject", method = RequestMethod.GET)
	public List<ManualRuleVMO> getManualRulesByProject(HttpServletRequest request, @RequestParam("projectname") String projectName,
			@RequestParam("sessionid") String sessionId,
			@RequestParam(value = "applicationid", required = false) String applicationId) throws RemoteException {

		List<ManualRuleVMO> manualRuleVMOs = new ArrayList<>();

		PermissionsChecker permChecker = new PermissionsChecker(TEAM_FORGE_BASEURL, EVENTROUTER_IAF_URL, projectName, "", sessionId);

		if (permChecker.hasMinimumPermission(Constants.IAF.Permission.Execute)) {

			// Only rules marked both manual and enabled are candidates.
			List<Rule> rules = ruleService.findByProjectIdAndManualAndEnabled(permChecker.getProjectId(), true, true);

			// filter by applicationid if required
			if (StringUtils.isNotBlank(applicationId)) {
				// Rules with no scope or with application scope off are kept; with application
				// scope on, the rule's app id list must contain the requested id, so a list
				// "app1,app2" keeps the rule for applicationid app2.
				rules = rules.stream()
						.filter(rule -> rule.getScope() != null && rule.getScope().isAppScopeEnabled()
								? CSVUtil.contains(rule.getScope().getAppIdsCSV(), applicationId)
								: true)
						.collect(Collectors.toList());
			}

			// Role ids come back lowercased; if the SOAP lookup fails the list is empty and
			// role-scoped rules are judged against no roles.
			List<String> userProjectRoleIds = getUserProjectRoleIds(sessionId, permChecker.getProjectId(), permChecker.getUserName());

			// filter by user's roles
			rules = rules.stream()
					.filter(rule -> rule.getScope() != null && rule.getScope().isRoleScopeEnabled()
							? CSVUtil.containsAny(rule.getScope().getRoleIdsCSV(), userProjectRoleIds)
							: true)
					.collect(Collectors.toList());

			// Only the id and name of each remaining rule are returned.
			manualRuleVMOs = rules.stream().map(rule -> new ManualRuleVMO(rule.getId(), rule.getName())).collect(Collectors.toList());

		}

		return manualRuleVMOs;
	}

	// Runs one manual rule for a caller named by project name and session id, checking Execute
	// permission, project membership, application scope and role scope before it publishes the
	// request body.
	@RequestMapping(value = "/api/executemanualrule", method = RequestMethod.POST)
	public void executeManualRule(HttpServletRequest request, @RequestParam(value = "ruleid", required = true) Long ruleId,
			@RequestParam(value = "projectname", required = true) String projectName, @RequestParam("sessionid") String sessionId,
			@RequestParam(value = "applicationid", required = false) String applicationId,
			@RequestBody String packagingXDSMessage) throws Exception {

		// Each call builds a new PermissionsChecker from the request parameters rather than the
		// HTTP session.
		PermissionsChecker permChecker = new PermissionsChecker(TEAM_FORGE_BASEURL, EVENTROUTER_IAF_URL, projectName, "", sessionId);

		if (permChecker.hasMinimumPermission(Constants.IAF.Permission.Execute)) {

			// Returns nothing usable unless the rule exists, is manual and is enabled;
			// checkResourceFound then rejects it like a rule from another project.
			Rule rule = ruleService.findByIdAndManualAndEnabled(ruleId, true, true);

			checkResourceFound(ruleInProject(rule, permChecker.getProjectId()));

			// check for application scope
			if (rule.getScope() != null) {
				if (rule.getScope().isAppScopeEnabled()) {
					// A given application id that the rule does not list is rejected.
					if (StringUtils.isNotBlank(applicationId) && !CSVUtil.contains(rule.getScope().getAppIdsCSV(), applicationId)) {
						throw new InvalidApplicationException("This rule is not configured for use with this application.");
					}
					// A missing application id is rejected only when the rule lists some
					// application; with application scope on but an empty list, a blank id passes.
					if (StringUtils.isBlank(applicationId) && StringUtils.isNotBlank(rule.getScope().getAppIdsCSV())) {
						throw new InvalidApplicationException("Application id is required to execute this rule.");
					}
				}

				if (rule.getScope().isRoleScopeEnabled()) {
					// Role lookup failure yields an empty list, which then decides the membership
					// check below.
					List<String> userProjectRoleIds = getUserProjectRoleIds(sessionId, permChecker.getProjectId(), permChecker.getUserName());
					if(!CSVUtil.containsAny(rule.getScope().getRoleIdsCSV(), userProjectRoleIds)) {
						throw new InsufficientPermissionsException("The user does not have the required role membership to execute this rule.");
					}
				}
			}

			// A new template is built from the stored Publisher connection on every execution.
			RabbitTemplate rabbitTemplate = setUpRabbitTemplate();
			// The raw request body becomes the event message; the other two constructor arguments
			// are left null.
			EventMessage eventMessage = new EventMessage(packagingXDSMessage, null, null);

			// The user name goes with the message so the sender can attribute the execution.
			messageSender.sendManualMessageAndOrGenerateAlert(permChecker.getUserName(), rabbitTemplate, rule, eventMessage);

		} else {
			// Unlike getManualRulesByProject, missing Execute permission here is an error.
			throw new InsufficientPermissionsException("The user does not have sufficient permissions to execute this rule.");
		}
	}

	// Fetches the user's role ids in a project over the SOAP RBAC service. Ids are lowercased for
	// later comparison with role id lists. Any failure is logged and swallowed, so callers get
	// whatever was collected before the failure, usually an empty list.
	private List<String> getUserProjectRoleIds(String sessionId, String projectId, String userName) {
		List<String> roleIds = new ArrayList<>();
		try {
			// The SOAP endpoint path is appended to TEAM_FORGE_BASEURL on each call.
			IRbacAppSoap rbac = (IRbacAppSoap) ClientSoapStubFactory.getSoapStub(IRbacAppSoap.class,
					TEAM_FORGE_BASEURL + "/ce-soap60/services/RbacApp");
			RoleSoapList userRoles = rbac.getUserRoleList(sessionId, projectId, userName);
			RoleSoapRow[] userRolesRows = userRoles.getDataRows();

			for (int i = 0; i < userRolesRows.length; i++) {
				roleIds.add(userRolesRows[i].getId().toLowerCase());
			}
		} catch (Exception ex) {
			log.error("Problem getting role list, using empty list of roles...", ex);
		}

		return roleIds;
	}

	// Returns the names of the EnabledOptions constants via toString; getRulesBasedOnRuleStatus
	// parses the chosen option with valueOf, so the two agree as long as toString returns the
	// constant name.
	@RequestMapping(value = "/api/enabledoptions", method = RequestMethod.GET)
	public List<String> getEnabledOptions(HttpServletRequest request) {

		List<String> enabledOptions = new ArrayList<>();

		for (Constants.Rule.EnabledOptions option : Constants.Rule.EnabledOptions.values()) {
			enabledOptions.add(option.toString());
		}

		return enabledOptions;
	}

	// Lists every Alert.Severity constant as text for the client's choices.
	@RequestMapping(value = "/api/alertSeverityOptions", method = RequestMethod.GET)
	public List<String> getAlertSeverityOptions(HttpServletRequest request) {
		List<String> alertSeverityOptions = new ArrayList<>();
		for (Constants.Alert.Severity severity : Constants.Alert.Severity.values()) {
			alertSeverityOptions.add(severity.toString());
		}
		return alertSeverityOptions;
	}

	// Lists every Alert.Phase constant as text for the client's choices.
	@RequestMapping(value = "/api/alertPhaseOptions", method = RequestMethod.GET)
	public List<String> getAlertPhaseOptions(HttpServletRequest request) {
		List<String> alertPhaseOptions = new ArrayList<>();
		for (Constants.Alert.Phase phase : Constants.Alert.Phase.values()) {
			alertPhaseOptions.add(phase.toString());
		}
		return alertPhaseOptions;
	}

	// Builds a RabbitTemplate for one manual execution: connection factory from the stored
	// Publisher credentials, default exchange from publisherConfig, and reply timeout from the
	// registry setting.
	private RabbitTemplate setUpRabbitTemplate() throws Exception {
		AMQPConnection connection = amqpRepo.getConnectionByType(Constants.AMQPConnectionType.Publisher.toString());
		ConnectionFactory connectionFactory = RabbitConnectionFactoryCreator.rabbitConnectionFactory(connection.getAmqp_user(),
				connection.getAmqp_pass(), connection.getAmqp_url(), this.rabbitProperties, this.obfSettings);
		TopicExchange publisherExchange = publisherConfig.initPublisherExchange();
		RabbitTemplate template = new RabbitTemplate(connectionFactory);
		template.setExchange(publisherExchange.getName());
		// The setting AmqpRpcTimeoutMilliseconds is read with 30000 ms passed as the default.
		long rpcTimeoutValue = this.registryRepo.GetIntegerSettingByName("AmqpRpcTimeoutMilliseconds", (long) 30000, true);
		template.setReplyTimeout(rpcTimeoutValue);
		return template;
	}

	/*
	 * Validates that the rule criteria of the given rule parses as a rule expression
	 */
	public static void checkValidRuleExpression(Rule rule) throws InvalidRuleExpressionException {
		// Only parsing is tested; the parsed RuleExpression is thrown away.
		ObjectMapper mapper = new ObjectMapper();
		try {
			// Check if the expression string is convertible
			mapper.readValue(rule.getRule(), RuleExpression.class);
		} catch (IOException e) {
			String errorMessage = "The specified rule criteria is not valid.";
			log.error(errorMessage, e);
			throw new InvalidRuleExpressionException(errorMessage);
		}
	}
	
	///////////////////////////// CRUD operations ///////////////////////////////

	@Override
	@RequestMapping(value = "/api/update", method = RequestMethod.POST, consumes = { MediaType.APPLICATION_JSON_VALUE,
			MediaType.APPLICATION_XML_VALUE }, produces = { MediaType.APPLICATION_JSON_VALUE,
					MediaType.APPLICATION_XML_VALUE })
	@ResponseStatus(HttpStatus.OK)
	public Rule update(@RequestParam(value = "projectid", required = true) String pid,
			@RequestBody Rule dataObject, HttpServletRequest request, HttpServletResponse response)
					throws RemoteException, InsufficientPermissionsException, NoSuchFieldException, SecurityException,
					IllegalArgumentException, IllegalAccessException, InvocationTargetException, ParseException,
					HttpSessionRequiredException, ConcurrentModificationException {
		// Updating needs admin-level permission in the session for the project.
		PermissionsChecker.hasMinimumPermissionInSession(request, "isAdminUser", pid);
		// The before-state is copied through cloneRule so later changes to the loaded entity
		// cannot alter it; without the copy the audit diff could find no changes.
		Rule preModifiedRule = cloneRule(ruleService.get(dataObject.getId()));
		Rule ruleInDB = service.get(dataObject.getId());
		// The stored rule must exist and belong to pid, otherwise the request is treated as not
		// found.
		checkResourceFound(ruleInProject(ruleInDB, pid));
		Rule ruleToUpdate = dataObject;
		// Optimistic check: a client that loaded the rule at 10:00 while another user saved at
		// 10:05 sends a date before the stored one and is rejected; equal dates pass.
		if (ruleToUpdate.getLast_mod_date().before(ruleInDB.getLast_mod_date())) {
			throw new ConcurrentModificationException("Rule " + ruleToUpdate.getName() + " has been modified. Please refresh the browser.");
		}
		// When update returns null, no audit is written, match history is kept and null is
		// returned.
		Rule modifiedRule = ruleService.update(dataObject);
		if(modifiedRule != null){
			// add created by/updated by
			ruleService.updateInformationalProps(request, modifiedRule);
			AuditEntry auditEntry = setUpAuditEntry(Constants.Audit.Operation.UPDATE.getOperation(), request, modifiedRule.getId(), pid);
			// Compares the pre-update copy with the saved rule and writes one AuditChange per
			// differing property under the new entry.
			buildAuditChanges(request, auditEntry, preModifiedRule, modifiedRule, pid);
			// Match history recorded against the old definition is removed after the change is
			// saved.
			ruleMatchRepo.deleteByRule(modifiedRule.getId());
		}
		return modifiedRule;
	}

	@Override
	@RequestMapping(value = "/api", method = RequestMethod.POST, consumes = { MediaType.APPLICATION_JSON_VALUE,
			MediaType.APPLICATION_XML_VALUE }, produces = { MediaType.APPLICATION_JSON_VALUE,
					MediaType.APPLICATION_XML_VALUE })
	@ResponseStatus(HttpStatus.CREATED)
	@ApiOperation(value = "Create a Rule object.", notes = "Returns the ID of the new resource in the Response Body.")
	@ResponseBody
	public String create(@RequestParam(value = "projectid", required = true) String pid,
			@RequestBody Rule data, HttpServletRequest request, HttpServletResponse response)
					throws Exception {
		// Creation needs admin-level permission in the session.
		PermissionsChecker.hasMinimumPermissionInSession(request, "isAdminUser", pid);
		// The posted rule's own projectId must equal pid; otherwise it is rejected as not found
		// before anything is saved.
		checkResourceFound(ruleInProject(data, pid));
		Rule createdRule = ruleService.create(data);
		if(createdRule != null){
			// add created by/updated by
			ruleService.updateInformationalProps(request, createdRule);
			// Records a CREATE entry whose single change names the new id and name.
			createAuditEntry(request, createdRule, pid);
		}
		// The new id is returned as plain text in the response body.
		return createdRule.getId().toString();
	}

	@Override
	@RequestMapping(value = "/api/{id}", method = RequestMethod.DELETE, produces = { MediaType.APPLICATION_JSON_VALUE,
			MediaType.APPLICATION_XML_VALUE })
	@ResponseStatus(HttpStatus.OK)
	@ApiOperation(value = "Deletes a Rule object.", notes = "You have to provide a valid data object id.")
	@ResponseBody
	public void delete(@RequestParam(value = "projectid", required = true) String pid,
			@ApiParam(value = "The ID of the Rule object.", required = true) @PathVariable("id") Long id,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Admin permission is checked once; deleteRule then checks that the rule belongs to the
		// project.
		PermissionsChecker.hasMinimumPermissionInSession(request, "isAdminUser", pid);
		deleteRule(id, request, pid);
	}

	@RequestMapping(value = "/api/deleteSelected", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE,
			MediaType.APPLICATION_XML_VALUE })
	@ResponseStatus(HttpStatus.OK)
	@ApiOperation(value = "Delete rule objects by id.", notes = "You have to provide valid object ids")
	@Transactional(propagation = Propagation.REQUIRED, readOnly = false, rollbackFor = Exception.class)
	@ResponseBody
	public void deleteSelected(@RequestParam(value = "projectid", required = true) String pid,
			@ApiParam(value = "The IDs of the Rule objects.", required = true) @RequestBody ArrayList<Long> ids,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Every rule is deleted and audited in one transaction; the first failure is logged with
		// its id and rethrown as a generic Exception, which rolls back the deletions and audit
		// rows already made in this call.
		PermissionsChecker.hasMinimumPermissionInSession(request, "isAdminUser", pid);
		for (long ruleId : ids) {
			try {
				deleteRule(ruleId, request, pid);
			} catch (Exception e) {
				log.error("An Exception occurred while deleting rule with rule id: " + ruleId + ". The transaction will be rolled back. Exception :", e);
				throw new Exception("An Exception occurred while deleting rule(s). If problem persists, please contact customer support.");
			}
		}
	}

	@RequestMapping(value = "/api/disableSelected", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE,
			MediaType.APPLICATION_XML_VALUE })
	@ResponseStatus(HttpStatus.OK)
	@ApiOperation(value = "Disable rule objects by id.", notes = "You have to provide valid object ids")
	@Transactional(propagation = Propagation.REQUIRED, readOnly = false, rollbackFor = Exception.class)
	@ResponseBody
	public void disableSelected(@RequestParam(value = "projectid", required = true) String pid,
			@ApiParam(value = "The IDs of the Rule objects.", required = true) @RequestBody ArrayList<Long> ids,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Unlike deleteSelected, permission is checked per rule inside enableDisableRule; any
		// failure rolls the whole batch back.
		for (long ruleId : ids) {
			try {
				enableDisableRule(ruleId, request, pid, false);
			} catch (Exception e) {
				log.error("An Exception occurred while disabling rule with rule id: " + ruleId + ". The transaction will be rolled back. Exception :", e);
				throw new Exception("An Exception occurred while disabling rule(s). If problem persists, please contact customer support.");
			}
		}
	}

	@RequestMapping(value = "/api/enableSelected", method = RequestMethod.POST, produces = { MediaType.APPLICATION_JSON_VALUE,
			MediaType.APPLICATION_XML_VALUE })
	@ResponseStatus(HttpStatus.OK)
	@ApiOperation(value = "Enable rule objects by id.", notes = "You have to provide valid object ids")
	@Transactional(propagation = Propagation.REQUIRED, readOnly = false, rollbackFor = Exception.class)
	@ResponseBody
	public void enableSelected(@RequestParam(value = "projectid", required = true) String pid,
			@ApiParam(value = "The IDs of the Rule objects.", required = true) @RequestBody ArrayList<Long> ids,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Mirrors disableSelected with enabled set to true, with the same rollback on the first
		// failure.
		for (long ruleId : ids) {
			try {
				enableDisableRule(ruleId, request, pid, true);
			} catch (Exception e) {
				log.error("An Exception occurred while enabling rule with rule id: " + ruleId + ". The transaction will be rolled back. Exception :", e);
				throw new Exception("An Exception occurred while enabling rule(s). If problem persists, please contact customer support.");
			}
		}
	}
	
	// Audit changes

	@RequestMapping(value = "api/{ruleid}/history", method = {RequestMethod.GET, RequestMethod.GET})
	Map<String, Object> getRuleAudits(
			@PathVariable long ruleid,
			@PageableDefault(page = 0, size = Integer.MAX_VALUE) Pageable pageable ,
			@RequestParam(value="projectid", required=true) String projectid,
			@RequestParam("sessionid") String sessionId,
			HttpServletRequest request
			)
			throws RemoteException, HttpSessionRequiredException, InsufficientPermissionsException {

		// Reading history needs only view-level permission.
		PermissionsChecker.hasMinimumPermissionInSession(request, "isViewUser", projectid);
		// The rule must exist in the project before its audit changes are returned.
		checkResourceFound(ruleInProject(ruleService.get(ruleid), projectid));
		// Paging is done by the audit service; with no paging parameters the page size defaults to
		// Integer.MAX_VALUE.
		return auditChangeService.getAuditChangesByRule(ruleid, pageable);
	}

	// Other methods ////////////////////////////////////////////////////////////////////////

	private List<Rule> getRulesBasedOnRuleStatus(String pid, String ruleStatus) {
		// Picks the repository query for a status name: All, Enabled or Disabled. A blank status
		// counts as All; an unknown name makes valueOf throw IllegalArgumentException, since the
		// match is exact and case-sensitive.
		List<Rule> rules = new ArrayList<>();

		if (StringUtils.isBlank(ruleStatus)) {
			ruleStatus = Constants.Rule.EnabledOptions.All.toString();
		}

		switch (Constants.Rule.EnabledOptions.valueOf(ruleStatus)) {
		case All:
			rules = ruleService.findByProjectId(pid);
			break;
		case Enabled:
			rules = ruleService.findByProjectIdAndEnabled(pid, true);
			break;
		case Disabled:
			rules = ruleService.findByProjectIdAndEnabled(pid, false);
			break;
		default:
			// Any other constant is logged and yields the empty list created above.
			log.error("Incorrect option for rule status");
			break;
		}
		return rules;
	}

	// Import variant of createAuditEntry: the user name is passed in directly because the import
	// path has no HTTP session to read it from.
	public void createImportAuditEntry(String userName, Rule createdRule) {
		AuditEntry entry = setUpAuditEntry(Constants.Audit.Operation.IMPORT.getOperation(), userName, createdRule.getId());
		createAuditChange(createdRule, entry);
	}

	// Records a CREATE entry for a rule created through the session endpoint, with the user name
	// taken from the session.
	private void createAuditEntry(HttpServletRequest request, Rule createdRule, String pid) {
		AuditEntry entry = setUpAuditEntry(Constants.Audit.Operation.CREATE.getOperation(), request, createdRule.getId(), pid);
		createAuditChange(createdRule, entry);
	}

	// Creation has no old value or property, so both are Constants.NOTAPPLICABLE; the new value
	// reads like "id : 7,name :Rules A".
	private void createAuditChange(Rule createdRule, AuditEntry entry) {
		String newValue = "id : " + createdRule.getId() + "," + "name :" + createdRule.getName();
		AuditChange createChange = setUpAuditChange(Constants.NOTAPPLICABLE, newValue, Constants.NOTAPPLICABLE);
		// The change must point to its entry before it is saved so the row is linked to the
		// operation.
		createChange.setAuditentry(entry);
		auditChangeService.create(createChange);
	}

	// Deletes one rule that belongs to pid and writes a DELETE audit entry. The name and id are
	// read before the delete because the rule is gone afterwards.
	private void deleteRule( Long id, HttpServletRequest request, String pid) {
		log.info("Deleting rule " + id);
		checkResourceFound(ruleInProject(ruleService.get(id), pid));
		Rule ruleBeingDeleted = ruleService.get(id);
		String ruleName = ruleBeingDeleted.getName();
		long ruleId = ruleBeingDeleted.getId();
		service.delete(id);
		AuditEntry entry = setUpAuditEntry(Constants.Audit.Operation.DELETE.getOperation(), request, ruleId, pid);
		// The old value reads like "Id : 7,Name :Rules A", while the new value and property are
		// NOTAPPLICABLE.
		String oldValue = (new StringBuilder("Id : ").append(id).append(",").append("Name").append(" :").append(ruleName)).toString();
		AuditChange deleteChange = setUpAuditChange(oldValue, Constants.NOTAPPLICABLE, Constants.NOTAPPLICABLE);
		deleteChange.setAuditentry(entry);
		auditChangeService.create(deleteChange);
	}

	// Sets one rule's enabled flag after checking admin permission and project membership, then
	// audits the difference.
	private void enableDisableRule(Long id, HttpServletRequest request, String pid, boolean enabled)
			throws NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException, InvocationTargetException, HttpSessionRequiredException, InsufficientPermissionsException {
		if(enabled){
			log.info("Enabling rule " + id);
		}else{
			log.info("Disabling rule " + id);
		}
		PermissionsChecker.hasMinimumPermissionInSession(request, "isAdminUser", pid);
		checkResourceFound(ruleInProject(ruleService.get(id), pid));
		// The copy is taken before setEnabled changes the loaded rule, so the audit can show, for
		// example, enabled true becoming false.
		Rule preModifiedRule = cloneRule(ruleService.get(id));
		Rule ruleToUpdate = ruleService.get(id);
		ruleToUpdate.setEnabled(enabled);
		Rule modifiedRule = ruleService.update(ruleToUpdate);
		if(modifiedRule != null){
			AuditEntry auditEntry = setUpAuditEntry(Constants.Audit.Operation.UPDATE.getOperation(), request, modifiedRule.getId(), pid);
			// Only the enabled flag is expected to differ, so normally one change row is written.
			buildAuditChanges(request, auditEntry, preModifiedRule, modifiedRule, pid);
		}
	}

	// Returns the rule only when it exists and its projectId equals projectId; Objects.equals
	// means a null project id matches only a null argument. A null result makes checkResourceFound
	// reject the request.
	private Rule ruleInProject(Rule rule, String projectId) {
		return rule != null && Objects.equals(rule.getProjectId(), projectId) ? rule : null;
	}

	// Makes a copy of a rule by pairing every public getter with its setter. For getName it calls
	// setName with the getter's value; for isEnabled it calls setEnabled. Getters with no setter
	// of the exact return type, such as getClass, and getters that need arguments are skipped
	// silently. Values are shared, not copied, so the arguments, alert definition and scope are
	// then replaced with new copies.
	private Rule cloneRule(Rule original) throws IllegalAccessException, InvocationTargetException, SecurityException {
		Rule clone = new Rule();
		Method[] allGettersAndSetters = original.getClass().getMethods();

		for (int i = 0; i < allGettersAndSetters.length; i++) {
			String methodName =	allGettersAndSetters[i].getName();
			try {
				if(methodName.startsWith("get")) {
					// Only the first "get" is replaced, so the setter is looked up by that name
					// with the getter's return type as its single parameter type.
					clone.getClass().getMethod(methodName.replaceFirst("get", "set"), allGettersAndSetters[i].getReturnType()).invoke(clone, allGettersAndSetters[i].invoke(original,null));
				} else if (methodName.startsWith("is")) {
					clone.getClass().getMethod(methodName.replaceFirst("is", "set"), allGettersAndSetters[i].getReturnType()).invoke(clone, allGettersAndSetters[i].invoke(original,null));
				}

			} catch (NoSuchMethodException | IllegalArgumentException e) {
			}
		}

		// The argument list must not be null here; each argument is rebuilt through its copy
		// constructor so later changes to the original do not show in the copy.
		List<RuleArgument> arguments = original.getArguments();

		List<RuleArgument> copiedArguments = new ArrayList<>(arguments.size());
		for (RuleArgument arg : arguments) {
			copiedArguments.add(new RuleArgument(arg));
		}
		clone.setArguments(copiedArguments);

		// Alert definition and scope are copied only when present; otherwise the clone keeps
		// whatever the shared-reference copy above gave it.
		if (original.getAlertDefinition() != null) {
			clone.setAlertDefinition(new AlertDefinition(original.getAlertDefinition()));
		}

		if (original.getScope() != null) {
			clone.setScope(new RuleScope(original.getScope()));
		}

		return clone;
	}

	// Writes an audit entry of type RULE for the operation, user and rule id, dated now, and
	// returns the stored entry that changes are then linked to.
	private AuditEntry setUpAuditEntry(String auditOperation, String userName, long objectId) {
		AuditEntry entry = new AuditEntry();
		entry.setObject_type(Constants.Audit.Types.RULE.getType());
		entry.setOperation(auditOperation);
		entry.setCreated_by_id(userName);
		entry.setObject_id(objectId);
		entry.setDate_created(new Date(System.currentTimeMillis()));
		return auditEntryService.create(entry);
	}

	// The session must hold a username for this project; if the attribute is missing, toString on
	// null fails before any entry is written.
	private AuditEntry setUpAuditEntry(String auditOperation, HttpServletRequest request, long objectId, String pid) {
		String username = request.getSession().getAttribute(SessionHelper.GetSessionKey("username", pid)).toString();
		return setUpAuditEntry(auditOperation, username, objectId);
	}

	// Compares two versions of a rule field by field using the fields Rule itself declares. Fields
	// named in IgnorePropertyAudit are skipped, fields named in SpecialPropertyAudit get custom
	// handling, and every other differing field yields one AuditChange; for example enabled
	// changing from true to false gives old "true", new "false", property "enabled".
	private void buildAuditChanges(HttpServletRequest request, AuditEntry entry, Rule oldvalue, Rule newValue, String projectId)
			throws NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException {
		Field[] fields = oldvalue.getClass().getDeclaredFields();
		for (Field field : fields) {
			String fieldName = field.getName();
			if (EnumUtils.isValidEnum(Constants.Audit.IgnorePropertyAudit.class, fieldName)) {
				continue;
			}
			if (EnumUtils.isValidEnum(Constants.Audit.SpecialPropertyAudit.class, fieldName)) {
				// A new method may be needed to handle special properties based on your requirement. To handle the new special property create a case switch statement
				// and call the method from there.
				handleSpecialPropertiesForAudit(request, entry, oldvalue, newValue, fieldName, projectId);
			} else {
				Field oldFieldObject = oldvalue.getClass().getDeclaredField(fieldName);
				oldFieldObject.setAccessible(true);
				Object field_oldValue = oldFieldObject.get(oldvalue);

				Field newFieldObject = newValue.getClass().getDeclaredField(fieldName);
				newFieldObject.setAccessible(true);
				Object field_newValue = newFieldObject.get(newValue);

				// Objects.equals can report two dates of different types as unequal even at the
				// same instant, so dates are checked again by getTime below to avoid empty
				// changes.
				if (!Objects.equals(field_oldValue, field_newValue)) {
					if (field_oldValue instanceof java.util.Date) {
						if (((java.util.Date) field_oldValue).getTime() != ((java.util.Date) field_newValue).getTime()) {
							// Differing dates are stored as text in the DATETIME_TIME_ZONE format.
							Format formatter = new SimpleDateFormat(Constants.DateFormat.DATETIME_TIME_ZONE);
							String newRuleObjectDate = formatter.format(field_newValue);
							String oldRuleObjectDate = formatter.format(field_oldValue);
							AuditChange change = setUpAuditChange(oldRuleObjectDate, newRuleObjectDate, fieldName);
							change.setAuditentry(entry);
							auditChangeService.create(change);
						}
					} else {
						// Null values are written as an empty string.
						AuditChange change = setUpAuditChange(Objects.toString(field_oldValue, ""), Objects.toString(field_newValue, ""), fieldName);
						change.setAuditentry(entry);
						auditChangeService.create(change);
					}
				}
			}
		}
	}

	// Builds an unsaved change; callers attach it to an entry with setAuditentry and then save it
	// through auditChangeService.
	private AuditChange setUpAuditChange(String oldvalue, String newValue, String propertyName) {
		AuditChange createChange = new AuditChange();
		createChange.setOld_value(oldvalue);
		createChange.setNew_value(newValue);
		createChange.setProperty_name(propertyName);
		return createChange;
	}

	// Handles fields listed in SpecialPropertyAudit; fieldName has already passed isValidEnum, so
	// valueOf cannot fail here. Each case resolves ids to readable text before writing at most one
	// change.
	private void handleSpecialPropertiesForAudit(HttpServletRequest request, AuditEntry entry, Rule oldValue, Rule newValue,
			String fieldName, String projectId) throws NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException {
		// the switch case should have all the special case enum value names.
		switch (Constants.Audit.SpecialPropertyAudit.valueOf(fieldName)) {
		case scope:
			handleScopePropertyForAudit(request, entry, oldValue, newValue, fieldName, projectId);
			break;
		// For source system id, populate the audit change with the name alias to display in UI/email. This has to be handled specifically.
		case sourceSystemId:
			// The session must hold the source map for the rule's project; a missing map fails
			// here, while an unknown id just gets an empty name, giving values like "Source ID:
			// s1;Name: ".
			if (!oldValue.getSourceSystemId().equals(newValue.getSourceSystemId())) {
				@SuppressWarnings("unchecked")
				Map<String, SourceInfo> sourceIdToInfo = (Map<String, SourceInfo>) request.getSession()
				.getAttribute(SessionHelper.GetSessionKey("SourceNameValues", oldValue.getProjectId()));
				String oldsource = sourceIdToInfo.get(oldValue.getSourceSystemId()) == null ? "" : sourceIdToInfo.get(oldValue.getSourceSystemId()).display_name;
				String newsource = sourceIdToInfo.get(newValue.getSourceSystemId()) == null ? "" : sourceIdToInfo.get(newValue.getSourceSystemId()).display_name;
				String oldVal = (new StringBuilder("Source ID: ").append(oldValue.getSourceSystemId()).append(";").append("Name").append(": ").append(oldsource)).toString();
				String newVal = (new StringBuilder("Source ID: ").append(newValue.getSourceSystemId()).append(";").append("Name").append(": ").append(newsource)).toString();
				AuditChange change = setUpAuditChange(oldVal, newVal, fieldName);
				change.setAuditentry(entry);
				auditChangeService.create(change);
			}
			break;
		// For target system id, populate the audit change with the name alias to display in UI/email. This has to be handled specifically.
		case targetToolId:
			// A null target id on either side means no change is written for this field.
			if (oldValue != null && newValue != null  && oldValue.getTargetToolId() != null && newValue.getTargetToolId() != null) {
				if (!oldValue.getTargetToolId().equals(newValue.getTargetToolId())) {
					@SuppressWarnings("unchecked")
					Map<String, String> targetIdToNames = (Map<String, String>) request.getSession().getAttribute(SessionHelper.GetSessionKey("ToolNameValues", oldValue.getProjectId()));
					String oldtarget = targetIdToNames.get(oldValue.getTargetToolId()) == null ? "" : targetIdToNames.get(oldValue.getTargetToolId());
					String newtarget = targetIdToNames.get(newValue.getTargetToolId()) == null ? "" : targetIdToNames.get(newValue.getTargetToolId());
					String oldVal = (new StringBuilder("Target ID: ").append(oldValue.getTargetToolId()).append(";").append("Name").append(": ").append(oldtarget)).toString();
					String newVal = (new StringBuilder("Target ID: ").append(newValue.getTargetToolId()).append(";").append("Name").append(": ").append(newtarget)).toString();
					AuditChange change = setUpAuditChange(oldVal, newVal, fieldName);
					change.setAuditentry(entry);
					auditChangeService.create(change);
				}
			}
			break;
		case arguments:
			// Argument lists are compared by key; see handleSpecialPropertiesForArguments.
			handleSpecialPropertiesForArguments(entry, oldValue, newValue, fieldName);
			break;
		case alertDefinition:
			handleAuditForAlertDefinition(entry, oldValue, newValue, fieldName);
			break;
		case rule:
			// Criteria are audited as display text built from operator names and each source's
			// status map, not as raw JSON.
			Map<String, String> ruleOperatorNames = registrySettingService.getRuleCriteriaOperators();
			@SuppressWarnings("unchecked")
			Map<String, SourceInfo> oldSourceIdToInfo = (Map<String, SourceInfo>) request.getSession()
			.getAttribute(SessionHelper.GetSessionKey("SourceNameValues", oldValue.getProjectId()));
			@SuppressWarnings("unchecked")
			Map<String, SourceInfo> newSourceIdToInfo = (Map<String, SourceInfo>) request.getSession()
			.getAttribute(SessionHelper.GetSessionKey("SourceNameValues", newValue.getProjectId()));
			SourceInfo oldSource = oldSourceIdToInfo.get(oldValue.getSourceSystemId());
			SourceInfo newSource = newSourceIdToInfo.get(newValue.getSourceSystemId());
			String oldDisplayExp = "";
			String newDisplayExp = "";
			// A source with no status map leaves its display text empty, so if both sides lack one
			// no change is written even when the criteria differ.
			if(oldSource!=null && oldSource.status_map!=null && !oldSource.status_map.isEmpty()) {
				oldDisplayExp = oldValue.getDisplayExpression(ruleOperatorNames, oldSource.status_map);
			}
			if(newSource!=null && newSource.status_map!=null && !newSource.status_map.isEmpty()) {
				newDisplayExp = newValue.getDisplayExpression(ruleOperatorNames, newSource.status_map);
			}
			if (oldDisplayExp!= null && newDisplayExp!= null && !oldDisplayExp.equals(newDisplayExp)) {
				AuditChange change = setUpAuditChange(oldDisplayExp, newDisplayExp, fieldName);
				change.setAuditentry(entry);
				auditChangeService.create(change);
			}
			break;
		default:
			break;
		}
	}

	// Audits a scope change as one combined change listing only the parts that differ: the two
	// enable flags, role ids and application ids. A missing scope counts as both flags off and
	// empty id lists. Role and application names are looked up remotely only for the lists that
	// changed.
	private void handleScopePropertyForAudit(HttpServletRequest request, AuditEntry entry, Rule oldValue, Rule newValue,
			String fieldName, String projectId) {

		if (!Objects.equals(oldValue.getScope(), newValue.getScope())) {

			RuleScope oldScope = oldValue.getScope();
			RuleScope newScope = newValue.getScope();

			StringJoiner oldVal = new StringJoiner(",");
			StringJoiner newVal = new StringJoiner(",");

			boolean oldAppScopeEnabled = false;
			boolean newAppScopeEnabled = false;
			boolean oldRoleScopeEnabled = false;
			boolean newRoleScopeEnabled = false;

			String oldAppIdsCSV = "";
			String newAppIdsCSV = "";
			String oldRoleIdsCSV = "";
			String newRoleIdsCSV = "";

			if (oldScope != null) {
				oldAppScopeEnabled = oldScope.isAppScopeEnabled();
				oldRoleScopeEnabled = oldScope.isRoleScopeEnabled();

				oldRoleIdsCSV = oldScope.getRoleIdsCSV();
				oldAppIdsCSV = oldScope.getAppIdsCSV();
			}

			if (newScope != null) {
				newAppScopeEnabled = newScope.isAppScopeEnabled();
				newRoleScopeEnabled = newScope.isRoleScopeEnabled();

				newRoleIdsCSV = newScope.getRoleIdsCSV();
				newAppIdsCSV = newScope.getAppIdsCSV();
			}

			if (oldAppScopeEnabled != newAppScopeEnabled) {
				oldVal.add("Application Scope Enabled:" + oldAppScopeEnabled);
				newVal.add("Application Scope Enabled:" + newAppScopeEnabled);
			}

			if (oldRoleScopeEnabled != newRoleScopeEnabled) {
				oldVal.add("Role Scope Enabled:" + oldRoleScopeEnabled);
				newVal.add("Role Scope Enabled:" + newRoleScopeEnabled);
			}

			if (!CSVUtil.allElementsAreEqual(oldRoleIdsCSV, newRoleIdsCSV)) {
				// The SOAP role lookup uses the session id stored in the session for this project.
				String sessionid = (String) request.getSession().getAttribute(SessionHelper.GetSessionKey("sessionId", projectId));
				List<Role> roles = SoapRequestHandler.getRoles(TEAM_FORGE_BASEURL, sessionid, projectId);
				// Role and Application entries are copied into a NameIdPair array, which holds
				// only if those types are NameIdPair subtypes at runtime.
				NameIdPair[] nameIdPairs = new NameIdPair[roles.size()];
				roles.toArray(nameIdPairs);

				oldVal.add("Roles:" + getNameIdPairsForAudit(oldRoleIdsCSV, nameIdPairs));
				newVal.add("Roles:" + getNameIdPairsForAudit(newRoleIdsCSV, nameIdPairs));
			}

			if (!CSVUtil.allElementsAreEqual(oldAppIdsCSV, newAppIdsCSV)) {
				// Applications are fetched with the OAuth token stored in the session for this
				// project.
				OAuthToken token = (OAuthToken) request.getSession().getAttribute(SessionHelper.GetSessionKey("oAuthToken", projectId));
				List<Application> applications = RestRequestHandler.getApplications(projectId, TEAM_FORGE_BASEURL, token);
				NameIdPair[] nameIdPairs = new NameIdPair[applications.size()];
				applications.toArray(nameIdPairs);

				oldVal.add("Applications:" + getNameIdPairsForAudit(oldAppIdsCSV, nameIdPairs));
				newVal.add("Applications:" + getNameIdPairsForAudit(newAppIdsCSV, nameIdPairs));
			}

			// If the scopes are unequal but none of the compared parts differ, both joiners stay
			// empty and nothing is written.
			if(StringUtils.isNotBlank(oldVal.toString()) || StringUtils.isNotBlank(newVal.toString())) {
				AuditChange change = setUpAuditChange(oldVal.toString(), newVal.toString(), fieldName);
				change.setAuditentry(entry);
				auditChangeService.create(change);
			}
		}

	}

	// Turns a comma-separated id list into "id:name" pairs, lowercasing ids first and leaving the
	// name empty when no pair matches; "R1,r2" where only r1 is known as Dev gives "r1:Dev,r2:". A
	// blank list gives an empty string.
	private String getNameIdPairsForAudit(String csvString, NameIdPair[] nameIdPairs) {
		StringJoiner ret = new StringJoiner(",");

		if(StringUtils.isNotBlank(csvString)) {
			for (String itemId : StringUtils.split(csvString.toLowerCase(), ",")) {
				String itemName = "";

				Optional<NameIdPair> foundItem = NameIdPair.getById(Arrays.asList(nameIdPairs), itemId);
				if (foundItem.isPresent()) {
					itemName = foundItem.get().getName();
				}

				ret.add(itemId + ":" + itemName);
			}
		}
		return ret.toString();
	}

	// Compares argument lists by key. Each old argument is matched to the first new one with the
	// same key: a different value records both sides, an equal value records nothing, and no match
	// records the old one as removed. Unmatched new arguments are recorded as added. Old [a=1,b=2]
	// and new [a=1,b=3,c=4] give "number of arguments: 2;b:2" and "number of arguments:
	// 3;b:3,c:4".
	private void handleSpecialPropertiesForArguments(AuditEntry entry, Rule oldvalue, Rule newValue, String fieldName) {
		RuleArgument[] oldArgumentList = oldvalue.getArguments().toArray(new RuleArgument[oldvalue.getArguments().size()]);
		RuleArgument[] newArgumentList = newValue.getArguments().toArray(new RuleArgument[newValue.getArguments().size()]);
		// Marks which new arguments were matched by key; entries left at 0 are reported as added
		// afterwards. A second new argument with an already-matched key is reported as added.
		int[] newargtracker = new int[newValue.getArguments().size()];
		int oldLength = oldArgumentList.length;
		int newLength = newArgumentList.length;
		StringJoiner oldArguments = new StringJoiner(",");
		StringJoiner newArguments = new StringJoiner(",");
		int oldptr = 0;
		while (oldptr < oldLength) {
			int newptr = 0;
			while (newptr < newLength) {
				if (oldArgumentList[oldptr].getKey().equals(newArgumentList[newptr].getKey()) && !oldArgumentList[oldptr].getValue()
						.equals(newArgumentList[newptr].getValue())) {
					newArguments.add(newArgumentList[newptr].getKey() + ":" + newArgumentList[newptr].getValue());
					oldArguments.add(oldArgumentList[oldptr].getKey() + ":" + oldArgumentList[oldptr].getValue());
					newargtracker[newptr] = 1;
					break;
				}
				if (oldArgumentList[oldptr].getKey().equals(newArgumentList[newptr].getKey())) {
					newargtracker[newptr] = 1;
					break;
				}
				newptr++;
			}
			// unmatched old values
			if (newptr == newLength) {
				oldArguments.add(oldArgumentList[oldptr].getKey() + ":" + oldArgumentList[oldptr].getValue());
			}
			oldptr++;
		}
		for (int i = 0; i < newargtracker.length; i++) {
			if (newargtracker[i] < 1) {
				newArguments.add(newArgumentList[i].getKey() + ":" + newArgumentList[i].getValue());
			}
		}
		if (oldArguments.length() > 0 || newArguments.length() > 0) {
			String numberOfArguments = "number of arguments";
			String numberOfOldArguments = "";
			String numberOfNewArguments = "";
			// The argument count prefix is added only when the list sizes differ.
			if (oldArgumentList.length != newArgumentList.length) {
				numberOfOldArguments = numberOfArguments + ": " + oldArgumentList.length + ";";
				numberOfNewArguments = numberOfArguments + ": " + newArgumentList.length + ";";
			}
			String oldVal = numberOfOldArguments + oldArguments.toString();
			String newVal = numberOfNewArguments + newArguments.toString();
			AuditChange change = setUpAuditChange(oldVal, newVal, fieldName);
			change.setAuditentry(entry);
			auditChangeService.create(change);
		}
	}

	// Audits an alert definition field by field, one change each, with the property name
	// "alertDefinition" and values prefixed by the inner field name, so a field f going from 1 to
	// 2 is stored as "f: 1" and "f: 2". A missing definition on one side gives
	// Constants.NOTAPPLICABLE for that side.
	private void handleAuditForAlertDefinition(AuditEntry entry, Rule oldValue, Rule newValue, String fieldName)
			throws NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException {
		if (!Objects.equals(oldValue.getAlertDefinition(), newValue.getAlertDefinition())) {
			AlertDefinition oldAlertDefinition = oldValue.getAlertDefinition();
			AlertDefinition newAlertDefinition = newValue.getAlertDefinition();
			Field[] fields = null;
			// Both definitions null are equal and skipped above, so fields always gets a value
			// here from whichever side exists.
			if (oldAlertDefinition != null) {
				fields = oldAlertDefinition.getClass().getDeclaredFields();
			} else if (newAlertDefinition != null) {
				fields = newAlertDefinition.getClass().getDeclaredFields();
			}
			for (Field field : fields) {
				String alertDefinitionfieldName = field.getName();
				// Fields named in IgnoreAlertDefinitionPropertyAudit are never audited.
				if (!EnumUtils.isValidEnum(Constants.Audit.IgnoreAlertDefinitionPropertyAudit.class, alertDefinitionfieldName)) {
					Field oldFieldObject = null;
					Object field_oldValue = null;
					if (oldAlertDefinition != null) {
						oldFieldObject = oldAlertDefinition.getClass().getDeclaredField(alertDefinitionfieldName);
						oldFieldObject.setAccessible(true);
						field_oldValue = oldFieldObject.get(oldAlertDefinition);
					}
					Field newFieldObject = null;
					Object field_newValue = null;
					if (newAlertDefinition != null) {
						newFieldObject = newAlertDefinition.getClass().getDeclaredField(alertDefinitionfieldName);
						newFieldObject.setAccessible(true);
						field_newValue = newFieldObject.get(newAlertDefinition);
					}
					if (!Objects.equals(field_oldValue, field_newValue)) {
						AuditChange change = null;
						String alertOldValueField = Objects.toString(field_oldValue, Constants.NOTAPPLICABLE);
						String alertNewValueField = Objects.toString(field_newValue, Constants.NOTAPPLICABLE);
						change = setUpAuditChange(alertDefinitionfieldName + ": " + alertOldValueField, alertDefinitionfieldName + ": " + alertNewValueField,
								fieldName);
						change.setAuditentry(entry);
						auditChangeService.create(change);
					}
				}
			}
		}
	}
}
