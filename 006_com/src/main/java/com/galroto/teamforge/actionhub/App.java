/*
 * Boots the Spring Boot server, sets up its web layer and starts background work once the embedded
 * servlet container is up. That container event records sender information and starts two
 * schedulers: one runs periodic heartbeat checks on the workflow systems listed in a JSON setting,
 * and the other periodically grooms the rule match table. Static files come from a classpath
 * directory through a resolver that sends extensionless and unknown paths to index.html. In dev
 * mode, cross-origin requests are opened, and CommandLineRunner beans fill empty tables with an
 * AMQP connection, sample rules, an alert definition and random alerts.
 */
package com.galroto.teamforge.actionhub;

import com.galroto.teamforge.actionhub.controllers.WorkflowSystemController;
import com.galroto.teamforge.actionhub.models.Tool;
import com.galroto.teamforge.actionhub.util.ServerConstants;
import com.galroto.teamforge.common.Constants;
import com.galroto.teamforge.common.EventRouterSenderInformation;
import com.galroto.teamforge.dal.AMQPConnection;
import com.galroto.teamforge.dal.AlertDefinition;
import com.galroto.teamforge.dal.AlertInstance;
import com.galroto.teamforge.dal.Rule;
import com.galroto.teamforge.dal.RuleArgument;
import com.galroto.teamforge.dal.WorkflowSystem;
import com.galroto.teamforge.repository.AMQPConnectionRepository;
import com.galroto.teamforge.repository.AlertDefinitionRepository;
import com.galroto.teamforge.repository.AlertInstanceRepository;
import com.galroto.teamforge.repository.RegistrySettingRepository;
import com.galroto.teamforge.repository.RuleArgumentRepository;
import com.galroto.teamforge.repository.RuleMatchHistoryRepository;
import com.galroto.teamforge.repository.RuleRepository;
import com.galroto.teamforge.repository.WorkflowSystemRepository;
import com.galroto.teamforge.utils.ObfuscatorSettings;
import com.galroto.teamforge.utils.ObjectMapperUtil;
import com.galroto.teamforge.utils.PropertyPasswordDecodingContextInitializer;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.embedded.EmbeddedServletContainerInitializedEvent;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.boot.orm.jpa.EntityScan;
import org.springframework.context.ApplicationListener;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.transaction.annotation.EnableTransactionManagement;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;
import org.springframework.web.servlet.config.annotation.CorsRegistry;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;
import org.springframework.web.servlet.resource.ResourceResolver;
import org.springframework.web.servlet.resource.ResourceResolverChain;

/**
 * Component scan, entity scan and repository scan each list their own packages, so a new package
 * of beans, entities or repositories has to be added to the matching list. The class also acts as
 * the MVC configurer for CORS and static resources, and as the listener for container startup.
 */
@ComponentScan(basePackages = {"com.galroto.teamforge.dal", "com.galroto.teamforge.actionhub.controllers", "com.galroto.teamforge.actionhub.services", "com.galroto.teamforge.utils", "com.galroto.teamforge.actionhub.util", "com.galroto.teamforge.amqp"})
@SpringBootApplication
@EnableAutoConfiguration
@EntityScan(basePackages = {"com.galroto.teamforge.dal", "com.galroto.teamforge.actionhub.controllers","com.galroto.teamforge.actionhub.services"})
@EnableJpaRepositories(basePackages = {"com.galroto.teamforge.repository"})
@EnableConfigurationProperties
@EnableTransactionManagement
@Configuration
public class App extends WebMvcConfigurerAdapter implements ApplicationListener<EmbeddedServletContainerInitializedEvent> {
    // Shared by the inner classes and by the scheduled tasks.
    private static final Logger log = LoggerFactory.getLogger(App.class);

    // Gates the open CORS mapping and both startup seeders. When it is false, neither seeder
    // writes anything and addCorsMappings adds no mapping.
    @Value("${eventrouter.devMode}")
    public boolean DEV_MODE;
    
    // The AMQP broker of the dev-mode seed, from the settings.
    @Value("${eventrouter.devSeed.amqpUrl}")
    public String DEV_SEED_AMQP_URL;
    // Login for the seeded connection; demo2 reads it only when it actually seeds.
    @Value("${eventrouter.devSeed.amqpUser}")
    public String DEV_SEED_AMQP_USER;
    // Password for the seeded connection, used the same way as the user above.
    @Value("${eventrouter.devSeed.amqpPassword}")
    public String DEV_SEED_AMQP_PASSWORD;

    // Source of both schedule intervals and of the JSON list of workflow systems that each
    // heartbeat pass parses.
    @Autowired
    RegistrySettingRepository registry;

    @Autowired
    protected AMQPConnectionRepository amqpRepo;

    @Autowired
    protected ObfuscatorSettings obfSettings;

    // Used by HeartbeatCheck to ask one workflow system for its heartbeat.
    @Autowired
    protected WorkflowSystemController wfController;

    // Used by HeartbeatCheck to find or create the stored record for each system it checks.
    @Autowired
    protected WorkflowSystemRepository wfRepo;

    // Target of the periodic grooming task started by groomRuleMatchTable.
    @Autowired
    private RuleMatchHistoryRepository ruleMatchRepo;

    // Handed to each AMQPConnection that the dev-mode seeder builds.
    @Autowired
    public ObfuscatorSettings obfuscatorSettings;
    
    // Runs when the embedded servlet container has been initialized, so the container details
    // exist before sender information is recorded and the schedulers start. Each delivery of the
    // event starts another pair of schedulers, each with its own thread.
    @Override
    public void onApplicationEvent(EmbeddedServletContainerInitializedEvent event) {
        // The event is passed along so the sender information can be taken from the started
        // container; the sender type recorded is Manual.
        EventRouterSenderInformation.getInstance().setProperties(event, Constants.SenderType.Manual.toString());
        // Both starters return at once, and their work runs on scheduler threads with an initial
        // delay of zero.
        startWorkflowSystemMonitoring();
        groomRuleMatchTable();
    }

    @Override
    public void addCorsMappings(CorsRegistry registry) {
        if (DEV_MODE) {
            log.warn("Allowing all cross-origin requests.  This should not be done in production.");
            registry.addMapping("/**");
        }
    }

    // Schedules a heartbeat pass over every workflow system in the AllWorkflowSystemsJSON setting,
    // the first at once and then one each interval. A pass starts one thread per system and waits
    // for all of them. A tick that comes while the previous pass is still running is skipped, not
    // queued.
    private void startWorkflowSystemMonitoring() {
        int DEFAULT_CHECK_WF_SECONDS = 300;
        // The interval is in seconds and defaults to 300, one pass every five minutes. It is read
        // only once here, so a changed setting takes effect after a restart. scheduleAtFixedRate
        // rejects a period of zero or less with an IllegalArgumentException.
        long checkinInterval = registry.GetIntegerSettingByName("WorkflowSystemHealthCheckTimeSeconds", DEFAULT_CHECK_WF_SECONDS, true);
        ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // One full pass. Every exception is caught inside it, so a bad setting or a parse error
        // ends only this pass.
        Runnable heartbeatCheckForAllWorkflowSystems = new Runnable() {
            public void run() {
                log.debug("Time to check wf system health!");
                try {
                    // Read on every pass, so tools added to or removed from this setting are
                    // picked up on the next tick without a restart. An empty or missing value
                    // makes the pass do nothing.
                    String allToolsJSON = registry.GetStringSettingByName("AllWorkflowSystemsJSON", "");
                    if (!StringUtils.isEmpty(allToolsJSON)) {
                        ObjectMapper mapper = ObjectMapperUtil.getObjectMapper();
                        // Arrays.asList gives a fixed-size view over the parsed array; the loop
                        // below only reads it.
                        List<Tool> listTools = Arrays.asList(mapper.readValue(allToolsJSON, Tool[].class));
                        // Sized to the tool count, so await returns once each HeartbeatCheck has
                        // counted down. An empty JSON array gives a count of zero, and await
                        // returns at once.
                        final CountDownLatch latch = new CountDownLatch(listTools.size());
                        
                        for (Tool tool : listTools) {
                            // A new thread per tool lets the checks run in parallel, so one slow
                            // system does not hold up the others.
                            Thread t = new Thread(new HeartbeatCheck(latch, tool));
                            t.start();
                        }
                        // Blocks the executor thread until every check is done. That keeps this
                        // pass's Future unfinished for the same time, which drives the skip logic
                        // in the scheduled wrapper.
                        latch.await();
                        log.debug("Completed heartbeat check for all wf systems.");
                    }
                } catch (Exception ex) {
                    log.error("Unable to get workflow system health", ex);
                }
            }
        };
        // The scheduled task only hands the pass to a separate executor, so a slow pass never ties
        // up the scheduler thread.
        scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
            private final ExecutorService executor = Executors.newSingleThreadExecutor();
            // Future of the most recently submitted pass; it is null until the first tick.
            private Future<?> lastExecution;
            public void run() {
                // Example with a 300 second interval: a pass that takes 400 seconds is still
                // running at the 300 second tick, so that tick is skipped. The next pass then
                // starts at the 600 second tick.
                if (lastExecution != null && !lastExecution.isDone()) {
                    log.info("Still working on previous scheduled heartbeat check.  Skipping...");
                    return;
                }
                // The pass catches its own exceptions, so this Future completes normally and a
                // failure does not stop later ticks.
                lastExecution = executor.submit(heartbeatCheckForAllWorkflowSystems);
            }

        }, 0, checkinInterval, TimeUnit.SECONDS);
    }

    /**
     * Check the match count table at a predetermined interval and groom out
     * any matches that are no longer applicable
     */
    private void groomRuleMatchTable() {
        // 24*3600 is 86400 seconds, one grooming per day unless the DaemonMatchesGroomTimeSeconds
        // setting gives another value. Like the heartbeat interval, it is read only once at
        // startup.
        int DEFAULT_CHECK_MATCH_TABLE_SECONDS = 24*3600;
        long checkinInterval = registry.GetIntegerSettingByName("DaemonMatchesGroomTimeSeconds", DEFAULT_CHECK_MATCH_TABLE_SECONDS, true);
        // Its own single-thread scheduler, so grooming never waits behind a heartbeat pass.
        ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The initial delay of 0 grooms once at startup and then every interval. A failed run is
        // logged and ends only that run; later runs still go ahead.
        scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
            public void run() {
                log.debug("Time to groom the match table!");
                try {
                    // Which matches count as inapplicable is decided entirely by the repository
                    // method.
                    ruleMatchRepo.removeInapplicableMatches();
                } catch (Exception ex) {
                    log.error("Unable to groom the match table", ex);
                }
            }
        }, 0, checkinInterval, TimeUnit.SECONDS);
    }

    // Entry point. It fixes the default timezone, then builds and runs the Spring application. run
    // returns once the context has been refreshed and the CommandLineRunner beans have run, so the
    // second log line comes after startup.
    public static void main(String[] args) {
        // Run in UTC regardless of the host's timezone
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/UTC"));
        
        log.info("Starting Action Hub Server ...");
        SpringApplication	application = new SpringApplication(App.class);
        // Initializers are applied to the context before it is refreshed, so this one is in place
        // before any bean gets its property values.
        application.addInitializers(new PropertyPasswordDecodingContextInitializer());
        application.run(args);
        log.info("Started Action Hub Server ...");
    }
    
    @Override
    public void addResourceHandlers(ResourceHandlerRegistry registry) {
    	// resourceChain(false) turns off caching of resolved resources, so every request goes
    	// through the resolver again. PushStateResourceResolver never calls the chain, so its
    	// answer, including null, is final for this handler.
    	registry
        .addResourceHandler("/**")
        .addResourceLocations("classpath:"+ServerConstants.Resource_Directory)
        .resourceChain(false)
        .addResolver(new PushStateResourceResolver());
    }

    // Seeds one AMQP connection that is both receiver and publisher. It does so only in dev mode
    // and only when no connection is stored, so restarts against a filled database add nothing.
    // Spring Boot runs CommandLineRunner beans after the context has started.
    @Bean
    @Transactional
    public CommandLineRunner demo2(AMQPConnectionRepository amqpRepo) {
        return args -> {
            if (amqpRepo.count() == 0 && DEV_MODE) {
                AMQPConnection rabbit = new AMQPConnection(obfuscatorSettings);
                rabbit.setAmqp_user(DEV_SEED_AMQP_USER);
                rabbit.setAmqp_pass(DEV_SEED_AMQP_PASSWORD);
                rabbit.setAmqp_url(DEV_SEED_AMQP_URL);
                // The connection type is a single string of two names joined by a comma, Receiver
                // first and then Publisher.
                rabbit.setConnectionType(Constants.AMQPConnectionType.Receiver.toString() + "," + Constants.AMQPConnectionType.Publisher.toString());
                amqpRepo.save(rabbit);
            }
        };
    }

    // Seeds sample rules, rule arguments, an alert definition and random alert instances for
    // development. The guard checks only the rule count. An empty rule table in dev mode seeds all
    // of it even if alerts already exist, while any stored rule skips everything.
    @Bean
    public CommandLineRunner ruleDemo(RuleRepository ruleRepo, RuleArgumentRepository ruleArgRepo, AlertDefinitionRepository alertDefRepo, AlertInstanceRepository alertRepo) {
        return args -> {
            if (ruleRepo.count() == 0 && DEV_MODE) {

                // Saved before its arguments so that each RuleArgument can point at a stored rule.
                Rule rule1 = new Rule();
                rule1.setName("Test commit rule");
                rule1.setDescription("Initial rule for testing someRepo commits on devserver.example");
                rule1.setProjectId("proj1010");
                rule1.setSourceType("Commit");
                rule1.setEnabled(true);
                rule1.setSourceSystemId("2ca52470-dcd9-0133-a28f-080027121cb1");
                rule1.setTargetToolId("5706742ce1382369a9000002");
                // The rule text is a JSON tree: a children list of Connector nodes, each holding
                // one criterion expression with its class, propertyName and, where needed, a
                // value.
                rule1.setRule("{\"children\":[{\"class\":\".Connector\",\"expression\":{\"class\":\".EqualsCriteria\",\"propertyName\":\"commit_data.message\",\"value\":\"Test\"}}]}");
                rule1.setTargetWorkflow("Test Workflow");
                rule1.setTargetWorkflowId("testpak.TestWF");
                rule1.setRuleType(Constants.Rule.RuleType.Action.toString());
                ruleRepo.save(rule1);

                RuleArgument arg1 = new RuleArgument();
                arg1.setKey("someKey");
                // The value contains {%ref:...%} placeholders that name fields of the incoming
                // commit data.
                arg1.setValue("The message was {%ref:commit_data.message%}.  Commit performed by {%ref:commit_data.created_by%}");
                arg1.setRule(rule1);
                ruleArgRepo.save(arg1);
                RuleArgument arg2 = new RuleArgument();
                arg2.setKey("anotherKey");
                arg2.setValue("another value");
                arg2.setRule(rule1);
                ruleArgRepo.save(arg2);
                List<RuleArgument> ruleargs = new ArrayList<RuleArgument>();
                ruleargs.add(arg1);
                ruleargs.add(arg2);
                // The list is set only on the in-memory rule1; rule1 is not saved again
                // afterwards.
                rule1.setArguments(ruleargs);

                Rule rule2 = new Rule();
                rule2.setName("Test work item rule");
                rule2.setDescription("Initial rule for testing work item changes on devserver.example");
                rule2.setProjectId("proj1010");
                rule2.setSourceType("WorkItem");
                rule2.setEnabled(true);
                rule2.setSourceSystemId("35c24060-e2ff-0133-a291-080027121cb1");
                rule2.setTargetToolId("5706742ce1382369a9000002");
                // A RuleExpression group with its own children list is nested at the top level.
                // Nodes carry a logicalOperator of And or Or, and the last node in each list has
                // none.
                rule2.setRule("{\"children\":[{\"class\":\".Connector\",\"expression\":{\"class\":\".HasChangedCriteria\",\"propertyName\":\"work_item.status_id\"},\"logicalOperator\":\"And\"},{\"class\":\".RuleExpression\",\"children\":[{\"class\":\".Connector\",\"expression\":{\"class\":\".EqualsCriteria\",\"propertyName\":\"work_item.summary\",\"value\":\"Test Defect\"},\"logicalOperator\":\"Or\"},{\"class\":\".Connector\",\"expression\":{\"class\":\".EqualsCriteria\",\"propertyName\":\"work_item.summary\",\"value\":\"Another Defect\"}}]}]}");
                rule2.setTargetWorkflow("Another workflow");
                rule2.setTargetWorkflowId("testpak.AnotherWF");
                rule2.setRuleType(Constants.Rule.RuleType.Action.toString());
                ruleRepo.save(rule2);

                Rule rule3 = new Rule();
                rule3.setName("Test hasChanged Rule");
                rule3.setDescription("Initial rule for testing hasChanged on devserver.example");
                rule3.setProjectId("proj1010");
                rule3.setSourceType("WorkItem");
                rule3.setEnabled(true);
                rule3.setSourceSystemId("35c24060-e2ff-0133-a291-080027121cb1");
                rule3.setTargetToolId("5706742ce1382369a9000002");
                rule3.setRule("{\"children\":[{\"class\":\".Connector\",\"expression\":{\"class\":\".HasChangedCriteria\",\"propertyName\":\"work_item.status_id\"},\"logicalOperator\":\"And\"}]}");
                rule3.setTargetWorkflow("Another workflow");
                rule3.setTargetWorkflowId("testpak.AnotherWF");
                rule3.setRuleType(Constants.Rule.RuleType.Action.toString());
                ruleRepo.save(rule3);

                Rule ruleHasChangedFrom = new Rule();
                ruleHasChangedFrom.setName("Test hasChangedFrom Rule");
                ruleHasChangedFrom.setDescription("Initial rule for testing hasChangedFrom on devserver.example");
                ruleHasChangedFrom.setProjectId("proj1010");
                ruleHasChangedFrom.setSourceType("WorkItem");
                ruleHasChangedFrom.setEnabled(true);
                ruleHasChangedFrom.setSourceSystemId("35c24060-e2ff-0133-a291-080027121cb1");
                ruleHasChangedFrom.setTargetToolId("tool1234");
                ruleHasChangedFrom.setRule("{\"children\":[{\"class\":\".Connector\",\"expression\":{\"class\":\".HasChangedFromCriteria\",\"propertyName\":\"work_item.status_id\",\"value\":\"fldv1365\"}}]}");
                ruleHasChangedFrom.setTargetWorkflow("Another workflow");
                ruleHasChangedFrom.setRuleType(Constants.Rule.RuleType.Action.toString());
                ruleHasChangedFrom.setTargetWorkflowId("testpak.AnotherWF");
                ruleRepo.save(ruleHasChangedFrom);

                Rule ruleHasChangedTo = new Rule();
                ruleHasChangedTo.setName("Test hasChangedTo Rule");
                ruleHasChangedTo.setDescription("Initial rule for testing hasChangedTo on devserver.example");
                ruleHasChangedTo.setProjectId("proj1010");
                ruleHasChangedTo.setSourceType("WorkItem");
                ruleHasChangedTo.setEnabled(true);
                ruleHasChangedTo.setSourceSystemId("35c24060-e2ff-0133-a291-080027121cb1");
                ruleHasChangedTo.setTargetToolId("5706742ce1382369a9000002");
                ruleHasChangedTo.setRule("{\"children\":[{\"class\":\".Connector\",\"expression\":{\"class\":\".HasChangedToCriteria\",\"propertyName\":\"work_item.status_id\",\"value\":\"fldv1365\"}}]}");
                ruleHasChangedTo.setTargetWorkflow("Another workflow");
                ruleHasChangedTo.setTargetWorkflowId("testpak.AnotherWF");
                ruleHasChangedTo.setRuleType(Constants.Rule.RuleType.Action.toString());
                ruleRepo.save(ruleHasChangedTo);

                Rule rule4 = new Rule();
                rule4.setName("Test GreaterThan Rule");
                rule4.setDescription("Initial rule for testing GreaterThan on devserver.example");
                rule4.setProjectId("proj1010");
                rule4.setSourceType("Commit");
                rule4.setEnabled(true);
                rule4.setSourceSystemId("2ca52470-dcd9-0133-a28f-080027121cb1");
                rule4.setTargetToolId("5706742ce1382369a9000002");
                rule4.setRule("{\"children\":[{\"class\":\".Connector\",\"expression\":{\"class\":\".GreaterThanCriteria\",\"propertyName\":\"commit_data.revision_id\",\"value\":\"10\"}}]}");
                rule4.setTargetWorkflow("Another workflow");
                rule4.setTargetWorkflowId("testpak.AnotherWF");
                rule4.setRuleType(Constants.Rule.RuleType.Action.toString());
                ruleRepo.save(rule4);

                Rule rule5 = new Rule();
                rule5.setName("Test GreaterThan Rule");
                rule5.setDescription("Initial rule for testing LessThan on devserver.example");
                rule5.setProjectId("proj1010");
                rule5.setSourceType("Commit");
                rule5.setEnabled(true);
                rule5.setSourceSystemId("2ca52470-dcd9-0133-a28f-080027121cb1");
                rule5.setTargetToolId("5706742ce1382369a9000002");
                rule5.setRule("{\"children\":[{\"class\":\".Connector\",\"expression\":{\"class\":\".LessThanCriteria\",\"propertyName\":\"commit_data.revision_id\",\"value\":\"1000000\"}}]}");
                rule5.setTargetWorkflow("Another workflow");
                rule5.setTargetWorkflowId("testpak.AnotherWF");
                rule5.setRuleType(Constants.Rule.RuleType.Action.toString());
                ruleRepo.save(rule5);

                Rule rule6 = new Rule();
                rule6.setName("Test GreaterThan Rule with Date");
                rule6.setDescription("Initial rule for testing GreaterThan with a date on devserver.example");
                rule6.setProjectId("proj1010");
                rule6.setSourceType("Commit");
                rule6.setEnabled(true);
                rule6.setSourceSystemId("2ca52470-dcd9-0133-a28f-080027121cb1");
                rule6.setTargetToolId("5706742ce1382369a9000002");
                rule6.setRule("{\"children\":[{\"class\":\".Connector\",\"expression\":{\"class\":\".GreaterThanCriteria\",\"propertyName\":\"commit_data.event_time\",\"value\":\"2012-10-02T17:15:32.320Z\"}}]}");
                rule6.setTargetWorkflow("Another workflow");
                rule6.setTargetWorkflowId("testpak.AnotherWF");
                rule6.setRuleType(Constants.Rule.RuleType.Action.toString());
                ruleRepo.save(rule6);

                Rule rule7 = new Rule();
                rule7.setName("Test LessThan Rule with Date");
                rule7.setDescription("Initial rule for testing LessThan with a date on devserver.example");
                rule7.setProjectId("proj1010");
                rule7.setSourceType("Commit");
                rule7.setEnabled(true);
                rule7.setSourceSystemId("2ca52470-dcd9-0133-a28f-080027121cb1");
                rule7.setTargetToolId("5706742ce1382369a9000002");
                rule7.setRule("{\"children\":[{\"class\":\".Connector\",\"expression\":{\"class\":\".LessThanCriteria\",\"propertyName\":\"commit_data.event_time\",\"value\":\"2018-10-02T17:15:32.320Z\"}}]}");
                rule7.setTargetWorkflow("Another workflow");
                rule7.setTargetWorkflowId("testpak.AnotherWF");
                rule7.setRuleType(Constants.Rule.RuleType.Action.toString());
                ruleRepo.save(rule7);

                Rule wfContractTestRule = new Rule();
                wfContractTestRule.setName("Test workflow system rule");
                wfContractTestRule.setDescription("Test the well known test workflow system: tool1234");
                wfContractTestRule.setProjectId("proj1010");
                wfContractTestRule.setSourceType("Commit");
                wfContractTestRule.setEnabled(true);
                wfContractTestRule.setSourceSystemId("2ca52470-dcd9-0133-a28f-080027121cb1");
                wfContractTestRule.setTargetToolId("tool1234");
                wfContractTestRule.setRule("{\"children\":[{\"class\":\".Connector\",\"expression\":{\"class\":\".EqualsCriteria\",\"propertyName\":\"commit_data.message\",\"value\":\"WFContract\"}}]}");
                wfContractTestRule.setTargetWorkflow("Foo");
                wfContractTestRule.setTargetWorkflowId("testpak.Foo");
                wfContractTestRule.setRuleType(Constants.Rule.RuleType.Action.toString());
                ruleRepo.save(wfContractTestRule);

                Rule anyRule = new Rule();
                anyRule.setName("Any rule");
                anyRule.setDescription("Any rule");
                anyRule.setProjectId("proj1010");
                anyRule.setSourceType("Commit");
                anyRule.setEnabled(true);
                // Only this seeded rule turns match counting on, with a count of 3 and a duration
                // of 500 hours.
                anyRule.setMatchCountSupported(true);
                anyRule.setMatchCount(3L);
                anyRule.setMatchDurationValue(500L);
                anyRule.setMatchDurationUnit(Constants.Rule.MatchDuration.Hours);
                anyRule.setSourceSystemId("2ca52470-dcd9-0133-a28f-080027121cb1");
                anyRule.setTargetToolId("tool1234");
                anyRule.setRule("{\"children\":[{\"class\":\".Connector\",\"expression\":{\"class\":\".MatchesAnyCriteria\"},\"logicalOperator\":\"And\"}]}");
                anyRule.setTargetWorkflow("Foo");
                anyRule.setTargetWorkflowId("testpak.Foo");
                anyRule.setRuleType(Constants.Rule.RuleType.Action.toString());
                ruleRepo.save(anyRule);

                // Saved with enabled set to false and manual set to true; no other seeded rule has
                // the manual flag.
                Rule manualRule = new Rule();
                manualRule.setName("Manual rule");
                manualRule.setDescription("Test Manual rule");
                manualRule.setProjectId("proj1010");
                manualRule.setSourceType("Commit");
                manualRule.setEnabled(false);
                manualRule.setSourceSystemId("2ca52470-dcd9-0133-a28f-080027121cb1");
                manualRule.setTargetToolId("5706742ce1382369a9000002");
                manualRule.setRule("{\"children\":[{\"class\":\".Connector\",\"expression\":{\"class\":\".MatchesAnyCriteria\"},\"logicalOperator\":\"And\"}]}");
                manualRule.setTargetWorkflow("Foo");
                manualRule.setTargetWorkflowId("testpak.Foo");
                manualRule.setManual(true);
                manualRule.setRuleType(Constants.Rule.RuleType.Action.toString());
                ruleRepo.save(manualRule);

                // Same criteria tree as rule2, but saved disabled.
                Rule rulestatusmap = new Rule();
                rulestatusmap.setName("Test work item rule");
                rulestatusmap.setDescription("Initial rule for testing work item changes on devserver.example");
                rulestatusmap.setProjectId("proj1010");
                rulestatusmap.setSourceType("WorkItem");
                rulestatusmap.setEnabled(false);
                rulestatusmap.setSourceSystemId("35c24060-e2ff-0133-a291-080027121cb1");
                rulestatusmap.setTargetToolId("5706742ce1382369a9000002");
                rulestatusmap.setRule("{\"children\":[{\"class\":\".Connector\",\"expression\":{\"class\":\".HasChangedCriteria\",\"propertyName\":\"work_item.status_id\"},\"logicalOperator\":\"And\"},{\"class\":\".RuleExpression\",\"children\":[{\"class\":\".Connector\",\"expression\":{\"class\":\".EqualsCriteria\",\"propertyName\":\"work_item.summary\",\"value\":\"Test Defect\"},\"logicalOperator\":\"Or\"},{\"class\":\".Connector\",\"expression\":{\"class\":\".EqualsCriteria\",\"propertyName\":\"work_item.summary\",\"value\":\"Another Defect\"}}]}]}");
                rulestatusmap.setTargetWorkflow("Another workflow");
                rulestatusmap.setTargetWorkflowId("testpak.AnotherWF");
                rulestatusmap.setRuleType(Constants.Rule.RuleType.Action.toString());
                ruleRepo.save(rulestatusmap);

                // The only Alert rule seeded. It sets no target tool or workflow, and the
                // definition below points back to it.
                Rule alertRule = new Rule();
                alertRule.setName("Test commit alert rule");
                alertRule.setDescription("Rule for testing that commit message contains artf");
                alertRule.setProjectId("proj1010");
                alertRule.setSourceType("Commit");
                alertRule.setEnabled(true);
                alertRule.setSourceSystemId("2ca52470-dcd9-0133-a28f-080027121cb1");
                alertRule.setRule("{\"children\":[{\"class\":\".Connector\",\"expression\":{\"class\":\".NotContainsCriteria\",\"propertyName\":\"commit_data.message\",\"value\":\"artf\"}}]}");
                alertRule.setRuleType(Constants.Rule.RuleType.Alert.toString());
                ruleRepo.save(alertRule);

                // Saved after alertRule so that setRule refers to a stored rule.
                AlertDefinition alertDefinition = new AlertDefinition();
                alertDefinition.setDetails("Commit message not following message definition standards");
                alertDefinition.setName("Commit message alert");
                alertDefinition.setPhase(Constants.Alert.Phase.Code.toString());
                alertDefinition.setSeverity(Constants.Alert.Severity.Medium);
                alertDefinition.setEventId(701L);
                alertDefinition.setRule(alertRule);
                alertDefRepo.save(alertDefinition);

                // Generate some random alerts for developer testing
                generateRandomAlerts(alertRepo);
            }

        };
    }

    // Saves randomly filled alert instances. Source fields come from one picked row, and the
    // remaining fields are drawn separately from small fixed arrays.
    private void generateRandomAlerts(AlertInstanceRepository alertRepo) {

        // Rule ids are drawn from this fixed array, not from the rules that ruleDemo has just
        // saved.
        long [] rules = {2,3,4,5,6,7};
        String [] details = new String[] {"Some quazi-synergistic error has happened.", "Improper formatting of incoming parameters.", "Some issue has occurred causing discombobulation.", "System behaving slow while performing action"};
        // Any severity that the enum defines can be picked.
        Constants.Alert.Severity[] severities = Constants.Alert.Severity.values();
        String [] valueStreams = new String[] {"HR Portal", "eCommerce site", "Provisioning App", "Operations SAP", "Other Apps"};
        // Local holder that keeps a source's id, name, phase and project together, so one random
        // pick sets all four consistently.
        class TempSource {
            public String id;
            public String name;
            public String phase;
            public String projectId;
            
            TempSource(String id, String name, String phase, String projectId){
                this.id = id;
                this.name = name;
                this.phase = phase;
                this.projectId = projectId;
            }
        };
        
        TempSource[] tsources = new TempSource[] {
                new TempSource("u3u3-3434","Jira", Constants.Alert.Phase.Plan.toString(), "proj1010"),
                new TempSource("8923-dsd33", "Git", Constants.Alert.Phase.Code.toString(), "proj1010"),
                new TempSource("dj32-2m22", "Jenkins", Constants.Alert.Phase.Build.toString(), "proj1010"),
                new TempSource("98ju3-u333", "TFS", Constants.Alert.Phase.Plan.toString(), "proj1010"),
                new TempSource("2mjj2-9090", "Rally", Constants.Alert.Phase.Plan.toString(), "proj1010"),
                new TempSource("qwer-9002", "MuhDeployTool", Constants.Alert.Phase.Deploy.toString(), "proj1010"),
                new TempSource("oper-7865", "SnapOperationsII", Constants.Alert.Phase.Operate.toString(), "proj1010"),
                new TempSource("1234-3434", "Bamboo", Constants.Alert.Phase.Build.toString(), "proj1010"),
                new TempSource("1230-u819", "TestBuddy", Constants.Alert.Phase.Test.toString(), "proj1010"),
                new TempSource("eww2-vvfg", "Cloudflare", Constants.Alert.Phase.Security.toString(), "proj1010"),
                new TempSource("4422-wew3e", "Compliance Magic", Constants.Alert.Phase.Compliance.toString(), "proj1010")
        };
        String [] names = new String[] {"Admin", "Peter", "Jerry", "Mike", "Paul"};
        // Unseeded, so each seeding run gives a different set of alerts.
        Random rnd = new Random();

        // count starts at 1 and stops before 200. That makes 199 alerts, with event ids 1 to 199
        // and names Alert 1 to Alert 199.
        for (int count = 1; count < 200; count++) {
            // One index serves all four source fields below, so an alert's source id, name, phase
            // and project always come from the same row.
            int sourceSelect = rnd.nextInt(tsources.length);
            AlertInstance alert = new AlertInstance();
            // Subtracts 0 to 29 whole days from now. For example, a draw of 7 dates the alert
            // seven days ago at the current time of day.
            Date date = new Date(new Date().getTime() - TimeUnit.DAYS.toMillis(rnd.nextInt(30)));
            alert.setDateCreated(date);
            alert.setRuleId(rules[rnd.nextInt(rules.length)]);
            alert.setEventId(count);
            alert.setName("Alert " + count);
            alert.setDetails(details[rnd.nextInt(details.length)]);
            alert.setSeverity(severities[rnd.nextInt(severities.length)]);
            alert.setValueStream(valueStreams[rnd.nextInt(valueStreams.length)]);
            alert.setSourceId(tsources[sourceSelect].id);
            alert.setSourceName(tsources[sourceSelect].name);
            alert.setPhase(tsources[sourceSelect].phase);
            alert.setProjectId(tsources[sourceSelect].projectId);

            // About half the alerts come out acknowledged. Only those get a random acknowledger
            // and a timestamp of now; the others are not given either.
            boolean ack = rnd.nextBoolean();
            alert.setAcknowledged(ack);
            if (ack) {
                alert.setAcknowledgedBy(names[rnd.nextInt(names.length)]);
                alert.setAcknowledgedDatetime(new Date());
            }
            alertRepo.save(alert);
        }
    }

    // Resolves static files and answers every other path that is not an API path with index.html,
    // so a browser-side router can handle deep links on reload. Ignored paths resolve to nothing,
    // and paths with a handled extension resolve only to a file that exists.
    private class PushStateResourceResolver implements ResourceResolver {

        /**
         * Fallback page for paths that are neither ignored nor carrying a handled extension.
         */
        private Resource index = new ClassPathResource(ServerConstants.Resource_Directory+"index.html");
        /**
         * Compared case-sensitively with the extension of the request path, so LOGO.PNG is not
         * handled and falls back to index.html.
         */
        private List<String> handledExtensions = Arrays.asList("html", "js", "json", "csv", "css", "png", "svg", "eot", "ttf", "woff", "appcache", "jpg", "jpeg", "gif", "ico");
        /**
         * Matched as a case-insensitive substring anywhere in the path, not as a prefix: /API/x
         * and docs/api-guide both count as ignored.
         */
        private List<String> ignoredPaths = Arrays.asList("/api");

        /**
         * Request and chain are not used; the result depends only on the path and the locations.
         */
        @Override
        public Resource resolveResource(HttpServletRequest request, String requestPath, List<? extends Resource> locations, ResourceResolverChain chain) {
            return resolve(requestPath, locations);
        }

        /**
         * Returns the resolved resource's URL as a string, or its file name when no URL can be
         * produced, and null when resolve finds nothing. An extensionless path yields the URL of
         * index.html.
         */
        @Override
        public String resolveUrlPath(String resourcePath, List<? extends Resource> locations, ResourceResolverChain chain) {
            Resource resolvedResource = resolve(resourcePath, locations);
            if (resolvedResource == null) {
                return null;
            }
            try {
                return resolvedResource.getURL().toString();
            } catch (IOException e) {
                return resolvedResource.getFilename();
            }
        }

        /**
         * The ignore check runs first, so app/api/data.json returns null even though json is a
         * handled extension.
         */
        private Resource resolve(String requestPath, List<? extends Resource> locations) {
            try {
                if (isIgnored(requestPath)) {
                    return null;
                }
                if (isHandled(requestPath)) {
                    // Tries each location in order and returns the first file that exists. A
                    // missing file gives null, not index.html, so an unknown script path is never
                    // answered with the HTML page.
                    return locations.stream()
                            .map(loc -> createRelative(loc, requestPath))
                            .filter(resource -> resource != null && resource.exists())
                            .findFirst()
                            .orElse(null);
                }
            } catch (Exception ex) {
                // The exception is logged with the path and rethrown unchanged; only unchecked
                // exceptions can reach this point.
                log.error("Unable to resolve path for " + requestPath);
                throw ex;
            }

            // Examples: projects/12 has no extension and report.pdf has an unlisted one, so both
            // get index.html.
            return index;
        }

        /**
         * An IOException from createRelative becomes null, which the stream filter in resolve then
         * drops.
         */
        private Resource createRelative(Resource resource, String relativePath) {
            try {
                return resource.createRelative(relativePath);
            } catch (IOException e) {
            }
            return null;
        }

        private boolean isIgnored(String path) {
            return ignoredPaths.stream().anyMatch(str -> org.apache.commons.lang3.StringUtils.containsIgnoreCase(path, str));
        }

        private boolean isHandled(String path) {
            // Spring's getFilenameExtension takes the text after the last dot, so app.min.js gives
            // js. A path without a dot gives null, which matches no list entry.
            String extension = StringUtils.getFilenameExtension(path);
            return handledExtensions.stream().anyMatch(ext -> ext.equals(extension));

        }
    }

    // Check for one workflow system, run on its own thread. It asks the controller for a
    // heartbeat, finds or creates the stored record, stamps lastCheckin only on a non-empty reply,
    // saves, and then counts the shared latch down.
    private class HeartbeatCheck implements Runnable {

        CountDownLatch latch;
        Tool tool;
        public HeartbeatCheck(CountDownLatch latch, Tool tool){
            this.latch = latch;
            this.tool = tool;
        }
        @Override
        public void run() {
            try {
                log.debug("Going to check heartbeat for " + tool.getId() + " " + tool.getName());
                String wfSystemResponse = wfController.getWorkflowSystemHeartbeat(tool.getId());
                // The record is looked up by name and plug id together, so a tool whose name has
                // changed gets a new record.
                WorkflowSystem wf = wfRepo.findByNameAndPlugId(tool.name, tool.id);
                // First sighting: a new record with only name and plug id, which is saved even
                // when the system does not answer.
                if (wf == null) {
                    wf = new WorkflowSystem();
                    wf.setName(tool.name);
                    wf.setPlugId(tool.id);
                }
                // Null and empty replies both count as no answer, and the last check-in time is
                // then left as it was.
                if (wfSystemResponse != null && !wfSystemResponse.isEmpty()) {
                    log.debug("Got heartbeat response from " + tool.getId() + " " + tool.getName() + ": " + wfSystemResponse);
                    wf.setLastCheckin(new Date());
                } else {
                    log.debug("Workflow system " + tool.getName() + " at " + tool.getId() + " is not responding");
                }
                wfRepo.save(wf);
            } catch (Exception ex) {
                log.error("Unable to get workflow system health for " + tool.getId(), ex);
            }
            // Placed after the catch so a failed check still counts down. Otherwise the waiting
            // pass would never finish, and every later tick would be skipped.
            latch.countDown();
        }
    }
}
