package com.jalvinex.sf.common.execution;

/**
 * 
 * Exception that is thrown when a command executor cannot be initialized.
 * 
 */
public class CommandExecutorException extends Exception {

    /**
     * The argument is an OS type, not a message.
     */
    public CommandExecutorException(String operatingSystemType) {
        super("Unsupported Operating system type: " + operatingSystemType);
    }

    /**
     * The cause comes first and the message second. The message is prefixed with fixed text.
     */
    public CommandExecutorException(Exception e, String exceptionMessage) {
        super("Error while initializing Command Executor: " + exceptionMessage, e);
    }
}
