/*
 * Wraps one Criteria as a node of a rule expression and hands evaluation and display to it.
 */
package com.galroto.teamforge.rule;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * A child of a rule expression holding one criterion.
 */
@Getter
@Setter
public class Connector extends RuleExpression {

    private Criteria expression;

    @Override
    public boolean evaluate(EventMessage eventMessage) {
        // A connector with no criterion never holds and displays as an empty string.
        return expression != null && expression.evaluate(eventMessage);
    }

    @Override
    public String getDisplayString(Map<String, String> ruleOperatorNames, Map<String, String> sourceStatusMap) {
        return expression == null ? "" : expression.getDisplayString(ruleOperatorNames, sourceStatusMap);
    }
}
