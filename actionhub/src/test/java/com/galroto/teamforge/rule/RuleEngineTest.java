package com.galroto.teamforge.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.galroto.teamforge.common.Constants;
import com.galroto.teamforge.dal.PropertyValue;
import com.galroto.teamforge.dal.Rule;
import com.galroto.teamforge.repository.PropertyValueRepository;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Collections;

import org.junit.Test;
import org.mockito.ArgumentCaptor;

/**
 * The rule engine: criteria JSON as the rule editor writes it, evaluated against event messages.
 */
public class RuleEngineTest {

    private static final String COMMIT = "{\"source_association_key\":\"sak1\",\"commit_data\":{\"message\":\"Fix artf1234\","
            + "\"revision_id\":\"42\",\"event_time\":\"2016-10-02T17:15:32.320Z\",\"changes\":[{\"path\":\"a/x.c\"},{\"path\":\"b/y.h\"}]}}";

    private static String connector(String criteria, String property, String value, String operator) {
        return "{\"class\":\".Connector\",\"expression\":{\"class\":\"." + criteria + "\",\"propertyName\":\"" + property + "\""
                + (value == null ? "" : ",\"value\":\"" + value + "\"") + "}"
                + (operator == null ? "" : ",\"logicalOperator\":\"" + operator + "\"") + "}";
    }

    private static boolean matches(String children, String message) throws Exception {
        RuleExpression rule = new ObjectMapper().readValue("{\"children\":[" + children + "]}", RuleExpression.class);
        return rule.evaluate(new EventMessage(message, null, null));
    }

    @Test
    public void textCriteriaMatchAnyValueAtThePathAndNegate() throws Exception {
        assertTrue(matches(connector("EqualsCriteria", "commit_data.message", "Fix artf1234", null), COMMIT));
        assertTrue(matches(connector("MatchesCriteria", "commit_data.message", "artf\\\\d+", null), COMMIT));
        assertTrue(matches(connector("EndsWithCriteria", "commit_data.changes.path", ".h", null), COMMIT));
        assertFalse(matches(connector("StartsWithCriteria", "commit_data.changes.path", "c/", null), COMMIT));
        assertFalse(matches(connector("NotContainsCriteria", "commit_data.message", "artf", null), COMMIT));
        assertTrue(matches(connector("NotEqualsCriteria", "commit_data.missing", "x", null), COMMIT));
        assertTrue(matches("{\"class\":\".Connector\",\"expression\":{\"class\":\".MatchesAnyCriteria\"}}", COMMIT));
    }

    @Test
    public void greaterAndLessCompareNumbersAndTimes() throws Exception {
        // As text "42" < "9"; as numbers it is greater
        assertTrue(matches(connector("GreaterThanCriteria", "commit_data.revision_id", "9", null), COMMIT));
        assertTrue(matches(connector("LessThanCriteria", "commit_data.event_time", "2018-10-02T17:15:32.320Z", null), COMMIT));
        // The same instant in another offset is not less
        assertFalse(matches(connector("LessThanCriteria", "commit_data.event_time", "2016-10-02T18:15:32.320+01:00", null), COMMIT));
        assertTrue(matches(connector("NotLessThanCriteria", "commit_data.revision_id", "42", null), COMMIT));
    }

    @Test
    public void andBindsTighterThanOrAndNestedExpressionsGroup() throws Exception {
        String no = connector("EqualsCriteria", "commit_data.message", "no", "Or");
        String yesAnd = connector("ContainsCriteria", "commit_data.message", "Fix", "And");
        String noLast = connector("EqualsCriteria", "commit_data.message", "no", null);
        // no Or yes And no = no Or (yes And no) = false
        assertFalse(matches(no + "," + yesAnd + "," + noLast, COMMIT));
        // yes And no Or yes = (yes And no) Or yes = true
        String noOr = connector("EqualsCriteria", "commit_data.message", "no", "Or");
        String yes = connector("ContainsCriteria", "commit_data.message", "Fix", null);
        assertTrue(matches(yesAnd + "," + noOr + "," + yes, COMMIT));
        // yes And (no Or yes)
        assertTrue(matches(yesAnd + ",{\"class\":\".RuleExpression\",\"children\":[" + noOr + "," + yes + "]}", COMMIT));
        assertFalse(matches("", COMMIT));
    }

    @Test
    public void hasChangedComparesWithTheItemsLastValueAndStoresTheNewOne() throws Exception {
        PropertyValueRepository store = mock(PropertyValueRepository.class);
        PropertyValue last = new PropertyValue();
        last.setValue("open");
        when(store.findByName("sak2/artf1/work_item.status_id")).thenReturn(last);
        String event = "{\"source_association_key\":\"sak2\",\"work_item\":{\"id\":\"artf1\",\"status_id\":\"closed\"}}";
        RuleExpression changedFromOpen = new ObjectMapper().readValue("{\"children\":["
                + connector("HasChangedFromCriteria", "work_item.status_id", "open", "And")
                + "," + connector("HasChangedToCriteria", "work_item.status_id", "closed", null) + "]}", RuleExpression.class);
        EventMessage message = new EventMessage(event, store, null);
        assertTrue(changedFromOpen.evaluate(message));
        message.postProcessing();
        ArgumentCaptor<PropertyValue> stored = ArgumentCaptor.forClass(PropertyValue.class);
        verify(store).save(stored.capture());
        assertEquals("closed", stored.getValue().getValue());
        last.setValue("closed");
        assertFalse(changedFromOpen.evaluate(new EventMessage(event, store, null)));
    }

    @Test
    public void ruleMatchesOnlyItsSourceAndFillsReferences() throws Exception {
        Rule rule = new Rule();
        rule.setSourceSystemId("SAK1");
        rule.setRule("{\"children\":[" + connector("ContainsCriteria", "commit_data.message", "artf", null) + "]}");
        assertTrue(rule.matches(new EventMessage(COMMIT, null, null)));
        assertFalse(rule.matches(new EventMessage(COMMIT.replace("sak1", "sak9"), null, null)));
        assertEquals("rev 42 by ", Rule.getSubstitutedValue(rule, "rev {%ref:commit_data.revision_id%} by {%ref:commit_data.user%}", COMMIT));
        rule.setMatchCountSupported(true);
        rule.setMatchCount(3L);
        rule.setMatchDurationUnit(Constants.Rule.MatchDuration.Minutes);
        assertEquals("3 minutes", Rule.getSubstitutedValue(rule, "{%ref:rule.correlation.match_count%} {%ref:rule.correlation.duration_unit%}", COMMIT));
        assertEquals("commit_data.message Does Not Contain artf",
                new Rule() {
                    {
                        setRule("{\"children\":[" + connector("NotContainsCriteria", "commit_data.message", "artf", null) + "]}");
                    }
                }.getDisplayExpression(Collections.singletonMap(".NotContainsCriteria", "Does Not Contain"), Collections.emptyMap()));
    }
}
