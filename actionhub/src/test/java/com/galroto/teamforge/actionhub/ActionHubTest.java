package com.galroto.teamforge.actionhub;

import static org.hamcrest.Matchers.hasItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.galroto.stubs.actionhubpeers.ActionHubPeers;
import com.galroto.stubs.actionhubpeers.HttpPeers;
import com.galroto.stubs.actionhubpeers.WorkflowSystemPeer;
import com.galroto.teamforge.actionhub.controllers.RuleController;
import com.galroto.teamforge.actionhub.controllers.RuleExecutionHistoryController;
import com.galroto.teamforge.actionhub.controllers.WorkflowSystemController;
import com.galroto.teamforge.actionhub.controllers.WsUiRest;
import com.galroto.teamforge.actionhub.models.RuleExecutionHistoryReportVMO;
import com.galroto.teamforge.actionhub.models.RuleExportVMO;
import com.galroto.teamforge.actionhub.models.RuleExportVmoWrapper;
import com.galroto.teamforge.actionhub.models.RuleImportVMO;
import com.galroto.teamforge.actionhub.models.SourceInfo;
import com.galroto.teamforge.actionhub.models.OAuthToken;
import com.galroto.teamforge.actionhub.models.Schema;
import com.galroto.teamforge.actionhub.services.RuleExecutionHistoryService;
import com.galroto.teamforge.actionhub.util.RestRequestHandler;
import com.galroto.teamforge.actionhub.util.RuleExportImportUtil;
import com.galroto.teamforge.amqp.MessageSender;
import com.galroto.teamforge.common.Constants;
import com.galroto.teamforge.dal.AlertDefinition;
import com.galroto.teamforge.dal.AlertInstance;
import com.galroto.teamforge.dal.Daemon;
import com.galroto.teamforge.dal.Rule;
import com.galroto.teamforge.dal.RuleArgument;
import com.galroto.teamforge.repository.AMQPConnectionRepository;
import com.galroto.teamforge.repository.AlertInstanceRepository;
import com.galroto.teamforge.repository.DaemonRepository;
import com.galroto.teamforge.repository.RuleExecutionHistoryRepository;
import com.galroto.teamforge.repository.RuleMatchHistoryRepository;
import com.galroto.teamforge.repository.RuleRepository;
import com.galroto.teamforge.rule.EventMessage;
import com.galroto.teamforge.utils.ObfuscatorData;
import com.galroto.teamforge.utils.ObfuscatorSettings;
import com.galroto.teamforge.utils.ObjectMapperUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.PageRequest;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Tests of the Action Hub features, on the application with the running PostgreSQL and
 * RabbitMQ. Features that pass through the main server's SOAP API (licence-checked) are tested from
 * behind it: the HTTP session holds what the sign-in puts there.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
public class ActionHubTest {

	@Autowired
	private MockMvc mvc;
	@Autowired
	private RuleRepository ruleRepo;
	@Autowired
	private WsUiRest wsUiRest;

	private final ObjectMapper mapper = new ObjectMapper();
	private final String pid = "p" + UUID.randomUUID().toString().substring(0, 8);

	/** The session values the sign-in stores for a project. */
	private MockHttpSession session(boolean admin) {
		MockHttpSession session = new MockHttpSession();
		session.setAttribute("isAdminUser" + pid, admin);
		session.setAttribute("isExecuteUser" + pid, true);
		session.setAttribute("isViewUser" + pid, true);
		session.setAttribute("username" + pid, "admin");
		session.setAttribute("projectName" + pid, "alpha");
		session.setAttribute("SourceNameValues" + pid, new HashMap<String, SourceInfo>());
		session.setAttribute("ToolNameValues" + pid, new HashMap<String, String>());
		return session;
	}

	private Rule rule(String project, String ruleType, String criteria) {
		Rule rule = new Rule();
		rule.setName("rule " + UUID.randomUUID());
		rule.setProjectId(project);
		rule.setSourceType("Commit");
		rule.setEnabled(true);
		rule.setSourceSystemId("src-a");
		rule.setTargetToolId("tool-" + UUID.randomUUID());
		rule.setTargetWorkflow("Foo");
		rule.setTargetWorkflowId("testpak.Foo");
		rule.setRuleType(ruleType);
		rule.setRule(criteria);
		rule.setArguments(new ArrayList<>());
		return rule;
	}

	private static String token(HttpPeers peers, String user, String password) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + peers.getPort() + "/sf/auth/token").openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(("grant_type=password&username=" + user + "&password=" + password).getBytes(StandardCharsets.UTF_8));
		}
		return new ObjectMapper().readTree(c.getInputStream()).get("access_token").asText();
	}

	@Test
	public void signInFillsSessionFromPeersAndSessionGrantsAccess() throws Exception {
		HttpPeers peers = new HttpPeers(ActionHubPeers.defaultConfig()).start(0);
		try {
			String base = "http://localhost:" + peers.getPort();
			String token = token(peers, "admin", "admin");
			List<Schema> schemas = RestRequestHandler.getCustomSchemas(token, base);
			Map<String, SourceInfo> sources = wsUiRest.populateSourceIdInfoMappings(token, "projects.alpha", schemas, base);
			assertEquals("XDS: Package", sources.get("7a1f0e4c-1b2d-4c3e-9f10-2a3b4c5d6e7f").getTypeAndSubTypeFormatted());
			assertEquals("Manual", sources.get("9726c2b1-6b5e-4554-aff4-acc0cc09feb7").get_type());
			assertEquals(5, sources.size());
		} finally {
			peers.stop();
		}
		MockHttpSession session = session(false);
		session.setAttribute("SourceNameValues" + pid, Collections.singletonMap("s1", new SourceInfo("Repo", "s1", "Commit", "1", null, true, "", "", "Commit")));
		mvc.perform(get("/actionhub/api/sources").session(session).param("project", "alpha").param("username", "admin")
				.param("sessionid", "x").param("projectid", pid)).andExpect(status().isOk())
				.andExpect(jsonPath("$[0].display_name").value("Repo"));
		mvc.perform(get("/actionhub/api/sources").param("project", "alpha").param("username", "admin")
				.param("sessionid", "x").param("projectid", pid)).andExpect(status().isUnauthorized());
	}

	@Test
	public void entryWithNoTokenAnswersTheView() throws Exception {
		String view = mvc.perform(get("/actionhub")).andExpect(status().isOk()).andReturn().getResponse().getForwardedUrl();
		mvc.perform(get("/" + view)).andExpect(status().isOk());
	}

	@Test
	public void ruleCreateDisableAuditAndDelete() throws Exception {
		MockHttpSession session = session(true);
		String json = mapper.writeValueAsString(rule(pid, "Action", "{\"children\":[]}"));
		String id = mvc.perform(post("/actionhub/rules/api").param("projectid", pid).session(session)
				.contentType(MediaType.APPLICATION_JSON).content(json)).andExpect(status().isCreated())
				.andReturn().getResponse().getContentAsString();
		mvc.perform(post("/actionhub/rules/api/disableSelected").param("projectid", pid).session(session)
				.contentType(MediaType.APPLICATION_JSON).content("[" + id + "]")).andExpect(status().isOk());
		assertFalse(ruleRepo.findOne(Long.valueOf(id)).isEnabled());
		mvc.perform(get("/actionhub/rules/api/" + id + "/history").param("projectid", pid).param("sessionid", "x")
				.session(session)).andExpect(status().isOk())
				.andExpect(jsonPath("$.content[*].property_name", hasItem("enabled")))
				.andExpect(jsonPath("$.content[*].operation", hasItem("Create")));
		mvc.perform(get("/actionhub/rules/api/byproject").param("projectid", pid).param("sessionid", "x")
				.param("enabledOptionSelected", "Disabled").session(session))
				.andExpect(jsonPath("$.totalElements").value(1));
		mvc.perform(delete("/actionhub/rules/api/" + id).param("projectid", pid).session(session)).andExpect(status().isOk());
		assertNull(ruleRepo.findOne(Long.valueOf(id)));
	}

	@Test
	public void ruleOfAnotherProjectIsNotCreatedNorItsHistoryShown() throws Exception {
		MockHttpSession session = session(true);
		mvc.perform(post("/actionhub/rules/api").param("projectid", pid).session(session).contentType(MediaType.APPLICATION_JSON)
				.content(mapper.writeValueAsString(rule(pid + "x", "Action", "{\"children\":[]}")))).andExpect(status().isNotFound());
		Rule other = ruleRepo.save(rule(pid + "x", "Action", "{\"children\":[]}"));
		mvc.perform(get("/actionhub/rules/api/" + other.getId() + "/history").param("projectid", pid).param("sessionid", "x")
				.session(session)).andExpect(status().isNotFound());
		mvc.perform(get("/actionhub/history/api/executionHistory").param("projectid", pid).param("sessionid", "x")
				.param("ruleid", other.getId().toString()).session(session)).andExpect(status().isNotFound());
	}

	@Autowired
	private RuleController ruleController;
	@Autowired
	private RuleExportImportUtil importUtil;

	@Test
	public void exportedRuleImportsIntoProjectWithPreviewMappingAndDuplicates() throws Exception {
		Rule origin = ruleRepo.save(rule(pid, "Action", "{\"children\":[]}"));
		SourceInfo repo = new SourceInfo("Repo", "src-a", "Commit", "1", null, true, "", "", "Commit");
		RuleExportVMO exported = new RuleExportVMO(origin, Collections.singletonMap("src-a", repo),
				Collections.singletonMap(origin.getTargetToolId(), "Jenkins"), new ArrayList<>(), new ArrayList<>());
		String file = mapper.writeValueAsString(new RuleExportVmoWrapper(Arrays.asList(exported)));
		String destination = pid + "d";
		Map<String, String> destinationTools = new HashMap<>();
		WsUiRest peers = new WsUiRest() {
			@Override
			public Map<String, SourceInfo> populateSourceIdInfoMappings(String s, String p, List<Schema> c, String b) {
				return Collections.singletonMap("src-b", new SourceInfo("repo", "src-b", "Commit", "2", null, true, "", "", "Commit"));
			}

			@Override
			public Map<String, String> populateToolIdNameMappings(String s, String p) {
				return destinationTools;
			}
		};
		destinationTools.put("tool-b", "Other");
		RuleImportVMO preview = importUtil.importRules(ruleController, new OAuthToken(),
				ObjectMapperUtil.getObjectMapper().readValue(file, RuleExportVmoWrapper.class), "preview", "", "projects.d", "d", destination, "admin", peers, null);
		assertEquals("FILL IN", preview.getRuleImportMappingObject().getTargetToolNameMapper().getTargetToolNameMapList().get(0)
				.getDestinationProject_TargetToolName());
		destinationTools.put("tool-b", "jenkins");
		RuleImportVMO duplicate = importUtil.importRules(ruleController, new OAuthToken(),
				ObjectMapperUtil.getObjectMapper().readValue(file, RuleExportVmoWrapper.class), null, "", "projects.d", "d", destination, "admin", peers, null);
		assertEquals("Rule already exists in the database.",
				duplicate.getRuleImportPreviewReportObject().getRuleIdToIssuesMultiMap().get(origin.getRuleId()).get(0));
		importUtil.importRules(ruleController, new OAuthToken(), ObjectMapperUtil.getObjectMapper().readValue(file, RuleExportVmoWrapper.class), null,
				"overwriteDups", "projects.d", "d", destination, "admin", peers, null);
		Rule imported = ruleRepo.findByRuleId(origin.getRuleId());
		assertEquals(destination, imported.getProjectId());
		assertEquals("src-b", imported.getSourceSystemId());
		assertEquals("tool-b", imported.getTargetToolId());
	}

	@Test
	public void importTranslatesEachStatusIdOnce() throws Exception {
		Map<String, String> originStatuses = new HashMap<>();
		originStatuses.put("st1", "Open");
		originStatuses.put("st10", "Closed");
		Map<String, String> destinationStatuses = new HashMap<>();
		destinationStatuses.put("d1", "open");
		destinationStatuses.put("d2", "closed");
		RuleExportVMO exported = new RuleExportVMO(rule(pid, "Action", "status in [st1, st10]"), Collections.singletonMap("src-a",
				new SourceInfo("Repo", "src-a", "Commit", "1", originStatuses, true, "", "", "Commit")), new HashMap<>(),
				new ArrayList<>(), new ArrayList<>());
		WsUiRest peers = new WsUiRest() {
			@Override
			public Map<String, SourceInfo> populateSourceIdInfoMappings(String s, String p, List<Schema> c, String b) {
				return Collections.singletonMap("src-b", new SourceInfo("repo", "src-b", "Commit", "2", destinationStatuses, true, "", "", "Commit"));
			}

			@Override
			public Map<String, String> populateToolIdNameMappings(String s, String p) {
				return new HashMap<>();
			}
		};
		importUtil.importRules(ruleController, new OAuthToken(), new RuleExportVmoWrapper(Arrays.asList(exported)), "preview", "",
				"projects.d", "d", pid + "d", "admin", peers, null);
		assertEquals("status in [d1, d2]", exported.getRule().getRule());
	}

	@Autowired
	private MessageSender messageSender;
	@Autowired
	private RabbitTemplate rabbitTemplate;
	@Autowired
	private AlertInstanceRepository alertRepo;
	@Autowired
	private RuleExecutionHistoryRepository historyRepo;

	@Test
	public void manualRuleSendsActionMessageAndRaisesAlert() throws Exception {
		Rule rule = rule(pid, "Action,Alert", "{\"children\":[]}");
		rule.setManual(true);
		RuleArgument argument = new RuleArgument();
		argument.setKey("path");
		argument.setValue("file {%ref:package.name%}");
		argument.setRule(rule);
		rule.setArguments(new ArrayList<>(Arrays.asList(argument)));
		AlertDefinition alert = new AlertDefinition();
		alert.setName("Packaged {%ref:package.name%}");
		alert.setDetails("details");
		alert.setPhase("Deploy");
		alert.setSeverity(Constants.Alert.Severity.High);
		alert.setEventId(7L);
		alert.setRule(rule);
		rule.setAlertDefinition(alert);
		rule = ruleRepo.save(rule);

		messageSender.sendManualMessageAndOrGenerateAlert("admin", rabbitTemplate, rule,
				new EventMessage("{\"package\":{\"name\":\"a.zip\"}}", null, null));

		Message message = rabbitTemplate.receive("ws." + rule.getTargetToolId(), 10000);
		JsonNode action = mapper.readTree(message.getBody());
		assertEquals("testpak.Foo", action.get("workflowId").asText());
		assertEquals("file a.zip", action.get("workflowArguments").get(0).get("value").asText());
		assertEquals("admin", action.get("ruleInformation").get("userName").asText());
		AlertInstance raised = alertRepo.findByProjectId(pid, new PageRequest(0, 10)).getContent().get(0);
		assertEquals("Packaged a.zip", raised.getName());
		assertEquals(1, historyRepo.findByRuleId(rule.getId(), new PageRequest(0, 10)).getTotalElements());
	}

	@Test
	public void alertCountsByPhaseAndSeverity() throws Exception {
		for (Constants.Alert.Severity severity : Arrays.asList(Constants.Alert.Severity.High, Constants.Alert.Severity.High,
				Constants.Alert.Severity.Low)) {
			AlertInstance alert = new AlertInstance();
			alert.setProjectId(pid);
			alert.setPhase("Code");
			alert.setSeverity(severity);
			alert.setDateCreated(new Date());
			alert.setAcknowledged(severity == Constants.Alert.Severity.Low);
			alertRepo.save(alert);
		}
		mvc.perform(get("/actionhub/alerts/api/countsbyphasebyproject").param("projectid", pid).param("sessionid", "x")
				.param("days", "1").session(session(false))).andExpect(status().isOk())
				.andExpect(jsonPath("$.totalCount").value(3)).andExpect(jsonPath("$.phaseData.Code.high").value(2))
				.andExpect(jsonPath("$.phaseData.Code.low").value(1));
		mvc.perform(get("/actionhub/alerts/api/countsbyphasebyproject").param("projectid", pid).param("sessionid", "x")
				.param("activeOption", "Active").session(session(false)))
				.andExpect(jsonPath("$.totalCount").value(2));
	}

	@Autowired
	private RuleExecutionHistoryService historyService;

	@Test
	public void executionHistoryAndDailySummary() throws Exception {
		Rule rule = ruleRepo.save(rule(pid, "Action", "{\"children\":[]}"));
		historyRepo.addExecution(rule, Constants.SenderType.Manual, "{}", null);
		historyRepo.addExecution(rule, Constants.SenderType.Daemon, "{}", null);
		mvc.perform(get("/actionhub/history/api/executionHistory").param("projectid", pid).param("sessionid", "x")
				.param("ruleid", rule.getId().toString()).session(session(false)))
				.andExpect(status().isOk()).andExpect(jsonPath("$.totalElements").value(2));
		List<RuleExecutionHistoryReportVMO> summary = historyService.getExecutionSummary(pid,
				new Date(System.currentTimeMillis() - 3600000), new Date(System.currentTimeMillis() + 3600000),
				RuleExecutionHistoryController.SummaryType.daily);
		assertEquals(1, summary.size());
		assertEquals(Long.valueOf(2), summary.get(0).getExecutions());
		assertNotNull(summary.get(0).getDate());
	}

	@Autowired
	private WorkflowSystemController wfController;

	@Test
	public void workflowsAndHeartbeatOverAmqp() throws Exception {
		WorkflowSystemPeer workflowSystem = new WorkflowSystemPeer(ActionHubPeers.defaultConfig(), "Workflow")
				.start("amqp://guest:guest@localhost:5672");
		try {
			MockHttpSession session = session(false);
			session.setAttribute("ToolNameValues" + pid, Collections.singletonMap("tool1234", "Workflow"));
			mvc.perform(get("/actionhub/workflowsystems/api/getInfo").param("toolId", "tool1234").param("projectid", pid)
					.session(session)).andExpect(status().isOk()).andExpect(jsonPath("$[0].id").value("testpak.Foo"));
			mvc.perform(get("/actionhub/workflowsystems/api/getInfo").param("toolId", "tool1234").param("projectid", pid))
					.andExpect(status().isUnauthorized());
			mvc.perform(get("/actionhub/workflowsystems/api/getInfo").param("toolId", "other").param("projectid", pid)
					.session(session)).andExpect(status().isForbidden());
			assertTrue(wfController.getWorkflowSystemHeartbeat("tool1234").contains("tool1234"));
		} finally {
			workflowSystem.stop();
		}
	}

	@Autowired
	private DaemonRepository daemonRepo;

	@Test
	public void daemonHealthOperatorsAndSchemas() throws Exception {
		Daemon daemon = new Daemon();
		daemon.setHostName(pid);
		daemon.setLastCheckin(new Date());
		daemonRepo.save(daemon);
		mvc.perform(get("/actionhub/daemon/api/getAll").param("projectid", pid).session(session(true)))
				.andExpect(status().isOk()).andExpect(jsonPath("$.content[?(@.hostName == '" + pid + "')].status",
						hasItem("Online")));
		mvc.perform(get("/actionhub/ruleCriteriaOperators/api/getInfo"))
				.andExpect(jsonPath("$['.HasChangedToCriteria']").value("Has Changed To"));
		mvc.perform(get("/actionhub/messageSchema/api/getInfo").param("projectid", pid).param("msgType", "WorkItem"))
				.andExpect(jsonPath("$", hasItem("work_item.status_id")));
	}

	@Test
	public void genericCrudOnRegistrySettings() throws Exception {
		String id = mvc.perform(post("/actionhub/registrysettings/api").param("projectid", pid).session(session(true))
				.contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"" + pid + "\",\"value\":\"1\"}"))
				.andExpect(status().isCreated()).andReturn().getResponse().getContentAsString();
		mvc.perform(post("/actionhub/registrysettings/api/update").param("projectid", pid).session(session(true))
				.contentType(MediaType.APPLICATION_JSON).content("{\"id\":" + id + ",\"name\":\"" + pid + "\",\"value\":\"2\"}"))
				.andExpect(status().isOk());
		mvc.perform(get("/actionhub/registrysettings/api/" + id).param("projectid", pid).session(session(false)))
				.andExpect(jsonPath("$.value").value("2"));
		mvc.perform(delete("/actionhub/registrysettings/api/" + id).param("projectid", pid).session(session(false)))
				.andExpect(status().isForbidden());
		mvc.perform(delete("/actionhub/registrysettings/api/" + id).param("projectid", pid).session(session(true)))
				.andExpect(status().isOk());
		mvc.perform(get("/actionhub/registrysettings/api/" + id).param("projectid", pid).session(session(true)))
				.andExpect(status().isNotFound());
	}

	@Autowired
	private RuleMatchHistoryRepository matchRepo;
	@Autowired
	private AMQPConnectionRepository amqpRepo;
	@Autowired
	private ObfuscatorSettings obfuscatorSettings;

	@Test
	public void groomingRemovesInapplicableMatchesAndSeedPointsHere() throws Exception {
		Rule counting = rule(pid, "Action", "{\"children\":[]}");
		counting.setMatchCountSupported(true);
		counting.setMatchCount(5L);
		counting.setMatchDurationValue(1L);
		counting.setMatchDurationUnit(Constants.Rule.MatchDuration.Hours);
		counting = ruleRepo.save(counting);
		Rule disabled = rule(pid, "Action", "{\"children\":[]}");
		disabled.setEnabled(false);
		disabled = ruleRepo.save(disabled);
		matchRepo.addMatch(counting);
		matchRepo.addMatch(disabled);
		matchRepo.removeInapplicableMatches();
		assertEquals(1, matchRepo.getMatchCount(counting.getId(), new Date(0)));
		assertEquals(0, matchRepo.getMatchCount(disabled.getId(), new Date(0)));

		String url = amqpRepo.getConnectionByType("Publisher").getAmqp_url();
		assertTrue(url, url.startsWith("amqp://localhost"));
		assertEquals("guest", new ObfuscatorData(obfuscatorSettings).deobfuscate(amqpRepo.getConnectionByType("Publisher").getAmqp_pass()));
	}
}
