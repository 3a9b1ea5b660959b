package com.jalvinex.tools.sftasks.validator.sample;

/**
 * Sample action for the validator's test data: it has no protectedExecute.
 */
public class BrokenAction {
}
