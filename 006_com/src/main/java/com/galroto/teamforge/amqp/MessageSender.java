/*
 * Routes an event message through a map of enabled rules and, for each rule that matches (and,
 * where a match count is set, reaches it exactly within its time window), publishes a JSON action
 * message to a topic exchange, saves an alert, or both, depending on the rule type. Before
 * publishing, it makes sure a queue for the rule's target tool is declared on the publisher
 * connection and bound with a routing key built from that tool id. Each saved alert is serialized
 * to JSON and fed back into processEvent with the project's alert-source rules. As a result, the
 * sending and matching methods call each other recursively, and a per-thread set of rule ids
 * bounds that recursion.
 */
package com.galroto.teamforge.amqp;

import com.galroto.teamforge.common.ActionMessage;
import com.galroto.teamforge.common.Constants;
import com.galroto.teamforge.common.EventRouterSenderInformation;
import com.galroto.teamforge.common.RuleInformation;
import com.galroto.teamforge.dal.AMQPConnection;
import com.galroto.teamforge.dal.AlertInstance;
import com.galroto.teamforge.dal.Rule;
import com.galroto.teamforge.publisher.Publisher;
import com.galroto.teamforge.repository.AMQPConnectionRepository;
import com.galroto.teamforge.repository.AlertInstanceRepository;
import com.galroto.teamforge.repository.PropertyValueRepository;
import com.galroto.teamforge.repository.RegistrySettingRepository;
import com.galroto.teamforge.repository.RuleExecutionHistoryRepository;
import com.galroto.teamforge.repository.RuleMatchHistoryRepository;
import com.galroto.teamforge.rule.EventMessage;
import com.galroto.teamforge.rule.RulesCache;
import com.galroto.teamforge.utils.CSVUtil;
import com.galroto.teamforge.utils.ObfuscatorSettings;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.core.TopicExchange;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitAdmin;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.amqp.RabbitProperties;
import org.springframework.stereotype.Component;

/**
 * Turns a rule match into a published action message, a stored alert, or both. Each stored alert
 * is then run back through that project's alert-source rules, unless its rule already fired
 * earlier in that chain of alerts.
 */
@Component
public class MessageSender {

	private static final Logger log = LoggerFactory.getLogger(MessageSender.class);

	@Autowired
	public RegistrySettingRepository registrySettings;

	@Autowired
	private RabbitTemplate rabbitTemplate;
	
	@Autowired
	private AMQPConnectionRepository amqpRepo;

	@Autowired
	private RabbitProperties rabbitProperties;

	@Autowired
	public ObfuscatorSettings obfuscatorSettings;
	
	@Autowired
	public EventRouterAMQPSettings routerDaemonSettings;
	
	@Autowired
	public AlertInstanceRepository alertInstanceRepo;
	
	@Autowired
	private RuleExecutionHistoryRepository ruleHistoryRepo;
	
	@Autowired
	public RuleMatchHistoryRepository ruleMatchRepo;
	
	@Autowired
	private PropertyValueRepository propertyValueCache;
	
	/**
	 * Holds the unsuffixed names of queues already declared by this instance, so the declare and
	 * bind calls run once per name; the copy-on-write list lets several sender threads read it
	 * without locking.
	 */
	private CopyOnWriteArrayList<String> workflowSystemQueueNames = new CopyOnWriteArrayList<String>();

	/**
	 * The rules whose alerts this thread is running through the alert rules.
	 */
	private final ThreadLocal<Set<Long>> alertChain = ThreadLocal.withInitial(HashSet::new);

	/**
	 * The manual path passes no AMQP message and no alert name, fixes the match count at 1, and
	 * publishes through the caller's template instead of the injected one.
	 */
	public void sendManualMessageAndOrGenerateAlert(String userName, RabbitTemplate template, Rule rule,
			EventMessage eventMessage) {
		sendMessageAndOrGenerateAlert(Constants.SenderType.Manual, userName, template, rule, eventMessage, null, null, 1);
	}

	/**
	 * The daemon path is used by processEvent; it publishes through the injected RabbitTemplate,
	 * with "RouterDaemon" as the user name.
	 */
	public void sendDaemonMessageAndOrGenerateAlert(Rule rule, EventMessage eventMessage, Message amqpMessage, String alertName, int actualMatchCount) {
		sendMessageAndOrGenerateAlert(Constants.SenderType.Daemon, null, null, rule, eventMessage, amqpMessage, alertName, actualMatchCount);
	}

	
	/**
	 * The rule type is checked as a comma-separated list, so a rule typed with both Action and
	 * Alert publishes and then saves an alert. The steps always run in this order: publish, save
	 * the alert, record history, clear matches, then reprocess the alert.
	 */
	private void sendMessageAndOrGenerateAlert( Constants.SenderType senderType, String userName, RabbitTemplate template, Rule rule,
			EventMessage eventMessage, Message amqpMessage, String alertName, int actualMatchCount) {

		String ruleType = rule.getRuleType();
		
		// Generate Action by sending to Workflow
		if (CSVUtil.contains(ruleType, Constants.Rule.RuleType.Action.name())) {
			if (senderType == Constants.SenderType.Daemon) {
				sendMessage(rule, eventMessage, amqpMessage, alertName, actualMatchCount);
			} else {
				sendManualMessage(rule, eventMessage, template, userName);
			}
		}


		// Generate Alert instance in the Database
		AlertInstance alert = null;
		AlertInstance savedAlert = null;
		if (CSVUtil.contains(ruleType, Constants.Rule.RuleType.Alert.name())) {
			alert = new AlertInstance();
			Date date = new Date();
			alert.setDateCreated(date);
			alert.setRuleId(rule.getId());
			alert.setEventId(rule.getAlertDefinition().getEventId());
			// Name and details are templates, filled in from the rule and from the event's string
			// form by Rule.getSubstitutedValue.
			alert.setName(Rule.getSubstitutedValue(rule,rule.getAlertDefinition().getName(), eventMessage.toString()));
			alert.setDetails(Rule.getSubstitutedValue(rule, rule.getAlertDefinition().getDetails(), eventMessage.toString()));
			alert.setSeverity(rule.getAlertDefinition().getSeverity());
			
			// Value stream and source name come from registry settings keyed "<projectId>.Name"
			// and "Source.<sourceSystemId>.Name". For example, project 12 reads "12.Name", and the
			// literal default is used when that setting is missing.
			alert.setValueStream(
					registrySettings.GetStringSettingByName(rule.getProjectId() + ".Name", "cnertest"));
			
			alert.setSourceId(rule.getSourceSystemId());
			alert.setSourceName(
					registrySettings.GetStringSettingByName("Source." + rule.getSourceSystemId() + ".Name", "somerepo"));
			alert.setPhase(rule.getAlertDefinition().getPhase());
			alert.setProjectId(rule.getProjectId());
			savedAlert = alertInstanceRepo.save(alert);
		} 
		
		// Add to rule execution history
		ruleHistoryRepo.addExecution(rule, senderType, eventMessage.toString(), alert);
		
		//Delete the recorded matches of the rule
		ruleMatchRepo.deleteByRule(rule.getId());
		
		// Runs after the matches are cleared. An alert rule that fires here is handled by the same
		// code path again, unless it already fired in this chain.
		if(savedAlert != null && alertChain.get().add(rule.getId())) {
			//Run the alert as an event through the alert rules
			try {
				// add returns false when this rule id is already in the thread's chain. For
				// example, if rule A's alert fires rule B and B's alert fires A again, A's second
				// alert is saved and logged but not reprocessed, which ends the loop.
				processAlert(savedAlert);
			} finally {
				// Removing the id in finally, even when processing throws, lets the same rule
				// start a new chain for a later event handled on this thread.
				alertChain.get().remove(rule.getId());
			}
		}

	}

	/**
	 * The log line names the consumer queue when triggered by an AMQP message, or the alert name
	 * when triggered by a saved alert; exchange setup runs first so the log shows the resolved
	 * exchange and key.
	 */
	public void sendMessage(Rule rule, EventMessage eventMessage, Message amqpMessage, String alertName, int matchCount) {

		Publisher publisher = new Publisher();
		
		setPublisherExchangeNameAndRoutingRey(publisher, rule);
		if(amqpMessage != null)
			log.info("Received message from " + amqpMessage.getMessageProperties().getConsumerQueue() + " processed and publishing to " + publisher.getExchangeName() + " with routing key " + publisher.getRoutingKey());
		else if(alertName != null)
			log.info("Alert Instance " + alertName + " created." +  " processed and publishing to " + publisher.getExchangeName() + " with routing key " + publisher.getRoutingKey());


		// The event's string form is what rule.getActionMessage turns into the action payload.
		String eventMessageString = eventMessage.toString();
		setPublisherMessage(publisher, rule, eventMessageString, "RouterDaemon", matchCount);
		
		// Make the send to rabbit MQ
		publisher.send(rabbitTemplate);
	}

	/**
	 * Besides publishing through the caller's template, this also sets that template's routing key
	 * to the rule's key, which stays set for later uses of the template.
	 */
	private void sendManualMessage(Rule rule, EventMessage eventMessage, RabbitTemplate template, String userName) {

		Publisher publisher = new Publisher();
		
		setPublisherExchangeNameAndRoutingRey(publisher, rule);
		
		log.info ("Received manual request from " + userName  + " processed and publishing to " + publisher.getExchangeName() + " with routing key " + publisher.getRoutingKey());

		String eventMessageString = eventMessage.toString();
		template.setRoutingKey(generateRoutingKey(rule));
		setPublisherMessage(publisher, rule, eventMessageString, userName, 1);
		
		// Make the send to rabbit MQ
		publisher.send(template);
	}
	
	/**
	 * The processed time is stored as Date.toString text. The project name is left unset when the
	 * "<projectId>.Name" setting is blank or missing, since the default is "".
	 */
	public RuleInformation setUpRuleInformation(Rule rule, String userName, int matchCount) {
		RuleInformation ruleInformation = new RuleInformation();
		ruleInformation.setRuleId(rule.getId());
		ruleInformation.setRuleName(rule.getName());
		ruleInformation.setRuleUUID(rule.getRuleId());
		ruleInformation.setProcessedTime((new Date()).toString());
		ruleInformation.setUserName(userName);
		ruleInformation.setProjectId(rule.getProjectId());
		ruleInformation.setMatchCount(matchCount);
		
		String projectName = registrySettings.GetStringSettingByName(rule.getProjectId() + ".Name", "");
		if(StringUtils.isNotBlank(projectName)) {
			ruleInformation.setProjectName(projectName);
		}
		return ruleInformation;
	}
	
	/**
	 * Queue setup runs before the exchange and key are set on the publisher, so the bound queue
	 * exists before routing; a topic exchange drops messages that match no binding.
	 */
	private void setPublisherExchangeNameAndRoutingRey(Publisher publisher, Rule rule) {
		String publisherExchangeName = PublisherConfig.getPublisherExchangeName(registrySettings, routerDaemonSettings);
		
		//Ensure that the queue for the exchange and routing key are set up
		ensureWorkflowSystemReceiverQueueCreated(rule, publisherExchangeName);
		
		publisher.setExchangeName(publisherExchangeName);
		String publishRoutingKey = generateRoutingKey(rule);
		publisher.setRoutingKey(publishRoutingKey);
	}
	
	/**
	 * If JSON serialization fails, the error is logged and an empty string becomes the message,
	 * and the send still goes ahead.
	 */
	private void setPublisherMessage(Publisher publisher, Rule rule, String eventMessageString, String userName, int matchCount) {
		// Create an action message based on the details of the rule
		
		ActionMessage message = rule.getActionMessage(eventMessageString);
		
		message.setSenderInformation(EventRouterSenderInformation.getInstance());
		message.setRuleInformation(setUpRuleInformation(rule, userName, matchCount));
		
		String actionMessageJson = "";
		// A new mapper with default property naming is created per message, unlike the snake_case
		// mapper in processAlert.
		ObjectMapper mapper = new ObjectMapper();
		try {
			actionMessageJson = mapper.writeValueAsString(message);
		} catch (JsonProcessingException e1) {
			log.error("Unable to get action message json", e1);
		}
		publisher.setMessage(actionMessageJson);
		
	}
	
	private void ensureWorkflowSystemReceiverQueueCreated(Rule rule, 
			String publisherExchangeName) {
		//Creates the workflow system specific queue if it is not already created

		String workflowSystemQueueName = generateWorkflowSystemQueueName(rule);
		// The name is recorded before declaring, so later sends for the same target tool skip this
		// block. If getting the connection fails, the name is removed so the next send retries.
		if(!workflowSystemQueueNames.contains(workflowSystemQueueName)) {
			workflowSystemQueueNames.add(workflowSystemQueueName);
			
			//Get connection factory
			ConnectionFactory connectionFactory = null;
			try {
				
				AMQPConnection connection = amqpRepo.getConnectionByType(Constants.AMQPConnectionType.Publisher.toString());
				connectionFactory = RabbitConnectionFactoryCreator
						.rabbitConnectionFactory(connection.getAmqp_user(), connection
								.getAmqp_pass(), connection.getAmqp_url(), rabbitProperties, obfuscatorSettings);
			} catch (Exception e) {
				workflowSystemQueueNames.remove(workflowSystemQueueName);
				log.error("Unable to get connection factory", e);
			}
			
			//Create the queue
			
			String workflowSystemQueueSuffix = routerDaemonSettings.getPublisherSuffix();
			if(workflowSystemQueueSuffix != null && !workflowSystemQueueSuffix.isEmpty()) {
				workflowSystemQueueName += workflowSystemQueueSuffix;
			}
			

		    Queue queue = new Queue(workflowSystemQueueName);
		    
			// Redeclaring a queue, exchange or binding that already exists with the same settings
			// has no effect on the broker, so repeating this after a restart is harmless.
			RabbitAdmin admin = new RabbitAdmin(connectionFactory);
            //Declaring the workflow system queue in RabbitMQ.
            admin.declareQueue(queue);


            //Declaring the topic exchange in RabbitMQ.
            TopicExchange topicExchange = new TopicExchange(publisherExchangeName);
            admin.declareExchange(topicExchange);
            
            
            //Bind the queue to the exchange using the workflow system routing key
            admin.declareBinding(BindingBuilder.bind(queue).to(topicExchange).with(generateRoutingKey(rule)));
            
            log.info("Workflow system queue " + workflowSystemQueueName + " set up successfully");
		}
		
		

		
	}
	
	/**
	 * The prefix is the ws routing constant followed by a dot; both the routing keys and the queue
	 * names start with it.
	 */
	public String getRoutingKeyPrefix() {
		return Constants.WorkflowSystem.RoutingPrefix.ws + "." ;
	}
	
	/**
	 * The queue name equals the routing key; ensureWorkflowSystemReceiverQueueCreated appends the
	 * optional suffix later.
	 */
	public String generateWorkflowSystemQueueName(Rule rule) {
		return generateRoutingKey(rule);
	}

	//Get the routing key constructed from the routing key prefix and the target tool id
	//from the rule.
	public String generateRoutingKey(Rule rule) {
		// For example, a target tool id of 7 gives getRoutingKeyPrefix() followed by "7".
		StringBuilder routingkey = new StringBuilder();
		routingkey.append(getRoutingKeyPrefix());
		routingkey.append(rule.getTargetToolId());
		return routingkey.toString();
	}
	
	/**
	 * Wraps the alert under "alert_instance", next to a fixed "source_association_key". Snake_case
	 * naming turns the alert's bean properties into keys such as date_created and project_id,
	 * while the map's own keys are written as given.
	 */
	public void processAlert(AlertInstance alert ) {
	    Map<String, Object> map = new HashMap<>();
		map.put("source_association_key","62efae53-bc94-4f8f-868d-335c11311244");
		map.put("alert_instance", alert);
		ObjectMapper mapper = new ObjectMapper();
		mapper.setPropertyNamingStrategy(
			    PropertyNamingStrategy.CAMEL_CASE_TO_LOWER_CASE_WITH_UNDERSCORES);
		String alertMessage = null;
		try {
			alertMessage = mapper.writeValueAsString(map);
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}
		EventMessage eventMessage = null;
        // Only the enabled alert-source rules of the alert's own project are used. The null AMQP
        // message and the alert name make sendMessage log the alert branch.
        ConcurrentMap<Long, Rule> enabledAlertRulesCache = RulesCache.getInstance().getEnabledRulesWhereSourceTypeIsAlert(alert.getProjectId());
		eventMessage = new EventMessage(alertMessage, propertyValueCache, registrySettings);
		processEvent(eventMessage, enabledAlertRulesCache, null, alert.getName());
	}
	
	/**
	 * Each rule is tried on its own: an exception from one rule is logged and the loop moves on.
	 * postProcessing is called once after all rules have been considered, and only when the event
	 * is not null.
	 */
	public void processEvent(EventMessage eventMessage, ConcurrentMap<Long, Rule> enabledRulesCache, Message amqpMessage, String alertName) {

		if(eventMessage != null) {
			
			
			for (Rule rule : enabledRulesCache.values()) {
				
				log.debug("Considering rule " + rule.getName() + " with rule id: " + rule.getId() + " and project Id :" + rule.getProjectId());

				// Check if this message is one of the ones we are looking for
				// in the rules.
				// If it is a match, then take some kind of action. For example,
				// notify the workflow.
				try {
					
					if(rule.matches(eventMessage)) {
						if(rule.isMatchCountSupported()) {
							// Record this match for the rule
							ruleMatchRepo.addMatch(rule);
							
							Long expectedMatchCount = rule.getMatchCount();
							Long matchDurationValue = rule.getMatchDurationValue();
							Constants.Rule.MatchDuration matchDurationUnit = rule.getMatchDurationUnit();
							// The duration is converted to seconds; an unrecognized unit leaves
							// the window at 0.
							Long matchTimePeriodInSeconds = 0L;
							
							if(matchDurationUnit == Constants.Rule.MatchDuration.Hours) {
								matchTimePeriodInSeconds = matchDurationValue * 60 * 60;
							}
							else if(matchDurationUnit == Constants.Rule.MatchDuration.Minutes) {
								matchTimePeriodInSeconds = matchDurationValue * 60;
							}
							else if(matchDurationUnit == Constants.Rule.MatchDuration.Seconds) {
								matchTimePeriodInSeconds = matchDurationValue;
							} else {
								log.info("matchDurationUnit has a bad value. Therefore assuming 0 seconds.");
							}
							
							// Now check if the count is reached for this rule
							if(expectedMatchCount != null && matchDurationValue != null) {
								// Counts matches newer than now minus the window, including the
								// one just recorded. For example, 5 minutes gives 300 seconds, so
								// matches since 300000 ms ago are counted.
								int actualMatchCount = ruleMatchRepo.getMatchCount(rule.getId(), new Date(new Date().getTime()-(matchTimePeriodInSeconds * 1000)));
								// The Long is unboxed, so this is exact numeric equality. With an
								// expected count of 3, the rule fires on the third match in the
								// window, and since sending clears the matches, the count then
								// starts again.
								if(actualMatchCount == expectedMatchCount) {
									sendDaemonMessageAndOrGenerateAlert(rule, eventMessage, amqpMessage, alertName, actualMatchCount);
								}
							}
						}
						else {
							// Rules without match-count support fire on every match, reporting a
							// count of 1.
							int actualMatchCount=1;
							sendDaemonMessageAndOrGenerateAlert(rule, eventMessage, amqpMessage, alertName, actualMatchCount);
						}
					}
				} catch (Exception ex) {
					log.error("Exception processing rule " +  rule.getName(), ex);
				}
			}
			
			eventMessage.postProcessing();

		}
	}
	
}
