/*
 * Checked exception, so callers must catch or declare it; it carries only a message.
 */
package com.galroto.teamforge.common;

public class InvalidRuleExpressionException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidRuleExpressionException(String message) {
        super(message);
    }
}
