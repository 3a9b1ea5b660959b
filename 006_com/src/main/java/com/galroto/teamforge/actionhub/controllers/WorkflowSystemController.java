/*
 * Serves REST endpoints that ask external workflow systems for their actions and heartbeats over
 * AMQP request/reply, and that list workflow system health per project. Each endpoint first checks
 * the caller's permission for the project held in the session; getInfo also checks that the tool
 * id is one of that project's tools. For each AMQP call a RabbitTemplate is built that publishes
 * to the shared publisher topic exchange under a per-tool routing key, a durable queue is declared
 * and bound for that key, and a JSON RequestMessage is sent with convertSendAndReceive. The
 * connection factory and exchange are kept in static fields, created on first use and reused by
 * later calls. A missing reply or a caught failure is reported to callers as an empty string.
 */
package com.galroto.teamforge.actionhub.controllers;

import com.galroto.teamforge.actionhub.AbstractRestHandler;
import com.galroto.teamforge.actionhub.common.InsufficientPermissionsException;
import com.galroto.teamforge.actionhub.models.Workflow;
import com.galroto.teamforge.actionhub.models.WorkflowSystemVMO;
import com.galroto.teamforge.actionhub.services.WorkflowSystemService;
import com.galroto.teamforge.actionhub.util.PermissionsChecker;
import com.galroto.teamforge.actionhub.util.SessionHelper;
import com.galroto.teamforge.amqp.EventRouterAMQPSettings;
import com.galroto.teamforge.amqp.PublisherConfig;
import com.galroto.teamforge.amqp.RabbitConnectionFactoryCreator;
import com.galroto.teamforge.common.Constants;
import com.galroto.teamforge.common.RequestMessage;
import com.galroto.teamforge.dal.AMQPConnection;
import com.galroto.teamforge.repository.AMQPConnectionRepository;
import com.galroto.teamforge.repository.RegistrySettingRepository;
import com.galroto.teamforge.utils.ObfuscatorSettings;
import com.galroto.teamforge.utils.ObjectMapperUtil;
import com.galroto.teamforge.utils.PageAndSortUtil;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.wordnik.swagger.annotations.Api;
import com.wordnik.swagger.annotations.ApiOperation;
import com.wordnik.swagger.annotations.ApiParam;

import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.amqp.AmqpException;
import org.springframework.amqp.core.AnonymousQueue;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.core.TopicExchange;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitAdmin;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.amqp.rabbit.listener.SimpleMessageListenerContainer;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.amqp.RabbitProperties;
import org.springframework.data.domain.Pageable;
import org.springframework.data.web.PageableDefault;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.HttpSessionRequiredException;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/actionhub/workflowsystems")
@Api(value = "WorkflowSystems", description = "Workflow System API")
public class WorkflowSystemController extends AbstractRestHandler {
	private static final Logger logger = LogManager
			.getLogger(WorkflowSystemController.class);

	/**
	 * Supplies the Publisher-type connection record that holds the broker user, password and URL.
	 */
	@Autowired
	protected AMQPConnectionRepository amqpRepo;

	@Autowired
	protected ObfuscatorSettings obfSettings;

	@Autowired
	private RabbitProperties rabbitProperties;

	@Autowired
	private PublisherConfig publisherConfig;

	/**
	 * Supplies the publisher suffix appended to queue names in createAndBindQueue.
	 */
	@Autowired
	private EventRouterAMQPSettings amqpSettings;

	/**
	 * Supplies the AmqpRpcTimeoutMilliseconds setting used as the reply timeout.
	 */
	@Autowired
	private RegistrySettingRepository registryRepo;

	/**
	 * Once set, the connection record is not read again to build it, so a changed record has no
	 * effect on the factory already held.
	 */
	private static ConnectionFactory amqpConnectionFactory;
	private static TopicExchange publisherExchange;

	/**
	 * Reads the Publisher connection record only while the factory is unset. If the creator
	 * throws, the field stays null and the next call tries again.
	 */
	private synchronized ConnectionFactory getOrCreateConnectionFactory(
			AMQPConnectionRepository amqp, RabbitProperties rabbit,
			ObfuscatorSettings obf) throws Exception {
		if (amqpConnectionFactory == null) {
			AMQPConnection connection = amqp
					.getConnectionByType(Constants.AMQPConnectionType.Publisher
							.toString());

			amqpConnectionFactory = RabbitConnectionFactoryCreator
					.rabbitConnectionFactory(connection.getAmqp_user(),
							connection.getAmqp_pass(),
							connection.getAmqp_url(), rabbit, obf);
		}
		return amqpConnectionFactory;
	}

	private synchronized TopicExchange getOrCreateTopicExchange(
			PublisherConfig publisher) {
		// The exchange comes from PublisherConfig on the first call and every later template
		// publishes to that same exchange.
		if (publisherExchange == null) {
			publisherExchange = publisher.initPublisherExchange();
		}
		return publisherExchange;

	}

	@Autowired
	WorkflowSystemService wfService;

	@RequestMapping(value = "api/getInfo", method = RequestMethod.GET, produces = {
			MediaType.APPLICATION_JSON_VALUE, MediaType.APPLICATION_XML_VALUE })
	@ResponseStatus(HttpStatus.OK)
	@ApiOperation(value = "Get workflow system workflows and inputs.", notes = "")
	@ResponseBody
	public String getWorkflows(
			@ApiParam(value = "The tool id for the workflow system", required = true) @RequestParam(value = "toolId", required = true) String toolId,
			@ApiParam(value = "The message type to get workflows for", required = true) @RequestParam(value = "msgType", required = false) String messageType,
			@ApiParam(value = "The project id", required = true) @RequestParam(value = "projectid", required = true) String projectid,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// The permission check runs before the session lookup and before any message is sent.
		PermissionsChecker.hasMinimumPermissionInSession(request, "isViewUser", projectid);
		Map<String, String> toolsForCurrentProject = (Map<String, String>) request.getSession()
				.getAttribute(SessionHelper.GetSessionKey("ToolNameValues", projectid));
		// A project with no tool map in the session is treated like an unknown tool, so the
		// request fails before contacting the broker.
		if (toolsForCurrentProject == null || !toolsForCurrentProject.containsKey(toolId)) {
			throw new InsufficientPermissionsException("The tool is not one of this project's workflow systems.");
		}
		logger.info("Attempting to get workflow system actions for " + toolId);

		String wfSystemResponse = getWorkflowSystemActions(
				getOrCreateConnectionFactory(amqpRepo, rabbitProperties, obfSettings),
				toolId, messageType);

		// An empty string here covers both a reply that never arrived within the timeout and an
		// exception caught inside getWorkflowSystemActions.
		if (wfSystemResponse != null && !wfSystemResponse.isEmpty()) {
			logger.info("Retrieved workflow system actions for " + toolId);
			ObjectMapper mapper = ObjectMapperUtil.getObjectMapper();
			// Reading the reply into Workflow[] and writing it back returns only what the Workflow
			// model carries. A reply that is not a JSON array of workflows makes readValue throw
			// out of the endpoint.
			List<Workflow> listWorkflows = Arrays.asList(mapper.readValue(
					wfSystemResponse, Workflow[].class));
			return mapper.writeValueAsString(listWorkflows);
		} else {
			// The connection record is fetched again only so the broker URL can appear in the
			// error log.
			AMQPConnection connection = amqpRepo
					.getConnectionByType(Constants.AMQPConnectionType.Publisher
							.toString());

			logger.error("Unable to get workflow system actions for " + toolId
					+ " on " + connection.getAmqp_url());
			throw new Exception("Unable to get workflow system actions");
		}
	}

	/**
	 * The default page size is Integer.MAX_VALUE, so a request without paging parameters gets the
	 * whole health list as one page.
	 */
	@RequestMapping(value = "/api/getAll", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
	@ResponseStatus(HttpStatus.OK)
	@ApiOperation(value = "Get Workflow System Health Information", notes = "")
	@ResponseBody
	public Map<String, Object> getall(
			@ApiParam(value = "The project id", required = true) @RequestParam(value = "projectid", required = true) String projectid,
			@PageableDefault(page = 0, size = Integer.MAX_VALUE) Pageable pageable,
			HttpServletRequest request, HttpServletResponse response)
			throws HttpSessionRequiredException, RemoteException,
			InsufficientPermissionsException {

		com.galroto.teamforge.actionhub.util.PermissionsChecker
				.hasMinimumPermissionInSession(request,
						"isAdminUser", projectid);

		// Unlike getInfo, a null tool map is passed on to the service unchanged.
		Map<String, String> toolsForCurrentProject = (Map<String, String>) request
				.getSession().getAttribute(
						SessionHelper.GetSessionKey(
								"ToolNameValues",
								projectid));

		List<WorkflowSystemVMO> workflowVMOs = wfService
				.getWorkflowSystemHealthByProject(projectid,
						toolsForCurrentProject);

		return new PageAndSortUtil().pageAndSortResultSet(pageable,
				workflowVMOs);
	}

	/**
	 * Uses the same actions routing key scheme as getInfo, built from the plug id, and sends a
	 * Heartbeat request with an empty message type. Any exception is logged and an empty string is
	 * returned.
	 */
	public String getWorkflowSystemHeartbeat(String plugId) {
		String ret = "";

		try {
			RabbitTemplate template = getRabbitTemplate(plugId,
					getOrCreateConnectionFactory(amqpRepo, rabbitProperties, obfSettings));
			ret = sendMessageAndGetResponse(Constants.WorkflowSystem.RequestType.Heartbeat, "",
					template);
		} catch (Exception ex) {
			logger.error("Unable to get workflow system heartbeat", ex);
		}

		return ret;
	}

	private String getWorkflowSystemActions(
			ConnectionFactory connectionFactory, String toolId,
			String messageType) {
		String ret = "";

		try {
			RabbitTemplate template = getRabbitTemplate(toolId,
					connectionFactory);
			ret = sendMessageAndGetResponse(Constants.WorkflowSystem.RequestType.GetActions,
					messageType, template);
		} catch (Exception ex) {
			logger.error("Unable to get workflow system actions", ex);
		}

		return ret;
	}

	private RabbitTemplate initializeTemplate(
			ConnectionFactory connectionFactory, TopicExchange exchange,
			String routingKey) {
		// A new template is created on every request; only the connection factory and exchange are
		// shared.
		RabbitTemplate template = new RabbitTemplate(connectionFactory);
		template.setExchange(exchange.getName());
		template.setRoutingKey(routingKey);

		// Reply timeout comes from the registry settings
		long rpcTimeoutValue = registryRepo.GetIntegerSettingByName(
				"AmqpRpcTimeoutMilliseconds", 30000L,
				true);
		// With no stored setting the timeout is 30000 ms, so convertSendAndReceive waits up to 30
		// seconds and then yields null, which callers see as an empty string.
		template.setReplyTimeout(rpcTimeoutValue);

		return template;
	}

	/**
	 * The queue is declared and bound before the template is returned so that the request
	 * published on this routing key has a matching binding on the topic exchange; a topic exchange
	 * drops messages that match no binding.
	 */
	private RabbitTemplate getRabbitTemplate(String plugId,
			ConnectionFactory connectionFactory) {
		String routingKey = getActionMessageRoutingKey(plugId);

		TopicExchange topicExchange = getOrCreateTopicExchange(publisherConfig);

		RabbitTemplate template = initializeTemplate(connectionFactory,
				topicExchange, routingKey);

		// Declare the workflow system queue and bind it to the exchange
		createAndBindQueue(connectionFactory, topicExchange, routingKey);

		// Set the message listener container
		setupMessageListener(connectionFactory, template);

		return template;
	}

	private void createAndBindQueue(ConnectionFactory connectionFactory,
			TopicExchange publisherExchange, String routingKey) {
		String queueName = routingKey;
		String workflowSystemQueueSuffix = amqpSettings.getPublisherSuffix();

		// The suffix is appended with no separator; with a null or empty suffix the queue name
		// equals the routing key.
		if (workflowSystemQueueSuffix != null
				&& !workflowSystemQueueSuffix.isEmpty())
			queueName = queueName + workflowSystemQueueSuffix;

		Map<String, Object> queueArgs = new HashMap<>();
		// The broker discards messages that stay in this queue longer than the TTL. A queue
		// already declared with different arguments is refused by RabbitMQ on redeclare, so
		// changing this value affects existing queues.
		queueArgs
				.put("x-message-ttl",
						Constants.AMQP.QueueArgumentValues.Message_TTL__Milliseconds);

		// Last parameter is queue arguments
		Queue queue = new Queue(queueName, true, false, false, queueArgs);

		// Declaring the queue and binding on every call is harmless when the properties match,
		// because the broker treats a matching redeclare as a no-op.
		RabbitAdmin admin = new RabbitAdmin(connectionFactory);
		admin.declareQueue(queue);
		admin.declareBinding(BindingBuilder.bind(queue)
				.to(publisherExchange).with(routingKey));
	}

	private void setupMessageListener(ConnectionFactory connectionFactory,
			RabbitTemplate template) {
		// Builds a container on the shared factory with a fresh anonymous queue and the template
		// as its message listener.
		SimpleMessageListenerContainer container = new SimpleMessageListenerContainer();
		container.setConnectionFactory(connectionFactory);
		// Anonymous queue is exclusive to this consumer
		container.setQueues(new AnonymousQueue());
		container.setMessageListener(template);
	}

	private String sendMessageAndGetResponse(
			Constants.WorkflowSystem.RequestType requestType, String messageType,
			RabbitTemplate template) throws AmqpException,
			JsonProcessingException {
		String ret = "";
		// The request body is the JSON text of a RequestMessage; the template's converter turns it
		// into the outgoing message.
		Object response = template
				.convertSendAndReceive(getRequestMessageJSON(requestType,
						messageType));

		// A null response means no reply arrived before the timeout, and the empty string is
		// returned.
		if (response != null) {
			// The reply is read as raw bytes and decoded with the platform default charset.
			String responseStr = new String((byte[]) response);
			ret = responseStr;
		}

		return ret;
	}

	private String getActionMessageRoutingKey(String toolId) {
		// For example, tool id build7 gives the actions prefix, a dot and build7, and that key is
		// used both for routing and as the base of the queue name.
		return Constants.WorkflowSystem.RoutingPrefix.actions + "." + toolId;
	}

	private String getRequestMessageJSON(Constants.WorkflowSystem.RequestType requestType,
			String messageType) throws JsonProcessingException {
		// The message type may be null when getInfo is called without msgType, and it is set on
		// the message as given.
		RequestMessage request = new RequestMessage();
		request.setRequestType(requestType);
		request.setMessageType(messageType);

		// A plain ObjectMapper is used here, unlike the shared mapper from ObjectMapperUtil used
		// to read replies.
		ObjectMapper mapper = new ObjectMapper();

		return mapper.writeValueAsString(request);
	}
}
