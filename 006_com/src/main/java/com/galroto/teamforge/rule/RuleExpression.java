/*
 * A tree of criteria: evaluate folds the children's results into And groups separated by Or, and
 * getDisplayString renders the same tree as text, with nested expressions in brackets. Jackson
 * picks each node's type from the "class" property, so the stored JSON and the class names must
 * stay in step.
 */
package com.galroto.teamforge.rule;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * A rule's criteria as stored in JSON: a list of children, each a Connector (one criterion) or a
 * nested RuleExpression, written with "class": ".Connector" / ".RuleExpression" (the outermost
 * expression needs no "class"). A child's logicalOperator ("And" / "Or") joins it to the next
 * child; And binds tighter than Or, so "A Or B And C" is A or (B and C). No children match
 * nothing.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.MINIMAL_CLASS, include = JsonTypeInfo.As.PROPERTY, property = "class",
        defaultImpl = RuleExpression.class)
@Getter
@Setter
public class RuleExpression {

    private List<RuleExpression> children;

    /**
     * Only "Or", in any case, closes an And group; null or any other text continues it, and the
     * last child's operator is never used.
     */
    private String logicalOperator;

    public boolean evaluate(EventMessage eventMessage) {
        boolean result = false;
        boolean andGroup = true;
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                RuleExpression child = children.get(i);
                // The child is evaluated before andGroup is tested, so every criterion runs even
                // in a group that is already false, and has-changed criteria still queue their
                // values for postProcessing.
                andGroup = child.evaluate(eventMessage) && andGroup;
                // E.g. A(Or), B(And), C: A alone closes a group, then B and C form one, giving A
                // || (B && C).
                if (i == children.size() - 1 || "Or".equalsIgnoreCase(child.getLogicalOperator())) {
                    result = result || andGroup;
                    andGroup = true;
                }
            }
        }
        return result;
    }

    /**
     * The criteria as text, e.g. "work_item.status_id Has Changed And (work_item.summary Equals
     * Test Defect Or ...)". Operators are named from ruleOperatorNames (".EqualsCriteria" to
     * "Equals"), values that are status ids by the source's status map.
     */
    public String getDisplayString(Map<String, String> ruleOperatorNames, Map<String, String> sourceStatusMap) {
        StringBuilder display = new StringBuilder();
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                RuleExpression child = children.get(i);
                boolean nested = !(child instanceof Connector);
                display.append(nested ? "(" : "").append(child.getDisplayString(ruleOperatorNames, sourceStatusMap))
                        .append(nested ? ")" : "");
                // A null operator between children adds nothing, not even a space.
                if (i < children.size() - 1 && child.getLogicalOperator() != null) {
                    display.append(" ").append(child.getLogicalOperator()).append(" ");
                }
            }
        }
        return display.toString();
    }
}
