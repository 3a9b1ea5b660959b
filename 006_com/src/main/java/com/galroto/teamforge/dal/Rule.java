/*
 * JPA entity for one stored rule: it links a source system and project to a target workflow and
 * keeps its condition as JSON text. An incoming event is tested by matches(), which requires the
 * event's system id to equal sourceSystemId and then parses the rule JSON into a RuleExpression to
 * evaluate it. For a matched rule, getActionMessage builds a workflow request by copying each
 * RuleArgument and replacing "{%ref:...%}" tokens in its value with either correlation settings
 * from this rule or fields read from the event's JSON body. Persistence callbacks stamp the dates,
 * generate a missing rule id and set the version.
 */
package com.galroto.teamforge.dal;

import com.galroto.teamforge.common.ActionMessage;
import com.galroto.teamforge.common.Constants;
import com.galroto.teamforge.common.WorkflowArgument;
import com.galroto.teamforge.rule.EventMessage;
import com.galroto.teamforge.rule.RuleExpression;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonManagedReference;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity
@Table(name = "rule")
public class Rule extends BaseEntityImpl implements Serializable {

    private static final Logger log = LoggerFactory.getLogger(Rule.class);
    private static final long serialVersionUID = 3214233208468956883L;

    @NotNull
    @Column(name = "rule_id", columnDefinition = "VARCHAR(128) NOT NULL")
    private String ruleId;

    @NotNull
    @Column(name = "rule_type", columnDefinition = "VARCHAR(255) NOT NULL")
    private String ruleType;

    @NotNull
    @Column(name = "rule_version", columnDefinition = "VARCHAR(32) NOT NULL")
    private String ruleVersion;

    @NotNull
    @Column(columnDefinition = "VARCHAR(128) NOT NULL")
    private String name;

    @Column(columnDefinition = "TEXT")
    private String description;

    @NotNull
    @Column(columnDefinition = "VARCHAR(32) NOT NULL")
    private String projectId;

    @Column
    private boolean enabled;

    @Column
    private boolean manual;

    @Column(columnDefinition = "TEXT")
    private String rule;

    @NotNull
    @Column(columnDefinition = "VARCHAR(128) NOT NULL")
    private String sourceType;

    /**
     * Compared case-insensitively with the event's system id in matches(); the column and log
     * wording call this value the SAK.
     */
    @NotNull
    @Column(name = "source_sak", columnDefinition = "VARCHAR(128) NOT NULL")
    private String sourceSystemId;

    @Column(name = "target_tool_id", columnDefinition = "VARCHAR(128)")
    private String targetToolId;
    
    @Column(name = "targetWorkflow", columnDefinition = "VARCHAR(255)")
    private String targetWorkflow;
    
    @Column(name = "targetWorkflowId", columnDefinition = "VARCHAR(255)")
    private String targetWorkflowId;

    @NotNull
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP NOT NULL")
    private Date dateCreated;

    @NotNull
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP NOT NULL")
    private Date lastModDate;
    
    /**
     * Gates the "rule.correlation.*" substitution tokens; when false, such tokens are looked up in
     * the message body like any other path.
     */
    @NotNull
    @Column(columnDefinition="BOOLEAN NOT NULL DEFAULT FALSE")
    private boolean matchCountSupported;
    
    /**
     * This and the two duration fields are read only by the correlation substitution below; a null
     * value there makes that token resolve to an empty string.
     */
    @Column(columnDefinition = "BIGINT")
    private Long matchCount;
    
    @Column(columnDefinition = "BIGINT")
    private Long matchDurationValue;

    @Column(columnDefinition = "INT")
    private Constants.Rule.MatchDuration matchDurationUnit;
    
    /**
     * The owning side is the child's "rule" field; cascade ALL with orphanRemoval means saving or
     * deleting the rule does the same to this child, and clearing the reference deletes its row.
     */
    @OneToOne(mappedBy = "rule", fetch = FetchType.EAGER, cascade = CascadeType.ALL, orphanRemoval = true)
    @JsonManagedReference
    private RuleScope scope;
    
    @OneToOne(mappedBy = "rule", fetch = FetchType.EAGER, cascade = CascadeType.ALL, orphanRemoval = true)
    @JsonManagedReference
    private AlertDefinition alertDefinition;

    /**
     * Loaded eagerly because getActionMessage iterates it; removing an element from the list
     * deletes that argument row on flush.
     */
    @OneToMany(mappedBy = "rule", fetch = FetchType.EAGER, cascade = CascadeType.ALL, orphanRemoval = true)
    @JsonManagedReference
    private List<RuleArgument> arguments;

    /**
     * No fetch type is given, so the JPA default for one-to-many (lazy) applies, unlike the other
     * relations here.
     */
    @OneToMany(mappedBy = "rule", cascade = CascadeType.ALL, orphanRemoval = true)
    @JsonManagedReference
    private List<RuleMatchHistory> matches;

    public boolean isMatchCountSupported() {
		return matchCountSupported;
	}

    public void setMatchCountSupported(boolean matchCountSupported) {
		this.matchCountSupported = matchCountSupported;
	}

	public Long getMatchCount() {
		return matchCount;
	}

	public void setMatchCount(Long matchCount) {
		this.matchCount = matchCount;
	}

	public Long getMatchDurationValue() {
		return matchDurationValue;
	}

	public void setMatchDurationValue(Long matchDurationValue) {
		this.matchDurationValue = matchDurationValue;
	}

	public Constants.Rule.MatchDuration getMatchDurationUnit() {
		return matchDurationUnit;
	}

	public void setMatchDurationUnit(Constants.Rule.MatchDuration matchDurationUnit) {
		this.matchDurationUnit = matchDurationUnit;
	}

	public String getProjectId() {
        return projectId;
    }

    public void setProjectId(final String project_id) {
        this.projectId = project_id;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(final String rule) {
        this.rule = rule;
    }

    public List<RuleArgument> getArguments() {
        return arguments;
    }

    public void setArguments(final List<RuleArgument> arguments) {
        this.arguments = arguments;
    }

    public List<RuleMatchHistory> getMatches() {
        return matches;
    }

    public void setMatches(final List<RuleMatchHistory> matches) {
        this.matches = matches;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isManual() {
        return manual;
    }

    public void setManual(final boolean manual) {
        this.manual = manual;
    }

    /**
     * The bean property name follows these method names, so serialized output exposes
     * "last_mod_date" rather than the field name.
     */
    public Date getLast_mod_date() {
        return lastModDate;
    }

    public void setLast_mod_date(final Date last_mod_date) {
        this.lastModDate = last_mod_date;
    }

    public Date getDate_created() {
        return dateCreated;
    }

    public void setDate_created(final Date date_created) {
        this.dateCreated = date_created;
    }

    public String getRuleVersion() {
        return ruleVersion;
    }

    public void setRuleVersion(String ruleVersion) {
        this.ruleVersion = ruleVersion;
    }

    @PrePersist
    protected void onCreate() {
        // The two timestamps come from separate Date calls and can differ by a millisecond on
        // insert.
        this.dateCreated = new Date();
        this.lastModDate = new Date();
        // A caller-assigned id is kept; only a null, empty or whitespace-only id gets a fresh
        // random UUID.
        if (StringUtils.isBlank(ruleId)) {
            this.ruleId = UUID.randomUUID().toString();
        }
        // Every insert resets the version to "1.0", overwriting any value set before persisting.
        this.ruleVersion = "1.0";
    }

    @PreUpdate
    protected void onUpdate() {
        this.lastModDate = new Date();
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(final String source_type) {
        this.sourceType = source_type;
    }

    public String getSourceSystemId() {
        return sourceSystemId;
    }

    public void setSourceSystemId(final String source_system_id) {
        this.sourceSystemId = source_system_id;
    }

    public String getTargetToolId() {
        return targetToolId;
    }

    public void setTargetToolId(final String target_tool_id) {
        this.targetToolId = target_tool_id;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(final String value) {
        this.ruleId = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns false for a null event, for a different system id, and when the rule JSON cannot be
     * read; a null event system id also fails the comparison because equalsIgnoreCase returns
     * false for null.
     */
    public boolean matches(EventMessage eventMessage) {
        boolean matches = false;
        if (eventMessage != null && sourceSystemId.equalsIgnoreCase(eventMessage.getSystemId())) {
            log.info("Considering rule : " + getName() + " with rule id: " + getRuleId() + " and project Id: " + getProjectId()
                    + " because SAKs matched.");
            matches = evaluateRuleExpression(eventMessage);
        }
        return matches;
    }

    /**
     * Each argument value is substituted separately against the same raw body, so a value with
     * several tokens can mix correlation settings and body fields.
     */
    public ActionMessage getActionMessage(String messageBody) {
        ActionMessage message = new ActionMessage();
        message.setOriginalMessage(messageBody);
        message.setWorkflowId(getTargetWorkflowId());
        message.setWorkflowName(getTargetWorkflow());
        ArrayList<WorkflowArgument> args = new ArrayList<WorkflowArgument>();
        for (RuleArgument r : arguments) {
            WorkflowArgument arg = new WorkflowArgument();
            arg.setName(r.getKey());
            arg.setValue(getSubstitutedValue(this, r.getValue(), messageBody));
            args.add(arg);
        }
        message.setWorkflowArguments(args);
        return message;
    }

    public static String getSubstitutedValue(Rule rule, String originalValue, String messageBody) {
        // The pattern matches "{%ref:" followed by any characters other than "}" and then "%}";
        // for example "id={%ref:data.id%}" has one token, "{%ref:data.id%}".
        Pattern p = Pattern.compile("\\{%ref:([^}]*)\\%}");
        Matcher m = p.matcher(originalValue);
        StringBuffer resultValue = new StringBuffer();
        // appendReplacement copies the text before each token plus its replacement, and
        // quoteReplacement keeps "$" or "\" in the substituted value from being read as group
        // references.
        while (m.find()) {
            m.appendReplacement(resultValue, Matcher.quoteReplacement(substituteArgumentValue(rule, m.group(), messageBody)));
        }
        m.appendTail(resultValue);
        return resultValue.toString();
    }

    /**
     * Receives the whole token, not the captured group, and returns an empty string whenever it
     * cannot resolve it, after logging any exception.
     */
    private static String substituteArgumentValue(Rule rule, String match, String messageBody) {
        String retValue = "";
        try {
            // A token such as "{%ref:data.id%}" splits into "{%ref" and "data.id%}"; a path
            // containing a colon gives more than two parts and resolves to "".
            String[] matchParts = match.split(":");
            if (matchParts.length == 2) {
                String propertyName = matchParts[1];
                String suffix = "%}";
                if (propertyName.endsWith(suffix)) {
                    propertyName = propertyName.substring(0, propertyName.length() - suffix.length());
                    // "data.id" becomes the path ["data", "id"]; each part is trimmed later when
                    // walking the JSON.
                    String[] propNameParts = propertyName.split("\\.");
                    // Exactly three parts starting with "rule" and "correlation" (any case) pick a
                    // correlation setting, for example "rule.correlation.match_count" with
                    // matchCount 5 gives "5".
                    if (propNameParts.length == 3 && propNameParts[0].trim().equalsIgnoreCase("rule") &&
                            propNameParts[1].trim().equalsIgnoreCase("correlation") && rule.isMatchCountSupported()) {
                        String correlationProp = propNameParts[2].trim().toLowerCase();
                        switch (correlationProp) {
                            case "duration_unit":
                                retValue = rule.getMatchDurationUnit().toString().toLowerCase();
                                break;
                            case "duration_value":
                                retValue = rule.getMatchDurationValue().toString();
                                break;
                            case "match_count":
                                retValue = rule.getMatchCount().toString();
                                break;
                            default:
                                // An unknown correlation name is thrown only to reach the catch
                                // below, which logs it and leaves the result empty.
                                throw new Exception("Unexpected correlation property name specified: " + correlationProp);
                        }
                    } else {
                        ObjectMapper mapper = new ObjectMapper();
                        // When a path part is missing, getJsonNode returns null and asText throws,
                        // so the catch turns a missing field into "".
                        retValue = getJsonNode(mapper, messageBody, propNameParts).asText();
                    }
                }
            }
        } catch (Exception e) {
            log.error("Unable to substitute value", e);
        }
        return retValue;
    }

    private boolean evaluateRuleExpression(EventMessage eventMessage) {
        boolean ret = false;
        ObjectMapper mapper = new ObjectMapper();
        try {
            // The rule text is parsed again on every call; a read failure is logged and counted as
            // no match rather than thrown.
            RuleExpression node = mapper.readValue(rule, RuleExpression.class);
            ret = node.evaluate(eventMessage);
        } catch (IOException e) {
            log.error("Unable to evaluate rule expression", e);
        }
        return ret;
    }

    /**
     * Parses the body into a tree and follows each trimmed part as an object field name; for body
     * {"data":{"id":7}} and parts ["data","id"] it returns the node 7, and it returns null as soon
     * as a part is absent.
     */
    public static JsonNode getJsonNode(ObjectMapper mapper, String messageBody, String[] parts)
            throws JsonParseException, JsonMappingException, IOException {
        JsonNode node = mapper.readValue(messageBody, JsonNode.class);
        for (String part : parts) {
            node = node.get(part.trim());
            if (node == null) {
                break;
            }
        }
        return node;
    }

	public String getTargetWorkflow() {
		return targetWorkflow;
	}

	public void setTargetWorkflow(String targetWorkflow) {
		this.targetWorkflow = targetWorkflow;
	}

	/**
	 * Marked ignored so Jackson never treats this as a serializable property; any failure while
	 * parsing or rendering is logged and gives an empty string.
	 */
	@JsonIgnore
	public String getDisplayExpression(Map<String, String> ruleOperatorNames, Map<String, String> sourceStatusMap) {
		ObjectMapper mapper = new ObjectMapper();
        String ret = "";
        try {
            RuleExpression node = mapper.readValue(rule, RuleExpression.class);
            ret = node.getDisplayString(ruleOperatorNames, sourceStatusMap);
        } catch(Exception e) {
        	log.error("Unable to get display rule expression", e);
        } 
		return ret;
	}

	public String getTargetWorkflowId() {
		return targetWorkflowId;
	}

	public void setTargetWorkflowId(String targetWorkflowId) {
		this.targetWorkflowId = targetWorkflowId;
	}
    
    public boolean isSourceTypeEvent() {
        // Compares case-sensitively with the enum constant's name, unlike the case-insensitive
        // system id check in matches().
        return sourceType.equals(Constants.SourceType.Event.name());
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

	public RuleScope getScope() {
		return scope;
	}

	public void setScope(RuleScope scope) {
		this.scope = scope;
	}

	public AlertDefinition getAlertDefinition() {
		return alertDefinition;
	}

	public void setAlertDefinition(AlertDefinition alertDefinition) {
		this.alertDefinition = alertDefinition;
	}
}
